/*
 * Fills the injected fields of the route fragments and several dialogs from the singleton
 * component, and hands out the activity component's view-model factory. Each inject method reads
 * its DAOs through the singleton getters, so every fragment shares the same two databases. Entry
 * points under other names, such as bind, onSelected or onStationPicked, forward to the matching
 * inject method.
 */
package app.inject;

import com.dormeno.metro.ui.route.RouteInfoFragment;
import com.dormeno.metro.ui.route.RouteListFragment;
import com.dormeno.metro.ui.route.RouteMapFragment;

import app.ui.BookmarkListDialog;
import app.ui.RecentListDialog;
import app.ui.StopStationDialog;
import app.ui.TimetableToRouteDialogFragment;

import prefs.PreferenceStore;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends FragmentBase {
  public final SingletonComponentImpl singletonComponent;

  /**
   * Each fragment component keeps the activity component it was built from; getViewModelFactory
   * asks it for the factory.
   */
  public final ActivityComponentImpl activityComponent;

  public FragmentComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityComponentImpl activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
  }

  public void injectStopStationDialog(StopStationDialog stopStationDialog) {
    PreferenceStore preferenceStore = singletonComponent.preferenceStoreProvider.get();
    stopStationDialog.metroDao = singletonComponent.getMetroDao();
  }

  public void injectRouteInfoFragment(RouteInfoFragment routeInfoFragment) {
    // Both DAOs come from singleton-cached databases, so this fragment reads the same data as its
    // activity.
    routeInfoFragment.metroDao = singletonComponent.getMetroDao();
    routeInfoFragment.userDao = singletonComponent.getUserDao();
  }

  @Override
  public void injectRouteMapFragment(RouteMapFragment routeMapFragment) {
    // The field names differ here: the metro DAO goes into stationRepository and the user-database
    // DAO into lineRepository.
    routeMapFragment.stationRepository = singletonComponent.getMetroDao();
    routeMapFragment.lineRepository = singletonComponent.getUserDao();
  }

  public void injectBookmarkListDialog(BookmarkListDialog bookmarkListDialog) {
    bookmarkListDialog.metroDao = singletonComponent.getMetroDao();
    bookmarkListDialog.userDao = singletonComponent.getUserDao();
    PreferenceStore preferenceStore = singletonComponent.preferenceStoreProvider.get();
  }

  public void injectTimetableToRouteDialogFragment(
      TimetableToRouteDialogFragment timetableToRouteDialogFragment) {
    PreferenceStore preferenceStore = singletonComponent.preferenceStoreProvider.get();
    timetableToRouteDialogFragment.metroDao = singletonComponent.getMetroDao();
  }

  public void injectRecentListDialog(RecentListDialog recentListDialog) {
    recentListDialog.metroDao = singletonComponent.getMetroDao();
    recentListDialog.userDao = singletonComponent.getUserDao();
    PreferenceStore preferenceStore = singletonComponent.preferenceStoreProvider.get();
  }

  @Override
  public void injectRouteListFragment(RouteListFragment routeListFragment) {
    routeListFragment.metroDao = singletonComponent.getMetroDao();
    // The user-database DAO goes into the field named scheduleDao.
    routeListFragment.scheduleDao = singletonComponent.getUserDao();
    PreferenceStore preferenceStore = singletonComponent.preferenceStoreProvider.get();
  }


  public DefaultViewModelFactories.InternalFactoryFactory getViewModelFactory() {
    // Delegates to the activity component, which builds a new factory on each call from the same
    // fifteen view-model names.
    return activityComponent.getViewModelFactory();
  }

  public void reset() {
  }

  public void pause() {
  }

  public void stop() {
  }

  public void detach() {
  }

  public void release() {
  }

  public void destroy() {
  }

  @Override
  public void inject(StopStationDialog dialog) {
    injectStopStationDialog(dialog);
  }

  @Override
  public void bind(RouteInfoFragment fragment) {
    // Forwards unchanged to the inject method for this fragment type.
    injectRouteInfoFragment(fragment);
  }

  @Override
  public void onStationPicked(BookmarkListDialog dialog) {
    injectBookmarkListDialog(dialog);
  }

  @Override
  public void onSelected(TimetableToRouteDialogFragment dialog) {
    injectTimetableToRouteDialogFragment(dialog);
  }

  @Override
  public void onStationSelected(RecentListDialog dialog) {
    injectRecentListDialog(dialog);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Same factory setup as the activity, so fragments and their activity resolve view models from
    // one key set.
    return getViewModelFactory();
  }

  @Override
  public void inject() {
    reset();
  }

  @Override
  public void onConfirm2() {
    pause();
  }

  @Override
  public void injectConfirmDialogFragment() {
    stop();
  }

  @Override
  public void onConfirm() {
    detach();
  }

  @Override
  public void reload() {
    release();
  }

  @Override
  public void injectArriveAlarmDialog() {
    destroy();
  }
}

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

  public final ActivityComponentImpl activityComponent;

  public FragmentComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityComponentImpl activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public void inject(StopStationDialog stopStationDialog) {
    PreferenceStore preferenceStore = singletonComponent.preferenceStoreProvider.get();
    stopStationDialog.metroDao = singletonComponent.getMetroDao();
  }

  @Override
  public void bind(RouteInfoFragment routeInfoFragment) {
    routeInfoFragment.metroDao = singletonComponent.getMetroDao();
    routeInfoFragment.userDao = singletonComponent.getUserDao();
  }

  @Override
  public void injectRouteMapFragment(RouteMapFragment routeMapFragment) {
    routeMapFragment.stationRepository = singletonComponent.getMetroDao();
    routeMapFragment.lineRepository = singletonComponent.getUserDao();
  }

  @Override
  public void onStationPicked(BookmarkListDialog bookmarkListDialog) {
    bookmarkListDialog.metroDao = singletonComponent.getMetroDao();
    bookmarkListDialog.userDao = singletonComponent.getUserDao();
    PreferenceStore preferenceStore = singletonComponent.preferenceStoreProvider.get();
  }

  @Override
  public void onSelected(
      TimetableToRouteDialogFragment timetableToRouteDialogFragment) {
    PreferenceStore preferenceStore = singletonComponent.preferenceStoreProvider.get();
    timetableToRouteDialogFragment.metroDao = singletonComponent.getMetroDao();
  }

  @Override
  public void onStationSelected(RecentListDialog recentListDialog) {
    recentListDialog.metroDao = singletonComponent.getMetroDao();
    recentListDialog.userDao = singletonComponent.getUserDao();
    PreferenceStore preferenceStore = singletonComponent.preferenceStoreProvider.get();
  }

  @Override
  public void injectRouteListFragment(RouteListFragment routeListFragment) {
    routeListFragment.metroDao = singletonComponent.getMetroDao();
    routeListFragment.scheduleDao = singletonComponent.getUserDao();
    PreferenceStore preferenceStore = singletonComponent.preferenceStoreProvider.get();
  }


  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public void inject() {
  }

  @Override
  public void onConfirm2() {
  }

  @Override
  public void injectConfirmDialogFragment() {
  }

  @Override
  public void onConfirm() {
  }

  @Override
  public void reload() {
  }

  @Override
  public void injectArriveAlarmDialog() {
  }
}

/*
 * Fills the injected fields of each activity type from the singleton component, and builds the
 * view-model factory that these activities and their fragments use. Every dependency comes from
 * SingletonComponentImpl. The preference store and session data come through its cached providers.
 * The two DAO types come through its getters, which read from cached databases. The overridden
 * entry points, named inject, render, bind and so on, each forward to the matching inject method
 * for one activity type. The retained component is never read here; it is only passed on to the
 * fragment builder and to the view-model component builder.
 */
package app.inject;

import com.dormeno.metro.ui.bike.BikeMapActivity;
import com.dormeno.metro.ui.board.BoardActivity;
import com.dormeno.metro.ui.info.StationInfoActivity;
import com.dormeno.metro.ui.last.RentaTecNotiActivity;
import com.dormeno.metro.ui.lost.LostCenterActivity;
import com.dormeno.metro.ui.main.MainActivity;
import com.dormeno.metro.ui.realtime.RealtimeListActivity;
import com.dormeno.metro.ui.route.RouteActivity;
import com.dormeno.metro.ui.set.SettingActivity;
import com.dormeno.metro.ui.time.ItxTimetableActivity;
import com.dormeno.metro.ui.time.TimetableActivity;
import com.dormeno.metro.ui.widget.RealtimeAppWidgetConfigureActivity;
import com.dormeno.metro.ui.widget.RouteAppWidgetConfigureActivity;
import com.dormeno.metro.ui.widget.TimeAppWidgetConfigureActivity;

import prefs.PreferenceStore;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import java.util.Set;

public final class ActivityComponentImpl extends ActivityBase {
  /**
   * Source of every dependency that the inject methods set; it is also handed to each fragment
   * component built from here.
   */
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * The same object as this. It is set by a field initializer, which runs before the constructor
   * body, so it is ready whenever a fragment builder is made.
   */
  public final ActivityComponentImpl selfRef = this;

  public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  /**
   * The store comes from a cached provider, so every activity gets the same instance. The DAO is
   * asked of the same cached database on each call.
   */
  public void injectRealtimeAppWidgetConfigureActivity(
      RealtimeAppWidgetConfigureActivity realtimeAppWidgetConfigureActivity) {
    realtimeAppWidgetConfigureActivity.pref = singletonComponent.preferenceStoreProvider.get();
    realtimeAppWidgetConfigureActivity.metroDao = singletonComponent.getMetroDao();
  }

  @Override
  public void injectBikeMapActivity(BikeMapActivity bikeMapActivity) {
    // Only the session data is set. Its provider caches the object, so this is the same instance
    // the other activities receive.
    bikeMapActivity.sessionData = singletonComponent.sharedStateProvider.get();
  }

  public void injectItxTimetableActivity(ItxTimetableActivity itxTimetableActivity) {
    itxTimetableActivity.metroDao = singletonComponent.getMetroDao();
    itxTimetableActivity.pref = singletonComponent.preferenceStoreProvider.get();
    itxTimetableActivity.sessionData = singletonComponent.sharedStateProvider.get();
  }

  public void injectRentaTecNotiActivity(RentaTecNotiActivity rentaTecNotiActivity) {
    rentaTecNotiActivity.metroDao = singletonComponent.getMetroDao();
    rentaTecNotiActivity.userDao = singletonComponent.getUserDao();
    rentaTecNotiActivity.sessionData = singletonComponent.sharedStateProvider.get();
  }

  public void injectRealtimeListActivity(RealtimeListActivity realtimeListActivity) {
    realtimeListActivity.pref = singletonComponent.preferenceStoreProvider.get();
    realtimeListActivity.metroDao = singletonComponent.getMetroDao();
    realtimeListActivity.sessionData = singletonComponent.sharedStateProvider.get();
  }

  public void injectRouteAppWidgetConfigureActivity(
      RouteAppWidgetConfigureActivity routeAppWidgetConfigureActivity) {
    routeAppWidgetConfigureActivity.pref = singletonComponent.preferenceStoreProvider.get();
    routeAppWidgetConfigureActivity.metroDao = singletonComponent.getMetroDao();
  }

  @Override
  public void injectSettingActivity(SettingActivity settingActivity) {
    settingActivity.preferences = singletonComponent.preferenceStoreProvider.get();
    settingActivity.sessionData = singletonComponent.sharedStateProvider.get();
  }

  public void injectMainActivity(MainActivity mainActivity) {
    mainActivity.pref = singletonComponent.preferenceStoreProvider.get();
    mainActivity.metroDao = singletonComponent.getMetroDao();
    mainActivity.sessionData = singletonComponent.sharedStateProvider.get();
  }

  @Override
  public void injectRouteActivity(RouteActivity routeActivity) {
    routeActivity.metroDao = singletonComponent.getMetroDao();
    routeActivity.userDao = singletonComponent.getUserDao();
    routeActivity.sessionData = singletonComponent.sharedStateProvider.get();
  }

  public void injectTimetableActivity(TimetableActivity timetableActivity) {
    timetableActivity.metroDao = singletonComponent.getMetroDao();
    timetableActivity.userDao = singletonComponent.getUserDao();
    timetableActivity.pref = singletonComponent.preferenceStoreProvider.get();
    timetableActivity.sessionData = singletonComponent.sharedStateProvider.get();
  }

  public void injectTimeAppWidgetConfigureActivity(
      TimeAppWidgetConfigureActivity timeAppWidgetConfigureActivity) {
    timeAppWidgetConfigureActivity.preferences = singletonComponent.preferenceStoreProvider.get();
    timeAppWidgetConfigureActivity.metroDao = singletonComponent.getMetroDao();
  }

  @Override
  public void injectStationInfoActivity(StationInfoActivity stationInfoActivity) {
    PreferenceStore preferenceStore = singletonComponent.preferenceStoreProvider.get();
    // Here the metro DAO goes into a field named stationDao rather than metroDao.
    stationInfoActivity.stationDao = singletonComponent.getMetroDao();
    stationInfoActivity.userDao = singletonComponent.getUserDao();
    stationInfoActivity.sessionData = singletonComponent.sharedStateProvider.get();
  }

  @Override
  public void injectLostCenterActivity(LostCenterActivity lostCenterActivity) {
    lostCenterActivity.sessionData = singletonComponent.sharedStateProvider.get();
  }

  public void injectBoardActivity(BoardActivity boardActivity) {
    boardActivity.sessionData = singletonComponent.sharedStateProvider.get();
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Each call makes a new fragment builder bound to this activity component, so fragments reach
    // the same view-model factory setup as their activity.
    return new FragmentComponentBuilder(singletonComponent, activityRetainedComponent, selfRef);
  }

  /**
   * Builds a new factory on every call. It is given the set of view-model class names and a
   * builder for view-model components.
   */
  public DefaultViewModelFactories.InternalFactoryFactory getViewModelFactory() {
    // class names of the view models handed to the factory
    String[] viewModelKeys = {"com.dormeno.metro.ui.realtime.RealtimeListVm", "com.dormeno.metro.ui.widget.RouteAppWidgetVm",
        "com.dormeno.metro.ui.route.RouteInfoVm", "com.dormeno.metro.ui.route.RouteListVm",
        "com.dormeno.metro.ui.route.RouteMapVm", "com.dormeno.metro.ui.route.RouteVm",
        "com.dormeno.metro.ui.info.StationInfoVm", "com.dormeno.metro.ui.widget.TimeAppWidgetVm",
        "com.dormeno.metro.ui.time.TimetableVm"};
    // Fifteen slots: the six names set directly below, plus the nine copied from viewModelKeys.
    Object[] allKeys = new Object[15];
    allKeys[0] = "com.dormeno.metro.ui.bike.BikeMapVm";
    allKeys[1] = "com.dormeno.metro.ui.intro.IntroVm";
    allKeys[2] = "com.dormeno.metro.ui.time.ItxTimetableVm";
    allKeys[3] = "com.dormeno.metro.ui.last.RentaTecNotiVm";
    allKeys[4] = "com.dormeno.metro.ui.main.MainVm";
    allKeys[5] = "com.dormeno.metro.ui.widget.RealtimeAppWidgetVm";
    // Copies all nine names into slots 6 through 14, which fills the array exactly. A shorter
    // source array would throw IndexOutOfBoundsException here.
    System.arraycopy(viewModelKeys, 0, allKeys, 6, 9);
    // Set.of rejects null and duplicate elements. Any slot left empty, or any name listed twice,
    // makes this throw when the factory is built.
    Set keySet = Set.of(allKeys);
    // Each factory gets its own builder, tied to the same singleton and retained components.
    ViewModelComponentBuilder builder = new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, builder);
  }

  public void cleanup() {
  }

  @Override
  public void render(RealtimeAppWidgetConfigureActivity activity) {
    // render forwards unchanged to the inject method for this activity type; the other renamed
    // overrides below do the same for theirs.
    injectRealtimeAppWidgetConfigureActivity(activity);
  }

  @Override
  public void inject(ItxTimetableActivity activity) {
    injectItxTimetableActivity(activity);
  }

  @Override
  public void injectActivity(RentaTecNotiActivity activity) {
    injectRentaTecNotiActivity(activity);
  }

  @Override
  public void inject(RealtimeListActivity activity) {
    injectRealtimeListActivity(activity);
  }

  @Override
  public void render(RouteAppWidgetConfigureActivity activity) {
    injectRouteAppWidgetConfigureActivity(activity);
  }

  @Override
  public void bind(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(TimetableActivity activity) {
    injectTimetableActivity(activity);
  }

  @Override
  public void render(TimeAppWidgetConfigureActivity activity) {
    injectTimeAppWidgetConfigureActivity(activity);
  }

  @Override
  public void inject(BoardActivity activity) {
    injectBoardActivity(activity);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates, so each request builds a new factory rather than reusing an earlier one.
    return getViewModelFactory();
  }

  @Override
  public void inject() {
    cleanup();
  }
}

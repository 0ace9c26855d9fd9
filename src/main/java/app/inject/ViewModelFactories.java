/*
 * Maps fifteen view-model class names to providers that build each view model on demand from
 * singleton-component dependencies. The constructor stores the singleton component, then
 * initialize() creates one SwitchingProvider per view model, each tagged with an id from 0 to 14.
 * getHiltViewModelMap() returns a new map from fully qualified class name to those providers. When
 * a provider's get() runs, it switches on its id and constructs a new instance from the
 * application, DAOs, sharedStateProvider, preferenceStoreProvider and API services taken from the
 * singleton component.
 */
package app.inject;

import com.dormeno.metro.ui.bike.BikeMapVm;
import com.dormeno.metro.ui.info.StationInfoVm;
import com.dormeno.metro.ui.intro.IntroVm;
import com.dormeno.metro.ui.last.RentaTecNotiVm;
import com.dormeno.metro.ui.main.MainVm;
import com.dormeno.metro.ui.realtime.RealtimeListVm;
import com.dormeno.metro.ui.route.RouteInfoVm;
import com.dormeno.metro.ui.route.RouteListVm;
import com.dormeno.metro.ui.route.RouteMapVm;
import com.dormeno.metro.ui.route.RouteVm;
import com.dormeno.metro.ui.time.ItxTimetableVm;
import com.dormeno.metro.ui.time.TimetableVm;
import com.dormeno.metro.ui.widget.RealtimeAppWidgetVm;
import com.dormeno.metro.ui.widget.RouteAppWidgetVm;
import com.dormeno.metro.ui.widget.TimeAppWidgetVm;

import app.openapi.BikeStatusApiService;
import app.openapi.SubwayApiService;
import app.openapi.WeatherApiService;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelFactories extends ViewModelFactoriesBase {
  /**
   * Every provider receives this same component directly, and reaches it again through
   * retainedImpl.singletonComponent, since retainedImpl is this object.
   */
  public final SingletonComponentImpl singletonComponent;

  /**
   * The provider fields stay null until initialize() runs from the constructor, so the map holds
   * real providers only once construction has finished.
   */
  public SwitchingProvider<BikeMapVm> bikeMapVmProvider;

  public SwitchingProvider<IntroVm> introVmProvider;

  public SwitchingProvider<ItxTimetableVm> itxTimetableVmProvider;

  public SwitchingProvider<RentaTecNotiVm> rentaTecNotiVmProvider;

  public SwitchingProvider<MainVm> mainVmProvider;

  public SwitchingProvider<RealtimeAppWidgetVm> realtimeAppWidgetVmProvider;

  public SwitchingProvider<RealtimeListVm> realtimeListVmProvider;

  public SwitchingProvider<RouteAppWidgetVm> routeAppWidgetVmProvider;

  public SwitchingProvider<RouteInfoVm> routeInfoVmProvider;

  public SwitchingProvider<RouteListVm> routeListVmProvider;

  public SwitchingProvider<RouteMapVm> routeMapVmProvider;

  public SwitchingProvider<RouteVm> routeVmProvider;

  public SwitchingProvider<StationInfoVm> stationInfoVmProvider;

  public SwitchingProvider<TimeAppWidgetVm> timeAppWidgetVmProvider;

  public SwitchingProvider<TimetableVm> timetableVmProvider;

  public ViewModelFactories(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;

    // This must follow the assignment above, because each provider copies singletonComponent when
    // it is created; in the reverse order every provider would hold null and fail in get().
    initialize();
  }

  /**
   * Each id must match its case label in SwitchingProvider.get(). For example, id 0 builds
   * BikeMapVm; giving bikeMapVmProvider another id would return a different view model through the
   * unchecked cast, and the failure would surface later as a ClassCastException where the result
   * is used.
   */
  private void initialize() {
    this.bikeMapVmProvider = new SwitchingProvider<>(singletonComponent, this, 0);

    this.introVmProvider = new SwitchingProvider<>(singletonComponent, this, 1);

    this.itxTimetableVmProvider = new SwitchingProvider<>(singletonComponent, this, 2);

    this.rentaTecNotiVmProvider = new SwitchingProvider<>(singletonComponent, this, 3);

    this.mainVmProvider = new SwitchingProvider<>(singletonComponent, this, 4);

    this.realtimeAppWidgetVmProvider = new SwitchingProvider<>(singletonComponent, this, 5);

    this.realtimeListVmProvider = new SwitchingProvider<>(singletonComponent, this, 6);

    this.routeAppWidgetVmProvider = new SwitchingProvider<>(singletonComponent, this, 7);

    this.routeInfoVmProvider = new SwitchingProvider<>(singletonComponent, this, 8);

    this.routeListVmProvider = new SwitchingProvider<>(singletonComponent, this, 9);

    this.routeMapVmProvider = new SwitchingProvider<>(singletonComponent, this, 10);

    this.routeVmProvider = new SwitchingProvider<>(singletonComponent, this, 11);

    this.stationInfoVmProvider = new SwitchingProvider<>(singletonComponent, this, 12);

    this.timeAppWidgetVmProvider = new SwitchingProvider<>(singletonComponent, this, 13);

    this.timetableVmProvider = new SwitchingProvider<>(singletonComponent, this, 14);
  }

  /**
   * Each key must equal the view model's fully qualified class name and map to the provider whose
   * id builds that class; a mismatched pair hands out the wrong view model under that name.
   */
  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // The raw Map type lets providers typed as SwitchingProvider<BikeMapVm> and the like go in,
    // since Provider<BikeMapVm> is not a Provider<ViewModel> in Java generics.
    Map builder = new HashMap<>(15);
    builder.put("com.dormeno.metro.ui.bike.BikeMapVm", bikeMapVmProvider);
    builder.put("com.dormeno.metro.ui.intro.IntroVm", introVmProvider);
    builder.put("com.dormeno.metro.ui.time.ItxTimetableVm", itxTimetableVmProvider);
    builder.put("com.dormeno.metro.ui.last.RentaTecNotiVm", rentaTecNotiVmProvider);
    builder.put("com.dormeno.metro.ui.main.MainVm", mainVmProvider);
    builder.put("com.dormeno.metro.ui.widget.RealtimeAppWidgetVm", realtimeAppWidgetVmProvider);
    builder.put("com.dormeno.metro.ui.realtime.RealtimeListVm", realtimeListVmProvider);
    builder.put("com.dormeno.metro.ui.widget.RouteAppWidgetVm", routeAppWidgetVmProvider);
    builder.put("com.dormeno.metro.ui.route.RouteInfoVm", routeInfoVmProvider);
    builder.put("com.dormeno.metro.ui.route.RouteListVm", routeListVmProvider);
    builder.put("com.dormeno.metro.ui.route.RouteMapVm", routeMapVmProvider);
    builder.put("com.dormeno.metro.ui.route.RouteVm", routeVmProvider);
    builder.put("com.dormeno.metro.ui.info.StationInfoVm", stationInfoVmProvider);
    builder.put("com.dormeno.metro.ui.widget.TimeAppWidgetVm", timeAppWidgetVmProvider);
    builder.put("com.dormeno.metro.ui.time.TimetableVm", timetableVmProvider);
    return builder;
  }

  /**
   * A single class whose get() picks the view model by a fixed id, instead of one provider class
   * per view model; it keeps the singleton component and the owning ViewModelFactories.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponentImpl singletonImpl;

    public final ViewModelFactories retainedImpl;

    /**
     * Selects the case in get(); initialize() sets it in the range 0 to 14.
     */
    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonImpl, ViewModelFactories retainedImpl,
        int id) {
      this.singletonImpl = singletonImpl;
      this.retainedImpl = retainedImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Each call constructs new objects, including new API service instances, and caches nothing;
      // DAOs and the values of the *Provider fields come from the singleton component.
      switch (id) {
        case 0: // com.dormeno.metro.ui.bike.BikeMapVm 
        // The BikeStatusApiService is built from the application and the value of
        // seoulOpenDataApiProvider; both application lookups read the same module, because
        // retainedImpl.singletonComponent is singletonImpl.
        return (T) new BikeMapVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.applicationModule), new BikeStatusApiService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(retainedImpl.singletonComponent.applicationModule), retainedImpl.singletonComponent.seoulOpenDataApiProvider.get()));

        case 1: // com.dormeno.metro.ui.intro.IntroVm 
        // IntroVm is the only view model here that takes the value of sharedStateProvider, along
        // with both DAOs and the preference store.
        return (T) new IntroVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.applicationModule), singletonImpl.getMetroDao(), singletonImpl.getUserDao(), singletonImpl.sharedStateProvider.get(), singletonImpl.preferenceStoreProvider.get());

        case 2: // com.dormeno.metro.ui.time.ItxTimetableVm 
        return (T) new ItxTimetableVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.applicationModule), singletonImpl.getMetroDao());

        case 3: // com.dormeno.metro.ui.last.RentaTecNotiVm 
        return (T) new RentaTecNotiVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.applicationModule), singletonImpl.getMetroDao(), singletonImpl.getUserDao(), singletonImpl.preferenceStoreProvider.get());

        case 4: // com.dormeno.metro.ui.main.MainVm 
        // MainVm gets two new services: SubwayApiService over seoulSubwayApiProvider and
        // WeatherApiService over dataPortalApiProvider.
        return (T) new MainVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.applicationModule), singletonImpl.preferenceStoreProvider.get(), singletonImpl.getMetroDao(), new SubwayApiService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(retainedImpl.singletonComponent.applicationModule), retainedImpl.singletonComponent.seoulSubwayApiProvider.get()), new WeatherApiService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(retainedImpl.singletonComponent.applicationModule), retainedImpl.singletonComponent.dataPortalApiProvider.get()));

        case 5: // com.dormeno.metro.ui.widget.RealtimeAppWidgetVm 
        // The three widget view models (cases 5, 7 and 13) take the same arguments: the
        // application, the metro DAO and the user DAO.
        return (T) new RealtimeAppWidgetVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.applicationModule), singletonImpl.getMetroDao(), singletonImpl.getUserDao());

        case 6: // com.dormeno.metro.ui.realtime.RealtimeListVm 
        // A separate SubwayApiService is created here, not shared with the one built for MainVm.
        return (T) new RealtimeListVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.applicationModule), singletonImpl.getMetroDao(), new SubwayApiService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(retainedImpl.singletonComponent.applicationModule), retainedImpl.singletonComponent.seoulSubwayApiProvider.get()));

        case 7: // com.dormeno.metro.ui.widget.RouteAppWidgetVm 
        return (T) new RouteAppWidgetVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.applicationModule), singletonImpl.getMetroDao(), singletonImpl.getUserDao());

        case 8: // com.dormeno.metro.ui.route.RouteInfoVm 
        return (T) new RouteInfoVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.applicationModule), singletonImpl.getMetroDao());

        case 9: // com.dormeno.metro.ui.route.RouteListVm 
        return (T) new RouteListVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.applicationModule), singletonImpl.getMetroDao());

        case 10: // com.dormeno.metro.ui.route.RouteMapVm 
        return (T) new RouteMapVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.applicationModule), singletonImpl.getMetroDao());

        case 11: // com.dormeno.metro.ui.route.RouteVm 
        return (T) new RouteVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.applicationModule), singletonImpl.getMetroDao(), singletonImpl.preferenceStoreProvider.get());

        case 12: // com.dormeno.metro.ui.info.StationInfoVm 
        return (T) new StationInfoVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.applicationModule), singletonImpl.getMetroDao());

        case 13: // com.dormeno.metro.ui.widget.TimeAppWidgetVm 
        return (T) new TimeAppWidgetVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.applicationModule), singletonImpl.getMetroDao(), singletonImpl.getUserDao());

        case 14: // com.dormeno.metro.ui.time.TimetableVm 
        return (T) new TimetableVm(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.applicationModule), singletonImpl.getMetroDao());

        // An id outside 0 to 14 fails here with an AssertionError carrying that id.
        default: throw new AssertionError(id);
      }
    }
  }
}

/*
 * Application-wide component that owns every shared dependency: the preference store, session
 * data, two Room databases, one HTTP client, three Retrofit APIs, and the assisted factory for
 * RentaTecNotiWork. Each dependency is made by a SwitchingProvider whose id picks a branch in
 * get(). That provider is wrapped so the object is built on first use and then reused. The getters
 * and the retained and service builders read from these cached providers, so everything below this
 * component shares the same instances. The constructor must assign every provider before any get()
 * runs, because some branches reach other providers through the component.
 */
package app.inject;

import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.work.WorkerParameters;

import app.db.dao.RentaTecDao;
import app.db.dao.MetroDao;
import app.openapi.DataPortalOpenApi;
import app.openapi.SeoulOpenDataApi;
import app.openapi.SeoulSubwayApi;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import com.google.gson.Gson;
import com.dormeno.metro.MyApp;
import com.dormeno.metro.data.db.AppDatabase;
import com.dormeno.metro.data.db.AppUserDatabase;
import com.dormeno.metro.work.RentaTecNotiWork;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import app.migration.Migration1To2;
import app.migration.Migration2To3;
import prefs.PreferenceStore;
import app.openapi.ApiBaseUrl;
import session.SessionData;

public final class SingletonComponentImpl extends BroadcastBase {
  public final ApplicationContextModule applicationModule;

  public final SingletonComponentImpl selfRef = this;

  /**
   * Id 1. Cached by DoubleCheck, so one store exists for the whole component.
   */
  public Provider<PreferenceStore> preferenceStoreProvider;

  /**
   * Id 0. Holds the worker assisted factory that injectApp registers.
   */
  public Provider<Object> workerDependencyProvider;

  public Provider<AppDatabase> appDatabaseProvider;

  public Provider<AppUserDatabase> userDatabaseProvider;

  /**
   * Id 4. One SessionData object, shared by every activity that takes it.
   */
  public Provider<SessionData> sharedStateProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<SeoulOpenDataApi> seoulOpenDataApiProvider;

  public Provider<SeoulSubwayApi> seoulSubwayApiProvider;

  public Provider<DataPortalOpenApi> dataPortalApiProvider;

  public SingletonComponentImpl(ApplicationContextModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;


    // DoubleCheck builds the store on the first get() and returns that same object to every later
    // caller, on any thread.
    this.preferenceStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(selfRef, 1));

    SwitchingProvider<Object> workerFactorySwitchingProvider = new SwitchingProvider<>(selfRef, 0);
    // The check below always sees a fresh SwitchingProvider, so it always wraps it in SingleCheck.
    // SingleCheck keeps the factory after first creation but, unlike DoubleCheck, takes no lock.
    Provider workerFactoryProvider = workerFactorySwitchingProvider;
    // wrap the provider unless it is already wrapped
    this.workerDependencyProvider = !(workerFactoryProvider instanceof SingleCheck) && !(workerFactoryProvider instanceof DoubleCheck)
        ? SingleCheck.provider(workerFactorySwitchingProvider) : workerFactoryProvider;

    this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(selfRef, 2));

    this.userDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(selfRef, 3));

    this.sharedStateProvider = DoubleCheck.provider(new SwitchingProvider<>(selfRef, 4));

    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(selfRef, 6));

    this.seoulOpenDataApiProvider = DoubleCheck.provider(new SwitchingProvider<>(selfRef, 5));

    this.seoulSubwayApiProvider = DoubleCheck.provider(new SwitchingProvider<>(selfRef, 7));

    this.dataPortalApiProvider = DoubleCheck.provider(new SwitchingProvider<>(selfRef, 8));

  }

  @Override
  public void injectApp(MyApp myApp) {
    Provider<Object> workerFactoryProvider = workerDependencyProvider;
    // A one-entry map: the worker's class name string, mapped to the cached assisted factory. The
    // worker factory built from it looks workers up by that name.
    Map workerFactories = Map.of("com.dormeno.metro.work.RentaTecNotiWork", workerFactoryProvider);
    myApp.workerConfiguration = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty set, so no value is supplied for this option.
    return Set.of();
  }

  public ViewModelFactoryHolder getViewModelFactoryHolder() {
    return new ViewModelFactoryHolder(selfRef);
  }

  @Override
  public PreferenceStore getPreferenceStore() {
    return preferenceStoreProvider.get();
  }

  @Override
  public MetroDao getMetroDao() {
    // The database is built only once; each call then asks it for the DAO.
    // checkNotNullFromProvides throws a NullPointerException if the DAO comes back null.
    AppDatabase database = appDatabaseProvider.get();
    MetroDao metroDao = database.metroDao();
    Preconditions.checkNotNullFromProvides(metroDao);
    return metroDao;
  }

  @Override
  public RentaTecDao getUserDao() {
    AppUserDatabase database = userDatabaseProvider.get();
    RentaTecDao userDao = database.getUserDao();
    Preconditions.checkNotNullFromProvides(userDao);
    return userDao;
  }

  public ViewModelFactoryHolder getViewModelFactory() {
    return new ViewModelFactoryHolder(selfRef);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new holder, and every holder builds its own retained component.
    return getViewModelFactoryHolder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder(selfRef);
  }

  /**
   * Builds one dependency, chosen by id, when get() is called. Each instance is wrapped in
   * DoubleCheck or SingleCheck, which store the first result.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponentImpl singletonComponent;

    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    @Override
    public T get() {
      switch (id) {
        case 0:
        // Returns a factory, not a worker. Each create call builds a new RentaTecNotiWork from
        // both DAOs and the shared preference store.
        return (T) new WorkerAssistedFactory<RentaTecNotiWork>() {
          @Override
          public RentaTecNotiWork create(Context appContext, WorkerParameters workerParams) {
            return new RentaTecNotiWork(appContext, workerParams, singletonComponent.getMetroDao(), singletonComponent.getUserDao(), singletonComponent.preferenceStoreProvider.get());
          }
        };

        case 1: {
          // The application context comes from the module; a null result throws before any store
          // is made.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
          Preconditions.checkNotNullFromProvides(context);
          return (T) new PreferenceStore(context);
        }

        case 2: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
          Preconditions.checkNotNullFromProvides(context);
          // Room fills a new database file from the packaged asset. fallbackToDestructiveMigration
          // makes Room drop and recreate the database when no migration path exists.
          // allowMainThreadQueries turns off Room's check that rejects queries on the main thread.
          RoomDatabase.Builder<AppDatabase> databaseBuilder = Room.databaseBuilder(context, AppDatabase.class, "metro_database.db");
          databaseBuilder.createFromAsset("db/metro_database.db");
          databaseBuilder.fallbackToDestructiveMigration();
          databaseBuilder.allowMainThreadQueries();
          return (T) databaseBuilder.build();
        }

        case 3: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
          Preconditions.checkNotNullFromProvides(context);
          Migration1To2 migration1To2 = new Migration1To2();
          Migration2To3 migration2To3 = new Migration2To3();
          // No destructive fallback here, so upgrades must go through the two registered
          // migrations. Room throws on open if it needs a migration path it was not given.
          RoomDatabase.Builder<AppUserDatabase> databaseBuilder = Room.databaseBuilder(context, AppUserDatabase.class, "user_metro_database.db");
          databaseBuilder.addMigrations(migration1To2);
          databaseBuilder.addMigrations(migration2To3);
          databaseBuilder.allowMainThreadQueries();
          return (T) databaseBuilder.build();
        }

        case 4:
        return (T) new SessionData();

        case 5: {
          // Reads the shared client; it is built now if no other API has asked for it yet.
          OkHttpClient client = singletonComponent.okHttpClientProvider.get();
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          retrofitBuilder.baseUrl(ApiBaseUrl.of("http://openAPI.seoul.go.kr:8088"));
          Gson gson = new Gson();
          GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
          retrofitBuilder.addConverterFactory(converterFactory);
          retrofitBuilder.client(client);
          // Retrofit builds an implementation of the interface whose calls use the Gson converter
          // and the shared client.
          Object api = retrofitBuilder.build().create(SeoulOpenDataApi.class);
          return (T) api;
        }

        case 6: {
          HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          clientBuilder.addInterceptor(interceptor);
          return (T) clientBuilder.build();
        }

        case 7: {
          OkHttpClient client = singletonComponent.okHttpClientProvider.get();
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          retrofitBuilder.baseUrl(ApiBaseUrl.of("http://swopenAPI.seoul.go.kr"));
          Gson gson = new Gson();
          GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
          retrofitBuilder.addConverterFactory(converterFactory);
          retrofitBuilder.client(client);
          Object api = retrofitBuilder.build().create(SeoulSubwayApi.class);
          return (T) api;
        }

        case 8: {
          OkHttpClient client = singletonComponent.okHttpClientProvider.get();
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          retrofitBuilder.baseUrl(ApiBaseUrl.of("http://apis.data.go.kr"));
          // Unlike the other two APIs, this one uses the scalars converter, so response bodies map
          // to strings and primitives instead of Gson objects.
          ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();
          retrofitBuilder.addConverterFactory(converterFactory);
          retrofitBuilder.client(client);
          Object api = retrofitBuilder.build().create(DataPortalOpenApi.class);
          return (T) api;
        }

        default:
        // Ids 0 to 8 all have branches; any other id reaches here and throws with the id as the
        // message.
        throw new AssertionError(id);
      }
    }
  }
}

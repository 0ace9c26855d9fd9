package app.inject;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.db.dao.RentaTecDao;
import app.db.dao.MetroDao;
import app.openapi.DataPortalOpenApi;
import app.openapi.SeoulOpenDataApi;
import app.openapi.SeoulSubwayApi;

import cg.v_2;

import com.google.gson.Gson;
import com.dormeno.metro.MyApp;
import com.dormeno.metro.data.db.AppDatabase;
import com.dormeno.metro.data.db.AppUserDatabase;
import com.dormeno.metro.work.RentaTecNotiWork;

import app.store.w_2;
import app.migration.Migration1To2;
import app.migration.Migration2To3;
import prefs.PreferenceStore;
import app.net.coroutines.z_2;
import session.SessionData;

public final class SingletonComponentImpl extends BroadcastBase {
  public final ge.a_2 applicationModule;

  public final SingletonComponentImpl selfRef = this;

  public ve.a_2<PreferenceStore> preferenceStoreProvider;

  public ve.a_2<Object> workerDependencyProvider;

  public ve.a_2<AppDatabase> appDatabaseProvider;

  public ve.a_2<AppUserDatabase> userDatabaseProvider;

  public ve.a_2<SessionData> sharedStateProvider;

  public ve.a_2<v_2> okHttpClientProvider;

  public ve.a_2<SeoulOpenDataApi> seoulOpenDataApiProvider;

  public ve.a_2<SeoulSubwayApi> seoulSubwayApiProvider;

  public ve.a_2<DataPortalOpenApi> dataPortalApiProvider;

  public SingletonComponentImpl(ge.a_2 applicationModuleParam) {
    this.applicationModule = applicationModuleParam;


    this.preferenceStoreProvider = je.a_2.a(new SwitchingProvider<>(selfRef, 1));

    SwitchingProvider<Object> workerFactorySwitchingProvider = new SwitchingProvider<>(selfRef, 0);
    ve.a_2 workerFactoryProvider = workerFactorySwitchingProvider;
    Object ignored = je.b_2.c;
    // wrap the provider unless it is already wrapped
    this.workerDependencyProvider = !(workerFactoryProvider instanceof je.b_2) && !(workerFactoryProvider instanceof je.a_2)
        ? new je.b_2<>(workerFactorySwitchingProvider) : workerFactoryProvider;

    this.appDatabaseProvider = je.a_2.a(new SwitchingProvider<>(selfRef, 2));

    this.userDatabaseProvider = je.a_2.a(new SwitchingProvider<>(selfRef, 3));

    this.sharedStateProvider = je.a_2.a(new SwitchingProvider<>(selfRef, 4));

    this.okHttpClientProvider = je.a_2.a(new SwitchingProvider<>(selfRef, 6));

    this.seoulOpenDataApiProvider = je.a_2.a(new SwitchingProvider<>(selfRef, 5));

    this.seoulSubwayApiProvider = je.a_2.a(new SwitchingProvider<>(selfRef, 7));

    this.dataPortalApiProvider = je.a_2.a(new SwitchingProvider<>(selfRef, 8));

  }

  @Override
  public void injectApp(MyApp myApp) {
    ve.a_2<Object> workerFactoryProvider = workerDependencyProvider;
    w_2.s("com.dormeno.metro.work.RentaTecNotiWork", workerFactoryProvider);
    m9.j_2 workerFactories = m9.j_2.g(1, new Object[]{"com.dormeno.metro.work.RentaTecNotiWork", workerFactoryProvider}, null);
    myApp.workerConfiguration = new k1.a_2(workerFactories);
  }

  @Override
  public m9.k_2 getDefaultMode() {
    int ignored = m9.g.c;
    return m9.k_2.j;
  }

  @Override
  public ViewModelFactoryHolder getViewModelFactoryHolder() {
    return new ViewModelFactoryHolder(selfRef);
  }

  @Override
  public PreferenceStore getPreferenceStore() {
    return preferenceStoreProvider.get();
  }

  @Override
  public MetroDao getMetroDao() {
    AppDatabase database = appDatabaseProvider.get();
    MetroDao metroDao = database.metroDao();
    q9.b_2.v(metroDao);
    return metroDao;
  }

  @Override
  public RentaTecDao getUserDao() {
    AppUserDatabase database = userDatabaseProvider.get();
    RentaTecDao userDao = database.getUserDao();
    q9.b_2.v(userDao);
    return userDao;
  }

  @Override
  public ViewModelFactoryHolder getViewModelFactory() {
    return new ViewModelFactoryHolder(selfRef);
  }

  public static final class SwitchingProvider<T> implements ve.a_2<T> {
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
        return (T) new k1.b_2() {
          @Override
          public RentaTecNotiWork a(Context appContext, WorkerParameters workerParams) {
            return new RentaTecNotiWork(appContext, workerParams, singletonComponent.getMetroDao(), singletonComponent.getUserDao(), singletonComponent.preferenceStoreProvider.get());
          }
        };

        case 1: {
          Context context = singletonComponent.applicationModule.a;
          q9.b_2.v(context);
          return (T) new PreferenceStore(context);
        }

        case 2: {
          Context context = singletonComponent.applicationModule.a;
          q9.b_2.v(context);
          y1.n_2.a_2 databaseBuilder = v4.b_2.b(context, AppDatabase.class, "metro_database.db");
          databaseBuilder.r = "db/metro_database.db";
          databaseBuilder.l = false;
          databaseBuilder.m = true;
          databaseBuilder.j = true;
          return (T) databaseBuilder.b();
        }

        case 3: {
          Context context = singletonComponent.applicationModule.a;
          q9.b_2.v(context);
          Migration1To2 migration1To2 = new Migration1To2();
          Migration2To3 migration2To3 = new Migration2To3();
          y1.n_2.a_2 databaseBuilder = v4.b_2.b(context, AppUserDatabase.class, "user_metro_database.db");
          databaseBuilder.a(migration1To2);
          databaseBuilder.a(migration2To3);
          databaseBuilder.j = true;
          return (T) databaseBuilder.b();
        }

        case 4:
        return (T) new SessionData();

        case 5: {
          v_2 client = singletonComponent.okHttpClientProvider.get();
          z_2.b_2 retrofitBuilder = new z_2.b_2();
          retrofitBuilder.a("http://openAPI.seoul.go.kr:8088");
          Gson gson = new Gson();
          sg.a_2 converterFactory = new sg.a_2(gson);
          retrofitBuilder.d.add(converterFactory);
          retrofitBuilder.b = client;
          Object api = retrofitBuilder.b().b(SeoulOpenDataApi.class);
          return (T) api;
        }

        case 6: {
          og.b_2 interceptor = new og.b_2();
          v_2.a_2 clientBuilder = new v_2.a_2();
          clientBuilder.c.add(interceptor);
          return (T) new v_2(clientBuilder);
        }

        case 7: {
          v_2 client = singletonComponent.okHttpClientProvider.get();
          z_2.b_2 retrofitBuilder = new z_2.b_2();
          retrofitBuilder.a("http://swopenAPI.seoul.go.kr");
          Gson gson = new Gson();
          sg.a_2 converterFactory = new sg.a_2(gson);
          retrofitBuilder.d.add(converterFactory);
          retrofitBuilder.b = client;
          Object api = retrofitBuilder.b().b(SeoulSubwayApi.class);
          return (T) api;
        }

        case 8: {
          v_2 client = singletonComponent.okHttpClientProvider.get();
          z_2.b_2 retrofitBuilder = new z_2.b_2();
          retrofitBuilder.a("http://apis.data.go.kr");
          tg.k_2 converterFactory = new tg.k_2();
          retrofitBuilder.d.add(converterFactory);
          retrofitBuilder.b = client;
          Object api = retrofitBuilder.b().b(DataPortalOpenApi.class);
          return (T) api;
        }

        default:
        throw new AssertionError(id);
      }
    }
  }
}

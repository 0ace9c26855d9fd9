package com.dormeno.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import app.inject.SingletonComponentImpl;

import com.dormeno.metro.init.MyAppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

/** The application named in the manifest starts: its component, WorkManager and the initialisers. */
@RunWith(RobolectricTestRunner.class)
public class MyAppTest {
    @Test
    public void startsFromTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        MyApp myApp = (MyApp) app;

        // HiltApplication.onCreate built the singleton component and ran injectApp.
        assertTrue(myApp.injected);
        SingletonComponentImpl component = (SingletonComponentImpl) myApp.generatedComponent();
        assertNotNull(component.getMetroDao());
        assertNotNull(myApp.workerConfiguration);

        // WorkManager starts from MyApp's configuration (Configuration.Provider), so it builds workers
        // with the app's factory rather than its default one. (WorkManager is one per process: an
        // earlier test's MyApp may have started it.)
        assertSame(myApp.workerConfiguration, myApp.getWorkManagerConfiguration().getWorkerFactory());
        assertTrue(WorkManagerImpl.getInstance(app).getConfiguration().getWorkerFactory() instanceof HiltWorkerFactory);

        // The manifest's startup provider runs MyAppInitializer, and through it LoggerInitializer.
        Timber.uprootAll();
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dormeno.metro.androidx-startup");
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized((Class) MyAppInitializer.class));
        assertEquals(1, Timber.treeCount());
    }
}

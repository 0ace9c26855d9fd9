package com.dormeno.metro.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.dormeno.metro.MyApp;
import com.dormeno.metro.data.db.entity.RentaTecDataEntity;

import java.util.Collections;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.db.dao.RentaTecDao;
import app.migration.SubwayDaoProvider;
import dagger.hilt.android.EntryPointAccessors;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The last-train worker, made by the app's worker factory: its notification (id 2) is titled with
 * the stored pair, and each route is a line "⬤ start(line) [type] time start - transfer(line) -
 * end time arrive".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class RentaTecNotiWorkTest {
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void summarisesTheLastTrainsOfTheStoredPair() throws Exception {
        Locale.setDefault(Locale.KOREA);
        MyApp app = ApplicationProvider.getApplicationContext();
        RentaTecDao userDao = EntryPointAccessors.fromApplication(app, SubwayDaoProvider.class).getUserDao();
        userDao.deleteRentaTecData();
        userDao.insertRentaTecData(new RentaTecDataEntity(0L, "238", "4117", "Se", 0));

        WorkerFactory factory = app.getWorkManagerConfiguration().getWorkerFactory();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, executor, Dispatchers.getDefault(),
                new WorkManagerTaskExecutor(executor), factory, null, null);
        ListenableWorker worker = factory.createWorkerWithDefaultFallback(app, RentaTecNotiWork.class.getName(), params);
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get());

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2);
        assertEquals("합정 - 노량진 막차", notification.extras.getString(Notification.EXTRA_TITLE));
        String summary = notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
        assertTrue(summary, summary.matches("⬤ 합정\\(2호선\\) \\d\\d:\\d\\d 출발 - 당산\\(9호선\\)( 급행)? - 노량진 \\d\\d:\\d\\d 도착"));
    }
}

/*
 * Plays one arrival alarm as a foreground service. A start command with alarm data posts
 * notification 1 with a full-screen launch intent and a confirm button. That button broadcasts
 * stop_arrive_alarm through ArriveAlarmReceiver back to this service. The start command also
 * schedules the following alarm and vibrates in a loop. A stop command or the 30-second timeout
 * removes notification 1 and stops the service, and onDestroy then cancels the timeout and the
 * vibration.
 */
package com.dormeno.metro.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import com.dormeno.metro.R
import com.dormeno.metro.data.db.entity.AlarmDataEntity
import com.dormeno.metro.receiver.ArriveAlarmReceiver
import com.dormeno.metro.ui.intro.IntroActivity
import dagger.hilt.android.AndroidEntryPoint
import notification.NotificationFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject
import androidx.core.os.HandlerCompat
import app.db.dao.RentaTecDao
import app.db.dao.MetroDao
import logging.AppLog

@AndroidEntryPoint
class ArriveSubwayAlarmService : Service() {
    @Inject
    lateinit var settings: MetroDao

    @Inject
    lateinit var alarmDao: RentaTecDao

    /**
     * Main-looper handler used only for the auto-stop timeout.
     */
    val handler: Handler = HandlerCompat.createAsync(Looper.getMainLooper())
    /**
     * Notification id 1 is the one passed to startForeground.
     */
    val stopRunnable = Runnable {
        NotificationManagerCompat.from(applicationContext).cancel(null, 1)
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLog.writer.log("ArriveSubwayAlarmService ${intent?.action}")
        when (intent?.action) {
            "start_arrive_alarm" -> {
                val data = intent.getParcelableExtra<AlarmDataEntity?>("alarm_data")
                AppLog.writer.log("ArriveSubwayAlarmService $data")
                data?.let {
                    val builder = NotificationFactory.create(
                        this,
                        data.alarmTitle ?: "",
                        data.alarmMessage ?: "",
                        null
                    )

                    // Opens the intro screen as a normal launcher start.
                    val notificationIntent =
                        Intent(this, IntroActivity::class.java)
                    notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    notificationIntent.action = Intent.ACTION_MAIN
                    val flags =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    val pendingIntent =
                        PendingIntent.getActivity(this, 0, notificationIntent, flags)

                    builder.apply {
                        // Lets the alarm bring up the intro screen directly instead of waiting for
                        // a tap.
                        setFullScreenIntent(pendingIntent, true)
                        // Tapping the notification leaves it shown; only the confirm button or the
                        // timeout removes it.
                        setAutoCancel(false)

                        val stopIntent = Intent(this@ArriveSubwayAlarmService, ArriveAlarmReceiver::class.java)
                        stopIntent.action = "stop_arrive_alarm"
                        // Request code 0 matches the alarm broadcast's, but the different action
                        // keeps this a separate PendingIntent, so it cannot overwrite the
                        // scheduled alarm.
                        val pendingStopIntent = PendingIntent.getBroadcast(
                            this@ArriveSubwayAlarmService,
                            ArriveAlarmReceiver.requestCode,
                            stopIntent,
                            flags
                        )
                        // 확인 버튼 (해당 액션을 위한 PendingIntent 추가)
                        addAction(
                            NotificationCompat.Action(
                                R.drawable.round_alarm_off_24,
                                getString(R.string.confirm),
                                pendingStopIntent
                            )
                        )
                    }

                    // Must follow the receiver's startForegroundService promptly, or the system
                    // raises an error.
                    startForeground(1, builder.build())

                    // Each fired alarm queues the next one, chaining the stored alarms.
                    ArriveAlarmReceiver.AlarmScheduler.scheduleNextAlarm(this)

                    val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
                    // The pattern is off 0 ms, buzz 500, pause 200, buzz 400, pause 100. Repeat
                    // index 0 loops this 1.2 s cycle until cancel().
                    val pattern = longArrayOf(0, 500, 200, 400, 100)
                    // VibrationEffect needs API 26, the first level above N_MR1.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                        vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0))
                    } else {
                        vibrator.vibrate(pattern, 0)
                    }
                    // Clearing first means a repeated start restarts the 30-second timer instead
                    // of stacking a second stop.
                    handler.removeCallbacks(stopRunnable)
                    handler.postDelayed(stopRunnable, 30000)
                }
            }
            "stop_arrive_alarm" -> {
                NotificationManagerCompat.from(applicationContext).cancel(null, 1)
                stopSelf()
            }
        }
        // The default result is START_STICKY; a restart with a null intent falls through the when
        // and does nothing.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending timeout so it cannot run after the service is gone.
        handler.removeCallbacks(stopRunnable)
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.cancel()
    }
}

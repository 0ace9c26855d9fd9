/*
 * Schedules and receives the arrival alarm broadcasts. AlarmScheduler reads the next stored alarm,
 * sets an exact wake-up alarm whose broadcast carries that alarm as an extra, and deletes its row.
 * When the alarm fires, onReceive hands the data to ArriveSubwayAlarmService as a foreground
 * start. A later stop broadcast from the notification's button goes to the same service to end it.
 */
package com.dormeno.metro.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.dormeno.metro.data.db.entity.AlarmDataEntity
import com.dormeno.metro.service.ArriveSubwayAlarmService
import androidx.core.content.ContextCompat
import dagger.hilt.android.EntryPointAccessors
import logging.AppLog
import app.migration.SubwayDaoProvider
import java.util.Calendar

class ArriveAlarmReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Shared by the alarm and stop broadcasts, but they differ by action, so neither
         * PendingIntent replaces the other.
         */
        const val requestCode = 0
    }

    object AlarmScheduler {
        @JvmStatic
        fun scheduleNextAlarm(context: Context) {
            val db =
                EntryPointAccessors.fromApplication(context, SubwayDaoProvider::class.java).userDao
            // Queried with the current time; a null result leaves both the schedule and the
            // database untouched.
            val nextAlarm = db.getAlarmData(Calendar.getInstance().time)
            if (nextAlarm != null) {
                AppLog.writer.log("다음 알람: $nextAlarm")
                // FLAG_UPDATE_CURRENT swaps in the new alarm_data extra. Extras don't tell
                // PendingIntents apart, so each call reuses the one alarm slot and replaces any
                // pending alarm.
                val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
                val intentAlarm =
                    Intent(context, ArriveAlarmReceiver::class.java)
                intentAlarm.action = "start_arrive_alarm"
                intentAlarm.putExtra("alarm_data", nextAlarm)

                val pendingIntentAlarm =
                    PendingIntent.getBroadcast(context, requestCode, intentAlarm, flags)
                nextAlarm.alarmTime?.let {
                    val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Fires at the exact wall-clock time even in Doze, waking the device.
                        am.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            it.time,
                            pendingIntentAlarm
                        )
                    } else {
                        am.setExact(AlarmManager.RTC_WAKEUP, it.time, pendingIntentAlarm)
                    }
                }
                // From here on, the alarm's data exists only in the intent extra.
                EntryPointAccessors.fromApplication(context, SubwayDaoProvider::class.java).userDao.deleteAlarmById(nextAlarm.id)
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        AppLog.writer.log("ArriveAlarmReceiver ${intent?.action}")
        context?.let {
            val data = intent?.getParcelableExtra<AlarmDataEntity?>("alarm_data")
            when {
                intent?.action == "start_arrive_alarm" && data != null -> {
                    val stopIntent = Intent(it, ArriveSubwayAlarmService::class.java)
                    stopIntent.action = intent.action
                    stopIntent.putExtra("alarm_data", data)
                    ContextCompat.startForegroundService(context, stopIntent)
                }
                // Elvis binds tighter than ==, so a null action becomes an empty string and
                // matches no branch.
                intent?.action ?: "" == "stop_arrive_alarm" -> {
                    val stopIntent = Intent(context, ArriveSubwayAlarmService::class.java)
                    stopIntent.action = intent?.action
                    context.startService(stopIntent)
                }
            }
        }
    }
}

/*
 * Builds and posts a last-train notification for the stored rental route as a background worker.
 * doWork reads the saved source and destination station codes and resolves both stations. When
 * both exist, it builds a RouteFinder to list candidate routes and times each one against today's
 * day type and the current clock. The timed routes are sorted and written one per line as
 * departure, transfers and arrival, then posted under a title built from the station names. All
 * database and route work runs on the IO dispatcher, and any exception is logged and makes the run
 * fail.
 */
package com.dormeno.metro.work

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.db.dao.RentaTecDao
import app.db.dao.MetroDao
import app.metro.util.MetroLineUtils
import app.route.RouteFinder
import calendar.DayTypeResolver
import com.dormeno.metro.R
import prefs.PreferenceStore
import notification.NotificationFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Locale
import logging.AppLog

@HiltWorker
class RentaTecNotiWork @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val metroDao: MetroDao,
    private val userDao: RentaTecDao,
    private val prefs: PreferenceStore
) : CoroutineWorker(appContext, workerParams) {
    /**
     * Holds the finder for the current run; it stays null when either station lookup fails, which
     * makes the route search and the content null.
     */
    private var routeBuilder: RouteFinder? = null
    override suspend fun doWork(): Result {
        try {

            withContext(Dispatchers.IO) {
                val rentaTecInfo = userDao.getRentaTecData()
                val srcStation = metroDao.findStation(rentaTecInfo?.lastSrcStationCd ?: "")
                val desStation = metroDao.findStation(rentaTecInfo?.lastDesStationCd ?: "")

                // The title uses the stations from the first read, with Korean names by default;
                // below, they are replaced with English names when the device language is not
                // Korean.
                var title = (srcStation?.name.orEmpty() + " - " + desStation?.name.orEmpty() + " " + applicationContext.getString(R.string.last_subway))
                // Compares language display names in the default locale, so any language other
                // than Korean selects the English names.
                if (Locale.getDefault().displayLanguage != Locale.KOREA.displayLanguage)
                    title = (srcStation?.englishName.orEmpty() + " - " + desStation?.englishName.orEmpty() + " " + applicationContext.getString(R.string.last_subway))
                val localContext = applicationContext
                // Reset before the search so that a missing station cannot leave a finder from an
                // earlier assignment in place.
                routeBuilder = null

                // The data is read again here for the route search; the title above uses the first
                // read.
                val rentaTecData = userDao.getRentaTecData()
                val src = metroDao.findStation(rentaTecData?.lastSrcStationCd ?: "")
                val des = metroDao.findStation(rentaTecData?.lastDesStationCd ?: "")

                // Both endpoints are required; otherwise no routes are searched and the
                // notification body ends up empty.
                if (src != null && des != null) {
                    routeBuilder = RouteFinder(
                        localContext,
                        metroDao,
                        prefs,
                        src,
                        null,
                        des,
                        src.region
                    )
                }

                // Null when no finder was built; that null then carries through matchedRouteList
                // and content.
                val findResults = routeBuilder?.findRoutes()
                val todayType = DayTypeResolver.getDayType()

                // Routes for which searchRouteByTime returns null are dropped, so the list can be
                // shorter than findResults or empty.
                val matchedRouteList = findResults?.let { routes ->
                    routes.mapIndexedNotNull { idx, routePath ->
                        routeBuilder?.searchRouteByTime(idx, routePath, todayType, Calendar.getInstance())
                    }.toMutableList().apply {
                        // Two stable sorts: the second one decides the order, the first one breaks its ties
                        sortWith { first, second -> first.transferCount.compareTo(second.transferCount) }; sortWith { first, second -> first.arriveTime.compareTo(second.arriveTime) }
                    }
                }
                // Each route becomes one line starting with a dot marker, and the accumulator is
                // blank only before the first route, so only later lines get a leading newline.
                // With two sectors A to B and B to C, this gives "⬤ A(L1) 23:40 start - B(L2) - C
                // 00:10 arrive", where the words come from string resources.
                val content = matchedRouteList?.fold("") { acc, route ->
                    val routeStr = route.sectorList.mapIndexed { idx, section ->
                        val firstStop = section.stops.firstOrNull()
                        val lastStop = section.stops.lastOrNull()

                        // Only the first sector shows a departure time; later sectors give just
                        // the transfer station, its line and the train type.
                        val sectorStr = if (idx == 0) {
                            val from = firstStop?.station?.let { station ->
                                when (Locale.getDefault().displayLanguage == Locale.KOREA.displayLanguage) {
                                    true -> station.name
                                    else -> station.englishName
                                }
                            }.orEmpty()
                            val lineCode = firstStop?.station?.lineCode.orEmpty()
                            val lineLabel = MetroLineUtils.getMediumLineName(localContext, lineCode)
                            // Hours and minutes are zero-padded, so hour 9 and minute 5 give
                            // "09:05"; a stop with no time shows the end-of-service text instead.
                            val depTime = firstStop?.time?.let {
                                "%02d:%02d".format(
                                    it.hour,
                                    it.minute
                                )
                            } ?: localContext.getString(R.string.end_service)
                            val startWord = localContext.getString(R.string.start)

                            var trainTypeLabel = firstStop?.time?.expressSummary.orEmpty()
                            // The leading space separates the label from the closing parenthesis;
                            // an empty label adds nothing.
                            if(trainTypeLabel.isNotEmpty()) trainTypeLabel = " $trainTypeLabel"

                            if (Locale.getDefault().displayLanguage != Locale.KOREA.displayLanguage) {
                                val isExpress = firstStop?.time?.isExpress ?: false
                                // When the display language is not Korean, only the two fixed
                                // Korean labels on an express train are swapped for the localized
                                // express word; any other label is shown as it is.
                                if(isExpress && (trainTypeLabel == " 급행" || trainTypeLabel == " 특급")){
                                    trainTypeLabel = " ${localContext.getString(R.string.express_simple)}"
                                }
                            }

                            "$from($lineLabel)$trainTypeLabel $depTime $startWord"
                        } else {
                            val from = firstStop?.station?.let { station ->
                                when (Locale.getDefault().displayLanguage == Locale.KOREA.displayLanguage) {
                                    true -> station.name
                                    else -> station.englishName
                                }
                            }.orEmpty()

                            val lineCode = firstStop?.station?.lineCode.orEmpty()
                            val lineLabel = MetroLineUtils.getMediumLineName(localContext, lineCode)

                            var trainTypeLabel = firstStop?.time?.expressSummary.orEmpty()
                            if(trainTypeLabel.isNotEmpty()) trainTypeLabel = " $trainTypeLabel"

                            if (Locale.getDefault().displayLanguage != Locale.KOREA.displayLanguage) {
                                val isExpress = firstStop?.time?.isExpress ?: false
                                if(isExpress && (trainTypeLabel == " 급행" || trainTypeLabel == " 특급")){
                                    trainTypeLabel = " ${localContext.getString(R.string.express_simple)}"
                                }
                            }

                            " - $from($lineLabel)$trainTypeLabel"
                        }

                        // Sectors before the last return their text unchanged; the last one also
                        // appends the destination, its arrival time and the arrive word.
                        if (idx != route.sectorList.lastIndex) return@mapIndexed sectorStr
                        else {
                            val to = lastStop?.station?.let { station ->
                                when (Locale.getDefault().displayLanguage == Locale.KOREA.displayLanguage) {
                                    true -> station.name
                                    else -> station.englishName
                                }
                            }.orEmpty()
                            // Uses the same format and end-of-service fallback as the departure
                            // time, here for the last stop of the last sector.
                            val arrTime = lastStop?.time?.let {
                                "%02d:%02d".format(
                                    it.hour,
                                    it.minute
                                )
                            } ?: localContext.getString(R.string.end_service)
                            val arriveWord = localContext.getString(R.string.arrive)
                            return@mapIndexed "$sectorStr - $to $arrTime $arriveWord"
                        }
                    }.joinToString("")
                    "⬤ $routeStr".let { returnStr ->
                        (acc.takeIf(String::isBlank) ?: "$acc\n").let { prefix -> "$prefix$returnStr" }
                    }
                }

                NotificationManagerCompat.from(applicationContext).apply {
                    // The fixed id 2 makes each run replace the previous notification rather than
                    // add another; a null content is posted as an empty string.
                    notify(2, NotificationFactory.build(applicationContext, title, content ?: "", content ?: "").build())
                }
            }
            // Reached only after the notification is posted; a run with no stations or no routes
            // still returns success.
            return Result.success()
        } catch (e: Exception) {
            // Any exception thrown inside the IO block is logged and reported as failure, which
            // WorkManager treats as final rather than as a request to retry.
            AppLog.logError(e)
            return Result.failure()
        }
    }
}

package app.intro.tasks

import app.store.ViewUtils
import com.dormeno.metro.model.ENotice
import com.dormeno.metro.ui.intro.IntroVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import logging.AppLog

/**
 * Sets introFinished after the query whether or not a notice exists. initialiseFetch waits on this
 * flag, so a failed await skips it and that wait runs all ten rounds.
 */
internal suspend fun emergencyNoticeFetch(vm: IntroVm) {
    AppLog.debug("GetEmergencyNotice Start!")

    withContext(Dispatchers.IO) {
        val querySnapshot = ViewUtils.database()
            .a("eNotices")
            .i(true)
            .d("updateTime")
            .c(1)
            .b()
            .await()

        if (querySnapshot.b().isNotEmpty()) {
            val eNotice = querySnapshot.b().firstOrNull()?.b(ENotice::class.java)
            AppLog.debug("ENotice: $eNotice")

            vm.sessionData.emergencyNotice = eNotice
        } else {
            AppLog.debug("ENotice Empty!")
        }
    }

    vm.introFinished = true
    AppLog.debug("GetEmergencyNotice End!")
}

package app.intro.tasks

import app.store.ViewUtils
import com.dormeno.metro.model.ServiceStatus
import com.dormeno.metro.ui.intro.IntroVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import logging.AppLog

internal suspend fun serviceStatusFetch(vm: IntroVm) {
    AppLog.debug("GetServiceStatus Start!")

    withContext(Dispatchers.IO) {
        val querySnapshot = ViewUtils.database()
            .a("serviceStatus")
            .d("updateTime")
            .c(1)
            .b()
            .await()

        // When the snapshot is empty, any earlier serviceStatus is left unchanged.
        if (querySnapshot.b().isNotEmpty()) {
            val serviceStatus = querySnapshot.b().firstOrNull()?.b(ServiceStatus::class.java)
            AppLog.debug("ServiceStatus: $serviceStatus")

            vm.sessionData.serviceStatus = serviceStatus
        } else {
            AppLog.debug("ServiceStatus Empty!")
        }
    }

    // Set even when the snapshot is empty, so an empty collection still counts as done for
    // initialiseFetch's wait.
    vm.introStarted = true
    AppLog.debug("GetServiceStatus End!")
}

/*
 * Takes the service status document with the newest updateTime and stores it in session data.
 * Unlike the notice and menu queries, it has no active filter. It then sets introStarted, one of
 * the three flags that the initialiseFetch wait loop checks.
 */
package app.intro.tasks

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.dormeno.metro.model.ServiceStatus
import com.dormeno.metro.ui.intro.IntroVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import logging.AppLog

internal suspend fun serviceStatusFetch(vm: IntroVm) {
    AppLog.debug("GetServiceStatus Start!")

    withContext(Dispatchers.IO) {
        val querySnapshot = FirebaseFirestore.getInstance()
            .collection("serviceStatus")
            .orderBy("updateTime", Query.Direction.DESCENDING)
            .limit(1)
            .get()
            .await()

        if (querySnapshot.documents.isNotEmpty()) {
            val serviceStatus = querySnapshot.documents.firstOrNull()?.toObject(ServiceStatus::class.java)
            AppLog.debug("ServiceStatus: $serviceStatus")

            // A null conversion result is stored as null, while an empty collection leaves the old
            // value alone.
            vm.sessionData.serviceStatus = serviceStatus
        } else {
            AppLog.debug("ServiceStatus Empty!")
        }
    }

    vm.introStarted = true
    AppLog.debug("GetServiceStatus End!")
}

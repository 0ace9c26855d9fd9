/*
 * Loads the active emergency notice with the latest updateTime from Firestore on the IO dispatcher
 * and stores it in the view model's session data. It then sets introFinished, one of the three
 * flags that initialiseFetch polls before it stops waiting.
 */
package app.intro.tasks

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.dormeno.metro.model.ENotice
import com.dormeno.metro.ui.intro.IntroVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import logging.AppLog

internal suspend fun emergencyNoticeFetch(vm: IntroVm) {
    AppLog.debug("GetEmergencyNotice Start!")

    withContext(Dispatchers.IO) {
        val querySnapshot = FirebaseFirestore.getInstance()
            .collection("eNotices")
            .whereEqualTo("active", true)
            .orderBy("updateTime", Query.Direction.DESCENDING)
            .limit(1)
            .get()
            .await()

        if (querySnapshot.documents.isNotEmpty()) {
            val eNotice = querySnapshot.documents.firstOrNull()?.toObject(ENotice::class.java)
            AppLog.debug("ENotice: $eNotice")

            // When no document matches, this is skipped and any earlier notice stays in place.
            vm.sessionData.emergencyNotice = eNotice
        } else {
            AppLog.debug("ENotice Empty!")
        }
    }

    // This runs only after the query has completed, so until then initialiseFetch keeps polling or
    // uses up its ten rounds.
    vm.introFinished = true
    AppLog.debug("GetEmergencyNotice End!")
}

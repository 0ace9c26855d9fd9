/*
 * Fetches the active link notice with the earliest fireTime and keeps both its Firestore id and
 * its LinkNotice form in session data. Unlike the other fetches, it sets no completion flag
 * afterwards, so initialiseFetch does not wait for it.
 */
package app.intro.tasks

import com.google.firebase.firestore.FirebaseFirestore
import com.dormeno.metro.model.LinkNotice
import com.dormeno.metro.ui.intro.IntroVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import logging.AppLog

internal suspend fun linkNoticeFetch(vm: IntroVm) {
    AppLog.debug("GetLinkNotice Start!")

    withContext(Dispatchers.IO) {
        val querySnapshot = FirebaseFirestore.getInstance()
            .collection("linkNotices")
            .whereEqualTo("active", true)
            .orderBy("fireTime")
            .limit(1)
            .get()
            .await()

        if (querySnapshot.documents.isNotEmpty()) {
            val firstDoc = querySnapshot.documents.firstOrNull()
            // Document id taken from the last segment of the document's path
            val docId = firstDoc?.id
            val link = firstDoc?.toObject(LinkNotice::class.java)

            AppLog.debug("LinkNotice: $link")

            // Both fields are written together from the same document; on an empty result neither
            // one is changed.
            vm.sessionData.linkNoticeId = docId
            vm.sessionData.linkNotice = link
        } else {
            AppLog.debug("LinkNotice Empty!")
        }
    }

    AppLog.debug("GetLinkNotice End!")
}

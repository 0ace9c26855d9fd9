package app.intro.tasks

import app.store.ViewUtils
import com.dormeno.metro.model.LinkNotice
import com.dormeno.metro.ui.intro.IntroVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import logging.AppLog

/**
 * Sets no completion flag, so initialiseFetch does not wait for it, and linkNotice may still be
 * unset when loading ends.
 */
internal suspend fun linkNoticeFetch(vm: IntroVm) {
    AppLog.debug("GetLinkNotice Start!")

    withContext(Dispatchers.IO) {
        val querySnapshot = ViewUtils.database()
            .a("linkNotices")
            .i(true)
            .d("fireTime")
            .c(1)
            .b()
            .await()

        if (querySnapshot.b().isNotEmpty()) {
            val firstDoc = querySnapshot.b().firstOrNull()
            // Document id taken from the last segment of the document's path
            val docId = firstDoc?.b?.a?.g()
            val link = firstDoc?.b(LinkNotice::class.java)

            AppLog.debug("LinkNotice: $link")

            // The id and the notice come from the same document. When the snapshot is empty, both
            // keep their earlier values.
            vm.sessionData.linkNoticeId = docId
            vm.sessionData.linkNotice = link
        } else {
            AppLog.debug("LinkNotice Empty!")
        }
    }

    AppLog.debug("GetLinkNotice End!")
}

/*
 * Reads up to 100 active link menus from Firestore, oldest updateTime first, converts each one to
 * LinkMenu and stores the list in session data. It then sets adLoaded, one of the three flags that
 * initialiseFetch polls before it stops waiting.
 */
package app.intro.tasks

import com.google.firebase.firestore.FirebaseFirestore
import com.dormeno.metro.model.LinkMenu
import com.dormeno.metro.ui.intro.IntroVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import logging.AppLog

internal suspend fun linkMenuFetch(vm: IntroVm) {
    AppLog.debug("GetLinkMenu Start!")

    withContext(Dispatchers.IO) {
        val querySnapshot = FirebaseFirestore.getInstance()
            .collection("linkMenus")
            .whereEqualTo("active", true)
            .orderBy("updateTime")
            .limit(100)
            .get()
            .await()

        if (querySnapshot.documents.isNotEmpty()) {
            // mapNotNull drops any document whose conversion gives null, so the list can be
            // shorter than the snapshot.
            val linkMenus: List<LinkMenu> = querySnapshot.documents.mapNotNull { doc ->
                val menus = doc.toObject(LinkMenu::class.java)
                AppLog.debug("LinkMenu: $menus")
                menus
            }

            vm.sessionData.linkMenus = linkMenus
        } else {
            // The previous linkMenus value is kept.
            AppLog.debug("LinkMenu Empty!")
        }
    }

    vm.adLoaded = true
    AppLog.debug("GetLinkMenu End!")
}

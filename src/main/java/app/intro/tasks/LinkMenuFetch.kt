package app.intro.tasks

import app.store.ViewUtils
import com.dormeno.metro.model.LinkMenu
import com.dormeno.metro.ui.intro.IntroVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import logging.AppLog

internal suspend fun linkMenuFetch(vm: IntroVm) {
    AppLog.debug("GetLinkMenu Start!")

    withContext(Dispatchers.IO) {
        val querySnapshot = ViewUtils.database()
            .a("linkMenus")
            .i(true)
            .d("updateTime")
            .c(100)
            .b()
            .await()

        if (querySnapshot.b().isNotEmpty()) {
            // Documents whose conversion yields null are dropped, so the list can be shorter than
            // the snapshot.
            val linkMenus: List<LinkMenu> = querySnapshot.b().mapNotNull { doc ->
                val menus = doc.b(LinkMenu::class.java)
                AppLog.debug("LinkMenu: $menus")
                menus
            }

            vm.sessionData.linkMenus = linkMenus
        } else {
            AppLog.debug("LinkMenu Empty!")
        }
    }

    // Set whether or not menus were found. initialiseFetch polls adLoaded along with the other two
    // flags.
    vm.adLoaded = true
    AppLog.debug("GetLinkMenu End!")
}

package com.dormeno.metro.model

import com.google.firebase.firestore.ServerTimestamp
import java.io.Serializable
import java.util.Date

/**
 * A link menu of the drawer (Firestore collection "linkMenus"): title, the link it opens (a web
 * or market address), the summary line shown under the title, and who wrote it. Written on the
 * admin link-menu screen; only active menus are shown. updateTime is set by the store when written.
 */
data class LinkMenu(
    var title: String? = null,
    var link: String? = null,
    var contents: String? = null,
    var uid: String? = null,
    var active: Boolean = false,
    @ServerTimestamp
    var updateTime: Date? = null
) : Serializable

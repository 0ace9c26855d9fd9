package com.dormeno.metro.model

import java.io.Serializable
import java.util.Date

/**
 * The link notice shown in the bar on the main screen (Firestore collection "linkNotices") until
 * its fireTime; tapping it opens link. Written on the admin notice screen.
 */
data class LinkNotice(
    var title: String? = null,
    var contents: String? = null,
    var link: String? = null,
    var active: Boolean = false,
    var fireTime: Date? = null
) : Serializable

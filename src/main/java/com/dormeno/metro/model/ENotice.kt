package com.dormeno.metro.model

import com.google.firebase.firestore.ServerTimestamp
import java.io.Serializable
import java.util.Date

/**
 * An emergency notice (Firestore collection "eNotices"), written on the admin board screen and
 * shown once on the main screen while active. updateTime is set by the store when written.
 */
data class ENotice(
    var title: String? = null,
    var contents: String? = null,
    var uid: String? = null,
    var active: Boolean = false,
    @ServerTimestamp
    var updateTime: Date? = null
) : Serializable

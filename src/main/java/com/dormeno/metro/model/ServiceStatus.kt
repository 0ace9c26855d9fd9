/*
 * Describes a service status record kept in Firestore: app version, database update date, ad type
 * and rotation, and an active flag. When updateTime is null on write, Firestore fills it with the
 * server time.
 */
package com.dormeno.metro.model

import com.google.firebase.firestore.ServerTimestamp
import java.io.Serializable
import java.util.Date

data class ServiceStatus(
    var appVersion: String? = null,
    var dbUpdateDate: String? = null,
    var adType: String? = null,
    var adRotate: Boolean = false,
    var active: Boolean = false,
    @ServerTimestamp
    var updateTime: Date? = null
) : Serializable {
    companion object {
        /**
         * Each FIELD_ value equals the name of the property it refers to, as stored in the
         * serviceStatus collection.
         */
        const val TABLE_SERVICE_STATUS = "serviceStatus"

        const val FIELD_UPDATE_TIME = "updateTime"
        const val FIELD_APP_VERSION = "appVersion"
        const val FIELD_DB_UPDATE_DATE = "dbUpdateDate"
        const val FIELD_AD_TYPE_DATE = "adType"
        const val FIELD_AD_ROTATE_DATE = "adRotate"
        const val FIELD_ACTIVE = "active"
    }
}

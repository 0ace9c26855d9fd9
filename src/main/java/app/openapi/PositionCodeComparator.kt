/*
 * Orders realtime train position records from lowest to highest rowNum, read as an integer, for
 * sorting position lists.
 */
package app.openapi

import com.dormeno.metro.data.net.dto.RealtimeSubwayPositionData

object PositionCodeComparator : java.util.Comparator<RealtimeSubwayPositionData> {
    override fun compare(o1: RealtimeSubwayPositionData, o2: RealtimeSubwayPositionData): Int {
        // A null or non-numeric rowNum counts as 0, so such records sort before any positive row
        // number.
        val rowNum1 = o1.rowNum?.toIntOrNull() ?: 0
        val rowNum2 = o2.rowNum?.toIntOrNull() ?: 0

        return when {
            rowNum1 > rowNum2 -> 1
            rowNum1 < rowNum2 -> -1
            else -> 0
        }
    }
}

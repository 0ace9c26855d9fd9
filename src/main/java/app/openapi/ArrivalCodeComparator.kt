/*
 * Orders realtime arrival records from lowest to highest arvlCd, read as an integer, so that
 * station arrival lists can be sorted.
 */
package app.openapi

import com.dormeno.metro.data.net.dto.RealtimeSeoulSubwayData

object ArrivalCodeComparator : java.util.Comparator<RealtimeSeoulSubwayData> {
    override fun compare(o1: RealtimeSeoulSubwayData, o2: RealtimeSeoulSubwayData): Int {
        // A null or non-numeric arvlCd counts as 0, so such records sort before any positive code.
        val rowNum1 = o1.arvlCd?.toIntOrNull() ?: 0
        val rowNum2 = o2.arvlCd?.toIntOrNull() ?: 0

        return when {
            rowNum1 > rowNum2 -> 1
            rowNum1 < rowNum2 -> -1
            else -> 0
        }
    }
}

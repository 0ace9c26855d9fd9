/*
 * Filters stations for a dropdown: performFiltering builds a fresh list of matches off the UI
 * thread, and publishResults copies it into the list given at construction, then notifies the
 * adapter. A null or empty query yields no stations rather than all of them.
 */
package app.ui.main

import android.widget.Filter
import app.ui.main.StationDropdownAdapter as SearchStationListAdapter
import com.dormeno.metro.data.db.entity.StationEntity

class StationFilter(
    private val adapter: SearchStationListAdapter,
    private val allStations: List<StationEntity>,
    private val filteredStations: ArrayList<StationEntity>
) : Filter() {
    private val lock = Any()

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val result = FilterResults()
        val filtered = if (constraint.isNullOrEmpty()) {
            synchronized(lock) { ArrayList() }
        } else {
            val pattern = constraint.toString()
            synchronized(lock) { ArrayList(filterStations(pattern)) }
        }
        result.values = filtered
        result.count = filtered.size
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        // Runs on the UI thread and refills the shared list in place, so whoever holds that list
        // sees the new matches.
        filteredStations.clear()
        filteredStations.addAll(results.values as ArrayList<StationEntity>)
        // An empty result invalidates the data set instead of reporting a change.
        if (results.count > 0) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyDataSetInvalidated()
        }
    }

    fun filterStations(query: String): ArrayList<StationEntity> {
        val nameMatcher = KoreanTextMatcher(query)
        val readingMatcher = KoreanTextMatcher(query)
        val matches = ArrayList<StationEntity>()
        for (i in allStations.indices) {
            val nameMatch = nameMatcher.match(allStations[i].name)
            val readingText = allStations[i].reading
            // A null or empty reading gives null here, which the check below counts as no match.
            val readingMatch = when {
                readingText.isNullOrEmpty() -> null
                else -> readingMatcher.match(allStations[i].reading)
            }
            // Case-insensitive prefix test on the raw query, so "gang" matches a description of
            // "Gangnam Line".
            val descriptionMatched = allStations[i].description?.startsWith(query, true)

            // Any one of the three tests keeps the station, once, in its original order.
            if (nameMatch.matched || descriptionMatched == true || readingMatch?.matched == true) {
                matches.add(allStations[i])
            }
        }
        return matches
    }
}

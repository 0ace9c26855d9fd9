package app.ui.main

import android.app.Activity
import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dormeno.metro.data.db.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main search's station filter: Korean initials and syllables, sub-names, English prefixes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StationFilterTest {
    @Test
    fun matchesInitialConsonantsSyllablesSubNamesAndEnglishPrefixes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "metro_database.db")
            .createFromAsset("db/metro_database.db").allowMainThreadQueries().build()
        val stations = db.metroDao().listStationsByRegion("Se")
        db.close()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val filter = StationFilter(StationDropdownAdapter(activity, stations), stations, ArrayList())
        fun codes(query: String) = filter.filterStations(query).map { it.code }.sorted()

        // Initial consonants, alone or mixed with syllables, anywhere in the name.
        assertEquals(listOf("237", "4113"), codes("ㄷㅅ"))
        assertEquals(listOf("237", "4113"), codes("당ㅅ"))
        assertEquals(listOf("238"), codes("합정"))
        assertEquals(listOf("4105", "4117"), codes("ㄴㄹ"))
        // The sub-name of 올림픽공원 (한국체대).
        assertEquals(listOf("4136"), codes("ㅊㄷ"))
        // The English name by prefix, ignoring case; not in the middle of it.
        assertEquals(listOf("238"), codes("hap"))
        assertEquals(emptyList<String>(), codes("jeong"))
    }
}

package app.util

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.dormeno.metro.ui.time.ItxTimetableLoader

/** LiveData helpers of the view models. */
object ListUtils {
    /** The ITX timetable of one station as LiveData: the loader runs once it is observed. */
    @JvmStatic
    fun liveData(loader: ItxTimetableLoader) = liveData { loader.load(this) }

    /** A widget configure screen's station fetch as LiveData: the fetch runs once observed. */
    @JvmStatic
    fun <T> runBlocking(fetch: suspend LiveDataScope<T>.() -> Unit) = liveData(block = fetch)
}

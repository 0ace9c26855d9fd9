/*
 * Shows a day's timetable as two kinds of rows: hour labels, and departure rows that pair one down
 * and one up departure side by side. onCreateViewHolder inflates each layout and builds its
 * binding by hand. It gives each departure holder the DAO, the preference store, the summary flag
 * and the click callback, which onBindViewHolder later reads back from the holder. Each bind
 * compares departure times with the current clock to mark upcoming trains. When the display
 * language is not Korean, each bind also swaps station names for their English names through DAO
 * lookups made while binding.
 */
package com.dormeno.metro.ui.time

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import calendar.DayTypeResolver
import com.dormeno.metro.R
import com.dormeno.metro.data.db.entity.StationTimeEntity
import common.LayoutListHourItemBinding
import app.db.dao.MetroDao
import databinding.LayoutListTimeItemBinding
import app.timetable.StationDiffCallback
import prefs.PreferenceStore
import spans.bold
import spans.colored
import spans.normal
import spans.relativeSize
import java.util.Calendar
import java.util.Locale

class TimetableAdapter(
    private val timetableDao: MetroDao,
    private val displaySettings: PreferenceStore,
    private val hideSummary: Boolean,
    timeItemDiffCallback: StationDiffCallback,
    private val itemClickListener: (v: View, item: StationTimeEntity) -> Unit) :
    ListAdapter<TimeItem, RecyclerView.ViewHolder>(timeItemDiffCallback) {
    /**
     * View type for departure rows. Hour labels use the literal 0, and onCreateViewHolder tests
     * for that value when it picks a layout.
     */
    private val timeViewType = 1

    /** Shows a newly loaded timetable. */
    fun updateItems(items: List<TimeItem>) = submitList(items)

    /**
     * Any item that is not an HourLabelItem gets the departure type, and onBindViewHolder then
     * treats it as an HourTimeItem.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is TimeItem.HourLabelItem) {
            0
        } else {
            timeViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the item, picks the branch. onCreateViewHolder pairs type 0 with
        // TimetableRowViewHolder, so the cast below agrees with getItemViewType.
        if (holder is TimetableRowViewHolder) {
            val timeItem = getItem(position) as TimeItem.HourLabelItem

            // For hour 7 this shows a bold "7", a space, then the localized hour word at 90% size.
            holder.binding.timeTxt.text = normal(
                bold(timeItem.hour.toString()),
                " ",
                relativeSize(0.9f, holder.itemView.context.getString(R.string.hour)))
        } else if (holder is TimetableItemViewHolder) {
            val timeItem = getItem(position) as TimeItem.HourTimeItem
            val itemView = holder.itemView

            val context = itemView.context

            // The clock is read on each bind, so the highlight only changes when a row is bound
            // again.
            val calendar = Calendar.getInstance()

            var hour = calendar.get(Calendar.HOUR_OF_DAY)

            val holidays = DayTypeResolver.holidays

            // Times after midnight are counted as hours 24 and later of the previous day.
            if (hour < 3) {
                // At 01:30 the hour becomes 25, so currentTime is 25*60+30 = 1530. This lines up
                // with the hours 24 and 25 that TimetableLoader queries.
                hour += 24
            }

            val minute = calendar.get(Calendar.MINUTE)

            // Minutes since the start of the service day: at 14:05 this is 845, and it is compared
            // with each departure's hour*60+minute.
            val currentTime = hour * 60 + minute

            var downTime = timeItem.binding.down
            var upTime = timeItem.binding.up

            // When isDownFirst() is false the two sides swap. The "down" views then show the up
            // departure, and each click listener reports whichever entity its side shows.
            if (!holder.pref.isDownFirst()) {
                downTime = timeItem.binding.up
                upTime = timeItem.binding.down
            }

            with(holder.binding) {
                if (downTime != null) {
                    downTimeTxt.text = String.format("%02d:%02d", downTime.hour, downTime.minute)

                    var summary = downTime.expressSummary

                    // Only outside the Korean display language, and only for express trains, are
                    // the two literal summary values replaced with the localized short express
                    // text. Any other summary passes through unchanged.
                    if (Locale.getDefault().displayLanguage != Locale.KOREA.displayLanguage) {
                        if (downTime.isExpress) {
                            if (summary == "급행" || summary == "특급") {
                                summary = context.getString(R.string.express_simple)
                            }
                        }
                    }

                    // When showHeader is true the summary view is hidden and its text is not set,
                    // so a recycled row keeps whatever text an earlier bind left there.
                    if (holder.showHeader) {
                        downTimeSummary.visibility = View.GONE
                    } else {
                        downTimeSummary.visibility = View.VISIBLE
                        downTimeSummary.text = summary
                    }

                    // A null name becomes empty. The English lookup replaces the name only when
                    // findStationByName returns a station, and a station with no English name
                    // turns the name into an empty string rather than keeping the original.
                    var srcName = downTime.srcName ?: ""

                    if (Locale.getDefault().displayLanguage != Locale.KOREA.displayLanguage) {
                        holder.metroDao.findStationByName(srcName, downTime.region)?.let {
                            srcName = it.engName ?: ""
                        }
                    }

                    var desName = downTime.desName ?: ""

                    if (Locale.getDefault().displayLanguage != Locale.KOREA.displayLanguage) {
                        holder.metroDao.findStationByName(desName, downTime.region)?.let {
                            desName = it.engName ?: ""
                        }
                    }

                    downDesTxt.text = normal(relativeSize(0.9f,
                        colored(ContextCompat.getColor(itemView.context, R.color.colorTextSecond), srcName)),
                        "\n",
                        itemView.context.getString(R.string.subway_to_format, desName))

                    // The test is >=, so a departure in the current minute still counts as
                    // upcoming and is drawn bold in the highlight color. For example, 14:05 (845)
                    // at currentTime 845 is highlighted.
                    val down = downTime.hour * 60 + downTime.minute

                    if (down >= currentTime) {
                        downTimeTxt.setTypeface(null, Typeface.BOLD)
                        downTimeTxt.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorLightBlue500))
                    } else {
                        downTimeTxt.setTypeface(null, Typeface.NORMAL)
                        downTimeTxt.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorTextSecond))
                    }
                } else {
                    // An empty side clears all three texts so a recycled row shows no old
                    // departure. Typeface, color and summary visibility stay as the last bind set
                    // them.
                    downTimeTxt.text = ""
                    downTimeSummary.text = ""
                    downDesTxt.text = ""
                }

                // Mirrors the down branch for the other column, with the same locale, summary and
                // highlight rules.
                if (upTime != null) {
                    upTimeTxt.text = String.format("%02d:%02d", upTime.hour, upTime.minute)

                    var summary = upTime.expressSummary

                    if (Locale.getDefault().displayLanguage != Locale.KOREA.displayLanguage) {
                        if (upTime.isExpress) {
                            if (summary == "급행" || summary == "특급") {
                                summary = context.getString(R.string.express_simple)
                            }
                        }
                    }

                    if (holder.showHeader) {
                        upTimeSummary.visibility = View.GONE
                    } else {
                        upTimeSummary.visibility = View.VISIBLE
                        upTimeSummary.text = summary
                    }

                    var srcName = upTime.srcName ?: ""

                    if (Locale.getDefault().displayLanguage != Locale.KOREA.displayLanguage) {
                        holder.metroDao.findStationByName(srcName, upTime.region)?.let {
                            srcName = it.engName ?: ""
                        }
                    }

                    var desName = upTime.desName ?: ""

                    if (Locale.getDefault().displayLanguage != Locale.KOREA.displayLanguage) {
                        holder.metroDao.findStationByName(desName, upTime.region)?.let {
                            desName = it.engName ?: ""
                        }
                    }

                    upDesTxt.text = normal(relativeSize(0.9f,
                        colored(ContextCompat.getColor(itemView.context, R.color.colorTextSecond), srcName)),
                        "\n",
                        itemView.context.getString(R.string.subway_to_format, desName))

                    val up = upTime.hour * 60 + upTime.minute

                    if (up >= currentTime) {
                        upTimeTxt.setTypeface(null, Typeface.BOLD)
                        upTimeTxt.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorLightBlue500))
                    } else {
                        upTimeTxt.setTypeface(null, Typeface.NORMAL)
                        upTimeTxt.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorTextSecond))
                    }
                } else {
                    upTimeTxt.text = ""
                    upTimeSummary.text = ""
                    upDesTxt.text = ""
                }

                // The listeners are set again on every bind and capture this bind's entities. A
                // tap on a side with no departure does nothing.
                downTimeLayout.setOnClickListener { view ->
                    downTime?.let { holder.itemClickListener(view, it) }
                }
                upTimeLayout.setOnClickListener { view ->
                    upTime?.let { holder.itemClickListener(view, it) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Looks up a child view the layout must contain and fails with its resource name otherwise.
        fun <T : View> findRequiredView(root: View, id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Type 0 gets the hour label layout, and every other type gets the departure row layout.
        if (viewType == 0) {
            val view = layoutInflater.inflate(R.layout.layout_list_hour_item, parent, false)
            val timeTxt = findRequiredView<TextView>(view, R.id.time_txt)
            // The cast requires the root of the inflated layout to be a ConstraintLayout.
            val binding = LayoutListHourItemBinding(view as ConstraintLayout, timeTxt)

            return TimetableRowViewHolder(binding)
        }

        val view = layoutInflater.inflate(R.layout.layout_list_time_item, parent, false)
        // Every child view is required, so a layout without one of these ids fails here, naming
        // its resource, rather than later at bind time.
        val divider = findRequiredView<View>(view, R.id.divider)
        val downDesTxt = findRequiredView<TextView>(view, R.id.down_des_txt)
        val downTimeLayout = findRequiredView<LinearLayout>(view, R.id.down_time_layout)
        val downTimeSummary = findRequiredView<TextView>(view, R.id.down_time_summary)
        val downTimeTxt = findRequiredView<TextView>(view, R.id.down_time_txt)
        val upDesTxt = findRequiredView<TextView>(view, R.id.up_des_txt)
        val upTimeLayout = findRequiredView<LinearLayout>(view, R.id.up_time_layout)
        val upTimeSummary = findRequiredView<TextView>(view, R.id.up_time_summary)
        val upTimeTxt = findRequiredView<TextView>(view, R.id.up_time_txt)
        val binding = LayoutListTimeItemBinding(view as ConstraintLayout, divider, downDesTxt, downTimeLayout,
            downTimeSummary, downTimeTxt, upDesTxt, upTimeLayout, upTimeSummary, upTimeTxt)

        // Each holder gets its own reference to the adapter's DAO, settings, summary flag and
        // callback. Binding reads them from the holder, not from the adapter's fields.
        return TimetableItemViewHolder(timetableDao, displaySettings, hideSummary, binding, itemClickListener)
    }
}

/*
 * Shows a cancelable dialog that lists StationTimeEntity rows for one station from a start minute,
 * reports the tapped row to whichever host implements OnStationTimeSelectedListener, and then
 * closes. The public fields are set by the caller before showing, written in onSaveInstanceState
 * and read back at the top of onCreateDialog, so both methods must use the same keys.
 * onCreateDialog reloads the station row to build a colored title, then picks one of three
 * MetroDao queries from the station name and the earlier train's desName. It submits the rows to
 * the adapter and schedules a scroll to the row matching stationTime.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.ui.action.ClickHandler as ActionClickHandler
import app.db.dao.MetroDao
import app.metro.util.MetroLineUtils
import app.station.StationGroups as StationCodes
import app.scroll.DeferredScroll
import app.ui.listeners.ClickHandler
import app.util.SpannedTextKt.colored
import app.util.SpannedTextKt.normal
import com.dormeno.metro.R
import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.data.db.entity.StationTimeEntity
import com.dormeno.metro.databinding.DialogTimetableToRouteBinding
import java.util.Locale

class TimetableToRouteDialogFragment : HiltListFragment2() {
    companion object {
        const val INITIAL_CODE = 0
    }

    /**
     * Passed unchanged to the selection listener. When above zero it moves the query's start
     * minute to 27 * 60, unless baseTime is set.
     */
    var position: Int = 0
    /**
     * When non-null, its hour and minute set the query's start minute whatever position is, e.g.
     * 8:30 gives 8 * 60 + 30 = 510.
     */
    var baseTime: StationTimeEntity? = null
    /**
     * The earlier selected time: its desName chooses the station-group query, its hour and minute
     * choose the row to scroll to, and it is handed to both the adapter and the listener.
     */
    var stationTime: StationTimeEntity? = null
    var station: StationEntity? = null
    /**
     * Passed as the direction argument to every query; a null value, such as one restored from the
     * bundle, falls back to D at query time.
     */
    var upDown: String? = "D"
    /**
     * Values 1, 2 and 3 choose the weekday, Saturday and Sunday labels; any other value leaves the
     * label empty but is still passed to the queries.
     */
    var dayType = 1

    /**
     * Read in onCreateDialog, so it must be assigned before the dialog is created or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var metroDao: MetroDao

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        check(activity != null) { "Activity cannot be null" }

        // A non-null bundle means the dialog is being recreated, so every field is overwritten
        // from the keys that onSaveInstanceState writes, replacing what the caller set.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position")
            baseTime = savedInstanceState.getParcelable("baseTime")
            stationTime = savedInstanceState.getParcelable("stationTime")
            station = savedInstanceState.getParcelable("station")
            upDown = savedInstanceState.getString("upDown")
            dayType = savedInstanceState.getInt("dayType")
        }

        isCancelable = true
        val builder = AlertDialog.Builder(requireActivity(), R.style.MyDialog)
        val dialogLayout = requireActivity().layoutInflater.inflate(
            R.layout.dialog_timetable_to_route,
            null,
            false
        )
        val binding = DialogTimetableToRouteBinding.bind(dialogLayout)

        // Stays the select_start_time string when no station row is found; otherwise it is
        // replaced by the colored title below.
        var weekText: CharSequence = getString(R.string.select_start_time)

        // day type label for the title
        val weekString = when (dayType) {
            1 -> {
                getString(R.string.weekday)
            }
            2 -> {
                getString(R.string.saturday)
            }
            3 -> {
                getString(R.string.sunday)
            }
            else -> {
                ""
            }
        }
        
        val metroDao = metroDao
        val stationCode: String = station?.code?: ""
        // The station is fetched again by code, and this row, not the passed station object,
        // supplies the title, the queries' station code and the all-timetable handler's argument.
        val stationEntity: StationEntity? = metroDao.getStation(stationCode)
        
        
        if (stationEntity != null) {
            val locale = Locale.getDefault()
            // Both sides give the language name in the default locale's own language, so they
            // match for Korean under any country. That case uses koreanName; other locales use
            // englishName, or an empty string when it is null.
            weekText = if (locale.displayLanguage == Locale.KOREA.displayLanguage) {
                // Joins the line name tinted with its line color, the station name, the day label
                // and the timetable string with single spaces, e.g. for dayType 2 the third part
                // is the Saturday label.
                normal(
                    colored(
                        ContextCompat.getColor(
                            requireContext(),
                            MetroLineUtils.getLineColor(stationEntity.lineCode)
                        ),
                        MetroLineUtils.getMediumLineName(
                            requireContext(),
                            stationEntity.lineCode
                        )
                    ), " ",
                    stationEntity.koreanName, " ",
                    weekString, " ",
                    getString(R.string.timetable)
                )
            } else {
                normal(
                    colored(
                        ContextCompat.getColor(
                            requireContext(),
                            MetroLineUtils.getLineColor(stationEntity.lineCode)
                        ),
                        MetroLineUtils.getMediumLineName(
                            requireContext(),
                            stationEntity.lineCode
                        )
                    ), " ",
                    stationEntity.englishName?: "", " ",
                    weekString, " ",
                    getString(R.string.timetable)
                )
            }
        }

        binding.run {
            title.text = weekText
            btnOk.text = getString(R.string.cancel)
            // Both buttons get handlers that hold this fragment, and the OK button shows the
            // cancel string; the all-timetable handler also receives the reloaded station row,
            // which may be null.
            btnOk.setOnClickListener(ActionClickHandler(this@TimetableToRouteDialogFragment, 13))
            allTimetableBtn.setOnClickListener(ClickHandler(
                5,
                this@TimetableToRouteDialogFragment,
                stationEntity
            ))

            // The callback gets the tapped view and row. It tries the activity first and then the
            // parent fragment, passing position and the earlier stationTime with the new row, and
            // it dismisses the dialog even when neither host implements the listener.
            listView.adapter =
                TimetableToRouteAdapter(metroDao, stationTime, TimetableDiffCallback()) { view, stationTime2 ->
                    when {
                        requireActivity() is OnStationTimeSelectedListener -> {
                            (requireActivity() as OnStationTimeSelectedListener).onStationTimeSelected(
                                view,
                                position,
                                stationTime,
                                stationTime2
                            )
                        }
                        requireParentFragment() is OnStationTimeSelectedListener -> {
                            (requireParentFragment() as OnStationTimeSelectedListener).onStationTimeSelected(
                                view,
                                position,
                                stationTime,
                                stationTime2
                            )
                        }
                        else -> {
                        }
                    }
                    dismiss()
                }


            // 27:00 in minutes, overridden by the base time when one is set
            var minute = if (position > 0) {
                // Example: position 2 with no baseTime queries from 1620, while position 0 queries
                // from 0.
                27 * 60
            } else {
                0
            }
            val baseTime2 = baseTime
            if (baseTime2 != null) {
                minute = (baseTime2.hour * 60) + baseTime2.minute
            }

            val stationName: String? = stationEntity?.koreanName
            val stationCode2: String? = stationTime?.desName
            // The fallback matches the field's default.
            val direction: String = upDown?: "D"
            val viewCode = stationEntity?.code?: ""
            val dayTypeX = dayType

            // at these stations, restrict to the code group containing the selected train's code
            val timetableEntities = when (stationName) {
                "\uc131\uc218" -> {
                    // A desName inside the group narrows the query with findTimesIn; otherwise the
                    // same group goes to findTimes, so at this station both branches query with
                    // this one group.
                    when (stationCode2) {
                        in StationCodes.seongsu -> {
                            val codes = StationCodes.seongsu
                            val timetableListCache = metroDao.findTimesIn(
                                minute, dayTypeX, viewCode, direction, codes
                            )
                            timetableListCache
                        }
                        else -> {
                            val codes = StationCodes.seongsu
                            val timetableListCache = metroDao.findTimes(
                                minute, dayTypeX, viewCode, direction, codes
                            )
                            timetableListCache
                        }
                    }
                }
                "\uc2e0\ub3c4\ub9bc" -> {
                    // Same two-way split as the previous case, using the sindorim group for both
                    // queries.
                    when (stationCode2) {
                        in StationCodes.sindorim -> {
                            val codes = StationCodes.sindorim
                            val timetableListCache = metroDao.findTimesIn(
                                minute, dayTypeX, viewCode, direction, codes
                            )
                            timetableListCache
                        }
                        else -> {
                            val codes = StationCodes.sindorim
                            val timetableListCache = metroDao.findTimes(
                                minute, dayTypeX, viewCode, direction, codes
                            )
                            timetableListCache
                        }
                    }
                }
                "\uad6c\ub85c" -> {
                    // Three tiers: first the guro group alone, then the union of five groups
                    // joined with +, where in tests membership in the combined list and that same
                    // union is queried. A desName in none of them falls to findAllTimes, which
                    // takes no group argument.
                    when (stationCode2) {
                        in StationCodes.guro -> {
                            val codes = StationCodes.guro
                            val timetableListCache = metroDao.findTimesIn(
                                minute, dayTypeX, viewCode, direction, codes
                            )
                            timetableListCache
                        }
                        else -> {
                            when (stationCode2) {
                                in StationCodes.guroCore +
                                StationCodes.geumcheon +
                                StationCodes.guroWest +
                                StationCodes.byeongjeomA +
                                StationCodes.byeongjeomB -> {
                                    val codes = StationCodes.guroCore +
                                            StationCodes.geumcheon +
                                            StationCodes.guroWest +
                                            StationCodes.byeongjeomA +
                                            StationCodes.byeongjeomB
                                    val timetableListCache = metroDao.findTimesIn(
                                        minute, dayTypeX, viewCode, direction, codes
                                    )
                                    timetableListCache
                                }
                                else -> {
                                    val timetableListCache = metroDao.findAllTimes(
                                        minute, dayTypeX, viewCode, direction
                                    )
                                    timetableListCache
                                }
                            }
                        }
                    }
                }
                "\uae08\ucc9c\uad6c\uccad" -> {
                    // Same tiered shape as the guro case, but the second tier joins only three
                    // groups, and the groups are checked in the order written.
                    when (stationCode2) {
                        in StationCodes.geumcheon -> {
                            val codes = StationCodes.geumcheon
                            val timetableListCache = metroDao.findTimesIn(
                                minute, dayTypeX, viewCode, direction, codes
                            )
                            timetableListCache
                        }
                        else -> {
                            when (stationCode2) {
                                in StationCodes.guroWest +
                                StationCodes.byeongjeomA +
                                StationCodes.byeongjeomB -> {
                                    val codes = StationCodes.guroWest +
                                            StationCodes.byeongjeomA +
                                            StationCodes.byeongjeomB
                                    val timetableListCache = metroDao.findTimesIn(
                                        minute, dayTypeX, viewCode, direction, codes
                                    )
                                    timetableListCache
                                }
                                else -> {
                                    val timetableListCache = metroDao.findAllTimes(
                                        minute, dayTypeX, viewCode, direction
                                    )
                                    timetableListCache
                                }
                            }
                        }
                    }
                }
                "\ubcd1\uc810" -> {
                    // The first match wins: byeongjeomA is tested before byeongjeomB, so a desName
                    // in both is queried with byeongjeomA alone.
                    when (stationCode2) {
                        in StationCodes.byeongjeomA -> {
                            val codes = StationCodes.byeongjeomA
                            val timetableListCache = metroDao.findTimesIn(
                                minute, dayTypeX, viewCode, direction, codes
                            )
                            timetableListCache
                        }
                        else -> {
                            when (stationCode2) {
                                in StationCodes.byeongjeomB -> {
                                    val codes = StationCodes.byeongjeomB
                                    val timetableListCache = metroDao.findTimesIn(
                                        minute, dayTypeX, viewCode, direction, codes
                                    )
                                    timetableListCache
                                }
                                else -> {
                                    val timetableListCache = metroDao.findAllTimes(
                                        minute, dayTypeX, viewCode, direction
                                    )
                                    timetableListCache
                                }
                            }
                        }
                    }
                }
                "\uac15\ub3d9" -> {
                    // Same order rule: gangdongA is tested before gangdongB, and anything in
                    // neither gets the query with no group.
                    when (stationCode2) {
                        in StationCodes.gangdongA -> {
                            val codes = StationCodes.gangdongA
                            val timetableListCache = metroDao.findTimesIn(
                                minute, dayTypeX, viewCode, direction, codes
                            )
                            timetableListCache
                        }
                        else -> {
                            when (stationCode2) {
                                in StationCodes.gangdongB -> {
                                    val codes = StationCodes.gangdongB
                                    val timetableListCache = metroDao.findTimesIn(
                                        minute, dayTypeX, viewCode, direction, codes
                                    )
                                    timetableListCache
                                }
                                else -> {
                                    val timetableListCache = metroDao.findAllTimes(
                                        minute, dayTypeX, viewCode, direction
                                    )
                                    timetableListCache
                                }
                            }
                        }
                    }
                }
                "\uac00\uc88c" -> {
                    // Same order rule: gajwaA is tested before gajwaB, and anything in neither
                    // gets the query with no group.
                    when (stationCode2) {
                        in StationCodes.gajwaA -> {
                            val codes = StationCodes.gajwaA
                            val timetableListCache = metroDao.findTimesIn(
                                minute, dayTypeX, viewCode, direction, codes
                            )
                            timetableListCache
                        }
                        else -> {
                            when (stationCode2) {
                                in StationCodes.gajwaB -> {
                                    val codes = StationCodes.gajwaB
                                    val timetableListCache = metroDao.findTimesIn(
                                        minute, dayTypeX, viewCode, direction, codes
                                    )
                                    timetableListCache
                                }
                                else -> {
                                    val timetableListCache = metroDao.findAllTimes(
                                        minute, dayTypeX, viewCode, direction
                                    )
                                    timetableListCache
                                }
                            }
                        }
                    }
                }
                else -> {
                    // Every station name not listed above gets this query, which passes no group
                    // of codes.
                    val timetableListCache = metroDao.findAllTimes(minute, dayTypeX, viewCode, direction)
                    timetableListCache
                }
            }

            (listView.adapter as TimetableToRouteAdapter).submitList(timetableEntities)

            // Finds the first row whose hour and minute both equal stationTime's, and break stops
            // at that row. Nothing is scrolled when stationTime is null or no row matches. E.g.
            // rows 6:58, 7:05 and 7:12 with stationTime 7:05 schedule a scroll to index 1.
            for (i in timetableEntities.indices) {
                if (stationTime != null) {
                    if (timetableEntities[i].hour == stationTime!!.hour) {
                        if (timetableEntities[i].minute == stationTime!!.minute) {
                            // Posted to the list view with a 250 ms delay rather than run inline,
                            // so it runs only after onCreateDialog has returned and the view has
                            // been handed to the builder.
                            listView.postDelayed(DeferredScroll(position = i, kind = 2, target = binding), 250)
                            break
                        }
                    }
                }
            }

        }
        builder.setView(binding.root)
        return builder.create()
    }

    /**
     * Writes the same six keys that onCreateDialog reads back, so a field added to one method has
     * to be added to the other; metroDao is not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("position", position)
        outState.putParcelable("baseTime", baseTime)
        outState.putParcelable("stationTime", stationTime)
        outState.putParcelable("station", station)
        outState.putString("upDown", upDown)
        outState.putInt("dayType", dayType)
    }

}

/**
 * The base class this dialog extends, under the name the class header uses.
 */
internal typealias HiltListFragment2 = HiltListFragmentBase2

/**
 * The adapter type that onCreateDialog creates and later casts listView.adapter back to before
 * submitting rows.
 */
internal typealias TimetableToRouteAdapter = TimetableAdapter

// The branch destination groups under the names this dialog uses for them.
private val StationCodes.seongsu get() = seongsuBranch
private val StationCodes.sindorim get() = sindorimBranch
/**
 * These getters are private to this file, and each call returns the matching StationGroups member,
 * so the branch tests and queries above always use the same list.
 */
private val StationCodes.guro get() = guroToGuil
private val StationCodes.guroCore get() = guroToGasan
private val StationCodes.geumcheon get() = geumcheonToGwangmyeong
private val StationCodes.guroWest get() = geumcheonToSeoksu
private val StationCodes.byeongjeomA get() = byeongjeomToSeodongtan
private val StationCodes.byeongjeomB get() = byeongjeomToSema
private val StationCodes.gangdongA get() = gangdongToGildong
private val StationCodes.gangdongB get() = gangdongToDunchondong
private val StationCodes.gajwaA get() = gajwaToHongikUniv
private val StationCodes.gajwaB get() = gajwaToSinchon

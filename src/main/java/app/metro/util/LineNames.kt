package app.metro.util

import android.content.Context
import app.db.dao.MetroDao

// The names MainActivity calls MetroLineUtils' lookups by.
fun getLocalizedStationNames(metroDao: MetroDao, joinedNames: String, region: String) =
    MetroLineUtils.getLocalizedStationNames(metroDao, joinedNames, region)

fun joinStationNames(metroDao: MetroDao, joinedNames: String, region: String) =
    MetroLineUtils.joinStationNames(metroDao, joinedNames, region)

fun lineColor(line: String) = MetroLineUtils.getLineColor(line)

fun lineName(context: Context, line: String) = MetroLineUtils.getLineName(context, line)

/** The tb_station_map type of a region ("Se" gives NSE or CSE, "Bs" CBU...). */
fun mapName(region: String) = MetroLineUtils.getRegionCode(region)

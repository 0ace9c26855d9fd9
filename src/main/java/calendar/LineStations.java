package calendar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Lines and stations of the realtime screens. stationListA to stationListZ and stationListExtra
 * hold each line's station names in list order, one array per line or branch segment (D, E, F:
 * line 2 loop and its two branches; I, J, K: line 5 main line and branches; O: line 9; the others
 * as RealtimeListActivity.getStationsByLine names them). They hold the lines of the station
 * database; lineCodes() names those lines and lineToCodes() gives the realtime API station ids
 * (statnId) of each.
 */
public final class LineStations {
    public static final String[] stationListA = {};
    public static final String[] stationListB = {};
    public static final String[] stationListC = {};
    public static final String[] stationListD = {"영등포구청", "당산", "합정", "홍대입구", "신촌"};
    public static final String[] stationListE = {};
    public static final String[] stationListF = {};
    public static final String[] stationListG = {};
    public static final String[] stationListH = {};
    public static final String[] stationListI = {"김포공항", "화곡", "까치산", "영등포구청", "여의도"};
    public static final String[] stationListJ = {};
    public static final String[] stationListK = {};
    public static final String[] stationListL = {};
    public static final String[] stationListM = {};
    public static final String[] stationListN = {};
    public static final String[] stationListO = {"김포공항", "신방화", "마곡나루", "당산", "노량진", "올림픽공원", "중앙보훈병원"};
    public static final String[] stationListP = {};
    public static final String[] stationListQ = {};
    public static final String[] stationListR = {};
    public static final String[] stationListS = {};
    public static final String[] stationListT = {};
    public static final String[] stationListU = {};
    public static final String[] stationListV = {};
    public static final String[] stationListW = {};
    public static final String[] stationListX = {};
    public static final String[] stationListY = {};
    public static final String[] stationListZ = {};
    public static final String[] stationListExtra = {};

    // Stations on the line-2 loop (not on its branches), where the realtime API names the
    // directions 내선/외선.
    public static final List<String> line2Stations = Collections.unmodifiableList(Arrays.asList(stationListD));

    private static final List<String> LINE_2_IDS = Arrays.asList(
            "1002000236", "1002000237", "1002000238", "1002000239", "1002000240");
    private static final List<String> LINE_5_IDS = Arrays.asList(
            "1005000512", "1005000517", "1005000518", "1005000523", "1005000526");
    private static final List<String> LINE_9_IDS = Arrays.asList(
            "1009000902", "1009000904", "1009000905", "1009000913", "1009000917", "1009000936", "1009000938");

    // Line codes with realtime train positions, in chip order.
    public static ArrayList<String> lineCodes() {
        return new ArrayList<>(Arrays.asList("2", "5", "9"));
    }

    // Realtime API station ids (statnId) of a line; empty for a line without them.
    public static Collection<String> lineToCodes(String line) {
        if ("2".equals(line)) {
            return LINE_2_IDS;
        } else if ("5".equals(line)) {
            return LINE_5_IDS;
        } else if ("9".equals(line)) {
            return LINE_9_IDS;
        }
        return Collections.emptyList();
    }
}

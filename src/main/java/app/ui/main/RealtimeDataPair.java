/*
 * Pairs the up and down direction lists of realtime arrival data, exposing each list under two
 * field names that refer to the same object.
 */
package app.ui.main;

import com.dormeno.metro.data.net.dto.RealtimeSeoulSubwayData;

import java.util.ArrayList;
import java.util.List;

public final class RealtimeDataPair {
    public final ArrayList<RealtimeSeoulSubwayData> upDirectionData;
    public final ArrayList<RealtimeSeoulSubwayData> downDirectionData;
    // The names RealtimeArrivalObserver reads the two lists by.
    public final ArrayList<RealtimeSeoulSubwayData> upRealtimeList;
    public final ArrayList<RealtimeSeoulSubwayData> downRealtimeList;

    public RealtimeDataPair(ArrayList<RealtimeSeoulSubwayData> upDirectionData, ArrayList<RealtimeSeoulSubwayData> downDirectionData) {
        this.upDirectionData = upDirectionData;
        this.downDirectionData = downDirectionData;
        this.upRealtimeList = upDirectionData;
        this.downRealtimeList = downDirectionData;
    }

    // ArrivalCollector hands in the lists it built as plain lists.
    public RealtimeDataPair(List<RealtimeSeoulSubwayData> upDirectionData, List<RealtimeSeoulSubwayData> downDirectionData) {
        // This List overload copies both lists into new ArrayLists, while ArrayList arguments
        // resolve to the other constructor and are kept as passed. A null list here throws
        // NullPointerException.
        this(new ArrayList<>(upDirectionData), new ArrayList<>(downDirectionData));
    }
}

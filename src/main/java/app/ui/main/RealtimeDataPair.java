package app.ui.main;

import com.dormeno.metro.data.net.dto.RealtimeSeoulSubwayData;

import java.util.ArrayList;

/**
 * Holds realtime arrivals split by direction. Both lists are stored as given, so later changes by
 * the caller show through here.
 */
public final class RealtimeDataPair {
    public final ArrayList<RealtimeSeoulSubwayData> upDirectionData;
    public final ArrayList<RealtimeSeoulSubwayData> downDirectionData;

    public RealtimeDataPair(ArrayList<RealtimeSeoulSubwayData> upDirectionData, ArrayList<RealtimeSeoulSubwayData> downDirectionData) {
        this.upDirectionData = upDirectionData;
        this.downDirectionData = downDirectionData;
    }
}

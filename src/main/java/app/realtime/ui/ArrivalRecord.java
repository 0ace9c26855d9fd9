/*
 * Holds a list position together with its realtime data pair in two final fields.
 */
package app.realtime.ui;

import app.ui.main.RealtimeDataPair;

public final class ArrivalRecord {
    public final int position;
    public final RealtimeDataPair arrivalData;

    public ArrivalRecord(int i, RealtimeDataPair realtimeDataPair) {
        this.position = i;
        this.arrivalData = realtimeDataPair;
    }
}

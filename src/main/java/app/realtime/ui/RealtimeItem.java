package app.realtime.ui;

/**
 * Immutable row data. The title also serves as the label in the direction query.
 */
public final class RealtimeItem {
    public final String title;
    public final String subtitle;
    // The same values under the names other classes read them by: the station name, and the
    // branch terminal ("" on the main line).
    public final String name;
    public final String branch;

    public RealtimeItem(String str, String str2) {
        this.title = str;
        this.subtitle = str2;
        this.name = str;
        this.branch = str2;
    }
}

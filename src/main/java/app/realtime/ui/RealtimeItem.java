package app.realtime.ui;

/**
 * Immutable row data. The title also serves as the label in the direction query.
 */
public final class RealtimeItem {
    public final String title;
    public final String subtitle;

    public RealtimeItem(String str, String str2) {
        this.title = str;
        this.subtitle = str2;
    }
}

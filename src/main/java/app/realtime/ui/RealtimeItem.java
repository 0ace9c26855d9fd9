package app.realtime.ui;

import java.util.Objects;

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

    /** Rows of the same station and branch are equal, so a rebuilt list keeps its rows. */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RealtimeItem)) {
            return false;
        }
        RealtimeItem item = (RealtimeItem) obj;
        return Objects.equals(this.title, item.title) && Objects.equals(this.subtitle, item.subtitle);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.title, this.subtitle);
    }
}

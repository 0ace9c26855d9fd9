/*
 * Tells the ListAdapter's diff which rows match: two items count as the same row when equals
 * holds, and as unchanged in content when their hash codes are equal.
 */
package app.realtime.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public final class RealtimeDiffCallback extends DiffUtil.ItemCallback<RealtimeItem> {

    @Override
    public final boolean areContentsTheSame(@NonNull RealtimeItem oldItem, @NonNull RealtimeItem newItem) {
        return oldItem.hashCode() == newItem.hashCode();
    }

    @Override
    public final boolean areItemsTheSame(@NonNull RealtimeItem oldItem, @NonNull RealtimeItem newItem) {
        return oldItem.equals(newItem);
    }
}

/*
 * Tells ListAdapter how to match recent-route rows when diffing submitted lists.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.dormeno.metro.data.db.entity.BookmarkEntity;

public final class RecentDiffCallback extends DiffUtil.ItemCallback<BookmarkEntity> {
    /**
     * Equal hashCode means the same row; because contents always compare equal, a matched row is
     * never rebound.
     */
    @Override
    public boolean areItemsTheSame(@NonNull BookmarkEntity oldItem, @NonNull BookmarkEntity newItem) {
        return oldItem.hashCode() == newItem.hashCode();
    }

    // Contents are always treated as unchanged
    @Override
    public boolean areContentsTheSame(@NonNull final BookmarkEntity oldItem, @NonNull final BookmarkEntity newItem) {
        return true;
    }
}

/*
 * Callback for choosing a bookmark, passing the clicked view, the item and a tag.
 */
package app.ui;

import android.view.View;

import com.dormeno.metro.data.db.entity.BookmarkEntity;

public interface BookmarkSelectListener {
    void onBookmarkSelected(final View view, final BookmarkEntity item, final String tag);
}

package handlers;

import android.view.View;

import app.ui.BookmarkViewHolder;
import app.ui.RecentViewHolder;
import com.dormeno.metro.data.db.entity.BookmarkEntity;

/**
 * Row clicks of the bookmark and recent lists, by kind: 2 is a bookmark row's remove button,
 * 3 a recent row. Either passes the clicked view and the row's entry to the list's callback.
 */
public final class BookmarkItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object item;

    public BookmarkItemClickListener(int kind, Object holder, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                ((BookmarkViewHolder) holder).listener.invoke(view, (BookmarkEntity) item);
                break;
            default:
                ((RecentViewHolder) holder).listener.invoke(view, (BookmarkEntity) item);
                break;
        }
    }
}

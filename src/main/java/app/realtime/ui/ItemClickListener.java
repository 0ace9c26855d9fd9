/*
 * Click listener bound to one row; it keeps the row's position and item and, on click, passes the
 * clicked view, that position boxed as an Integer, and the item to the view holder's listener
 * callback.
 */
package app.realtime.ui;

import android.view.View;

import com.dormeno.metro.ui.realtime.RealtimeViewHolder;

public final class ItemClickListener implements View.OnClickListener {
    public final RealtimeViewHolder activity;
    public final int position;
    public final RealtimeItem item;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RealtimeViewHolder realtimeViewHolder = this.activity;
        RealtimeItem realtimeItem = this.item;
        Integer index = this.position;
        realtimeViewHolder.listener.invoke(view, index, realtimeItem);
    }

    public ItemClickListener(RealtimeViewHolder realtimeViewHolder, int position, RealtimeItem realtimeItem) {
        this.activity = realtimeViewHolder;
        this.position = position;
        this.item = realtimeItem;
    }
}

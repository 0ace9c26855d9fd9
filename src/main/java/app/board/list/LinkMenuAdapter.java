/*
 * Shows link-menu documents from a Firestore query as list rows, each with a title, content, link,
 * last-update date and an activity toggle button. onCreateViewHolder inflates the row layout and
 * checks that each required child exists before wrapping them in a binding. onBindViewHolder reads
 * the document at a position from the inherited snapshots list, converts it to a LinkMenu and
 * fills the row. Every view is written on each bind, with blanks or the inactive look when data is
 * absent, so reused rows keep nothing from earlier documents. The toggle gets a ClickHandler built
 * from the listener and that row's snapshot.
 */
package app.board.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormeno.metro.R;
import com.dormeno.metro.model.LinkMenu;

import app.store.ViewUtils;
import app.ui.listeners.ClickHandler;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Optional;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;

import com.dormeno.metro.databinding.LayoutListLinkMenuItemBinding;

public class LinkMenuAdapter extends ListenableAdapter {
    public interface OnLinkMenuClickListener {
        void onItemClick(View v, DocumentSnapshot item);
    }

    /**
     * Handed to each row's ClickHandler; supplied once at construction and never replaced.
     */
    public final OnLinkMenuClickListener listener;
    /**
     * Shared by all rows; the pattern gives a four-digit year, a two-digit month and a two-digit
     * day joined by dots, using Korean locale rules.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);

    public LinkMenuAdapter(Query options, OnLinkMenuClickListener listener) {
        super(options);
        this.listener = listener;
    }

    /**
     * Keeps the binding so each bind reaches the row's views without searching the layout again.
     */
    public static final class LinkMenuViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final LayoutListLinkMenuItemBinding binding;

        public LinkMenuViewHolder(LayoutListLinkMenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; passing
        // the parent still lets the layout's own layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_link_menu_item, parent, false);
        // Tracks the id of the next required child, reported if it is missing.
        int missingId = R.id.activity_btn;
        ImageButton activityBtn = (ImageButton) ViewUtils.findChildViewById(view, R.id.activity_btn);
        if (activityBtn != null) {
            missingId = R.id.content;
            TextView content = (TextView) ViewUtils.findChildViewById(view, R.id.content);
            if (content != null) {
                missingId = R.id.contents_layout;
                // contents_layout is only checked for presence here; it is not kept in the
                // binding.
                if ((LinearLayout) ViewUtils.findChildViewById(view, R.id.contents_layout) != null) {
                    missingId = R.id.create_time;
                    TextView createTime = (TextView) ViewUtils.findChildViewById(view, R.id.create_time);
                    if (createTime != null) {
                        missingId = R.id.link;
                        TextView link = (TextView) ViewUtils.findChildViewById(view, R.id.link);
                        if (link != null) {
                            missingId = R.id.title;
                            TextView title = (TextView) ViewUtils.findChildViewById(view, R.id.title);
                            if (title != null) {
                                // The root cast means the layout's top element must be a
                                // LinearLayout, or a ClassCastException is thrown.
                                LayoutListLinkMenuItemBinding binding = new LayoutListLinkMenuItemBinding((LinearLayout) view, activityBtn, content, createTime, link, title);
                                return new LinkMenuViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails, so missingId holds the first absent child: if title is
        // missing after the other five are found, the message names the title id in the
        // package:type/entry form that getResourceName returns.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only LinkMenuViewHolder, whatever the
        // viewType.
        final LinkMenuViewHolder viewHolder = (LinkMenuViewHolder) holder;
        final DocumentSnapshot timeItem = snapshots.get(position);

        // toObject can yield null, so every field below falls back to an empty or default value.
        final LinkMenu linkMenu = timeItem.toObject(LinkMenu.class);
        final LayoutListLinkMenuItemBinding binding = viewHolder.binding;

        final String title = linkMenu != null ? linkMenu.getTitle() : null;
        ((TextView) binding.title).setText(title != null ? title : "");
        final String contents = linkMenu != null ? linkMenu.getContents() : null;
        binding.content.setText(contents != null ? contents : "");
        binding.link.setText(linkMenu != null ? linkMenu.getLink() : null);
        final TextView createTime = binding.createTime;
        // The map step writes the formatted date only when updateTime is present and then yields a
        // non-null value, so the branch below runs only when the document or its time is missing,
        // clearing a date a reused row may still show.
        if (linkMenu == null || Optional.ofNullable(linkMenu.getUpdateTime())
                .map(it -> {
                    createTime.setText(dateFormat.format(it));
                    return it;
                }).orElse(null) == null) {
            createTime.setText("");
        }
        // A missing document counts as inactive.
        boolean isActivated = linkMenu != null && linkMenu.getActive();
        final ImageButton activityBtn = (ImageButton) binding.activityBtn;
        final var root = binding.getRoot();
        // Both branches set the icon and the tint, so a reused button never keeps the other
        // state's look.
        if(isActivated){
            activityBtn.setImageResource(R.drawable.round_check_box_24);
            activityBtn.setColorFilter(ContextCompat.getColor(root.getContext(), R.color.colorRed500));
        }else {
            activityBtn.setImageResource(R.drawable.round_check_box_outline_blank_24);
            activityBtn.setColorFilter(ContextCompat.getColor(root.getContext(), R.color.colorTextThird));
        }

        // A new handler is set on every bind, replacing the earlier one, so a click carries the
        // snapshot this row now shows rather than the one it held before.
        activityBtn.setOnClickListener(new ClickHandler(1, listener, timeItem));
    }
}

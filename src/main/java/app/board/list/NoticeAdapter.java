/*
 * Lists notice documents from a Firestore query, each row showing a title, content, last-update
 * date and an activity toggle. onCreateViewHolder inflates the row and confirms each required
 * child is present before building the binding. onBindViewHolder takes the snapshot at the
 * position from the inherited snapshots list, converts it to ENotice and fills the row. Each bind
 * writes every view, falling back to blanks or the inactive look when data is absent, because rows
 * are reused for other documents. The toggle gets a ViewClickListener built from the listener and
 * the row's snapshot.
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
import com.dormeno.metro.model.ENotice;

import app.auth.ui.ViewClickListener;
import app.store.ViewUtils;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Optional;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;

import com.dormeno.metro.databinding.ListEnoticeItemBinding;

public class NoticeAdapter extends ListenableAdapter {
    public interface OnNoticeClickListener {
        void onItemClick(View v, DocumentSnapshot item);
    }

    /**
     * Given to each row's ViewClickListener; fixed at construction.
     */
    public final OnNoticeClickListener listener;
    /**
     * One formatter for all rows: a four-digit year, then a two-digit month and a two-digit day,
     * separated by dots, with Korean locale rules.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);

    public NoticeAdapter(Query options, OnNoticeClickListener listener) {
        super(options);
        this.listener = listener;
    }

    public static final class NoticeViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ListEnoticeItemBinding binding;

        public NoticeViewHolder(ListEnoticeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView adds the row; the parent is still passed so the
        // layout params in the XML take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_enotice_item, parent, false);
        // Tracks the id of the next required child, reported if it is missing.
        int missingId = R.id.activity_btn;
        ImageButton activityBtn = (ImageButton) ViewUtils.findChildViewById(view, R.id.activity_btn);
        if (activityBtn != null) {
            missingId = R.id.content;
            TextView content = (TextView) ViewUtils.findChildViewById(view, R.id.content);
            if (content != null) {
                missingId = R.id.contents_layout;
                LinearLayout contentsLayout = (LinearLayout) ViewUtils.findChildViewById(view, R.id.contents_layout);
                if (contentsLayout != null) {
                    missingId = R.id.create_time;
                    TextView createTime = (TextView) ViewUtils.findChildViewById(view, R.id.create_time);
                    if (createTime != null) {
                        missingId = R.id.title;
                        TextView title = (TextView) ViewUtils.findChildViewById(view, R.id.title);
                        if (title != null) {
                            // The root cast requires the layout's top element to be a
                            // LinearLayout, else a ClassCastException is thrown.
                            ListEnoticeItemBinding binding = new ListEnoticeItemBinding((LinearLayout) view, activityBtn, content, contentsLayout, createTime, title);
                            return new NoticeViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; because missingId advances just before each search,
        // it names the first absent view, so a missing create_time reports that id even though
        // title was never checked.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holds because onCreateViewHolder creates only NoticeViewHolder, ignoring viewType.
        final NoticeViewHolder viewHolder = (NoticeViewHolder) holder;
        final DocumentSnapshot timeItem = snapshots.get(position);

        // A null result is allowed for; each field then falls back to empty text or the inactive
        // state.
        final ENotice notice = timeItem.toObject(ENotice.class);
        final ListEnoticeItemBinding binding = viewHolder.binding;

        final String title = notice != null ? notice.getTitle() : null;
        binding.title.setText(title != null ? title : "");
        final String contents = notice != null ? notice.getContents() : null;
        binding.content.setText(contents != null ? contents : "");
        final TextView createTime = binding.createTime;
        // When updateTime exists the map writes the date and returns a non-null value, skipping
        // the clear; when it or the notice is null the text is blanked so a reused row doesn't
        // show an older date.
        if (notice == null || Optional.ofNullable(notice.getUpdateTime())
                .map(it -> {
                    createTime.setText(dateFormat.format(it));
                    return it;
                }).orElse(null) == null) {
            createTime.setText("");
        }
        boolean isActivated = notice != null && notice.getActive();
        final ImageButton activityBtn = (ImageButton) binding.activityBtn;
        final var root = binding.getRoot();
        // Icon and tint change together in both branches: a filled box tinted red when active, an
        // outline box in the third text color otherwise.
        if(isActivated){
            activityBtn.setImageResource(R.drawable.round_check_box_24);
            activityBtn.setColorFilter(ContextCompat.getColor(root.getContext(), R.color.colorRed500));
        }else {
            activityBtn.setImageResource(R.drawable.round_check_box_outline_blank_24);
            activityBtn.setColorFilter(ContextCompat.getColor(root.getContext(), R.color.colorTextThird));
        }

        // Replaced on every bind so the click refers to the snapshot this row now shows.
        activityBtn.setOnClickListener(new ViewClickListener(1, listener, timeItem));
    }
}

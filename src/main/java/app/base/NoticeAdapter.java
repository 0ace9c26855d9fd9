/*
 * Turns Firestore notice documents into RecyclerView rows. onCreateViewHolder inflates the notice
 * item layout, confirms each required child view is present and wraps the binding in a
 * NoticeViewHolder. onBindViewHolder converts the inherited snapshot at the given position to an
 * ENotice and fills the title, the HTML-rendered contents and the formatted update time, writing
 * empty text wherever the notice or a field is null.
 */
package app.base;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormeno.metro.databinding.LayoutListNoticeItemBinding;

import com.dormeno.metro.R;
import com.dormeno.metro.model.ENotice;

import com.google.firebase.firestore.DocumentSnapshot;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.board.list.ListenableAdapter;

import app.store.ViewUtils;

import text.HtmlParser;

public class NoticeAdapter extends ListenableAdapter {

    /**
     * Four-digit year, two-digit month and two-digit day joined by dots; a single instance is
     * shared by every adapter.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);

    public NoticeAdapter(final com.google.firebase.firestore.Query options) {
        super(options);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int index) {
        final Object s = snapshots.get(index);
        Intrinsics.checkNotNullExpressionValue(s, "snapshots[index]");

        // toObject returns null for a snapshot whose document does not exist, which is why each
        // field below is null-checked.
        final ENotice notice = ((DocumentSnapshot) s).toObject(ENotice.class);
        final LayoutListNoticeItemBinding root = ((NoticeViewHolder) holder).binding;

        ((TextView) root.title).setText(notice != null && notice.getTitle() != null ? notice.getTitle() : "");

        final String contents = notice != null && notice.getContents() != null ? notice.getContents() : "";
        // Below API 24 the one-argument Html.fromHtml is used; from API 24 on, HtmlParser.fromHtml
        // renders the same string.
        final Spanned spanned = Build.VERSION.SDK_INT < 24 ? Html.fromHtml(contents) : HtmlParser.fromHtml(contents);
        ((TextView) root.content).setText(spanned);

        // The else branch clears the date so a recycled row never keeps the previous item's time.
        if (notice != null && notice.getUpdateTime() != null) {
            ((TextView) root.createTime).setText(DATE_FORMAT.format(notice.getUpdateTime()));
        } else {
            ((TextView) root.createTime).setText("");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_notice_item, parent, false);
        // missingId advances as each view is found, so the exception names the first absent one in
        // the order content, contents_layout, create_time, title; for example, if create_time is
        // absent, the checks stop with missingId set to create_time.
        int missingId = R.id.content;
        final TextView content = (TextView) ViewUtils.findChildViewById(view, R.id.content);
        if (content != null) {
            missingId = R.id.contents_layout;
            final LinearLayout contentsLayout = (LinearLayout) ViewUtils.findChildViewById(view, R.id.contents_layout);
            if (contentsLayout != null) {
                missingId = R.id.create_time;
                final TextView createTime = (TextView) ViewUtils.findChildViewById(view, R.id.create_time);
                if (createTime != null) {
                    missingId = R.id.title;
                    final TextView title = (TextView) ViewUtils.findChildViewById(view, R.id.title);
                    if (title != null) {
                        // The last argument selects the layout variant held by the shared binding class
                        final LayoutListNoticeItemBinding binding = LayoutListNoticeItemBinding.bind(view);
                        return new NoticeViewHolder(binding);
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry name, so the message identifies the
        // layout id exactly.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Holds the binding so binding a row reaches title, content and createTime directly; the root
     * view is cast to LinearLayout when the holder is built.
     */
    public static final class NoticeViewHolder extends RecyclerView.ViewHolder {

        public final LayoutListNoticeItemBinding binding;

        public NoticeViewHolder(final LayoutListNoticeItemBinding binding) {
            super((LinearLayout) binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows recent routes as list rows, using the same row binding class as BookmarkAdapter over its
 * own layout, so that layout needs the same four view ids. RecentDiffCallback drives list diffs,
 * and onCreateViewHolder checks the row views. onBindViewHolder looks up up to three stations
 * through MetroDao on every bind to set the icon and title. Only the click wiring differs from
 * BookmarkAdapter.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.db.dao.MetroDao;
import app.ui.listeners.ClickHandler;
import com.google.android.material.button.MaterialButton;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.BookmarkEntity;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.databinding.BookmarkItemBinding;
import handlers.BookmarkItemClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Locale;

public final class RecentAdapter extends ListAdapter<BookmarkEntity, RecyclerView.ViewHolder> {
    /**
     * Handed to each holder; onBindViewHolder reads the DAO back from the holder.
     */
    public final MetroDao metroDao;
    public final Function2<View, BookmarkEntity, Unit> onItemClick;

    public RecentAdapter(final MetroDao metroDao, final Function2<View, BookmarkEntity, Unit> onItemClick, @NonNull final RecentDiffCallback diffUtil) {
        super(diffUtil);
        this.metroDao = metroDao;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Inflated against the parent without attaching it, since RecyclerView attaches rows
        // itself.
        final View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_recent_item, parent, false);

        // Each id is recorded before its lookup, so the thrown message names the first missing
        // view.
        int id = R.id.content_layout;
        final LinearLayout contentLayout = ViewBindings.findChildViewById(root, id);
        if (contentLayout != null) {
            id = R.id.icon;
            final ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon != null) {
                id = R.id.remove_btn;
                final MaterialButton removeBtn = ViewBindings.findChildViewById(root, id);
                if (removeBtn != null) {
                    id = R.id.title;
                    final TextView title = ViewBindings.findChildViewById(root, id);
                    if (title != null) {
                        // Passes 1 where BookmarkAdapter passes 0, the only difference in how the
                        // two adapters build this binding.
                        final BookmarkItemBinding binding = new BookmarkItemBinding((LinearLayout) root, contentLayout, icon, removeBtn, title, 1);
                        return new RecentViewHolder(metroDao, binding, onItemClick);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder here only returns RecentViewHolder instances.
        RecentViewHolder rrh = (RecentViewHolder) holder;
        BookmarkEntity model = getItem(position);

        final Context context = rrh.itemView.getContext();
        final MetroDao dao = rrh.metroDao;
        final BookmarkItemBinding binding = rrh.binding;
        // Null codes are looked up as empty strings, and a null station from the DAO is treated as
        // absent below.
        final String src_code = model.getSrcStationCode() == null ? "" : model.getSrcStationCode();
        final String via_code = model.getViaStationCode() == null ? "" : model.getViaStationCode();
        final String des_code = model.getDesStationCode() == null ? "" : model.getDesStationCode();
        final StationEntity src = dao.getStationByCode(src_code);
        final StationEntity via = dao.getStationByCode(via_code);
        final StationEntity des = dao.getStationByCode(des_code);

        int iconTintColor;
        // Only the source present gives the red checked-radio icon. Any via or destination gives
        // the green route icon. Example: A, none, C gives green.
        if (via == null && des == null) {
            iconTintColor = R.color.colorRed300;
            ((ImageView) binding.icon).setImageResource(R.drawable.round_radio_button_checked_24);
            ((ImageView) binding.icon).setColorFilter(ContextCompat.getColor(context, iconTintColor));
        } else {
            iconTintColor = R.color.colorGreen300;
            ((ImageView) binding.icon).setImageResource(R.drawable.round_route_24);
            ((ImageView) binding.icon).setColorFilter(ContextCompat.getColor(context, iconTintColor));
        }

        // Joins the Korean names with " - ", leaving out an absent via or destination: A, B, none
        // gives A - B.
        String stationText = src != null ? src.getStationName() : null;
        if (via != null) {
            stationText = stationText + " - " + via.getStationName();
        }
        if (des != null) {
            stationText = stationText + " - " + des.getStationName();
        }

        // For a non-Korean display language the text is rebuilt entirely from English names,
        // joined the same way.
        if (!Locale.getDefault().getDisplayLanguage().equals(Locale.KOREA.getDisplayLanguage())) {
            String prefix = null;
            if (src != null) {
                prefix = src.getStationNameEn();
            }

            stationText = prefix;
            if (via != null) {
                stationText = prefix + " - " + via.getStationNameEn();
            }
            if (des != null) {
                stationText = stationText + " - " + des.getStationNameEn();
            }
        }

        binding.title.setText(stationText);

        // New handlers on each bind keep a recycled holder tied to its current item. The remove
        // button uses ClickHandler with code 4 and the row uses BookmarkItemClickListener with
        // code 3, whereas BookmarkAdapter gives BookmarkItemClickListener to its remove button.
        final ClickHandler clickHandler = new ClickHandler(4, rrh, model);
        binding.removeBtn.setOnClickListener(clickHandler);

        ((LinearLayout) binding.contentLayout).setOnClickListener(new BookmarkItemClickListener(3, rrh, model));
    }
}

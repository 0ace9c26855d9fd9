package app.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutBinding;
import app.db.dao.MetroDao;
import com.dormeno.metro.data.db.entity.StationTimeEntity;

/**
 * The binding root must be a LinearLayout or the constructor's cast throws. entity is stored
 * without a null check.
 */
public final class StationTimeViewHolder2 extends RecyclerView.b0 {

    public final MetroDao metroDao;

    public final StationTimeEntity entity;
    public final LayoutBinding layoutPair;

    public StationTimeViewHolder2(MetroDao metroDao, StationTimeEntity entity, LayoutBinding layoutPair) {
        super((LinearLayout) layoutPair.root);
        if_.j_2.f(metroDao, "metroDao");
        this.metroDao = metroDao;
        this.entity = entity;
        this.layoutPair = layoutPair;
    }
}

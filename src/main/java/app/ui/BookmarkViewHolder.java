/*
 * Holds one bookmark row's binding together with the DAO and click function, which BookmarkAdapter
 * reads back when it binds the row.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.db.dao.MetroDao;
import com.dormeno.metro.data.db.entity.BookmarkEntity;
import com.dormeno.metro.databinding.BookmarkItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
    public final BookmarkItemBinding binding;
    public final MetroDao metroDao;
    public final Function2<View, BookmarkEntity, Unit> listener;

    @SuppressWarnings("unchecked")
    public BookmarkViewHolder(final MetroDao metroDao, @NonNull final BookmarkItemBinding binding, Function2<? super View, ? super BookmarkEntity, Unit> listener) {
        super(binding.getRoot());
        this.metroDao = metroDao;
        this.binding = binding;
        // Unchecked cast that narrows the wildcard types to the field's exact types; erasure means
        // nothing is checked at runtime.
        this.listener = (Function2<View, BookmarkEntity, Unit>) listener;
    }
}

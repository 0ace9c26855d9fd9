/*
 * Holds one realtime list row and fills its arrival and destination labels. bindArrival is static
 * and needs no holder: it picks a label and colour from the row's arrival code and sets it on the
 * arrival view. It then formats the destination into the second view.
 */
package com.dormeno.metro.ui.realtime;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.dao.MetroDao;
import com.dormeno.metro.databinding.LayoutListRealtimeBinding;
import app.realtime.ui.RealtimeItem;
import app.util.SpannedTextKt;

import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.net.dto.RealtimeSeoulSubwayData;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class RealtimeViewHolder extends RecyclerView.ViewHolder {
    public final MetroDao metroDao;
    public final StationEntity station;
    public final LayoutListRealtimeBinding binding;
    // The same binding under the name the adapter reads it by.
    public final LayoutListRealtimeBinding itemBinding;
    public final Function3<View, Integer, RealtimeItem, Unit> listener;

    /**
     * metroDao and listener are checked and throw if null; station is stored unchecked and may be
     * null. The listener's wildcard type is narrowed by an unchecked cast.
     */
    public RealtimeViewHolder(MetroDao metroDao, StationEntity station, LayoutListRealtimeBinding binding, Function3<? super View, ? super Integer, ? super RealtimeItem, Unit> listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(metroDao, "metroDao");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.metroDao = metroDao;
        this.station = station;
        this.binding = binding;
        this.itemBinding = binding;
        this.listener = (Function3<View, Integer, RealtimeItem, Unit>) listener;
    }

    /**
     * Both views are overwritten on every call, so a recycled row keeps no text from its previous
     * item.
     */
    public static void bindArrival(Context context, RealtimeSeoulSubwayData data, TextView arrival, TextView destination) {
        int color;
        SpannableStringBuilder status;
        String message;
        String text;
        // a missing arrival code is shown like an unknown one
        switch (data.getArrivalCode() != null ? data.getArrivalCode() : "") {
            // Codes "0" to "2" use light blue with the approach, arrive and start strings.
            case "0":
                color = ContextCompat.getColor(context, R.color.colorLightBlue700);
                text = context.getString(R.string.approach);
                Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.approach)");
                status = SpannedTextKt.colored(color, new CharSequence[]{text});
                break;
            case "1":
                color = ContextCompat.getColor(context, R.color.colorLightBlue700);
                text = context.getString(R.string.arrive);
                Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.arrive)");
                status = SpannedTextKt.colored(color, new CharSequence[]{text});
                break;
            case "2":
                color = ContextCompat.getColor(context, R.color.colorLightBlue700);
                text = context.getString(R.string.start);
                Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.start)");
                status = SpannedTextKt.colored(color, new CharSequence[]{text});
                break;
            // Codes "3" to "5" use purple with the previous_start, previous_approach and
            // previous_arrive strings; the order differs from codes "0" to "2", with start coming
            // first here.
            case "3":
                color = ContextCompat.getColor(context, R.color.colorPurple500);
                text = context.getString(R.string.previous_start);
                Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.previous_start)");
                status = SpannedTextKt.colored(color, new CharSequence[]{text});
                break;
            case "4":
                color = ContextCompat.getColor(context, R.color.colorPurple500);
                text = context.getString(R.string.previous_approach);
                Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.previous_approach)");
                status = SpannedTextKt.colored(color, new CharSequence[]{text});
                break;
            case "5":
                color = ContextCompat.getColor(context, R.color.colorPurple500);
                text = context.getString(R.string.previous_arrive);
                Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.previous_arrive)");
                status = SpannedTextKt.colored(color, new CharSequence[]{text});
                break;
            // Any other code shows the arrival message in red instead of a fixed string.
            default:
                color = ContextCompat.getColor(context, R.color.colorRed500);
                message = String.valueOf(data.getArrivalMessage());
                // Every plain space is removed by a case-sensitive replace, so a message "A B C"
                // is shown as "ABC"; other whitespace is kept.
                status = SpannedTextKt.colored(color, new CharSequence[]{StringsKt.replace(message, " ", "", false)});
        }

        arrival.setText(status);
        text = context.getString(R.string.subway_to_format);
        Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.subway_to_format)");
        // The format is read raw and filled with String.format in the default locale, with the
        // destination as its only argument; this is the same subway_to_format text that
        // RealtimeArrivalBuilder fills through getString with an argument.
        String formatted = String.format(text, Arrays.copyOf(new Object[]{data.getDestination()}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
        // The destination is always drawn in the primary text colour, unlike the status, whose
        // colour depends on the code.
        destination.setText(SpannedTextKt.colored(ContextCompat.getColor(context, R.color.colorTextPrimary), new CharSequence[]{formatted}));
    }
}

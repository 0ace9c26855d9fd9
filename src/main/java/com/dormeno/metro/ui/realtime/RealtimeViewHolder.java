package com.dormeno.metro.ui.realtime;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.dao.MetroDao;
import databinding.RealtimeItemBinding;
import app.realtime.ui.RealtimeItem;
import app.util.SpannedTextKt;

import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.net.dto.RealtimeSeoulSubwayData;

import f0.a_2;

import hf.q_2;

import if_.j_2;

import java.util.Arrays;

import qf.m_2;

import we.i_2;

/**
 * Holds the station and dao it was built with, and a listener that takes a View, an Integer and a
 * RealtimeItem.
 */
public final class RealtimeViewHolder extends RecyclerView.ViewHolder {
    public final MetroDao metroDao;
    public final StationEntity station;
    public final RealtimeItemBinding binding;
    public final q_2<View, Integer, RealtimeItem, i_2> listener;

    public RealtimeViewHolder(MetroDao metroDao, StationEntity station, RealtimeItemBinding binding, q_2<? super View, ? super Integer, ? super RealtimeItem, i_2> listener) {
        super(binding.root);
        j_2.f(metroDao, "metroDao");
        j_2.f(listener, "listener");
        this.metroDao = metroDao;
        this.station = station;
        this.binding = binding;
        // This cast from the wildcard type is unchecked, but it holds: a listener that accepts
        // supertypes also accepts View, Integer and RealtimeItem.
        this.listener = (q_2<View, Integer, RealtimeItem, i_2>) listener;
    }

    /**
     * Fills the arrival and destination views from one arrival record. Codes "0" to "2" are shown
     * in light blue and "3" to "5" (the previous_* strings) in purple. Any other code shows the
     * record's own arrival message in red.
     */
    public static void bindArrival(Context context, RealtimeSeoulSubwayData data, TextView arrival, TextView destination) {
        int color;
        SpannableStringBuilder status;
        String message;
        String text;
        // a missing arrival code is shown like an unknown one
        switch (data.getArrivalCode() != null ? data.getArrivalCode() : "") {
            case "0":
                color = a_2.getColor(context, R.color.colorLightBlue700);
                text = context.getString(R.string.approach);
                j_2.e(text, "context.getString(R.string.approach)");
                status = SpannedTextKt.colored(color, new CharSequence[]{text});
                break;
            case "1":
                color = a_2.getColor(context, R.color.colorLightBlue700);
                text = context.getString(R.string.arrive);
                j_2.e(text, "context.getString(R.string.arrive)");
                status = SpannedTextKt.colored(color, new CharSequence[]{text});
                break;
            case "2":
                color = a_2.getColor(context, R.color.colorLightBlue700);
                text = context.getString(R.string.start);
                j_2.e(text, "context.getString(R.string.start)");
                status = SpannedTextKt.colored(color, new CharSequence[]{text});
                break;
            case "3":
                color = a_2.getColor(context, R.color.colorPurple500);
                text = context.getString(R.string.previous_start);
                j_2.e(text, "context.getString(R.string.previous_start)");
                status = SpannedTextKt.colored(color, new CharSequence[]{text});
                break;
            case "4":
                color = a_2.getColor(context, R.color.colorPurple500);
                text = context.getString(R.string.previous_approach);
                j_2.e(text, "context.getString(R.string.previous_approach)");
                status = SpannedTextKt.colored(color, new CharSequence[]{text});
                break;
            case "5":
                color = a_2.getColor(context, R.color.colorPurple500);
                text = context.getString(R.string.previous_arrive);
                j_2.e(text, "context.getString(R.string.previous_arrive)");
                status = SpannedTextKt.colored(color, new CharSequence[]{text});
                break;
            default:
                color = a_2.getColor(context, R.color.colorRed500);
                // String.valueOf turns a null message into the text "null" instead of failing.
                message = String.valueOf(data.getArrivalMessage());
                status = SpannedTextKt.colored(color, new CharSequence[]{m_2.y0(message, " ", "")});
        }

        arrival.setText(status);
        text = context.getString(R.string.subway_to_format);
        j_2.e(text, "context.getString(R.string.subway_to_format)");
        // The destination is the single argument for the placeholder in subway_to_format.
        String formatted = String.format(text, Arrays.copyOf(new Object[]{data.getDestination()}, 1));
        j_2.e(formatted, "format(format, *args)");
        // The destination line always uses the primary text color, whatever the arrival code.
        destination.setText(SpannedTextKt.colored(a_2.getColor(context, R.color.colorTextPrimary), new CharSequence[]{formatted}));
    }
}

package app.map.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.maps.map.app.LegalNoticeActivity;
import com.naver.maps.map.app.LegendActivity;
import com.naver.maps.map.app.OpenSourceLicenseActivity;
import com.dormeno.metro.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public final class InfoView extends LinearLayout {

    public InfoView(Context context) {
        super(context);
        // inflate attaches the layout's views to this, so the findViewById calls below search
        // inside it.
        inflate(getContext(), R.layout.navermap_info_view, this);

        setOrientation(VERTICAL);

        ((TextView) findViewById(R.id.navermap_version)).setText(getContext().getString(R.string.navermap_version, "3.16.2"));
        ((TextView) findViewById(R.id.navermap_copyright)).setText(getContext().getString(R.string.navermap_copyright, Calendar.getInstance().get(Calendar.YEAR)));

        ((RecyclerView) findViewById(R.id.navermap_recycler_view)).setAdapter(new MenuAdapter(getContext()));
    }

    public static final class MenuAdapter extends RecyclerView.Adapter {

        /**
         * Index order must match the menu title array, since the row at position p opens entry p.
         * If the title array had more than three entries, clicking a row past the third would
         * throw IndexOutOfBoundsException.
         */
        public static final List<Class<? extends Activity>> ACTIVITIES = Arrays.asList(
            LegendActivity.class,
            LegalNoticeActivity.class,
            OpenSourceLicenseActivity.class
        );

        public final Context context;
        public final String[] titles;
        public final LayoutInflater inflater;

        public MenuAdapter(Context context) {
            this.context = context;
            titles = context.getResources().getStringArray(R.array.navermap_info_menu);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.navermap_info_menu_item, parent, false);
            return new MenuHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MenuHolder menuHolder = (MenuHolder) holder;
            // The position is stored on every bind because holders are recycled; the click handler
            // reads the latest value.
            menuHolder.position = position;

            String title = titles[position];
            menuHolder.titleView.setText(title);
        }

        public final class MenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public final TextView titleView;

            public int position;

            public MenuHolder(View itemView) {
                super(itemView);
                this.titleView = itemView.findViewById(R.id.navermap_menu_title);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Starts the activity mapped to this row, using the context InfoView passed in
                // from getContext().
                context.startActivity(new Intent(context, ACTIVITIES.get(position)));
            }

        }

    }

}

/*
 * Builds a dialog fragment for a route of a start, an optional transit and an arrival station,
 * with two alarm switches. onCreateDialog restores the stations from saved state, inflates the
 * layout and checks each required child view. It then wires the cancel and confirm buttons and
 * writes a one-line route summary. The three station fields are shared by the constructor,
 * onCreateDialog and onSaveInstanceState, which use the same bundle keys so the route survives
 * recreation. updateSwitchState works only after onCreateDialog has produced the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.ui.action.ClickHandler;
import com.dormeno.metro.databinding.ArriveAlarmBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;

import java.util.Locale;

public final class ArriveAlarmDialog extends HiltBottomSheetBase {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The framework recreates fragments through this no-argument constructor, so the station
     * fields stay null until onCreateDialog reads them back from the saved bundle.
     */
    public ArriveAlarmDialog() {
    }

    /**
     * Chains to the no-argument constructor, then keeps the route. Any of the three stations may
     * be null: the summary treats a null start as an empty name and a null transit as no middle
     * stop.
     */
    public ArriveAlarmDialog(final StationEntity startStation, final StationEntity transitStation, final StationEntity arrivalStation) {
        this();
        this.startStation = startStation;
        this.transitStation = transitStation;
        this.arrivalStation = arrivalStation;
    }

    /**
     * Public and mutable, but onCreateDialog overwrites all three whenever it receives a saved
     * bundle.
     */
    public StationEntity startStation;
    public StationEntity transitStation;
    public StationEntity arrivalStation;

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        Dialog dialog = null;

        if (activity != null) {
            // Keys must match onSaveInstanceState; a key that is absent reads back as null.
            if (savedInstanceState != null) {
                startStation = savedInstanceState.getParcelable("startStation");
                transitStation = savedInstanceState.getParcelable("transitStation");
                arrivalStation = savedInstanceState.getParcelable("arrivalStation");
            }

            setCancelable(true);

            final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialog);
            final View view = requireActivity().getLayoutInflater()
                    .inflate(R.layout.arrive_alarm, null, false);

            // Each lookup stores its id before testing, so a missing view leaves id on that first
            // missing one for the exception message. The alert message, title and title layout are
            // only checked for presence and are not kept in the binding.
            ArriveAlarmBinding binding = null;
            int id = R.id.alarm_arrive_switch;
            final SwitchMaterial alarmArriveSwitch = ViewBindings.findChildViewById(view, id);
            if (alarmArriveSwitch != null) {
                id = R.id.alarm_transit_switch;
                final SwitchMaterial alarmTransitSwitch = ViewBindings.findChildViewById(view, id);
                if (alarmTransitSwitch != null) {
                    id = R.id.arrive_alert_message;
                    if (ViewBindings.<TextView>findChildViewById(view, id) != null) {
                        id = R.id.btn_cancel;
                        final MaterialButton btnCancel = ViewBindings.findChildViewById(view, id);
                        if (btnCancel != null) {
                            id = R.id.btn_confirm;
                            final MaterialButton btnConfirm = ViewBindings.findChildViewById(view, id);
                            if (btnConfirm != null) {
                                id = R.id.route_summary;
                                final TextView routeSummary = ViewBindings.findChildViewById(view, id);
                                if (routeSummary != null) {
                                    id = R.id.title;
                                    if (ViewBindings.<TextView>findChildViewById(view, id) != null) {
                                        id = R.id.title_layout;
                                        if (ViewBindings.<LinearLayout>findChildViewById(view, id) != null) {
                                            binding = new ArriveAlarmBinding((FrameLayout) view, alarmArriveSwitch,
                                                    alarmTransitSwitch, btnCancel, btnConfirm, routeSummary);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (binding == null) {
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }

            // Both string resources take one format argument, filled with the text 2 here.
            binding.alarmTransitSwitch.setText(
                    getString(R.string.alarm_transit_previous_2_minute, "2")
            );
            binding.alarmArriveSwitch.setText(
                    getString(R.string.alarm_arrive_previous_2_minute, "2")
            );

            // The cancel handler gets only this dialog, while the confirm handler also gets the
            // binding and so can reach both switches.
            binding.btnCancel.setOnClickListener(new ClickHandler(this, 9));

            binding.btnConfirm.setOnClickListener(new app.ui.listeners.ClickHandler(2, binding, this));

            builder.setView(binding.getRoot());

            dialog = builder.create();

            // The arrival part is always appended, the transit part only when set
            if (Locale.getDefault().getDisplayLanguage().equals(Locale.KOREA.getDisplayLanguage())) {
                // The check compares display-language names, so any locale whose language is
                // Korean uses Korean names and every other locale uses English names. A null start
                // or start name becomes empty. Example: start A, transit B, arrival C gives A ⬤ B
                // ⬤ C; without a transit it gives A ⬤ C.
                final String startName = startStation == null || startStation.getStationName() == null
                        ? "" : startStation.getStationName();
                binding.routeSummary.setText((transitStation != null
                        ? startName + " ⬤ " + transitStation.getStationName() : startName)
                        + " ⬤ " + (arrivalStation != null ? arrivalStation.getStationName() : null));
            } else {
                // Same joining as the Korean branch, built from the English names.
                final String startName = startStation == null || startStation.getStationNameEn() == null
                        ? "" : startStation.getStationNameEn();
                binding.routeSummary.setText((transitStation != null
                        ? startName + " ⬤ " + transitStation.getStationNameEn() : startName)
                        + " ⬤ " + (arrivalStation != null ? arrivalStation.getStationNameEn() : null));
            }
        }

        // The dialog is null here only when no activity was attached at the start of the call.
        if (dialog == null) throw new IllegalStateException("Activity cannot be null");
        return dialog;
    }

    /**
     * The confirm button tells the first AlarmSwitchListener of these: the host activity, then the
     * fragment that showed this dialog. The tag the dialog was shown under names the dialog to it.
     */
    public Object getActivityListener() {
        return getActivity();
    }

    /**
     * This is the second candidate in the order described above: the fragment this dialog is
     * nested under, or null when an activity showed it directly.
     */
    public Object getParentListener() {
        return getParentFragment();
    }

    /**
     * Returns the fragment tag rather than a name read from any station, so callers must show the
     * dialog under the tag they expect back.
     */
    public String getStationName() {
        return getTag();
    }

    /** Sets the transfer and arrival switches after a confirm. */
    public void updateSwitchState(boolean enableNoti, boolean enableTts) {
        ((SwitchMaterial) getDialog().findViewById(R.id.alarm_transit_switch)).setChecked(enableNoti);
        ((SwitchMaterial) getDialog().findViewById(R.id.alarm_arrive_switch)).setChecked(enableTts);
    }

    /**
     * Saves the three stations under the keys onCreateDialog reads, so a recreated dialog shows
     * the same route.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("startStation", startStation);
        outState.putParcelable("transitStation", transitStation);
        outState.putParcelable("arrivalStation", arrivalStation);
    }
}

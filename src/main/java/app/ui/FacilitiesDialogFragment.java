/*
 * Builds the facilities dialog. It inflates a layout, confirms that each required child view is
 * present, attaches a click listener to an OK button and to eight chips, and wraps the layout in
 * an AlertDialog styled with MyDialog. Listeners get this fragment and a type of 0, 1 or 2. Three
 * listener classes are used, and each of them is created once for every type. A missing child view
 * raises NullPointerException naming that view's resource, and a null activity raises
 * IllegalStateException.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.store.ViewUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.dormeno.metro.R;

public final class FacilitiesDialogFragment extends HiltSheetFragmentBase {

    /**
     * Mode value 0, read by DialogButtonListener.
     */
    public static final int MODE_DEFAULT = 0;



    @Override 

    public final Dialog onCreateDialog(Bundle bundle) {

       FragmentActivity activity = getActivity();

       // Stays null only when the activity is null, because then the build block is skipped. A
       // missing view throws inside the block instead.
       AlertDialog create = null;

       // Holds the id of the view being checked. When a lookup returns null, control leaves the
       // nested ifs with this id still set, so the exception names the first missing view.
       int missingId;

       // The labeled break after create() jumps past the missing-view throw. Falling out of the
       // nested ifs reaches that throw instead.
       build: {

          if (activity != null) {

             // Lets the user close the dialog by back press or by touching outside it.
             setCancelable(true);

             AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialog);

             // Inflated with a null parent and attachToRoot false, because the AlertDialog hosts
             // the view rather than a container.
             View inflate = requireActivity().getLayoutInflater().inflate(R.layout.dialog_facilities, null, false);

             missingId = R.id.bicycle_storage;

             // Example: if bicycle_storage exists but breastfeeding_room does not, missingId holds
             // breastfeeding_room when the second if fails, and the message names that resource.
             Chip chip = (Chip) ViewUtils.findChildViewById(inflate, missingId);

             if (chip != null) {

                missingId = R.id.breastfeeding_room;

                Chip chip2 = (Chip) ViewUtils.findChildViewById(inflate, missingId);

                if (chip2 != null) {

                   missingId = R.id.btn_ok;

                   MaterialButton materialButton = (MaterialButton) ViewUtils.findChildViewById(inflate, missingId);

                   if (materialButton != null) {

                      missingId = R.id.facilities_disable;

                      Chip chip3 = (Chip) ViewUtils.findChildViewById(inflate, missingId);

                      if (chip3 != null) {

                         missingId = R.id.issuing_unmanned_civil_complaint;

                         Chip chip4 = (Chip) ViewUtils.findChildViewById(inflate, missingId);

                         if (chip4 != null) {

                            missingId = R.id.lost_found_center;

                            Chip chip5 = (Chip) ViewUtils.findChildViewById(inflate, missingId);

                            if (chip5 != null) {

                               missingId = R.id.storage;

                               Chip chip6 = (Chip) ViewUtils.findChildViewById(inflate, missingId);

                               if (chip6 != null) {

                                  missingId = R.id.title;

                                  // The title and title_layout views are only checked for presence
                                  // and are not kept.
                                  if (((TextView) ViewUtils.findChildViewById(inflate, missingId)) != null) {

                                     missingId = R.id.title_layout;

                                     if (((LinearLayout) ViewUtils.findChildViewById(inflate, missingId)) != null) {

                                        missingId = R.id.tourist_information_center;

                                        final Chip chip7 = (Chip) ViewUtils.findChildViewById(inflate, missingId);

                                        if (chip7 != null) {

                                           missingId = R.id.transfer_parking;

                                           Chip chip8 = (Chip) ViewUtils.findChildViewById(inflate, missingId);

                                           if (chip8 != null) {

                                              // The root of the layout must be a FrameLayout; any
                                              // other root type throws ClassCastException here.
                                              FrameLayout frameLayout = (FrameLayout) inflate;

                                              // The views form three groups, one per type. Type 0
                                              // goes to the OK button and the bicycle and
                                              // transfer-parking chips, type 1 to the next three
                                              // chips, and type 2 to the last three.
                                              materialButton.setOnClickListener(new DismissClickListener(this, 0));

                                              chip.setOnClickListener(new ConfirmClickListener(this, 0));

                                              chip8.setOnClickListener(new DialogButtonListener(this, 0));

                                              chip2.setOnClickListener(new DismissClickListener(this, 1));

                                              chip6.setOnClickListener(new ConfirmClickListener(this, 1));

                                              chip3.setOnClickListener(new DialogButtonListener(this, 1));

                                              chip4.setOnClickListener(new DismissClickListener(this, 2));

                                              chip5.setOnClickListener(new ConfirmClickListener(this, 2));

                                              chip7.setOnClickListener(new DialogButtonListener(this, 2));

                                              builder.setView(frameLayout);

                                              // Only creates the dialog. DialogFragment shows
                                              // whatever onCreateDialog returns.
                                              create = builder.create();

                                              break build;

                                           }

                                        }

                                     }

                                  }

                               }

                            }

                         }

                      }

                   }

                }

             }

             // getResourceName turns the numeric id into its resource name, so the message
             // identifies the view readably.
             String resourceName = inflate.getResources().getResourceName(missingId);

             throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

          }

       }

       // Reached with create still null only when getActivity() returned null at the start.
       if (create == null) {

          throw new IllegalStateException("Activity cannot be null");

       }

       return create;

    }

 }

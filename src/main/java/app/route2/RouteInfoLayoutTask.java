/*
 * Runnable that performs one of two UI jobs on a RouteInfoFragment, chosen by mode. Mode 0 sizes
 * the bottom sheet and its peek height from the coordinator layout's measured height, resets
 * initialLoadDone to false and sets the sheet state. Any other mode asks the RouteActivity host to
 * rebuild its options menu. Mode 0 reads view heights, so it only gives meaningful sizes after
 * layout. It throws an uninitialized-property exception if binding or bottomSheetBehavior is
 * unset.
 */
package app.route2;

import android.app.Activity;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dormeno.metro.R;
import com.dormeno.metro.ui.route.RouteActivity;
import com.dormeno.metro.ui.route.RouteInfoFragment;

import com.dormeno.metro.databinding.FragmentRouteInfoBinding;
import com.dormeno.metro.databinding.BottomSheetBinding;
import logging.AppLog;
import kotlin.jvm.internal.Intrinsics;

public final class RouteInfoLayoutTask implements Runnable {

    public final RouteInfoFragment fragment;
    public final int mode;

    public RouteInfoLayoutTask(RouteInfoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public final void run() {
        int i = RouteInfoFragment.DEFAULT_INDEX;
        RouteInfoFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentRouteInfoBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup.LayoutParams layoutParams = ((BottomSheetBinding) binding.bottomSheetLayout).getRoot().getLayoutParams();
                // The sheet's own height is adjusted only when its layout params are
                // CoordinatorLayout params; the peek height below is set in every case.
                if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                    TypedValue value = new TypedValue();
                    // 16843499 is android.R.attr.actionBarSize
                    if (fragment.requireActivity().getTheme().resolveAttribute(16843499, value, true)) {
                        // Reached only when the theme resolves the attribute; otherwise the
                        // sheet's layout height is left as it was.
                        int complexToDimensionPixelSize = TypedValue.complexToDimensionPixelSize(value.data, fragment.getResources().getDisplayMetrics());
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Available space starts as the coordinator height minus one action bar.
                        int height = ((CoordinatorLayout) binding.coordLayout).getHeight() - complexToDimensionPixelSize;
                        Activity activity = fragment.requireActivity();
                        Rect frame = new Rect();
                        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                        AppLog.logger.log("getStatusBarHeight " + frame.top);
                        // The visible frame's top offset, logged above, is subtracted. Then half
                        // of floating_btn_size is added, with the dimension cast to int before
                        // halving. Example: coordinator 2000px, action bar 168px, frame top 63px
                        // and button 113px give 2000 - 168 - 63 + 56 = 1825px.
                        int visibleHeight = height - frame.top;
                        layoutParams.height = (int) fragment.getResources().getDimension(R.dimen.floating_btn_size) / 2 + visibleHeight;
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((BottomSheetBinding) binding.bottomSheetLayout).getRoot().setLayoutParams(layoutParams);
                    }
                }
                BottomSheetBehavior<View> bottomSheetBehavior = fragment.bottomSheetBehavior;
                if (bottomSheetBehavior == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                    throw null;
                }
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Peek height is the coordinator height minus route_zoom_in_map_size, plus half of
                // floating_btn_size, plus 16dp. Example: coordinator 2000px, zoom size 150px,
                // button 112px and density 3 give 2000 - 150 + 56 + 48 = 1954px.
                int height2 = ((CoordinatorLayout) binding.coordLayout).getHeight()
                        - (int) fragment.getResources().getDimension(R.dimen.route_zoom_in_map_size);
                // unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this adds 16dp
                bottomSheetBehavior.setPeekHeight((int) fragment.getResources().getDimension(R.dimen.floating_btn_size) / 2 + height2
                        + (int) TypedValue.applyDimension(1, 16.0F, fragment.getResources().getDisplayMetrics()));
                // Cleared on every mode 0 run, before the sheet state changes.
                fragment.initialLoadDone = false;
                bottomSheetBehavior = fragment.bottomSheetBehavior;
                if (bottomSheetBehavior == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                    throw null;
                }
                bottomSheetBehavior.setState(4);
                return;
            // The cast requires the host activity to be a RouteActivity.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((RouteActivity) fragment.requireActivity()).invalidateOptionsMenu();
                return;
        }
    }
}

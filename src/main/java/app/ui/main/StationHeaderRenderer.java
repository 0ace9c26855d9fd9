/*
 * Rebuilds the main screen's header row of line badges from a list of stations, then picks which
 * station the view model should select. For each station it inflates a badge and labels it by
 * mapping the line code to a short string resource. It tints the badge with the line color,
 * attaches a click listener and the station as tag, and appends it to the header's lineContainer.
 * While looping it records whether the view model's live selected station is in the list and which
 * listed station shares a line with currentStation. After the loop those findings decide a single
 * selectStation call.
 */
package app.ui.main;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormeno.metro.databinding.HeaderBinding;
import app.metro.util.MetroLineUtils;
import app.store.ViewUtils;
import app.util.DrawableTintKt;

import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.ui.main.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single-argument Kotlin lambda; invoke receives the station list and returns Unit.
 */
public final class StationHeaderRenderer extends Lambda implements Function1 {
    /**
     * The activity whose header, layout inflater, strings and view model every step uses.
     */
    public final MainActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // Asserts the list argument, named it, is non-null before any view is touched.
        List list = (List) obj;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        int i = MainActivity.defaultValue;
        // The header's lineContainer is emptied before the loop, so repeated calls replace the
        // badges instead of adding new ones after the old ones.
        MainActivity mainActivity = this.activity;
        ((HeaderBinding) mainActivity.getBinding().content.header).lineContainer.removeAllViews();
        // Set when any listed station has the same code as the view model's live selected station.
        // That match wins over every other rule after the loop.
        boolean z2 = false;
        // Holds the last listed station whose line code equals currentStation's; a later match
        // overwrites an earlier one. It stays null when nothing matches.
        StationEntity stationEntity3 = null;
        // An empty list skips the loop and falls through to selecting null.
        for (StationEntity stationEntity4 : (List<StationEntity>) list) {
            // Inflated without a parent and not attached, so the row is added to the container
            // explicitly below. Its root is the LinearLayout that is cast later.
            View inflate = mainActivity.getLayoutInflater().inflate(R.layout.layout_main_header_line_item, null, false);
            int i2 = R.id.line_item_layout;
            // i2 holds the id being looked up. If a lookup returns null, the error after the if
            // blocks names that exact view.
            RelativeLayout relativeLayout = (RelativeLayout) ViewUtils.findChildViewById(inflate, i2);
            if (relativeLayout != null) {
                // Reassigned before the second lookup, so a missing line_txt is reported under its
                // own name rather than under line_item_layout's.
                i2 = R.id.line_txt;
                TextView textView = (TextView) ViewUtils.findChildViewById(inflate, i2);
                if (textView != null) {
                    // The inflated root is the LinearLayout that gets added; the RelativeLayout
                    // inside it is the clickable area.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    String lineCode = stationEntity4.getLineCode();
                    // Throws if the station's line code is null, so the switch below never sees
                    // null.
                    Intrinsics.checkNotNullParameter(lineCode, "lineCode");
                    // Short label for the line code; unknown codes get an empty label.
                    String str = "";
                    // Dispatches on String.hashCode, then confirms with equals because different
                    // strings can share a hash. A colliding code that fails equals breaks out with
                    // the label unchanged. Each hash constant is the hash of the code it checks.
                    switch (lineCode.hashCode()) {
                        // A single-character code hashes to its char value: "1" is 49, up to "9"
                        // at 57.
                        case 49:
                            if (lineCode.equals("1")) {
                                str = mainActivity.getString(R.string.line_seoul_1_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_1_s)");
                                break;
                            }
                            break;
                        case 50:
                            if (lineCode.equals("2")) {
                                str = mainActivity.getString(R.string.line_seoul_2_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_2_s)");
                                break;
                            }
                            break;
                        case 51:
                            if (lineCode.equals("3")) {
                                str = mainActivity.getString(R.string.line_seoul_3_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_3_s)");
                                break;
                            }
                            break;
                        case 52:
                            if (lineCode.equals("4")) {
                                str = mainActivity.getString(R.string.line_seoul_4_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_4_s)");
                                break;
                            }
                            break;
                        case 53:
                            if (lineCode.equals("5")) {
                                str = mainActivity.getString(R.string.line_seoul_5_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_5_s)");
                                break;
                            }
                            break;
                        case 54:
                            if (lineCode.equals("6")) {
                                str = mainActivity.getString(R.string.line_seoul_6_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_6_s)");
                                break;
                            }
                            break;
                        case 55:
                            if (lineCode.equals("7")) {
                                str = mainActivity.getString(R.string.line_seoul_7_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_7_s)");
                                break;
                            }
                            break;
                        case 56:
                            if (lineCode.equals("8")) {
                                str = mainActivity.getString(R.string.line_seoul_8_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_8_s)");
                                break;
                            }
                            break;
                        case 57:
                            if (lineCode.equals("9")) {
                                str = mainActivity.getString(R.string.line_seoul_9_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_9_s)");
                                break;
                            }
                            break;
                        // Two chars hash as first*31+second: "in" is 105*31+110 = 3365.
                        case 3365:
                            if (lineCode.equals("in")) {
                                str = mainActivity.getString(R.string.line_seoul_I_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_I_s)");
                                break;
                            }
                            break;
                        // "sl" is 115*31+108 = 3673.
                        case 3673:
                            if (lineCode.equals("sl")) {
                                str = mainActivity.getString(R.string.line_seoul_SILLIM_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_SILLIM_s)");
                                break;
                            }
                            break;
                        // "in2" extends "in": 3365*31+50 = 104365.
                        case 104365:
                            if (lineCode.equals("in2")) {
                                str = mainActivity.getString(R.string.line_seoul_I2_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_I2_s)");
                                break;
                            }
                            break;
                        // "ujb" is 117*961+106*31+98 = 115821.
                        case 115821:
                            if (lineCode.equals("ujb")) {
                                str = mainActivity.getString(R.string.line_seoul_U_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_U_s)");
                                break;
                            }
                            break;
                        // "BU71" is 66*29791+85*961+55*31+49 = 2049645. BU72 to BU74 each add one
                        // for the last digit, and BU78 and BU79 are 2049652 and 2049653.
                        case 2049645:
                            if (lineCode.equals("BU71")) {
                                str = mainActivity.getString(R.string.line_busan_1_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_busan_1_s)");
                                break;
                            }
                            break;
                        case 2049646:
                            if (lineCode.equals("BU72")) {
                                str = mainActivity.getString(R.string.line_busan_2_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_busan_2_s)");
                                break;
                            }
                            break;
                        case 2049647:
                            if (lineCode.equals("BU73")) {
                                str = mainActivity.getString(R.string.line_busan_3_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_busan_3_s)");
                                break;
                            }
                            break;
                        case 2049648:
                            if (lineCode.equals("BU74")) {
                                str = mainActivity.getString(R.string.line_busan_4_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_busan_4_s)");
                                break;
                            }
                            break;
                        case 2049652:
                            if (lineCode.equals("BU78")) {
                                str = mainActivity.getString(R.string.line_busan_dong_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_busan_dong_s)");
                                break;
                            }
                            break;
                        case 2049653:
                            if (lineCode.equals("BU79")) {
                                str = mainActivity.getString(R.string.line_busan_gim_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_busan_gim_s)");
                                break;
                            }
                            break;
                        // "DG41" works out the same way to 2095680, with DG42 and DG43 one and two
                        // higher.
                        case 2095680:
                            if (lineCode.equals("DG41")) {
                                str = mainActivity.getString(R.string.line_daegu_1_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_daegu_1_s)");
                                break;
                            }
                            break;
                        case 2095681:
                            if (lineCode.equals("DG42")) {
                                str = mainActivity.getString(R.string.line_daegu_2_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_daegu_2_s)");
                                break;
                            }
                            break;
                        case 2095682:
                            if (lineCode.equals("DG43")) {
                                str = mainActivity.getString(R.string.line_daegu_3_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_daegu_3_s)");
                                break;
                            }
                            break;
                        // "DJ31" and "GJ51" each have a single case; no other code here shares
                        // their hashes.
                        case 2098532:
                            if (lineCode.equals("DJ31")) {
                                str = mainActivity.getString(R.string.line_daejeon_1_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_daejeon_1_s)");
                                break;
                            }
                            break;
                        case 2187967:
                            if (lineCode.equals("GJ51")) {
                                str = mainActivity.getString(R.string.line_gwangju_1_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_gwangju_1_s)");
                                break;
                            }
                            break;
                        // Four-letter codes such as "chun" and "gold" follow the same polynomial.
                        // The cases are ordered by ascending hash, not by line.
                        case 3052990:
                            if (lineCode.equals("chun")) {
                                str = mainActivity.getString(R.string.line_seoul_G_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_G_s)");
                                break;
                            }
                            break;
                        case 3178592:
                            if (lineCode.equals("gold")) {
                                str = mainActivity.getString(R.string.line_seoul_GOLD_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_GOLD_s)");
                                break;
                            }
                            break;
                        case 3254218:
                            if (lineCode.equals("jabu")) {
                                str = mainActivity.getString(R.string.line_seoul_JABU_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_JABU_s)");
                                break;
                            }
                            break;
                        case 3297821:
                            if (lineCode.equals("kong")) {
                                str = mainActivity.getString(R.string.line_seoul_A_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_A_s)");
                                break;
                            }
                            break;
                        case 3307160:
                            if (lineCode.equals("kyeo")) {
                                str = mainActivity.getString(R.string.line_seoul_KK_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_KK_s)");
                                break;
                            }
                            break;
                        case 3307655:
                            if (lineCode.equals("kyun")) {
                                str = mainActivity.getString(R.string.line_seoul_K_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_K_s)");
                                break;
                            }
                            break;
                        case 3526571:
                            if (lineCode.equals("seoh")) {
                                str = mainActivity.getString(R.string.line_seoul_SE_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_SE_s)");
                                break;
                            }
                            break;
                        case 3530378:
                            if (lineCode.equals("sinb")) {
                                str = mainActivity.getString(R.string.line_seoul_S_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_S_s)");
                                break;
                            }
                            break;
                        case 3541557:
                            if (lineCode.equals("subu")) {
                                str = mainActivity.getString(R.string.line_seoul_SUBU_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_SUBU_s)");
                                break;
                            }
                            break;
                        case 3590118:
                            if (lineCode.equals("uise")) {
                                str = mainActivity.getString(R.string.line_seoul_W_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_W_s)");
                                break;
                            }
                            break;
                        case 3714895:
                            if (lineCode.equals("yong")) {
                                str = mainActivity.getString(R.string.line_seoul_E_s);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.line_seoul_E_s)");
                                break;
                            }
                            break;
                    }
                    // Empty for unrecognized codes, so that badge shows no text but is still
                    // tinted, wired and added.
                    String shortLineText = str;
                    textView.setText(shortLineText);
                    // The color is looked up from the line code again, independently of whether
                    // the switch found a label.
                    int lineColor = MetroLineUtils.getLineColor(stationEntity4.getLineCode());
                    Drawable background = textView.getBackground();
                    // Throws if the text view has no background, since tinting needs a drawable to
                    // change.
                    Intrinsics.checkNotNullExpressionValue(background, "itemBinding.lineTxt.background");
                    // Applies the line color to the badge's background drawable, using the
                    // activity as context.
                    DrawableTintKt.tintDrawable(lineColor, mainActivity, background);
                    // Every row gets its own listener, built with the activity and the fixed
                    // argument 4. The station is stored as the row's tag, so each clicked row
                    // carries its own station.
                    relativeLayout.setOnClickListener(new StationMenuClickListener(mainActivity, 4));
                    // The row's root LinearLayout, not the RelativeLayout, is appended to
                    // lineContainer on the next line, in list order.
                    relativeLayout.setTag(stationEntity4);
                    ((HeaderBinding) mainActivity.getBinding().content.header).lineContainer.addView(linearLayout);
                    // Reads the live selected value fresh for each row; if that value is null, the
                    // code is compared against null.
                    String code = stationEntity4.getCode();
                    StationEntity value = mainActivity.getViewModel().selectedStationLive.getValue();
                    // Once set, z2 stays true for the rest of the loop; later rows cannot clear
                    // it.
                    if (Intrinsics.areEqual(code, value != null ? value.getCode() : null)) {
                        z2 = true;
                    }
                    // Matches by line rather than by station code, so a station on the same line
                    // as the previous currentStation is found even when its code differs.
                    String lineCode2 = stationEntity4.getLineCode();
                    StationEntity stationEntity5 = mainActivity.getViewModel().currentStation;
                    if (Intrinsics.areEqual(lineCode2, stationEntity5 != null ? stationEntity5.getLineCode() : null)) {
                        stationEntity3 = stationEntity4;
                    }
                    // Skips the throw below. Reaching that throw means one of the two view lookups
                    // returned null.
                    continue;
                }
            }
            // getResourceName turns the missing id into its resource name for the message. The
            // NullPointerException ends the whole rebuild and leaves the rows added so far in the
            // container.
            String resourceName = inflate.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        if (z2) {
            // Reselects the live value itself rather than the listed entity with the equal code.
            mainActivity.getViewModel().selectStation(mainActivity.getViewModel().selectedStationLive.getValue(), null);
        } else if (stationEntity3 != null) {
            mainActivity.getViewModel().selectStation(stationEntity3, null);
        } else if (!list.isEmpty()) {
            mainActivity.getViewModel().selectStation((StationEntity) list.get(0), null);
        } else {
            mainActivity.getViewModel().selectStation(null, null);
        }
        // Returns Unit after exactly one selectStation call; a thrown missing-view error skips
        // selection entirely.
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 matches the single list argument that invoke expects.
     */
    public StationHeaderRenderer(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }
}

/*
 * Fills the station header of the ITX timetable screen from a station code. It finds the code's
 * neighbours in StationGroups.itxStationCodes, loads all three stations from the activity's
 * MetroDao, and writes their names into the current, down and up slots. The previous and next
 * stations sit in Ref.ObjectRef holders that are handed to the down and up click handlers, so
 * those handlers read the stations as they stand after any direction swap. The activity's pref
 * field must be set before this runs, or an uninitialized-property exception is thrown.
 */
package app.timetable;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.ui.time.ItxTimetableActivity;

import app.station.StationGroups;
import app.metro.util.MetroLineUtils;
import app.ui.listeners.ClickHandler;
import app.util.DrawableTintKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.Locale;

import prefs.PreferenceStore;

public final class ItxStationBinder extends Lambda implements Function1 {
    public final ItxTimetableActivity activity;

    public ItxStationBinder(ItxTimetableActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the untyped argument to String, so a non-String input fails with
        // ClassCastException, and returns Unit to satisfy Function1.
        invoke((String) obj);
        return kotlin.Unit.INSTANCE;
    }

    private void invoke(String stationCode) {
        String curName, curSummary;
        Intrinsics.checkNotNullExpressionValue(stationCode, "it");
        ItxTimetableActivity activity2 = this.activity;
        String[] strArr = StationGroups.itxStationCodes;
        // The neighbours are the entries on either side of this position, and the first entry gets
        // an empty previous code.
        int index = kotlin.collections.ArraysKt.indexOf(strArr, stationCode);
        String prevCode = index > 0 ? strArr[index - 1] : "";
        String nextCode;
        if (index < 13) {
            nextCode = strArr[index + 1];
        } else {
            nextCode = "";
        }
        // All three lookups pass the fixed region "Se". Each result may be null, and every text
        // setter below shows an empty string in that case.
        StationEntity station = activity2.getMetroDao().getItxStation(stationCode, "Se");
        // Holders are used instead of plain locals so the click handlers built below share the
        // same slot with this method.
        Ref.ObjectRef<StationEntity> objectRef = new Ref.ObjectRef<>();
        objectRef.element = activity2.getMetroDao().getItxStation(prevCode, "Se");
        Ref.ObjectRef<StationEntity> objectRef2 = new Ref.ObjectRef<>();
        objectRef2.element = activity2.getMetroDao().getItxStation(nextCode, "Se");
        PreferenceStore preferenceStore = activity2.pref;
        if (preferenceStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        // In the non-default direction, previous and next trade places, so the previous station
        // lands in the up slot and the next station in the down slot.
        if (!preferenceStore.isDefaultDirection()) {
            StationEntity t = objectRef.element;
            objectRef.element = objectRef2.element;
            objectRef2.element = t;
        }
        // The summary is hidden first (8 is View.GONE) and is shown again, with 0 as View.VISIBLE,
        // only when the UI language isn't Korean.
        View view = activity2.getBinding().stationNameLayout.curStationSummary;
        Intrinsics.checkNotNullExpressionValue(view, "binding.stationNameLayout.curStationSummary");
        view.setVisibility(8);
        TextView textView = activity2.getBinding().stationNameLayout.curStationName;
        if (station != null) {
            curName = station.getName();
        } else {
            curName = null;
        }
        textView.setText(curName == null ? "" : curName);
        // Both display names are rendered in the default locale's language, so they match when
        // that language is Korean; in any other language the English name becomes the summary.
        if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
            View view2 = activity2.getBinding().stationNameLayout.curStationSummary;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.stationNameLayout.curStationSummary");
            view2.setVisibility(0);
            TextView textView2 = activity2.getBinding().stationNameLayout.curStationSummary;
            if (station != null) {
                curSummary = station.getEnglishName();
            } else {
                curSummary = null;
            }
            textView2.setText(curSummary == null ? "" : curSummary);
        }
        // The header is tinted with the colour for the fixed line key "chun", not with one derived
        // from the station.
        int lineColor = MetroLineUtils.getLineColor("chun");
        Drawable background = activity2.getBinding().stationNameLayout.stationLayout.getBackground();
        Intrinsics.checkNotNullExpressionValue(background, "binding.stationNameLayout.stationLayout.background");
        DrawableTintKt.tintDrawable(lineColor, activity2, background);
        TextView textView3 = activity2.getBinding().stationNameLayout.downStationName;
        StationEntity prevStation = objectRef.element;
        String text;
        if (prevStation != null) {
            text = prevStation.getName();
        } else {
            text = null;
        }
        textView3.setText(text == null ? "" : text);
        if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
            View view3 = activity2.getBinding().stationNameLayout.downStationSummary;
            Intrinsics.checkNotNullExpressionValue(view3, "binding.stationNameLayout.downStationSummary");
            view3.setVisibility(0);
            TextView textView4 = activity2.getBinding().stationNameLayout.downStationSummary;
            StationEntity t2 = objectRef.element;
            String s = t2 == null ? null : t2.getEnglishName();
            textView4.setText(s == null ? "" : s);
        }
        // The handler receives the holder itself rather than the station it holds at this moment.
        activity2.getBinding().stationNameLayout.downStationLayout.setOnClickListener(new ClickHandler(8, objectRef, activity2));
        TextView textView5 = activity2.getBinding().stationNameLayout.upStationName;
        StationEntity nextStation = objectRef2.element;
        String text2;
        if (nextStation != null) {
            text2 = nextStation.getName();
        } else {
            text2 = null;
        }
        textView5.setText(text2 == null ? "" : text2);
        if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
            View view4 = activity2.getBinding().stationNameLayout.upStationSummary;
            Intrinsics.checkNotNullExpressionValue(view4, "binding.stationNameLayout.upStationSummary");
            view4.setVisibility(0);
            TextView textView6 = activity2.getBinding().stationNameLayout.upStationSummary;
            StationEntity t3 = objectRef2.element;
            String s2 = t3 == null ? null : t3.getEnglishName();
            textView6.setText(s2 == null ? "" : s2);
        }
        // After a swap, the second holder holds the previous station, so the up slot opens that
        // station.
        activity2.getBinding().stationNameLayout.upStationLayout.setOnClickListener(new ClickHandler(8, objectRef2, activity2));
    }
}

/*
 * Fills the timetable screen's station header from a StationEntity: the station's name and
 * summary, a header tint in its line colour, and the neighbouring stations in the down and up
 * slots. Neighbour labels join every code in the prev and next code lists, while the station given
 * to each slot's click listener is looked up from the first code only. When the preference store
 * reports a non-default direction, stations and labels are swapped together. The options menu is
 * invalidated at the end, and a null station changes nothing.
 */
package app.timetable;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.ui.time.TimetableActivity;

import app.auth.ui.ViewClickListener;
import app.db.dao.MetroDao;
import app.metro.util.MetroLineUtils;
import app.ui.listeners.ClickHandler;
import app.util.DrawableTintKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.Locale;

import kotlin.text.StringsKt;

import prefs.PreferenceStore;

public final class TimetableStationBinder extends Lambda implements Function1 {
    public final TimetableActivity activity;

    public TimetableStationBinder(TimetableActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((StationEntity) obj);
        return kotlin.Unit.INSTANCE;
    }

    private void invoke(StationEntity stationEntity) {
        if (stationEntity != null) {
            View curSummary = this.activity.getBinding().stationNameLayout.curStationSummary;
            Intrinsics.checkNotNullExpressionValue(curSummary, "binding.stationNameLayout.curStationSummary");
            // The summary starts hidden (8 is View.GONE) and is shown, with 0 as View.VISIBLE,
            // only when a language branch below has text for it. In Korean with a blank sub name
            // it stays hidden.
            curSummary.setVisibility(8);
            this.activity.getBinding().stationNameLayout.curStationName.setText(stationEntity.getName());
            TextView nextSummary;
            // Both display names are rendered in the default locale's language, so they match when
            // that language is Korean; otherwise the English name fills the summary.
            if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(),
                    Locale.KOREA.getDisplayLanguage())) {
                ((View) this.activity.getBinding().stationNameLayout.curStationSummary).setVisibility(0);
                nextSummary = this.activity.getBinding().stationNameLayout.curStationSummary;
                nextSummary.setText(stationEntity.getEnglishName());
            } else {
                String subName = stationEntity.getSubName();
                // In Korean the summary shows the sub name in brackets, if there is one.
                if (subName != null && !StringsKt.isBlank(subName)) {
                    ((View) this.activity.getBinding().stationNameLayout.curStationSummary).setVisibility(0);
                    nextSummary = this.activity.getBinding().stationNameLayout.curStationSummary;
                    nextSummary.setText("(" + stationEntity.getSubName() + ")");
                }
            }
            // Tints the station layout's background with the colour MetroLineUtils gives for the
            // station's line.
            int i = MetroLineUtils.getLineColor(stationEntity.getLine());
            Drawable background = this.activity.getBinding().stationNameLayout.stationLayout.getBackground();
            Intrinsics.checkNotNullExpressionValue(background, "binding.stationNameLayout.stationLayout.background");
            DrawableTintKt.tintDrawable(i, this.activity, background);
            // A null code list becomes empty before it is split. With prev codes "A,B", for
            // instance, only "A" is kept for the lookup.
            String prevStationCode = stationEntity.getPrevCodes();
            if (prevStationCode == null) {
                prevStationCode = "";
            }
            // Only the first of several comma-separated codes is looked up.
            if (StringsKt.contains(prevStationCode, ",", false)) {
                int end = StringsKt.indexOf(prevStationCode, ",", 0, false);
                prevStationCode = prevStationCode.substring(0, end);
                Intrinsics.checkNotNullExpressionValue(prevStationCode, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            }
            String nextStationCode = stationEntity.getNextCodes();
            if (nextStationCode == null) {
                nextStationCode = "";
            }
            if (StringsKt.contains(nextStationCode, ",", false)) {
                int end2 = StringsKt.indexOf(nextStationCode, ",", 0, false);
                nextStationCode = nextStationCode.substring(0, end2);
                Intrinsics.checkNotNullExpressionValue(nextStationCode, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            }
            // The click target comes from the first code in the station's own region, while the
            // label below joins names for the whole list.
            Ref.ObjectRef<StationEntity> prevStation = new Ref.ObjectRef<>();
            prevStation.element = this.activity.getMetroDao()
                    .getStation(prevStationCode, stationEntity.getRegion());

            MetroDao prevDao = this.activity.getMetroDao();
            String prevCodes = stationEntity.getPrevCodes();
            String prevStationName = MetroLineUtils.joinStationNames(prevDao,
                    prevCodes == null ? "" : prevCodes,
                    stationEntity.getRegion()
            );

            Ref.ObjectRef<StationEntity> nextStation = new Ref.ObjectRef<>();
            nextStation.element =
                    this.activity.getMetroDao().getStation(nextStationCode, stationEntity.getRegion());

            MetroDao nextDao = this.activity.getMetroDao();
            String nextCodes = stationEntity.getNextCodes();
            String nextStationName = MetroLineUtils.joinStationNames(nextDao,
                    nextCodes == null ? "" : nextCodes,
                    stationEntity.getRegion()
            );
            // pref is a late-initialised property, so reading it while unset throws instead of
            // returning null.
            PreferenceStore store = this.activity.pref;
            if (store == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                throw null;
            }

            // Stations and labels trade places together, so each slot's text and click target stay
            // the same neighbour.
            if (!store.isDefaultDirection()) {
                StationEntity objectRef2 = prevStation.element;
                prevStation.element = nextStation.element;
                nextStation.element = objectRef2;

                String str = prevStationName;
                prevStationName = nextStationName;
                nextStationName = str;
            }

            this.activity.getBinding().stationNameLayout.downStationName.setText(prevStationName);

            if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(),
                    Locale.KOREA.getDisplayLanguage())) {
                // The summary works out which code list belongs to the down slot from the same
                // preference, matching the earlier swap: prev codes in the default direction, next
                // codes otherwise.
                MetroDao downDao = this.activity.getMetroDao();
                String downCodes = store.isDefaultDirection()
                        ? stationEntity.getPrevCodes() : stationEntity.getNextCodes();
                String downRegion = stationEntity.getRegion();
                String downStationName = MetroLineUtils.getLocalizedStationNames(
                        downDao, downCodes == null ? "" : downCodes,
                        downRegion == null ? "Se" : downRegion
                );

                ((View) this.activity.getBinding().stationNameLayout.downStationSummary).setVisibility(0);
                this.activity.getBinding().stationNameLayout.downStationSummary.setText(downStationName);
            }

            // Each click listener gets the holder, so it sees the station as it stands after any
            // swap.
            this.activity.getBinding().stationNameLayout.downStationLayout.setOnClickListener(
                    new ViewClickListener(7, prevStation,
                            this.activity));
            this.activity.getBinding().stationNameLayout.upStationName.setText(nextStationName);
            if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(),
                    Locale.KOREA.getDisplayLanguage())) {
                MetroDao upDao = this.activity.getMetroDao();
                String upCodes = store.isDefaultDirection()
                        ? stationEntity.getNextCodes() : stationEntity.getPrevCodes();
                String upRegion = stationEntity.getRegion();
                String upStationName = MetroLineUtils.getLocalizedStationNames(
                        upDao, upCodes == null ? "" : upCodes,
                        upRegion == null ? "Se" : upRegion
                );

                ((View) this.activity.getBinding().stationNameLayout.upStationSummary).setVisibility(0);
                this.activity.getBinding().stationNameLayout.upStationSummary.setText(upStationName);
            }
            this.activity.getBinding().stationNameLayout.upStationLayout.setOnClickListener(new ClickHandler(9, nextStation, this.activity));
            // Asks the activity to rebuild its options menu after each bound station.
            this.activity.invalidateOptionsMenu();
        }
    }
}

/*
 * Builds the arrival text for one station from realtime train positions. buildArrivalList keeps
 * the positions whose original station name matches the item's title and drops trains of the wrong
 * branch at the two branching stations. It then turns each kept train running in the requested
 * direction into one styled line. The result carries the kept positions, the per-train lines and
 * all lines joined into one summary.
 */
package com.dormeno.metro.ui.realtime;

import android.content.Context;
import android.text.SpannableStringBuilder;

import app.realtime.ui.RealtimeItem;
import app.util.SpannedTextKt;

import com.dormeno.metro.R;
import com.dormeno.metro.data.net.dto.RealtimeSubwayPositionData;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RealtimeArrivalBuilder {

    /**
     * Positions of any direction go into items, but only those whose updnLine equals line become
     * text; with no such match the summary stays the empty string and lines stays empty.
     */
    public static RealtimeArrivalBuilder.ArrivalResult buildArrivalList(Context context, RealtimeItem matchRealItem, List data, String line) {
        ArrayList<RealtimeSubwayPositionData> positions = new ArrayList<>();
        for (Object value : data) {
            RealtimeSubwayPositionData position = (RealtimeSubwayPositionData) value;
            String title = matchRealItem.title;
            if (Intrinsics.areEqual(title, position.getOriginalStationName())) {
                String branch = matchRealItem.branch;

                // at stations with a branch line, keep only the trains of the matching line
                if (Intrinsics.areEqual(title, "성수") && branch.length() == 0 && Intrinsics.areEqual(position.getStatnTnm(), "성수지선")
                        || Intrinsics.areEqual(title, "성수") && branch.length() > 0 && !Intrinsics.areEqual(position.getStatnTnm(), "성수지선")
                        || Intrinsics.areEqual(title, "신도림") && branch.length() == 0 && Intrinsics.areEqual(position.getStatnTnm(), "신도림지선")
                        || Intrinsics.areEqual(title, "신도림") && branch.length() > 0 && !Intrinsics.areEqual(position.getStatnTnm(), "신도림지선")) {
                    // For example, with title "성수" and an empty branch, a train whose terminal is
                    // "성수지선" is skipped; with a non-empty branch, only such trains are kept. "신도림"
                    // works the same way with "신도림지선".
                    continue;
                }

                positions.add(position);
            }
        }

        CharSequence all = "";
        ArrayList<CharSequence> lines = new ArrayList<>();
        Iterator<RealtimeSubwayPositionData> iterator = positions.iterator();
        while (iterator.hasNext()) {
            RealtimeSubwayPositionData it = iterator.next();

            if (Intrinsics.areEqual(it.getUpdnLine(), line)) {
                String express = "";
                if (Intrinsics.areEqual(it.getDirectAt(), "1")) {
                    String prefix;
                    // Express trains (directAt "1") get a label followed by a space; subway id
                    // "1067" uses the express_itx string, every other id the plain express string.
                    if (Intrinsics.areEqual(it.getSubwayId(), "1067")) {
                        prefix = (new StringBuilder()).append(context.getString(R.string.express_itx)).append(' ').toString();
                    } else {
                        prefix = (new StringBuilder()).append(context.getString(R.string.express)).append(' ').toString();
                    }

                    express = prefix;
                }

                String toConcat = context.getString(R.string.subway_to_format, it.getStatnTnm()) + " ";

                String status = it.getTrainSttus();
                String trainStatus;
                // Status "0" reads as approach and "1" as arrive; any other value, null included,
                // falls through to start, since Intrinsics.areEqual compares nulls without
                // throwing.
                if (Intrinsics.areEqual(status, "0")) {
                    trainStatus = context.getString(R.string.approach);
                } else if (Intrinsics.areEqual(status, "1")) {
                    trainStatus = context.getString(R.string.arrive);
                } else {
                    trainStatus = context.getString(R.string.start);
                }

                Intrinsics.checkNotNullExpressionValue(trainStatus, "when (matchRealItem.trai…      }\n                }");

                // The line reads destination, then the express label in red (empty for non-express
                // trains), then the status, all as one styled builder.
                SpannableStringBuilder text = SpannedTextKt.normal(toConcat, SpannedTextKt.colored(ContextCompat.getColor(context, R.color.colorRed500), express), trainStatus);

                lines.add(text);

                // Lines are joined with a newline only between entries, so two trains give "A\nB"
                // with no leading or trailing break.
                if (all.length() > 0) {
                    all = SpannedTextKt.normal(all, "\n", text);
                } else {
                    all = SpannedTextKt.normal(text);
                }
            }
        }

        return new ArrivalResult(positions, all, lines, line);
    }

    public static final class ArrivalResult {
        public final ArrayList<RealtimeSubwayPositionData> items;
        public final List<CharSequence> lines;
        public final CharSequence summary;

        public ArrivalResult(ArrayList<RealtimeSubwayPositionData> items, CharSequence summary, ArrayList<CharSequence> lines, String line) {
            this.items = items;
            this.summary = summary;
            this.lines = lines;
        }
    }
}

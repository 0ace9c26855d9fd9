/*
 * Builds the list of selectable regions by reading the region code array from resources and
 * pairing each known code with its localized name string. Codes are matched in a string switch.
 * Unknown codes and null entries are dropped, so the result keeps the array's order but may be
 * shorter than the array.
 */
package com.dormeno.metro.model;

import android.content.Context;

import com.dormeno.metro.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RegionItemKt {
    /**
     * Returns a new list on every call; an empty code array yields an empty list.
     */
    public static final List<RegionItem> getAllRegion(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList lines = new ArrayList();
        String[] allRegionCode = context.getResources().getStringArray(R.array.region_code_array);
        Intrinsics.checkNotNullExpressionValue(allRegionCode, "context.resources.getStr\u2026.array.region_code_array)");
        for (String regionCode : allRegionCode) {
            RegionItem regionItem = null;
            if (regionCode != null) {
                // Switching on hashCode and then confirming with equals is how a string switch is
                // laid out: for "Bs", 66*31+115 = 2161 picks the first case. A different string
                // that shares that hash fails equals and leaves regionItem null.
                switch (regionCode.hashCode()) {
                    case 2161:
                        if (regionCode.equals("Bs")) {
                            String string = context.getString(R.string.busan_region);
                            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.busan_region)");
                            regionItem = new RegionItem("Bs", string);
                            break;
                        }
                        break;
                    case 2211:
                        if (regionCode.equals("Dg")) {
                            String string2 = context.getString(R.string.daegu_region);
                            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.daegu_region)");
                            regionItem = new RegionItem("Dg", string2);
                            break;
                        }
                        break;
                    case 2214:
                        if (regionCode.equals("Dj")) {
                            String string3 = context.getString(R.string.daejeon_region);
                            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.daejeon_region)");
                            regionItem = new RegionItem("Dj", string3);
                            break;
                        }
                        break;
                    case 2307:
                        if (regionCode.equals("Gj")) {
                            String string4 = context.getString(R.string.gwangju_region);
                            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.gwangju_region)");
                            regionItem = new RegionItem("Gj", string4);
                            break;
                        }
                        break;
                    case 2674:
                        if (regionCode.equals("Se")) {
                            String string5 = context.getString(R.string.seoul_region);
                            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.seoul_region)");
                            regionItem = new RegionItem("Se", string5);
                            break;
                        }
                        break;
                }
            }
            // Only matched codes reach the list, so an unknown code in the resource array
            // disappears silently instead of failing.
            if (regionItem != null) {
                lines.add(regionItem);
            }
        }
        return lines;
    }
}

/*
 * Builds styled text: fromHtml2 parses HTML with the Html.fromHtml overload the API level offers,
 * and concatWithSpans joins CharSequences into one SpannableStringBuilder with each given span
 * covering the whole result. bold, colored, normal and relativeSize each pass one span; the
 * aliases pass one span or none.
 */
package app.util;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import kotlin.jvm.internal.Intrinsics;

public final class SpannedTextKt {
    public final static Spanned fromHtml2(String source) {
        Intrinsics.checkNotNullParameter(source, "source");

        Spanned result;
        // Before API 24 only the one-argument overload exists; FROM_HTML_MODE_LEGACY keeps that
        // older block-separation behavior on newer levels.
        if (Build.VERSION.SDK_INT < 24) {
            result = Html.fromHtml(source);
            Intrinsics.checkNotNullExpressionValue(
                    result,
                    "{\n            Html.fromHtml(source)\n        }"
            );
        } else {
            result = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
            Intrinsics.checkNotNullExpressionValue(
                    result,
                    "fromHtml(source, Html.FROM_HTML_MODE_LEGACY)"
            );
        }

        return result;
    }

    public static SpannableStringBuilder concatWithSpans(CharSequence[] strings, Object... spans) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // 0x11 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; spans are attached at 0..0 before any text
        // exists, since a zero-length span may not be SPAN_EXCLUSIVE_EXCLUSIVE.
        for (Object span : spans) {
            spannableString.setSpan(span, 0, 0, 0x00000011);
        }
        for (CharSequence string : strings) {
            spannableString.append(string);
        }
        for (Object span : spans) {
            // Setting an attached span again moves it, here over the whole text with 0x21,
            // SPAN_EXCLUSIVE_EXCLUSIVE; e.g. bold("ab", "cd") yields "abcd" bold over 0..4.
            if (spannableString.length() > 0) {
                spannableString.setSpan(
                        span,
                        0,
                        spannableString.length(),
                        0x00000021
                );
            } else {
                // An empty result cannot hold an exclusive-exclusive span, so the placeholder is
                // dropped and the empty builder carries no span.
                spannableString.removeSpan(span);
            }
        }

        return spannableString;
    }

    public static SpannableStringBuilder bold(CharSequence... args) {
        // Style 1 is Typeface.BOLD; normal below uses 0, Typeface.NORMAL.
        return concatWithSpans(args, new StyleSpan(1));
    }

    public static SpannableStringBuilder colored(int color, CharSequence... strings) {
        return concatWithSpans(strings, new ForegroundColorSpan(color));
    }

    public static SpannableStringBuilder normal(CharSequence... strings) {
        return concatWithSpans(strings, new StyleSpan(0));
    }

    public static SpannableStringBuilder relativeSize(float proportion, CharSequence... strings) {
        return concatWithSpans(
                strings,
                new RelativeSizeSpan(proportion)
        );
    }

    // The names other screens call: fromHtml = fromHtml2, color = colored, concat = the texts
    // joined with no span.
    public static Spanned fromHtml(String source) {
        return fromHtml2(source);
    }

    public static SpannableStringBuilder color(int color, CharSequence... strings) {
        return colored(color, strings);
    }

    public static SpannableStringBuilder concat(CharSequence... strings) {
        // With no spans both span loops are skipped, so the texts are just appended.
        return concatWithSpans(strings);
    }
}

package text;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** The name the notice board renders a notice's HTML contents by (legacy mode, as Html.fromHtml). */
public final class HtmlParser {
    private HtmlParser() {
    }

    public static Spanned fromHtml(String source) {
        return HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}

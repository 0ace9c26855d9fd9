package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The name the settings screen's hand-written view binding looks its views up by. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

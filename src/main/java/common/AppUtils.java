package common;

import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;

import app.store.ViewUtils;

/**
 * The admin notice and status screens' name for app.store.ViewUtils: the Firestore logging level
 * (mode), the Firestore instance and the view lookup of their bindings.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static int mode;

    public static FirebaseFirestore getFirestore() {
        return ViewUtils.getFirestore();
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewUtils.findChildViewById(rootView, id);
    }
}

// Library part moved out of ViewClickListener: the R8-merged click lambda of a FirebaseUI email fragment, which calls its obfuscated internals and needs firebase-auth (not served), so this file stays out of the build.
package app.auth.ui;

import android.view.View;

/** The library kind of {@link ViewClickListener}; same fields. */
final class ViewClickListenerLibraryPart implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    ViewClickListenerLibraryPart(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int k = kind;
        Object itemValue = item;
        Object targetValue = target;
        switch (k) {
            case 0:
                com.firebase.ui.auth.ui.email.d_2 emailFragment = (com.firebase.ui.auth.ui.email.d_2) targetValue;
                String noText = (String) itemValue;
                emailFragment.p0.j(noText);
                break;
        }
    }
}

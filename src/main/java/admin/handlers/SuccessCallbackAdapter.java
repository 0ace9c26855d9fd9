/*
 * Bridges a Play services task's success callback to a Kotlin Function1. The success result is
 * handed to the callback as it is.
 */
package admin.handlers;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessCallbackAdapter implements OnSuccessListener {
    public final Function1 callback;
    // 0: board screen, 1: link menu screen, otherwise: status screen
    public final int mode;

    public SuccessCallbackAdapter(int i, Function1 callback) {
        this.mode = i;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.mode;
        Function1 callback = this.callback;
        // All three branches make the same call, so the mode does not change what runs, and the
        // callback always gets the task's result unchanged.
        switch (i) {
            case 0:
                callback.invoke(obj);
                return;
            case 1:
                callback.invoke(obj);
                return;
            default:
                callback.invoke(obj);
                return;
        }
    }
}

package admin.handlers;

import com.google.android.gms.tasks.OnSuccessListener;

import functions.UnaryFunction;

/**
 * Passes a task's success result to callback. Every mode forwards it unchanged, so mode only tells
 * call sites apart.
 */
public final class SuccessCallbackAdapter implements OnSuccessListener {
    public final UnaryFunction callback;
    // 0: board screen, 1: link menu screen, otherwise: status screen
    public final int mode;

    public SuccessCallbackAdapter(int i, UnaryFunction callback) {
        this.mode = i;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.mode;
        UnaryFunction callback = this.callback;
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

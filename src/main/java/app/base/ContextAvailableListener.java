/*
 * Runs the activity's member injection once, on the first Context-available callback.
 */
package app.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dormeno.metro.ui.board.BoardActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final BaseInjectActivity delegate;

    public ContextAvailableListener(final BaseInjectActivity baseInjectActivity) {
        this.delegate = baseInjectActivity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        // The flag is set before injecting, so any later callback does nothing; the casts need the
        // component to implement BoardActivityInjector and the activity to be a BoardActivity.
        if (!this.delegate.injected) {
            this.delegate.injected = true;
            ((BoardActivityInjector) this.delegate.generatedComponent()).inject((BoardActivity) this.delegate);
        }
    }
}

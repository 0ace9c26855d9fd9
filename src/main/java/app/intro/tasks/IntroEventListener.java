package app.intro.tasks;

import listeners.Status;
import listeners.StatusListener;

/**
 * A StatusListener that ignores every status it receives.
 */
public final class IntroEventListener implements StatusListener {

    @Override
    public final void onStatus(Status status) {
        // Nothing to do when the status arrives.
    }
}

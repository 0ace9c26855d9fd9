package app.core;

import com.naver.maps.map.overlay.InfoWindow;
import com.naver.maps.map.overlay.Overlay;

/**
 * Shared callback whose behaviour is selected by kind; target is the object it acts on (17: the
 * bike map's info window, which a tap closes).
 */
public final class RetryFailureListener implements Overlay.OnClickListener {
    public final Object target;
    public final int kind;

    public RetryFailureListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onClick(Overlay overlay) {
        ((InfoWindow) target).close();
        return true;
    }
}

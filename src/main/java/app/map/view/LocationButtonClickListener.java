/*
 * On click, cycles the d_2 value stored in the map settings' d field: None or NoFollow goes to
 * Follow, Follow to Face, and Face to None. The new value is applied through the settings' a
 * method, and the map's f() is called when a reports true. Leaving None first shows the button's d
 * view, calls e.start() and adds b to the settings' b_5 collection; moving to None calls the
 * button's b().
 */
package app.map.view;

import android.view.View;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.d_2;
import com.naver.maps.map.u_2;
import com.naver.maps.map.widget.LocationButtonView;

public final class LocationButtonClickListener implements View.OnClickListener {

    public final LocationButtonView locationButtonView;

    public LocationButtonClickListener( LocationButtonView locationButtonView) {
        this.locationButtonView = locationButtonView;
    }

    @Override
    public final void onClick(View v) {
        LocationButtonView locationButton = locationButtonView;

        NaverMap naverMap = locationButtonView.f;
        if (naverMap == null) {
            return;
        }
        u_2 settings = naverMap.h;
        // Nothing happens unless both the map and the settings' f field are set.
        if (settings.f == null) {
            return;
        }

        d_2 currentMode = settings.d;
        d_2 modeToBeSet;

        switch (currentMode) {
            case None:
            case NoFollow:
                modeToBeSet = d_2.Follow;
                break;
            case Follow:
                modeToBeSet = d_2.Face;
                break;
            case Face:
                modeToBeSet = d_2.None;
                break;
            default:
                // Reached only if d_2 has a constant not listed above.
                throw new AssertionError();
        }

        if (currentMode == d_2.None) {
            locationButton.d.setVisibility(View.VISIBLE);
            locationButton.e.start();

            NaverMap naverMap1 = locationButton.f;
            if (naverMap1 != null) {
                u_2 settings2 = naverMap1.h;
                settings2.b_5.add(locationButton.b);
                // b.a() runs straight away only when the settings' g is already non-null.
                if (settings2.g != null) {
                    locationButton.b.a();
                }
            }
        } else if (modeToBeSet == d_2.None) {
            locationButton.b();
        }

        NaverMap naverMap2 = locationButton.f;
        if (naverMap2.h.a(modeToBeSet)) {
            naverMap2.f();
        }
    }


}

/*
 * On click, if the compass view's field d holds a NaverMap, it builds a b_2 with e and g set to
 * 0.0 and f and h set to NaN. It wraps that in a_2.c_2, calls e(), sets e to -2 and passes the
 * result to the map's i.
 */
package app.map.view;

import android.view.View;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.widget.CompassView;

public final class CompassClickListener implements View.OnClickListener {

    public final CompassView compassView;

    public CompassClickListener(CompassView compassView) {
        this.compassView = compassView;
    }

    @Override
    public final void onClick(View v) {
        NaverMap naverMap = compassView.d;
        // With no map in d there is nothing to pass the update to, so the click is ignored.
        if (naverMap == null) {
            return;
        }
        com.naver.maps.map.b_2 bearing = new com.naver.maps.map.b_2();
        bearing.e = 0.0D;
        bearing.f = Double.NaN;
        bearing.g = 0.0D;
        bearing.h = Double.NaN;
        com.naver.maps.map.a_2 update = new com.naver.maps.map.a_2.c_2(bearing);
        update.e();
        update.e = -2;
        naverMap.i(update);
    }

}

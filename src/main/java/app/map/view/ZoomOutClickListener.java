/*
 * Forwards each click to the static ZoomControlView.b with the bound control and argument 2;
 * ZoomInClickListener differs only by passing 1.
 */
package app.map.view;

import android.view.View;

import com.naver.maps.map.widget.ZoomControlView;

public final class ZoomOutClickListener implements View.OnClickListener {

    public final ZoomControlView zoomControlView;

    public ZoomOutClickListener(ZoomControlView zoomControlView) {
        this.zoomControlView = zoomControlView;
    }

    @Override
    public final void onClick(View v) {
        ZoomControlView.b(zoomControlView, 2);
    }
}

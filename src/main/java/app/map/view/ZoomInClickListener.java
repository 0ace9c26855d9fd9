/*
 * Forwards each click to the static ZoomControlView.b with the bound control and argument 1;
 * ZoomOutClickListener differs only by passing 2.
 */
package app.map.view;

import android.view.View;

import com.naver.maps.map.widget.ZoomControlView;

public final class ZoomInClickListener implements View.OnClickListener {

    public final ZoomControlView zoomControlView;

    public ZoomInClickListener(ZoomControlView zoomControlView) {
        this.zoomControlView = zoomControlView;
    }

    @Override
    public final void onClick(View v) {
        ZoomControlView.b(zoomControlView, 1);
    }
}

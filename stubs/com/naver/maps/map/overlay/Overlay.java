// Stand-in for the Naver Map SDK's com.naver.maps.map.overlay.Overlay (SDK served by no registry
// here): an object shown on a map, with a tag and a click listener.
package com.naver.maps.map.overlay;

import com.naver.maps.map.NaverMap;

public abstract class Overlay {
    public interface OnClickListener {
        /** True when the click is handled, so it goes to no overlay below nor to the map. */
        boolean onClick(Overlay overlay);
    }

    private NaverMap map;
    private Object tag;
    private OnClickListener onClickListener;

    Overlay() {
    }

    public NaverMap getMap() {
        return map;
    }

    /** Shows the overlay on the map, or removes it with null. */
    public void setMap(NaverMap map) {
        if (map == this.map) return;
        if (this.map != null) this.map.overlays().remove(this);
        this.map = map;
        if (map != null) map.overlays().add(this);
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }
}

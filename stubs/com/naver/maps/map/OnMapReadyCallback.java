// Stand-in for the Naver Map SDK's com.naver.maps.map.OnMapReadyCallback (SDK served by no
// registry here).
package com.naver.maps.map;

public interface OnMapReadyCallback {
    void onMapReady(NaverMap naverMap);
}

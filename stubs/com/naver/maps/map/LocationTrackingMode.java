// Stand-in for the Naver Map SDK's com.naver.maps.map.LocationTrackingMode (SDK served by no
// registry here): None stops using the location source; Follow and Face move the camera to it.
package com.naver.maps.map;

public enum LocationTrackingMode {
    None, Follow, Face
}

// Stand-in for AMap 2D map's UiSettings (the map is a renderer that can't run here).
package com.amap.api.maps2d;

public class UiSettings {
    /** The stand-in shows no buttons. */
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}

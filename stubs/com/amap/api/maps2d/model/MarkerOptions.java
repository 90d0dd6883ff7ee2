// Stand-in for AMap 2D map's MarkerOptions (the map is a renderer that can't run here).
package com.amap.api.maps2d.model;

public class MarkerOptions {
    public MarkerOptions position(LatLng position) {
        return this;
    }
}

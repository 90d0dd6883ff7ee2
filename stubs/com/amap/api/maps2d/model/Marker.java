// Stand-in for AMap 2D map's Marker (the map is a renderer that can't run here): keeps its place.
package com.amap.api.maps2d.model;

public class Marker {
    private final LatLng position;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }
}

// Stand-in for AMap 2D map's MapView (a map renderer that fetches tiles over the network, which
// can't run here): a plain View holding an AMap. Dragging it moves the camera target as a map
// would, calling the camera-change listener; it draws no map.
package com.amap.api.maps2d;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

public class MapView extends View {
    private final AMap map = new AMap();
    private float lastX, lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8EEF2);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        return map;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                CameraPosition camera = map.getCameraPosition();
                // metres per pixel of 256-pixel tiles at this zoom
                double metres = 156543.03392 * Math.cos(Math.toRadians(camera.target.latitude)) / Math.pow(2, camera.zoom);
                double latitude = camera.target.latitude + (event.getY() - lastY) * metres / 111320;
                double longitude = camera.target.longitude - (event.getX() - lastX) * metres
                        / (111320 * Math.cos(Math.toRadians(camera.target.latitude)));
                lastX = event.getX();
                lastY = event.getY();
                map.moveCamera(new CameraPosition(new LatLng(latitude, longitude), camera.zoom, camera.tilt, camera.bearing),
                        event.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
        }
        return super.onTouchEvent(event);
    }
}

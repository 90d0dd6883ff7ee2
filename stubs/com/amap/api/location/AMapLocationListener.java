// Stand-in for AMap location's listener (location is a device service that can't run here).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

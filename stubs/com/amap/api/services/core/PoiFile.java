// Part of the replacement for AMap search (a cloud service that can't be had here): the places it
// searches, read from the data file stubs/amap/pois.json under the working directory (a JSON array
// of {title, address, province, city, district, lat, lng}).
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PoiFile {
    /** AMap's success code. */
    public static final int OK = 1000;
    /** The code answered when the data file can't be read. */
    public static final int ERROR = 1900;

    public static List<PoiItem> read() throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream("stubs/amap/pois.json")) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        JSONArray array = new JSONArray(bytes.toString("UTF-8"));
        List<PoiItem> pois = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            pois.add(new PoiItem(o.getString("title"), o.getString("address"), o.getString("province"),
                    o.getString("city"), o.getString("district"), new LatLonPoint(o.getDouble("lat"), o.getDouble("lng"))));
        }
        return pois;
    }

    /** True when the keyword is empty or in the title or address. */
    public static boolean matchesKeyword(PoiItem poi, String keyword) {
        String key = keyword == null ? "" : keyword.trim().toLowerCase();
        return poi.getTitle().toLowerCase().contains(key) || poi.getSnippet().toLowerCase().contains(key);
    }

    /** True when the city is empty or names the place's province, city or district. */
    public static boolean inCity(PoiItem poi, String city) {
        return city == null || city.isEmpty() || city.equals(poi.getProvinceName())
                || city.equals(poi.getCityName()) || city.equals(poi.getAdName());
    }
}

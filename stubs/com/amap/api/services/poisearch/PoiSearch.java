// Replacement for AMap search's PoiSearch (a cloud service that can't be had here): searches the
// places of the data file (see PoiFile) by keyword and city, or within the bound's radius ordered by
// distance, and answers one page on the main thread with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiFile;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Unlike AMap, which sends the query to its cloud service, searchPOIAsyn reads the whole data file
 * on the main thread and filters it there. The category given to Query takes part only in equals
 * and hashCode, so it narrows nothing, while AMap uses it to filter the place type.
 */
public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query, ctgr, city;
        private int pageSize = 20, pageNum;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 0. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) {
                return false;
            }
            Query q = (Query) o;
            return Objects.equals(query, q.query) && Objects.equals(ctgr, q.ctgr) && Objects.equals(city, q.city)
                    && pageSize == q.pageSize && pageNum == q.pageNum;
        }

        @Override
        public int hashCode() {
            return Objects.hash(query, ctgr, city, pageSize, pageNum);
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<PoiItem> all;
                try {
                    all = PoiFile.read();
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onPoiSearched(null, PoiFile.ERROR);
                    return;
                }
                listener.onPoiSearched(search(all), PoiFile.OK);
            }
        });
    }

    private PoiResult search(List<PoiItem> all) {
        ArrayList<PoiItem> found = new ArrayList<>();
        List<String> otherCities = new ArrayList<>();
        for (PoiItem poi : all) {
            if (!PoiFile.matchesKeyword(poi, query.query)) {
                continue;
            }
            boolean inside = bound != null ? bound.center.distanceTo(poi.getLatLonPoint()) <= bound.radius
                    : PoiFile.inCity(poi, query.city);
            if (inside) {
                found.add(poi);
            } else if (!otherCities.contains(poi.getCityName())) {
                otherCities.add(poi.getCityName());
            }
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(bound.center.distanceTo(a.getLatLonPoint()), bound.center.distanceTo(b.getLatLonPoint()));
                }
            });
        }
        int from = Math.min(found.size(), query.pageNum * query.pageSize);
        int to = Math.min(found.size(), from + query.pageSize);
        return new PoiResult(query, new ArrayList<>(found.subList(from, to)),
                found.isEmpty() ? otherCities : new ArrayList<String>());
    }
}

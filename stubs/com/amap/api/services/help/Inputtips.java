// Replacement for AMap search's input tips (a cloud service that can't be had here): the places of
// the data file (see PoiFile) whose name or address holds the typed text, at most 10, answered on
// the main thread with code 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiFile;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<Tip> tips = new ArrayList<>();
                try {
                    for (PoiItem poi : PoiFile.read()) {
                        if (tips.size() < 10 && PoiFile.matchesKeyword(poi, query.keyword)
                                && (!query.cityLimit || PoiFile.inCity(poi, query.city))) {
                            tips.add(new Tip(poi.getTitle(), poi.getSnippet(), poi.getLatLonPoint()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onGetInputtips(null, PoiFile.ERROR);
                    return;
                }
                listener.onGetInputtips(tips, PoiFile.OK);
            }
        });
    }
}

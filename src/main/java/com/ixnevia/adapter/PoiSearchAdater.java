/*
 * Feeds a BaseAdapter list from AMap PoiItem results, showing each item's title and snippet.
 * setDataList swaps in the caller's list by reference and refreshes; getdatas and getItem return
 * from that same list, so a click handler can look up the tapped item by position.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.ixnevia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:  地图周边搜索结果列表（名称 + 地址），点击由页面的OnItemClickListener处理
 */
public class PoiSearchAdater extends BaseAdapter {

    private Context context;
    /**
     * Starts empty so getCount returns 0 before any results arrive.
     */
    private List<PoiItem> datas = new ArrayList<>();

    public PoiSearchAdater(Context context) {
        this.context = context;
    }

    /**
     * 调用方setAdapter之后才设数据，所以这里自己刷新
     */
    public void setDataList(List<PoiItem> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public List<PoiItem> getdatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public PoiItem getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id names a different item after the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused and inflation happens only when none is offered; both
        // texts are rewritten each time so no stale values remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_poi_search, parent, false);
        }
        PoiItem item = datas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_poi_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_poi_address)).setText(item.getSnippet());
        return convertView;
    }
}

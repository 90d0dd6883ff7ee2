/*
 * Shows map input tips as rows of name and address, reusing the POI search row layout.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.ixnevia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:  地图输入提示列表（名称 + 地址），与周边搜索结果同一行布局
 */
public class InputTipsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so the list shows no rows until the list is filled.
     */
    private List<Tip> tipList = new ArrayList<>();

    public InputTipsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return tipList.size();
    }

    @Override
    public Tip getItem(int position) {
        return tipList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when none is offered for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_poi_search, parent, false);
        }
        // Both texts are rewritten on every call, so a reused row shows only this tip.
        Tip tip = tipList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_poi_title)).setText(tip.getName());
        ((TextView) convertView.findViewById(R.id.tv_poi_address)).setText(tip.getAddress());
        return convertView;
    }
}

/*
 * Shows car photos whose paths joinUrl resolves against an image host. setDataList(photos, imgurl)
 * stores the host first, then replaces the whole list through the base setDataList, so every row
 * rebinds with that host.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ixnevia.R;
import com.ixnevia.base.ListBaseAdapter;
import com.ixnevia.base.SuperViewHolder;
import com.ixnevia.utils.GlideUtils;

import java.util.List;

/**
 * describe:  车辆实拍图片列表（外观/内饰切换时整体替换）
 */
public class ToViewPictureAdapter extends ListBaseAdapter<String> {

    private String imgurl;

    public ToViewPictureAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_car_picture;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView imageView = holder.getView(R.id.iv_car_picture);
        GlideUtils.loadImageView(mContext, joinUrl(imgurl, mDataList.get(position)), imageView, R.drawable.bg_f4f4f4);
    }

    public void setDataList(List<String> photos, String imgurl) {
        this.imgurl = imgurl;
        setDataList(photos);
    }

    /**
     * 图片域名 + "/" + 相对路径；已是完整地址（http、data:）的原样返回
     */
    static String joinUrl(String imgurl, String path) {
        // A null host or path returns path unchanged, so without a host a relative path is used as
        // it is.
        if (path == null || imgurl == null || path.contains("://") || path.startsWith("data:"))
            return path;
        // Adds a slash only when neither side has one, e.g. host "a" with "p.jpg" gives "a/p.jpg",
        // and "a/" with "p.jpg" gives the same.
        return imgurl.endsWith("/") || path.startsWith("/") ? imgurl + path : imgurl + "/" + path;
    }
}

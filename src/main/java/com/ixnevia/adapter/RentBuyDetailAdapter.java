/*
 * Reuses ToViewPictureAdapter as is; photos come through setDataList(photos, imgurl).
 */
package com.ixnevia.adapter;

import android.content.Context;

/**
 * describe:  租购车辆详情 实拍图片列表（图片域名 + 相对路径），与车辆实拍页相同
 */
public class RentBuyDetailAdapter extends ToViewPictureAdapter {

    public RentBuyDetailAdapter(Context context) {
        super(context);
    }
}

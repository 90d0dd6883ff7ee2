/*
 * Loads banner images with Glide, optionally prefixing a base url to String paths.
 */
package com.ixnevia.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图用Glide加载图片
 * 设置了baseUrl时，图片地址是相对地址，前面拼上baseUrl
 */
public class GlideImageLoader extends ImageLoader {
    private String baseUrl;

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Non-String paths such as resource ids pass through unchanged; with baseUrl "img/" the
        // path "a.jpg" becomes "img/a.jpg".
        if (baseUrl != null && path instanceof String) {
            path = baseUrl + path;
        }
        Glide.with(context).load(path).into(imageView);
    }
}

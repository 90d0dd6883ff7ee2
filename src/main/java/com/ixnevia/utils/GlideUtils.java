/*
 * Static Glide helpers that differ only in the request options they apply: placeholders, rounded
 * corners, a circle crop, or no caching. The two private builders hold the shared options. The
 * Local loaders share noCacheOptions, so a file rewritten at the same path is decoded again.
 */
package com.ixnevia.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide加载图片
 * 带 Local 的方法不用缓存：同一路径的文件（证件照、头像）会被新图片覆盖
 */
public class GlideUtils {

    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageView(Context context, String url, ImageView imageView, int placeholder) {
        // One resource serves as both the loading image and the failure image.
        loadImageViewLoading(context, url, imageView, placeholder, placeholder);
    }

    /**
     * 加载本地资源图片
     */
    public static void loadImageView(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 圆角图片
     *
     * @param radius 圆角（dp）
     */
    public static void loadCornerImageView(Context context, String url, ImageView imageView, int radius) {
        // The radius is given in dp and turned into pixels by Utils.dip2px inside cornerOptions.
        Glide.with(context).load(url).apply(cornerOptions(context, radius)).into(imageView);
    }

    public static void loadCornerImageView(Context context, String url, ImageView imageView, int radius,
                                           int placeholder, int error) {
        // placeholder and error are added on top of the corner transform, which is still applied
        // to the loaded image.
        Glide.with(context).load(url)
                .apply(cornerOptions(context, radius).placeholder(placeholder).error(error))
                .into(imageView);
    }

    /**
     * 带加载中和失败占位图
     */
    public static void loadImageViewLoading(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .into(imageView);
    }

    /**
     * 圆形图片（头像），不用缓存
     */
    public static void loadImageViewCircleLocal(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(noCacheOptions().circleCrop()).into(imageView);
    }

    /**
     * 本地文件，不用缓存
     */
    public static void loadImageViewLocal(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).apply(noCacheOptions()).into(imageView);
    }

    /**
     * 头像大图，不用缓存
     */
    public static void loadImageViewVLocal(Context context, String url, ImageView imageView) {
        // Same as loadImageViewLocal, with no circle crop.
        loadImageViewLocal(context, url, imageView);
    }

    private static RequestOptions cornerOptions(Context context, int radius) {
        // CenterCrop runs first, so the corners are rounded on the image as cropped to the view,
        // not on the uncropped source.
        return new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(),
                new RoundedCorners(Utils.dip2px(context, radius))));
    }

    private static RequestOptions noCacheOptions() {
        // Skips both the memory cache and the disk cache, so each load reads the source again.
        return new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    }
}

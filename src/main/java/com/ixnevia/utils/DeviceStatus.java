/*
 * Lazily created singleton that reads the device's ANDROID_ID through the application context.
 */
package com.ixnevia.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 */
public class DeviceStatus {
    private static DeviceStatus instance;
    private final Context context;

    private DeviceStatus(Context context) {
        // Keeps the application context, not the caller's, so the long-lived singleton holds on to
        // no Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized, so two first calls cannot build two instances.
     */
    public static synchronized DeviceStatus getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceStatus(context);
        }
        return instance;
    }

    /**
     * 设备id（ANDROID_ID）
     */
    @SuppressLint("HardwareIds")
    public String getDevid() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

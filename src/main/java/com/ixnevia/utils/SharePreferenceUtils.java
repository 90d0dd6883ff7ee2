/*
 * Reads and writes app settings in one private SharedPreferences file, and every instance opens
 * that same file.
 */
package com.ixnevia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnevia.MyApplication;

/**
 * 应用设置的存取（一个SharedPreferences文件）
 */
public class SharePreferenceUtils {
    private static final String FILE_NAME = "ixnevia_config";
    private final SharedPreferences sp;

    public SharePreferenceUtils() {
        this(MyApplication.getContext());
    }

    public SharePreferenceUtils(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存，布尔值按布尔存，其余按字符串存
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // Values other than Boolean are stored as their toString, so an Integer 5 is read back
        // with getString as "5".
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Putting a null string removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /**
     * 删除一项，调用方自己commit
     */
    public SharedPreferences.Editor remove(String key) {
        // Returns the editor without saving; the removal only takes effect after commit or apply.
        return sp.edit().remove(key);
    }
}

/*
 * Builds value text with a unit sign before or after it, the sign drawn at 0.7 of the text size.
 */
package com.ixnevia.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * 数值前后加单位，单位用小一号的字
 */
public class ComTextUtils {
    private static final float SIGN_SIZE = 0.7f;

    /**
     * 单位在前，如 "¥12.5"
     */
    public static CharSequence signStartString(String sign, String text) {
        SpannableString span = new SpannableString(sign + Utils.nullToEmpty(text));
        // For sign "¥" and text "12.5" the span covers index 0 to 1, so only the sign shrinks.
        span.setSpan(new RelativeSizeSpan(SIGN_SIZE), 0, sign.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 单位在后，如 "120/天"
     */
    public static CharSequence signEndString(String sign, String text) {
        String value = Utils.nullToEmpty(text);
        SpannableString span = new SpannableString(value + sign);
        // For "120" and "/天" the span runs from index 3 to 5, the end of the string.
        span.setSpan(new RelativeSizeSpan(SIGN_SIZE), value.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}

package com.ixnevia;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's toast: Android takes a null text in Toast.makeText (the app's alertToast sets the text afterwards), which
 * Robolectric's own shadow does not; it also keeps every text shown, in order.
 */
@Implements(Toast.class)
public class NullTextToast extends ShadowToast {
    public static final List<String> shown = new ArrayList<>();

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }

    @Override
    @Implementation
    protected void show() {
        super.show();
        shown.add(getTextOfLatestToast());
    }
}

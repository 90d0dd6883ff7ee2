// Replacement for Banner 1.4's image loader interface (com.youth.banner 1.x is not served): makes
// the view of one page and shows an item in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}

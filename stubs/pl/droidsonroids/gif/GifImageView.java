// Replacement for pl.droidsonroids.gif.GifImageView (android-gif-drawable): the served library loads
// a native library when inflated with a drawable src, which the JVM host can't load. The app only
// uses ImageView's own methods (it hands in a Glide GifDrawable), so a plain ImageView does the work.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

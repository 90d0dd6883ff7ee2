/*
 * Connects WelcomeActivity's background image, GIF ad view and skip text to their views by id.
 * Clicks on the skip view go to target.onViewClicked through a debouncing listener. unbind clears
 * the fields and the listener and can run only once; a second call throws.
 */
package com.ixnevia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

import pl.droidsonroids.gif.GifImageView;

public class WelcomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WelcomeActivity target;

  private View tvWelcomeSkipView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the id is missing or the view has another type.
    target.imageWelcomeBg = Utils.findRequiredViewAsType(source, R.id.image_welcome_bg, "field 'imageWelcomeBg'", ImageView.class);
    target.ivWelcomeAd = Utils.findRequiredViewAsType(source, R.id.image_welocme_ad, "field 'ivWelcomeAd'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_welocme_skip, "field 'tvWelcomeSkip' and method 'onViewClicked'");
    target.tvWelcomeSkip = Utils.castView(view, R.id.tv_welocme_skip, "field 'tvWelcomeSkip'", TextView.class);
    // Kept so unbind can detach the click listener.
    tvWelcomeSkipView = view;
    // The debouncing listener filters out rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageWelcomeBg = null;
    target.ivWelcomeAd = null;
    target.tvWelcomeSkip = null;

    tvWelcomeSkipView.setOnClickListener(null);
    tvWelcomeSkipView = null;
  }
}

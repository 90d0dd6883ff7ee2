/*
 * Binds CreateAddPhotoActivity's annotated fields to its layout views and sends clicks on the back
 * icon, the right title text and the add tile to onViewClicked. The one-argument constructor
 * searches the window's decor view, so the content view must already be set. unbind nulls every
 * bound field, detaches the three click listeners and throws if called twice.
 */
package com.ixnevia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class CreateAddPhotoActivity_ViewBinding implements Unbinder {
  private CreateAddPhotoActivity target;

  /**
   * This field and the two below hold the three clickable views (back icon, right title text, add
   * tile) so unbind can detach their listeners.
   */
  private View view7f080170;

  private View view7f080336;

  private View view7f08027f;

  public CreateAddPhotoActivity_ViewBinding(CreateAddPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateAddPhotoActivity_ViewBinding(final CreateAddPhotoActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding; castView then checks that the
    // view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onViewClicked'");
    target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
    view7f080170 = view;
    // The debouncing listener ignores a click that comes too soon after another, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    // The right title text, "完成" at runtime, is both a bound field and a click target, so it goes
    // through the same lookup-then-cast pattern.
    view = Utils.findRequiredView(source, R.id.tv_app_right, "field 'tvAppRight' and method 'onViewClicked'");
    target.tvAppRight = Utils.castView(view, R.id.tv_app_right, "field 'tvAppRight'", TextView.class);
    view7f080336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add tile is bound to a field and also routed to onViewClicked, where the five-photo
    // limit is checked.
    view = Utils.findRequiredView(source, R.id.rl_add_photo, "field 'rlAddPhoto' and method 'onViewClicked'");
    target.rlAddPhoto = Utils.castView(view, R.id.rl_add_photo, "field 'rlAddPhoto'", RelativeLayout.class);
    view7f08027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid has no click binding; taps on items are handled by the adapter listener set in
    // initListener.
    target.rvAddPhoto = Utils.findRequiredViewAsType(source, R.id.rv_add_photo, "field 'rvAddPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateAddPhotoActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppRetuen = null;
    target.tvAppTitle = null;
    target.tvAppRight = null;
    target.rlAddPhoto = null;
    target.rvAddPhoto = null;

    // Detaching each listener drops its reference to the activity, so the views no longer hold
    // onto it.
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
    view7f080336.setOnClickListener(null);
    view7f080336 = null;
    view7f08027f.setOnClickListener(null);
    view7f08027f = null;
  }
}

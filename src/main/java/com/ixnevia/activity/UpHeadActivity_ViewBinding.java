/*
 * Binds UpHeadActivity's three image views and sends clicks on the back and menu icons to
 * onViewClicked. It keeps those two views so that unbind can remove their listeners. unbind clears
 * everything once and throws if it is called again.
 */
package com.ixnevia.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

/**
 * @name 修改头像
 **/
public class UpHeadActivity_ViewBinding implements Unbinder {
  private UpHeadActivity target;

  private View imgUpHeadBackView;
  private View imgUpHeadMoreView;

  public UpHeadActivity_ViewBinding(UpHeadActivity target) {
    // The decor view is the search root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UpHeadActivity_ViewBinding(final UpHeadActivity target, View source) {
    this.target = target;

    View view;
    // Found once, then cast for the field and kept for unbind. Missing ids or wrong types throw
    // here.
    view = Utils.findRequiredView(source, R.id.img_up_head_back, "field 'imgUpHeadBack' and method 'onViewClicked'");
    target.imgUpHeadBack = Utils.castView(view, R.id.img_up_head_back, "field 'imgUpHeadBack'", ImageView.class);
    imgUpHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_up_head_more, "field 'imgUpHeadMore' and method 'onViewClicked'");
    target.imgUpHeadMore = Utils.castView(view, R.id.img_up_head_more, "field 'imgUpHeadMore'", ImageView.class);
    imgUpHeadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The avatar image is bound without a click listener.
    target.imgUpHead = Utils.findRequiredViewAsType(source, R.id.img_up_head, "field 'imgUpHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpHeadActivity target = this.target;
    // A second unbind fails because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUpHeadBack = null;
    target.imgUpHeadMore = null;
    target.imgUpHead = null;

    // Removing the listeners drops their hold on the activity.
    imgUpHeadBackView.setOnClickListener(null);
    imgUpHeadBackView = null;
    imgUpHeadMoreView.setOnClickListener(null);
    imgUpHeadMoreView = null;
  }
}

/*
 * Connects MessageActivity's annotated fields to the views in its layout. It sends clicks on the
 * back and clear-title views to onViewClicked. The one-argument constructor binds against the
 * activity window's decor view, so the content view must already be set. unbind reverses every
 * assignment and detaches both click listeners, and it can run only once.
 */
package com.ixnevia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevia.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View view7f080170;

  /**
   * Kept so unbind can remove the clear-title view's click listener.
   */
  private View view7f08040f;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is absent or has the wrong type.
   * The description string in each call names the field in that error.
   */
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onViewClicked'");
    target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
    view7f080170 = view;
    // DebouncingOnClickListener ignores repeated clicks until the next frame, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.tvAppRight = Utils.findRequiredViewAsType(source, R.id.tv_app_right, "field 'tvAppRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_clear_title, "field 'txtClearTitle' and method 'onViewClicked'");
    target.txtClearTitle = Utils.castView(view, R.id.txt_clear_title, "field 'txtClearTitle'", TextView.class);
    view7f08040f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.txtMessageNoData = Utils.findRequiredViewAsType(source, R.id.txt_message_no_data, "field 'txtMessageNoData'", TextView.class);
    target.srlMessage = Utils.findRequiredViewAsType(source, R.id.srl_message, "field 'srlMessage'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind fails fast because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppRetuen = null;
    target.tvAppTitle = null;
    target.tvAppRight = null;
    target.txtClearTitle = null;
    target.rvMessage = null;
    target.txtMessageNoData = null;
    target.srlMessage = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
    view7f08040f.setOnClickListener(null);
    view7f08040f = null;
  }
}

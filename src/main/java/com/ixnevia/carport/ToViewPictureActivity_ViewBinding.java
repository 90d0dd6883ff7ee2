/*
 * Wires the activity's three views and its back-button click for ButterKnife, and undoes that
 * wiring in unbind. The single-argument constructor searches the window's decor view.
 */
package com.ixnevia.carport;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class ToViewPictureActivity_ViewBinding implements Unbinder {
  private ToViewPictureActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View view7f080170;

  public ToViewPictureActivity_ViewBinding(ToViewPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToViewPictureActivity_ViewBinding(final ToViewPictureActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type, and the
    // message names the field.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.rgToViewPicture = Utils.findRequiredViewAsType(source, R.id.rg_to_view_picture, "field 'rgToViewPicture'", RadioGroup.class);
    target.rvToView = Utils.findRequiredViewAsType(source, R.id.rv_to_view, "field 'rvToView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    view7f080170 = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled, so
    // a fast double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ToViewPictureActivity target = this.target;
    // A second unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.rgToViewPicture = null;
    target.rvToView = null;

    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}

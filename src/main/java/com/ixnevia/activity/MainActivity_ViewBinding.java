/*
 * Binds MainActivity's tab host, radio tab bar and base frame by id, looking them up under the
 * decor view unless another root is given. It sets no listeners; unbind nulls the three fields and
 * throws if it is called a second time.
 */
package com.ixnevia.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevia.R;
import com.ixnevia.view.CustomFragmentTabHost;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all three views.
    target.tabRadioGroup = Utils.findRequiredViewAsType(source, R.id.rb_main_tab, "field 'tabRadioGroup'", RadioGroup.class);
    target.tabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHost'", CustomFragmentTabHost.class);
    target.flMainBase = Utils.findRequiredViewAsType(source, R.id.fl_main_base, "field 'flMainBase'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabRadioGroup = null;
    target.tabHost = null;
    target.flMainBase = null;
  }
}

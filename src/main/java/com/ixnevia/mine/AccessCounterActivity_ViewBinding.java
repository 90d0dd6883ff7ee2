/*
 * Butter Knife binding for AccessCounterActivity: construction looks up its ten views by id and
 * stores them in its fields, and unbind clears them again. The one-argument constructor roots the
 * lookups at the window's decor view, so the layout must already be set. Each lookup fails when
 * the id is missing or the view has a different type, and the quoted field name appears in that
 * error. After unbind the target is gone, so a repeated unbind throws rather than clearing twice.
 */
package com.ixnevia.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class AccessCounterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null and so marks the binding as
   * cleared.
   */
  private AccessCounterActivity target;

  @UiThread
  public AccessCounterActivity_ViewBinding(AccessCounterActivity target) {
    // The decor view covers the whole window, so ids anywhere in the content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccessCounterActivity_ViewBinding(AccessCounterActivity target, View source) {
    this.target = target;

    // The ids here must match the layout; a missing or renamed id makes construction fail rather
    // than leaving a null field.
    target.mAppReturn = Utils.findRequiredViewAsType(source, R.id.iv_app_retuen, "field 'mAppReturn'", ImageView.class);
    target.mAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'mAppTitle'", TextView.class);
    target.mCarType = Utils.findRequiredViewAsType(source, R.id.ev_car_type, "field 'mCarType'", EditText.class);
    target.mCarUseDistance = Utils.findRequiredViewAsType(source, R.id.ev_car_user_distance, "field 'mCarUseDistance'", EditText.class);
    target.mCarSignAddress = Utils.findRequiredViewAsType(source, R.id.ev_car_sign_address, "field 'mCarSignAddress'", EditText.class);
    // The production-time row is bound as a RelativeLayout, so the layout must declare it with
    // that type or the lookup fails.
    target.mCarBirth = Utils.findRequiredViewAsType(source, R.id.rl_car_birth_time, "field 'mCarBirth'", RelativeLayout.class);
    target.mTvCarBirthTime = Utils.findRequiredViewAsType(source, R.id.tv_car_birth_time, "field 'mTvCarBirthTime'", TextView.class);
    target.mCarStatus = Utils.findRequiredViewAsType(source, R.id.et_car_status, "field 'mCarStatus'", EditText.class);
    target.mReceivePhohe = Utils.findRequiredViewAsType(source, R.id.et_car_receive_phone, "field 'mReceivePhohe'", EditText.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.tv_start_submit, "field 'mSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessCounterActivity target = this.target;
    // Reading target into a local first lets the method clear the field and still null the views
    // through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity keeping references to its views after unbinding.
    target.mAppReturn = null;
    target.mAppTitle = null;
    target.mCarType = null;
    target.mCarUseDistance = null;
    target.mCarSignAddress = null;
    target.mCarBirth = null;
    target.mTvCarBirthTime = null;
    target.mCarStatus = null;
    target.mReceivePhohe = null;
    target.mSubmit = null;
  }
}

/*
 * Connects AuthenticationActivity's view fields to the views in its layout and clears them again.
 * Construction looks up each view by id under a root view, checks its type and assigns it to the
 * matching field; unbind drops this binder's reference to the activity and sets the same fields
 * back to null.
 */
package com.ixnevia.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // With only the activity given, the window's decor view is the root, so every id must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // or the view is not of the given class.
    target.mAppReturn = Utils.findRequiredViewAsType(source, R.id.iv_app_retuen, "field 'mAppReturn'", ImageView.class);
    target.mCardFront = Utils.findRequiredViewAsType(source, R.id.tv_identity_card_front, "field 'mCardFront'", ImageView.class);
    target.mCardBack = Utils.findRequiredViewAsType(source, R.id.tv_identity_card_back, "field 'mCardBack'", ImageView.class);
    target.mAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'mAppTitle'", TextView.class);
    target.mSubmitUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_submit_user_info, "field 'mSubmitUserInfo'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mUserName'", EditText.class);
    target.mUserAuthentication = Utils.findRequiredViewAsType(source, R.id.et_user_authentication, "field 'mUserAuthentication'", EditText.class);
    target.imgGraphic1 = Utils.findRequiredViewAsType(source, R.id.img_graphic_1, "field 'imgGraphic1'", ImageView.class);
    target.flGraphic1 = Utils.findRequiredViewAsType(source, R.id.fl_graphic_1, "field 'flGraphic1'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means this binder no longer refers to the activity even though it
    // is still reachable.
    this.target = null;

    // Every field bound in the constructor is nulled here, so the activity stops holding its views
    // after unbinding.
    target.mAppReturn = null;
    target.mCardFront = null;
    target.mCardBack = null;
    target.mAppTitle = null;
    target.mSubmitUserInfo = null;
    target.mUserName = null;
    target.mUserAuthentication = null;
    target.imgGraphic1 = null;
    target.flGraphic1 = null;
  }
}

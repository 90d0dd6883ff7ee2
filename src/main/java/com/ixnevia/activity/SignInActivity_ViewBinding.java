/*
 * Binds the sign-in screen's views into fields of SignInActivity and sends clicks on five views to
 * its onViewClicked. The constructor looks up each view by id under the given root and assigns it
 * to the activity's field. For the five clickable views it also keeps its own reference, so that
 * unbind can later detach their listeners. unbind must run only once after construction: it clears
 * the activity's fields, removes the listeners and drops the held views, and a second call throws
 * because target is already null.
 */
package com.ixnevia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

/**
 * @name 签到（积分商城）
 **/
public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private SignInActivity target;

  /**
   * These are kept only so unbind can remove their listeners. The last three have no matching
   * field in the activity, so these references are the only handles to them.
   */
  private View txtClickSignView;
  private View imgSignAdvView;
  private View ivAppRetuenView;
  private View txtGoIntegralListView;
  private View txtSignMoreView;

  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_click_sign, "field 'txtClickSign' and method 'onViewClicked'");
    target.txtClickSign = Utils.castView(view, R.id.txt_click_sign, "field 'txtClickSign'", TextView.class);
    txtClickSignView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Seven day slots are bound in the same pattern, each with a container, an icon, a done mark
    // and a label. The order within a slot varies but does not change the result.
    target.linearSign1 = Utils.findRequiredViewAsType(source, R.id.linear_sign_1, "field 'linearSign1'", LinearLayout.class);
    target.imgSign1 = Utils.findRequiredViewAsType(source, R.id.img_sign_1, "field 'imgSign1'", ImageView.class);
    target.imgSignOk1 = Utils.findRequiredViewAsType(source, R.id.img_sign_ok_1, "field 'imgSignOk1'", ImageView.class);
    target.txtSign1 = Utils.findRequiredViewAsType(source, R.id.txt_sign_1, "field 'txtSign1'", TextView.class);
    target.imgSign2 = Utils.findRequiredViewAsType(source, R.id.img_sign_2, "field 'imgSign2'", ImageView.class);
    target.imgSignOk2 = Utils.findRequiredViewAsType(source, R.id.img_sign_ok_2, "field 'imgSignOk2'", ImageView.class);
    target.txtSign2 = Utils.findRequiredViewAsType(source, R.id.txt_sign_2, "field 'txtSign2'", TextView.class);
    target.linearSign2 = Utils.findRequiredViewAsType(source, R.id.linear_sign_2, "field 'linearSign2'", LinearLayout.class);
    target.imgSign3 = Utils.findRequiredViewAsType(source, R.id.img_sign_3, "field 'imgSign3'", ImageView.class);
    target.imgSignOk3 = Utils.findRequiredViewAsType(source, R.id.img_sign_ok_3, "field 'imgSignOk3'", ImageView.class);
    target.txtSign3 = Utils.findRequiredViewAsType(source, R.id.txt_sign_3, "field 'txtSign3'", TextView.class);
    target.linearSign3 = Utils.findRequiredViewAsType(source, R.id.linear_sign_3, "field 'linearSign3'", LinearLayout.class);
    target.imgSign4 = Utils.findRequiredViewAsType(source, R.id.img_sign_4, "field 'imgSign4'", ImageView.class);
    target.imgSignOk4 = Utils.findRequiredViewAsType(source, R.id.img_sign_ok_4, "field 'imgSignOk4'", ImageView.class);
    target.txtSign4 = Utils.findRequiredViewAsType(source, R.id.txt_sign_4, "field 'txtSign4'", TextView.class);
    target.linearSign4 = Utils.findRequiredViewAsType(source, R.id.linear_sign_4, "field 'linearSign4'", LinearLayout.class);
    target.imgSign5 = Utils.findRequiredViewAsType(source, R.id.img_sign_5, "field 'imgSign5'", ImageView.class);
    target.imgSignOk5 = Utils.findRequiredViewAsType(source, R.id.img_sign_ok_5, "field 'imgSignOk5'", ImageView.class);
    target.txtSign5 = Utils.findRequiredViewAsType(source, R.id.txt_sign_5, "field 'txtSign5'", TextView.class);
    target.linearSign5 = Utils.findRequiredViewAsType(source, R.id.linear_sign_5, "field 'linearSign5'", LinearLayout.class);
    target.imgSign6 = Utils.findRequiredViewAsType(source, R.id.img_sign_6, "field 'imgSign6'", ImageView.class);
    target.imgSignOk6 = Utils.findRequiredViewAsType(source, R.id.img_sign_ok_6, "field 'imgSignOk6'", ImageView.class);
    target.txtSign6 = Utils.findRequiredViewAsType(source, R.id.txt_sign_6, "field 'txtSign6'", TextView.class);
    target.linearSign6 = Utils.findRequiredViewAsType(source, R.id.linear_sign_6, "field 'linearSign6'", LinearLayout.class);
    target.imgSign7 = Utils.findRequiredViewAsType(source, R.id.img_sign_7, "field 'imgSign7'", ImageView.class);
    target.imgSignOk7 = Utils.findRequiredViewAsType(source, R.id.img_sign_ok_7, "field 'imgSignOk7'", ImageView.class);
    target.txtSign7 = Utils.findRequiredViewAsType(source, R.id.txt_sign_7, "field 'txtSign7'", TextView.class);
    target.linearSign7 = Utils.findRequiredViewAsType(source, R.id.linear_sign_7, "field 'linearSign7'", LinearLayout.class);
    // The advert image is bound both as a field and as a click target, the same way as the sign
    // button.
    view = Utils.findRequiredView(source, R.id.img_sign_adv, "field 'imgSignAdv' and method 'onViewClicked'");
    target.imgSignAdv = Utils.castView(view, R.id.img_sign_adv, "field 'imgSignAdv'", ImageView.class);
    imgSignAdvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The exchange list is only bound here. Its adapter and contents are set elsewhere.
    target.rvIntegralExchange = Utils.findRequiredViewAsType(source, R.id.rv_integral_exchange, "field 'rvIntegralExchange'", RecyclerView.class);
    // Bound only for its click and never stored in the activity. The same pattern follows for the
    // integral-list and more links.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    ivAppRetuenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_go_integral_list, "method 'onViewClicked'");
    txtGoIntegralListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sign_more, "method 'onViewClicked'");
    txtSignMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so that this binding no longer holds the activity.
    this.target = null;

    // Nulling each bound field lets the views be collected even while the activity object lives
    // on.
    target.tvAppTitle = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.txtClickSign = null;
    target.linearSign1 = null;
    target.imgSign1 = null;
    target.imgSignOk1 = null;
    target.txtSign1 = null;
    target.imgSign2 = null;
    target.imgSignOk2 = null;
    target.txtSign2 = null;
    target.linearSign2 = null;
    target.imgSign3 = null;
    target.imgSignOk3 = null;
    target.txtSign3 = null;
    target.linearSign3 = null;
    target.imgSign4 = null;
    target.imgSignOk4 = null;
    target.txtSign4 = null;
    target.linearSign4 = null;
    target.imgSign5 = null;
    target.imgSignOk5 = null;
    target.txtSign5 = null;
    target.linearSign5 = null;
    target.imgSign6 = null;
    target.imgSignOk6 = null;
    target.txtSign6 = null;
    target.linearSign6 = null;
    target.imgSign7 = null;
    target.imgSignOk7 = null;
    target.txtSign7 = null;
    target.linearSign7 = null;
    target.imgSignAdv = null;
    target.rvIntegralExchange = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable.
    txtClickSignView.setOnClickListener(null);
    txtClickSignView = null;
    imgSignAdvView.setOnClickListener(null);
    imgSignAdvView = null;
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
    txtGoIntegralListView.setOnClickListener(null);
    txtGoIntegralListView = null;
    txtSignMoreView.setOnClickListener(null);
    txtSignMoreView = null;
  }
}

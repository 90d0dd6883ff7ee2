/*
 * Looks up the member-info screen's views in a root view and stores them in fields of
 * MemeberInfoActivity. It also sends clicks on the back image and the open-member text to the
 * activity's single onViewClicked handler. The constructor must run before the activity reads
 * those fields. unbind reverses the work: it nulls each field, detaches both click listeners and
 * leaves this object unusable.
 */
package com.ixnevia.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class MemeberInfoActivity_ViewBinding implements Unbinder {
  private MemeberInfoActivity target;

  /**
   * Holds the back view so unbind can remove its click listener after the activity's field has
   * already been set to null.
   */
  private View clickableIvAppRetuen;

  private View clickableOpenMember;

  public MemeberInfoActivity_ViewBinding(MemeberInfoActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MemeberInfoActivity_ViewBinding(final MemeberInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onViewClicked'");
    target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
    clickableIvAppRetuen = view;
    // The debouncing listener filters rapid repeat taps before doClick forwards the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.linearMemberGg = Utils.findRequiredViewAsType(source, R.id.linear_member_bg, "field 'linearMemberGg'", LinearLayout.class);
    target.mMemberMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_money, "field 'mMemberMoney'", TextView.class);
    target.mMemberDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_member_discounts, "field 'mMemberDiscounts'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview_member_info, "field 'listView'", ListView.class);
    // Both clickable views report to the same onViewClicked, so the activity must tell them apart
    // by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_open_member, "field 'mOpenMember' and method 'onViewClicked'");
    target.mOpenMember = Utils.castView(view, R.id.tv_open_member, "field 'mOpenMember'", TextView.class);
    clickableOpenMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtMemberTitle = Utils.findRequiredViewAsType(source, R.id.txt_member_title, "field 'txtMemberTitle'", TextView.class);
    target.txtContentMember = Utils.findRequiredViewAsType(source, R.id.txt_content_member, "field 'txtContentMember'", TextView.class);
  }

  @Override
  public void unbind() {
    MemeberInfoActivity target = this.target;
    // Unbinding works only once; a second call fails here instead of touching nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppRetuen = null;
    target.tvAppTitle = null;
    target.linearMemberGg = null;
    target.mMemberMoney = null;
    target.mMemberDiscounts = null;
    target.listView = null;
    target.mOpenMember = null;
    target.txtMemberTitle = null;
    target.txtContentMember = null;

    // Removing the listeners drops the anonymous listeners' references to the activity held by
    // these views.
    clickableIvAppRetuen.setOnClickListener(null);
    clickableIvAppRetuen = null;
    clickableOpenMember.setOnClickListener(null);
    clickableOpenMember = null;
  }
}

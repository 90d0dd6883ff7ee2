/*
 * Connects MemberFragment's annotated fields and click handler to the inflated view tree, and
 * later undoes that link. The constructor finds each view by ID in source, casts it and stores it
 * on target. The membership label, the more link and linear_member_1 also get a debounced click
 * listener that forwards to onViewClicked. Those three views are kept so unbind can detach their
 * listeners. unbind clears the eleven fields and three listeners, and works only once per binding.
 */
package com.ixnevia.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class MemberFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private MemberFragment target;

  private View txtMemberTypeView;
  private View txtMemberMoreView;
  private View linearMember1View;

  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    View view;
    // Utils here is ButterKnife's internal helper. The description string names the field in the
    // error thrown when the view is missing or of the wrong type.
    target.txtMemberName = Utils.findRequiredViewAsType(source, R.id.txt_member_name, "field 'txtMemberName'", TextView.class);
    target.txtMemberM = Utils.findRequiredViewAsType(source, R.id.txt_member_m, "field 'txtMemberM'", TextView.class);
    target.txtMemberK = Utils.findRequiredViewAsType(source, R.id.txt_member_k, "field 'txtMemberK'", TextView.class);
    target.txtMemberPhone = Utils.findRequiredViewAsType(source, R.id.txt_member_phone, "field 'txtMemberPhone'", TextView.class);
    target.txtMemberIntegral = Utils.findRequiredViewAsType(source, R.id.txt_member_integral, "field 'txtMemberIntegral'", TextView.class);
    // This view is both a field and a click source, so it is found once, then cast, then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_member_type, "field 'txtMemberType' and method 'onViewClicked'");
    target.txtMemberType = Utils.castView(view, R.id.txt_member_type, "field 'txtMemberType'", TextView.class);
    txtMemberTypeView = view;
    // DebouncingOnClickListener drops a repeated tap that arrives in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMemberType = Utils.findRequiredViewAsType(source, R.id.rv_member_type, "field 'rvMemberType'", RecyclerView.class);
    target.rvMemberUseCar = Utils.findRequiredViewAsType(source, R.id.rv_member_use_car, "field 'rvMemberUseCar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_member_more, "field 'txtMemberMore' and method 'onViewClicked'");
    target.txtMemberMore = Utils.castView(view, R.id.txt_member_more, "field 'txtMemberMore'", TextView.class);
    txtMemberMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtMemberTi = Utils.findRequiredViewAsType(source, R.id.txt_member_ti, "field 'txtMemberTi'", TextView.class);
    target.rvIntegralExchange = Utils.findRequiredViewAsType(source, R.id.rv_integral_exchange, "field 'rvIntegralExchange'", RecyclerView.class);
    // linear_member_1 has no field, only the click binding, so it is found but never cast.
    view = Utils.findRequiredView(source, R.id.linear_member_1, "method 'onViewClicked'");
    linearMember1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMemberName = null;
    target.txtMemberM = null;
    target.txtMemberK = null;
    target.txtMemberPhone = null;
    target.txtMemberIntegral = null;
    target.txtMemberType = null;
    target.rvMemberType = null;
    target.rvMemberUseCar = null;
    target.txtMemberMore = null;
    target.txtMemberTi = null;
    target.rvIntegralExchange = null;

    // The listeners are removed so these views no longer reference the fragment through target.
    txtMemberTypeView.setOnClickListener(null);
    txtMemberTypeView = null;
    txtMemberMoreView.setOnClickListener(null);
    txtMemberMoreView = null;
    linearMember1View.setOnClickListener(null);
    linearMember1View = null;
  }
}

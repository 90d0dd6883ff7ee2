/*
 * Connects an OrderDetailActivity to its layout through ButterKnife's Unbinder. The constructor
 * looks up every required view under the root, stores each in the matching activity field, and
 * gives six of them a debounced listener that forwards to the activity's onViewClicked: the four
 * action texts, the style text and the back image. unbind must run once; it nulls the activity's
 * fields and removes those listeners, after which the activity must not touch the bound views.
 */
package com.ixnevia.malls;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to detect a repeated call.
   */
  private OrderDetailActivity target;

  /**
   * Each of these six view fields is kept only so unbind can remove the click listener it was
   * given.
   */
  private View txtOrderDetailClick1View;

  private View txtOrderDetailClick2View;

  private View txtOrderDetailClick3View;

  private View txtOrderDetailClick4View;

  private View txtOrderDetailStyleView;

  /**
   * The back image has no field in the activity; it is bound only for its click.
   */
  private View ivAppRetuenView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view, so the activity's content must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The plain display views are found and cast in one step. A missing id or wrong type throws
    // with the quoted description.
    target.imgMallHead = Utils.findRequiredViewAsType(source, R.id.img_mall_head, "field 'imgMallHead'", ImageView.class);
    target.txtMallName = Utils.findRequiredViewAsType(source, R.id.txt_mall_name, "field 'txtMallName'", TextView.class);
    target.txtMallAddress = Utils.findRequiredViewAsType(source, R.id.txt_mall_address, "field 'txtMallAddress'", TextView.class);
    target.linearGoodsDetailFun = Utils.findRequiredViewAsType(source, R.id.linear_goods_detail_fun, "field 'linearGoodsDetailFun'", LinearLayout.class);
    target.txtOrderDetailNum = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_num, "field 'txtOrderDetailNum'", TextView.class);
    // Clickable views are found first and cast separately, because the same view object also
    // receives a listener and is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.txt_order_detail_click_1, "field 'txtOrderDetailClick1' and method 'onViewClicked'");
    target.txtOrderDetailClick1 = Utils.castView(view, R.id.txt_order_detail_click_1, "field 'txtOrderDetailClick1'", TextView.class);
    txtOrderDetailClick1View = view;
    // ButterKnife's debouncing drops further clicks on any debounced view until a re-enable posted
    // to the main thread has run, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler, so the activity must tell them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    // Second action text, bound the same way as the first.
    view = Utils.findRequiredView(source, R.id.txt_order_detail_click_2, "field 'txtOrderDetailClick2' and method 'onViewClicked'");
    target.txtOrderDetailClick2 = Utils.castView(view, R.id.txt_order_detail_click_2, "field 'txtOrderDetailClick2'", TextView.class);
    txtOrderDetailClick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third action text, bound the same way.
    view = Utils.findRequiredView(source, R.id.txt_order_detail_click_3, "field 'txtOrderDetailClick3' and method 'onViewClicked'");
    target.txtOrderDetailClick3 = Utils.castView(view, R.id.txt_order_detail_click_3, "field 'txtOrderDetailClick3'", TextView.class);
    txtOrderDetailClick3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fourth action text, bound the same way.
    view = Utils.findRequiredView(source, R.id.txt_order_detail_click_4, "field 'txtOrderDetailClick4' and method 'onViewClicked'");
    target.txtOrderDetailClick4 = Utils.castView(view, R.id.txt_order_detail_click_4, "field 'txtOrderDetailClick4'", TextView.class);
    txtOrderDetailClick4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card and the logistics views are display-only: they get fields but no listeners.
    target.cvGoodsDetailLog = Utils.findRequiredViewAsType(source, R.id.cv_goods_detail_log, "field 'cvGoodsDetailLog'", CardView.class);
    target.imgLogisticsHead = Utils.findRequiredViewAsType(source, R.id.img_logistics_head, "field 'imgLogisticsHead'", ImageView.class);
    target.txtLogisticsAddress = Utils.findRequiredViewAsType(source, R.id.txt_logistics_address, "field 'txtLogisticsAddress'", TextView.class);
    target.txtLogisticsType = Utils.findRequiredViewAsType(source, R.id.txt_logistics_type, "field 'txtLogisticsType'", TextView.class);
    target.linearOrderDetailLog = Utils.findRequiredViewAsType(source, R.id.linear_order_detail_log, "field 'linearOrderDetailLog'", LinearLayout.class);
    // Remark and time views are display-only lookups.
    target.txtOrderDetailRemark = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_remark, "field 'txtOrderDetailRemark'", TextView.class);
    target.txtOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_time, "field 'txtOrderDetailTime'", TextView.class);
    target.linearOrderDetailRemark = Utils.findRequiredViewAsType(source, R.id.linear_order_detail_remark, "field 'linearOrderDetailRemark'", LinearLayout.class);
    // The style text is both a field and a click source, like the action texts.
    view = Utils.findRequiredView(source, R.id.txt_order_detail_style, "field 'txtOrderDetailStyle' and method 'onViewClicked'");
    target.txtOrderDetailStyle = Utils.castView(view, R.id.txt_order_detail_style, "field 'txtOrderDetailStyle'", TextView.class);
    txtOrderDetailStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only: totals, points, title and address name.
    target.txtOrderDetailAll = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_all, "field 'txtOrderDetailAll'", TextView.class);
    target.txtOrderDetailIntegral = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_integral, "field 'txtOrderDetailIntegral'", TextView.class);
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.txtAddressName = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'txtAddressName'", TextView.class);
    // Its description names only the method, because no field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_app_retuen, "method 'onViewClicked'");
    ivAppRetuenView = view;
    // Routes the back image to the same onViewClicked as the action texts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released together with their layout. Any later activity
    // code that reads these fields sees null.
    target.imgMallHead = null;
    target.txtMallName = null;
    target.txtMallAddress = null;
    target.linearGoodsDetailFun = null;
    target.txtOrderDetailNum = null;
    target.txtOrderDetailClick1 = null;
    target.txtOrderDetailClick2 = null;
    target.txtOrderDetailClick3 = null;
    target.txtOrderDetailClick4 = null;
    target.cvGoodsDetailLog = null;
    target.imgLogisticsHead = null;
    target.txtLogisticsAddress = null;
    target.txtLogisticsType = null;
    target.linearOrderDetailLog = null;
    target.txtOrderDetailRemark = null;
    target.txtOrderDetailTime = null;
    target.linearOrderDetailRemark = null;
    target.txtOrderDetailStyle = null;
    target.txtOrderDetailAll = null;
    target.txtOrderDetailIntegral = null;
    target.tvAppTitle = null;
    target.txtAddressName = null;

    // Each listener is removed before the kept reference is dropped, so the views stop holding the
    // activity through their listeners.
    txtOrderDetailClick1View.setOnClickListener(null);
    txtOrderDetailClick1View = null;
    txtOrderDetailClick2View.setOnClickListener(null);
    txtOrderDetailClick2View = null;
    txtOrderDetailClick3View.setOnClickListener(null);
    txtOrderDetailClick3View = null;
    txtOrderDetailClick4View.setOnClickListener(null);
    txtOrderDetailClick4View = null;
    txtOrderDetailStyleView.setOnClickListener(null);
    txtOrderDetailStyleView = null;
    // The back image is unbound last, the same way as the other clickable views.
    ivAppRetuenView.setOnClickListener(null);
    ivAppRetuenView = null;
  }
}

/*
 * Connects a MemberDetailActivity to the views of its layout and releases them again. The
 * constructor finds each of thirteen views by id under a root view and stores it in the activity's
 * field. Only the back view also gets a click listener, which calls onClickView; that view is kept
 * here so unbind can remove the listener. unbind may run once: it clears the activity's fields and
 * that listener and drops the target.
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

public class MemberDetailActivity_ViewBinding implements Unbinder {
    private MemberDetailActivity target;

    /**
     * Back view, held only so unbind can remove its click listener.
     */
    private View view7f080170;

    /**
     * Searches from the window's decor view, so the layout must already be set on the activity.
     */
    public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException if the id is missing or the view has another type,
     * which stops the binding at that field.
     */
    public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onClickView'");
        target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
        view7f080170 = view;
        // Debounced: a second tap delivered before the first has been handled is ignored, so one
        // double tap calls onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
        // Every annotated field is required, so a layout lacking any one of these ids fails at
        // this point.
        target.tvAppRight = Utils.findRequiredViewAsType(source, R.id.tv_app_right, "field 'tvAppRight'", TextView.class);
        target.txtClearTitle = Utils.findRequiredViewAsType(source, R.id.txt_clear_title, "field 'txtClearTitle'", TextView.class);
        target.txtMemberDetailDes = Utils.findRequiredViewAsType(source, R.id.txt_member_detail_des, "field 'txtMemberDetailDes'", TextView.class);
        target.txtMemberDetailMoney = Utils.findRequiredViewAsType(source, R.id.txt_member_detail_money, "field 'txtMemberDetailMoney'", TextView.class);
        target.lvMemberDetail = Utils.findRequiredViewAsType(source, R.id.lv_member_detail, "field 'lvMemberDetail'", ListView.class);
        target.txtMemberDetail = Utils.findRequiredViewAsType(source, R.id.txt_member_detail, "field 'txtMemberDetail'", TextView.class);
        target.linearMemberBg = Utils.findRequiredViewAsType(source, R.id.linear_member_bg, "field 'linearMemberBg'", LinearLayout.class);
        target.txtMemberTitle = Utils.findRequiredViewAsType(source, R.id.txt_member_title, "field 'txtMemberTitle'", TextView.class);
        target.linearInsMember = Utils.findRequiredViewAsType(source, R.id.linear_ins_member, "field 'linearInsMember'", LinearLayout.class);
        target.linearTopUpMember = Utils.findRequiredViewAsType(source, R.id.linear_top_up_member, "field 'linearTopUpMember'", LinearLayout.class);
        target.linearAskMember = Utils.findRequiredViewAsType(source, R.id.linear_ask_member, "field 'linearAskMember'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        MemberDetailActivity target = this.target;
        // A second call is rejected because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivAppRetuen = null;
        target.tvAppTitle = null;
        target.tvAppRight = null;
        target.txtClearTitle = null;
        target.txtMemberDetailDes = null;
        target.txtMemberDetailMoney = null;
        target.lvMemberDetail = null;
        target.txtMemberDetail = null;
        target.linearMemberBg = null;
        target.txtMemberTitle = null;
        target.linearInsMember = null;
        target.linearTopUpMember = null;
        target.linearAskMember = null;

        // The listener captures the activity, so it is detached to keep the back view from holding
        // a reference to the activity.
        view7f080170.setOnClickListener(null);
        view7f080170 = null;
    }
}

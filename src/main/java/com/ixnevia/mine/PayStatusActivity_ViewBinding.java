/*
 * Looks up six views of a PayStatusActivity under a root view, stores them in the activity's
 * fields, and clears those fields again on unbind. The one-argument constructor uses the activity
 * window's decor view as that root, so it must run after the content view has been set. unbind may
 * be called only once.
 */
package com.ixnevia.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class PayStatusActivity_ViewBinding implements Unbinder {
    private PayStatusActivity target;

    public PayStatusActivity_ViewBinding(PayStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayStatusActivity_ViewBinding(PayStatusActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view found is not of the requested class.
        target.mAppReturn = Utils.findRequiredViewAsType(source, R.id.iv_app_retuen, "field 'mAppReturn'", ImageView.class);
        target.mAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'mAppTitle'", TextView.class);
        target.mPayStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_status_icon, "field 'mPayStatusIcon'", ImageView.class);
        target.mPayStatusInfo = Utils.findRequiredViewAsType(source, R.id.tv_pay_status_info, "field 'mPayStatusInfo'", TextView.class);
        target.mCloseOrder = Utils.findRequiredViewAsType(source, R.id.tv_close_order, "field 'mCloseOrder'", TextView.class);
        target.mPaySource = Utils.findRequiredViewAsType(source, R.id.tv_pay_sorce, "field 'mPaySource'", TextView.class);
    }

    @Override
    public void unbind() {
        PayStatusActivity target = this.target;
        // target is cleared just below, so a second unbind call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppReturn = null;
        target.mAppTitle = null;
        target.mPayStatusIcon = null;
        target.mPayStatusInfo = null;
        target.mCloseOrder = null;
        target.mPaySource = null;
    }
}

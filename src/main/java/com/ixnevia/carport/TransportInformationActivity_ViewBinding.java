/*
 * Binds the back button both as the ivAppRetuen field and as the onViewClicked handler, binds the
 * title text view, and releases all of them in unbind.
 */
package com.ixnevia.carport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevia.R;

public class TransportInformationActivity_ViewBinding implements Unbinder {
    private TransportInformationActivity target;

    private View view7f080170;

    public TransportInformationActivity_ViewBinding(TransportInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransportInformationActivity_ViewBinding(final TransportInformationActivity target, View source) {
        this.target = target;

        View view;
        // The same view backs both the field and the click method, so it is looked up once and
        // then cast to ImageView. The description names both uses for the error raised when the id
        // is absent.
        view = Utils.findRequiredView(source, R.id.iv_app_retuen, "field 'ivAppRetuen' and method 'onViewClicked'");
        target.ivAppRetuen = Utils.castView(view, R.id.iv_app_retuen, "field 'ivAppRetuen'", ImageView.class);
        // Held separately so unbind can detach the listener after it has nulled the target's
        // fields.
        view7f080170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        TransportInformationActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAppRetuen = null;
        target.tvAppTitle = null;

        view7f080170.setOnClickListener(null);
        view7f080170 = null;
    }
}

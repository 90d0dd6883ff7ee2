/*
 * Modal two-button prompt that reports its result through UserAgreementDialog.OnUserAgreeAble. The
 * layout and listeners are set up in the constructor. The dialog ignores back presses and outside
 * taps, so it closes only through the yes button, which calls agree, or the no button, which calls
 * cancel. Each calls its callback before dismissing.
 */
package com.ixnevia.myview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixnevia.R;

public class UpdateDialog extends Dialog implements View.OnClickListener{
    private UserAgreementDialog.OnUserAgreeAble onUserAgreeAble;
    private int type;
    private TextView tvYes;
    private TextView tvNo;

    /**
     * The callback is dereferenced on every button tap, so it must not be null.
     */
    public UpdateDialog(Context context, UserAgreementDialog.OnUserAgreeAble onUserAgreeAble) {
        super(context, R.style.Dialog);
        this.onUserAgreeAble = onUserAgreeAble;

        setContentView(R.layout.dialog_update);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initView();
        initListener();
    }

    private void initListener() {
        tvNo.setOnClickListener(this);
        tvYes.setOnClickListener(this);
    }

    private void initView() {
        tvNo = findViewById(R.id.tv_dialog_user_agreement_no);
        tvYes = findViewById(R.id.tv_dialog_user_agreement_yes);
        tvYes.setSelected(true);
    }

    /**
     * Calls show only when the dialog is not already showing, so repeated calls display it once.
     */
    public void initDialog() {
        if(!isShowing()) {
            show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_user_agreement_no:
                onUserAgreeAble.cancel();
                dismiss();
                break;
            case R.id.tv_dialog_user_agreement_yes:
                onUserAgreeAble.agree();
                dismiss();
                break;
        }
    }
}

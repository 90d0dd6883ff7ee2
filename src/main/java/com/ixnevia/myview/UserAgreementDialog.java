/*
 * Modal agreement prompt with yes and no buttons and a hint text containing two tappable ranges
 * that open web pages. Everything is built in the constructor. The dialog ignores back presses and
 * outside taps, so only the buttons close it, after calling agree or cancel on the callback. Each
 * tappable range is a TextClick span that starts CommonWebViewActivity with its own page address.
 */
package com.ixnevia.myview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixnevia.R;
import com.ixnevia.activity.CommonWebViewActivity;

public class UserAgreementDialog extends Dialog implements View.OnClickListener {
    private OnUserAgreeAble onUserAgreeAble;
    /**
     * Used to read the hint string and to start the web pages from the spans.
     */
    private Context mContext;
    private int type;
    private TextView tvYes;
    private TextView tvNo;
    private TextView tvContent;

    public UserAgreementDialog(Context context, OnUserAgreeAble onUserAgreeAble) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.onUserAgreeAble = onUserAgreeAble;

        setContentView(R.layout.dialog_user_agreement);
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
        tvContent = findViewById(R.id.tv_dialog_user_agreement_content);
        tvNo = findViewById(R.id.tv_dialog_user_agreement_no);
        tvYes = findViewById(R.id.tv_dialog_user_agreement_yes);

        // The span ranges are fixed offsets into the user_agreement_hint string: 38 to 44 gets
        // type 0 and 45 to 52 gets type 1. If that text changes, the offsets must move with it. An
        // end past the string's length makes setSpan throw IndexOutOfBoundsException.
        String hintText = mContext.getResources().getString(R.string.user_agreement_hint);
        SpannableStringBuilder builder = new SpannableStringBuilder(hintText);
        builder.setSpan(new TextClick(mContext, 0), 38, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextClick(mContext, 1), 45, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(builder);
    }

    public void initDialog() {
        if(!isShowing()) {
            show();
        }
    }

    /**
     * The callback runs before dismiss and must not be null.
     */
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

    /**
     * 协议链接点击：0 用户协议，其他 隐私政策
     */
    private class TextClick extends ClickableSpan {
        private Context context;
        private int type;
        public TextClick(Context context, int type) {
            super();
            this.context = context;
            this.type = type;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // The title extra is empty for both pages; only webview_url differs by type.
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            if(type == 0) {
                intent.putExtra("webview_title", "");
                intent.putExtra("webview_url", "https://img.app.example/html/register.html");
            } else {
                intent.putExtra("webview_title", "");
                intent.putExtra("webview_url", "https://img.app.example/html/privacy.html");
            }
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(context, R.color.text_color_EE700A));
        }
    }

    public interface OnUserAgreeAble {
        void agree();
        void cancel();
    }
}

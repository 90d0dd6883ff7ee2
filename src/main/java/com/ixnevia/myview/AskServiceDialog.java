/*
 * Bottom sheet for contacting customer service: a dial button, a tappable WeChat id that is copied
 * to the clipboard, and a QR image. The dialog does not load its own data; setServiceData just
 * calls back into the page, which fetches the data and passes it to setData. Until setData runs,
 * phone and wechat are null, so the dial and copy taps do nothing.
 */
package com.ixnevia.myview;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.bean.AboutMeBean;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.ToastUtils;

/**
 * 咨询客服底部弹框：客服电话（点击拨号）、微信客服（点击复制）和微信客服二维码。
 * 数据由页面提供：setServiceData 后回调 getServiceData，页面请求 getAbout 后再 setData。
 */
public class AskServiceDialog extends Dialog {
    private Activity activity;
    private TextView txtPhone;
    private TextView txtWechat;
    private ImageView imgQr;
    private String phone;
    private String wechat;

    public AskServiceDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        setContentView(R.layout.dialog_ask_service);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        txtPhone = findViewById(R.id.txt_service_phone);
        txtWechat = findViewById(R.id.txt_service_wechat);
        imgQr = findViewById(R.id.img_service_qr);
        findViewById(R.id.txt_service_call).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(phone)) {
                // ACTION_DIAL opens the dialer with the number filled in; the call is not placed
                // automatically.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                dismiss();
            }
        });
        txtWechat.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(wechat)) {
                copyText(activity, wechat);
            }
        });
        findViewById(R.id.txt_service_cancel).setOnClickListener(v -> dismiss());
    }

    /** 客服数据来源：页面实现，去请求 getAbout */
    public interface ServiceData {
        void getServiceData();
    }

    /**
     * Calls the callback immediately and synchronously; the data arrives later through setData.
     */
    public void setServiceData(ServiceData serviceData) {
        if (serviceData != null) {
            serviceData.getServiceData();
        }
    }

    public void setData(AboutMeBean.AboutMeData data) {
        if (data == null) {
            return;
        }
        phone = data.site_tel;
        wechat = data.wx_kefu;
        // A null value shows the label alone, but the field stays null, so the matching tap stays
        // inactive.
        txtPhone.setText("客服电话：" + (phone == null ? "" : phone));
        txtWechat.setText("微信客服：" + (wechat == null ? "" : wechat));
        // The QR image only loads when a URL is given; otherwise it keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(data.wx_kefu_pic)) {
            GlideUtils.loadImageView(activity, data.wx_kefu_pic, imgQr);
        }
    }

    /** 复制到剪贴板 */
    static void copyText(Context context, String text) {
        // Shared helper, also used by PayAccountDialog to copy the account number.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", text));
        ToastUtils.show("已复制到剪切板");
    }
}

/*
 * Dialog showing the company bank account's name, bank and number, with the number copied to the
 * clipboard on tap and a button that hands off to the page to contact customer service. As in
 * AskServiceDialog, setServiceData only calls back into the page, which fetches the data and later
 * passes it to setData; before that the copy tap does nothing.
 */
package com.ixnevia.myview;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixnevia.R;
import com.ixnevia.bean.AboutMeBean;

/**
 * 余额充值说明：显示公司对公账户（户名、开户行、账号，点账号复制），“联系客服”按钮交给页面打开客服弹框。
 */
public class PayAccountDialog extends Dialog {
    private Activity activity;
    private TextView txtName;
    private TextView txtBank;
    private TextView txtNumber;
    /**
     * Null until setData gives it a value; the copy tap checks it, not the displayed text.
     */
    private String accountNumber;
    private PayAccountListener payAccountListener;

    public PayAccountDialog(Activity activity) {
        super(activity, R.style.Dialog);
        this.activity = activity;
        setContentView(R.layout.dialog_pay_account);
        txtName = findViewById(R.id.txt_pay_account_name);
        txtBank = findViewById(R.id.txt_pay_account_bank);
        txtNumber = findViewById(R.id.txt_pay_account_number);
        txtNumber.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(accountNumber)) {
                // Reuses the clipboard helper from AskServiceDialog, which shows the copied toast.
                AskServiceDialog.copyText(activity, accountNumber);
            }
        });
        findViewById(R.id.txt_pay_account_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.txt_pay_account_service).setOnClickListener(v -> {
            // Closes this dialog first, then calls the listener; without a listener the button
            // only closes it.
            dismiss();
            if (payAccountListener != null) {
                payAccountListener.contactService();
            }
        });
    }

    /** 联系客服回调 */
    public interface PayAccountListener {
        void contactService();
    }

    public void setPayAccountListener(PayAccountListener payAccountListener) {
        this.payAccountListener = payAccountListener;
    }

    /** 回调页面的 getServiceData 去请求 getAbout，页面收到数据后调用 setData */
    public void setServiceData(AskServiceDialog.ServiceData serviceData) {
        if (serviceData != null) {
            serviceData.getServiceData();
        }
    }

    public void setData(AboutMeBean.AboutMeData data) {
        if (data == null) {
            return;
        }
        accountNumber = data.account_number;
        // A null field shows the label alone; a null account number also keeps the copy tap
        // inactive.
        txtName.setText("开户名称：" + (data.account_name == null ? "" : data.account_name));
        txtBank.setText("开户银行：" + (data.account_bank == null ? "" : data.account_bank));
        txtNumber.setText("开户账号：" + (accountNumber == null ? "" : accountNumber));
    }
}

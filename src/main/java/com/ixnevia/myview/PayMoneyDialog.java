/*
 * Bottom-sheet payment dialog: the user picks one of four payment methods, ticks an agreement box
 * and confirms. onCreate inflates the layout, binds the views and sends taps on the close icon,
 * method rows, pay button, checkbox and agreement text to onClick. It then preselects WeChat. The
 * chosen method is held as a short code in payMethod and the agreement state in isSelectDeal. Both
 * are checked when the pay button is tapped, and only if they pass is the dialog closed and the
 * code handed to the registered listener.
 */
package com.ixnevia.myview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnevia.R;
import com.ixnevia.activity.CommonWebViewActivity;
import com.ixnevia.utils.ToastUtils;

/** @Description: 支付对话框 */
public class PayMoneyDialog extends Dialog implements View.OnClickListener {

  /** 上下文对象 */
  private Activity activity;

  /**
   * Code of the chosen method that is passed to the listener: "balance", "wx", "alipay" or
   * "upacp". onCreate sets it to "wx".
   */
  private String payMethod;
  // 是否选择协议
  private boolean isSelectDeal;

  public PayMoneyDialog(Activity activity) {
    super(activity, R.style.ActionSheetDialogStyle);
    this.activity = activity;
  }

  /**
   * These views are null until onCreate runs on the first show. setPayTitle and setPayNum
   * dereference them, so calling either before show throws NullPointerException.
   */
  TextView mPayTitle;
  ImageView mPayClose;
  TextView mPayNum;
  RelativeLayout mPayBalance;
  ImageView mPayBalanceStatus;
  RelativeLayout mPayWeChat;
  ImageView mPayWechatStatus;
  RelativeLayout mPayAlipy;
  ImageView mPayAlipyeStatus;
  RelativeLayout mPayBankcard;
  ImageView mPayBankcardStatus;
  TextView mPayNow;
  ImageButton mIsReadDeal;
  TextView mDealInfo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_pay_money);
    mPayTitle = findViewById(R.id.tv_pay_title);
    mPayClose = findViewById(R.id.img_close_pay);
    mPayNum = findViewById(R.id.tv_pay_sum);
    mPayBalance = findViewById(R.id.rl_pay_balance);
    mPayBalanceStatus = findViewById(R.id.img_pay_balance_status);
    mPayWeChat = findViewById(R.id.rl_pay_weichat);
    mPayWechatStatus = findViewById(R.id.img_pay_wechat_status);
    mPayAlipy = findViewById(R.id.rl_pay_alipy);
    mPayAlipyeStatus = findViewById(R.id.img_pay_alipy_status);
    mPayBankcard = findViewById(R.id.rl_pay_bankcard);
    mPayBankcardStatus = findViewById(R.id.img_pay_bankcard_status);
    mPayNow = findViewById(R.id.tv_pay_now);
    mIsReadDeal = findViewById(R.id.iv_is_read_deal);
    mDealInfo = findViewById(R.id.tv_deal_info);

    mPayClose.setOnClickListener(this);
    mPayBalance.setOnClickListener(this);
    mPayWeChat.setOnClickListener(this);
    mPayAlipy.setOnClickListener(this);
    mPayBankcard.setOnClickListener(this);
    mPayNow.setOnClickListener(this);
    mIsReadDeal.setOnClickListener(this);
    mDealInfo.setOnClickListener(this);
    setViewLocation();
    setCanceledOnTouchOutside(true);

    // Makes WeChat the default method. isSelectDeal is still false here, so this also gives the
    // pay button its bg_f4f4f4_49 background.
    payWeChat();
  }

  // 支付标题
  public void setPayTitle(String payTitle) {
    // A null or empty title falls back to "请支付"; any other text is shown as given.
    payTitle = TextUtils.isEmpty(payTitle) ? "请支付" : payTitle;
    mPayTitle.setText(payTitle);
  }

  // 支付金额
  public void setPayNum(String payNum) {
    // The amount is shown unformatted. Passing "99.00" gives "¥99.00" in the sum and "立即支付
    // ¥99.00元" on the button.
    mPayNum.setText("¥" + payNum);
    mPayNow.setText("立即支付  ¥" + payNum + "元");
  }

  /**
   * Stretches the window to full width and content height, and offsets it by the full screen
   * height so it is pushed toward the bottom edge. The changes go into the window's own attribute
   * object, so they still apply when the dialog appears.
   */
  private void setViewLocation() {
    DisplayMetrics metrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    int screenHeight = metrics.heightPixels;    //屏幕高度

    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.x = 0; // 新位置X坐标
    params.y = screenHeight; // 新位置Y坐标
    params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
    params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
    onWindowAttributesChanged(params);
  }

  /**
   * Dismisses only while showing. Both the close icon and a confirmed payment go through here.
   */
  private void close() {
    if (isShowing()) {
      dismiss();
    }
  }

  /**
   * Each of the four pay methods records its code and marks only its own row's status icon as
   * selected, resetting the other three, so exactly one row appears chosen. The WeChat and Alipay
   * variants also refresh the pay button background from isSelectDeal; the balance and bank card
   * variants leave it as it was.
   */
  private void payBalance() {
    payMethod = "balance";
    mPayBalanceStatus.setImageResource(R.drawable.icon_payment_select_selected);
    mPayWechatStatus.setImageResource(R.drawable.icon_payment_select);
    mPayAlipyeStatus.setImageResource(R.drawable.icon_payment_select);
    mPayBankcardStatus.setImageResource(R.drawable.icon_payment_select);
  }

  private void payWeChat() {
    payMethod = "wx";
    mPayBalanceStatus.setImageResource(R.drawable.icon_payment_select);
    mPayWechatStatus.setImageResource(R.drawable.icon_payment_select_selected);
    mPayAlipyeStatus.setImageResource(R.drawable.icon_payment_select);
    mPayBankcardStatus.setImageResource(R.drawable.icon_payment_select);
    // The button background follows the agreement state: bg_ee6c04_49 when ticked, bg_f4f4f4_49
    // otherwise.
    if (isSelectDeal){
      mPayNow.setBackground(activity.getResources().getDrawable(R.drawable.bg_ee6c04_49));
    }else{
      mPayNow.setBackground(activity.getResources().getDrawable(R.drawable.bg_f4f4f4_49));
    }
  }

  private void payAlipy() {
    payMethod = "alipay";
    mPayBalanceStatus.setImageResource(R.drawable.icon_payment_select);
    mPayWechatStatus.setImageResource(R.drawable.icon_payment_select);
    mPayAlipyeStatus.setImageResource(R.drawable.icon_payment_select_selected);
    mPayBankcardStatus.setImageResource(R.drawable.icon_payment_select);
    if (isSelectDeal){
      mPayNow.setBackground(activity.getResources().getDrawable(R.drawable.bg_ee6c04_49));
    }else{
      mPayNow.setBackground(activity.getResources().getDrawable(R.drawable.bg_f4f4f4_49));
    }
  }

  private void payBankcard() {
    payMethod = "upacp";
    mPayBalanceStatus.setImageResource(R.drawable.icon_payment_select);
    mPayWechatStatus.setImageResource(R.drawable.icon_payment_select);
    mPayAlipyeStatus.setImageResource(R.drawable.icon_payment_select);
    mPayBankcardStatus.setImageResource(R.drawable.icon_payment_select_selected);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_close_pay:
        close();
        break;
      case R.id.rl_pay_balance:
        payBalance();
        break;
      case R.id.rl_pay_weichat:
        payWeChat();
        break;
      case R.id.rl_pay_alipy:
        payAlipy();
        break;
      case R.id.rl_pay_bankcard:
        payBankcard();
        break;
      // Payment goes ahead only if a listener is set, a method code exists and the agreement is
      // ticked. With no listener the tap does nothing. The dialog is closed before onPay runs, so
      // the sheet is already gone when the listener's payment flow starts.
      case R.id.tv_pay_now:
        if(payListener != null) {
          if(!TextUtils.isEmpty(payMethod)) {
            if (isSelectDeal){
              close();
              payListener.onPay(payMethod);
            }else{
              // Agreement not ticked: the dialog stays open and a toast asks the user to tick it.
              ToastUtils.show("请勾选协议");
            }
          } else {
            Toast.makeText(activity, "请选择支付方式", Toast.LENGTH_LONG).show();
          }
        }
        break;
      case R.id.iv_is_read_deal:
        setSelectDealStatus();
        break;
        // Opens the agreement page in CommonWebViewActivity, passing an empty title and the page
        // address under the extra keys webview_title and webview_url.
        case R.id.tv_deal_info:
          Intent intent = new Intent(activity, CommonWebViewActivity.class);
          intent.putExtra("webview_title", "");
          intent.putExtra("webview_url", "https://img.app.example/html/deposit.html");
          activity.startActivity(intent);
        break;

    }
  }

  /**
   * Toggles the agreement flag and keeps the checkbox icon and pay button background in step with
   * it. A first tap sets true and shows icon_read_deal_yes and bg_ee6c04_49; a second tap reverts
   * all three.
   */
  private void setSelectDealStatus() {
    if (isSelectDeal){
      isSelectDeal = false;
      mIsReadDeal.setImageResource(R.drawable.icon_read_deal_no);
      mPayNow.setBackground(activity.getResources().getDrawable(R.drawable.bg_f4f4f4_49));
    }else{
      isSelectDeal = true;
      mIsReadDeal.setImageResource(R.drawable.icon_read_deal_yes);
      mPayNow.setBackground(activity.getResources().getDrawable(R.drawable.bg_ee6c04_49));
    }
  }

  /** 支付回调 */
  public interface payListener {

    /**
     * Receives the code held in payMethod, after the dialog has already been closed.
     */
    public void onPay(String payMethod);
  }

  /**
   * Single listener slot. setPayListener replaces any earlier listener, and null leaves the pay
   * button without effect.
   */
  private payListener payListener;

  public void setPayListener(payListener l) {
    payListener = l;
  }
}

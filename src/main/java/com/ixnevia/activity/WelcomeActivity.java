/*
 * Splash screen that gates entry to MainActivity on a stored user agreement and shows an optional
 * animated ad with a countdown. On first run a dialog records consent or exits the process. Each
 * onResume requests the picture list with code 2005. A reply with a URL loads the first entry as a
 * GIF and starts a 4-second countdown, while a failure shows skip and starts a 2-second one. The
 * countdown's end or the skip button calls startNext, which opens MainActivity only when
 * isUserAgreement is true. Both paths share timeCounter, which is cancelled before each
 * replacement and in onDestroy.
 */
package com.ixnevia.activity;

import android.Manifest;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.PicListBean;
import com.ixnevia.myview.UserAgreementDialog;
import com.ixnevia.network.Param;
import com.ixnevia.utils.SharePreferenceUtils;

import pl.droidsonroids.gif.GifImageView;

/**
 * @name 开屏广告页
 **/
public class WelcomeActivity extends BaseActivity {
  @BindView(R.id.image_welcome_bg) ImageView imageWelcomeBg;
  @BindView(R.id.image_welocme_ad) GifImageView ivWelcomeAd;
  @BindView(R.id.tv_welocme_skip) TextView tvWelcomeSkip;
  private Animation animation;
  private TimeCounter timeCounter;
  private SharePreferenceUtils sharePreferenceUtils;
  /**
   * Starts as true, but initView overwrites it from preferences. startNext reads it, so before
   * consent the countdown ends without leaving the screen.
   */
  private boolean isUserAgreement = true;

  @Override
  protected int getContentViewResourceId() {
    return R.layout.activity_welcome;
  }

  @Override
  protected void initUtils() {
    requestPermission(new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_WIFI_STATE}, 1006);
  }

  @Override
  protected void initView() {
    animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
    sharePreferenceUtils = new SharePreferenceUtils(this);
    // Defaults to false, so a fresh install shows the agreement dialog.
    isUserAgreement = sharePreferenceUtils.getBoolean("agreement_is_sure", false);
    if (!isUserAgreement) {
      UserAgreementDialog dialog = new UserAgreementDialog(WelcomeActivity.this, new UserAgreementDialog.OnUserAgreeAble() {
        @Override
        public void cancel() {
          sharePreferenceUtils.put("agreement_is_sure", false);
          // Declining stores false and ends the whole process, so the dialog shows again on the
          // next launch.
          System.exit(0);
        }

        @Override
        public void agree() {
          isUserAgreement = true;
          sharePreferenceUtils.put("agreement_is_sure", true);
          // Agreeing opens the main screen at once, without waiting for the countdown.
          startNext();
        }
      });
      dialog.show();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, not just once, so coming back to this screen repeats the ad request
    // and, on reply, starts a fresh countdown.
    requestData();
  }

  private void requestData() {
    Param param = new Param("type", "1");
    postRequest(2005, ApiUrl.MY_BASE_URL + "getPicList", param);
  }

  @Override
  protected void initListener() {

  }

  @OnClick(R.id.tv_welocme_skip)
  public void onViewClicked(View view) {
    if (view.getId() == R.id.tv_welocme_skip) {
      // Skip goes through startNext, which does nothing until the agreement is accepted.
      startNext();
    }
  }

  @Override
  protected void onHttpFailure(int what) {
    super.onHttpFailure(what);
    if (what == 2005) {
      tvWelcomeSkip.setVisibility(View.VISIBLE);
      // Without the picture list, skip shows at once and a 2000 ms countdown with 1000 ms ticks
      // runs.
      // A reply to a later request replaces the countdown of an earlier one, so the main screen
      // opens once.
      if (timeCounter != null) {
        timeCounter.cancel();
      }
      timeCounter = new TimeCounter(2000, 1000);
      timeCounter.start();
    }
  }

  @Override
  protected void onHttpSuccess(int what, String json) {
    super.onHttpSuccess(what, json);
    if (what == 2005) {
      try {
        Gson gson = new Gson();
        PicListBean bean = gson.fromJson(json, PicListBean.class);
        // Only the first entry is used. A non-zero code or an empty list is handled as a failure.
        if (bean.code == 0 && bean.data != null && bean.data.size() > 0) {
          PicListBean.HomeBannerData data = bean.data.get(0);
          // An entry without a URL still starts the countdown below, but keeps the ad and skip
          // hidden.
          if (!TextUtils.isEmpty(data.url)) {
            ivWelcomeAd.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            // ALL caches both the source and the decoded result on disk, so later launches can
            // show the ad without fetching it again.
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this)
                .asGif()
                .apply(options)
                .load(data.url)
                .into(new SimpleTarget<GifDrawable>() {
                  @Override
                  public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                    ivWelcomeAd.setImageDrawable(resource);
                    resource.start();
                    // A loop count of 1 plays the GIF through once.
                    resource.setLoopCount(1);
                  }
                });
            // The fade-in runs while the GIF is still loading in the background.
            ivWelcomeAd.startAnimation(animation);
            tvWelcomeSkip.setVisibility(View.VISIBLE);
          }
          if (timeCounter != null) {
            timeCounter.cancel();
          }
          // 4000 ms with 1000 ms ticks. The label shows the remaining whole seconds by integer
          // division, for example 2600 ms left shows "2s".
          timeCounter = new TimeCounter(4000, 1000);
          timeCounter.start();
        } else {
          // Sends an error code or an empty list to the 2000 ms fallback.
          onHttpFailure(what);
        }
      } catch (Exception e) {
        e.printStackTrace();
        alertToast(R.string.error_json);
        // A malformed reply shows a toast and is then handled like a network failure, so the
        // splash still moves on.
        onHttpFailure(what);
      }
    }
  }

  private void startNext() {
    // Without agreement this does nothing, leaving the dialog as the only way forward.
    if (isUserAgreement) {
      //跳转到主页面
      startActivity(new Intent(this, MainActivity.class));
      finish();
    }
  }

  class TimeCounter extends CountDownTimer {

    /**
     * 参数 millisInFuture --倒计时用时；
     * countDownInterval --倒计时间隔
     */
    public TimeCounter(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // The null check keeps a tick from failing once the view field has been cleared.
      if (tvWelcomeSkip != null) {
        tvWelcomeSkip.setText(millisUntilFinished / 1000 + "s 跳 过");
      }
    }

    @Override
    public void onFinish() {
      if (tvWelcomeSkip != null) {
        tvWelcomeSkip.setText("0s 跳 过");
      }
      // The countdown's end takes the same path as tapping skip.
      startNext();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling stops a pending onFinish from opening MainActivity after this screen is gone.
    if (timeCounter != null) {
      timeCounter.cancel();
    }
    recycleImageViewBitMap();
  }

  private void recycleImageViewBitMap() {
    // Dropping the bitmaps from both views lets their memory be reclaimed. The ad view's fade
    // animation is cleared first.
    if (imageWelcomeBg != null) {
      imageWelcomeBg.setImageBitmap(null);
      System.gc();
    }
    if (ivWelcomeAd != null) {
      ivWelcomeAd.clearAnimation();
      ivWelcomeAd.setImageBitmap(null);
      System.gc();
    }
  }
}

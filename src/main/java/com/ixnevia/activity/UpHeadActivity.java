/*
 * Shows the current avatar passed in through the intent, lets the user pick or shoot a new one
 * through a dialog, and uploads the cropped result. The menu icon opens UpHeadDialog. Its photo or
 * camera callback starts PictureSelector with a fixed square crop, and onActivityResult takes the
 * returned media, shows the first cropped image and calls sendHead. sendHead posts the image with
 * the session under request code 3014. The HTTP callbacks show progress, parse the reply and, on
 * code 0, finish with RESULT_OK.
 */
package com.ixnevia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixnevia.R;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.AuthenticationBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.log.LogHelper;
import com.ixnevia.myview.UpHeadDialog;
import com.ixnevia.network.Param;
import com.ixnevia.utils.GlideEngine;
import com.ixnevia.utils.GlideUtils;
import com.ixnevia.utils.ImageUtil;
import com.ixnevia.utils.ToastUtils;
import com.ixnevia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @name 修改头像
 **/
public class UpHeadActivity extends BaseActivity {
  /**
   * Filled by UpHeadActivity_ViewBinding from the layout.
   */
  @BindView(R.id.img_up_head_back) ImageView imgUpHeadBack;
  @BindView(R.id.img_up_head_more) ImageView imgUpHeadMore;
  @BindView(R.id.img_up_head) ImageView imgUpHead;
  /**
   * Avatar address from the "url" extra. It is null if the caller put none.
   */
  private String headUrl;
  private UpHeadDialog upHeadDialog;
  /**
   * Media returned by the picker. It is replaced on each result, and only entry 0 is read.
   */
  private List<LocalMedia> selectList;

  @Override
  protected void initUtils() {
    // Set here because initView loads headUrl and initListener attaches to upHeadDialog.
    headUrl = getIntent().getStringExtra("url");
    upHeadDialog = new UpHeadDialog(this);
    selectList = new ArrayList<>();
  }

  @Override
  protected int getContentViewResourceId() {
    return R.layout.activity_up_head;
  }

  @Override
  protected void initView() {
    GlideUtils.loadImageViewVLocal(this, headUrl, imgUpHead);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker returns another result code, which leaves the shown avatar unchanged and
    // sends nothing.
    if (resultCode == RESULT_OK){
      // 相册选择返回或拍照返回
      if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA){
        if (selectList != null && !selectList.isEmpty()){
          selectList.clear();
        }
        // The gallery path uses single selection with direct return, so a successful pick yields
        // one entry.
        selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList != null && !selectList.isEmpty()){
          // getCutPath is the cropped file, because both picker requests enable cropping.
          GlideUtils.loadImageViewLocal(this, selectList.get(0).getCutPath(),imgUpHead);
        }
        sendHead();
      }
    }
  }

  @Override
  protected void initListener() {
    upHeadDialog.setUpHeadListener(new UpHeadDialog.UpHeadListener() {
      @Override
      public void photo() {
        // Gallery request: one image, square crop that cannot be dragged or rotated, no
        // compression. The result comes back to onActivityResult as CHOOSE_REQUEST.
        PictureSelector.create(UpHeadActivity.this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .selectionMode(PictureConfig.SINGLE)// 单选
            .isSingleDirectReturn(true) //单选模式下是否直接返回
            .isCamera(false)// 是否显示拍照按钮 true or false
            .isEnableCrop(true)// 是否裁剪 true or false
            .withAspectRatio(1,1)// 长宽比
            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
            .isCompress(false)// 是否压缩 true or false
            .scaleEnabled(true)//裁剪是否可放大缩小图片
            .rotateEnabled(false)//裁剪是否可以旋转图片
            .forResult(PictureConfig.CHOOSE_REQUEST);//返回码
      }

      @Override
      public void camera() {
        // Camera request with the same crop settings, answered as REQUEST_CAMERA.
        PictureSelector.create(UpHeadActivity.this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .isEnableCrop(true)// 是否裁剪 true or false
            .withAspectRatio(1,1)// 长宽比
            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
            .isCompress(false)// 是否压缩 true or false
            .scaleEnabled(true)//裁剪是否可放大缩小图片
            .rotateEnabled(false)//裁剪是否可以旋转图片
            .forResult(PictureConfig.REQUEST_CAMERA);//返回码
      }
    });
  }

  private void sendHead() {
    // The whole cropped file is read as base64 and sent as a data URI labelled image/jpg.
    String base64Img = ImageUtil.getBase64ImgByFilePath(this, selectList.get(0).getCutPath());
    Param param = new Param("session", UserInfo.getInstance().getSession());
    Param param1 = new Param("pic", "data:image/jpg;base64,"+base64Img);
    // 3014 is the code that onHttpSuccess and onHttpFailure match to recognise this upload.
    postRequest(3014,ApiUrl.MY_BASE_URL+"userAvatarUpload",param,param1);
  }

  @Override
  protected void onHttpStart(int what) {
    LogHelper.e("------开始长传");
    // Shown for any request this activity starts, and closed in onHttpSuccess for 3014.
    Utils.showProgress(this,"上传中");
    super.onHttpStart(what);
  }

  @Override
  protected void onHttpSuccess(int what, String json) {
    super.onHttpSuccess(what, json);
    LogHelper.e("------json = "+json);
    if (what == 3014){
      try {
        // Progress is stopped before parsing so that a parse error does not leave it on screen.
        Utils.stopProgress();
        Gson gson = new Gson();
        AuthenticationBean loginBean = gson.fromJson(json, AuthenticationBean.class);
        // Code 0 means the server accepted the avatar. The caller then receives RESULT_OK and this
        // screen closes.
        if (loginBean != null && loginBean.code == 0){
          alertToast("头像上传成功");
          setResult(RESULT_OK);
          finish();
        }else {
          alertToast(loginBean.msg);
        }
      } catch (Exception e) {
        e.printStackTrace();
        // A reply that Gson cannot parse ends up here and keeps the user on this screen.
        alertToast(R.string.error_json);
      }
    }
  }

  @Override
  protected void onHttpFailure(int what) {
    super.onHttpFailure(what);
    if (what == 3014){
      ToastUtils.show("数据返回错误");
    }
  }

  @OnClick({R.id.img_up_head_back, R.id.img_up_head_more})
  public void onViewClicked(View view) {
    // The ids come from the @OnClick list, so only these two cases can arrive.
    switch (view.getId()) {
      case R.id.img_up_head_back:
        finish();
        break;
      case R.id.img_up_head_more:
        //弹出提示框
        upHeadDialog.show();
        break;
    }
  }
}

/*
 * Bottom-sheet dialog offering two ways to pick a new avatar, album or camera, and reporting the
 * choice through UpHeadListener. onCreate binds the three views, attaches their click handlers and
 * then places the window. The two choice handlers call the listener first and dismiss afterwards.
 * While no listener is set they do nothing; the close icon always dismisses.
 */
package com.ixnevia.myview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevia.R;

/** @Description: 上传头像 拍照/相册 */
public class UpHeadDialog extends Dialog {
  /** 上下文对象 */
  private Activity activity;

  /** 相册 */
  private TextView txtPhoto;
  /** 相机 */
  private TextView txtCamera;
  /** 关闭 */
  private ImageView imgClose;

  public UpHeadDialog(Activity context) {
    super(context, R.style.ActionSheetDialogStyle);
    activity = context;
  }

  /** 相册/相机选择回调 */
  public interface UpHeadListener {

    public void photo();

    public void camera();
  }

  /**
   * Null until setUpHeadListener is called. It can be set before or after show, since the click
   * handlers read it at tap time.
   */
  private UpHeadListener upHeadListener;

  public void setUpHeadListener(UpHeadListener upHeadListener) {
    this.upHeadListener = upHeadListener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_up_head);
    init();
    setListener();
    setViewLocation();
  }

  private void init() {
    txtPhoto = findViewById(R.id.txt_go_photo);
    txtCamera = findViewById(R.id.txt_go_camera);
    imgClose = findViewById(R.id.img_close_up_head);
  }

  private void setListener() {
    txtPhoto.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Without a listener the tap is ignored and the dialog stays open. With one, photo
            // runs before dismiss.
            if (upHeadListener != null) {
              upHeadListener.photo();
              dismiss();
            }
          }
        });

    txtCamera.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (upHeadListener != null) {
              upHeadListener.camera();
              dismiss();
            }
          }
        });

    imgClose.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dismiss();
          }
        });
  }

  /**
   * Full width, content height, and a y offset equal to the screen height so the window is pushed
   * toward the bottom edge. The changes go into the window's own attribute object, so they apply
   * once it is shown.
   */
  private void setViewLocation() {
    DisplayMetrics metrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    int screenHeight = metrics.heightPixels; // 屏幕高度

    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.x = 0; // 新位置X坐标
    params.y = screenHeight; // 新位置Y坐标
    params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
    params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
    onWindowAttributesChanged(params);
  }
}

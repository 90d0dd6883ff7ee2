/*
 * Provides runtime permission requests to activities that extend it: a subclass calls
 * requestPermission and receives the outcome through the overridable permissionSuccess or
 * permissionFail hooks. Below Android 6.0, or when every permission is already granted, success is
 * reported at once. Otherwise only the ungranted permissions are requested, and the system's
 * answer is checked in onRequestPermissionsResult. A single stored request code links each request
 * to its result, and a refusal also shows a dialog that offers to open the app's settings page.
 */
package com.ixnevia.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.ixnevia.MyApplication;
import com.ixnevia.utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
*@className MPermissionsActivity
*@description : 权限辅助类
*/
public class MPermissionsActivity extends FragmentActivity {

    private final String TAG = "MPermissions";

    /**
     * Every requestPermission call overwrites this field, so only the most recent request's code
     * is recognised when a result arrives.
     */
    private int REQUEST_CODE_PERMISSION = 0x99;

    /**
     * 请求权限
     * @param permissions
     * @param requestCode
     */
    public void requestPermission(String[] permissions, int requestCode) {
        // Stored before either branch because both the immediate success path and the later system
        // callback read this field.
        this.REQUEST_CODE_PERMISSION = requestCode;
        if (checkPermissions(permissions)) {
            // Reported synchronously, so the hook runs before requestPermission returns and no
            // system dialog appears.
            permissionSuccess(REQUEST_CODE_PERMISSION);
        } else {
            // Only the missing permissions are requested: with A granted and B not, the system is
            // asked for B alone, under the stored code.
            List<String> needPermissions = getDeniedPermissions(permissions);
            ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), REQUEST_CODE_PERMISSION);
        }
    }

    /**
     * 检测是否说有的权限都已经授权
     * @param permissions
     * @return
     */
    private boolean checkPermissions(String[] permissions) {
        // Android 6.0 以下，不需要动态申请权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Returns on the first permission that is not granted; an empty array passes the loop and
        // counts as fully granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取权限集中需要申请权限的列表
     * @param permissions
     * @return
     */
    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            // A permission also goes on the list when the system reports that a rationale should
            // be shown for it.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }

    /**
     * 系统请求权限回调
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results that carry any other code are ignored, including one from an earlier request
        // whose code has since been replaced.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // For example, grantResults {GRANTED, DENIED} fails this check, so the subclass
            // receives permissionFail and then the settings dialog.
            if (verifyPermissions(grantResults)) {
                permissionSuccess(REQUEST_CODE_PERMISSION);
            } else {
                permissionFail(REQUEST_CODE_PERMISSION);
                showTipsDialog();
            }
        }
    }

    /**
     * 验证所有权限是否都已经授权
     * @param grantResults
     * @return
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // 请求被打断时结果为空，不算已授权
        return grantResults.length > 0;
    }


    /**
     * 显示提示对话框
     */
    private void showTipsDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button leads anywhere; the negative one just closes
                        // the dialog.
                        startAppSettings();
                    }
                }).show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI points the details screen at this app's own entry.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * 权限申请成功
     * @param requestCode
     */
    public void permissionSuccess(int requestCode) {
        new SharePreferenceUtils(MyApplication.getContext());
    }

    /**
     * 权限申请失败
     * @param requestCode
     */
    public void permissionFail(int requestCode) {
    }

}

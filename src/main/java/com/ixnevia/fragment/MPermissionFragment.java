/*
 * Requests Android runtime permissions for its host activity and reports the outcome through two
 * overridable hooks. requestPermission records the request code and calls permissionSuccess at
 * once when every permission is already held. Otherwise it asks the system for the missing ones,
 * and the answer arrives in onRequestPermissionsResult. That method calls permissionSuccess or
 * permissionFail and, on refusal, offers a dialog that can open the app's settings page.
 * parentContext, set in onCreate, is the context for every permission check, the dialog and the
 * settings link, so requests must come after onCreate.
 */
package com.ixnevia.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MPermissionFragment extends Fragment {

    private final String TAG = "MPermissions";
    /**
     * Holds the code of the most recent request. Results arriving under any other code are
     * ignored, so starting a second request before the first is answered means the first one's
     * result is skipped.
     */
    private int REQUEST_CODE_PERMISSION = 0x99;
    public Activity parentContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentContext = getActivity();
    }

    /**
     * 请求权限，已全部授权时直接回调成功
     *
     * @param permission  权限
     * @param requestCode 请求码
     */
    public void requestPermission(String[] permission, int requestCode) {
        REQUEST_CODE_PERMISSION = requestCode;
        // With every permission already granted, or with an empty array, permissionSuccess runs
        // synchronously and no system prompt appears.
        if (checkPermissions(permission)) {
            permissionSuccess(REQUEST_CODE_PERMISSION);
        } else {
            List<String> needPermissions = getDeniedPermissions(permission);
            // Only the ungranted entries are passed, so the prompt lists just those. The answer
            // comes back through onRequestPermissionsResult under the same code.
            requestPermissions(needPermissions.toArray(new String[needPermissions.size()]),
                    REQUEST_CODE_PERMISSION);
        }
    }

    /**
     * 权限申请成功
     *
     * @param requestCode 这里返回requestCode 用于开发者在一个activity中请求多种不同的回调。
     */
    public void permissionSuccess(int requestCode) {

    }

    /**
     * 权限申请失败
     *
     * @param requestCode 这里返回requestCode 用于开发者在一个activity中请求多种不同的回调。
     */
    public void permissionFail(int requestCode) {

    }


    /**
     * 检查是否拥有了权限
     *
     * @param permissions 权限
     * @return
     */
    private boolean checkPermissions(String[] permissions) {
        // 6.0才用动态权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below Android 6.0 permissions are granted at install time, so every permission
            // counts as held.
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(parentContext, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * 获取请求权限中需要授权的权限
     */
    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            // A permission is listed when it is not granted, or when the system reports that a
            // rationale should be shown for it.
            if (ContextCompat.checkSelfPermission(parentContext, permission) !=
                    PackageManager.PERMISSION_GRANTED || shouldShowRequestPermissionRationale(permission)) {
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }

    /**
     * 系统授权回调
     *
     * @param requestCode  请求权限时的唯一码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Answers for codes other than the one stored by the latest requestPermission call are
        // dropped without calling either hook.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (verifyPermissions(grantResults)) {
                // 用户授权
                permissionSuccess(REQUEST_CODE_PERMISSION);
            } else {
                // 用户拒绝授权
                permissionFail(REQUEST_CODE_PERMISSION);
                // Shown after permissionFail, so the hook has already run before the user decides
                // whether to go to settings.
                showTipsDialog();
            }
        }
    }

    /**
     * 验证授权结果
     *
     * @param grantResults 授权结果
     * @return
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty grantResults array (an interrupted request) counts as not granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }

    /**
     * 提示对话框
     */
    private void showTipsDialog() {
        new AlertDialog.Builder(parentContext).setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Cancel does nothing extra; the dialog dismisses itself when a button is
                    // pressed.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        }).show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app's own details page, where the
        // user can grant permissions by hand.
        intent.setData(Uri.parse("package:" + parentContext.getPackageName()));
        startActivity(intent);
    }

}

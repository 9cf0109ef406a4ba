/*
 * Runs the runtime-permission flow for one permission at a time and reports to a single listener.
 * checkPermission answers at once when the permission is already granted or a rationale is due.
 * Otherwise it starts a system request whose requestCode is the permission id, and
 * onRequestPermissionsResult later maps the first grant result to granted or refused. Set the
 * listener before calling checkPermission, because with none set every outcome is dropped.
 */
package com.brilaria.rrenji.frame.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.brilaria.rrenji.toolsbox.checkutils.PermissionUtils;

/**
 * 动态权限申请的基类。checkPermission 用 PermissionUtils.PermissionConstants 的 id 申请一个权限，
 * 结果交给 setOnPermissionListener 设置的唯一监听（后设置的覆盖先设置的）。
 */
public class BasePermissionActivity extends FragmentActivity {

    protected Context context;

    /**
     * Single slot that may be null; every callback below is skipped while it is null.
     */
    private OnPermissionListener onPermissionListener;

    public interface OnPermissionListener {
        /**
         * 已有权限或用户同意
         */
        void onHavePermission();

        /**
         * 用户拒绝
         */
        void onRefusePermission();

        /**
         * 用户拒绝过一次，需要先向用户说明（只在 checkPermission 的 isShowRationale 为 true 时回调）
         */
        void onShowPermissionRationale();
    }

    public void setOnPermissionListener(OnPermissionListener onPermissionListener) {
        this.onPermissionListener = onPermissionListener;
    }

    /**
     * @param isShowRationale true：用户拒绝过时先回调 onShowPermissionRationale，不再弹出申请；false：直接申请
     * @param permissionId    PermissionUtils.PermissionConstants 中的 id，也作为 requestCode
     */
    public void checkPermission(boolean isShowRationale, int permissionId) {
        // PermissionUtils maps the id to a permission name, and the same id is reused as
        // requestCode below.
        String permission = PermissionUtils.getPermissionName(permissionId);
        // Already granted: success is reported immediately and no dialog is shown.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            if (onPermissionListener != null) onPermissionListener.onHavePermission();
        } else if (isShowRationale && ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            if (onPermissionListener != null) onPermissionListener.onShowPermissionRationale();
        } else {
            // The answer arrives later in onRequestPermissionsResult, which does not look at
            // requestCode, so every result delivered to this activity reaches the same listener.
            ActivityCompat.requestPermissions(this, new String[]{permission}, permissionId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (onPermissionListener == null) {
            return;
        }
        // Only the first entry is read, which matches the single-permission requests made above;
        // an empty array counts as refused.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionListener.onHavePermission();
        } else {
            onPermissionListener.onRefusePermission();
        }
    }
}

/*
 * Runtime permission requests for activities: getPermission checks which of the given permissions
 * are missing, asks for them through PermissionGen when needed, and reports the outcome through
 * the onPermissionSuccess and onPermissionFail hooks. The answer arrives in
 * onRequestPermissionsResult, which calls success only when every result is granted. Otherwise it
 * calls the fail hook and shows a dialog leading to the app's page in system settings. The three
 * get...Permission helpers are presets that pass fixed permission pairs to getPermission.
 */
package com.melrirex.project628all.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.melrirex.project628all.R;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

public abstract class BasePermissionActivity extends BaseActivity{

    /**
     * Built on the first denial and reused for later ones.
     */
    private AlertDialog mPermissionDialog;

    /**
     * 根据sdk版本进行权限申请
     */
    public void getPermission(String...permissions){
        // Below API 23 permissions are granted at install time, so success is reported without a
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0及以上需要动态申请权限
            // 获取手机没有授权的危险权限
            if (findDeniedPermissions(this,permissions).size() > 0) {
                PermissionGen.with(BasePermissionActivity.this)
                        .addRequestCode(100)
                        .permissions(permissions)
                        .request();
            } else {
                // 全部权限都已获取
                onPermissionSuccess();
            }
        } else {
            // 6.0以下
            onPermissionSuccess();
        }

    }

    /**
     * 获取所有还没有给予权限的权限
     */
    public static List<String> findDeniedPermissions(Activity activity,String...permissions) {
        List<String> mRequestPermissionList = new ArrayList<>();
        for (String perm : permissions) {
            // Keeps input order; e.g. asking for storage and camera with only camera granted
            // returns a one-item list holding storage.
            if (activity.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                mRequestPermissionList.add(perm);
                // 进入到这里代表没有权限.
            }
        }
        return mRequestPermissionList;
    }

    /**
     * 获取拍照权限
     * 相机与文件读写权限
     */
    public void getTakePicPermission() {
        getPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }
    /**
     * 获取定位权限
     */
    public void getLocationPermission() {
        getPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
    }

    /**
     * 获取读写图片权限
     */
    public void getPicPermission() {
        getPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /**
     * 权限申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // A single denial fails the whole request and shows the settings dialog. An empty result
        // array means the request was interrupted, so no outcome is reported.
        if (grantResults.length == 0) {
            return;
        }
        // The request code is not checked, so every permission result reaching this activity is
        // handled the same way.
        for ( int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                onPermissionFail();
                // 没有获取到权限，做特殊处理
                showPermissionDialog();
                return;
            }
        }
        onPermissionSuccess();
    }

    /**
     * 权限被拒绝弹出改变弹出窗改变设置状态
     */
    private void showPermissionDialog(){
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.manual_setting)
                    .setPositiveButton(R.string.title_setting, (dialog, which) -> {
                        mPermissionDialog.cancel();
                        // The "package:" URI with this app's package name opens its own details
                        // page in system settings.
                        Uri packageUri = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                        startActivity(intent);
                    })
                    .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> mPermissionDialog.cancel())
                    .create();
        }
        // The buttons are styled after show because AlertDialog creates its button views only when
        // shown; getButton would return null before that.
        mPermissionDialog.show();
        mPermissionDialog.setCanceledOnTouchOutside(false);
        Button positiveButton = mPermissionDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.color_red));
        positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        Button negativeButton = mPermissionDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(getResources().getColor(R.color.color_2121));
        negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
    }


    /**
     * Default hooks do nothing; subclasses override them to act on the outcome.
     */
    @Override
    public void onPermissionSuccess(){

    }
    public void onPermissionFail(){

    }
}

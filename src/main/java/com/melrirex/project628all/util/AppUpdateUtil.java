/*
 * Shows an update dialog for an UpdateInfo and, once the user confirms, downloads the package and
 * passes the saved file to AppUtil.installApk. doUpdate may ask for the write-storage permission
 * through PermissionGen, but it does not wait for the answer and goes on to build a
 * CustomViewDialogFragment. The fragment's update listener checks the permission again at click
 * time, switches the dialog view, and queues a DownloadApkRequest. That request's callbacks then
 * drive the same fragment with progress, install or dismissal. setFromAboutUs only affects dialogs
 * built by later doUpdate calls.
 */
package com.melrirex.project628all.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.UpdateInfo;
import com.melrirex.project628all.constant.PermissionConstantsKt;
import com.melrirex.project628all.download.DownloadApkRequest;
import com.melrirex.project628all.download.DownloadInfoBean;
import com.melrirex.project628all.download.DownloadThreadPool;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.widget.CustomViewDialogFragment;

import java.text.NumberFormat;

import kr.co.namee.permissiongen.PermissionGen;

public class AppUpdateUtil {

    static final String TAG = AppUpdateUtil.class.getSimpleName();

    /**
     * Set false by the wait, start and progress callbacks and true by the failure callback, so it
     * tracks the latest download event; nothing in this file reads it.
     */
    boolean isDownFailure;
    BaseActivity activity;
    private UpdateInfo updateInfo;
    private boolean fromAboutUs = false;

    public AppUpdateUtil(BaseActivity activity, UpdateInfo updateInfo) {
        this.activity = activity;
        this.updateInfo = updateInfo;
    }

    public void setFromAboutUs(boolean fromAboutUs) {
        this.fromAboutUs = fromAboutUs;
    }

    public void doUpdate(){
        // The request is asynchronous and execution continues, so the dialog is shown even while
        // the permission prompt is pending. A denial is caught by the second check inside the
        // listener.
        if (PermissionConstantsKt.isM && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            //没有授权，编写申请权限代码
            com.melrirex.project628all.baiduface.utils.LogUtil.i(TAG, "doUpdate --- \u65e0\u6743\u9650");
            PermissionGen.with(activity)
                    .addRequestCode(100)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
        }
        // Returns after any permission request, so a null updateInfo can still show the permission
        // prompt but never a dialog.
        if(updateInfo == null) return;

        com.melrirex.project628all.baiduface.utils.LogUtil.i(TAG, "showUpdateDialog --- updateInfo = " + updateInfo);
        final Resources resources = activity.getResources();

        // Only an isforce value of exactly 1 counts as forced (dialog type 7); 0 or any other
        // value gives type 6.
        final boolean isForce = updateInfo.getIsforce() == 1;
        CustomViewDialogFragment fragment = CustomViewDialogFragment.newInstance(isForce ? 7 : 6, updateInfo, fromAboutUs);
        // Runs when the user confirms in the dialog; nothing is downloaded before this point.
        fragment.setUpdateListener(() -> {
            if(PermissionConstantsKt.isM && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                AppUtil.permissionFailure(activity);
                return;
            }

            // The dialog switches to its download view before the task is queued, so it is ready
            // for the first progress callback.
            if(isForce){
                fragment.updateForceView();
            }else {
                fragment.updateView();
            }


            DownloadApkRequest request = new DownloadApkRequest(activity, updateInfo.getUrl(), new DownloadApkRequest.DownloadApkListener() {
                @Override
                public void onDownloadWait(DownloadInfoBean downloadInfoBean) {
                    isDownFailure = false;
                }

                @Override
                public void onDownloadStart(DownloadInfoBean downloadInfoBean) {
                    isDownFailure = false;
                }

                @Override
                public void onDownloadProgress(DownloadInfoBean downloadInfoBean) {
                    isDownFailure = false;
                    NumberFormat.getPercentInstance().setMinimumFractionDigits(2);
                    // The cast to float comes before the division, so the ratio keeps its
                    // fraction: current position 2500 of end position 10000 gives 0.25 × 100 =
                    // 25.0, which the int cast below turns into 25.
                    float value = ((float) downloadInfoBean.getCurrentPos() / downloadInfoBean.getEndPos() * 100);
                    fragment.refreshView(isForce, (int) value);
                }

                @Override
                public void onDownloadEnd(DownloadInfoBean downloadInfoBean) {
                    LogUtil.e(TAG, "onDownloadEnd --- path =  " + downloadInfoBean.getSavePath());
                    // The dialog is left open; installation starts from the path reported by the
                    // download.
                    AppUtil.installApk(activity, downloadInfoBean.getSavePath());
                }

                @Override
                public void onDownloadFailed(DownloadInfoBean downloadInfoBean, String errMsg) {
                    LogUtil.e(TAG, "onDownloadFailed --- errMsg = " + errMsg);
                    isDownFailure = true;
                    Toast.makeText(activity, resources.getString(R.string.download_error), Toast.LENGTH_SHORT).show();
                    // Dismissing ends this dialog, so another attempt needs a fresh doUpdate call.
                    fragment.dismiss();
                }
            });
            // The shared pool runs the request; results come back only through the listener above.
            DownloadThreadPool.getInstance().addTask(request);
        });
        fragment.setCancelable(false); // 点击外部或按返回键对话框不消失
        fragment.show(activity.getSupportFragmentManager(), TAG);
    }

}

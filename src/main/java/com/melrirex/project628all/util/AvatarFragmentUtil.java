/*
 * Fragment counterpart of the activity avatar helper: it starts the camera, gallery and crop steps
 * through a BaseFragment so results return to that fragment. It keeps the same order: a prepare
 * method, then cameraOver or galleryOver when the result arrives, then avatarOver for the cropped
 * file's Uri. The instance holds imageUri from takePhoto for cameraOver and imageCropUri for
 * avatarOver, so it must outlive the camera or gallery round trip. Permission checks and
 * FileProvider calls use a Context taken once in the constructor.
 */
package com.melrirex.project628all.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.melrirex.project628all.constant.PermissionConstantsKt;
import com.melrirex.project628all.ui.base.BaseFragment;

import java.io.File;
import java.util.UUID;

import kr.co.namee.permissiongen.PermissionGen;

public class AvatarFragmentUtil {

    private static final String TAG = AvatarActivityUtil.class.getSimpleName();
    /**
     * Camera output Uri, written only by takePhoto and read by cameraOver; it is null if no photo
     * was started.
     */
    private Uri imageUri;
    /**
     * Latest crop target. It keeps its old value when galleryOver finds storage unmounted.
     */
    private Uri imageCropUri;
    private File fileCropUri;
    private BaseFragment fragment;
    private Context mContext;

    /**
     * Build this only after the fragment is attached, since getActivity() is read once here and
     * that Context is reused by every later check.
     */
    public AvatarFragmentUtil(BaseFragment fragment) {
        this.fragment = fragment;
        this.mContext = fragment.getActivity();
    }

    /**
     * Fails on the first permission in PERMISSION_LIST_AVATAR that is not granted; with all
     * granted, or none listed, it returns false.
     */
    public boolean hasDeniedPermission(){
        for(String permission : PermissionConstantsKt.PERMISSION_LIST_AVATAR){
            if(ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED){
                return true;
            }
        }
        return false;
    }


    /**
     * Permissions are requested through the fragment, so the grant result arrives there with code
     * 100.
     */
    public void takePhotoPrepare() {
        //检查权限
        if (PermissionConstantsKt.isM && hasDeniedPermission()) {
            //无权限时才申请权限
            PermissionGen.with(fragment)
                    .addRequestCode(100)
                    .permissions(PermissionConstantsKt.PERMISSION_LIST_AVATAR)
                    .request();
        }else {
            //调用相机拍照
            takePhoto();
        }
    }

    public void takePhoto() {
        //创建File对象，用于存储拍照后的图片
        File imageFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
        LogUtil.i(TAG, "takePhoto --- hasSdcard() = " + hasSdcard());
        if (hasSdcard()) {
            // A file Uri that, under isN, is swapped for a content Uri from the FileProvider
            // authority.
            imageUri = Uri.fromFile(imageFile);

            if (PermissionConstantsKt.isN) {
                //android 7.0系统开始 使用本地真实的Uri路径不安全,使用FileProvider封装共享Uri
                //参数二: FileProvider的authority，需与manifest中一致
                imageUri = FileProvider.getUriForFile(mContext, "com.melrirex.project628all.fileprovider", imageFile);
            }
            LogUtil.i(TAG, "takePhoto --- imageUri = " + imageUri.toString());

            // Started from the fragment with request code 2, so the fragment's result handler must
            // call cameraOver.
            PhotoUtil.takePicture(fragment, imageUri, 2);
        } else {
            LogUtil.i(TAG, "takePhoto --- \u8bbe\u5907\u6ca1\u6709SD\u5361\uff01");
        }
    }

    /**
     * True only for a fully mounted state; read-only storage returns false.
     */
    private static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    //调用相册
    public void selectPhotoPrepare(){
        // Only the read permission is needed for the gallery. It shares request code 100 with the
        // camera path.
        if (PermissionConstantsKt.isM && ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //没有授权，编写申请权限代码
            PermissionGen.with(fragment)
                    .addRequestCode(100)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request();
        } else {
            //有权限，直接打开相册
            PhotoUtil.openPicture(fragment, 1);
        }
    }

    //拍照后裁剪
    public void cameraOver(){
        LogUtil.i(TAG, "cameraOver --- Environment.getExternalStorageDirectory().getPath() = " + Environment.getExternalStorageDirectory().getPath());
        // The UUID name keeps every crop separate; earlier crop files are not removed here.
        fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo_" + UUID.randomUUID().toString() + ".jpg");
        imageCropUri = Uri.fromFile(fileCropUri);
        // The crop goes from the camera Uri to a plain file Uri, with the same trailing code 3
        // used in galleryOver.
        PhotoUtil.cropImageUri(fragment, imageUri, imageCropUri, 1, 1, 480, 480, 3);
    }

    //读取相册并裁剪
    public void galleryOver(Uri uri){
        LogUtil.i(TAG, "galleryOver --- Environment.getExternalStorageDirectory().getPath() = " + Environment.getExternalStorageDirectory().getPath());
        // Prepared before the storage check but used only when storage is mounted.
        fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo_" + UUID.randomUUID().toString() + ".jpg");

        // 有SD卡时才裁剪
        if (hasSdcard()) {
            imageCropUri = Uri.fromFile(fileCropUri);
            // The gallery Uri becomes a real path and is parsed back into a Uri. Under isN, when a
            // path exists, it is wrapped through FileProvider so the crop can read it.
            String realPath = PhotoUtil.getRealPath(mContext, uri);
            LogUtil.i(TAG, "galleryOver --- realPath = " + realPath);
            Uri uri2 = Uri.parse(realPath);

            if (PermissionConstantsKt.isN && uri2.getPath() != null) {
                uri2 = FileProvider.getUriForFile(mContext, "com.melrirex.project628all.fileprovider", new File(uri2.getPath()));
            }
            PhotoUtil.cropImageUri(fragment, uri2, imageCropUri, 1, 1, 480, 480, 3);
        }
    }

    /**
     * Null before any crop step; otherwise the target Uri, whether or not the crop has finished.
     */
    public Uri avatarOver(){
        return imageCropUri;
    }
}

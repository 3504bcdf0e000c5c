/*
 * Lets an activity set an avatar by taking a photo or picking one from the gallery, then cropping
 * it into a new file whose Uri avatarOver returns. Calls follow a fixed order: takePhotoPrepare or
 * selectPhotoPrepare, then cameraOver or galleryOver once the result arrives, then avatarOver.
 * imageUri, set by takePhoto, is read by cameraOver, and imageCropUri, set by either crop step, is
 * read by avatarOver, so the same instance must be kept across those calls. When a permission is
 * missing, the prepare methods only request it and start nothing, so the caller has to retry after
 * it is granted.
 */
package com.melrirex.project628all.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.melrirex.project628all.constant.PermissionConstantsKt;
import com.melrirex.project628all.ui.base.BaseActivity;

import java.io.File;
import java.util.UUID;

import kr.co.namee.permissiongen.PermissionGen;

public class AvatarActivityUtil {

    private static final String TAG = AvatarActivityUtil.class.getSimpleName();
    /**
     * Set only in takePhoto; if that did not run or storage was not mounted, cameraOver passes
     * null here as the crop source.
     */
    private Uri imageUri;
    /**
     * Crop target returned by avatarOver; galleryOver leaves the previous value in place when
     * storage is not mounted.
     */
    private Uri imageCropUri;
    private File fileCropUri;
    private BaseActivity activity;

    public AvatarActivityUtil(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true as soon as any one permission in PERMISSION_LIST_AVATAR is not granted, and
     * false if all are granted or the list is empty.
     */
    public boolean hasDeniedPermission(){
        for(String permission : PermissionConstantsKt.PERMISSION_LIST_AVATAR){
            if(ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED){
                return true;
            }
        }
        return false;
    }


    public void takePhotoPrepare() {
        //检查权限
        if (PermissionConstantsKt.isM && hasDeniedPermission()) {
            //无权限时才申请权限
            PermissionGen.with(activity)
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
        com.melrirex.project628all.baiduface.utils.LogUtil.i(TAG, "takePhoto --- hasSdcard() = " + hasSdcard());
        if (hasSdcard()) {
            // Starts as a plain file Uri, which is replaced by a FileProvider content Uri when isN
            // holds.
            imageUri = Uri.fromFile(imageFile);

            if (PermissionConstantsKt.isN) {
                //android 7.0系统开始 使用本地真实的Uri路径不安全,使用FileProvider封装共享Uri
                //参数二: FileProvider的authority，需与manifest中一致
                imageUri = FileProvider.getUriForFile(activity, "com.melrirex.project628all.fileprovider", imageFile);
            }
            com.melrirex.project628all.baiduface.utils.LogUtil.i(TAG, "takePhoto --- imageUri = " + imageUri.toString());

            // The camera result comes back with request code 2, which the activity must route to
            // cameraOver.
            PhotoUtil.takePicture(activity, imageUri, 2);
        } else {
            com.melrirex.project628all.baiduface.utils.LogUtil.i(TAG, "takePhoto --- \u8bbe\u5907\u6ca1\u6709SD\u5361\uff01");
        }
    }

    /**
     * Only MEDIA_MOUNTED counts; any other state, read-only included, returns false.
     */
    private static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    //调用相册
    public void selectPhotoPrepare(){
        // The gallery needs only the read permission. Both prepare methods use request code 100,
        // so the code alone does not show which action asked.
        if (PermissionConstantsKt.isM && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //没有授权，编写申请权限代码
            PermissionGen.with(activity)
                    .addRequestCode(100)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request();
        } else {
            //有权限，直接打开相册
            PhotoUtil.openPicture(activity, 1);
        }
    }

    //拍照后裁剪
    public void cameraOver(){
        com.melrirex.project628all.baiduface.utils.LogUtil.i(TAG, "cameraOver --- Environment.getExternalStorageDirectory().getPath() = " + Environment.getExternalStorageDirectory().getPath());
        // A random UUID gives each crop its own file, and this class deletes none of the older
        // ones.
        fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo_" + UUID.randomUUID().toString() + ".jpg");
        imageCropUri = Uri.fromFile(fileCropUri);
        // The crop reads the camera Uri from takePhoto and writes to a plain file Uri. The same
        // trailing code 3 is used here and in galleryOver.
        PhotoUtil.cropImageUri(activity, imageUri, imageCropUri, 1, 1, 480, 480, 3);
    }

    //读取相册并裁剪
    public void galleryOver(Uri uri){
        com.melrirex.project628all.baiduface.utils.LogUtil.i(TAG, "galleryOver --- Environment.getExternalStorageDirectory().getPath() = " + Environment.getExternalStorageDirectory().getPath());
        // The File object is built before the storage check but is only used when storage is
        // mounted.
        fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo_" + UUID.randomUUID().toString() + ".jpg");

        // 有SD卡时才裁剪
        if (hasSdcard()) {
            imageCropUri = Uri.fromFile(fileCropUri);
            // The picked Uri is turned into a filesystem path and parsed back into a Uri. Under
            // isN it is wrapped through FileProvider with the same authority as takePhoto, but
            // only if a path could be read.
            String realPath = PhotoUtil.getRealPath(activity, uri);
            com.melrirex.project628all.baiduface.utils.LogUtil.i(TAG, "galleryOver --- realPath = " + realPath);
            Uri uri2 = Uri.parse(realPath);

            if (PermissionConstantsKt.isN && uri2.getPath() != null) {
                uri2 = FileProvider.getUriForFile(activity, "com.melrirex.project628all.fileprovider", new File(uri2.getPath()));
            }
            PhotoUtil.cropImageUri(activity, uri2, imageCropUri, 1, 1, 480, 480, 3);
        }
    }

    /**
     * Returns null until a crop step has run. It gives the target location and does not confirm
     * that the crop wrote anything.
     */
    public Uri avatarOver(){
        return imageCropUri;
    }
}

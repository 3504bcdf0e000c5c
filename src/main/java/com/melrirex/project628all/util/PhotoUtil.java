/*
 * Starts camera, gallery and crop activities from an activity or fragment, using a request code so
 * the result comes back to that caller's onActivityResult. It also turns the returned URIs into
 * bitmaps or file paths, and shrinks a bitmap's JPEG encoding. Each public starter has an activity
 * and a fragment overload that share one private intent builder. getRealPath resolves document,
 * content and file URIs, and for content-backed ones it reads the media DATA column through
 * getDataColumn. isN is evaluated once, when the class loads.
 */
package com.melrirex.project628all.util;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.base.BaseFragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class PhotoUtil {

    private static boolean isN = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;//7.0及以上

    /**
     * 拍照
     *
     * @param activity Activity
     * @param cropFile 保存图片的文件
     */
    public static void takePicture(BaseActivity activity, Uri cropFile, int requestCode) {
        activity.startActivityForResult(cameraIntent(cropFile), requestCode);
    }

    public static void takePicture(BaseFragment baseFragment, Uri cropFile, int requestCode) {
        baseFragment.startActivityForResult(cameraIntent(cropFile), requestCode);
    }

    private static Intent cameraIntent(Uri cropFile) {
        Intent cameraIntent = new Intent();
        // From API 24 the camera app gets read permission on the URIs carried by the intent.
        if (isN) {
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to cropFile, and the caller reads the
        // picture from there rather than from the result intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropFile);
        return cameraIntent;
    }

    /**
     * 从图库获取图片
     */
    public static void openPicture(BaseActivity activity, int requestCode) {
        activity.startActivityForResult(photoPickerIntent(), requestCode);
    }

    public static void openPicture(BaseFragment baseFragment, int requestCode) {
        baseFragment.startActivityForResult(photoPickerIntent(), requestCode);
    }

    private static Intent photoPickerIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    /**
     * 裁剪图片
     * with    X方向比例
     * height  Y方向比例
     */
    public static void cropImageUri(BaseActivity activity, Uri filePath, Uri saveFile, int with, int height, int outputX, int outputY, int requestCode) {
        activity.startActivityForResult(cropIntent(filePath, saveFile, with, height, outputX, outputY), requestCode);
    }

    public static void cropImageUri(BaseFragment fragment, Uri filePath, Uri saveFile, int with, int height, int outputX, int outputY, int requestCode) {
        fragment.startActivityForResult(cropIntent(filePath, saveFile, with, height, outputX, outputY), requestCode);
    }

    private static Intent cropIntent(Uri filePath, Uri saveFile, int with, int height, int outputX, int outputY) {
        // These extras are read by whichever activity handles this crop action. aspectX and
        // aspectY set the ratio from with and height, and outputX and outputY set the output size
        // in pixels.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (isN) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(filePath, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", with);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, saveFile);
        // return-data false together with EXTRA_OUTPUT makes the crop result arrive as a JPEG in
        // saveFile instead of a bitmap extra.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("circleCrop ", false);
        return intent;
    }

    /**
     * 通过uri获取图片
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        // Any failure, such as a missing or unreadable URI, prints the stack trace and returns
        // null, so callers must handle a null bitmap.
        try {
            return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 通过uri获取图片路径
     */
    public static String getRealPath(final Context context, final Uri uri) {
        String path = "";
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        //<1>DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            final String docId = DocumentsContract.getDocumentId(uri);
            if (uri != null && uri.getAuthority() != null) {
                //<2>ExternalStorageProvider
                switch (uri.getAuthority()) {
                    case "com.android.externalstorage.documents": {
                        // A document id such as primary:DCIM/a.jpg splits into primary and
                        // DCIM/a.jpg, which gives the external storage directory plus /DCIM/a.jpg.
                        final String[] split = docId.split(":");
                        final String type = split[0];
                        if ("primary".equalsIgnoreCase(type)) {
                            return Environment.getExternalStorageDirectory() + "/" + split[1];
                        }
                    }
                    break;
                    case "com.android.providers.downloads.documents": {
                        // Here the document id is parsed as a numeric download id. A "raw:" id
                        // already holds the file path, and any other non-numeric id returns null.
                        if (docId.startsWith("raw:")) {
                            return docId.substring(4);
                        }
                        try {
                            Uri newUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                            return path + getDataColumn(context, newUri, null, null);
                        } catch (NumberFormatException e) {
                            return null;
                        }
                    }
                    //MediaProvider
                    case "com.android.providers.media.documents": {
                        // A media document id such as image:42 selects the Images table and looks
                        // up the row whose _id is 42.
                        final String[] split = docId.split(":");
                        final String type = split[0];

                        Uri contentUri = null;
                        switch (type) {
                            case "image":
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                break;
                            case "video":
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                break;
                            case "audio":
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                break;
                        }

                        final String selection = "_id=?";
                        final String[] selectionArgs = new String[]{split[1]};
                        return path + getDataColumn(context, contentUri, selection, selectionArgs);
                    }
                }
            }
        }
        //<3>MediaStore (and general "content://")
        else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content URI is queried directly for its DATA column.
            return path + getDataColumn(context, uri, null, null);
        }
        //<4>File
        else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return path + uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        // Only the DATA column is requested, and only the first row is read.
        final String column = MediaStore.MediaColumns.DATA;
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                if (index > -1) {
                    return cursor.getString(index);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Null is returned when the provider gives no cursor or an empty result.
        return null;
    }

    /**
     * 压缩图片
     *
     * @param bitmap 原图
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        // The first pass encodes at quality 100, so a bitmap that is already small is not
        // recompressed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // Quality drops by 10 each pass (100, then 90, 80, ...). Because of integer division the
        // loop stops once the size is under 103424 bytes (101 KB) or quality 0 has been tried. A
        // 100 KB result therefore passes on the first try.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        // The result is decoded again from the final JPEG bytes, so its pixel size is unchanged
        // and only its encoded quality drops; the size limit applies to the encoded bytes, not to
        // the bitmap in memory.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }
}

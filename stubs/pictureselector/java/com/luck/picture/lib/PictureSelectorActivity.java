// Stands in for PictureSelector's gallery screen (com.luck.picture.lib): a plain grid of the
// pictures in the device's MediaStore; the ones picked (up to the maximum) go back to the caller.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A tap picks or drops a picture (single mode returns it at once); the bar's button, enabled from
 * the minimum number on, returns the picks in the order made. Back returns RESULT_CANCELED.
 * Compressed copies are JPEG files of at most COMPRESS_SIDE pixels a side.
 */
public class PictureSelectorActivity extends Activity {
    private static final int COMPRESS_SIDE = 1280;

    private final List<String> mPaths = new ArrayList<>();
    private final ArrayList<LocalMedia> mPicked = new ArrayList<>();
    private int mMax;
    private int mMin;
    private int mMode;
    private Locale mLocale;
    private TextView mDoneView;
    private BaseAdapter mAdapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra("theme", 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        mMax = intent.getIntExtra("maxSelectNum", 9);
        mMin = intent.getIntExtra("minSelectNum", 0);
        mMode = intent.getIntExtra("selectionMode", 2);
        mLocale = intent.getSerializableExtra("locale") instanceof Locale
                ? (Locale) intent.getSerializableExtra("locale") : Locale.getDefault();
        List<LocalMedia> preselected = (List<LocalMedia>) intent.getSerializableExtra("selectionMedia");
        if (preselected != null) {
            mPicked.addAll(preselected);
        }
        loadPictures(intent.getBooleanExtra("isGif", true));

        int span = Math.max(1, intent.getIntExtra("imageSpanCount", 4));
        int cellSize = getResources().getDisplayMetrics().widthPixels / span;
        int thumbSize = Math.max(1, (int) (intent.getIntExtra("overrideWidth", 160) * intent.getFloatExtra("sizeMultiplier", 1f)));
        RequestOptions thumbOptions = new RequestOptions().override(thumbSize).centerCrop();

        GridView grid = new GridView(this);
        grid.setNumColumns(span);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mPaths.size();
            }

            @Override
            public Object getItem(int position) {
                return mPaths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(PictureSelectorActivity.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                    ImageView image = new ImageView(PictureSelectorActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    TextView badge = new TextView(PictureSelectorActivity.this);
                    badge.setTextColor(Color.WHITE);
                    badge.setGravity(Gravity.CENTER);
                    cell.addView(badge, new FrameLayout.LayoutParams(cellSize / 4, cellSize / 4, Gravity.TOP | Gravity.END));
                }
                ImageView image = (ImageView) cell.getChildAt(0);
                TextView badge = (TextView) cell.getChildAt(1);
                String path = mPaths.get(position);
                Glide.with(PictureSelectorActivity.this).load(new File(path)).apply(thumbOptions).into(image);
                int order = indexOfPicked(path);
                image.setAlpha(order >= 0 ? 0.6f : 1f);
                badge.setText(order >= 0 ? String.format(mLocale, "%d", order + 1) : "");
                badge.setBackgroundColor(order >= 0 ? Color.rgb(0x2E, 0x8B, 0x57) : Color.TRANSPARENT);
                return cell;
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(mPaths.get(position)));
        if (intent.getBooleanExtra("previewImage", false)) {
            // Preview is a long press that opens a bare dialog. PictureSelector instead opens its
            // own preview screen when a picture is tapped.
            grid.setOnItemLongClickListener((parent, view, position, id) -> {
                ImageView preview = new ImageView(this);
                preview.setAdjustViewBounds(true);
                Glide.with(this).load(new File(mPaths.get(position))).into(preview);
                new AlertDialog.Builder(this).setView(preview).show();
                return true;
            });
        }

        mDoneView = new TextView(this);
        mDoneView.setGravity(Gravity.CENTER);
        mDoneView.setPadding(cellSize / 4, cellSize / 8, cellSize / 4, cellSize / 8);
        mDoneView.setOnClickListener(v -> finishWithResult());
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.END);
        bar.addView(mDoneView);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateDone();
    }

    /** The device's pictures, newest first; none without the permission to read them. */
    private void loadPictures(boolean withGif) {
        // GIFs are dropped by MIME type alone. The pictures form one flat list with no album
        // folders, whereas PictureSelector lets the user switch between folders.
        String selection = withGif ? null : MediaStore.Images.Media.MIME_TYPE + "!=?";
        String[] args = withGif ? null : new String[]{"image/gif"};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, selection, args, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    mPaths.add(path);
                }
            }
        } catch (SecurityException e) {
            // Without read permission the grid just stays empty. Nothing asks for the permission
            // here, while PictureSelector requests storage access itself.
            mPaths.clear();
        }
    }

    private int indexOfPicked(String path) {
        for (int i = 0; i < mPicked.size(); i++) {
            if (path.equals(mPicked.get(i).getPath())) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(String path) {
        if (mMode == 1) {
            mPicked.clear();
            mPicked.add(new LocalMedia(path));
            finishWithResult();
            return;
        }
        int index = indexOfPicked(path);
        if (index >= 0) {
            mPicked.remove(index);
        } else if (mPicked.size() < mMax) {
            mPicked.add(new LocalMedia(path));
        }
        updateDone();
        mAdapter.notifyDataSetChanged();
    }

    private void updateDone() {
        mDoneView.setText(String.format(mLocale, "\u2713 %d/%d", mPicked.size(), mMax));
        mDoneView.setEnabled(mPicked.size() >= mMin);
    }

    private void finishWithResult() {
        if (getIntent().getBooleanExtra("compress", false)) {
            // Compression runs on the main thread, one pick after another, before the result is
            // set, so large picks hold up the return. PictureSelector compresses with Luban
            // instead.
            long minimumBytes = getIntent().getIntExtra("minimumCompressSize", 100) * 1024L;
            for (int i = 0; i < mPicked.size(); i++) {
                compress(mPicked.get(i), minimumBytes, i);
            }
        }
        Intent data = new Intent();
        data.putExtra(PictureSelector.EXTRA_RESULT, mPicked);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Files up to minimumBytes are their own compressed copy; larger ones get a smaller JPEG. */
    private void compress(LocalMedia media, long minimumBytes, int index) {
        File source = new File(media.getPath());
        media.setCompressPath(media.getPath());
        media.setCompressed(true);
        if (source.length() <= minimumBytes) {
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // For a 4000x3000 picture, 4000/1 and 4000/2 both exceed 1280 but 4000/4 = 1000 does not,
        // so it decodes at 1000x750. Luban, used by PictureSelector, picks its sample size by its
        // own rule.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > COMPRESS_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            return;
        }
        File target = new File(PictureFileUtils.getCacheDir(this), "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                media.setCompressPath(target.getPath());
            }
        } catch (java.io.IOException e) {
            target.delete();
        }
    }
}

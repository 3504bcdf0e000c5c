/*
 * Shows picked media as a grid of square thumbnails followed by one "add" cell, until the list
 * reaches the cell limit given at construction. getCount decides whether the add cell exists.
 * getView draws a thumbnail with a delete icon for each list position, and the add image for the
 * one position just past the list. Delete taps are handed to the OnPicDelListener along with the
 * tapped item, and refreshAdapter replaces the list contents and redraws.
 */
package com.melrirex.project628all.widget.ChoosePicView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrirex.project628all.R;
import com.melrirex.project628all.util.DensityUtil;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<LocalMedia> mList;
    private int mNumber;
    /**
     * Receives the item whose delete icon was tapped; the adapter itself does not remove anything.
     */
    private OnPicDelListener mListener;

    public GridViewAdapter(Context mContext, List<LocalMedia> mList, int mNumber, OnPicDelListener mListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mNumber = mNumber;
        this.mListener = mListener;
    }

    /**
     * One cell per item plus the add cell, with the add cell dropped once that would exceed
     * mNumber: with mNumber 9, three items give 4 cells and nine items give 9 cells.
     */
    @Override
    public int getCount() {
        int count = 0 + 1;
        if (mList != null) {
            count = count + mList.size();
        }
        if (count > mNumber) {
            count = mList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * Copies the given items into the list held since construction, which is the caller's own list
     * object, then asks the grid to redraw.
     */
    public void refreshAdapter(List<LocalMedia> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is not reused, so sizes and
        // listeners are set afresh each time.
        View appFunctionView = LayoutInflater.from(mContext).inflate(R.layout.grid_item, parent, false);
        ImageView iv = (ImageView) appFunctionView.findViewById(R.id.pic_iv);
        RelativeLayout addPicRootView = (RelativeLayout) appFunctionView.findViewById(R.id.add_pic_root_view);
        ImageView picDel = (ImageView) appFunctionView.findViewById(R.id.pic_del);
        //动态的设置ImageView的宽高
        int ivWH = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dip2px(mContext, 70.0F)) / 4;
        // Four images share the display width minus 70 dp: on a 1080-pixel display where 70 dp is
        // 210 pixels, each image is (1080 - 210) / 4 = 217 pixels square.
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        lp.height = ivWH;
        lp.width = ivWH;
        iv.setLayoutParams(lp);
        //动态的设置RelativeLayout的宽高
        int totalWidth = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dip2px(mContext, 20.0F)) / 4;
        ViewGroup.LayoutParams rp = addPicRootView.getLayoutParams();
        // The cell is 18 dp taller than the image; its width is a quarter of the display minus 20
        // dp, so with the same numbers (20 dp as 60 pixels) it is 255 pixels.
        rp.height = ivWH + DensityUtil.dip2px(mContext, 18.0F);
        rp.width = totalWidth;
        addPicRootView.setLayoutParams(rp);
        // Positions inside the list show a thumbnail and a delete icon; the single position past
        // the end is the add cell.
        if (position < mList.size()) {
            picDel.setVisibility(View.VISIBLE);
            LocalMedia media = mList.get(position);
            String path;
            // A cropped but uncompressed item uses the crop path, any compressed item uses the
            // compressed file even if also cropped, and otherwise the original path is used.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            Glide.with(mContext).load(path).into(iv);
        } else {
            picDel.setVisibility(View.GONE);
            iv.setImageResource(R.drawable.ic_add_pic);
        }

        // Set on every cell but reachable only on thumbnails, since the add cell hides the icon;
        // position is the one captured by this call.
        picDel.setOnClickListener(v -> mListener.onPicDel(mList.get(position)));

        return appFunctionView;
    }

    public interface OnPicDelListener {
        void onPicDel(LocalMedia media);
    }

    /**
     * Applies a dp height and width only when the view's layout params are margin params;
     * otherwise the view is left unchanged.
     */
    public static void setImageviewHW(ImageView view, int h, int w, Context context) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.LayoutParams linearParams = view.getLayoutParams();
            linearParams.height = DensityUtil.dip2px(context, h);
            linearParams.width = DensityUtil.dip2px(context, w);
            view.setLayoutParams(linearParams);
        }
    }

    /**
     * Measures with both specs UNSPECIFIED, so the result is the width the view wants with no
     * limit from a parent.
     */
    public static int getWidth(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredWidth();
    }
}

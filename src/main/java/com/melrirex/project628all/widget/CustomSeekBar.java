/*
 * Wraps a SeekBar and six level labels into one control whose value snaps to steps of 20 from 0 to
 * 100. Every progress change, whether from the user or from code, goes through setCurrentProgress,
 * which rounds down to the step, highlights the matching label and writes the step back to the
 * bar. The registered listener receives the raw value. When a drag ends, the level (progress
 * divided by 20) and the program held by MassageArmchair go to a CollectDataUtil event chosen by
 * the type string, so setType must be called before the user can release the thumb.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.uikit.CollectDataUtil;

public class CustomSeekBar extends ConstraintLayout {

    /**
     * The values expected by setType; onStopTrackingTouch matches type against them, and any other
     * string records no event.
     */
    public static final String SEEKBAR_TYPE_FOUR_D_INTENSITY = "4D强度进度条";
    public static final String SEEKBAR_TYPE_STRIKE_STRENGTH = "敲击力度进度条";
    public static final String SEEKBAR_TYPE_INFLATION_INTENSITY = "充气强度进度条";
    public static final String SEEKBAR_TYPE_KNEADING_SPEED = "揉捏速度进度条";

    private static final String TAG = CustomSeekBar.class.getSimpleName();

    private String type;

    private SeekBar seekBar;
    /**
     * Labels for levels 0 to 5, matching progress 0, 20, 40, 60, 80 and 100; after setTextStyle
     * runs, one of them is highlighted.
     */
    private TextView tvProgress0, tvProgress1, tvProgress2, tvProgress3, tvProgress4, tvProgress5;
    /**
     * The last snapped value, always a multiple of 20 from 0 to 100; it starts at 0 before any
     * change.
     */
    private int currentProgress = 0;
    /**
     * Receives the raw progress on every change, before the snapped value is written back to the
     * bar.
     */
    private onSeekBarChangeListener mListener;
    private Context mContext;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();
    }

    private void initView() {

        // Passing this as the root attaches the inflated layout as children of this
        // ConstraintLayout, so the findViewById calls below search it.
        LayoutInflater.from(mContext).inflate(R.layout.widget_seekbar, this);
        tvProgress0 = findViewById(R.id.tv_seek_bar_0);
        tvProgress1 = findViewById(R.id.tv_seek_bar_1);
        tvProgress2 = findViewById(R.id.tv_seek_bar_2);
        tvProgress3 = findViewById(R.id.tv_seek_bar_3);
        tvProgress4 = findViewById(R.id.tv_seek_bar_4);
        tvProgress5 = findViewById(R.id.tv_seek_bar_5);
        seekBar = findViewById(R.id.seek_bar);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                LogUtil.i(TAG, "setOnSeekBarChangeListener --- progress = " + progress);
                LogUtil.i(TAG, "setOnSeekBarChangeListener --- fromUser = " + fromUser);
                LogUtil.i(TAG, "setOnSeekBarChangeListener --- progress / 20 = " + (progress / 20));

                // Snaps before notifying. For a drag to 57, the labels show level 2 at once and
                // the listener gets 57; the posted setProgress(40) then re-enters here, and the
                // listener gets 40.
                setCurrentProgress(progress);
                if (mListener != null) {
                    mListener.onSeekBarChange(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtil.i(TAG, "onStartTrackingTouch --- seekBar.getProgress() = " + seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                if (seekBar == null) return;

                // Integer division turns progress into a level from 0 to 5. A raw 57 gives 2, the
                // same level as its snapped value 40, so the result holds even if the posted snap
                // has not run yet.
                int progress = seekBar.getProgress() / 20;

                ProgramListBean programListBean = MassageArmchair.getInstance().getProgram();

                LogUtil.i(TAG, "onStopTrackingTouch --- seekBar.getProgress() = " + seekBar.getProgress());
                LogUtil.i(TAG, "onStopTrackingTouch --- progress = " + progress);
                // With no program selected no event is recorded, but the snapped position is still
                // kept.
                if (programListBean == null) {
                    return;
                }

                LogUtil.i(TAG, "onStopTrackingTouch --- program = " + programListBean);

                // 收集事件
                CollectDataUtil mCollectData = CollectDataUtil.getInstance(mContext);

                // A switch on a String compares with equals, so type must match one of the
                // constants exactly. An unmatched type records nothing, and a null type throws
                // NullPointerException.
                switch (type) {
                    case SEEKBAR_TYPE_FOUR_D_INTENSITY:
                        mCollectData.fourStrengthAdjustEvent(programListBean, progress);
                        break;
                    case SEEKBAR_TYPE_STRIKE_STRENGTH:
                        mCollectData.strikeStrengthAdjustEvent(programListBean, progress);
                        break;
                    case SEEKBAR_TYPE_INFLATION_INTENSITY:
                        mCollectData.airStrengthAdjustEvent(programListBean, progress);
                        break;
                    case SEEKBAR_TYPE_KNEADING_SPEED:
                        mCollectData.kneadingSpeedAdjustEvent(programListBean, progress);
                        break;
                }
            }
        });
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        // Expected to be one of the SEEKBAR_TYPE_ constants, set before any drag can finish.
        this.type = type;
    }

    /**
     * Returns the snapped value (0, 20, ..., 100), not the bar's raw position during a drag.
     */
    public int getCurrentProgress() {
        return currentProgress;
    }

    /**
     * Rounds down to the step: 57 falls in 40..59, so currentProgress becomes 40 and label 2 is
     * highlighted. Only 100 itself maps to the top step. Values below 0 or above 100 match no
     * branch, so currentProgress and the labels stay unchanged, and the previous value is written
     * back to the bar.
     */
    public void setCurrentProgress(int progress) {
        if (progress >= 0 && progress < 20) {
            currentProgress = 0;
            setTextStyle(0);
        } else if (progress >= 20 && progress < 40) {
            currentProgress = 20;
            setTextStyle(1);
        } else if (progress >= 40 && progress < 60) {
            currentProgress = 40;
            setTextStyle(2);
        } else if (progress >= 60 && progress < 80) {
            currentProgress = 60;
            setTextStyle(3);
        } else if (progress >= 80 && progress < 100) {
            currentProgress = 80;
            setTextStyle(4);
        } else if (progress == 100) {
            currentProgress = 100;
            setTextStyle(5);
        }

        // Posting defers the write until the current callback has returned. The value then
        // re-enters onProgressChanged and maps to itself, so the exchange settles after one round.
        seekBar.post(() -> seekBar.setProgress(currentProgress));
    }

    /**
     * Highlights one label in blue at 24sp and full opacity, and sets the other five to white,
     * 12sp and 20% opacity. Colours are looked up on each call, and a position outside 0..5
     * changes no label.
     */
    private void setTextStyle(int position) {

        Resources resources = mContext.getResources();
        int blueColor = resources.getColor(R.color.color_blue);
        int whiteColor = resources.getColor(android.R.color.white);

        switch (position) {
            case 0:
                tvProgress0.setTextColor(blueColor);
                tvProgress1.setTextColor(whiteColor);
                tvProgress2.setTextColor(whiteColor);
                tvProgress3.setTextColor(whiteColor);
                tvProgress4.setTextColor(whiteColor);
                tvProgress5.setTextColor(whiteColor);

                tvProgress0.setTextSize(24);
                tvProgress1.setTextSize(12);
                tvProgress2.setTextSize(12);
                tvProgress3.setTextSize(12);
                tvProgress4.setTextSize(12);
                tvProgress5.setTextSize(12);

                tvProgress0.setAlpha(1);
                tvProgress1.setAlpha(0.2f);
                tvProgress2.setAlpha(0.2f);
                tvProgress3.setAlpha(0.2f);
                tvProgress4.setAlpha(0.2f);
                tvProgress5.setAlpha(0.2f);
                break;
            case 1:
                tvProgress1.setTextColor(blueColor);
                tvProgress0.setTextColor(whiteColor);
                tvProgress2.setTextColor(whiteColor);
                tvProgress3.setTextColor(whiteColor);
                tvProgress4.setTextColor(whiteColor);
                tvProgress5.setTextColor(whiteColor);

                tvProgress1.setTextSize(24);
                tvProgress0.setTextSize(12);
                tvProgress2.setTextSize(12);
                tvProgress3.setTextSize(12);
                tvProgress4.setTextSize(12);
                tvProgress5.setTextSize(12);

                tvProgress1.setAlpha(1);
                tvProgress0.setAlpha(0.2f);
                tvProgress2.setAlpha(0.2f);
                tvProgress3.setAlpha(0.2f);
                tvProgress4.setAlpha(0.2f);
                tvProgress5.setAlpha(0.2f);
                break;
            case 2:
                tvProgress2.setTextColor(blueColor);
                tvProgress0.setTextColor(whiteColor);
                tvProgress1.setTextColor(whiteColor);
                tvProgress3.setTextColor(whiteColor);
                tvProgress4.setTextColor(whiteColor);
                tvProgress5.setTextColor(whiteColor);

                tvProgress2.setTextSize(24);
                tvProgress0.setTextSize(12);
                tvProgress1.setTextSize(12);
                tvProgress3.setTextSize(12);
                tvProgress4.setTextSize(12);
                tvProgress5.setTextSize(12);

                tvProgress2.setAlpha(1f);
                tvProgress0.setAlpha(0.2f);
                tvProgress1.setAlpha(0.2f);
                tvProgress3.setAlpha(0.2f);
                tvProgress4.setAlpha(0.2f);
                tvProgress5.setAlpha(0.2f);
                break;
            case 3:
                tvProgress3.setTextColor(blueColor);
                tvProgress0.setTextColor(whiteColor);
                tvProgress1.setTextColor(whiteColor);
                tvProgress2.setTextColor(whiteColor);
                tvProgress4.setTextColor(whiteColor);
                tvProgress5.setTextColor(whiteColor);

                tvProgress3.setTextSize(24);
                tvProgress0.setTextSize(12);
                tvProgress1.setTextSize(12);
                tvProgress2.setTextSize(12);
                tvProgress4.setTextSize(12);
                tvProgress5.setTextSize(12);

                tvProgress3.setAlpha(1);
                tvProgress0.setAlpha(0.2f);
                tvProgress1.setAlpha(0.2f);
                tvProgress2.setAlpha(0.2f);
                tvProgress4.setAlpha(0.2f);
                tvProgress5.setAlpha(0.2f);
                break;
            case 4:
                tvProgress4.setTextColor(blueColor);
                tvProgress0.setTextColor(whiteColor);
                tvProgress1.setTextColor(whiteColor);
                tvProgress2.setTextColor(whiteColor);
                tvProgress3.setTextColor(whiteColor);
                tvProgress5.setTextColor(whiteColor);

                tvProgress4.setTextSize(24);
                tvProgress0.setTextSize(12);
                tvProgress1.setTextSize(12);
                tvProgress2.setTextSize(12);
                tvProgress3.setTextSize(12);
                tvProgress5.setTextSize(12);

                tvProgress4.setAlpha(1);
                tvProgress0.setAlpha(0.2f);
                tvProgress1.setAlpha(0.2f);
                tvProgress2.setAlpha(0.2f);
                tvProgress3.setAlpha(0.2f);
                tvProgress5.setAlpha(0.2f);
                break;
            case 5:
                tvProgress5.setTextColor(blueColor);
                tvProgress0.setTextColor(whiteColor);
                tvProgress1.setTextColor(whiteColor);
                tvProgress2.setTextColor(whiteColor);
                tvProgress3.setTextColor(whiteColor);
                tvProgress4.setTextColor(whiteColor);

                tvProgress5.setTextSize(24);
                tvProgress0.setTextSize(12);
                tvProgress1.setTextSize(12);
                tvProgress2.setTextSize(12);
                tvProgress3.setTextSize(12);
                tvProgress4.setTextSize(12);

                tvProgress5.setAlpha(1);
                tvProgress0.setAlpha(0.2f);
                tvProgress1.setAlpha(0.2f);
                tvProgress2.setAlpha(0.2f);
                tvProgress3.setAlpha(0.2f);
                tvProgress4.setAlpha(0.2f);
                break;
        }

        invalidate();
    }

    /**
     * Replaces any earlier listener; passing null stops notifications, since onProgressChanged
     * checks for null.
     */
    public void setListener(onSeekBarChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Called from onProgressChanged with the raw value, including changes made in code and the
     * snap written back by setCurrentProgress.
     */
    public interface onSeekBarChangeListener {
        void onSeekBarChange(int progress);
    }

}

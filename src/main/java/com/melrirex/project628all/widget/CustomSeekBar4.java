/*
 * Slider composite that inflates a seek bar with five labels and snaps every progress onto one of
 * five stops, 0, 25, 50, 75 and 100. During a drag, each raw progress passes through
 * getCurrentProgress, which stores the stop in currentProgress, and the label for that stop is
 * then emphasised. On release the thumb moves onto the stop and the listener, if one is set,
 * receives it. setCurrentProgress takes the same path from code but does not notify the listener.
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
import com.melrirex.project628all.util.LogUtil;

/**
 * 数字3D的滑块
 */
public class CustomSeekBar4 extends ConstraintLayout {

    private static final String TAG = CustomSeekBar4.class.getSimpleName();
    private Context mContext;
    private SeekBar seekBar;
    /**
     * Null until setListener is called; while it is null, releases are still handled but not
     * reported.
     */
    private onSeekBar3DChangeListener mListener;
    /**
     * Holds the last snapped stop. It starts at 0 and refreshProgress only assigns 0, 25, 50, 75
     * or 100, so it never holds a value between stops.
     */
    private int currentProgress = 0;
    /**
     * Stop labels in order: tvProgress0 stands for 0, and each next field stands for the next
     * stop, up to tvProgress4 for 100.
     */
    private TextView tvProgress0;
    private TextView tvProgress1;
    private TextView tvProgress2;
    private TextView tvProgress3;
    private TextView tvProgress4;

    public CustomSeekBar4(Context context) {
        this(context, null);
    }

    public CustomSeekBar4(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeekBar4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflates with this view as the parent, so the lookups below find the new children; they
        // have to come after this call.
        LayoutInflater.from(mContext).inflate(R.layout.widget_seekbar4, this);

        tvProgress0 = findViewById(R.id.tv_seek_bar_0);
        tvProgress1 = findViewById(R.id.tv_seek_bar_1);
        tvProgress2 = findViewById(R.id.tv_seek_bar_2);
        tvProgress3 = findViewById(R.id.tv_seek_bar_3);
        tvProgress4 = findViewById(R.id.tv_seek_bar_4);


        seekBar = findViewById(R.id.seek_bar);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.i(TAG, "setOnSeekBarChangeListener --- progress = " + progress);
                // Snapping happens during the drag so the emphasis follows the thumb: raw 40 lies
                // in 38..62, becomes 50, is stored in currentProgress, and tvProgress2 is
                // highlighted.
                int progress3D = CustomSeekBar4.this.getCurrentProgress(progress);
                setTextStyle(progress3D);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Moves the thumb onto the stop stored by the last onProgressChanged, so the bar
                // does not rest between stops after release.
                setNowProgress();
                if (null != mListener) {
                    // Snapping a value that is already a stop returns it unchanged, so the
                    // listener gets exactly the stored stop.
                    mListener.onSeekBarChange(getCurrentProgress(currentProgress));
                }
            }
        });
    }

    /**
     * 裸眼/3D   获取当前进度
     */
    public int getCurrentProgress(int progress) {
        // Though named as a getter, this writes currentProgress, which setNowProgress and the
        // release callback read afterwards.
        return refreshProgress(progress);
    }

    /**
     * 裸眼/3D   设置当前进度
     */
    public void setCurrentProgress(int progress) {
        LogUtil.i("mCurrent3D","setCurrentProgress --- progress = " + progress);
        // Snapping first means the styling and the thumb use the stop, not the raw argument: 70
        // becomes 75 and tvProgress3 is emphasised.
        refreshProgress(progress);
        setTextStyle(currentProgress);
        // The listener is not called here, so only releases of the thumb are reported.
        setNowProgress();
    }

    private void setNowProgress() {
        // The lambda reads currentProgress when the post runs, not when it is queued, so quick
        // repeated calls all end on the latest stop. If the value changes, the seek bar fires
        // onProgressChanged again with a stop, which snaps to itself.
        seekBar.post(() -> seekBar.setProgress(currentProgress));
    }

    /**
     * 裸眼/3D  刷新进度
     */
    private int refreshProgress(int progress) {
        // Ranges split midway between stops: 0..12 gives 0, 13..37 gives 25, 38..62 gives 50,
        // 63..87 gives 75, and 88 or more gives 100, so any value above 100 also ends on the last
        // stop.
        if (progress >= 0 && progress < 13) {
            currentProgress = 0;
            setTextStyle(0);
        } else if (progress >= 13 && progress < 38) {
            currentProgress = 25;
            setTextStyle(1);
        } else if (progress >= 38 && progress < 63) {
            currentProgress = 50;
            setTextStyle(2);
        } else if (progress >= 63 && progress < 88) {
            currentProgress = 75;
            setTextStyle(3);
        } else if (progress >= 88) {
            currentProgress = 100;
            setTextStyle(4);
        }
        // A negative progress matches no branch, so the previous stop is kept and returned.
        return currentProgress;
    }

    /**
     * Takes a stop value rather than a label index. The matching label turns blue, size 24 and
     * opaque, while the other four turn white, size 12 and alpha 0.2. A value that matches no case
     * leaves every label as it was.
     */
    private void setTextStyle(int progress) {
        Resources resources = mContext.getResources();
        int select = resources.getColor(R.color.color_blue);
        int defualt = resources.getColor(android.R.color.white);
        switch (progress) {
            case 0:
                tvProgress0.setTextColor(select);
                tvProgress1.setTextColor(defualt);
                tvProgress2.setTextColor(defualt);
                tvProgress3.setTextColor(defualt);
                tvProgress4.setTextColor(defualt);

                // A bare float size is read as scaled pixels, so both sizes follow the system font
                // scale.
                tvProgress0.setTextSize(24);
                tvProgress1.setTextSize(12);
                tvProgress2.setTextSize(12);
                tvProgress3.setTextSize(12);
                tvProgress4.setTextSize(12);

                tvProgress0.setAlpha(1.0f);
                tvProgress1.setAlpha(0.2f);
                tvProgress2.setAlpha(0.2f);
                tvProgress3.setAlpha(0.2f);
                tvProgress4.setAlpha(0.2f);
                break;
            case 25:
                tvProgress1.setTextColor(select);
                tvProgress0.setTextColor(defualt);
                tvProgress2.setTextColor(defualt);
                tvProgress3.setTextColor(defualt);
                tvProgress4.setTextColor(defualt);

                tvProgress1.setTextSize(24);
                tvProgress0.setTextSize(12);
                tvProgress2.setTextSize(12);
                tvProgress3.setTextSize(12);
                tvProgress4.setTextSize(12);

                tvProgress1.setAlpha(1.0f);
                tvProgress0.setAlpha(0.2f);
                tvProgress2.setAlpha(0.2f);
                tvProgress3.setAlpha(0.2f);
                tvProgress4.setAlpha(0.2f);
                break;
            case 50:
                tvProgress2.setTextColor(select);
                tvProgress0.setTextColor(defualt);
                tvProgress1.setTextColor(defualt);
                tvProgress3.setTextColor(defualt);
                tvProgress4.setTextColor(defualt);

                tvProgress2.setTextSize(24);
                tvProgress0.setTextSize(12);
                tvProgress1.setTextSize(12);
                tvProgress3.setTextSize(12);
                tvProgress4.setTextSize(12);

                tvProgress2.setAlpha(1.0f);
                tvProgress0.setAlpha(0.2f);
                tvProgress1.setAlpha(0.2f);
                tvProgress3.setAlpha(0.2f);
                tvProgress4.setAlpha(0.2f);
                break;
            case 75:
                tvProgress3.setTextColor(select);
                tvProgress0.setTextColor(defualt);
                tvProgress1.setTextColor(defualt);
                tvProgress2.setTextColor(defualt);
                tvProgress4.setTextColor(defualt);

                tvProgress3.setTextSize(24);
                tvProgress0.setTextSize(12);
                tvProgress1.setTextSize(12);
                tvProgress2.setTextSize(12);
                tvProgress4.setTextSize(12);

                tvProgress3.setAlpha(1.0f);
                tvProgress0.setAlpha(0.2f);
                tvProgress1.setAlpha(0.2f);
                tvProgress2.setAlpha(0.2f);
                tvProgress4.setAlpha(0.2f);
                break;
            case 100:
                tvProgress4.setTextColor(select);
                tvProgress0.setTextColor(defualt);
                tvProgress1.setTextColor(defualt);
                tvProgress2.setTextColor(defualt);
                tvProgress3.setTextColor(defualt);

                tvProgress4.setTextSize(24);
                tvProgress0.setTextSize(12);
                tvProgress1.setTextSize(12);
                tvProgress2.setTextSize(12);
                tvProgress3.setTextSize(12);

                tvProgress4.setAlpha(1.0f);
                tvProgress0.setAlpha(0.2f);
                tvProgress1.setAlpha(0.2f);
                tvProgress2.setAlpha(0.2f);
                tvProgress3.setAlpha(0.2f);
                break;
        }
        invalidate();
    }

    /**
     * Replaces any earlier listener; passing null turns the release callback off.
     */
    public void setListener(onSeekBar3DChangeListener listener) {
        mListener = listener;
    }

    /**
     * Called after each release with the snapped stop.
     */
    public interface onSeekBar3DChangeListener {
        void onSeekBarChange(int progress);
    }
}

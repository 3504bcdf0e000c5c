/*
 * Slider composite that inflates a seek bar with six labels and snaps every progress onto a stop
 * every 20, from 0 to 100. During a drag, each raw progress is snapped by getCurrentProgress into
 * currentProgress and the matching label is emphasised. On release the thumb moves onto that stop
 * and the listener, if any, receives it. setCurrentProgress runs the same snapping, styling and
 * thumb move from code but makes no callback, and currentProgress is the single value that all
 * three of these steps read.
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

public class CustomSeekBar8602Normal extends ConstraintLayout {

    private static final String TAG = CustomSeekBar8602Normal.class.getSimpleName();
    private Context mContext;
    private SeekBar seekBar;
    /**
     * Stays null until setmListener is called; until then no release is reported.
     */
    private onSeekBarChangeListener mListener;
    /**
     * Current stop: one of 0, 20, 40, 60, 80 or 100. It is shared by the styling, the posted thumb
     * update and the callback.
     */
    private int currentProgress = 0;
    /**
     * Labels in stop order, tvProgress0 for 0 through tvProgress5 for 100.
     */
    private TextView tvProgress0;
    private TextView tvProgress1;
    private TextView tvProgress2;
    private TextView tvProgress3;
    private TextView tvProgress4;
    private TextView tvProgress5;

    public CustomSeekBar8602Normal(Context context) {
        this(context, null);
    }

    public CustomSeekBar8602Normal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the view is always inflated and wired before use.
     */
    public CustomSeekBar8602Normal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // The children only exist after this inflation, so each findViewById below depends on it.
        LayoutInflater.from(mContext).inflate(R.layout.widget_seekbar8602, this);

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
                // Snaps live while dragging: raw 55 falls in 50..69, becomes 60, is stored, and
                // tvProgress3 becomes the emphasised label.
                int progressNormal = CustomSeekBar8602Normal.this.getCurrentProgress(progress);
                setTextStyle(progressNormal);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Puts the thumb onto the stored stop so it never rests between stops once
                // released.
                setNowProgress();
                if (null != mListener) {
                    // Re-snapping a stop returns the same stop, so the listener receives
                    // currentProgress itself.
                    mListener.onSeekBarChange(getCurrentProgress(currentProgress));
                }
            }

        });
    }

    public int getCurrentProgress(int progress) {
        // Has a side effect despite the name: the snapped value is also written to
        // currentProgress.
        return refreshProgress(progress);
    }

    /**
     * 设置当前进度
     */
    public void setCurrentProgress(int progress) {
        // The argument is snapped before anything is shown: 33 becomes 40 and tvProgress2 is
        // styled.
        refreshProgress(progress);
        setTextStyle(currentProgress);
        // No listener call here, so callers that set the value in code are not notified back.
        setNowProgress();
    }

    private void setNowProgress() {
        // Reads currentProgress when the runnable executes, so a later call made before it runs
        // wins. A changed value makes the seek bar call onProgressChanged again, which leaves the
        // stop as it is.
        seekBar.post(() -> seekBar.setProgress(currentProgress));
    }

    /**
     * 刷新进度
     */
    private int refreshProgress(int progress) {


        // Boundaries sit halfway between stops: 0..9 gives 0, 10..29 gives 20, 30..49 gives 40,
        // 50..69 gives 60, 70..89 gives 80, and 90 or more gives 100, which also caps any larger
        // value.
        if (progress >= 0 && progress < 10) {
            currentProgress = 0;
        } else if (progress >= 10 && progress < 30) {
            currentProgress = 20;
        } else if (progress >= 30 && progress < 50) {
            currentProgress = 40;
        } else if (progress >= 50 && progress < 70) {
            currentProgress = 60;
        } else if (progress >= 70 && progress < 90) {
            currentProgress = 80;
        } else if (progress >= 90) {
            currentProgress = 100;
        }

        // A negative value matches no branch, so the earlier stop is kept and returned.
        return currentProgress;
    }

    /**
     * Expects the stop itself. One label gets blue, size 24 and full opacity, while the other five
     * get white, size 12 and alpha 0.2.
     */
    private void setTextStyle(int progress) {
        Resources resources = mContext.getResources();
        int select = resources.getColor(R.color.color_blue);
        int defualt = resources.getColor(android.R.color.white);
        // Logs every value passed in at error level, including values that match no case.
        LogUtil.e("testesida", progress+"");
        // Only multiples of 20 from 0 to 100 have a case; any other value restyles nothing.
        switch (progress) {
            case 0:
                tvProgress0.setTextColor(select);
                tvProgress1.setTextColor(defualt);
                tvProgress2.setTextColor(defualt);
                tvProgress3.setTextColor(defualt);
                tvProgress4.setTextColor(defualt);
                tvProgress5.setTextColor(defualt);

                // Plain float sizes are scaled pixels, so 24 and 12 grow with the system font
                // scale.
                tvProgress0.setTextSize(24);
                tvProgress1.setTextSize(12);
                tvProgress2.setTextSize(12);
                tvProgress3.setTextSize(12);
                tvProgress4.setTextSize(12);
                tvProgress5.setTextSize(12);

                tvProgress0.setAlpha(1.0f);
                tvProgress1.setAlpha(0.2f);
                tvProgress2.setAlpha(0.2f);
                tvProgress3.setAlpha(0.2f);
                tvProgress4.setAlpha(0.2f);
                tvProgress5.setAlpha(0.2f);
                break;
            case 20:
                tvProgress1.setTextColor(select);
                tvProgress0.setTextColor(defualt);
                tvProgress2.setTextColor(defualt);
                tvProgress3.setTextColor(defualt);
                tvProgress4.setTextColor(defualt);
                tvProgress5.setTextColor(defualt);

                tvProgress1.setTextSize(24);
                tvProgress0.setTextSize(12);
                tvProgress2.setTextSize(12);
                tvProgress3.setTextSize(12);
                tvProgress4.setTextSize(12);
                tvProgress5.setTextSize(12);

                tvProgress1.setAlpha(1.0f);
                tvProgress0.setAlpha(0.2f);
                tvProgress2.setAlpha(0.2f);
                tvProgress3.setAlpha(0.2f);
                tvProgress4.setAlpha(0.2f);
                tvProgress5.setAlpha(0.2f);

                break;
            case 40:
                tvProgress2.setTextColor(select);
                tvProgress0.setTextColor(defualt);
                tvProgress1.setTextColor(defualt);
                tvProgress3.setTextColor(defualt);
                tvProgress4.setTextColor(defualt);
                tvProgress5.setTextColor(defualt);

                tvProgress2.setTextSize(24);
                tvProgress0.setTextSize(12);
                tvProgress1.setTextSize(12);
                tvProgress3.setTextSize(12);
                tvProgress4.setTextSize(12);
                tvProgress5.setTextSize(12);

                tvProgress2.setAlpha(1.0f);
                tvProgress0.setAlpha(0.2f);
                tvProgress1.setAlpha(0.2f);
                tvProgress3.setAlpha(0.2f);
                tvProgress4.setAlpha(0.2f);
                tvProgress5.setAlpha(0.2f);
                break;
            case 60:
                tvProgress3.setTextColor(select);
                tvProgress0.setTextColor(defualt);
                tvProgress1.setTextColor(defualt);
                tvProgress2.setTextColor(defualt);
                tvProgress4.setTextColor(defualt);
                tvProgress5.setTextColor(defualt);

                tvProgress3.setTextSize(24);
                tvProgress0.setTextSize(12);
                tvProgress1.setTextSize(12);
                tvProgress2.setTextSize(12);
                tvProgress4.setTextSize(12);
                tvProgress5.setTextSize(12);

                tvProgress3.setAlpha(1.0f);
                tvProgress0.setAlpha(0.2f);
                tvProgress1.setAlpha(0.2f);
                tvProgress2.setAlpha(0.2f);
                tvProgress4.setAlpha(0.2f);
                tvProgress5.setAlpha(0.2f);
                break;
            case 80:
                tvProgress4.setTextColor(select);
                tvProgress0.setTextColor(defualt);
                tvProgress1.setTextColor(defualt);
                tvProgress2.setTextColor(defualt);
                tvProgress3.setTextColor(defualt);
                tvProgress5.setTextColor(defualt);

                tvProgress4.setTextSize(24);
                tvProgress0.setTextSize(12);
                tvProgress1.setTextSize(12);
                tvProgress2.setTextSize(12);
                tvProgress3.setTextSize(12);
                tvProgress5.setTextSize(12);

                tvProgress4.setAlpha(1.0f);
                tvProgress0.setAlpha(0.2f);
                tvProgress1.setAlpha(0.2f);
                tvProgress2.setAlpha(0.2f);
                tvProgress3.setAlpha(0.2f);
                tvProgress5.setAlpha(0.2f);
                break;
            case 100:
                tvProgress5.setTextColor(select);
                tvProgress0.setTextColor(defualt);
                tvProgress1.setTextColor(defualt);
                tvProgress2.setTextColor(defualt);
                tvProgress3.setTextColor(defualt);
                tvProgress4.setTextColor(defualt);

                tvProgress5.setTextSize(24);
                tvProgress0.setTextSize(12);
                tvProgress1.setTextSize(12);
                tvProgress2.setTextSize(12);
                tvProgress3.setTextSize(12);
                tvProgress4.setTextSize(12);

                tvProgress5.setAlpha(1.0f);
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
     * Replaces the previous listener; null disables the release callback.
     */
    public void setmListener(onSeekBarChangeListener listener) {
        mListener = listener;
    }

    /**
     * Receives the stop, a multiple of 20, after each release.
     */
    public interface onSeekBarChangeListener {
        void onSeekBarChange(int progress);
    }
}

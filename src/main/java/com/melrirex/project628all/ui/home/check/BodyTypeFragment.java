/*
 * Shows the body-type check page: it moves a text view vertically and sets the widths of two line
 * views according to the current language mode, and lets the host replay the progress animation.
 * initView picks a bias and two dp widths, keeping the defaults for modes other than 2, 3 and 4.
 * It converts the widths to pixels with the activity and writes the changed layout params back to
 * each view. doAnimator needs initView to have run first, because that is where progressAnimator
 * is set.
 */
package com.melrirex.project628all.ui.home.check;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.melrirex.project628all.R;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.DensityUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.widget.ProgressAnimator;

public class BodyTypeFragment extends BaseFragment {

    private static final String TAG = BodyTypeFragment.class.getSimpleName();

    private ProgressAnimator progressAnimator;

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_body_type;
    }

    @Override
    public void initView(View contentView) {
        progressAnimator = contentView.findViewById(R.id.animator_body_type);
        progressAnimator.setPageType(1);
        FragmentActivity activity = getActivity();
        TextView textView = contentView.findViewById(R.id.text1);
        View line2 = contentView.findViewById(R.id.line22);
        View line3 = contentView.findViewById(R.id.line32);
        // Bias 0.41, with the 50dp and 71dp widths, stays in effect for any language mode the
        // switch below does not match.
        float bias = 0.41f;
        //设置取默认值
        int line2WidthDp = 50;
        int line3WidthDp = 71;
        int languageMode = AppUtil.getLanguageMode();
        LogUtil.i(TAG, "initView --- languageMode = " + languageMode);
        // All three casts assume the views sit directly inside a ConstraintLayout; any other
        // parent gives different params and the cast throws ClassCastException.
        ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) line2.getLayoutParams();
        ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) line3.getLayoutParams();
        // Example: mode 3 gives bias 0.3 with widths of 20dp and 27dp, so the text sits higher and
        // both lines are shorter than with the defaults.
        switch (languageMode) {
            case 2:
                bias = 0.345f;
                line2WidthDp = 42;
                line3WidthDp = 51;
                break;
            case 3:
                bias = 0.3f;
                line2WidthDp = 20;
                line3WidthDp = 27;
                break;
            case 4:
                bias = 0.38f;
                line2WidthDp = 45;
                line3WidthDp = 35;
                break;
        }
        //设置约束比例值
        params1.verticalBias = bias;
        //设置第一条线的宽度
        params2.width = DensityUtil.dip2px(activity, line2WidthDp);
        //设置第二条线的宽度
        params3.width = DensityUtil.dip2px(activity, line3WidthDp);
        // Setting the params back on each view is what makes the new bias and widths take effect
        // in the next layout pass.
        textView.setLayoutParams(params1);
        line2.setLayoutParams(params2);
        line3.setLayoutParams(params3);
    }

    public void doAnimator() {
        // Replays the animation on request; progressAnimator is null until initView has run.
        progressAnimator.againAnimation();
    }
}

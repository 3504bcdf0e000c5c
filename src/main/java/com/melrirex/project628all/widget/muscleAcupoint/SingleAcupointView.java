/*
 * Draws a single back acupoint, the TYPE_LUNG or TYPE_GOSSIP one, as a name label, a horizontal
 * line and a point image, all set at construction. The constructor inflates the layout, reads a
 * half-body flag and a type by styleable index, then initView sets the label text, the point size
 * and three layout values chosen by body mode, type and AppUtil.getLanguageMode().
 */
package com.melrirex.project628all.widget.muscleAcupoint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrirex.project628all.R;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.DensityUtil;

/**
 * 项目名称    project628all
 * 描述        单个穴位自定义组件
 */
public class SingleAcupointView extends ConstraintLayout {

    /**
     * Matched against the type attribute; the default 0 matches neither, so the label keeps its
     * inflated text and all three layout values become 0.
     */
    public static final int TYPE_LUNG = 1;
    public static final int TYPE_GOSSIP = 2;

    private Context mContext;
    private boolean isHalf;//是否半身
    private int muscleType;//穴位类型

    public SingleAcupointView(Context context) {
        this(context, null);
    }

    public SingleAcupointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleAcupointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //1.加载布局文件
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_muscle_single_acupoint, this);
        //获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SingleAcupointView, 0, 0);
        try {
            //使用a来获取属性
            isHalf = a.getBoolean(0, true);
            muscleType = a.getInt(1, 0);
        } finally {
            //结束获取属性
            a.recycle();
        }
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Unlike LatissimusDorsiView, nothing is shown or hidden here; the type only changes the
        // text and placement.
        TextView tvSingleAcupoint = findViewById(R.id.tv_single_acupoint);
        TextView tvHorizontal = findViewById(R.id.tv_single_acupoint_horizontal);
        ImageView ivPoint = findViewById(R.id.iv_single_acupoint_point);
        //设置穴位名称
        if (muscleType == TYPE_LUNG) {
            //肺俞
            tvSingleAcupoint.setText(R.string.feishu);
        } else if (muscleType == TYPE_GOSSIP) {
            //八髎
            tvSingleAcupoint.setText(R.string.baliao);
        }
        //点的宽度和高度
        AppUtil.setPointWidthHeight(mContext, isHalf, ivPoint);
        //设置位置
        int languageMode = AppUtil.getLanguageMode();
        // Three values are chosen per case: label vertical bias, line width as a dip2px input, and
        // point horizontal bias. Example: full body, TYPE_GOSSIP, language mode 2 gives 0.42, 67
        // and 0.71; the label bias ignores language mode.
        float acupointBias, pointBias;
        int horizontalWidth;
        if (isHalf) {
            //半身
            if (muscleType == TYPE_LUNG) {
                //肺俞
                acupointBias = 0.38f;
                horizontalWidth = 68;
                pointBias = 0.72f;
                if (languageMode == 2 || languageMode == 3) {
                    horizontalWidth = 55;
                    pointBias = 0.77f;
                }
            } else if (muscleType == TYPE_GOSSIP) {
                //八髎
                acupointBias = 0.63f;
                horizontalWidth = 73;
                pointBias = 0.7f;
                if (languageMode == 2 || languageMode == 3) {
                    horizontalWidth = 61;
                    pointBias = 0.74f;
                }
            } else {
                // For an unknown type these zeros are applied below: the label sits at vertical
                // bias 0, the line gets dip2px of 0, and the point bias is 0.
                acupointBias = 0;
                horizontalWidth = 0;
                pointBias = 0;
            }
        } else {
            if (muscleType == TYPE_LUNG) {
                //肺俞
                acupointBias = 0.15f;
                horizontalWidth = 72;
                pointBias = 0.7f;
                if (languageMode == 2 || languageMode == 3) {
                    horizontalWidth = 60;
                    pointBias = 0.74f;
                }
            } else if (muscleType == TYPE_GOSSIP) {
                //八髎
                acupointBias = 0.42f;
                horizontalWidth = 79;
                pointBias = 0.67f;
                if (languageMode == 2 || languageMode == 3) {
                    horizontalWidth = 67;
                    pointBias = 0.71f;
                }
            } else {
                acupointBias = 0;
                horizontalWidth = 0;
                pointBias = 0;
            }
        }
        //穴位名称位置
        ConstraintLayout.LayoutParams tvParams = (ConstraintLayout.LayoutParams) tvSingleAcupoint.getLayoutParams();
        // Each changed LayoutParams is passed back through setLayoutParams so the view lays out
        // again with it.
        tvParams.verticalBias = acupointBias;
        tvSingleAcupoint.setLayoutParams(tvParams);
        //名称下面的线宽度
        ConstraintLayout.LayoutParams tvhParams = (ConstraintLayout.LayoutParams) tvHorizontal.getLayoutParams();
        tvhParams.width = DensityUtil.dip2px(mContext, horizontalWidth);
        tvHorizontal.setLayoutParams(tvhParams);
        //点的位置
        ConstraintLayout.LayoutParams pParams = (ConstraintLayout.LayoutParams) ivPoint.getLayoutParams();
        pParams.horizontalBias = pointBias;
        ivPoint.setLayoutParams(pParams);
    }
}

/*
 * Builds a back-view diagram that shows the latissimus dorsi label and point plus one of three
 * acupoint groups (heart, ganshu or pishu), chosen by a type attribute. The constructor inflates
 * the layout, reads a half-body flag and the type, and runs initView once. initView picks a
 * background image, finds every child view, and sets widths, heights and biases by body mode, type
 * and AppUtil.getLanguageMode(). showAcupoint then shows the selected group and hides the other
 * two. Everything is set at construction; there is no setter, so another type or body mode needs a
 * new instance.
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
 * 描述        背阔肌与背部穴位自定义组件
 */
public class LatissimusDorsiView extends ConstraintLayout {

    /**
     * Matched against the type attribute read in the constructor; any other value, including the
     * default 0, selects no acupoint group.
     */
    public static final int TYPE_HEART = 1;
    public static final int TYPE_GANSHU = 2;
    public static final int TYPE_PISHU = 3;

    private Context mContext;
    private boolean isHalf;//是否半身
    private int muscleType;//穴位类型

    /**
     * Each acupoint has four views: name label, horizontal line, vertical line and point image;
     * the H, V and P suffixes follow the ids they are found by.
     */
    private TextView tvXinShu;
    private TextView tvXinShuH;
    private TextView tvXinShuV;
    private ImageView ivXinShuP;

    private TextView tvGanShu;
    private TextView tvGanShuH;
    private TextView tvGanShuV;
    private ImageView ivGanShuP;

    private TextView tvPiShu;
    private TextView tvPiShuH;
    private TextView tvPiShuV;
    private ImageView ivPiShuP;

    public LatissimusDorsiView(Context context) {
        this(context, null);
    }

    public LatissimusDorsiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with null attrs and style 0, so every construction path
     * runs inflate, attribute read and initView in this order.
     */
    public LatissimusDorsiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //1.加载布局文件
        mContext = context;
        // Inflating with this as root must come first, because every findViewById in initView
        // looks up children of this layout.
        LayoutInflater.from(context).inflate(R.layout.widget_muscle_latissimus_dorsi, this);
        //获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LatissimusDorsiView, 0, 0);
        try {
            //使用a来获取属性
            isHalf = a.getBoolean(0, true);
            // The default 0 equals none of the TYPE constants, so without this attribute no
            // acupoint group is sized or toggled.
            muscleType = a.getInt(1, 0);
        } finally {
            //结束获取属性
            a.recycle();
        }
        initView();
    }

    /**
     * Runs once from the constructor: finds views, applies mode-dependent layout params, and calls
     * showAcupoint last so visibility is set after sizing.
     */
    private void initView() {
        //初始化View
        ImageView ivLatissimusDorsiBg = findViewById(R.id.iv_latissimus_dorsi_bg);
        ivLatissimusDorsiBg.setImageResource(isHalf ? R.mipmap.ic_body2_latissimus_dorsi
                : R.mipmap.ic_body4_latissimus_dorsi);
        //背阔肌
        TextView tvLatissimusDorsi = findViewById(R.id.tv_latissimus_dorsi);
        TextView tvLatissimusDorsiHorizontal = findViewById(R.id.tv_latissimus_dorsi_horizontal);
        TextView tvLatissimusDorsiVertical = findViewById(R.id.tv_latissimus_dorsi_vertical);
        ImageView ivLatissimusDorsiPoint = findViewById(R.id.iv_latissimus_dorsi_point);
        //心俞
        tvXinShu = findViewById(R.id.tv_xinshu);
        tvXinShuH = findViewById(R.id.tv_xinshu_horizontal);
        tvXinShuV = findViewById(R.id.tv_xinshu_vertical);
        ivXinShuP = findViewById(R.id.iv_xinshu_point);
        ConstraintLayout.LayoutParams xinP = (ConstraintLayout.LayoutParams) tvXinShu.getLayoutParams();
        // The heart label's vertical bias is set for every type, even when that group ends up
        // hidden; each changed LayoutParams is passed back through setLayoutParams so it takes
        // effect.
        xinP.verticalBias = isHalf ? 0.05f : 0.13f;
        tvXinShu.setLayoutParams(xinP);
        //肝俞
        tvGanShu = findViewById(R.id.tv_ganshu);
        tvGanShuH = findViewById(R.id.tv_ganshu_horizontal);
        tvGanShuV = findViewById(R.id.tv_ganshu_vertical);
        ivGanShuP = findViewById(R.id.iv_ganshu_point);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvGanShuV.getLayoutParams();
        // Only the ganshu and pishu vertical line heights depend on body mode here: half body
        // passes 15 and 23 to dip2px, full body 21 and 18.
        lp.height = DensityUtil.dip2px(mContext, isHalf ? 15f : 21f);
        tvGanShuV.setLayoutParams(lp);
        //脾俞
        tvPiShu = findViewById(R.id.tv_pishu);
        tvPiShuH = findViewById(R.id.tv_pishu_horizontal);
        tvPiShuV = findViewById(R.id.tv_pishu_vertical);
        ivPiShuP = findViewById(R.id.iv_pishu_point);
        ConstraintLayout.LayoutParams piParams = (ConstraintLayout.LayoutParams) tvPiShuV.getLayoutParams();
        piParams.height = DensityUtil.dip2px(mContext, isHalf ? 23f : 18f);
        tvPiShuV.setLayoutParams(piParams);
        //点的宽度和高度
        AppUtil.setPointWidthHeight(mContext, isHalf, ivLatissimusDorsiPoint);
        AppUtil.setPointWidthHeight(mContext, isHalf, ivXinShuP);
        AppUtil.setPointWidthHeight(mContext, isHalf, ivGanShuP);
        AppUtil.setPointWidthHeight(mContext, isHalf, ivPiShuP);
        //设置位置
        int languageMode = AppUtil.getLanguageMode();
        int latissimusDorsiWidth, latissimusDorsiHeight;
        float latissimusDorsiBias;
        int xinShuWidth;
        float xinShuBias;
        int ganShuWidth;
        float ganShuBias;
        int piShuWidth;
        float piShuBias;
        if (isHalf) {
            //半身
            latissimusDorsiWidth = 59;
            latissimusDorsiHeight = 22;
            latissimusDorsiBias = 0.22f;
            if (languageMode == 2 || languageMode == 3) {
                latissimusDorsiWidth = 40;
                latissimusDorsiHeight = 30;
                latissimusDorsiBias = 0.15f;
            }
            if (muscleType == TYPE_HEART) {
                //心俞
                xinShuWidth = 75;
                xinShuBias = 0.69f;
                if (languageMode == 2 || languageMode == 3) {
                    xinShuWidth = 60;
                    xinShuBias = 0.74f;
                }
                // Values for unselected acupoints are 0 only so every local is definitely
                // assigned; they are never applied, because the block below writes only the
                // selected type's values.
                ganShuWidth = 0;
                ganShuBias = 0;
                piShuWidth = 0;
                piShuBias = 0;
            } else if (muscleType == TYPE_GANSHU) {
                //肝俞
                ganShuWidth = 64;
                ganShuBias = 0.733f;
                if (languageMode == 2 || languageMode == 3) {
                    ganShuWidth = 50;
                    ganShuBias = 0.785f;
                }
                xinShuWidth = 0;
                xinShuBias = 0;
                piShuWidth = 0;
                piShuBias = 0;
            } else if (muscleType == TYPE_PISHU) {
                //脾俞
                piShuWidth = 51;
                piShuBias = 0.78f;
                if (languageMode == 2 || languageMode == 3) {
                    piShuWidth = 44;
                    piShuBias = 0.81f;
                }
                xinShuWidth = 0;
                xinShuBias = 0;
                ganShuWidth = 0;
                ganShuBias = 0;
            } else {
                // An unknown type leaves all acupoint values at 0, and no branch below uses them.
                xinShuWidth = 0;
                xinShuBias = 0;
                ganShuWidth = 0;
                ganShuBias = 0;
                piShuWidth = 0;
                piShuBias = 0;
            }
        } else {
            latissimusDorsiWidth = 85;
            latissimusDorsiHeight = 25;
            latissimusDorsiBias = 0.34f;
            if (languageMode == 2 || languageMode == 3) {
                latissimusDorsiWidth = 70;
                latissimusDorsiHeight = 37;
                latissimusDorsiBias = 0.3f;
            }
            if (muscleType == TYPE_HEART) {
                //心俞
                xinShuWidth = 79;
                xinShuBias = 0.67f;
                if (languageMode == 2 || languageMode == 3) {
                    xinShuWidth = 64;
                    xinShuBias = 0.72f;
                }
                ganShuWidth = 0;
                ganShuBias = 0;
                piShuWidth = 0;
                piShuBias = 0;
            } else if (muscleType == TYPE_GANSHU) {
                //肝俞
                ganShuWidth = 71;
                ganShuBias = 0.695f;
                if (languageMode == 2 || languageMode == 3) {
                    ganShuWidth = 56;
                    ganShuBias = 0.745f;
                }
                xinShuWidth = 0;
                xinShuBias = 0;
                piShuWidth = 0;
                piShuBias = 0;
            } else if (muscleType == TYPE_PISHU) {
                //脾俞
                piShuWidth = 56;
                piShuBias = 0.745f;
                if (languageMode == 2 || languageMode == 3) {
                    piShuWidth = 49;
                    piShuBias = 0.773f;
                }
                xinShuWidth = 0;
                xinShuBias = 0;
                ganShuWidth = 0;
                ganShuBias = 0;
            } else {
                xinShuWidth = 0;
                xinShuBias = 0;
                ganShuWidth = 0;
                ganShuBias = 0;
                piShuWidth = 0;
                piShuBias = 0;
            }
        }
        ConstraintLayout.LayoutParams tvLatissimusDorsiParams = (ConstraintLayout.LayoutParams) tvLatissimusDorsi.getLayoutParams();
        // This bias depends on language mode alone, not on body mode: 0.03 for modes 2 and 3,
        // otherwise 0.15.
        tvLatissimusDorsiParams.verticalBias = (languageMode == 2 || languageMode == 3) ? 0.03f : 0.15f;
        tvLatissimusDorsi.setLayoutParams(tvLatissimusDorsiParams);
        ConstraintLayout.LayoutParams ldhParams = (ConstraintLayout.LayoutParams) tvLatissimusDorsiHorizontal.getLayoutParams();
        // Width and height come from the table as dip2px inputs; the bias places the point between
        // its horizontal constraints.
        ldhParams.width = DensityUtil.dip2px(mContext, latissimusDorsiWidth);
        tvLatissimusDorsiHorizontal.setLayoutParams(ldhParams);
        ConstraintLayout.LayoutParams ldvParams = (ConstraintLayout.LayoutParams) tvLatissimusDorsiVertical.getLayoutParams();
        ldvParams.height = DensityUtil.dip2px(mContext, latissimusDorsiHeight);
        tvLatissimusDorsiVertical.setLayoutParams(ldvParams);
        ConstraintLayout.LayoutParams ldpParams = (ConstraintLayout.LayoutParams) ivLatissimusDorsiPoint.getLayoutParams();
        ldpParams.horizontalBias = latissimusDorsiBias;
        ivLatissimusDorsiPoint.setLayoutParams(ldpParams);
        // Only the selected acupoint's line width and point bias are written; for type 0 or an
        // unknown value neither inner branch runs and those views keep their layout values.
        if (muscleType != TYPE_HEART) {
            if (muscleType == TYPE_GANSHU) {
                //肝俞
                ConstraintLayout.LayoutParams ghParams = (ConstraintLayout.LayoutParams) tvGanShuH.getLayoutParams();
                ghParams.width = DensityUtil.dip2px(mContext, ganShuWidth);
                tvGanShuH.setLayoutParams(ghParams);
                ConstraintLayout.LayoutParams gpParams = (ConstraintLayout.LayoutParams) ivGanShuP.getLayoutParams();
                gpParams.horizontalBias = ganShuBias;
                ivGanShuP.setLayoutParams(gpParams);
            } else if (muscleType == TYPE_PISHU) {
                //脾俞
                ConstraintLayout.LayoutParams phParams = (ConstraintLayout.LayoutParams) tvPiShuH.getLayoutParams();
                phParams.width = DensityUtil.dip2px(mContext, piShuWidth);
                tvPiShuH.setLayoutParams(phParams);
                ConstraintLayout.LayoutParams ppParams = (ConstraintLayout.LayoutParams) ivPiShuP.getLayoutParams();
                ppParams.horizontalBias = piShuBias;
                ivPiShuP.setLayoutParams(ppParams);
            }
        } else {
            //心俞
            ConstraintLayout.LayoutParams xhParams = (ConstraintLayout.LayoutParams) tvXinShuH.getLayoutParams();
            xhParams.width = DensityUtil.dip2px(mContext, xinShuWidth);
            tvXinShuH.setLayoutParams(xhParams);
            ConstraintLayout.LayoutParams xpParams = (ConstraintLayout.LayoutParams) ivXinShuP.getLayoutParams();
            xpParams.horizontalBias = xinShuBias;
            ivXinShuP.setLayoutParams(xpParams);
        }
        //初始化显示哪个穴位
        showAcupoint();
    }

    /**
     * 显示当前穴位
     */
    private void showAcupoint() {
        // One group is set visible and the other two GONE, so hidden groups take no layout space;
        // an unmatched type changes no visibility and leaves the inflated defaults.
        if (muscleType == TYPE_HEART) {
            //心俞
            showXinShu(true);
            showGanShu(false);
            showPiShu(false);
        } else if (muscleType == TYPE_GANSHU) {
            //肝俞
            showXinShu(false);
            showGanShu(true);
            showPiShu(false);
        } else if (muscleType == TYPE_PISHU) {
            //脾俞
            showXinShu(false);
            showGanShu(false);
            showPiShu(true);
        }
    }

    /**
     * 是否显示心俞穴
     */
    private void showXinShu(boolean show) {
        // One flag drives all four views of the group, so label, lines and point are always shown
        // or hidden together.
        tvXinShu.setVisibility(show ? VISIBLE : GONE);
        tvXinShuH.setVisibility(show ? VISIBLE : GONE);
        tvXinShuV.setVisibility(show ? VISIBLE : GONE);
        ivXinShuP.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 是否显示肝俞穴
     */
    private void showGanShu(boolean show) {
        tvGanShu.setVisibility(show ? VISIBLE : GONE);
        tvGanShuH.setVisibility(show ? VISIBLE : GONE);
        tvGanShuV.setVisibility(show ? VISIBLE : GONE);
        ivGanShuP.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 是否显示脾俞穴
     */
    private void showPiShu(boolean show) {
        tvPiShu.setVisibility(show ? VISIBLE : GONE);
        tvPiShuH.setVisibility(show ? VISIBLE : GONE);
        tvPiShuV.setVisibility(show ? VISIBLE : GONE);
        ivPiShuP.setVisibility(show ? VISIBLE : GONE);
    }
}

/*
 * Builds a compound view that inflates the trapezius layout, picks a body image and tunes the
 * positions and sizes of labels, line views and point markers, then shows one pair of acupoint
 * groups. The constructor reads two styled attributes, isHalf and muscleType, and calls initView.
 * initView sets layout params for the trapezius group first, then for the groups that muscleType
 * selects, with sizes that also vary by AppUtil.getLanguageMode(). showAcupoint then sets
 * visibility from muscleType. Both fields are read only during construction, so a different look
 * needs a new instance.
 */
package com.melrirex.project628all.widget.muscleAcupoint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrirex.project628all.R;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.DensityUtil;

/**
 * Children are inflated into this layout itself, so their LayoutParams are
 * ConstraintLayout.LayoutParams, which is what every cast in initView relies on.
 */
public class TrapeziusView extends ConstraintLayout {

    private static final String TAG = TrapeziusView.class.getSimpleName();

    /**
     * Compared against muscleType. Any other value, including the default 0, matches neither
     * branch: the trapezius group is still adjusted, but the four acupoint groups keep their
     * inflated params and visibility.
     */
    public static final int TYPE_FENGCHI_TIANZHU = 1;
    public static final int TYPE_JIANJING_JIANZHONG = 2;

    private Context mContext;

    /**
     * Each acupoint group has a label, a horizontal and a vertical TextView (H and V suffixes),
     * and a point ImageView (P).
     */
    private TextView tvFengChi, tvFengChiH, tvFengChiV;
    private ImageView ivFengChiP;
    private TextView tvTianZhu, tvTianZhuH, tvTianZhuV;
    private ImageView ivTianZhuP;
    private TextView tvJianZhong, tvJianZhongH, tvJianZhongV;
    private ImageView ivJianZhongP;
    private TextView tvJianJing, tvJianJingH, tvJianJingV;
    private ImageView ivJianJingP;

    /**
     * True selects the ic_body2 background and the first set of biases and sizes; false selects
     * ic_body4 and the second set. It defaults to true when the attribute is absent.
     */
    private boolean isHalf;
    /**
     * Read from the styled attributes with a default of 0, and matched only against the two TYPE_
     * constants.
     */
    private int muscleType;

    public TrapeziusView(Context context) {
        this(context, null);
    }

    public TrapeziusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrapeziusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflation must come before initView, because every findViewById there looks up children
        // of this inflated layout.
        LayoutInflater.from(context).inflate(R.layout.widget_muscle_trapezius, this);
        // The one-argument constructor passes null attrs, which still yields a TypedArray, so the
        // defaults (true, 0) apply.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TrapeziusView, 0, 0);
        try {
            // Indices 0 and 1 are positions in the R.styleable.TrapeziusView array, so reordering
            // that declaration would change what is read here.
            isHalf = typedArray.getBoolean(0, true);
            muscleType = typedArray.getInt(1, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if a getter throws.
            typedArray.recycle();
        }

        initView();
    }

    /**
     * Each changed LayoutParams is passed back through setLayoutParams so that the view requests a
     * new layout; editing the params alone would not.
     */
    private void initView() {
        Log.i(TAG, "initView --- isHalf = " + isHalf);
        ImageView ivTrapezius = findViewById(R.id.iv_trapezius_bg);
        ivTrapezius.setImageResource(isHalf ? R.mipmap.ic_body2_trapezius : R.mipmap.ic_body4_trapezius);

        TextView tvTrapezius = findViewById(R.id.tv_trapezius);
        TextView tvTrapeziusH = findViewById(R.id.tv_trapezius_horizontal);
        TextView tvTrapeziusV = findViewById(R.id.tv_trapezius_vertical);
        ImageView ivTrapeziusP = findViewById(R.id.iv_trapezius_point);

        LayoutParams layoutParams0 = (LayoutParams) tvTrapezius.getLayoutParams();
        // For example, isHalf true gives the trapezius label a horizontal bias of 0.05 and a
        // vertical bias of 0.2; false gives 0.14 and 0.03.
        layoutParams0.horizontalBias = isHalf ? 0.05f : 0.14f;
        layoutParams0.verticalBias = isHalf ? 0.2f : 0.03f;
        tvTrapezius.setLayoutParams(layoutParams0);

        LayoutParams layoutParams1 = (LayoutParams) tvTrapeziusV.getLayoutParams();
        // Heights and widths are given as dip values and converted by DensityUtil.dip2px before
        // being assigned.
        layoutParams1.height = DensityUtil.dip2px(mContext, isHalf ? 33 : 23);
        tvTrapeziusV.setLayoutParams(layoutParams1);

        tvFengChi = findViewById(R.id.tv_fengchi);
        tvFengChiH = findViewById(R.id.tv_fengchi_horizontal);
        tvFengChiV = findViewById(R.id.tv_fengchi_vertical);
        ivFengChiP = findViewById(R.id.iv_fengchi_point);

        LayoutParams layoutParams2 = (LayoutParams) tvFengChi.getLayoutParams();
        layoutParams2.verticalBias = isHalf ? 0.05f : 0.0f;
        tvFengChi.setLayoutParams(layoutParams2);

        LayoutParams layoutParams3 = (LayoutParams) tvFengChiV.getLayoutParams();
        layoutParams3.height = DensityUtil.dip2px(mContext, isHalf ? 20 : 3);
        tvFengChiV.setLayoutParams(layoutParams3);

        LayoutParams layoutParams4 = (LayoutParams) ivFengChiP.getLayoutParams();
        layoutParams4.horizontalBias = isHalf ? 0.65f : 0.64f;
        ivFengChiP.setLayoutParams(layoutParams4);

        tvTianZhu = findViewById(R.id.tv_tianzhu);
        tvTianZhuH = findViewById(R.id.tv_tianzhu_horizontal);
        tvTianZhuV = findViewById(R.id.tv_tianzhu_vertical);
        ivTianZhuP = findViewById(R.id.iv_tianzhu_point);

        LayoutParams layoutParams5 = (LayoutParams) tvTianZhu.getLayoutParams();
        layoutParams5.verticalBias = isHalf ? 0.27f : 0.12f;
        tvTianZhu.setLayoutParams(layoutParams5);

        LayoutParams layoutParams6 = (LayoutParams) ivTianZhuP.getLayoutParams();
        layoutParams6.verticalBias = isHalf ? 0.99f : 0.9f;
        ivTianZhuP.setLayoutParams(layoutParams6);

        tvJianZhong = findViewById(R.id.tv_jianzhong);
        tvJianZhongH = findViewById(R.id.tv_jianzhong_horizontal);
        tvJianZhongV = findViewById(R.id.tv_jianzhong_vertical);
        ivJianZhongP = findViewById(R.id.iv_jianzhong_point);

        tvJianJing = findViewById(R.id.tv_jianjing);
        tvJianJingH = findViewById(R.id.tv_jianjing_horizontal);
        tvJianJingV = findViewById(R.id.tv_jianjing_vertical);
        ivJianJingP = findViewById(R.id.iv_jianjing_point);

        LayoutParams layoutParams7 = (LayoutParams) tvJianJing.getLayoutParams();
        layoutParams7.verticalBias = isHalf ? 0.42f : 0.235f;
        tvJianJing.setLayoutParams(layoutParams7);

        // All five point markers, including the trapezius one, are sized by the same helper with
        // the same isHalf flag.
        AppUtil.setPointWidthHeight(mContext, isHalf, ivTrapeziusP);
        AppUtil.setPointWidthHeight(mContext, isHalf, ivFengChiP);
        AppUtil.setPointWidthHeight(mContext, isHalf, ivTianZhuP);
        AppUtil.setPointWidthHeight(mContext, isHalf, ivJianZhongP);
        AppUtil.setPointWidthHeight(mContext, isHalf, ivJianJingP);

        // Modes 2 and 3 share one set of values in every branch below, with smaller widths and
        // heights and shifted biases; any other mode uses the first set.
        int languageMode = AppUtil.getLanguageMode();
        // The group defaults stay at zero when their branch does not run, but they are applied
        // only inside the matching muscleType branch below, so an unmatched type never sets a size
        // of 0.
        int trapeziusWidth = 0;
        float trapeziusPBias = 0f;
        int jianZhongWidth = 0;
        int jianZhongHeight = 0;
        int jianJingWidth = 0;
        float jianJingPBias = 0f;
        int fengChiWidth = 0;
        int tianZhuWidth = 0;
        float tianZhuVBias = 0f;
        float jianZhongPBias = 0f;

        // 斜方肌
        if (isHalf) {
            // The float locals hold whole numbers, so the later int casts lose nothing; for
            // example, a half view in mode 2 gives trapeziusWidth 59 and a point bias of 0.24.
            float trapeziusWidth0 = 72;
            float trapeziusPBias0 = 0.28f;
            if (languageMode == 2 || languageMode == 3) {
                trapeziusWidth0 = 59;
                trapeziusPBias0 = 0.24f;
            }
            trapeziusWidth = (int) trapeziusWidth0;
            trapeziusPBias = trapeziusPBias0;

            // 凤池天柱
            if (muscleType == TYPE_FENGCHI_TIANZHU) {
                // The tianZhuVBias value set here is later used as the horizontal bias of the
                // TianZhu vertical line.
                float fengChiWidth0 = 87;
                float tianZhuWidth0 = 65;
                float tianZhuVBias0 = 0.696f;
                if (languageMode == 2 || languageMode == 3) {
                    fengChiWidth0 = 85;
                    tianZhuWidth0 = 56;
                    tianZhuVBias0 = 0.73f;
                }
                fengChiWidth = (int) fengChiWidth0;
                tianZhuWidth = (int) tianZhuWidth0;
                tianZhuVBias = tianZhuVBias0;

                // 肩井肩中
            } else if (muscleType == TYPE_JIANJING_JIANZHONG) {
                float jianJingWidth0 = 82;
                float jianZhongWidth0 = 39;
                float jianJingPBias0 = 0.69f;
                float jianZhongHeight0 = 71;
                float jianZhongPBias0 = 0.24f;
                if (languageMode == 2 || languageMode == 3) {
                    jianJingWidth0 = 56;
                    jianZhongWidth0 = 8;
                    jianJingPBias0 = 0.77f;
                    jianZhongHeight0 = 61;
                    jianZhongPBias0 = 0.21f;
                }
                jianJingWidth = (int) jianJingWidth0;
                jianZhongWidth = (int) jianZhongWidth0;
                jianJingPBias = jianJingPBias0;
                jianZhongHeight = (int) jianZhongHeight0;
                jianZhongPBias = jianZhongPBias0;
            }

        } else {
            float trapeziusPBias0 = 0.305f;
            float trapeziusWidth0 = 71;
            if (languageMode == 2 || languageMode == 3) {
                trapeziusWidth0 = 62;
                trapeziusPBias0 = 0.275f;
            }
            trapeziusWidth = (int) trapeziusWidth0;
            trapeziusPBias = trapeziusPBias0;

            // 凤池天柱
            if (muscleType == TYPE_FENGCHI_TIANZHU) {
                float fengChiWidth0 = 90;
                float tianZhuWidth0 = 60;
                float tianZhuVBias0 = 0.72f;
                if (languageMode == 2 || languageMode == 3) {
                    fengChiWidth0 = 88;
                    tianZhuWidth0 = 51;
                    tianZhuVBias0 = 0.75f;
                }
                fengChiWidth = (int) fengChiWidth0;
                tianZhuWidth = (int) tianZhuWidth0;
                tianZhuVBias = tianZhuVBias0;

            } else if (muscleType == TYPE_JIANJING_JIANZHONG) {
                // Full-view values. In mode 2 or 3, the JianZhong vertical line drops from 29 to
                // 17 and its point bias from 0.088 to 0.047.
                float jianZhongHeight0 = 29;
                float jianZhongWidth0 = 42;
                float jianZhongPBias0 = 0.088f;
                float jianJingWidth0 = 93;
                float jianJingPBias0 = 0.645f;
                if (languageMode == 2 || languageMode == 3) {
                    jianZhongHeight0 = 17;
                    jianZhongWidth0 = 12;
                    jianZhongPBias0 = 0.047f;
                    jianJingWidth0 = 68;
                    jianJingPBias0 = 0.715f;
                }
                jianZhongWidth = (int) jianZhongWidth0;
                jianZhongHeight = (int) jianZhongHeight0;
                jianJingWidth = (int) jianJingWidth0;

                jianZhongPBias = jianZhongPBias0;
                jianJingPBias = jianJingPBias0;
            }
        }

        // The trapezius line width and point bias are applied whatever muscleType is.
        LayoutParams layoutParams8 = (LayoutParams) tvTrapeziusH.getLayoutParams();
        layoutParams8.width = DensityUtil.dip2px(mContext, trapeziusWidth);
        tvTrapeziusH.setLayoutParams(layoutParams8);
        LayoutParams layoutParams11 = (LayoutParams) ivTrapeziusP.getLayoutParams();
        layoutParams11.horizontalBias = trapeziusPBias;
        ivTrapeziusP.setLayoutParams(layoutParams11);

        if (muscleType == TYPE_FENGCHI_TIANZHU) {
            LayoutParams layoutParams12 = (LayoutParams) tvFengChiH.getLayoutParams();
            layoutParams12.width = DensityUtil.dip2px(mContext, fengChiWidth);
            tvFengChiH.setLayoutParams(layoutParams12);
            LayoutParams layoutParams15 = (LayoutParams) tvTianZhuH.getLayoutParams();
            layoutParams15.width = DensityUtil.dip2px(mContext, tianZhuWidth);
            tvTianZhuH.setLayoutParams(layoutParams15);
            LayoutParams layoutParams16 = (LayoutParams) tvTianZhuV.getLayoutParams();
            // The TianZhu vertical line gets a fixed height from isHalf (10 or 7), while its
            // horizontal bias comes from the language-dependent tianZhuVBias.
            layoutParams16.height = DensityUtil.dip2px(mContext, isHalf ? 10 : 7);
            layoutParams16.horizontalBias = tianZhuVBias;
            tvTianZhuV.setLayoutParams(layoutParams16);

        } else if (muscleType == TYPE_JIANJING_JIANZHONG) {
            // Only the selected pair is resized; the other pair keeps its inflated params, and
            // showAcupoint hides it afterward.
            LayoutParams layoutParams9 = (LayoutParams) tvJianZhongH.getLayoutParams();
            layoutParams9.width = DensityUtil.dip2px(mContext, jianZhongWidth);
            tvJianZhongH.setLayoutParams(layoutParams9);
            LayoutParams layoutParams10 = (LayoutParams) tvJianZhongV.getLayoutParams();
            layoutParams10.height = DensityUtil.dip2px(mContext, jianZhongHeight);
            tvJianZhongV.setLayoutParams(layoutParams10);

            LayoutParams layoutParams13 = (LayoutParams) ivJianZhongP.getLayoutParams();
            layoutParams13.verticalBias = jianZhongPBias;
            ivJianZhongP.setLayoutParams(layoutParams13);

            LayoutParams layoutParams17 = (LayoutParams) tvJianJingH.getLayoutParams();
            layoutParams17.width = DensityUtil.dip2px(mContext, jianJingWidth);
            tvJianJingH.setLayoutParams(layoutParams17);
            LayoutParams layoutParams18 = (LayoutParams) ivJianJingP.getLayoutParams();
            layoutParams18.horizontalBias = jianJingPBias;
            ivJianJingP.setLayoutParams(layoutParams18);
        }

        // Visibility is set last, after all params have been applied.
        showAcupoint();
    }

    /**
     * With muscleType 1, the FengChi and TianZhu groups are shown and the other two are set to
     * GONE; with type 2 it is the reverse. Other values leave visibility untouched.
     */
    private void showAcupoint() {
        if (muscleType == TYPE_FENGCHI_TIANZHU) {
            showFengChi(true);
            showTianZhu(true);
            showJianJing(false);
            showJianZhong1(false);

        } else if (muscleType == TYPE_JIANJING_JIANZHONG) {
            showFengChi(false);
            showTianZhu(false);
            showJianJing(true);
            showJianZhong1(true);
        }
    }

    /**
     * GONE, rather than INVISIBLE, removes hidden views from layout, so they take no space in the
     * constraint chain.
     */
    private void showFengChi(boolean isShow) {
        tvFengChi.setVisibility(isShow ? VISIBLE : GONE);
        tvFengChiH.setVisibility(isShow ? VISIBLE : GONE);
        tvFengChiV.setVisibility(isShow ? VISIBLE : GONE);
        ivFengChiP.setVisibility(isShow ? VISIBLE : GONE);
    }

    private void showTianZhu(boolean isShow) {
        tvTianZhu.setVisibility(isShow ? VISIBLE : GONE);
        tvTianZhuH.setVisibility(isShow ? VISIBLE : GONE);
        tvTianZhuV.setVisibility(isShow ? VISIBLE : GONE);
        ivTianZhuP.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Toggles the tvJianZhong label, lines and point. showAcupoint always passes the same flag
     * here and to showJianZhong1, which handles the tvJianJing views.
     */
    private void showJianJing(boolean isShow) {
        tvJianZhong.setVisibility(isShow ? VISIBLE : GONE);
        tvJianZhongH.setVisibility(isShow ? VISIBLE : GONE);
        tvJianZhongV.setVisibility(isShow ? VISIBLE : GONE);
        ivJianZhongP.setVisibility(isShow ? VISIBLE : GONE);
    }

    private void showJianZhong1(boolean isShow) {
        tvJianJing.setVisibility(isShow ? VISIBLE : GONE);
        tvJianJingH.setVisibility(isShow ? VISIBLE : GONE);
        tvJianJingV.setVisibility(isShow ? VISIBLE : GONE);
        ivJianJingP.setVisibility(isShow ? VISIBLE : GONE);
    }
}

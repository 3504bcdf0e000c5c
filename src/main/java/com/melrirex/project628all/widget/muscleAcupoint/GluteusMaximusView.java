/*
 * Draws the gluteus maximus figure and one of two acupoint sets: the ring-in and ring-jump pair,
 * or the bladder point. The constructor inflates the layout, reads the half-body flag and acupoint
 * type from styled attributes, then calls initView. initView looks up every child and sets the
 * background image, fixed vertical biases and line sizes for the chosen body mode. It then fills
 * local width, height and bias values from a table keyed on body mode, language mode and type, and
 * writes them into ConstraintLayout params. It ends with showAcupoint to toggle visibility. Layout
 * is applied once, at construction.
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

// Gluteus Maximus 臀大肌
public class GluteusMaximusView extends ConstraintLayout {

    /**
     * Values of the second styled attribute: 1 selects the two ring acupoints and 2 the bladder
     * acupoint. The gluteus label, line and marker are positioned for every type.
     */
    public static final int TYPE_RING_IN_JUMP = 1;
    public static final int TYPE_BLADDER = 2;

    private Context mContext;
    private boolean isHalf; // 半身
    private int muscleType; // acupoint类型
    // 环跳、秩边
    private TextView tvRingIn;
    private TextView tvRingInH;
    private TextView tvRingInV;
    private ImageView ivRingInP;
    private TextView tvRingJump;
    private TextView tvRingJumpH;
    private TextView tvRingJumpV;
    private ImageView ivRingJumpP;
    // 膀胱俞
    private TextView tvBladder;
    private TextView tvBladderH;
    private TextView tvBladderV;
    private ImageView ivBladderP;

    public GluteusMaximusView(Context context) {
        this(context, null);
    }

    public GluteusMaximusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GluteusMaximusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_muscle_gluteus_maximus, this);

        // Read by index, as in the other muscle views: 0 is the half-body flag, default true, and
        // 1 is the acupoint type, default 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GluteusMaximusView, 0, 0);
        try {
            isHalf = ta.getBoolean(0, true);
            muscleType = ta.getInt(1, 0);
        } finally {
            ta.recycle();
        }

        initView();
    }

    private void initView() {
        ImageView ivBg = findViewById(R.id.iv_gluteus_maximus_bg);
        int bgRid = isHalf ? R.mipmap.ic_body2_gluteus_maximus : R.mipmap.ic_body4_gluteus_maximus;
        ivBg.setImageResource(bgRid);

        TextView tvGluteus = findViewById(R.id.tv_gluteus_maximus);
        // 经络横线
        TextView tvGluteusH = findViewById(R.id.tv_gluteus_maximus_horizontal);
        // 点图
        ImageView ivGluteusP = findViewById(R.id.iv_gluteus_maximus_point);

        // 位置计算
        LayoutParams tvGLp = (LayoutParams) tvGluteus.getLayoutParams();
        tvGLp.verticalBias = isHalf ? 0.50f : 0.30f;
        tvGluteus.setLayoutParams(tvGLp);

        tvRingIn = findViewById(R.id.tv_ring_in);
        tvRingInH = findViewById(R.id.tv_ring_in_horizontal);
        tvRingInV = findViewById(R.id.tv_ring_in_vertical);
        ivRingInP = findViewById(R.id.iv_ring_in_point);
        tvRingJump = findViewById(R.id.tv_ring_jump);
        tvRingJumpH = findViewById(R.id.tv_ring_jump_horizontal);
        tvRingJumpV = findViewById(R.id.tv_ring_jump_vertical);
        ivRingJumpP = findViewById(R.id.iv_ring_jump_point);

        tvBladder = findViewById(R.id.tv_bladder);
        tvBladderH = findViewById(R.id.tv_bladder_horizontal);
        tvBladderV = findViewById(R.id.tv_bladder_vertical);
        ivBladderP = findViewById(R.id.iv_bladder_point);

        LayoutParams tvBLp = (LayoutParams) tvBladder.getLayoutParams();
        // The bladder label and its vertical line (13 dp on the half body, 20 dp on the full body)
        // are placed for every type, even when the bladder set will not be shown.
        tvBLp.verticalBias = isHalf ? 0.55f : 0.35f;
        tvBladder.setLayoutParams(tvBLp);

        LayoutParams tvBvLp = (LayoutParams) tvBladderV.getLayoutParams();
        tvBvLp.height = DensityUtil.dip2px(mContext, isHalf ? 13 : 20);
        tvBladderV.setLayoutParams(tvBvLp);

        AppUtil.setPointWidthHeight(mContext, isHalf, ivGluteusP);
        AppUtil.setPointWidthHeight(mContext, isHalf, ivRingInP);
        AppUtil.setPointWidthHeight(mContext, isHalf, ivRingJumpP);
        AppUtil.setPointWidthHeight(mContext, isHalf, ivBladderP);

        // Names ending in HW are horizontal line widths in dp, ringInH is the ring-in vertical
        // line height in dp, and names ending in Bias are constraint biases. Each keeps its zero
        // unless the matching type sets it.
        int gluteusHW = 0;
        int ringInHW = 0;
        int bladderHW = 0;
        int ringInH = 0;
        float bladderHBias = 0;
        float gluteusHBias = 0;
        float ringInVBias = 0;
        float ringInVHBias = 0;
        int ringJumpHW = 0;
        // This int holds a dp value that is used as the height of the ring-jump vertical line, not
        // as a bias.
        int ringJumpVHBias = 0;
        float ringJumpHBias = 0;
        float ringJumpVBias = 0;
        // language modes 2 and 3 use different line sizes
        int lan = AppUtil.getLanguageMode();
        // Every value comes from this table, keyed on body mode, language mode and type. For
        // example, a full body in a language mode other than 2 or 3 with TYPE_BLADDER yields a 99
        // dp gluteus line with marker bias 0.38 and a 102 dp bladder line with bias 0.61.
        if (isHalf) {
            gluteusHW = 80;
            gluteusHBias = 0.30f;
            if (lan == 2 || lan == 3) {
                gluteusHW = 40;
                gluteusHBias = 0.155f;
            }
            if (muscleType == TYPE_RING_IN_JUMP) {
                ringInH = 69;
                ringInHW = 55;
                ringInVHBias = 0.39f;
                ringInVBias = 0.37f;
                ringJumpHW = 72;
                ringJumpVHBias = 20;
                ringJumpHBias = 0.73f;
                ringJumpVBias = 0.55f;
                // Language modes 2 and 3 mostly shorten lines on the half body. For example, the
                // ring-in horizontal line drops from 55 to 12 dp while its vertical line stays at
                // 69 dp.
                if (lan == 2 || lan == 3) {
                    ringInH = 69;
                    ringInHW = 12;
                    ringInVHBias = 0.39f;
                    ringInVBias = 0.37f;
                    ringJumpHW = 63;
                    ringJumpVHBias = 8;
                    ringJumpHBias = 0.76f;
                    ringJumpVBias = 0.57f;
                }
            } else if (muscleType == TYPE_BLADDER) {
                bladderHW = 96;
                bladderHBias = 0.63f;
                if (lan == 2 || lan == 3) {
                    bladderHW = 64;
                    bladderHBias = 0.73f;
                }
            }
        } else {
            gluteusHW = 99;
            gluteusHBias = 0.38f;
            if (lan == 2 || lan == 3) {
                gluteusHW = 58;
                gluteusHBias = 0.26f;
            }
            if (muscleType == TYPE_RING_IN_JUMP) {
                ringInH = 55;
                ringInHW = 64;
                ringInVHBias = 0.25f;
                ringInVBias = 0.255f;
                ringJumpHW = 91;
                ringJumpVHBias = 16;
                ringJumpHBias = 0.653f;
                ringJumpVBias = 0.37f;
                // On the full body these modes also move the ring-in label to vertical bias 0.13
                // instead of 0.255, with a taller 81 dp vertical line to reach it.
                if (lan == 2 || lan == 3) {
                    ringInH = 81;
                    ringInHW = 20;
                    ringInVBias = 0.13f;
                    ringInVHBias = 0.335f;
                    ringJumpHW = 78;
                    ringJumpVHBias = 8;
                    ringJumpHBias = 0.69f;
                    ringJumpVBias = 0.35f;
                }
            } else if (muscleType == TYPE_BLADDER) {
                bladderHW = 102;
                bladderHBias = 0.61f;
                if (lan == 2 || lan == 3) {
                    bladderHW = 70;
                    bladderHBias = 0.7f;
                }
            }
        }
        // 经络横线
        LayoutParams lp = (LayoutParams) tvGluteusH.getLayoutParams();
        lp.width = DensityUtil.dip2px(mContext, gluteusHW);
        tvGluteusH.setLayoutParams(lp);
        // 点图
        LayoutParams pLp = (LayoutParams) ivGluteusP.getLayoutParams();
        pLp.horizontalBias = gluteusHBias;
        ivGluteusP.setLayoutParams(pLp);

        // Only the active acupoint set is resized and repositioned; the other set keeps its layout
        // values.
        if (muscleType == TYPE_RING_IN_JUMP) {
            LayoutParams riLp = (LayoutParams) tvRingIn.getLayoutParams();
            riLp.verticalBias = ringInVBias;
            tvRingIn.setLayoutParams(riLp);

            LayoutParams riVLp = (LayoutParams) tvRingInV.getLayoutParams();
            riVLp.height = DensityUtil.dip2px(mContext, ringInH);
            tvRingInV.setLayoutParams(riVLp);

            LayoutParams riHLp = (LayoutParams) tvRingInH.getLayoutParams();
            riHLp.width = DensityUtil.dip2px(mContext, ringInHW);
            tvRingInH.setLayoutParams(riHLp);

            LayoutParams riPLp = (LayoutParams) ivRingInP.getLayoutParams();
            // ringInVHBias places the ring-in point vertically, whereas ringInVBias sets the
            // vertical bias of the ring-in label.
            riPLp.verticalBias = ringInVHBias;
            ivRingInP.setLayoutParams(riPLp);

            LayoutParams rjLp = (LayoutParams) tvRingJump.getLayoutParams();
            rjLp.verticalBias = ringJumpVBias;
            tvRingJump.setLayoutParams(rjLp);

            LayoutParams rjHLp = (LayoutParams) tvRingJumpH.getLayoutParams();
            rjHLp.width = DensityUtil.dip2px(mContext, ringJumpHW);
            tvRingJumpH.setLayoutParams(rjHLp);

            LayoutParams rjVLp = (LayoutParams) tvRingJumpV.getLayoutParams();
            // Example: full body in language mode 3 gives a ring-jump vertical line of 8 dp and a
            // point bias of 0.69.
            rjVLp.height = DensityUtil.dip2px(mContext, ringJumpVHBias);
            tvRingJumpV.setLayoutParams(rjVLp);

            LayoutParams rjPLp = (LayoutParams) ivRingJumpP.getLayoutParams();
            rjPLp.horizontalBias = ringJumpHBias;
            ivRingJumpP.setLayoutParams(rjPLp);
        } else if (muscleType == TYPE_BLADDER) {
            LayoutParams bHLp = (LayoutParams) tvBladderH.getLayoutParams();
            bHLp.width = DensityUtil.dip2px(mContext, bladderHW);
            tvBladderH.setLayoutParams(bHLp);

            LayoutParams bPLp = (LayoutParams) ivBladderP.getLayoutParams();
            bPLp.horizontalBias = bladderHBias;
            ivBladderP.setLayoutParams(bPLp);
        }

        showAcupoint();
    }

    // 环跳、秩边、膀胱俞
    private void showAcupoint() {
        // Each type shows its own set and hides the other. A type of 0, or any other value,
        // changes no visibility and leaves what the layout declares.
        if (muscleType == TYPE_RING_IN_JUMP) {
            showRingIn(true);
            showRingJump(true);
            showBladder(false);
        } else if (muscleType == TYPE_BLADDER) {
            showRingIn(false);
            showRingJump(false);
            showBladder(true);
        }
    }

    // 环跳
    private void showRingIn(boolean flag) {
        // Label, both lines and point switch together, so a set is never partly shown.
        tvRingIn.setVisibility(flag ? VISIBLE : GONE);
        tvRingInH.setVisibility(flag ? VISIBLE : GONE);
        tvRingInV.setVisibility(flag ? VISIBLE : GONE);
        ivRingInP.setVisibility(flag ? VISIBLE : GONE);
    }

    // 秩边
    private void showRingJump(boolean flag) {
        tvRingJump.setVisibility(flag ? VISIBLE : GONE);
        tvRingJumpH.setVisibility(flag ? VISIBLE : GONE);
        tvRingJumpV.setVisibility(flag ? VISIBLE : GONE);
        ivRingJumpP.setVisibility(flag ? VISIBLE : GONE);
    }

    // 膀胱俞
    private void showBladder(boolean flag) {
        tvBladder.setVisibility(flag ? VISIBLE : GONE);
        tvBladderH.setVisibility(flag ? VISIBLE : GONE);
        tvBladderV.setVisibility(flag ? VISIBLE : GONE);
        ivBladderP.setVisibility(flag ? VISIBLE : GONE);
    }

}

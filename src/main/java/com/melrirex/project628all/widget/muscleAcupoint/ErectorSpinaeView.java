/*
 * Draws the erector spinae figure with its label, leader line and point marker, plus the kidney
 * acupoint when the type asks for it. The constructor inflates the layout, reads the half-body
 * flag and acupoint type from styled attributes, then calls initView. initView must run after
 * inflation because it looks up children by id. It picks the background, sets vertical biases,
 * chooses line widths and marker biases by body mode and language mode, writes them into
 * ConstraintLayout params and ends with showAcupoint. Everything is applied once, at construction.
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

// Erector Spinae 竖脊肌
public class ErectorSpinaeView extends ConstraintLayout {

    /**
     * Value of the second styled attribute that turns on the kidney acupoint. Any other value,
     * including the default 0, leaves the kidney views neither resized nor switched visible.
     */
    public static final int TYPE_KIDNEY = 1;

    private Context mContext;
    private boolean isHalf; // 半身
    private int muscleType; // acupoint类型
    // 肾俞
    private TextView tvKidney;
    private TextView tvKidneyH;
    private TextView tvKidneyV;
    private ImageView ivKidneyP;

    public ErectorSpinaeView(Context context) {
        this(context, null);
    }

    public ErectorSpinaeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErectorSpinaeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_muscle_erector_spinae, this);

        // Attributes are read by index: 0 is the half-body flag, defaulting to true, and 1 is the
        // acupoint type, defaulting to 0. Recycling in finally returns the array even if a read
        // throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ErectorSpinaeView, 0, 0);
        try {
            isHalf = ta.getBoolean(0, true);
            muscleType = ta.getInt(1, 0);
        } finally {
            ta.recycle();
        }

        initView();
    }

    private void initView() {
        ImageView ivBg = findViewById(R.id.iv_erector_spinae_bg);
        // Half body and full body use different background images, which is why every bias below
        // differs between the two modes.
        int bgRid = isHalf ? R.mipmap.ic_body2_erector_spinae : R.mipmap.ic_body4_erector_spinae;
        ivBg.setImageResource(bgRid);

        TextView tvErector = findViewById(R.id.tv_erector_spinae);
        // 经络横线
        TextView tvErectorH = findViewById(R.id.tv_erector_spinae_horizontal);
        // 点图
        ImageView ivErectorP = findViewById(R.id.iv_erector_spinae_point);

        // 位置计算
        LayoutParams tvErLp = (LayoutParams) tvErector.getLayoutParams();
        tvErLp.verticalBias = isHalf ? 0.30f : 0.20f;
        tvErector.setLayoutParams(tvErLp);

        tvKidney = findViewById(R.id.tv_kidney);
        tvKidneyH = findViewById(R.id.tv_kidney_horizontal);
        tvKidneyV = findViewById(R.id.tv_kidney_vertical);
        ivKidneyP = findViewById(R.id.iv_kidney_point);

        LayoutParams tvKLp = (LayoutParams) tvKidney.getLayoutParams();
        tvKLp.verticalBias = isHalf ? 0.38f : 0.29f;
        tvKidney.setLayoutParams(tvKLp);

        AppUtil.setPointWidthHeight(mContext, isHalf, ivErectorP);
        AppUtil.setPointWidthHeight(mContext, isHalf, ivKidneyP);

        // Widths are in dp, and biases are fractions of the space between a view's constraints.
        // They start at zero and stay zero for a part the type does not use.
        int erectorH = 0;
        int kidneyH = 0;
        float erectorHBias = 0;
        float kidneyHBias = 0;
        // language modes 2 and 3 use shorter lines
        int lan = AppUtil.getLanguageMode();
        // Example: half body in language mode 2 gives a 57 dp erector line with marker bias 0.24.
        // With TYPE_KIDNEY it also gives a 53 dp kidney line with bias 0.77.
        if (isHalf) {
            erectorHBias = 0.31f;
            erectorH = 76;
            if (lan == 2 || lan == 3) {
                erectorHBias = 0.24f;
                erectorH = 57;
            }
            if (muscleType == TYPE_KIDNEY) {
                kidneyHBias = 0.7f;
                kidneyH = 72;
                if (lan == 2 || lan == 3) {
                    kidneyH = 53;
                    kidneyHBias = 0.77f;
                }
            }
        } else {
            erectorHBias = 0.363f;
            erectorH = 88;
            if (lan == 2 || lan == 3) {
                erectorHBias = 0.30f;
                erectorH = 68;
            }
            if (muscleType == TYPE_KIDNEY) {
                kidneyHBias = 0.675f;
                kidneyH = 78;
                if (lan == 2 || lan == 3) {
                    kidneyH = 59;
                    kidneyHBias = 0.735f;
                }
            }
        }
        LayoutParams lp = (LayoutParams) tvErectorH.getLayoutParams();
        lp.width = DensityUtil.dip2px(mContext, erectorH);
        tvErectorH.setLayoutParams(lp);

        LayoutParams pLp = (LayoutParams) ivErectorP.getLayoutParams();
        pLp.horizontalBias = erectorHBias;
        ivErectorP.setLayoutParams(pLp);

        // Kidney views are resized only when that acupoint is active, so the zero defaults never
        // reach the layout.
        if (muscleType == TYPE_KIDNEY) {
            LayoutParams kLp = (LayoutParams) tvKidneyH.getLayoutParams();
            kLp.width = DensityUtil.dip2px(mContext, kidneyH);
            tvKidneyH.setLayoutParams(kLp);
            LayoutParams kpLp = (LayoutParams) ivKidneyP.getLayoutParams();
            kpLp.horizontalBias = kidneyHBias;
            ivKidneyP.setLayoutParams(kpLp);
        }

        showAcupoint();
    }

    // 肾俞
    private void showAcupoint() {
        if (muscleType == TYPE_KIDNEY) {
            showKidney(true);
        }
    }

    // 肾俞
    private void showKidney(boolean flag) {
        // Label, both lines and point of the kidney marker toggle together, so no part is left
        // showing on its own.
        tvKidney.setVisibility(flag ? VISIBLE : GONE);
        tvKidneyH.setVisibility(flag ? VISIBLE : GONE);
        tvKidneyV.setVisibility(flag ? VISIBLE : GONE);
        ivKidneyP.setVisibility(flag ? VISIBLE : GONE);
    }

}

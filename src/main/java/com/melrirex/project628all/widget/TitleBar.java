/*
 * Builds a title bar by inflating widget_titlebar into this RelativeLayout and exposing setters
 * for its back, wifi, pause and power icons, its left, centre and right texts, and a two-tab
 * switch. Setters that attach a listener or text also make that view visible, and the hide methods
 * set it to GONE. The tabs keep one selected at a time through mCurrentTab and announce each
 * switch on LiveEventBus, so observers of those keys react without a reference to the bar. Every
 * setter relies on the views found in initView, which the constructors run before returning.
 */
package com.melrirex.project628all.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melrirex.project628all.R;
import com.melrirex.project628all.util.DensityUtil;

public class TitleBar extends RelativeLayout {
    private Context mContext;
    private ImageView ivBack;
    private ImageView ivWifi;
    private ImageView ivPause;
    private ImageView ivPower;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private LinearLayout mLlDataTab;
    private TextView mTvTabHealth;
    private TextView mTvTabMassage;

    /**
     * 0 means the health tab is selected and 1 the massage tab; it starts at 0 to match the health
     * tab being marked selected in initView.
     */
    private int mCurrentTab = 0;

    /**
     * The shorter constructors delegate to the three-argument one, so every path inflates the
     * layout and finds the views.
     */
    public TitleBar(Context context) {
        this(context, null, 0);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's views as children of the bar, which is
        // what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_titlebar, this);
        ivBack = findViewById(R.id.iv_back);
        ivWifi = findViewById(R.id.iv_wifi);
        ivPause = findViewById(R.id.iv_pause);
        ivPower = findViewById(R.id.iv_power);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        mLlDataTab = findViewById(R.id.title_ll_data);
        mTvTabHealth = findViewById(R.id.title_tab_health_data);
        mTvTabMassage = findViewById(R.id.title_tab_massage_data);
        mTvTabHealth.setSelected(true);
        // A tap acts only when the other tab is current, so repeated taps on the selected tab post
        // nothing; switching to health posts 1 under "bus_data_health".
        mTvTabHealth.setOnClickListener(v -> {
            if (mCurrentTab == 1) {
                mCurrentTab = 0;
                mTvTabHealth.setSelected(true);
                mTvTabMassage.setSelected(false);
                LiveEventBus.get().with("bus_data_health", Integer.class).post(1);
            }
        });
        // Mirrors the health tab: switching away from health selects massage and posts 2 under
        // "bus_data_massage".
        mTvTabMassage.setOnClickListener(v -> {
            if (mCurrentTab == 0) {
                mCurrentTab = 1;
                mTvTabMassage.setSelected(true);
                mTvTabHealth.setSelected(false);
                LiveEventBus.get().with("bus_data_massage", Integer.class).post(2);
            }
        });
    }

    public void setTabShow(boolean isShow) {
        mLlDataTab.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void hideBack() {
        ivBack.setVisibility(GONE);
    }

    public void hideWifi() {
        ivWifi.setVisibility(GONE);
    }

    public void setTitleText(int resId) {
        tvTitle.setText(resId);
    }

    /**
     * Only this title setter checks tvTitle for null; resId here is a color resource looked up
     * through getResources().
     */
    public void setTitleColor(int resId) {
        if (tvTitle != null) {
            tvTitle.setTextColor(getResources().getColor(resId));
        }
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setTitleText(int resId, int color) {
        tvTitle.setText(resId);
        tvTitle.setTextColor(getResources().getColor(color));
    }

    public void setTitleText(int resId, float size) {
        tvTitle.setText(resId);
        tvTitle.setTextSize(size);
    }

    /**
     * Returns trimmed text, so a title of "  Home " reads back as "Home".
     */
    public String getTitleText() {
        String text = tvTitle.getText().toString().trim();
        return text;
    }

    public void setLeftText(String content) {
        tvLeft.setVisibility(VISIBLE);
        tvLeft.setText(content);
    }

    public void setLeftText(int resId) {
        tvLeft.setVisibility(VISIBLE);
        tvLeft.setText(resId);
    }

    /**
     * colorId is a color resource resolved through getResources().
     */
    public void setLeftTextColor(String text, int colorId) {
        setLeftText(text);
        tvLeft.setTextColor(getResources().getColor(colorId));
    }

    /**
     * Unlike the String overload, colorId goes straight to setTextColor, so it must be a color
     * value rather than a resource id.
     */
    public void setLeftTextColor(int resId, int colorId) {
        setLeftText(resId);
        tvLeft.setTextColor(colorId);
    }

    public void setLeftTextListener(View.OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    public String getLeftText() {
        return tvLeft.getText().toString().trim();
    }

    /**
     * Casts to RelativeLayout.LayoutParams, so tvLeft must sit directly in a RelativeLayout; dp is
     * passed through DensityUtil.dip2px before use.
     */
    public void setLeftMargin(int dp) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvLeft.getLayoutParams();
        layoutParams.leftMargin = DensityUtil.dip2px(mContext, dp);
        tvLeft.setLayoutParams(layoutParams);
    }

    public void hideLeftText() {
        tvLeft.setVisibility(GONE);
    }

    public void setRightText(String text) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(text);
    }

    public void setRightText(int resId) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(resId);
    }

    public void setRightText(String text, int colorId) {
        setRightText(text);
        tvRight.setTextColor(getResources().getColor(colorId));
    }

    public void setRightText(int text, int colorId) {
        setRightText(text);
        tvRight.setTextColor(getResources().getColor(colorId));
    }

    /**
     * Only toggles clickability; a listener already set stays attached.
     */
    public void setRightClick(boolean click) {
        tvRight.setClickable(click);
    }

    public void setRightTextListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void hideRightText() {
        tvRight.setVisibility(GONE);
    }

    /**
     * Shows the back icon and finishes the given activity when it is tapped.
     */
    public void setBackListener(Activity activity) {
        ivBack.setVisibility(VISIBLE);
        ivBack.setOnClickListener(v -> {
            activity.finish();
        });
    }

    public void setBackOnListener(View.OnClickListener clickListener) {
        ivBack.setVisibility(VISIBLE);
        ivBack.setOnClickListener(clickListener);
    }

    /**
     * Only changes the icon's selected state; how that looks depends on the icon's drawable.
     */
    public void setWifiState(boolean isState) {
        ivWifi.setSelected(isState);
    }

    public void setWifiListener(View.OnClickListener listener) {
        ivWifi.setOnClickListener(listener);
    }

    public void setWifiVisibility(boolean isShow) {
        ivWifi.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setPauseListener(View.OnClickListener clickListener) {
        ivPause.setVisibility(VISIBLE);
        ivPause.setOnClickListener(clickListener);
    }

    /**
     * true shows ic_title_start and false shows ic_title_stop.
     */
    public void setPauseState(boolean isStart) {
        ivPause.setImageResource(isStart ? R.drawable.ic_title_start : R.drawable.ic_title_stop);
    }

    public void setPowerListener(View.OnClickListener clickListener) {
        ivPower.setVisibility(VISIBLE);
        ivPower.setOnClickListener(clickListener);
    }

    public void hidePower() {
        ivPower.setVisibility(GONE);
    }

    /**
     * Like the wifi icon, this only sets the selected state and leaves visibility unchanged.
     */
    public void setPowerState(boolean isOn) {
        ivPower.setSelected(isOn);
    }
}

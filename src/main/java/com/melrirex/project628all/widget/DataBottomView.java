/*
 * Composite view that inflates a bottom data panel and fills its five text fields through setters
 * that each return this, so calls can be chained. One setDataValue overload also tints the value
 * by a status code; every other setter only changes text.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrirex.project628all.R;

public class DataBottomView extends ConstraintLayout {
    /**
     * Status tints: green for 0 and 1, yellow for 2, red for 3.
     */
    private static final int COLOR_GREEN = Color.rgb(99, 212, 155);
    private static final int COLOR_YELLOW = Color.rgb(228, 179, 106);
    private static final int COLOR_RED = Color.rgb(238, 111, 68);
    private Context mContext;

    private TextView tvDataTime;
    private TextView tvDataName;
    private TextView tvDataUnit;
    private TextView tvDataValue;
    private TextView tvDataDescribe;

    public DataBottomView(Context context) {
        this(context, null);
    }

    public DataBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }
    private void initView(){

        LayoutInflater.from(mContext).inflate(R.layout.widget_data_bottom, this);

        tvDataTime = findViewById(R.id.tv_data_time);
        tvDataName = findViewById(R.id.tv_data_name);
        tvDataUnit = findViewById(R.id.tv_data_unit);
        tvDataValue = findViewById(R.id.tv_data_value);
        tvDataDescribe = findViewById(R.id.tv_data_describe);
    }

    /**
     * Each setter relies on initView having run, which every constructor ensures.
     */
    public DataBottomView setDataTime(String s){
        tvDataTime.setText(s);
        return this;
    }
    public DataBottomView setDataName(String s){
        tvDataName.setText(s);
        return this;
    }
    public DataBottomView setDataUnit(String s){
        tvDataUnit.setText(s);
        return this;
    }
    public DataBottomView setDataValue(String s){
        tvDataValue.setText(s);
        return this;
    }public DataBottomView setDataValue(String s, int status){//0、1正常 2中等 3差
        tvDataValue.setText(s);
        // -1 marks that no tint was chosen; none of the three colour constants equals it.
        int valueTextColor = -1;
        switch (status) {
            case 0:
            case 1:
                valueTextColor = COLOR_GREEN;
                break;
            case 2:
                valueTextColor = COLOR_YELLOW;
                break;
            case 3:
                valueTextColor = COLOR_RED;
                break;
        }
        // An unknown status such as 4 keeps whatever colour the value had before, as does the
        // overload without a status.
        if (-1 != valueTextColor) {
            tvDataValue.setTextColor(valueTextColor);
        }
        return this;
    }public DataBottomView setDataDescribe(String s){
        tvDataDescribe.setText(s);
        return this;
    }
}

package com.melrirex.project628all.widget.charts;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.github.mikephil.chart_3_0_1v.components.MarkerView;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;
import com.melrirex.project628all.R;

/**
 * Chart marker with one text (tvContent). For each touched entry it hands the callback the
 * entry's x (its index in the chart's data) and its y as text; the callback fills tvContent.
 */
public class NewMarkerView extends MarkerView {

    public interface CallBack {
        void onCallBack(float x, String value);
    }

    private final TextView tvContent;
    private CallBack callBack;

    public NewMarkerView(Context context, @LayoutRes int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (callBack != null) {
            callBack.onCallBack(e.getX(), String.valueOf(e.getY()));
        }
        super.refreshContent(e, highlight);
    }
}

/*
 * Builds a dialog from view-binding layouts: a header with a title, a message and an optional
 * refresh text, then a row of equal-width buttons. The constructor does all inflation and wiring.
 * Each clickable view routes through onItemClick with a fixed position, so the listener tells the
 * buttons apart by number alone. Back presses and outside touches cannot close the dialog; it
 * closes only when dismiss() is called.
 */
package com.melrirex.project628all.widget.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.databinding.IncludeAlertheaderBinding;
import com.melrirex.project628all.databinding.ItemAlertbuttonBinding;
import com.melrirex.project628all.databinding.LayoutAlertviewAlertBinding;
import com.melrirex.project628all.databinding.LayoutAlertviewAlertHorizontalBinding;
import com.melrirex.project628all.databinding.LayoutAlertviewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自定义的弹窗View：标题、消息、可选的附加视图（addExtView）和一排按钮，显示在一个对话框里。
 * Clicks go to the OnItemClickListener with the AlertView itself and a position: -1 for cancel,
 * -2 for the refresh text in the header, and 0, 1, ... for the destructive then the other buttons.
 * A click does not close the dialog; the listener calls dismiss() when it wants to.
 */
public class AlertView {

    public enum Style {
        Alert
    }

    private static final int CANCELPOSITION = -1;
    private static final int REFRESHPOSITION = -2;

    private final OnItemClickListener onItemClickListener;
    private final Dialog dialog;
    private final LinearLayout loAlertHeader;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, String refresh, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        LayoutInflater inflater = LayoutInflater.from(context);
        LayoutAlertviewBinding rootBinding = LayoutAlertviewBinding.inflate(inflater);
        // The alert body is inflated straight into the root's content container (attach = true),
        // so the root alone becomes the dialog content.
        LayoutAlertviewAlertBinding alertBinding = LayoutAlertviewAlertBinding.inflate(inflater, rootBinding.contentContainer, true);

        // 标题栏：标题、消息、右侧的刷新
        IncludeAlertheaderBinding header = IncludeAlertheaderBinding.bind(alertBinding.getRoot().findViewById(R.id.loAlertHeader));
        loAlertHeader = header.loAlertHeader;
        setTextOrHide(header.tvAlertTitle, title);
        setTextOrHide(header.tvAlertMsg, msg);
        // The refresh text is hidden when null or empty. It still carries the -2 click listener,
        // which cannot fire while the view is gone.
        setTextOrHide(header.tvAlertTitleIconRight, refresh);
        header.tvAlertTitleIconRight.setOnClickListener(v -> onItemClick(REFRESHPOSITION));
        // The header's progress bar starts hidden.
        header.mProgressBar.setVisibility(View.GONE);

        // 按钮：取消在左，其余按顺序排在右边
        List<String> buttons = new ArrayList<>();
        if (destructive != null) {
            buttons.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            buttons.addAll(Arrays.asList(others));
        }
        // The stub is pointed at the horizontal row layout before inflate(); the inflated view
        // replaces the stub and is bound to reach the button container.
        alertBinding.viewStubHorizontal.setLayoutResource(R.layout.layout_alertview_alert_horizontal);
        LinearLayout loAlertButtons = LayoutAlertviewAlertHorizontalBinding.bind(alertBinding.viewStubHorizontal.inflate()).loAlertButtons;
        // Cancel is added first, so it sits leftmost and the first of the other buttons gets a
        // divider.
        if (cancel != null) {
            addButton(inflater, loAlertButtons, cancel, CANCELPOSITION);
        }
        for (int i = 0; i < buttons.size(); i++) {
            addButton(inflater, loAlertButtons, buttons.get(i), i);
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootBinding.getRoot());
        // Back presses and outside taps do not close the dialog.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static void setTextOrHide(TextView textView, String text) {
        textView.setText(text);
        // TextUtils.isEmpty treats null and empty alike, so both hide the view.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void addButton(LayoutInflater inflater, LinearLayout parent, String text, int position) {
        ItemAlertbuttonBinding item = ItemAlertbuttonBinding.inflate(inflater, parent, false);
        item.tvAlert.setText(text);
        // The divider goes between buttons, not before the first one.
        item.alertView.setVisibility(parent.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        // Each lambda captures its own position, so every button reports its own index.
        item.getRoot().setOnClickListener(v -> onItemClick(position));
        // Zero width with weight 1 gives each button an equal share of the row.
        parent.addView(item.getRoot(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    private void onItemClick(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, position);
        }
    }

    /** Adds a view (e.g. a list) under the title and message. */
    public AlertView addExtView(View extView) {
        loAlertHeader.addView(extView);
        // Returns this so the call can be chained after the constructor.
        return this;
    }

    public void show() {
        // The guard keeps a repeated show() from showing the dialog again while it is already up.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}

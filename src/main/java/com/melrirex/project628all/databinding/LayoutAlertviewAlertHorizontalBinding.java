/*
 * Binds the horizontal button row of the alert. The layout root is itself the LinearLayout that
 * holds the buttons, so bind looks up no children. It checks for null, casts the root, and stores
 * it as both rootView and loAlertButtons.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

/**
 * 自定义的弹窗样式 模态框 基本的样式的框的 水平的视图的视图绑定类
 */
public final class LayoutAlertviewAlertHorizontalBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, since the layout root is the button container itself.
     */
    @NonNull
    public final LinearLayout loAlertButtons;

    private LayoutAlertviewAlertHorizontalBinding(@NonNull LinearLayout rootView,
                                                  @NonNull LinearLayout loAlertButtons) {
        this.rootView = rootView;
        this.loAlertButtons = loAlertButtons;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlertviewAlertHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the row gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlertviewAlertHorizontalBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_alertview_alert_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlertviewAlertHorizontalBinding bind(@NonNull View rootView) {
        // Explicit guard: a null root fails with the message "rootView" instead of later in the
        // cast path.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout loAlertButtons = (LinearLayout) rootView;

        // The single cast view fills both constructor arguments. A root that is not a LinearLayout
        // throws ClassCastException on the line above.
        return new LayoutAlertviewAlertHorizontalBinding(loAlertButtons, loAlertButtons);
    }
}

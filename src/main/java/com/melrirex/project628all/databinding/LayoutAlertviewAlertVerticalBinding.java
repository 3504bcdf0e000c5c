/*
 * Binds the vertical button list of the alert, whose layout root is the ListView itself. bind does
 * no child lookup. It rejects a null root, casts it to ListView, and stores the same view as both
 * rootView and alertButtonListView.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

/**自定义的弹窗样式 模态框 基本的样式的框的 垂直的视图的视图绑定类*/
public final class LayoutAlertviewAlertVerticalBinding implements ViewBinding {

    @NonNull
    private final ListView rootView;

    /**
     * Identical to rootView, because the list is the layout root.
     */
    @NonNull
    public final ListView alertButtonListView;

    private LayoutAlertviewAlertVerticalBinding(@NonNull ListView rootView,
                                                @NonNull ListView alertButtonListView) {
        this.rootView = rootView;
        this.alertButtonListView = alertButtonListView;
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlertviewAlertVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the list gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlertviewAlertVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_alertview_alert_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlertviewAlertVerticalBinding bind(@NonNull View rootView) {
        // Gives a NullPointerException with the message "rootView" for a null argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ListView alertButtonListView = (ListView) rootView;

        // One view is passed twice. A root of another type fails with ClassCastException in the
        // cast above.
        return new LayoutAlertviewAlertVerticalBinding(alertButtonListView, alertButtonListView);
    }
}

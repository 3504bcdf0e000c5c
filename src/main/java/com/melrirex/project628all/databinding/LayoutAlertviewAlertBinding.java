/*
 * Binds the basic modal alert layout. Its LinearLayout root holds two ViewStubs, one for a
 * horizontal and one for a vertical button arrangement. Both inflate overloads end in bind. bind
 * finds both stubs by ID and fails with a NullPointerException naming the first one missing. The
 * returned stubs can then be inflated into the layout.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

/**自定义的弹窗样式 模态框 基本的样式的框的视图绑定类*/
public final class LayoutAlertviewAlertBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Placeholder for the horizontal button row, which has its own binding over loAlertButtons.
     */
    @NonNull
    public final ViewStub viewStubHorizontal;

    /**
     * Placeholder for the vertical button list, which has its own binding over a ListView root.
     */
    @NonNull
    public final ViewStub viewStubVertical;

    private LayoutAlertviewAlertBinding(@NonNull LinearLayout rootView,
                                        @NonNull ViewStub viewStubHorizontal,
                                        @NonNull ViewStub viewStubVertical) {
        this.rootView = rootView;
        this.viewStubHorizontal = viewStubHorizontal;
        this.viewStubVertical = viewStubVertical;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlertviewAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlertviewAlertBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent only shapes the root's LayoutParams. Attaching is done separately so bind
        // gets the alert root.
        View root = inflater.inflate(R.layout.layout_alertview_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlertviewAlertBinding bind(@NonNull View rootView) {

        // Both stubs must still be in the hierarchy when bind runs. An inflated ViewStub removes
        // itself from its parent, so binding after inflating one would not find it here.
        ViewStub viewStubHorizontal = rootView.findViewById(R.id.viewStubHorizontal);
        if (viewStubHorizontal == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewStubHorizontal)));
        }

        ViewStub viewStubVertical = rootView.findViewById(R.id.viewStubVertical);
        if (viewStubVertical == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewStubVertical)));
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new LayoutAlertviewAlertBinding((LinearLayout) rootView, viewStubHorizontal, viewStubVertical);
    }
}

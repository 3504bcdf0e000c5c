/*
 * Binds layout_horizon_scoll, whose root is the custom LayoutHorizontalScroll and which holds a
 * LinearLayout for horizontally arranged content. inflate creates the layout and passes its root
 * to bind. bind finds the inner LinearLayout by ID, fails with a NullPointerException naming the
 * ID if it is absent, and then casts the root.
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
import com.melrirex.project628all.widget.LayoutHorizontalScroll;

/**自定义的视图：带外部横向滚动视图*/
public final class LayoutHorizonScollBinding implements ViewBinding {
    @NonNull
    private final LayoutHorizontalScroll rootView;

    /**
     * Inner row inside the scrolling root, found by ID.
     */
    @NonNull
    public final LinearLayout layoutLlHorizon;

    private LayoutHorizonScollBinding(@NonNull LayoutHorizontalScroll rootView,
                                      @NonNull LinearLayout layoutLlHorizon) {
        this.rootView = rootView;
        this.layoutLlHorizon = layoutLlHorizon;
    }

    @Override
    @NonNull
    public LayoutHorizontalScroll getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHorizonScollBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHorizonScollBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Attach is false so bind always receives the scroll root. addView below attaches it when
        // asked.
        View root = inflater.inflate(R.layout.layout_horizon_scoll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHorizonScollBinding bind(@NonNull View rootView) {
        // The lookup comes before the root cast, so a missing row is reported even when the root
        // type is also wrong.
        LinearLayout layoutLlHorizon = rootView.findViewById(R.id.layout_ll_horizon);
        if (layoutLlHorizon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_ll_horizon)));
        }

        // Throws ClassCastException if the root is not a LayoutHorizontalScroll.
        return new LayoutHorizonScollBinding((LayoutHorizontalScroll) rootView, layoutLlHorizon);
    }
}

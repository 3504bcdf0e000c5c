/*
 * Binds the outer frame of the custom dialog view. The FrameLayout root is exposed as
 * outmostContainer, and contentContainer is a child frame. Both inflate overloads pass the root to
 * bind. bind finds content_container by ID, throws a NullPointerException naming it if absent, and
 * then casts the root.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

/**
 * 自定义的弹窗View
 */
public final class LayoutAlertviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Inner frame, found by ID under the root, into which dialog content goes.
     */
    @NonNull
    public final FrameLayout contentContainer;

    /**
     * The root itself, the same object as rootView.
     */
    @NonNull
    public final FrameLayout outmostContainer;

    private LayoutAlertviewBinding(@NonNull FrameLayout rootView,
                                   @NonNull FrameLayout contentContainer,
                                   @NonNull FrameLayout outmostContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.outmostContainer = outmostContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutAlertviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAlertviewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent only provides LayoutParams. Attaching is done by addView so that bind gets
        // this layout's root frame.
        View root = inflater.inflate(R.layout.layout_alertview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutAlertviewBinding bind(@NonNull View rootView) {
        // Searched in the whole subtree, so the container may be nested below the root.
        FrameLayout contentContainer = rootView.findViewById(R.id.content_container);
        if (contentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content_container));
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        FrameLayout outmostContainer = (FrameLayout) rootView;

        return new LayoutAlertviewBinding((FrameLayout) rootView, contentContainer, outmostContainer);
    }
}

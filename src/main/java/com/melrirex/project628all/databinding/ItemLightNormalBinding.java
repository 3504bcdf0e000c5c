/*
 * Binds item_light_normal, a ConstraintLayout row holding one TextView. inflate creates the layout
 * and hands its root to bind. bind finds the text by ID, throws a NullPointerException naming the
 * ID if it is absent, and only then casts the root.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

/**光源调节的的项*/
public final class ItemLightNormalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvItemLight;

    private ItemLightNormalBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView tvItemLight) {
        this.rootView = rootView;
        this.tvItemLight = tvItemLight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLightNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLightNormalBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent only shapes the root's LayoutParams. Attaching, if requested, is done
        // separately by addView so that bind gets the row root.
        View root = inflater.inflate(R.layout.item_light_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLightNormalBinding bind(@NonNull View rootView) {

        // findViewById searches the whole subtree under the root, so the text need not be a direct
        // child.
        TextView tvItemLight = rootView.findViewById(R.id.tv_item_light);
        if (tvItemLight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_item_light));
        }

        // Throws ClassCastException here if the layout root is not a ConstraintLayout.
        return new ItemLightNormalBinding((ConstraintLayout) rootView, tvItemLight);
    }
}

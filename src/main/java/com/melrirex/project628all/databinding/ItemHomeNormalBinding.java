/*
 * Wraps the item_home_normal layout so callers reach its icon, star and name views without
 * repeated lookups. Both inflate overloads end in bind, which casts the root to ConstraintLayout,
 * then finds each child by ID and stops at the first one absent. The root is exposed twice,
 * through getRoot and through constraintLayoutItem.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

/**
 * 首页默认状态的item视图绑定类
 */
public final class ItemHomeNormalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child lookup: bind assigns the layout root itself here, so this is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutItem;

    @NonNull
    public final ImageView ivItemIcon;

    @NonNull
    public final ImageView ivItemStar;

    @NonNull
    public final TextView tvItemName;

    private ItemHomeNormalBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout constraintLayoutItem,
                                  @NonNull ImageView ivItemIcon,
                                  @NonNull ImageView ivItemStar,
                                  @NonNull TextView tvItemName) {
        this.rootView = rootView;
        this.constraintLayoutItem = constraintLayoutItem;
        this.ivItemIcon = ivItemIcon;
        this.ivItemStar = ivItemStar;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no container LayoutParams for the root, so use
        // the three-argument form when the item is placed in a list or other ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeNormalBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is passed only so the inflater can create matching LayoutParams for the root.
        // Attaching stays false and is done by addView below, so bind always receives the item's
        // own root rather than the parent that inflate returns when attaching.
        View root = inflater.inflate(R.layout.item_home_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeNormalBinding bind(@NonNull View rootView) {
        // This cast runs before any child lookup and throws ClassCastException if the layout root
        // is not a ConstraintLayout.
        ConstraintLayout constraintLayoutItem = (ConstraintLayout) rootView;

        // Lookups run in icon, star, name order. The first missing view raises a
        // NullPointerException whose message ends with the full resource name from
        // getResourceName, in the form package:id/iv_item_icon.
        ImageView ivItemIcon = rootView.findViewById(R.id.iv_item_icon);
        if (ivItemIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_item_icon));
        }

        ImageView ivItemStar = rootView.findViewById(R.id.iv_item_star);
        if (ivItemStar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_item_star));
        }

        TextView tvItemName = rootView.findViewById(R.id.tv_item_name);
        if (tvItemName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_item_name));
        }

        return new ItemHomeNormalBinding((ConstraintLayout) rootView, constraintLayoutItem, ivItemIcon, ivItemStar, tvItemName);
    }
}

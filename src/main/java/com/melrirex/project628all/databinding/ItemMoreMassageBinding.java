/*
 * Binds item_more_massage, a ConstraintLayout row with an icon and a name. inflate creates the row
 * and passes its root to bind. bind reuses the root as constraintLayoutItem, then looks up the
 * icon and the name in that order. The first missing child raises a NullPointerException naming
 * its ID.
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

/**更多模式 摩疗的 item项的视图*/
public final class ItemMoreMassageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Identical to rootView, because bind assigns the root here rather than a child.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutItem;

    @NonNull
    public final ImageView ivItemIcon;

    @NonNull
    public final TextView tvItemName;

    private ItemMoreMassageBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout constraintLayoutItem,
                                   @NonNull ImageView ivItemIcon,
                                   @NonNull TextView tvItemName) {
        this.rootView = rootView;
        this.constraintLayoutItem = constraintLayoutItem;
        this.ivItemIcon = ivItemIcon;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMoreMassageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMoreMassageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Attach is false so bind receives the row root. addView attaches it afterwards when
        // requested.
        View root = inflater.inflate(R.layout.item_more_massage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMoreMassageBinding bind(@NonNull View rootView) {

        // The root cast happens first, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any lookup.
        ConstraintLayout constraintLayoutItem = (ConstraintLayout) rootView;

        ImageView ivItemIcon = rootView.findViewById(R.id.iv_item_icon);
        if (ivItemIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_item_icon)));
        }

        // The same ID name as in other item layouts is resolved within this row's subtree only.
        TextView tvItemName = rootView.findViewById(R.id.tv_item_name);
        if (tvItemName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_item_name)));
        }

        return new ItemMoreMassageBinding((ConstraintLayout) rootView, constraintLayoutItem, ivItemIcon, tvItemName);
    }
}

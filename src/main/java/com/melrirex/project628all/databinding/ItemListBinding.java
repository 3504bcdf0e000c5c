/*
 * Binds item_list, a selectable row with a check-mark image and a name text. bind casts the root
 * to ConstraintLayout first and reuses it as constraintLayoutItem. It then looks up the check mark
 * and the name in that order, and the first one missing aborts with a NullPointerException naming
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

/**勾选项视图（子选择）*/
public final class ItemListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView. It is the root cast in bind, not a separate child.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutItem;

    @NonNull
    public final ImageView ivItemSelected;

    @NonNull
    public final TextView tvItemName;

    private ItemListBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ConstraintLayout constraintLayoutItem,
                            @NonNull ImageView ivItemSelected,
                            @NonNull TextView tvItemName) {
        this.rootView = rootView;
        this.constraintLayoutItem = constraintLayoutItem;
        this.ivItemSelected = ivItemSelected;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent supplies LayoutParams only. Attaching is done by addView so that bind gets
        // the row root, not the parent.
        View root = inflater.inflate(R.layout.item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListBinding bind(@NonNull View rootView) {
        // This cast runs before the lookups, so a wrong root type fails here with
        // ClassCastException.
        ConstraintLayout constraintLayoutItem = (ConstraintLayout) rootView;

        ImageView ivItemSelected = rootView.findViewById(R.id.iv_item_selected);
        if (ivItemSelected == null) {
            // concat builds the same message as string +. getResourceName throws
            // Resources.NotFoundException if the ID cannot be resolved.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_item_selected)));
        }

        TextView tvItemName = rootView.findViewById(R.id.tv_item_name);
        if (tvItemName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_item_name)));
        }

        // The root and constraintLayoutItem arguments are the same view.
        return new ItemListBinding((ConstraintLayout) rootView, constraintLayoutItem, ivItemSelected, tvItemName);
    }
}

/*
 * Wraps the item_home_running layout, whose root is the custom LayoutHomeHeadView, and holds its
 * pause icon, program icon and time text. Both inflate overloads pass the new root to bind, which
 * looks up the three children by ID and casts the root only after the first two lookups. A missing
 * child stops binding with a NullPointerException naming its ID. The root is exposed both through
 * getRoot and through rlCarryOn.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.LayoutHomeHeadView;

/**执行状态的item视图*/
public final class ItemHomeRunningBinding implements ViewBinding {
    @NonNull
    private final LayoutHomeHeadView rootView;

    @NonNull
    public final ImageView ivCarryOnPause;

    @NonNull
    public final ImageView ivCarryOnProgram;

    /**
     * Not a child view: bind stores the root itself here, so it is identical to rootView.
     */
    @NonNull
    public final LayoutHomeHeadView rlCarryOn;

    @NonNull
    public final TextView tvCarryOnTime;

    private ItemHomeRunningBinding(@NonNull LayoutHomeHeadView rootView,
                                   @NonNull ImageView ivCarryOnPause,
                                   @NonNull ImageView ivCarryOnProgram,
                                   @NonNull LayoutHomeHeadView rlCarryOn,
                                   @NonNull TextView tvCarryOnTime) {
        this.rootView = rootView;
        this.ivCarryOnPause = ivCarryOnPause;
        this.ivCarryOnProgram = ivCarryOnProgram;
        this.rlCarryOn = rlCarryOn;
        this.tvCarryOnTime = tvCarryOnTime;
    }

    @Override
    @NonNull
    public LayoutHomeHeadView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRunningBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container LayoutParams are applied to the root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRunningBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Attach is always false here so the inflated item root, not the parent, reaches bind.
        // Attaching, when asked, happens by addView afterwards.
        View root = inflater.inflate(R.layout.item_home_running, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRunningBinding bind(@NonNull View rootView) {

        // Children are checked in pause, program, time order, and the first absent one aborts with
        // its resource name in the message.
        ImageView ivCarryOnPause = rootView.findViewById(R.id.iv_carry_on_pause);
        if (ivCarryOnPause == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_carry_on_pause));
        }

        ImageView ivCarryOnProgram = rootView.findViewById(R.id.iv_carry_on_program);
        if (ivCarryOnProgram == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_carry_on_program));
        }

        // The root cast comes after the pause and program lookups. If the root has the wrong type
        // and the pause icon is also missing, the caller sees the NullPointerException, not a
        // ClassCastException.
        LayoutHomeHeadView rlCarryOn = (LayoutHomeHeadView) rootView;

        TextView tvCarryOnTime = rootView.findViewById(R.id.tv_carry_on_time);
        if (tvCarryOnTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_carry_on_time));
        }

        return new ItemHomeRunningBinding((LayoutHomeHeadView) rootView, ivCarryOnPause, ivCarryOnProgram, rlCarryOn, tvCarryOnTime);
    }
}

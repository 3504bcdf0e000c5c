/*
 * Binds item_light_switch, a ConstraintLayout row whose only bound child is the custom SwitchView
 * toggle. inflate creates the row and passes its root to bind. bind looks the switch up by ID,
 * fails with a NullPointerException naming the ID if it is absent, and then casts the root.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.SwitchView;

/**带开关的光源项*/
public final class ItemLightSwitchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchView btnSwitchLight;

    private ItemLightSwitchBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull SwitchView btnSwitchLight) {
        this.rootView = rootView;
        this.btnSwitchLight = btnSwitchLight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLightSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container LayoutParams are applied to the row root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLightSwitchBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Attach stays false so the row root is what bind receives. addView below attaches it when
        // asked.
        View root = inflater.inflate(R.layout.item_light_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLightSwitchBinding bind(@NonNull View rootView) {

        // The generic findViewById result is cast to SwitchView on assignment, so a view with this
        // ID but another type fails with ClassCastException instead of reaching the null check.
        SwitchView btnSwitchLight = rootView.findViewById(R.id.btn_switch_light);
        if (btnSwitchLight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_switch_light));
        }

        // Throws ClassCastException if the row root is not a ConstraintLayout.
        return new ItemLightSwitchBinding((ConstraintLayout) rootView, btnSwitchLight);
    }
}

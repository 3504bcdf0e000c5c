/*
 * Binds R.layout.activity_first_setting to a RecyclerView reference and a TextView reference under
 * a ConstraintLayout root. inflate builds the tree and passes it to bind, which finds both views
 * in order and throws naming the first missing ID instead of returning a partial binding.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class ActivityFirstSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds the view found by findViewById only; adapter and layout manager are left for the
     * caller to set.
     */
    @NonNull
    public final RecyclerView recycleViewCountry;
    @NonNull
    public final TextView tvWelcome;

    private ActivityFirstSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recycleViewCountry, @NonNull TextView tvWelcome) {
        this.rootView = rootView;
        this.recycleViewCountry = recycleViewCountry;
        this.tvWelcome = tvWelcome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirstSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirstSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for LayoutParams; the manual addView below runs only when
        // requested and then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_first_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirstSettingBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break reports recycle_view_country if it is absent,
        // and tv_welcome only when the first lookup succeeded.
        missingId: {
            id = R.id.recycle_view_country;
            RecyclerView recycleViewCountry = rootView.findViewById(id);
            if (recycleViewCountry == null) {
                break missingId;
            }

            id = R.id.tv_welcome;
            TextView tvWelcome = rootView.findViewById(id);
            if (tvWelcome == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, otherwise
            // ClassCastException is thrown.
            return new ActivityFirstSettingBinding((ConstraintLayout) rootView,
                    recycleViewCountry, tvWelcome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the missing view rather than its numeric ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the widget_seekbar4 layout, which has a LinearLayout, a SeekBar and five TextViews,
 * tvSeekBar0 to tvSeekBar4, under a ConstraintLayout root. Inflation passes the new root to bind.
 * bind looks up the seven ids in order and builds the binding only if all are present; otherwise
 * it throws with the first missing name. The six-label seekbar bindings use these same ids, so the
 * inflated layout decides how many labels exist.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

/**
 * Has no tvSeekBar5 field, so a tree with a sixth label still binds here, but that label is not
 * reachable through a field.
 */
public final class WidgetSeekbar4Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llText;

    /**
     * The SeekBar is exposed as is; nothing here sets its range or links its progress to the
     * labels.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvSeekBar0;

    @NonNull
    public final TextView tvSeekBar1;

    @NonNull
    public final TextView tvSeekBar2;

    @NonNull
    public final TextView tvSeekBar3;

    @NonNull
    public final TextView tvSeekBar4;

    /**
     * Called only from bind; five parameters share TextView, so the argument order must match the
     * declaration order.
     */
    private WidgetSeekbar4Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llText,
                                  @NonNull SeekBar seekBar, @NonNull TextView tvSeekBar0,
                                  @NonNull TextView tvSeekBar1, @NonNull TextView tvSeekBar2,
                                  @NonNull TextView tvSeekBar3, @NonNull TextView tvSeekBar4) {
        this.rootView = rootView;
        this.llText = llText;
        this.seekBar = seekBar;
        this.tvSeekBar0 = tvSeekBar0;
        this.tvSeekBar1 = tvSeekBar1;
        this.tvSeekBar2 = tvSeekBar2;
        this.tvSeekBar3 = tvSeekBar3;
        this.tvSeekBar4 = tvSeekBar4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSeekbar4Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent-generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSeekbar4Binding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is this layout's root, the view
        // bind needs to search and cast.
        View root = inflater.inflate(R.layout.widget_seekbar4, parent, false);
        // parent must be non-null when attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any tree inflated from widget_seekbar4 works; rootView must be a ConstraintLayout, which the
     * cast checks only after all seven lookups.
     */
    @NonNull
    public static WidgetSeekbar4Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.ll_text;
            // A view found under this id but of another type fails the implicit cast on assignment
            // with ClassCastException.
            LinearLayout llText = rootView.findViewById(id);
            if (llText == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_seek_bar_0;
            TextView tvSeekBar0 = rootView.findViewById(id);
            if (tvSeekBar0 == null) {
                break missingId;
            }

            id = R.id.tv_seek_bar_1;
            TextView tvSeekBar1 = rootView.findViewById(id);
            if (tvSeekBar1 == null) {
                break missingId;
            }

            id = R.id.tv_seek_bar_2;
            TextView tvSeekBar2 = rootView.findViewById(id);
            if (tvSeekBar2 == null) {
                break missingId;
            }

            id = R.id.tv_seek_bar_3;
            TextView tvSeekBar3 = rootView.findViewById(id);
            if (tvSeekBar3 == null) {
                break missingId;
            }

            id = R.id.tv_seek_bar_4;
            TextView tvSeekBar4 = rootView.findViewById(id);
            if (tvSeekBar4 == null) {
                break missingId;
            }

            return new WidgetSeekbar4Binding((ConstraintLayout) rootView, llText, seekBar, tvSeekBar0,
                    tvSeekBar1, tvSeekBar2, tvSeekBar3, tvSeekBar4);
        }
        // Names only the first missing id. For example, a layout without its fifth label reports
        // "com.melrirex.project628all:id/tv_seek_bar_4".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the widget_seekbar layout, which has a LinearLayout, a SeekBar and six TextViews,
 * tvSeekBar0 to tvSeekBar5, under a ConstraintLayout root. inflate creates the tree and passes its
 * root to bind. bind checks eight ids in a fixed order and constructs the binding only if every
 * one is found; otherwise it throws with the first missing name. It has the same fields and ids as
 * WidgetSeekbar8602Binding and differs only in the layout resource inflate loads.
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
 * Implements ViewBinding; getRoot returns the ConstraintLayout handed to bind.
 */
public final class WidgetSeekbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * llText and the labels are each looked up from the root; findViewById searches the whole
     * subtree, so the labels resolve whether or not they are nested inside llText.
     */
    @NonNull
    public final LinearLayout llText;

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

    @NonNull
    public final TextView tvSeekBar5;

    /**
     * Only bind calls this, with all eight views already checked; the six TextView parameters must
     * stay in declaration order, since swapping two would still compile.
     */
    private WidgetSeekbarBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llText,
                                 @NonNull SeekBar seekBar, @NonNull TextView tvSeekBar0,
                                 @NonNull TextView tvSeekBar1, @NonNull TextView tvSeekBar2,
                                 @NonNull TextView tvSeekBar3, @NonNull TextView tvSeekBar4,
                                 @NonNull TextView tvSeekBar5) {
        this.rootView = rootView;
        this.llText = llText;
        this.seekBar = seekBar;
        this.tvSeekBar0 = tvSeekBar0;
        this.tvSeekBar1 = tvSeekBar1;
        this.tvSeekBar2 = tvSeekBar2;
        this.tvSeekBar3 = tvSeekBar3;
        this.tvSeekBar4 = tvSeekBar4;
        this.tvSeekBar5 = tvSeekBar5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: no parent-generated layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSeekbarBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back; with true, inflate would
        // return parent and bind would search that instead.
        View root = inflater.inflate(R.layout.widget_seekbar, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes any tree from this layout; rootView must be a ConstraintLayout, which is checked only
     * after all eight lookups succeed.
     */
    @NonNull
    public static WidgetSeekbarBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.ll_text;
            // A view found with this id but of another type fails the implicit cast with
            // ClassCastException.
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

            id = R.id.tv_seek_bar_5;
            TextView tvSeekBar5 = rootView.findViewById(id);
            if (tvSeekBar5 == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order one to one.
            return new WidgetSeekbarBinding((ConstraintLayout) rootView, llText, seekBar, tvSeekBar0,
                    tvSeekBar1, tvSeekBar2, tvSeekBar3, tvSeekBar4, tvSeekBar5);
        }
        // Reports the first missing id in "package:id/name" form, for example
        // "com.melrirex.project628all:id/ll_text".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the non-null promise of every field; no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

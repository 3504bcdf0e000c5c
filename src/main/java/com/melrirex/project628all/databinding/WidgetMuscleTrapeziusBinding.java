/*
 * Gives typed references to the views of the widget_muscle_trapezius layout, so callers read
 * fields instead of searching by id. Both inflate overloads build the view tree and hand its root
 * to bind. bind looks up 21 child views in a fixed order and either returns a filled binding or
 * throws on the first id it cannot find. The fields are final and set once by the private
 * constructor, which only bind calls, so a returned binding holds no null view. Each call to bind
 * repeats all 21 lookups, so keeping the returned object avoids that cost.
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
 * Implements ViewBinding so code that knows only the interface can still reach the root through
 * getRoot.
 */
public final class WidgetMuscleTrapeziusBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed through getRoot; bind casts whatever root it
     * receives to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fengchi, Jianjing, Jianzhong and Tianzhu each have a point ImageView here and three
     * TextViews below: a plain one plus Horizontal and Vertical variants.
     */
    @NonNull
    public final ImageView ivFengchiPoint;

    @NonNull
    public final ImageView ivJianjingPoint;

    @NonNull
    public final ImageView ivJianzhongPoint;

    @NonNull
    public final ImageView ivTianzhuPoint;

    /**
     * ivTrapeziusBg is the one image outside the point-plus-three-labels pattern, but bind still
     * requires it like every other view.
     */
    @NonNull
    public final ImageView ivTrapeziusBg;

    @NonNull
    public final ImageView ivTrapeziusPoint;

    @NonNull
    public final TextView tvFengchi;

    @NonNull
    public final TextView tvFengchiHorizontal;

    @NonNull
    public final TextView tvFengchiVertical;

    @NonNull
    public final TextView tvJianjing;

    @NonNull
    public final TextView tvJianjingHorizontal;

    @NonNull
    public final TextView tvJianjingVertical;

    @NonNull
    public final TextView tvJianzhong;

    @NonNull
    public final TextView tvJianzhongHorizontal;

    @NonNull
    public final TextView tvJianzhongVertical;

    @NonNull
    public final TextView tvTianzhu;

    @NonNull
    public final TextView tvTianzhuHorizontal;

    @NonNull
    public final TextView tvTianzhuVertical;

    @NonNull
    public final TextView tvTrapezius;

    @NonNull
    public final TextView tvTrapeziusHorizontal;

    @NonNull
    public final TextView tvTrapeziusVertical;

    /**
     * Private, so a binding can only come from bind, which has already checked every argument for
     * null; many parameters share a type, so a swapped pair would still compile and the argument
     * order in bind must match this list exactly.
     */
    private WidgetMuscleTrapeziusBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView ivFengchiPoint, @NonNull ImageView ivJianjingPoint,
                                         @NonNull ImageView ivJianzhongPoint, @NonNull ImageView ivTianzhuPoint,
                                         @NonNull ImageView ivTrapeziusBg, @NonNull ImageView ivTrapeziusPoint,
                                         @NonNull TextView tvFengchi, @NonNull TextView tvFengchiHorizontal,
                                         @NonNull TextView tvFengchiVertical, @NonNull TextView tvJianjing,
                                         @NonNull TextView tvJianjingHorizontal, @NonNull TextView tvJianjingVertical,
                                         @NonNull TextView tvJianzhong, @NonNull TextView tvJianzhongHorizontal,
                                         @NonNull TextView tvJianzhongVertical, @NonNull TextView tvTianzhu,
                                         @NonNull TextView tvTianzhuHorizontal, @NonNull TextView tvTianzhuVertical,
                                         @NonNull TextView tvTrapezius, @NonNull TextView tvTrapeziusHorizontal,
                                         @NonNull TextView tvTrapeziusVertical) {
        this.rootView = rootView;
        this.ivFengchiPoint = ivFengchiPoint;
        this.ivJianjingPoint = ivJianjingPoint;
        this.ivJianzhongPoint = ivJianzhongPoint;
        this.ivTianzhuPoint = ivTianzhuPoint;
        this.ivTrapeziusBg = ivTrapeziusBg;
        this.ivTrapeziusPoint = ivTrapeziusPoint;
        this.tvFengchi = tvFengchi;
        this.tvFengchiHorizontal = tvFengchiHorizontal;
        this.tvFengchiVertical = tvFengchiVertical;
        this.tvJianjing = tvJianjing;
        this.tvJianjingHorizontal = tvJianjingHorizontal;
        this.tvJianjingVertical = tvJianjingVertical;
        this.tvJianzhong = tvJianzhong;
        this.tvJianzhongHorizontal = tvJianzhongHorizontal;
        this.tvJianzhongVertical = tvJianzhongVertical;
        this.tvTianzhu = tvTianzhu;
        this.tvTianzhuHorizontal = tvTianzhuHorizontal;
        this.tvTianzhuVertical = tvTianzhuVertical;
        this.tvTrapezius = tvTrapezius;
        this.tvTrapeziusHorizontal = tvTrapeziusHorizontal;
        this.tvTrapeziusVertical = tvTrapeziusVertical;
    }

    /**
     * Returns the same ConstraintLayout that was passed to bind, whether or not it has been
     * attached to a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the layout params written on the XML root are not applied, and the view
     * stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static WidgetMuscleTrapeziusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or addView fails; when false, parent
     * still supplies layout params for the root without adding it.
     */
    @NonNull
    public static WidgetMuscleTrapeziusBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns this layout's own root;
        // with true it would return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.widget_muscle_trapezius, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a tree from this layout however it was inflated; rootView itself must be a
     * ConstraintLayout, and that cast is only tried after all 21 lookups succeed.
     */
    @NonNull
    public static WidgetMuscleTrapeziusBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run in this fixed order, so when several views are missing, only the earliest in
        // the sequence is reported, starting with iv_fengchi_point.
        missingId: {
            id = R.id.iv_fengchi_point;
            // findViewById searches rootView and all its descendants, so a match at any depth
            // counts; the generic result is cast to ImageView on assignment, so a view of another
            // type with this id throws ClassCastException before the null check.
            ImageView ivFengchiPoint = rootView.findViewById(id);
            if (ivFengchiPoint == null) {
                break missingId;
            }

            id = R.id.iv_jianjing_point;
            ImageView ivJianjingPoint = rootView.findViewById(id);
            if (ivJianjingPoint == null) {
                break missingId;
            }

            id = R.id.iv_jianzhong_point;
            ImageView ivJianzhongPoint = rootView.findViewById(id);
            if (ivJianzhongPoint == null) {
                break missingId;
            }

            id = R.id.iv_tianzhu_point;
            ImageView ivTianzhuPoint = rootView.findViewById(id);
            if (ivTianzhuPoint == null) {
                break missingId;
            }

            id = R.id.iv_trapezius_bg;
            ImageView ivTrapeziusBg = rootView.findViewById(id);
            if (ivTrapeziusBg == null) {
                break missingId;
            }

            id = R.id.iv_trapezius_point;
            ImageView ivTrapeziusPoint = rootView.findViewById(id);
            if (ivTrapeziusPoint == null) {
                break missingId;
            }

            // The TextView lookups start only after all six images are found, so a missing image
            // is reported ahead of any missing label.
            id = R.id.tv_fengchi;
            TextView tvFengchi = rootView.findViewById(id);
            if (tvFengchi == null) {
                break missingId;
            }

            id = R.id.tv_fengchi_horizontal;
            TextView tvFengchiHorizontal = rootView.findViewById(id);
            if (tvFengchiHorizontal == null) {
                break missingId;
            }

            id = R.id.tv_fengchi_vertical;
            TextView tvFengchiVertical = rootView.findViewById(id);
            if (tvFengchiVertical == null) {
                break missingId;
            }

            id = R.id.tv_jianjing;
            TextView tvJianjing = rootView.findViewById(id);
            if (tvJianjing == null) {
                break missingId;
            }

            id = R.id.tv_jianjing_horizontal;
            TextView tvJianjingHorizontal = rootView.findViewById(id);
            if (tvJianjingHorizontal == null) {
                break missingId;
            }

            id = R.id.tv_jianjing_vertical;
            TextView tvJianjingVertical = rootView.findViewById(id);
            if (tvJianjingVertical == null) {
                break missingId;
            }

            id = R.id.tv_jianzhong;
            TextView tvJianzhong = rootView.findViewById(id);
            if (tvJianzhong == null) {
                break missingId;
            }

            id = R.id.tv_jianzhong_horizontal;
            TextView tvJianzhongHorizontal = rootView.findViewById(id);
            if (tvJianzhongHorizontal == null) {
                break missingId;
            }

            id = R.id.tv_jianzhong_vertical;
            TextView tvJianzhongVertical = rootView.findViewById(id);
            if (tvJianzhongVertical == null) {
                break missingId;
            }

            id = R.id.tv_tianzhu;
            TextView tvTianzhu = rootView.findViewById(id);
            if (tvTianzhu == null) {
                break missingId;
            }

            id = R.id.tv_tianzhu_horizontal;
            TextView tvTianzhuHorizontal = rootView.findViewById(id);
            if (tvTianzhuHorizontal == null) {
                break missingId;
            }

            id = R.id.tv_tianzhu_vertical;
            TextView tvTianzhuVertical = rootView.findViewById(id);
            if (tvTianzhuVertical == null) {
                break missingId;
            }

            id = R.id.tv_trapezius;
            TextView tvTrapezius = rootView.findViewById(id);
            if (tvTrapezius == null) {
                break missingId;
            }

            id = R.id.tv_trapezius_horizontal;
            TextView tvTrapeziusHorizontal = rootView.findViewById(id);
            if (tvTrapeziusHorizontal == null) {
                break missingId;
            }

            id = R.id.tv_trapezius_vertical;
            TextView tvTrapeziusVertical = rootView.findViewById(id);
            if (tvTrapeziusVertical == null) {
                break missingId;
            }

            // Reaching this point means all 21 views were found; the ConstraintLayout cast is the
            // last step that can still fail.
            return new WidgetMuscleTrapeziusBinding((ConstraintLayout) rootView, ivFengchiPoint,
                    ivJianjingPoint, ivJianzhongPoint, ivTianzhuPoint, ivTrapeziusBg, ivTrapeziusPoint,
                    tvFengchi, tvFengchiHorizontal, tvFengchiVertical, tvJianjing, tvJianjingHorizontal,
                    tvJianjingVertical, tvJianzhong, tvJianzhongHorizontal, tvJianzhongVertical,
                    tvTianzhu, tvTianzhuHorizontal, tvTianzhuVertical, tvTrapezius, tvTrapeziusHorizontal,
                    tvTrapeziusVertical);
        }
        // getResourceName gives the "package:type/entry" form. For example, it gives
        // "com.melrirex.project628all:id/tv_fengchi" when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The unchecked exception keeps the fields' non-null contract: binding fails here at once
        // rather than returning a partial object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

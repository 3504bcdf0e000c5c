/*
 * Binds the action-sheet style dialog layout. Its LinearLayout root holds a header with title and
 * message, a ListView for the option buttons and a cancel text. Both inflate overloads end in
 * bind. bind looks up the five views by ID in field order and stops at the first one missing with
 * a NullPointerException naming it. The root is cast only after all lookups succeed.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

/**
 * 自定义的弹窗View:底部弹窗样式的视图绑定类
 */
public final class LayoutAlertviewActionsheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * ListView that shows the option buttons. Its adapter is supplied by the caller.
     */
    @NonNull
    public final ListView alertButtonListView;

    /**
     * Container for the title and message, held separately so the whole header can be handled as
     * one view.
     */
    @NonNull
    public final LinearLayout loAlertHeader;

    @NonNull
    public final TextView tvAlertCancel;

    @NonNull
    public final TextView tvAlertMsg;

    @NonNull
    public final TextView tvAlertTitle;

    private LayoutAlertviewActionsheetBinding(@NonNull LinearLayout rootView,
                                              @NonNull ListView alertButtonListView,
                                              @NonNull LinearLayout loAlertHeader,
                                              @NonNull TextView tvAlertCancel,
                                              @NonNull TextView tvAlertMsg,
                                              @NonNull TextView tvAlertTitle) {
        this.rootView = rootView;
        this.alertButtonListView = alertButtonListView;
        this.loAlertHeader = loAlertHeader;
        this.tvAlertCancel = tvAlertCancel;
        this.tvAlertMsg = tvAlertMsg;
        this.tvAlertTitle = tvAlertTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlertviewActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the sheet root gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlertviewActionsheetBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The parent only provides LayoutParams. Attaching is done by addView so that bind always
        // receives the sheet root.
        View root = inflater.inflate(R.layout.layout_alertview_actionsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlertviewActionsheetBinding bind(@NonNull View rootView) {

        // Order of checks: button list, header, cancel, message, title. With both the header and
        // the title missing, only the header is reported.
        ListView alertButtonListView = rootView.findViewById(R.id.alertButtonListView);
        if (alertButtonListView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.alertButtonListView)));
        }

        LinearLayout loAlertHeader = rootView.findViewById(R.id.loAlertHeader);
        if (loAlertHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loAlertHeader)));
        }

        TextView tvAlertCancel = rootView.findViewById(R.id.tvAlertCancel);
        if (tvAlertCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvAlertCancel)));
        }

        TextView tvAlertMsg = rootView.findViewById(R.id.tvAlertMsg);
        if (tvAlertMsg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvAlertMsg)));
        }

        TextView tvAlertTitle = rootView.findViewById(R.id.tvAlertTitle);
        if (tvAlertTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvAlertTitle)));
        }

        // The root cast happens last and throws ClassCastException if the root is not a
        // LinearLayout.
        return new LayoutAlertviewActionsheetBinding((LinearLayout) rootView, alertButtonListView, loAlertHeader, tvAlertCancel, tvAlertMsg, tvAlertTitle);
    }
}

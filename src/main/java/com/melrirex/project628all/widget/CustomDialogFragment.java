/*
 * Shows a dialog built from a custom layout in one of two modes: a confirm/cancel choice or a
 * single-button alert. newInstance puts the title id in the fragment arguments but stores the mode
 * and click callback in static fields, so all instances read whatever the latest call left.
 * onCreateDialog fills in the title and button labels for the mode, and onClick passes each tap to
 * the matching static callback and then dismisses. show adds the fragment through its own
 * transaction rather than the inherited one.
 */
package com.melrirex.project628all.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melrirex.project628all.R;

import java.lang.reflect.Field;

public class CustomDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Callbacks for the two buttons of the select mode; each runs before the dialog is dismissed.
     */
    public interface DialogClickListener {
        void onSureClick();
        void onCancelClick();
    }

    public interface AlertDialogClickListener {
        void onAlertClick();
    }


    /**
     * 选择弹窗（确定 / 取消）
     */
    private static final int TYPE_SELECT = 2;
    /**
     * 提示弹窗（单个按钮）
     */
    private static final int TYPE_ALERT = 1;


    /**
     * Static, so every instance shares it: the last newInstance call sets the mode that any later
     * onCreateDialog uses.
     */
    private static int dialogType;


    public static CustomDialogFragment newInstance(int titleRes, DialogClickListener mDialogClickListener) {
        CustomDialogFragment dialogFragment = new CustomDialogFragment();
        Bundle bundle = new Bundle();
        // Only the title id goes into this instance's arguments; the mode and listener go into
        // statics and replace those from any earlier call.
        bundle.putInt("titleRes", titleRes);
        dialogFragment.setArguments(bundle);
        dialogType = TYPE_SELECT;
        listener = mDialogClickListener;
        return dialogFragment;
    }


    /**
     * Static like dialogType. onClick dismisses only when the matching callback is non-null, so
     * with none set a tap leaves the dialog open.
     */
    private static AlertDialogClickListener alertListener;
    private static DialogClickListener listener;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Inflated without a parent because AlertDialog.Builder.setView attaches it to the dialog.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_fragment_custom, null);
        TextView titleTextView = view.findViewById(R.id.tv_dialog_title);
        LinearLayout llSelect = view.findViewById(R.id.ll_select);
        TextView alertTextView = view.findViewById(R.id.tv_alert);

        Bundle dialogData = getArguments();

        // A mode other than TYPE_SELECT or TYPE_ALERT skips both branches and shows the layout as
        // inflated.
        switch (dialogType) {
            case TYPE_SELECT:
                int titleRes = dialogData.getInt("titleRes");
                // A title id of 0 means the title is built from the string ids "titleResOne" and
                // "titleResTwo": the first line is plain, and the second follows a line break
                // inside a font-colour tag rendered by Html.fromHtml.
                if (titleRes == 0) {
                    String titleStrOne = getResources().getString(dialogData.getInt("titleResOne"));
                    String titleStrTwo = getResources().getString(dialogData.getInt("titleResTwo"));
                    titleTextView.setText(Html.fromHtml(titleStrOne + "<br/>" + "<font color='#E23B3B'>" + titleStrTwo + "</font>"));
                } else {
                    titleTextView.setText(titleRes);
                }


                llSelect.setVisibility(View.VISIBLE);
                alertTextView.setVisibility(View.GONE);
                TextView sureTextView = view.findViewById(R.id.tv_dialog_sure);
                TextView cancleTextView = view.findViewById(R.id.tv_dialog_cancel);

                // The button labels depend on the title shown; for intelligent_exit, for example,
                // the confirm button shows the body_type_cancel text. Other ids, including 0, get
                // the default labels.
                switch (titleRes) {
                    case R.string.body_type_error:
                        titleTextView.setTextSize(16);
                        sureTextView.setText(R.string.body_type_sure);
                        cancleTextView.setText(R.string.body_type_cancel);
                        break;
                    case R.string.intelligent_exit:
                        sureTextView.setText(R.string.body_type_cancel);
                        cancleTextView.setText(R.string.intelligent_exit_cancel);
                        break;
                    default:
                        sureTextView.setText(R.string.dialog_sure);
                        cancleTextView.setText(R.string.dialog_cancel);
                }

                sureTextView.setOnClickListener(this);
                cancleTextView.setOnClickListener(this);
                break;
            case TYPE_ALERT:
                titleTextView.setText(dialogData.getInt("titleRes"));
                llSelect.setVisibility(View.GONE);
                alertTextView.setVisibility(View.VISIBLE);
                alertTextView.setOnClickListener(this);
                break;
        }

        // The builder supplies only the frame; the title and buttons come from the inflated view.
        return new AlertDialog.Builder(activity).setView(view).create();
    }


    public CustomDialogFragment() {
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        // 通过反射在当前实例上将 mDismissed、mShownByMe 置为 false
        try {
            // Before adding, reflection sets the library's private mDismissed and mShownByMe
            // fields on this instance to false. Any failure, such as a missing field, is printed,
            // and the add still proceeds.
            Class<?> c = Class.forName("androidx.fragment.app.DialogFragment");
            Field dismissed = c.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shownByMe = c.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Unlike commit, this may run after the host has saved its state; the add is then not kept
        // if that state is restored.
        ft.commitAllowingStateLoss();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_sure:
                if (listener != null) {
                    listener.onSureClick();
                    dismiss();
                }
                break;
            case R.id.tv_dialog_cancel:
                if (listener != null) {
                    listener.onCancelClick();
                    dismiss();
                }
                break;
            case R.id.tv_alert:
                if (alertListener != null) {
                    alertListener.onAlertClick();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Dialog for entering a name, prefilled with the name passed to newInstance. The name travels in
 * the fragment arguments, but the click listener lives in a static field shared by all instances,
 * so the most recent newInstance call decides which listener every open instance reports to.
 * Typing toggles a clear button and cuts input to 12 characters; the collect and cancel buttons
 * report to the listener and dismiss.
 */
package com.melrirex.project628all.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.melrirex.project628all.R;
import com.melrirex.project628all.util.AppUtil;

/**
 * @description:自定义dialog
 */

public class CollectProgramDialogFragment extends DialogFragment implements View.OnClickListener {
    private Context mContext;
    private static final int MAX_LENGTH = 12;
    private ImageButton ibClearText;
    /**
     * Static, so it stays set when the system recreates the fragment through the empty constructor
     * after a configuration change; onDestroy clears it otherwise.
     */
    private static DialogClickListener listener;
    private EditText etCollectName;

    /**
     * The framework uses this when it recreates the fragment; create instances through newInstance
     * so arguments and listener are set.
     */
    public CollectProgramDialogFragment() {
    }

    public static CollectProgramDialogFragment newInstance(String name, DialogClickListener clickListener) {
        CollectProgramDialogFragment fragment = new CollectProgramDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("collectName", name);
        fragment.setArguments(bundle);
        // Set on the class rather than on this fragment, replacing any earlier listener.
        listener = clickListener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = getActivity();
        View dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_fragment_collect_program, null);
        ibClearText = dialogLayout.findViewById(R.id.ib_dialog_clear);
        ibClearText.setOnClickListener(this);
        etCollectName = dialogLayout.findViewById(R.id.et_dialog_collect_name);
        // Needs the arguments set by newInstance; getArguments() returns null otherwise and this
        // line throws.
        etCollectName.setText(getArguments().getString("collectName"));
        // 设置光标位置在最后
        etCollectName.setSelection(etCollectName.getText().length());
        etCollectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text hides the clear button; anything else shows it.
                if (charSequence.length() == 0) {
                    hideClearButton();
                } else {
                    showClearButton();
                    if (charSequence.length() > MAX_LENGTH) {
                        // Truncation re-enters this watcher with 12 characters, which takes the
                        // show branch and stops there.
                        etCollectName.setText(charSequence.toString().substring(0, MAX_LENGTH));
                        etCollectName.setSelection(MAX_LENGTH);
                        // 隐藏键盘
                        AppUtil.hideKeyboard(mContext, etCollectName.getWindowToken());
                        String strMax = mContext.getResources().getString(R.string.max_input_number);
                        Toast.makeText(mContext, String.format(strMax, MAX_LENGTH), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        dialogLayout.findViewById(R.id.tv_dialog_collect).setOnClickListener(this);
        dialogLayout.findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        return new AlertDialog.Builder(mContext).setView(dialogLayout).create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // While the activity is changing configurations the fragment comes back, so the listener
        // is kept; in any other destroy it is dropped so the static field stops holding the
        // caller.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            listener = null;
        }
    }

    private void showClearButton() {
        if (!ibClearText.isShown()) {
            ibClearText.setVisibility(View.VISIBLE);
        }
    }

    private void hideClearButton() {
        // isShown is false if any ancestor is hidden, in which case the button is left as it is.
        if (ibClearText.isShown()) {
            ibClearText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_dialog_clear:
                hideClearButton();
                etCollectName.setText("");
                break;
            case R.id.tv_dialog_collect:
                // Dismissal happens only when a listener is set; with none, collect and cancel do
                // nothing.
                if (listener != null) {
                    // The name is trimmed before being passed on, so "  Home " arrives as "Home".
                    listener.onCollectClick(etCollectName.getText().toString().trim());
                    dismiss();
                }
                break;
            case R.id.tv_dialog_cancel:
                if (listener != null) {
                    listener.onCancelClick();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public interface DialogClickListener {
        void onCollectClick(String name);
        void onCancelClick();
    }
}

/*
 * Dialog with two actions and a close icon. The end-massage and shut-down texts each call the
 * matching listener method, if one is set, and then dismiss; the close icon only dismisses. The
 * layout is inflated through view binding in onCreateView, and onStart clears the window
 * background so only the layout's own drawing shows.
 */
package com.melrirex.project628all.widget;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.melrirex.project628all.databinding.DialogFragmentShutDownBinding;

/**
 * 关机弹框：结束按摩，或者关机。Each choice tells the listener and closes the dialog; the close
 * icon only closes it.
 */
public class ShutDownDialogFragment extends DialogFragment {

    public interface onShutDownListener {
        void onEndMassageClick();

        void onEndShutDownClick();
    }

    private onShutDownListener listener;

    public static ShutDownDialogFragment newInstance() {
        return new ShutDownDialogFragment();
    }

    /** May be set after show(): it is read when a button is clicked. */
    public void setListener(onShutDownListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested here, before the inflated content is attached to the dialog, because a window
        // feature cannot be requested after content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogFragmentShutDownBinding binding = DialogFragmentShutDownBinding.inflate(inflater, container, false);
        binding.ivCloseShutDown.setOnClickListener(v -> dismiss());
        binding.tvEndMassage.setOnClickListener(v -> {
            // Null-checked at click time, so a click with no listener still closes the dialog.
            if (null != listener) {
                listener.onEndMassageClick();
            }
            dismiss();
        });
        binding.tvEndShutDown.setOnClickListener(v -> {
            if (null != listener) {
                listener.onEndShutDownClick();
            }
            dismiss();
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (null != window) {
            // A transparent window background lets the layout's own background define the visible
            // shape instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}

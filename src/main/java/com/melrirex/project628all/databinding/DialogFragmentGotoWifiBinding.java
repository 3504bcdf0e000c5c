/*
 * Gives typed access to the views of the dialog_fragment_goto_wifi layout. The inflate overloads
 * load the layout and pass its root to bind, which collects three TextViews by id. The layoutWifi
 * field is not looked up at all: it is the root itself, so it and getRoot return the same object.
 * Because bind throws on the first text view it cannot find, a returned binding always has all
 * fields set.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class DialogFragmentGotoWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind assigns the root to it directly
   * instead of searching by id.
   */
  @NonNull
  public final LinearLayout layoutWifi;

  @NonNull
  public final TextView tvClickWifi;

  @NonNull
  public final TextView tvGotoWifi;

  @NonNull
  public final TextView tvNextTime;

  private DialogFragmentGotoWifiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutWifi, @NonNull TextView tvClickWifi,
      @NonNull TextView tvGotoWifi, @NonNull TextView tvNextTime) {
    this.rootView = rootView;
    this.layoutWifi = layoutWifi;
    this.tvClickWifi = tvClickWifi;
    this.tvGotoWifi = tvGotoWifi;
    this.tvNextTime = tvNextTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGotoWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGotoWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so that the value returned here stays the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.dialog_fragment_goto_wifi, parent, false);
    // attachToParent with a null parent fails at addView, so callers asking to attach must supply
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGotoWifiBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported below.
    int id;
    missingId: {
      // No lookup takes place here, so this step can never break out. As a result, id is first
      // assigned at tv_click_wifi, and any failure reports one of the three text view ids.
      LinearLayout layoutWifi = (LinearLayout) rootView;

      id = R.id.tv_click_wifi;
      TextView tvClickWifi = rootView.findViewById(id);
      if (tvClickWifi == null) {
        break missingId;
      }

      id = R.id.tv_goto_wifi;
      TextView tvGotoWifi = rootView.findViewById(id);
      if (tvGotoWifi == null) {
        break missingId;
      }

      id = R.id.tv_next_time;
      TextView tvNextTime = rootView.findViewById(id);
      if (tvNextTime == null) {
        break missingId;
      }

      return new DialogFragmentGotoWifiBinding((LinearLayout) rootView, layoutWifi, tvClickWifi,
          tvGotoWifi, tvNextTime);
    }
    // Example: if tv_click_wifi and tv_goto_wifi are found but tv_next_time is not, id still holds
    // R.id.tv_next_time, and the exception message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

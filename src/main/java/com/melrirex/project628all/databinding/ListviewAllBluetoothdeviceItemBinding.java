/*
 * Gives direct access to the one TextView inside the listview_all_bluetoothdevice_item layout,
 * whose root is a LinearLayout. The one-argument inflate delegates to the three-argument form,
 * which inflates, optionally attaches, and then calls bind to look the text view up by id.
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

public final class ListviewAllBluetoothdeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showEveryDevice;

  private ListviewAllBluetoothdeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView showEveryDevice) {
    this.rootView = rootView;
    this.showEveryDevice = showEveryDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewAllBluetoothdeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewAllBluetoothdeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_all_bluetoothdevice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewAllBluetoothdeviceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.show_every_device;
      // findViewById searches the root and its descendants; a null result leaves the block with id
      // equal to show_every_device, so the message names this view.
      TextView showEveryDevice = rootView.findViewById(id);
      if (showEveryDevice == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than the
      // missing-view message.
      return new ListviewAllBluetoothdeviceItemBinding((LinearLayout) rootView, showEveryDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

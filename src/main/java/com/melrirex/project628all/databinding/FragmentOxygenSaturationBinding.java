/*
 * Gives typed access to the two children of the fragment_oxygen_saturation layout, a
 * DataBottomView and a RecyclerView, under a LinearLayout root. inflate and bind work as in the
 * other bindings. bind finds both views by id and builds the instance, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.DataBottomView;

public final class FragmentOxygenSaturationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DataBottomView dataBottomOxygenSaturation;

  @NonNull
  public final RecyclerView recycleViewOxygenSaturation;

  private FragmentOxygenSaturationBinding(@NonNull LinearLayout rootView,
      @NonNull DataBottomView dataBottomOxygenSaturation,
      @NonNull RecyclerView recycleViewOxygenSaturation) {
    this.rootView = rootView;
    this.dataBottomOxygenSaturation = dataBottomOxygenSaturation;
    this.recycleViewOxygenSaturation = recycleViewOxygenSaturation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOxygenSaturationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOxygenSaturationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so bind receives the layout's own LinearLayout.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_oxygen_saturation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOxygenSaturationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both views are missing, only data_bottom_oxygen_saturation is reported, because it is
      // checked first.
      id = R.id.data_bottom_oxygen_saturation;
      DataBottomView dataBottomOxygenSaturation = rootView.findViewById(id);
      if (dataBottomOxygenSaturation == null) {
        break missingId;
      }

      id = R.id.recycle_view_oxygen_saturation;
      RecyclerView recycleViewOxygenSaturation = rootView.findViewById(id);
      if (recycleViewOxygenSaturation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Otherwise it throws
      // ClassCastException after both lookups have succeeded.
      return new FragmentOxygenSaturationBinding((LinearLayout) rootView,
          dataBottomOxygenSaturation, recycleViewOxygenSaturation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a tree inflated from fragment_strength8602 so callers can reach its four seek bars and
 * four text views through typed final fields. Both inflate overloads build the tree from the
 * layout resource and pass it to bind. bind looks up every required view by id in a fixed order
 * and only then calls the private constructor. A caller that already holds an inflated tree can
 * call bind directly. The object keeps view references and no other state, and a missing view
 * stops construction with an exception that names the first id not found.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.CustomSeekBar4;
import com.melrirex.project628all.widget.CustomSeekBar8602Normal;

/**
 * getRoot hands the top ScrollView to code that expects one root view from a ViewBinding.
 */
public final class FragmentStrength8602Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This bar is a CustomSeekBar4, while the other three are CustomSeekBar8602Normal;
   * findViewById's result is assigned as this type, so the view with this id must be one.
   */
  @NonNull
  public final CustomSeekBar4 seekBarFourDIntensity;

  @NonNull
  public final CustomSeekBar8602Normal seekBarInflationIntensity;

  @NonNull
  public final CustomSeekBar8602Normal seekBarKneadingSpeed;

  @NonNull
  public final CustomSeekBar8602Normal seekBarStrikeStrength;

  @NonNull
  public final TextView tvFourDIntensity;

  @NonNull
  public final TextView tvInflationIntensity;

  @NonNull
  public final TextView tvKneadingSpeed;

  @NonNull
  public final TextView tvStrikeStrength;

  private FragmentStrength8602Binding(@NonNull ScrollView rootView,
      @NonNull CustomSeekBar4 seekBarFourDIntensity,
      @NonNull CustomSeekBar8602Normal seekBarInflationIntensity,
      @NonNull CustomSeekBar8602Normal seekBarKneadingSpeed,
      @NonNull CustomSeekBar8602Normal seekBarStrikeStrength,
      @NonNull TextView tvFourDIntensity, @NonNull TextView tvInflationIntensity,
      @NonNull TextView tvKneadingSpeed, @NonNull TextView tvStrikeStrength) {
    this.rootView = rootView;
    this.seekBarFourDIntensity = seekBarFourDIntensity;
    this.seekBarInflationIntensity = seekBarInflationIntensity;
    this.seekBarKneadingSpeed = seekBarKneadingSpeed;
    this.seekBarStrikeStrength = seekBarStrikeStrength;
    this.tvFourDIntensity = tvFourDIntensity;
    this.tvInflationIntensity = tvInflationIntensity;
    this.tvKneadingSpeed = tvKneadingSpeed;
    this.tvStrikeStrength = tvStrikeStrength;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root's layout_ attributes are not resolved against a container, and
   * the view is left detached.
   */
  @NonNull
  public static FragmentStrength8602Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent can still supply layout params, then adds the root
   * itself; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentStrength8602Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_strength8602, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrength8602Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Lookups follow field order, so if seek_bar_kneading_speed and tv_four_d_intensity are both
    // absent, the error names seek_bar_kneading_speed.
    missingId: {
      id = R.id.seek_bar_four_d_intensity;
      CustomSeekBar4 seekBarFourDIntensity = rootView.findViewById(id);
      if (seekBarFourDIntensity == null) {
        break missingId;
      }

      id = R.id.seek_bar_inflation_intensity;
      CustomSeekBar8602Normal seekBarInflationIntensity = rootView.findViewById(id);
      if (seekBarInflationIntensity == null) {
        break missingId;
      }

      id = R.id.seek_bar_kneading_speed;
      CustomSeekBar8602Normal seekBarKneadingSpeed = rootView.findViewById(id);
      if (seekBarKneadingSpeed == null) {
        break missingId;
      }

      id = R.id.seek_bar_strike_strength;
      CustomSeekBar8602Normal seekBarStrikeStrength = rootView.findViewById(id);
      if (seekBarStrikeStrength == null) {
        break missingId;
      }

      id = R.id.tv_four_d_intensity;
      TextView tvFourDIntensity = rootView.findViewById(id);
      if (tvFourDIntensity == null) {
        break missingId;
      }

      id = R.id.tv_inflation_intensity;
      TextView tvInflationIntensity = rootView.findViewById(id);
      if (tvInflationIntensity == null) {
        break missingId;
      }

      id = R.id.tv_kneading_speed;
      TextView tvKneadingSpeed = rootView.findViewById(id);
      if (tvKneadingSpeed == null) {
        break missingId;
      }

      id = R.id.tv_strike_strength;
      TextView tvStrikeStrength = rootView.findViewById(id);
      if (tvStrikeStrength == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all eight views are found, so a wrong root type raises
      // ClassCastException and not the missing-view error.
      return new FragmentStrength8602Binding((ScrollView) rootView, seekBarFourDIntensity,
          seekBarInflationIntensity, seekBarKneadingSpeed, seekBarStrikeStrength,
          tvFourDIntensity, tvInflationIntensity, tvKneadingSpeed, tvStrikeStrength);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of a tree inflated from fragment_strength, which holds four
 * TickSeekBar controls, each with its own TextView. The inflate overloads create the tree and
 * delegate to bind. bind resolves the eight ids one after another, and it builds the binding only
 * when every id is found. Once built, the object just holds references to these views. A missing
 * view raises NullPointerException carrying the resource name of the first id that failed.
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
import com.melrirex.project628all.widget.tickseekbar.TickSeekBar;

/**
 * getRoot returns the ScrollView at the top of the tree, as ViewBinding requires.
 */
public final class FragmentStrengthBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * All four bars share the TickSeekBar type, so each id below must belong to a TickSeekBar in the
   * layout or the assignment fails with ClassCastException.
   */
  @NonNull
  public final TickSeekBar seekBarFourDIntensity;

  @NonNull
  public final TickSeekBar seekBarInflationIntensity;

  @NonNull
  public final TickSeekBar seekBarKneadingSpeed;

  @NonNull
  public final TickSeekBar seekBarStrikeStrength;

  @NonNull
  public final TextView tvFourDIntensity;

  @NonNull
  public final TextView tvInflationIntensity;

  @NonNull
  public final TextView tvKneadingSpeed;

  @NonNull
  public final TextView tvStrikeStrength;

  /**
   * Private, so bind is the only way in, and it passes only views it has confirmed to be non-null.
   */
  private FragmentStrengthBinding(@NonNull ScrollView rootView,
      @NonNull TickSeekBar seekBarFourDIntensity, @NonNull TickSeekBar seekBarInflationIntensity,
      @NonNull TickSeekBar seekBarKneadingSpeed, @NonNull TickSeekBar seekBarStrikeStrength,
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
   * Same as calling the three-argument form with a null parent and no attach, which leaves the
   * root detached.
   */
  @NonNull
  public static FragmentStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached during inflation; adding it afterwards keeps one code path into
   * bind, but parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrengthBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // findViewById searches rootView and its descendants, and the checks run in declaration order,
    // so the first absent id is the one reported.
    missingId: {
      id = R.id.seek_bar_four_d_intensity;
      TickSeekBar seekBarFourDIntensity = rootView.findViewById(id);
      if (seekBarFourDIntensity == null) {
        break missingId;
      }

      id = R.id.seek_bar_inflation_intensity;
      TickSeekBar seekBarInflationIntensity = rootView.findViewById(id);
      if (seekBarInflationIntensity == null) {
        break missingId;
      }

      id = R.id.seek_bar_kneading_speed;
      TickSeekBar seekBarKneadingSpeed = rootView.findViewById(id);
      if (seekBarKneadingSpeed == null) {
        break missingId;
      }

      id = R.id.seek_bar_strike_strength;
      TickSeekBar seekBarStrikeStrength = rootView.findViewById(id);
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

      // rootView is cast only here, so a non-ScrollView root passes every lookup and then fails
      // with ClassCastException.
      return new FragmentStrengthBinding((ScrollView) rootView, seekBarFourDIntensity,
          seekBarInflationIntensity, seekBarKneadingSpeed, seekBarStrikeStrength,
          tvFourDIntensity, tvInflationIntensity, tvKneadingSpeed, tvStrikeStrength);
    }
    // The message uses the full resource name of the id that was being looked up when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

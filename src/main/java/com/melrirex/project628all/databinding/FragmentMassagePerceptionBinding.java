/*
 * Gives typed access to the views of the fragment_massage_perception layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes it to bind, and bind checks eleven
 * views by id: seven images, a RecyclerView and three text views. The private constructor stores
 * them together with the root. bind either returns a fully filled binding or throws, naming the
 * first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;

public final class FragmentMassagePerceptionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ConstraintLayout. bind's cast requires the layout's
   * outermost element to have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDataBack;

  @NonNull
  public final ImageView ivDataBody;

  @NonNull
  public final ImageView ivDataNeck;

  @NonNull
  public final ImageView ivDataShoulder;

  @NonNull
  public final ImageView ivDataShoulderIn;

  @NonNull
  public final ImageView ivDataShoulderOut;

  @NonNull
  public final ImageView ivDataWaist;

  @NonNull
  public final RecyclerView recycleViewTime;

  @NonNull
  public final TextView tvSoothingMild;

  @NonNull
  public final TextView tvSoothingModerate;

  @NonNull
  public final TextView tvSoothingServer;

  /**
   * Only bind calls this, after every argument has been found and checked for null, so none of the
   * public fields is ever null.
   */
  private FragmentMassagePerceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDataBack, @NonNull ImageView ivDataBody, @NonNull ImageView ivDataNeck,
      @NonNull ImageView ivDataShoulder, @NonNull ImageView ivDataShoulderIn,
      @NonNull ImageView ivDataShoulderOut, @NonNull ImageView ivDataWaist,
      @NonNull RecyclerView recycleViewTime, @NonNull TextView tvSoothingMild,
      @NonNull TextView tvSoothingModerate, @NonNull TextView tvSoothingServer) {
    this.rootView = rootView;
    this.ivDataBack = ivDataBack;
    this.ivDataBody = ivDataBody;
    this.ivDataNeck = ivDataNeck;
    this.ivDataShoulder = ivDataShoulder;
    this.ivDataShoulderIn = ivDataShoulderIn;
    this.ivDataShoulderOut = ivDataShoulderOut;
    this.ivDataWaist = ivDataWaist;
    this.recycleViewTime = recycleViewTime;
    this.tvSoothingMild = tvSoothingMild;
    this.tvSoothingModerate = tvSoothingModerate;
    this.tvSoothingServer = tvSoothingServer;
  }

  /**
   * Returns the same root object that bind was given, typed as ConstraintLayout instead of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMassagePerceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and has no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMassagePerceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // then casts. A parent, when given, only provides layout parameters unless attachToParent adds
    // the root to it afterwards. attachToParent set to true requires a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_massage_perception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMassagePerceptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, and id is updated before each one. If iv_data_neck and
    // tv_soothing_mild are both absent, the break at iv_data_neck comes first, so only that id is
    // reported.
    missingId: {
      id = R.id.iv_data_back;
      ImageView ivDataBack = rootView.findViewById(id);
      if (ivDataBack == null) {
        break missingId;
      }

      id = R.id.iv_data_body;
      ImageView ivDataBody = rootView.findViewById(id);
      if (ivDataBody == null) {
        break missingId;
      }

      id = R.id.iv_data_neck;
      ImageView ivDataNeck = rootView.findViewById(id);
      if (ivDataNeck == null) {
        break missingId;
      }

      id = R.id.iv_data_shoulder;
      ImageView ivDataShoulder = rootView.findViewById(id);
      if (ivDataShoulder == null) {
        break missingId;
      }

      id = R.id.iv_data_shoulder_in;
      ImageView ivDataShoulderIn = rootView.findViewById(id);
      if (ivDataShoulderIn == null) {
        break missingId;
      }

      id = R.id.iv_data_shoulder_out;
      ImageView ivDataShoulderOut = rootView.findViewById(id);
      if (ivDataShoulderOut == null) {
        break missingId;
      }

      id = R.id.iv_data_waist;
      ImageView ivDataWaist = rootView.findViewById(id);
      if (ivDataWaist == null) {
        break missingId;
      }

      id = R.id.recycle_view_time;
      RecyclerView recycleViewTime = rootView.findViewById(id);
      if (recycleViewTime == null) {
        break missingId;
      }

      id = R.id.tv_soothing_mild;
      TextView tvSoothingMild = rootView.findViewById(id);
      if (tvSoothingMild == null) {
        break missingId;
      }

      id = R.id.tv_soothing_moderate;
      TextView tvSoothingModerate = rootView.findViewById(id);
      if (tvSoothingModerate == null) {
        break missingId;
      }

      id = R.id.tv_soothing_server;
      TextView tvSoothingServer = rootView.findViewById(id);
      if (tvSoothingServer == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views. If rootView is not a
      // ConstraintLayout, the cast throws ClassCastException here.
      return new FragmentMassagePerceptionBinding((ConstraintLayout) rootView, ivDataBack,
          ivDataBody, ivDataNeck, ivDataShoulder, ivDataShoulderIn, ivDataShoulderOut, ivDataWaist,
          recycleViewTime, tvSoothingMild, tvSoothingModerate, tvSoothingServer);
    }
    // The numeric id is turned into its package:id/entry name, so the error message shows the
    // layout id, such as package:id/recycle_view_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

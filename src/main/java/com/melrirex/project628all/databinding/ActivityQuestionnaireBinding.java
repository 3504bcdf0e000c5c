/*
 * Holds typed references to the activity_questionnaire layout: five SettingItemView rows and a
 * completion TextView under a ConstraintLayout root. inflate builds the tree and delegates to
 * bind. bind resolves each id in sequence and either returns the binding or throws, naming the
 * first id it could not find.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.SettingItemView;

public final class ActivityQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the five item fields is typed as SettingItemView, so the view found for that id must
   * be of that type or a subclass.
   */
  @NonNull
  public final SettingItemView itemBirthday;

  @NonNull
  public final SettingItemView itemHeight;

  @NonNull
  public final SettingItemView itemSex;

  @NonNull
  public final SettingItemView itemTolerance;

  @NonNull
  public final SettingItemView itemWeight;

  @NonNull
  public final TextView tvRegisterComplete;

  /**
   * Private, so an instance exists only after bind has found all six views.
   */
  private ActivityQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView itemBirthday, @NonNull SettingItemView itemHeight,
      @NonNull SettingItemView itemSex, @NonNull SettingItemView itemTolerance,
      @NonNull SettingItemView itemWeight, @NonNull TextView tvRegisterComplete) {
    this.rootView = rootView;
    this.itemBirthday = itemBirthday;
    this.itemHeight = itemHeight;
    this.itemSex = itemSex;
    this.itemTolerance = itemTolerance;
    this.itemWeight = itemWeight;
    this.tvRegisterComplete = tvRegisterComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the questionnaire root
    // itself.
    View root = inflater.inflate(R.layout.activity_questionnaire, parent, false);
    // addView runs only when attachToParent is true, and in that case parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is birthday, height, sex, tolerance, weight, then the complete button. The error
   * names the earliest one that is missing.
   */
  @NonNull
  public static ActivityQuestionnaireBinding bind(@NonNull View rootView) {
    // Shared between the lookups and the code after the block. It carries the failing id out of
    // the labeled block.
    int id;
    missingId: {
      // If item_birthday is absent, no other lookup runs and the exception names item_birthday.
      id = R.id.item_birthday;
      SettingItemView itemBirthday = rootView.findViewById(id);
      if (itemBirthday == null) {
        break missingId;
      }

      id = R.id.item_height;
      SettingItemView itemHeight = rootView.findViewById(id);
      if (itemHeight == null) {
        break missingId;
      }

      id = R.id.item_sex;
      SettingItemView itemSex = rootView.findViewById(id);
      if (itemSex == null) {
        break missingId;
      }

      id = R.id.item_tolerance;
      SettingItemView itemTolerance = rootView.findViewById(id);
      if (itemTolerance == null) {
        break missingId;
      }

      id = R.id.item_weight;
      SettingItemView itemWeight = rootView.findViewById(id);
      if (itemWeight == null) {
        break missingId;
      }

      id = R.id.tv_register_complete;
      TextView tvRegisterComplete = rootView.findViewById(id);
      if (tvRegisterComplete == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens last and throws ClassCastException if the
      // layout's top element is another type.
      return new ActivityQuestionnaireBinding((ConstraintLayout) rootView, itemBirthday, itemHeight,
          itemSex, itemTolerance, itemWeight, tvRegisterComplete);
    }
    // Reached only after a break. The message includes the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

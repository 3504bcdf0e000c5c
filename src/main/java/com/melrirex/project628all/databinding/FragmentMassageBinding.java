/*
 * Gives typed access to the views of the fragment_massage layout. Both inflate overloads turn the
 * layout into a view tree and pass it to bind, which can also be called on a tree the caller
 * already has. bind looks up thirteen child views by id and passes them with the ScrollView root
 * to the private constructor, so each field is set once and is non-null. If any id is absent, bind
 * throws instead of returning a partial binding, so callers can read the fields without null
 * checks.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrirex.project628all.R;

public final class FragmentMassageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its declared type means the outermost element of the layout must
   * be a ScrollView, which bind enforces with a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutBody;

  @NonNull
  public final ConstraintLayout constraintLayoutFourD;

  @NonNull
  public final ConstraintLayout constraintLayoutTime;

  @NonNull
  public final ImageView ivFourDAdjust;

  @NonNull
  public final ImageView ivMassageCollect;

  @NonNull
  public final ImageView ivMassageDescribe;

  @NonNull
  public final ImageView ivPageOne;

  @NonNull
  public final ImageView ivPageTwo;

  @NonNull
  public final TextView tvMassageFootRoller;

  @NonNull
  public final TextView tvMassageKneeTemperature;

  @NonNull
  public final TextView tvMassageTime;

  @NonNull
  public final TextView tvMassageWarmBack;

  @NonNull
  public final ViewPager viewPagerMassage;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null. Each argument is stored unchanged in the field of the same name.
   */
  private FragmentMassageBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayoutBody,
      @NonNull ConstraintLayout constraintLayoutFourD,
      @NonNull ConstraintLayout constraintLayoutTime, @NonNull ImageView ivFourDAdjust,
      @NonNull ImageView ivMassageCollect, @NonNull ImageView ivMassageDescribe,
      @NonNull ImageView ivPageOne, @NonNull ImageView ivPageTwo,
      @NonNull TextView tvMassageFootRoller, @NonNull TextView tvMassageKneeTemperature,
      @NonNull TextView tvMassageTime, @NonNull TextView tvMassageWarmBack,
      @NonNull ViewPager viewPagerMassage) {
    this.rootView = rootView;
    this.constraintLayoutBody = constraintLayoutBody;
    this.constraintLayoutFourD = constraintLayoutFourD;
    this.constraintLayoutTime = constraintLayoutTime;
    this.ivFourDAdjust = ivFourDAdjust;
    this.ivMassageCollect = ivMassageCollect;
    this.ivMassageDescribe = ivMassageDescribe;
    this.ivPageOne = ivPageOne;
    this.ivPageTwo = ivPageTwo;
    this.tvMassageFootRoller = tvMassageFootRoller;
    this.tvMassageKneeTemperature = tvMassageKneeTemperature;
    this.tvMassageTime = tvMassageTime;
    this.tvMassageWarmBack = tvMassageWarmBack;
    this.viewPagerMassage = viewPagerMassage;
  }

  /**
   * Narrows the View return type of ViewBinding to ScrollView, so callers can use scroll methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMassageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment. The root then gets no layout parameters from a
    // parent, and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMassageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which bind needs,
    // rather than the parent. A non-null parent only supplies layout parameters. Attaching is done
    // by hand, so attachToParent set to true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_massage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMassageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it names exactly the view that was not
    // found. findViewById searches rootView and all its descendants, so these views can sit at any
    // depth. The order of the checks decides which id is reported when several are absent: if
    // iv_four_d_adjust and view_pager_massage are both missing, only iv_four_d_adjust is named.
    missingId: {
      id = R.id.constraint_layout_body;
      ConstraintLayout constraintLayoutBody = rootView.findViewById(id);
      if (constraintLayoutBody == null) {
        break missingId;
      }

      id = R.id.constraint_layout_four_d;
      ConstraintLayout constraintLayoutFourD = rootView.findViewById(id);
      if (constraintLayoutFourD == null) {
        break missingId;
      }

      id = R.id.constraint_layout_time;
      ConstraintLayout constraintLayoutTime = rootView.findViewById(id);
      if (constraintLayoutTime == null) {
        break missingId;
      }

      id = R.id.iv_four_d_adjust;
      ImageView ivFourDAdjust = rootView.findViewById(id);
      if (ivFourDAdjust == null) {
        break missingId;
      }

      id = R.id.iv_massage_collect;
      ImageView ivMassageCollect = rootView.findViewById(id);
      if (ivMassageCollect == null) {
        break missingId;
      }

      id = R.id.iv_massage_describe;
      ImageView ivMassageDescribe = rootView.findViewById(id);
      if (ivMassageDescribe == null) {
        break missingId;
      }

      id = R.id.iv_page_one;
      ImageView ivPageOne = rootView.findViewById(id);
      if (ivPageOne == null) {
        break missingId;
      }

      id = R.id.iv_page_two;
      ImageView ivPageTwo = rootView.findViewById(id);
      if (ivPageTwo == null) {
        break missingId;
      }

      id = R.id.tv_massage_foot_roller;
      TextView tvMassageFootRoller = rootView.findViewById(id);
      if (tvMassageFootRoller == null) {
        break missingId;
      }

      id = R.id.tv_massage_knee_temperature;
      TextView tvMassageKneeTemperature = rootView.findViewById(id);
      if (tvMassageKneeTemperature == null) {
        break missingId;
      }

      id = R.id.tv_massage_time;
      TextView tvMassageTime = rootView.findViewById(id);
      if (tvMassageTime == null) {
        break missingId;
      }

      id = R.id.tv_massage_warm_back;
      TextView tvMassageWarmBack = rootView.findViewById(id);
      if (tvMassageWarmBack == null) {
        break missingId;
      }

      id = R.id.view_pager_massage;
      ViewPager viewPagerMassage = rootView.findViewById(id);
      if (viewPagerMassage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast still throws ClassCastException
      // if rootView is not a ScrollView.
      return new FragmentMassageBinding((ScrollView) rootView, constraintLayoutBody,
          constraintLayoutFourD, constraintLayoutTime, ivFourDAdjust, ivMassageCollect,
          ivMassageDescribe, ivPageOne, ivPageTwo, tvMassageFootRoller, tvMassageKneeTemperature,
          tvMassageTime, tvMassageWarmBack, viewPagerMassage);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, a missing iv_page_two is reported as package:id/iv_page_two after the message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

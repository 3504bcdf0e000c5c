/*
 * Binds R.layout.fragment_advanced_detail_massage, whose ScrollView root holds a FrameLayout, five
 * ImageViews, three RadioButtons, a RadioGroup, a TextView and a ViewPager, each exposed as a
 * final field. It looks up the same ids, in the same order and with the same types, as
 * FragmentAdvancedMassageBinding; only the layout it inflates differs. Inflate produces the tree
 * and passes it to bind. Bind is the only caller of the private constructor, so an instance exists
 * only when all twelve children were found.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrirex.project628all.R;

public final class FragmentAdvancedDetailMassageBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot returns that type and bind casts the passed view to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout frameLayoutSkill;

  @NonNull
  public final ImageView ivAdvancedAdjust;

  @NonNull
  public final ImageView ivAdvancedDescribe;

  @NonNull
  public final ImageView ivPageOne;

  @NonNull
  public final ImageView ivPageTwo;

  @NonNull
  public final ImageView ivSkillBg;

  /**
   * The three RadioButtons and rgSkill are separate fields. Bind does not check that the buttons
   * sit inside the group, only that each id exists somewhere under the root.
   */
  @NonNull
  public final RadioButton rbBasicSkill;

  @NonNull
  public final RadioButton rbPressureMassage;

  @NonNull
  public final RadioButton rbSpecialSkill;

  @NonNull
  public final RadioGroup rgSkill;

  @NonNull
  public final TextView tvAdvancedTime;

  /**
   * Declared as the androidx ViewPager. The view under view_pager_advanced must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ViewPager viewPagerAdvanced;

  /**
   * Arguments follow the alphabetical order of the field names, which is also the order bind finds
   * them in.
   */
  private FragmentAdvancedDetailMassageBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout frameLayoutSkill, @NonNull ImageView ivAdvancedAdjust,
      @NonNull ImageView ivAdvancedDescribe, @NonNull ImageView ivPageOne,
      @NonNull ImageView ivPageTwo, @NonNull ImageView ivSkillBg, @NonNull RadioButton rbBasicSkill,
      @NonNull RadioButton rbPressureMassage, @NonNull RadioButton rbSpecialSkill,
      @NonNull RadioGroup rgSkill, @NonNull TextView tvAdvancedTime,
      @NonNull ViewPager viewPagerAdvanced) {
    this.rootView = rootView;
    this.frameLayoutSkill = frameLayoutSkill;
    this.ivAdvancedAdjust = ivAdvancedAdjust;
    this.ivAdvancedDescribe = ivAdvancedDescribe;
    this.ivPageOne = ivPageOne;
    this.ivPageTwo = ivPageTwo;
    this.ivSkillBg = ivSkillBg;
    this.rbBasicSkill = rbBasicSkill;
    this.rbPressureMassage = rbPressureMassage;
    this.rbSpecialSkill = rbSpecialSkill;
    this.rgSkill = rgSkill;
    this.tvAdvancedTime = tvAdvancedTime;
    this.viewPagerAdvanced = viewPagerAdvanced;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvancedDetailMassageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvancedDetailMassageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the branch below, so the value handed to bind is always
    // the inflated ScrollView, never the parent.
    View root = inflater.inflate(R.layout.fragment_advanced_detail_massage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvancedDetailMassageBinding bind(@NonNull View rootView) {
    // Lookups run from frame_layout_skill to view_pager_advanced. If, say, iv_page_two and
    // rg_skill are both absent, the exception names iv_page_two because the block exits at the
    // first null.
    int id;
    missingId: {
      id = R.id.frame_layout_skill;
      FrameLayout frameLayoutSkill = rootView.findViewById(id);
      if (frameLayoutSkill == null) {
        break missingId;
      }

      id = R.id.iv_advanced_adjust;
      ImageView ivAdvancedAdjust = rootView.findViewById(id);
      if (ivAdvancedAdjust == null) {
        break missingId;
      }

      id = R.id.iv_advanced_describe;
      ImageView ivAdvancedDescribe = rootView.findViewById(id);
      if (ivAdvancedDescribe == null) {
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

      id = R.id.iv_skill_bg;
      ImageView ivSkillBg = rootView.findViewById(id);
      if (ivSkillBg == null) {
        break missingId;
      }

      id = R.id.rb_basic_skill;
      RadioButton rbBasicSkill = rootView.findViewById(id);
      if (rbBasicSkill == null) {
        break missingId;
      }

      id = R.id.rb_pressure_massage;
      RadioButton rbPressureMassage = rootView.findViewById(id);
      if (rbPressureMassage == null) {
        break missingId;
      }

      id = R.id.rb_special_skill;
      RadioButton rbSpecialSkill = rootView.findViewById(id);
      if (rbSpecialSkill == null) {
        break missingId;
      }

      id = R.id.rg_skill;
      RadioGroup rgSkill = rootView.findViewById(id);
      if (rgSkill == null) {
        break missingId;
      }

      id = R.id.tv_advanced_time;
      TextView tvAdvancedTime = rootView.findViewById(id);
      if (tvAdvancedTime == null) {
        break missingId;
      }

      id = R.id.view_pager_advanced;
      ViewPager viewPagerAdvanced = rootView.findViewById(id);
      if (viewPagerAdvanced == null) {
        break missingId;
      }

      // The ScrollView cast runs after all twelve lookups, so a wrong root type shows up only when
      // every child is present.
      return new FragmentAdvancedDetailMassageBinding((ScrollView) rootView, frameLayoutSkill,
          ivAdvancedAdjust, ivAdvancedDescribe, ivPageOne, ivPageTwo, ivSkillBg, rbBasicSkill,
          rbPressureMassage, rbSpecialSkill, rgSkill, tvAdvancedTime, viewPagerAdvanced);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

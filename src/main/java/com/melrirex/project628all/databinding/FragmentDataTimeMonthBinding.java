/*
 * Holds typed references to the views of the fragment_data_time_month layout, whose root is a
 * SmartRefreshLayout. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required child by id, wraps the included empty-state view in its own
 * FragmentDataNoBinding, and passes everything to the private constructor. Every field is final
 * and set once, so a binding never changes after it is built. If any required view is absent, bind
 * throws instead of returning a partly filled binding.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDataTimeMonthBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as refreshLayoutTimeItem,
   * because bind passes the received root for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RelativeLayout dataTimeHasData;

  @NonNull
  public final SmartRefreshLayout refreshLayoutTimeItem;

  @NonNull
  public final TextView timeAverage;

  @NonNull
  public final LinearLayout timeAverageLl;

  @NonNull
  public final RelativeLayout timeChart;

  @NonNull
  public final TextView timeDay;

  /**
   * A nested binding rather than a View, because this id marks an included layout; the included
   * views are reached through its own fields.
   */
  @NonNull
  public final FragmentDataNoBinding timeItemEmptyLayout;

  @NonNull
  public final LinearLayout timeLayoutLine;

  @NonNull
  public final LinearLayout timeMassageInfo;

  /**
   * Like every field here, the six name and six progress fields follow the alphabetical order of
   * their names, so Five comes before One; this is also the constructor's parameter order.
   */
  @NonNull
  public final TextView timeNameFive;

  @NonNull
  public final TextView timeNameFour;

  @NonNull
  public final TextView timeNameOne;

  @NonNull
  public final TextView timeNameSix;

  @NonNull
  public final TextView timeNameThree;

  @NonNull
  public final TextView timeNameTwo;

  @NonNull
  public final ProgressBar timeProgressFive;

  @NonNull
  public final ProgressBar timeProgressFour;

  @NonNull
  public final ProgressBar timeProgressOne;

  @NonNull
  public final ProgressBar timeProgressSix;

  @NonNull
  public final ProgressBar timeProgressThree;

  @NonNull
  public final ProgressBar timeProgressTwo;

  @NonNull
  public final LinearLayout timeRlTotleAverage;

  @NonNull
  public final LinearLayout timeRlTotleDay;

  @NonNull
  public final LinearLayout timeRlTotleTime;

  @NonNull
  public final TextView timeTotle;

  @NonNull
  public final TextView tvDayAverage;

  @NonNull
  public final TextView tvTimeDayTotal;

  @NonNull
  public final TextView tvTimeTotal;

  /**
   * Arguments are matched by position only, and many share a type, so swapping two TextView
   * arguments still compiles but binds the wrong views. Keep this signature, the assignments below
   * and the call at the end of bind in the same order.
   */
  private FragmentDataTimeMonthBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RelativeLayout dataTimeHasData, @NonNull SmartRefreshLayout refreshLayoutTimeItem,
      @NonNull TextView timeAverage, @NonNull LinearLayout timeAverageLl,
      @NonNull RelativeLayout timeChart, @NonNull TextView timeDay,
      @NonNull FragmentDataNoBinding timeItemEmptyLayout, @NonNull LinearLayout timeLayoutLine,
      @NonNull LinearLayout timeMassageInfo, @NonNull TextView timeNameFive,
      @NonNull TextView timeNameFour, @NonNull TextView timeNameOne, @NonNull TextView timeNameSix,
      @NonNull TextView timeNameThree, @NonNull TextView timeNameTwo,
      @NonNull ProgressBar timeProgressFive, @NonNull ProgressBar timeProgressFour,
      @NonNull ProgressBar timeProgressOne, @NonNull ProgressBar timeProgressSix,
      @NonNull ProgressBar timeProgressThree, @NonNull ProgressBar timeProgressTwo,
      @NonNull LinearLayout timeRlTotleAverage, @NonNull LinearLayout timeRlTotleDay,
      @NonNull LinearLayout timeRlTotleTime, @NonNull TextView timeTotle,
      @NonNull TextView tvDayAverage, @NonNull TextView tvTimeDayTotal,
      @NonNull TextView tvTimeTotal) {
    this.rootView = rootView;
    this.dataTimeHasData = dataTimeHasData;
    this.refreshLayoutTimeItem = refreshLayoutTimeItem;
    this.timeAverage = timeAverage;
    this.timeAverageLl = timeAverageLl;
    this.timeChart = timeChart;
    this.timeDay = timeDay;
    this.timeItemEmptyLayout = timeItemEmptyLayout;
    this.timeLayoutLine = timeLayoutLine;
    this.timeMassageInfo = timeMassageInfo;
    this.timeNameFive = timeNameFive;
    this.timeNameFour = timeNameFour;
    this.timeNameOne = timeNameOne;
    this.timeNameSix = timeNameSix;
    this.timeNameThree = timeNameThree;
    this.timeNameTwo = timeNameTwo;
    this.timeProgressFive = timeProgressFive;
    this.timeProgressFour = timeProgressFour;
    this.timeProgressOne = timeProgressOne;
    this.timeProgressSix = timeProgressSix;
    this.timeProgressThree = timeProgressThree;
    this.timeProgressTwo = timeProgressTwo;
    this.timeRlTotleAverage = timeRlTotleAverage;
    this.timeRlTotleDay = timeRlTotleDay;
    this.timeRlTotleTime = timeRlTotleTime;
    this.timeTotle = timeTotle;
    this.tvDayAverage = tvDayAverage;
    this.tvTimeDayTotal = tvTimeDayTotal;
    this.tvTimeTotal = tvTimeTotal;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentDataTimeMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static FragmentDataTimeMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root, and inflate then returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_data_time_month, parent, false);
    if (attachToParent) {
      // Adding the view by hand gives the same attachment as attachToRoot true but keeps root
      // pointing at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a SmartRefreshLayout
   * containing every required id. Lookups run in field order, and the first missing one ends the
   * search.
   */
  @NonNull
  public static FragmentDataTimeMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break missingId skips the return and lands on the throw below, with id still holding the
    // lookup that failed. For example, if time_day is missing, the views found before it are
    // dropped and the message names time_day.
    missingId: {
      id = R.id.data_time_has_data;
      // findViewById is generic, so assigning its result to RelativeLayout adds a cast. A view
      // with this id but another class throws ClassCastException rather than being reported as
      // missing.
      RelativeLayout dataTimeHasData = rootView.findViewById(id);
      if (dataTimeHasData == null) {
        break missingId;
      }

      // The root needs no lookup; it is cast directly and throws ClassCastException if it is not a
      // SmartRefreshLayout.
      SmartRefreshLayout refreshLayoutTimeItem = (SmartRefreshLayout) rootView;

      id = R.id.time_average;
      TextView timeAverage = rootView.findViewById(id);
      if (timeAverage == null) {
        break missingId;
      }

      id = R.id.time_average_ll;
      LinearLayout timeAverageLl = rootView.findViewById(id);
      if (timeAverageLl == null) {
        break missingId;
      }

      id = R.id.time_chart;
      RelativeLayout timeChart = rootView.findViewById(id);
      if (timeChart == null) {
        break missingId;
      }

      id = R.id.time_day;
      TextView timeDay = rootView.findViewById(id);
      if (timeDay == null) {
        break missingId;
      }

      id = R.id.time_item_empty_layout;
      // Looked up as a plain View because the id belongs to an included layout; its inner views
      // are checked only by FragmentDataNoBinding.bind.
      View timeItemEmptyLayout = rootView.findViewById(id);
      if (timeItemEmptyLayout == null) {
        break missingId;
      }
      // A failure inside the included layout comes from FragmentDataNoBinding.bind, not from this
      // method's missingId path.
      FragmentDataNoBinding binding_timeItemEmptyLayout = FragmentDataNoBinding.bind(timeItemEmptyLayout);

      id = R.id.time_layout_line;
      LinearLayout timeLayoutLine = rootView.findViewById(id);
      if (timeLayoutLine == null) {
        break missingId;
      }

      id = R.id.time_massage_info;
      LinearLayout timeMassageInfo = rootView.findViewById(id);
      if (timeMassageInfo == null) {
        break missingId;
      }

      id = R.id.time_name_five;
      TextView timeNameFive = rootView.findViewById(id);
      if (timeNameFive == null) {
        break missingId;
      }

      id = R.id.time_name_four;
      TextView timeNameFour = rootView.findViewById(id);
      if (timeNameFour == null) {
        break missingId;
      }

      id = R.id.time_name_one;
      TextView timeNameOne = rootView.findViewById(id);
      if (timeNameOne == null) {
        break missingId;
      }

      id = R.id.time_name_six;
      TextView timeNameSix = rootView.findViewById(id);
      if (timeNameSix == null) {
        break missingId;
      }

      id = R.id.time_name_three;
      TextView timeNameThree = rootView.findViewById(id);
      if (timeNameThree == null) {
        break missingId;
      }

      id = R.id.time_name_two;
      TextView timeNameTwo = rootView.findViewById(id);
      if (timeNameTwo == null) {
        break missingId;
      }

      id = R.id.time_progress_five;
      ProgressBar timeProgressFive = rootView.findViewById(id);
      if (timeProgressFive == null) {
        break missingId;
      }

      id = R.id.time_progress_four;
      ProgressBar timeProgressFour = rootView.findViewById(id);
      if (timeProgressFour == null) {
        break missingId;
      }

      id = R.id.time_progress_one;
      ProgressBar timeProgressOne = rootView.findViewById(id);
      if (timeProgressOne == null) {
        break missingId;
      }

      id = R.id.time_progress_six;
      ProgressBar timeProgressSix = rootView.findViewById(id);
      if (timeProgressSix == null) {
        break missingId;
      }

      id = R.id.time_progress_three;
      ProgressBar timeProgressThree = rootView.findViewById(id);
      if (timeProgressThree == null) {
        break missingId;
      }

      id = R.id.time_progress_two;
      ProgressBar timeProgressTwo = rootView.findViewById(id);
      if (timeProgressTwo == null) {
        break missingId;
      }

      id = R.id.time_rl_totle_average;
      LinearLayout timeRlTotleAverage = rootView.findViewById(id);
      if (timeRlTotleAverage == null) {
        break missingId;
      }

      id = R.id.time_rl_totle_day;
      LinearLayout timeRlTotleDay = rootView.findViewById(id);
      if (timeRlTotleDay == null) {
        break missingId;
      }

      id = R.id.time_rl_totle_time;
      LinearLayout timeRlTotleTime = rootView.findViewById(id);
      if (timeRlTotleTime == null) {
        break missingId;
      }

      id = R.id.time_totle;
      TextView timeTotle = rootView.findViewById(id);
      if (timeTotle == null) {
        break missingId;
      }

      id = R.id.tv_day_average;
      TextView tvDayAverage = rootView.findViewById(id);
      if (tvDayAverage == null) {
        break missingId;
      }

      id = R.id.tv_time_day_total;
      TextView tvTimeDayTotal = rootView.findViewById(id);
      if (tvTimeDayTotal == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = rootView.findViewById(id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as refreshLayoutTimeItem, so both fields refer
      // to one SmartRefreshLayout.
      return new FragmentDataTimeMonthBinding((SmartRefreshLayout) rootView, dataTimeHasData,
          refreshLayoutTimeItem, timeAverage, timeAverageLl, timeChart, timeDay,
          binding_timeItemEmptyLayout, timeLayoutLine, timeMassageInfo, timeNameFive, timeNameFour,
          timeNameOne, timeNameSix, timeNameThree, timeNameTwo, timeProgressFive, timeProgressFour,
          timeProgressOne, timeProgressSix, timeProgressThree, timeProgressTwo, timeRlTotleAverage,
          timeRlTotleDay, timeRlTotleTime, timeTotle, tvDayAverage, tvTimeDayTotal, tvTimeTotal);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, instead of at the
    // first access to a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

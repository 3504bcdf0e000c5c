/*
 * Wraps the view tree of the fragment_data_health layout in one object whose final fields point at
 * its views, so callers reach each view without doing their own lookups. A caller gets an instance
 * from either inflate overload, which inflates the layout and passes the root to bind, or by
 * calling bind directly on a root that is already inflated. bind looks up every required view by
 * ID in a fixed order and wraps the empty_layout subtree in a nested FragmentDataNoBinding. It
 * throws on the first view it cannot find. Once built, the binding only holds these references and
 * keeps no other state.
 */
package com.melrirex.project628all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.DoubleSlideSeekBar;
import com.melrirex.project628all.widget.charts.LineChartInViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding for the layout file {@code fragment_data_health.xml} that is located in the
 * {@code layout} directory of your application's resources.
 */
public final class FragmentDataHealthBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value returned by getRoot; bind fills it by casting the
   * passed view to SmartRefreshLayout, so the outermost element of the layout must be of that
   * type.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView amgz;

  @NonNull
  public final TextView back;

  /**
   * The seven LineChartInViewPager fields, chartBack through chartWaist, are each found by their
   * own ID; this class only holds them and puts no data into them.
   */
  @NonNull
  public final LineChartInViewPager chartBack;

  @NonNull
  public final LineChartInViewPager chartMl;

  @NonNull
  public final LineChartInViewPager chartNeck;

  @NonNull
  public final LineChartInViewPager chartOx;

  @NonNull
  public final LineChartInViewPager chartPlzs;

  @NonNull
  public final LineChartInViewPager chartShoulder;

  @NonNull
  public final LineChartInViewPager chartWaist;

  @NonNull
  public final ImageView dataBack;

  @NonNull
  public final ImageView dataBody;

  @NonNull
  public final ImageView dataDescribe;

  @NonNull
  public final ScrollView dataHealthScroll;

  @NonNull
  public final TextView dataLatestTime;

  @NonNull
  public final LinearLayout dataLlHasData;

  @NonNull
  public final LinearLayout dataLlInfo;

  @NonNull
  public final ImageView dataNeck;

  @NonNull
  public final RelativeLayout dataRlBody;

  @NonNull
  public final RelativeLayout dataRlHistory;

  @NonNull
  public final RelativeLayout dataRlXy;

  @NonNull
  public final ImageView dataShoulder;

  @NonNull
  public final ImageView dataShoulderIn;

  @NonNull
  public final ImageView dataShoulderOut;

  @NonNull
  public final ImageView dataWaist;

  /**
   * Typed as the project's DoubleSlideSeekBar, so bind throws ClassCastException if the view under
   * double_slide is of any other class.
   */
  @NonNull
  public final DoubleSlideSeekBar doubleSlide;

  /**
   * A nested binding over the empty_layout subtree rather than a view, built by
   * FragmentDataNoBinding.bind; the container view itself is reached through
   * emptyLayout.getRoot().
   */
  @NonNull
  public final FragmentDataNoBinding emptyLayout;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView jcsj;

  @NonNull
  public final TextView ml;

  @NonNull
  public final TextView neck;

  @NonNull
  public final TextView ox;

  @NonNull
  public final TextView plzs;

  /**
   * The same object as rootView, because bind fills it by casting the root instead of by a lookup;
   * any change made through this field also affects the view returned by getRoot.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlChartOne;

  @NonNull
  public final RelativeLayout rlChartTwo;

  @NonNull
  public final TextView shoulder;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvFatigueIndex;

  @NonNull
  public final TextView tvMl;

  @NonNull
  public final TextView tvMlData;

  @NonNull
  public final TextView tvPlzsData;

  @NonNull
  public final TextView tvQdsh;

  @NonNull
  public final TextView tvSoothingServer;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final TextView tvXyData;

  @NonNull
  public final TextView tvZdsh;

  @NonNull
  public final TextView waist;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a view; the arguments follow field order and are assigned with no further checks.
   */
  private FragmentDataHealthBinding(@NonNull SmartRefreshLayout rootView, @NonNull TextView amgz,
      @NonNull TextView back, @NonNull LineChartInViewPager chartBack,
      @NonNull LineChartInViewPager chartMl, @NonNull LineChartInViewPager chartNeck,
      @NonNull LineChartInViewPager chartOx, @NonNull LineChartInViewPager chartPlzs,
      @NonNull LineChartInViewPager chartShoulder, @NonNull LineChartInViewPager chartWaist,
      @NonNull ImageView dataBack, @NonNull ImageView dataBody, @NonNull ImageView dataDescribe,
      @NonNull ScrollView dataHealthScroll, @NonNull TextView dataLatestTime,
      @NonNull LinearLayout dataLlHasData, @NonNull LinearLayout dataLlInfo,
      @NonNull ImageView dataNeck, @NonNull RelativeLayout dataRlBody,
      @NonNull RelativeLayout dataRlHistory, @NonNull RelativeLayout dataRlXy,
      @NonNull ImageView dataShoulder, @NonNull ImageView dataShoulderIn,
      @NonNull ImageView dataShoulderOut, @NonNull ImageView dataWaist,
      @NonNull DoubleSlideSeekBar doubleSlide, @NonNull FragmentDataNoBinding emptyLayout,
      @NonNull TextView history, @NonNull TextView jcsj, @NonNull TextView ml, @NonNull TextView neck,
      @NonNull TextView ox, @NonNull TextView plzs, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlChartOne, @NonNull RelativeLayout rlChartTwo,
      @NonNull TextView shoulder, @NonNull TextView time, @NonNull TextView tvFatigueIndex,
      @NonNull TextView tvMl, @NonNull TextView tvMlData, @NonNull TextView tvPlzsData,
      @NonNull TextView tvQdsh, @NonNull TextView tvSoothingServer, @NonNull TextView tvXy,
      @NonNull TextView tvXyData, @NonNull TextView tvZdsh, @NonNull TextView waist) {
    this.rootView = rootView;
    this.amgz = amgz;
    this.back = back;
    this.chartBack = chartBack;
    this.chartMl = chartMl;
    this.chartNeck = chartNeck;
    this.chartOx = chartOx;
    this.chartPlzs = chartPlzs;
    this.chartShoulder = chartShoulder;
    this.chartWaist = chartWaist;
    this.dataBack = dataBack;
    this.dataBody = dataBody;
    this.dataDescribe = dataDescribe;
    this.dataHealthScroll = dataHealthScroll;
    this.dataLatestTime = dataLatestTime;
    this.dataLlHasData = dataLlHasData;
    this.dataLlInfo = dataLlInfo;
    this.dataNeck = dataNeck;
    this.dataRlBody = dataRlBody;
    this.dataRlHistory = dataRlHistory;
    this.dataRlXy = dataRlXy;
    this.dataShoulder = dataShoulder;
    this.dataShoulderIn = dataShoulderIn;
    this.dataShoulderOut = dataShoulderOut;
    this.dataWaist = dataWaist;
    this.doubleSlide = doubleSlide;
    this.emptyLayout = emptyLayout;
    this.history = history;
    this.jcsj = jcsj;
    this.ml = ml;
    this.neck = neck;
    this.ox = ox;
    this.plzs = plzs;
    this.refreshLayout = refreshLayout;
    this.rlChartOne = rlChartOne;
    this.rlChartTwo = rlChartTwo;
    this.shoulder = shoulder;
    this.time = time;
    this.tvFatigueIndex = tvFatigueIndex;
    this.tvMl = tvMl;
    this.tvMlData = tvMlData;
    this.tvPlzsData = tvPlzsData;
    this.tvQdsh = tvQdsh;
    this.tvSoothingServer = tvSoothingServer;
    this.tvXy = tvXy;
    this.tvXyData = tvXyData;
    this.tvZdsh = tvZdsh;
    this.waist = waist;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to SmartRefreshLayout, so callers can use that
   * type without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout parameters against a container,
   * so this form suits callers that will place the root themselves.
   */
  @NonNull
  public static FragmentDataHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout parameters are resolved against
   * it; the root is then added by addView when attachToParent is true. A true attachToParent with
   * a null parent therefore throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentDataHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach true would return the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_data_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the SmartRefreshLayout root of this layout, and every listed ID must
   * resolve within its tree; otherwise the method throws instead of returning a partial binding.
   */
  @NonNull
  public static FragmentDataHealthBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by resource name.
    int id;
    // The labeled block is the single exit for failures, and only a full pass reaches the return
    // inside it. For example, if chart_ml is absent, amgz, back and chart_back are found first; id
    // is then R.id.chart_ml when the break happens, so the message names chart_ml and no later ID
    // is checked.
    missingId: {
      id = R.id.amgz;
      // findViewById takes its type from the assignment, so a view that has this ID but a
      // different class throws ClassCastException here rather than reaching the missing-view path.
      TextView amgz = rootView.findViewById(id);
      if (amgz == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chart_back;
      LineChartInViewPager chartBack = rootView.findViewById(id);
      if (chartBack == null) {
        break missingId;
      }

      id = R.id.chart_ml;
      LineChartInViewPager chartMl = rootView.findViewById(id);
      if (chartMl == null) {
        break missingId;
      }

      id = R.id.chart_neck;
      LineChartInViewPager chartNeck = rootView.findViewById(id);
      if (chartNeck == null) {
        break missingId;
      }

      id = R.id.chart_ox;
      LineChartInViewPager chartOx = rootView.findViewById(id);
      if (chartOx == null) {
        break missingId;
      }

      id = R.id.chart_plzs;
      LineChartInViewPager chartPlzs = rootView.findViewById(id);
      if (chartPlzs == null) {
        break missingId;
      }

      id = R.id.chart_shoulder;
      LineChartInViewPager chartShoulder = rootView.findViewById(id);
      if (chartShoulder == null) {
        break missingId;
      }

      id = R.id.chart_waist;
      LineChartInViewPager chartWaist = rootView.findViewById(id);
      if (chartWaist == null) {
        break missingId;
      }

      id = R.id.data_back;
      ImageView dataBack = rootView.findViewById(id);
      if (dataBack == null) {
        break missingId;
      }

      id = R.id.data_body;
      ImageView dataBody = rootView.findViewById(id);
      if (dataBody == null) {
        break missingId;
      }

      id = R.id.data_describe;
      ImageView dataDescribe = rootView.findViewById(id);
      if (dataDescribe == null) {
        break missingId;
      }

      id = R.id.data_health_scroll;
      ScrollView dataHealthScroll = rootView.findViewById(id);
      if (dataHealthScroll == null) {
        break missingId;
      }

      id = R.id.data_latest_time;
      TextView dataLatestTime = rootView.findViewById(id);
      if (dataLatestTime == null) {
        break missingId;
      }

      id = R.id.data_ll_has_data;
      LinearLayout dataLlHasData = rootView.findViewById(id);
      if (dataLlHasData == null) {
        break missingId;
      }

      id = R.id.data_ll_info;
      LinearLayout dataLlInfo = rootView.findViewById(id);
      if (dataLlInfo == null) {
        break missingId;
      }

      id = R.id.data_neck;
      ImageView dataNeck = rootView.findViewById(id);
      if (dataNeck == null) {
        break missingId;
      }

      id = R.id.data_rl_body;
      RelativeLayout dataRlBody = rootView.findViewById(id);
      if (dataRlBody == null) {
        break missingId;
      }

      id = R.id.data_rl_history;
      RelativeLayout dataRlHistory = rootView.findViewById(id);
      if (dataRlHistory == null) {
        break missingId;
      }

      id = R.id.data_rl_xy;
      RelativeLayout dataRlXy = rootView.findViewById(id);
      if (dataRlXy == null) {
        break missingId;
      }

      id = R.id.data_shoulder;
      ImageView dataShoulder = rootView.findViewById(id);
      if (dataShoulder == null) {
        break missingId;
      }

      id = R.id.data_shoulder_in;
      ImageView dataShoulderIn = rootView.findViewById(id);
      if (dataShoulderIn == null) {
        break missingId;
      }

      id = R.id.data_shoulder_out;
      ImageView dataShoulderOut = rootView.findViewById(id);
      if (dataShoulderOut == null) {
        break missingId;
      }

      id = R.id.data_waist;
      ImageView dataWaist = rootView.findViewById(id);
      if (dataWaist == null) {
        break missingId;
      }

      id = R.id.double_slide;
      DoubleSlideSeekBar doubleSlide = rootView.findViewById(id);
      if (doubleSlide == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // Looked up as a plain View because the nested bind checks its type by casting it to
      // RelativeLayout.
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind searches only within the empty_layout subtree. If one of that layout's
      // children is missing, it throws on its own, naming that child's ID rather than
      // empty_layout.
      FragmentDataNoBinding binding_emptyLayout = FragmentDataNoBinding.bind(emptyLayout);

      id = R.id.history;
      TextView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.jcsj;
      TextView jcsj = rootView.findViewById(id);
      if (jcsj == null) {
        break missingId;
      }

      id = R.id.ml;
      TextView ml = rootView.findViewById(id);
      if (ml == null) {
        break missingId;
      }

      id = R.id.neck;
      TextView neck = rootView.findViewById(id);
      if (neck == null) {
        break missingId;
      }

      id = R.id.ox;
      TextView ox = rootView.findViewById(id);
      if (ox == null) {
        break missingId;
      }

      id = R.id.plzs;
      TextView plzs = rootView.findViewById(id);
      if (plzs == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so it is cast rather than looked up and can never
      // take the missing-view path; a root of another type throws ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rl_chart_one;
      RelativeLayout rlChartOne = rootView.findViewById(id);
      if (rlChartOne == null) {
        break missingId;
      }

      id = R.id.rl_chart_two;
      RelativeLayout rlChartTwo = rootView.findViewById(id);
      if (rlChartTwo == null) {
        break missingId;
      }

      id = R.id.shoulder;
      TextView shoulder = rootView.findViewById(id);
      if (shoulder == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_fatigue_index;
      TextView tvFatigueIndex = rootView.findViewById(id);
      if (tvFatigueIndex == null) {
        break missingId;
      }

      id = R.id.tv_ml;
      TextView tvMl = rootView.findViewById(id);
      if (tvMl == null) {
        break missingId;
      }

      id = R.id.tv_ml_data;
      TextView tvMlData = rootView.findViewById(id);
      if (tvMlData == null) {
        break missingId;
      }

      id = R.id.tv_plzs_data;
      TextView tvPlzsData = rootView.findViewById(id);
      if (tvPlzsData == null) {
        break missingId;
      }

      id = R.id.tv_qdsh;
      TextView tvQdsh = rootView.findViewById(id);
      if (tvQdsh == null) {
        break missingId;
      }

      id = R.id.tv_soothing_server;
      TextView tvSoothingServer = rootView.findViewById(id);
      if (tvSoothingServer == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      TextView tvXy = rootView.findViewById(id);
      if (tvXy == null) {
        break missingId;
      }

      id = R.id.tv_xy_data;
      TextView tvXyData = rootView.findViewById(id);
      if (tvXyData == null) {
        break missingId;
      }

      id = R.id.tv_zdsh;
      TextView tvZdsh = rootView.findViewById(id);
      if (tvZdsh == null) {
        break missingId;
      }

      id = R.id.waist;
      TextView waist = rootView.findViewById(id);
      if (waist == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the first argument and refreshLayout are the
      // same view.
      return new FragmentDataHealthBinding((SmartRefreshLayout) rootView, amgz, back, chartBack,
          chartMl, chartNeck, chartOx, chartPlzs, chartShoulder, chartWaist, dataBack, dataBody,
          dataDescribe, dataHealthScroll, dataLatestTime, dataLlHasData, dataLlInfo, dataNeck,
          dataRlBody, dataRlHistory, dataRlXy, dataShoulder, dataShoulderIn, dataShoulderOut,
          dataWaist, doubleSlide, binding_emptyLayout, history, jcsj, ml, neck, ox, plzs,
          refreshLayout, rlChartOne, rlChartTwo, shoulder, time, tvFatigueIndex, tvMl, tvMlData,
          tvPlzsData, tvQdsh, tvSoothingServer, tvXy, tvXyData, tvZdsh, waist);
    }
    // Turns the numeric ID into its full resource name for the message; this line runs only after
    // a break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, rather than later
    // when one of the non-null fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

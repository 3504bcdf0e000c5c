/*
 * Shows one of four recorded-data views for a massage chair session, picked either from a
 * horizontal list of titles or from a row of radio buttons, with the pain-check list going to the
 * first view and the health-check list to the other three. initView reads both lists and the
 * starting position from the launching intent, builds both selectors, then calls initDataFragment,
 * the single place that swaps fragments, sets the title text and marks the matching radio button.
 * Tapping the title toggles between the two selectors. Power taps go out through BleHelper, and
 * chair state changes come back through armchairStateChange into BleHandler, which repaints the
 * power icon.
 */
package com.melrirex.project628all.ui.data.detail;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.DataTitleAdapter;
import com.melrirex.project628all.bean.HealthCheck;
import com.melrirex.project628all.bean.PainCheck;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.LogUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DataDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = DataDetailActivity.class.getSimpleName();

    private TextView tvDataTitle;
    private ImageView ivDataPower;

    private BleHandler bleHandler;

    private BleHelper bleHelper;

    /**
     * 标题
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * Adapter for the horizontal title list; item i of titleList matches case i of
     * initDataFragment, so the add order in initView must stay massage, oxygen, pulse, fatigue.
     */
    private DataTitleAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private RadioGroup rgTitle;
    private RadioButton rbMassagePerception, rbOxygenSaturation, rbPulseRate, rbFatigueIndex;

    private Resources mResources = null;
    /**
     * Last position tapped in the title list since the list was last closed, or -1 when there is
     * none; onClick re-applies it and resets it when the list closes.
     */
    private int selectPosition = -1;

    /**
     * One cached fragment per tab, filled lazily by initDataFragment; a null field is first
     * resolved by tag before a new instance is made.
     */
    private MassagePerceptionFragment massagePerceptionFragment;
    private OxygenSaturationFragment oxygenSaturationFragment;
    private PulseRateFragment pulseRateFragment;
    private FatigueIndexFragment fatigueIndexFragment;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // The base title bar is hidden; this screen uses the back icon, title text and power icon
        // from its own layout instead.
        showTitleBar(false);
    }

    /**
     * Replaced in initView by whatever the intent carries, so after that these may be null if an
     * extra is absent.
     */
    private List<PainCheck> painCheckList = new ArrayList<>();
    private List<HealthCheck> healthCheckList = new ArrayList<>();

    @Override
    public void initView(int showContentLayoutId) {
        super.initView(showContentLayoutId);

        bleHelper = BleHelper.getInstance(this);

        Intent intent = getIntent();
        // Starting tab, 0 when the extra is missing; a value outside 0 to 3 matches no case in
        // initDataFragment, so no fragment is shown and the title is not set.
        int position = intent.getIntExtra("position", 0);
        painCheckList = (List<PainCheck>) intent.getSerializableExtra("painCheckList");
        healthCheckList = (List<HealthCheck>) intent.getSerializableExtra("healthCheckList");

        findViewById(R.id.iv_data_back).setOnClickListener(this);
        tvDataTitle = findViewById(R.id.tv_data_title);
        tvDataTitle.setOnClickListener(this);
        ivDataPower = findViewById(R.id.iv_data_power);
        ivDataPower.setOnClickListener(this);

        mResources = getResources();
        titleList.add(mResources.getString(R.string.massage_perception));//按摩感知
        titleList.add(mResources.getString(R.string.blood_oxygen_saturation));//血氧饱和度
        titleList.add(mResources.getString(R.string.pulse_rate));//脉率
        titleList.add(mResources.getString(R.string.intelligent_fatigue_index));//疲劳指数

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new DataTitleAdapter(this);
        adapter.setData(titleList);
        adapter.setListener(new DataTitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                LogUtil.i(TAG, "onItemClick --- position = " + position);
                // Kept so that closing the list through the title re-applies this choice; the tab
                // is also switched right away on the next line.
                selectPosition = position;
                initDataFragment(position);
                // Moves the underline to the tapped item; findViewByPosition returns null for
                // items with no laid-out view, and those are skipped.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    View view = layoutManager.findViewByPosition(i);
                    if (view != null) {
                        view.findViewById(R.id.view_line).setVisibility(position == i ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });
        recyclerView = findViewById(R.id.recycle_view_data_title);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        rgTitle = findViewById(R.id.rg_data_title);
        rbMassagePerception = findViewById(R.id.rb_data_massage_perception);
        rbMassagePerception.setOnClickListener(this);
        rbOxygenSaturation = findViewById(R.id.rb_data_oxygen_saturation);
        rbOxygenSaturation.setOnClickListener(this);
        rbPulseRate = findViewById(R.id.rb_data_pulse_rate);
        rbPulseRate.setOnClickListener(this);
        rbFatigueIndex = findViewById(R.id.rb_data_fatigue_index);
        rbFatigueIndex.setOnClickListener(this);
        // armchairStateChange sends nothing while this field is still null.
        bleHandler = new BleHandler(this);

        // Must run last: it writes tvDataTitle, mResources and the four radio buttons, all
        // assigned above.
        initDataFragment(position);
    }

    /**
     * Shows the fragment for position 0 to 3 in frame_layout_data and hides the others in one
     * transaction. Each case follows the same steps: update radio buttons and title text, take the
     * cached fragment, else look it up by tag, else create it with its list as an argument and add
     * it under that tag, then hide every other tag and show this one. Example: position 2 on first
     * use creates PulseRateFragment with healthCheckList, adds it under TAG_ARRAY_DATA[2], and
     * hides whichever of the other three tags exist.
     */
    private void initDataFragment(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        switch (position) {
            case 0://按摩感知
                LogUtil.i(TAG, "initDataFragment ---按摩感知--- ");
                switchTitle(0);
                tvDataTitle.setText(mResources.getString(R.string.massage_perception));
                String tagMassage = Constants.TAG_ARRAY_DATA[0];
                if (massagePerceptionFragment == null) {
                    // After the activity is recreated the FragmentManager restores fragments added
                    // earlier while this field starts null again, so looking up by tag reuses them
                    // instead of adding a second copy.
                    massagePerceptionFragment = (MassagePerceptionFragment) manager.findFragmentByTag(tagMassage);
                    if (massagePerceptionFragment == null) {
                        Bundle args = new Bundle();
                        // Only this tab receives the pain-check list; the other three receive
                        // healthCheckList.
                        args.putSerializable("painCheckList", (Serializable) painCheckList);
                        massagePerceptionFragment = new MassagePerceptionFragment();
                        massagePerceptionFragment.setArguments(args);
                        transaction.add(R.id.frame_layout_data, massagePerceptionFragment, tagMassage);
                    }
                }
                hideOtherFragment(manager, transaction, tagMassage);
                transaction.show(massagePerceptionFragment);
                break;
            case 1:// 血氧饱和度
                LogUtil.i(TAG, "initDataFragment ---血氧饱和度--- ");
                switchTitle(1);
                tvDataTitle.setText(mResources.getString(R.string.blood_oxygen_saturation));
                String tagSaturation = Constants.TAG_ARRAY_DATA[1];
                if (oxygenSaturationFragment == null) {
                    oxygenSaturationFragment = (OxygenSaturationFragment) manager.findFragmentByTag(tagSaturation);
                    if (oxygenSaturationFragment == null) {
                        Bundle args = new Bundle();
                        args.putSerializable("healthCheckList", (Serializable) healthCheckList);
                        oxygenSaturationFragment = new OxygenSaturationFragment();
                        oxygenSaturationFragment.setArguments(args);
                        transaction.add(R.id.frame_layout_data, oxygenSaturationFragment, tagSaturation);
                    }
                }
                hideOtherFragment(manager, transaction, tagSaturation);
                transaction.show(oxygenSaturationFragment);
                break;
            case 2:// 脉率
                LogUtil.i(TAG, "initDataFragment ---脉率--- ");
                switchTitle(2);
                tvDataTitle.setText(mResources.getString(R.string.pulse_rate));
                String tagPulse = Constants.TAG_ARRAY_DATA[2];
                if (pulseRateFragment == null) {
                    pulseRateFragment = (PulseRateFragment) manager.findFragmentByTag(tagPulse);
                    if (pulseRateFragment == null) {
                        Bundle args = new Bundle();
                        args.putSerializable("healthCheckList", (Serializable) healthCheckList);
                        pulseRateFragment = new PulseRateFragment();
                        pulseRateFragment.setArguments(args);
                        transaction.add(R.id.frame_layout_data, pulseRateFragment, tagPulse);
                    }
                }
                hideOtherFragment(manager, transaction, tagPulse);
                transaction.show(pulseRateFragment);
                break;
            case 3:// 疲劳指数
                LogUtil.i(TAG, "initDataFragment ---疲劳指数--- ");
                switchTitle(3);
                tvDataTitle.setText(mResources.getString(R.string.intelligent_fatigue_index));
                String tagFatigue = Constants.TAG_ARRAY_DATA[3];
                if (fatigueIndexFragment == null) {
                    fatigueIndexFragment = (FatigueIndexFragment) manager.findFragmentByTag(tagFatigue);
                    if (fatigueIndexFragment == null) {
                        Bundle args = new Bundle();
                        args.putSerializable("healthCheckList", (Serializable) healthCheckList);
                        fatigueIndexFragment = new FatigueIndexFragment();
                        fatigueIndexFragment.setArguments(args);
                        transaction.add(R.id.frame_layout_data, fatigueIndexFragment, tagFatigue);
                    }
                }
                hideOtherFragment(manager, transaction, tagFatigue);
                transaction.show(fatigueIndexFragment);
                break;
        }
        // A single commit applies the hides and the show together; for an out-of-range position
        // the transaction is empty.
        transaction.commit();
    }

    /**
     * Hides every fragment registered under a tag from Constants.TAG_ARRAY_DATA other than the
     * given one; tags with no fragment in the manager are skipped.
     */
    private void hideOtherFragment(FragmentManager manager, FragmentTransaction transaction, String tag) {
        for (String tagStr : Constants.TAG_ARRAY_DATA) {
            if (!tagStr.equals(tag)) {
                Fragment fragment = manager.findFragmentByTag(tagStr);
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
        }
    }

    /**
     * Checks exactly one of the four radio buttons and gives only that one the ic_homedetail_title
     * bottom drawable, passing -1 for the rest; a position outside 0 to 3 leaves them all
     * unchanged.
     */
    private void switchTitle(int position) {
        switch (position) {
            case 0:
                rbMassagePerception.setChecked(true);
                rbOxygenSaturation.setChecked(false);
                rbPulseRate.setChecked(false);
                rbFatigueIndex.setChecked(false);
                AppUtil.setTextDrawableBottom(mResources, rbMassagePerception, R.mipmap.ic_homedetail_title);
                AppUtil.setTextDrawableBottom(mResources, rbOxygenSaturation, -1);
                AppUtil.setTextDrawableBottom(mResources, rbPulseRate, -1);
                AppUtil.setTextDrawableBottom(mResources, rbFatigueIndex, -1);
                break;
            case 1:
                rbMassagePerception.setChecked(false);
                rbOxygenSaturation.setChecked(true);
                rbPulseRate.setChecked(false);
                rbFatigueIndex.setChecked(false);
                AppUtil.setTextDrawableBottom(mResources, rbMassagePerception, -1);
                AppUtil.setTextDrawableBottom(mResources, rbOxygenSaturation, R.mipmap.ic_homedetail_title);
                AppUtil.setTextDrawableBottom(mResources, rbPulseRate, -1);
                AppUtil.setTextDrawableBottom(mResources, rbFatigueIndex, -1);
                break;
            case 2:
                rbMassagePerception.setChecked(false);
                rbOxygenSaturation.setChecked(false);
                rbPulseRate.setChecked(true);
                rbFatigueIndex.setChecked(false);
                AppUtil.setTextDrawableBottom(mResources, rbMassagePerception, -1);
                AppUtil.setTextDrawableBottom(mResources, rbOxygenSaturation, -1);
                AppUtil.setTextDrawableBottom(mResources, rbPulseRate, R.mipmap.ic_homedetail_title);
                AppUtil.setTextDrawableBottom(mResources, rbFatigueIndex, -1);
                break;
            case 3:
                rbMassagePerception.setChecked(false);
                rbOxygenSaturation.setChecked(false);
                rbPulseRate.setChecked(false);
                rbFatigueIndex.setChecked(true);
                AppUtil.setTextDrawableBottom(mResources, rbMassagePerception, -1);
                AppUtil.setTextDrawableBottom(mResources, rbOxygenSaturation, -1);
                AppUtil.setTextDrawableBottom(mResources, rbPulseRate, -1);
                AppUtil.setTextDrawableBottom(mResources, rbFatigueIndex, R.mipmap.ic_homedetail_title);
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_data_detail;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_data_back:
                finish();
                break;
            case R.id.tv_data_title://切换标题
                // Each tap flips both selectors, so as long as they start in opposite states
                // exactly one is visible; the right-hand arrow is ic_data_down while the list
                // shows and ic_data_up while it is hidden.
                rgTitle.setVisibility(rgTitle.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                recyclerView.setVisibility(recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                AppUtil.setTextDrawableRight(mResources, tvDataTitle, recyclerView.getVisibility() == View.VISIBLE ? R.drawable.ic_data_down : R.drawable.ic_data_up);
                // When the list closes, the last tab picked from it is shown again, so the radio
                // group matches it. This is skipped while nothing has been picked from the list
                // since it last closed (-1).
                if (-1 != selectPosition && recyclerView.getVisibility() == View.GONE) {
                    initDataFragment(selectPosition);
                    selectPosition = -1;
                }
                break;
            case R.id.rb_data_massage_perception:
                // Radio buttons switch tabs directly and leave selectPosition untouched.
                initDataFragment(0);
                break;
            case R.id.rb_data_oxygen_saturation:
                initDataFragment(1);
                break;
            case R.id.rb_data_pulse_rate:
                initDataFragment(2);
                break;
            case R.id.rb_data_fatigue_index:
                initDataFragment(3);
                break;
            case R.id.iv_data_power://开关
                MassageArmchair armchair = MassageArmchair.getInstance();
                // Hands the chair's current power state from the MassageArmchair singleton to
                // doPower; the icon is not changed here, only later when armchairStateChange
                // reports the new state.
                bleHelper.doPower(this, armchair.isPowerState());
                break;
        }
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        MassageArmchair armchair = MassageArmchair.getInstance();
        if (bleHandler != null) {
            // Goes through the handler so the power icon is set on the thread the handler was
            // created on (the one running initView).
            bleHandler.obtainMessage(POWER, armchair.isPowerState()).sendToTarget();
        }
    }

    /**
     * Message code that BleHandler.handleMessage acts on; messages with any other code are
     * ignored.
     */
    private final static int POWER = 1;

    /**
     * Static nested class that holds the activity only weakly, so queued messages do not keep a
     * finished activity reachable; once it has been collected, handleMessage returns without doing
     * anything.
     */
    private static class BleHandler extends Handler {

        private WeakReference<DataDetailActivity> activity;

        private BleHandler(DataDetailActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DataDetailActivity mActivity = activity.get();
            if (null == mActivity) return;
            if (msg.what == POWER) {
                if ((boolean) msg.obj) {
                    mActivity.ivDataPower.setImageResource(R.mipmap.ic_title_power_selected);
                } else {
                    mActivity.ivDataPower.setImageResource(R.mipmap.ic_title_power_normal);
                }
            }
        }
    }
}

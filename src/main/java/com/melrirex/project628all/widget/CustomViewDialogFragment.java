/*
 * Shows one of several dialog layouts chosen by an integer type passed in the arguments: describe
 * lists with an optional radar or oxygen and pulse panel (types 1 to 4 and any unmatched value), a
 * two-button intelligent choice (5), optional and forced update prompts (6, 7), Wi-Fi prompt,
 * setup and success screens (8 to 10), a self-dismissing XiaoJia panel (11), an engineering-mode
 * password entry (12) and a random tip (13). The newInstance overloads store values in a Bundle,
 * onCreateView reads them back and inflates the matching layout, and one onClick handles taps from
 * every layout by view id. For type 9 the fragment runs Wi-Fi setup over BLE: it sends commands
 * through BleHelper, posts delayed steps through BleHandler, and gets the outcome from
 * armchairStateChange or a 60-second timeout. Hosts receive results through the listener
 * interfaces declared at the end.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.DescribeAdapter;
import com.melrirex.project628all.bean.UpdateInfo;
import com.melrirex.project628all.ble.BleArmchairCallback;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.observer.BleDisconnectObserver;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.setting.EngineeringModeActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.DensityUtil;
import com.melrirex.project628all.util.HexUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.PreferenceUtil;
import com.melrirex.project628all.util.ToastUtils;
import com.melrirex.project628all.util.WifiUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CustomViewDialogFragment extends DialogFragment implements View.OnClickListener,
        BleArmchairCallback, BleDisconnectObserver.onBleDisconnectLister {

    private static final String TAG = CustomViewDialogFragment.class.getSimpleName();
    /**
     * Message codes handled by BleHandler; each delayed Wi-Fi message carries the attempt number
     * in arg1, so a stale message can be told apart from a current one.
     */
    private static final int SEND_COMMAND = 1;
    private static final int GEI_WIFI_RESULT = 2;
    private static final int WIFI_SUCCESS = 6;
    /**
     * Static, so it is shared by every instance; only the five-argument-free newInstance overload
     * that takes a listener sets it, and intelligentOwner records which instance set it so that
     * only that instance clears it in onDestroy.
     */
    private static IntelligentClickListener intelligentListener;
    /**
     * Example: A is created with listener L1, then B with L2, so the owner becomes B; when A is
     * destroyed the owner check fails and L2 stays in place for B.
     */
    private static CustomViewDialogFragment intelligentOwner;
    private RadioGroup radioGroup;
    private RecyclerView rvAcupoint, rvIntelligent;
    private List<String> dataList = new ArrayList<>();
    private List<Integer> acupoint = new ArrayList<>();
    private TextView tvDescribeTitle;
    private RadarResultView radarView;
    private int[] datas;
    private ConstraintLayout layoutData;
    private String fatigueResult;
    private int oxygenValue;
    private int pulseRateValue;
    private DescribeAdapter adapter;
    /**
     * Read from the arguments in onCreateView; it selects the layout, the window size in onStart
     * and the branches taken in onClick and the BLE callbacks.
     */
    private int dialogType;
    private Resources mResources;
    private UpdateInfo updateInfo = null;
    private Context mContext;
    private TextView tvUpdateProgress, tvUpdateForceProgress;
    private ProgressBar pbUpdate, pbUpdateForce;
    private LinearLayout llUpdatePrompt, llUpdateSelect, llUpdate;
    private LinearLayout llUpdateForce;
    private TextView tvUpdateForce, tvUpdateNowForce;
    private CheckBox cbUpdate;
    private PreferenceUtil preferenceUtil;
    private boolean fromAboutUs = false;
    private LinearLayout llXiaoJiaOne, llXiaoJiaTwo;
    private CheckBox cbXiaoJia;
    private EditText etWifiName, etWifiPassword;
    private ImageView ivWifiBrowse;
    private boolean isBrowsePassword = false;
    /**
     * Stays false until the delayed GEI_WIFI_RESULT message arrives, so armchairStateChange
     * ignores state reports received before the chair has had time to apply the Wi-Fi packets.
     */
    private boolean isGetWifiResult = false;
    /**
     * Set once setup succeeds; the 60-second timer reads it so that a success does not also
     * produce a failure toast.
     */
    private boolean wifiResultState = false;
    private TextView tvXiaojiaSkip;
    private EditText etEngineeringModePassword;
    /**
     * Drives the 15-second auto-close of the XiaoJia panel; separate from mCountDownTimer, which
     * times out a Wi-Fi attempt.
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds a string resource id whose format takes the remaining seconds as its one argument.
     */
    private int xiaojiaSkip;
    private BleHelper bleHelper;
    private BleHandler bleHandler;
    private KProgressHUD waitProgress;
    private CountDownTimer mCountDownTimer;
    /**
     * Incremented on every confirmed Wi-Fi tap; BleHandler compares the arg1 of delayed messages
     * against it and drops those from earlier taps.
     */
    private int wifiAttempt;

    private UpdateListener updateListener;
    private GotoWifiListener gotoWifiListener;
    private XiaoJiaListener xiaoJiaListener;
    private TipsListener tipsListener;

    public CustomViewDialogFragment() {
    }

    /**
     * Used for types with no extra data; the keys that are not stored read back as 0, null or
     * false in onCreateView.
     */
    public static CustomViewDialogFragment newInstance(int dialogType) {
        CustomViewDialogFragment fragment = new CustomViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dialogType", dialogType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Describe dialog with an acupoint id list; with the other overloads the acupoint field
     * becomes null in onCreateView, because the missing key is read back as null.
     */
    public static CustomViewDialogFragment newInstance(int dialogType, ArrayList<Integer> acupoint) {
        CustomViewDialogFragment fragment = new CustomViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dialogType", dialogType);
        bundle.putIntegerArrayList("acupoint", acupoint);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Values for RadarResultView, which initViewOther uses when the type is 3.
     */
    public static CustomViewDialogFragment newInstance(int type, int[] datas) {
        CustomViewDialogFragment fragment = new CustomViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dialogType", type);
        bundle.putIntArray("datas", datas);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fatigue text plus the oxygen and pulse readings shown in the two CircleValueView panels when
     * the type is 4.
     */
    public static CustomViewDialogFragment newInstance(int type, String fatigueResult, int oxygenValue, int pulseRateValue) {
        CustomViewDialogFragment fragment = new CustomViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dialogType", type);
        bundle.putString("fatigueResult", fatigueResult);
        bundle.putInt("oxygenValue", oxygenValue);
        bundle.putInt("pulseRateValue", pulseRateValue);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the listener in the static field rather than the Bundle, so it is not kept in the
     * saved arguments; the new fragment is recorded as its owner.
     */
    public static CustomViewDialogFragment newInstance(int type, IntelligentClickListener listener) {
        intelligentListener = listener;
        CustomViewDialogFragment fragment = new CustomViewDialogFragment();
        intelligentOwner = fragment;
        Bundle bundle = new Bundle();
        bundle.putInt("dialogType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * UpdateInfo goes in as a Serializable; fromAboutUs hides the "do not prompt again" row in the
     * optional update layout.
     */
    public static CustomViewDialogFragment newInstance(int dialogType, UpdateInfo updateInfo, boolean fromAboutUs) {
        CustomViewDialogFragment fragment = new CustomViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dialogType", dialogType);
        bundle.putSerializable("updateInfo", updateInfo);
        bundle.putBoolean("fromAboutUs", fromAboutUs);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateView, so mContext and dialogType are already set when the size is
        // chosen.
        Window window = getDialog().getWindow();
        if (window == null) return;
        // A transparent window background lets each layout's own shape and margins show instead of
        // the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(
                ContextCompat.getColor(mContext, android.R.color.transparent)));
        // 设置对话框的大小
        if (dialogType == 6 || dialogType == 7) {
            // Both update layouts get a fixed width of 330 dp converted to pixels and a height
            // that wraps their content; other types except 8 keep the default dialog size.
            window.setLayout(DensityUtil.dip2px(mContext, 330.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (dialogType == 8) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a BaseActivity for this cast; registering here, before any
        // view exists, lets BLE state and disconnect events reach the fragment for its whole
        // lifetime.
        BleHelper.getInstance((BaseActivity) getActivity())
                .registerBleDataCallback(this);
        BleDisconnectObserver.getInstance().registerObserver(this);
    }

    @Override
    public void onDestroy() {
        // Undoes both registrations from onCreate so the BleHelper and observer singletons no
        // longer call into a destroyed fragment.
        super.onDestroy();
        BleHelper.getInstance((BaseActivity) getActivity())
                .unRegisterBleDataCallback(this);
        BleDisconnectObserver.getInstance().removeObserver(this);
        // Cancelling here keeps a running countdown from calling dismissDialog or wifiFailure
        // after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Clears the static listener only when this instance set it, so a newer intelligent dialog
        // keeps its listener.
        if (intelligentOwner == this) {
            intelligentListener = null;
            intelligentOwner = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content view is set, which
        // happens after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Returning null leaves the dialog without content; the later setup steps need both the
        // inflater and the activity.
        if (inflater == null) return null;
        mContext = getActivity();
        if (mContext == null) return null;
        mResources = mContext.getResources();
        preferenceUtil = PreferenceUtil.newInstance();

        // Every key is read whatever the type; keys that were not put in by the chosen newInstance
        // overload read back as 0, null or false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            dialogType = bundle.getInt("dialogType");
            acupoint = bundle.getIntegerArrayList("acupoint");
            datas = bundle.getIntArray("datas");
            fatigueResult = bundle.getString("fatigueResult");
            oxygenValue = bundle.getInt("oxygenValue");
            pulseRateValue = bundle.getInt("pulseRateValue");
            updateInfo = (UpdateInfo) bundle.getSerializable("updateInfo");
            fromAboutUs = bundle.getBoolean("fromAboutUs");
        }
        // Both update layouts get an empty notice when no UpdateInfo was passed.
        String notice = "";
        if (updateInfo != null) {
            notice = updateInfo.getNotice();
        }
        View view;
        // The type picks both the layout and its init method; any value not matched here,
        // including 1 to 4, falls through to the describe layout.
        if (dialogType == 5) {
            view = inflater.inflate(R.layout.dailog_fragment_intelligent, container, false);
            initViewIntelligent(view);
        } else if (dialogType == 6) {
            view = inflater.inflate(R.layout.dialog_fragment_update, container, false);
            initViewUpdate(view, notice);
        } else if (dialogType == 7) {
            view = inflater.inflate(R.layout.dialog_fragment_update_force, container, false);
            initViewUpdateForce(view, notice);
        } else if (dialogType == 8) {
            view = inflater.inflate(R.layout.dialog_fragment_goto_wifi, container, false);
            initViewGotoWifi(view);
        } else if (dialogType == 9) {
            view = inflater.inflate(R.layout.dialog_fragment_wifi, container, false);
            initViewWifi(view);
        } else if (dialogType == 10) {
            view = inflater.inflate(R.layout.dialog_fragment_wifi_success, container, false);
            initViewWifiSuccess(view);
        } else if (dialogType == 11) {
            view = inflater.inflate(R.layout.dialog_fragment_xiaojia, container, false);
            initViewXiaoJia(view);
        } else if (dialogType == 12) {
            view = inflater.inflate(R.layout.dialog_fragment_engineering_mode, container, false);
            initViewEngineeringMode(view);
        } else if (dialogType == 13) {
            view = inflater.inflate(R.layout.dialog_fragment_tips, container, false);
            initTips(view);
        } else {
            view = inflater.inflate(R.layout.dialog_fragment_describe, container, false);
            initViewOther(view);
        }
        return view;
    }

    private void initViewIntelligent(View view) {
        view.findViewById(R.id.iv_evaluation).setOnClickListener(this);
        view.findViewById(R.id.iv_recommend).setOnClickListener(this);
        view.findViewById(R.id.iv_close_intelligent).setOnClickListener(this);
    }

    private void initViewUpdate(View view, String notice) {
        TextView tvUpdateContent = view.findViewById(R.id.tv_update_content);
        tvUpdateContent.setText(notice);
        tvUpdateContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        cbUpdate = view.findViewById(R.id.check_box_update);
        llUpdatePrompt = view.findViewById(R.id.ll_update_not_prompt);
        // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when
        // opened from the about page.
        llUpdatePrompt.setVisibility(fromAboutUs ? View.INVISIBLE : View.VISIBLE);
        llUpdateSelect = view.findViewById(R.id.ll_update_select);
        llUpdate = view.findViewById(R.id.ll_update_progress);
        pbUpdate = view.findViewById(R.id.progress_update);
        tvUpdateProgress = view.findViewById(R.id.tv_progress);
        view.findViewById(R.id.tv_update_not_prompt).setOnClickListener(this);
        view.findViewById(R.id.tv_update_not_yet).setOnClickListener(this);
        view.findViewById(R.id.tv_update_immediately).setOnClickListener(this);
    }

    private void initViewUpdateForce(View view, String notice) {
        TextView tvUpdateContent = view.findViewById(R.id.tv_update_content);
        tvUpdateContent.setText(notice);
        tvUpdateContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvUpdateForce = view.findViewById(R.id.tv_update_force);
        pbUpdateForce = view.findViewById(R.id.progress_update_force);
        tvUpdateForceProgress = view.findViewById(R.id.tv_progress_force);
        tvUpdateNowForce = view.findViewById(R.id.tv_update_immediately_force);
        tvUpdateNowForce.setOnClickListener(this);
        llUpdateForce = view.findViewById(R.id.ll_update_force_progress);
    }

    private void initViewGotoWifi(View view) {
        view.findViewById(R.id.tv_goto_wifi).setOnClickListener(this);
        TextView tvNextTime = view.findViewById(R.id.tv_next_time);
        // Sets the underline flag on the text's Paint, so the "next time" link is drawn underlined
        // without changing its text.
        tvNextTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvNextTime.setOnClickListener(this);
    }

    /**
     * Only the Wi-Fi setup dialog creates the handler, BleHelper reference and spinner, so code
     * that uses them runs only for type 9.
     */
    private void initViewWifi(View view) {
        // Created here on the main thread, so messages posted from the delay threads in onClick
        // are handled on the main thread.
        bleHandler = new BleHandler(this);
        bleHelper = BleHelper.getInstance((AppCompatActivity) getActivity());
        waitProgress = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        etWifiName = view.findViewById(R.id.et_wifi_name);
        // Pre-fills the name with the network the phone is currently on, as reported by WifiUtil.
        etWifiName.setText(WifiUtil.getWifiName(mContext));
        // Shows the cursor once the user taps the name field.
        etWifiName.setOnClickListener(v -> etWifiName.setCursorVisible(true));
        etWifiPassword = view.findViewById(R.id.et_wifi_password);
        ivWifiBrowse = view.findViewById(R.id.iv_wifi_browse);
        ivWifiBrowse.setOnClickListener(this);
        view.findViewById(R.id.tv_wifi_complete).setOnClickListener(this);
        view.findViewById(R.id.iv_close_wifi).setOnClickListener(this);
    }

    private void initViewWifiSuccess(View view) {
        view.findViewById(R.id.iv_close_wifi_success).setOnClickListener(this);
        TextView tvWifiAsk = view.findViewById(R.id.tv_wifi_xiaojia);
        // The prompt text is always taken from the cn resource.
        tvWifiAsk.setText(mResources.getString(R.string.wifi_ask_content_cn));
        view.findViewById(R.id.iv_wifi_describe).setOnClickListener(this);
        view.findViewById(R.id.tv_wifi_ok_china).setOnClickListener(this);
    }

    private void initViewXiaoJia(View view) {
        llXiaoJiaOne = view.findViewById(R.id.ll_xiaojia_one);
        llXiaoJiaTwo = view.findViewById(R.id.ll_xiaojia_two);
        cbXiaoJia = view.findViewById(R.id.check_box_xiaojia);
        view.findViewById(R.id.rl_xiaojia_massage).setOnClickListener(this);
        view.findViewById(R.id.rl_xiaojia_music).setOnClickListener(this);
        view.findViewById(R.id.rl_xiaojia_inquire).setOnClickListener(this);
        view.findViewById(R.id.iv_xiaojia_back).setOnClickListener(this);
        view.findViewById(R.id.tv_xiaojia_not_prompt).setOnClickListener(this);
        view.findViewById(R.id.iv_close_xiaojia).setOnClickListener(this);
        xiaojiaSkip = R.string.xiaojia_skip;
        tvXiaojiaSkip = view.findViewById(R.id.tv_xiaojia_skip);
        tvXiaojiaSkip.setOnClickListener(this);
        // The label starts at 15 seconds before the first tick runs.
        tvXiaojiaSkip.setText(String.format(mResources.getString(xiaojiaSkip), 15));
        // The null check makes only the first call start a timer; the field keeps the running
        // instance.
        if (countDownTimer == null) {
            // 15000 ms total with a tick each 1000 ms; onTick shows whole seconds left by integer
            // division, so 14600 ms shows 14.
            countDownTimer = new CountDownTimer(15000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvXiaojiaSkip.setText(String.format(mResources.getString(xiaojiaSkip),
                            (int) (millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    // When the countdown runs out, the panel closes by the same path as the skip
                    // and close buttons, saving the checkbox state first.
                    dismissDialog();
                }
            }.start();
        }
    }

    private void initViewEngineeringMode(View view) {
        etEngineeringModePassword = view.findViewById(R.id.et_engineering_mode_password);
        view.findViewById(R.id.tv_engineering_mode_complete).setOnClickListener(this);
        view.findViewById(R.id.iv_engineering_mode_close).setOnClickListener(this);
    }

    private void initTips(View view) {
        String[] tips = new String[]{
                mResources.getString(R.string.tips_one),
                mResources.getString(R.string.tips_two),
                mResources.getString(R.string.tips_three),
                mResources.getString(R.string.tips_four),
                mResources.getString(R.string.tips_five),
                mResources.getString(R.string.tips_six),
                mResources.getString(R.string.tips_seven)
        };
        // Math.random() is below 1, so the index is 0 to 6 and always fits both seven-entry arrays
        // below; the same index pairs each tip with its icon.
        int random = (int) (Math.random() * 7);
        LogUtil.i(TAG, "initTips --- random = " + random);
        TextView tvTipsContent = view.findViewById(R.id.tv_tips_content);
        tvTipsContent.setText(tips[random]);
        int[] resId = new int[]{
                R.mipmap.ic_tips_one,
                R.mipmap.ic_tips_two,
                R.mipmap.ic_tips_three,
                R.mipmap.ic_tips_four,
                R.mipmap.ic_tips_five,
                R.mipmap.ic_tips_six,
                R.mipmap.ic_tips_seven
        };
        // The icon is set as the top compound drawable of the text view, so tip text and picture
        // share one view.
        AppUtil.setTextDrawableTop(mResources, tvTipsContent, resId[random]);
        view.findViewById(R.id.tv_once_again).setOnClickListener(this);
        view.findViewById(R.id.tv_back_home).setOnClickListener(this);
        view.findViewById(R.id.iv_close_tips).setOnClickListener(this);
    }

    /**
     * Only type 11 sets cbXiaoJia, so this must be called only from the XiaoJia panel. The
     * state-loss variant lets it run from the timer even after the activity has saved its state.
     */
    private void dismissDialog() {
        // The "do not prompt" choice is saved whenever the panel closes, whether the user closed
        // it or the countdown ran out.
        preferenceUtil.setBooleanValueAndApply("xiaojia_not_yet", cbXiaoJia.isChecked());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (xiaoJiaListener != null) {
            xiaoJiaListener.dismissXiaoJia();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Both recycler views get the same adapter and list; initData then decides which one is
     * visible for the type.
     */
    private void initViewOther(View view) {
        tvDescribeTitle = view.findViewById(R.id.tv_describe_title);
        radioGroup = view.findViewById(R.id.rg_describe_title);
        view.findViewById(R.id.rb_describe_title1).setOnClickListener(this);
        view.findViewById(R.id.rb_describe_title2).setOnClickListener(this);
        // acupoint may be null here when the dialog was not built with the acupoint overload.
        adapter = new DescribeAdapter(mContext, dataList, acupoint);

        rvAcupoint = view.findViewById(R.id.recycle_view_describe);
        rvAcupoint.setAdapter(adapter);
        rvAcupoint.setLayoutManager(new LinearLayoutManager(mContext));
        // Each list lives inside the dialog's own scrolling, so nested scrolling is turned off on
        // both.
        rvAcupoint.setHasFixedSize(true);
        rvAcupoint.setNestedScrollingEnabled(false);

        rvIntelligent = view.findViewById(R.id.recycle_view_intelligent);
        rvIntelligent.setAdapter(adapter);
        rvIntelligent.setLayoutManager(new LinearLayoutManager(mContext));
        rvIntelligent.setHasFixedSize(true);
        rvIntelligent.setNestedScrollingEnabled(false);

        // Only types 3 and 4 look up these extra views, so radarView and layoutData stay null for
        // other types and onClick touches them only for the same types.
        if (dialogType == 3) {
            radarView = view.findViewById(R.id.radar_view);
            radarView.setData(datas);
        } else if (dialogType == 4) {
            // The status text for each reading comes from AppUtil using the raw value; the second
            // argument of setValue tells the two circle views apart.
            String oxygenResult = AppUtil.getLastOxygenState(mContext, oxygenValue);
            String pulseRateResult = AppUtil.getLastPulseRateStat(mContext, pulseRateValue);
            layoutData = view.findViewById(R.id.layout_data);
            TextView tvFatigue = view.findViewById(R.id.tv_result_fatigue);
            tvFatigue.setText(fatigueResult);

            CircleValueView valueViewOxygen = view.findViewById(R.id.circle_view_oxygen);
            valueViewOxygen.setValue(oxygenValue, 1)
                    .setUnit(mResources.getString(R.string.unit_percentage))
                    .setResult(oxygenResult);

            CircleValueView valueViewRate = view.findViewById(R.id.circle_view_rate);
            valueViewRate.setValue(pulseRateValue, 2)
                    .setUnit(mResources.getString(R.string.unit_pulse_rate))
                    .setResult(pulseRateResult);
        }
        view.findViewById(R.id.iv_close_describe).setOnClickListener(this);
        // Runs last because it fills dataList and sets visibility on views found above.
        initData();
    }

    /**
     * Types 1 and 2 show a plain title; types 3 and 4 show radio tabs, so their title stays empty.
     * Any other type leaves the list visibility as the layout defines it.
     */
    private void initData() {
        String title = "";
        switch (dialogType) {
            case 1:
                showTitle(1);
                title = mResources.getString(R.string.acupoint_effect);
                initAcupointList();
                rvAcupoint.setVisibility(View.VISIBLE);
                rvIntelligent.setVisibility(View.GONE);
                break;
            case 2:
                showTitle(1);
                title = mResources.getString(R.string.description);
                // Cleared first so the list holds only these two entries even if it was filled
                // before.
                dataList.clear();
                dataList.add(mResources.getString(R.string.exclusive_list_01));
                dataList.add(mResources.getString(R.string.exclusive_list_02));
                rvIntelligent.setVisibility(View.VISIBLE);
                rvAcupoint.setVisibility(View.GONE);
                break;
            case 3:
                showTitle(2);
                initAcupointList();
                rvAcupoint.setVisibility(View.VISIBLE);
                rvIntelligent.setVisibility(View.GONE);
                break;
            case 4:
                showTitle(2);
                initAcupointList();
                rvAcupoint.setVisibility(View.VISIBLE);
                // Type 4 starts on the list tab with the readings panel hidden; the second radio
                // button shows it again.
                layoutData.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        tvDescribeTitle.setText(title);
    }

    /**
     * Mode 1 shows the plain title and hides the tabs, mode 2 does the opposite; any other value
     * changes nothing.
     */
    private void showTitle(int random) {
        switch (random) {
            case 1:
                tvDescribeTitle.setVisibility(View.VISIBLE);
                radioGroup.setVisibility(View.GONE);
                break;
            case 2:
                tvDescribeTitle.setVisibility(View.GONE);
                radioGroup.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化穴位列表
     */
    private void initAcupointList() {
        // Clearing first keeps repeated calls from adding a second copy of the 13 entries.
        dataList.clear();
        dataList.add(mResources.getString(R.string.acupoint_list_01));
        dataList.add(mResources.getString(R.string.acupoint_list_02));
        dataList.add(mResources.getString(R.string.acupoint_list_03));
        dataList.add(mResources.getString(R.string.acupoint_list_04));
        dataList.add(mResources.getString(R.string.acupoint_list_05));
        dataList.add(mResources.getString(R.string.acupoint_list_06));
        dataList.add(mResources.getString(R.string.acupoint_list_07));
        dataList.add(mResources.getString(R.string.acupoint_list_08));
        dataList.add(mResources.getString(R.string.acupoint_list_09));
        dataList.add(mResources.getString(R.string.acupoint_list_10));
        dataList.add(mResources.getString(R.string.acupoint_list_11));
        dataList.add(mResources.getString(R.string.acupoint_list_12));
        dataList.add(mResources.getString(R.string.acupoint_list_13));
    }

    /**
     * 更新进度条
     *
     * @param isForce  是否是强制更新
     * @param progress 当前进度
     */
    public void refreshView(boolean isForce, int progress) {
        // The resource is a format string that takes the percent as its argument.
        String text = mResources.getString(R.string.download_progress, progress);
        LogUtil.i(TAG, "refreshView --- isForce = " + isForce);
        LogUtil.i(TAG, "refreshView --- progress = " + progress);
        // isForce must match the dialog shown: the forced views exist only for type 7 and the
        // others only for type 6, so the wrong flag reaches null views.
        if (isForce) {
            pbUpdateForce.setProgress(progress);
            tvUpdateForceProgress.setText(text);
        } else {
            pbUpdate.setProgress(progress);
            tvUpdateProgress.setText(text);
        }
    }

    /**
     * 只有提示框显示进度条
     */
    public void updateView() {
        // Type 6 only: hides the prompt row and the buttons and shows the progress bar, so the
        // user cannot choose again once the download has started.
        llUpdatePrompt.setVisibility(View.GONE);
        llUpdateSelect.setVisibility(View.GONE);
        llUpdate.setVisibility(View.VISIBLE);
    }

    /**
     * 只有强制更新显示进度条
     */
    public void updateForceView() {
        // Type 7 only: replaces the forced-update text and button with the progress row.
        tvUpdateForce.setVisibility(View.GONE);
        tvUpdateNowForce.setVisibility(View.GONE);
        llUpdateForce.setVisibility(View.VISIBLE);
    }

    @Override
    public void bleDisConnect(boolean isDisconnect) {
        LogUtil.i(TAG, "bleDisConnect --- isDisconnect = " + isDisconnect);
        if (!isAdded()) return;
        if (dialogType == 9) {
            // Stops the timeout first so it cannot later show a failure toast, then clears the
            // flag so no late state report counts as success.
            cancelTimer();
            isGetWifiResult = false;
            hideProgress();
            // The state-loss variant is used because the disconnect can arrive at any point in the
            // activity lifecycle.
            dismissAllowingStateLoss();
        }
    }

    /**
     * Also clears isGetWifiResult, so stopping the timer also stops armchairStateChange from
     * treating state updates as results.
     */
    private void cancelTimer() {
        isGetWifiResult = false;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void armchairStateChange() {
        if (!isAdded()) return;
        MassageArmchair armchair = MassageArmchair.getInstance();
        if (dialogType == 9) {
            LogUtil.i(TAG, "armchairStateChange --- isGetWifiResult = " + isGetWifiResult);
            if (isGetWifiResult) {
                // Only the first byte of the decoded Wi-Fi index is read; which bit means success
                // depends on the power state.
                byte[] wifiStates = HexUtil.hexToByte(armchair.getWifiIndex());
                // With power on bit 0x04 must be set, with power off bit 0x01. Example: a first
                // byte of 0x05 passes in both states, while 0x04 passes only when powered.
                if (armchair.isPowerState()) {
                    if ((wifiStates[0] & 0x04) == 0x04) {
                        wifiSuccess();
                    }
                } else {
                    if ((wifiStates[0] & 0x01) == 0x01) {
                        wifiSuccess();
                    }
                }
            }
        }
    }

    /**
     * Setting wifiResultState first makes the running 60-second timer skip its failure path when
     * it ends; clearing isGetWifiResult stops later state updates from running this again.
     */
    private void wifiSuccess() {
        LogUtil.i(TAG, "wifiSuccess --- 配网成功");
        wifiResultState = true;
        isGetWifiResult = false;
        // Both flags are staged and then written by one apply call.
        preferenceUtil.setBooleanValue("is_wifi_success", true);
        preferenceUtil.setBooleanValue("show_wifi_dialog", false);
        preferenceUtil.apply();
        // The same command is sent at once and again through the WIFI_SUCCESS message on the
        // handler.
        bleHelper.sendCommand("7BA003", "7D");
        bleHandler.obtainMessage(WIFI_SUCCESS).sendToTarget();
        hideProgress();
        AppUtil.hideKeyboard(mContext, etWifiPassword.getWindowToken());
        // This dialog closes and a non-cancelable type-10 success dialog is shown in its place
        // under the same tag.
        dismiss();
        CustomViewDialogFragment dialogFragment = CustomViewDialogFragment.newInstance(10);
        dialogFragment.setCancelable(false);
        dialogFragment.show(getActivity().getSupportFragmentManager(), TAG);
    }

    /**
     * Reached from the 60-second timer; it clears the result flag and hides the spinner, leaving
     * the dialog open so the user can try again.
     */
    private void wifiFailure() {
        LogUtil.i(TAG, "wifiFailure --- 配网失败");
        isGetWifiResult = false;
        Toast.makeText(mContext, R.string.wifi_failure, Toast.LENGTH_SHORT).show();
        hideProgress();
    }

    private void hideProgress() {
        // waitProgress is null outside type 9, so the check makes this safe to call from any
        // dialog type.
        if (waitProgress != null && waitProgress.isShowing()) {
            waitProgress.dismiss();
        }
    }

    /**
     * 替代原{@code DialogFragment.show(FragmentManager manager, String tag)}，
     * 通过{@code commitAllowingStateLoss()}添加弹窗
     *
     * @param manager fragment管理对象
     * @param tag     调用fragment的tag
     * @see DialogFragment#show(FragmentManager, String)
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Sets DialogFragment's private mDismissed and mShownByMe fields to false by reflection;
        // if a field is not found the exception is only printed and the add still goes ahead.
        try {
            Class<?> cls = Class.forName("androidx.fragment.app.DialogFragment");
            Field mDismissed = cls.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
            Field mShownByMe = cls.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, where the standard show would throw.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 更新穴位列表
     *
     * @param datas 穴位列表数据
     */
    public void updateAcupointList(List<Integer> datas) {
        // The adapter exists only for the describe layouts, so calls on other types do nothing.
        if (adapter != null) {
            adapter.updateAcupointData(datas);
        }
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void setGotoWifiListener(GotoWifiListener gotoWifiListener) {
        this.gotoWifiListener = gotoWifiListener;
    }

    public void setXiaoJiaListener(XiaoJiaListener xiaoJiaListener) {
        this.xiaoJiaListener = xiaoJiaListener;
    }

    public void setTipsListener(TipsListener tipsListener) {
        this.tipsListener = tipsListener;
    }

    @Override
    public void onClick(View v) {
        // One handler serves every layout; each id belongs to exactly one layout, so only the
        // cases for the inflated type can fire.
        switch (v.getId()) {
            case R.id.iv_close_tips:
            case R.id.iv_engineering_mode_close:
            case R.id.iv_close_wifi_success:
            case R.id.iv_close_intelligent:
            case R.id.iv_close_describe:
            case R.id.tv_next_time:
            case R.id.tv_wifi_ok_china:
            case R.id.tv_wifi_ok_foreign:
                dismiss();
                break;
            case R.id.iv_close_xiaojia:
            case R.id.tv_xiaojia_skip:
                dismissDialog();
                break;
            case R.id.rl_xiaojia_massage:
            case R.id.rl_xiaojia_music:
            case R.id.rl_xiaojia_inquire:
                // Choosing one of the three entries stops the auto-close and moves to the second
                // panel; the back button shows the first panel again but does not restart the
                // countdown or the skip label.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                llXiaoJiaOne.setVisibility(View.GONE);
                llXiaoJiaTwo.setVisibility(View.VISIBLE);
                tvXiaojiaSkip.setVisibility(View.GONE);
                break;
            case R.id.iv_xiaojia_back:
                llXiaoJiaOne.setVisibility(View.VISIBLE);
                llXiaoJiaTwo.setVisibility(View.GONE);
                break;
            case R.id.tv_xiaojia_not_prompt:
                // Tapping the label toggles the checkbox, so the text works as part of the
                // checkbox's touch target.
                cbXiaoJia.setChecked(!cbXiaoJia.isChecked());
                break;
            case R.id.tv_goto_wifi:
                // The listener runs before dismiss, so the host can start the Wi-Fi flow while the
                // dialog is still attached.
                if (gotoWifiListener != null) {
                    gotoWifiListener.gotoWifi();
                }
                dismiss();
                break;
            case R.id.iv_wifi_browse:
                isBrowsePassword = !isBrowsePassword;
                AppUtil.switchPasswordState(isBrowsePassword, ivWifiBrowse, etWifiPassword);
                break;
            case R.id.iv_close_wifi:
                // Closing the setup dialog saves a flag that stops it from being offered again.
                preferenceUtil.setBooleanValueAndApply("show_wifi_dialog", false);
                dismiss();
                break;
            case R.id.tv_wifi_complete:
                String wifiName = etWifiName.getText().toString().trim();
                String wifiPassword = etWifiPassword.getText().toString().trim();
                LogUtil.i(TAG, "onClick --- wifiName = " + wifiName);
                // Taps rejected by AppUtil's click-interval check are ignored, so a double tap
                // does not start two attempts.
                if (!AppUtil.isNormalClick()) break;
                // Clearing the flag and raising the attempt number make any result or first-packet
                // message from an earlier tap be ignored. Example: tapping twice gives attempts 1
                // and 2, and messages carrying 1 are dropped.
                isGetWifiResult = false;
                final int attempt = ++wifiAttempt;
                bleHelper.sendCommand("7BA003", "7C");
                waitProgress.setLabel(getString(R.string.wifi_ing));
                waitProgress.show();
                // WifiUtil splits the name and password into command packets; the full array is
                // handed to BleHelper, and the first packet is sent three seconds later on the
                // handler.
                String[] wifiCommand = WifiUtil.getWifiCommand(wifiName, wifiPassword);
                for (String str : wifiCommand) {
                    LogUtil.i(TAG, "onClick --- str = " + str + '\n');
                }
                bleHelper.setWifiCommand(wifiCommand);
                int wifiCommandCount = wifiCommand.length;
                for (String str : wifiCommand) {
                    LogUtil.i(TAG, "onClick --- str = " + str);
                }
                LogUtil.i(TAG, "onClick --- wifiCommandCount = " + wifiCommandCount);
                // With no packets no timer or thread is started, and wifiCommand[0] is read only
                // when at least one packet exists.
                if (wifiCommandCount > 0) {
                    // Stops any timer left from an earlier attempt, so only one 60-second timeout
                    // runs.
                    cancelTimer();
                    mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            LogUtil.i(TAG, "onFinish ");
                            if (!wifiResultState) {
                                cancelTimer();
                                wifiFailure();
                            }
                        }
                    }.start();
                    // The delays run on plain threads, and the results are posted back through
                    // bleHandler. bleHandler was created on the main thread in initViewWifi, so
                    // the sends and the flag change happen there. These threads are never
                    // cancelled. The handler drops their messages once the fragment is detached or a
                    // newer attempt has started.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                // The first packet goes out 3 seconds after the tap; the obj
                                // carries the packet and arg1 the attempt number.
                                Thread.sleep(3000);
                                bleHandler.obtainMessage(SEND_COMMAND, attempt, 0, wifiCommand[0])
                                        .sendToTarget();
                                LogUtil.i(TAG, "onClick --- 3秒后发送第一包");
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                // 11 seconds after the tap the handler sets isGetWifiResult, and
                                // only then can armchairStateChange report success.
                                Thread.sleep(11000);
                                bleHandler.obtainMessage(GEI_WIFI_RESULT, attempt, 0).sendToTarget();
                                LogUtil.i(TAG, "onClick --- 8秒后去获取结果");
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }
                break;
            case R.id.tv_once_again:
                if (tipsListener != null) {
                    tipsListener.onceAgain();
                }
                dismiss();
                break;
            case R.id.tv_back_home:
                if (tipsListener != null) {
                    tipsListener.backHome();
                }
                dismiss();
                break;
            case R.id.iv_wifi_describe:
                AppUtil.toIntroduceActivity(getActivity(), false);
                break;
            case R.id.tv_engineering_mode_complete:
                String password = etEngineeringModePassword.getText().toString().trim();
                // An empty entry shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShortToast(mContext, mContext.getResources()
                            .getString(R.string.null_password));
                    return;
                }
                // When the entry matches the fixed value the engineering activity opens and the
                // dialog closes 600 ms later on the main thread, the thread this click runs on.
                if (password.equals("1234")) {
                    AppUtil.toActivity((BaseActivity) getActivity(), EngineeringModeActivity.class);
                    Handler handler = new Handler();
                    handler.postDelayed(this::dismissAllowingStateLoss, 600L);
                    return;
                }
                // Any other entry only shows a wrong-password toast and keeps the dialog open.
                ToastUtils.showShortToast(mContext, mContext.getResources()
                        .getString(R.string.wrong_password));
                break;
            case R.id.tv_update_immediately:
            case R.id.tv_update_immediately_force:
                // Both the optional and the forced button ask the host to start the download; the
                // dialog stays open so it can show progress.
                if (updateListener != null) {
                    updateListener.showUpdateDialog();
                }
                break;
            case R.id.tv_update_not_prompt:
                cbUpdate.setChecked(!cbUpdate.isChecked());
                break;
            case R.id.tv_update_not_yet:
                boolean checked = cbUpdate.isChecked();
                LogUtil.i(TAG, "onClick --- isChecked = " + checked);
                // The stored count is reset to 0 each time "not yet" is chosen.
                preferenceUtil.setIntValueAndApply("update_not_yet", 0);
                // When "do not prompt" is ticked, the offered app version is saved so the host can
                // recognise that version later.
                if (checked) {
                    preferenceUtil.setStringValueAndApply("app_version",
                            updateInfo.getAppversion());
                }
                dismiss();
                break;
            case R.id.iv_evaluation:
                // Dismisses only when a listener is set, so with none the tap does nothing.
                if (intelligentListener != null) {
                    intelligentListener.onEvaluationClick();
                    dismiss();
                }
                break;
            case R.id.iv_recommend:
                if (intelligentListener != null) {
                    intelligentListener.onRecommendClick();
                    dismiss();
                }
                break;
            case R.id.rb_describe_title1:
                // The first tab shows the acupoint list and hides the radar (type 3) or the
                // readings panel (type 4); the second tab reverses this.
                rvAcupoint.setVisibility(View.VISIBLE);
                switch (dialogType) {
                    case 3:
                        radarView.setVisibility(View.GONE);
                        break;
                    case 4:
                        layoutData.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.rb_describe_title2:
                rvAcupoint.setVisibility(View.GONE);
                switch (dialogType) {
                    case 3:
                        radarView.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        layoutData.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Static with a weak reference, so delayed messages waiting in the queue do not keep a closed
     * fragment in memory.
     */
    private static class BleHandler extends Handler {
        private WeakReference<CustomViewDialogFragment> dialogFragment;

        private BleHandler(CustomViewDialogFragment fragment) {
            dialogFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            CustomViewDialogFragment fragment = dialogFragment.get();
            // Messages for a fragment that has been collected or detached are dropped.
            if (fragment == null) return;
            if (!fragment.isAdded()) return;
            switch (msg.what) {
                case SEND_COMMAND:
                    // Sends the first Wi-Fi packet only if no newer attempt has started since this
                    // message was posted.
                    if (msg.arg1 != fragment.wifiAttempt) break;
                    fragment.bleHelper.sendCommand("7BA1",
                            (String) msg.obj);
                    break;
                case GEI_WIFI_RESULT:
                    if (msg.arg1 != fragment.wifiAttempt) break;
                    // Switches on result checking in armchairStateChange for the current attempt
                    // only.
                    fragment.isGetWifiResult = true;
                    break;
                case WIFI_SUCCESS:
                    // Carries no attempt number, so it is sent whenever the fragment is still
                    // added.
                    fragment.bleHelper.sendCommand("7BA003", "7D");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Held in the static field set by newInstance; both callbacks are followed by dismiss.
     */
    public interface IntelligentClickListener {
        void onEvaluationClick();

        void onRecommendClick();
    }

    /**
     * Called from both the optional and the forced update buttons.
     */
    public interface UpdateListener {
        void showUpdateDialog();
    }

    /**
     * Called from the "go to Wi-Fi" button just before the prompt closes.
     */
    public interface GotoWifiListener {
        void gotoWifi();
    }

    /**
     * Called from dismissDialog after the checkbox state has been saved, whether the user closed
     * the panel or the countdown ran out.
     */
    public interface XiaoJiaListener {
        void dismissXiaoJia();
    }

    /**
     * onceAgain and backHome match the two tip buttons; each is followed by dismiss.
     */
    public interface TipsListener {
        void onceAgain();

        void backHome();
    }
}

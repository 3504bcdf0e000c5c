/*
 * Shows a massage chair's running-program screen. Four radio tabs swap fragments inside
 * frame_layout_home through hide/show transactions, and the MassageArmchair singleton's state
 * decides which fragment, title, power icon and pause icon appear. Each armchairStateChange call
 * records the program and power state, posts power and pause updates to BleHandler, and maps the
 * chair's human-condition code to a body-type, shoulder or massage fragment. The isShowMassage
 * flag splits the fragments into two groups: sitting, light and strength show only while it is
 * false, and body type, shoulder and massage only while it is true, so a tab click must set the
 * flag before its show method runs. Command events from child fragments are received between
 * onStart and onStop and passed to sendCommand.
 */
package com.melrirex.project628all.project_8602.home.detail;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.MessageEvent;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.project_8602.massage8602.MassageFragment8602;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.home.check.BodyTypeFragment;
import com.melrirex.project628all.ui.home.check.ShoulderFragment;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.ProgramUtil;
import com.melrirex.project628all.widget.CustomDialogFragment;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeDetailActivity8602 extends BaseActivity implements View.OnClickListener {
    private static final String TAG = HomeDetailActivity8602.class.getSimpleName();

    private RadioButton rbSitting;
    private RadioButton rbLight;
    private RadioButton rbMassage;
    private RadioButton rbStrength;

    // Fragment
    private FragmentManager fragmentManager;
    /**
     * Body type, shoulder and massage fragments are all added under TAG_ARRAY_HOME[2], so they are
     * tracked by these references rather than by tag lookup.
     */
    private BodyTypeFragment bodyTypeFragment;
    private ShoulderFragment shoulderFragment;
    private SittingPositionFragment8602 sittingPositionFragment;
    private LightFragment8602 lightFragment;
    private MassageFragment8602 massageFragment;
    private StrengthFragment8602 strengthFragment;

    /**
     * Null until the first armchairStateChange, then compared by name to detect a program switch.
     */
    private ProgramListBean mCurrentProgram; // 当前按摩程序
    /**
     * Starts false, so a first state callback with power on posts a POWER message, while a chair
     * already off at the first callback posts none.
     */
    private boolean mCurrentPower; // 当前电源开关状态

    private BleHandler bleHandler;
    /**
     * PAUSE and POWER are BleHandler message codes; msg.obj carries the boolean state for each.
     */
    private static final int PAUSE = 20;
    private static final int POWER = 21;

    private BleHelper bleHelper;

    private Resources mResources;

    private CountDownTimer countDownTimer;
    /**
     * Kept so that repeated human-condition 4 callbacks do not build another dialog; the dialog's
     * two buttons set it back to null, and showMassageFragment may also clear it.
     */
    private CustomDialogFragment errorDialogFragment = null;

    /**
     * True selects the body type/shoulder/massage group and false the sitting/light/strength
     * group; it starts true, so state callbacks can show massage-side fragments before any tab is
     * clicked.
     */
    private boolean isShowMassage = true;

    @Override
    public int setLayoutId() {
        return R.layout.activity_home_detail;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        mResources = getResources();

        titleBar.setBackOnListener(this);
        titleBar.setPauseListener(this);
        titleBar.setPowerListener(this);

        // The title comes from the program the armchair singleton already holds; with no program,
        // or an empty name, the default title stays.
        ProgramListBean programListBean = MassageArmchair.getInstance().getProgram();
        if (programListBean == null) {
            return;
        }
        String programName = programListBean.getName();
        if (!TextUtils.isEmpty(programName)) {
            LogUtil.i(TAG, "initTitleBar --- programName = " + programName);
            titleBar.setTitleText(ProgramUtil.getProgramName(this, programName));
        }
    }

    @Override
    public void initView(int layoutResId) {
        super.initView(layoutResId);

        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        LogUtil.i(TAG, "initView --- width = " + width);
        LogUtil.i(TAG, "initView --- height = " + height);

        // This manager is used only to add the error dialog; the show methods call
        // getSupportFragmentManager themselves.
        fragmentManager = getSupportFragmentManager();
        bleHelper = BleHelper.getInstance(this);

        rbSitting = (RadioButton) findViewById(R.id.tv_sitting);
        rbLight = (RadioButton) findViewById(R.id.tv_light);
        rbMassage = (RadioButton) findViewById(R.id.tv_massage);
        rbStrength = (RadioButton) findViewById(R.id.tv_strength);

        rbSitting.setOnClickListener(this);
        rbLight.setOnClickListener(this);
        rbMassage.setOnClickListener(this);
        rbStrength.setOnClickListener(this);


        // Created before any state callback can post to it; armchairStateChange still checks it
        // for null before posting.
        bleHandler = new BleHandler(this);

        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(10 * 1000, 1 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {

                }
            };
        }
    }

    private void hideOtherFragment(FragmentManager manager, FragmentTransaction ft, String showTag) {
        // Hides each fragment registered under a TAG_ARRAY_HOME tag other than showTag and skips
        // tags with no fragment. Because three fragments share tag [2], a lookup of that tag finds
        // only one of them.
        for (String fragmentTag : Constants.TAG_ARRAY_HOME) {
            if (!fragmentTag.equals(showTag)) {
                Fragment fragment = manager.findFragmentByTag(fragmentTag);
                if (fragment != null) {
                    ft.hide(fragment);
                }
            }
        }
    }

    // 0: 隐藏体型和肩部检测, 1: 隐藏肩部检测和按摩, 2: 隐藏体型检测和按摩
    private void hideMassageFragment(FragmentTransaction ft, int programType) {
        // Any other programType hides nothing, and the helpers skip references that are still
        // null.
        switch (programType) {
            case 0:
                hideBodyTypeFragment(ft);
                hideShoulderFragment(ft);
                break;
            case 1:
                hideShoulderFragment(ft);
                hideMassageOnlyFragment(ft);
                break;
            case 2:
                hideBodyTypeFragment(ft);
                hideMassageOnlyFragment(ft);
                break;
        }
    }

    private void hideBodyTypeFragment(FragmentTransaction ft) {
        if (bodyTypeFragment != null) {
            ft.hide(bodyTypeFragment);
        }
    }

    private void hideShoulderFragment(FragmentTransaction ft) {
        if (shoulderFragment != null) {
            ft.hide(shoulderFragment);
        }
    }

    private void hideMassageOnlyFragment(FragmentTransaction ft) {
        if (massageFragment != null) {
            ft.hide(massageFragment);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events are received only while the screen is started, and onMessageEvent runs on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void switchTitle(int tab){
        // Marks the selected tab by giving its radio button the bottom drawable and clearing the
        // other three with -1: 0 is sitting, 1 light, 2 massage and 3 strength. Any other value
        // changes nothing.
        switch (tab) {
            case 0:
                AppUtil.setTextDrawableBottom(mResources, rbSitting, R.mipmap.ic_homedetail_title);
                AppUtil.setTextDrawableBottom(mResources, rbLight, -1);
                AppUtil.setTextDrawableBottom(mResources, rbMassage, -1);
                AppUtil.setTextDrawableBottom(mResources, rbStrength, -1);
                break;
            case 1:
                AppUtil.setTextDrawableBottom(mResources, rbSitting, -1);
                AppUtil.setTextDrawableBottom(mResources, rbLight, R.mipmap.ic_homedetail_title);
                AppUtil.setTextDrawableBottom(mResources, rbMassage, -1);
                AppUtil.setTextDrawableBottom(mResources, rbStrength, -1);
                break;
            case 2:
                AppUtil.setTextDrawableBottom(mResources, rbSitting, -1);
                AppUtil.setTextDrawableBottom(mResources, rbLight, -1);
                AppUtil.setTextDrawableBottom(mResources, rbMassage, R.mipmap.ic_homedetail_title);
                AppUtil.setTextDrawableBottom(mResources, rbStrength, -1);
                break;
            case 3:
                AppUtil.setTextDrawableBottom(mResources, rbSitting, -1);
                AppUtil.setTextDrawableBottom(mResources, rbLight, -1);
                AppUtil.setTextDrawableBottom(mResources, rbMassage, -1);
                AppUtil.setTextDrawableBottom(mResources, rbStrength, R.mipmap.ic_homedetail_title);
                break;
        }
    }

    private void onBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and finishes the screen directly, returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        LogUtil.i(TAG, "onMessageEvent --- messageEvent.getType() = " + messageEvent.getType());
        // Type 5 forwards a clear command. Type 1 forwards the event's command string, such as 5D
        // posted by LightFragment8602. An empty command or any other type is ignored.
        switch (messageEvent.getType()) {
            case 5:
                sendClearCommand();
                break;
            case 1:
                if (TextUtils.isEmpty(messageEvent.getCommand())) {
                    return;
                }
                LogUtil.i(TAG, "TYPE_COMMAND --- messageEvent.getCommand() = " + messageEvent.getCommand());
                sendCommand(messageEvent.getCommand());
                break;
        }
    }

    @Override
    public void bleDisConnect(boolean disconnect) {
        super.bleDisConnect(disconnect);
        // Finishes whatever the value of the disconnect flag.
        finish();
    }

    /**
     * 坐姿
     */
    private final String FRAGMENT_TAG_SITTING = Constants.TAG_ARRAY_HOME[0];
    private void showSittingFragment() {
        LogUtil.i(TAG, "showSittingFragment ---坐姿--- ");
        // Sitting, light and strength show only while isShowMassage is false; onClick clears the
        // flag before calling here.
        if(isShowMassage){
            return;
        }
        String tag = FRAGMENT_TAG_SITTING;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The reference can be null while the manager still holds the fragment, so a tag lookup is
        // tried before a new instance is added. Tag [0] belongs to this fragment alone, so the
        // cast matches.
        if (sittingPositionFragment == null) {
            sittingPositionFragment = (SittingPositionFragment8602) fm.findFragmentByTag(tag);
            if (sittingPositionFragment == null) {
                sittingPositionFragment = new SittingPositionFragment8602();
                ft.add(R.id.frame_layout_home, sittingPositionFragment, tag);
                LogUtil.i(TAG, "showSittingFragment ---new SittingPositionFragment--- ");
            }
        }
        hideOtherFragment(fm, ft, tag);
        // With tag[0], hideOtherFragment hides at most one of the three fragments sharing tag[2],
        // so body type, shoulder and massage are hidden here by reference.
        hideMassageFragment(ft, 0);
        hideMassageOnlyFragment(ft);
        // Show comes after every hide in the same transaction, so the chosen fragment ends
        // visible. commitAllowingStateLoss lets the commit proceed after state has been saved
        // instead of throwing.
        ft.show(sittingPositionFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * 灯光
     */
    private final String FRAGMENT_TAG_LIGHT = Constants.TAG_ARRAY_HOME[1];
    private void showLightFragment() {
        LogUtil.i(TAG, "showLightFragment ---灯光--- ");
        if(isShowMassage){
            return;
        }
        String tag =FRAGMENT_TAG_LIGHT;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (lightFragment == null) {
            lightFragment = (LightFragment8602) fm.findFragmentByTag(tag);
            if (lightFragment == null) {
                lightFragment = new LightFragment8602();
                ft.add(R.id.frame_layout_home, lightFragment, tag);
                LogUtil.i(TAG, "showLightFragment ---new LightFragment--- ");
            }
        }
        // Same hide sequence as the sitting tab: other tags first, then the three tag [2]
        // fragments by reference.
        hideOtherFragment(fm, ft, tag);
        hideMassageFragment(ft, 0);
        hideMassageOnlyFragment(ft);
        ft.show(lightFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * 力度
     */
    private final String FRAGMENT_TAG_STRENGTH = Constants.TAG_ARRAY_HOME[3];
    private void showStrengthFragment() {
        LogUtil.i(TAG, "showStrengthFragment ---力度--- ");
        if(isShowMassage){
            return;
        }
        String tag = FRAGMENT_TAG_STRENGTH;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (strengthFragment == null) {
            strengthFragment = (StrengthFragment8602) fm.findFragmentByTag(tag);
            if (strengthFragment == null) {
                strengthFragment = new StrengthFragment8602();
                ft.add(R.id.frame_layout_home, strengthFragment, tag);
                LogUtil.i(TAG, "showStrengthFragment ---new StrengthFragment--- ");
            }
        }
        // Tag [3] belongs to this fragment alone, so the lookup above cannot return another class.
        hideOtherFragment(fm, ft, tag);
        hideMassageFragment(ft, 0);
        hideMassageOnlyFragment(ft);
        ft.show(strengthFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * 体型检测
     */
    private final String FRAGMENT_TAG_BODY_TYPE = Constants.TAG_ARRAY_HOME[2];
    private void showBodyTypeFragment() {
        LogUtil.i(TAG, "showBodyTypeFragment ---体型检测--- ");
        // Runs only while the massage group is selected, which in practice means it is called from
        // monitoringHumanCondition.
        if(!isShowMassage){
            return;
        }
        String tag = FRAGMENT_TAG_BODY_TYPE;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // There is no tag lookup here because tag [2] is shared, so findFragmentByTag could return
        // the shoulder or massage fragment instead.
        if (bodyTypeFragment == null) {
            bodyTypeFragment = new BodyTypeFragment();
            ft.add(R.id.frame_layout_home, bodyTypeFragment,tag);
            LogUtil.i(TAG, "showBodyTypeFragment ---new BodyTypeFragment--- ");
        }
        // With showTag [2], hideOtherFragment leaves all three tag [2] fragments alone, so they
        // are hidden by reference next.
        hideOtherFragment(fm, ft, tag);
        // 1 hides shoulder and massage, leaving body type visible.
        hideMassageFragment(ft, 1);
        ft.show(bodyTypeFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * 肩部检测
     */
    private final String FRAGMENT_TAG_SHOULDER = Constants.TAG_ARRAY_HOME[2];
    private void showShoulderFragment() {
        LogUtil.i(TAG, "showShoulderFragment ---肩部检测--- ");
        if(!isShowMassage){
            return;
        }
        String tag = FRAGMENT_TAG_SHOULDER;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (shoulderFragment == null) {
            shoulderFragment = new ShoulderFragment();
            ft.add(R.id.frame_layout_home, shoulderFragment,tag);
            LogUtil.i(TAG, "showShoulderFragment ---new ShoulderFragment--- ");
        }
        // As with body type, only the sitting, light and strength tags are hidden by this call.
        hideOtherFragment(fm, ft, tag);
        // 2 hides body type and massage.
        hideMassageFragment(ft, 2);
        ft.show(shoulderFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * 普通按摩
     */
    private final String FRAGMENT_TAG_MASSAGE = Constants.TAG_ARRAY_HOME[2];
    private void showMassageFragment() {
        LogUtil.i(TAG, "showMassageFragment ---普通按摩--- isShowMassage = "+isShowMassage);
        if(!isShowMassage){
            return;
        }
        String tag = FRAGMENT_TAG_MASSAGE;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The error dialog is dismissed only when the massage fragment is first created; later
        // calls reuse the fragment and leave any open dialog in place.
        if (massageFragment == null) {
            massageFragment = new MassageFragment8602();
            ft.add(R.id.frame_layout_home, massageFragment,tag);
            LogUtil.i(TAG, "showMassageFragment ---new MassageFragment--- ");
            if (errorDialogFragment != null && errorDialogFragment.isAdded()) {
                errorDialogFragment.dismiss();
                errorDialogFragment = null;
            }
        }
        hideOtherFragment(fm, ft, tag);
        hideMassageFragment(ft, 0);
        ft.show(massageFragment);
        ft.commitAllowingStateLoss();
    }


    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        // State callbacks can still arrive after finish(), so they are skipped to avoid fragment
        // transactions on a closing screen.
        if (isFinishing()) return;

        MassageArmchair armchair = MassageArmchair.getInstance();
        ProgramListBean program = armchair.getProgram();

        // Entered on the first callback, when no program is stored, or when the program name
        // changes. Example: stored X, new Y, so toggleMassage runs and the cache and field become
        // Y. If the new program is null while one was stored, this block is skipped and the null
        // check below finishes the screen.
        if (mCurrentProgram == null ||
                (program != null && !(program.getName().equals(mCurrentProgram.getName())))) {
            if (program != null) {
                toggleMassage(program, mCurrentProgram);
            }
            // This can store null when the first callback carries no program.
            BleHelper.setCacheProgram(program);
            mCurrentProgram = program;
        }

        if (program == null) {
            finish();
            return;
        }

        if (bleHandler != null) {
            // Power is posted only on a change, while pause is posted on every callback.
            if (mCurrentPower != armchair.isPowerState()) {
                bleHandler.obtainMessage(POWER, armchair.isPowerState()).sendToTarget();
                mCurrentPower = armchair.isPowerState();
            }

            bleHandler.obtainMessage(PAUSE, armchair.isPauseState()).sendToTarget();
        }

        // This runs after the program is stored and the power and pause messages are queued.
        monitoringHumanCondition(armchair.getHumanCondition());
    }

    private void toggleMassage(ProgramListBean program, ProgramListBean currentProgram) {
        // Type 4 opens the advanced screen, unless it is already the top activity, and closes this
        // one. Any other type renames the title and selects the massage tab only when the display
        // name differs from the current title.
        switch (program.getType()) {
            case 4:
                if (!AppUtil.getTopActivity(this).equals("com.melrirex.project628all.project_8602.home.advanced.AdvanceActivity8602")) {
                    AppUtil.startAdvanceActivity(this);
                    finish();
                }
                break;
            default:
                String currentTitle = titleBar.getTitleText();
                String programName = program.getName();
                String titleName = ProgramUtil.getProgramName(this, programName);
                LogUtil.e("testnaama",programName+ "===="+ProgramUtil.get8602ProgramName(this, 2)+ "==="+ProgramUtil.getProgramName(this, programName));

                LogUtil.i(TAG, "toggleMassage ---1--- programName = " + programName);
                // Two program names that map to the same display name leave both the title and the
                // tab selection unchanged.
                if (!currentTitle.equals(titleName)) {
                    titleBar.setTitleText(titleName);
                    selectMassage();
                    LogUtil.i(TAG, "toggleMassage --- 普通按摩切换为" + (program.getType() == 3 ? "智能按摩" : "另一个普通按摩"));
                }
                break;
        }
    }

    private void selectMassage() {
        // The flag is set first so that the massage-side show methods pass their gate on the next
        // human-condition callback; no fragment is shown here.
        isShowMassage = true;
        rbSitting.setChecked(false);
        rbLight.setChecked(false);
        rbMassage.setChecked(true);
        rbStrength.setChecked(false);

        switchTitle(2);
    }

    public void monitoringHumanCondition(int humanCondition) {
        LogUtil.i(TAG, "monitoringHumanCondition ---检测人体状况--- state = " + humanCondition);

        final DataManager dataManager = DataManager.getInstance();
        // Maps the human-condition code: 1 shows body type, 3 shoulder and 2 massage; 4 shows body
        // type plus an error dialog, and 0 shows massage only for two type codes. Other codes do
        // nothing. Every show call does nothing unless isShowMassage is true.
        switch (humanCondition) {
            case 1:
                dataManager.setShowError(false);
                showBodyTypeFragment();
                break;
            case 3:
                dataManager.setShowError(false);
                showShoulderFragment();
                break;
            case 2:
                dataManager.setShowError(false);
                ProgramListBean programListBean = MassageArmchair.getInstance().getProgram();
                if (programListBean != null) {
                    // With a program, only types 1 and 2 show the massage fragment; with no
                    // program it is shown anyway.
                    switch (programListBean.getType()) {
                        case 1:
                        case 2:
                            showMassageFragment();
                            break;
                        default:
                            break;
                    }
                } else {
                    LogUtil.i(TAG, "monitoringHumanCondition --- null == program");
                    showMassageFragment();
                }
                break;
            case 4:
                if (isFinishing()) return;

                showBodyTypeFragment();

                // The DataManager flag limits the dialog to one showing per run of code-4
                // callbacks. Codes 0 to 3 reset it, so a later 4 can show it again once
                // errorDialogFragment is null.
                if (dataManager.isShowError()) {
                    return;
                }
                dataManager.setShowError(true);

                // 人体不在位提示框
                if (errorDialogFragment == null) {
                    // The sure button sends command 66 and restarts the body type animation.
                    // Cancel sends 6C, clears the flag and closes the screen. Both null the field
                    // so that a later code 4 builds a new dialog.
                    errorDialogFragment = CustomDialogFragment.newInstance(R.string.body_type_error,
                            new CustomDialogFragment.DialogClickListener() {
                                @Override
                                public void onSureClick() {
                                    sendCommand("66");
                                    if (bodyTypeFragment != null) {
                                        LogUtil.i(TAG, "positionError --- null != bodyTypeFragment");
                                        bodyTypeFragment.doAnimator();
                                    }
                                    errorDialogFragment = null;
                                }

                                @Override
                                public void onCancelClick() {
                                    sendCommand("6C");
                                    errorDialogFragment = null;
                                    dataManager.setShowError(false);
                                    finish();
                                }
                            });
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    errorDialogFragment.setCancelable(false);
                    if (!errorDialogFragment.isAdded()) {
                        // The dialog is added without a container, under this activity's TAG.
                        fragmentManager.beginTransaction().add(errorDialogFragment, TAG).commitAllowingStateLoss();
                        return;
                    }
                }
                break;
            case 0:
                dataManager.setShowError(false);
                // Other type codes leave the current fragment in place.
                String typecode = AppUtil.getTypeCode();
                if (typecode.equals("628D") || typecode.equals("EI-8602C-OGA-01")) {
                    showMassageFragment();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBack();
                break;
            case R.id.iv_power:
                // Passes the chair's current power state to the helper; the icon changes only when
                // a later state callback posts POWER.
                bleHelper.doPower(this, MassageArmchair.getInstance().isPowerState());
                break;
            case R.id.iv_pause:
                // Sends command 02 in either pause state; the icon follows the PAUSE message from
                // the next state callback.
                sendCommand("02");
                break;
            case R.id.tv_light:
                isShowMassage = false;
                switchTitle(1);
                showLightFragment();
                break;
            case R.id.tv_sitting:
                isShowMassage = false;
                switchTitle(0);
                showSittingFragment();
                break;
            case R.id.tv_massage:
                // Only the flag and the underline change here. The massage-side fragment appears
                // when the next state callback runs monitoringHumanCondition.
                isShowMassage = true;
                switchTitle(2);
                break;
            case R.id.tv_strength:
                isShowMassage = false;
                switchTitle(3);
                showStrengthFragment();
                break;
        }
    }

    /**
     * Holds the activity through a WeakReference so that queued messages do not keep it reachable.
     * Messages for an activity that has been collected or is finishing are dropped.
     */
    private static class BleHandler extends Handler {
        private WeakReference<HomeDetailActivity8602> activity;

        private BleHandler(HomeDetailActivity8602 detailActivity) {
            activity = new WeakReference<>(detailActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeDetailActivity8602 detailActivity = activity.get();
            if (detailActivity == null) {
                return;
            }
            if (detailActivity.isFinishing()) return;

            switch (msg.what) {
                case PAUSE:
                    // msg.obj is the Boolean that armchairStateChange boxed into obtainMessage.
                    boolean isPause = (boolean) msg.obj;
                    detailActivity.titleBar.setPauseState(isPause);
                    break;
                case POWER:
                    boolean isPower = (boolean) msg.obj;
                    detailActivity.titleBar.setPowerState(isPower);
                    // A transition to power off closes the screen after the icon is updated.
                    if (!isPower) {
                        detailActivity.finish();
                        LogUtil.i(TAG, "handleMessage --- 关机状态下就关闭界面");
                    }
                    break;
            }
        }
    }

}

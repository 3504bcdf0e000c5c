/*
 * Hosts four pager pages for the massage chair (sitting position, light, advanced massage,
 * strength) under a title bar with back, pause and power buttons. It opens on the massage page.
 * Between onStart and onStop it listens on EventBus and turns each MessageEvent into a command or
 * a clear command. Each armchairStateChange compares the chair's program by name with the one last
 * seen, and hands over to HomeDetailActivity8602 for program types 1 to 3. It then posts the power
 * and pause states to BleHandler, which updates the title bar and closes the screen when the power
 * is off. A Bluetooth disconnect also closes it.
 */
package com.melrirex.project628all.project_8602.home.advanced;

import android.content.Context;
import android.content.Intent;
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

import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.FragmentAdapter;
import com.melrirex.project628all.bean.MessageEvent;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.project_8602.home.detail.HomeDetailActivity8602;
import com.melrirex.project628all.project_8602.home.detail.LightFragment8602;
import com.melrirex.project628all.project_8602.home.detail.SittingPositionFragment8602;
import com.melrirex.project628all.project_8602.home.detail.StrengthFragment8602;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.widget.CustomViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdvanceActivity8602 extends BaseActivity implements View.OnClickListener{

    private static final String TAG = AdvanceActivity8602.class.getSimpleName();
    //开机
    private static final int POWER = 21;
    //暂停
    private static final int PAUSE = 20;

    private RadioButton rbSitting;
    private RadioButton rbLight;
    private RadioButton rbMassage;
    private RadioButton rbStrength;
    private CustomViewPager viewPager;

    private BleHelper bleHelper;

    /**
     * The program last seen on the chair, first set in initTitleBar and later compared by name in
     * armchairStateChange.
     */
    private ProgramListBean mCurrentProgram;
    private Resources mResources;

    /**
     * Tab titles and fragments are parallel lists, and both go to FragmentAdapter, so index i in
     * each list describes the same page.
     */
    private List<String> mTabList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    private BleHandler bleHandler;

    private CountDownTimer countDownTimer;

    @Override
    public int setLayoutId() {
        return R.layout.activity_home_detail_8602;
    }

    @Override
    public void initTitleBar(){
        super.initTitleBar();
        mResources = getResources();
        titleBar.setBackOnListener(this);
        titleBar.setPauseListener(this);
        titleBar.setPowerListener(this);

        titleBar.setTitleText(mResources.getString(R.string.advanced_massage));

        // Starting from the chair's current program means a state change that reports the same
        // program triggers no screen switch.
        mCurrentProgram = MassageArmchair.getInstance().getProgram();
    }

    @Override
    public void initView(int param){
        super.initView(param);

        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics( );
        wm.getDefaultDisplay().getMetrics(outMetrics);

        bleHelper = BleHelper.getInstance(this);

        rbSitting = findViewById(R.id.tv_sitting);
        rbSitting.setOnClickListener(this);
        rbLight = findViewById(R.id.tv_light);
        rbLight.setOnClickListener(this);
        rbMassage = findViewById(R.id.tv_massage);
        rbMassage.setOnClickListener(this);
        rbStrength = findViewById(R.id.tv_strength);
        rbStrength.setOnClickListener(this);

        mFragmentList.clear();
        // The order of adding sets each page's pager index: 0 sitting, 1 light, 2 massage, 3
        // strength.
        mFragmentList.add(new SittingPositionFragment8602());
        mFragmentList.add(new LightFragment8602());
        mFragmentList.add(new AdvancedMassageFragment8602());
        mFragmentList.add(new StrengthFragment8602());

        mTabList.add("坐姿");
        mTabList.add("灯光");
        mTabList.add("按摩");
        mTabList.add("力度");

        viewPager = findViewById(R.id.advance_viewpager);
        // With four pages, an offscreen limit of 3 keeps every page alive once it has been
        // created, so switching tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragmentList, mTabList));
        viewPager.setOnViewPagerScrollAction(()-> true);
        //默认显示按摩页
        viewPager.setCurrentItem(PAGE_MASSAGE);

        // Created here, before any state change can post to it; armchairStateChange still checks
        // it for null before use.
        bleHandler = new BleHandler(AdvanceActivity8602.this);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {

                }
            };
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //注销事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so that none of the timer's callbacks run after the activity is destroyed.
        if (null != countDownTimer) countDownTimer.cancel();
    }

    /**
     * Shows the indicator drawable under the selected tab and passes -1 for the other three; a
     * position that matches no case leaves all four tabs unchanged.
     */
    private void switchTitle(int position) {
        switch (position) {
            case PAGE_SITTING:
                AppUtil.setTextDrawableBottom(mResources, rbSitting, R.mipmap.ic_homedetail_title);
                AppUtil.setTextDrawableBottom(mResources, rbLight, -1);
                AppUtil.setTextDrawableBottom(mResources, rbMassage, -1);
                AppUtil.setTextDrawableBottom(mResources, rbStrength, -1);
                break;
            case PAGE_LIGHT:
                AppUtil.setTextDrawableBottom(mResources, rbSitting, -1);
                AppUtil.setTextDrawableBottom(mResources, rbLight, R.mipmap.ic_homedetail_title);
                AppUtil.setTextDrawableBottom(mResources, rbMassage, -1);
                AppUtil.setTextDrawableBottom(mResources, rbStrength, -1);
                break;
            case PAGE_MASSAGE:
                AppUtil.setTextDrawableBottom(mResources, rbSitting, -1);
                AppUtil.setTextDrawableBottom(mResources, rbLight, -1);
                AppUtil.setTextDrawableBottom(mResources, rbMassage, R.mipmap.ic_homedetail_title);
                AppUtil.setTextDrawableBottom(mResources, rbStrength, -1);
                break;
            case PAGE_STRENGTH:
                AppUtil.setTextDrawableBottom(mResources, rbSitting, -1);
                AppUtil.setTextDrawableBottom(mResources, rbLight, -1);
                AppUtil.setTextDrawableBottom(mResources, rbMassage, -1);
                AppUtil.setTextDrawableBottom(mResources, rbStrength, R.mipmap.ic_homedetail_title);
                break;
            default:
                break;
        }
    }

    private static final int PAGE_SITTING = 0;
    private static final int PAGE_LIGHT = 1;
    private static final int PAGE_MASSAGE = 2;
    private static final int PAGE_STRENGTH = 4;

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
        // The back key is consumed here and the activity closes through onBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent){
        // Runs on the main thread because of ThreadMode.MAIN; any type other than 1 or 5 is
        // ignored.
        LogUtil.i(TAG, "onMessageEvent --- messageEvent.getType() = " + messageEvent.getType());
        switch (messageEvent.getType()){
            case 1:
                // A type 1 event with a null or empty command is dropped before anything is sent.
                if (TextUtils.isEmpty(messageEvent.getCommand())) return;
                LogUtil.i(TAG, "TYPE_COMMAND --- messageEvent.getCommand() = " + messageEvent.getCommand());
                sendCommand(messageEvent.getCommand());
                break;
            case 5:
                // Type 5 carries no command string and only triggers the clear command.
                sendClearCommand();
                break;
        }
    }

    @Override
    public void bleDisConnect(boolean b) {
        super.bleDisConnect(b);
//        蓝牙断开连接时直接关闭界面
        finish();
    }

    private void showSittingFragment() {
        LogUtil.i(TAG, "showSittingFragment ---坐姿--- ");
        viewPager.setCurrentItem(0);
    }

    private void showLightFragment() {
        LogUtil.i(TAG, "showLightFragment ---灯光--- ");
        viewPager.setCurrentItem(1);
    }

    private void showStrengthFragment() {
        LogUtil.i(TAG, "showStrengthFragment ---力度--- ");
        viewPager.setCurrentItem(4);
    }

    private void showAdvancedFragment() {
        LogUtil.i(TAG, "showAdvancedFragment ---高级按摩--- ");
        viewPager.setCurrentItem(2);
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        // Late state changes are ignored while the activity is finishing, so it neither starts
        // another screen nor posts handler messages.
        if (isFinishing()) return;
        //开关机、暂停及程序发生改变时，切换界面
        MassageArmchair armchair = MassageArmchair.getInstance();
        ProgramListBean programBean = armchair.getProgram();
        //上一个程序与当前程序不相等才切换界面
        if (mCurrentProgram == null || (programBean != null && !programBean.getName().equals(mCurrentProgram.getName()))) {
            toggleMassage(programBean, mCurrentProgram);
            //记录程序
            BleHelper.setCacheProgram(programBean);
            mCurrentProgram = programBean;
        }
        if (null != bleHandler) {
            //更新按摩椅当前按摩开关
            bleHandler.obtainMessage(POWER, Boolean.valueOf(armchair.isPowerState())).sendToTarget();
        }
        if (null != bleHandler) {
            //更新按摩椅当前按摩暂停状态
            bleHandler.obtainMessage(PAUSE, Boolean.valueOf(armchair.isPauseState())).sendToTarget();
        }
    }

    /**
     * 切换（进入）按摩界面
     */
    private void toggleMassage(ProgramListBean programBean, ProgramListBean currentProgram) {
        LogUtil.e("toggleMassage11",programBean==null?"null":""+programBean.toString());
        //程序类型为1、2、3时进入按摩界面
        if (programBean != null
                && (programBean.getType() == 1
                || programBean.getType() == 2
                || programBean.getType() == 3)) {
            if (currentProgram != null && currentProgram.getName().equals(programBean.getName())) return;
            // If HomeDetailActivity8602 is already the top activity, no second copy is started and
            // this screen stays open.
            if (AppUtil.getTopActivity(AdvanceActivity8602.this).equals("com.melrirex.project628all.project_8602.home.detail.HomeDetailActivity8602"))return;
            startActivity(new Intent(AdvanceActivity8602.this,HomeDetailActivity8602.class));
            // Finishing after the start means back from the detail screen does not return here.
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBack();
                break;
            case R.id.iv_pause:
                //发送暂停
                sendCommand("02");
                break;
            case R.id.iv_power:
//                发送开关机信号
                bleHelper.doPower(this, MassageArmchair.getInstance().isPowerState());
                break;
            case R.id.tv_sitting:
                switchTitle(PAGE_SITTING);
                showSittingFragment();
                    break;
            case R.id.tv_light:
                switchTitle(PAGE_LIGHT);
                showLightFragment();
                break;
            case R.id.tv_massage:
                showAdvancedFragment();
                switchTitle(PAGE_MASSAGE);
                break;
            case R.id.tv_strength:
                switchTitle(PAGE_STRENGTH);
                showStrengthFragment();
                break;
            default:
                break;
        }
    }

    /**
     * A static class holding only a WeakReference, so queued messages do not keep a destroyed
     * activity in memory.
     */
    private static class BleHandler extends Handler {

        private WeakReference<AdvanceActivity8602> activity;

        private BleHandler(AdvanceActivity8602 advanceActivity) {
            activity = new WeakReference<>(advanceActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            AdvanceActivity8602 advanceActivity = activity.get();
            // Messages are dropped once the activity has been collected or is finishing.
            if (null == advanceActivity) return;
            if (advanceActivity.isFinishing()) return;
            switch (msg.what) {
                case PAUSE:
                    // obj is the Boolean boxed in armchairStateChange; any other type here would
                    // throw ClassCastException.
                    advanceActivity.titleBar.setPauseState((Boolean) msg.obj);
                    break;
                case POWER:
                    Boolean power = (Boolean) msg.obj;
                    advanceActivity.titleBar.setPowerState(power);

                    // When the chair reports power off, the title bar is updated first and then
                    // the screen closes.
                    if (!power){
                        advanceActivity.finish();
                        LogUtil.i(TAG, "handleMessage --- 关机状态下就关闭界面");
                    }

                    break;
                default:
                    break;
            }
        }
    }

}

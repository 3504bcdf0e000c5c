/*
 * Home screen for the 8602 device: it shows a three-column grid of programs, sends their commands
 * over BLE, and keeps a header card in step with the armchair's reported state. A grid tap passes
 * the shutdown-reset check and the click debounce, then either sends a program command or, for
 * position 8, opens the advanced screen once power is on. armchairStateChange drives
 * setCurrentMassage, which uses the shared timing fields (start time, type, name, command,
 * mOrPauseState) to decide when a massage segment ends, and commitTime reports that segment's
 * length. A Bluetooth disconnect, power-off and app background/foreground events from LiveEventBus
 * also close or restart the current segment.
 */
package com.melrirex.project628all.project_8602.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.bean.UserBean;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.project_8602.home.detail.HomeDetailActivity8602;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.ui.base.IUserView;
import com.melrirex.project628all.ui.base.UserPresenterImpl;
import com.melrirex.project628all.ui.home.HomePresenterImpl;
import com.melrirex.project628all.ui.home.IHomeView;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.PreferenceUtil;
import com.melrirex.project628all.util.ProgramUtil;
import com.melrirex.project628all.util.TimeUtil;
import com.melrirex.project628all.widget.LayoutHomeHeadView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment8602 extends BaseFragment implements IUserView, IHomeView {

    private static final String TAG = HomeFragment8602.class.getSimpleName();
    /**
     * Message code handled by BleHandler to fetch user info after the view has been set up.
     */
    private static final int GET_USER_INFO = 0X06;
    //前台
    private static final int APP_STATE_FRONT = 1;
    //后台
    private static final int APP_STATE_BACK = 2;

    private BleDevice bleDevice;
    private HomePresenterImpl presenter;
    private LayoutHomeHeadView mHeadView;
    /*开始按摩的时间*/
    private long mMassageStarTime;
    /*结束按摩的时间*/
    private long mMassageEndTime;
    /*总按摩时间*/
    private long mMassageTotalTime;
    /*当前按摩的类型*/
    private int mMassageType;
    /*上一次的暂停状态：0 未初始化，1 运行，2 暂停*/
    private int mOrPauseState;

    private BaseActivity activity;
    private BleHandler bleHandler;
    private PreferenceUtil preferenceUtil;
    /**
     * Built empty here and replaced in initView with the full 8602 program list; grid clicks index
     * into it by adapter position.
     */
    private List<ProgramListBean> programSelect;
    /**
     * The program the header currently shows and whose time is being measured; null means no
     * segment is open.
     */
    private ProgramListBean currentProgram = null;
    private UserPresenterImpl userPresenter;


    public HomeFragment8602() {
        programSelect = new ArrayList<>();
    }



    @Override
    public void initView(View view) {
        bleHandler = new BleHandler(this);
        // The adapter is given this same list, so positions in the grid and indexes here refer to
        // the same programs.
        programSelect = ProgramUtil.getAll8602Program(getContext());

        activity = (BaseActivity) getActivity();
        presenter = new HomePresenterImpl(activity,this);

        mHeadView = view.findViewById(R.id.home_head);
        preferenceUtil = PreferenceUtil.newInstance();

        LogUtil.e("programSelect==",""+programSelect.size());

        userPresenter = new UserPresenterImpl(activity,this);

        HomeAdapter8602 adapter = new HomeAdapter8602(activity, programSelect);
        // Scrolling is turned off in both directions, so the grid shows its items as a fixed
        // three-column panel.
        GridLayoutManager manager = new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recycle_view_home);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every cell outside the first column gets a 15 px left gap: positions 0, 3 and 6
                // get none, while 1, 2, 4 and 5 get 15.
                if (parent.getChildAdapterPosition(view) % 3 != 0) {
                    outRect.left = 15;
                }
            }
        });

        mHeadView.setOnHeadListener(new LayoutHomeHeadView.OnHeaderClickListener() {
            @Override
            public void onPauseClick() {

                sendCommand("02");

            }
            @Override
            public void onHeaderClick() {
                // Nothing happens while no program is active; a type 4 program opens the advanced
                // screen instead of the detail screen, so the intent is only used in the else
                // branch.
                if (currentProgram != null){
                    LogUtil.i(TAG, "onClick --- currentProgram = " + String.valueOf(currentProgram));
                    Intent intent = new Intent(activity, HomeDetailActivity8602.class);
                    if (currentProgram.getType() == 4){
                        AppUtil.startAdvanceActivity(activity);
                    } else {
                        activity.startActivity(intent);
                    }
                }
            }
        });

        adapter.setListener(new HomeAdapter8602.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String command) {
                LogUtil.i(TAG, "onItemClick --- 关机复位状态：resetPosition = "+resetPosition);
                //如果处于关机复位状态
                if (resetPosition) {
                    //页面提示 “正在关机，请稍等”
                    showToast(R.string.reset_position);
                } else {
                    /*判断是否是正常的点击 如果不是则拦截*/
                    if (AppUtil.isNormalClick()) {
                        bleDevice = BleHelper.getBleDevice();
                        // Position 8 powers the chair on and opens the advanced screen, either
                        // right away if already powered or through the polling runnable; every
                        // other position sends that program's own command.
                        if (position == 8) {
                            if (bleDevice == null) {
                                AppUtil.prompt(activity);
                            } else {
                                LogUtil.i(TAG, "onItemClick --- bleDevice = " + bleDevice + "<<<onItemClick --- powerState = " + powerState);
                                turnOn();
                                if (powerState) {
                                    AppUtil.startAdvanceActivity(activity);
                                } else {
                                    /*启动延迟*/
                                    count = 0;
                                    // Removing pending callbacks first stops two polling loops
                                    // from running at once after repeated taps.
                                    handler.removeCallbacks(runnable);
                                    handler.postDelayed(runnable, 200);
                                }
                            }
                        } else {
                            if (null != handler) {
                                // Cancels any pending advanced-screen poll so that a normal
                                // program tap does not open that screen later.
                                handler.removeCallbacks(runnable);
                            }
                            beginMassage(programSelect.get(position));
                        }
                    }
                }
            }
        });



        // Delays the user-info request by 200 ms and routes it through BleHandler, which drops it
        // if the fragment is no longer attached.
        new Handler().postDelayed(()->{

            bleHandler.obtainMessage(GET_USER_INFO).sendToTarget();
        },200);

        // Observed with the activity as lifecycle owner, so updates stop when the activity is
        // destroyed.
        LiveEventBus.get().with("BUS_BACK_FRONT", Integer.class).observe(activity, observer);

    }

    /**
     * Last known app state, which lets the observer act only on a real change between front and
     * back.
     */
    private int mAppStatus = APP_STATE_FRONT;
    /**
     * Moving to the background closes the running segment (commitTime) and starts a new one at
     * once; returning to the foreground restarts the start time again, so the seconds spent in the
     * background are counted in the new segment and not thrown away. Both cases are skipped while
     * paused or when no program is open.
     */
    private Observer<Integer> observer = integer -> {
       if (integer == APP_STATE_FRONT) {
           //前台
           if (mAppStatus == APP_STATE_BACK) {
               if (null != currentProgram) {
                   if (!mPauseState) {
                       //如果是从后台切回到前台
                       initMassageTimeData(currentProgram);
                   }
               }
           }
           mAppStatus = APP_STATE_FRONT;
           LogUtil.e(TAG +"aaa", "前台");
       } else if (integer == APP_STATE_BACK) {
           //后台
           if (mAppStatus == APP_STATE_FRONT) {
               if (null != currentProgram) {
                   if (!mPauseState) {
                       //如果是从前台切换到后台
                       commitTime("从前台切到后台");
                       initMassageTimeData(currentProgram);
                   }
               }
           }
           mAppStatus = APP_STATE_BACK;
           LogUtil.e(TAG +"aaa", "后台");
       }
    };

    private String mCommand = "";
    private String mName = "";

    /**
     * A static class holding a WeakReference, so pending messages do not keep the fragment alive;
     * isAdded guards against work after it has been detached.
     */
    private static class BleHandler extends Handler {
        private WeakReference<HomeFragment8602> fragment;

        private BleHandler(HomeFragment8602 fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeFragment8602 fragment = this.fragment.get();
            if (fragment == null){
                return;
            }
            if (!fragment.isAdded()){
                return;
            }
            if (msg.what == GET_USER_INFO){
                //获取用户信息
                fragment.userPresenter.getUserInfo();
            }

        }
    }
    /**
     * When powerState is false, the "01" command goes out first and the program command is held
     * back 500 ms; when it is true, the command is posted with no delay.
     */
    private void beginMassage(ProgramListBean program) {
        if (!TextUtils.isEmpty(program.getName())) {
            LogUtil.i(TAG, "beginMassage --- program.getName() = " + program.getName());
        }
        LogUtil.i(TAG, "beginMassage --- powerState = " + powerState);
        if (bleDevice == null) {
            AppUtil.prompt(activity);
        } else {
            LogUtil.i(TAG, "beginMassage --- bleDevice = " + bleDevice);
            long delayDo = 0;
            if (!powerState) {
                LogUtil.e("HomePower", "dopower");
                delayDo = 500;
                sendCommand("01");
            }

            new Handler().postDelayed(()->{
                sendCommand(program.getCommand());
            },delayDo);





        }
    }

    private void turnOn() {
        //按下播放的时候需要开机
        if (!powerState) {
            LogUtil.e("HomePower", "dopower");
            sendCommand("01");
        }
    }

    private Handler handler = new Handler();
    /**
     * Polls power state every 200 ms after a position-8 tap: with count reset to 0, runs at 200 to
     * 1000 ms check powerState and raise count to 5, and the run at 1200 ms stops. A run also
     * stops as soon as the advanced activity is on top, and opens it once powerState is true.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.e("runnablerunnable",""+count);
            String className = AppUtil.getTopActivity(getActivity());
            if (className.equals("com.melrirex.project628all.project_8602.home.advanced.AdvanceActivity8602")){
                handler.removeCallbacks(runnable);
                return;
            }
            if (count < 5) {
                if (powerState){
                    AppUtil.startAdvanceActivity(activity);
                }else {
                    count++;
                    handler.postDelayed(this, 200);
                }
            } else {
                handler.removeCallbacks(runnable);
            }
        }
    };

    private int count;
    private void setCarryIcon(int icon) {
        mHeadView.setVisibility(View.VISIBLE);
        mHeadView.setIvCarryOn(icon);
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void bleDisConnect(boolean b) {
        // A segment is committed unless the last seen state was paused (2); paused time was
        // already committed when the pause began.
        super.bleDisConnect(b);
        //如果当前显示的有信息 就统计一次时间
        if (null != currentProgram && mOrPauseState != 2) {
            commitTime("蓝牙断开");
        }
        currentProgram = null;
        initMassageTimeData(null);
        if (null != mHeadView) {
            mHeadView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserInfoSuccess(UserBean bean) {
        LogUtil.i(TAG, "getUserInfoSuccess --- 获取用户信息成功");
        // -1 means no tolerance has been stored yet, so the server value fills it only the first
        // time and never overwrites a stored one.
        if (-1 == AppUtil.getMassageTolerance()){
            AppUtil.setMassageTolerance(bean.getTolerance());
        }
    }

    @Override
    public void getUserInfoFailure() {
        LogUtil.i(TAG, "getUserInfoFailure --- 获取用户信息失败");
    }

    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        if (!isAdded()){
            return;
        }

        MassageArmchair massageArmchair = MassageArmchair.getInstance();
        // This local variable hides the field; the field keeps the previous program until
        // setCurrentMassage assigns it.
        ProgramListBean currentProgram = massageArmchair.getProgram();

        /*如果是开机状态*/
        if (powerState){
            //新增暂停状态的监听
            //设置当前按摩的位置
            setCurrentMassage(mOrPauseState,currentProgram);
            if (mPauseState) {
                mOrPauseState = 2;
            } else {
                mOrPauseState = 1;
            }
            //如果没有开机的话，直接隐藏按摩信息
        }else {
            if (null != mHeadView){
                mHeadView.setVisibility(View.GONE);
            }

            // Power-off closes the open segment unless it was paused, then clears every timing
            // field.
            if (null != this.currentProgram && mOrPauseState != 2) {
                commitTime("关机");
            }
            this.currentProgram = null;
            initMassageTimeData(null);
        }
        if (mHeadView != null) {
            // The header's play/pause icon and its time display are refreshed on every state
            // change, whether the power is on or off.
            mHeadView.setPause(massageArmchair.isPauseState() ? R.drawable.ic_title_start : R.drawable.ic_title_stop);
            mHeadView.setMassageTime(massageArmchair.getHour(),massageArmchair.getMinute());
        }

    }


    /**
     * 创建或者获取当前改变的程序类型的需要记录的信息
     *
     * @param program 按摩程序对象
     */
    private void initMassageTimeData(ProgramListBean program) {
        // Types 1 and 2 take their name and command from the program, types 3 and 4 get fixed
        // names with an empty command, and any other type keeps the previous name and command but
        // still resets the start time.
        if (null != program) {
            mMassageType = program.getType();
            mMassageStarTime = System.currentTimeMillis();
            switch (mMassageType) {
                case 1:
                case 2:
                    mName = TextUtils.isEmpty(program.getName()) ? "" : program.getName();
                    mCommand = TextUtils.isEmpty(program.getCommand()) ? "" : program.getCommand();
                    break;
                case 3:
                    mName = "智能按摩";
                    mCommand = "";
                    break;
                case 4:
                    mName = "高级按摩";
                    mCommand = "";
                    break;
                default:
                    break;
            }
        } else {
            // Resetting mOrPauseState to 0 means the next state change matches neither pause
            // branch in setCurrentMassage.
            mMassageStarTime = 0;
            mMassageEndTime = 0;
            mMassageTotalTime = 0;
            mMassageType = 0;
            mCommand = "";
            mName = "";
            mOrPauseState = 0;
        }
    }

    /**
     * 提交按摩时间
     * 停止时间取当前时间
     */
    private void commitTime(String type) {
        LogUtil.e("commitTime_type",""+ type);
        mMassageEndTime = System.currentTimeMillis();
        /*总按摩时长*/
        mMassageTotalTime = mMassageEndTime - mMassageStarTime;
        /*提交服务器 以秒为单位*/
        presenter.commitMassageTime(0, mName, mCommand, (int) mMassageTotalTime / 1000, TimeUtil.stringToDetailDate(String.valueOf(mMassageStarTime)), TimeUtil.stringToDetailDate(String.valueOf(mMassageEndTime)));
    }

    /**
     * 设置当前按摩的位置 有几种情况
     * 1.之前是一种程序在运行，现在是没有程序工作了
     * 2.之前是无程序在运行，现在有程序工作了
     * 3.之前有程序在运行 但是切换了不同类型的程序，也就是不同的按钮
     * 4.之前是自动或手动程序 但是切换了同类型的另一个程序
     * 5.之前不是暂停状态 但是当前是暂停状态
     * 6.之前是暂停状态 但是当前不是暂停状态
     *
     * @param pause 上一次的暂停状态
     * @param currentProgram 从按摩椅获取到的当前程序信息
     */
    private void setCurrentMassage(int pause, ProgramListBean currentProgram) {

        LogUtil.i(TAG, "set628XCurrentMassage --- program = " + String.valueOf(currentProgram));
        if (currentProgram == null){
            //如果之前就有程序的话 就需要提交
            if (null != this.currentProgram) {
                //如果之前是某一类按摩程序在运行，现在没有运行了，就会提交上一次运行的时间
                commitTime("程序从有到无");
            }
            initMassageTimeData(null);
            this.currentProgram = null;
            mHeadView.setVisibility(View.GONE);
        }else {
            // mMassageType is 0 only after a reset, which happens at start-up, power-off,
            // disconnect or when the program ends, so a first program only starts timing and
            // commits nothing.
            int type = mMassageType;
            if (type == 0) {
                //这种情况是刚刚开机的时候，因为type默认是0
                //如果是刚刚开机 初始化当前程序的信息 包括 按摩开始时间、名称、指令等

                //初始化与当前按摩程序相关的数据
                initMassageTimeData(currentProgram);
            } else {
                // A change of type, or within types 1 and 2 a change of program id (for example id
                // 3 to id 5), closes the old segment and starts a new one.
                if (type != currentProgram.getType()) {
                    commitTime("之前已经有按摩程序 但是切换了不同类型的程序");
                    //初始化与当前按摩程序相关的数据
                    initMassageTimeData(currentProgram);
                } else if ((type == 1 || type == 2) && this.currentProgram.getId() != currentProgram.getId()) {
                    commitTime("自动程序的情况下--切换不同的自动程序 ");
                    //初始化与当前按摩程序相关的数据
                    initMassageTimeData(currentProgram);
                }
            }

            // From running (1) to paused, the running segment is committed; from paused (2) to
            // running, only the start time is reset, so paused time is never reported.
            if (pause == 1 && mPauseState ) {
                commitTime("有程序在运行 从不暂停变为暂停");
                //初始化与当前按摩程序相关的数据
                initMassageTimeData(currentProgram);
            } else if (pause == 2 && !mPauseState ) {
                //从暂停恢复运行，需要重新收集按摩时间
                //初始化与当前按摩程序相关的数据
                initMassageTimeData(currentProgram);
            }

            this.currentProgram = currentProgram;
            // The running icon is looked up by program id and shown on the header, which also
            // makes the header visible.
            int carry = ProgramUtil.get8602Running(currentProgram.getId());
            setCarryIcon(carry);
        }
    }

    @Override
    public void commitTimeSuccess() {

    }

    @Override
    public void commitTimeFailure() {

    }
}

/*
 * Drives the home screen of a massage-chair app: it shows a three-column grid of massage programs,
 * turns tile taps into Bluetooth commands, and mirrors the chair's reported state in a header
 * view. The program list comes from the presenter's server result, or from the local database when
 * the network is down or the request fails. In both cases setData appends three fixed tiles for
 * advanced massage, more programs and adding programs. armchairStateChange, bleDisConnect and the
 * foreground/background observer share the mMassage* fields, which hold the start time, name and
 * command of the session now running. Whenever a session ends or is split, commitTime sends its
 * duration to the presenter.
 */
package com.melrirex.project628all.ui.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.HomeAdapter;
import com.melrirex.project628all.bean.AllProgram;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.bean.ProgramTypeListBean;
import com.melrirex.project628all.bean.Recommend;
import com.melrirex.project628all.bean.UserBean;
import com.melrirex.project628all.ble.BleHelper;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.cache.GlobalCacheKt;
import com.melrirex.project628all.database.DaoManager;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.ui.account.register.QuestionnaireActivity;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.ui.base.BaseFragment;
import com.melrirex.project628all.ui.base.IUserView;
import com.melrirex.project628all.ui.base.UserPresenterImpl;
import com.melrirex.project628all.ui.home.add.AddProgramActivity;
import com.melrirex.project628all.ui.home.detail.HomeDetailActivity;
import com.melrirex.project628all.ui.home.more.MoreMassageActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.NetworkUtil;
import com.melrirex.project628all.util.PreferenceUtil;
import com.melrirex.project628all.util.ProgramUtil;
import com.melrirex.project628all.util.TimeUtil;
import com.melrirex.project628all.widget.CustomDialogFragment;
import com.melrirex.project628all.widget.CustomViewDialogFragment;
import com.melrirex.project628all.widget.LayoutHomeHeadView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 首页
 */
public class HomeFragment extends BaseFragment implements IUserView, IRecommendView, IHomeView {

    private static final String TAG = HomeFragment.class.getSimpleName();

    /**
     * The same two values serve both as app foreground/background states and, through
     * mOrPauseState, as running (1) and paused (2) markers.
     */
    private static final int APP_STATE_FRONT = 1;
    private static final int APP_STATE_BACK = 2;

    /**
     * Message code for BleHandler, posted once from initView after a short delay to load the user
     * profile.
     */
    private static final int GET_USER_INFO = 6;
    /**
     * Sentinel passed to beginMassage in place of a grid position. Adapter positions are never
     * negative, so -1 cannot clash with a real tile.
     */
    private static final int INTELLIGENT_RECOMMEND = -1;

    private HomeAdapter adapter;
    private LayoutHomeHeadView mHeadView;

    private BaseActivity activity;
    private FragmentManager fragmentManager;
    private BleHandler bleHandler;
    /**
     * True only for the five type codes tested in initView. Together with is628D it decides
     * whether tile 1 opens the intelligent dialog.
     */
    private boolean hasIntelligent = false;

    private UserPresenterImpl userPresenter;
    private RecommendPresenterImpl recommendPresenter;
    private DaoManager daoManager;
    private PreferenceUtil preferenceUtil;
    private DataManager dataManager;

    /**
     * Stays null until getUserInfoSuccess runs. A questionnaire started before then receives a
     * null extra.
     */
    private UserBean userBean = null;
    /**
     * Holds at most one Wi-Fi prompt: doShowWifi dismisses any earlier one before it creates a new
     * one.
     */
    private CustomViewDialogFragment dialogFragmentWifi = null;

    private HomePresenterImpl presenter;
    /**
     * Last program seen while the chair reports power on. A non-null value means a session may
     * need its end time committed on power-off, disconnect or moving to the background.
     */
    private ProgramListBean currentProgram = null;

    /**
     * Refreshed from BleHelper on every tile click and read again by beginMassage. A null value
     * means no chair is connected, and the user is prompted instead.
     */
    private BleDevice bleDevice;

    /**
     * Start timestamp in epoch milliseconds. 0 means no open session, and commitTime returns
     * without uploading.
     */
    private long mMassageStarTime;
    private long mMassageEndTime;
    private long mMassageTotalTime;
    private int mMassageType; //进行上报结束时间，当前运行程序的类型
    /**
     * Name and command reported with the session. initMassageTimeData resets both to empty
     * strings.
     */
    private String mCommand = "";
    private String mName = "";
    /**
     * armchairStateChange writes it after each update from mPauseState. set628XCurrentMassage then
     * reads it as the previous state, to detect a change between running and paused.
     */
    private int mOrPauseState;  //程序运行/暂停 0-默认，1-运行，2-暂停
    /**
     * Updated only by the LiveEventBus observer. It starts in the foreground, so the first event
     * with value 2 counts as a real switch.
     */
    private int mAppStatus = APP_STATE_FRONT;   //App 前后台状态，0-默认，1-前台，2-后台

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Sets up the presenters, the grid, the header and the click handling, then requests user info
     * and shows the loading state. The remote program list is expected to arrive later through
     * getAllProgramListSuccess or getAllProgramListFailure.
     */
    @Override
    public void initView(View view) {
        activity = (BaseActivity) getActivity();
        presenter = new HomePresenterImpl(activity, this);
        daoManager = DaoManager.getInstance(activity);
        dataManager = DataManager.getInstance();
        // Resets the shared flag so that the first doShowWifi after this fragment is created can
        // show the prompt again.
        dataManager.setShowWifi(false);

        fragmentManager = activity.getSupportFragmentManager();
        mHeadView = (LayoutHomeHeadView) view.findViewById(R.id.home_head);
        preferenceUtil = PreferenceUtil.newInstance();
        // The type code is read once here. The click listener captures this local, so a later
        // change of the stored code does not affect click routing.
        String typeCode = AppUtil.getTypeCode();
        is628D = typeCode.equals("628D");
        hasIntelligent = typeCode.equals("628X") || typeCode.equals("OG-8598") || typeCode.equals("EC-628X-04")
                || typeCode.equals("EC-628X-OGJ") || typeCode.equals("628R");

        userPresenter = new UserPresenterImpl(activity, this);
        recommendPresenter = new RecommendPresenterImpl(activity, this);

        adapter = new HomeAdapter(activity);
        // Both scroll directions are disabled, so the grid lays out every tile at full height and
        // never scrolls on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollHorizontally() {
                //不能水平滚动
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                //不能垂直滚动
                return false;
            }
        };
        // Every tile spans one column, so with three columns each row holds exactly three tiles.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view_home);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only tiles in the second and third columns get a 15 px left gap. For example,
                // position 4 gives 4 % 3 = 1 and is indented, while position 3 gives 0 and stays
                // flush with the edge.
                if (parent.getChildAdapterPosition(view) % 3 != 0) {
                    outRect.left = 15;
                }
            }
        });
        mHeadView.setOnHeadListener(new LayoutHomeHeadView.OnHeaderClickListener() {
            @Override
            public void onPauseClick() {
                // The header's pause button sends command "02" directly, without checking power
                // state or connection.
                sendCommand("02");
            }

            @Override
            public void onHeaderClick() {
                if (null != currentProgram) {
                    LogUtil.i(TAG, "onClick --- currentProgram = " + currentProgram);
                    Intent intent = new Intent(activity, HomeDetailActivity.class);
                    // The detail screen opens in advanced mode only when the running program's
                    // type is 4.
                    intent.putExtra("clickAdvanced", currentProgram.getType() == 4);
                    activity.startActivity(intent);
                }
            }
        });
        adapter.setListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, String programCommand) {
                // The click is ignored at once when AppUtil.isNormalClick() returns false.
                if (!AppUtil.isNormalClick()) return;
                //628D 没有智能评估和智能推荐
                switch (typeCode) {
                    case "628X":
                    case "OG-8598":
                    case "EC-628X-04":
                    case "EC-628X-OGJ":
                    case "628R":
                        // For these five type codes, a tap while resetPosition is set shows a
                        // toast and does nothing else.
                        LogUtil.i(TAG, "resetPosition", resetPosition, "关机复位状态");
                        if (resetPosition) {
                            showToast(R.string.reset_position);
                            return;
                        }
                        break;
                }

                // The last three entries of data are always the tiles that setData appends. With
                // six programs the list has nine entries: position 6 is advanced, 7 is more and 8
                // is add.
                final List<ProgramListBean> data = adapter.getData();
                bleDevice = BleHelper.getBleDevice();
                LogUtil.i(TAG, "onItemClick --- hasIntelligent = " + hasIntelligent);
                // Position 1 opens the intelligent flow only on models where hasIntelligent is
                // true. On other non-628D models, position 1 falls through to beginMassage, which
                // sends "06" for that position.
                if (!is628D && position == 1 && hasIntelligent) {
                    if (null == bleDevice) {
                        AppUtil.prompt(activity);
                    } else {
                        LogUtil.i(TAG, "onItemClick --- bleDevice = " + bleDevice);
                        turnOn();
                        LogUtil.i(TAG, "onItemClick --- dataManager.isCompleteQuestion() = " + dataManager.isCompleteQuestion());
                        LogUtil.i(TAG, "onItemClick --- dataManager.isDetect() = " + dataManager.isDetect());
                        // Users who have not finished the questionnaire are asked to fill it in
                        // first. Cancelling the dialog does nothing.
                        if (!dataManager.isCompleteQuestion()) {
                            CustomDialogFragment fragment = CustomDialogFragment.newInstance(R.string.goto_question, new CustomDialogFragment.DialogClickListener() {
                                @Override
                                public void onSureClick() {
                                    LogUtil.i(TAG, "userBean", userBean, "用户实体类");
                                    Intent intent = new Intent(activity, QuestionnaireActivity.class);
                                    intent.putExtra("userBean", userBean);
                                    intent.putExtra("fromRegister", false);
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                            fragment.setCancelable(false);
                            fragment.show(fragmentManager, TAG);
                        } else {
                            // Dialog type 5 gives two choices. Evaluation goes through
                            // beginMassage with position 1, and recommendation goes with the
                            // INTELLIGENT_RECOMMEND sentinel.
                            CustomViewDialogFragment fragment = CustomViewDialogFragment.newInstance(5, new CustomViewDialogFragment.IntelligentClickListener() {
                                @Override
                                public void onEvaluationClick() {
                                    beginMassage(position);
                                }

                                @Override
                                public void onRecommendClick() {
                                    beginMassage(INTELLIGENT_RECOMMEND);
                                }
                            });
                            fragment.setCancelable(false);
                            fragment.show(fragmentManager, TAG);
                        }
                    }
                } else {
                    //DM 高级按摩
                    if (position == data.size() - 3) {
                        if (null == bleDevice) {
                            AppUtil.prompt(activity);
                        } else {
                            LogUtil.i(TAG, "onItemClick --- bleDevice = " + bleDevice);
                            LogUtil.i(TAG, "onItemClick --- powerState = " + powerState);
                            // After turnOn, the UI thread blocks for 500 ms before the detail
                            // screen opens.
                            turnOn();
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(activity, HomeDetailActivity.class);
                            intent.putExtra("clickAdvanced", true);
                            activity.startActivity(intent);
                        }
                    }
                    //更多
                    else if (position == data.size() - 2) {
                        if (null == bleDevice) {
                            AppUtil.prompt(activity);
                        } else {
                            LogUtil.i(TAG, "onItemClick --- bleDevice = " + bleDevice);
                            turnOn();
                            AppUtil.toActivity(activity, MoreMassageActivity.class);
                        }
                    }
                    //增加程序
                    else if (position == data.size() - 1) {
                        if (null == bleDevice) {
                            AppUtil.prompt(activity);
                        } else {
                            Intent intent = new Intent(activity, AddProgramActivity.class);
                            // The result comes back in onActivityResult under
                            // REQUEST_CODE_ADD_PROGRAM, where the home table is rebuilt.
                            startActivityForResult(intent, Constants.REQUEST_CODE_ADD_PROGRAM);
                        }
                    } else {
                        // Any other position is an ordinary program tile, handled by beginMassage.
                        beginMassage(position);
                    }
                }
            }
        });

        // The handler is created on the thread that runs initView, so the delayed GET_USER_INFO
        // message is handled there and not on the short-lived thread that posts it.
        bleHandler = new BleHandler(this);
        int isNewCommand = AppUtil.getIsNewCommand();
        // This local query only sets the HOME_HAS_DATA flag. Nothing is shown until the server
        // result or showLocalData calls setData.
        List<ProgramListBean> localProgramList = daoManager.queryHomeProgram(AppUtil.getTableName(1), isNewCommand);
        for (ProgramListBean program : localProgramList) {
            LogUtil.i(TAG, "initView --- program = " + program);
        }
        if (localProgramList.size() > 0) {
            GlobalCacheKt.HOME_HAS_DATA = true;
            LogUtil.i(TAG, "首页数据本地有值");
        }
        // A background thread waits 200 ms and then posts GET_USER_INFO, so the profile request
        // starts after initView has returned.
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    bleHandler.obtainMessage(GET_USER_INFO).sendToTarget();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
        // observer is a field initialiser, so it already exists here. Observing with the activity
        // as lifecycle owner ties delivery to the activity's lifecycle, not the fragment's.
        LiveEventBus.get().with("BUS_BACK_FRONT", Integer.class).observe(activity, observer);
        // The loading state is cleared by getAllProgramListSuccess or showLocalData.
        showLoading();
    }

    /**
     * True only when the type code is exactly "628D". On that model position 1 is never treated as
     * the intelligent tile.
     */
    private boolean is628D;

    @Override
    public void onResume() {
        super.onResume();
        // A network state of -1 falls back to the database on every resume. Otherwise the list is
        // left to the server callbacks.
        int networkState = NetworkUtil.getNetworkState(activity);
        if (-1 == networkState) {
            //无网情况下，显示本地数据
            showLocalData();
        }
    }

    /**
     * Builds the list the adapter shows: the given programs followed by three fixed tiles.
     */
    public void setData(List<ProgramListBean> programs) {
        // When the fragment is detached, HOME_HAS_DATA is set to false and the adapter is left
        // untouched.
        if (!isAdded()) {
            GlobalCacheKt.HOME_HAS_DATA = false;
            LogUtil.i(TAG, "首页数据未加载完成");
            return;
        }
        GlobalCacheKt.HOME_HAS_DATA = true;
        LogUtil.i(TAG, "首页数据已加载完成");
        for (ProgramListBean program : programs) {
            LogUtil.i(TAG, "setData --- program = " + program);
        }
        List<ProgramListBean> programSelect = new ArrayList<ProgramListBean>();
        programSelect.clear();
        programSelect.addAll(programs);
        // Each fixed tile receives the list size at the moment it is added, which equals its own
        // position. With six programs, advanced gets 6, more gets 7 and add gets 8.
        programSelect.add(ProgramUtil.getProgramAdvancedBean(activity, programSelect.size()));
        programSelect.add(ProgramUtil.getProgramMoreBean(activity, programSelect.size()));
        programSelect.add(ProgramUtil.getProgramAddBean(programSelect.size()));
        LogUtil.i(TAG, "setData --- programSelect.size() = " + programSelect.size());

        adapter.setData(programSelect);
    }

    /**
     * Sends the command for a tile, or asks for a recommendation when the sentinel is passed. Each
     * path starts with turnOn and a 500 ms wait on the calling thread.
     */
    private void beginMassage(int position) {
        LogUtil.i(TAG, "beginMassage --- position = " + position);
        LogUtil.i(TAG, "beginMassage --- powerState = " + powerState);
        // Re-checked here because the dialog callbacks can run after the connection state has
        // changed.
        if (null == bleDevice) {
            AppUtil.prompt(activity);
        } else {
            LogUtil.i(TAG, "beginMassage --- bleDevice = " + bleDevice);
            turnOn();
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The recommendation request completes in getIntelligentSuccess or
            // getIntelligentFailure.
            if (INTELLIGENT_RECOMMEND == position) {
                recommendPresenter.getIntelligentRecommend();
            } else {
                LogUtil.i(TAG, "beginMassage --- adapter.getData().size() = " + adapter.getData().size());
                ProgramListBean selectProgram = adapter.getData().get(position);
                LogUtil.i(TAG, "beginMassage --- selectProgram = " + selectProgram);
                // On non-628D models, position 1 always sends "06", whatever the type of that
                // tile.
                if (!is628D && position == 1) {
                    sendCommand("06");
                    LogUtil.i(TAG, "beginMassage ---111--- PAIN_CHECK = 06");
                } else {
                    // Type 1 sends the stored command as is, and type 2 goes through
                    // sendCombinedCommand. Any other type sends nothing.
                    switch (selectProgram.getType()) {
                        case 1:
                            sendCommand(selectProgram.getCommand());
                            if (!TextUtils.isEmpty(selectProgram.getCommand()))
                                LogUtil.i(TAG, "beginMassage ---222--- selectProgram.getCommand() = " + selectProgram.getCommand());
                            break;
                        case 2:
                            sendCombinedCommand(selectProgram.getCommand());
                            if (!TextUtils.isEmpty(selectProgram.getCommand()))
                                LogUtil.i(TAG, "beginMassage ---333--- selectProgram.getCommand() = " + selectProgram.getCommand());
                            break;
                    }
                }
            }
        }
    }

    /**
     * Sends "01" only when powerState is false, so calling it again while powerState is true has
     * no effect.
     */
    private void turnOn() {
        if (!powerState) {
            sendCommand("01");
        }
    }

    /**
     * Shows the header and sets its icon. Both set...CurrentMassage methods call this whenever
     * they find an icon.
     */
    private void setCarryIcon(int imgId) {
        mHeadView.setVisibility(View.VISIBLE);
        mHeadView.setIvCarryOn(imgId);
    }

    /**
     * Static, so the handler does not keep an implicit reference to the fragment.
     */
    private static class BleHandler extends Handler {
        /**
         * A weak reference lets a pending message find the fragment already collected, in which
         * case it is dropped.
         */
        private WeakReference<HomeFragment> fragment;

        private BleHandler(HomeFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeFragment homeFragment = this.fragment.get();
            if (null == homeFragment) {
                return;
            }
            // Messages that arrive after the fragment is detached are ignored, so the presenter is
            // not called from a detached fragment.
            if (!homeFragment.isAdded()) {
                return;
            }
            switch (msg.what) {
                case GET_USER_INFO:
                    homeFragment.userPresenter.getUserInfo();
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The Wi-Fi prompt is considered only while BleHelper holds a connected device.
        if (null != BleHelper.getBleDevice()) {
            doShowWifi();
        }
    }

    /**
     * Shows the Wi-Fi prompt dialog at most once per fragment creation, and only when all three
     * checks below pass.
     */
    public void doShowWifi() {
        if (!isAdded()) {
            return;
        }
        LogUtil.i(TAG, "doShowWifi --- dataManager.isShowGoToWifi() = " + dataManager.isShowGoToWifi());
        boolean showWifiDialog = preferenceUtil.getBooleanValue("show_wifi_dialog", false);
        // All three must pass: DataManager asks for the prompt, it has not yet been shown, and the
        // stored "show_wifi_dialog" preference is false (false when unset).
        if (dataManager.isShowGoToWifi() && !dataManager.isShowWifi() && !showWifiDialog) {
            // The flag is set before the dialog is shown, so later onStart calls skip this block
            // even if the dialog is dismissed.
            dataManager.setShowWifi(true);
            if (null != dialogFragmentWifi) {
                dialogFragmentWifi.dismissAllowingStateLoss();
            }
            dialogFragmentWifi = null;
            // Dialog type 8 is the Wi-Fi variant of CustomViewDialogFragment. Its listener is
            // attached after show().
            dialogFragmentWifi = CustomViewDialogFragment.newInstance(8);
            dialogFragmentWifi.setCancelable(false);
            dialogFragmentWifi.show(activity.getSupportFragmentManager(), TAG);

            // The connection is checked again at tap time. If the chair has gone, a toast appears
            // and the prompt is closed instead of opening the Wi-Fi dialog.
            dialogFragmentWifi.setGotoWifiListener(() -> {
                if (null == BleHelper.getBleDevice()) {
                    showToast(R.string.ble_no_connected);
                    dismissWifiDialog();
                } else {
                    AppUtil.showWifiDialog(activity);
                }
            });
        }
    }

    /**
     * On disconnect, the running session is closed and all program state is cleared before the
     * header is hidden.
     */
    @Override
    public void bleDisConnect(boolean disconnect) {
        super.bleDisConnect(disconnect);
        // The duration is uploaded only when a program was running and the last state seen was not
        // paused (mOrPauseState != 2).
        if (null != currentProgram && mOrPauseState != APP_STATE_BACK) {
            commitTime("蓝牙断开");
        }
        // Both resets come after commitTime, which still needs the old start time and name.
        currentProgram = null;
        initMassageTimeData(null);
        if (null != mHeadView) {
            mHeadView.setVisibility(View.GONE);
        }
        dismissWifiDialog();
    }

    /**
     * Dismisses the prompt only when it is attached, and clears the reference only in that case.
     */
    public void dismissWifiDialog() {
        if (null != dialogFragmentWifi && dialogFragmentWifi.isAdded()) {
            dialogFragmentWifi.dismissAllowingStateLoss();
            dialogFragmentWifi = null;
        }
    }

    /**
     * Handles the server's program list. Only the type named "默认" fills the home grid, and it
     * seeds the database the first time it arrives.
     */
    public void getAllProgramListSuccess(AllProgram allProgram, int isNewCommand) {
        LogUtil.i(TAG, "获取所有按摩程序列表成功");
        cancelLoading();
        if (null == allProgram) {
            LogUtil.i(TAG, "null == allProgram");
            return;
        }
        // The detect flag is stored before any list checks, so it is updated even when no type
        // matches.
        dataManager.setDetect(allProgram.isDetect());
        List<ProgramTypeListBean> programTypeList = allProgram.getProgramTypeList();
        if (null != programTypeList && programTypeList.size() > 0) {
            LogUtil.i(TAG, "getAllProgramListSuccess --- programTypeList.size() = " + programTypeList.size());
            for (ProgramTypeListBean programType : programTypeList) {
                // Several types can arrive, but only the one named exactly "默认" reaches the
                // database and setData.
                if (null != programType && !TextUtils.isEmpty(programType.getName()) && "默认".equals(programType.getName())) {
                    String tableName = AppUtil.getTableName(1);
                    LogUtil.i(TAG, "getAllProgramListSuccess --- homeTableName = " + tableName);
                    LogUtil.i(TAG, "getAllProgramListSuccess --- programType = " + programType);

                    List<ProgramListBean> localProgramList = daoManager.queryHomeProgram(tableName, isNewCommand);
                    // Server data is written only when the home table has no rows for this
                    // isNewCommand value. Otherwise the existing local rows are shown unchanged.
                    if (null != localProgramList && localProgramList.size() == 0) {
                        LogUtil.i(TAG, "getAllProgramListSuccess ---before--- localProgramList.size() = " + localProgramList.size());
                        List<ProgramListBean> programList = programType.getProgramList();
                        if (null != programList && programList.size() > 0) {
                            LogUtil.i(TAG, "getAllProgramListSuccess --- programList.size() = " + programList.size());
                            // The first six server programs get programIds 0 to 5, matching their
                            // positions in the grid.
                            ProgramListBean program0 = programList.get(0);
                            program0.setProgramId(0L);
                            localProgramList.add(0, program0);

                            ProgramListBean program1 = programList.get(1);
                            program1.setProgramId(1L);
                            localProgramList.add(1, program1);

                            ProgramListBean program2 = programList.get(2);
                            program2.setProgramId(2L);
                            localProgramList.add(2, program2);

                            ProgramListBean program3 = programList.get(3);
                            program3.setProgramId(3L);
                            localProgramList.add(3, program3);

                            ProgramListBean program4 = programList.get(4);
                            program4.setProgramId(4L);
                            localProgramList.add(4, program4);

                            ProgramListBean program5 = programList.get(5);
                            program5.setProgramId(5L);
                            localProgramList.add(5, program5);
                            LogUtil.i(TAG, "getAllProgramListSuccess --- program1 = " + program1);
                            LogUtil.i(TAG, "getAllProgramListSuccess --- program2 = " + program2);
                            LogUtil.i(TAG, "getAllProgramListSuccess --- program3 = " + program3);
                            LogUtil.i(TAG, "getAllProgramListSuccess --- program4 = " + program4);
                            LogUtil.i(TAG, "getAllProgramListSuccess --- program5 = " + program5);

                            LogUtil.i(TAG, "getAllProgramListSuccess ---after--- localProgramList.size() = " + localProgramList.size());

                            // Later programs get programId i + 1. For example, server index 6
                            // becomes 7 and index 9 becomes 10.
                            for (int i = 6; i < programList.size(); i++) {
                                ProgramListBean program = programList.get(i);
                                LogUtil.i(TAG, "getAllProgramListSuccess ---before--- program = " + program);
                                program.setProgramId((long) (i + 1));
                                localProgramList.add(program);
                                LogUtil.i(TAG, "getAllProgramListSuccess ---after--- program = " + program);
                            }
                            for (ProgramListBean program : localProgramList) {
                                LogUtil.i(TAG, "getAllProgramListSuccess ---before--- program = " + program);
                                // Only named entries whose programId is not 6 get an icon looked
                                // up by name and the current isNewCommand stamped on them.
                                if (!TextUtils.isEmpty(program.getName()) && program.getProgramId() != 6L) {
                                    program.setIcon(ProgramUtil.getProgramIcon(program.getName()));
                                    program.setIsNewCommand(isNewCommand);
                                    LogUtil.i(TAG, "getAllProgramListSuccess ---after--- program = " + program);
                                }
                            }
                        }
                        // The list is stored before it is shown, so the next query of the home
                        // table returns these rows.
                        daoManager.insertHomeProgram(tableName, localProgramList);
                    }
                    // Runs whether or not the table was seeded. With existing rows, it shows them
                    // as they are.
                    setData(localProgramList);
                }
            }
        }
    }

    /**
     * A failed request falls back to the database, which also clears the loading state.
     */
    public void getAllProgramListFailure() {
        LogUtil.i(TAG, "获取所有按摩程序列表失败");
        showLocalData();
    }

    /**
     * Shows the programs stored for the current table and command version. It is called on failure
     * and whenever onResume finds no network.
     */
    private void showLocalData() {
        cancelLoading();
        int isNewCommand = AppUtil.getIsNewCommand();
        List<ProgramListBean> localProgramList = daoManager.queryHomeProgram(AppUtil.getTableName(1), isNewCommand);
        // An empty list is still passed to setData, so the grid shows just the three fixed tiles.
        if (null != localProgramList) {
            setData(localProgramList);
        } else {
            GlobalCacheKt.HOME_HAS_DATA = false;
            LogUtil.i(TAG, "首页数据未加载完成");
        }
    }


    /**
     * Chooses between resending the running program and sending the new recommendation.
     */
    @Override
    public void getIntelligentSuccess(Recommend recommend) {
        LogUtil.i(TAG, "获取智能推荐按摩程序成功");
        LogUtil.i(TAG, "getIntelligentSuccess --- recommend = " + recommend);
        ProgramListBean program = MassageArmchair.getInstance().getProgram();
        LogUtil.i(TAG, "getIntelligentSuccess --- program = " + program);
        // If there is no running program, or either command is empty, the recommendation is sent
        // without comparing commands.
        if (program != null && !TextUtils.isEmpty(program.getCommand()) && !TextUtils.isEmpty(recommend.getCommand())) {
            if (program.getCommand().equals(recommend.getCommand())) {
                LogUtil.i(TAG, "和当前一样的按摩程序");
                // If the recommended command equals the one already running, "50" is sent instead
                // of the recommendation.
                sendCommand("50");
            } else {
                LogUtil.i(TAG, "发送智能推荐程序命令");
                activity.sendRecommendCommand(recommend);
            }
        } else {
            LogUtil.i(TAG, "发送智能推荐程序命令");
            activity.sendRecommendCommand(recommend);
        }
    }

    @Override
    public void getIntelligentFailure() {
        LogUtil.i(TAG, "获取智能推荐按摩程序失败");
        // Without a recommendation, the activity's default command is sent, so the chair still
        // starts something.
        activity.sendDefaultCommand();
    }

    @Override
    public void getUserInfoSuccess(UserBean userBean) {
        LogUtil.i(TAG, "获取用户信息成功");
        this.userBean = userBean;
        // The server value is stored only when the local tolerance is still -1. A value the user
        // has already set is not overwritten.
        int massageTolerance = AppUtil.getMassageTolerance();
        if (-1 == massageTolerance) {
            AppUtil.setMassageTolerance(userBean.getTolerance());
        }
    }

    @Override
    public void getUserInfoFailure() {
        LogUtil.i(TAG, "获取用户信息失败");
    }

    /**
     * Called on each chair status update. It keeps currentProgram, the session timer and the
     * header in step with the chair.
     */
    @Override
    public void armchairStateChange() {
        super.armchairStateChange();
        if (!isAdded()) {
            return;
        }
        // Updates are skipped until DataManager reports a successful connection.
        if (!dataManager.isConnectSuccess()) {
            return;
        }
        MassageArmchair armchair = MassageArmchair.getInstance();
        ProgramListBean program = armchair.getProgram();
        // While powered on, the header is updated per model. Only "628R" uses the simpler
        // 628R/628D display; codes not listed change neither currentProgram nor the icon.
        if (powerState) {
            String typeCode = AppUtil.getTypeCode();
            switch (typeCode) {
                case "628X":
                case "OG-8598":
                case "EC-628X-04":
                case "EC-628X-OGJ":
                    set628XCurrentMassage(mOrPauseState, program);
                    break;
                case "628R":
                    set628RDCurrentMassage(program);
                    break;
            }
            // Must run after set628XCurrentMassage, which reads the previous value as lastOrPause.
            mOrPauseState = mPauseState ? APP_STATE_BACK : APP_STATE_FRONT;
        } else {
            if (null != mHeadView) {
                mHeadView.setVisibility(View.GONE);
            }
            // Power-off closes the session the same way a disconnect does.
            if (null != currentProgram && mOrPauseState != APP_STATE_BACK) {
                commitTime("关机");
            }
            currentProgram = null;
            initMassageTimeData(null);
        }
        // The pause icon and remaining time are refreshed on every accepted update, whether the
        // chair is on or off.
        if (null != mHeadView) {
            mHeadView.setPause(armchair.isPauseState() ? R.drawable.ic_title_start : R.drawable.ic_title_stop);
            mHeadView.setMassageTime(armchair.getHour(), armchair.getMinute());
        }
    }

    /**
     * 按摩程序历史信息
     */
    private void initMassageTimeData(ProgramListBean program) {
        // Null clears the whole session, and start time 0 makes any later commitTime a no-op. A
        // program starts a new session whose start time is now.
        if (program == null) {
            mMassageStarTime = 0;
            mMassageEndTime = 0;
            mMassageTotalTime = 0;
            mMassageType = 0;
            mCommand = "";
            mName = "";
            mOrPauseState = 0;
        } else {
            mMassageType = program.getType();
            mMassageStarTime = System.currentTimeMillis();
            // For types 1 and 2, empty fields become empty strings. For types other than 1 to 4,
            // mName and mCommand keep their previous values.
            switch (mMassageType) {
                case 1:
                case 2:
                    mName = TextUtils.isEmpty(program.getName()) ? "" : program.getName();
                    mCommand = TextUtils.isEmpty(program.getCommand()) ? "" : program.getCommand();
                    break;
                // Type 3 has a fixed name, and its command falls back to that name when the
                // program has none.
                case 3:
                    mName = "智能按摩";
                    mCommand = TextUtils.isEmpty(program.getCommand()) ? "智能按摩" : program.getCommand();
                    break;
                // Type 4 always reports the fixed name and command "00".
                case 4:
                    mName = "高级按摩";
                    mCommand = "00";
                    break;
            }
        }
    }

    /**
     * 上传按摩程序结束时的时间
     */
    private void commitTime(String Type) {
        LogUtil.e("commitTime_type", "" + Type);
        // Without an open session there is nothing to upload. This stops a second commit straight
        // after a reset.
        if (mMassageStarTime == 0) {
            return;
        }
        mMassageEndTime = System.currentTimeMillis();
        int type = 0;
        // Duration in seconds, truncated. A start of 1,000,000 ms and an end of 1,090,500 ms give
        // 90,500 ms, which becomes 90. The type sent is always 0, and the argument only appears in
        // the log.
        mMassageTotalTime = mMassageEndTime - mMassageStarTime;
        String startTime = TimeUtil.stringToDetailDate(String.valueOf(mMassageStarTime));
        String endTime = TimeUtil.stringToDetailDate(String.valueOf(mMassageEndTime));
        presenter.commitMassageTime(type, mName, mCommand, (int) mMassageTotalTime / 1000, startTime, endTime);
    }

    /**
     * 显示628X系列按摩椅当前正在运行的按摩程序
     */
    private void set628XCurrentMassage(int lastOrPause, ProgramListBean program) {
        // Updates the header for the 628X models and splits sessions into uploaded records at each
        // change of program, type or pause state.
        LogUtil.i(TAG, "set628XCurrentMassage --- program = " + program);
        // A program that disappears ends the session (uploaded if one was running) and hides the
        // header.
        if (program == null) {
            if (currentProgram != null) {
                commitTime("程序从有到无");
            }
            initMassageTimeData(null);
            currentProgram = null;
            mHeadView.setVisibility(View.GONE);
            return;
        }

        // A new session starts if none is open. A different type commits and restarts. For types 1
        // and 2, a different id under the same type also commits and restarts.
        if (mMassageType == 0) {
            initMassageTimeData(program);
        } else if (mMassageType != program.getType()) {
            commitTime("之前已经有按摩程序 但是切换了不同类型的程序");
            initMassageTimeData(program);
        }  //每次查询运行中程序或者智能推荐按摩的时候，查到的id不同的情况下要上传结束
        else if ((mMassageType == 1 || mMassageType == 2) && currentProgram.getId() != program.getId()) {
            commitTime("自动程序的情况下--切换不同的自动程序 ");
            initMassageTimeData(program);
        }

        // If the previous update was running and the chair is now paused, the running stretch is
        // committed and the timer restarted. If it was paused and now runs, only the start time is
        // reset, so the paused stretch is never counted.
        if (lastOrPause == APP_STATE_FRONT && mPauseState) {
            commitTime("有程序在运行 从不暂停变为暂停");
            initMassageTimeData(program);
        } else if (lastOrPause == APP_STATE_BACK && !mPauseState) {
            initMassageTimeData(program);
        }
        //最后不论如何都进行刷新
        currentProgram = program;

        // Stays -1 when no icon matches, which hides the header at the end.
        int imgId = -1;
        switch (program.getType()) {
            case 4:
                imgId = R.mipmap.ic_home_gaoji;
                break;
            // A type 3 program without a name returns here, after currentProgram has been updated
            // but without touching the header.
            case 3:
                // 没有名称时保持当前显示
                if (TextUtils.isEmpty(currentProgram.getName())) {
                    return;
                }
                switch (currentProgram.getName()) {
                    case "智能按摩":
                        imgId = R.mipmap.ic_home_zhineng;
                        break;
                    default:
                        imgId = R.mipmap.ic_home_intelligent_program;
                        break;
                }
                break;
            case 1:
                // The icon comes from the program's bluetooth value. Values not listed leave imgId
                // at -1; for example, type 1 with value 5 hides the header.
                switch (program.getBluetooth()) {
                    case 1:
                        imgId = R.mipmap.ic_home_dashi;
                        break;
                    case 2:
                        imgId = R.mipmap.ic_home_jingjian;
                        break;
                    case 3:
                        imgId = R.mipmap.ic_home_xigai;
                        break;
                    case 4:
                        imgId = R.mipmap.ic_home_jizhu;
                        break;
                    case 13:
                        imgId = R.mipmap.ic_home_taishi;
                        break;
                    case 23:
                        imgId = R.mipmap.ic_home_zhineng;
                        break;
                }
                break;
            case 2:
                switch (program.getBluetooth()) {
                    case 1:
                        imgId = R.mipmap.ic_home_jiuzuo;
                        break;
                    case 2:
                        imgId = R.mipmap.ic_home_ditou;
                        break;
                    case 3:
                        imgId = R.mipmap.ic_home_jiache;
                        break;
                    case 4:
                        imgId = R.mipmap.ic_home_yundong;
                        break;
                    case 5:
                        imgId = R.mipmap.ic_home_yuzhai;
                        break;
                    case 6:
                        imgId = R.mipmap.ic_home_gouwu;
                        break;
                    case 7:
                        imgId = R.mipmap.ic_home_bali;
                        break;
                    case 8:
                        imgId = R.mipmap.ic_home_zhongshi;
                        break;
                    case 9:
                        imgId = R.mipmap.ic_home_shencen;
                        break;
                    case 10:
                        imgId = R.mipmap.ic_home_huoxue;
                        break;
                    case 11:
                        imgId = R.mipmap.ic_home_huoli;
                        break;
                    case 12:
                        imgId = R.mipmap.ic_home_meibi;
                        break;
                    case 13:
                        imgId = R.mipmap.ic_home_yuanqi;
                        break;
                    case 14:
                        imgId = R.mipmap.ic_home_yushou;
                        break;
                    case 15:
                        imgId = R.mipmap.ic_home_qingchen;
                        break;
                    case 16:
                        imgId = R.mipmap.ic_home_bumian;
                        break;
                    case 17:
                        imgId = R.mipmap.ic_home_yewan;
                        break;
                    case 18:
                        imgId = R.mipmap.ic_home_yaotun;
                        break;
                    case 19:
                        imgId = R.mipmap.ic_home_jingjian;
                        break;
                    case 20:
                        imgId = R.mipmap.ic_home_xigai;
                        break;
                    case 21:
                        imgId = R.mipmap.ic_home_jizhu;
                        break;
                    case 22:
                        imgId = R.mipmap.ic_home_taishi;
                        break;
                }
                break;
            // Types outside 1 to 4 also return without changing the header. currentProgram has
            // already been updated.
            default:
                // 其他类型保持当前显示
                return;
        }
        // Common ending: show the icon that was found, or hide the header when none matched.
        if (-1 != imgId) {
            setCarryIcon(imgId);
        } else {
            mHeadView.setVisibility(View.GONE);
        }
    }

    /**
     * 展示 628R，628D 当前模式
     */
    private void set628RDCurrentMassage(ProgramListBean program) {
        // Updates only the icon and currentProgram. No session timing is recorded for these
        // models.
        LogUtil.i(TAG, "set628RDCurrentMassage --- program = " + program);
        // Assigned before the null check, so a null program also clears currentProgram.
        currentProgram = program;
        if (null == program) {
            mHeadView.setVisibility(View.GONE);
            return;
        }

        int imgId = -1;
        // Unlike the 628X mapping, type 3 always shows the same icon and type 2 is not handled.
        switch (program.getType()) {
            case 4:
                imgId = R.mipmap.ic_home_gaoji;
                break;
            case 3:
                imgId = R.mipmap.ic_home_zhineng;
                break;
            case 1:
                // Uses a separate bluetooth-to-icon table. Value 18 and values above 25 have no
                // entry, so the header is hidden.
                switch (program.getBluetooth()) {
                    case 1:
                        imgId = R.mipmap.ic_home_dashi;
                        break;
                    case 2:
                        imgId = R.mipmap.ic_home_zhongyi;
                        break;
                    case 3:
                        imgId = R.mipmap.ic_home_guanjie;
                        break;
                    case 4:
                        imgId = R.mipmap.ic_home_jizhu;
                        break;
                    case 5:
                        imgId = R.mipmap.ic_home_shangban;
                        break;
                    case 6:
                        imgId = R.mipmap.ic_home_ditou;
                        break;
                    case 7:
                        imgId = R.mipmap.ic_home_jiache;
                        break;
                    case 8:
                        imgId = R.mipmap.ic_home_yundong;
                        break;
                    case 9:
                        imgId = R.mipmap.ic_home_yuzhai;
                        break;
                    case 10:
                        imgId = R.mipmap.ic_home_gouwu;
                        break;
                    case 11:
                        imgId = R.mipmap.ic_home_bali;
                        break;
                    case 12:
                        imgId = R.mipmap.ic_home_zhongshi;
                        break;
                    case 13:
                        imgId = R.mipmap.ic_home_taishi;
                        break;
                    case 14:
                        imgId = R.mipmap.ic_home_shencen;
                        break;
                    case 15:
                        imgId = R.mipmap.ic_home_huoxue;
                        break;
                    case 16:
                        imgId = R.mipmap.ic_home_huoli;
                        break;
                    case 17:
                        imgId = R.mipmap.ic_home_meibi;
                        break;
                    case 19:
                        imgId = R.mipmap.ic_home_meili;
                        break;
                    case 20:
                        imgId = R.mipmap.ic_home_qingchen;
                        break;
                    case 21:
                        imgId = R.mipmap.ic_home_bumian;
                        break;
                    case 22:
                        imgId = R.mipmap.ic_home_yewan;
                        break;
                    case 23:
                        imgId = R.mipmap.ic_home_zhineng;
                        break;
                    case 24:
                        imgId = R.mipmap.ic_home_yushou;
                        break;
                    case 25:
                        imgId = R.mipmap.ic_home_quanshen;
                        break;
                }
                break;
            // Any other type, including 2, returns and leaves the header as it was.
            default:
                // 其他类型保持当前显示
                return;
        }
        if (-1 != imgId) {
            setCarryIcon(imgId);
        } else {
            mHeadView.setVisibility(View.GONE);
        }
    }

    @Override
    public void commitTimeSuccess() {

    }

    @Override
    public void commitTimeFailure() {

    }

    /**
     * Rebuilds the home table after the add screen returns. Programs past the first six are
     * deleted, the new selection is inserted after the remaining rows, and the grid reloads from
     * the database.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i(TAG, "onActivityResult --- requestCode = " + requestCode + " , resultCode = " + resultCode);
        // Only a result from the add screen with its success code is handled. Anything else is
        // passed to the superclass and then ignored.
        if (requestCode == Constants.REQUEST_CODE_ADD_PROGRAM && Constants.RESULT_CODE_ADD_PROGRAM == resultCode) {
            if (null == data) {
                LogUtil.i(TAG, "onActivityResult --- null == data");
                return;
            }
            // The add screen returns the selection as a serialised ArrayList, so an unchecked cast
            // is needed.
            @SuppressWarnings("unchecked")
            ArrayList<ProgramListBean> selectProgramList = (ArrayList<ProgramListBean>) data.getExtras().getSerializable("selectProgramList");
            if (null == selectProgramList) {
                LogUtil.i(TAG, "onActivityResult --- null == selectProgramList");
                return;
            }
            String homeTableName = AppUtil.getTableName(1);
            String addTableName = AppUtil.getTableName(3);
            // The command version comes from the first selected program. If nothing was selected,
            // the app's current setting is used.
            int isNewCommand = selectProgramList.size() > 0 ? selectProgramList.get(0).getIsNewCommand() : AppUtil.getIsNewCommand();
            LogUtil.i(TAG, "onActivityResult --- homeTableName = " + homeTableName);
            LogUtil.i(TAG, "onActivityResult --- addTableName = " + addTableName);
            LogUtil.i(TAG, "onActivityResult --- isNewCommand = " + isNewCommand);

            // The fixed tiles are appended here only so that programSelect.size() - 3 gives the
            // old home row count in the loops below.
            List<ProgramListBean> programList = daoManager.queryHomeProgram(homeTableName, isNewCommand);
            List<ProgramListBean> programSelect = new ArrayList<ProgramListBean>();
            programSelect.clear();
            programSelect.addAll(programList);
            programSelect.add(ProgramUtil.getProgramAdvancedBean(activity, programSelect.size()));
            programSelect.add(ProgramUtil.getProgramMoreBean(activity, programSelect.size()));
            programSelect.add(ProgramUtil.getProgramAddBean(programSelect.size()));
            for (ProgramListBean program : programSelect) {
                LogUtil.i(TAG, "onActivityResult ---首页添加前的所有程序--- program = " + program);
            }

            // Deletes every home row after index 5. For example, with 8 home rows the size is 11
            // and rows 6 and 7 are deleted. With exactly 6 rows nothing is deleted.
            for (int i = 6; i < programSelect.size() - 3; i++) {
                LogUtil.i(TAG, "onActivityResult --- 当前界面中腰臂舒缓与高级按摩之间的程序：i = " + i);
                daoManager.deleteHomeProgram(homeTableName, programSelect.get(i));
            }
            // The add table's selection marks are cleared, then set again for exactly the returned
            // programs.
            daoManager.clearAddProgramSelect(addTableName);
            for (ProgramListBean program : selectProgramList) {
                LogUtil.i(TAG, "onActivityResult --- program = " + program);
                daoManager.updateAddProgramSelect(addTableName, program.getId());
            }
            List<ProgramListBean> programLists = new ArrayList<>();
            for (int j = 0; j < selectProgramList.size(); j++) {
                ProgramListBean selectProgram = selectProgramList.get(j);
                // New rows get ids counting on from the old row count. With 6 old rows, two
                // selected programs get ids 6 and 7. Their other fields are copied from the
                // selection.
                ProgramListBean programListBean = new ProgramListBean(Long.valueOf(programSelect.size() - 3 + j), selectProgram.getId(), selectProgram.getName(), selectProgram.getStatus(),
                        selectProgram.getRemarks(), selectProgram.getCommand(), selectProgram.getBluetooth(), selectProgram.getIntensity(), selectProgram.getType(),
                        selectProgram.getIcon(), selectProgram.getIsNewCommand());
                LogUtil.i(TAG, "onActivityResult --- 当前选中的：program = " + programListBean);
                programLists.add(programListBean);
            }
            LogUtil.i(TAG, "onActivityResult --- programList.size() = " + programLists.size());
            for (ProgramListBean programLi : programLists) {
                LogUtil.i(TAG, "onActivityResult --- program = " + programLi);
            }
            // Inserted after the deletions, so the table holds the six fixed programs followed by
            // the new selection.
            daoManager.insertHomeProgram(homeTableName, programLists);

            LogUtil.i(TAG, "onActivityResult --- programSelect.size() = " + programSelect.size());
            for (int m = 0; m < programSelect.size(); m++) {
                LogUtil.i(TAG, "onActivityResult --- programSelect(" + m + ") = " + programSelect.get(m));
            }
            programSelect.clear();
            // The list is re-read from the database, so the grid shows what was stored rather than
            // the in-memory copies.
            programSelect = daoManager.queryHomeProgram(homeTableName, isNewCommand);
            LogUtil.i(TAG, "onActivityResult --- 获取数据库中最新的程序列表：programSelect.size() = " + programSelect.size());
            programSelect.add(ProgramUtil.getProgramAdvancedBean(activity, programSelect.size()));
            programSelect.add(ProgramUtil.getProgramMoreBean(activity, programSelect.size()));
            programSelect.add(ProgramUtil.getProgramAddBean(programSelect.size()));

            for (ProgramListBean ps : programSelect) {
                LogUtil.i(TAG, "onActivityResult --- 最终要显示的程序列表：program = " + ps);
            }

            // Three fixed tiles are appended, as in setData, but HOME_HAS_DATA and isAdded are not
            // checked here.
            adapter.setData(programSelect);
        }
    }

    /**
     * Receives 1 or 2 from "BUS_BACK_FRONT". It acts only on a real change of mAppStatus, so a
     * repeated event does nothing.
     */
    private Observer<Integer> observer = integer -> {
        if (integer == APP_STATE_FRONT) {
            // On return to the foreground with an unpaused program, the session start is reset to
            // now.
            if (mAppStatus == APP_STATE_BACK && currentProgram != null && !mPauseState) {
                initMassageTimeData(currentProgram);
            }
            mAppStatus = APP_STATE_FRONT;
            LogUtil.e(TAG + "aaa", "前台");
        } else if (integer == APP_STATE_BACK) {
            // On moving to the background with an unpaused program, the foreground stretch is
            // uploaded and a new session starts. Later power-off, disconnect or program changes
            // can close it.
            if (mAppStatus == APP_STATE_FRONT && currentProgram != null && !mPauseState) {
                commitTime("从前台切到后台");
                initMassageTimeData(currentProgram);
            }
            mAppStatus = APP_STATE_BACK;
            LogUtil.e(TAG + "aaa", "后台");
        }
    };
}

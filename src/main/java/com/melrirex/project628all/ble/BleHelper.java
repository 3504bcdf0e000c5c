/*
 * Drives a massage armchair over BLE. It writes hex command frames to the chair, resends some of
 * them until a matching reply frame arrives, and decodes every notification into the shared
 * MassageArmchair state. openBleIndicate binds the single connected device and routes each
 * notification into dataTransfer, which updates reply slots or chair fields, notifies registered
 * BleArmchairCallback listeners and, three seconds later, works out which program is running.
 * sendCommand, MyTimerTask and BleHandler form a retry loop: sendCommand writes and arms a 300 ms
 * one-shot check, the check copies that family's send and reply fields into a CommandBean, and the
 * handler either resends or clears them. Replies reach that loop only through the fields
 * dataTransfer fills, and writes are dropped while bleDevice has not been set by openBleIndicate
 * or setBleDevice.
 */
package com.melrirex.project628all.ble;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.constant.BleConstantsKt;
import com.melrirex.project628all.database.DaoManager;
import com.melrirex.project628all.database.DataManager;
import com.melrirex.project628all.ui.home.detail.HomeDetailActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.HexUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.ProgramUtil;
import com.melrirex.project628all.util.uikit.CollectDataUtil;
import com.melrirex.project628all.widget.PopupDialogFragment;
import com.melrirex.project628all.widget.ShutDownDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BleHelper {

    private static final String TAG_WIFI = "BleHelper_wifi";
    private final static String TAG = BleHelper.class.getSimpleName();
    /**
     * Single shared instance, published through double-checked locking in getInstance; volatile
     * makes the fully built object visible to other threads. It is never reset, so the Activity
     * given by the first caller stays referenced for the life of the process.
     */
    private volatile static BleHelper instance;
    private Resources mResources;
    private DaoManager daoManager;
    /**
     * Activity from the first getInstance call; the activities of later callers are not used. It
     * is read by postSerialNumber to find the top activity and by get8602ProgramByDatabase to load
     * 8602 programs through ProgramUtil.
     */
    private AppCompatActivity activity;
    /**
     * Bound chair, shared by static callers. Set by openBleIndicate or setBleDevice; while it is
     * null, write logs and drops every frame and doPower only prompts.
     */
    private static BleDevice bleDevice = null;
    /**
     * Program the UI last recorded as running. calculateCurrentRunningProgram reads it to decide
     * whether the decoded program is new, of another type or of another name, but never writes it;
     * callers of setCacheProgram own it.
     */
    private static ProgramListBean cacheProgram = null;
    /**
     * Command and display name put on the synthetic entry built when status frame 2 reports index1
     * 22 in get628XProgramByDatabase; an empty name falls back to the default label.
     */
    private static String intelligentCommand = "";
    private static String intelligentName = "";
    /**
     * Gate for the go-to-Wi-Fi hint: the first status frame 2 or 7BB305 frame seen while
     * DataManager reports a connection sets it and computes the hint once. setGotoWifi(false)
     * re-arms it.
     */
    private static boolean isGotoWifi = false;
    //持续发命令的相关变量
    private MyTimerTask mTimerTask;
    /**
     * Write attempts for the 7BA003/7BA1 family. sendCommand increments it after each write and
     * wraps it to 0 once it exceeds 4; the handler stops retrying when it reaches 3, and
     * cancelSendCommand resets it to 0.
     */
    private int count = 0;
    private String sendHead = "";
    private String sendCommand = "";
    /**
     * Reply code for that family, set by dataTransfer from byte 3 of a 7BB001 frame. It is cleared
     * only by cancelSendCommand, so the next timer snapshot sees the most recent reply.
     */
    private String resultCommand = "";
    //组合程序
    private int combinedCount = 0;
    /**
     * Same send and reply slots for the combined-program family (head 7BAF). dataTransfer fills
     * the reply from 7BBF01 frames, and 7BB305 and 7BB309 frames clear the reply and the counter.
     */
    private String combinedSendHead = "";
    private String combinedSendCommand = "";
    private String combinedResultCommand = "";
    //智能按摩
    private int intelligentCount = 0;
    /**
     * Slots for head 7BA903; the reply comes from byte 3 of a 7BB901 frame.
     */
    private String intelligentSendHead = "";
    private String intelligentSendCommand = "";
    private String intelligentResultCommand = "";
    //用户基础心率
    private int heartRateCount = 0;
    /**
     * Slots for head 7BAA06; the reply comes from byte 3 of a 7BBE06 frame. Its counter is
     * incremented and wrapped but no check caps on it.
     */
    private String heartRateSendHead = "";
    private String heartRateSendCommand = "";
    private String heartRateResultCommand = "";
    /**
     * Packets sent one at a time under head 7BA1; a 7BB001 reply of F1 to F4 makes dataTransfer
     * send element 1 to 4. Null until setWifiCommand receives a non-null array.
     */
    private String[] wifiCommand = null;

    /**
     * Program indexes from the latest status frame 2: index1 is the low five bits of byte 3 (0 to
     * 31), index2 is byte 5 (0 to 255). They persist between frames and are zeroed only by the
     * delayed power-off handling in dataTransfer.
     */
    private int index1 = 0;
    private int index2 = 0;
    /**
     * Clock text built from the hour and minute of the latest status frame 2; null before the
     * first one arrives.
     */
    private String defaultTime;
    /**
     * Advanced-massage hints from status frames 1 and 2 respectively; the running program is
     * treated as advanced when either is true.
     */
    private boolean flagResult1, flagResult2;
    private BleHandler bleHandler;
    /**
     * Listeners told of every decoded frame kind through armchairStateChange, in registration
     * order.
     */
    private List<BleArmchairCallback> bleArmchairCallbackList = new ArrayList<>();
    private BleCallback.BleIntelligentMassage bleIntelligentMassage;
    private BleCallback.BleVoiceWakeUp bleVoiceWakeUp;
    //显示运行的程序
    private BleCallback.BleCurrentProgram bleCurrentProgram;
    //跳转程序详情
    private BleCallback.BleHomeDetail bleHomeDetail;
    private BleCallback.BleHomeDetail8602 bleHomeDetail8602;
    //检测酸痛血氧部位
    private BleCallback.BlePainCheck blePainCheck;
    /**
     * Whether a soreness result is already latched for each body area; once true, later results
     * for that area are not stored.
     */
    private boolean isNeck = false;
    private boolean isShoulder = false;
    private boolean isBack = false;
    private boolean isWaist = false;
    /**
     * Latched result code (high nibble of status frame 2 byte 16) for each area; 0 means none yet.
     * Codes 2 and 3 become ache levels 1 and 2 in getAcheLevel.
     */
    private int neck = 0;
    private int shoulder = 0;
    private int back = 0;
    private int waist = 0;
    /**
     * Oxygen and pulse samples collected while the handle state is on.
     */
    private List<Integer> oxygenList = new ArrayList<>();
    private List<Integer> pulseRateList = new ArrayList<>();
    /**
     * Each count equals the size of its list, since a sample is added at index count as the count
     * advances and clearBlePainCheckBean resets both together, so the arrays built at the end of
     * dataTransfer are filled completely.
     */
    private int oxygenCount = 0;
    private int pulseRateCount = 0;
    /**
     * Counts status frames 1 and 2 for reply, which sends a 7BA300 frame each time this reaches
     * 10.
     */
    private int replyCount = 0;

    /**
     * Keeps the activity's Resources for program icons and the DaoManager for program lookups, and
     * creates BleHandler on the calling thread's Looper, so retry decisions later run on that
     * thread.
     */
    private BleHelper(AppCompatActivity activity) {
        this.activity = activity;
        mResources = activity.getResources();
        daoManager = DaoManager.getInstance(activity);
        bleHandler = new BleHandler(this);
    }

    /**
     * Creates the instance on the first call only; the argument of later calls is not used.
     */
    public static BleHelper getInstance(AppCompatActivity activity) {
        if (instance == null) {
            synchronized (BleHelper.class) {
                if (instance == null) {
                    instance = new BleHelper(activity);
                }
            }
        }
        return instance;
    }

    public void openBleIndicate() {
        BleManager bleManager = BleManager.getInstance();
        List<BleDevice> currentBleDevices = bleManager.getAllConnectedDevice();
        // Binds only when exactly one device is connected and stores it in the static bleDevice
        // used by write. With zero or several connections nothing is bound and the current
        // bleDevice is left as it was.
        if (currentBleDevices != null && currentBleDevices.size() == 1) {
            bleDevice = currentBleDevices.get(0);

            LogUtil.i(TAG_WIFI, "openBleIndicate ---打开蓝牙通知--- bleDevice = " + bleDevice);

            // Subscribes to indications on ZXUUIDS entries 0 and 2 (write uses entries 0 and 1).
            // Each changed-characteristic payload arrives as a hex string and goes to
            // dataTransfer, which drives every state update.
            bleManager.indicate(bleDevice, BleConstantsKt.ZXUUIDS[0], BleConstantsKt.ZXUUIDS[2], new BleIndicateCallback() {
                @Override
                public void onIndicateSuccess() {
                    LogUtil.i(TAG_WIFI, "openBleIndicate ---打开蓝牙通知--- onIndicateSuccess");
                }

                @Override
                public void onIndicateFailure(BleException exception) {
                    LogUtil.i(TAG_WIFI, "openBleIndicate ---打开蓝牙通知--- onIndicateFailure");
                }

                @Override
                public void onCharacteristicChanged(String data) {
                    LogUtil.i(TAG_WIFI, "openBleIndicate ---打开蓝牙通知--- onCharacteristicChanged --- data = " + data);
                    dataTransfer(data);
                }
            });
        } else {
            LogUtil.i(TAG_WIFI, "openBleIndicate ---打开蓝牙通知--- null == bleDevice ");
        }
    }

    /**
     * Adds the listener only once; registering the same object again has no effect.
     */
    public void registerBleDataCallback(BleArmchairCallback bleArmchairCallback) {
        if (!bleArmchairCallbackList.contains(bleArmchairCallback)) {
            bleArmchairCallbackList.add(bleArmchairCallback);
        }
    }

    public void unRegisterBleDataCallback(BleArmchairCallback bleArmchairCallback) {
        if (bleArmchairCallbackList.contains(bleArmchairCallback)) {
            bleArmchairCallbackList.remove(bleArmchairCallback);
        }
    }

    public static String getIntelligentCommand() {
        return intelligentCommand;
    }

    /**
     * Stored statically so it outlives screens; get628XProgramByDatabase copies it onto the
     * synthetic intelligent entry.
     */
    public static void setIntelligentCommand(String intelligentCommand) {
        BleHelper.intelligentCommand = intelligentCommand;
        LogUtil.i(TAG, "setIntelligentCommand --- intelligentCommand = " + intelligentCommand);
    }

    /**
     * Text formatted by AppUtil.getCurrentTime from the last status frame 2.
     */
    public String getDefaultTime() {
        return defaultTime;
    }

    public static void setIntelligentName(String intelligentName) {
        BleHelper.intelligentName = intelligentName;
        LogUtil.i(TAG, "setIntelligentName ---设置智能程序的名称--- intelligentName = " + intelligentName);
    }

    /**
     * Passing false lets the next qualifying frame recompute the go-to-Wi-Fi hint; passing true
     * suppresses it.
     */
    public static void setGotoWifi(boolean gotoWifi) {
        isGotoWifi = gotoWifi;
    }

    /**
     * Resets every soreness and oxygen/pulse accumulator so a new check starts empty: the local
     * latches, codes and samples, the results, 30-slot zeroed sample arrays and pain flag on
     * MassageArmchair, and the put-pain flag in DataManager. Counts and lists are reset together
     * so the index used when adding stays equal to the list size.
     */
    public void clearBlePainCheckBean() {
        oxygenCount = 0;
        pulseRateCount = 0;
        oxygenList.clear();
        oxygenList = new ArrayList<>();
        pulseRateList.clear();
        pulseRateList = new ArrayList<>();

        isNeck = false;
        isShoulder = false;
        isBack = false;
        isWaist = false;
        neck = 0;
        shoulder = 0;
        back = 0;
        waist = 0;

        MassageArmchair armchair = MassageArmchair.getInstance();
        armchair.setResultNeck(0);
        armchair.setResultShoulder(0);
        armchair.setResultBack(0);
        armchair.setResultWaist(0);
        armchair.setOxygenValue(0);
        armchair.setOxygenResultValue(0);
        armchair.setOxygenResultState("");
        armchair.setOxygenList(new int[30]);
        armchair.setPulseValue(0);
        armchair.setPulseResultValue(0);
        armchair.setPulseResultState("");
        armchair.setPulseRateList(new int[30]);
        armchair.setFatigueIndex(0);
        armchair.setFatigueResultState("");
        armchair.setGetPain(false);
        DataManager.getInstance().setPutPainData(false);

        LogUtil.i(TAG, "clearBlePainCheckBean ---清空本地酸痛血氧检测相关参数--- oxygenList.size() = " + oxygenList.size());
        for (int i = 0; i < oxygenList.size(); i++) {
            LogUtil.i(TAG, "clearBlePainCheckBean ---清空本地酸痛血氧检测相关参数--- oxygenList.get(" + i + ") = " + String.valueOf(oxygenList.get(i)));
        }
        LogUtil.i(TAG, "clearBlePainCheckBean ---清空本地酸痛血氧检测相关参数--- pulseRateList.size() = " + pulseRateList.size());
        for (int i = 0; i < pulseRateList.size(); i++) {
            LogUtil.i(TAG, "clearBlePainCheckBean ---清空本地酸痛血氧检测相关参数--- pulseRateList.get(" + i + ") = " + String.valueOf(pulseRateList.get(i)));
        }
    }

    /**
     * A null array is ignored and the previous packets stay in use; otherwise the array is kept
     * and read when later 7BB001 replies arrive.
     */
    public void setWifiCommand(String[] wifiCommand) {
        if (null == wifiCommand) {
            return;
        }
        for (String string : wifiCommand) {
            LogUtil.i(TAG_WIFI, "setWifiCommand ---设置配网指令包数组--- string = " + string);
        }
        this.wifiCommand = wifiCommand;
    }

    /**
     * Runs the retry decisions posted by MyTimerTask. The message what value selects the family: 1
     * for 7BA003/7BA1, 2 for 7BA903, 3 for 7BAA06 and 4 for 7BAF.
     */
    private static class BleHandler extends Handler {

        private WeakReference<BleHelper> bleHelper;

        private BleHandler(BleHelper bleHelper) {
            // Held weakly so pending messages do not keep the helper alive; handleMessage drops a
            // message once it is gone.
            this.bleHelper = new WeakReference<>(bleHelper);
        }

        /**
         * This clears the pending state so a later check finds sendCommand empty and stops.
         * mTimerTask is shared by all four command families, so each cancel applies only when the
         * task armed last belongs to its own family.
         */
        private static void cancelSendCommand(BleHelper bleHelper) {
            bleHelper.sendHead = "";
            bleHelper.sendCommand = "";
            bleHelper.resultCommand = "";
            bleHelper.count = 0;
            if ("7BA003".equals(bleHelper.mTimerTask.head) || "7BA1".equals(bleHelper.mTimerTask.head)) {
                bleHelper.mTimerTask.cancel();
            }
        }

        private static void cancelCombinedSendCommand(BleHelper bleHelper) {
            bleHelper.combinedSendHead = "";
            bleHelper.combinedSendCommand = "";
            bleHelper.combinedResultCommand = "";
            bleHelper.combinedCount = 0;
            if ("7BAF".equals(bleHelper.mTimerTask.head)) {
                bleHelper.mTimerTask.cancel();
            }
        }

        private static void cancelIntelligentSendCommand(BleHelper bleHelper) {
            bleHelper.intelligentSendHead = "";
            bleHelper.intelligentSendCommand = "";
            bleHelper.intelligentResultCommand = "";
            bleHelper.intelligentCount = 0;
            if ("7BA903".equals(bleHelper.mTimerTask.head)) {
                bleHelper.mTimerTask.cancel();
            }
        }

        private static void cancelHeartRateSendCommand(BleHelper bleHelper) {
            bleHelper.heartRateSendHead = "";
            bleHelper.heartRateSendCommand = "";
            bleHelper.heartRateResultCommand = "";
            bleHelper.heartRateCount = 0;
            // This is the only place the heart-rate loop stops, reached on a 66 reply or an empty
            // send command.
            if ("7BAA06".equals(bleHelper.mTimerTask.head)) {
                bleHelper.mTimerTask.cancel();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BleHelper bleHelper = this.bleHelper.get();
            if (bleHelper == null) {
                return;
            }
            // Values copied on the timer thread; decisions use these copies together with the live
            // counter fields.
            CommandBean commandBean = (CommandBean) msg.obj;
            String head = commandBean.getSendHead();
            String sendCommand = commandBean.getSendCommand();
            String resultCommand = commandBean.getResultCommand();
            LogUtil.i(TAG, "handleMessage --- commandBean = " + commandBean);
            switch (msg.what) {
                case 1:
                    LogUtil.i(TAG, "handleMessage --- bleHelper.count = " + bleHelper.count);
                    //判断发出去了没
                    if (TextUtils.isEmpty(sendCommand)) {
                        // Nothing recorded as sent, so the slots are cleared and the timer is
                        // cancelled if it belongs to this family.
                        cancelSendCommand(bleHelper);
                        LogUtil.i(TAG_WIFI, "handleMessage --- 没发出去就不做处理");
                        return;
                    }
                    //发出去了没收到
                    if (TextUtils.isEmpty(resultCommand)) {
                        // Trace: sendCommand leaves count at 1; with no reply each check resends
                        // and count becomes 2, then 3; the check after the third write sees 3 and
                        // gives up, so at most three writes go out about 300 ms apart.
                        if (bleHelper.count >= 3) {
                            cancelSendCommand(bleHelper);
                            LogUtil.i(TAG_WIFI, "handleMessage --- 第三个300ms未收到就不需要再发了");
                        } else {
                            bleHelper.sendCommand(head, sendCommand);
                            LogUtil.i(TAG_WIFI, "handleMessage --- 重发指令 --- 1");
                        }
                    } else {
                        //7BA1
                        if (head.equals("7BA1")) {
                            // For 7BA1 packets any reply starting with F counts as acknowledged; a
                            // reply not starting with F neither resends nor cancels here.
                            if (TextUtils.isEmpty(resultCommand)) {
                                if (bleHelper.count >= 3) {
                                    cancelSendCommand(bleHelper);
                                    LogUtil.i(TAG_WIFI, "handleMessage --- 第三次发送失败就不需要再发了");
                                } else {
                                    bleHelper.sendCommand(head, sendCommand);
                                    LogUtil.i(TAG_WIFI, "handleMessage --- 重发指令 --- 2");
                                }
                            } else {
                                if (resultCommand.startsWith("F")) {
                                    cancelSendCommand(bleHelper);
                                    LogUtil.i(TAG_WIFI, "handleMessage --- 发送成功");
                                }
                            }
                        } else {
                            //7BA003
                            if (resultCommand.equals("FF")) {
                                // For 7BA003 a reply of FF is handled as a failure and retried
                                // under the same cap of three writes.
                                if (bleHelper.count >= 3) {
                                    cancelSendCommand(bleHelper);
                                    LogUtil.i(TAG_WIFI, "handleMessage --- 第三次发送失败就不需要再发了");
                                } else {
                                    bleHelper.sendCommand(head, sendCommand);
                                    LogUtil.i(TAG_WIFI, "handleMessage --- 重发指令 --- 2");
                                }
                            } else {
                                // Any reply other than FF ends the 7BA003 exchange.
                                cancelSendCommand(bleHelper);
                                LogUtil.i(TAG_WIFI, "handleMessage ---发送成功");
                            }
                        }
                    }
                    break;
                case 2:
                    //智能按摩
                    LogUtil.i(TAG, "handleMessage ---智能按摩：bleHelper.intelligentCount = " + bleHelper.intelligentCount);
                    //判断发出去了没
                    if (TextUtils.isEmpty(sendCommand)) {
                        cancelIntelligentSendCommand(bleHelper);
                        LogUtil.i(TAG, "handleMessage ---智能按摩：没发出去就不做处理");
                        return;
                    }
                    //发出去了没收到
                    if (TextUtils.isEmpty(resultCommand)) {
                        // Same three-write cap as the first family, counted with intelligentCount.
                        if (bleHelper.intelligentCount >= 3) {
                            cancelIntelligentSendCommand(bleHelper);
                            LogUtil.i(TAG, "handleMessage ---智能按摩：第二个200ms未收到就不需要再发了");
                        } else {
                            bleHelper.sendCommand(head, sendCommand);
                            LogUtil.i(TAG, "handleMessage ---智能按摩：重发指令 --- 1");
                        }
                    } else {
                        // AA is this family's failure code and is retried; any other reply ends
                        // the exchange.
                        if (resultCommand.equals("AA")) {
                            if (bleHelper.intelligentCount >= 3) {
                                cancelIntelligentSendCommand(bleHelper);
                                LogUtil.i(TAG, "handleMessage ---智能按摩：第三次发送失败就不需要再发了");
                            } else {
                                bleHelper.sendCommand(head, sendCommand);
                                LogUtil.i(TAG, "handleMessage ---智能按摩：重发指令 --- 2");
                            }
                        } else {
                            cancelIntelligentSendCommand(bleHelper);
                            LogUtil.i(TAG, "handleMessage ---智能按摩：发送成功");
                        }
                    }
                    break;
                case 3:
                    //用户基础心率
                    LogUtil.i(TAG, "handleMessage ---用户基础心率：bleHelper.heartRateCount = " + bleHelper.heartRateCount);
                    //判断发出去了没
                    if (TextUtils.isEmpty(sendCommand)) {
                        cancelHeartRateSendCommand(bleHelper);
                        LogUtil.i(TAG, "handleMessage ---用户基础心率：没发出去就不做处理");
                        return;
                    }
                    //发出去了没收到
                    if (TextUtils.isEmpty(resultCommand)) {
                        // Heart-rate sends have no attempt cap: no reply, or any reply other than
                        // 66, resends about every 300 ms.
                        bleHelper.sendCommand(head, sendCommand);
                        LogUtil.i(TAG, "handleMessage ---用户基础心率：重发指令 --- 1");
                    } else {
                        if (resultCommand.equals("66")) {
                            cancelHeartRateSendCommand(bleHelper);
                            LogUtil.i(TAG, "handleMessage ---用户基础心率：发送成功");
                        } else {
                            bleHelper.sendCommand(head, sendCommand);
                            LogUtil.i(TAG, "handleMessage ---用户基础心率：重发指令 --- 2");
                        }
                    }
                    break;
                case 4:
                    //组合程序
                    LogUtil.i(TAG, "handleMessage ---组合程序：bleHelper.combinedCount = " + bleHelper.combinedCount);
                    //判断发出去了没
                    if (TextUtils.isEmpty(sendCommand)) {
                        cancelCombinedSendCommand(bleHelper);
                        LogUtil.i(TAG_WIFI, "handleMessage ---组合程序：没发出去就不做处理");
                        return;
                    }
                    //发出去了没收到
                    if (TextUtils.isEmpty(resultCommand)) {
                        // Combined-program retries use combinedCount with the same cap of three
                        // writes and the same AA failure code as the intelligent family.
                        if (bleHelper.combinedCount >= 3) {
                            cancelCombinedSendCommand(bleHelper);
                            LogUtil.i(TAG_WIFI, "handleMessage --- 组合程序：第三个300ms未收到就不需要再发了");
                        } else {
                            bleHelper.sendCommand(head, sendCommand);
                            LogUtil.i(TAG_WIFI, "handleMessage ---组合程序：重发指令 --- 1");
                        }
                    } else {
                        if (resultCommand.equals("AA")) {
                            if (bleHelper.combinedCount >= 3) {
                                cancelCombinedSendCommand(bleHelper);
                                LogUtil.i(TAG_WIFI, "handleMessage --- 第三次发送失败就不需要再发了");
                            } else {
                                bleHelper.sendCommand(head, sendCommand);
                                LogUtil.i(TAG_WIFI, "handleMessage --- 重发指令 --- 2");
                            }
                        } else {
                            cancelCombinedSendCommand(bleHelper);
                            LogUtil.i(TAG_WIFI, "handleMessage ---组合程序：发送成功");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One-shot 300 ms check for one send. head fixes which family's fields are read; their values
     * are read when the check fires, not when it is created.
     */
    private class MyTimerTask extends TimerTask {

        private String head;
        private Timer timer;

        /**
         * Scheduling happens in the constructor, so creating the task arms it; each task owns a
         * separate Timer thread.
         */
        private MyTimerTask(String head) {
            this.head = head;
            timer = new Timer();
            timer.schedule(this, 300);
        }

        @Override
        public boolean cancel() {
            // Stops the task's own Timer thread as well as the task, so a cancelled check never
            // fires.
            timer.cancel();
            return super.cancel();
        }

        @Override
        public void run() {
            // Cancelling its own Timer from inside run makes this the last execution on that
            // thread, which then ends.
            timer.cancel();
            int position;
            // Maps the head to the family whose fields are copied; an unknown head posts nothing.
            switch (head) {
                case "7BA003":
                    position = 0;
                    break;
                case "7BA1":
                    position = 1;
                    break;
                case "7BAF":
                    position = 2;
                    break;
                case "7BA903":
                    position = 3;
                    break;
                case "7BAA06":
                    position = 4;
                    break;
                default:
                    position = -1;
                    break;
            }
            Message message;
            CommandBean commandBean;
            switch (position) {
                case 0:
                case 1:
                    LogUtil.i(TAG_WIFI, "MyTimerTask --- count = " + count);
                    // No message is posted once the counter exceeds 3, so the handler never sees
                    // that check.
                    if (count > 3) {
                        return;
                    }
                    commandBean = new CommandBean();
                    // Values are copied upper-cased so the handler compares against upper-case
                    // codes such as FF and AA whatever the reply's case; null or empty fields
                    // become empty strings.
                    commandBean.setSendHead(TextUtils.isEmpty(sendHead) ? "" : sendHead.toUpperCase());
                    commandBean.setSendCommand(TextUtils.isEmpty(sendCommand) ? "" : sendCommand.toUpperCase());
                    commandBean.setResultCommand(TextUtils.isEmpty(resultCommand) ? "" : resultCommand.toUpperCase());
                    LogUtil.i(TAG_WIFI, "MyTimerTask --- commandBean = " + commandBean);
                    // Posting to BleHandler moves the decision from the Timer thread to the
                    // handler's Looper thread.
                    message = bleHandler.obtainMessage(1, commandBean);
                    message.sendToTarget();
                    break;
                case 2:
                    LogUtil.i(TAG_WIFI, "MyTimerTask --- combinedCount = " + combinedCount);
                    if (combinedCount > 3) {
                        return;
                    }
                    commandBean = new CommandBean();
                    commandBean.setSendHead(TextUtils.isEmpty(combinedSendHead) ? "" : combinedSendHead.toUpperCase());
                    commandBean.setSendCommand(TextUtils.isEmpty(combinedSendCommand) ? "" : combinedSendCommand.toUpperCase());
                    commandBean.setResultCommand(TextUtils.isEmpty(combinedResultCommand) ? "" : combinedResultCommand.toUpperCase());
                    LogUtil.i(TAG_WIFI, "MyTimerTask --- combinedCommandBean = " + commandBean);
                    message = bleHandler.obtainMessage(4, commandBean);
                    message.sendToTarget();
                    break;
                case 3:
                    LogUtil.i(TAG, "MyTimerTask --- intelligentCount = " + intelligentCount);
                    if (intelligentCount > 3) {
                        return;
                    }
                    commandBean = new CommandBean();
                    commandBean.setSendHead(TextUtils.isEmpty(intelligentSendHead) ? "" : intelligentSendHead.toUpperCase());
                    commandBean.setSendCommand(TextUtils.isEmpty(intelligentSendCommand) ? "" : intelligentSendCommand.toUpperCase());
                    commandBean.setResultCommand(TextUtils.isEmpty(intelligentResultCommand) ? "" : intelligentResultCommand.toUpperCase());
                    LogUtil.i(TAG, "MyTimerTask --- intelligentCommandBean = " + commandBean);
                    message = bleHandler.obtainMessage(2, commandBean);
                    message.sendToTarget();
                    break;
                case 4:
                    LogUtil.i(TAG, "MyTimerTask --- heartRateCount = " + heartRateCount);
                    // The heart-rate case has no counter guard, so a message is posted on every
                    // firing.
                    commandBean = new CommandBean();
                    commandBean.setSendHead(TextUtils.isEmpty(heartRateSendHead) ? "" : heartRateSendHead.toUpperCase());
                    commandBean.setSendCommand(TextUtils.isEmpty(heartRateSendCommand) ? "" : heartRateSendCommand.toUpperCase());
                    commandBean.setResultCommand(TextUtils.isEmpty(heartRateResultCommand) ? "" : heartRateResultCommand.toUpperCase());
                    LogUtil.i(TAG, "MyTimerTask --- heartRateCommandBean = " + commandBean);
                    message = bleHandler.obtainMessage(3, commandBean);
                    message.sendToTarget();
                    break;
                default:
                    break;
            }
        }
    }

    //发送蓝牙会连续发送
    public void sendCommand(String head, String command) {
        LogUtil.i(TAG_WIFI, "sendCommand ---发送命令--- head = " + head);
        LogUtil.i(TAG_WIFI, "sendCommand ---发送命令--- command = " + command);
        // Three kinds of head: 7BA300, 7BA600 and 7BA200 are written once; the five tracked heads
        // are written, recorded and given a 300 ms reply check; any other head is ignored without
        // a write.
        switch (head) {
            case "7BA300":
            case "7BA600":
            case "7BA200":
                write(head, command);
                break;
            case "7BA003":
            case "7BA1":
                LogUtil.i(TAG_WIFI, "sendCommand ---发送普通命令--- count = " + count);
                // Recorded so the check and the handler can resend the same frame; the reply slot
                // is not cleared here, only by the family's cancel method.
                sendHead = head;
                sendCommand = command;
                write(head, command);
                // Replaces mTimerTask with a newly armed task; the cancel methods compare against
                // this latest task's head.
                mTimerTask = new MyTimerTask(head);
                // Counts this write and wraps past 4: from 4 it becomes 5 and is reset to 0.
                count++;
                if (count > 4) {
                    count = 0;
                }
                break;
            case "7BAF":
                LogUtil.i(TAG_WIFI, "sendCommand ---发送组合程序命令--- combinedCount = " + combinedCount);
                combinedSendHead = head;
                combinedSendCommand = command;
                write(head, command);
                mTimerTask = new MyTimerTask(head);
                combinedCount++;
                if (combinedCount > 4) {
                    combinedCount = 0;
                }
                break;
            case "7BA903":
                LogUtil.i(TAG_WIFI, "sendCommand ---发送智能按摩命令--- intelligentCount = " + intelligentCount);
                intelligentSendHead = head;
                intelligentSendCommand = command;
                write(head, command);
                mTimerTask = new MyTimerTask(head);
                intelligentCount++;
                if (intelligentCount > 4) {
                    intelligentCount = 0;
                }
                break;
            case "7BAA06":
                LogUtil.i(TAG, "sendCommand ---发送用户基础心率--- heartRateCount = " + heartRateCount);
                heartRateSendHead = head;
                heartRateSendCommand = command;
                write(head, command);
                mTimerTask = new MyTimerTask(head);
                heartRateCount++;
                if (heartRateCount > 4) {
                    heartRateCount = 0;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only chairs with type code 628D get the 7BA300 frame; other types send nothing. It goes
     * through the write-once path, so retry state is not touched.
     */
    public void sendClearCommand() {
        String typeCode = AppUtil.getTypeCode();
        LogUtil.i(TAG_WIFI, "sendClearCommand --- typeCode = " + typeCode);
        if (typeCode.equals("628D")) {
            sendCommand("7BA300", "");
            LogUtil.i(TAG_WIFI, "sendClearCommand");
        }
    }

    /**
     * Builds the full frame from head and body with HexUtil.toSingleCommand, converts it to bytes
     * and writes it to ZXUUIDS entries 0 and 1. The outcome is only logged; retries come from the
     * timer loop, not from this callback.
     */
    private void write(String head, String command) {
        String sendCommand = HexUtil.toSingleCommand(head, command);
        LogUtil.i(TAG_WIFI, "write ---写数据--- command = " + sendCommand);
        byte[] bytesDown = HexUtil.hexToByte(sendCommand);
        // Without a bound device the frame is dropped, but a tracked send still arms its check
        // afterwards, so the retry loop runs as if the write had gone out.
        if (null == bleDevice) {
            LogUtil.i(TAG_WIFI, "write ---写数据---null == bleDevice ");
            return;
        }
        LogUtil.i(TAG_WIFI, "write ---写数据--- bleDevice = " + bleDevice);
        BleManager.getInstance().write(bleDevice, BleConstantsKt.ZXUUIDS[0], BleConstantsKt.ZXUUIDS[1], bytesDown, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                LogUtil.i(TAG_WIFI, "onWriteSuccess ---写数据--- justWrite = " + HexUtil.byte2Hex(justWrite));
            }

            @Override
            public void onWriteFailure(BleException exception) {
                LogUtil.i(TAG_WIFI, "onWriteFailure ---写数据--- exception = " + exception);
            }
        });
    }

    public static BleDevice getBleDevice() {
        return bleDevice;
    }

    public static void setBleDevice(BleDevice bleDevice) {
        BleHelper.bleDevice = bleDevice;
    }

    public static ProgramListBean getCacheProgram() {
        return cacheProgram;
    }

    /**
     * Both overloads set the same static field; the second only adds the caller's label to the
     * log.
     */
    public static void setCacheProgram(ProgramListBean cacheProgram) {
        LogUtil.i(TAG, "setCacheProgram ---设置正在运行时的缓存程序实体--- cacheProgram = " + cacheProgram);
        BleHelper.cacheProgram = cacheProgram;
    }

    public static void setCacheProgram(String from, ProgramListBean cacheProgram) {
        LogUtil.i(TAG, "setCacheProgram --- cacheProgram = " + cacheProgram + "=====from===" + from);
        BleHelper.cacheProgram = cacheProgram;
    }

    /**
     * Entry point for every notification. In order it requests identity data if missing, sends the
     * periodic status reply, decodes the frame by its hex head into reply slots or MassageArmchair
     * fields, notifies listeners, schedules the running-program check three seconds later when a
     * serial number is known, and republishes the sample arrays. Only the 7BB001 test ignores
     * letter case; the other heads match only in upper case.
     */
    private void dataTransfer(String data) {
        String typeCode = AppUtil.getTypeCode();
        LogUtil.i(TAG, "getData ---dataTransfer--- data = " + data);
        String centralVersion = AppUtil.getCentralVersion();
        String serialNumber = AppUtil.getSerialNo();
        LogUtil.i(TAG_WIFI, "dataTransfer --- cv = " + centralVersion);
        LogUtil.i(TAG_WIFI, "dataTransfer --- sn = " + serialNumber);
        //未获取到序列号时，请求中心板版本号和设备序列号
        if (TextUtils.isEmpty(serialNumber)) {
            // Both write-once requests repeat on every notification until a 7BB610 frame stores a
            // serial number.
            sendCommand("7BA200", "");
            LogUtil.i(TAG_WIFI, "dataTransfer ---111 发送中心版版本号");
            sendCommand("7BA600", "");
            LogUtil.i(TAG_WIFI, "dataTransfer --- 发送设备序列号");
        }

        // The periodic reply is withheld while PopupDialogFragment reports a long press.
        if (!PopupDialogFragment.isIsLongClick()) {
            reply(data);
        }

        MassageArmchair massageArmchair = MassageArmchair.getInstance();

        if (data.toUpperCase().startsWith("7BB001")) {
            //获取所发出去的程序或状态的十六进制结果
            LogUtil.i(TAG_WIFI, "getData ---回应帧--- data = " + data);
            // Characters 6 and 7 are byte 3 of the frame, the reply code matched against F1 to F5
            // below and read by the 7BA003/7BA1 retry check.
            String byte4 = data.substring(6, 8).toUpperCase();
            LogUtil.i(TAG_WIFI, "dataTransfer --- byte4 = " + byte4);
            LogUtil.i(TAG_WIFI, "dataTransfer --- resultCommand = " + resultCommand);
            int position = -1;
            switch (byte4) {
                // F1 => 回复 命令1
                case "F1":
                    position = 0;
                    break;
                //F2 => 回复 命令 2
                case "F2":
                    position = 1;
                    break;
                //F3 => 回复 命令 3
                case "F3":
                    position = 2;
                    break;
                //F4 => 回复 命令 4
                case "F4":
                    position = 3;
                    break;
                //F5 => 回复 命令 5
                case "F5":
                    position = 4;
                    break;
                default:
                    break;
            }
            // Each reply F1 to F4 both records the code and sends the next element of wifiCommand,
            // so element n goes out only after reply Fn. With five elements, F1 sends element 1
            // and F4 sends element 4, while F5 only records the reply; a missing element ends the
            // chain without a write.
            switch (position) {
                case 0:
                    //F1 => 回复 命令1
                    resultCommand = byte4;
                    if (wifiCommand != null && wifiCommand.length > 1) {
                        sendCommand("7BA1", wifiCommand[1]);
                    }
                    break;
                case 1:
                    //F2 => 回复 命令 2
                    resultCommand = byte4;
                    if (wifiCommand != null && wifiCommand.length > 2) {
                        sendCommand("7BA1", wifiCommand[2]);
                    }
                    break;
                case 2:
                    //F3 => 回复 命令 3
                    resultCommand = byte4;
                    if (wifiCommand != null && wifiCommand.length > 3) {
                        sendCommand("7BA1", wifiCommand[3]);
                    }
                    break;
                case 3:
                    //F4 => 回复 命令 4
                    resultCommand = byte4;
                    if (wifiCommand != null && wifiCommand.length > 4) {
                        sendCommand("7BA1", wifiCommand[4]);
                    }
                    break;
                case 4:
                    //F5 => 回复 命令 5
                    resultCommand = byte4;
                    break;
                default:
                    // Any other code, such as FF, is still recorded so the 7BA003 check can react
                    // to it.
                    resultCommand = byte4;
                    LogUtil.i(TAG_WIFI, "getData RECEIVER_HEAD_COMMAND ---回应帧--- resultCommand = " + resultCommand);
                    LogUtil.i(TAG_WIFI, "getData RECEIVER_HEAD_COMMAND ---回应帧--- data = " + data);
                    break;
            }
            // Listeners run after the reply slot is updated, so they see the new code.
            for (BleArmchairCallback bleArmchairCallback : bleArmchairCallbackList) {
                bleArmchairCallback.armchairStateChange();
            }
        } else {
            if (data.startsWith("7BBF01")) {
                // Byte 3 is stored as received; MyTimerTask upper-cases it before the handler
                // compares it with AA.
                combinedResultCommand = data.substring(6, 8);
                LogUtil.i(TAG, "getData RECEIVER_HEAD_COMBINED_COMMAND ---组合回应帧--- combinedResultCommand = " + combinedResultCommand);
                LogUtil.i(TAG, "getData RECEIVER_HEAD_COMBINED_COMMAND ---组合回应帧--- data = " + data);
                for (BleArmchairCallback bleArmchairCallback : bleArmchairCallbackList) {

                    bleArmchairCallback.armchairStateChange();
                }
            } else if (data.startsWith("7BBE06")) {
                // Byte 3 of the heart-rate reply; only 66 ends that retry loop.
                heartRateResultCommand = data.substring(6, 8);
                LogUtil.i(TAG, "getData RECEIVER_HEAD_HEART_RATE ---用户基础心率回应桢--- heartRateResultCommand = " + heartRateResultCommand);
                LogUtil.i(TAG, "getData RECEIVER_HEAD_HEART_RATE ---用户基础心率回应桢--- data = " + data);
                for (BleArmchairCallback bleArmchairCallback : bleArmchairCallbackList) {

                    bleArmchairCallback.armchairStateChange();
                }
            } else if (data.startsWith("7BB901")) {
                // Byte 3 of the intelligent-massage reply; AA triggers a resend.
                intelligentResultCommand = data.substring(6, 8);
                LogUtil.i(TAG, "getData RECEIVER_HEAD_INTELLIGENT ---智能按摩回应桢--- intelligentResultCommand = " + intelligentResultCommand);
                LogUtil.i(TAG, "getData RECEIVER_HEAD_INTELLIGENT ---智能按摩回应桢--- data = " + data);

                for (BleArmchairCallback bleArmchairCallback : bleArmchairCallbackList) {

                    bleArmchairCallback.armchairStateChange();
                }
            } else {
                //状态回应桢
                if (data.startsWith("7BB10E")) {
                    // Status frame 1 is decoded into bytes; a null result returns from
                    // dataTransfer at once, skipping listeners, the delayed check and sample
                    // publishing.
                    byte[] receiverCommand = HexUtil.hexToByte(data);
                    if (receiverCommand == null) {
                        return;
                    }
                    LogUtil.e("testPower", "RECEIVER_HEAD_1===power ==" + ((receiverCommand[3] & 0X01) == 0x01));
                    // Byte indexes count from the first byte of the frame. Source comes from byte
                    // 11, power from byte 3 bit 0 and pause from byte 3 bit 1, and the intensity
                    // and speed fields keep three bits each, so they range 0 to 7.
                    massageArmchair.setSource(getSource(receiverCommand));
                    massageArmchair.setPowerState((receiverCommand[3] & 0X01) == 0X01);
                    massageArmchair.setPauseState((((receiverCommand[3] >>> 1) & 0X01) == 0X01));
                    massageArmchair.setFourDIntensity((receiverCommand[10] & 0X07));
                    massageArmchair.setStrikeStrength((receiverCommand[11] & 0X07));
                    massageArmchair.setInflationIntensity((receiverCommand[9] & 0X07));
                    massageArmchair.setKneadingSpeed((receiverCommand[12] & 0X07));
                    massageArmchair.setGasIndex(receiverCommand[6]);
                    massageArmchair.setHumanCondition(getBodyState(receiverCommand[13]));
                    massageArmchair.setWarmBackState(((receiverCommand[14] & 0X01) == 0X01));
                    massageArmchair.setKneeTemperatureState((((receiverCommand[12] >>> 3) & 0X01) == 0X01));
                    massageArmchair.setFootState((((receiverCommand[14] >>> 1) & 0X01) == 0X01));
                    LogUtil.e("gaojianmo", receiverCommand[15] + "====" + receiverCommand[16]);
                    massageArmchair.setSpotState((((receiverCommand[7] >>> 2) & 0X01) == 0X01));
                    massageArmchair.setRangeState((((receiverCommand[7] >>> 3) & 0X01) == 0X01));

                    //按捏
                    massageArmchair.setKneadState((receiverCommand[15] >>> 1) & 0x03);
                    // Two-bit level fields are packed into bytes 15 and 16. Example: byte 15 =
                    // 0x2A gives knead (0x2A >>> 1) & 3 = 1, tap (0x2A >>> 3) & 3 = 1 and clap
                    // level (0x2A >>> 5) & 3 = 1.
                    massageArmchair.setShiatsuState((receiverCommand[16] >>> 1) & 0x03);
                    massageArmchair.setSwedishState((receiverCommand[16] >>> 4) & 0x03);
                    massageArmchair.setTapState((receiverCommand[15] >>> 3) & 0x03);
                    // Clap also takes bit 0 of byte 16 as a second value.
                    massageArmchair.setClapState((receiverCommand[15] >>> 5) & 0x03, (receiverCommand[16] & 0x01));
                    massageArmchair.setRollState((receiverCommand[16] >>> 3) & 0x01);

                    massageArmchair.setKneeCareState(((receiverCommand[11] >>> 4) & 0X01) == 0X01);
                    massageArmchair.setFootRollerState(((receiverCommand[13] >>> 5) & 0X01) == 0X01);
                    massageArmchair.setTdrnGj(((receiverCommand[13] >>> 6) & 0X01) == 0X01);
                    massageArmchair.setHotBackGj(((receiverCommand[13] >>> 7) & 0X01) == 0X01);
                    massageArmchair.setShouldNeckState(((receiverCommand[14] >>> 2) & 0X01) == 0X01);
                    massageArmchair.setArmState(((receiverCommand[14] >>> 4) & 0X01) == 0X01);
                    massageArmchair.setWaistArmState(((receiverCommand[14] >>> 3) & 0X01) == 0X01);
                    massageArmchair.setSmallLegState(((receiverCommand[14] >>> 5) & 0X01) == 0X01);
                    massageArmchair.setTdrnAuto(((receiverCommand[14] >>> 7) & 0X01) == 0X01);
                    // True when any masked bit is set: byte 11 bit 4; byte 13 bits 5 to 7 for
                    // EI-8602C-OGA-01 or only bit 5 for other types; byte 14 bits 2 to 5; byte 15
                    // bits 1 to 5; or byte 16 bits 0 to 5. Example: every byte zero except byte 15
                    // = 0x02 gives true, since 0x02 & 0x3E is non-zero.
                    flagResult1 = (receiverCommand[11] & 0X10)
                            > 0 || ((typeCode.equals("EI-8602C-OGA-01")) ? (receiverCommand[13] & 0Xe0) > 0 : (receiverCommand[13] & 0X20)
                            > 0) || (receiverCommand[14] & 0X3C)
                            > 0 || (receiverCommand[15] & 0X3E)
                            > 0 || (receiverCommand[16] & 0X3F)
                            > 0;
                    for (BleArmchairCallback bleArmchairCallback : bleArmchairCallbackList) {
                        bleArmchairCallback.armchairStateChange();
                    }
                } else if (data.startsWith("7BB210")) {
                    // Status frame 2; as with frame 1, a payload that decodes to null returns from
                    // dataTransfer before listeners and the delayed check.
                    byte[] receiverCommand = HexUtil.hexToByte(data);
                    if (receiverCommand == null) {
                        return;
                    }
                    // Hour and minute keep their low six bits. Example: byte 17 = 0x4A gives hour
                    // 0x0A, which is 10.
                    int hour = receiverCommand[17] & 0X3f;
                    int minute = receiverCommand[18] & 0X3f;
                    defaultTime = AppUtil.getCurrentTime(hour, minute);
                    massageArmchair.setTime(hour, minute);
                    massageArmchair.setVoiceIndex(getVoiceIndex(receiverCommand));
                    massageArmchair.setLanguageIndex(getLanguageIndex(receiverCommand));
                    // Wake and voice-help flags go only to a registered BleVoiceWakeUp; with none
                    // set they are not kept anywhere.
                    if (bleVoiceWakeUp != null) {
                        bleVoiceWakeUp.showXiaoJia((((receiverCommand[15] >>> 4) & 0X01) == 0X01));
                        bleVoiceWakeUp.showVoiceHelp(((receiverCommand[14] >>> 1) & 0X01) == 0X01);
                    }
                    massageArmchair.setWantToMassage(((receiverCommand[13] >>> 7) & 0X01) == 0X01);
                    // Characters 30 and 31 are byte 15 in hex; the go-to-Wi-Fi check below decodes
                    // this text back into a byte.
                    massageArmchair.setWifiIndex(data.substring(30, 32));

                    massageArmchair.setPositionUp(((receiverCommand[7] >>> 5) & 0X01) == 0X01);
                    massageArmchair.setPositionDown(((receiverCommand[8]) & 0X01) == 0X01);

                    massageArmchair.setBackUpState((receiverCommand[6] & 0X01) == 0X01);
                    massageArmchair.setBackDownState(((receiverCommand[6] >>> 1) & 0X01) == 0X01);
                    massageArmchair.setLegUpState(((receiverCommand[6] >>> 2) & 0X01) == 0X01);
                    massageArmchair.setLegDownState(((receiverCommand[6] >>> 3) & 0X01) == 0X01);
                    massageArmchair.setSmallLegDown1State(((receiverCommand[6] >>> 4) & 0X01) == 0X01);
                    massageArmchair.setSmallLegUp1State(((receiverCommand[6] >>> 5) & 0X01) == 0X01);

                    massageArmchair.setSmallLegDown2State((receiverCommand[7] & 0X01) == 0X01);
                    massageArmchair.setSmallLegUp2State(((receiverCommand[7] >>> 1) & 0X01) == 0X01);
                    massageArmchair.setZeroGravityState(((receiverCommand[7] >>> 3) & 0X01) == 0X01);
                    massageArmchair.setStorageState(((receiverCommand[7] >>> 2) & 0X01) == 0X01);
                    massageArmchair.setExpandState(((receiverCommand[7] >>> 4) & 0X01) == 0X01);

                    massageArmchair.setLedState((receiverCommand[4] & 0X01) == 0X01);
                    massageArmchair.setLedIndex((receiverCommand[4] >>> 1) & 0X07);
                    massageArmchair.setAcupointIndex(receiverCommand[13] & 0X3F);
                    LogUtil.e("gjwidth", receiverCommand[12] + "=====" + ((receiverCommand[12] >>> 4) & 0x03));
                    massageArmchair.setWidthIndex((receiverCommand[12] >>> 4) & 0x03);

                    massageArmchair.setFullbackState((((receiverCommand[14] >>> 4) & 0X01) == 0X01));
                    massageArmchair.setShouldNeck4DState(((receiverCommand[11] >>> 1) & 0X01) == 0X01);
                    massageArmchair.setWaistRollingState(((receiverCommand[11] >>> 2) & 0X01) == 0X01);
                    massageArmchair.setFullBodyState(((receiverCommand[11] >>> 0) & 0X01) == 0X01);
                    // Byte 11 bits 0 to 2 or byte 14 bit 4; ORed with flagResult1 when the running
                    // program is worked out.
                    flagResult2 = (receiverCommand[11] & 0X07)
                            > 0 || ((receiverCommand[14] >>> 4) & 0X01) == 0X01;
                    massageArmchair.setSheetState(((receiverCommand[15] >>> 7) & 0X01) == 0X01);
                    massageArmchair.setCheckPoint(receiverCommand[16] & 0Xf);

                    // These three flags feed getPainState: the result is 2 whenever byte 14 bit 7
                    // is set, otherwise 1 only if byte 15 bit 6 and byte 14 bit 6 are both set,
                    // otherwise 0.
                    boolean showMild = ((receiverCommand[15] >>> 6) & 0X01) == 0X01;
                    boolean showSevere = ((receiverCommand[14] >>> 6) & 0X01) == 0X01;
                    boolean isStop = ((receiverCommand[14] >>> 7) & 0X01) == 0X01;
                    // Byte 16 carries the area code in its low nibble, the same nibble stored as
                    // the check point above, and the result in its high nibble.
                    calculatePainCheckResult(receiverCommand[16]);
                    massageArmchair.setAcheOxygenDetection(getPainState(showMild && showSevere, isStop));
                    DataManager dataManager = DataManager.getInstance();
                    // Computed once per arming of isGotoWifi, which is set first. The hint shows
                    // unless bits 0x04 and 0x08 of byte 15 are both set; a null decode returns
                    // from dataTransfer.
                    if (dataManager.isConnectSuccess() && !isGotoWifi) {
                        isGotoWifi = true;
                        String data1 = massageArmchair.getWifiIndex();
                        if (!TextUtils.isEmpty(data1)) {
                            byte[] wifiItem = HexUtil.hexToByte(data1);
                            if (wifiItem == null) {
                                return;
                            }
                            byte wifi = wifiItem[0];
                            dataManager.setShowGoToWifi(!((wifi & 0X04) == 0X04 && (wifi & 0X08) == 0X08));
                        }
                    }

                    // Stored in fields rather than used at once, because the delayed check reads
                    // them three seconds later.
                    index1 = receiverCommand[3] & 0X1F;
                    index2 = receiverCommand[5] & 0XFF;
                    for (BleArmchairCallback bleArmchairCallback : bleArmchairCallbackList) {
                        bleArmchairCallback.armchairStateChange();
                    }
                } else if (data.startsWith("7BB303")) {
                    // A 7BB303 frame only clears the power flag; for type 628D the delayed check
                    // then zeroes the indexes and flags when a serial number is known.
                    massageArmchair.setPowerState(false);
                    for (BleArmchairCallback bleArmchairCallback : bleArmchairCallbackList) {
                        bleArmchairCallback.armchairStateChange();
                    }
                } else if (data.startsWith("7BB305")) {
                    // A 7BB305 frame also ends combined-program reply tracking, then reads byte 6
                    // (characters 12 and 13) for source, reset, voice-help and Wi-Fi bits, with
                    // byte 7 (characters 14 and 15) giving voice, language and wake bits.
                    combinedCount = 0;
                    combinedResultCommand = "";
                    int wifi = HexUtil.hexToInt(data.substring(12, 14));
                    massageArmchair.setSource(getSource(wifi));
                    massageArmchair.setPowerState(false);
                    // Reset state is true when bit 2 of byte 6 is clear; byte 6 = 0x04 gives
                    // false.
                    massageArmchair.setResetState(((wifi >>> 2) & 1) == 0);
                    massageArmchair.setVoiceIndex(getVoiceIndex(data));
                    massageArmchair.setLanguageIndex(getLanguageIndex(data));
                    if (bleVoiceWakeUp != null) {
                        bleVoiceWakeUp.showXiaoJia(((HexUtil.hexToInt(data.substring(14, 16)) >>> 2) & 1) == 1);
                        bleVoiceWakeUp.showVoiceHelp(((wifi >>> 4) & 1) == 1);
                    }
                    massageArmchair.setWifiIndex(data.substring(12, 14));
                    DataManager dataManager = DataManager.getInstance();
                    if (dataManager.isConnectSuccess() && !isGotoWifi) {
                        isGotoWifi = true;
                        String data2 = massageArmchair.getWifiIndex();
                        if (!TextUtils.isEmpty(data2)) {
                            byte[] wifiItem = HexUtil.hexToByte(data2);
                            if (wifiItem == null) {
                                return;
                            }
                            byte item = wifiItem[0];
                            // Here the hint shows unless bits 0x01 and 0x02 of byte 6 are both
                            // set, a different bit pair from status frame 2.
                            dataManager.setShowGoToWifi(!((item & 0X01) == 0X01 && (item & 0X02) == 0X02));
                        }
                    }

                    for (BleArmchairCallback bleArmchairCallback : bleArmchairCallbackList) {
                        bleArmchairCallback.armchairStateChange();
                    }
                } else if (data.startsWith("7BB309")) {
                    // A 7BB309 frame clears combined tracking and power; reset state is true when
                    // bit 2 of byte 10 (characters 20 and 21) is clear.
                    combinedCount = 0;
                    combinedResultCommand = "";
                    massageArmchair.setPowerState(false);
                    LogUtil.e("testPower", "RECEIVER_HEAD_5===power ==false");
                    massageArmchair.setResetState(((HexUtil.hexToInt(data.substring(20, 22)) >>> 2) & 1) == 0);
                    for (BleArmchairCallback bleArmchairCallback : bleArmchairCallbackList) {
                        bleArmchairCallback.armchairStateChange();
                    }
                } else if (data.startsWith("7BBA06")) {
                    // Byte 3 is the oxygen reading and byte 4 the pulse reading; FF means no
                    // reading. A reading is stored, appended and shown only while MassageArmchair
                    // reports the handle state as on.
                    String oxygen = data.substring(6, 8).toUpperCase();
                    if (!"FF".equals(oxygen)) {
                        if (massageArmchair.isHandleState()) {
                            int resultOxygen = HexUtil.hexToInt(oxygen);
                            LogUtil.i(TAG, "getData RECEIVER_HEAD_OXYGEN_RATE --- 血氧：oxygen = " + oxygen);
                            LogUtil.i(TAG, "getData RECEIVER_HEAD_OXYGEN_RATE --- 血氧：resultOxygen = " + resultOxygen);
                            massageArmchair.setOxygenValue(resultOxygen);
                            // Adding at index oxygenCount appends at the end because the count
                            // tracks the list size; the count then advances.
                            oxygenList.add(oxygenCount++, resultOxygen);
                            if (null != blePainCheck) {
                                blePainCheck.showOxygenResult(resultOxygen);
                            }
                        }
                    }
                    String pulseRate = data.substring(8, 10).toUpperCase();
                    if (!"FF".equals(pulseRate)) {
                        if (massageArmchair.isHandleState()) {
                            int resultPulseRate = HexUtil.hexToInt(pulseRate);
                            LogUtil.i(TAG, "getData RECEIVER_HEAD_OXYGEN_RATE --- 脉率：= heartRate = " + pulseRate);
                            LogUtil.i(TAG, "getData RECEIVER_HEAD_OXYGEN_RATE --- 脉率：= resultPulseRate = " + resultPulseRate);
                            massageArmchair.setPulseValue(resultPulseRate);
                            pulseRateList.add(pulseRateCount++, resultPulseRate);
                            if (null != blePainCheck) {
                                blePainCheck.showPulseRateResult(resultPulseRate);
                            }
                        }
                    }
                    for (BleArmchairCallback bleArmchairCallback : bleArmchairCallbackList) {
                        bleArmchairCallback.armchairStateChange();
                    }
                } else if (data.startsWith("7BBB06")) {
                    // Byte 3 is the fatigue index; FF leaves the previous value.
                    String fatigue = data.substring(6, 8).toUpperCase();
                    if (!"FF".equals(fatigue)) {
                        massageArmchair.setFatigueIndex(HexUtil.hexToInt(fatigue));
                        LogUtil.i(TAG, "getData RECEIVER_HEAD_FATIGUE --- 疲劳指数：fatigue = " + fatigue);
                    }
                    for (BleArmchairCallback bleArmchairCallback : bleArmchairCallbackList) {
                        bleArmchairCallback.armchairStateChange();
                    }
                } else if (data.startsWith("7BBD06")) {
                    // Byte 3 sets the handle state: 01 means on, any other value except FF means
                    // off, and FF leaves it unchanged. This state gates the oxygen and pulse
                    // sampling above.
                    String handle = data.substring(6, 8);
                    if (!"FF".equals(handle)) {
                        massageArmchair.setHandleState(handle.equals("01"));
                    }
                    for (BleArmchairCallback bleArmchairCallback : bleArmchairCallbackList) {
                        bleArmchairCallback.armchairStateChange();
                    }
                } else if (data.startsWith("7BB610")) {
                    LogUtil.i(TAG_WIFI, "getData ---RECEIVER_HEAD_DEVICE_SN --- data = " + data);
                    // The serial number is the text form of the payload. Storing it in AppUtil
                    // stops the identity requests at the top of this method; it is then forwarded
                    // to DataManager and the screen waiting for it.
                    String deviceSerialNumber = getResult(data);
                    LogUtil.i(TAG_WIFI, "getData ---设备序列号 --- serialNumber = " + deviceSerialNumber);
                    AppUtil.setSerialNo(deviceSerialNumber);
                    postSerialNumber(deviceSerialNumber);
                    for (BleArmchairCallback bleArmchairCallback : bleArmchairCallbackList) {
                        bleArmchairCallback.armchairStateChange();
                    }
                } else if (data.startsWith("7BB4")) {
                    LogUtil.i(TAG_WIFI, "getData ---CV --- data = " + data);
                    // Any remaining frame starting with 7BB4 is read as the central-board version;
                    // setGetCV marks that it has arrived.
                    String centralVersion1 = getResult(data);
                    LogUtil.i(TAG_WIFI, "getData ---CV --- centralVersion = " + centralVersion1);
                    massageArmchair.setGetCV(true);
                    AppUtil.setCentralVersion(centralVersion1);
                    for (BleArmchairCallback bleArmchairCallback : bleArmchairCallbackList) {
                        bleArmchairCallback.armchairStateChange();
                    }
                }
            }
        }
        LogUtil.i(TAG, "getData ---设备序列号--- SERIAL_NUMBER = " + AppUtil.getSerialNo());
        LogUtil.i(TAG, "getData ---中心板版本号--- CENTRAL_VERSION = " + AppUtil.getCentralVersion());

        // Each notification with a known serial number schedules one running-program check three
        // seconds later. The lambda reads index1, index2 and the flags when it runs, so it uses
        // what the latest frames stored by then, while typeCode and data belong to this
        // notification.
        if (!TextUtils.isEmpty(AppUtil.getSerialNo())) {
            // new Handler() binds to the Looper of the thread running dataTransfer.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                //显示正在运行的程序
                switch (typeCode) {
                    case "628X":
                    case "OG-8598":
                    case "EC-628X-04":
                    case "EC-628X-OGJ":
                    case "628R":
                    case "EI-8602C-OGA-01":
                        // For these types a 7BB305 or 7BB309 frame clears the indexes and flags
                        // instead of computing a program, so no program is found until status
                        // frames fill them again.
                        if (data.startsWith("7BB305") || data.startsWith("7BB309")) {
                            index1 = 0;
                            index2 = 0;
                            flagResult1 = false;
                            flagResult2 = false;
                        } else {
                            calculateCurrentRunningProgram(index1, index2, flagResult1 || flagResult2);
                        }
                        break;
                    case "628D":
                        if (data.startsWith("7BB303")) {
                            index1 = 0;
                            index2 = 0;
                            flagResult1 = false;
                            flagResult2 = false;
                        } else {
                            calculateCurrentRunningProgram(index1, index2, flagResult1 || flagResult2);
                        }
                        break;
                    default:
                        break;
                }
            }, 3000);
        }
        // Rebuilt from the sample lists on every notification, so after each one MassageArmchair
        // holds arrays whose length equals the sample count; the 30-slot arrays set by
        // clearBlePainCheckBean are replaced at the next notification.
        int[] oxygenArr = new int[oxygenCount];
        for (int i = 0; i < oxygenList.size(); i++) {
            oxygenArr[i] = oxygenList.get(i);
        }
        int[] pulseRateArr = new int[pulseRateCount];
        for (int i = 0; i < pulseRateList.size(); i++) {
            pulseRateArr[i] = pulseRateList.get(i);
        }
        massageArmchair.setOxygenList(oxygenArr);
        massageArmchair.setPulseRateList(pulseRateArr);
    }

    private void reply(String data) {
        //状态1，2帧每收到10次回复一次
        if (data.startsWith("7BB10E") || data.startsWith("7BB210")) {
            // Trace: the count starts at 0, so frames 1 to 10 only raise it to 10; frame 11 finds
            // 10, resets it, sends 7BA300 and raises it to 1; the next reply goes on frame 21,
            // then every tenth frame.
            if (replyCount == 10) {
                replyCount = 0;
                sendCommand("7BA300", "");
            }
            replyCount++;
        }
    }

    /**
     * Drops the first six hex characters (three bytes) and the last two (one byte), then turns the
     * remaining hex into text with HexUtil.hexStrToStr. A 24-character frame leaves 16 characters,
     * eight bytes of text.
     */
    private String getResult(String data) {
        return HexUtil.hexStrToStr(data.substring(6, data.length() - 2));
    }

    /**
     * DataManager is updated only when the serial differs from the stored one. The serial is then
     * posted on LiveEventBus under a key chosen from the top activity's class name; other top
     * activities get no post, and an empty serial still reaches the post step.
     */
    private void postSerialNumber(String serialNumber) {
        if (!TextUtils.isEmpty(serialNumber)) {
            String dataManagerSerialNumber = DataManager.getInstance().getSn();
            if (!dataManagerSerialNumber.equals(serialNumber)) {
                DataManager.getInstance().setSn(serialNumber);
            }
        }
        String tag = "";
        LogUtil.e("1postSerialNumber1", AppUtil.getTopActivity(activity) + "");
        switch (AppUtil.getTopActivity(activity)) {
            case "com.melrirex.project628all.ui.setting.device.add.AddDeviceActivity":
                tag = "bus_serial_number_add_device";
                break;
            case "com.melrirex.project628all.ui.main.MainDActivity":
                tag = "bus_serial_number_maind";
                break;
            case "com.melrirex.project628all.ui.main.MainXRActivity":
                tag = "bus_serial_number_mainxr";
                break;
            case "com.melrirex.project628all.project_8602.Main8602Activity":
                tag = "bus_serial_number_main8602";
                break;
            default:
                break;
        }
        LogUtil.i(TAG_WIFI, "postSerialNumber ---发送序列号的通知--- key = " + tag);
        if (!TextUtils.isEmpty(tag)) {
            LiveEventBus.get().with(tag, String.class).post(serialNumber);
        }
    }

    /**
     * 根据状态帧计算当前运行的程序
     *
     * @param index1     固定程序序号
     * @param index2     组合程序序号
     * @param flagResult 是否为高级按摩
     */
    private void calculateCurrentRunningProgram(int index1, int index2, boolean flagResult) {
        LogUtil.i(TAG, "calculateCurrentRunningProgram --- 按摩进行时：index1 = " + index1);
        LogUtil.i(TAG, "calculateCurrentRunningProgram --- 按摩进行时：index2 = " + index2);
        LogUtil.i(TAG, "calculateCurrentRunningProgram --- " + " (flagResult1 || flagResult2) = " + (flagResult1 || flagResult2));
        LogUtil.i(TAG, "calculateCurrentRunningProgram --- " + " flagResult = " + flagResult);

        MassageArmchair massageArmchair = MassageArmchair.getInstance();
        String typeCode = AppUtil.getTypeCode();
        int position;
        // Type codes fall into three lookup groups: 628X, OG-8598, EC-628X-04 and EC-628X-OGJ use
        // the table with both indexes; EI-8602C-OGA-01 uses the 8602 list; 628R and 628D use the
        // table with index1 only. Unknown codes change nothing.
        switch (typeCode) {
            case "628D":
                position = 6;
                break;
            case "628R":
                position = 5;
                break;
            case "EI-8602C-OGA-01":
                position = 4;
                break;
            case "EC-628X-OGJ":
                position = 3;
                break;
            case "EC-628X-04":
                position = 2;
                break;
            case "OG-8598":
                position = 1;
                break;
            case "628X":
                position = 0;
                break;
            default:
                position = -1;
                break;
        }
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
                // In this branch the decoded program is stored in MassageArmchair and pushed to
                // bleCurrentProgram, even when it is null, before it is compared with the cached
                // program.
                ProgramListBean proggramListBean = get628XProgramByDatabase(index1, index2, flagResult);
                massageArmchair.setProgram(proggramListBean);
                ProgramListBean cacheProgram = getCacheProgram();
                if (this.bleCurrentProgram != null) {
                    this.bleCurrentProgram.setCurrentProgram(proggramListBean);
                }
                LogUtil.i(TAG, "calculateCurrentRunningProgram --- program = " + proggramListBean);
                LogUtil.i(TAG, "calculateCurrentRunningProgram --- cacheProgram = " + cacheProgram);
                // No cache and a program opens detail with (null, program); a program of a
                // different type from the cache opens detail with both; the same type with
                // different non-null names opens detail too, except for the intelligent case
                // below; equal names or a null program only log.
                if (cacheProgram == null) {
                    if (proggramListBean != null) {
                        if (bleHomeDetail != null) {
                            bleHomeDetail.toHomeDetail(null, proggramListBean);
                        }
                        LogUtil.i(TAG, "calculateCurrentRunningProgram --- 连上蓝牙后有正在运行的程序");
                    } else {
                        LogUtil.i(TAG, "calculateCurrentRunningProgram --- 连上蓝牙后没有正在运行的程序");
                    }
                } else {
                    if (proggramListBean != null) {
                        //不同type切换
                        if (proggramListBean.getType() != cacheProgram.getType()) {
                            if (bleHomeDetail != null) {
                                bleHomeDetail.toHomeDetail(cacheProgram, proggramListBean);
                            }
                            LogUtil.i(TAG, "calculateCurrentRunningProgram --- 切换不同类型type的程序");
                        } else {
                            //相同type切换
                            if (proggramListBean.getName() != null && cacheProgram.getName() != null
                                    && !proggramListBean.getName().equals(cacheProgram.getName())) {
                                //从智能按摩切换到智能程序时，提示是否开启智能按摩
                                if (!TextUtils.isEmpty(proggramListBean.getName())) {
                                    // When the chair switches to the entry named 智能程序 with remarks
                                    // 1 while the cached entry has remarks 2, the
                                    // intelligent-massage prompt is shown instead of detail.
                                    // Remarks 1 and 2 are the values set on the synthetic entries
                                    // in get628XProgramByDatabase.
                                    if (!TextUtils.isEmpty(proggramListBean.getRemarks()) && !TextUtils.isEmpty(cacheProgram.getRemarks())
                                            && proggramListBean.getName().equals("智能程序")
                                            && proggramListBean.getRemarks().equals("1")
                                            && cacheProgram.getRemarks().equals("2")) {
                                        if (bleIntelligentMassage != null) {
                                            bleIntelligentMassage.showIntelligentMassage();
                                        }
                                    } else {
                                        if (bleHomeDetail != null) {
                                            bleHomeDetail.toHomeDetail(cacheProgram, proggramListBean);
                                        }
                                    }
                                } else {
                                    if (bleHomeDetail != null) {
                                        bleHomeDetail.toHomeDetail(cacheProgram, proggramListBean);
                                    }
                                }
                                LogUtil.i(TAG, "calculateCurrentRunningProgram --- 切换同类型type不同名称name的程序");
                            } else {
                                LogUtil.i(TAG, "calculateCurrentRunningProgram --- 一直在运行当前程序");
                            }
                        }
                    } else {
                        LogUtil.i(TAG, "calculateCurrentRunningProgram --- 缓存不为空，正在运行的程序为空");
                    }
                }
                break;
            case 4:
                LogUtil.e("ble_typecode", "typeCode8602= " + typeCode);
                // The 8602 group uses only index1 and the separate BleHomeDetail8602 callback;
                // names are compared only when both are non-empty, and there is no
                // intelligent-massage prompt.
                ProgramListBean programListBean = get8602ProgramByDatabase(index1, flagResult);
                massageArmchair.setProgram(programListBean);
                ProgramListBean cacheProgram1 = getCacheProgram();
                if (this.bleCurrentProgram != null) {
                    this.bleCurrentProgram.setCurrentProgram(programListBean);
                }
                LogUtil.i(TAG, "calculateCurrentRunningProgram --- program = " + programListBean);
                LogUtil.i(TAG, "calculateCurrentRunningProgram --- cacheProgram = " + cacheProgram1);
                if (cacheProgram1 == null) {
                    if (programListBean != null) {
                        if (bleHomeDetail8602 != null) {
                            bleHomeDetail8602.toHomeDetail8602(null, programListBean);
                        }
                        LogUtil.i(TAG, "calculateCurrentRunningProgram --- 连上蓝牙后有正在运行的程序");
                    } else {
                        LogUtil.i(TAG, "calculateCurrentRunningProgram --- 连上蓝牙后没有正在运行的程序");
                    }
                } else {
                    if (programListBean != null) {
                        //不同type切换
                        if (programListBean.getType() != cacheProgram1.getType()) {
                            if (bleHomeDetail8602 != null) {
                                bleHomeDetail8602.toHomeDetail8602(cacheProgram1, programListBean);
                            }
                            LogUtil.i(TAG, "calculateCurrentRunningProgram --- 切换不同类型type的程序");
                        } else {
                            //相同type切换
                            if (!TextUtils.isEmpty(programListBean.getName()) && !TextUtils.isEmpty(cacheProgram1.getName())
                                    && !programListBean.getName().equals(cacheProgram1.getName())) {
                                if (bleHomeDetail8602 != null) {
                                    bleHomeDetail8602.toHomeDetail8602(cacheProgram1, programListBean);
                                }
                                LogUtil.i(TAG, "calculateCurrentRunningProgram --- 切换同类型type不同名称name的程序");
                            } else {
                                LogUtil.i(TAG, "calculateCurrentRunningProgram --- 一直在运行当前程序");
                            }
                        }
                    } else {
                        LogUtil.i(TAG, "calculateCurrentRunningProgram --- 缓存不为空，正在运行的程序为空");
                    }
                }
                break;
            case 5:
            case 6:
                // 628R and 628D follow the same decision table as the 628X group, but the lookup
                // ignores index2.
                ProgramListBean proggramListBean1 = get628RDProgramByDatabase(index1, flagResult);
                massageArmchair.setProgram(proggramListBean1);
                ProgramListBean cacheProgram2 = getCacheProgram();
                if (this.bleCurrentProgram != null) {
                    this.bleCurrentProgram.setCurrentProgram(proggramListBean1);
                }
                LogUtil.i(TAG, "calculateCurrentRunningProgram --- proggramListBean = " + proggramListBean1);
                LogUtil.i(TAG, "calculateCurrentRunningProgram --- cacheProgram = " + cacheProgram2);
                if (cacheProgram2 == null) {
                    if (proggramListBean1 != null) {
                        if (bleHomeDetail != null) {
                            bleHomeDetail.toHomeDetail(null, proggramListBean1);
                        }
                        LogUtil.i(TAG, "calculateCurrentRunningProgram --- 连上蓝牙后有正在运行的程序");
                    } else {
                        LogUtil.i(TAG, "calculateCurrentRunningProgram --- 连上蓝牙后没有正在运行的程序");
                    }
                } else {
                    if (proggramListBean1 != null) {
                        //不同type切换
                        if (proggramListBean1.getType() != cacheProgram2.getType()) {
                            if (bleHomeDetail != null) {
                                bleHomeDetail.toHomeDetail(cacheProgram2, proggramListBean1);
                            }
                            LogUtil.i(TAG, "calculateCurrentRunningProgram --- 切换不同类型type的程序");
                        } else {
                            //相同type切换
                            if (proggramListBean1.getName() != null && cacheProgram2.getName() != null
                                    && !proggramListBean1.getName().equals(cacheProgram2.getName())) {
                                //从智能按摩切换到智能程序时，提示是否开启智能按摩
                                if (!TextUtils.isEmpty(proggramListBean1.getName())) {
                                    if (!TextUtils.isEmpty(proggramListBean1.getRemarks()) && !TextUtils.isEmpty(cacheProgram2.getRemarks())
                                            && proggramListBean1.getName().equals("智能程序")
                                            && proggramListBean1.getRemarks().equals("1")
                                            && cacheProgram2.getRemarks().equals("2")) {
                                        if (bleIntelligentMassage != null) {
                                            bleIntelligentMassage.showIntelligentMassage();
                                        }
                                    } else {
                                        if (bleHomeDetail != null) {
                                            bleHomeDetail.toHomeDetail(cacheProgram2, proggramListBean1);
                                        }
                                    }
                                } else {
                                    if (bleHomeDetail != null) {
                                        bleHomeDetail.toHomeDetail(cacheProgram2, proggramListBean1);
                                    }
                                }
                                LogUtil.i(TAG, "calculateCurrentRunningProgram --- 切换同类型type不同名称name的程序");
                            } else {
                                LogUtil.i(TAG, "calculateCurrentRunningProgram --- 一直在运行当前程序");
                            }
                        }
                    } else {
                        LogUtil.i(TAG, "calculateCurrentRunningProgram --- 缓存不为空，正在运行的程序为空");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tests byte 11 bits in the order 5, 7, 6 and returns 1, 2 or 3 for the first set bit; with
     * none set the result is 1, as for bit 5. Example: byte 11 = 0xC0 has bits 7 and 6 set and
     * gives 2.
     */
    private int getSource(byte[] receiverCommand) {
        if (((receiverCommand[11] >>> 5) & 1) == 1) {
            return 1;
        } else if (((receiverCommand[11] >>> 7) & 1) == 1) {
            return 2;
        } else if (((receiverCommand[11] >>> 6) & 1) == 1) {
            return 3;
        } else {
            return 1;
        }
    }

    /**
     * Same scheme for byte 6 of a 7BB305 frame, with bits 3, 6 and 5 giving 1, 2 and 3.
     */
    private int getSource(int wifi) {
        if (((wifi >>> 3) & 1) == 1) {
            return 1;
        } else if (((wifi >>> 6) & 1) == 1) {
            return 2;
        } else if (((wifi >>> 5) & 1) == 1) {
            return 3;
        } else {
            return 1;
        }
    }

    /**
     * Checks run in priority order: the advanced flag beats every index, then index1 22 and 23
     * give synthetic entries, then index1 1 to 21 is a fixed program (type 1), and only after that
     * index2 1 to 22 is a combined program (type 2). Example: index1 0 and index2 5 queries
     * combined program 5, while index1 3 and index2 5 returns fixed program 3.
     */
    private ProgramListBean get628XProgramByDatabase(int index1, int index2, boolean flagResult) {
        int isNewCommand = AppUtil.getIsNewCommand();
        String allTableName = AppUtil.getTableName(4);
        LogUtil.i(TAG, "get628XProgramByDatabase --- allTableName = " + allTableName);
        LogUtil.i(TAG, "get628XProgramByDatabase --- isNewCommand = " + isNewCommand);
        boolean isFixedProgram = index1 > 0 && index1 < 24;
        boolean isCombinatorialProgram = index2 > 0 && index2 < 23;
        if (flagResult) {
            LogUtil.i(TAG, "get628XProgramByDatabase --- 高级按摩");
            ProgramListBean programListBean = new ProgramListBean();
            programListBean.setName("高级按摩");
            programListBean.setType(4);
            programListBean.setIcon(String.valueOf(mResources.getDrawable(R.mipmap.ic_home_gaoji)));
            return programListBean;
        } else if (index1 == 22) {
            LogUtil.i(TAG, "get628XProgramByDatabase --- 智能程序");
            LogUtil.i(TAG, "get628XProgramByDatabase --- intelligentName = " + intelligentName);
            LogUtil.i(TAG, "get628XProgramByDatabase --- intelligentCommand = " + intelligentCommand);
            ProgramListBean programListBean = new ProgramListBean();
            programListBean.setName(TextUtils.isEmpty(intelligentName) ? "智能程序" : intelligentName);
            programListBean.setType(3);
            programListBean.setStatus("1");
            programListBean.setIcon(String.valueOf(mResources.getDrawable(R.mipmap.ic_home_intelligent_program)));
            programListBean.setCommand(intelligentCommand);
            programListBean.setRemarks("1");
            return programListBean;
        } else if (index1 == 23) {
            LogUtil.i(TAG, "get628XProgramByDatabase --- 智能按摩");
            ProgramListBean programListBean = new ProgramListBean();
            programListBean.setName("智能按摩");
            programListBean.setType(3);
            programListBean.setStatus("1");
            programListBean.setIcon(String.valueOf(mResources.getDrawable(R.mipmap.ic_home_zhineng)));
            //标记为智能按摩
            programListBean.setRemarks("2");
            return programListBean;
        } else if (isFixedProgram) {
            LogUtil.i(TAG, "get628XProgramByDatabase --- 固定程序");
            // The table name comes from AppUtil.getTableName(4) and isNewCommand is passed through
            // to the query.
            return daoManager.queryAllProgramByBluetoothAndType(allTableName, index1, 1, isNewCommand);
        } else if (isCombinatorialProgram) {
            LogUtil.i(TAG, "get628XProgramByDatabase --- 组合程序");
            return daoManager.queryAllProgramByBluetoothAndType(allTableName, index2, 2, isNewCommand);
        }
        return null;
    }

    /**
     * Unlike the 628X lookup, an index1 of 1 to 8 wins over the advanced flag. The index becomes a
     * 0-based position for ProgramUtil, and position 8 is the advanced entry. Example: index1 3
     * gives position 2; index1 0 with the flag set gives position 8.
     */
    private ProgramListBean get8602ProgramByDatabase(int index1, boolean flagResult) {
        boolean b1 = index1 > 0 && index1 < 9;
        if (b1) {
            return ProgramUtil.get8602Program(activity, index1 - 1);
        } else if (flagResult) {
            LogUtil.i(TAG, "get8602ProgramByDatabase --- 高级按摩");
            return ProgramUtil.get8602Program(activity, 8);
        } else {
            return null;
        }
    }

    /**
     * Advanced flag first, then index1 23 as intelligent massage, then 1 to 25 other than 23 as
     * fixed programs. The intelligent entry here carries no remarks, unlike the 628X one.
     */
    private ProgramListBean get628RDProgramByDatabase(int index1, boolean flagResult) {
        int isNewCommand = AppUtil.getIsNewCommand();
        String allTableName = AppUtil.getTableName(4);
        LogUtil.i(TAG, "get628RDProgramByDatabase --- allTableName = " + allTableName);
        LogUtil.i(TAG, "get628RDProgramByDatabase --- isNewCommand = " + isNewCommand);
        if (flagResult) {
            LogUtil.i(TAG, "get628RDProgramByDatabase --- 高级按摩");
            ProgramListBean programListBean = new ProgramListBean();
            programListBean.setName("高级按摩");
            programListBean.setType(4);
            programListBean.setIcon(String.valueOf(mResources.getDrawable(R.mipmap.ic_home_gaoji)));
            return programListBean;
        } else if (index1 == 23) {
            LogUtil.i(TAG, "get628RDProgramByDatabase --- 智能按摩");
            ProgramListBean programListBean = new ProgramListBean();
            programListBean.setName("智能按摩");
            programListBean.setType(3);
            programListBean.setStatus("1");
            programListBean.setIcon(String.valueOf(mResources.getDrawable(R.mipmap.ic_home_zhineng)));
            return programListBean;
        } else {
            boolean isFixedProgram = index1 > 0 && index1 < 26;
            if (isFixedProgram) {
                return daoManager.queryAllProgramByBluetoothAndType(allTableName, index1, 1, isNewCommand);
            }
            return null;
        }
    }

    /**
     * With no bound device it only prompts. Otherwise the program to report is taken from
     * MassageArmchair before any command is sent, so the event names the program that was running.
     */
    public void doPower(AppCompatActivity activity, boolean isStopMassage) {
        if (null == bleDevice) {
            AppUtil.prompt(activity);
        } else {
            CollectDataUtil collectDataUtil = CollectDataUtil.getInstance(activity);
            ProgramListBean cacheProgram = MassageArmchair.getInstance().getProgram();
            if (isStopMassage) {
                String typeCode = AppUtil.getTypeCode();
                LogUtil.i(TAG, "doPower --- typeCode = " + typeCode);
                switch (typeCode) {
                    case "628X":
                    case "OG-8598":
                    case "EC-628X-04":
                    case "EC-628X-OGJ":
                    case "628R":
                    case "EI-8602C-OGA-01":
                        // These types ask first through a dialog that cannot be cancelled; nothing
                        // is sent until one of its two buttons is pressed.
                        ShutDownDialogFragment dialogFragment = ShutDownDialogFragment.newInstance();
                        dialogFragment.setCancelable(false);
                        dialogFragment.show(activity.getFragmentManager(), TAG);
                        dialogFragment.setListener(new ShutDownDialogFragment.onShutDownListener() {

                            @Override
                            public void onEndMassageClick() {
                                // End-massage sends 7BA003 with body 80 on the tracked retry path,
                                // closes the detail screen when that is the caller, and reports
                                // the program as ended.
                                sendCommand("7BA003", "80");
                                if (activity instanceof HomeDetailActivity) {
                                    activity.finish();
                                }
                                if (cacheProgram != null) {
                                    collectDataUtil.startProgramEvent(cacheProgram, false);
                                }
                            }

                            @Override
                            public void onEndShutDownClick() {
                                // Shutdown sends body 04 instead and leaves the current screen
                                // open.
                                sendCommand("7BA003", "04");
                                if (cacheProgram != null) {
                                    collectDataUtil.startProgramEvent(cacheProgram, false);
                                }
                            }
                        });
                        break;
                    // 628D skips the dialog: the 7BA300 clear frame goes first, then body 04 on
                    // the tracked path.
                    case "628D":
                        sendClearCommand();
                        sendCommand("7BA003", "04");
                        break;
                    default:
                        break;
                }
            } else {
                // The non-stop path sends the clear frame (628D only) and then body 01.
                sendClearCommand();
                sendCommand("7BA003", "01");
            }
        }
    }

    /**
     * Maps the low nibble of byte 13: 1 to 1, 2 to 2, 4 or 5 to 3, 8 to 4, and every other value,
     * 0 included, to 0. Upper bits are ignored, so 0x25 gives 3.
     */
    private int getBodyState(int receiverCommand) {
        if ("00".equals(String.valueOf(receiverCommand))) {
            LogUtil.i(TAG, "getBodyState ---检测人体状况--- byte14==00");
            return 0;
        } else {
            switch (receiverCommand & 0X0F) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 4:
                case 5:
                    return 3;
                case 8:
                    return 4;
                default:
                    LogUtil.i(TAG, "getBodyState ---检测人体状况--- DETECTION_STATUS_UNKNOWN");
                    return 0;
            }
        }
    }

    /**
     * Byte 16 holds the area code in its low nibble and the result in its high nibble, masked
     * after the shift so negative bytes still give 0 to 15. Example: 0x21 gives area 1, stored in
     * neck, with result 2. Area 0 or result 1 is ignored; areas 1, 2, 5 and 6 latch their first
     * non-zero result and other areas store nothing.
     */
    private void calculatePainCheckResult(int resultByte) {
        int pointCode = resultByte & 0X0F;
        int resultCode = (resultByte >>> 4) & 0X0F;
        if (pointCode == 0) {
            return;
        }
        if (1 == resultCode) {
            return;
        }
        LogUtil.i(TAG, "calculatePainCheckResult --- 酸痛检测部位： pointCode = " + pointCode);
        LogUtil.i(TAG, "calculatePainCheckResult --- 酸痛检测中的判定结果： resultCode = " + resultCode);
        switch (pointCode) {
            case 1:
                // isGetData returns early once 2, 3 or 4 is latched, which for area 6 also skips
                // the summary below.
                if (isGetData(neck)) {
                    return;
                }
                //筛选为 00 的数据，防止座椅判定 结果 为 00.
                if (resultCode != 0 && !isNeck) {
                    isNeck = true;
                    neck = resultCode;
                }
                break;
            case 2:
                if (isGetData(shoulder)) {
                    return;
                }
                if (resultCode != 0 && !isShoulder) {
                    isShoulder = true;
                    shoulder = resultCode;
                }
                break;
            case 5:
                if (isGetData(back)) {
                    return;
                }
                if (resultCode != 0 && !isBack) {
                    isBack = true;
                    back = resultCode;
                }
                break;
            case 6:
                if (isGetData(waist)) {
                    return;
                }
                if (resultCode != 0 && !isWaist) {
                    isWaist = true;
                    waist = resultCode;
                }
                break;
            default:
                break;
        }
        LogUtil.i(TAG, "calculatePainCheckResult --- pointCode = " + pointCode);
        // The four-area summary is computed only on an area-6 frame, from whatever the other areas
        // have latched so far.
        switch (pointCode) {
            case 6:
                LogUtil.i(TAG, "calculatePainCheckResult --- 颈部检测结果值：neck = " + neck);
                LogUtil.i(TAG, "calculatePainCheckResult --- 肩部检测结果值：shoulder = " + shoulder);
                LogUtil.i(TAG, "calculatePainCheckResult --- 背部检测结果值：back = " + back);
                LogUtil.i(TAG, "calculatePainCheckResult --- 腰部检测结果值：waist = " + waist);
                int level0 = 0;
                int level1 = 0;
                int level2 = 0;
                // Stored values 0, 1 and 2 count into level0, level1 and level2; other values
                // count nowhere. Example: neck 2, shoulder 3, back 0, waist 2 gives level0 1,
                // level1 0, level2 2, so getPainResult returns 3 and the ache levels are 1, 2, 0
                // and 1.
                if (neck == 0) {
                    level0++;
                } else if (neck == 1) {
                    level1++;
                } else if (neck == 2) {
                    level2++;
                }
                if (shoulder == 0) {
                    level0++;
                } else if (shoulder == 1) {
                    level1++;
                } else if (shoulder == 2) {
                    level2++;
                }
                if (back == 0) {
                    level0++;
                } else if (back == 1) {
                    level1++;
                } else if (back == 2) {
                    level2++;
                }
                if (waist == 0) {
                    level0++;
                } else if (waist == 1) {
                    level1++;
                } else if (waist == 2) {
                    level2++;
                }
                MassageArmchair massageArmchair = MassageArmchair.getInstance();
                massageArmchair.setPainCheckIndex(getPainResult(level0, level1, level2));
                massageArmchair.setResultNeck(getAcheLevel(neck));
                massageArmchair.setResultShoulder(getAcheLevel(shoulder));
                massageArmchair.setResultBack(getAcheLevel(back));
                massageArmchair.setResultWaist(getAcheLevel(waist));
                massageArmchair.setGetPain(true);
                LogUtil.i(TAG, "calculatePainCheckResult --- massageArmchair = " + massageArmchair);
                break;
            default:
                break;
        }
    }

    /**
     * True for latched values 2, 3 and 4; any other value lets a later frame for the area be
     * processed.
     */
    private boolean isGetData(int data) {
        return 2 == data || 3 == data || 4 == data;
    }

    /**
     * Result 3 becomes ache level 2, result 2 becomes 1, anything else 0.
     */
    private int getAcheLevel(int receiverCommand) {
        switch (receiverCommand) {
            case 3:
                return 2;
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * The first matching rule wins. level0 of 4 gives 0. No level2 with level1 in 1..5 gives 1.
     * level1 of 6 or exactly one level2 gives 2. level2 of 2-3 gives 3, and 4-5 gives 4. Anything
     * else gives 5. For example, (1, 2, 1) gives 2.
     */
    private int getPainResult(int level0, int level1, int level2) {
        if (level0 == 4) {
            return 0;
        } else if (level2 == 0 && (level1 >= 1 && level1 <= 5)) {
            return 1;
        } else if (level1 == 6 || level2 == 1) {
            return 2;
        } else if (level2 >= 2 && level2 <= 3) {
            return 3;
        } else if (level2 >= 4 && level2 <= 5) {
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * Severe takes precedence over mild. The caller passes the stop bit as showSevere and the
     * combined mild-and-severe bits as showMild.
     */
    private int getPainState(boolean showMild, boolean showSevere) {
        //0 代表无 ，1 代表轻度，2 代表重度
        if (showSevere) {
            return 2;
        } else if (showMild) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Byte 8 bits 1, 2 and 3 give 1, 2 and 3, the lowest set bit winning; none gives 0. Example:
     * byte 8 = 0x0C has bits 2 and 3 set and gives 2.
     */
    private int getVoiceIndex(byte[] receiverCommand) {
        if ((receiverCommand[8] & 1 << 1) == 1 << 1) {
            return 1;
        } else if ((receiverCommand[8] & 1 << 2) == 1 << 2) {
            return 2;
        } else if ((receiverCommand[8] & 1 << 3) == 1 << 3) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * Reads byte 7 (characters 14 and 15) of a 7BB305 frame; bits 3, 4 and 5 give 1, 2 and 3, the
     * lowest winning, else 0.
     */
    private int getVoiceIndex(String wifi) {
        int item = HexUtil.hexToInt(wifi.substring(14, 16));
        if (((item >>> 3) & 1) == 1) {
            return 1;
        } else if (((item >>> 4) & 1) == 1) {
            return 2;
        } else if (((item >>> 5) & 1) == 1) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * Byte 8 bits 5, 6 and 7 give 0, 1 and 2, lowest first; no bit set also gives 0.
     */
    private int getLanguageIndex(byte[] receiverCommand) {
        if ((receiverCommand[8] & 1 << 5) == 1 << 5) {
            return 0;
        } else if ((receiverCommand[8] & 1 << 6) == 1 << 6) {
            return 1;
        } else if ((receiverCommand[8] & 1 << 7) == 1 << 7) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Bit 7 of byte 6 gives 0; otherwise byte 7 bit 6 gives 1 and bit 7 gives 2; none gives 0.
     */
    private int getLanguageIndex(String wifi) {
        int item = HexUtil.hexToInt(wifi.substring(12, 14));
        int item2 = HexUtil.hexToInt(wifi.substring(14, 16));
        if (((item >>> 7) & 1) == 1) {
            return 0;
        } else if (((item2 >>> 6) & 1) == 1) {
            return 1;
        } else if (((item2 >>> 7) & 1) == 1) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Each setter keeps one listener per kind, replacing the previous one; null turns that
     * notification off, since every call site checks for null.
     */
    public void setBleCurrentProgram(BleCallback.BleCurrentProgram bleCurrentProgram) {
        this.bleCurrentProgram = bleCurrentProgram;
    }

    public void setBleHomeDetail(BleCallback.BleHomeDetail bleHomeDetail) {
        this.bleHomeDetail = bleHomeDetail;
    }

    public void setBleHomeDetail8602(BleCallback.BleHomeDetail8602 bleHomeDetail) {
        this.bleHomeDetail8602 = bleHomeDetail;
    }

    public void setBleIntelligentMassage(BleCallback.BleIntelligentMassage bleIntelligentMassage) {
        this.bleIntelligentMassage = bleIntelligentMassage;
    }

    public void setBlePainCheck(BleCallback.BlePainCheck blePainCheck) {
        this.blePainCheck = blePainCheck;
    }

    public void setBleVoiceWakeUp(BleCallback.BleVoiceWakeUp bleVoiceWakeUp) {
        this.bleVoiceWakeUp = bleVoiceWakeUp;
    }
}

/*
 * Builds analytics events for a massage-chair app and hands each one to UikitManager for upload.
 * One instance, created through getInstance, caches device identity (serial number, type code,
 * central board version, area code and a fixed IMEI placeholder) and the current user id. Every
 * payload gets the user id, IMEI and current time, and most also get the serial number and a fixed
 * type code. User actions (register, login, logout, favourite, program start and chair
 * adjustments) go in a BaseEvent envelope, while health readings go in a BaseData envelope.
 * Massage events also carry a session UUID: starting a program opens a new one in uuid, and
 * advanced-massage actions use a separate uuidAdvanced. The adjustment methods switch between and
 * clear those two ids, so the order of calls decides which events share an id.
 */
package com.melrirex.project628all.util.uikit;

import android.content.Context;
import android.text.TextUtils;

import com.melrirex.project.bean.event.AcheEvent;
import com.melrirex.project.bean.event.AdvancedOperationEvent;
import com.melrirex.project.bean.event.AirStrengthAdjustEvent;
import com.melrirex.project.bean.event.BaseData;
import com.melrirex.project.bean.event.BaseEvent;
import com.melrirex.project.bean.event.BloodOxygenEvent;
import com.melrirex.project.bean.event.BloodPressureEvent;
import com.melrirex.project.bean.event.BloodSugarEvent;
import com.melrirex.project.bean.event.BodyFatEvent;
import com.melrirex.project.bean.event.CollectEvent;
import com.melrirex.project.bean.event.EcgEvent;
import com.melrirex.project.bean.event.FootRollerEvent;
import com.melrirex.project.bean.event.FourStrengthAdjustEvent;
import com.melrirex.project.bean.event.HeartRateEvent;
import com.melrirex.project.bean.event.KneadingSpeedAdjustEvent;
import com.melrirex.project.bean.event.LightAdjustEvent;
import com.melrirex.project.bean.event.LoginEvent;
import com.melrirex.project.bean.event.LogoutEvent;
import com.melrirex.project.bean.event.PositioningAdjustEvent;
import com.melrirex.project.bean.event.SittingAdjustEvent;
import com.melrirex.project.bean.event.StartProgramEvent;
import com.melrirex.project.bean.event.StrikeStrengthAdjustEvent;
import com.melrirex.project.bean.event.ThermometerEvent;
import com.melrirex.project.bean.event.UserRegisterEvent;
import com.melrirex.project.bean.event.WarmPartEvent;
import com.melrirex.project.bean.event.WidthAdjustEvent;
import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.bean.UserBean;
import com.melrirex.project628all.ble.MassageArmchair;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.PreferenceUtil;

import java.util.UUID;

/**
 * Description: 收集数据
 */
public class CollectDataUtil {
    /**
     * Used as the log tag for every LogUtil call in this class.
     */
    private static final String TAG = CollectDataUtil.class.getSimpleName();
    /**
     * Marked volatile so that the unsynchronized first null check in getInstance sees a fully
     * built object once another thread has published it.
     */
    private static volatile CollectDataUtil mInstance;
    /**
     * Obtained once in the constructor. Every reporting method ends by passing its finished
     * payload to the matching method of this manager.
     */
    private UikitManager mUikitManager;

    /**
     * Starts from AppUtil.getUserId() and is overwritten by userRegister and loginEvent when they
     * get a UserBean. logoutEvent reads it but does not reset it, so events sent after a logout
     * still carry the last id.
     */
    private int userId;
    /**
     * Set to the literal "unknown" in the constructor and never changed, so every payload's IMEI
     * field carries that text.
     */
    private String imeiNumber;
    /**
     * This and the next three identity values are read once in the constructor and not refreshed
     * afterwards. areaCode falls back to an empty string when the country_areaCode preference is
     * absent.
     */
    private String areaCode;
    private String typeCode;
    private String serialNumber;
    private String centralVersion;

    //程序使用的uuid
    private String uuid = "";
    //高级按摩使用的uuid
    private String uuidAdvanced = "";

    /**
     * 获取单例
     */
    public static CollectDataUtil getInstance(Context mContext) {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from building two instances. The lock
        // is taken on UikitManager.class.
        if (mInstance == null) {
            synchronized (UikitManager.class) {
                if (mInstance == null) {
                    // Only the context from the first successful call is used. Later calls return
                    // the existing instance and ignore their argument.
                    mInstance = new CollectDataUtil(mContext);
                }
            }
        }
        return mInstance;
    }

    /**
     * 私有构造
     */
    private CollectDataUtil(Context context) {
        // The manager is fetched with the same context before any identity value is read.
        mUikitManager = UikitManager.getInstance(context);
        //IMEI 号
        imeiNumber = "unknown";
        //区域编码
        areaCode = PreferenceUtil.newInstance().getStringValue("country_areaCode", "");
        //设备类型码
        typeCode = AppUtil.getTypeCode();
        //设备序列号
        serialNumber = AppUtil.getSerialNo();
        //设备序列号为空时再取一次
        if (TextUtils.isEmpty(serialNumber)) {
            // This is a single retry. If the second read is also empty, the empty value is kept
            // for the life of the instance and goes out in every serial number field.
            serialNumber = AppUtil.getSerialNo();
        }
        //中心板版本号
        centralVersion = AppUtil.getCentralVersion();
        //用户 ID
        userId = AppUtil.getUserId();

        LogUtil.i(TAG, "CollectDataUtil ---IMEI 号--- imeiNumber = " + imeiNumber);
        LogUtil.i(TAG, "CollectDataUtil ---国家区域编码--- areaCode = " + areaCode);
        LogUtil.i(TAG, "CollectDataUtil ---设备类型码--- typeCode = " + typeCode);
        LogUtil.i(TAG, "CollectDataUtil ---设备序列号--- serialNumber = " + serialNumber);
        LogUtil.i(TAG, "CollectDataUtil ---中心板版本号--- centralVersion = " + centralVersion);
        LogUtil.i(TAG, "CollectDataUtil ---用户 ID--- userId = " + userId);
    }

    /**
     * 用户注册
     */
    public void userRegister(User user, String userType) {
        // Builds the register payload in two passes over the same user: first the extended data
        // (country, nickname, height, weight), then the main event. A null user or null UserBean
        // leaves those fields unset, and userId keeps its previous value.
        LogUtil.i(TAG, "userRegister --- userType = " + userType);
        UserRegisterEvent.ExtData extData = new UserRegisterEvent.ExtData();
        // The country comes from the cached areaCode, not from the user, so it is filled even when
        // user is null.
        extData.setCountry(areaCode);

        if (user != null) {
            LogUtil.i(TAG, "userRegister --- user = " + user);
            // The UserBean is read here and read again further down. Both reads are null-checked,
            // so a User without a bean still produces a register event with only the id, IMEI,
            // time and user type.
            UserBean userBean = user.getUser();
            if (userBean != null) {
                //用户 ID
                userId = userBean.getUserId();
                extData.setNickName(userBean.getNickName());
                // Height and weight are sent as their String.valueOf text; for example, a height
                // of 170 becomes "170".
                extData.setHeight(String.valueOf(userBean.getHeight()));
                extData.setWeight(String.valueOf(userBean.getWeight()));
            }
        }

        // Logged after the optional overwrite above, so this shows the id that will actually be
        // reported.
        LogUtil.i(TAG, "userRegister --- userId = " + userId);
        UserRegisterEvent userRegisterEvent = new UserRegisterEvent();
        //用户 ID
        userRegisterEvent.setUserId(String.valueOf(userId));
        //IMEI 号
        userRegisterEvent.setImei(imeiNumber);
        //时间
        userRegisterEvent.setCreateTime(System.currentTimeMillis());
        //用户类型
        userRegisterEvent.setUserType(userType);

        if (user != null) {
            UserBean userBean = user.getUser();
            if (userBean != null) {
                //手机号
                userRegisterEvent.setMobile(userBean.getMobile());
                //性别
                if (userBean.getSex() == 0) {
                    // Only a sex value of 0 maps to "0". Every other value, such as 1 or 2, is
                    // reported as "1".
                    userRegisterEvent.setSex("0");
                } else {
                    userRegisterEvent.setSex("1");
                }
                //用户名
                userRegisterEvent.setName(userBean.getUserName());
            }
        }
        // The extended data is attached last. The event goes to UikitManager.userRegister
        // directly, without a BaseEvent envelope, a type code or a serial number.
        userRegisterEvent.setExtData(extData);
        //上报
        mUikitManager.userRegister(userRegisterEvent);
    }

    /**
     * 登录
     */
    public void loginEvent(User user, String userType) {
        // Unlike userRegister, the login fields sit inside a LoginEvent that is wrapped in a
        // BaseEvent envelope carrying id, IMEI, time and type code. No serial number is set.
        LogUtil.i(TAG, "loginEvent --- userType = " + userType);
        LoginEvent loginEvent = new LoginEvent();
        //用户类型
        loginEvent.setUserType(userType);

        if (user != null) {
            LogUtil.i(TAG, "loginEvent --- user = " + user);
            UserBean userBean = user.getUser();
            // With no UserBean, the name and mobile stay unset and userId keeps its earlier value,
            // from AppUtil or from a previous register or login.
            if (userBean != null) {
                //用户 ID
                userId = userBean.getUserId();
                //用户名
                loginEvent.setName(userBean.getUserName());
                //手机号
                loginEvent.setMobile(userBean.getMobile());
            }
        }

        LogUtil.i(TAG, "loginEvent --- userId = " + userId);
        // The envelope is built after userId may have been updated from the UserBean, so a login
        // with a bean reports that user's id.
        BaseEvent<LoginEvent> baseUserLoginEntity = new BaseEvent<>();
        //用户 ID
        baseUserLoginEntity.setUserId(String.valueOf(userId));
        // IMEI 号
        baseUserLoginEntity.setImei(imeiNumber);
        //时间
        baseUserLoginEntity.setCreateTime(System.currentTimeMillis());
        //类型码(用户登录编码)
        baseUserLoginEntity.setType("EC0001");
        baseUserLoginEntity.setEventValues(loginEvent);
        //上报
        mUikitManager.loginEvent(baseUserLoginEntity);
    }

    /**
     * 退登
     */
    public void logoutEvent() {
        // Reports whatever userId was last set. The field is not cleared here, so the id survives
        // the logout into later events.
        LogUtil.i(TAG, "logoutEvent --- userId = " + userId);
        LogoutEvent event = new LogoutEvent();
        // Nothing is set on the LogoutEvent body; the envelope alone carries the data.
        BaseEvent<LogoutEvent> baseEvent = new BaseEvent<>();
        //用户 ID
        baseEvent.setUserId(String.valueOf(userId));
        //IMEI 号
        baseEvent.setImei(imeiNumber);
        //时间
        baseEvent.setCreateTime(System.currentTimeMillis());
        //类型码(退出登录编码)
        baseEvent.setType("EC0002");
        baseEvent.setEventValues(event);
        //上报
        mUikitManager.logoutEvent(baseEvent);
    }

    /**
     * 收藏
     */
    public void collectEvent(ProgramListBean program) {
        //收藏
        LogUtil.i(TAG, "collectEvent --- program = " + program);
        // program is dereferenced below without a null check, so callers must pass a non-null
        // program.
        LogUtil.i(TAG, "collectEvent --- userId = " + userId);
        LogUtil.i(TAG, "collectEvent --- serialNumber = " + serialNumber);

        // The id is the program id as text. The type is a fixed label string, whatever the
        // program's own type is, and no session UUID is attached.
        CollectEvent collectEvent = new CollectEvent();
        //主键 ID
        collectEvent.setId(String.valueOf(program.getId()));
        //名称
        collectEvent.setName(TextUtils.isEmpty(program.getName()) ? "" : program.getName());
        //类型
        collectEvent.setType("程序");

        BaseEvent<CollectEvent> baseEntity = new BaseEvent<>();
        //用户ID
        baseEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseEntity.setImei(imeiNumber);
        //时间
        baseEntity.setCreateTime(System.currentTimeMillis());
        //类型码
        baseEntity.setType("EC0003");
        // Unlike the login and logout envelopes, this one also carries the serial number.
        baseEntity.setEventValues(collectEvent);
        //上报
        mUikitManager.collectEvent(baseEntity);
    }

    /**
     * 运行程序
     *
     * @param isUser 为 true 时运行状态为 1，否则为 2
     */
    public void startProgramEvent(ProgramListBean program, boolean isUser) {
        // A null program is ignored without touching either UUID.
        if (program == null) {
            return;
        }
        //当前程序的类型
        int type = program.getType();
        //当前程序的备注
        String remarks = program.getRemarks();

        //类型 3 且备注为 "2" 时不上报
        if (type == 3 && !TextUtils.isEmpty(remarks) && "2".equals(remarks)) {
            // The skip happens before the UUIDs are reset, so a skipped start leaves the current
            // session ids as they were.
            return;
        }

        //重置高级按摩 uuid,生成新的程序 uuid
        uuidAdvanced = "";
        // Every reported start opens a new session. The uuid set here is then reused by warmth and
        // foot-roller events, and by strength and speed events for non-type-4 programs, until
        // something clears it.
        uuid = getUUID();

        LogUtil.i(TAG, "startProgramEvent --- program = " + program);
        //设备号
        LogUtil.i(TAG, "startProgramEvent --- serialNumber = " + serialNumber);
        LogUtil.i(TAG, "startProgramEvent --- uuid = " + uuid);

        LogUtil.i(TAG, "startProgramEvent --- userId = " + userId);
        LogUtil.i(TAG, "startProgramEvent ---设备类型码--- typeCode = " + typeCode);
        LogUtil.i(TAG, "startProgramEvent --- serialNumber = " + serialNumber);
        LogUtil.i(TAG, "startProgramEvent ---中心板版本号--- centralVersion = " + centralVersion);

        BaseEvent<StartProgramEvent> baseStartProgramEntity = new BaseEvent<>();
        // The type goes through getCollectProgramType, which swaps codes 2 and 3, so a type 2
        // program is reported as "3".
        StartProgramEvent event = new StartProgramEvent();
        //设备类型码
        event.setDeviceType(typeCode);
        //中心板版本号
        event.setVersion(centralVersion);
        //UUID
        event.setUuid(uuid);
        //运行状态
        event.setStatus(isUser ? "1" : "2");
        //类型
        event.setType(getCollectProgramType(type));
        //程序名称
        event.setProgramName(TextUtils.isEmpty(program.getName()) ? "" : program.getName());
        //父命令
        String command = program.getCommand();
        // The reported command is empty when the command is empty or the program is type 4. For
        // type 3, a 6-character command is cut to its first 4 characters (for example, "ABCDEF"
        // becomes "ABCD"), and other lengths pass through. All other types send the command
        // unchanged.
        if (TextUtils.isEmpty(command) || type == 4) {
            event.setProgram("");
        } else if (type == 3) {
            event.setProgram(command.length() == 6 ? command.substring(0, 4) : command);
        } else {
            event.setProgram(command);
        }
        //启动渠道
        event.setSource(String.valueOf(MassageArmchair.getInstance().getSource()));
        //用户 ID
        baseStartProgramEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseStartProgramEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseStartProgramEntity.setImei(imeiNumber);
        //时间
        baseStartProgramEntity.setCreateTime(System.currentTimeMillis());
        //类型码(启动程序事件码)
        baseStartProgramEntity.setType("EC0004");
        baseStartProgramEntity.setEventValues(event);
        //上报
        mUikitManager.startProgramEvent(baseStartProgramEntity);
    }

    /**
     * 坐姿调整上报
     *
     * @param model 模式
     */
    public void sittingAdjustEvent(String model) {
        // Sitting and light adjustments carry no program, program type or UUID, and they leave
        // both session ids untouched.
        LogUtil.i(TAG, "sittingAdjustEvent --- model = " + model);

        LogUtil.i(TAG, "sittingAdjustEvent --- userId = " + userId);
        LogUtil.i(TAG, "sittingAdjustEvent ---设备类型码--- typeCode = " + typeCode);
        LogUtil.i(TAG, "sittingAdjustEvent --- serialNumber = " + serialNumber);

        SittingAdjustEvent sittingAdjustEvent = new SittingAdjustEvent();
        //调整模式
        sittingAdjustEvent.setModel(model);
        //设备类型码
        sittingAdjustEvent.setDeviceType(typeCode);

        BaseEvent<SittingAdjustEvent> baseSittingAdjustEntity = new BaseEvent<>();
        //用户 ID
        baseSittingAdjustEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseSittingAdjustEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseSittingAdjustEntity.setImei(imeiNumber);
        //时间
        baseSittingAdjustEntity.setCreateTime(System.currentTimeMillis());
        //类型码(坐姿调整事件编码）
        baseSittingAdjustEntity.setType("EC0006");
        baseSittingAdjustEntity.setEventValues(sittingAdjustEvent);
        //上报
        mUikitManager.sittingAdjustEvent(baseSittingAdjustEntity);
    }

    /**
     * 灯光调整上报
     *
     * @param command 调整命令
     */
    public void lightAdjustEvent(String command) {
        // Like sittingAdjustEvent, this reports only the raw command and the device type inside
        // the common envelope.
        LogUtil.i(TAG, "lightAdjustEvent --- command = " + command);

        LightAdjustEvent lightAdjustEvent = new LightAdjustEvent();
        //灯光指令
        lightAdjustEvent.setCommand(command);
        //设备类型码
        lightAdjustEvent.setDeviceType(typeCode);

        BaseEvent<LightAdjustEvent> baseLightAdjustEntity = new BaseEvent<>();
        //用户 ID
        baseLightAdjustEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseLightAdjustEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseLightAdjustEntity.setImei(imeiNumber);
        //时间
        baseLightAdjustEntity.setCreateTime(System.currentTimeMillis());
        //类型码(灯光设置事件编码）
        baseLightAdjustEntity.setType("EC0007");
        baseLightAdjustEntity.setEventValues(lightAdjustEvent);
        //上报
        mUikitManager.lightAdjustEvent(baseLightAdjustEntity);
    }

    /**
     * 二级定位上报
     *
     * @param program 程序
     * @param model   模式
     * @param status  定位状态
     */
    public void positioningAdjustEvent(ProgramListBean program, String model, int status) {
        //清空程序 uuid
        uuid = "";

        // Positioning is handled as an advanced-massage action: uuid was just cleared, and
        // uuidAdvanced is reused when set or created when empty. Consecutive positioning and width
        // changes therefore share one id, until startProgramEvent or a non-type-4 strength or
        // speed event clears it.
        if (TextUtils.isEmpty(uuidAdvanced)) {
            uuidAdvanced = getUUID();
        }

        LogUtil.i(TAG, "positioningAdjustEvent --- program = " + program);
        LogUtil.i(TAG, "positioningAdjustEvent --- model = " + model);
        LogUtil.i(TAG, "positioningAdjustEvent --- fixedPosition = " + status);
        LogUtil.i(TAG, "positioningAdjustEvent --- uuidAdvanced = " + uuidAdvanced);

        LogUtil.i(TAG, "positioningAdjustEvent --- userId = " + userId);
        LogUtil.i(TAG, "positioningAdjustEvent ---设备类型码--- typeCode = " + typeCode);
        LogUtil.i(TAG, "positioningAdjustEvent --- serialNumber = " + serialNumber);

        // program is dereferenced for type, name and command without a null check, so callers must
        // pass a non-null program. The status int is sent as decimal text; for example, 1 becomes
        // "1".
        PositioningAdjustEvent positioningAdjustEvent = new PositioningAdjustEvent();
        //类型
        positioningAdjustEvent.setType(getCollectProgramType(program.getType()));
        //设备类型码
        positioningAdjustEvent.setDeviceType(typeCode);
        //中心板版本号
        positioningAdjustEvent.setVersion(centralVersion);
        //设备 UUID
        positioningAdjustEvent.setUuid(uuidAdvanced);
        //模式
        positioningAdjustEvent.setModel(model);
        //定位状态
        positioningAdjustEvent.setFixedPosition(String.valueOf(status));
        //运行的程序的名称
        positioningAdjustEvent.setProgramName(TextUtils.isEmpty(program.getName()) ? "" : program.getName());
        //父命令
        positioningAdjustEvent.setProgram(TextUtils.isEmpty(program.getCommand()) ? "" : program.getCommand());

        BaseEvent<PositioningAdjustEvent> basePositioningAdjustEntity = new BaseEvent<>();
        //用户ID
        basePositioningAdjustEntity.setUserId(String.valueOf(userId));
        //设备序列号
        basePositioningAdjustEntity.setSn(serialNumber);
        //设备 IMEI 号
        basePositioningAdjustEntity.setImei(imeiNumber);
        //时间
        basePositioningAdjustEntity.setCreateTime(System.currentTimeMillis());
        //类型码(二级定位事件编码)
        basePositioningAdjustEntity.setType("EC0008");
        basePositioningAdjustEntity.setEventValues(positioningAdjustEvent);
        //上报
        mUikitManager.positioningAdjustEvent(basePositioningAdjustEntity);
    }

    /**
     * 宽度调整上报
     *
     * @param program   程序
     * @param widthGear 宽度档位值
     */
    public void widthAdjustEvent(ProgramListBean program, int widthGear) {
        //清空程序 uuid
        uuid = "";

        // Same UUID handling as positioningAdjustEvent: the program session id is dropped and the
        // advanced-massage id is reused or created.
        if (TextUtils.isEmpty(uuidAdvanced)) {
            uuidAdvanced = getUUID();
        }

        LogUtil.i(TAG, "widthAdjustEvent --- program = " + program);
        LogUtil.i(TAG, "widthAdjustEvent --- widthGear = " + widthGear);
        LogUtil.i(TAG, "widthAdjustEvent --- uuidAdvanced = " + uuidAdvanced);

        LogUtil.i(TAG, "widthAdjustEvent --- userId = " + userId);
        LogUtil.i(TAG, "widthAdjustEvent ---设备类型码--- typeCode = " + typeCode);
        LogUtil.i(TAG, "widthAdjustEvent --- serialNumber = " + serialNumber);
        LogUtil.i(TAG, "widthAdjustEvent ---中心板版本号--- centralVersion = " + centralVersion);

        // widthGear is sent as decimal text; for example, 3 becomes "3". The command is sent whole
        // here, without the type 3 trimming or type 4 blanking that startProgramEvent applies.
        WidthAdjustEvent widthAdjustEvent = new WidthAdjustEvent();
        //类型
        widthAdjustEvent.setType(getCollectProgramType(program.getType()));
        //设备类型码
        widthAdjustEvent.setDeviceType(typeCode);
        //中心板版本号
        widthAdjustEvent.setVersion(centralVersion);
        //设备 UUID
        widthAdjustEvent.setUuid(uuidAdvanced);
        //宽度档位值
        widthAdjustEvent.setWidthGear(String.valueOf(widthGear));
        //程序名称
        widthAdjustEvent.setProgramName(TextUtils.isEmpty(program.getName()) ? "" : program.getName());
        //父命令
        widthAdjustEvent.setProgram(TextUtils.isEmpty(program.getCommand()) ? "" : program.getCommand());

        BaseEvent<WidthAdjustEvent> baseWidthAdjustEntity = new BaseEvent<>();
        //用户ID
        baseWidthAdjustEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseWidthAdjustEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseWidthAdjustEntity.setImei(imeiNumber);
        //时间
        baseWidthAdjustEntity.setCreateTime(System.currentTimeMillis());
        //类型码(宽度调整事件编码)
        baseWidthAdjustEntity.setType("EC0009");
        baseWidthAdjustEntity.setEventValues(widthAdjustEvent);
        //上报
        mUikitManager.widthAdjustEvent(baseWidthAdjustEntity);
    }

    /**
     * 强度调整上报
     *
     * @param program  程序
     * @param strength 强度档位值
     */
    public void fourStrengthAdjustEvent(ProgramListBean program, int strength) {
        // Both ids are logged before getUUIDResult runs, so these lines show the state before it
        // may clear one of them.
        LogUtil.i(TAG, "fourStrengthAdjustEvent --- program = " + program);
        LogUtil.i(TAG, "fourStrengthAdjustEvent --- strength = " + strength);
        LogUtil.i(TAG, "fourStrengthAdjustEvent --- uuid = " + uuid);
        LogUtil.i(TAG, "fourStrengthAdjustEvent --- uuidAdvanced = " + uuidAdvanced);

        LogUtil.i(TAG, "fourStrengthAdjustEvent --- userId = " + userId);
        LogUtil.i(TAG, "fourStrengthAdjustEvent ---设备类型码--- typeCode = " + typeCode);
        LogUtil.i(TAG, "fourStrengthAdjustEvent --- serialNumber = " + serialNumber);
        LogUtil.i(TAG, "fourStrengthAdjustEvent ---中心板版本号--- centralVersion = " + centralVersion);

        // The UUID comes from getUUIDResult, which picks a session id by program type and may
        // reset the other one. For example, after a type 1 program starts with uuid A, this
        // reports A. A type 4 program would instead clear uuid and report uuidAdvanced.
        FourStrengthAdjustEvent fourStrengthAdjustEvent = new FourStrengthAdjustEvent();
        //类型
        fourStrengthAdjustEvent.setType(getCollectProgramType(program.getType()));
        //设备类型码
        fourStrengthAdjustEvent.setDeviceType(typeCode);
        //中心板版本号
        fourStrengthAdjustEvent.setVersion(centralVersion);
        //设备 UUID
        fourStrengthAdjustEvent.setUuid(getUUIDResult(program));
        //强度档位值
        fourStrengthAdjustEvent.setStrength(String.valueOf(strength));
        //程序名称
        fourStrengthAdjustEvent.setProgramName(TextUtils.isEmpty(program.getName()) ? "" : program.getName());
        //父命令
        fourStrengthAdjustEvent.setProgram(TextUtils.isEmpty(program.getCommand()) ? "" : program.getCommand());

        BaseEvent<FourStrengthAdjustEvent> baseFourStrengthAdjustEntity = new BaseEvent<>();
        //用户 ID
        baseFourStrengthAdjustEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseFourStrengthAdjustEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseFourStrengthAdjustEntity.setImei(imeiNumber);
        //时间
        baseFourStrengthAdjustEntity.setCreateTime(System.currentTimeMillis());
        //类型码(强度调整事件编码)
        baseFourStrengthAdjustEntity.setType("EC0010");
        baseFourStrengthAdjustEntity.setEventValues(fourStrengthAdjustEvent);
        //上报
        mUikitManager.fourStrengthAdjustEvent(baseFourStrengthAdjustEntity);
    }

    /**
     * 气囊强度调整上报
     *
     * @param program  程序
     * @param strength 强度档位值
     */
    public void airStrengthAdjustEvent(ProgramListBean program, int strength) {
        // Follows the same steps as fourStrengthAdjustEvent, including the getUUIDResult side
        // effects on both ids. Only the payload class and the type code differ.
        LogUtil.i(TAG, "airStrengthAdjustEvent --- program = " + program);
        LogUtil.i(TAG, "airStrengthAdjustEvent --- strength = " + strength);
        LogUtil.i(TAG, "airStrengthAdjustEvent --- uuid = " + uuid);
        LogUtil.i(TAG, "airStrengthAdjustEvent --- uuidAdvanced = " + uuidAdvanced);

        LogUtil.i(TAG, "airStrengthAdjustEvent --- userId = " + userId);
        LogUtil.i(TAG, "airStrengthAdjustEvent ---设备类型码--- typeCode = " + typeCode);
        LogUtil.i(TAG, "airStrengthAdjustEvent --- serialNumber = " + serialNumber);
        LogUtil.i(TAG, "airStrengthAdjustEvent ---中心板版本号--- centralVersion = " + centralVersion);

        AirStrengthAdjustEvent airStrengthAdjustEvent = new AirStrengthAdjustEvent();
        //类型
        airStrengthAdjustEvent.setType(getCollectProgramType(program.getType()));
        //设备类型码
        airStrengthAdjustEvent.setDeviceType(typeCode);
        //中心板版本号
        airStrengthAdjustEvent.setVersion(centralVersion);
        //设备 UUID
        airStrengthAdjustEvent.setUuid(getUUIDResult(program));
        //值
        airStrengthAdjustEvent.setStrength(String.valueOf(strength));
        //程序名称
        airStrengthAdjustEvent.setProgramName(TextUtils.isEmpty(program.getName()) ? "" : program.getName());
        //父命令
        airStrengthAdjustEvent.setProgram(TextUtils.isEmpty(program.getCommand()) ? "" : program.getCommand());

        BaseEvent<AirStrengthAdjustEvent> baseAirStrengthAdjustEntity = new BaseEvent<>();
        //用户ID
        baseAirStrengthAdjustEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseAirStrengthAdjustEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseAirStrengthAdjustEntity.setImei(imeiNumber);
        //时间
        baseAirStrengthAdjustEntity.setCreateTime(System.currentTimeMillis());
        //类型码(气囊强度调整事件编码)
        baseAirStrengthAdjustEntity.setType("EC0011");
        baseAirStrengthAdjustEntity.setEventValues(airStrengthAdjustEvent);
        //上报
        mUikitManager.airStrengthAdjustEvent(baseAirStrengthAdjustEntity);
    }

    /**
     * 敲击力度调整上报
     *
     * @param program 程序
     * @param speed   速度
     */
    public void strikeStrengthAdjustEvent(ProgramListBean program, int speed) {
        // The value fills the payload's speed field. UUID selection goes through getUUIDResult, as
        // in the strength events, and program must be non-null.
        LogUtil.i(TAG, "strikeStrengthAdjustEvent --- program = " + program);
        LogUtil.i(TAG, "strikeStrengthAdjustEvent --- speed = " + speed);
        LogUtil.i(TAG, "strikeStrengthAdjustEvent --- uuid = " + uuid);
        LogUtil.i(TAG, "strikeStrengthAdjustEvent --- uuidAdvanced = " + uuidAdvanced);

        LogUtil.i(TAG, "strikeStrengthAdjustEvent --- userId = " + userId);
        LogUtil.i(TAG, "strikeStrengthAdjustEvent ---设备类型码--- typeCode = " + typeCode);
        LogUtil.i(TAG, "strikeStrengthAdjustEvent --- serialNumber = " + serialNumber);
        LogUtil.i(TAG, "strikeStrengthAdjustEvent ---中心板版本号--- centralVersion = " + centralVersion);

        StrikeStrengthAdjustEvent strikeStrengthAdjustEvent = new StrikeStrengthAdjustEvent();
        //类型
        strikeStrengthAdjustEvent.setType(getCollectProgramType(program.getType()));
        //设备类型码
        strikeStrengthAdjustEvent.setDeviceType(typeCode);
        //中心板版本号
        strikeStrengthAdjustEvent.setVersion(centralVersion);
        //设备 UUID
        strikeStrengthAdjustEvent.setUuid(getUUIDResult(program));
        //值
        strikeStrengthAdjustEvent.setSpeed(String.valueOf(speed));
        //程序名称
        strikeStrengthAdjustEvent.setProgramName(TextUtils.isEmpty(program.getName()) ? "" : program.getName());
        //父命令
        strikeStrengthAdjustEvent.setProgram(TextUtils.isEmpty(program.getCommand()) ? "" : program.getCommand());

        BaseEvent<StrikeStrengthAdjustEvent> baseStrikeStrengthAdjustEntity = new BaseEvent<>();
        //用户ID
        baseStrikeStrengthAdjustEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseStrikeStrengthAdjustEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseStrikeStrengthAdjustEntity.setImei(imeiNumber);
        //时间
        baseStrikeStrengthAdjustEntity.setCreateTime(System.currentTimeMillis());
        //类型码(敲击力度调整事件编码)
        baseStrikeStrengthAdjustEntity.setType("EC0012");
        baseStrikeStrengthAdjustEntity.setEventValues(strikeStrengthAdjustEvent);
        //上报
        mUikitManager.strikeStrengthAdjustEvent(baseStrikeStrengthAdjustEntity);
    }

    /**
     * 揉搓速度调整上报
     *
     * @param program 程序
     * @param speed   速度
     */
    public void kneadingSpeedAdjustEvent(ProgramListBean program, int speed) {
        // Same shape as strikeStrengthAdjustEvent, with its own payload class and type code.
        // program must be non-null.
        LogUtil.i(TAG, "kneadingSpeedAdjustEvent --- program = " + program);
        LogUtil.i(TAG, "kneadingSpeedAdjustEvent --- speed = " + speed);
        LogUtil.i(TAG, "kneadingSpeedAdjustEvent --- uuid = " + uuid);
        LogUtil.i(TAG, "kneadingSpeedAdjustEvent --- uuidAdvanced = " + uuidAdvanced);

        LogUtil.i(TAG, "kneadingSpeedAdjustEvent --- userId = " + userId);
        LogUtil.i(TAG, "kneadingSpeedAdjustEvent ---设备类型码--- typeCode = " + typeCode);
        LogUtil.i(TAG, "kneadingSpeedAdjustEvent --- serialNumber = " + serialNumber);
        LogUtil.i(TAG, "kneadingSpeedAdjustEvent ---中心板版本号--- centralVersion = " + centralVersion);

        KneadingSpeedAdjustEvent kneadingSpeedAdjustEvent = new KneadingSpeedAdjustEvent();
        //类型
        kneadingSpeedAdjustEvent.setType(getCollectProgramType(program.getType()));
        //设备类型码
        kneadingSpeedAdjustEvent.setDeviceType(typeCode);
        //中心板版本号
        kneadingSpeedAdjustEvent.setVersion(centralVersion);
        //设备 UUID
        kneadingSpeedAdjustEvent.setUuid(getUUIDResult(program));
        //值
        kneadingSpeedAdjustEvent.setSpeed(String.valueOf(speed));
        //程序名称
        kneadingSpeedAdjustEvent.setProgramName(TextUtils.isEmpty(program.getName()) ? "" : program.getName());
        //父命令
        kneadingSpeedAdjustEvent.setProgram(TextUtils.isEmpty(program.getCommand()) ? "" : program.getCommand());

        BaseEvent<KneadingSpeedAdjustEvent> baseKneadingSpeedAdjustEntity = new BaseEvent<>();
        //用户ID
        baseKneadingSpeedAdjustEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseKneadingSpeedAdjustEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseKneadingSpeedAdjustEntity.setImei(imeiNumber);
        //时间
        baseKneadingSpeedAdjustEntity.setCreateTime(System.currentTimeMillis());
        //类型码(揉搓速度调整事件编码)
        baseKneadingSpeedAdjustEntity.setType("EC0013");
        baseKneadingSpeedAdjustEntity.setEventValues(kneadingSpeedAdjustEvent);
        //上报
        mUikitManager.kneadingSpeedAdjustEvent(baseKneadingSpeedAdjustEntity);
    }

    /**
     * 高级按摩操作上报
     *
     * @param command       手法命令
     * @param operationName 操作名称
     */
    public void advancedOperationEvent(String command, String operationName) {
        // The chair's current program only gates the report. A null program returns before any
        // UUID is touched; otherwise the program is used only for logging, because the type,
        // program name and command below are fixed.
        ProgramListBean program = MassageArmchair.getInstance().getProgram();
        if (program == null) {
            return;
        }

        // Reuses or creates uuidAdvanced but, unlike the positioning and width events, leaves uuid
        // as it is.
        if (TextUtils.isEmpty(uuidAdvanced)) {
            uuidAdvanced = getUUID();
        }

        LogUtil.i(TAG, "advancedOperationEvent ---手法命令--- command = " + command);
        LogUtil.i(TAG, "advancedOperationEvent ---操作名称--- operationName = " + operationName);

        LogUtil.i(TAG, "advancedOperationEvent ---用户ID--- userId = " + userId);
        LogUtil.i(TAG, "startProgramEvent ---设备序列号--- serialNumber = " + serialNumber);
        LogUtil.i(TAG, "startProgramEvent ---中心板版本号--- centralVersion = " + centralVersion);
        LogUtil.i(TAG, "startProgramEvent ---按摩程序--- program = " + program);
        LogUtil.i(TAG, "startProgramEvent ---UUID--- uuidAdvanced = " + uuidAdvanced);

        // The fixed type "4" matches what getCollectProgramType returns for type 4 programs.
        AdvancedOperationEvent advancedOperationEvent = new AdvancedOperationEvent();
        //类型
        advancedOperationEvent.setType("4");
        //设备类型码
        advancedOperationEvent.setDeviceType(typeCode);
        //中心板版本号
        advancedOperationEvent.setVersion(centralVersion);
        //设备 UUID
        advancedOperationEvent.setUuid(uuidAdvanced);
        //操作名称
        advancedOperationEvent.setOperationName(operationName);
        //手法命令
        advancedOperationEvent.setCommand(command);
        //程序名称
        advancedOperationEvent.setProgramName("高级按摩");
        //父命令
        advancedOperationEvent.setProgram("");

        BaseEvent<AdvancedOperationEvent> baseAdvancedOperationEntity = new BaseEvent<>();
        //用户ID
        baseAdvancedOperationEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseAdvancedOperationEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseAdvancedOperationEntity.setImei(imeiNumber);
        //时间
        baseAdvancedOperationEntity.setCreateTime(System.currentTimeMillis());
        //类型码(高级按摩操作编码)
        baseAdvancedOperationEntity.setType("EC0014");
        baseAdvancedOperationEntity.setEventValues(advancedOperationEvent);
        //上报
        mUikitManager.advancedOperationEvent(baseAdvancedOperationEntity);
    }

    /**
     * 温热上报
     *
     * @param program      程序
     * @param position     位置
     * @param switchStatus 开关状态
     */
    public void warmPartEvent(ProgramListBean program, String position, int switchStatus) {
        // Warmth uses the program session id: uuid is reused or created, and uuidAdvanced is left
        // unchanged. A warmth event during advanced massage therefore still gets the program-style
        // id.
        if (TextUtils.isEmpty(uuid)) {
            uuid = getUUID();
        }

        //设备号
        LogUtil.i(TAG, "warmPartEvent --- serialNumber = " + serialNumber);
        LogUtil.i(TAG, "warmPartEvent --- program = " + program);
        LogUtil.i(TAG, "warmPartEvent --- position = " + position);
        LogUtil.i(TAG, "warmPartEvent --- switchStatus = " + switchStatus);
        LogUtil.i(TAG, "warmPartEvent --- uuid = " + uuid);

        LogUtil.i(TAG, "warmPartEvent ---设备类型码--- typeCode = " + typeCode);
        LogUtil.i(TAG, "warmPartEvent --- serialNumber = " + serialNumber);
        LogUtil.i(TAG, "warmPartEvent ---中心板版本号--- centralVersion = " + centralVersion);

        // program must be non-null. position is passed through as given, and the switch status is
        // sent as decimal text; for example, 0 becomes "0".
        WarmPartEvent warmPartEvent = new WarmPartEvent();
        //类型
        warmPartEvent.setType(getCollectProgramType(program.getType()));
        //设备类型码
        warmPartEvent.setDeviceType(typeCode);
        //中心板版本号
        warmPartEvent.setVersion(centralVersion);
        //设备 UUID
        warmPartEvent.setUuid(uuid);
        //位置
        warmPartEvent.setPosition(position);
        //开关状态
        warmPartEvent.setSwitchStatus(String.valueOf(switchStatus));
        //程序名称
        warmPartEvent.setProgramName(TextUtils.isEmpty(program.getName()) ? "" : program.getName());
        //父命令
        warmPartEvent.setProgram(TextUtils.isEmpty(program.getCommand()) ? "" : program.getCommand());

        BaseEvent<WarmPartEvent> baseWarmPartEntity = new BaseEvent<>();
        //用户ID
        baseWarmPartEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseWarmPartEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseWarmPartEntity.setImei(imeiNumber);
        //时间
        baseWarmPartEntity.setCreateTime(System.currentTimeMillis());
        //类型码(温热事件编码)
        baseWarmPartEntity.setType("EC0015");
        baseWarmPartEntity.setEventValues(warmPartEvent);
        //上报
        mUikitManager.warmPartEvent(baseWarmPartEntity);
    }

    /**
     * 脚滚开启上报
     *
     * @param program      程序
     * @param switchStatus 开关状态
     */
    public void footRollerEvent(ProgramListBean program, int switchStatus) {
        // Same UUID rule as warmPartEvent: uuid is reused or created, without clearing
        // uuidAdvanced.
        if (TextUtils.isEmpty(uuid)) {
            uuid = getUUID();
        }

        LogUtil.i(TAG, "footRollerEvent --- program = " + program);
        LogUtil.i(TAG, "footRollerEvent --- switchStatus = " + switchStatus);
        LogUtil.i(TAG, "footRollerEvent --- uuid = " + uuid);

        LogUtil.i(TAG, "footRollerEvent --- userId = " + userId);
        LogUtil.i(TAG, "footRollerEvent ---设备类型码--- typeCode = " + typeCode);
        LogUtil.i(TAG, "footRollerEvent --- serialNumber = " + serialNumber);
        LogUtil.i(TAG, "footRollerEvent ---中心板版本号--- centralVersion = " + centralVersion);

        FootRollerEvent footRollerEvent = new FootRollerEvent();
        //类型
        footRollerEvent.setType(getCollectProgramType(program.getType()));
        //设备类型码
        footRollerEvent.setDeviceType(typeCode);
        //中心板版本号
        footRollerEvent.setVersion(centralVersion);
        //设备 UUID
        footRollerEvent.setUuid(uuid);
        //开关状态
        footRollerEvent.setSwitchStatus(String.valueOf(switchStatus));
        //程序名称
        footRollerEvent.setProgramName(TextUtils.isEmpty(program.getName()) ? "" : program.getName());
        //父命令
        footRollerEvent.setProgram(TextUtils.isEmpty(program.getCommand()) ? "" : program.getCommand());

        BaseEvent<FootRollerEvent> baseFootRollerEntity = new BaseEvent<>();
        //用户ID
        baseFootRollerEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseFootRollerEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseFootRollerEntity.setImei(imeiNumber);
        //时间
        baseFootRollerEntity.setCreateTime(System.currentTimeMillis());
        //类型码(脚滚开启事件编码)
        baseFootRollerEntity.setType("EC0016");
        baseFootRollerEntity.setEventValues(footRollerEvent);
        //上报
        mUikitManager.footRollerEvent(baseFootRollerEntity);
    }

    /**
     * 疼痛上报
     */
    public void acheData() {
        // Health reports use the BaseData envelope, with setDatas and a lowercase type name
        // instead of an EC code. The AcheEvent body is sent with no fields set, and no session
        // UUID is involved.
        AcheEvent acheEvent = new AcheEvent();
        BaseData<AcheEvent> baseAcheEntity = new BaseData<>();
        //用户 ID
        baseAcheEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseAcheEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseAcheEntity.setImei(imeiNumber);
        //时间
        baseAcheEntity.setCreateTime(System.currentTimeMillis());
        //类型码(疼痛数据编码）
        baseAcheEntity.setType("ache");
        baseAcheEntity.setDatas(acheEvent);
        //上报
        mUikitManager.acheData(baseAcheEntity);
    }

    /**
     * 体温上报
     */
    public void thermometerData() {
        // Same shape as acheData: a ThermometerEvent with no fields set, inside a BaseData
        // envelope with the common identity fields.
        ThermometerEvent thermometerEvent = new ThermometerEvent();
        BaseData<ThermometerEvent> baseThermometerEntity = new BaseData<>();
        //用户 ID
        baseThermometerEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseThermometerEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseThermometerEntity.setImei(imeiNumber);
        //时间
        baseThermometerEntity.setCreateTime(System.currentTimeMillis());
        //类型码(体温检测数据编码）
        baseThermometerEntity.setType("thermometer");
        baseThermometerEntity.setDatas(thermometerEvent);
        //上报
        mUikitManager.thermometerData(baseThermometerEntity);
    }

    /**
     * 血氧上报
     */
    public void bloodOxygenData() {
        // The BloodOxygenEvent body has no fields set, so identity, time and type name are the
        // only values sent.
        BloodOxygenEvent bloodOxygenEvent = new BloodOxygenEvent();
        BaseData<BloodOxygenEvent> baseBloodOxygenEntity = new BaseData<>();
        //用户 ID
        baseBloodOxygenEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseBloodOxygenEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseBloodOxygenEntity.setImei(imeiNumber);
        //时间
        baseBloodOxygenEntity.setCreateTime(System.currentTimeMillis());
        //类型码(血氧数据编码）
        baseBloodOxygenEntity.setType("bloodOxygen");
        baseBloodOxygenEntity.setDatas(bloodOxygenEvent);
        //上报
        mUikitManager.bloodOxygenData(baseBloodOxygenEntity);
    }

    /**
     * 体脂上报
     */
    public void bodyFatData() {
        // Same shape as the other health reports, with a BodyFatEvent body that has no fields set.
        BodyFatEvent bodyFatEvent = new BodyFatEvent();
        BaseData<BodyFatEvent> baseBodyFatEntity = new BaseData<>();
        //用户 ID
        baseBodyFatEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseBodyFatEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseBodyFatEntity.setImei(imeiNumber);
        //时间
        baseBodyFatEntity.setCreateTime(System.currentTimeMillis());
        //类型码(体脂数据编码）
        baseBodyFatEntity.setType("bodyFat");
        baseBodyFatEntity.setDatas(bodyFatEvent);
        //上报
        mUikitManager.bodyFatData(baseBodyFatEntity);
    }


    /**
     * 血压上报
     */
    public void bloodPressureData() {
        // Same shape as the other health reports, with a BloodPressureEvent body that has no
        // fields set.
        BloodPressureEvent bloodPressureEvent = new BloodPressureEvent();
        BaseData<BloodPressureEvent> baseBloodPressureEntity = new BaseData<>();
        //用户 ID
        baseBloodPressureEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseBloodPressureEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseBloodPressureEntity.setImei(imeiNumber);
        //时间
        baseBloodPressureEntity.setCreateTime(System.currentTimeMillis());
        //类型码(血压数据编码）
        baseBloodPressureEntity.setType("bloodPressure");
        baseBloodPressureEntity.setDatas(bloodPressureEvent);
        //上报
        mUikitManager.bloodPressureData(baseBloodPressureEntity);
    }

    /**
     * 心率上报
     */
    public void heartRateData() {
        // Same shape as the other health reports, with a HeartRateEvent body that has no fields
        // set.
        HeartRateEvent heartRateEvent = new HeartRateEvent();
        BaseData<HeartRateEvent> baseHeartRateEntity = new BaseData<>();
        //用户 ID
        baseHeartRateEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseHeartRateEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseHeartRateEntity.setImei(imeiNumber);
        //时间
        baseHeartRateEntity.setCreateTime(System.currentTimeMillis());
        //类型码(心率数据编码）
        baseHeartRateEntity.setType("heartRate");
        baseHeartRateEntity.setDatas(heartRateEvent);
        //上报
        mUikitManager.heartRateData(baseHeartRateEntity);
    }

    /**
     * 心电上报
     */
    public void ecgData() {
        // Same shape as the other health reports, with an EcgEvent body that has no fields set.
        EcgEvent ecgEvent = new EcgEvent();
        BaseData<EcgEvent> baseEcgEntity = new BaseData<>();
        //用户 ID
        baseEcgEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseEcgEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseEcgEntity.setImei(imeiNumber);
        //时间
        baseEcgEntity.setCreateTime(System.currentTimeMillis());
        //类型码(心电数据编码）
        baseEcgEntity.setType("ecg");
        baseEcgEntity.setDatas(ecgEvent);
        //上报
        mUikitManager.ecgData(baseEcgEntity);
    }

    /**
     * 血糖上报
     */
    public void bloodSugarData() {
        // Same shape as the other health reports, with a BloodSugarEvent body that has no fields
        // set.
        BloodSugarEvent bloodSugarEvent = new BloodSugarEvent();
        BaseData<BloodSugarEvent> baseBloodSugarEntity = new BaseData<>();
        //用户 ID
        baseBloodSugarEntity.setUserId(String.valueOf(userId));
        //设备序列号
        baseBloodSugarEntity.setSn(serialNumber);
        //设备 IMEI 号
        baseBloodSugarEntity.setImei(imeiNumber);
        //时间
        baseBloodSugarEntity.setCreateTime(System.currentTimeMillis());
        //类型码(血糖数据编码）
        baseBloodSugarEntity.setType("bloodSugar");
        baseBloodSugarEntity.setDatas(bloodSugarEvent);
        //上报
        mUikitManager.bloodSugarData(baseBloodSugarEntity);
    }

    /**
     * 获取 UUID
     */
    private String getUUID() {
        // A random UUID converted to upper case: 36 characters in the form
        // XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX. Every new session id in this class comes from
        // here.
        return UUID.randomUUID().toString().toUpperCase();
    }

    /**
     * 获取UUID,高级按摩使用 uuidAdvanced,其他按摩使用 uuid,为空时生成
     */
    private String getUUIDResult(ProgramListBean program) {
        //高级按摩,使用同一个uuidAdvanced
        if (program.getType() == 4) {
            // Type 4 programs share uuidAdvanced. uuid is cleared first, so a later warmth or
            // foot-roller event starts a new program id.
            uuid = "";
            if (TextUtils.isEmpty(uuidAdvanced)) {
                uuidAdvanced = getUUID();
            }
            LogUtil.i(TAG, "getUUIDResult ---高级按摩程序--- uuidAdvanced = " + uuidAdvanced);
            // Returns the stored field, so later calls keep returning the same value until another
            // method clears it.
            return uuidAdvanced;
        } else {
            // Any other type clears uuidAdvanced and reuses uuid. For example, a width adjust sets
            // uuidAdvanced to B and clears uuid; a following type 1 strength change then clears B
            // and creates a new uuid C.
            uuidAdvanced = "";
            if (TextUtils.isEmpty(uuid)) {
                uuid = getUUID();
            }
            LogUtil.i(TAG, "getUUIDResult ---其他按摩程序--- uuid = " + uuid);
            return uuid;
        }
    }

    /**
     * 上报用的程序类型
     */
    private String getCollectProgramType(int type) {
        // Maps the chair's program type to the reported code: 1 stays "1" and 4 stays "4", while 2
        // and 3 trade places, so a type 3 program is reported as "2".
        switch (type) {
            case 1:
                return "1";

            case 2:
                return "3";

            case 3:
                return "2";

            case 4:
                return "4";

            default:
                // Any other type, including 0 or a negative value, is reported as a fixed text
                // label instead of a number.
                return "未知程序类型";
        }
    }
}

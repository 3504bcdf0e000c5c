/*
 * Keeps one shared, process-wide snapshot of a massage chair's state in mutable fields with plain
 * getters and setters. It covers power, pause and reset, the timer, voice and language, posture
 * and leg motors, massage techniques, heating, and the results of pain, blood-oxygen, pulse and
 * fatigue detection. Callers reach the object through getInstance, which creates it lazily under
 * double-checked locking. doClear drops that reference, so the next getInstance builds a fresh
 * object with every field back at its default. No setter validates its input, and only the six
 * technique setters also write a log line.
 */
package com.melrirex.project628all.ble;

import android.util.Log;

import com.melrirex.project628all.bean.ProgramListBean;

import java.util.Arrays;

/**
 * @Description: 用户的推拿椅的部分信息
 */
public class MassageArmchair {
    /**
     * Codes for acheOxygenDetection, matching its field comment: 0 unknown, 1 detecting, 2 done.
     * The setter stores any int, so nothing here limits the field to these three values.
     */
    public static final int ACHE_OXYGEN_DETECTING = 1;
    public static final int ACHE_OXYGEN_DETECTION_COMPLETED = 2;
    public static final int ACHE_OXYGEN_UNKNOWN = 0;
    /**
     * A second status-code set, running from 0 to 4. Its values 0 to 2 overlap the ACHE_OXYGEN
     * codes, so a bare int cannot tell which set it came from.
     */
    public static final int DETECTION_STATUS_ALLOW_MANUAL_ADJUSTMENT = 3;
    public static final int DETECTION_STATUS_DETECTING = 1;
    public static final int DETECTION_STATUS_DETECTION_COMPLETED = 2;
    public static final int DETECTION_STATUS_POSTURE_IS_WRONG = 4;
    public static final int DETECTION_STATUS_UNKNOWN = 0;
    /**
     * Two overlapping groups share these values: CHINESE, ENGLISH and CANTONESE are 0 to 2, and
     * MAN and WOMAN are 0 to 1. languageIndex's own comment reads 0 as male and 1 as female, so
     * one stored int can be read against either group.
     */
    public static final int LANGUAGE_CANTONESE = 2;
    public static final int LANGUAGE_CHINESE = 0;
    public static final int LANGUAGE_ENGLISH = 1;
    public static final int LANGUAGE_MAN = 0;
    public static final int LANGUAGE_WOMAN = 1;

    /**
     * 数据来源 按摩椅代码之间传递用 0 发送的指令 1 接收的指令
     */
    private int source = 1;
    /**
     * 按摩椅状态
     */
    private boolean powerState,//电源状态
            pauseState,//暂停状态
            resetState;//位置复位状态
    /**
     * 时间
     */
    private int hour,//小时
            minute;//分钟
    /**
     * 语音
     */
    private int voiceIndex;//语音
    /**
     * 语言 0 男   1 女
     */
    private int languageIndex;
    /**
     * 是否想要自动开始按摩
     */
    private boolean wantToMassage;
    /**
     * 用户当前选择的程序
     */
    private ProgramListBean program;
    /**
     * wifi名字
     */
    private String wifiIndex;
    /**
     * 滚轮上升 下降
     */
    private boolean positionUp,
            positionDown;
    /**
     * 腿部设置
     */
    private boolean smallLegUp2State,
            smallLegDown2State,
            smallLegUp1State,
            smallLegDown1State,
            legUpState,
            legDownState;
    /**
     * 躺姿
     */
    private boolean backUpState,
            backDownState,
            zeroGravityState,
            storageState,
            expandState;
    /**
     * led灯
     */
    private boolean ledState;
    /**
     * Independent of ledState, since no setter links them. Turning the LED off therefore leaves
     * the last ledIndex in place.
     */
    private int ledIndex;
    /**
     * 4D
     */
    private int fourDIntensity,//4D强度
            strikeStrength;//捶打力度
    /**
     * 气囊
     */
    private int inflationIntensity,//充气强度
            kneadingSpeed,//揉捏速度
            gasIndex;//充气强度类型
    /**
     * 穴位仪
     */
    private int acupointIndex;
    /**
     * 颈椎按摩
     */
    private int humanCondition;//人体状态
    /**
     * 温背 膝部加热
     */
    private boolean warmBackState, kneeTemperatureState;
    /**
     * 足底按摩
     */
    private boolean footState;
    /**
     * 按摩宽度
     */
    private int widthIndex;
    /**
     * 单点 敲击
     */
    private boolean spotState,
            rangeState;
    /**
     * 全背按摩
     */
    private boolean fullbackState;


    /**
     * Ints rather than booleans, so they can hold more than on and off. clapState1 and clapState2
     * are only ever written together through setClapState.
     */
    private int kneadState,
            shiatsuState,
            swedishState,
            tapState,
            clapState1, //0 关 1 开
            clapState2,//0 关 1 谐振
            rollState;


    /**
     * 肩颈4D按摩
     */
    private boolean shouldNeck4DState;
    /**
     * 腰部摇摆
     */
    private boolean waistRollingState;
    /**
     * 膝部护理
     */
    private boolean kneeCareState;
    /**
     * 足底滚压
     */
    private boolean footRollerState;
    /**
     * 全身按摩
     */
    private boolean fullBodyState;
    /**
     * 肩颈按摩
     */
    private boolean shouldNeckState;
    /**
     * 手臂按摩
     */
    private boolean armState;
    /**
     * 腰部按摩
     */
    private boolean waistArmState;
    /**
     * 小腿按摩
     */
    private boolean smallLegState;
    /**
     * 敷单模式
     */
    private boolean sheetState;
    /**
     * 拉手佩戴
     */
    private boolean handleState;
    /**
     * 疼痛指数检测 1 检测中  2 检测完成
     */

    private int acheOxygenDetection;//疼痛氧气检测状态 0 未知  1检测中  2检测完毕
    /**
     * Stored exactly as received. Nothing here ties this count to the four result fields below.
     */
    private int checkPoint;//多少个点
    /**
     * All start at 0, so before any result is stored a read returns 0. That cannot be told apart
     * from a real zero result.
     */
    private int resultNeck = 0, resultShoulder = 0, resultBack = 0, resultWaist = 0; //疼痛结果
    /**
     * An index value with no range check; any int is accepted.
     */
    private int painCheckIndex;//疼痛检测模式

    /**
     * Per its comment, this holds the value given on a successful fatigue check. It stays 0 until
     * set.
     */
    private int fatigueIndex;//疲劳程度 10 条疲劳检测 成功给的值


    /**
     * 血氧脉率
     */
    private int oxygenValue = 0;//血氧
    /**
     * The live reading. The *ResultValue fields below are kept separately and are never derived
     * from these.
     */
    private int pulseValue = 0;//脉率
    /**
     * Pre-sized to 30 zeros, so the getter returns a non-null array before any setter call.
     * setOxygenList replaces the reference, so the length becomes whatever array was passed in.
     */
    private int[] oxygenList = new int[30];   //血氧曲线
    /**
     * Same rules as oxygenList: 30 zeros at start, and replaced by reference on set.
     */
    private int[] pulseRateList = new int[30];   //脉率曲线

    /**
     * Not computed from oxygenValue or oxygenList; whatever the setter stores is kept.
     */
    private int oxygenResultValue = 0;//血氧结果
    private int pulseResultValue = 0;//脉率结果

    /**
     * These start as non-null strings, so string calls made before the first set don't throw. A
     * setter can still store null.
     */
    private String oxygenResultState = "";//血氧结果状态
    private String pulseResultState = "";//脉率结果状态
    private String fatigueResultState = "";//疲劳结果状态

    /**
     * Set and cleared only through setGetPain. No method in this class reads it to decide
     * anything.
     */
    private boolean isGetPain = false;//主要解决返回数据是否刷新

    /**
     * The 0 and 1 in the comment correspond to false and true here, since the field is a boolean.
     */
    private boolean isTdrnGj = false;    //特定发热器官 0表示否   1表示是  申请发热器状态
    private boolean isTdrnAuto = false;    //是否是自动加热   0表示否   1表示是  申请发热器状态

    /**
     * Also boolean-valued, with 1 meaning true as in the comment.
     */
    private boolean isHotBackGj = false;  //热感背部状态    0表示否   1表示是  移动端上报给控制板


    /**
     * 头
     */
    private boolean isGetCV = false;    //尖端灌注检测结果
    /**
     * A plain flag with no coupling to isGetCV. Each must be set and cleared on its own.
     */
    private boolean isRefreshData = false;    //是否刷新头页面上的数据显示

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private MassageArmchair() {
    }

    /**
     * volatile lets the unlocked null check see a fully built object that another thread
     * published.
     */
    private static volatile MassageArmchair instance;

    /**
     * The first null check skips locking once the object exists. The second check inside the lock
     * stops two racing threads from each creating one.
     */
    public static MassageArmchair getInstance() {
        if (instance == null) {
            synchronized (MassageArmchair.class) {
                if (instance == null)
                    instance = new MassageArmchair();
            }
        }
        return instance;
    }

    /**
     * Only clears the static reference; the object itself is not reset. Code still holding the old
     * object keeps its values, while the next getInstance returns a new one with defaults: source
     * 1, arrays of 30 zeros, strings set to "".
     */
    public void doClear() {
        instance = null;
    }


    /**
     * Plain accessor with no side effects, like the other isX getters.
     */
    public boolean isHotBackGj() {
        return isHotBackGj;
    }

    public void setHotBackGj(boolean hotBackGj) {
        isHotBackGj = hotBackGj;
    }

    public boolean isTdrnGj() {
        return isTdrnGj;
    }

    public void setTdrnGj(boolean tdrnGj) {
        isTdrnGj = tdrnGj;
    }

    public boolean isTdrnAuto() {
        return isTdrnAuto;
    }

    public void setTdrnAuto(boolean tdrnAuto) {
        isTdrnAuto = tdrnAuto;
    }

    /**
     * Only the stored flag; it changes only when setPowerState is called.
     */
    public boolean isPowerState() {
        return powerState;
    }

    public void setPowerState(boolean powerState) {
        this.powerState = powerState;
    }

    /**
     * Stored independently of powerState; nothing forces pause off when power is off.
     */
    public boolean isPauseState() {
        return pauseState;
    }

    public void setPauseState(boolean pauseState) {
        this.pauseState = pauseState;
    }

    public boolean isResetState() {
        return resetState;
    }

    public void setResetState(boolean resetState) {
        this.resetState = resetState;
    }

    /**
     * Returns the hour from the last setTime call, or 0 on a fresh instance.
     */
    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * Writes hour and minute in one call so they stay paired. There is no range check: setTime(1,
     * 75) stores minute 75 as given.
     */
    public void setTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;

    }

    public int getVoiceIndex() {
        return voiceIndex;
    }

    public void setVoiceIndex(int voiceIndex) {
        this.voiceIndex = voiceIndex;
    }

    /**
     * Raw int, to be read against the LANGUAGE constants.
     */
    public int getLanguageIndex() {
        return languageIndex;
    }

    public void setLanguageIndex(int languageIndex) {
        this.languageIndex = languageIndex;
    }

    public boolean isWantToMassage() {
        return wantToMassage;
    }

    public void setWantToMassage(boolean wantToMassage) {
        this.wantToMassage = wantToMassage;
    }

    public ProgramListBean getProgram() {
        return program;
    }

    /**
     * Stores the reference without copying and accepts null. Later changes made through that
     * object show up in getProgram.
     */
    public void setProgram(ProgramListBean program) {
        this.program = program;
    }

    public String getWifiIndex() {
        return wifiIndex;
    }

    public void setWifiIndex(String wifiIndex) {
        this.wifiIndex = wifiIndex;
    }

    /**
     * positionUp and positionDown are separate booleans. Nothing stops both from being true at
     * once.
     */
    public boolean isPositionUp() {
        return positionUp;
    }

    public void setPositionUp(boolean positionUp) {
        this.positionUp = positionUp;
    }

    public boolean isPositionDown() {
        return positionDown;
    }

    public void setPositionDown(boolean positionDown) {
        this.positionDown = positionDown;
    }

    public boolean isSmallLegUp2State() {
        return smallLegUp2State;
    }

    public void setSmallLegUp2State(boolean smallLegUp2State) {
        this.smallLegUp2State = smallLegUp2State;
    }

    public boolean isSmallLegDown2State() {
        return smallLegDown2State;
    }

    public void setSmallLegDown2State(boolean smallLegDown2State) {
        this.smallLegDown2State = smallLegDown2State;
    }

    public boolean isSmallLegUp1State() {
        return smallLegUp1State;
    }

    public void setSmallLegUp1State(boolean smallLegUp1State) {
        this.smallLegUp1State = smallLegUp1State;
    }

    public boolean isSmallLegDown1State() {
        return smallLegDown1State;
    }

    public void setSmallLegDown1State(boolean smallLegDown1State) {
        this.smallLegDown1State = smallLegDown1State;
    }

    public boolean isLegUpState() {
        return legUpState;
    }

    public void setLegUpState(boolean legUpState) {
        this.legUpState = legUpState;
    }

    public boolean isLegDownState() {
        return legDownState;
    }

    public void setLegDownState(boolean legDownState) {
        this.legDownState = legDownState;
    }

    /**
     * The back up and back down flags are likewise independent of each other.
     */
    public boolean isBackUpState() {
        return backUpState;
    }

    public void setBackUpState(boolean backUpState) {
        this.backUpState = backUpState;
    }

    public boolean isBackDownState() {
        return backDownState;
    }

    public void setBackDownState(boolean backDownState) {
        this.backDownState = backDownState;
    }

    /**
     * zeroGravity, storage and expand are each set on their own; setting one clears none of the
     * others.
     */
    public boolean isZeroGravityState() {
        return zeroGravityState;
    }

    public void setZeroGravityState(boolean zeroGravityState) {
        this.zeroGravityState = zeroGravityState;
    }

    public boolean isStorageState() {
        return storageState;
    }

    public void setStorageState(boolean storageState) {
        this.storageState = storageState;
    }

    public boolean isExpandState() {
        return expandState;
    }

    public void setExpandState(boolean expandState) {
        this.expandState = expandState;
    }

    public boolean isLedState() {
        return ledState;
    }

    public void setLedState(boolean ledState) {
        this.ledState = ledState;
    }

    public int getLedIndex() {
        return ledIndex;
    }

    public void setLedIndex(int ledIndex) {
        this.ledIndex = ledIndex;
    }

    /**
     * Raw intensity with no bounds applied.
     */
    public int getFourDIntensity() {
        return fourDIntensity;
    }

    public void setFourDIntensity(int fourDIntensity) {
        this.fourDIntensity = fourDIntensity;
    }

    public int getStrikeStrength() {
        return strikeStrength;
    }

    public void setStrikeStrength(int strikeStrength) {
        this.strikeStrength = strikeStrength;
    }

    /**
     * Inflation intensity, kneading speed and gasIndex are all stored unchecked.
     */
    public int getInflationIntensity() {
        return inflationIntensity;
    }

    public void setInflationIntensity(int inflationIntensity) {
        this.inflationIntensity = inflationIntensity;
    }

    public int getKneadingSpeed() {
        return kneadingSpeed;
    }

    public void setKneadingSpeed(int kneadingSpeed) {
        this.kneadingSpeed = kneadingSpeed;
    }

    public int getGasIndex() {
        return gasIndex;
    }

    public void setGasIndex(int gasIndex) {
        this.gasIndex = gasIndex;
    }

    /**
     * Raw index, returned exactly as stored.
     */
    public int getAcupointIndex() {
        return acupointIndex;
    }

    public void setAcupointIndex(int acupointIndex) {
        this.acupointIndex = acupointIndex;
    }

    public int getHumanCondition() {
        return humanCondition;
    }

    public void setHumanCondition(int humanCondition) {
        this.humanCondition = humanCondition;
    }

    /**
     * Warm back and knee heating are separate flags, and neither touches isTdrnGj or isTdrnAuto.
     */
    public boolean isWarmBackState() {
        return warmBackState;
    }

    public void setWarmBackState(boolean warmBackState) {
        this.warmBackState = warmBackState;
    }

    public boolean isKneeTemperatureState() {
        return kneeTemperatureState;
    }

    public void setKneeTemperatureState(boolean kneeTemperatureState) {
        this.kneeTemperatureState = kneeTemperatureState;
    }

    public boolean isFootState() {
        return footState;
    }

    public void setFootState(boolean footState) {
        this.footState = footState;
    }

    /**
     * Raw width index, stored unchecked.
     */
    public int getWidthIndex() {
        return widthIndex;
    }

    public void setWidthIndex(int widthIndex) {
        this.widthIndex = widthIndex;
    }

    /**
     * spotState and rangeState are not mutually exclusive here.
     */
    public boolean isSpotState() {
        return spotState;
    }

    public void setSpotState(boolean spotState) {
        this.spotState = spotState;
    }

    public boolean isRangeState() {
        return rangeState;
    }

    public void setRangeState(boolean rangeState) {
        this.rangeState = rangeState;
    }

    public boolean isFullbackState() {
        return fullbackState;
    }

    public void setFullbackState(boolean fullbackState) {
        this.fullbackState = fullbackState;
    }

    /**
     * Returns the last stored int, 0 on a fresh instance.
     */
    public int getKneadState() {
        return kneadState;
    }

    public void setKneadState(int kneadState) {
        // Logs at error level under the tag "Advance" on every call, whatever the value. Here the
        // log comes before the assignment; the other technique setters log after it.
        Log.e("Advance", "揉捏==" + kneadState);
        this.kneadState = kneadState;
    }

    public int getShiatsuState() {
        return shiatsuState;
    }

    /**
     * Assigns first, then logs the new value.
     */
    public void setShiatsuState(int shiatsuState) {
        this.shiatsuState = shiatsuState;
        Log.e("Advance", "指压==" + shiatsuState);
    }

    public int getSwedishState() {
        return swedishState;
    }

    public void setSwedishState(int swedishState) {
        this.swedishState = swedishState;
        Log.e("Advance", "瑞典==" + swedishState);
    }

    public int getTapState() {
        return tapState;
    }

    public void setTapState(int tapState) {
        this.tapState = tapState;
        Log.e("Advance", "敲击==" + tapState);
    }

    public int getClapState1() {
        return clapState1;
    }

    public int getClapState2() {
        return clapState2;
    }

    /**
     * Both clap values change in one call. Per the field comments, clapState1 is 0 off / 1 on and
     * clapState2 is 0 off / 1 resonance. For example, setClapState(1, 0) stores on without
     * resonance and logs both numbers.
     */
    public void setClapState(int clapState1, int clapState2) {
        this.clapState1 = clapState1;
        this.clapState2 = clapState2;
        Log.e("Advance", "拍打1==" + clapState1 + "====拍打2===" + clapState2);
    }

    public int getRollState() {
        return rollState;
    }

    /**
     * Logs every call, like the other technique setters.
     */
    public void setRollState(int rollState) {
        this.rollState = rollState;
        Log.e("Advance", "推拿==" + rollState);
    }

    /**
     * A boolean area flag, separate from the int technique fields.
     */
    public boolean isShouldNeck4DState() {
        return shouldNeck4DState;
    }

    public void setShouldNeck4DState(boolean shouldNeck4DState) {
        this.shouldNeck4DState = shouldNeck4DState;
    }

    public boolean isWaistRollingState() {
        return waistRollingState;
    }

    public void setWaistRollingState(boolean waistRollingState) {
        this.waistRollingState = waistRollingState;
    }

    public boolean isKneeCareState() {
        return kneeCareState;
    }

    public void setKneeCareState(boolean kneeCareState) {
        this.kneeCareState = kneeCareState;
    }

    public boolean isFootRollerState() {
        return footRollerState;
    }

    public void setFootRollerState(boolean footRollerState) {
        this.footRollerState = footRollerState;
    }

    public boolean isFullBodyState() {
        return fullBodyState;
    }

    public void setFullBodyState(boolean fullBodyState) {
        this.fullBodyState = fullBodyState;
    }

    public boolean isShouldNeckState() {
        return shouldNeckState;
    }

    /**
     * The parameter is named fullstate, but only shouldNeckState is written; fullBodyState is left
     * unchanged.
     */
    public void setShouldNeckState(boolean fullstate) {
        this.shouldNeckState = fullstate;
    }

    public boolean isArmState() {
        return armState;
    }

    public void setArmState(boolean armState) {
        this.armState = armState;
    }

    public boolean isWaistArmState() {
        return waistArmState;
    }

    public void setWaistArmState(boolean waistArmState) {
        this.waistArmState = waistArmState;
    }

    public boolean isSmallLegState() {
        return smallLegState;
    }

    public void setSmallLegState(boolean smallLegState) {
        this.smallLegState = smallLegState;
    }

    public boolean isSheetState() {
        return sheetState;
    }

    public void setSheetState(boolean sheetState) {
        this.sheetState = sheetState;
    }

    public boolean isHandleState() {
        return handleState;
    }

    public void setHandleState(boolean handleState) {
        this.handleState = handleState;
    }

    /**
     * Any int the setter received, ideally one of the ACHE_OXYGEN codes.
     */
    public int getAcheOxygenDetection() {
        return acheOxygenDetection;
    }

    /**
     * No check against the ACHE_OXYGEN constants; a value such as 7 is stored as is.
     */
    public void setAcheOxygenDetection(int acheOxygenDetection) {
        this.acheOxygenDetection = acheOxygenDetection;
    }

    public int getCheckPoint() {
        return checkPoint;
    }

    public void setCheckPoint(int checkPoint) {
        this.checkPoint = checkPoint;
    }

    /**
     * 0 until setResultNeck is called, like the other result getters.
     */
    public int getResultNeck() {
        return resultNeck;
    }

    public void setResultNeck(int resultNeck) {
        this.resultNeck = resultNeck;
    }

    public int getResultShoulder() {
        return resultShoulder;
    }

    public void setResultShoulder(int resultShoulder) {
        this.resultShoulder = resultShoulder;
    }

    public int getResultBack() {
        return resultBack;
    }

    public void setResultBack(int resultBack) {
        this.resultBack = resultBack;
    }

    public int getResultWaist() {
        return resultWaist;
    }

    public void setResultWaist(int resultWaist) {
        this.resultWaist = resultWaist;
    }

    public int getPainCheckIndex() {
        return painCheckIndex;
    }

    public void setPainCheckIndex(int painCheckIndex) {
        this.painCheckIndex = painCheckIndex;
    }

    public int getFatigueIndex() {
        return fatigueIndex;
    }

    public void setFatigueIndex(int fatigueIndex) {
        this.fatigueIndex = fatigueIndex;
    }

    /**
     * The live oxygen value, separate from oxygenResultValue.
     */
    public int getOxygenValue() {
        return oxygenValue;
    }

    public void setOxygenValue(int oxygenValue) {
        this.oxygenValue = oxygenValue;
    }

    public int getPulseValue() {
        return pulseValue;
    }

    public void setPulseValue(int pulseValue) {
        this.pulseValue = pulseValue;
    }

    /**
     * Returns the stored array itself, not a copy. Writing into it changes the curve held here.
     */
    public int[] getOxygenList() {
        return oxygenList;
    }

    /**
     * Keeps the caller's array by reference; later writes to that array show up here. Passing null
     * makes the getter return null.
     */
    public void setOxygenList(int[] oxygenList) {
        this.oxygenList = oxygenList;
    }

    /**
     * Returns the live array, like getOxygenList.
     */
    public int[] getPulseRateList() {
        return pulseRateList;
    }

    /**
     * Stored by reference, with the same rules as setOxygenList.
     */
    public void setPulseRateList(int[] pulseRateList) {
        this.pulseRateList = pulseRateList;
    }

    /**
     * Holds whatever was last stored, with no link to the live readings or curves.
     */
    public int getOxygenResultValue() {
        return oxygenResultValue;
    }

    public void setOxygenResultValue(int oxygenResultValue) {
        this.oxygenResultValue = oxygenResultValue;
    }

    public int getPulseResultValue() {
        return pulseResultValue;
    }

    public void setPulseResultValue(int pulseResultValue) {
        this.pulseResultValue = pulseResultValue;
    }

    /**
     * "" until set, unless null was stored.
     */
    public String getOxygenResultState() {
        return oxygenResultState;
    }

    public void setOxygenResultState(String oxygenResultState) {
        this.oxygenResultState = oxygenResultState;
    }

    public String getPulseResultState() {
        return pulseResultState;
    }

    public void setPulseResultState(String pulseResultState) {
        this.pulseResultState = pulseResultState;
    }

    public String getFatigueResultState() {
        return fatigueResultState;
    }

    public void setFatigueResultState(String fatigueResultState) {
        this.fatigueResultState = fatigueResultState;
    }

    /**
     * Returns the flag exactly as last set.
     */
    public boolean isGetPain() {
        return isGetPain;
    }

    public void setGetPain(boolean getPain) {
        isGetPain = getPain;
    }

    /**
     * Unrelated to isRefreshData; each flag is read on its own.
     */
    public boolean isGetCV() {
        return isGetCV;
    }

    public void setGetCV(boolean getCV) {
        isGetCV = getCV;
    }

    /**
     * Returns the flag exactly as last set.
     */
    public boolean isRefreshData() {
        return isRefreshData;
    }

    public void setRefreshData(boolean refreshData) {
        isRefreshData = refreshData;
    }

    /**
     * Per the field comment, 0 marks a sent command and 1 a received one. The default is 1, so a
     * fresh instance reads as received until set to 0.
     */
    public int getSource() {
        return source;
    }

    /**
     * Any int is accepted, not just 0 or 1.
     */
    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Lists every field in declaration order. wifiIndex and the three result strings are wrapped
     * in single quotes, and program prints through its own toString. Arrays.toString prints every
     * element, so a fresh instance shows two lists of 30 zeros, and a null array prints as null.
     */
    @Override
    public String toString() {
        return "MassageArmchair{" +
                "source=" + source +
                ", powerState=" + powerState +
                ", pauseState=" + pauseState +
                ", resetState=" + resetState +
                ", hour=" + hour +
                ", minute=" + minute +
                ", voiceIndex=" + voiceIndex +
                ", languageIndex=" + languageIndex +
                ", wantToMassage=" + wantToMassage +
                ", program=" + program +
                ", wifiIndex='" + wifiIndex + '\'' +
                ", positionUp=" + positionUp +
                ", positionDown=" + positionDown +
                ", smallLegUp2State=" + smallLegUp2State +
                ", smallLegDown2State=" + smallLegDown2State +
                ", smallLegUp1State=" + smallLegUp1State +
                ", smallLegDown1State=" + smallLegDown1State +
                ", legUpState=" + legUpState +
                ", legDownState=" + legDownState +
                ", backUpState=" + backUpState +
                ", backDownState=" + backDownState +
                ", zeroGravityState=" + zeroGravityState +
                ", storageState=" + storageState +
                ", expandState=" + expandState +
                ", ledState=" + ledState +
                ", ledIndex=" + ledIndex +
                ", fourDIntensity=" + fourDIntensity +
                ", strikeStrength=" + strikeStrength +
                ", inflationIntensity=" + inflationIntensity +
                ", kneadingSpeed=" + kneadingSpeed +
                ", gasIndex=" + gasIndex +
                ", acupointIndex=" + acupointIndex +
                ", humanCondition=" + humanCondition +
                ", warmBackState=" + warmBackState +
                ", kneeTemperatureState=" + kneeTemperatureState +
                ", footState=" + footState +
                ", widthIndex=" + widthIndex +
                ", spotState=" + spotState +
                ", rangeState=" + rangeState +
                ", fullbackState=" + fullbackState +
                ", kneadState=" + kneadState +
                ", shiatsuState=" + shiatsuState +
                ", swedishState=" + swedishState +
                ", tapState=" + tapState +
                ", clapState1=" + clapState1 +
                ", clapState2=" + clapState2 +
                ", rollState=" + rollState +
                ", shouldNeck4DState=" + shouldNeck4DState +
                ", waistRollingState=" + waistRollingState +
                ", kneeCareState=" + kneeCareState +
                ", footRollerState=" + footRollerState +
                ", fullBodyState=" + fullBodyState +
                ", shouldNeckState=" + shouldNeckState +
                ", armState=" + armState +
                ", waistArmState=" + waistArmState +
                ", smallLegState=" + smallLegState +
                ", sheetState=" + sheetState +
                ", handleState=" + handleState +
                ", acheOxygenDetection=" + acheOxygenDetection +
                ", checkPoint=" + checkPoint +
                ", resultNeck=" + resultNeck +
                ", resultShoulder=" + resultShoulder +
                ", resultBack=" + resultBack +
                ", resultWaist=" + resultWaist +
                ", painCheckIndex=" + painCheckIndex +
                ", fatigueIndex=" + fatigueIndex +
                ", oxygenValue=" + oxygenValue +
                ", pulseValue=" + pulseValue +
                ", oxygenList=" + Arrays.toString(oxygenList) +
                ", pulseRateList=" + Arrays.toString(pulseRateList) +
                ", oxygenResultValue=" + oxygenResultValue +
                ", pulseResultValue=" + pulseResultValue +
                ", oxygenResultState='" + oxygenResultState + '\'' +
                ", pulseResultState='" + pulseResultState + '\'' +
                ", fatigueResultState='" + fatigueResultState + '\'' +
                ", isGetPain=" + isGetPain +
                ", isTdrnGj=" + isTdrnGj +
                ", isTdrnAuto=" + isTdrnAuto +
                ", isHotBackGj=" + isHotBackGj +
                ", isGetCV=" + isGetCV +
                ", isRefreshData=" + isRefreshData +
                '}';
    }
}

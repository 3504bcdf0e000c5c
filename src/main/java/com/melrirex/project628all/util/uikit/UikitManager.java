/*
 * Sends user and device event reports, and measured health data, to server endpoints through one
 * process-wide instance. The first getInstance call builds that instance from a Context. It takes
 * a RetrofitManager and its ApiService, which every report method then shares. Each report method
 * passes its ApiService request to RetrofitManager.getData2 with an RxObserver2 whose callbacks
 * only write a log line, so callers get no result or error back. Configuration values set through
 * the registerSdkWith methods are stored here and returned by the matching getters.
 */
package com.melrirex.project628all.util.uikit;

import android.content.Context;

import com.melrirex.project.bean.event.BaseData;
import com.melrirex.project.bean.event.BaseEvent;
import com.melrirex.project.bean.event.UserRegisterEvent;
import com.melrirex.project.util.UikitLog;
import com.melrirex.project628all.network.ApiService;
import com.melrirex.project628all.network.RetrofitManager;
import com.melrirex.project628all.network.RxObserver2;

/**
 * 单例模式
 */
public class UikitManager {
    /**
     * Held as volatile so that a thread seeing it non-null in the unlocked check of getInstance
     * also sees the fields the constructor wrote. Without it, another thread could observe a
     * partly built instance.
     */
    private static volatile UikitManager mInstance = null;
    /**
     * Starts as an empty string and stays so until registerSdkWithAppId is called. Within this
     * class it is only read back by getAppId.
     */
    private String appId = "";
    /**
     * Like appId, this is empty until registerSdkWithRsaPrivate stores a value, and it is only
     * read here by getRsaPrivate.
     */
    private String rsaPrivate = "";
    /**
     * Both flags default to false until their registerSdkWith setter runs. No method in this class
     * branches on either of them.
     */
    private boolean isTest = false;
    private boolean isChina = false;
    /**
     * Set once in the constructor and shared by every report method, each of which runs its
     * request through getData2.
     */
    private RetrofitManager mRetrofitManager;
    /**
     * Obtained from mRetrofitManager once, so every report method builds its request from the same
     * service object rather than fetching a new one per call.
     */
    private ApiService apiService;

    /**
     * Private, so instances come only from getInstance. The context is used only here, to look up
     * the RetrofitManager, and is not stored.
     */
    private UikitManager(Context context) {
        mRetrofitManager = RetrofitManager.getInstance(context);
        apiService = mRetrofitManager.getApiService();
    }

    /**
     * Uses double-checked locking. The outer check skips the lock once the instance exists. The
     * inner check stops two threads that both saw null from each building an instance. Only the
     * first call's context matters: later calls return the existing instance and ignore their
     * argument, so the first caller decides which RetrofitManager is used.
     */
    public static UikitManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (UikitManager.class) {
                if (mInstance == null) {
                    // Runs at most once per process, because the assignment only happens while
                    // holding the class lock and after a second null check.
                    mInstance = new UikitManager(context);
                }
            }
        }
        // Returns the same object on every call once it exists, so all callers share the stored
        // configuration below.
        return mInstance;
    }

    /**
     * @param event 注册
     */
    public void userRegister(UserRegisterEvent event) {
        // Every report method follows this pattern. The ApiService method builds the request from
        // the event, and an anonymous RxObserver2, typed to the parameter's class, receives the
        // outcome. Neither callback returns or rethrows anything, so a failed upload is visible
        // only in the log.
        mRetrofitManager.getData2(apiService.userRegister(event), new RxObserver2<UserRegisterEvent>() {
            @Override
            public void onSuccess(UserRegisterEvent value) {
                // Logs the response through its toString. Nothing else is done with it, and no
                // state in this class changes.
                UikitLog.i("userRegister ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                // Only the message is logged, and the code argument is dropped. To react to
                // specific server codes, this callback is where that handling would go.
                UikitLog.i("userRegister ---onError--- errorMsg = " + errorMsg);
            }
        });
    }

    /**
     * @param event 登录上报
     */
    public void loginEvent(BaseEvent event) {
        // Uses the same request and logging pattern as userRegister, but typed as BaseEvent. The
        // methods from here down to footRollerEvent all use BaseEvent for both the request and the
        // observer.
        mRetrofitManager.getData2(apiService.loginEvent(event), new RxObserver2<BaseEvent>() {
            @Override
            public void onSuccess(BaseEvent value) {
                UikitLog.i("loginEvent ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                // The method name leads each log line, so output from different reports can be
                // told apart in a shared log.
                UikitLog.i("loginEvent ---onError--- errorMsg = " + errorMsg);
            }
        });
    }

    /**
     * @param event 登出
     */
    public void logoutEvent(BaseEvent event) {
        mRetrofitManager.getData2(apiService.logoutEvent(event), new RxObserver2<BaseEvent>() {
            @Override
            public void onSuccess(BaseEvent value) {
                UikitLog.i("logoutEvent ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("logoutEvent ---onError--- errorMsg = " + errorMsg);
            }
        });
    }

    /**
     * @param event 收藏
     */
    public void collectEvent(BaseEvent event) {
        // Another BaseEvent report. Each report method is independent, so calling one does not
        // wait for or depend on another.
        mRetrofitManager.getData2(apiService.collectEvent(event), new RxObserver2<BaseEvent>() {
            @Override
            public void onSuccess(BaseEvent value) {
                UikitLog.i("collectEvent ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("collectEvent ---onError--- errorMsg = " + errorMsg);
            }
        });
    }

    /**
     * @param event 开始程序上报
     */
    public void startProgramEvent(BaseEvent event) {
        mRetrofitManager.getData2(apiService.startProgramEvent(event), new RxObserver2<BaseEvent>() {
            @Override
            public void onSuccess(BaseEvent value) {
                UikitLog.i("startProgramEvent ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("startProgramEvent ---onError--- errorMsg = " + errorMsg);
            }
        });
    }

    /**
     * @param event 坐姿调节上报
     */
    public void sittingAdjustEvent(BaseEvent event) {
        // Adding a new report means adding an ApiService method that takes the same argument type,
        // then copying this block with that call and a new log tag.
        mRetrofitManager.getData2(apiService.sittingAdjustEvent(event), new RxObserver2<BaseEvent>() {
            @Override
            public void onSuccess(BaseEvent value) {
                UikitLog.i("sittingAdjustEvent ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("sittingAdjustEvent ---onError--- errorMsg = " + errorMsg);
            }
        });
    }

    /**
     * @param event 睡眠调节上报
     */
    public void lightAdjustEvent(BaseEvent event) {
        // Routed to apiService.lightAdjustEvent. The endpoint is chosen only by which ApiService
        // method is called here.
        mRetrofitManager.getData2(apiService.lightAdjustEvent(event), new RxObserver2<BaseEvent>() {
            @Override
            public void onSuccess(BaseEvent value) {
                UikitLog.i("lightAdjustEvent ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("lightAdjustEvent ---onError--- errorMsg = " + errorMsg);
            }
        });
    }

    /**
     * @param event 位置调节上报
     */
    public void positioningAdjustEvent(BaseEvent event) {
        mRetrofitManager.getData2(apiService.positioningAdjustEvent(event), new RxObserver2<BaseEvent>() {
            @Override
            public void onSuccess(BaseEvent value) {
                UikitLog.i("positioningAdjustEvent ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("positioningAdjustEvent ---onError--- errorMsg = " + errorMsg);
            }
        });
    }

    /**
     * @param event 宽度调节上报
     */
    public void widthAdjustEvent(BaseEvent event) {
        mRetrofitManager.getData2(apiService.widthAdjustEvent(event), new RxObserver2<BaseEvent>() {
            @Override
            public void onSuccess(BaseEvent value) {
                UikitLog.i("widthAdjustEvent ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("widthAdjustEvent ---onError--- errorMsg = " + errorMsg);
            }
        });
    }

    /**
     * @param event 四向强度调节上报
     */
    public void fourStrengthAdjustEvent(BaseEvent event) {
        // The observer's type argument must match the type the ApiService method's result is
        // declared with, or the getData2 call will not compile.
        mRetrofitManager.getData2(apiService.fourStrengthAdjustEvent(event), new RxObserver2<BaseEvent>() {
            @Override
            public void onSuccess(BaseEvent value) {
                UikitLog.i("fourStrengthAdjustEvent ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("fourStrengthAdjustEvent ---onError--- errorMsg = " + errorMsg);
            }
        });
    }

    /**
     * @param event 气囊强度调节上报
     */
    public void airStrengthAdjustEvent(BaseEvent event) {
        mRetrofitManager.getData2(apiService.airStrengthAdjustEvent(event), new RxObserver2<BaseEvent>() {
            @Override
            public void onSuccess(BaseEvent value) {
                UikitLog.i("airStrengthAdjustEvent ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("airStrengthAdjustEvent ---onError--- errorMsg = " + errorMsg);
            }
        });
    }

    /**
     * @param event 拍打强度调节上报
     */
    public void strikeStrengthAdjustEvent(BaseEvent event) {
        mRetrofitManager.getData2(apiService.strikeStrengthAdjustEvent(event), new RxObserver2<BaseEvent>() {
            @Override
            public void onSuccess(BaseEvent value) {
                UikitLog.i("strikeStrengthAdjustEvent ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("strikeStrengthAdjustEvent ---onError--- errorMsg = " + errorMsg);
            }
        });
    }

    /**
     * @param event 揉捏速率调节上报
     */
    public void kneadingSpeedAdjustEvent(BaseEvent event) {
        mRetrofitManager.getData2(apiService.kneadingSpeedAdjustEvent(event), new RxObserver2<BaseEvent>() {
            @Override
            public void onSuccess(BaseEvent value) {
                UikitLog.i("kneadingSpeedAdjustEvent ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("kneadingSpeedAdjustEvent ---onError--- errorMsg = " + errorMsg);
            }
        });
    }

    /**
     * @param event 自主调节上报
     */
    public void advancedOperationEvent(BaseEvent event) {
        mRetrofitManager.getData2(apiService.advancedOperationEvent(event), new RxObserver2<BaseEvent>() {
            @Override
            public void onSuccess(BaseEvent value) {
                UikitLog.i("advancedOperationEvent ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("advancedOperationEvent ---onError--- errorMsg = " + errorMsg);
            }
        });
    }

    /**
     * @param event 加热上报
     */
    public void warmPartEvent(BaseEvent event) {
        mRetrofitManager.getData2(apiService.warmPartEvent(event), new RxObserver2<BaseEvent>() {
            @Override
            public void onSuccess(BaseEvent value) {
                UikitLog.i("warmPartEvent ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                // Only the log call runs on failure. The request is not retried from this class.
                UikitLog.i("warmPartEvent ---onError--- errorMsg = " + errorMsg);

            }
        });
    }

    /**
     * @param event 足底滚轮上报
     */
    public void footRollerEvent(BaseEvent event) {
        mRetrofitManager.getData2(apiService.footRollerEvent(event), new RxObserver2<BaseEvent>() {
            @Override
            public void onSuccess(BaseEvent value) {
                UikitLog.i("footRollerEvent ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("footRollerEvent ---onError--- errorMsg = " + errorMsg);

            }
        });
    }

    /**
     * @param event 疼痛数据上报
     */
    public void acheData(BaseData event) {
        // From here on the reports carry BaseData rather than BaseEvent, in both the argument and
        // the observer type. Otherwise the flow matches the event reports above.
        mRetrofitManager.getData2(apiService.acheData(event), new RxObserver2<BaseData>() {
            @Override
            public void onSuccess(BaseData value) {
                UikitLog.i("acheData ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("acheData ---onError--- errorMsg = " + errorMsg);

            }
        });
    }

    /**
     * @param event 体温数据上报
     */
    public void thermometerData(BaseData event) {
        mRetrofitManager.getData2(apiService.thermometerData(event), new RxObserver2<BaseData>() {
            @Override
            public void onSuccess(BaseData value) {
                UikitLog.i("thermometerData ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("thermometerData ---onError--- errorMsg = " + errorMsg);

            }
        });
    }

    /**
     * @param event 血氧数据上报
     */
    public void bloodOxygenData(BaseData event) {
        mRetrofitManager.getData2(apiService.bloodOxygenData(event), new RxObserver2<BaseData>() {
            @Override
            public void onSuccess(BaseData value) {
                UikitLog.i("bloodOxygenData ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("bloodOxygenData ---onError--- errorMsg = " + errorMsg);

            }
        });
    }

    /**
     * @param event 身体数据上报
     */
    public void bodyFatData(BaseData event) {
        mRetrofitManager.getData2(apiService.bodyFatData(event), new RxObserver2<BaseData>() {
            @Override
            public void onSuccess(BaseData value) {
                UikitLog.i("bodyFatData ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("bodyFatData ---onError--- errorMsg = " + errorMsg);

            }
        });
    }

    /**
     * @param event 血压数据上报
     */
    public void bloodPressureData(BaseData event) {
        mRetrofitManager.getData2(apiService.bloodPressureData(event), new RxObserver2<BaseData>() {
            @Override
            public void onSuccess(BaseData value) {
                UikitLog.i("bloodPressureData ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                // This failure line labels the message "e =", unlike the "errorMsg =" used by the
                // other reports. A log search for "errorMsg" will therefore not match blood
                // pressure failures.
                UikitLog.i("bloodPressureData ---onError--- e = " + errorMsg);

            }
        });
    }

    /**
     * @param event 心率数据
     */
    public void heartRateData(BaseData event) {
        mRetrofitManager.getData2(apiService.heartRateData(event), new RxObserver2<BaseData>() {
            @Override
            public void onSuccess(BaseData value) {
                UikitLog.i("heartRateData ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("heartRateData ---onError--- errorMsg = " + errorMsg);
            }
        });
    }

    /**
     * @param event 心电数据
     */
    public void ecgData(BaseData event) {
        // Uses the same BaseData pattern. Any size limits or encoding for the payload are handled
        // by the ApiService and RetrofitManager, not here.
        mRetrofitManager.getData2(apiService.ecgData(event), new RxObserver2<BaseData>() {
            @Override
            public void onSuccess(BaseData value) {
                UikitLog.i("ecgData ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("ecgData ---onError--- errorMsg = " + errorMsg);
            }
        });
    }

    /**
     * @param event 血糖数据上报
     */
    public void bloodSugarData(BaseData event) {
        mRetrofitManager.getData2(apiService.bloodSugarData(event), new RxObserver2<BaseData>() {
            @Override
            public void onSuccess(BaseData value) {
                UikitLog.i("bloodSugarData ---onNext--- value = " + value);
            }

            @Override
            public void onError(String code, String errorMsg) {
                UikitLog.i("bloodSugarData ---onError--- errorMsg = " + errorMsg);

            }
        });
    }

    /**
     * Returns the flag last set by registerSdkWithIsTest, or false if it was never set.
     */
    public boolean getIsTest() {
        return isTest;
    }

    /**
     * Returns the flag last set by registerSdkWithIsChina, or false by default.
     */
    public boolean getIsChina() {
        return isChina;
    }

    /**
     * Overwrites the flag with no check, and a later call replaces the earlier value. The instance
     * is shared, so a value set anywhere is what every later getIsTest caller reads.
     */
    public void registerSdkWithIsTest(boolean isTest) {
        this.isTest = isTest;
    }

    public void registerSdkWithIsChina(boolean isChina) {
        this.isChina = isChina;
    }

    /**
     * Stores the argument as given, including null. In that case getAppId returns null rather than
     * the empty default.
     */
    public void registerSdkWithAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Works like registerSdkWithAppId: there is no validation, and the last call wins.
     */
    public void registerSdkWithRsaPrivate(String rsaPrivate) {
        this. rsaPrivate = rsaPrivate;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Returns whatever was last registered, or the empty-string default if nothing was.
     */
    public String getRsaPrivate() {
        return rsaPrivate;
    }
}

/*
 * Declares the backend's HTTP endpoints for Retrofit, and RetrofitManager builds one
 * implementation of them for its chosen base URL. Each method only describes a request; the call
 * runs when the returned Observable is subscribed, usually through RetrofitManager.getData on the
 * I/O scheduler. Paths have no leading slash, so Retrofit appends them to the base URL. Methods
 * answering BaseResponse pair with RxObserver, whose onNext casts every answer to BaseResponse.
 * The uikit reports answer their own bean type, so they must go through getData2 with RxObserver2.
 */
package com.melrirex.project628all.network;

import com.melrirex.project.bean.event.BaseData;
import com.melrirex.project.bean.event.BaseEvent;
import com.melrirex.project.bean.event.UserRegisterEvent;
import com.melrirex.project628all.bean.Account;
import com.melrirex.project628all.bean.AllProgram;
import com.melrirex.project628all.bean.BaseResponse;
import com.melrirex.project628all.bean.Collect;
import com.melrirex.project628all.bean.Country;
import com.melrirex.project628all.bean.DataBean;
import com.melrirex.project628all.bean.Device;
import com.melrirex.project628all.bean.DeviceType;
import com.melrirex.project628all.bean.HealthAndPain;
import com.melrirex.project628all.bean.IsCollect;
import com.melrirex.project628all.bean.Recommend;
import com.melrirex.project628all.bean.TotalTimeBean;
import com.melrirex.project628all.bean.UpdateDeviceCheckBean;
import com.melrirex.project628all.bean.UpdateInfo;
import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.bean.UserAvatar;
import com.melrirex.project628all.bean.UserBean;
import com.melrirex.project628all.bean.event.BindBluetoothEvent;
import com.melrirex.project628all.bean.event.BindThirdEvent;
import com.melrirex.project628all.bean.event.CheckAccountEvent;
import com.melrirex.project628all.bean.event.CheckEvent;
import com.melrirex.project628all.bean.event.CollectEvent;
import com.melrirex.project628all.bean.event.CollectProgramEvent;
import com.melrirex.project628all.bean.event.DeleteCollectEvent;
import com.melrirex.project628all.bean.event.DeleteProgramEvent;
import com.melrirex.project628all.bean.event.DeviceEvent;
import com.melrirex.project628all.bean.event.EditDeviceNameEvent;
import com.melrirex.project628all.bean.event.EditUserInfoEvent;
import com.melrirex.project628all.bean.event.EvaluationEvent;
import com.melrirex.project628all.bean.event.FaceEvent;
import com.melrirex.project628all.bean.event.ForgetPasswordEvent;
import com.melrirex.project628all.bean.event.HealthAndPainEvent;
import com.melrirex.project628all.bean.event.LoginEvent;
import com.melrirex.project628all.bean.event.ProblemEvent;
import com.melrirex.project628all.bean.event.RegisterEvent;
import com.melrirex.project628all.bean.event.UpdateDeviceCheckEvent;
import com.melrirex.project628all.bean.event.UpdateEvent;
import com.melrirex.project628all.bean.CommitTimeBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend's REST calls. Bodies and answers are JSON whose names are the beans' field names;
 * the app's calls answer a BaseResponse, the analytics reports (uikit/...) answer the object they
 * were sent. RetrofitManager adds the user token as the header "token".
 */
public interface ApiService {

    // ---------- app and firmware updates ----------

    @POST("api/app/update")
    Observable<BaseResponse<UpdateInfo>> appUpdate(@Body UpdateEvent event);

    /**
     * Sent as a JSON body built by Gson from the event, the same way as appUpdate above; the
     * answer type UpdateDeviceCheckBean is decoded from the response by the same converter.
     */
    @POST("api/device/update/check")
    Observable<BaseResponse<UpdateDeviceCheckBean>> deviceUpdateCheck(@Body UpdateDeviceCheckEvent event);

    // ---------- account ----------

    @GET("api/country/list")
    Observable<BaseResponse<List<Country>>> getCountry();

    /**
     * mobile becomes a query parameter, so the request is api/user/phone/check?mobile=<number>.
     * The answer carries no typed data, so only errCode tells the result through RxObserver: "0"
     * reaches onSuccess and any other code reaches onError.
     */
    @GET("api/user/phone/check")
    Observable<BaseResponse<Object>> checkPhone(@Query("mobile") String mobile);

    /**
     * Sends a verification code to the phone (codeType 1) or email (codeType 2); type is the
     * account step (Constants.ACCOUNT_TYPE_*).
     */
    @POST("api/code/send")
    Observable<BaseResponse<Object>> getCode(@Query("phone") String phone, @Query("type") int type,
                                             @Query("codeType") int codeType, @Query("areaCode") String areaCode,
                                             @Query("templateCode") String templateCode);

    /**
     * Checks a code that getCode sent; the event goes as a JSON body, unlike getCode, whose
     * parameters all travel in the query string. With data typed Object, Gson yields a String,
     * Double, List or Map depending on the JSON, so a caller that reads the data must check its
     * type before casting.
     */
    @POST("api/code/check")
    Observable<BaseResponse<Object>> checkCode(@Body CheckEvent event);

    /**
     * Register, login and third-party bind all answer a User inside the BaseResponse, so one
     * success path can handle any of the three.
     */
    @POST("api/user/register")
    Observable<BaseResponse<User>> doRegister(@Body RegisterEvent event);

    @POST("api/user/login")
    Observable<BaseResponse<User>> doLogin(@Body LoginEvent event);

    @POST("api/user/third/bind")
    Observable<BaseResponse<User>> doBindThird(@Body BindThirdEvent event);

    /**
     * Only errCode and errMsg of this answer matter to callers, since its data type is Object.
     */
    @POST("api/user/password/forget")
    Observable<BaseResponse<Object>> doForgetPassword(@Body ForgetPasswordEvent event);

    @POST("api/user/account/check")
    Observable<BaseResponse<Account>> checkAccount(@Body CheckAccountEvent event);

    /**
     * Has no parameters, so Retrofit sends this POST with an empty body. RetrofitManager's
     * interceptor adds the token header only when a token is saved.
     */
    @POST("api/user/logout")
    Observable<BaseResponse<Object>> doExitLogin();

    /**
     * userId fills the {userId} segment; for example, 42 gives api/user/42.
     */
    @GET("api/user/{userId}")
    Observable<BaseResponse<UserBean>> getUserInfo(@Path("userId") int userId);

    /**
     * Same path as getUserInfo but uses PUT with the id as text, so an int or a String id reaches
     * the same URL; the event is the JSON body.
     */
    @PUT("api/user/{userId}")
    Observable<BaseResponse<Object>> editSpecialUserInfo(@Path("userId") String userId, @Body EditUserInfoEvent event);

    /**
     * The picture as the multipart part "file"; the answer holds the URL it is served at.
     */
    @Multipart
    @POST("api/user/avatar")
    Observable<BaseResponse<UserAvatar>> editUserAvatar(@Part MultipartBody.Part file);

    /**
     * Face data goes as a JSON body, unlike editUserAvatar's multipart upload.
     */
    @POST("api/user/face")
    Observable<BaseResponse<Object>> uploadFace(@Body FaceEvent event);

    // ---------- devices ----------

    @GET("api/device/type")
    Observable<BaseResponse<DeviceType>> getDeviceType(@Query("sn") String sn);

    @POST("api/device/bind")
    Observable<BaseResponse<Object>> doBindDevice(@Body DeviceEvent event);

    @GET("api/device/list")
    Observable<BaseResponse<List<Device>>> getDeviceList();

    @PUT("api/device/{deviceId}/bluetooth")
    Observable<BaseResponse<Object>> doBindBluetooth(@Path("deviceId") int deviceId, @Body BindBluetoothEvent event);

    @PUT("api/device/{deviceId}/state")
    Observable<BaseResponse<Object>> editDeviceState(@Path("deviceId") int deviceId);

    @PUT("api/device/{deviceId}/name")
    Observable<BaseResponse<Object>> editDeviceName(@Path("deviceId") int deviceId, @Body EditDeviceNameEvent event);

    /**
     * The DELETE carries no body; only the id in the path selects the device.
     */
    @DELETE("api/device/{deviceId}")
    Observable<BaseResponse<Object>> deleteDevice(@Path("deviceId") int deviceId);

    // ---------- programs and favourites ----------

    @GET("api/program/list")
    Observable<BaseResponse<AllProgram>> getAllProgramList(@Query("typeCode") String typeCode, @Query("type") int type,
                                                           @Query("centerVersion") String centerVersion);

    /**
     * GET and POST share api/program/intelligent, and only the HTTP method decides whether this
     * reads a recommendation or newIntelligent makes a program.
     */
    @GET("api/program/intelligent")
    Observable<BaseResponse<Recommend>> getIntelligent(@Query("typeCode") String typeCode,
                                                       @Query("centerVersion") String centerVersion);

    /**
     * Makes the user's own program from a pain evaluation; data is the program's command.
     */
    @POST("api/program/intelligent")
    Observable<BaseResponse<Object>> newIntelligent(@Body EvaluationEvent event);

    /**
     * page and rows are plain query parameters next to typeCode and centerVersion; for example,
     * page 1 with rows 10 gives ?page=1&rows=10&typeCode=...&centerVersion=....
     */
    @GET("api/collect/list")
    Observable<BaseResponse<Collect>> getCollectList(@Query("page") int page, @Query("rows") int rows,
                                                     @Query("typeCode") String typeCode,
                                                     @Query("centerVersion") String centerVersion);

    /**
     * The isCollect overloads are chosen by the first argument's Java type. An int selects
     * api/collect/program/state with programId, and a String selects api/collect/command/state
     * with command.
     */
    @GET("api/collect/program/state")
    Observable<BaseResponse<IsCollect>> isCollect(@Query("programId") int programId, @Query("typeCode") String typeCode);

    @GET("api/collect/command/state")
    Observable<BaseResponse<IsCollect>> isCollect(@Query("command") String command, @Query("typeCode") String typeCode);

    /**
     * The collect overloads are chosen by body type: CollectEvent goes to api/collect/program, and
     * CollectProgramEvent goes to api/collect/command.
     */
    @POST("api/collect/program")
    Observable<BaseResponse<Object>> collect(@Body CollectEvent event);

    @POST("api/collect/command")
    Observable<BaseResponse<Object>> collect(@Body CollectProgramEvent event);

    /**
     * The deleteCollect overloads use POST with a body and are chosen by body type:
     * DeleteCollectEvent goes to api/collect/program/delete, and DeleteProgramEvent goes to
     * api/collect/command/delete.
     */
    @POST("api/collect/program/delete")
    Observable<BaseResponse<Object>> deleteCollect(@Body DeleteCollectEvent event);

    @POST("api/collect/command/delete")
    Observable<BaseResponse<Object>> deleteCollect(@Body DeleteProgramEvent event);

    // ---------- massage time, problems and health data ----------

    @POST("api/massage/time")
    Observable<BaseResponse<Object>> commitTime(@Body CommitTimeBean bean);

    /**
     * Shares its path with commitTime, and the GET method tells them apart. Every filter,
     * including start and end, is sent as a query parameter exactly as given.
     */
    @GET("api/massage/time")
    Observable<BaseResponse<TotalTimeBean>> getMassageTime(@Query("userId") int userId, @Query("typeCode") String typeCode,
                                                           @Query("type") int type, @Query("start") String start,
                                                           @Query("end") String end);

    @POST("api/problem")
    Observable<BaseResponse<Object>> commitProblem(@Body ProblemEvent event);

    /**
     * typeCode is the only query parameter, and the answer decodes into DataBean.
     */
    @GET("api/health/data")
    Observable<BaseResponse<DataBean>> getHealthData(@Query("typeCode") String typeCode);

    /**
     * data is the heart rate as text.
     */
    @GET("api/health/heartRate")
    Observable<BaseResponse<Object>> getHeartRate();

    /**
     * Posts the check readings in the event and answers the evaluated HealthAndPain.
     */
    @POST("api/health/check")
    Observable<BaseResponse<HealthAndPain>> putCheckData(@Body HealthAndPainEvent event);

    // ---------- analytics reports (UikitManager) ----------

    @POST("uikit/user/register")
    Observable<UserRegisterEvent> userRegister(@Body UserRegisterEvent event);

    /**
     * Each uikit event endpoint takes a BaseEvent and answers a BaseEvent; Gson decodes the answer
     * into a new BaseEvent that RxObserver2 hands to onSuccess without any errCode check.
     */
    @POST("uikit/event/login")
    Observable<BaseEvent> loginEvent(@Body BaseEvent event);

    @POST("uikit/event/logout")
    Observable<BaseEvent> logoutEvent(@Body BaseEvent event);

    @POST("uikit/event/collect")
    Observable<BaseEvent> collectEvent(@Body BaseEvent event);

    @POST("uikit/event/startProgram")
    Observable<BaseEvent> startProgramEvent(@Body BaseEvent event);

    @POST("uikit/event/sittingAdjust")
    Observable<BaseEvent> sittingAdjustEvent(@Body BaseEvent event);

    @POST("uikit/event/lightAdjust")
    Observable<BaseEvent> lightAdjustEvent(@Body BaseEvent event);

    @POST("uikit/event/positioningAdjust")
    Observable<BaseEvent> positioningAdjustEvent(@Body BaseEvent event);

    @POST("uikit/event/widthAdjust")
    Observable<BaseEvent> widthAdjustEvent(@Body BaseEvent event);

    @POST("uikit/event/fourStrengthAdjust")
    Observable<BaseEvent> fourStrengthAdjustEvent(@Body BaseEvent event);

    @POST("uikit/event/airStrengthAdjust")
    Observable<BaseEvent> airStrengthAdjustEvent(@Body BaseEvent event);

    @POST("uikit/event/strikeStrengthAdjust")
    Observable<BaseEvent> strikeStrengthAdjustEvent(@Body BaseEvent event);

    @POST("uikit/event/kneadingSpeedAdjust")
    Observable<BaseEvent> kneadingSpeedAdjustEvent(@Body BaseEvent event);

    @POST("uikit/event/advancedOperation")
    Observable<BaseEvent> advancedOperationEvent(@Body BaseEvent event);

    @POST("uikit/event/warmPart")
    Observable<BaseEvent> warmPartEvent(@Body BaseEvent event);

    @POST("uikit/event/footRoller")
    Observable<BaseEvent> footRollerEvent(@Body BaseEvent event);

    /**
     * The data reports from here on share one shape: a BaseData body and a BaseData answer,
     * differing only in path.
     */
    @POST("uikit/data/ache")
    Observable<BaseData> acheData(@Body BaseData data);

    @POST("uikit/data/thermometer")
    Observable<BaseData> thermometerData(@Body BaseData data);

    @POST("uikit/data/bloodOxygen")
    Observable<BaseData> bloodOxygenData(@Body BaseData data);

    @POST("uikit/data/bodyFat")
    Observable<BaseData> bodyFatData(@Body BaseData data);

    @POST("uikit/data/bloodSugar")
    Observable<BaseData> bloodSugarData(@Body BaseData data);

    @POST("uikit/data/bloodPressure")
    Observable<BaseData> bloodPressureData(@Body BaseData data);

    /**
     * heartRateData sends a reading under uikit/, while getHeartRate reads one under api/; both
     * resolve against the same base URL.
     */
    @POST("uikit/data/heartRate")
    Observable<BaseData> heartRateData(@Body BaseData data);

    @POST("uikit/data/ecg")
    Observable<BaseData> ecgData(@Body BaseData data);
}

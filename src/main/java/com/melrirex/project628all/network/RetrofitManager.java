package com.melrirex.project628all.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.melrirex.project628all.util.Constants;
import com.melrirex.project628all.util.LogUtil;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app.
 * <p>
 * The backend's base URL depends on the country area type that FirstSettingActivity saves
 * ("country_areaType": Constants.COUNTRY_AREA_TYPE_CHN or COUNTRY_AREA_TYPE_OTHER); it is read
 * when the manager is made and again by initServiceUrl. The URLs are the Java system properties
 * project628.server (mainland China, and before an area is chosen; default
 * http://127.0.0.1:8628/) and project628.server.other (other areas; default the same as
 * project628.server).
 * <p>
 * The saved user token ("user_token") is read for every request and sent in the header "token".
 * Both values are read from the default SharedPreferences, the store PreferenceUtil uses.
 */
public class RetrofitManager {

    private static final String TAG = RetrofitManager.class.getSimpleName();
    private static final String DEFAULT_SERVER = "http://127.0.0.1:8628/";

    private static volatile RetrofitManager instance;

    private final SharedPreferences mSharedPreferences;
    private volatile ApiService apiService;

    private RetrofitManager(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        initServiceUrl();
    }

    public static RetrofitManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilds the ApiService for the base URL of the saved country area type. ApiService
     * instances fetched earlier keep the old URL.
     */
    public void initServiceUrl() {
        String server = System.getProperty("project628.server", DEFAULT_SERVER);
        int areaType = mSharedPreferences.getInt("country_areaType", Constants.COUNTRY_AREA_TYPE_CHN);
        String baseUrl = areaType == Constants.COUNTRY_AREA_TYPE_OTHER
                ? System.getProperty("project628.server.other", server) : server;
        LogUtil.i(TAG, "initServiceUrl --- areaType = " + areaType + " , baseUrl = " + baseUrl);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    String token = mSharedPreferences.getString("user_token", "");
                    if (!TextUtils.isEmpty(token)) {
                        builder.header("token", token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * Runs the call on the I/O scheduler and delivers its result on the main thread.
     */
    public <T> void getData(Observable<T> observable, RxObserver<? super T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public <T> void getData2(Observable<T> observable, RxObserver2<? super T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

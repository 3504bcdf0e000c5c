package com.melrirex.project628all.network;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.melrirex.project628all.bean.User;
import com.melrirex.project628all.bean.event.RegisterEvent;
import com.melrirex.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

/**
 * The stub backend (stubs/server) started for one test on loopback, with RetrofitManager pointed
 * at it: its singleton is dropped, so it is made again for this test's Application and URL.
 */
public final class StubBackend {

    /** What the RxObserver of a call got: the answer on success, else the error code. */
    public static final class Answer<T> {
        public T value;
        public String errorCode;
        boolean done;
    }

    public final StubServer server;
    public final Context context = RuntimeEnvironment.getApplication();

    public StubBackend() throws Exception {
        server = new StubServer(0).start();
        System.setProperty("project628.server", server.getUrl());
        dropRetrofitManager();
    }

    public void stop() throws Exception {
        server.stop();
        System.clearProperty("project628.server");
        dropRetrofitManager();
    }

    private static void dropRetrofitManager() throws Exception {
        Field instance = RetrofitManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public ApiService api() {
        return RetrofitManager.getInstance(context).getApiService();
    }

    /** Runs the call as the presenters do (getData and an RxObserver) and waits for its end. */
    public <T> Answer<T> call(Observable<T> observable) throws InterruptedException {
        Answer<T> answer = new Answer<>();
        RetrofitManager.getInstance(context).getData(observable, new RxObserver<T>(context) {
            @Override
            public void onSuccess(T value) {
                answer.value = value;
                answer.done = true;
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                answer.errorCode = code;
                answer.done = true;
            }
        });
        await(() -> answer.done);
        return answer;
    }

    /** Registers the phone with the code the server made for it and keeps the token as a login does. */
    public User signUp(String phone, String password) throws InterruptedException {
        call(api().getCode(phone, 2, 1, "0086", "SMS_CN"));
        RegisterEvent event = new RegisterEvent();
        event.setRegisterType("mobile");
        event.setMobile(phone);
        event.setSmsCode(server.getCode(phone, 2));
        event.setPassword(password);
        event.setConfirmPwd(password);
        event.setNickname("tester");
        event.setAvatar("avatar");
        User user = call(api().doRegister(event)).value.getData();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("user_token", user.getToken()).commit();
        return user;
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

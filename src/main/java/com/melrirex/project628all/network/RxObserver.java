package com.melrirex.project628all.network;

import android.content.Context;

import com.melrirex.project628all.bean.BaseResponse;
import com.melrirex.project628all.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * Observer of a backend call that answers with a BaseResponse. errCode "0" goes to onSuccess; any
 * other code goes to onError with the response's errCode and errMsg, and so does a failed call
 * (HTTP status as the code, or "-1" when no answer came, with the failure's message). The
 * arguments of onError are never null.
 * <p>
 * Java, so that Kotlin subclasses may override onError with nullable or non-null parameters.
 */
public abstract class RxObserver<T> implements Observer<T> {

    private static final String TAG = RxObserver.class.getSimpleName();

    protected Context mContext;

    public RxObserver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T value) {
        BaseResponse<?> response = (BaseResponse<?>) value;
        if ("0".equals(response.getErrCode())) {
            onSuccess(value);
        } else {
            onError(nonNull(response.getErrCode()), nonNull(response.getErrMsg()));
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onError(String.valueOf(((HttpException) e).code()), nonNull(e.getMessage()));
        } else {
            onError("-1", e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T value);

    /**
     * Logs the failure. Subclasses call this first and then tell their view.
     */
    public void onError(String code, String msg) {
        LogUtil.e(TAG, "onError --- code = " + code + " , msg = " + msg);
    }

    static String nonNull(String text) {
        return text == null ? "" : text;
    }
}

package com.melrirex.project628all.network;

import com.melrirex.project628all.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * Observer of a call whose answer is the plain object (the analytics reports of UikitManager):
 * every answer goes to onSuccess, and a failed call to onError with the HTTP status as the code,
 * or "-1" when no answer came, and the failure's message.
 */
public abstract class RxObserver2<T> implements Observer<T> {

    private static final String TAG = RxObserver2.class.getSimpleName();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T value) {
        onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onError(String.valueOf(((HttpException) e).code()), RxObserver.nonNull(e.getMessage()));
        } else {
            onError("-1", e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T value);

    public void onError(String code, String errorMsg) {
        LogUtil.e(TAG, "onError --- code = " + code + " , errorMsg = " + errorMsg);
    }
}

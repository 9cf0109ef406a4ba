/*
 * Adapter between RxJava and screen code: subclasses implement only onSuccess and onError(code,
 * message). onNext routes each reply by its code. The Throwable version of onError folds transport
 * failures into the same two-argument path. Subscription and completion are ignored, so no
 * Disposable is kept here.
 */
package com.brilaria.rrenji.net;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 按 BaseEntity 的 code 分流: 0 走 onSuccess, 其余走 onError(code, msg);
 * 网络或解析异常走 onError(-1, 异常信息)。
 */
public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {

    /**
     * Stored for subclasses; nothing in this class reads it.
     */
    protected Context mContext;

    public BaseObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> value) {
        // Example: code 0 hands the whole wrapper to onSuccess, and code 2 calls onError(2, msg).
        if (value.getResult() == 0) {
            onSuccess(value);
        } else {
            onError(value.getResult(), value.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Subclasses cannot tell a transport failure from a reply whose code is -1, since both
        // arrive as code -1.
        onError(-1, e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(BaseEntity<T> result);

    public abstract void onError(int code, String message);
}

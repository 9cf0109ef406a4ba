/*
 * Callback pair that receives either a parsed BaseEntity result or an error code with its message.
 */
package com.brilaria.rrenji.net;

public abstract class ResultListener<T> {
    public abstract void onSuccess(BaseEntity<T> result);

    public abstract void onError(int code, String message);
}

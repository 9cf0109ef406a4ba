/*
 * Generic wrapper that Gson fills from every RxJava reply; BaseObserver reads its code to choose
 * success or error.
 */
package com.brilaria.rrenji.net;

import com.google.gson.annotations.SerializedName;

/**
 * RxJava 接口的返回外壳, 与新接口同形:
 * {"code":"0","msg":"","result":{...}}
 * code 为 0 表示成功; 缺少 code 时按失败(-1)处理。
 */
public class BaseEntity<T> {

    /**
     * The Java name is result, but it binds to the JSON key code, while data binds to the JSON key
     * result. Gson converts the string "0" into this int.
     */
    @SerializedName("code")
    private int result = -1;

    @SerializedName("msg")
    private String message;

    @SerializedName("result")
    private T data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

/*
 * Event with an int message flag and an optional string payload, offering three constructors with
 * zero, one or two arguments.
 */
package com.brilaria.rrenji.module.event;

public class ShutDownSelectPageEvent {
    private String data;
    /**
     * 事件标识
     */
    private int mMsg;
    /**
     * Leaves the flag at 0 and the payload null, so a receiver that switches on getMsg sees 0.
     */
    public ShutDownSelectPageEvent() {

    }
    public ShutDownSelectPageEvent(int msg) {
        mMsg = msg;
    }
    public ShutDownSelectPageEvent(String data, int msg) {
        this.data = data;
        mMsg = msg;
    }


    public String getFag() {
        return data;
    }

    public void setFag(String data) {
        this.data = data;
    }

    public int getMsg() {
        return mMsg;
    }

    public void setMsg(int msg) {
        mMsg = msg;
    }
}

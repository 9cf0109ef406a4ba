/*
 * Event that pairs an int message flag with an optional string payload. getFag returns the
 * payload, which is null when only the flag was passed to the constructor.
 */
package com.brilaria.rrenji.module.event;

public class MainFragementEvent {
    private String data;
    /**
     * 事件标识
     */
    private int mMsg;
    public MainFragementEvent(int msg) {
        mMsg = msg;
    }
    public MainFragementEvent(String data, int msg) {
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

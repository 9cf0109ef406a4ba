/*
 * Event that carries an int message flag, an optional string payload and a long timestamp. The
 * one-argument constructor leaves the payload null and the timestamp 0.
 */
package com.brilaria.rrenji.module.event;

public class FileDateEvent {
    private String data;
    private long timeStamp;
    /**
     * 事件标识
     */
    private int mMsg;

    public FileDateEvent(int msg) {
        mMsg = msg;
    }
    public FileDateEvent(int msg,String data, long timeStamp) {
        this.data = data;
        mMsg = msg;
        this.timeStamp = timeStamp;
    }


    /**
     * Returns the string payload. It is null when the one-argument constructor was used.
     */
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

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}

/*
 * Event that reports network state as an int next to a string message. Unlike its sibling events,
 * its flag is a String, and the single constructor requires both values.
 */
package com.brilaria.rrenji.module.event;

/**
 * @desc 网络连接情况 - 事件
 */
public class NetConnectEvent {

    //网络状态
    private int netStates;

    /**
     * 事件标识
     */
    private String mMsg;

    public NetConnectEvent(String msg, int netStates) {
        mMsg = msg;
        this.netStates = netStates;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public int getNetStates() {
        return netStates;
    }

    public void setNetStates(int netStates) {
        this.netStates = netStates;
    }
}

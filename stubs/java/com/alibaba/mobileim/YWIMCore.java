// Stand-in for the chat service SDK (com.alibaba.mobileim): not the real SDK; no networking, only what the app calls.
package com.alibaba.mobileim;

import com.alibaba.mobileim.login.IYWConnectionListener;

import java.util.ArrayList;
import java.util.List;

public class YWIMCore {
    /** 账号在别处登录 */
    public static final int CODE_KICKED_OFF = -3;

    private final List<IYWConnectionListener> listeners = new ArrayList<>();

    YWIMCore() {
    }

    public synchronized void addConnectionListener(IYWConnectionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 报告"账号在别处登录": 以 onDisconnect(-3, ...) 通知所有已注册的监听
     */
    public void reportKickedOff() {
        List<IYWConnectionListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (IYWConnectionListener listener : copy) {
            listener.onDisconnect(CODE_KICKED_OFF, "账号在别处登录");
        }
    }
}

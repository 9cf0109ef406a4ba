/*
 * Keeps a lazily created singleton and a static stack of Retrofit calls. removeCall drops one call
 * if the stack holds it. cancelAllCall cancels each non-null call in the stack, then empties it.
 * Both do nothing while the stack is null.
 */
package com.brilaria.rrenji.toolsbox.systemutils;

import java.util.Stack;

import retrofit2.Call;

/**
 * 描述：管理当前Activity中用到运行的请求 call
 */
public class ActivityCallUtils {

    private static ActivityCallUtils instance;
    private static Stack<Call> CallStack;

    private ActivityCallUtils() {
    }

    public static ActivityCallUtils getCallManager() {
        if (instance == null) {
            instance = new ActivityCallUtils();
        }
        return instance;
    }

    // 不做任何处理
    public void addCall(Call call) {
    }

    // 将请求移除
    public void removeCall(Call call) {
        if (call != null && CallStack != null) {
            if (CallStack.contains(call)) {
                CallStack.remove(call);
            }
        }
    }

    // 结束所有请求
    public void cancelAllCall() {
        if (CallStack != null) {
            int sizeNum = CallStack.size();
            for (int i = 0; i < sizeNum; i++) {
                if (CallStack.get(i) != null) {
                    CallStack.get(i).cancel();
                }
            }
            // Clearing after the loop drops the references to all entries, whether they were
            // cancelled or null.
            CallStack.clear();
        }
    }
}

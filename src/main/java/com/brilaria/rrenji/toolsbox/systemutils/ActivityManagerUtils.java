/*
 * Keeps a process-wide stack of open activities so they can be finished together. addActivity
 * pushes, finishActivity removes one and finishes it, and finishAllActivity drains the stack from
 * the top.
 */
package com.brilaria.rrenji.toolsbox.systemutils;

import android.app.Activity;

import java.util.Stack;

/**
 * 描述：管理已打开的 Activity, 用于一次性全部关闭
 */
public class ActivityManagerUtils {

    private static ActivityManagerUtils instance;
    /**
     * Static, so it is shared no matter how many instances exist, and it keeps activities
     * referenced until they are removed.
     */
    private static Stack<Activity> activityStack = new Stack<>();

    private ActivityManagerUtils() {
    }

    public static ActivityManagerUtils getAppManager() {
        if (instance == null) {
            instance = new ActivityManagerUtils();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移出栈并结束(已在结束中的不再 finish)
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            // finishActivity removes the peeked activity, so the stack shrinks by one each pass
            // and the loop ends even for an activity added twice.
            finishActivity(activityStack.peek());
        }
    }
}

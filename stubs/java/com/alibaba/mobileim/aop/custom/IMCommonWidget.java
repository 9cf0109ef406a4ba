// Stand-in for the chat service SDK (com.alibaba.mobileim): not the real SDK; no networking, only what the app calls.
package com.alibaba.mobileim.aop.custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.fundamental.widget.IYWAlertParams;

public class IMCommonWidget {

    public IMCommonWidget(Pointcut pointcut) {
    }

    public boolean needHidePullToRefreshView(Activity activity, YWConversation conversation, int pageId) {
        return false;
    }

    public boolean showCustomToast(Context context, String message, int duration) {
        return false;
    }

    public AlertDialog getCustomDialog(Context context, int titleId, IYWAlertParams alertParams,
                                       YWConversation conversation, YWMessage message) {
        return null;
    }
}

// Stand-in for the chat service SDK (com.alibaba.mobileim): not the real SDK; no networking, only what the app calls.
package com.alibaba.mobileim.aop.custom;

import android.content.Context;
import android.content.Intent;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWMessage;

public class IMTribeAtPageOperation {

    public IMTribeAtPageOperation(Pointcut pointcut) {
    }

    @Deprecated
    public Class getChattingActivityClass() {
        return null;
    }

    public Intent getStartChatActivityIntent(Context context, String appKey, String userId, YWMessage atMessage) {
        return null;
    }
}

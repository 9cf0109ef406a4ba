/*
 * Overrides the IM SDK's tribe @-message page hooks, so opening an @ message starts
 * WxChattingActvity for that tribe conversation.
 */
package com.brilaria.rrenji.zother.im.initConfig;

import android.content.Context;
import android.content.Intent;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMTribeAtPageOperation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.ui.WxChattingActvity;
import com.alibaba.mobileim.utility.UserContext;

/**
 * SDK会自动识别类对象, 以下类中响应的方法来覆盖SDK的方法功能
 */
public class AtMsgListOperationSample extends IMTribeAtPageOperation {

    public AtMsgListOperationSample(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * 过期方法, 使用getStartChatActivityIntent处理页面跳转
     */
    @Deprecated
    @Override
    public Class getChattingActivityClass() {
        return WxChattingActvity.class;
    }

    @Override
    public Intent getStartChatActivityIntent(Context context, String appKey, String userId, YWMessage atMessage) {
        Intent intent = new Intent(context, WxChattingActvity.class);
        intent.putExtra("conversationType", YWConversationType.Tribe);
        // atMessage must not be null, because its conversation id is read here.
        intent.putExtra("conversationId", atMessage.getConversationId());
        // A fresh UserContext is built from the userId and appKey passed in, so the chat screen
        // gets the account this call names.
        intent.putExtra("user_context", new UserContext(userId, appKey));
        intent.putExtra("atMsg", atMessage);
        //设置intent的标识符,防止eopenim回退栈过多
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}

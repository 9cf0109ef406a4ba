// Stand-in for the chat service SDK (com.alibaba.mobileim): not the real SDK; no networking, only what the app calls.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

public class YWSDKGlobalConfig {

    public YWSDKGlobalConfig(Pointcut pointcut) {
    }

    public boolean enableAutoLogin() {
        return true;
    }

    public boolean enableBlackList() {
        return true;
    }

    public boolean enableInputStatus() {
        return true;
    }

    public boolean enableMsgReadStatus() {
        return true;
    }

    public boolean enableConversationDraft() {
        return true;
    }

    public boolean enableCompressContactHead() {
        return true;
    }

    public boolean enableTheTribeAtRelatedCharacteristic() {
        return true;
    }

    public long getReadyProfileReUpdateTimeGap() {
        return 0;
    }
}

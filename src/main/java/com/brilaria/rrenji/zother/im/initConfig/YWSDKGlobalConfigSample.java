/*
 * Provides the IM SDK's global settings through one lazily created shared instance. It turns on
 * auto login, the blacklist, typing status, read status, drafts, avatar compression and tribe @
 * features, and returns a fixed profile re-update gap.
 */
package com.brilaria.rrenji.zother.im.initConfig;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig;

public class YWSDKGlobalConfigSample extends YWSDKGlobalConfig {

    /**
     * Volatile, so a thread that reads it without the lock sees either null or a fully built
     * instance.
     */
    public volatile static YWSDKGlobalConfigSample mInstance = null;

    /**
     * 单例获取方法。。
     * @return
     */
    public static YWSDKGlobalConfigSample getInstance() {
        // Double-checked locking: the first check skips the lock once the instance exists, and the
        // check inside the lock stops two threads that both saw null from creating two instances.
        if (mInstance == null) {
            synchronized (YWSDKGlobalConfigSample.class) {
                if (mInstance == null) {
                    mInstance = new YWSDKGlobalConfigSample(null);
                }
            }
        }
        return mInstance;
    }

    /**
     * Private, so code outside this class gets the shared instance through getInstance.
     */
    private YWSDKGlobalConfigSample(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public boolean enableAutoLogin() {//开启免登录功能，如果想关闭免登陆功能，可以在这里返回false，默认为true。
        return true;
    }

    @Override
    public boolean enableBlackList() {//打开拉黑功能，如果不想用拉黑功能，可以在这里返回false，默认为true。
        return true;
    }

    @Override
    public boolean enableInputStatus() {//打开单聊输入状态提示功能，如果不想用输入状态提示功能，可以在这里返回false，默认为true。
        return true;
    }

    @Override
    public boolean enableMsgReadStatus() {//打开单聊已读未读消息状态功能，如果不想用已读未读功能，可以在这里返回false，默认为true，webSDK返回默认false。
        return true;
    }

    @Override
    public boolean enableConversationDraft() {//打开会话草稿功能，如果不想用会话草稿功能，可以在这里返回false，默认为true。
        return true;
    }

    @Override
    public boolean enableCompressContactHead() {//打开头像压缩功能，如果不想用头像压缩功能，可以在这里返回false，默认为true。
        return true;
    }

    @Override
    public boolean enableTheTribeAtRelatedCharacteristic() {//打开群聊@ 相关的功能特性(群@群全体成员、群@所有:，群消息 按 全职过滤)
        return true;
    }

    @Override
    public long getReadyProfileReUpdateTimeGap() {//获取IMKit用户配置信息，读取间隔时间，对二方通信设置生效；
        return 86400;
    }
}

// Stand-in for the chat service SDK (com.alibaba.mobileim): not the real SDK; no networking, only what the app calls.
package com.alibaba.mobileim;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactHeadClickListener;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.ui.WxChattingActvity;
import com.alibaba.mobileim.utility.UserContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 由 YWAPI.getIMKitInstance(userId, appKey) 得到
 */
public class YWIMKit {
    private final String userId;
    private final String appKey;
    private final YWIMCore imCore = new YWIMCore();
    private final LoginService loginService = new LoginService();
    private final ContactService contactService = new ContactService();

    YWIMKit(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    public YWIMCore getIMCore() {
        return imCore;
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }

    public IYWContactService getContactService() {
        return contactService;
    }

    /**
     * 打开与客服的聊天界面 WxChattingActvity(需先调用 YWAPI.init)
     */
    public Intent getChattingActivityIntent(EServiceContact contact) {
        Intent intent = new Intent(YWAPI.getApplication(), WxChattingActvity.class);
        intent.putExtra(WxChattingActvity.EXTRA_CONVERSATION_TYPE, YWConversationType.P2P);
        intent.putExtra(WxChattingActvity.EXTRA_CONVERSATION_ID, contact.getUserId());
        intent.putExtra(WxChattingActvity.EXTRA_USER_CONTEXT, new UserContext(userId, appKey));
        return intent;
    }

    private class LoginService implements IYWLoginService {
        @Override
        public void login(YWLoginParam param, IWxCallback callback) {
            // This stub checks only that the id and password are non-empty and calls back at once
            // without contacting any server; the real SDK logs in to its IM server.
            if (param == null || TextUtils.isEmpty(param.getUserId()) || TextUtils.isEmpty(param.getPassword())) {
                callback.onError(-1, "账号或密码为空");
                return;
            }
            callback.onSuccess();
        }

        @Override
        public void logout(IWxCallback callback) {
            callback.onSuccess();
        }
    }

    private static class ContactService implements IYWContactService {
        // 替身的聊天界面不显示头像和资料: 这两个监听不会被回调, 不必记下
        @Override
        public void setContactHeadClickListener(IYWContactHeadClickListener listener) {
        }

        @Override
        public void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback) {
        }

        /**
         * Answers at once with one profile per id, whose nick is the id itself; the real SDK
         * fetches these profiles from its server.
         */
        @Override
        public void fetchUserProfile(List<String> userIds, String appKey, IWxCallback callback) {
            List<YWProfileInfo> profiles = new ArrayList<>();
            for (String id : userIds) {
                YWProfileInfo info = new YWProfileInfo();
                info.userId = id;
                info.nick = id;
                profiles.add(info);
            }
            callback.onSuccess(profiles);
        }

        // 没有可登记的缓存监听, 无人可通知
        @Override
        public void notifyContactProfileUpdate(String userId, String appKey) {
        }
    }
}

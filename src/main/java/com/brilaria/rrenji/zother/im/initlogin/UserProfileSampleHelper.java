/*
 * Registers a contact-head click listener and a profile lookup callback with the IM contact
 * service. Lookups for selected accounts are cached in a static map. A first lookup caches a
 * placeholder and returns it. It also fetches the real profile in the background; on success the
 * entry is replaced and the contact service is told the profile changed. Both switches are off,
 * enableUseLocalUserProfile and isNeedSpecialHandleAccount, so as written initProfileCallback
 * registers nothing.
 */
package com.brilaria.rrenji.zother.im.initlogin;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.YWLog;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactHeadClickListener;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.lib.model.contact.Contact;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.brilaria.rrenji.zother.im.init.LoginSampleHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserProfileSampleHelper {
    private final static String TAG = UserProfileSampleHelper.class.getSimpleName();

    /**
     * Gates all of initProfileCallback; while false, neither listener is set.
     */
    private static boolean enableUseLocalUserProfile = false;
    /**
     * The cache is keyed by user id and shared by every lookup. It holds placeholders while
     * fetches are pending and the fetched contacts after that.
     */
    private static Map<String, IYWContact> mUserInfo = new HashMap<>();

    public static void initProfileCallback(){
        if (enableUseLocalUserProfile) {
            // The callbacks need a kit that is already initialized, so LoginIM calls this only
            // after initIMKit; with no kit, nothing is registered.
            YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
            if (imKit != null) {
                final IYWContactService contactManager = imKit.getContactService();
                // 聊天界面头像点击监听
                contactManager.setContactHeadClickListener(new IYWContactHeadClickListener() {

                    @Override
                    public void onUserHeadClick(Fragment fragment, YWConversation conversation,
                                                String userOpenId, String appKey, boolean isLatestPage) {
                        // Each head click only shows a toast naming the clicked user, group id or
                        // conversation id.
                        IMNotificationUtils.getInstance().showToast(fragment.getActivity(), "你点击了用户 " + userOpenId + " 的头像");
                    }

                    @Override
                    public void onTribeHeadClick(Fragment fragment, YWConversation conversation, long topicId) {
                        IMNotificationUtils.getInstance().showToast(fragment.getActivity(), "你点击了群 " + topicId + " 的头像");
                    }

                    @Override
                    public void onCustomHeadClick(Fragment fragment, YWConversation conversation) {
                        IMNotificationUtils.getInstance().showToast(fragment.getActivity(), "你点击了自定义会话 " + conversation.getConversationId() + " 的头像");
                    }

                });
                // 自定义用户信息查询回调
                contactManager.setCrossContactProfileCallback(new IYWCrossContactProfileCallback() {

                    @Override
                    public IYWContact onFetchContactInfo(final String userId, final String appKey) {
                        IYWContact contact = null;
                        // For accounts that fail this test, contact stays null and null is
                        // returned.
                        if (isNeedSpecialHandleAccount(userId, appKey)) {
                            contact = mUserInfo.get(userId);
                            if (contact != null) {
                                YWLog.d(TAG + "@profile", "onFetchContactInfo Hit! " + contact.toString());
                            } else {
                                // The placeholder uses the id as its nickname, so user "u1" shows
                                // as "u1" until the fetch finishes.
                                contact = new UserInfo(userId, "", userId, appKey);
                                // Caching the placeholder before the fetch means repeat lookups
                                // while the fetch is pending hit the cache and don't start another
                                // request.
                                mUserInfo.put(userId, contact);
                                List<String> userids = new ArrayList<String>();
                                userids.add(userId);
                                YWLog.d(TAG + "@profile", "onFetchContactInfo Not-Hit! fetchUserProfile " + userId);
                                contactManager.fetchUserProfile(userids, appKey, new IWxCallback() {

                                    @Override
                                    public void onSuccess(Object... result) {
                                        if (result != null && result.length > 0) {
                                            // result[0] is cast to a list of YWProfileInfo; only
                                            // the first entry is used, since exactly one id was
                                            // requested.
                                            List<YWProfileInfo> profileInfos = (List<YWProfileInfo>) result[0];
                                            if (profileInfos.size() > 0) {
                                                YWProfileInfo profileInfo = profileInfos.get(0);
                                                // The fetched nickname replaces the placeholder's
                                                // show name; the avatar stays empty.
                                                IYWContact contact = new UserInfo(profileInfo.nick, "", userId, appKey);
                                                mUserInfo.remove(userId);
                                                // The new entry is keyed by the id the server
                                                // returned. If that id differs from the requested
                                                // userId, later lookups by userId miss and fetch
                                                // again.
                                                mUserInfo.put(profileInfo.userId, contact);
                                                YWLog.d(TAG + "@profile", "fetchUserProfile notifyContactProfileUpdate! " + contact.toString());
                                                // Tells the contact service that this user's profile
                                                // changed, keyed by the stored contact's id.
                                                contactManager.notifyContactProfileUpdate(contact.getUserId(), appKey);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onProgress(int arg0) {

                                    }

                                    @Override
                                    public void onError(int errCode, String errMsg) {
                                        // Dropping the placeholder on error means the next lookup
                                        // for this user starts a fresh fetch.
                                        mUserInfo.remove(userId);
                                    }

                                });
                            }
                        }
                        return contact;
                    }

                    @Override
                    public void updateContactInfo(Contact contact) {

                    }

                    @Override
                    public Intent onShowProfileActivity(String userID, String appKey) {
                        return null;
                    }
                });
            }
        }
    }

    /**
     * 是否需要从自己的数据库获取通信录中联系人的头像和昵称
     */
    private static boolean isNeedSpecialHandleAccount(final String userid, final String appkey){
        // Returning false makes onFetchContactInfo return null for every user, so the cache is
        // never used.
        return false;
    }
    /**
     * A minimal IYWContact that holds the nickname, avatar, id and app key given to the
     * constructor.
     */
    private static class UserInfo implements IYWContact{
        private String mUserNick;
        private String mAvatarPath;
        private String mUserId;
        private String mAppKey;
        private int mLocalResId;

        public UserInfo(String nick,String avatar,String userid,String appkey) {
            mUserNick = nick;
            mAvatarPath = avatar;
            mUserId = userid;
            mAppKey = appkey;
        }

        @Override
        public String getAppKey() {
            return mAppKey;
        }

        @Override
        public String getAvatarPath() {
            return "2130903190";
        }

        @Override
        public String getShowName() {
            return mUserNick;
        }

        @Override
        public String getUserId() {
            return mUserId;
        }

        @Override
        public String toString() {
            return "UserInfo{" +
                    "mUserNick='" + mUserNick + '\'' +
                    ", mAvatarPath='" + mAvatarPath + '\'' +
                    ", mUserId='" + mUserId + '\'' +
                    ", mAppKey='" + mAppKey + '\'' +
                    ", mLocalResId=" + mLocalResId +
                    '}';
        }
    }
}

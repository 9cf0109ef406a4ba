/*
 * Receives friend cache update notices by user id and app key, and ignores them.
 */
package com.brilaria.rrenji.zother.im.init;

import com.alibaba.mobileim.contact.IYWContactCacheUpdateListener;

/**
 * 联系人资料缓存更新通知监听者
 */
public class ContactCacheUpdateListenerImpl implements IYWContactCacheUpdateListener {

	@Override
	public void onFriendCacheUpdate(String userId, String appkey) {
	}


}

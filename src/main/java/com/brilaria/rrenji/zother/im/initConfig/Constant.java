/*
 * Shared string keys for tribe ids, system conversations and a related account, plus an image
 * cache directory. That directory path is built once, when the class loads, from external storage
 * and ends with a slash.
 */
package com.brilaria.rrenji.zother.im.initConfig;

import android.os.Environment;

public class Constant {

	public static final String TRIBE_ID = "tribe_id";

	public static final String SYSTEM_FRIEND_REQ_CONVERSATION = "sysfrdreq";
	public static final String SYSTEM_TRIBE_CONVERSATION = "sysTribe";

	public static final String RELATED_ACCOUNT = "relatedAccount";

	
	//图片缓存路径
	public static final String STORE_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/openim/images/";
	
}

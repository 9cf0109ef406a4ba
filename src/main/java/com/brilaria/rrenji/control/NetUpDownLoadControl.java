/*
 * Uploads one local image and reports the outcome through EventBus. The upload host and scheme
 * come from the application server's base URL. upload2 builds the upload configuration from that
 * URL and derives an object key from the caller's tag and index. The completion handler then posts
 * a FileDateEvent, and listeners match replies to their upload by the timeStamp they passed in.
 */
package com.brilaria.rrenji.control;

import com.brilaria.rrenji.admin.constants.UrlConstants;
import com.brilaria.rrenji.module.event.FileDateEvent;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.netutils.NetPrarmUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;
import java.net.URI;

/**
 * Description: 文件上传（七牛）
 *
 */
public class NetUpDownLoadControl {

	/**
	 * 上传一张图片。上传地址和图片地址都取自应用服务器的基础地址（UrlConstants.BASE_URL）。
	 * 完成后发送 FileDateEvent：成功为 (index, 基础地址 + "files/" + key, timeStamp)，失败为 (-1, null, timeStamp)。
	 *
	 * @param index     图片序号，原样带回
	 * @param path      本地文件路径
	 * @param timeStamp 本次上传的标签，原样带回
	 * @param token     七牛上传令牌（GET_QINIU_TOKEN）
	 */
	public static void upload2(final int index, String path, final long timeStamp, String token) {
		// The same base URL does two jobs: it picks the upload host here, and it prefixes the
		// public file address built on success.
		final String baseUrl = NetPrarmUtils.getBaseUrl(NetPrarmUtils.getBaseUrlByCompanyId(
				Integer.valueOf(UrlConstants.SAP_API_ID_TEST), UrlConstants.SAP_API_UPLOAD_TPYE));
		URI base = URI.create(baseUrl);
		// HTTPS is used only when the base URL's scheme is exactly "https"; the authority, host
		// plus any port, becomes the single fixed upload host.
		Configuration config = new Configuration.Builder()
				.useHttps("https".equals(base.getScheme()))
				.zone(new FixedZone(new String[]{base.getAuthority()}))
				.build();
		File file = new File(path);
		String name = file.getName();
		int dot = name.lastIndexOf(".");
		// 同一次上传内不重复：标签 + 序号 + 原扩展名
		String key = timeStamp + "_" + index + (dot < 0 ? "" : name.substring(dot));
		new UploadManager(config).put(file, key, token, new UpCompletionHandler() {
			@Override
			public void complete(String key, ResponseInfo info, JSONObject res) {
				LogUtils.I("SAP", "upload " + key + " : " + info);
				if (info.isOK()) {
					// Example: key "1000_2.jpg" is reported as baseUrl + "files/1000_2.jpg",
					// joined with no separator added.
					EventBus.getDefault().post(new FileDateEvent(index, baseUrl + "files/" + key, timeStamp));
				} else {
					// On failure the index becomes -1 and the address null, so only timeStamp
					// still ties the event to its upload.
					EventBus.getDefault().post(new FileDateEvent(-1, null, timeStamp));
				}
			}
		}, null);
	}
}

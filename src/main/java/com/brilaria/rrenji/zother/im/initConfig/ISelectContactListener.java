package com.brilaria.rrenji.zother.im.initConfig;

import com.alibaba.mobileim.contact.IYWContact;

import java.util.List;

/**
 * 选择联系人对外回调接口
 */
public interface ISelectContactListener {
	/**
	 * 选择完联系人
	 *
	 * @param resultData
	 */
	void onSelectCompleted(List<IYWContact> resultData);
}

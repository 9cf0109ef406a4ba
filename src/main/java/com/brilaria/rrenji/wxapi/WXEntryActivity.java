/*
 * Empty activity whose behaviour comes entirely from the inherited callback activity class.
 */
package com.brilaria.rrenji.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}

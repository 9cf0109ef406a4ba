/*
 * Request and reply types for sending the registration code; neither declares any field of its
 * own.
 */
package com.brilaria.rrenji.module.internet.account;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

/**
 * 注册2 发送注册验证码(旧接口)。没有界面调用, 请求体字段未知, 回复只有基本字段
 */
public class AccountRegisterSendValidate {

    public static class Request {

    }

    public static class Response extends BaseBeanResponse {

    }
}

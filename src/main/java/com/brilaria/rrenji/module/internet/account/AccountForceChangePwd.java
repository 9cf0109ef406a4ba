/*
 * Request and reply types for one account endpoint; the request has no fields and the reply adds
 * none.
 */
package com.brilaria.rrenji.module.internet.account;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

/**
 * 登录后第一次强制修改密码(旧接口)。没有界面调用, 请求体字段未知, 回复只有基本字段
 */
public class AccountForceChangePwd {

    public static class Request {

    }

    public static class Response extends BaseBeanResponse {

    }
}

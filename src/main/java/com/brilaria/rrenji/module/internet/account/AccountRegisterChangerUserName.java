/*
 * Request and reply types for changing the user name during registration; neither declares any
 * field of its own.
 */
package com.brilaria.rrenji.module.internet.account;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

/**
 * 注册6 修改用户名称(旧接口)。没有界面调用, 请求体字段未知, 回复只有基本字段
 */
public class AccountRegisterChangerUserName {

    public static class Request {

    }

    public static class Response extends BaseBeanResponse {

    }
}

/*
 * Reply type for logging out; it adds no fields to the base response.
 */
package com.brilaria.rrenji.module.internet.account;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

/**
 * 退出登录(旧接口), 回复只有基本字段
 */
public class AccountLoginOut {

    public static class Response extends BaseBeanResponse {

    }
}

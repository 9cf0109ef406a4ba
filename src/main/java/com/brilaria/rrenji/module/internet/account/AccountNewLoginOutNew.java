/*
 * Reply type for the newer logout call; it adds no fields to the base response.
 */
package com.brilaria.rrenji.module.internet.account;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

/**
 * 退出登录(新接口), 回复只有基本字段
 */
public class AccountNewLoginOutNew {

    public static class Response extends BaseBeanResponse {

    }
}

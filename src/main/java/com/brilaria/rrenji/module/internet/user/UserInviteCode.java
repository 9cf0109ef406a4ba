/*
 * Same shape as the invite response: no request type is declared, and result carries one code
 * string.
 */
package com.brilaria.rrenji.module.internet.user;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

public class UserInviteCode {

    public static class Response extends BaseBeanResponse {

        public ResponseBean result;

    }

    public static class ResponseBean {
        public String code;
    }

}

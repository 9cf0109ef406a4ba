/*
 * Request and reply shapes for a verification-code check. The request carries only a phone string,
 * and the reply adds nothing to the base status fields.
 */
package com.brilaria.rrenji.module.internet.account;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

public class AccountNewCheckCode {

    /**
     * code : 0
     * msg :
     * eventTag : {}
     * result : [{}]
     */
    public static class Response extends BaseBeanResponse {
    }

    public static class Request {
        public String phone;
    }
}

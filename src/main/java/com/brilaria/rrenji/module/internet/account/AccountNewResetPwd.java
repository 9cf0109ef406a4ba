/*
 * Request and reply shapes for a password reset. The request sends a password and a phone number
 * as strings, and the reply carries only base status.
 */
package com.brilaria.rrenji.module.internet.account;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

public class AccountNewResetPwd {

    /**
     * code : 0
     * msg :
     * eventTag : {}
     * result : [{}]
     */


    public static class Response extends BaseBeanResponse {

    }

    public static class Request {
        public String password;
        public String mobilePhone;
    }
}

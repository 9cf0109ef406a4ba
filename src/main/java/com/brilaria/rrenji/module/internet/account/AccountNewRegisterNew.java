/*
 * Request and reply shapes for a registration call. The request holds a password, phone, user
 * name, source type and two invitation fields, all as strings, and the reply has only the base
 * status fields.
 */
package com.brilaria.rrenji.module.internet.account;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

public class AccountNewRegisterNew {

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

        public String userName;
        public String sourceType;
        public String inviter;
        public String inviteCode;
    }
}

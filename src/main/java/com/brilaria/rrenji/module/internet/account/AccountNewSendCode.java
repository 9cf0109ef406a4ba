/*
 * Request and reply shapes for sending a code to a phone. The request holds only the phone string,
 * and the reply adds no fields.
 */
package com.brilaria.rrenji.module.internet.account;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

public class AccountNewSendCode {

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

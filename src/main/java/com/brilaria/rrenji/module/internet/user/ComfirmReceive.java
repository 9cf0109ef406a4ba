/*
 * Request sends only the order ID; the response result carries a single code string alongside the
 * base response fields.
 */
package com.brilaria.rrenji.module.internet.user;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

public class ComfirmReceive {

    public static class Request {
        public String orderId;
    }

    public static class Response extends BaseBeanResponse {

        public ResponseBean result;

    }

    public static class ResponseBean {
        public String code;
    }

}

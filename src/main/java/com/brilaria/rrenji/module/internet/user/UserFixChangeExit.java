/*
 * Request carries an order and goods code, a reason code, a phone-status code, a remark and
 * picture URLs; the response result is an empty object, so only the base response fields carry
 * information.
 */
package com.brilaria.rrenji.module.internet.user;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

public class UserFixChangeExit {

    public static class Request {
        public String orderId;
        public String goodsCode;
        /**
         * 110/修换机服务
         * 140/ 无 需求
         */
        public String reason;
        /**
         * 10 手机开机,20 手机无法开机,30显示正常
         */
        public int phoneStatus;
        public String remark;
        public List<String> picUrls;
    }

    public static class Response extends BaseBeanResponse {


        /**
         * result : {}
         */

        public ResultBean result;

    }

    public static class ResultBean {
    }
}

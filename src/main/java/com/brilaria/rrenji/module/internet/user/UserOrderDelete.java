/*
 * Request wraps client details and the order ID in two separate objects; the response adds nothing
 * to the base response.
 */
package com.brilaria.rrenji.module.internet.user;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

public class UserOrderDelete {

    public static class Request {
        public ClientMsgBean clientMsg;
        public ParamBean param;
    }

    public static class Response extends BaseBeanResponse {


    }

    public static class ParamBean {


        public String orderId;


    }

    public static class ClientMsgBean {
        /**
         * userId : string
         * DeviceName : string
         * ClientVersion : string
         * Language : 0
         * DeviceType : 0
         * DeviceToken : string
         */

        public String userId;
        /**
         * The capitalised field names match the sample keys exactly, case included, unlike the
         * lower-case userId beside them.
         */
        public String DeviceName;
        public String ClientVersion;
        public int Language;
        public int DeviceType;
        public String DeviceToken;
    }
}

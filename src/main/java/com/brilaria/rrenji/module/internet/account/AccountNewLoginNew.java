/*
 * Request and reply shapes for a login call that uses lowercase field names. Request holds device,
 * phone, password, session and language values, and the Response's result field holds a ResultBean
 * of session and profile strings.
 */
package com.brilaria.rrenji.module.internet.account;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

public class AccountNewLoginNew {

    /**
     * code : 0
     * msg :
     * eventTag : {}
     * result : [{}]
     */


    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

    public static class ResultBean {
         /**
         * UserName : null
         * apiVersion : null
         * baichuanAccount : null
         * baichuanPassWord : null
         * downLoadServer : null
         * iconUrl : null
         * secretCode : null
         * sessionKey : null
         * systemTime : null
         */

         public String UserName;
         /**
          * Every ResultBean field is a String, including systemTime, so the time arrives as text.
          */
         public String apiVersion;
         public String baichuanAccount;
         public String baichuanPassWord;
         public String downLoadServer;
         public String iconUrl;
         public String secretCode;
         public String sessionKey;
         public String systemTime;

    }

    public static class Request {
        public String deviceToken;
        public String mobilePhone;
        public String password;
        public String deviceId;
        public String deviceName;
        public String clientVersion;
        /**
         * Declared as an int, so it holds values up to about 2.1 billion; it defaults to 0.
         */
        public int lastModifyTime;
        /**
         * deviceType and language both default to 0 when not set.
         */
        public int deviceType;
        public String sessionKey;
        public int language;
    }
}

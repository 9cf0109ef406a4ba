/*
 * Request and reply shapes for checking an image validation code. The request pairs the entered
 * code with a Guid, and the reply returns a single Result string on top of base status.
 */
package com.brilaria.rrenji.module.internet.account;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

public class AccountRegisterCheckVailidate{

    /**
     * 0 不加密  1 加密
     */
    public static boolean isDecrypt = false;

    public static class Request {
        public Request() {
        }

        /**
         * Takes the guid first and the code second, the reverse of the field order below. Both are
         * strings, so swapping them compiles silently.
         */
        public Request(String guid, String ValidateCode) {
            this.ValidateCode = ValidateCode;
            this.Guid = guid;
        }


        /**
         * 图片验证码
         */
        public String ValidateCode;
        /**
         * 图片验证码验证的值
         */
        public String Guid;
    }

    public static class Response extends BaseBeanResponse {

        /**
         * Result : 68026EB0D248AF1FA1A9D4F5C025AE20734B3CF27D90AD465A9E9E0E2F55AEAB97A96AF2958991A7AC5CF386D049A1D2
         * Code : 0
         * Msg :
         */

        public String Result;

        /**
         * For example, Code 0, an empty Msg and a null Result print as
         * {"Code":0,"Msg":"","Result":"null"}.
         */
        @Override
        public String toString() {
            return "{" +
                    "\"Code\":" + Code +
                    ",\"Msg\":\"" + Msg + '\"' +
                    ",\"Result\":\"" + Result + '\"' +
                    '}';
        }
    }

}

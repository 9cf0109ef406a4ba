/*
 * Request and reply shapes for looking up a user name by phone number. The request's only
 * constructor takes the phone, and the reply's Result is a GetUserNameResult with a sign, name and
 * status.
 */
package com.brilaria.rrenji.module.internet.account;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

public class AccountRegisterGetUserName {

    /**
     * 0 不加密  1 加密
     */
    public static boolean isDecrypt = false;

    public static class Request {
        /**
         * As the only constructor, it requires every Request to be given a phone string at
         * creation.
         */
        public Request(String mobilePhone) {
            MobilePhone= mobilePhone;
        }

        /**
         * 用户手机号
         */
        public String MobilePhone;
    }

    public static class Response extends BaseBeanResponse {

        /**
         * UserName : null
         * Name : 209
         * Status : 1
         */

        public GetUserNameResult Result;


        /**
         * Result is concatenated through GetUserNameResult's inherited Object toString, so it
         * prints a class name and hash rather than its fields, or null when absent.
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
    public static class GetUserNameResult{
        public long UserSign;
        public String Name;
        public int Status;

    }

}

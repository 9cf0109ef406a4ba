/*
 * Request and reply shapes for adding a user at registration. The Request can be built empty or
 * from five strings, and the Response only overrides toString to show its code and message.
 */
package com.brilaria.rrenji.module.internet.account;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

public class AccountRegisterAddUser {

    /**
     * 0 不加密  1 加密
     */
    public static boolean isDecrypt = false;

    public static class Request {
        public Request() {
        }

        /**
         * Takes, in order, phone, user name, password, source type and inviter. All five are
         * strings, so swapped arguments still compile.
         */
        public Request(String mobilePhone, String userName, String password,String sourceType,String inviteUser ) {
            MobilePhone = mobilePhone;
            UserName = userName;
            Password = password;
            SourceType = sourceType;
            InviteUser = inviteUser;
        }

        /**
         * 注册手机号码
         */
        public String MobilePhone;
        /**
         * 用户名称
         */
        public String UserName;
        /**
         * 密码
         */
        public String Password;
        /**
         * 用户来源
         */
        public String SourceType;
        public String InviteUser;
    }

    public static class Response extends BaseBeanResponse {

     /**
      * Prints Code and Msg only; for example, Code 0 with Msg null gives {"Code":0,"Msg":"null"}.
      * The lowercase code and msg are not shown.
      */
     @Override
    public String toString() {
        return "{" +
                "\"Code\":" + Code +
                ",\"Msg\":\"" + Msg + '\"' +
                '}';
    }
    }

}

/*
 * Request and reply shapes for user login. Request gathers device, phone, password and session
 * fields. Response wraps an AccountLoginUserResult that holds the session, profile, server
 * addresses and instant-messaging values. Both toString methods build JSON-like text by string
 * concatenation.
 */
package com.brilaria.rrenji.module.internet.account;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.io.Serializable;

public class AccountLoginUser {
    /**
     * 0 不加密  1 加密
     */
    public static boolean isDecrypt = true;

    public static class Request {

        /**
         * An int that stays 0 unless the caller sets it.
         */
        public int Language;
        /**
         * 设备类型：0pc，1android，2 wp, 3ios
         */
        public int DeviceType;
        public String SessionKey;
        public String DeviceToken;
        public String DeviceID;
        public String MobilePhone;
        public String ClientVersion;
        public String DeviceName;
        public String Password;

        /**
         * Defaults to 0 when not assigned.
         */
        public long eventTag;


    }

    public static class Response extends BaseBeanResponse {

        /**
         * Result : 68026EB0D248AF1FA1A9D4F5C025AE20734B3CF27D90AD465A9E9E0E2F55AEAB97A96AF2958991A7AC5CF386D049A1D2
         * Code : 0
         * Msg :
         */

        public AccountLoginUserResult Result;

        /**
         * The getter and the setter work on the same public Result field, so direct access and
         * these methods read and write one value.
         */
        public AccountLoginUserResult getResult() {
            return Result;
        }

        public void setResult(AccountLoginUserResult result) {
            Result = result;
        }

        /**
         * Result is concatenated, so the nested object's own toString supplies its text, and a
         * null value prints as the word null. For example, Code 0 with Msg and Result both null
         * gives {"Code":0,"Msg":"null","Result":"null"}.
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

    /**
     * Implements Serializable, so the whole login result can go through standard Java
     * serialization. Every field is public and is null or 0 until filled.
     */
    public static class AccountLoginUserResult implements Serializable {

        /**
         * A long that defaults to 0 when the reply does not set it.
         */
        public long UserSign;
        public String SessionKey;
        /**
         * 用户手机号码
         */
        public String MobilePhone;

        /**
         * 用户名称
         */
        public String UserName;

        /**
         * 接口版本号
         */
        public String ApiVersion;

        /**
         * 图片上传地址
         */
        public String UploadServer;

        /**
         * 图片下载地址
         */
        public String DownLoadServer;

        /**
         * 用户即时通信id
         */
        public String ImUserID;

        /**
         * 用户即时通信userSig
         */
        public String ImPwd;

        /**
         * 即时通信应用秘钥
         */
        public String ImAppKey;

        /**
         * 用户即时通信签名
         */
        public String ImSig;

        /**
         * 即时通信应用id
         */
        public String ImAppID;

        /**
         * 账号类型
         */
        public String AccountType;

        /**
         * 0不强制 1强制修改
         */
        public int ForceModifyPwd;

        /**
         * 头像的URL
         */
        public String IconUrl;

        /**
         * 用户的地区
         */
        public String District;


        /**
         * 加密串，用于在用户需要重新登录时的登录参数
         */
        public String SecretCode;

        /*
        推送开关 根据不同位来代表不同的功能是否开启
        */
        public int PushSet;


        /**
         * 生日
         */
        public String Birthday;


        /**
         * 性别
         */
        public int Sex;
        /**
         * 服务器时间
         */
        public String SystemTime;

        /**
         * Builds the text by concatenation. UserSign and PushSet appear unquoted, ForceModifyPwd
         * is wrapped in quotes, and SystemTime is appended without quotes. District, Birthday and
         * Sex are left out.
         */
        @Override
        public String toString() {
            return "{" +
                    "\"UserSign\":" + UserSign +
                    ",\"SessionKey\":\"" + SessionKey + '\"' +
                    ",\"Msg\":\"" + MobilePhone + '\"' +
                    ",\"MobilePhone\":\"" + SessionKey + '\"' +
                    ",\"UserName\":\"" + UserName + '\"' +
                    ",\"ApiVersion\":\"" + ApiVersion + '\"' +
                    ",\"UploadServer\":\"" + UploadServer + '\"' +
                    ",\"DownLoadServer\":\"" + DownLoadServer + '\"' +
                    ",\"ImUserID\":\"" + ImUserID + '\"' +
                    ",\"ImPwd\":\"" + ImPwd + '\"' +
                    ",\"ImAppKey\":\"" + ImAppKey + '\"' +
                    ",\"ForceModifyPwd\":\"" + ForceModifyPwd + '\"' +
                    ",\"IconUrl\":\"" + IconUrl + '\"' +
                    ",\"SecretCode\":\"" + SecretCode + '\"' +
                    ",\"PushSet\":" + PushSet +
                    ",\"SystemTime\":" + SystemTime +
                    ",\"ImSig\":\"" + ImSig + '\"' +
                    ",\"AccountType\":\"" + AccountType + '\"' +
                    ",\"ImAppID\":\"" + ImAppID + '\"' +
                    '}';
        }
    }
}

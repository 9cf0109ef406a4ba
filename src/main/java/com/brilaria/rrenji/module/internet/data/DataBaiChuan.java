/*
 * Request sends a deviceId with a pwd string; the Response declares no fields beyond those it
 * inherits from BaseBeanResponse.
 */
package com.brilaria.rrenji.module.internet.data;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

/**
 * 获取密码
 */
public class DataBaiChuan {

    public static class Request {
         public String deviceId;
         public String pwd;

    }

    public static class Response extends BaseBeanResponse {

    }
}

/*
 * Response whose result carries a single token string, which the class comment describes as an
 * image upload token.
 */
package com.brilaria.rrenji.module.internet.data;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

/**
 * 七牛图片上传token
 */
public class DataQiNiu {

    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

    public static class ResultBean {
        public String token;
    }
}

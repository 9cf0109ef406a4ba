/*
 * Ad response where result wraps a banner list whose entries pair an adImg string with an adUrl
 * string; DataTodayBanners declares an identical but separate set of types.
 */
package com.brilaria.rrenji.module.internet.data;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

/**
 * 广告
 */
public class DataAd {
    public static class Response extends BaseBeanResponse {
        public ResultBean result;

    }

    public static class ResultBean {
        public List<BannerBean> banner;
    }

    public static class BannerBean {
        public String adImg;
        public String adUrl;
    }
}

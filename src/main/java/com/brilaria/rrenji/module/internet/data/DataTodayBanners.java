/*
 * Banner response whose result wraps a list of adImg and adUrl pairs, matching DataAd field for
 * field but in separate classes that cannot be assigned to each other.
 */
package com.brilaria.rrenji.module.internet.data;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

/**
 * 今日banner
 */
public class DataTodayBanners {
    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

    public static class ResultBean{
        public List<BannerBean> banner;
    }

    public static class BannerBean{
        public String adImg;
        public String adUrl;

    }

}

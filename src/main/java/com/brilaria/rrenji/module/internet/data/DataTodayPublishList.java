/*
 * Gson reply shape for the paged today's-new list. Items reuse the home card fields through
 * TodayPublishBean, and paging uses DataProductList's page info.
 */
package com.brilaria.rrenji.module.internet.data;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

/**
 * 首页今日上新(分页)。列表项与推荐位的商品卡片字段相同, 在首页列表里每行显示两个。
 */
public class DataTodayPublishList {

    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

    public static class ResultBean {
        public DataProductList.PageInfoBean pageInfo;
        public List<TodayPublishBean> todayPublish;
    }

    public static class TodayPublishBean extends DataRecommendList.AllBean {
    }

    public static class TodayPublishBean22 {
    }
}

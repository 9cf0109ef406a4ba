package com.brilaria.rrenji.module.internet.data;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

/**
 * 首页今日上新(分页)。界面只用到分页信息, 列表项的字段没有读取。
 */
public class DataTodayPublishList {

    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

    public static class ResultBean {
        public DataProductList.PageInfoBean pageInfo;
        public List<TodayPublishBean> todayPublish;
    }

    public static class TodayPublishBean {
    }

    public static class TodayPublishBean22 {
    }
}

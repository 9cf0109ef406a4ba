/*
 * Gson reply shape for the paged community list: page counters plus the article items.
 */
package com.brilaria.rrenji.module.internet.tect;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

/**
 * 圈子列表(分页)
 */
public class TectList {

    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

    public static class ResultBean {
        public PageInfoBean pageInfo;
        public List<CommunityListBean> communityList;
    }

    public static class PageInfoBean {
        /**
         * Both counters are ints and read as 0 when missing from the JSON.
         */
        public int currentPage;
        public int totalPage;
    }
}

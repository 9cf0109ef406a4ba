/*
 * Response shape for a list of banners, each pairing an article URL with a picture URL; unlike
 * most beans here, the result and element types are nested inside Response.
 */
package com.brilaria.rrenji.module.internet.tect;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

public class TectBannerList {


    public static class Response extends BaseBeanResponse {

        public ResultBean result;

        public static class ResultBean {
            public List<CommunityBannerListBean> communityBannerList;
        }

        public static class CommunityBannerListBean {
            public String articleUrl;
            public String picUrl;
        }
    }
}

/*
 * Paged goods-comment response: result holds a page of comment entries plus a PageInfoBean with
 * current page, page size, total pages and total rows.
 */
package com.brilaria.rrenji.module.internet.data;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

/**
 * 商品评价
 */
public class DataGoodsEvaluate {

    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

    public static class ResultBean {
        public List<EvaluatelistBean> evaluatelist;
        public PageInfoBean pageInfo;
    }

    /**
     * Has the same fields as ReplyComment.EvaluateList but is not Serializable, so the two are not
     * interchangeable; compared with DataGoodsDetails.EvaluateListBean it adds shareTime,
     * evaluateTitle and evaluateId.
     */
    public static class EvaluatelistBean {

        public String userName;
        public String shareTime;
        public String evaluateTitle;
        public String evaluateDesc;
        public int evaluateId;
        public List<SharePicturesBean> sharePictures;
    }

    public static class SharePicturesBean {

        public String maxPic;
        public String minPic;
    }

    public static class PageInfoBean {

        public int currentPage;
        public int pageSize;
        public int totalPage;
        public int totalRow;
    }
}

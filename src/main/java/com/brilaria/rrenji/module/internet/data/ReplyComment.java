/*
 * Paged reply-comment response whose result holds reply entries and page counters.
 * DataGoodsEvaluate has the same fields, but here every type except Response is Serializable, so a
 * page of replies can be passed by Java serialization.
 */
package com.brilaria.rrenji.module.internet.data;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 回复评论bean
 */
public class ReplyComment {

    public static class Response extends BaseBeanResponse {

        public ResultBean result;
    }

    public static class ResultBean implements Serializable{
        public List<EvaluateList> evaluatelist;
        public PageInfo pageInfo;
    }

    public static class PageInfo implements Serializable{
        public int currentPage;
        public int pageSize;
        public int totalPage;
        public int totalRow;
    }

    public static class EvaluateList implements Serializable{
        public String userName;    //评论人
        public String shareTime;   //回复时间
        public String evaluateTitle; //回复标题
        public String evaluateDesc;  //回复内容
        public List <SharePictures> sharePictures; //评论图片list
        /**
         * The only numeric field of an entry; sharePictures stays null when the payload has none.
         */
        public int evaluateId;
    }

    public static class SharePictures implements Serializable{
        public String maxPic;
        public String minPic;
    }

}

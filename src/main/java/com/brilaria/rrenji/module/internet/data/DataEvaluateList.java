/*
 * Comment list response whose entries reuse DataGoodsDetails.EvaluateListBean, so changing that
 * class changes this payload too; the field here is spelled evaluatelist.
 */
package com.brilaria.rrenji.module.internet.data;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

/**
 * 评论列表
 */
public class DataEvaluateList {

    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

    public static class ResultBean {
        public List<DataGoodsDetails.EvaluateListBean> evaluatelist;
    }

}

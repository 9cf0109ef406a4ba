/*
 * Paged product-list response where result pairs a productsList with a PageInfoBean. Each
 * ProductsListBean exposes its fields both publicly and through plain getters and setters that
 * pass values through unchanged. Prices here therefore keep their decimals, unlike the truncating
 * price getters in DataGoodsDetails.
 */
package com.brilaria.rrenji.module.internet.data;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

/**
 * 产品列表
 */
public class DataProductList {

    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

    public static class ResultBean {
        public List<ProductsListBean> productsList;
        public PageInfoBean pageInfo;
    }

    public static class ProductsListBean {

        public int goodId;
        public String goodImg;
        public String goodName;
        public String network;
        /**
         * Returned as received: "1299.00" stays "1299.00", whereas DataGoodsDetails.getPrice would
         * give "1299".
         */
        public String goodsPrice;
        public String originalPrice;
        /**
         * A plain array, and getSubtitleList returns this same array, so writes made by a caller
         * change the bean.
         */
        public String[] subtitleList;
        public String goodCode;
        public int newLog;
        public int conditionId;


        public int getGoodId() {
            return goodId;
        }

        public void setGoodId(int goodId) {
            this.goodId = goodId;
        }

        public String getGoodImg() {
            return goodImg;
        }

        public void setGoodImg(String goodImg) {
            this.goodImg = goodImg;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getNetwork() {
            return network;
        }

        public void setNetwork(String network) {
            this.network = network;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String[] getSubtitleList() {
            return subtitleList;
        }

        public void setSubtitleList(String[] subtitleList) {
            this.subtitleList = subtitleList;
        }

        public String getGoodCode() {
            return goodCode;
        }

        public void setGoodCode(String goodCode) {
            this.goodCode = goodCode;
        }

        public int getConditionId() {
            return conditionId;
        }

        public void setConditionId(int conditionId) {
            this.conditionId = conditionId;
        }

        public int getNewLog() {
            return newLog;
        }

        public void setNewLog(int newLog) {
            this.newLog = newLog;
        }
    }

    /**
     * Has the same four counters as DataGoodsEvaluate.PageInfoBean and ReplyComment.PageInfo but
     * is a separate class, so values must be copied field by field between them.
     */
    public static class PageInfoBean {

        public int currentPage;
        public int pageSize;
        public int totalPage;
        public int totalRow;
    }
}

/*
 * Request and reply shapes for a filtered, paged product search. Request holds the filter values
 * sent to the server. The reply wraps page info of the type DataProductList uses, plus a list of
 * ProductListBean items. ProductListBean offers setters for the fields filled when items are built
 * from another list, and getters for what list views read.
 */
package com.brilaria.rrenji.module.internet.data;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

/**
 * 按属性筛选的商品列表(分页)。
 * 与 DataProductList 的键名不同(title/picUrl/price/goodsCode), 列表页用 rebuild() 把旧列表转成这里的 ProductListBean。
 */
public class DataProductList2 {

    /**
     * 筛选条件; 字符串条件为 "" 表示不限
     */
    public static class Request {
        /**
         * cat and brandId are primitive ints and default to 0 when unset. The string filters
         * default to null, not to the "" that means no limit.
         */
        public int cat;
        public int brandId;
        public String version;
        public String color;
        public String condition;
        public String memory;
        public String model;
        public String network;
    }

    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

    public static class ResultBean {
        /**
         * The page info type is borrowed from DataProductList, so both lists share the same paging
         * fields.
         */
        public DataProductList.PageInfoBean pageInfo;
        public List<ProductListBean> productList;
    }

    public static class ProductListBean {
        public String goodsId;
        public String goodsCode;
        public String title;
        public String picUrl;
        public String network;
        public String memory;
        public String color;
        /** 价格为整数字符串, 列表页会 Integer.valueOf(原价) - Integer.valueOf(现价) */
        public String price;
        /**
         * originalPrice must also be an integer string for that subtraction; for example "1999"
         * minus "1599" gives 400, while "1599.00" makes Integer.valueOf throw
         * NumberFormatException.
         */
        public String originalPrice;
        /**
         * A plain array, not a List; Gson maps the JSON array straight to String[].
         */
        public String[] subtitleList;
        /**
         * Both ints read as 0 when their keys are missing from the JSON.
         */
        public int newLog;
        public int conditionId;

        /**
         * Every field is public, so Gson and callers can also write fields directly; memory and
         * color, for instance, have getters but no setters.
         */
        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setNetwork(String network) {
            this.network = network;
        }

        public String getMemory() {
            return memory;
        }

        public String getColor() {
            return color;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        public int getNewLog() {
            return newLog;
        }

        public void setNewLog(int newLog) {
            this.newLog = newLog;
        }

        public int getConditionId() {
            return conditionId;
        }

        public void setConditionId(int conditionId) {
            this.conditionId = conditionId;
        }
    }
}

/*
 * Gson reply shape for the home recommendation block: three lists of the same product card.
 * AllBean also serves as the base card type for the category and today's-new lists.
 */
package com.brilaria.rrenji.module.internet.data;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 首页推荐: 活动、学生、白领三组商品
 */
public class DataRecommendList {

    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

    /**
     * Gson 把列表建成 ArrayList, 界面会往里 add, 也会整体按 Serializable 传给下一页
     */
    public static class ResultBean {
        /**
         * A list is null when its key is missing from the JSON.
         */
        public List<AllBean> activity;
        public List<AllBean> student;
        public List<AllBean> whiteCollar;
    }

    /**
     * 商品卡片。价格是字符串; 列表页会 Integer.valueOf(原价) - Integer.valueOf(现价)
     */
    public static class AllBean implements Serializable {
        /**
         * Fields bind to JSON keys of the same name, since no SerializedName is used.
         */
        public String goodsCode;
        public String goodsName;
        public String goodsModel;
        public String goodsAttribute;
        public String goodsPrice;
        /**
         * Example: originalPrice "2999" and goodsPrice "2599" give a difference of 400; a
         * non-integer string throws NumberFormatException there.
         */
        public String originalPrice;
        public String discoverImg;
        public String memory;
        public String color;
        /** 角标: 0 无, 2 特价, 3 热卖, 4 半价, 5 六折 */
        public int newLog;
        /** 成色 */
        public int conditionId;

        /**
         * Getters only; Gson writes the public fields directly.
         */
        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsModel() {
            return goodsModel;
        }

        public String getGoodsAttribute() {
            return goodsAttribute;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getDiscoverImg() {
            return discoverImg;
        }

        public String getMemory() {
            return memory;
        }

        public String getColor() {
            return color;
        }

        public int getNewLog() {
            return newLog;
        }

        public int getConditionId() {
            return conditionId;
        }
    }
}

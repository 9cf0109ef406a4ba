/*
 * Request and response shapes for placing an order. Request names the pay type, address, goods,
 * count, coupon, note, extended-service and delivery codes, amount and accessory lines, and
 * toString on both request beans gives a one-line dump for logging. Response.result returns the
 * new order's ID, order string, signature and pay price, all as text.
 */
package com.brilaria.rrenji.module.internet.user;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

public class UserOrderCreate {

    public static class Request {

        /**
         * payType and transactionAmount are text while goodCount, extraServer and expressType are
         * int, so a four-digit code such as 0000 is sent as the number 0 and 0001 as 1.
         */
        public String payType;
        public String addressId;
        public String goodsId;
        public int goodCount;
        public String couponId;
        public String userOrderMessage;
        /**
         * 延保服务标志
         * 0000 无
         * 0001 1年延保
         */
        public int extraServer;
        /**
         * 交易金额
         */
        public String transactionAmount;
        /**
         * 配送方式（0000：无需配送，0001：普通快递）
         * payType为0005换货的时候为3000上门取件
         */
        public int expressType;

        public List<AccessoriesBean> accessories;

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, so a null couponId prints as
            // couponId='null'; accessories prints through List.toString, which calls each
            // element's toString, e.g. [AccessoriesBean{accessoryId=1, count=2, payPrice=0}].
            return "Request{" +
                    "payType='" + payType + '\'' +
                    ", addressId='" + addressId + '\'' +
                    ", goodsId='" + goodsId + '\'' +
                    ", goodCount=" + goodCount +
                    ", couponId='" + couponId + '\'' +
                    ", userOrderMessage='" + userOrderMessage + '\'' +
                    ", extraServer=" + extraServer +
                    ", transactionAmount='" + transactionAmount + '\'' +
                    ", expressType=" + expressType +
                    ", accessories=" + accessories +
                    '}';
        }


    }

    public static class Response extends BaseBeanResponse {


        public ResultBean result;


    }

    public static class ResultBean {
        /**
         * orderId : 369
         * orderStr : 111111111111
         * orderSign : 111111111111
         * payPrice : 0
         */

        public String orderId;
        public String orderStr;
        public String orderSign;
        public String payPrice;


    }

    public static class AccessoriesBean {
        /**
         * accessoryId : 0
         * count : 0
         * payPrice : 0
         */

        public int accessoryId;
        public int count;
        public int payPrice;

        @Override
        public String toString() {
            return "AccessoriesBean{" +
                    "accessoryId=" + accessoryId +
                    ", count=" + count +
                    ", payPrice=" + payPrice +
                    '}';
        }
    }
}

/*
 * Response shape for one order's detail: result holds status and pay-type codes, a pending-payment
 * note, an address block, a single goods block, and the discount, delivery price, amount and order
 * string. The Request class declares no fields.
 */
package com.brilaria.rrenji.module.internet.user;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

public class UserOrderDetail {

    public static class Request {
    }

    public static class Response extends BaseBeanResponse {


        /**
         * result : {"orderStatus":0,"pendingPayment":"string","payType":0,"addressInfo":{"addressDes":"string","consigneeName":"string","consigneeTel":"string"},"goodsDetail":{"orderTime":"string","title":"string","price":"string","goodImg":"string","goodCount":0},"discount":"string","expressPrice":"string","transactionAmount":"string","orderStr":"string"}
         */

        public ResultBean result;


    }

    public static class ResultBean {
        /**
         * orderStatus : 0
         * pendingPayment : string
         * payType : 0
         * addressInfo : {"addressDes":"string","consigneeName":"string","consigneeTel":"string"}
         * goodsDetail : {"orderTime":"string","title":"string","price":"string","goodImg":"string","goodCount":0}
         * discount : string
         * expressPrice : string
         * transactionAmount : string
         * orderStr : string
         */

        public int orderStatus;
        public String pendingPayment;
        /**
         * orderStatus and payType are int here, while the order list carries orderStatus as text,
         * so the same status needs different handling in each.
         */
        public int payType;
        public AddressInfoBean addressInfo;
        public GoodsDetailBean goodsDetail;
        /**
         * discount is typed Object while the sample shows a string, so its runtime type depends on
         * the parser; check it with instanceof before casting.
         */
        public Object discount;
        public String expressPrice;
        public String transactionAmount;
        public String orderStr;


    }

    public static class AddressInfoBean {
        /**
         * addressDes : string
         * consigneeName : string
         * consigneeTel : string
         */

        public String addressDes;
        public String consigneeName;
        public String consigneeTel;

    }

    public static class GoodsDetailBean {
        /**
         * orderTime : string
         * title : string
         * price : string
         * goodImg : string
         * goodCount : 0
         */

        public String orderTime;
        public String title;
        public String price;
        public String goodImg;
        /**
         * goodCount is the only numeric field in the goods block; price stays text.
         */
        public int goodCount;

    }
}

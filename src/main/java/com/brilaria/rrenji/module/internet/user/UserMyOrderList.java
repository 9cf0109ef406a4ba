/*
 * Response shape for a paged order list; result, its paging info and each order entry are
 * Serializable, so they can be passed as a whole through Java serialization, while Response itself
 * does not declare it.
 */
package com.brilaria.rrenji.module.internet.user;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.io.Serializable;
import java.util.List;

public class UserMyOrderList {

    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

    public static class ResultBean implements Serializable {
        public PageInfoBean pageInfo;
        public List<MyOrderListBean> myOrderList;

    }

    public static class PageInfoBean implements Serializable {

        /**
         * Only currentPage and totalPage are kept; comparing them tells whether another page
         * remains, e.g. page 2 of 3 still has one more.
         */
        public int currentPage;

        public int totalPage;


    }

    public static class MyOrderListBean implements Serializable {

        public String customerId;
        public String orderId;
        public String orderStr;
        public String goodName;
        public String goodImg;
        public String goodId;
        public String goodsCode;
        public String goodPrice;
        public String orderStatus;
        public String createOrderTime;
        public String orderSum;
        public int payType;
        public boolean isShared;
        public String jdOrderId;
    }
}

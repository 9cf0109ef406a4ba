/*
 * Request and response shapes for sharing an order with text, a location and picture URLs, and for
 * reading back a paged list of such shares. Request carries what is sent; Response.result pairs
 * the share list with paging counters, and each share nests its own small and large picture pairs.
 * Responses adds nothing to BaseBeanResponse, so it carries only the base fields.
 */
package com.brilaria.rrenji.module.internet.order;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

public class OrderSunList {

    public static class Responses extends BaseBeanResponse {
    }

    public static class Request {
        public String orderId;
        public String location;
        public String comment;
        /**
         * urls holds the picture addresses sent with the share; nothing here limits how many there
         * are or rejects an empty or null list.
         */
        public List<String> urls;
    }

    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

    public static class ResultBean {
        public List<ShareOrdersBean> shareOrders;
        public PageInfoBean pageInfo;
    }

    public static class ShareOrdersBean {
        /**
         * shareTime : string
         * phoneDesc : string
         * comment : string
         * location : string
         * userName : string
         */

        public String shareTime;
        public String phoneDesc;
        public String comment;
        public String location;
        public String userName;
        /**
         * reply and sharePictures are not among the keys in the sample comment above, so a payload
         * may leave them out and callers should expect null.
         */
        public String reply;
        public List<SharePicturesBean> sharePictures;
    }

    public static class SharePicturesBean {
        /**
         * minPic : string
         * largePic : string
         */

        public String minPic;
        public String largePic;

        /**
         * The no-argument constructor leaves both URLs null; the two-argument form sets the small
         * picture first and the large one second.
         */
        public SharePicturesBean() {
        }

        public SharePicturesBean(String minPic, String largePic) {
            this.minPic = minPic;
            this.largePic = largePic;
        }
    }

    public static class PageInfoBean {
        /**
         * currentPage : 0
         * pageSize : 0
         * totalRow : 0
         * totalPage : 0
         */

        public int currentPage;
        public int pageSize;
        public int totalRow;
        public int totalPage;
    }


}

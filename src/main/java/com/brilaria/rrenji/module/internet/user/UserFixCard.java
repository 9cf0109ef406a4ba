/*
 * Response shape for a paged list of warranty cards; result pairs paging counters with card
 * entries holding a background picture URL, a title, a validity term and a serial number.
 */
package com.brilaria.rrenji.module.internet.user;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

public class UserFixCard {

    public static class Response extends BaseBeanResponse {


        /**
         * result : {"pageInfo":{"currentPage":0,"pageSize":0,"totalRow":0,"totalPage":0},"myWarrantyCard":[{"backgroundPicUrl":"string","title":"string","termOfValidity":"2019-10-10","serialNum":"string"}]}
         */

        public ResultBean result;

    }

    public static class ResultBean {
        /**
         * pageInfo : {"currentPage":0,"pageSize":0,"totalRow":0,"totalPage":0}
         * myWarrantyCard : [{"backgroundPicUrl":"string","title":"string","termOfValidity":"2019-10-10","serialNum":"string"}]
         */

        public PageInfoBean pageInfo;

        public List<MyWarrantyCardBean> myWarrantyCard;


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

    public static class MyWarrantyCardBean {
        /**
         * backgroundPicUrl : string
         * title : string
         * termOfValidity : 2019-10-10
         * serialNum : string
         */

        public String backgroundPicUrl;
        public String title;
        /**
         * termOfValidity arrives as text in year-month-day form per the sample, so comparing it
         * with the current day needs parsing first; plain string order matches date order only
         * while that exact zero-padded format holds.
         */
        public String termOfValidity;
        public String serialNum;
    }
}

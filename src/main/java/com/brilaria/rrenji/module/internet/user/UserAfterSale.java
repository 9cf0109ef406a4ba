/*
 * Response shape for a paged list of after-sale service records. result holds paging counters and
 * a customerService list; each entry ties a record to an order and goods code, with a cover image,
 * pay time, two amounts and a status message.
 */
package com.brilaria.rrenji.module.internet.user;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

public class UserAfterSale {

    public static class Response extends BaseBeanResponse {


        /**
         * result : {"pageInfo":{"currentPage":0,"pageSize":0,"totalRow":0,"totalPage":0},"customerService":[{"customerId":"string","orderId":"string","goodsCode":"string","coverImg":"string","payTime":"string","paySum":0,"statsMsg":"string","orginalPrice":0}]}
         */

        public ResultBean result;

    }

    public static class ResultBean {
        /**
         * pageInfo : {"currentPage":0,"pageSize":0,"totalRow":0,"totalPage":0}
         * customerService : [{"customerId":"string","orderId":"string","goodsCode":"string","coverImg":"string","payTime":"string","paySum":0,"statsMsg":"string","orginalPrice":0}]
         */

        public PageInfoBean pageInfo;

        public List<CustomerServiceBean> customerService;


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

    /**
     * Every field except the two amounts is text, including payTime, so any time formatting or
     * comparison is up to the caller.
     */
    public static class CustomerServiceBean {
        /**
         * customerId : string
         * orderId : string
         * goodsCode : string
         * coverImg : string
         * payTime : string
         * paySum : 0
         * statsMsg : string
         * orginalPrice : 0
         */

        public String customerId;
        public String orderId;
        public String goodsCode;
        public String coverImg;
        public String payTime;
        /**
         * paySum and orginalPrice are float, so amounts arrive as numbers, unlike the String
         * amounts in the order list beans; a float keeps only about seven significant digits.
         */
        public float paySum;
        public String statsMsg;
        public float orginalPrice;
    }
}

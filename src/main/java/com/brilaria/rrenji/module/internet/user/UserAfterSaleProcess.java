/*
 * Response shape for one after-sale case: result pairs a fixed info block (type, reason,
 * description, order number) with a progress list of time-and-text entries.
 */
package com.brilaria.rrenji.module.internet.user;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

public class UserAfterSaleProcess {

    public static class Response extends BaseBeanResponse {


        /**
         * result : {"customerInfo":{"customerType":"string","customerReason":"string","customerDesc":"string","orderNo":"string"},"progress":[{"customerProgressTime":0,"customerProgress":"string"}]}
         */

        public ResultBean result;

    }

    public static class ResultBean {
        /**
         * customerInfo : {"customerType":"string","customerReason":"string","customerDesc":"string","orderNo":"string"}
         * progress : [{"customerProgressTime":0,"customerProgress":"string"}]
         */

        public CustomerInfoBean customerInfo;

        /**
         * progress keeps the order the payload gives; nothing here sorts it by time.
         */
        public List<ProgressBean> progress;


    }

    public static class CustomerInfoBean {
        /**
         * customerType : string
         * customerReason : string
         * customerDesc : string
         * orderNo : string
         */

        public String customerType;
        public String customerReason;
        public String customerDesc;
        public String orderNo;
    }

    /**
     * customerProgressTime is an int, so it holds only whole values within the 32-bit range;
     * customerProgress is the matching text for that step.
     */
    public static class ProgressBean {
        /**
         * customerProgressTime : 0
         * customerProgress : string
         */

        public int customerProgressTime;
        public String customerProgress;
    }
}

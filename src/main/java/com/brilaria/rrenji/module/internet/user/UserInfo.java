/*
 * Response shape for the user summary: counts of receipts, collections, orders in each state,
 * coupons and addresses, plus a membership time, an invite value and a phone number.
 */
package com.brilaria.rrenji.module.internet.user;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

public class UserInfo {

    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

    public static class ResultBean {

        public UserInfoBean userInfo;


    }

    public static class UserInfoBean {
        /**
         * customerTime : 2018
         * receiptCount : 0
         * collectionCount : 0
         * waitingOrderCount : 0
         * waitingDeliveryCount : 2
         * overOrderCount : 0
         * invitingFriends : 1231341
         * userCouponCount : 0
         * addressCount : 1
         */

        public String customerTime;
        public int receiptCount;
        public int collectionCount;
        public int waitingOrderCount;
        public int waitingDeliveryCount;
        public int overOrderCount;
        /**
         * invitingFriends and customerTime are Strings even though the sample shows numbers;
         * customerTelephone is not among the sample keys, so a payload may omit it.
         */
        public String invitingFriends;
        public String customerTelephone;
        public int userCouponCount;
        public int addressCount;

    }
}

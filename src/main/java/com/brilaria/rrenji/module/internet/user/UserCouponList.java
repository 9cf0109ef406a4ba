/*
 * Response shape for a paged coupon list. result holds paging counters and coupon entries; each
 * coupon carries an ID, a value, a list of rule lines and a minimum pay value, plus one flag the
 * payload does not supply.
 */
package com.brilaria.rrenji.module.internet.user;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

public class UserCouponList {

    public static class Response extends BaseBeanResponse {


        /**
         * result : {"pageInfo":{"currentPage":1,"pageSize":10,"totalRow":5,"totlalPage":1},"couponList":[{"couponId":"79b71cd4bea35077ba782a7f7838b998","couponValue":300,"couponRuleList":["您可使用此优惠券","保修卡需要与手机成对使用","您可选择屏幕类保修卡或者全面屏类保修卡","保修卡自购买周年到期后失效","限享用安卓商城手机价格300元以上订单","一次性使用，不可与其他优惠券共同使用"],"limitPayValue":1},{"couponId":"79b71cd4bea35077ba782a7f7838b998","couponValue":300,"couponRuleList":["您可使用此优惠券","保修卡需要与手机成对使用","您可选择屏幕类保修卡或者全面屏类保修卡","保修卡自购买周年到期后失效","限享用安卓商城手机价格300元以上订单","一次性使用，不可与其他优惠券共同使用"],"limitPayValue":1},{"couponId":"79b71cd4bea35077ba782a7f7838b998","couponValue":300,"couponRuleList":["您可使用此优惠券","保修卡需要与手机成对使用","您可选择屏幕类保修卡或者全面屏类保修卡","保修卡自购买周年到期后失效","限享用安卓商城手机价格300元以上订单","一次性使用，不可与其他优惠券共同使用"],"limitPayValue":1},{"couponId":"79b71cd4bea35077ba782a7f7838b998","couponValue":300,"couponRuleList":["您可使用此优惠券","保修卡需要与手机成对使用","您可选择屏幕类保修卡或者全面屏类保修卡","保修卡自购买周年到期后失效","限享用安卓商城手机价格300元以上订单","一次性使用，不可与其他优惠券共同使用"],"limitPayValue":1},{"couponId":"79b71cd4bea35077ba782a7f7838b998","couponValue":300,"couponRuleList":["您可使用此优惠券","保修卡需要与手机成对使用","您可选择屏幕类保修卡或者全面屏类保修卡","保修卡自购买周年到期后失效","限享用安卓商城手机价格300元以上订单","一次性使用，不可与其他优惠券共同使用"],"limitPayValue":1}]}
         */

        public ResultBean result;


    }

    /**
     * The sample below repeats one coupon five times, matching totalRow 5 with pageSize 10 and a
     * single page; identical IDs can appear in one list, and nothing here removes duplicates.
     */
    public static class ResultBean {
        /**
         * pageInfo : {"currentPage":1,"pageSize":10,"totalRow":5,"totlalPage":1}
         * couponList : [{"couponId":"79b71cd4bea35077ba782a7f7838b998","couponValue":300,"couponRuleList":["您可使用此优惠券","保修卡需要与手机成对使用","您可选择屏幕类保修卡或者全面屏类保修卡","保修卡自购买周年到期后失效","限享用安卓商城手机价格300元以上订单","一次性使用，不可与其他优惠券共同使用"],"limitPayValue":1},{"couponId":"79b71cd4bea35077ba782a7f7838b998","couponValue":300,"couponRuleList":["您可使用此优惠券","保修卡需要与手机成对使用","您可选择屏幕类保修卡或者全面屏类保修卡","保修卡自购买周年到期后失效","限享用安卓商城手机价格300元以上订单","一次性使用，不可与其他优惠券共同使用"],"limitPayValue":1},{"couponId":"79b71cd4bea35077ba782a7f7838b998","couponValue":300,"couponRuleList":["您可使用此优惠券","保修卡需要与手机成对使用","您可选择屏幕类保修卡或者全面屏类保修卡","保修卡自购买周年到期后失效","限享用安卓商城手机价格300元以上订单","一次性使用，不可与其他优惠券共同使用"],"limitPayValue":1},{"couponId":"79b71cd4bea35077ba782a7f7838b998","couponValue":300,"couponRuleList":["您可使用此优惠券","保修卡需要与手机成对使用","您可选择屏幕类保修卡或者全面屏类保修卡","保修卡自购买周年到期后失效","限享用安卓商城手机价格300元以上订单","一次性使用，不可与其他优惠券共同使用"],"limitPayValue":1},{"couponId":"79b71cd4bea35077ba782a7f7838b998","couponValue":300,"couponRuleList":["您可使用此优惠券","保修卡需要与手机成对使用","您可选择屏幕类保修卡或者全面屏类保修卡","保修卡自购买周年到期后失效","限享用安卓商城手机价格300元以上订单","一次性使用，不可与其他优惠券共同使用"],"limitPayValue":1}]
         */

        public PageInfoBean pageInfo;

        public List<CouponListBean> couponList;


    }

    public static class PageInfoBean {
        /**
         * currentPage : 1
         * pageSize : 10
         * totalRow : 5
         * totlalPage : 1
         */

        public int currentPage;
        public int pageSize;
        public int totalRow;
        /**
         * totlalPage keeps this spelling to match the sample key; currentPage is 1 in the sample
         * while there is one page, so pages count from 1, not 0.
         */
        public int totlalPage;

    }

    public static class CouponListBean {
        /**
         * couponId : 79b71cd4bea35077ba782a7f7838b998
         * couponValue : 300
         * couponRuleList : ["您可使用此优惠券","保修卡需要与手机成对使用","您可选择屏幕类保修卡或者全面屏类保修卡","保修卡自购买周年到期后失效","限享用安卓商城手机价格300元以上订单","一次性使用，不可与其他优惠券共同使用"]
         * limitPayValue : 1
         */

        public String couponId;
        /**
         * couponValue is a String even though the sample sends the number 300, so callers parse it
         * before any arithmetic, such as comparing it with a price.
         */
        public String couponValue;

        /**
         * couponRuleList holds ready-made rule lines in payload order; the sample carries six per
         * coupon.
         */
        public List<String> couponRuleList;
        /**
         * limitPayValue is also a String, though the sample sends the number 1.
         */
        public String limitPayValue;
        /**
         * isOutOfTime is not among the sample keys and starts false here.
         */
        public boolean isOutOfTime = false;
    }
}

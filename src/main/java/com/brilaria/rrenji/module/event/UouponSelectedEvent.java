/*
 * Event that carries a chosen coupon entry and an int message flag, with the coupon read back
 * through getFag.
 */
package com.brilaria.rrenji.module.event;

import com.brilaria.rrenji.module.internet.user.UserCouponList;

public class UouponSelectedEvent {

    private UserCouponList.CouponListBean coupon;
    /**
     * 事件标识
     */
    private int mMsg;

    /**
     * With this constructor the coupon is null, so a receiver must check getFag before using the
     * coupon.
     */
    public UouponSelectedEvent(int msg) {
        mMsg = msg;
    }
    public UouponSelectedEvent(UserCouponList.CouponListBean coupon, int msg) {
        this.coupon = coupon;
        mMsg = msg;
    }


    public UserCouponList.CouponListBean getFag() {
        return coupon;
    }

    public void setFag(UserCouponList.CouponListBean coupon) {
        this.coupon = coupon;
    }

    public int getMsg() {
        return mMsg;
    }

    public void setMsg(int msg) {
        mMsg = msg;
    }


}

/*
 * Order-creation result read from the RxJava wrapper. It inherits all four fields from
 * UserOrderCreate.ResultBean and adds two getters and a toString.
 */
package com.brilaria.rrenji.module.internet.order;

import com.brilaria.rrenji.module.internet.user.UserOrderCreate;

/**
 * 下单结果(RxJava 接口 BaseEntity 里的 result), 与 UserOrderCreate.ResultBean 同一份数据:
 * orderId, orderStr(交给支付的签名串), orderSign, payPrice
 */
public class OrderBean extends UserOrderCreate.ResultBean {

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStr() {
        return orderStr;
    }

    @Override
    public String toString() {
        // Prints all four fields, including the payment signing string.
        return "OrderBean{" +
                "orderId='" + orderId + '\'' +
                ", orderStr='" + orderStr + '\'' +
                ", orderSign='" + orderSign + '\'' +
                ", payPrice='" + payPrice + '\'' +
                '}';
    }
}

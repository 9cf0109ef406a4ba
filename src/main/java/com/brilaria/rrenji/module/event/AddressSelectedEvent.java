/*
 * Event that carries a chosen address entry and an int message flag. The sender builds it with
 * either constructor, and the receiver reads the address through getFag and the flag through
 * getMsg.
 */
package com.brilaria.rrenji.module.event;

import com.brilaria.rrenji.module.internet.user.UserAddressList;

public class AddressSelectedEvent {

    private UserAddressList.AddressListBean address;
    /**
     * 事件标识
     */
    private int mMsg;

    /**
     * With this constructor the address stays null, so a receiver calling getFag must handle null.
     */
    public AddressSelectedEvent(int msg) {
        mMsg = msg;
    }
    public AddressSelectedEvent(UserAddressList.AddressListBean address, int msg) {
        this.address = address;
        mMsg = msg;
    }


    public UserAddressList.AddressListBean getFag() {
        return address;
    }

    public void setFag(UserAddressList.AddressListBean address) {
        this.address = address;
    }

    public int getMsg() {
        return mMsg;
    }

    public void setMsg(int msg) {
        mMsg = msg;
    }


}

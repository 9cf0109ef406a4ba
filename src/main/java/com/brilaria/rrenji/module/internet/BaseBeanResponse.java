/*
 * Serializable base for server replies, holding status and message fields in capitalized and
 * lowercase forms plus a long event tag.
 */
package com.brilaria.rrenji.module.internet;

import java.io.Serializable;

public class BaseBeanResponse implements Serializable {

    public String Msg;

    /**
     * Code =0 业务结束处理正确
     */
    public int Code = 0;

    public String code = "";

    public String msg;

    public long eventTag;
}

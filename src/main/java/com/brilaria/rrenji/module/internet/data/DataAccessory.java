/*
 * Response whose result is a list of accessory items, each holding an integer id and price plus
 * name and url strings; only the item type is declared Serializable.
 */
package com.brilaria.rrenji.module.internet.data;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 手机配件
 */
public class DataAccessory {

    public static class ResultBean implements Serializable{
        public int accessoryId;
        public String accessoryName;
        public int price;
        public String url;
    }

    public static class Response extends BaseBeanResponse {
        public List<ResultBean> result;
    }
}

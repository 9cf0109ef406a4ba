/*
 * Holds one province row: id, code and two names; only pro_name can be read from outside.
 */
package com.brilaria.rrenji.zother.db;

/**
 * 省（表 province：id, code, name, name2）
 */
public class ProvinceBean {
    /**
     * Only pro_name has a getter; the other fields are set by the constructor and nothing here
     * reads them.
     */
    private int pro_id;
    private String pro_code;
    private String pro_name;
    private String pro_name2;

    public ProvinceBean(int pro_id, String pro_code, String pro_name, String pro_name2) {
        this.pro_id = pro_id;
        this.pro_code = pro_code;
        this.pro_name = pro_name;
        this.pro_name2 = pro_name2;
    }

    public String getPro_name() {
        return pro_name;
    }
}

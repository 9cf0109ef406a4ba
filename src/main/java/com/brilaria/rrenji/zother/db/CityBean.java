/*
 * Holds one city row: id, province_id, code, name and provincecode; only the name can be read from
 * outside.
 */
package com.brilaria.rrenji.zother.db;

/**
 * 市（表 city：id, province_id, code, name, provincecode）
 */
public class CityBean {
    /**
     * Only name has a getter; the other fields are set by the constructor and nothing here reads
     * them.
     */
    private int id;
    private int province_id;
    private String code;
    private String name;
    private String provincecode;

    public CityBean(int id, int province_id, String code, String name, String provincecode) {
        this.id = id;
        this.province_id = province_id;
        this.code = code;
        this.name = name;
        this.provincecode = provincecode;
    }

    public String getName() {
        return name;
    }
}

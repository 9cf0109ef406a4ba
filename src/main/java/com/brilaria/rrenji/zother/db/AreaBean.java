/*
 * Holds one district row: id, city_id, name and citycode; only the name can be read from outside.
 */
package com.brilaria.rrenji.zother.db;

/**
 * 区县（表 area：id, city_id, …, name, citycode）
 */
public class AreaBean {
    /**
     * Only name has a getter; the other fields are set by the constructor and nothing here reads
     * them.
     */
    private int id;
    private int city_id;
    private String name;
    private String citycode;

    public AreaBean(int id, int city_id, String name, String citycode) {
        this.id = id;
        this.city_id = city_id;
        this.name = name;
        this.citycode = citycode;
    }

    public String getName() {
        return name;
    }
}

/*
 * Serializable holder of one location result as public fields. LocationUtil.toLocatonInfo fills
 * it, and toAMapLocation converts it back.
 */
package com.brilaria.rrenji.toolsbox.locationutils;

import java.io.Serializable;

public class LocationInfo implements Serializable {
    /**
     * 是否定位成功
     * 0是定位成功，其他则定位失败
     */
    public int isSuccess;
    /**
     * 纬度
     */
    public double lat;
    /**
     * 经度
     */
    public double lng;
    /**
     * 地址信息
     */
    public String address;
    /**
     * 国家
     */
    public String country;
    /**
     * 省级
     */
    public String province;
    /**
     * 市区
     */
    public String city;
    /**
     * 县级地区
     */
    public String district;
    /**
     * 街道信息
     */
    public String street;
    /**
     * 兴趣区域名称
     */
    public String aoiName;
    /**
     * 城市编码
     */
    public String cityCode;
    /**
     * 消息标记
     * 区分获取定位数据发送标记
     */
    public long eventTag;


    /**
     * This constructor leaves country, street and cityCode unset.
     */
    public LocationInfo(int isSuccess, String province,
                        String city, String district, String address, double lat, double lng, String aoiName, long eventTag) {
        this.isSuccess = isSuccess;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.aoiName = aoiName;
        this.eventTag = eventTag;
    }

    public LocationInfo() {
    }

    /**
     * Carries only the status and tag, leaving every location field at its default.
     */
    public LocationInfo(int isSuccess, long eventTag) {
        this.isSuccess = isSuccess;
        this.eventTag = eventTag;
    }
}

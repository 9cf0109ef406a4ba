/*
 * One community article as read from JSON. Gson fills the public fields, and getters exist only
 * for the id and the article address.
 */
package com.brilaria.rrenji.module.internet.tect;

/**
 * 圈子文章(社区列表的一项; 点赞、阅读接口返回更新后的同一项)
 * readingNum、praiseNumber 直接 setText, 所以是 String
 */
public class CommunityListBean {

    public int communityId;
    public String title;
    public String showUrl;
    public String acticleUrl;
    public String publishTime;
    public String readingNum;
    public String praiseNumber;

    public int getCommunityId() {
        return communityId;
    }

    public String getActicleUrl() {
        return acticleUrl;
    }
}

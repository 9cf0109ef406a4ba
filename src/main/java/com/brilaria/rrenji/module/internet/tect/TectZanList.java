/*
 * Same shape as the read list: result holds one CommunityListBean page, reachable through the
 * public field or the getter and setter, which all share that single field.
 */
package com.brilaria.rrenji.module.internet.tect;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

public class TectZanList {


    public static class ResultBean {


        public CommunityListBean community;


        public CommunityListBean getCommunity() {
            return community;
        }

        public void setCommunity(CommunityListBean community) {
            this.community = community;
        }


    }

    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

}

/*
 * Response shape whose result wraps one community page; per the sample, that object carries paging
 * counters and a communityList array that may be empty.
 */
package com.brilaria.rrenji.module.internet.tect;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

public class TectReadList {

    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

    public static class ResultBean {
        /**
         * community : {"currentPage":1,"totalPage":1,"totalRow":0,"pageSize":10,"communityList":[]}
         */

        public CommunityListBean community;


        /**
         * The getter and setter touch the same public field, so direct access and accessor calls
         * always see one value.
         */
        public CommunityListBean getCommunity() {
            return community;
        }

        public void setCommunity(CommunityListBean community) {
            this.community = community;
        }


    }

}

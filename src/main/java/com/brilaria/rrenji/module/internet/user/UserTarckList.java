/*
 * Response shape for package tracking: result holds a tracking URL and a flag saying whether
 * tracking data exists.
 */
package com.brilaria.rrenji.module.internet.user;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

public class UserTarckList {

    public static class Response extends BaseBeanResponse {


        /**
         * result : {"expressUrl":"111","isHasExpress":true}
         */

        public ResultBean result;


    }

    public static class ResultBean {
        /**
         * expressUrl : 111
         * isHasExpress : true
         */

        public String expressUrl;
        public boolean isHasExpress;
    }
}

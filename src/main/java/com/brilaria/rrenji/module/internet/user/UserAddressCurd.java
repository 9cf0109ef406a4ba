package com.brilaria.rrenji.module.internet.user;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

public class UserAddressCurd {

    /**
     * addressId is the only field naming an existing address. The values shown in the sample are
     * sample data only.
     */
    public static class Request {


        /**
         * consigneeName : string
         * consigneeTel : string
         * province : 广西
         * city : 柳州
         * district : 城中
         * location : 测试地址
         * addressId : string
         */

        public String consigneeName;
        public String consigneeTel;
        public String province;
        public String city;
        public String district;
        public String location;
        public String addressId;
    }

    public static class Response extends BaseBeanResponse {


        /**
         * result : {"addressId":"456"}
         */

        public ResultBean result;


    }

    /**
     * addressId is a String even though the sample writes 456 without quotes.
     */
    public static class ResultBean {
        /**
         * addressId : 456
         */

        public String addressId;

    }
}

/*
 * Paged address list response: result pairs paging counters with address entries whose fields are
 * the same as those in the address create-and-edit request.
 */
package com.brilaria.rrenji.module.internet.user;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.io.Serializable;
import java.util.List;

public class UserAddressList {

    public static class Response extends BaseBeanResponse {

        public ResultBean result;


    }

    public static class ResultBean {

        public PageInfoBean pageInfo;

        public List<AddressListBean> addressList;


    }

    public static class PageInfoBean {
        /**
         * currentPage : 1
         * pageSize : 10
         * totalRow : 1
         * totlalPage : 1
         */

        public int currentPage;
        public int pageSize;
        public int totalRow;
        /**
         * totlalPage keeps this spelling, matching the key in the sample comment above.
         */
        public int totlalPage;

    }

    /**
     * Serializable with no declared serialVersionUID, so adding or removing a field changes the
     * computed stream identity and older serialized copies no longer read back.
     */
    public static class AddressListBean implements Serializable {

        public String addressId;
        public String consigneeName;
        public String consigneeTel;
        public String province;
        public String city;
        public String district;
        public String location;
    }
}

/*
 * Data shapes for a country-code lookup. The Response adds a list of CountryInfo entries to the
 * base status fields, and each entry gives a dialing code with Chinese and English names.
 */
package com.brilaria.rrenji.module.internet.account;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

public class AccountCountry {


    /**
     * Result : [{"Code":"86","Chinese":"中国","English":"China"},{"Code":"55","Chinese":"巴西","English":"Brazil"},{"Code":"91","Chinese":"印度","English":"India"},{"Code":"81","Chinese":"日本","English":"Japan"},{"Code":"60","Chinese":"马来西亚","English":"Malaysia"},{"Code":"65","Chinese":"新加坡","English":"Singapore"},{"Code":"1","Chinese":"美国/加拿大","English":"The United States / Canada"}]
     * Code : 0
     * Msg :
     */

    public static class Response extends BaseBeanResponse {

        public List<CountryInfo> Result;
    }

    public static class CountryInfo {
        /**
         * Neither constructor sets position or eventTag, so both stay 0 until the caller assigns
         * them.
         */
        public int position;
        public String Code;
        public String Chinese;
        public String English;
        public long eventTag;

        public CountryInfo() {
        }

        /**
         * Builds an entry from the code alone and leaves both names null.
         */
        public CountryInfo(String code) {
            Code = code;
        }
    }

}

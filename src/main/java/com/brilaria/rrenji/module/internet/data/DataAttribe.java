/*
 * Response holding six option lists (color, condition, memory, model, network, version). Every
 * option bean has the same three fields: a name, an id read from the JSON key "ids", and a checked
 * flag. The six types are distinct classes with no shared parent, so code that handles all of them
 * must treat each one separately.
 */
package com.brilaria.rrenji.module.internet.data;

import com.google.gson.annotations.SerializedName;
import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

/**
 * 仓库属性
 */

public class DataAttribe {

    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

    public static class ResultBean {
        public List<ColorBean> color;
        public List<ConditionBean> condition;
        public List<MemoryBean> memory;
        public List<ModelBean> model;
        public List<NetworkBean> network;
        public List<VersionBean> version;
    }

    public static class ColorBean {
        public String name;
        /**
         * Gson fills id from the key "ids", so the Java field can be renamed freely, but changing
         * this string breaks the mapping.
         */
        @SerializedName("ids")
        public String id;

        /**
         * Starts false on every new instance, so an option stays unselected unless the payload or
         * later code sets it.
         */
        public boolean checked =false;
    }

    public static class ConditionBean {
        public String name;
        @SerializedName("ids")
        public String id;

        public boolean checked =false;
    }

    public static class MemoryBean {
        public String name;
        @SerializedName("ids")
        public String id;

        public boolean checked =false;

    }

    public static class ModelBean {
        public String name;
        @SerializedName("ids")
        public String id;

        public boolean checked =false;

    }

    public static class NetworkBean {
        public String name;
        @SerializedName("ids")
        public String id;

        public boolean checked =false;

    }

    public static class VersionBean {
        public String name;
        @SerializedName("ids")
        public String id;

        public boolean checked =false;

    }

}

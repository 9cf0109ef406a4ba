/*
 * Holds two shared Gson instances: a default one for parsing and compact output, and one that
 * keeps null fields and indents output for readable dumps.
 */
package com.brilaria.rrenji.toolsbox.baseutils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 全局共用的 Gson
 */
public class GsonUtils {

    /**
     * Gson instances are thread-safe, so one static copy serves every caller.
     */
    private static final Gson gson = new Gson();

    /**
     * 打印用: 输出 null 字段并缩进
     */
    private static final Gson fillGson = new GsonBuilder().serializeNulls().setPrettyPrinting().create();

    public static Gson getInstance() {
        return gson;
    }

    public static Gson getFillInstance() {
        return fillGson;
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException for malformed JSON.
     */
    public static <T> T getSingleBean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}

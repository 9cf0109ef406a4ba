/*
 * Category list response whose result wraps categoryList, each entry pairing an integer categoryId
 * with a categoryName string; an absent list leaves the field null.
 */
package com.brilaria.rrenji.module.internet.data;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

/**
 * 分类列表
 */
public class DataCategoryList {

    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

    public static class ResultBean {
        public List<CategoryListBean> categoryList;
    }

    public static class CategoryListBean {
        public int categoryId;
        public String categoryName;
    }
}

/*
 * Gson reply shape for a category's goods, grouped by brand: each row holds a brand id, a brand
 * image and that brand's product cards.
 */
package com.brilaria.rrenji.module.internet.data;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.util.List;

/**
 * 品类下的商品: 每个品牌一行(品牌图 + 该品牌的商品)
 */
public class DataCategoryTypeList {

    public static class Response extends BaseBeanResponse {

        public List<ResultBean> result;

    }

    public static class ResultBean {
        public int brandId;
        public String brandImg;
        /**
         * ProductsBean is a subclass of DataRecommendList.AllBean, so any code that takes that
         * card type also accepts these items.
         */
        public List<ProductsBean> products;
    }

    /**
     * 与首页推荐的商品卡片同形(goodsName、goodsCode、goodsPrice、discoverImg、conditionId)
     */
    public static class ProductsBean extends DataRecommendList.AllBean {
    }
}

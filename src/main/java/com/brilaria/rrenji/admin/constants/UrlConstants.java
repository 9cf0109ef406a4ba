package com.brilaria.rrenji.admin.constants;

import com.brilaria.rrenji.module.entity.UserConfigEntity;

import okhttp3.MediaType;

/**
 * URL相关信息
 */

public class UrlConstants {

    /**
     * These three int codes are static but not final, so Java does not inline them into callers:
     * each read sees the current value, and any class may reassign them. While unchanged, -1, 0
     * and 1 stay distinct, so a comparison against them picks exactly one.
     */
    public static int SAP_API_NO_TPYE = -1;

    public static int SAP_API_UPLOAD_TPYE = 0;

    public static int SAP_API_DOWNLOAD_TYPE = 1;

    /**
     * The ids are numbers kept as text, so they compare with String.equals; the "-1" here is a
     * String and cannot match the int -1 above without conversion.
     */
    public static String SAP_API_ID_TEST = "-1";

    public static String SAP_API_DECRYPT_ID = "-2";

    public static String SAP_API_ID = "-3";

    //测试用的
    public static String SAP_API_TEST = "-10";


    /**
     * This switch and PRINTLOG below start true and, not being final, can be turned off at runtime
     * by any class; readers see the change on their next access.
     */
    public static boolean SAP_API_DECRYPT = true;

    /**
     * Starts true and is reassignable, like the switch above.
     */
    public static boolean PRINTLOG = true;


    //JSON数据头,SAP
    public static MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static String JSONPRARM = "";




    /**
     * 地址变量（做从Config提取数据的适配）
     */

    public static class BASE_URL {

        //默认地址
        public static String DEFAULT_SERVER_ADDRESS = "https://cloud1.server.example/";

        /**
         * Plain http on port 8080, unlike the https default above. Both defaults end with "/" so
         * the relative paths below append to them; if a base had a path, dropping the slash would
         * make URL resolution replace its last segment. The system property server.address
         * (e.g. the stand-in server in stubs/) takes its place when set.
         */
        public static String DEFAULT_SERVER_ADDRESS2 = System.getProperty("server.address", "http://203.0.113.10:8080/");

        /**
         * Read once, when BASE_URL is first initialised, that is on the first access to any of its
         * static fields; touching only the outer UrlConstants does not trigger it. The value is
         * copied at that moment, so a later change in UserConfigEntity shows up here only if this
         * field is assigned again.
         */
        public static String UP_SERVER_ADDRESS = UserConfigEntity.getInstance().getUploadServer();
        /**
         * Captured in the same class initialisation as UP_SERVER_ADDRESS, so both reflect the
         * UserConfigEntity state at the same moment.
         */
        public static String DOWN_SERVER_ADDRESS = UserConfigEntity.getInstance().getDownLoadServer();


    }

    /**
     * 区域功能变量
     */

    public static class REGISTER_URL{
        //发送验证码
        public static final String POST_SEND_VALIDATE_CODE = "api/UserRegister/v1/SendValidateCode";
        //检查验证码
        public static final String POST_CHECK_VALIDATE_CODE = "api/UserRegister/v1/CheckValidateCode";
        //修改用户密码
        public static final String POST_CHANGE_PASSSWORD = "api/UserRegister/v1/ChangePassword";
        //获取用户名
        public static final String POST_GET_USER_NAME_BYPHONE = "api/UserRegister/v1/GetUserName";
        //修改用户名
        public static final String POST_CHANGE_USER_NAME = "api/UserRegister/v1/ChangeUserName";
        /**
         * Like every other REGISTER_URL entry this path has no brace placeholders, so it is
         * appended to the base address exactly as written.
         */
        public static final String POST_USER_REGISTER_ADD_USER = "api/UserRegister/v1/AddUser";


    }

    /**
     * Placeholders are filled in path order: GET_USER_LOGOUT with sessionKey "abc", timeStamp 42
     * and token "t" becomes "api/UserLogin/v1/logout/abc/42/t". GET_COUNTRY_CODE and
     * POST_USER_LOGIN carry none, and GET_COUNTRY_CODE is the only one in this group written with
     * upper-case "API" and "V1", which stay as written when joined to the base.
     */
    public static class LOGIN_URL{
        //获取国家代码
        public static final String GET_COUNTRY_CODE = "API/General/V1/CountryCode";
        //登陆
        public static final String POST_USER_LOGIN = "api/UserLogin/v1/Login";
        //首次登录修改密码
        public static final String POST_FIRST_LOGIN_CHANGE_PWD = "api/UserLogin/v1/FirstLoginChangePwd/{sessionKey}/{timeStamp}/{token}";
        //用户后台进入
        public static final String GET_USER_ENTER_BACK = "api/UserEnterBackground/{sessionKey}/{timeStamp}/{token}";
        //登出
        public static final String GET_USER_LOGOUT = "api/UserLogin/v1/logout/{sessionKey}/{timeStamp}/{token}";

    }

    /**
     * Placeholder names are not spelled alike: GET_HOME_AD_LIST uses {timestamp} while
     * GET_HOME_RECOMMEND_LIST uses {timeStamp}, so a caller must match each template's own
     * spelling. Their order varies too: {token} is usually last, but GET_CATEGORY_TYPE_LIST puts
     * {catId} after it and GET_PRODUCT_LIST puts {pageNum}, {brandId}, {attsId} and {priceSort}
     * after it, so GET_PRODUCT_LIST with token "t" and page 2 continues ".../t/2/...".
     */
    public static class DATA_URL{
        //首页广告
        public static final String GET_HOME_AD_LIST = "api/rs/home/ad/v1/{sessionKey}/{timestamp}/{token}";
        //首页banner
        public static final String GET_HOME_BANNER_LIST = "api/rs/home/banners/v1/{sessionKey}/{timestamp}/{token}";
        //首页推荐
        public static final String GET_HOME_RECOMMEND_LIST = "api/rs/home/recommend/v1/{sessionKey}/{timeStamp}/{token}";
        //首页今日上新
        public static final String GET_HOME_TODAY_PULISH_LIST = "api/rs/home/todaypulish/v1/{sessionKey}/{timeStamp}/{currentpage}/{token}";
        //服务项列表
        public static final String GET_ACCESSORY_LIST="api/rs/v1/accessory/{sessionKey}/{timestamp}/{token}";
        //阿里百川参数
        public static final String GET_BAICHUAN="api/rs/v1/baichuan/{sessionKey}/{timestamp}/{token}";
        //分类列表数据
        public static final String GET_CATEGORY_LIST = "api/rs/home/category/v1/{sessionKey}/{timeStamp}/{token}";
        //分类下筛选数据
        public static final String GET_CATEGORY_TYPE_LIST = "api/rs/home/cat/v1/{sessionKey}/{timeStamp}/{token}/{catId}";
        //商品搜索
        public static final String GET_PRODUCT_LIST = "api/rs/product/list/v1/{sessionKey}/{timeStamp}/{token}/{pageNum}/{brandId}/{attsId}/{priceSort}";
        //商品详情
        public static final String GET_PRODUCT_DETAILS = "api/rs/product/detail/v1/{sessionKey}/{timestamp}/{goodsCode}/{token}";
        //商品评价列表
        public static final String GET_PRODUCT_EVALUATE_LISTS = "api/rs/product/evaluate/v1/{sessionKey}/{timestamp}/{goodsCode}/{pageNum}/{token}";
        //根据品牌获取属性
        public static final String GET_ATTRIBUTE_LIST = "api/rs/product/attribute/v1/{sessionKey}/{timestamp}/{cat}/{brand}/{token}";
        //获取七牛上传Token
        public static final String GET_QINIU_TOKEN = "api/rs/v1/upload/token/{sessionKey}/{timestamp}/{token}";

        //商品筛选列表
        public static final String POST_PRODUCT_LIST = "api/rs/product/attr/query/v1/{sessionKey}/{timestamp}/{currentpage}/{token}";

    }

    //账户模块
    public static class ACCOUNT_URL{
        //账户登录
        public static final String POST_ACCOUNT_LOGINS="api/rs/user/login/v1/{timestamp}";
        //账户登出
        public static final String GET_ACCOUNT_LOGOUTS="api/rs/logout/v1/{sessionKey}/{timeStamp}/{token}";
        //发送验证码
        public static final String POST_ACCOUNT_SEND_CODES="api/rs/user/register/sendValidateCode/v1/{timeStamp}";
        //账户检查验证码
        public static final String GET_ACCOUNT_CHECK_CODES="api/rs/checkcode/v1/{sessionKey}/{timeStamp}/{phone}/{code}/{token}";
        //账户注册
        public static final String POST_ACCOUNT_REGISTER="api/rs/user/register/v1/{timestamp}";
        //重置密码
        public static final String POST_ACCOUNT_RESET_PASSWORD="api/rs/user/resetpwd/v1/{timeStamp}/{token}";

    }


    //订单接口
    public static class ORDER_URL{
        //分享订单列表
        public static final String GET_ORDER_SUN_LIST="api/rs/share/order/v1/{sessionKey}/{timeStamp}/{pageNum}/{token}";
        //评论留言列表
        public static final String GET_ORDER_REPLYCOMMENT_LIST="api/rs/product/evaluate/v1/{sessionKey}/{timestamp}/{goodsCode}/{currentpage}/{token}";
        //发布分享订单
        public static final String POST_ORDER_SUN_LIST="api/rs/order/share/v1/{sessionKey}/{timeStamp}/{token}";

    }

    //用户模块
    public static class USER_URL{

        //个人信息
        public static final String GET_USERINFO_LIST="api/rs/userInfo/v1/{sessionKey}/{timeStamp}/{token}";
        //保修卡
        public static final String GET_WARRANTY_CARD_LIST="api/rs/warrantyCard/v1/{sessionKey}/{timeStamp}/{pageNum}/{token}";
        //地址列表
        public static final String GET_ADDRESS_LIST="api/rs/address/list/v1/{sessionKey}/{timeStamp}/{pageNum}/{token}";
        //增改地址
        public static final String PUT_OR_POST_ADDRESS_CURD="api/rs/address/operate/v1/{sessionKey}/{timeStamp}/{token}";
        //删除地址
        public static final String DELETE_ADDRESS_CURD="api/rs/address/operate/v1/{sessionKey}/{timeStamp}/{addressId}/{token}";

        //获取订单列表
        public static final String GET_MYORDER_LIST="api/rs/myOrderList/v1/{sessionKey}/{timeStamp}/{pageNum}/{type}/{token}";
        //取消订单/废弃订单
        public static final String DETEL_ORDER_DELETE="api/rs/order/delete/v1/{sessionKey}/{timestamp}/{orderId}/{token}";
        //获取订单详情
        public static final String GET_ORDER_DETIAL="api/rs/order/detail/v1/{sessionKey}/{timestamp}/{orderId}/{token}";
        //确认收货
        public static final String POST_COMFORM_RECEIVEDs="api/rs/order/received/confirm/v1/{sessionKey}/{timeStamp}/{token}";
        //订单处理方式
        public static final String GET_SALE_PROCESS="api/rs/order/after_sale/process/v1/{sessionKey}/{timeStamp}/{customerId}/{token}";
        //订单处理方式-维修
        public static final String POST_GOODS_FIX="api/rs/order/after_sale/fix/v1/{sessionKey}/{timeStamp}/{token}";
        //订单处理方式-更换商品
        public static final String POST_GOODS_SHANAGE="api/rs/order/after_sale/change_goods/v1/{sessionKey}/{timeStamp}/{token}";
        //订单处理方式-退款
        public static final String POST_GOODS_REFUNDS="api/rs/order/after_sale/refund/v1/{sessionKey}/{timeStamp}/{token}";
        //获取售后处理列表
        public static final String GET_AFTER_SALE_LIST="api/rs/order/after_sale/list/v1/{sessionKey}/{timeStamp}/{pageNum}/{token}";
        //物流跟踪
        public static final String GET_TRACK="api/rs/order/express/track/v1/{sessionKey}/{timestamp}/{orderId}/{token}";
        //填写订单
        public static final String POST_ORDER_CERATE_LIST="api/rs/order/create/v1/{sessionKey}/{timestamp}/{token}";
        //填写订单
        public static final String POST_NEW_ORDER_CERATE_LIST="api/rs/order/create/v1/{sessionKey}/{timestamp}/{token}";
        //邀请码
        public static final String GET_INVITE_CODE="api/rs/invite_code/v1/{sessionKey}/{timestamp}/{token}";
        //邀请码信息
        public static final String GET_INVITE_CODE_LISTS="api/rs/invite_code/v1/{sessionKey}/{timeStamp}/{token}";
        //优惠券列表
        public static final String GET_COUPON_LIST="api/rs/userCoupon/v1/{sessionKey}/{timeStamp}/{pageNum}/{token}";
        //填写订单
        public static final String POST_ORDER_CERATE_NEW_LIST="api/rs/order/create/v1/{sessionKey}/{timestamp}/{token}";
        //收藏列表
        public static final String GET_FAVORITE_LIST="api/rs/product/favorite/list/v1/{sessionKey}/{timestamp}/{pageNum}/{token}";
        //是否收藏
        public static final String POST_FAVORITE_CURD="api/rs/product/favorite/v1/{sessionKey}/{timestamp}/{goodsCode}/{token}";

    }


    //科技接口模块
    public static class TECT_URL{

        //点赞
        public static final String ADD_PRAISE_NUMBER="api/rs/addPraiseNumber/v1/{sessionKey}/{timestamp}/{communityId}/{token}";
        //阅读次数
        public static final String ADD_READING_NUMBER="api/rs/addReadingNumber/v1/{sessionKey}/{timestamp}/{communityId}/{token}";
        //科技banner列表
        public static final String GET_TECT_BANNER_LIST="api/rs/banner/v1/{sessionKey}/{timeStamp}/{token}";
        //科技列表
        public static final String GET_TECT_LIST="api/rs/community/v1/{sessionKey}/{timeStamp}/{pageNum}/{token}";

    }
}

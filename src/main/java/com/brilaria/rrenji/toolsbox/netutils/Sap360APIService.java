package com.brilaria.rrenji.toolsbox.netutils;

import com.brilaria.rrenji.module.internet.account.AccountCountry;
import com.brilaria.rrenji.module.internet.account.AccountForceChangePwd;
import com.brilaria.rrenji.module.internet.account.AccountLoginOut;
import com.brilaria.rrenji.module.internet.account.AccountNewCheckCode;
import com.brilaria.rrenji.module.internet.account.AccountNewLoginNew;
import com.brilaria.rrenji.module.internet.account.AccountNewLoginOutNew;
import com.brilaria.rrenji.module.internet.account.AccountRegisterAddUser;
import com.brilaria.rrenji.module.internet.account.AccountRegisterChangPassword;
import com.brilaria.rrenji.module.internet.account.AccountRegisterChangerUserName;
import com.brilaria.rrenji.module.internet.account.AccountRegisterCheckVailidate;
import com.brilaria.rrenji.module.internet.account.AccountRegisterGetUserName;
import com.brilaria.rrenji.module.internet.account.AccountRegisterSendValidate;
import com.brilaria.rrenji.module.internet.data.DataAccessory;
import com.brilaria.rrenji.module.internet.data.DataAd;
import com.brilaria.rrenji.module.internet.data.DataAttribe;
import com.brilaria.rrenji.module.internet.data.DataBaiChuan;
import com.brilaria.rrenji.module.internet.data.DataCategoryList;
import com.brilaria.rrenji.module.internet.data.DataCategoryTypeList;
import com.brilaria.rrenji.module.internet.data.DataGoodsDetails;
import com.brilaria.rrenji.module.internet.data.DataGoodsEvaluate;
import com.brilaria.rrenji.module.internet.data.DataProductList;
import com.brilaria.rrenji.module.internet.data.DataProductList2;
import com.brilaria.rrenji.module.internet.data.DataQiNiu;
import com.brilaria.rrenji.module.internet.data.DataRecommendList;
import com.brilaria.rrenji.module.internet.data.DataTodayBanners;
import com.brilaria.rrenji.module.internet.data.DataTodayPublishList;
import com.brilaria.rrenji.module.internet.data.ReplyComment;
import com.brilaria.rrenji.module.internet.order.OrderSunList;
import com.brilaria.rrenji.module.internet.tect.TectBannerList;
import com.brilaria.rrenji.module.internet.tect.TectList;
import com.brilaria.rrenji.module.internet.tect.TectReadList;
import com.brilaria.rrenji.module.internet.tect.TectZanList;
import com.brilaria.rrenji.module.internet.user.ComfirmReceive;
import com.brilaria.rrenji.module.internet.user.UserAddressCurd;
import com.brilaria.rrenji.module.internet.user.UserAddressList;
import com.brilaria.rrenji.module.internet.user.UserAfterSale;
import com.brilaria.rrenji.module.internet.user.UserAfterSaleProcess;
import com.brilaria.rrenji.module.internet.user.UserCouponList;
import com.brilaria.rrenji.module.internet.user.UserFixCard;
import com.brilaria.rrenji.module.internet.user.UserFixChangeExit;
import com.brilaria.rrenji.module.internet.user.UserInfo;
import com.brilaria.rrenji.module.internet.user.UserInvite;
import com.brilaria.rrenji.module.internet.user.UserInviteCode;
import com.brilaria.rrenji.module.internet.user.UserMyOrderList;
import com.brilaria.rrenji.module.internet.user.UserOrderCreate;
import com.brilaria.rrenji.module.internet.user.UserOrderDelete;
import com.brilaria.rrenji.module.internet.user.UserOrderDetail;
import com.brilaria.rrenji.module.internet.user.UserTarckList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * 地址链接
 */
public interface Sap360APIService {

    //国家地址列表
    @GET("API/General/V1/CountryCode")
    Call<AccountCountry.Response> GET_COUNTRY_CODE();

    //发送登录验证码
    @POST("api/rs/user/register/sendValidateCode/v1/{timeStamp}")
    Call<String> POST_ACCOUNT_SEND_CODE(
            @Path("timeStamp") long timestamp,
            @Body RequestBody body
    );

    //单机登录
    @POST("api/rs/user/login/v1/{timestamp}")
    Call<AccountNewLoginNew.Response> POST_ACCOUNT_LOGIN(
            @Path("timestamp") long timestamp,
            @Body RequestBody body
    );

    //用户注册
    @POST("api/rs/user/register/v1/{timestamp}")
    Call<String> POST_ACCOUNT_REGISTER(
            @Path("timestamp") long timestamp,
            @Body RequestBody body
    );

    //普通退出登录
    @GET("api/rs/logout/v1/{sessionKey}/{timeStamp}/{token}")
    Call<AccountNewLoginOutNew.Response> GET_ACCOUNT_LOGOUT(
            @Path("sessionKey") String sessionKey,
            @Path("timeStamp") String timeStamp,
            @Path("token") String token
    );

    //检测验证码是否正确
    @GET("api/rs/checkcode/v1/{sessionKey}/{timeStamp}/{phone}/{code}/{token}")
    Call<AccountNewCheckCode.Response> GET_ACCOUNT_CHECK_CODE(
            @Path("sessionKey") String sessionKey,
            @Path("timeStamp") long timeStamp,
            @Path("phone") String phone,
            @Path("code") String code,
            @Path("token") String token
    );

    //重置密码
    @POST("api/rs/user/resetpwd/v1/{timeStamp}/{token}")
    Call<String> POST_ACCOUNT_RESET_PASSWORD(
            @Header("sessionKey") String sessionKey,
            @Path("timeStamp") long timestamp,
            @Path("token") String token,
            @Body RequestBody body
    );

    //获取七牛token
    @GET("api/rs/v1/upload/token/{sessionKey}/{timestamp}/{token}")
    Call<DataQiNiu.Response> GET_QINIU_TOKEN(
            @Path("sessionKey") String sessionKey,
            @Path("timestamp") long timestamp,
            @Path("token") String token
    );

    //获取商品列表
    @GET("api/rs/product/list/v1/{sessionKey}/{timeStamp}/{token}/{pageNum}/{brandId}/{attsId}/{priceSort}")
    Call<DataProductList.Response> GET_PRODUCT_LIST(
            @Path("sessionKey") String sessionKey,
            @Path("timeStamp") long timestamp,
            @Path("token") String token,
            @Path("pageNum") String pageNum,
            @Path("brandId") String brandId,
            @Path("attsId") String attsId,
            @Path("priceSort") String priceSort
    );

    //获取产品详情
    @GET("api/rs/product/detail/v1/{sessionKey}/{timestamp}/{goodsCode}/{token}")
    Call<DataGoodsDetails.Response> GET_PRODUCT_DETAILS(
            @Path("sessionKey") String sessionKey,
            @Path("timestamp") long timestamp,
            @Path("goodsCode") String goodsCode,
            @Path("token") String token
    );

    //获取产品评价列表
    @GET("api/rs/product/evaluate/v1/{sessionKey}/{timestamp}/{goodsCode}/{pageNum}/{token}")
    Call<DataGoodsEvaluate.Response> GET_PRODUCT_EVALUATE_LISTS(
            @Path("sessionKey") String sessionKey,
            @Path("timestamp") long timestamp,
            @Path("goodsCode") String goodsCode,
            @Path("pageNum") String pageNum,
            @Path("token") String token
    );

    //获取首页滚动广告图
    @GET("api/rs/home/banners/v1/{sessionKey}/{timestamp}/{token}")
    Call<DataTodayBanners.Response> GET_HOME_BANNER_LIST(
            @Path("sessionKey") String sessionKey,
            @Path("timestamp") long timestamp,
            @Path("token") String token
    );

    //获取首页广告列表
    @GET("api/rs/home/ad/v1/{sessionKey}/{timestamp}/{token}")
    Call<DataAd.Response> GET_HOME_AD_LIST(
            @Path("sessionKey") String sessionKey,
            @Path("timestamp") long timestamp,
            @Path("token") String token
    );

    //获取首页推荐列表
    @GET("api/rs/home/recommend/v1/{sessionKey}/{timeStamp}/{token}")
    Call<DataRecommendList.Response> GET_HOME_RECOMMEND_LIST(@Path("sessionKey") String sessionKey,@Path("timeStamp") long timestamp,@Path("token")String token);

    //获取首页今日推荐
    @GET("api/rs/home/todaypulish/v1/{sessionKey}/{timeStamp}/{currentpage}/{token}")
    Call<DataTodayPublishList.Response> GET_HOME_TODAY_PULISH_LIST(@Path("sessionKey") String sessionKey,@Path("timeStamp") long timestamp,@Path("currentpage")String currentPage,@Path("token")String token);


    //获取首页品类列表
    @GET("api/rs/home/category/v1/{sessionKey}/{timeStamp}/{token}")
    Call<DataCategoryList.Response> GET_CATEGORY_LIST(@Path("sessionKey") String sessionKey,@Path("timeStamp") long timestamp,@Path("token")String token);

    //获取品类下的商品列表
    @GET("api/rs/home/cat/v1/{sessionKey}/{timeStamp}/{token}/{catId}")
    Call<DataCategoryTypeList.Response> GET_CATEGORY_TYPE_LIST(@Path("sessionKey") String sessionKey,@Path("timeStamp") long timestamp,@Path("token")String token,@Path("catId")String catId);

    //获取商品属性
    @GET("api/rs/product/attribute/v1/{sessionKey}/{timestamp}/{cat}/{brand}/{token}")
    Call<DataAttribe.Response> GET_ATTRIBUTE_LIST(
            @Path("sessionKey") String sessionKey,
            @Path("timestamp") long timestamp,
            @Path("cat") String cat,
            @Path("brand") String brand,
            @Path("token") String token
    );

    //获取商品属性查询列表
    @POST("api/rs/product/attr/query/v1/{sessionKey}/{timestamp}/{currentpage}/{token}")
    Call<DataProductList2.Response> POST_PRODUCT_LIST(
            @Path("sessionKey") String sessionKey,
            @Path("timestamp") long timestamp,
            @Path("token") String token,
            @Path("currentpage") String currentpage,
            @Body RequestBody body
    );


    //发送注册验证码
    @POST("api/UserRegister/v1/SendValidateCode")
    Call<AccountRegisterSendValidate.Response> POST_SEND_VALIDATE_CODE(@Body RequestBody body);

    //通过验证码获取用户名
    @POST("api/UserRegister/v1/GetUserName")
    Call<AccountRegisterGetUserName.Response> POST_GET_USER_NAME_BYPHONE(@Body RequestBody body);

    //验证码校对
    @POST("api/UserRegister/v1/CheckValidateCode")
    Call<AccountRegisterCheckVailidate.Response> POST_CHECK_VALIDATE_CODE(@Body RequestBody body);

    //添加用户
    @POST("api/UserRegister/v1/AddUser")
    Call<AccountRegisterAddUser.Response> POST_USER_REGISTER_ADD_USER(@Body RequestBody body);

    //获取登录Session
    @POST("api/UserLogin/v1/Login")
    Call<String> POST_USER_LOGIN(@Body RequestBody body);

    //登录后第一次修改密码
    @POST("api/UserLogin/v1/FirstLoginChangePwd/{sessionKey}/{timeStamp}/{token}")
    Call<AccountForceChangePwd.Response> POST_FIRST_LOGIN_CHANGE_PWD(
            @Path("sessionKey") String sessionKey,
            @Path("timeStamp") long timeStamp,
            @Path("token") String token,
            @Body RequestBody body);


    //修改用户昵称
    @POST("api/UserRegister/v1/ChangeUserName")
    Call<AccountRegisterChangerUserName.Response> POST_CHANGE_USER_NAME(@Body RequestBody body);

    //修改密码
    @POST("api/UserRegister/v1/ChangePassword")
    Call<AccountRegisterChangPassword.Response> POST_CHANGE_PASSSWORD(@Body RequestBody body);

    //退出登录
    @GET("api/UserLogin/v1/logout/{sessionKey}/{timeStamp}/{token}")
    Call<AccountLoginOut.Response> GET_USER_LOGOUT(
            @Path("sessionKey") String sessionKey,
            @Path("timeStamp") long timeStamp,
            @Path("token") String token
    );


    //增加阅读数
    @POST("api/rs/addReadingNumber/v1/{sessionKey}/{timestamp}/{communityId}/{token}")
    Call<TectReadList.Response> ADD_READING_NUMBER(@Path("sessionKey") String sessionKey,@Path("timestamp") long timestamp,@Path("communityId")String communityId,@Path("token")String token);


    //增加点赞数
    @POST("api/rs/addPraiseNumber/v1/{sessionKey}/{timestamp}/{communityId}/{token}")
    Call<TectZanList.Response> ADD_PRAISE_NUMBER(@Path("sessionKey") String sessionKey,@Path("timestamp") long timestamp,@Path("communityId")String communityId,@Path("token")String token);




    //获取用户信息
    @GET("api/rs/userInfo/v1/{sessionKey}/{timeStamp}/{token}")
    Call<UserInfo.Response> GET_USERINFO_LIST(@Path("sessionKey") String sessionKey,@Path("timeStamp") long timestamp,@Path("token") String token);


    //获取提现信息
    @GET("api/rs/invite_code/v1/{sessionKey}/{timeStamp}/{token}")
    Call<UserInviteCode.Response> GET_INVITE_CODE_LISTS(@Path("sessionKey") String sessionKey,@Path("timeStamp") long timestamp,@Path("token") String token);

    //获取维修卡信息
    @GET("api/rs/warrantyCard/v1/{sessionKey}/{timeStamp}/{pageNum}/{token}")
    Call<UserFixCard.Response> GET_WARRANTY_CARD_LIST(@Path("sessionKey") String sessionKey,@Path("timeStamp") long timestamp,@Path("pageNum") String pageNum,@Path("token") String token);


    //获取配件列表
    @GET("api/rs/v1/accessory/{sessionKey}/{timestamp}/{token}")
    Call<DataAccessory.Response> GET_ACCESSORY_LIST(@Path("sessionKey") String sessionKey,@Path("timestamp") long timestamp,@Path("token") String token);

    //获取邀请码
    @GET("api/rs/invite_code/v1/{sessionKey}/{timestamp}/{token}")
    Call<UserInvite.Response> GET_INVITE_CODE(@Path("sessionKey") String sessionKey,@Path("timestamp") long timestamp,@Path("token") String token);

    //获取订单列表
    @GET("api/rs/myOrderList/v1/{sessionKey}/{timeStamp}/{pageNum}/{type}/{token}")
    Call<UserMyOrderList.Response> GET_MYORDER_LIST(@Path("sessionKey") String sessionKey, @Path("timeStamp") long timestamp, @Path("pageNum") int pageNum, @Path("type") int type, @Path("token") String token);

    //获取物流追踪
    @GET("api/rs/order/express/track/v1/{sessionKey}/{timestamp}/{orderId}/{token}")
    Call<UserTarckList.Response> GET_TRACK(@Path("sessionKey")String sessionKey, @Path("timestamp")long timestamp, @Path("orderId") String curPage, @Path("token") String token);

    //获取订单详情
    @GET("api/rs/order/detail/v1/{sessionKey}/{timestamp}/{orderId}/{token}")
    Call<UserOrderDetail.Response> GET_ORDER_DETIAL(@Path("sessionKey")String sessionKey, @Path("timestamp")long timestamp, @Path("orderId") String curPage, @Path("token") String token);

    //获取订单的商品的评价列表
    @GET("api/rs/product/evaluate/v1/{sessionKey}/{timestamp}/{goodsCode}/{currentpage}/{token}")
    Call<ReplyComment.Response> GET_ORDER_REPLYCOMMENT_LIST(@Path("sessionKey")String sessionKey, @Path("timestamp")long timestamp, @Path("goodsCode")String goodsCode, @Path("currentpage") int curPage, @Path("token") String token);

    //获取售后订单列表
    @GET("api/rs/order/after_sale/list/v1/{sessionKey}/{timeStamp}/{pageNum}/{token}")
    Call<UserAfterSale.Response> GET_AFTER_SALE_LIST(@Path("sessionKey")String sessionKey, @Path("timeStamp")long timeStamp, @Path("pageNum") int curPage, @Path("token") String token);

    //售后订单维修
    @POST("api/rs/order/after_sale/fix/v1/{sessionKey}/{timeStamp}/{token}")
    Call<UserFixChangeExit.Response> POST_GOODS_FIX(@Path("sessionKey")String sessionKey, @Path("timeStamp")long timeStamp,@Path("token") String token, @Body RequestBody body);

    //售后订单换货
    @POST("api/rs/order/after_sale/change_goods/v1/{sessionKey}/{timeStamp}/{token}")
    Call<UserFixChangeExit.Response> POST_GOODS_SHANAGE(@Path("sessionKey")String sessionKey, @Path("timeStamp")long timeStamp,@Path("token") String token, @Body RequestBody body);

    //售后订单退货
    @POST("api/rs/order/after_sale/refund/v1/{sessionKey}/{timeStamp}/{token}")
    Call<UserFixChangeExit.Response> POST_GOODS_REFUNDS(@Path("sessionKey")String sessionKey, @Path("timeStamp")long timeStamp,@Path("token") String token, @Body RequestBody body);

    //获取售后服务进度
    @GET("api/rs/order/after_sale/process/v1/{sessionKey}/{timeStamp}/{customerId}/{token}")
    Call<UserAfterSaleProcess.Response> GET_SALE_PROCESS(@Path("sessionKey")String sessionKey, @Path("timeStamp")long timeStamp,@Path("customerId") String customerId,@Path("token") String token);

    //百川登录
    @POST("api/rs/v1/baichuan/{sessionKey}/{timestamp}/{token}")
    Call<DataBaiChuan.Response> POST_BAICHUAN(@Path("sessionKey") String sessionKey,@Path("timestamp") long timestamp,@Path("token") String token,@Body RequestBody body);


    //获取用户的收货地址列表
    @GET("api/rs/address/list/v1/{sessionKey}/{timeStamp}/{pageNum}/{token}")
    Call<UserAddressList.Response> GET_ADDRESS_LIST(@Path("sessionKey") String sessionKey, @Path("timeStamp") long timestamp, @Path("pageNum") int pageNum, @Path("token") String token);


    //用户增删改查收货地址
    @POST("api/rs/address/operate/v1/{sessionKey}/{timeStamp}/{token}")
    Call<UserAddressCurd.Response> POST_UPDATE_ADDRESS_CURD(@Path("sessionKey")String sessionKey, @Path("timeStamp")long timeStamp,@Path("token") String token, @Body RequestBody body);

    //用户增删改查收货地址
    @DELETE("api/rs/address/operate/v1/{sessionKey}/{timeStamp}/{addressId}/{token}")
    Call<UserAddressCurd.Response> DELETE_ADDRESS_CURD(@Path("sessionKey")String sessionKey, @Path("timeStamp")long timeStamp,@Path("addressId") String addressId, @Path("token") String token);

    //用户增删改查收货地址
    @PUT("api/rs/address/operate/v1/{sessionKey}/{timeStamp}/{token}")
    Call<UserAddressCurd.Response> PUT_ADD_ADDRESS_CURD(@Path("sessionKey")String sessionKey, @Path("timeStamp")long timeStamp,@Path("token") String token, @Body RequestBody body);


    //提交订单
    @POST("api/rs/order/create/v1/{sessionKey}/{timestamp}/{token}")
    Call<UserOrderCreate.Response> POST_ORDER_CERATE_LIST(@Path("sessionKey") String sessionKey,@Path("timestamp") long timestamp,@Path("token") String token,@Body RequestBody body);

    //提交订单
    @POST("api/rs/order/create/v1/{sessionKey}/{timestamp}/{token}")
    Call<String> POST_ORDER_CERATE_LIST_NEW(@Path("sessionKey") String sessionKey,@Path("timestamp") long timestamp,@Path("token") String token,@Body RequestBody body);

    //提交订单
    @POST("api/rs/order/create/v1/{sessionKey}/{timestamp}/{token}")
    Call<String> POST_ORDER_CERATE_LISTs(@Path("sessionKey") String sessionKey,@Path("timestamp") long timestamp,@Path("token") String token,@Body RequestBody body);

    //确定收货
    @POST("api/rs/order/received/confirm/v1/{sessionKey}/{timeStamp}/{token}")
    Call<ComfirmReceive.Response> POST_COMFORM_RECEIVED(@Path("sessionKey") String sessionKey,@Path("timeStamp") long timeStamp,@Path("token") String token,@Body RequestBody body);

    //删除订单
    @DELETE("api/rs/order/delete/v1/{sessionKey}/{timestamp}/{orderId}/{token}")
    Call<UserOrderDelete.Response> DETEL_ORDER_DELETE(@Path("sessionKey") String sessionKey,@Path("timestamp") long timestamp,@Path("orderId") String orderId,@Path("token") String token);

    //获取优惠卷
    @GET("api/rs/userCoupon/v1/{sessionKey}/{timeStamp}/{pageNum}/{token}")
    Call<UserCouponList.Response> GET_COUPON_LIST(@Path("sessionKey") String sessionKey, @Path("timeStamp") long timestamp, @Path("pageNum") int pageNum, @Path("token") String token);

    //获取banner
    @GET("api/rs/banner/v1/{sessionKey}/{timeStamp}/{token}")
    Call<TectBannerList.Response> GET_TECT_BANNER_LIST(@Path("sessionKey") String sessionKey, @Path("timeStamp") long timestamp, @Path("token") String token);


    //获取社区列表
    @GET("api/rs/community/v1/{sessionKey}/{timeStamp}/{pageNum}/{token}")
    Call<TectList.Response> GET_TECT_LIST(@Path("sessionKey") String sessionKey, @Path("timeStamp") long timestamp, @Path("pageNum") int pageNum, @Path("token") String token);

    //发布订单晒图
    @POST("api/rs/order/share/v1/{sessionKey}/{timeStamp}/{token}")
    Call<OrderSunList.Responses> POST_ORDER_SUN_LIST(@Path("sessionKey") String sessionKey, @Path("timeStamp") long timestamp, @Path("token") String token, @Body RequestBody body);


    //获取订单晒图列表
    @GET("api/rs/share/order/v1/{sessionKey}/{timeStamp}/{pageNum}/{token}")
    Call<OrderSunList.Response> GET_ORDER_SUN_LIST(@Path("sessionKey") String sessionKey, @Path("timeStamp") long timestamp, @Path("pageNum") int pageNum, @Path("token") String token);

}

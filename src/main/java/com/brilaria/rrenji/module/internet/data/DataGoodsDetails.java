/*
 * Models the goods-detail response: Response.result is a ResultBean holding the listing's texts,
 * prices, cover image, inspection texts, condition id and collection flag. It also holds nested
 * beans for the quality engineer, an address, photos, comments, test videos and a
 * SpecificationBean grouping six spec sections. ResultBean and every nested bean it references are
 * Serializable, so the whole detail can be passed by Java serialization. Fields are public and
 * also exposed through accessors, and only the two price getters change their value, cutting off
 * everything from the first dot.
 */
package com.brilaria.rrenji.module.internet.data;

import com.brilaria.rrenji.module.internet.BaseBeanResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */

public class DataGoodsDetails {

    /**
     * Holds the detail in result; unlike the beans below, this class does not itself declare
     * Serializable.
     */
    public static class Response extends BaseBeanResponse {

        public ResultBean result;

    }

    /**
     * Both public fields and accessors exist, so reading price or originalPrice directly gives the
     * raw string, while the getters give the truncated one.
     */
    public static class ResultBean implements Serializable {

        public int goodsId;
        public String title;
        public String titleTag;
        public String damagePoint;
        /**
         * Stored as received, for example "1299.00"; getPrice produces the shortened form.
         */
        public String price;

        /**
         * Same raw format as price, and getOriginalPrice trims it by the same rule.
         */
        public String originalPrice;

        public QualityEngineerBean qualityEngineer;
        public String goodsCoverImg;
        public String goodsCode;
        public String customerServiceStaff;
        public AddressEntityBean addressEntity;
        public String goodsDesc;

        public List<String> simpleSpecifications;
        public List<String> serviceTags;

        public List<GoodsPicsBean> goodsPics;
        public List<EvaluateListBean> evaluateList;
        public List<TestVideoListBean> testVideoList;
        public String packaging;
        public String afterSalePolicy;
        public String commonQuestion;
        public SpecificationBean specification;
        public String finenessStandard;
        public String functionTest;
        public String facadeTest;
        /**
         * An int here, while the option ids in DataAttribe are strings, so comparing the two needs
         * a conversion.
         */
        public int conditionId;
        /**
         * The accessors for this field are isCollection and setCollection, so bean-style tools see
         * a property named collection, not isCollection.
         */
        public boolean isCollection;

        public int getConditionId() {
            return conditionId;
        }

        public void setConditionId(int conditionId) {
            this.conditionId = conditionId;
        }


        public String getFunctionTest() {
            return functionTest;
        }

        public void setFunctionTest(String functionTest) {
            this.functionTest = functionTest;
        }

        public String getFacadeTest() {
            return facadeTest;
        }

        public void setFacadeTest(String facadeTest) {
            this.facadeTest = facadeTest;
        }

        public String getFinenessStandard() {
            return finenessStandard;
        }

        public void setFinenessStandard(String finenessStandard) {
            this.finenessStandard = finenessStandard;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public boolean isCollection() {
            return isCollection;
        }

        public void setCollection(boolean collection) {
            isCollection = collection;
        }

        public SpecificationBean getSpecification() {
            return specification;
        }

        public void setSpecification(SpecificationBean specification) {
            this.specification = specification;
        }

        public String getTitleTag() {
            return titleTag;
        }

        public void setTitleTag(String titleTag) {
            this.titleTag = titleTag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDamagePoint() {
            return damagePoint;
        }

        public void setDamagePoint(String damagePoint) {
            this.damagePoint = damagePoint;
        }

        /**
         * Cuts the string at the first dot without rounding: "1299.00" gives "1299", "99.99" gives
         * "99", "1299" comes back unchanged and ".5" gives an empty string. price must be set
         * first, because indexOf on a null field throws NullPointerException.
         */
        public String getPrice() {
            int dot = price.indexOf(".");
            return dot < 0 ? price : price.substring(0, dot);
        }

        /**
         * Stores the value untouched and truncation happens only on read, so a later getPrice
         * reflects whatever was set here.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public QualityEngineerBean getQualityEngineer() {
            return qualityEngineer;
        }

        public void setQualityEngineer(QualityEngineerBean qualityEngineer) {
            this.qualityEngineer = qualityEngineer;
        }

        public String getGoodsCoverImg() {
            return goodsCoverImg;
        }

        public void setGoodsCoverImg(String goodsCoverImg) {
            this.goodsCoverImg = goodsCoverImg;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getCustomerServiceStaff() {
            return customerServiceStaff;
        }

        public void setCustomerServiceStaff(String customerServiceStaff) {
            this.customerServiceStaff = customerServiceStaff;
        }

        public AddressEntityBean getAddressEntity() {
            return addressEntity;
        }

        public void setAddressEntity(AddressEntityBean addressEntity) {
            this.addressEntity = addressEntity;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public List<String> getSimpleSpecifications() {
            return simpleSpecifications;
        }

        public void setSimpleSpecifications(List<String> simpleSpecifications) {
            this.simpleSpecifications = simpleSpecifications;
        }

        public List<String> getServiceTags() {
            return serviceTags;
        }

        public void setServiceTags(List<String> serviceTags) {
            this.serviceTags = serviceTags;
        }

        public List<GoodsPicsBean> getGoodsPics() {
            return goodsPics;
        }

        public void setGoodsPics(List<GoodsPicsBean> goodsPics) {
            this.goodsPics = goodsPics;
        }

        public List<EvaluateListBean> getEvaluateList() {
            return evaluateList;
        }

        public void setEvaluateList(List<EvaluateListBean> evaluateList) {
            this.evaluateList = evaluateList;
        }

        public List<TestVideoListBean> getTestVideoList() {
            return testVideoList;
        }

        public void setTestVideoList(List<TestVideoListBean> testVideoList) {
            this.testVideoList = testVideoList;
        }

        public String getPackaging() {
            return packaging;
        }

        public void setPackaging(String packaging) {
            this.packaging = packaging;
        }

        public String getAfterSalePolicy() {
            return afterSalePolicy;
        }

        public void setAfterSalePolicy(String afterSalePolicy) {
            this.afterSalePolicy = afterSalePolicy;
        }

        public String getCommonQuestion() {
            return commonQuestion;
        }

        public void setCommonQuestion(String commonQuestion) {
            this.commonQuestion = commonQuestion;
        }

        /**
         * Same rule as getPrice: "1599.50" gives "1599", and a null originalPrice throws
         * NullPointerException.
         */
        public String getOriginalPrice() {
            int dot = originalPrice.indexOf(".");
            return dot < 0 ? originalPrice : originalPrice.substring(0, dot);
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }


    }

    /**
     * Five strings (name, title, desc, headUrl and workPlace), read directly because the class has
     * no accessors.
     */
    public static class QualityEngineerBean implements Serializable{

        public String name;
        public String title;
        public String desc;
        public String headUrl;
        public String workPlace;
    }

    /**
     * Address record whose addressId is a string, unlike the integer ids elsewhere in this file.
     */
    public static class AddressEntityBean implements Serializable {

        public String addressId;
        public String province;
        public String city;
        public String district;
        public String location;
        public String consigneeName;
        public String consigneeTel;
    }

    /**
     * Pairs maxPic and minPic strings; also reused for sharePicList inside EvaluateListBean.
     */
    public static class GoodsPicsBean implements Serializable{

        public String maxPic;
        public String minPic;
    }

    /**
     * Comment entry embedded in the detail and reused by DataEvaluateList; it lacks the shareTime,
     * evaluateTitle and evaluateId fields that the DataGoodsEvaluate entry carries.
     */
    public static class EvaluateListBean implements Serializable{

        public String userName;
        public String goodsDesc;
        public String evaluateDesc;

        public List<GoodsPicsBean> sharePicList;
    }

    public static class TestVideoListBean implements Serializable {

        public String url;
        public String title;
    }


    /**
     * Its six fields match the six option lists of DataAttribe, but here each one holds a single
     * string value rather than a list of options.
     */
    public static class BaseBean implements Serializable {

        public String model;
        public String version;
        public String memory;
        public String color;
        public String condition;
        public String network;
    }

    public static class CameraBean implements Serializable  {

        public String post;
        public String front;
    }

    public static class FacadeBean implements Serializable {

        public String simSize;
        public String phoneSize;
    }

    public static class HardwareBean implements Serializable {

        public String cpu;
        public String frequency;
    }

    public static class ScreenBean implements Serializable {

        public String size;
        public String resolvingPower;
    }

    public static class NativeDescBean implements Serializable{
        public String batteryLife;
        public String edition;
        public String version;
        public String inlet;
        public String card;
        public String repairRecord;
    }

    /**
     * Groups the six spec sections; any section missing from the payload stays null, so readers
     * must check each one before use.
     */
    public static class SpecificationBean implements Serializable{

        public BaseBean base;
        public NativeDescBean nativeDesc;
        public HardwareBean hardware;
        public ScreenBean screen;
        public CameraBean camera;
        public FacadeBean facade;

    }

}

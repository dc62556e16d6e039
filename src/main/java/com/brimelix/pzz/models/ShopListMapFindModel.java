/*
 * Carries one entry of a map-based shop search: listing data such as rent, title, images and
 * labels, alongside count, name, code and longitude and latitude values. All 18 fields are
 * Strings, with plain accessors that store and return values as given, and toString prints every
 * field. Nothing here derives one field from another, so which fields are filled for an entry
 * depends entirely on whoever sets them.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

public class ShopListMapFindModel implements Serializable {

    private String shopRent;
    private String shopImgPath;
    private String shopMeasureArea;
    private String shopTitle;
    private String shopRunIndustry;
    /**
     * shopLables is a single String, whereas ShopDetailsModel carries labels as typed lists, and
     * no conversion between the two exists here.
     */
    private String shopLables;
    private String shopBusinessArea;
    /**
     * The spelling shopSreet also appears in the getter and setter names, unlike ShopInfoModel's
     * shopStreet. Likewise shopThumbnailImgPath differs from ShopInfoModel's shopThumbnail, so
     * code copying between the two classes must map these names by hand.
     */
    private String shopSreet;
    private String shopId;
    private String shopAuditingState;
    private String shopThumbnailImgPath;
    private String shopLocation;
    /**
     * count is text, so a value like "12" must go through Integer.parseInt before arithmetic, and
     * null or blank text throws there.
     */
    private String count;
    private String name;
    /**
     * longitude and latitude are separate Strings, and Double.parseDouble("121.47") gives 121.47.
     * The pair forms a usable point only when both parse, so check each for null before
     * converting.
     */
    private String longitude;
    private String latitude;
    private String code;
    private String shopIntroduce;

    @Override
    public String toString() {
        // Prints every field in declaration order, each in single quotes and ending with
        // shopIntroduce. A null field appears as 'null', so an unset latitude prints
        // latitude='null'.
        return "ShopListMapFindModel{" +
                "shopRent='" + shopRent + '\'' +
                ", shopImgPath='" + shopImgPath + '\'' +
                ", shopMeasureArea='" + shopMeasureArea + '\'' +
                ", shopTitle='" + shopTitle + '\'' +
                ", shopRunIndustry='" + shopRunIndustry + '\'' +
                ", shopLables='" + shopLables + '\'' +
                ", shopBusinessArea='" + shopBusinessArea + '\'' +
                ", shopSreet='" + shopSreet + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopAuditingState='" + shopAuditingState + '\'' +
                ", shopThumbnailImgPath='" + shopThumbnailImgPath + '\'' +
                ", shopLocation='" + shopLocation + '\'' +
                ", count='" + count + '\'' +
                ", name='" + name + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", code='" + code + '\'' +
                ", shopIntroduce='" + shopIntroduce + '\'' +
                '}';
    }

    /**
     * Accessors return stored references unchanged and setters accept null, so an unset field
     * reads back as null.
     */
    public String getShopIntroduce() {
        return shopIntroduce;
    }

    public void setShopIntroduce(String shopIntroduce) {
        this.shopIntroduce = shopIntroduce;
    }

    public String getShopRent() {
        return shopRent;
    }

    public void setShopRent(String shopRent) {
        this.shopRent = shopRent;
    }

    public String getShopImgPath() {
        return shopImgPath;
    }

    public void setShopImgPath(String shopImgPath) {
        this.shopImgPath = shopImgPath;
    }

    public String getShopMeasureArea() {
        return shopMeasureArea;
    }

    public void setShopMeasureArea(String shopMeasureArea) {
        this.shopMeasureArea = shopMeasureArea;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public String getShopRunIndustry() {
        return shopRunIndustry;
    }

    public void setShopRunIndustry(String shopRunIndustry) {
        this.shopRunIndustry = shopRunIndustry;
    }

    public String getShopLables() {
        return shopLables;
    }

    public void setShopLables(String shopLables) {
        this.shopLables = shopLables;
    }

    public String getShopBusinessArea() {
        return shopBusinessArea;
    }

    public void setShopBusinessArea(String shopBusinessArea) {
        this.shopBusinessArea = shopBusinessArea;
    }

    public String getShopSreet() {
        return shopSreet;
    }

    public void setShopSreet(String shopSreet) {
        this.shopSreet = shopSreet;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopAuditingState() {
        return shopAuditingState;
    }

    public void setShopAuditingState(String shopAuditingState) {
        this.shopAuditingState = shopAuditingState;
    }

    public String getShopThumbnailImgPath() {
        return shopThumbnailImgPath;
    }

    public void setShopThumbnailImgPath(String shopThumbnailImgPath) {
        this.shopThumbnailImgPath = shopThumbnailImgPath;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShopLocation() {
        return shopLocation;
    }

    public void setShopLocation(String shopLocation) {
        this.shopLocation = shopLocation;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

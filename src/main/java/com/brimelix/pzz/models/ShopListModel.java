/*
 * Holds one shop listing as twelve plain String fields, each with a getter and setter, plus a
 * toString that prints all twelve. No method checks or converts a value, so entries such as
 * shopRent and isShop stay text exactly as they were set, and any field never set reads back as
 * null. Implementing Serializable lets Java object serialization write the whole object, and that
 * works because every field is a String.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

public class ShopListModel implements Serializable {
    private String shopLables;
    private String shopImgPath;
    private String shopRent;
    private String shopTitle;
    private String shopId;
    private String shopThumbnailImgPath;
    private String shopAuditingState;
    private String advUrl;
    private String isShop;
    private String advImg;
    private String advTitle;
    private String shopIntroduce;

    /**
     * Builds the text by concatenation, so an unset field prints as the four letters null inside
     * the quotes. For example, with only shopId set to "7", the output holds shopId='7' and every
     * other field shows as 'null'. Fields appear in declaration order, not in accessor order.
     */
    @Override
    public String toString() {
        return "ShopListModel{" +
                "shopLables='" + shopLables + '\'' +
                ", shopImgPath='" + shopImgPath + '\'' +
                ", shopRent='" + shopRent + '\'' +
                ", shopTitle='" + shopTitle + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopThumbnailImgPath='" + shopThumbnailImgPath + '\'' +
                ", shopAuditingState='" + shopAuditingState + '\'' +
                ", advUrl='" + advUrl + '\'' +
                ", isShop='" + isShop + '\'' +
                ", advImg='" + advImg + '\'' +
                ", advTitle='" + advTitle + '\'' +
                ", shopIntroduce='" + shopIntroduce + '\'' +
                '}';
    }

    public String getShopIntroduce() {
        return shopIntroduce;
    }

    public void setShopIntroduce(String shopIntroduce) {
        this.shopIntroduce = shopIntroduce;
    }

    public String getAdvTitle() {
        return advTitle;
    }

    public void setAdvTitle(String advTitle) {
        this.advTitle = advTitle;
    }

    public String getAdvUrl() {
        return advUrl;
    }

    public void setAdvUrl(String advUrl) {
        this.advUrl = advUrl;
    }

    /**
     * isShop is a String, not a boolean, so callers must compare its text rather than test it
     * directly as a condition.
     */
    public String getIsShop() {
        return isShop;
    }

    public void setIsShop(String isShop) {
        this.isShop = isShop;
    }

    public String getAdvImg() {
        return advImg;
    }

    public void setAdvImg(String advImg) {
        this.advImg = advImg;
    }

    public String getShopAuditingState() {
        return shopAuditingState;
    }

    public void setShopAuditingState(String shopAuditingState) {
        this.shopAuditingState = shopAuditingState;
    }

    public String getShopLables() {
        return shopLables;
    }

    public void setShopLables(String shopLables) {
        this.shopLables = shopLables;
    }

    public String getShopImgPath() {
        return shopImgPath;
    }

    public void setShopImgPath(String shopImgPath) {
        this.shopImgPath = shopImgPath;
    }

    /**
     * shopRent comes back exactly as stored, with no parsing, so a caller that needs a number must
     * convert it itself and handle text that is not numeric.
     */
    public String getShopRent() {
        return shopRent;
    }

    public void setShopRent(String shopRent) {
        this.shopRent = shopRent;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopThumbnailImgPath() {
        return shopThumbnailImgPath;
    }

    public void setShopThumbnailImgPath(String shopThumbnailImgPath) {
        this.shopThumbnailImgPath = shopThumbnailImgPath;
    }
}

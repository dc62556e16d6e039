/*
 * Serializable wrapper around a list of nested shopPublishBean entries, each holding eighteen
 * string fields. These are state and state text, title, id, phone, measure area, area, price,
 * creation time, location, address, introduction, rent type and five image fields. The list is
 * null until setShopsList runs, and getShopsList returns the stored list itself. Unlike
 * RentShopModel.ShopBean, every value here is a String, the id included.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;
import java.util.List;

public class MyPublishShopsListModel implements Serializable {

    private List<shopPublishBean> shopsList;

    public List<shopPublishBean> getShopsList() {
        return shopsList;
    }

    public void setShopsList(List<shopPublishBean> shopsList) {
        this.shopsList = shopsList;
    }

    /**
     * No toString or constructor is declared, so the bean uses Object's toString and the default
     * no-arg constructor. All fields stay null until their setters run.
     */
    public static class shopPublishBean implements Serializable {
        /**
         * shopState and shopStateText are separate fields, so setting one does not update the
         * other.
         */
        private String shopState;
        private String shopStateText;
        private String shopTitle;
        /**
         * Held as a String here, while RentShopModel.ShopBean stores shopId as an int. Comparing
         * ids across the two needs a conversion, for example Integer.parseInt("12") == 12.
         */
        private String shopId;
        private String shopThumbnailImgPath;
        private String shopPhone;
        private String shopMeasureArea;
        /**
         * area has no shop prefix, unlike the fields around it, and is a separate value from
         * shopMeasureArea.
         */
        private String area;
        /**
         * The price is text, so arithmetic on it needs parsing first. RentShopModel.ShopBean
         * instead keeps shopRent as an int.
         */
        private String shopPrice;
        private String createTime;
        private String shopLocation;
        private String shopAddress;
        private String shopIntroduce;
        private String shopImgPath;
        /**
         * The left, middle and right image fields are three separate strings alongside shopImgPath
         * and shopThumbnailImgPath; none of them is derived from another.
         */
        private String shopLeftImg;
        private String shopMiddleImg;
        private String shopRightImg;
        /**
         * Declared last, but its accessors come first below, because pairing is by name and not by
         * position.
         */
        private String shopRentType;


        public String getShopRentType() {
            return shopRentType;
        }

        public void setShopRentType(String shopRentType) {
            this.shopRentType = shopRentType;
        }

        public String getShopLeftImg() {
            return shopLeftImg;
        }

        public void setShopLeftImg(String shopLeftImg) {
            this.shopLeftImg = shopLeftImg;
        }

        public String getShopMiddleImg() {
            return shopMiddleImg;
        }

        public void setShopMiddleImg(String shopMiddleImg) {
            this.shopMiddleImg = shopMiddleImg;
        }

        public String getShopRightImg() {
            return shopRightImg;
        }

        public void setShopRightImg(String shopRightImg) {
            this.shopRightImg = shopRightImg;
        }

        public String getShopMeasureArea() {
            return shopMeasureArea;
        }

        public void setShopMeasureArea(String shopMeasureArea) {
            this.shopMeasureArea = shopMeasureArea;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public String getShopLocation() {
            return shopLocation;
        }

        public void setShopLocation(String shopLocation) {
            this.shopLocation = shopLocation;
        }

        public String getShopIntroduce() {
            return shopIntroduce;
        }

        public void setShopIntroduce(String shopIntroduce) {
            this.shopIntroduce = shopIntroduce;
        }

        public String getShopImgPath() {
            return shopImgPath;
        }

        public void setShopImgPath(String shopImgPath) {
            this.shopImgPath = shopImgPath;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getShopStateText() {
            return shopStateText;
        }

        public void setShopStateText(String shopStateText) {
            this.shopStateText = shopStateText;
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

        public String getShopState() {
            return shopState;
        }

        public void setShopState(String shopState) {
            this.shopState = shopState;
        }
    }
}

/*
 * Serializable wrapper around a list of nested ShopBean entries, each holding a rent, a title, an
 * id, a thumbnail path, an image path and a label string. Rent and id are ints, so unlike the
 * string-only beans elsewhere they default to 0, not null, when never set.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;
import java.util.List;

public class RentShopModel implements Serializable {
    private List<ShopBean> shopsList;

    public List<ShopBean> getShopsList() {
        return shopsList;
    }

    public void setShopsList(List<ShopBean> shopsList) {
        this.shopsList = shopsList;
    }

    /**
     * Like the outer class, this bean implements Serializable.
     */
    public static class ShopBean implements Serializable {

        /**
         * An int, so a rent of 0 cannot be told apart from a rent that was never set.
         */
        private int shopRent;
        private String shopTitle;
        /**
         * An int here, whereas MyPublishShopsListModel.shopPublishBean keeps shopId as a String.
         */
        private int shopId;
        private String shopThumbnailImgPath;
        private String shopImgPath;
        /**
         * A single String, not a list; this class does not split it into separate labels.
         */
        private String shopLables;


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

        public int getShopRent() {
            return shopRent;
        }

        public void setShopRent(int shopRent) {
            this.shopRent = shopRent;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public void setShopTitle(String shopTitle) {
            this.shopTitle = shopTitle;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopThumbnailImgPath() {
            return shopThumbnailImgPath;
        }

        public void setShopThumbnailImgPath(String shopThumbnailImgPath) {
            this.shopThumbnailImgPath = shopThumbnailImgPath;
        }
    }
}

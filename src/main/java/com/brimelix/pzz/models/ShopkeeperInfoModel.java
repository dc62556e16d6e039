/*
 * Holds four String fields with plain getters and setters and a toString that lists them. No value
 * is checked, so shopkeeperCount stays text and must be parsed by any caller that needs a number.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

public class ShopkeeperInfoModel implements Serializable {
    private String shopkeeperHeadimage;
    private String shopkeeperPhone;
    private String shopkeeperName;
    private String shopkeeperCount;

    /**
     * Concatenates the four fields in declaration order. An unset field prints as 'null', so a
     * freshly built instance gives shopkeeperHeadimage='null' through shopkeeperCount='null'.
     */
    @Override
    public String toString() {
        return "ShopkeeperInfoModel{" +
                "shopkeeperHeadimage='" + shopkeeperHeadimage + '\'' +
                ", shopkeeperPhone='" + shopkeeperPhone + '\'' +
                ", shopkeeperName='" + shopkeeperName + '\'' +
                ", shopkeeperCount='" + shopkeeperCount + '\'' +
                '}';
    }

    public String getShopkeeperHeadimage() {
        return shopkeeperHeadimage;
    }

    public void setShopkeeperHeadimage(String shopkeeperHeadimage) {
        this.shopkeeperHeadimage = shopkeeperHeadimage;
    }

    public String getShopkeeperPhone() {
        return shopkeeperPhone;
    }

    public void setShopkeeperPhone(String shopkeeperPhone) {
        this.shopkeeperPhone = shopkeeperPhone;
    }

    public String getShopkeeperName() {
        return shopkeeperName;
    }

    public void setShopkeeperName(String shopkeeperName) {
        this.shopkeeperName = shopkeeperName;
    }

    public String getShopkeeperCount() {
        return shopkeeperCount;
    }

    public void setShopkeeperCount(String shopkeeperCount) {
        this.shopkeeperCount = shopkeeperCount;
    }
}

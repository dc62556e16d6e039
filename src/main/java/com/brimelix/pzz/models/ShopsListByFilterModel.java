/*
 * Wraps a single list of ShopListModel entries. Its accessors are named getShopList and
 * setShopList, so bean-style property lookups see shopList rather than the field name shopsList.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;
import java.util.List;

public class ShopsListByFilterModel implements Serializable {

    private List<ShopListModel> shopsList;

    @Override
    public String toString() {
        return "ShopsListByFilterModel{" +
                "shopsList=" + shopsList +
                '}';
    }

    public List<ShopListModel> getShopList() {
        return shopsList;
    }

    public void setShopList(List<ShopListModel> shopsList) {
        this.shopsList = shopsList;
    }
}

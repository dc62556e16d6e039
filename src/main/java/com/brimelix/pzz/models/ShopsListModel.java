/*
 * Wraps a list of ShopListMapFindModel entries. The setter keeps the given list reference itself,
 * so later changes to that list show through getShopsList. The list stays null until it is set.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;
import java.util.List;

public class ShopsListModel implements Serializable {

    private List<ShopListMapFindModel> shopsList;

    @Override
    public String toString() {
        return "ShopsListModel{" +
                "shopsList=" + shopsList +
                '}';
    }

    public List<ShopListMapFindModel> getShopsList() {
        return shopsList;
    }

    public void setShopsList(List<ShopListMapFindModel> shopsList) {
        this.shopsList = shopsList;
    }
}

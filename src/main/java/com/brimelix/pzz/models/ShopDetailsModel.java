/*
 * Aggregates what one shop-detail result carries: a ShopInfoModel, a ShopkeeperInfoModel, two
 * label lists of different element types, an advertisement list and recommended shops as
 * ShopListModel entries. Setters store references as given and getters hand them back unchanged,
 * so state is shared with whoever supplied or read the lists.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;
import java.util.List;

public class ShopDetailsModel implements Serializable {
    /**
     * labelList and labelList1 hold different types and are set independently, and nothing keeps
     * their sizes or contents aligned.
     */
    private List<LabelListModel> labelList;
    private List<LabelList1Model> labelList1;
    private List<AdvertisesmetListModel> advertisesmetList;
    private ShopInfoModel shopInfo;
    private ShopkeeperInfoModel shopkeeperInfo;
    private List<ShopListModel> shopRecommendedList;

    public List<LabelListModel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListModel> labelList) {
        this.labelList = labelList;
    }

    public List<LabelList1Model> getLabelList1() {
        return labelList1;
    }

    public void setLabelList1(List<LabelList1Model> labelList1) {
        this.labelList1 = labelList1;
    }

    public List<AdvertisesmetListModel> getAdvertisesmetList() {
        return advertisesmetList;
    }

    public void setAdvertisesmetList(List<AdvertisesmetListModel> advertisesmetList) {
        this.advertisesmetList = advertisesmetList;
    }

    public ShopInfoModel getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfoModel shopInfo) {
        this.shopInfo = shopInfo;
    }

    @Override
    public String toString() {
        // Joins the parts by string concatenation, which calls each part's own toString and prints
        // null for any unset field, so how much detail appears depends on those classes.
        return "ShopDetailsModel{" +
                "labelList=" + labelList +
                ", labelList1=" + labelList1 +
                ", advertisesmetList=" + advertisesmetList +
                ", shopInfo=" + shopInfo +
                ", shopkeeperInfo=" + shopkeeperInfo +
                ", shopRecommendedList=" + shopRecommendedList +
                '}';
    }

    public ShopkeeperInfoModel getShopkeeperInfo() {
        return shopkeeperInfo;
    }

    public void setShopkeeperInfo(ShopkeeperInfoModel shopkeeperInfo) {
        this.shopkeeperInfo = shopkeeperInfo;
    }

    public List<ShopListModel> getShopRecommendedList() {
        return shopRecommendedList;
    }

    public void setShopRecommendedList(List<ShopListModel> shopRecommendedList) {
        this.shopRecommendedList = shopRecommendedList;
    }
}

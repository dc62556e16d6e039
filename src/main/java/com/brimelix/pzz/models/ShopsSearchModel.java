/*
 * Groups eight lists, one per kind of model entry, each with a getter and setter, and all printed
 * by toString. The setters keep the caller's list object rather than a copy, so the caller and
 * this object share it. Any list that is never set stays null rather than empty, so readers must
 * check for null before iterating. Serializing an instance also serializes every list it holds,
 * which succeeds only if each list and its elements are serializable.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;
import java.util.List;

public class ShopsSearchModel implements Serializable {
    private List<AreaListModel> areaList;
    private List<MeasureAreaListModel> measureAreaList;
    private List<PriceAreaListModel> priceAreaList;

    private List<LabelListModel> labelList;
    private List<ShopTypeListModel> shopTypeList;
    private List<RunIndustryListModel> runIndustryList;
    private List<ShopSaleTypeListModel> shopSaleTypeList;
    private List<BusinessAreaListModel> businessAreaList;

    /**
     * Concatenating each list calls that list's toString, which for standard lists prints every
     * element inside brackets, so the output grows with list size. A list that is unset prints as
     * null, with no brackets.
     */
    @Override
    public String toString() {
        return "ShopsSearchModel{" +
                "areaList=" + areaList +
                ", measureAreaList=" + measureAreaList +
                ", priceAreaList=" + priceAreaList +
                ", labelList=" + labelList +
                ", shopTypeList=" + shopTypeList +
                ", runIndustryList=" + runIndustryList +
                ", shopSaleTypeList=" + shopSaleTypeList +
                ", businessAreaList=" + businessAreaList +
                '}';
    }

    public List<BusinessAreaListModel> getBusinessAreaList() {
        return businessAreaList;
    }

    public void setBusinessAreaList(List<BusinessAreaListModel> businessAreaList) {
        this.businessAreaList = businessAreaList;
    }

    public List<AreaListModel> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaListModel> areaList) {
        this.areaList = areaList;
    }

    public List<MeasureAreaListModel> getMeasureAreaList() {
        return measureAreaList;
    }

    public void setMeasureAreaList(List<MeasureAreaListModel> measureAreaList) {
        this.measureAreaList = measureAreaList;
    }

    public List<PriceAreaListModel> getPriceAreaList() {
        return priceAreaList;
    }

    public void setPriceAreaList(List<PriceAreaListModel> priceAreaList) {
        this.priceAreaList = priceAreaList;
    }

    public List<LabelListModel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListModel> labelList) {
        this.labelList = labelList;
    }

    /**
     * shopTypeList and shopSaleTypeList hold different element types even though those types have
     * the same fields, so the compiler stops the two lists from being mixed.
     */
    public List<ShopTypeListModel> getShopTypeList() {
        return shopTypeList;
    }

    public void setShopTypeList(List<ShopTypeListModel> shopTypeList) {
        this.shopTypeList = shopTypeList;
    }

    public List<RunIndustryListModel> getRunIndustryList() {
        return runIndustryList;
    }

    public void setRunIndustryList(List<RunIndustryListModel> runIndustryList) {
        this.runIndustryList = runIndustryList;
    }

    public List<ShopSaleTypeListModel> getShopSaleTypeList() {
        return shopSaleTypeList;
    }

    public void setShopSaleTypeList(List<ShopSaleTypeListModel> shopSaleTypeList) {
        this.shopSaleTypeList = shopSaleTypeList;
    }
}

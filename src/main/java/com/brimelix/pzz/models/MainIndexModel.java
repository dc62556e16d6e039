/*
 * Serializable aggregate of three count strings and eight lists, whose elements are cities, two
 * kinds of advertisement model, areas, measure areas, price areas, labels and shops. Every field
 * starts null and is filled only through its setter. The getters hand back the stored lists
 * themselves. Its city list has the same element type as the static city list in AppStatus.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;
import java.util.List;

public class MainIndexModel implements Serializable{

    /**
     * The field name starts with a capital letter, and toString prints it under that exact name.
     */
    private String SearchShopsPeopleCount;
    /**
     * The counts are stored as strings, so totals must be parsed before any arithmetic. A null
     * means the value was never set.
     */
    private String shopsCountTotal;
    private String shopsCountToday;
    private List<CityModel> cityList;
    private List<AdvPlateModel> advPlateList;
    private List<AdvertisesmetListModel> advertisesmetList;
    private List<AreaListModel> areaList;
    private List<MeasureAreaListModel> measureAreaList;
    private List<PriceAreaListModel> priceAreaList;
    private List<LabelListModel> labelList;
    private List<ShopListModel> shopList;

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }

    public List<AdvPlateModel> getAdvPlateList() {
        return advPlateList;
    }

    public void setAdvPlateList(List<AdvPlateModel> advPlateList) {
        this.advPlateList = advPlateList;
    }

    /**
     * Prints the three counts in quotes, then the lists in an order that differs from their
     * declarations, with shopList first. Each list is appended through its own toString, or as
     * null when it is unset.
     */
    @Override
    public String toString() {
        return "MainIndexModel{" +
                "SearchShopsPeopleCount='" + SearchShopsPeopleCount + '\'' +
                ", shopsCountTotal='" + shopsCountTotal + '\'' +
                ", shopsCountToday='" + shopsCountToday + '\'' +
                ", shopList=" + shopList +
                ", cityList=" + cityList +
                ", advPlateList=" + advPlateList +
                ", advertisesmetList=" + advertisesmetList +
                ", areaList=" + areaList +
                ", measureAreaList=" + measureAreaList +
                ", priceAreaList=" + priceAreaList +
                ", labelList=" + labelList +
                '}';
    }

    public String getSearchShopsPeopleCount() {
        return SearchShopsPeopleCount;
    }

    public void setSearchShopsPeopleCount(String SearchShopsPeopleCount) {
        this.SearchShopsPeopleCount = SearchShopsPeopleCount;
    }

    public String getShopsCountTotal() {
        return shopsCountTotal;
    }

    public void setShopsCountTotal(String shopsCountTotal) {
        this.shopsCountTotal = shopsCountTotal;
    }

    public String getShopsCountToday() {
        return shopsCountToday;
    }

    public void setShopsCountToday(String shopsCountToday) {
        this.shopsCountToday = shopsCountToday;
    }

    /**
     * Returns the stored list, not a copy, so edits made through it change this model.
     */
    public List<ShopListModel> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopListModel> shopList) {
        this.shopList = shopList;
    }

    public List<AdvertisesmetListModel> getAdvertisesmetList() {
        return advertisesmetList;
    }

    public void setAdvertisesmetList(List<AdvertisesmetListModel> advertisesmetList) {
        this.advertisesmetList = advertisesmetList;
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

}

package com.brimelix.pzz.models;

/**
 * One search filter entry. type is the filter's form field name (areaId, measureArea, priceArea,
 * shopLabelId, shopType, shopSaleType, shopRunIndustry, or "" for a blank cell), value the value
 * sent in it and displayValue the text shown.
 */
public class SearchTypeModel {

    private String displayValue;
    private String value;
    private String type;
    private String img_url;
    private boolean select;

    public SearchTypeModel(String displayValue, String value, String type) {
        this.displayValue = displayValue;
        this.value = value;
        this.type = type;
    }

    public SearchTypeModel(String displayValue, String value, String type, boolean select) {
        this(displayValue, value, type);
        this.select = select;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

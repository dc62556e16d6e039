/*
 * Serializable holder of six string fields: id, display name, value, type, order and creation
 * time. It matches MeasureAreaListModel field for field, with priceType as the one extra field.
 * MainIndexModel keeps a list of these.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

public class PriceAreaListModel implements Serializable{

    private String priceId;
    private String priceDisplayName;
    private String priceValue;
    /**
     * The only field with no counterpart in MeasureAreaListModel.
     */
    private String priceType;
    /**
     * A String, so "10" sorts before "9" as text; parse it before sorting by number.
     */
    private String priceOrder;
    private String priceCreatetime;

    /**
     * Prints all six fields in single quotes, in declaration order, with null shown as 'null'.
     */
    @Override
    public String toString() {
        return "PriceAreaListModel{" +
                "priceId='" + priceId + '\'' +
                ", priceDisplayName='" + priceDisplayName + '\'' +
                ", priceValue='" + priceValue + '\'' +
                ", priceType='" + priceType + '\'' +
                ", priceOrder='" + priceOrder + '\'' +
                ", priceCreatetime='" + priceCreatetime + '\'' +
                '}';
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public String getPriceDisplayName() {
        return priceDisplayName;
    }

    public void setPriceDisplayName(String priceDisplayName) {
        this.priceDisplayName = priceDisplayName;
    }

    public String getPriceValue() {
        return priceValue;
    }

    public void setPriceValue(String priceValue) {
        this.priceValue = priceValue;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPriceOrder() {
        return priceOrder;
    }

    public void setPriceOrder(String priceOrder) {
        this.priceOrder = priceOrder;
    }

    public String getPriceCreatetime() {
        return priceCreatetime;
    }

    public void setPriceCreatetime(String priceCreatetime) {
        this.priceCreatetime = priceCreatetime;
    }
}

/*
 * Serializable holder of five string fields (id, display name, value, order and creation time),
 * each with a plain getter and setter. MainIndexModel keeps a list of these.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

public class MeasureAreaListModel implements Serializable{

    private String measureId;
    private String measureDisplayName;
    /**
     * measureValue is a String kept separately from measureDisplayName, so code that filters by it
     * compares or parses this text, not the display name.
     */
    private String measureValue;
    /**
     * The order is text too, so "10" sorts before "2" unless it is parsed to a number.
     */
    private String measureOrder;
    private String measureCreatetime;

    /**
     * Prints all five fields in single quotes, in declaration order.
     */
    @Override
    public String toString() {
        return "MeasureAreaListModel{" +
                "measureId='" + measureId + '\'' +
                ", measureDisplayName='" + measureDisplayName + '\'' +
                ", measureValue='" + measureValue + '\'' +
                ", measureOrder='" + measureOrder + '\'' +
                ", measureCreatetime='" + measureCreatetime + '\'' +
                '}';
    }

    public String getMeasureId() {
        return measureId;
    }

    public void setMeasureId(String measureId) {
        this.measureId = measureId;
    }

    public String getMeasureDisplayName() {
        return measureDisplayName;
    }

    public void setMeasureDisplayName(String measureDisplayName) {
        this.measureDisplayName = measureDisplayName;
    }

    public String getMeasureValue() {
        return measureValue;
    }

    public void setMeasureValue(String measureValue) {
        this.measureValue = measureValue;
    }

    public String getMeasureOrder() {
        return measureOrder;
    }

    public void setMeasureOrder(String measureOrder) {
        this.measureOrder = measureOrder;
    }

    public String getMeasureCreatetime() {
        return measureCreatetime;
    }

    public void setMeasureCreatetime(String measureCreatetime) {
        this.measureCreatetime = measureCreatetime;
    }
}

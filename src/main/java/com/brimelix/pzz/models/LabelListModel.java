/*
 * Serializable holder of eight string fields, each with a plain getter and setter: an id, a name,
 * a type, two image path fields, a creation time, labIsdel and an order value. MainIndexModel
 * keeps a list of these as labelList.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

public class LabelListModel implements Serializable{

    private String labId;
    private String labName;
    private String labType;
    private String labImgDisabledPath;
    private String labImgAbledPath;
    private String labCreatetime;
    /**
     * Held as a String like every field here, so any check on it compares text rather than a
     * boolean.
     */
    private String labIsdel;
    /**
     * labOrder is a String, so sorting by it compares text. For example, "10" sorts before "9"
     * unless the value is parsed to a number first.
     */
    private String labOrder;

    /**
     * Lists all eight fields in declaration order, each in single quotes.
     */
    @Override
    public String toString() {
        return "LabelListModel{" +
                "labId='" + labId + '\'' +
                ", labName='" + labName + '\'' +
                ", labType='" + labType + '\'' +
                ", labImgDisabledPath='" + labImgDisabledPath + '\'' +
                ", labImgAbledPath='" + labImgAbledPath + '\'' +
                ", labCreatetime='" + labCreatetime + '\'' +
                ", labIsdel='" + labIsdel + '\'' +
                ", labOrder='" + labOrder + '\'' +
                '}';
    }

    public String getLabId() {
        return labId;
    }

    public void setLabId(String labId) {
        this.labId = labId;
    }

    public String getLabName() {
        return labName;
    }

    public void setLabName(String labName) {
        this.labName = labName;
    }

    public String getLabType() {
        return labType;
    }

    public void setLabType(String labType) {
        this.labType = labType;
    }

    public String getLabImgDisabledPath() {
        return labImgDisabledPath;
    }

    public void setLabImgDisabledPath(String labImgDisabledPath) {
        this.labImgDisabledPath = labImgDisabledPath;
    }

    public String getLabImgAbledPath() {
        return labImgAbledPath;
    }

    public void setLabImgAbledPath(String labImgAbledPath) {
        this.labImgAbledPath = labImgAbledPath;
    }

    public String getLabCreatetime() {
        return labCreatetime;
    }

    public void setLabCreatetime(String labCreatetime) {
        this.labCreatetime = labCreatetime;
    }

    public String getLabIsdel() {
        return labIsdel;
    }

    public void setLabIsdel(String labIsdel) {
        this.labIsdel = labIsdel;
    }

    public String getLabOrder() {
        return labOrder;
    }

    public void setLabOrder(String labOrder) {
        this.labOrder = labOrder;
    }
}

/*
 * Carries one entry as eight String fields prefixed lab, each with a plain getter and setter, and
 * all eight are printed by toString. Nothing is validated or converted, so labOrder and
 * labCreatetime stay text. Sorting by labOrder therefore compares strings unless a caller parses
 * it first: "10" sorts before "9". The fields match those of ShopTypeListModel one for one, but
 * the two classes are separate types, so a list of one cannot be passed where the other is
 * expected.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

public class ShopSaleTypeListModel implements Serializable {
    private String labId;
    private String labName;
    private String labType;
    private String labImgDisabledPath;
    private String labImgAbledPath;
    private String labCreatetime;
    private String labIsdel;
    private String labOrder;

    /**
     * Each field appears as name='value', so an unset field shows as 'null'. For example, with
     * labId set to "3" and labName unset, the text starts ShopSaleTypeListModel{labId='3',
     * labName='null'.
     */
    @Override
    public String toString() {
        return "ShopSaleTypeListModel{" +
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

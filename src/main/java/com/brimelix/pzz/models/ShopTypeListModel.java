/*
 * Holds one entry as eight String fields named lab..., each reached through a getter and setter
 * that store and return the value unchanged, and all listed by toString. Its fields and accessors
 * are the same as those in ShopSaleTypeListModel, yet the two types are unrelated. Editing one
 * does not change the other, and converting between them means copying field by field. Because
 * labIsdel and labOrder are plain text, a caller must parse them before any numeric comparison.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

public class ShopTypeListModel implements Serializable {
    private String labId;
    private String labName;
    private String labType;
    private String labImgDisabledPath;
    private String labImgAbledPath;
    private String labCreatetime;
    private String labIsdel;
    private String labOrder;

    /**
     * Uses this class's own name as the prefix, which is the only part of the output that tells it
     * apart from the look-alike ShopSaleTypeListModel. Unset fields print as 'null', for example
     * labOrder='null'.
     */
    @Override
    public String toString() {
        return "ShopTypeListModel{" +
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

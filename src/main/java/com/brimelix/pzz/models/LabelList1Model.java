package com.brimelix.pzz.models;

import java.io.Serializable;

/**
 * A facility label: LabelListModel's fields plus flag. flag "1" means the place has the facility
 * (show labImgAbledPath), anything else that it has not (show labImgDisabledPath).
 */
public class LabelList1Model implements Serializable {

    private String labId;
    private String labName;
    private String labType;
    private String labImgDisabledPath;
    private String labImgAbledPath;
    private String labCreatetime;
    private String labIsdel;
    private String labOrder;
    private String flag;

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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}

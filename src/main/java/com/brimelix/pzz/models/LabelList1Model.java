package com.brimelix.pzz.models;

/**
 * A facility label: LabelListModel's fields plus flag. flag "1" means the place has the facility
 * (show labImgAbledPath), anything else that it has not (show labImgDisabledPath).
 */
public class LabelList1Model extends LabelListModel {

    private String flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}

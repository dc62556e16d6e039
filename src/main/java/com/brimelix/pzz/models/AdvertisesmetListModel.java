/*
 * Serializable holder with the same four string fields as AdvPlateModel, declared in a different
 * order: id, link, title and image path. Lists of it appear in both MainIndexModel and
 * RequireBannerModel.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

public class AdvertisesmetListModel implements Serializable{

    private String advId;
    private String advLink;
    private String advTitle;
    private String advImgPath;

    /**
     * Prints the fields in declaration order, each in single quotes, with null shown as 'null'.
     */
    @Override
    public String toString() {
        return "AdvertisesmetListModel{" +
                "advId='" + advId + '\'' +
                ", advLink='" + advLink + '\'' +
                ", advTitle='" + advTitle + '\'' +
                ", advImgPath='" + advImgPath + '\'' +
                '}';
    }

    public String getAdvId() {
        return advId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public String getAdvLink() {
        return advLink;
    }

    public void setAdvLink(String advLink) {
        this.advLink = advLink;
    }

    public String getAdvTitle() {
        return advTitle;
    }

    public void setAdvTitle(String advTitle) {
        this.advTitle = advTitle;
    }

    public String getAdvImgPath() {
        return advImgPath;
    }

    public void setAdvImgPath(String advImgPath) {
        this.advImgPath = advImgPath;
    }
}

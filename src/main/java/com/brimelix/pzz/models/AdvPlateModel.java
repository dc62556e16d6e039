/*
 * Serializable holder of four string fields (image path, id, link and title), each read and
 * written through a plain getter and setter. MainIndexModel keeps a list of these as advPlateList.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

public class AdvPlateModel implements Serializable{

    private String advImgPath;
    private String advId;
    private String advLink;
    private String advTitle;


    /**
     * Each value is printed between single quotes, and unset fields print as 'null'.
     */
    @Override
    public String toString() {
        return "AdvPlateModel{" +
                "advImgPath='" + advImgPath + '\'' +
                ", advId='" + advId + '\'' +
                ", advLink='" + advLink + '\'' +
                ", advTitle='" + advTitle + '\'' +
                '}';
    }

    public String getAdvImgPath() {
        return advImgPath;
    }

    public void setAdvImgPath(String advImgPath) {
        this.advImgPath = advImgPath;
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
}

/*
 * Serializable holder for an int close time and a link string, both filled through setters.
 * closeTime reads 0 until it is set.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

public class AdvModel implements Serializable{

    private int closeTime;
    private String advLink;

    /**
     * The int closeTime is quoted too, so a value of 5 prints as closeTime='5'.
     */
    @Override
    public String toString() {
        return "AdvModel{" +
                "closeTime='" + closeTime + '\'' +
                ", advLink='" + advLink + '\'' +
                '}';
    }

    public int getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(int closeTime) {
        this.closeTime = closeTime;
    }

    public String getAdvLink() {
        return advLink;
    }

    public void setAdvLink(String advLink) {
        this.advLink = advLink;
    }
}

/*
 * Serializable wrapper around one list of nested FindshopBean entries. Each entry holds six string
 * fields: creation time, measure area, rent, title, id and address. The list is null until
 * setFindShopsList is called. The getter returns the stored list itself, so a caller that changes
 * that list changes this model's contents.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;
import java.util.List;

public class FindShopModel implements Serializable {
    /**
     * May be null or empty, so readers should check it before iterating.
     */
    private List<FindshopBean> findShopsList;

    public List<FindshopBean> getFindShopsList() {
        return findShopsList;
    }

    public void setFindShopsList(List<FindshopBean> findShopsList) {
        this.findShopsList = findShopsList;
    }

    /**
     * Static nested, so it needs no FindShopModel instance; like the outer class it implements
     * Serializable.
     */
    public static class FindshopBean implements Serializable {

        /**
         * All six fields are strings, including reqRent and reqMeasureArea, so any arithmetic on
         * them must parse the text first.
         */
        private String reqCreatetime;
        private String reqMeasureArea;
        private String reqRent;
        private String reqTitle;
        private String reqId;
        private String reqAddress;


        public String getReqCreatetime() {
            return reqCreatetime;
        }

        public void setReqCreatetime(String reqCreatetime) {
            this.reqCreatetime = reqCreatetime;
        }

        public String getReqMeasureArea() {
            return reqMeasureArea;
        }

        public void setReqMeasureArea(String reqMeasureArea) {
            this.reqMeasureArea = reqMeasureArea;
        }

        public String getReqRent() {
            return reqRent;
        }

        public void setReqRent(String reqRent) {
            this.reqRent = reqRent;
        }

        public String getReqTitle() {
            return reqTitle;
        }

        public void setReqTitle(String reqTitle) {
            this.reqTitle = reqTitle;
        }


        public String getReqId() {
            return reqId;
        }

        public void setReqId(String reqId) {
            this.reqId = reqId;
        }

        public String getReqAddress() {
            return reqAddress;
        }

        public void setReqAddress(String reqAddress) {
            this.reqAddress = reqAddress;
        }
    }
}

/*
 * Serializable wrapper around a list of nested requirementListBean entries, each holding seven
 * string fields. The bean has the same six fields as FindShopModel.FindshopBean, plus reqType. The
 * list starts null, and the getter returns the stored reference.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;
import java.util.List;

public class MyCollectModel implements Serializable{

    /**
     * Stays null until setRequirementList runs. An empty list can be iterated, but a null one
     * throws.
     */
    private List<requirementListBean> requirementList;

    public List<requirementListBean> getRequirementList() {
        return requirementList;
    }

    public void setRequirementList(List<requirementListBean> requirementList) {
        this.requirementList = requirementList;
    }

    /**
     * The class name starts lower case; like MyCollectModel, it implements Serializable.
     */
    public static class requirementListBean implements Serializable {

        /**
         * The field order differs from the accessor order below; getters and setters pair with
         * fields by name, so position does not matter.
         */
        private String reqCreatetime;
        private String reqMeasureArea;
        private String reqRent;
        private String reqTitle;
        private String reqId;
        /**
         * The only field with no match in FindShopModel.FindshopBean; like the rest, it is kept as
         * a String.
         */
        private String reqType;
        private String reqAddress;

        public String getReqMeasureArea() {
            return reqMeasureArea;
        }

        public void setReqMeasureArea(String reqMeasureArea) {
            this.reqMeasureArea = reqMeasureArea;
        }

        public String getReqType() {
            return reqType;
        }

        public void setReqType(String reqType) {
            this.reqType = reqType;
        }

        public String getReqRent() {
            return reqRent;
        }

        public void setReqRent(String reqRent) {
            this.reqRent = reqRent;
        }

        public String getReqCreatetime() {
            return reqCreatetime;
        }

        public void setReqCreatetime(String reqCreatetime) {
            this.reqCreatetime = reqCreatetime;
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

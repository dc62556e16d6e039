/*
 * Holds one requirement record together with a list of LabelList1Model entries, as plain state
 * that is set and read through accessors. The outer class only pairs the nested
 * shopRequirementInfoBean with that list. Neither of its setters validates or copies, so whatever
 * is passed in, null included, is what the getters return. Both classes implement Serializable, so
 * serializing walks the bean and each list element, and those element types must be serializable
 * as well. No call order is needed, and every field stays null until its setter runs.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field makes copies serialized before that change fail to deserialize.
 */
public class RequirementInfoModel implements Serializable {

    /**
     * Null until setShopRequirementInfo is called, so callers must check it before reading the
     * bean's fields.
     */
    private shopRequirementInfoBean shopRequirementInfo;
    /**
     * Its element type matches ShopDetailsModel.labelList1, not ShopDetailsModel.labelList, which
     * holds LabelListModel.
     */
    private List<LabelList1Model> labelList;

    /**
     * Returns the stored reference itself, so adding to or clearing the returned list changes this
     * model too.
     */
    public List<LabelList1Model> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelList1Model> labelList) {
        this.labelList = labelList;
    }

    public shopRequirementInfoBean getShopRequirementInfo() {
        return shopRequirementInfo;
    }

    public void setShopRequirementInfo(shopRequirementInfoBean shopRequirementInfo) {
        this.shopRequirementInfo = shopRequirementInfo;
    }

    /**
     * Static nested, so it is created without an outer instance and carries no hidden reference to
     * one that serialization would drag along. Every field is a String, so rent, area or floor
     * reach callers as text and need parsing before any arithmetic, and a null or non-numeric
     * value makes Integer.parseInt or Double.parseDouble throw.
     */
    public static class shopRequirementInfoBean implements Serializable {
        private String reqCollection;
        private String reqIndustryName;
        private String reqMeasureArea;
        private String reqRent;
        private String reqNo;
        private String reqShop;
        private String reqIntroduce;
        private String reqId;
        private String reqFloor;
        private String reqName;
        private String reqCertificates;
        private String reqTransferfee;
        private String reqLift;
        private String reqPhone;
        private String reqType;
        private String reqCreatetime;
        private String reqTitle;
        private String reqInstallation;
        private String reqAddress;

        /**
         * Each accessor pair here reads or writes one field directly, with no trimming, defaulting
         * or null check, so an unset field reads back as null rather than as an empty string.
         */
        public String getReqCollection() {
            return reqCollection;
        }

        public void setReqCollection(String reqCollection) {
            this.reqCollection = reqCollection;
        }

        public String getReqIndustryName() {
            return reqIndustryName;
        }

        public void setReqIndustryName(String reqIndustryName) {
            this.reqIndustryName = reqIndustryName;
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

        public String getReqNo() {
            return reqNo;
        }

        public void setReqNo(String reqNo) {
            this.reqNo = reqNo;
        }

        public String getReqShop() {
            return reqShop;
        }

        public void setReqShop(String reqShop) {
            this.reqShop = reqShop;
        }

        public String getReqIntroduce() {
            return reqIntroduce;
        }

        public void setReqIntroduce(String reqIntroduce) {
            this.reqIntroduce = reqIntroduce;
        }

        public String getReqId() {
            return reqId;
        }

        public void setReqId(String reqId) {
            this.reqId = reqId;
        }

        public String getReqFloor() {
            return reqFloor;
        }

        public void setReqFloor(String reqFloor) {
            this.reqFloor = reqFloor;
        }

        public String getReqName() {
            return reqName;
        }

        public void setReqName(String reqName) {
            this.reqName = reqName;
        }

        public String getReqCertificates() {
            return reqCertificates;
        }

        public void setReqCertificates(String reqCertificates) {
            this.reqCertificates = reqCertificates;
        }

        public String getReqTransferfee() {
            return reqTransferfee;
        }

        public void setReqTransferfee(String reqTransferfee) {
            this.reqTransferfee = reqTransferfee;
        }

        public String getReqLift() {
            return reqLift;
        }

        public void setReqLift(String reqLift) {
            this.reqLift = reqLift;
        }

        public String getReqPhone() {
            return reqPhone;
        }

        public void setReqPhone(String reqPhone) {
            this.reqPhone = reqPhone;
        }

        public String getReqType() {
            return reqType;
        }

        public void setReqType(String reqType) {
            this.reqType = reqType;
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

        public String getReqInstallation() {
            return reqInstallation;
        }

        public void setReqInstallation(String reqInstallation) {
            this.reqInstallation = reqInstallation;
        }

        public String getReqAddress() {
            return reqAddress;
        }

        public void setReqAddress(String reqAddress) {
            this.reqAddress = reqAddress;
        }
    }
}

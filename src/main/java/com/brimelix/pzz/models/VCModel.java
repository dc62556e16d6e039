/*
 * Holds one record as eight String fields, all prefixed customerInfo. It can be filled field by
 * field through the setters, or all at once through the eight-argument constructor. Every accessor
 * stores or returns the value unchanged, with no checking, so the visit time and visitor number
 * stay text in whatever form a caller supplies. toString lists the fields in the same order the
 * constructor takes them.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

public class VCModel implements Serializable {
    private String customerInfoBuildingName;
    private String customerInfoVisitorNumber;
    private String customerInfoVisitTime;
    private String customerInfoVisitType;
    private String customerInfoVistorName;
    private String customerInfoRemark;
    private String customerInfoVistorPhone;
    private String customerInfoReceptionName;

    /**
     * Unset fields print as 'null', so an object made with the no-argument constructor shows
     * 'null' for all eight fields.
     */
    @Override
    public String toString() {
        return "VCModel{" +
                "customerInfoBuildingName='" + customerInfoBuildingName + '\'' +
                ", customerInfoVisitorNumber='" + customerInfoVisitorNumber + '\'' +
                ", customerInfoVisitTime='" + customerInfoVisitTime + '\'' +
                ", customerInfoVisitType='" + customerInfoVisitType + '\'' +
                ", customerInfoVistorName='" + customerInfoVistorName + '\'' +
                ", customerInfoRemark='" + customerInfoRemark + '\'' +
                ", customerInfoVistorPhone='" + customerInfoVistorPhone + '\'' +
                ", customerInfoReceptionName='" + customerInfoReceptionName + '\'' +
                '}';
    }

    /**
     * Declaring the eight-argument constructor removes Java's implicit no-argument constructor, so
     * this explicit one is what keeps new VCModel() compiling. It leaves every field null until a
     * setter runs.
     */
    public VCModel() {

    }

    /**
     * All eight parameters are Strings, so the compiler cannot catch arguments passed in the wrong
     * order. The order is BuildingName, VisitorNumber, VisitTime, VisitType, VistorName, Remark,
     * VistorPhone, ReceptionName. For example, swapping the time and type arguments still compiles
     * and stores each value in the other's field.
     */
    public VCModel(String customerInfoBuildingName, String customerInfoVisitorNumber, String customerInfoVisitTime, String customerInfoVisitType, String customerInfoVistorName, String customerInfoRemark, String customerInfoVistorPhone, String customerInfoReceptionName) {
        this.customerInfoBuildingName = customerInfoBuildingName;
        this.customerInfoVisitorNumber = customerInfoVisitorNumber;
        this.customerInfoVisitTime = customerInfoVisitTime;
        this.customerInfoVisitType = customerInfoVisitType;
        this.customerInfoVistorName = customerInfoVistorName;
        this.customerInfoRemark = customerInfoRemark;
        this.customerInfoVistorPhone = customerInfoVistorPhone;
        this.customerInfoReceptionName = customerInfoReceptionName;
    }

    public String getCustomerInfoBuildingName() {
        return customerInfoBuildingName;
    }

    public void setCustomerInfoBuildingName(String customerInfoBuildingName) {
        this.customerInfoBuildingName = customerInfoBuildingName;
    }

    public String getCustomerInfoVisitorNumber() {
        return customerInfoVisitorNumber;
    }

    public void setCustomerInfoVisitorNumber(String customerInfoVisitorNumber) {
        this.customerInfoVisitorNumber = customerInfoVisitorNumber;
    }

    /**
     * Returns the visit time as the exact string stored. No format is enforced, so callers must
     * parse it themselves.
     */
    public String getCustomerInfoVisitTime() {
        return customerInfoVisitTime;
    }

    public void setCustomerInfoVisitTime(String customerInfoVisitTime) {
        this.customerInfoVisitTime = customerInfoVisitTime;
    }

    public String getCustomerInfoVisitType() {
        return customerInfoVisitType;
    }

    public void setCustomerInfoVisitType(String customerInfoVisitType) {
        this.customerInfoVisitType = customerInfoVisitType;
    }

    public String getCustomerInfoVistorName() {
        return customerInfoVistorName;
    }

    public void setCustomerInfoVistorName(String customerInfoVistorName) {
        this.customerInfoVistorName = customerInfoVistorName;
    }

    public String getCustomerInfoRemark() {
        return customerInfoRemark;
    }

    public void setCustomerInfoRemark(String customerInfoRemark) {
        this.customerInfoRemark = customerInfoRemark;
    }

    public String getCustomerInfoVistorPhone() {
        return customerInfoVistorPhone;
    }

    public void setCustomerInfoVistorPhone(String customerInfoVistorPhone) {
        this.customerInfoVistorPhone = customerInfoVistorPhone;
    }

    public String getCustomerInfoReceptionName() {
        return customerInfoReceptionName;
    }

    public void setCustomerInfoReceptionName(String customerInfoReceptionName) {
        this.customerInfoReceptionName = customerInfoReceptionName;
    }
}

/*
 * Describes a single shop listing as a flat set of String fields, with one getter and one setter
 * per field and a toString that prints all of them. Sizes, money amounts, years, states and flags
 * are all kept as text, so any numeric or boolean use needs parsing by the caller. The accessors
 * only store and return references, with no validation, derivation or cross-field checks. An
 * instance can therefore hold any mix of set and null fields. It is Serializable, and
 * ShopDetailsModel embeds it as its shopInfo.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the runtime computes one from the fields and methods. Any
 * structural change here makes previously serialized instances unreadable.
 */
public class ShopInfoModel implements Serializable {

    /**
     * shopCreatetime and createTimeText are separate fields, each with its own setter. Nothing
     * here derives one from the other, so updating one leaves the other unchanged.
     */
    private String shopCreatetime;
    private String shopCut;
    private String shopCurrentBusiness;
    private String shopRenew;
    /**
     * Measurements such as shopBuildMeasure, shopFaceWidth, shopDepth and shopFloorHeight are text
     * with no unit attached here. A value like "12.5" must go through Double.parseDouble before it
     * can be compared or summed, and a blank or null value throws there.
     */
    private String shopBuildMeasure;
    private String shopFaceWidth;
    /**
     * Money-like fields such as shopTransferFee, shopRent, shopDeposit and shopProfit are also
     * Strings. Integer.parseInt("3500") gives 3500, but a value with a decimal point or a
     * separator would throw, so the parser must match the data.
     */
    private String shopTransferFee;
    private String shopRunIndustry;
    private String shopMeasureArea;
    private String shopTransferContent;
    /**
     * shopOwnPhone and shopOwnName are ordinary fields with no masking, and they flow unchanged
     * through the getters, serialization and toString.
     */
    private String shopOwnPhone;
    private String shopAvailableMeasure;
    /**
     * area is the only field without the shop prefix, and its accessors are getArea and setArea.
     * It is stored apart from shopMeasureArea, shopAvailableMeasure and shopBusinessArea, so they
     * can hold different values.
     */
    private String area;
    private String shopDepth;
    /**
     * shopId and shopNo are separate values, and nothing here ties them together or checks one
     * against the other.
     */
    private String shopId;
    private String shopCollection;
    private String shopIntroduce;
    private String shopSurplusYears;
    private String shopBrandState;
    /**
     * Unlike ShopListMapFindModel, this class has no separate longitude and latitude fields, so
     * shopLocation is its only location-named value.
     */
    private String shopLocation;
    private String shopOwnName;
    /**
     * shopLeftImgPath, shopImgPath, shopRightImgPath and shopThumbnail are set independently, so
     * any of them may be null while the others are filled.
     */
    private String shopLeftImgPath;
    private String shopImgPath;
    private String shopCurrentLeaseYears;
    private String shopRent;
    private String shopRentType;
    private String shopFloorHeight;
    private String shopStreet;
    private String shopTitle;
    private String shopDeposit;
    private String shopNo;
    private String shopBusinessArea;
    private String shopSaleState;
    private String shopAddress;
    private String createTimeText;
    private String shopType;
    private String shopLimitYears;
    /**
     * State and flag fields such as shopRunState, shopSaleState and isVip hold text, not booleans
     * or enums, so compare them with equals. Using == on Strings checks identity and can be false
     * for equal text, and a possibly-null field needs a null-safe form such as
     * Objects.equals(field, expected).
     */
    private String shopRunState;
    private String shopThumbnail;
    private String shopFloor;
    private String shopReport;
    private String shopProfit;
    private String shopRightImgPath;
    private String shopRunYears;
    private String shopPropertiyRight;
    private String leaseType;
    private String isVip;

    @Override
    public String toString() {
        // Builds one line that lists every field in declaration order, each value wrapped in
        // single quotes. An unset field prints as 'null', which looks the same as the literal text
        // null, and shopRent set to "3000" appears as shopRent='3000'. Quotes inside values are
        // not escaped. A newly added field must also be added here, or it is left out of this
        // output.
        return "ShopInfoModel{" +
                "shopCreatetime='" + shopCreatetime + '\'' +
                ", shopCut='" + shopCut + '\'' +
                ", shopCurrentBusiness='" + shopCurrentBusiness + '\'' +
                ", shopRenew='" + shopRenew + '\'' +
                ", shopBuildMeasure='" + shopBuildMeasure + '\'' +
                ", shopFaceWidth='" + shopFaceWidth + '\'' +
                ", shopTransferFee='" + shopTransferFee + '\'' +
                ", shopRunIndustry='" + shopRunIndustry + '\'' +
                ", shopMeasureArea='" + shopMeasureArea + '\'' +
                ", shopTransferContent='" + shopTransferContent + '\'' +
                ", shopOwnPhone='" + shopOwnPhone + '\'' +
                ", shopAvailableMeasure='" + shopAvailableMeasure + '\'' +
                ", area='" + area + '\'' +
                ", shopDepth='" + shopDepth + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopCollection='" + shopCollection + '\'' +
                ", shopIntroduce='" + shopIntroduce + '\'' +
                ", shopSurplusYears='" + shopSurplusYears + '\'' +
                ", shopBrandState='" + shopBrandState + '\'' +
                ", shopLocation='" + shopLocation + '\'' +
                ", shopOwnName='" + shopOwnName + '\'' +
                ", shopLeftImgPath='" + shopLeftImgPath + '\'' +
                ", shopImgPath='" + shopImgPath + '\'' +
                ", shopCurrentLeaseYears='" + shopCurrentLeaseYears + '\'' +
                ", shopRent='" + shopRent + '\'' +
                ", shopRentType='" + shopRentType + '\'' +
                ", shopFloorHeight='" + shopFloorHeight + '\'' +
                ", shopStreet='" + shopStreet + '\'' +
                ", shopTitle='" + shopTitle + '\'' +
                ", shopDeposit='" + shopDeposit + '\'' +
                ", shopNo='" + shopNo + '\'' +
                ", shopBusinessArea='" + shopBusinessArea + '\'' +
                ", shopSaleState='" + shopSaleState + '\'' +
                ", shopAddress='" + shopAddress + '\'' +
                ", createTimeText='" + createTimeText + '\'' +
                ", shopType='" + shopType + '\'' +
                ", shopLimitYears='" + shopLimitYears + '\'' +
                ", shopRunState='" + shopRunState + '\'' +
                ", shopThumbnail='" + shopThumbnail + '\'' +
                ", shopFloor='" + shopFloor + '\'' +
                ", shopReport='" + shopReport + '\'' +
                ", shopProfit='" + shopProfit + '\'' +
                ", shopRightImgPath='" + shopRightImgPath + '\'' +
                ", shopRunYears='" + shopRunYears + '\'' +
                ", shopPropertiyRight='" + shopPropertiyRight + '\'' +
                ", leaseType='" + leaseType + '\'' +
                ", isVip='" + isVip + '\'' +
                '}';
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    /**
     * Like every accessor in this class, this stores or returns the reference directly with no
     * validation, trimming or defaulting, so the setter accepts null and empty text alike.
     */
    public String getShopCreatetime() {
        return shopCreatetime;
    }

    public void setShopCreatetime(String shopCreatetime) {
        this.shopCreatetime = shopCreatetime;
    }

    public String getShopCut() {
        return shopCut;
    }

    public void setShopCut(String shopCut) {
        this.shopCut = shopCut;
    }

    public String getShopCurrentBusiness() {
        return shopCurrentBusiness;
    }

    public void setShopCurrentBusiness(String shopCurrentBusiness) {
        this.shopCurrentBusiness = shopCurrentBusiness;
    }

    public String getShopRenew() {
        return shopRenew;
    }

    public void setShopRenew(String shopRenew) {
        this.shopRenew = shopRenew;
    }

    public String getShopBuildMeasure() {
        return shopBuildMeasure;
    }

    public void setShopBuildMeasure(String shopBuildMeasure) {
        this.shopBuildMeasure = shopBuildMeasure;
    }

    public String getShopFaceWidth() {
        return shopFaceWidth;
    }

    public void setShopFaceWidth(String shopFaceWidth) {
        this.shopFaceWidth = shopFaceWidth;
    }

    public String getShopTransferFee() {
        return shopTransferFee;
    }

    public void setShopTransferFee(String shopTransferFee) {
        this.shopTransferFee = shopTransferFee;
    }

    public String getShopRunIndustry() {
        return shopRunIndustry;
    }

    public void setShopRunIndustry(String shopRunIndustry) {
        this.shopRunIndustry = shopRunIndustry;
    }

    public String getShopMeasureArea() {
        return shopMeasureArea;
    }

    public void setShopMeasureArea(String shopMeasureArea) {
        this.shopMeasureArea = shopMeasureArea;
    }

    public String getShopTransferContent() {
        return shopTransferContent;
    }

    public void setShopTransferContent(String shopTransferContent) {
        this.shopTransferContent = shopTransferContent;
    }

    /**
     * Returns the phone exactly as stored, with no formatting or masking applied on the way out.
     */
    public String getShopOwnPhone() {
        return shopOwnPhone;
    }

    public void setShopOwnPhone(String shopOwnPhone) {
        this.shopOwnPhone = shopOwnPhone;
    }

    public String getShopAvailableMeasure() {
        return shopAvailableMeasure;
    }

    public void setShopAvailableMeasure(String shopAvailableMeasure) {
        this.shopAvailableMeasure = shopAvailableMeasure;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getShopDepth() {
        return shopDepth;
    }

    public void setShopDepth(String shopDepth) {
        this.shopDepth = shopDepth;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopCollection() {
        return shopCollection;
    }

    public void setShopCollection(String shopCollection) {
        this.shopCollection = shopCollection;
    }

    public String getShopIntroduce() {
        return shopIntroduce;
    }

    public void setShopIntroduce(String shopIntroduce) {
        this.shopIntroduce = shopIntroduce;
    }

    public String getShopSurplusYears() {
        return shopSurplusYears;
    }

    public void setShopSurplusYears(String shopSurplusYears) {
        this.shopSurplusYears = shopSurplusYears;
    }

    public String getShopBrandState() {
        return shopBrandState;
    }

    public void setShopBrandState(String shopBrandState) {
        this.shopBrandState = shopBrandState;
    }

    public String getShopLocation() {
        return shopLocation;
    }

    public void setShopLocation(String shopLocation) {
        this.shopLocation = shopLocation;
    }

    public String getShopOwnName() {
        return shopOwnName;
    }

    public void setShopOwnName(String shopOwnName) {
        this.shopOwnName = shopOwnName;
    }

    public String getShopLeftImgPath() {
        return shopLeftImgPath;
    }

    public void setShopLeftImgPath(String shopLeftImgPath) {
        this.shopLeftImgPath = shopLeftImgPath;
    }

    public String getShopImgPath() {
        return shopImgPath;
    }

    public void setShopImgPath(String shopImgPath) {
        this.shopImgPath = shopImgPath;
    }

    public String getShopCurrentLeaseYears() {
        return shopCurrentLeaseYears;
    }

    public void setShopCurrentLeaseYears(String shopCurrentLeaseYears) {
        this.shopCurrentLeaseYears = shopCurrentLeaseYears;
    }

    /**
     * Returns the rent as raw text, so the caller must parse it before any numeric use, as in the
     * field notes above.
     */
    public String getShopRent() {
        return shopRent;
    }

    public void setShopRent(String shopRent) {
        this.shopRent = shopRent;
    }

    public String getShopRentType() {
        return shopRentType;
    }

    public void setShopRentType(String shopRentType) {
        this.shopRentType = shopRentType;
    }

    public String getShopFloorHeight() {
        return shopFloorHeight;
    }

    public void setShopFloorHeight(String shopFloorHeight) {
        this.shopFloorHeight = shopFloorHeight;
    }

    public String getShopStreet() {
        return shopStreet;
    }

    public void setShopStreet(String shopStreet) {
        this.shopStreet = shopStreet;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public String getShopDeposit() {
        return shopDeposit;
    }

    public void setShopDeposit(String shopDeposit) {
        this.shopDeposit = shopDeposit;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getShopBusinessArea() {
        return shopBusinessArea;
    }

    public void setShopBusinessArea(String shopBusinessArea) {
        this.shopBusinessArea = shopBusinessArea;
    }

    public String getShopSaleState() {
        return shopSaleState;
    }

    public void setShopSaleState(String shopSaleState) {
        this.shopSaleState = shopSaleState;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    /**
     * Independent of getShopCreatetime, so the two can disagree when only one of them was set.
     */
    public String getCreateTimeText() {
        return createTimeText;
    }

    public void setCreateTimeText(String createTimeText) {
        this.createTimeText = createTimeText;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getShopLimitYears() {
        return shopLimitYears;
    }

    public void setShopLimitYears(String shopLimitYears) {
        this.shopLimitYears = shopLimitYears;
    }

    public String getShopRunState() {
        return shopRunState;
    }

    public void setShopRunState(String shopRunState) {
        this.shopRunState = shopRunState;
    }

    public String getShopThumbnail() {
        return shopThumbnail;
    }

    public void setShopThumbnail(String shopThumbnail) {
        this.shopThumbnail = shopThumbnail;
    }

    public String getShopFloor() {
        return shopFloor;
    }

    public void setShopFloor(String shopFloor) {
        this.shopFloor = shopFloor;
    }

    public String getShopReport() {
        return shopReport;
    }

    public void setShopReport(String shopReport) {
        this.shopReport = shopReport;
    }

    public String getShopProfit() {
        return shopProfit;
    }

    public void setShopProfit(String shopProfit) {
        this.shopProfit = shopProfit;
    }

    public String getShopRightImgPath() {
        return shopRightImgPath;
    }

    public void setShopRightImgPath(String shopRightImgPath) {
        this.shopRightImgPath = shopRightImgPath;
    }

    public String getShopRunYears() {
        return shopRunYears;
    }

    public void setShopRunYears(String shopRunYears) {
        this.shopRunYears = shopRunYears;
    }

    /**
     * The accessor names keep the field's spelling PropertiyRight, so renaming the field means
     * renaming both methods to keep field, getter and setter matched.
     */
    public String getShopPropertiyRight() {
        return shopPropertiyRight;
    }

    public void setShopPropertiyRight(String shopPropertiyRight) {
        this.shopPropertiyRight = shopPropertiyRight;
    }

    public String getLeaseType() {
        return leaseType;
    }

    /**
     * leaseType is stored apart from shopRentType, and each has its own setter, so the two can
     * hold unrelated values.
     */
    public void setLeaseType(String leaseType) {
        this.leaseType = leaseType;
    }
}

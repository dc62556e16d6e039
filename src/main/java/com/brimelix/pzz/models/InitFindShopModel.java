/*
 * Holds the two option lists the shop forms pick from, districts as areaListBean and trades as
 * ShopModelBean, each pairing the id that is sent with the name that is shown.
 */
package com.brimelix.pzz.models;

import java.util.List;

/**
 * What the find-shop and buy-shop forms offer: the districts and the trades.
 */
public class InitFindShopModel {

    /**
     * Null until setAreaList runs; the setter keeps the caller's list object itself, so later
     * changes to that list are seen through getAreaList.
     */
    private List<areaListBean> areaList;
    private List<ShopModelBean> runIndustryList;

    public List<areaListBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<areaListBean> areaList) {
        this.areaList = areaList;
    }

    public List<ShopModelBean> getRunIndustryList() {
        return runIndustryList;
    }

    public void setRunIndustryList(List<ShopModelBean> runIndustryList) {
        this.runIndustryList = runIndustryList;
    }

    /**
     * One district; id is the value sent as reqAddressArea.
     */
    public static class areaListBean {

        /**
         * Static nested, so instances need no enclosing InitFindShopModel; id and name are both
         * null until set.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One trade; industryId is the value sent as reqRunBusiness.
     */
    public static class ShopModelBean {

        /**
         * A string sent as it is; industryName only labels it in the picker.
         */
        private String industryId;
        private String industryName;

        public String getIndustryId() {
            return industryId;
        }

        public void setIndustryId(String industryId) {
            this.industryId = industryId;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }
    }
}

package com.brimelix.pzz.models;

import java.io.Serializable;

/**
 * One trade of the search parameters. The name itself is the shopRunIndustry filter value.
 */
public class RunIndustryListModel implements Serializable {

    private String industryName;

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }
}

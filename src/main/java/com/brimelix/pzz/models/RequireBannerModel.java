/*
 * Serializable wrapper holding a single list of AdvertisesmetListModel entries, the same element
 * type MainIndexModel keeps in its advertisesmetList.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;
import java.util.List;

public class RequireBannerModel implements Serializable {

    private List<AdvertisesmetListModel> advertisesmetList;

    /**
     * Appends the list through its own toString, or prints null when it is unset.
     */
    @Override
    public String toString() {
        return "RequireBannerModel{" +
                "advertisesmetList=" + advertisesmetList +
                '}';
    }

    public List<AdvertisesmetListModel> getAdvertisesmetList() {
        return advertisesmetList;
    }

    public void setAdvertisesmetList(List<AdvertisesmetListModel> advertisesmetList) {
        this.advertisesmetList = advertisesmetList;
    }
}

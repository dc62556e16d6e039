/*
 * Pairs a city's id with the name shown for it; being Serializable, it can be passed whole through
 * an Intent or Bundle.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

/**
 * One city of the index reply's cityList.
 */
public class CityModel implements Serializable {

    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}

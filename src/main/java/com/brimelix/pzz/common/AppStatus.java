/*
 * Holds app-wide state in one lazily created instance: a search-type list and several public
 * strings. The city list is kept in a static field, so it is shared no matter which instance is
 * used.
 */
package com.brimelix.pzz.common;

import com.brimelix.pzz.models.CityModel;
import com.brimelix.pzz.models.SearchTypeModel;

import java.util.ArrayList;
import java.util.List;

public class AppStatus {

    private static AppStatus sInstance;

    /**
     * Static, so it is set and read through the static accessors without calling getInstance.
     */
    private static List<CityModel> cityList;

    /**
     * Starts as an empty list, so getList returns non-null until setList replaces it.
     */
    private List<SearchTypeModel> list=new ArrayList<>();

    public String type;

    public String value;

    /**
     * name starts as an empty string, while type, value and cityName start as null.
     */
    public String name="";

    //城市
    public String cityName;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AppStatus getInstance(){
        if(sInstance == null){
            sInstance = new AppStatus();
        }
        return sInstance;
    }

    public List<SearchTypeModel> getList() {
        return list;
    }

    public static List<CityModel> getCityList() {
        return cityList;
    }

    public static void setCityList(List<CityModel> cityList) {
        AppStatus.cityList = cityList;
    }

    public void setList(List<SearchTypeModel> list) {
        this.list = list;
    }

}

package com.brimelix.pzz.models;

import java.io.Serializable;

/**
 * One district. code is the value sent as the areaId filter; name is what is shown.
 */
public class AreaListModel implements Serializable {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

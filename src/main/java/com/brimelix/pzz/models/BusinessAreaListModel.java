/*
 * Holds one business area's id and display name; being Serializable, it can be put into a Bundle
 * or Intent whole.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

/**
 * One business area of the search parameters.
 */
public class BusinessAreaListModel implements Serializable {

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

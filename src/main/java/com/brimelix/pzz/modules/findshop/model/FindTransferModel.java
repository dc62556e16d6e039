package com.brimelix.pzz.modules.findshop.model;

/**
 * A transfer fee option for a popup menu: name is the menu text, state the code
 * kept with it.
 */
public class FindTransferModel {

    private String name;
    private String state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}

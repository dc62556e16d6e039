/*
 * Holds one facility option: an id, two image resource ids and a selected flag. The adapter shows
 * img_yes while state is true and img_no while it is false, and a tap flips state.
 */
package com.brimelix.pzz.modules.findshop.model;

public class FindFacilitiesModel {
    private String id;
    private int img_yes;
    private int img_no;
    private boolean state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getImg_yes() {
        return img_yes;
    }

    public void setImg_yes(int img_yes) {
        this.img_yes = img_yes;
    }

    public int getImg_no() {
        return img_no;
    }

    public void setImg_no(int img_no) {
        this.img_no = img_no;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }


}

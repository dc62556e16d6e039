/*
 * Plain holder for two int image ids and a boolean state, read and written only through its
 * getters and setters.
 */
package com.brimelix.pzz.modules.buyshop.model;

public class BuyFacilitiesModel {
    private int img_yes;
    private int img_no;
    /**
     * A new instance starts with state false and both image ids 0.
     */
    private boolean state;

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

package com.brimelix.pzz.util;

/**
 * Values shared between screens for the time the app runs (not saved).
 */
public class SharePreferenceKey {

    /**
     * Which publish flow the user came through: 2 find a shop, 3 transfer a shop, 4 buy a shop,
     * 5 sell a shop.
     */
    public static int SHOP_STATE;

    /**
     * The area typed into the last shop that was published, used to find matching requirements.
     */
    public static String SHOPMEASUREAREA;
}

package com.brimelix.pzz.util;

/**
 * The one place that says where the server is. Both addresses come from the system property
 * pzz.host (default http://localhost:8080/) and end with "/", as Retrofit needs for its base URL.
 */
public class AddressManager {

    private static final String DEFAULT_HOST = "http://localhost:8080/";

    public static String getHost() {
        return System.getProperty("pzz.host", DEFAULT_HOST);
    }

    /**
     * The host that takes file uploads.
     */
    public static String getFileHost() {
        return System.getProperty("pzz.host", DEFAULT_HOST);
    }
}

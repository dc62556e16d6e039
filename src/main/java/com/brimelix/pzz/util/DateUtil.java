package com.brimelix.pzz.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text. getCurrentDate's format is part of the SMS token: the server gets the same string.
 */
public class DateUtil {

    private static DateUtil instance;

    public static DateUtil getInstance() {
        if (instance == null) {
            instance = new DateUtil();
        }
        return instance;
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss", for example "2018-05-04 09:30:00".
     */
    public String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}

package com.brimelix.pzz.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Util {

    /**
     * The token sent with an SMS code request: the lower-case hex MD5 of currentTime followed by
     * the last four digits of the phone number. The server computes it the same way.
     */
    public static String getSecretToken(String currentTime, String phoneLast4) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((currentTime + phoneLast4).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // every Java platform has MD5 and UTF-8
            throw new IllegalStateException(e);
        }
    }
}

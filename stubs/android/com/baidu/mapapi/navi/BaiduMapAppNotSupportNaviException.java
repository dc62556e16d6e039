// Stand-in for the Baidu Map SDK's BaiduMapAppNotSupportNaviException (not served by any
// registry): navigation needs the Baidu Maps app, which is missing or too old.
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends Exception {
    BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}

/*
 * Process-wide setup that runs at startup. It stores this instance in a static field, initializes
 * the Baidu map SDK with BD09LL coordinates, and then calls JarvisUtil.initSystem with this
 * context.
 */
package com.brimelix.pzz;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.brimelix.pzz.util.JarvisUtil;

public class Application extends android.app.Application {
    public static Application application;
    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("Application111111-----------");
        application = this;
        SDKInitializer.initialize(this);
        // Coordinates that go into and come out of the map SDK use the BD09LL type.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        new JarvisUtil().initSystem(this);
        System.out.println("Application2222222222-----------");
    }
}

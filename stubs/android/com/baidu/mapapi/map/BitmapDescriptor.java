// Stand-in for the Baidu Map SDK's BitmapDescriptor (not served by any registry): a marker icon,
// either a drawable resource id or a picture taken of a view.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}

/*
 * Holds a name TextView and an image for one list row.
 */
package com.brimelix.pzz.modules.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    public TextView tv_name;
    public ImageView img;
}

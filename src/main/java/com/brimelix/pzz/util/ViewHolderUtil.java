package com.brimelix.pzz.util;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtil {

    /**
     * The child view with this id, looked up once and then kept in a SparseArray in the row
     * view's tag, so the row's tag must not be used for anything else.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }

    /**
     * Plain findViewById, nothing kept.
     */
    public static <T extends View> T find(View view, int id) {
        return view.findViewById(id);
    }
}

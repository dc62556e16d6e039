// Stand-in for PtrDefaultHandler2 of ultra-ptr's load-more fork (in.srain.cube.views.ptr; the
// load-more fork the code uses; Maven Central's ultra-ptr 1.0.11 lacks it): the handler base class
// with the usual checks of whether the content is scrolled to its top or its bottom.
package in.srain.cube.views.ptr;

import android.view.View;

public abstract class PtrDefaultHandler2 implements PtrHandler2 {

    /** True when the content cannot scroll up any more (it shows its top). */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }

    /** True when the content cannot scroll down any more (it shows its bottom). */
    public static boolean checkContentCanBePulledUp(PtrFrameLayout frame, View content, View footer) {
        return !content.canScrollVertically(1);
    }
}

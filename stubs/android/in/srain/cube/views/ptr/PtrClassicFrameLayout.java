// Stand-in for PtrClassicFrameLayout of ultra-ptr's load-more fork (in.srain.cube.views.ptr; the
// load-more fork the code uses; Maven Central's ultra-ptr 1.0.11 lacks it): the frame with the
// classic header. Everything it does is in PtrFrameLayout.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The classic header shows "last updated" for the given object; the header here shows only
     * the pull state, so there is nothing to do.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
    }
}

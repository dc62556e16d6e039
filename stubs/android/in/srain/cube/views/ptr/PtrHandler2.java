// Stand-in for PtrHandler2 of ultra-ptr's load-more fork (in.srain.cube.views.ptr; the load-more
// fork the code uses; Maven Central's ultra-ptr 1.0.11 lacks it): what PtrFrameLayout asks before
// and tells at the start of a pull-up load-more.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler2 extends PtrHandler {

    /** Whether a pull up may start a load-more now (footer is null here: the frame draws none). */
    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    /** A load-more has started; end it with frame.refreshComplete(). */
    void onLoadMoreBegin(PtrFrameLayout frame);
}

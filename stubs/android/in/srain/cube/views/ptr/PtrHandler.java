// Stand-in for ultra-ptr's PtrHandler (in.srain.cube.views.ptr; the load-more fork the code uses;
// Maven Central's ultra-ptr 1.0.11 lacks it): what PtrFrameLayout asks before and tells at the
// start of a pull-down refresh.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {

    /** Whether a pull down may start a refresh now (header is null here: the frame draws none). */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** A refresh has started; end it with frame.refreshComplete(). */
    void onRefreshBegin(PtrFrameLayout frame);
}

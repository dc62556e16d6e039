/*
 * Attaches the views of a MyFragment layout to the fragment's fields and detaches them again. The
 * constructor looks each view up by id under the given root and stores it on the target. unbind
 * clears those fields and then the stored target, so it must follow the constructor and may run
 * only once.
 */
package com.brimelix.pzz.modules.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelix.pzz.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * The object whose fields are filled. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public MyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view is
    // not of the given class, so the layout must hold all ten views.
    target.img_login = Utils.findRequiredViewAsType(source, R.id.img_login, "field 'img_login'", ImageView.class);
    target.ll_collect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    target.ll_shop_source = Utils.findRequiredViewAsType(source, R.id.ll_shop_source, "field 'll_shop_source'", LinearLayout.class);
    target.ll_demand = Utils.findRequiredViewAsType(source, R.id.ll_demand, "field 'll_demand'", LinearLayout.class);
    target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    target.ll_feedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'll_feedback'", LinearLayout.class);
    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
    target.rel_person = Utils.findRequiredViewAsType(source, R.id.rel_person, "field 'rel_person'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_login = null;
    target.ll_collect = null;
    target.ll_shop_source = null;
    target.ll_demand = null;
    target.ll_setting = null;
    target.ll_feedback = null;
    target.rel_title = null;
    target.rel_person = null;
    target.ivHead = null;
    target.tv_name = null;

    // Clearing the target last makes any later unbind throw rather than repeat the work.
    this.target = null;
  }
}

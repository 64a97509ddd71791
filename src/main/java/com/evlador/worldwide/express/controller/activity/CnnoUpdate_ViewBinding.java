/*
 * Binds the delivery update screen's views to the matching fields of that activity, and releases
 * them again. The constructor resolves each id under a root view and assigns it, throwing if a
 * required view is absent or has another type. unbind nulls the same fields and rejects a second
 * call.
 */
package com.evlador.worldwide.express.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlador.worldwide.express.R;

public class CnnoUpdate_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null here means the bindings have already been released.
   */
  private CnnoUpdate target;

  @UiThread
  public CnnoUpdate_ViewBinding(CnnoUpdate target) {
    // Searches the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CnnoUpdate_ViewBinding(CnnoUpdate target, View source) {
    this.target = target;

    target.mCnnoUpdateListView = Utils.findRequiredViewAsType(source, R.id.cnno_update_list, "field 'mCnnoUpdateListView'", RecyclerView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mBackButton'", ImageView.class);
    target.mfooterLogo = Utils.findRequiredViewAsType(source, R.id.footerLogo, "field 'mfooterLogo'", ImageView.class);
    target.mGmsLogo = Utils.findRequiredViewAsType(source, R.id.gmsLogo, "field 'mGmsLogo'", ImageView.class);
    // ndlLayout, mRemarks and mCnnoSubmitButton are bound here because the activity's listeners
    // show, hide, read and relabel them.
    target.ndlLayout = Utils.findRequiredViewAsType(source, R.id.ndl_spinner_layout, "field 'ndlLayout'", LinearLayout.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.login_user_id, "field 'user'", TextView.class);
    target.mRemarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'mRemarks'", EditText.class);
    target.mCnnoSubmitButton = Utils.findRequiredViewAsType(source, R.id.cnno_submit, "field 'mCnnoSubmitButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CnnoUpdate target = this.target;
    // target doubles as the bound flag: the first unbind clears it, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity keeps no view
    // references after unbinding.
    target.mCnnoUpdateListView = null;
    target.mToolbarTitle = null;
    target.mBackButton = null;
    target.mfooterLogo = null;
    target.mGmsLogo = null;
    target.ndlLayout = null;
    target.user=null;
    target.mRemarks=null;
    target.mCnnoSubmitButton=null;
  }
}

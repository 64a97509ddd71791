/*
 * Wires the views of the signature update screen into that activity's fields, and clears them
 * again. The constructor looks up each view by id under a root view and assigns it to its field.
 * It fails at once if a view is missing or has the wrong type. unbind nulls the same fields and
 * may run only once per binding.
 */
package com.evlador.worldwide.express.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlador.worldwide.express.R;

public class CnnoSignatrueUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private CnnoSignatrueUpdateActivity target;

  @UiThread
  public CnnoSignatrueUpdateActivity_ViewBinding(CnnoSignatrueUpdateActivity target) {
    // Uses the window's decor view as the root, so views are found only once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CnnoSignatrueUpdateActivity_ViewBinding(CnnoSignatrueUpdateActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description, which ButterKnife puts in its error message when the
    // id is absent or the view has another type.
    target.mCnnoUpdateListView = Utils.findRequiredViewAsType(source, R.id.cnno_update_list, "field 'mCnnoUpdateListView'", RecyclerView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mBackButton'", ImageView.class);
    target.mfooterLogo = Utils.findRequiredViewAsType(source, R.id.footerLogo, "field 'mfooterLogo'", ImageView.class);
    target.mGmsLogo = Utils.findRequiredViewAsType(source, R.id.gmsLogo, "field 'mGmsLogo'", ImageView.class);
    target.mSignatureLayout = Utils.findRequiredViewAsType(source, R.id.signatureLayout, "field 'mSignatureLayout'", LinearLayout.class);
    target.mPodLayout = Utils.findRequiredViewAsType(source, R.id.pod_layout, "field 'mPodLayout'", LinearLayout.class);
    target.mUpdateDelivery = Utils.findRequiredViewAsType(source, R.id.update_delivery, "field 'mUpdateDelivery'", Button.class);
    target.mResetSignature = Utils.findRequiredViewAsType(source, R.id.reset_signature, "field 'mResetSignature'", TextView.class);
    target.camera = Utils.findRequiredViewAsType(source, R.id.image_button, "field 'camera'", ImageView.class);
    target.img_preview = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'img_preview'", ImageView.class);
      target.user = Utils.findRequiredViewAsType(source, R.id.login_user_id, "field 'user'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CnnoSignatrueUpdateActivity target = this.target;
    // The first unbind clears target, so any later call finds null and throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references stops the activity's fields from keeping its views after unbinding.
    target.mCnnoUpdateListView = null;
    target.mToolbarTitle = null;
    target.mBackButton = null;
    target.mfooterLogo = null;
    target.mGmsLogo = null;
    target.mSignatureLayout = null;
    target.mPodLayout = null;
    target.mUpdateDelivery = null;
    target.mResetSignature = null;
    target.camera = null;
    target.img_preview = null;
    target.user=null;
  }
}

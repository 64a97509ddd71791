/*
 * Finds the number text and the delete image of one row, stores them in the holder, and nulls both
 * on unbind; a second unbind throws because the target is already cleared.
 */
package com.evlador.worldwide.express.controller.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlador.worldwide.express.R;

public class CnnoUpdateAdapter$CnnoUpdateViewHolder_ViewBinding implements Unbinder {
  private CnnoUpdateAdapter.CnnoUpdateViewHolder target;

  @UiThread
  public CnnoUpdateAdapter$CnnoUpdateViewHolder_ViewBinding(
      CnnoUpdateAdapter.CnnoUpdateViewHolder target, View source) {
    this.target = target;

    target.mCnno = Utils.findRequiredViewAsType(source, R.id.cnno, "field 'mCnno'", TextView.class);
    // The holder's constructor adds its click listener to this image right after the lookup, so
    // the image has to exist here as an ImageView.
    target.mDeleteCnno = Utils.findRequiredViewAsType(source, R.id.delete_cnno, "field 'mDeleteCnno'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CnnoUpdateAdapter.CnnoUpdateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCnno = null;
    target.mDeleteCnno = null;
  }
}

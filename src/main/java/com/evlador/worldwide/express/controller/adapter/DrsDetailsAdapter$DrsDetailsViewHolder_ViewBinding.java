/*
 * Finds the checkbox, number text and status text of one detail row and stores them in the holder;
 * unbind nulls all three fields, and a second call throws because the target is already cleared.
 */
package com.evlador.worldwide.express.controller.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlador.worldwide.express.R;

public class DrsDetailsAdapter$DrsDetailsViewHolder_ViewBinding implements Unbinder {
  private DrsDetailsAdapter.DrsDetailsViewHolder target;

  @UiThread
  public DrsDetailsAdapter$DrsDetailsViewHolder_ViewBinding(
      DrsDetailsAdapter.DrsDetailsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type; the holder attaches its checkbox listener right after these lookups.
    target.mCnnoCheckbox = Utils.findRequiredViewAsType(source, R.id.cnno_checkbox, "field 'mCnnoCheckbox'", CheckBox.class);
    target.mCnno = Utils.findRequiredViewAsType(source, R.id.cnno, "field 'mCnno'", TextView.class);
    target.mCnnoStatus = Utils.findRequiredViewAsType(source, R.id.cnno_status, "field 'mCnnoStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrsDetailsAdapter.DrsDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCnnoCheckbox = null;
    target.mCnno = null;
    target.mCnnoStatus = null;
  }
}

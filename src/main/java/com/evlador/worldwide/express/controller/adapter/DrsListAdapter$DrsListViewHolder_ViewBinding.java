/*
 * Finds the clickable row layout and the three text views of one sheet row and stores them in the
 * holder; unbind nulls all four fields, and calling it again throws because the target was
 * cleared.
 */
package com.evlador.worldwide.express.controller.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlador.worldwide.express.R;

public class DrsListAdapter$DrsListViewHolder_ViewBinding implements Unbinder {
  private DrsListAdapter.DrsListViewHolder target;

  @UiThread
  public DrsListAdapter$DrsListViewHolder_ViewBinding(DrsListAdapter.DrsListViewHolder target,
      View source) {
    this.target = target;

    // This has to be a LinearLayout with this id, because the holder adds its click listener to it
    // right after these lookups; a missing view fails here with an exception naming the field.
    target.mDrsLayout = Utils.findRequiredViewAsType(source, R.id.drs_layout, "field 'mDrsLayout'", LinearLayout.class);
    target.mDrsDmfno = Utils.findRequiredViewAsType(source, R.id.drs_dmfno, "field 'mDrsDmfno'", TextView.class);
    target.mDrsDate = Utils.findRequiredViewAsType(source, R.id.drs_date, "field 'mDrsDate'", TextView.class);
    target.mDrsNos = Utils.findRequiredViewAsType(source, R.id.drs_nos, "field 'mDrsNos'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrsListAdapter.DrsListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrsLayout = null;
    target.mDrsDmfno = null;
    target.mDrsDate = null;
    target.mDrsNos = null;
  }
}

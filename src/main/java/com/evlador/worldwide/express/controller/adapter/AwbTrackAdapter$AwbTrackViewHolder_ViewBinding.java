/*
 * Finds the date, branch and status text views of one tracking row inside the row view and stores
 * them in the holder's fields, and clears them again on unbind. Unbind works once only, because it
 * empties the target before returning.
 */
package com.evlador.worldwide.express.controller.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlador.worldwide.express.R;

public class AwbTrackAdapter$AwbTrackViewHolder_ViewBinding implements Unbinder {
  private AwbTrackAdapter.AwbTrackViewHolder target;

  @UiThread
  public AwbTrackAdapter$AwbTrackViewHolder_ViewBinding(AwbTrackAdapter.AwbTrackViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout has no view with this id
    // or the view is not a TextView.
    target.mAwbTrackDate = Utils.findRequiredViewAsType(source, R.id.awb_track_date, "field 'mAwbTrackDate'", TextView.class);
    target.mAwbTrackBranch = Utils.findRequiredViewAsType(source, R.id.awb_track_branch, "field 'mAwbTrackBranch'", TextView.class);
    target.mAwbTrackStatus = Utils.findRequiredViewAsType(source, R.id.awb_track_status, "field 'mAwbTrackStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwbTrackAdapter.AwbTrackViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Emptying the target first makes any second unbind call fail the null check above instead of
    // running twice.
    this.target = null;

    target.mAwbTrackDate = null;
    target.mAwbTrackBranch = null;
    target.mAwbTrackStatus = null;
  }
}

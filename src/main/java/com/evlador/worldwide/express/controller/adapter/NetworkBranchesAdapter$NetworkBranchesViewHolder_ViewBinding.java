/*
 * Wires a NetworkBranchesViewHolder's seven text fields to their views in a branch row, then
 * releases them. The constructor looks up each field by id in the given source view, and unbind
 * clears the same fields; it can run only once.
 */
package com.evlador.worldwide.express.controller.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlador.worldwide.express.R;

public class NetworkBranchesAdapter$NetworkBranchesViewHolder_ViewBinding implements Unbinder {
  private NetworkBranchesAdapter.NetworkBranchesViewHolder target;

  @UiThread
  public NetworkBranchesAdapter$NetworkBranchesViewHolder_ViewBinding(
      NetworkBranchesAdapter.NetworkBranchesViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view is not a TextView. A layout mismatch therefore shows up at bind time rather than as a
    // later null.
    target.mBranchName = Utils.findRequiredViewAsType(source, R.id.branch_name, "field 'mBranchName'", TextView.class);
    target.mBranchCode = Utils.findRequiredViewAsType(source, R.id.branch_code, "field 'mBranchCode'", TextView.class);
    target.mBranchAddress = Utils.findRequiredViewAsType(source, R.id.branch_address, "field 'mBranchAddress'", TextView.class);
    target.mBranchContactPerson = Utils.findRequiredViewAsType(source, R.id.branch_cont_person, "field 'mBranchContactPerson'", TextView.class);
    target.mBranchPhone = Utils.findRequiredViewAsType(source, R.id.branch_phone, "field 'mBranchPhone'", TextView.class);
    target.mBranchEmail = Utils.findRequiredViewAsType(source, R.id.branch_email, "field 'mBranchEmail'", TextView.class);
    target.mBranchFax = Utils.findRequiredViewAsType(source, R.id.branch_fax, "field 'mBranchFax'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkBranchesAdapter.NetworkBranchesViewHolder target = this.target;
    // target is read and cleared before the fields are nulled, so a second unbind throws instead
    // of repeating the work. @CallSuper requires overriding subclasses to call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBranchName = null;
    target.mBranchCode = null;
    target.mBranchAddress = null;
    target.mBranchContactPerson = null;
    target.mBranchPhone = null;
    target.mBranchEmail = null;
    target.mBranchFax = null;
  }
}

/*
 * Connects each annotated view field of PincodeActivity to its view in the layout and later
 * releases those references. The constructor looks up each id under a root view, which by default
 * is the activity window's decor view, and casts the result to the field's type. unbind sets the
 * same fields and the stored target to null, and it can succeed only once per instance.
 */
package com.evlador.worldwide.express.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlador.worldwide.express.R;

public class PincodeActivity_ViewBinding implements Unbinder {
  private PincodeActivity target;

  @UiThread
  public PincodeActivity_ViewBinding(PincodeActivity target) {
    // Searches the whole window, so setContentView must already have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PincodeActivity_ViewBinding(PincodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type. A layout change therefore fails here rather than causing a null later.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mSearchPincode = Utils.findRequiredViewAsType(source, R.id.search_pincode_value, "field 'mSearchPincode'", EditText.class);
    target.mResultPincode = Utils.findRequiredViewAsType(source, R.id.result_pincode, "field 'mResultPincode'", TextView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mBackButton'", ImageView.class);
    target.mfooterLogo = Utils.findRequiredViewAsType(source, R.id.footerLogo, "field 'mfooterLogo'", ImageView.class);
    target.mGmsLogo = Utils.findRequiredViewAsType(source, R.id.gmsLogo, "field 'mGmsLogo'", ImageView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city_value, "field 'mCity'", TextView.class);
    target.mBranch = Utils.findRequiredViewAsType(source, R.id.branch_value, "field 'mBranch'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code_value, "field 'mCode'", TextView.class);
    target.mServices = Utils.findRequiredViewAsType(source, R.id.services_value, "field 'mServices'", TextView.class);
    target.mProduct = Utils.findRequiredViewAsType(source, R.id.product_value, "field 'mProduct'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status_value, "field 'mStatus'", TextView.class);
    target.mBranchPhone = Utils.findRequiredViewAsType(source, R.id.branch_phone, "field 'mBranchPhone'", TextView.class);
    target.mNoRecords = Utils.findRequiredViewAsType(source, R.id.no_results, "field 'mNoRecords'", LinearLayout.class);
    target.mPincodeResults = Utils.findRequiredViewAsType(source, R.id.table_pincode_results, "field 'mPincodeResults'", TableLayout.class);
    target.mResultsHint = Utils.findRequiredViewAsType(source, R.id.results_hint, "field 'mResultsHint'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search_pincode, "field 'mSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PincodeActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views; the activity must not
    // use them after unbind.
    target.mToolbarTitle = null;
    target.mSearchPincode = null;
    target.mResultPincode = null;
    target.mBackButton = null;
    target.mfooterLogo = null;
    target.mGmsLogo = null;
    target.mCity = null;
    target.mBranch = null;
    target.mCode = null;
    target.mServices = null;
    target.mProduct = null;
    target.mStatus = null;
    target.mBranchPhone = null;
    target.mNoRecords = null;
    target.mPincodeResults = null;
    target.mResultsHint = null;
    target.mSearch = null;
  }
}

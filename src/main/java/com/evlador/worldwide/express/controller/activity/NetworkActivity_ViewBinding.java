/*
 * Binds the views of NetworkActivity's layout to its @BindView fields and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root, so
 * ButterKnife.bind in onCreate must follow setContentView. Each lookup requires a view with the
 * given id and casts it to the field's type. The quoted field name is used in the error raised
 * when that view is missing. spinnerCity is not set here because the activity looks it up with
 * findViewById.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlador.worldwide.express.R;

public class NetworkActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private NetworkActivity target;

  @UiThread
  public NetworkActivity_ViewBinding(NetworkActivity target) {
    // Uses the decor view so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkActivity_ViewBinding(NetworkActivity target, View source) {
    this.target = target;

    target.mBranchesList = Utils.findRequiredViewAsType(source, R.id.branches_list, "field 'mBranchesList'", RecyclerView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mBackButton'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mSrchByCity = Utils.findRequiredViewAsType(source, R.id.srch_by_city, "field 'mSrchByCity'", RadioButton.class);
    target.mSrchByPincode = Utils.findRequiredViewAsType(source, R.id.srch_by_pincode, "field 'mSrchByPincode'", RadioButton.class);
    target.mSrchBy = Utils.findRequiredViewAsType(source, R.id.srch_by, "field 'mSrchBy'", RadioGroup.class);
    target.mResultHeader = Utils.findRequiredViewAsType(source, R.id.result_header, "field 'mResultHeader'", TextView.class);
    target.mCityResultLayout = Utils.findRequiredViewAsType(source, R.id.city_search_results, "field 'mCityResultLayout'", LinearLayout.class);
    target.mPincode_spinner_layout = Utils.findRequiredViewAsType(source, R.id.pincode_spinner_layout, "field 'mPincode_spinner_layout'", LinearLayout.class);
    target.mCity_spinner_layout = Utils.findRequiredViewAsType(source, R.id.city_spinner_layout, "field 'mCity_spinner_layout'", LinearLayout.class);
    target.mResultBranches = Utils.findRequiredViewAsType(source, R.id.branches, "field 'mResultBranches'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search_network, "field 'mSearch'", Button.class);
    target.mfooterLogo = Utils.findRequiredViewAsType(source, R.id.footerLogo, "field 'mfooterLogo'", ImageView.class);
    target.mGmsLogo = Utils.findRequiredViewAsType(source, R.id.gmsLogo, "field 'mGmsLogo'", ImageView.class);
    target.mNoRecords = Utils.findRequiredViewAsType(source, R.id.no_results, "field 'mNoRecords'", LinearLayout.class);
    target.mResultsHint = Utils.findRequiredViewAsType(source, R.id.results_hint, "field 'mResultsHint'", TextView.class);
    target.mSearchPincode = Utils.findRequiredViewAsType(source, R.id.search_pincode_value, "field 'mSearchPincode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkActivity target = this.target;
    // A second call to unbind fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled, so the activity no longer refers to the views of this layout.
    target.mBranchesList = null;
    target.mBackButton = null;
    target.mToolbarTitle = null;
    target.mSrchByCity = null;
    target.mSrchByPincode = null;
    target.mSrchBy = null;
    target.mResultHeader = null;
    target.mCityResultLayout = null;
    target.mPincode_spinner_layout = null;
    target.mCity_spinner_layout = null;
    target.mResultBranches = null;
    target.mSearch = null;
    target.mfooterLogo = null;
    target.mGmsLogo = null;
    target.mNoRecords = null;
    target.mResultsHint = null;
    target.mSearchPincode = null;
  }
}

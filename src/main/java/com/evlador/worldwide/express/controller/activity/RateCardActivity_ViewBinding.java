/*
 * Connects each @BindView field of RateCardActivity to its view by looking up the matching id
 * under a root view and checking the view's type. unbind later sets all those fields back to null.
 * The constructors fill every field in declaration order. unbind must come after construction and
 * may run only once.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlador.worldwide.express.R;

public class RateCardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null also marks the binding as already cleared.
   */
  private RateCardActivity target;

  @UiThread
  public RateCardActivity_ViewBinding(RateCardActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RateCardActivity_ViewBinding(RateCardActivity target, View source) {
    // Each lookup fails with an exception naming the field if the id is absent under source or the
    // view is not of the given class. Binding therefore stops at the first missing view, and the
    // fields after it stay unset.
    this.target = target;

    target.mRateCardList = Utils.findRequiredViewAsType(source, R.id.rate_card_list, "field 'mRateCardList'", RecyclerView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mBackButton'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mSrchBy = Utils.findRequiredViewAsType(source, R.id.srch_by, "field 'mSrchBy'", RadioGroup.class);
    target.mDocType = Utils.findRequiredViewAsType(source, R.id.docType, "field 'mDocType'", RadioGroup.class);
    target.mFrom_Pincode_spinner_layout = Utils.findRequiredViewAsType(source, R.id.from_pincode_spinner_layout, "field 'mFrom_Pincode_spinner_layout'", LinearLayout.class);
    target.mFrom_City_spinner_layout = Utils.findRequiredViewAsType(source, R.id.from_city_spinner_layout, "field 'mFrom_City_spinner_layout'", LinearLayout.class);
    target.mTo_Pincode_spinner_layout = Utils.findRequiredViewAsType(source, R.id.to_pincode_spinner_layout, "field 'mTo_Pincode_spinner_layout'", LinearLayout.class);
    target.mTo_City_spinner_layout = Utils.findRequiredViewAsType(source, R.id.to_city_spinner_layout, "field 'mTo_City_spinner_layout'", LinearLayout.class);
    target.mfooterLogo = Utils.findRequiredViewAsType(source, R.id.footerLogo, "field 'mfooterLogo'", ImageView.class);
    target.mGmsLogo = Utils.findRequiredViewAsType(source, R.id.gmsLogo, "field 'mGmsLogo'", ImageView.class);
    target.mResult_header_to = Utils.findRequiredViewAsType(source, R.id.result_header_to, "field 'mResult_header_to'", TextView.class);
    target.mResult_header_from = Utils.findRequiredViewAsType(source, R.id.result_header_from, "field 'mResult_header_from'", TextView.class);
    target.mFromPincode = Utils.findRequiredViewAsType(source, R.id.from_pincode, "field 'mFromPincode'", EditText.class);
    target.mToPincode = Utils.findRequiredViewAsType(source, R.id.to_pincode, "field 'mToPincode'", EditText.class);
    target.mLength = Utils.findRequiredViewAsType(source, R.id.length, "field 'mLength'", EditText.class);
    target.mWidth = Utils.findRequiredViewAsType(source, R.id.width, "field 'mWidth'", EditText.class);
    target.mHeight = Utils.findRequiredViewAsType(source, R.id.height, "field 'mHeight'", EditText.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'mWeight'", EditText.class);
    target.mVolMetResult = Utils.findRequiredViewAsType(source, R.id.result_vol_wt, "field 'mVolMetResult'", TextView.class);
    target.mCalculateRate = Utils.findRequiredViewAsType(source, R.id.calculate_rate, "field 'mCalculateRate'", Button.class);
    target.mNoRecords = Utils.findRequiredViewAsType(source, R.id.no_results, "field 'mNoRecords'", LinearLayout.class);
    target.mRateCardResultLayout = Utils.findRequiredViewAsType(source, R.id.rate_card_result_layout, "field 'mRateCardResultLayout'", LinearLayout.class);
    target.mResultHeaderSub = Utils.findRequiredViewAsType(source, R.id.result_header_sub, "field 'mResultHeaderSub'", TextView.class);
    target.mResultsHint = Utils.findRequiredViewAsType(source, R.id.results_hint, "field 'mResultsHint'", TextView.class);
    target.mReset = Utils.findRequiredViewAsType(source, R.id.reset, "field 'mReset'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateCardActivity target = this.target;
    // A second call reaches this check and throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer keeps the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views; code that runs after unbind
    // sees null views.
    target.mRateCardList = null;
    target.mBackButton = null;
    target.mToolbarTitle = null;
    target.mSrchBy = null;
    target.mDocType = null;
    target.mFrom_Pincode_spinner_layout = null;
    target.mFrom_City_spinner_layout = null;
    target.mTo_Pincode_spinner_layout = null;
    target.mTo_City_spinner_layout = null;
    target.mfooterLogo = null;
    target.mGmsLogo = null;
    target.mResult_header_to = null;
    target.mResult_header_from = null;
    target.mFromPincode = null;
    target.mToPincode = null;
    target.mLength = null;
    target.mWidth = null;
    target.mHeight = null;
    target.mWeight = null;
    target.mVolMetResult = null;
    target.mCalculateRate = null;
    target.mNoRecords = null;
    target.mRateCardResultLayout = null;
    target.mResultHeaderSub = null;
    target.mResultsHint = null;
    target.mReset = null;
  }
}

/*
 * Fills and clears the twenty view fields of AwbTrackActivity. ButterKnife.bind(this) in the
 * activity's onCreate reaches it. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any root passed to it. Each field is looked up with
 * findRequiredViewAsType using its id, its field description and its expected class, so a missing
 * id or a view of another type stops the binding. unbind nulls the same fields and the stored
 * target, and a second call throws.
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

public class AwbTrackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private AwbTrackActivity target;

  @UiThread
  public AwbTrackActivity_ViewBinding(AwbTrackActivity target) {
    // The decor view is the root of the whole window, so it covers every id in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwbTrackActivity_ViewBinding(AwbTrackActivity target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when the id is missing or the view
    // has another type.
    target.mAwbTrackList = Utils.findRequiredViewAsType(source, R.id.awb_track_list, "field 'mAwbTrackList'", RecyclerView.class);
    target.mSearchAWB = Utils.findRequiredViewAsType(source, R.id.search_awb_value, "field 'mSearchAWB'", EditText.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mBackButton'", ImageView.class);
    target.mfooterLogo = Utils.findRequiredViewAsType(source, R.id.footerLogo, "field 'mfooterLogo'", ImageView.class);
    target.mGmsLogo = Utils.findRequiredViewAsType(source, R.id.gmsLogo, "field 'mGmsLogo'", ImageView.class);
    target.mResultHeader = Utils.findRequiredViewAsType(source, R.id.result_header, "field 'mResultHeader'", TextView.class);
    target.mResultHeaderSub = Utils.findRequiredViewAsType(source, R.id.result_header_sub, "field 'mResultHeaderSub'", TextView.class);
    target.mAwbOrigin = Utils.findRequiredViewAsType(source, R.id.awb_origin, "field 'mAwbOrigin'", TextView.class);
    target.mAwbOriginDate = Utils.findRequiredViewAsType(source, R.id.awb_origin_date, "field 'mAwbOriginDate'", TextView.class);
    target.mAwbDestination = Utils.findRequiredViewAsType(source, R.id.awb_destination, "field 'mAwbDestination'", TextView.class);
    target.mAwbDestinationDate = Utils.findRequiredViewAsType(source, R.id.awb_destination_date, "field 'mAwbDestinationDate'", TextView.class);
    target.mSearchAwb = Utils.findRequiredViewAsType(source, R.id.search_awb, "field 'mSearchAwb'", Button.class);
    target.mNoRecords = Utils.findRequiredViewAsType(source, R.id.no_results, "field 'mNoRecords'", LinearLayout.class);
    target.mAwbTrackResultLayout = Utils.findRequiredViewAsType(source, R.id.awb_track_result_layout, "field 'mAwbTrackResultLayout'", LinearLayout.class);
    target.mStatusStep1 = Utils.findRequiredViewAsType(source, R.id.status_step_1, "field 'mStatusStep1'", ImageView.class);
    target.mStatusStep2 = Utils.findRequiredViewAsType(source, R.id.status_step_2, "field 'mStatusStep2'", ImageView.class);
    target.mStatusStep3 = Utils.findRequiredViewAsType(source, R.id.status_step_3, "field 'mStatusStep3'", ImageView.class);
    target.mStatusStep4 = Utils.findRequiredViewAsType(source, R.id.status_step_4, "field 'mStatusStep4'", ImageView.class);
    target.mViewPod = Utils.findRequiredViewAsType(source, R.id.view_pod, "field 'mViewPod'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the stored reference be cleared first while the fields are still
    // reachable through the copy.
    AwbTrackActivity target = this.target;
    // Calling unbind twice throws an IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that touches these fields sees null, so no view may be
    // used after unbind.
    target.mAwbTrackList = null;
    target.mSearchAWB = null;
    target.mToolbarTitle = null;
    target.mBackButton = null;
    target.mfooterLogo = null;
    target.mGmsLogo = null;
    target.mResultHeader = null;
    target.mResultHeaderSub = null;
    target.mAwbOrigin = null;
    target.mAwbOriginDate = null;
    target.mAwbDestination = null;
    target.mAwbDestinationDate = null;
    target.mSearchAwb = null;
    target.mNoRecords = null;
    target.mAwbTrackResultLayout = null;
    target.mStatusStep1 = null;
    target.mStatusStep2 = null;
    target.mStatusStep3 = null;
    target.mStatusStep4 = null;
    target.mViewPod = null;
  }
}

/*
 * Wires a RateCardViewHolder's product, mode and rate text fields to their views in a rate-card
 * row, and clears them again on unbind.
 */
package com.evlador.worldwide.express.controller.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlador.worldwide.express.R;

public class RateCardsAdapter$RateCardViewHolder_ViewBinding implements Unbinder {
  private RateCardsAdapter.RateCardViewHolder target;

  @UiThread
  public RateCardsAdapter$RateCardViewHolder_ViewBinding(RateCardsAdapter.RateCardViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is absent or the view is not a
    // TextView.
    target.mProductValue = Utils.findRequiredViewAsType(source, R.id.product_value, "field 'mProductValue'", TextView.class);
    target.mModeValue = Utils.findRequiredViewAsType(source, R.id.mode_value, "field 'mModeValue'", TextView.class);
    target.mRateValue = Utils.findRequiredViewAsType(source, R.id.rate_value, "field 'mRateValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateCardsAdapter.RateCardViewHolder target = this.target;
    // Clearing target first makes a second unbind throw. Overriding subclasses must call this
    // method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductValue = null;
    target.mModeValue = null;
    target.mRateValue = null;
  }
}

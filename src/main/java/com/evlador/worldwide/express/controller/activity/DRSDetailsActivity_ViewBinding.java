/*
 * Connects DRSDetailsActivity's bound view fields to the views with matching ids, and clears them
 * again on unbind. The one-argument constructor searches under the activity window's decor view,
 * while the two-argument one accepts any root view. Each lookup goes through
 * Utils.findRequiredViewAsType, so a missing view or one of another type fails at bind time, with
 * the field name in the error. unbind can succeed only once.
 */
package com.evlador.worldwide.express.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlador.worldwide.express.R;

public class DRSDetailsActivity_ViewBinding implements Unbinder {
    private DRSDetailsActivity target;

    @UiThread
    public DRSDetailsActivity_ViewBinding(DRSDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DRSDetailsActivity_ViewBinding(DRSDetailsActivity target, View source) {
        this.target = target;

        // A view absent from the layout fails here, before onCreate goes on to use the field.
        target.mLoginUser = Utils.findRequiredViewAsType(source, R.id.login_user_id, "field 'mLoginUser'", TextView.class);
        target.mDrsDetailsRV = Utils.findRequiredViewAsType(source, R.id.drs_details_list, "field 'mDrsDetailsRV'", RecyclerView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mBackButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mBackButton'", ImageView.class);
        target.mfooterLogo = Utils.findRequiredViewAsType(source, R.id.footerLogo, "field 'mfooterLogo'", ImageView.class);
        target.mGmsLogo = Utils.findRequiredViewAsType(source, R.id.gmsLogo, "field 'mGmsLogo'", ImageView.class);
        target.mUpdateDrsList = Utils.findRequiredViewAsType(source, R.id.updateDsrList, "field 'mUpdateDrsList'", Button.class);
        target.mAllCnno = Utils.findRequiredViewAsType(source, R.id.allCnno, "field 'mAllCnno'", CheckBox.class);
        target.mDmfcno = Utils.findRequiredViewAsType(source, R.id.dmfcno, "field 'mDmfcno'", TextView.class);
        target.mCnnoCount = Utils.findRequiredViewAsType(source, R.id.cnno_count, "field 'mCnnoCount'", TextView.class);
        target.mDrsDate = Utils.findRequiredViewAsType(source, R.id.drs_date, "field 'mDrsDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DRSDetailsActivity target = this.target;
        // The target reference is dropped before the fields are cleared, so any later call throws
        // instead of writing to a stale activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoginUser = null;
        target.mDrsDetailsRV = null;
        target.mToolbarTitle = null;
        target.mBackButton = null;
        target.mfooterLogo = null;
        target.mGmsLogo = null;
        target.mUpdateDrsList = null;
        target.mAllCnno = null;
        target.mDmfcno = null;
        target.mCnnoCount = null;
        target.mDrsDate = null;
    }
}

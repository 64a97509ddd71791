/*
 * Connects DrsLoginActivity's seven view fields to the views with matching ids and clears them on
 * unbind. The one-argument constructor searches under the window's decor view, while the other
 * accepts any root view. Utils.findRequiredViewAsType fails at bind time on a missing view or a
 * wrong type.
 */
package com.evlador.worldwide.express.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlador.worldwide.express.R;

public class DrsLoginActivity_ViewBinding implements Unbinder {
    private DrsLoginActivity target;

    @UiThread
    public DrsLoginActivity_ViewBinding(DrsLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DrsLoginActivity_ViewBinding(DrsLoginActivity target, View source) {
        this.target = target;

        target.mBackButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mBackButton'", ImageView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mfooterLogo = Utils.findRequiredViewAsType(source, R.id.footerLogo, "field 'mfooterLogo'", ImageView.class);
        target.mGmsLogo = Utils.findRequiredViewAsType(source, R.id.gmsLogo, "field 'mGmsLogo'", ImageView.class);
        target.mUserId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'mUserId'", EditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
        target.mLogin = Utils.findRequiredViewAsType(source, R.id.login, "field 'mLogin'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrsLoginActivity target = this.target;
        // Calling unbind a second time throws, because the target reference is dropped before the
        // fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackButton = null;
        target.mToolbarTitle = null;
        target.mfooterLogo = null;
        target.mGmsLogo = null;
        target.mUserId = null;
        target.mPassword = null;
        target.mLogin = null;
    }
}

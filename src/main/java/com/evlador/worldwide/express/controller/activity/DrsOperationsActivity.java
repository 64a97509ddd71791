/*
 * Hosts the DRS tabs in a ViewPager fed by TabsFragementPagerAdapter and shows the logged-in
 * user's name in the toolbar. Back, logo and footer clicks go to the onClick inherited from
 * BaseActivity. The tab fragments cast their host to this class and call its showAlertDialog, so
 * that dialog is shared by them. logout clears the login kept in PrefManager and moves on to
 * HomeScreenActivity.
 */
package com.evlador.worldwide.express.controller.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.adapter.TabsFragementPagerAdapter;
import com.evlador.worldwide.express.controller.utils.PrefManager;

/**
 * The logged-in user's DRS work in three tabs: SUMMARY, CNNO and DRS VIEW.
 */
public class DrsOperationsActivity extends BaseActivity {
    private Context mContext;
    PrefManager mPrefManager;
    TextView mToolbarTitle;
    TextView mLoginUser;
    ImageView mBackButton;
    ImageView mGmsLogo;
    ImageView mfooterLogo;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Application context; starting activities from it, as logout does, needs
        // FLAG_ACTIVITY_NEW_TASK.
        mContext = getApplicationContext();
        mPrefManager = new PrefManager(mContext);
        // Called before setContentView, so the login check runs before any view is created.
        checkIfUserLoggedIn();
        setContentView(R.layout.activity_drs_operations);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mLoginUser = (TextView) findViewById(R.id.login_user_id);
        mBackButton = (ImageView) findViewById(R.id.back_button);
        mGmsLogo = (ImageView) findViewById(R.id.gmsLogo);
        mfooterLogo = (ImageView) findViewById(R.id.footerLogo);
        mViewPager = (ViewPager) findViewById(R.id.drs_pager);

        mToolbarTitle.setText("DRS");
        mLoginUser.setText(mPrefManager.getUserName());
        mBackButton.setOnClickListener(this);
        mGmsLogo.setOnClickListener(this);
        mfooterLogo.setOnClickListener(this);
        // The pager is given this activity's fragment manager, so its tab fragments belong to this
        // activity.
        mViewPager.setAdapter(new TabsFragementPagerAdapter(getSupportFragmentManager(), mContext));
    }

    /**
     * Public so the tab fragments can reach it; OK only closes the dialog.
     */
    public void showAlertDialog(String message) {
        new AlertDialog.Builder(DrsOperationsActivity.this)
                .setTitle(getResources().getString(R.string.app_name))
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * "Yes" clears the stored login, opens the home screen and finishes this screen. "No" only
     * closes the dialog.
     */
    public void logout(View view) {
        new AlertDialog.Builder(DrsOperationsActivity.this)
                .setMessage("Are you sure you want to logout?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mPrefManager.UnsetLogin();
                        Intent intent = new Intent(mContext, HomeScreenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        // finish removes this screen from the back stack once the home screen has
                        // been started.
                        finish();
                    }
                }).setNegativeButton("No", null).show();
    }
}

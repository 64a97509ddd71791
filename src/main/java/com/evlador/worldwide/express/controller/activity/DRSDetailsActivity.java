/*
 * Shows the shipment records for one DRS number taken from the launching intent, and lets the user
 * select records and send them on for update. onCreate binds the views, fills the toolbar and
 * header from PrefManager and the intent extras, and wires the listeners, then requests the
 * records through DrsDetailsDAO. The success callback builds a DrsDetailsAdapter over the returned
 * records, and the update and select-all actions stay no-ops until that adapter exists. Without a
 * network connection the user is sent to the home screen, and without a DRS number to the DRS
 * login screen.
 */
package com.evlador.worldwide.express.controller.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.adapter.DrsDetailsAdapter;
import com.evlador.worldwide.express.controller.dao.DrsDetailsDAO;
import com.evlador.worldwide.express.controller.pojo.DrsDetailsRecords;
import com.evlador.worldwide.express.controller.pojo.DrsDetailsRequest;
import com.evlador.worldwide.express.controller.pojo.DrsDetailsResponse;
import com.evlador.worldwide.express.controller.server.callbacks.DrsDetailsCallBack;
import com.evlador.worldwide.express.controller.utils.PrefManager;

import java.util.ArrayList;
import java.util.List;

public class DRSDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Application context, not the activity. Every activity started through it sets
     * FLAG_ACTIVITY_NEW_TASK, because Android requires that flag when a non-activity context
     * starts an activity.
     */
    private Context mContext;
    PrefManager mPrefManager;
    Intent myIntent;
    @BindView(R.id.login_user_id)
    TextView mLoginUser;
    @BindView(R.id.drs_details_list)
    RecyclerView mDrsDetailsRV;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.back_button)
    ImageView mBackButton;
    @BindView(R.id.footerLogo)
    ImageView mfooterLogo;
    @BindView(R.id.gmsLogo)
    ImageView mGmsLogo;
    @BindView(R.id.updateDsrList)
    Button mUpdateDrsList;
    @BindView(R.id.allCnno)
    CheckBox mAllCnno;
    @BindView(R.id.dmfcno)
    TextView mDmfcno;
    @BindView(R.id.cnno_count)
    TextView mCnnoCount;
    @BindView(R.id.drs_date)
    TextView mDrsDate;
    DrsDetailsAdapter drsDetailsAdapter;
    /**
     * Static, so the DRS number and date are shared by all instances and outlive any one of them.
     * setDefaultValues overwrites both on each onCreate.
     */
    private static String drs_no = "";
    private static String drs_date = "";
    ProgressDialog progressBar;

    List<DrsDetailsRecords> cnnoRecords = new ArrayList<>();
    /**
     * Set in setDefaultValues. It is handed to the adapter from inside the anonymous callback,
     * where `this` would be the callback rather than the activity.
     */
    DRSDetailsActivity currentInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drs_details);
        ButterKnife.bind(this);
        mContext = getApplicationContext();
        mPrefManager = new PrefManager(getApplicationContext());
        createToolbar();
        setDefaultValues();
        setEventListeners();
        getDrsDetailsList();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void createToolbar() {
        mToolbarTitle.setText("DRS DETAILS");
        // If no user name is stored, the label keeps the text it has in the layout.
        if (!mPrefManager.getUserName().equals("")) {
            mLoginUser.setText(mPrefManager.getUserName());
        }
    }

    private void setDefaultValues() {
        myIntent = getIntent();
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // and "" alike, so in that case the header keeps its layout text.
        drs_no = myIntent.getStringExtra("drs_no");
        if (!TextUtils.isEmpty(drs_no)) {
            mDmfcno.setText(drs_no);
        }
        drs_date = myIntent.getStringExtra("drs_date");
        if (!TextUtils.isEmpty(drs_date)) {
            // The date is shown in parentheses, so "ABC" is displayed as "(ABC)".
            mDrsDate.setText("(" + drs_date + ")");
        }
        currentInstance = this;
    }

    private void setEventListeners() {
        mBackButton.setOnClickListener(this);
        mfooterLogo.setOnClickListener(this);
        mGmsLogo.setOnClickListener(this);
        // The listener returns true for every event, so the button's own click handling never
        // runs. The update runs on ACTION_UP, and ACTION_DOWN only tints the background with a
        // color filter.
        mUpdateDrsList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        view.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        updateCnnoList(view);
                        // falls through to clear the pressed tint
                    case MotionEvent.ACTION_CANCEL:
                        view.getBackground().clearColorFilter();
                        view.invalidate();
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.footerLogo:
                Uri footerLogo = Uri.parse(getFooterLogoURL());
                startActivity(new Intent(Intent.ACTION_VIEW, footerLogo));
                break;
            case R.id.gmsLogo:
                Uri headerLogo = Uri.parse(getHeaderLogoURL());
                startActivity(new Intent(Intent.ACTION_VIEW, headerLogo));
                break;
        }
    }

    /**
     * Opens CnnoUpdate with no extras, unlike updateCnnoList, which passes the selected records.
     */
    public void updateSelCnno(View view) {
        Intent i = new Intent(mContext, CnnoUpdate.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

    public void getDrsDetailsList() {
        // The network check comes before the progress dialog, so the dialog is never shown when
        // the request cannot be sent.
        if (!haveNetworkConnection()) {
            showAlertDialogWithRedirect("Please check your Internet connection and try again.");
            return;
        }
        progressBar = new ProgressDialog(DRSDetailsActivity.this);
        progressBar.setMessage(getString(R.string.loading));
        // Not cancelable, so the screen stays blocked until a callback dismisses it.
        progressBar.setCancelable(false);
        progressBar.show();
        if (!TextUtils.isEmpty(drs_no)) {
            // The request carries the stored user name, the action name "GetCnnDetails" and the
            // DRS number from the intent.
            DrsDetailsRequest drsDetailsRequest = new DrsDetailsRequest(mPrefManager.getUserName(),
                    "GetCnnDetails", drs_no);
            DrsDetailsDAO.getInstance().getDrsDetails(drsDetailsRequest, new DrsDetailsCallBack() {
                @Override
                public void onSuccessResponse(DrsDetailsResponse drsDetailsResponse) {
                    progressBar.dismiss();
                    if (drsDetailsResponse.getStatus()) {
                        // The count comes from the list size: three records display "CNNO(S) - 3".
                        // A fresh layout manager and adapter replace any earlier ones on each
                        // successful load.
                        mCnnoCount.setText("CNNO(S) - " + drsDetailsResponse.getDrsDetailsRecords().size());
                        mDrsDetailsRV.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        drsDetailsAdapter = new DrsDetailsAdapter(getApplicationContext(),
                                drsDetailsResponse.getDrsDetailsRecords(),
                                currentInstance);
                        mDrsDetailsRV.setAdapter(drsDetailsAdapter);
                    } else {
                        // A response with a false status shows the server's own message, and the
                        // list is left unchanged.
                        showAlertDialog(drsDetailsResponse.getMessage());
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    progressBar.dismiss();
                    showAlertDialog("Something went wrong. Please try again.");
                }
            });
        } else {
            // No DRS number means there is nothing to load, so the user goes to the DRS login
            // screen. This activity is not finished.
            Intent i = new Intent(mContext, DrsLoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        // A pending details request closes the dialog through its callbacks.
        if (TextUtils.isEmpty(drs_no) && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    public void updateCnnoList(View view) {
        // The adapter is null until the first successful load, so before that a press does nothing
        // and shows no message.
        if (drsDetailsAdapter != null) {
            String selected = drsDetailsAdapter.getSelectedCnnosAsString();
            if (!TextUtils.isEmpty(selected)) {
                Intent i = new Intent(mContext, CnnoUpdate.class);
                // The selection travels as one string in "cnn_no", with "cnn_flag" set to "1";
                // updateSelCnno sends neither extra.
                i.putExtra("cnn_no", selected);
                i.putExtra("cnn_flag", "1");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            } else {
                showAlertDialog("Please select CCNO to update.");
            }
        }
    }

    public void checkAllRecords(View view) {
        if (drsDetailsAdapter != null) {
            // Copies the master checkbox's current state to every row through the adapter, and
            // does nothing before the list has loaded.
            if (mAllCnno.isChecked()) {
                drsDetailsAdapter.setAllChecked(true);
            } else {
                drsDetailsAdapter.setAllChecked(false);
            }
        }
    }

    private void showAlertDialog(String message) {
        // Informational only: OK just closes the dialog, and back cannot dismiss it.
        new AlertDialog.Builder(DRSDetailsActivity.this)
                .setTitle(getResources().getString(R.string.app_name))
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    private void showAlertDialogWithRedirect(String message) {
        new AlertDialog.Builder(DRSDetailsActivity.this)
                .setTitle(getResources().getString(R.string.app_name))
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the user to the home screen when they acknowledge the message, but
                        // leaves this activity in place.
                        Intent i = new Intent(mContext, HomeScreenActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(i);
                    }
                }).show();
    }

    public void logout(View view) {
        new AlertDialog.Builder(DRSDetailsActivity.this)
                .setMessage("Are you sure you want to logout?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The stored login is cleared before leaving, so screens that read
                        // PrefManager see no user. Choosing "No" only closes the dialog.
                        mPrefManager.UnsetLogin();
                        Intent intent = new Intent(mContext, HomeScreenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        finish();
                    }
                }).setNegativeButton("No", null).show();
    }

    public void setAllCheckBOx(Boolean isChecked) {
        // Changes only the master checkbox; the rows are changed through checkAllRecords.
        mAllCnno.setChecked(isChecked);
    }

    public void home(View view) {
        // Finishes this activity and then starts the home screen through the application context.
        finish();
        Intent i = new Intent(mContext, HomeScreenActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }
}

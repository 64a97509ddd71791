/*
 * Looks up one shipment by a nine-character number the user types, then shows its origin,
 * destination, dates, a four-step status strip and a list of track records. onCreate binds the
 * views, then createToolbar puts every result field back to its placeholder and shows the
 * no-results panel. That same reset runs after a bad entry, a lookup with no match and a failed
 * request. Releasing the search button runs submitForm, which checks connectivity and length,
 * shows a blocking progress dialog and sends an asynchronous request. Its callback dismisses the
 * dialog and then fills or resets the views.
 */
package com.evlador.worldwide.express.controller.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.adapter.AwbTrackAdapter;
import com.evlador.worldwide.express.controller.pojo.AwbDetails;
import com.evlador.worldwide.express.controller.pojo.AwbResponse;
import com.evlador.worldwide.express.controller.pojo.AwbTrackRecords;
import com.evlador.worldwide.express.controller.server.ApiClient;
import com.evlador.worldwide.express.controller.server.ApiInterface;
import com.evlador.worldwide.express.controller.utils.PrefManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on BaseActivity for status-bar colouring, keyboard hiding and the connectivity check, and
 * handles the same three view ids in onClick as the base class.
 */
public class AwbTrackActivity extends BaseActivity implements View.OnClickListener
{
    @BindView(R.id.awb_track_list)
    RecyclerView mAwbTrackList;
    @BindView(R.id.search_awb_value)
    EditText mSearchAWB;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.back_button)
    ImageView mBackButton;
    @BindView(R.id.footerLogo)
    ImageView mfooterLogo;
    @BindView(R.id.gmsLogo)
    ImageView mGmsLogo;
    @BindView(R.id.result_header)
    TextView mResultHeader;
    @BindView(R.id.result_header_sub)
    TextView mResultHeaderSub;
    @BindView(R.id.awb_origin)
    TextView mAwbOrigin;
    @BindView(R.id.awb_origin_date)
    TextView mAwbOriginDate;
    @BindView(R.id.awb_destination)
    TextView mAwbDestination;
    @BindView(R.id.awb_destination_date)
    TextView mAwbDestinationDate;
    @BindView(R.id.search_awb)
    Button mSearchAwb;
    @BindView(R.id.no_results)
    LinearLayout mNoRecords;
    @BindView(R.id.awb_track_result_layout)
    LinearLayout mAwbTrackResultLayout;
    /**
     * The four status steps are repainted grey at the start of every successful response and then
     * turned green according to the status text; only the delivered statuses turn step 4 green.
     */
    @BindView(R.id.status_step_1)
    ImageView mStatusStep1;
    @BindView(R.id.status_step_2)
    ImageView mStatusStep2;
    @BindView(R.id.status_step_3)
    ImageView mStatusStep3;
    @BindView(R.id.status_step_4)
    ImageView mStatusStep4;
    /**
     * Only ever made invisible here, by createToolbar.
     */
    @BindView(R.id.view_pod) ImageView mViewPod;

    /**
     * Replaced by a new adapter on each lookup that returns track records.
     */
    AwbTrackAdapter awbTrackAdapter;
    /**
     * A new dialog is created on each submitForm that passes validation, and both callback paths
     * dismiss it.
     */
    ProgressDialog progressBar;
    PrefManager mPrefManager;

    /**
     * Starts empty and is then pointed at the list from the latest response rather than filled in
     * place.
     */
    List<AwbTrackRecords> awbTrackRecords = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awb_track);

        // Must come before createToolbar, which writes to the bound views.
        ButterKnife.bind(this);

        // Must exist before createToolbar, which reads the app name from it.
        mPrefManager = new PrefManager(getApplicationContext());

        /** Create toolbar **/
        createToolbar();
        setEventListeners();
    }

    /**
     * Resets only the text fields, the proof-of-delivery icon and the two panels; it does not
     * touch the status icons or the list adapter, which stay hidden with the result panel until
     * the next successful lookup.
     */
    private void createToolbar() {
        /** Set title **/
        mToolbarTitle.setText(mPrefManager.getAppName());
        mToolbarTitle.setText("AWB-TRACK");

        mResultHeader.setText("CNNO");
        mResultHeaderSub.setText("Status");
        mAwbOrigin.setText("Origin");
        mAwbDestination.setText("Destination");
        mAwbOriginDate.setText("DD MONTH YYYY");
        mAwbDestinationDate.setText("DD MONTH YYYY");
        mViewPod.setVisibility(View.INVISIBLE);
        mNoRecords.setVisibility(View.VISIBLE);
        mAwbTrackResultLayout.setVisibility(View.GONE);
    }

    private void setEventListeners() {
        mBackButton.setOnClickListener(this);
        mfooterLogo.setOnClickListener(this);
        mGmsLogo.setOnClickListener(this);

        // The button is driven by touch events rather than a click listener. Because onTouch
        // always returns true, the button's own touch handling never runs, so the search starts on
        // ACTION_UP even if the finger has slid off the button.
        mSearchAwb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL: {
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Hides the soft keyboard before the request so it does not cover the
                        // progress dialog or the results.
                        hideKeyboardByView(v);
                        fetchAwbTrackDetails(v);
                        // Clears the pressed tint set on ACTION_DOWN; ACTION_CANCEL clears it the
                        // same way but does not search.
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        // Darkens the button while it is pressed with black at alpha 119 of 255,
                        // about 47% opacity, drawn over the background.
                        v.getBackground().setColorFilter(Color.argb(119, 0, 0, 0),
                                PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                }

                return true;
            }
        });
    }

    /**
     * Delegates to submitForm; the View argument is not used.
     */
    public void fetchAwbTrackDetails(View v) {
        submitForm();
    }

    public void submitForm() {

        // When no Wi-Fi or mobile network is connected, only an alert is shown and no field
        // changes.
        if (!haveNetworkConnection()) {
            showAlertDialog("Please check your Internet connection and try again.");
            return;
        }

        final String CNNO = mSearchAWB.getText().toString();

        // The entry must be exactly nine characters. For example, "12345678" (8 characters) sets
        // an error on the field and resets the result area, while "123456789" goes on to the
        // request. A rejected entry stays in the field.
        if (CNNO == null || CNNO.length() != 9) {
            mSearchAWB.setError("Please enter valid CNNO.");
            createToolbar();

            return;
        }

        progressBar = new ProgressDialog(AwbTrackActivity.this);
        progressBar.setMessage(getString(R.string.loading));
        // Not cancelable, so the user cannot start another lookup until one of the callbacks
        // dismisses it.
        progressBar.setCancelable(false);
        progressBar.show();

        // The typed number goes into the header and leaves the search field. The no-match and
        // failure paths read it back from the header so that it survives their reset.
        mResultHeader.setText(CNNO);
        mSearchAWB.setText("");

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The number travels with the fixed second argument "awbTrack"; enqueue runs the call
        // asynchronously and Retrofit delivers both callbacks on the main thread, where they can
        // touch views.
        Call<AwbResponse> call = apiService.getAwbTrackDetails(CNNO, "awbTrack");
        call.enqueue(new Callback<AwbResponse>() {
            @Override
            public void onResponse(Call<AwbResponse>call, Response<AwbResponse> response) {
                progressBar.dismiss();
                Log.d("Response", "" + response.message());

                // A missing body or missing details both take the no-match branch below.
                if (response.body() != null && response.body().getAwbDetails() != null) {
                    AwbDetails awbDetails = response.body().getAwbDetails();

                    mAwbOrigin.setText(awbDetails.getOrigin());
                    mAwbDestination.setText(awbDetails.getDestination());
                    mAwbOriginDate.setText(awbDetails.getPickUpDate());
                    // Replaces the typed number in the header with the number as returned in the
                    // response.
                    mResultHeader.setText(awbDetails.getCnno());
                    mResultHeaderSub.setText("( " + awbDetails.getStatus() + " )");

                    // All four steps go grey, and the destination date back to its placeholder,
                    // first so nothing from an earlier lookup carries over.
                    mAwbDestinationDate.setText("DD MONTH YYYY");
                    mStatusStep1.setImageDrawable(getResources().getDrawable(R.drawable.status_grey_icon));
                    mStatusStep2.setImageDrawable(getResources().getDrawable(R.drawable.status_grey_icon));
                    mStatusStep3.setImageDrawable(getResources().getDrawable(R.drawable.status_grey_icon));
                    mStatusStep4.setImageDrawable(getResources().getDrawable(R.drawable.status_grey_icon));

                    /*1 - Booked
                      2 - In-Transit
                      3 - Delivered
                      4 - Not delivered */
                    switch (awbDetails.getStatus()) {
                        // Matching is exact and case-sensitive. For example, "In Transit" turns
                        // steps 1 and 2 green, "Return to Origin" only step 1, and "Delivered
                        // (POD)" all four steps plus the delivery date. Any unlisted status leaves
                        // all four grey unless the substring check below applies.
                        case "Booked" :
                        case "Return to Origin" :
                            mStatusStep1.setImageDrawable(getResources().getDrawable(R.drawable.status_green_icon));
                            break;
                        case "Delivered" :
                        case "RTO - Delivered" :
                        case "Delivered (POD)":
                            mStatusStep1.setImageDrawable(getResources().getDrawable(R.drawable.status_green_icon));
                            mStatusStep2.setImageDrawable(getResources().getDrawable(R.drawable.status_green_icon));
                            mStatusStep3.setImageDrawable(getResources().getDrawable(R.drawable.status_green_icon));
                            mStatusStep4.setImageDrawable(getResources().getDrawable(R.drawable.status_green_icon));

                            // Only the delivered statuses replace the destination-date
                            // placeholder.
                            mAwbDestinationDate.setText(awbDetails.getDeliveryDate());
                            break;
                        case "In Transit" :
                            mStatusStep1.setImageDrawable(getResources().getDrawable(R.drawable.status_green_icon));
                            mStatusStep2.setImageDrawable(getResources().getDrawable(R.drawable.status_green_icon));
                            break;
                    }

                    /* 4 - If Delivery not sucessfull - status will be Not Delivered */
                    if (awbDetails.getStatus().indexOf("Not Delivered") != -1) {
                        // Runs after the switch and matches a substring, so any status containing
                        // "Not Delivered" turns steps 1 to 3 green and leaves step 4 grey.
                        mStatusStep1.setImageDrawable(getResources().getDrawable(R.drawable.status_green_icon));
                        mStatusStep2.setImageDrawable(getResources().getDrawable(R.drawable.status_green_icon));
                        mStatusStep3.setImageDrawable(getResources().getDrawable(R.drawable.status_green_icon));
                    }

                    if (awbDetails.getTrackRecords() != null) {
                        // The result panel replaces the no-results panel only when records exist;
                        // without them the no-results panel returns. Each lookup sets a fresh
                        // layout manager and adapter.
                        mNoRecords.setVisibility(View.GONE);
                        mAwbTrackResultLayout.setVisibility(View.VISIBLE);
                        // A non-null but empty list still shows the result panel, with an empty
                        // list in it.
                        awbTrackRecords = response.body().getAwbDetails().getTrackRecords();
                        mAwbTrackList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        awbTrackAdapter = new AwbTrackAdapter(getApplicationContext(), awbTrackRecords);
                        mAwbTrackList.setAdapter(awbTrackAdapter);
                    } else {
                        mNoRecords.setVisibility(View.VISIBLE);
                        mAwbTrackResultLayout.setVisibility(View.GONE);
                    }
                } else {
                    // No body or no details means no match. The placeholders return, but the
                    // searched number stays in the header.
                    String temp = mResultHeader.getText().toString();
                    createToolbar();
                    mResultHeader.setText(temp);
                }
            }
            // Reached when the request cannot complete or its response cannot be read; the view
            // changes are the same as in the no-match branch.
            @Override
            public void onFailure(Call<AwbResponse>call, Throwable t) {
                progressBar.dismiss();
                Log.d("Response", "" + t);
                // Keeps the number written into the header by submitForm, because createToolbar
                // would overwrite it with the placeholder.
                String temp = mResultHeader.getText().toString();
                createToolbar();
                mResultHeader.setText(temp);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_button:
                finish();
                break;
            case R.id.footerLogo:
                String url = getFooterLogoURL();
                Uri webpage = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
                break;
            case R.id.gmsLogo:
                String header_url = getHeaderLogoURL();
                Uri header_webpage = Uri.parse(header_url);
                Intent header_intent = new Intent(Intent.ACTION_VIEW, header_webpage);
                startActivity(header_intent);
                break;
        }
    }

    public void showPOD(View v) {}

    /**
     * The dialog cannot be dismissed by tapping outside it or by pressing back; its OK button does
     * nothing beyond closing it.
     */
    private void showAlertDialog(String msg) {
        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.app_name)).setCancelable(false).setMessage(msg).setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            @Override public void onClick(DialogInterface dialog, int which) {

            }
        }).show();

    }
}

/*
 * Looks up the delivery details for a six-digit pincode and shows them on screen. onCreate binds
 * the views, sets the placeholder labels and wires clicks to onClick and a custom touch listener
 * on the search button. Releasing that button calls fetchPincodeDetails, which checks connectivity
 * and length, shows a blocking progress dialog and queues a Retrofit call. Its callback either
 * fills the result table or shows the no-records panel. The call and the dialog are kept in fields
 * so that onDestroy can cancel and close them.
 */
package com.evlador.worldwide.express.controller.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.pojo.PincodeRecordValues;
import com.evlador.worldwide.express.controller.pojo.PincodeResponse;
import com.evlador.worldwide.express.controller.server.ApiClient;
import com.evlador.worldwide.express.controller.server.ApiInterface;
import com.evlador.worldwide.express.controller.utils.PrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PincodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.search_pincode_value)
    EditText mSearchPincode;

    @BindView(R.id.result_pincode)
    TextView mResultPincode;

    @BindView(R.id.back_button)
    ImageView mBackButton;

    @BindView(R.id.footerLogo)
    ImageView mfooterLogo;

    @BindView(R.id.gmsLogo)
    ImageView mGmsLogo;

    @BindView(R.id.city_value)
    TextView mCity;

    @BindView(R.id.branch_value)
    TextView mBranch;

    @BindView(R.id.code_value)
    TextView mCode;

    @BindView(R.id.services_value)
    TextView mServices;

    @BindView(R.id.product_value)
    TextView mProduct;

    @BindView(R.id.status_value)
    TextView mStatus;

    @BindView(R.id.branch_phone)
    TextView mBranchPhone;

    @BindView(R.id.no_results)
    LinearLayout mNoRecords;

    @BindView(R.id.table_pincode_results)
    TableLayout mPincodeResults;

    @BindView(R.id.results_hint)
    TextView mResultsHint;

    @BindView(R.id.search_pincode)
    Button mSearch;

    /**
     * A new dialog is created for each lookup; the callbacks and onDestroy dismiss whichever one
     * is current.
     */
    ProgressDialog progressBar;
    PrefManager mPrefManager;
    /**
     * Holds only the latest lookup, which is the one onDestroy cancels.
     */
    Call<PincodeResponse> call;

    private AlphaAnimation buttonClick = new AlphaAnimation(2F, .8F);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pincode);
        ButterKnife.bind(this);
        // The result table stays hidden until a lookup returns a record. These labels are
        // placeholders that the callbacks later overwrite.
        mPincodeResults.setVisibility(View.GONE);
        mResultsHint.setText("RECORDS");
        mResultPincode.setText("PINCODE");
        mPrefManager = new PrefManager(getApplicationContext());
        createToolbar();
        mBackButton.setOnClickListener(this);
        mfooterLogo.setOnClickListener(this);
        mGmsLogo.setOnClickListener(this);
        mBranchPhone.setOnClickListener(this);

        // Touch is handled by hand rather than by a click listener: ACTION_DOWN tints the
        // background, ACTION_UP runs the search and then clears the tint, and ACTION_CANCEL only
        // clears the tint.
        mSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        view.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP:{
                        fetchPincodeDetails(view);
                        // falls through to clear the pressed tint
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        view.getBackground().clearColorFilter();
                        view.invalidate();
                        break;
                    }
                }
                // Returning true consumes every event, so the button never runs its own click
                // handling; the search is started by ACTION_UP alone.
                return true;
            }
        });
    }

    private void createToolbar() {

        mToolbarTitle.setText("PINCODE");

    }

    @Override
    public void onClick(View v) {
        Uri uri;
        // Dispatch is by view id; the four views registered in onCreate are the ones that reach
        // here.
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;

            case R.id.footerLogo:
                // getFooterLogoURL and getHeaderLogoURL come from BaseActivity; the link opens in
                // whatever app handles ACTION_VIEW.
                uri = Uri.parse(getFooterLogoURL());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;

            case R.id.gmsLogo:
                uri = Uri.parse(getHeaderLogoURL());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;

            case R.id.branch_phone:
                String dialNumber = mBranchPhone.getText().toString();
                // "--" is the placeholder that onResponse writes when the server sent no phone, so
                // nothing is dialled in that case. ACTION_DIAL only fills in the dialer; the user
                // still places the call.
                if(!dialNumber.equals("--")){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:"+dialNumber));
                    startActivity(intent);
                }

                break;

            default:
                break;
        }

    }

    public void fetchPincodeDetails(View view) {

        // With no connection, an alert is shown and nothing else changes, so the typed pincode is
        // kept.
        if(!haveNetworkConnection()) {
            showAlertDialog("Please check your Internet connection and try again.");
            return;
        }

        // Simulates the keyboard's done action on the field before its text is read.
        mSearchPincode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        String pincode = mSearchPincode.getText().toString();
        // Only the length is checked. For example, "560001" is sent, while "56000" puts an error
        // on the field and sends no request.
        if(pincode!=null && pincode.length()==6) {
            progressBar = new ProgressDialog(PincodeActivity.this);
            progressBar.setMessage(getString(R.string.loading));
            // The dialog cannot be cancelled, so it stays up until onResponse, onFailure or
            // onDestroy closes it.
            progressBar.setCancelable(false);
            progressBar.show();


            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The input field is cleared before the request is sent, while mResultPincode keeps
            // showing the searched value.
            mSearchPincode.setText("");

            call = apiService.getPincodeDetails(pincode, "pincode");
            mResultPincode.setText(pincode);
            // enqueue runs the request off the main thread and delivers the callback on it, so the
            // views can be updated directly.
            call.enqueue(new Callback<PincodeResponse>() {
                @Override
                public void onResponse(Call<PincodeResponse> call, Response<PincodeResponse> response) {
                    progressBar.dismiss();
                    Log.d("Response", ""+response.message());

                    // A record is shown only when both the body and its pincode object are
                    // present; an error status or an empty body falls to the no-records branch.
                    // Each missing field shows "--", which onClick checks for the phone number.
                    if(response.body()!=null && response.body().getPincode()!=null) {
                        mNoRecords.setVisibility(View.GONE);
                        mPincodeResults.setVisibility(View.VISIBLE);
                        PincodeRecordValues pincode = response.body().getPincode();
                        mCity.setText(pincode.getCity()!=null?pincode.getCity():"--");
                        mBranch.setText(pincode.getBranchname()!=null?pincode.getBranchname():"--");
                        mCode.setText(pincode.getBranchcode()!=null?pincode.getBranchcode():"--");
                        mServices.setText(pincode.getServicetype()!=null?pincode.getServicetype():"--");
                        mProduct.setText(pincode.getProduct()!=null?pincode.getProduct():"--");
                        mStatus.setText(pincode.getService()!=null?pincode.getService():"--");
                        mBranchPhone.setText(pincode.getBranchphone()!=null?pincode.getBranchphone():"--");
                    } else {
                        mNoRecords.setVisibility(View.VISIBLE);
                        mPincodeResults.setVisibility(View.GONE);
                        mResultsHint.setText("NO RECORDS FOUND");
                    }

                }

                @Override
                public void onFailure(Call<PincodeResponse> call, Throwable t) {
                    // A network error or a cancelled call ends the same way as an empty result:
                    // the dialog closes and the no-records panel is shown.
                    progressBar.dismiss();
                    Log.d("Response", ""+t);
                    mNoRecords.setVisibility(View.VISIBLE);
                    mPincodeResults.setVisibility(View.GONE);
                    mResultsHint.setText("NO RECORDS FOUND");
                }
            });
        } else {
            mSearchPincode.setError("Please enter 6 digit Pincode.");
        }

    }

    /**
     * A lookup still pending when the screen goes is cancelled, and its dialog closed.
     */
    @Override
    protected void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        if (progressBar != null) {
            progressBar.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shows a modal message titled with the app name that cannot be cancelled; the OK button only
     * dismisses it.
     */
    private void showAlertDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.app_name))
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }
}

/*
 * Shows a screen that looks up branch records by a chosen city or by a typed pincode. onCreate
 * binds the views, starts in city mode and wires the listeners, then requests the city list, which
 * fills the searchable spinner behind a placeholder first entry. Releasing the search button calls
 * fetchNetworkDetails. That method reads the pincode field or the chosen city according to type
 * and checks it. On success it fills the RecyclerView through NetworkBranchesAdapter; otherwise it
 * shows the no-records panel with a hint. The listeners write type and selCity, and the search
 * reads them.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.adapter.NetworkBranchesAdapter;
import com.evlador.worldwide.express.controller.adapter.SearchableSpinner;
import com.evlador.worldwide.express.controller.pojo.CityRecords;
import com.evlador.worldwide.express.controller.pojo.CityResponse;
import com.evlador.worldwide.express.controller.pojo.NetworkRecords;
import com.evlador.worldwide.express.controller.pojo.NetworkResponse;
import com.evlador.worldwide.express.controller.server.ApiClient;
import com.evlador.worldwide.express.controller.server.ApiInterface;
import com.evlador.worldwide.express.controller.utils.PrefManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.back_button) ImageView mBackButton;

    @BindView(R.id.toolbar_title) TextView mToolbarTitle;

    @BindView(R.id.footerLogo) ImageView mfooterLogo;
    @BindView(R.id.gmsLogo) ImageView mGmsLogo;

    @BindView(R.id.srch_by) RadioGroup mSrchBy;
    @BindView(R.id.srch_by_city) RadioButton mSrchByCity;
    @BindView(R.id.srch_by_pincode) RadioButton mSrchByPincode;

    @BindView(R.id.city_spinner_layout) LinearLayout mCity_spinner_layout;
    @BindView(R.id.pincode_spinner_layout) LinearLayout mPincode_spinner_layout;

    @BindView(R.id.search_pincode_value) EditText mSearchPincode;

    /**
     * Not bound by ButterKnife; setFiledsReference looks it up with findViewById, so that call
     * must come before setEventListeners, which attaches a listener to it.
     */
    SearchableSpinner spinnerCity;

    @BindView(R.id.search_network) Button mSearch;

    @BindView(R.id.result_header) TextView mResultHeader;
    @BindView(R.id.branches) TextView mResultBranches;

    @BindView(R.id.branches_list) RecyclerView mBranchesList;
    @BindView(R.id.city_search_results) LinearLayout mCityResultLayout;

    @BindView(R.id.no_results) LinearLayout mNoRecords;
    @BindView(R.id.results_hint) TextView mResultsHint;

    ProgressDialog progressBar;

    PrefManager mPrefManager;

    NetworkBranchesAdapter mNetworkAdapter;
    /**
     * Cleared at the start of each search and then replaced by the list from the response.
     */
    List<NetworkRecords> networkRecords = new ArrayList<>();

    // Search type: "1" = by pincode, "2" = by city
    String type = "";
    /**
     * Empty means no city is chosen; fetchNetworkDetails treats it as missing input in city mode.
     */
    String selCity = "";
    String selPincode = "";

    /**
     * Null until fetchCityList gets a response; spinner item i+1 holds the name of city.get(i).
     */
    List<CityRecords> city = null;
    ArrayAdapter cityAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_network);
        ButterKnife.bind(this);

        mPrefManager = new PrefManager(this.getApplicationContext());

        createToolbar();

        // ButterKnife.bind must run before createToolbar, which writes to bound text views; the
        // spinner lookup must run before the listeners are attached.
        setDefaultValues();
        setFiledsReference();
        setEventListeners();

        fetchCityList();
    }

    private void setDefaultValues(){
        // Start in city mode; after this, only the radio group listener changes type.
        type = "2";
    }

    private void setFiledsReference() {
        spinnerCity = (SearchableSpinner) findViewById(R.id.spinnerCity);
    }

    private void setEventListeners(){
        mBackButton.setOnClickListener(this);
        mfooterLogo.setOnClickListener(this);
        mGmsLogo.setOnClickListener(this);

        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selCity = "";
                // Position 0 is the "Select City" placeholder, so selecting it leaves selCity
                // empty.
                if (position != 0) {
                    selCity = parent.getItemAtPosition(position).toString();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                selCity = "";

            }
        });

        mSrchBy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the city button counts as pincode mode; both branches
                // clear the inputs so a value from the other mode is not sent.
                if (checkedId == R.id.srch_by_city) {
                    type = "2";
                    spinnerCity.setSelection(0);
                    selPincode = "";
                    selCity = "";
                    mCity_spinner_layout.setVisibility(View.VISIBLE);
                    mPincode_spinner_layout.setVisibility(View.GONE);

                } else {
                    type = "1";
                    mSearchPincode.setText("");
                    selPincode = "";
                    selCity = "";
                    mCity_spinner_layout.setVisibility(View.GONE);
                    mPincode_spinner_layout.setVisibility(View.VISIBLE);

                }
            }
        });

        mSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Darkens the button while pressed by drawing a translucent black tint
                        // over its background.
                        v.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // There is no break, so control falls through to ACTION_CANCEL and the
                        // tint is cleared once the search has started; returning true keeps the
                        // later events of the gesture coming here.
                        fetchNetworkDetails(v);
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    }
                }

                return true;
            }

        });

        mSearchPincode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Also fires after the search response calls clearFocus, which hides the keyboard.
                if (!hasFocus)
                    hideKeyboardByView(view);
            }
        });
    }

    private void createToolbar(){
        mToolbarTitle.setText("NETWORK");
        mResultHeader.setText("CITY / PINCODE");
        mResultBranches.setText("(BRANCHES)");
        mResultsHint.setText("RECORDS");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.back_button:
                finish();
                break;

            case R.id.footerLogo:
                // The URL comes from BaseActivity and is opened with a generic view intent.
                Uri uri = Uri.parse(getFooterLogoURL());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;

            case R.id.gmsLogo:
                Uri uri1 = Uri.parse(getHeaderLogoURL());
                startActivity(new Intent(Intent.ACTION_VIEW, uri1));
                break;
        }
    }

    public void fetchCityList(){

        // Without a connection the spinner would stay empty, so the dialog's OK sends the user to
        // the home screen instead.
        if (!haveNetworkConnection()) {
            showAlertDialogWithRedirect("Please check your Internet connection and try again.");
            return;
        }

        // Not cancelable, so input is blocked until a callback dismisses it on success or failure.
        progressBar = new ProgressDialog(NetworkActivity.this);
        progressBar.setMessage(getString(R.string.loading));
        progressBar.setCancelable(false);
        progressBar.show();

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<CityResponse> call = apiService.getCityList("city");
        call.enqueue(new Callback<CityResponse>() {
            @Override
            public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {

                progressBar.dismiss();
                Log.d("Response", ""+response.message());
                // A missing body or city list leaves the spinner unfilled and shows no message.
                if (response.body() != null && response.body().getCity() != null) {
                    city = response.body().getCity();
                    List<String> items = new ArrayList<String>();
                    // The placeholder shifts the real cities by one, and the selection listener
                    // skips index 0.
                    items.add("Select City");
                    for (int i = 0; i < city.size(); i++)
                        items.add(city.get(i).getCityName());
                    cityAdapter = new ArrayAdapter(getApplicationContext(),
                            R.layout.spinner_layout, items);
                    cityAdapter.setDropDownViewResource(R.layout.spinner_layout);
                    spinnerCity.setAdapter(cityAdapter);
                }
            }

            @Override
            public void onFailure(Call<CityResponse> call, Throwable t) {
                // Log error here since request failed
                progressBar.dismiss();
                Log.d("Response", ""+t);
            }
        });
    }


    public void fetchNetworkDetails(View v){

        // Checked before any state is touched, so a tap while offline leaves the previous results
        // on screen.
        if (!haveNetworkConnection()) {
            showAlertDialog("Please check your Internet connection and try again.");
            return;
        }

        networkRecords.clear();

        String id = "";
        // type only ever holds string literals assigned in this class, and Java interns literals,
        // so these reference comparisons match the mode.
        if (type == "1")
            id = mSearchPincode.getText().toString();
        else
            id = selCity;

        // Empty input shows a hint and sends no request.
        if (id == null || id.length() <= 0) {
            mResultHeader.setText("CITY / PINCODE");
            mResultBranches.setText("(BRANCHES)");
            mNoRecords.setVisibility(View.VISIBLE);
            mCityResultLayout.setVisibility(View.GONE);
            mResultsHint.setText("PLEASE SELECT CITY / PINCODE");
        }
        else if(type == "1" && id.length() < 6){
            mResultHeader.setText("CITY / PINCODE");
            mResultBranches.setText("(BRANCHES)");
            mNoRecords.setVisibility(View.VISIBLE);
            mCityResultLayout.setVisibility(View.GONE);
            mResultsHint.setText("PLEASE ENTER 6 DIGIT PINCODE");
        }
        else{

        progressBar = new ProgressDialog(NetworkActivity.this);
        progressBar.setMessage(getString(R.string.loading));
        progressBar.setCancelable(false);
        progressBar.show();

        // The header shows the searched city or pincode before the response arrives.
        mResultHeader.setText(id);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        String appMode = "network";

        // Sends the mode ("1" pincode, "2" city), the search value and a fixed mode string.
        Call<NetworkResponse> call = apiService.getNetworkDetails(type, id, appMode);
        call.enqueue(new Callback<NetworkResponse>() {
            @Override
            public void onResponse(Call<NetworkResponse> call, Response<NetworkResponse> response) {

                progressBar.dismiss();
                Log.d("Response", ""+response.message());
              if (response.body() != null && response.body().getBranch() != null) {

                    mNoRecords.setVisibility(View.GONE);
                    mCityResultLayout.setVisibility(View.VISIBLE);
                    // Replaces the list reference and builds a fresh adapter for every search, so
                    // no earlier rows remain.
                    networkRecords = response.body().getBranch();
                    Integer cnt = networkRecords.size();
                    // Only counts above 1 are plural: 3 gives "(3 BRANCHES)", 1 gives "(1
                    // BRANCH)", and an empty list gives "(0 BRANCH)" with the results layout still
                    // shown.
                    mResultBranches.setText("(" + (cnt > 1 ? cnt + " BRANCHES" : cnt + " BRANCH") + ")");
                    mBranchesList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    mNetworkAdapter = new NetworkBranchesAdapter(getApplicationContext(), networkRecords);
                    mBranchesList.setAdapter(mNetworkAdapter);
                } else {
                    mResultBranches.setText("(0 BRANCHES)");

                    mNoRecords.setVisibility(View.VISIBLE);
                    mCityResultLayout.setVisibility(View.GONE);

                    mResultsHint.setText("NO RECORDS FOUND");
                }

                // Clears the pincode again after the reply; clearFocus makes the focus listener
                // hide the keyboard.
                if (type == "1") {
                    mSearchPincode.setText("");
                    mSearchPincode.clearFocus();
                }

            }

            @Override
            public void onFailure(Call<NetworkResponse> call, Throwable t) {
                // Log error here since request failed
                progressBar.dismiss();
                Log.d("Response", ""+t);
                // Resets the count label and shows a retry hint in the no-records panel.
                mResultBranches.setText("(BRANCHES)");
                mNoRecords.setVisibility(View.VISIBLE);
                mCityResultLayout.setVisibility(View.GONE);
                mResultsHint.setText("SOMETHING WENT WRONG. PLEASE TRY AGAIN.");
            }
        });

        }
        // Runs right after the request is queued, or after a hint is shown, so the input resets
        // before any reply; the queued call already holds id, so the reset does not change the
        // request.
        if (type == "1")
            mSearchPincode.setText("");
        else
            spinnerCity.setSelection(0);

    }

    /**
     * The dialog cannot be dismissed except by OK, which starts HomeScreenActivity from the
     * application context; FLAG_ACTIVITY_NEW_TASK is required when starting from a non-activity
     * context. This activity itself is not finished.
     */
    private void showAlertDialogWithRedirect(String message){
        AlertDialog.Builder dlgAlert1  = new AlertDialog.Builder(NetworkActivity.this);
        dlgAlert1.setTitle(getResources().getString(R.string.app_name));
        dlgAlert1.setCancelable(false);
        dlgAlert1.setMessage(message);
        dlgAlert1.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, HomeScreenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
        dlgAlert1.create().show();
    }

    /**
     * Used when a search finds no connection; OK leads to the home screen the same way.
     */
    private void showAlertDialog(String message){
        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(NetworkActivity.this);
        dlgAlert.setTitle(getResources().getString(R.string.app_name));
        dlgAlert.setCancelable(false);
        dlgAlert.setMessage(message);
        dlgAlert.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Context context = getApplicationContext();
                        Intent intent = new Intent(context, HomeScreenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
        dlgAlert.create().show();
    }
}

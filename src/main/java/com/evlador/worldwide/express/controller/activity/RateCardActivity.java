/*
 * Shows a rate card form where the user picks origin and destination either by city or by pincode,
 * chooses a document type and a source that sets both a source code and a mode code, and enters
 * dimensions and actual weight. The volumetric weight label is recomputed through getVolWgt after
 * every dimension edit or source change. Its displayed text, including the " Kg" suffix, is what
 * submitForm sends as the volumetric weight. onCreate binds views, installs listeners and loads
 * the city list over Retrofit into both city spinners. The rate button then sends the current
 * selections and fills a RecyclerView with the returned records, while the sel* fields carry the
 * state that the listeners write and submitForm reads.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.adapter.RateCardsAdapter;
import com.evlador.worldwide.express.controller.adapter.SearchableSpinner;
import com.evlador.worldwide.express.controller.pojo.CityRecords;
import com.evlador.worldwide.express.controller.pojo.CityResponse;
import com.evlador.worldwide.express.controller.pojo.RateCardRecords;
import com.evlador.worldwide.express.controller.pojo.RateCardResponse;
import com.evlador.worldwide.express.controller.server.ApiClient;
import com.evlador.worldwide.express.controller.server.ApiInterface;
import com.evlador.worldwide.express.controller.utils.PrefManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RateCardActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * City records from the last successful city fetch; the record at index i appears at spinner
     * position i + 1 because position 0 holds the placeholder.
     */
    List<CityRecords> city = null;
    RateCardsAdapter rateCardsAdapter;
    /**
     * "2" means search by city and "1" means search by pincode; set by the search-by radio group
     * and read by submitForm and resetData to choose what to show or clear.
     */
    String                 type                 = "2";
    String                 selFromCity;
    String                 selToCity            = "";
    String                 selFromPincode;
    String                 selToPincode         = "";
    /**
     * selSource and selMode are set together by the source spinner: position 2 gives "INC"/"SF"
     * and any other position gives "CM"/"AR". selSource chooses the volumetric divisor and selMode
     * goes into the request.
     */
    String                 selSource            = "CM";
    String                 selMode              = "AR";
    /**
     * "DX" while the document radio button is checked, "NX" for the other choice.
     */
    String                 selDocType           = "DX";
    ArrayAdapter           cityAdapter;
    /**
     * One dialog field shared by fetchCityList and submitForm; each call replaces it with a new
     * dialog, and each callback dismisses whatever dialog the field holds at that moment.
     */
    ProgressDialog         progressBar;
    SearchableSpinner      fromCitySpinner;
    SearchableSpinner      toCitySpinner;
    PrefManager            mPrefManager;
    SearchableSpinner      source_spinner;
    /**
     * Replaced wholesale by each successful response, not appended to.
     */
    List<RateCardRecords>  rateCardRecords = new ArrayList<>();
    @BindView(R.id.rate_card_list) RecyclerView   mRateCardList;
    @BindView(R.id.back_button)                 ImageView           mBackButton;
    @BindView(R.id.toolbar_title)               TextView            mToolbarTitle;
    @BindView(R.id.srch_by)                     RadioGroup          mSrchBy;
    @BindView(R.id.docType)                     RadioGroup          mDocType;
    @BindView(R.id.from_pincode_spinner_layout) LinearLayout        mFrom_Pincode_spinner_layout;
    @BindView(R.id.from_city_spinner_layout)    LinearLayout        mFrom_City_spinner_layout;
    @BindView(R.id.to_pincode_spinner_layout)   LinearLayout        mTo_Pincode_spinner_layout;
    @BindView(R.id.to_city_spinner_layout)      LinearLayout        mTo_City_spinner_layout;
    @BindView(R.id.footerLogo)                  ImageView           mfooterLogo;
    @BindView(R.id.gmsLogo)                     ImageView           mGmsLogo;
    @BindView(R.id.result_header_to)            TextView            mResult_header_to;
    @BindView(R.id.result_header_from)          TextView            mResult_header_from;
    @BindView(R.id.from_pincode)                EditText            mFromPincode;
    @BindView(R.id.to_pincode)                  EditText            mToPincode;
    @BindView(R.id.length)                      EditText            mLength;
    @BindView(R.id.width)                       EditText            mWidth;
    @BindView(R.id.height)                      EditText            mHeight;
    @BindView(R.id.weight)                      EditText            mWeight;
    @BindView(R.id.result_vol_wt)               TextView            mVolMetResult;
    @BindView(R.id.calculate_rate)              Button              mCalculateRate;
    @BindView(R.id.no_results)                  LinearLayout        mNoRecords;
    @BindView(R.id.rate_card_result_layout)     LinearLayout        mRateCardResultLayout;
    @BindView(R.id.result_header_sub)           TextView            mResultHeaderSub;
    @BindView(R.id.results_hint)                TextView            mResultsHint;
    @BindView(R.id.reset)                       ImageView           mReset;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because the binding looks the views up
        // in the window's decor view.
        setContentView(R.layout.activity_rate_card);
        ButterKnife.bind(this);

        mPrefManager = new PrefManager(getApplicationContext());

        // Order matters: setFiledsReference looks up the three spinners that setEventListeners
        // then attaches listeners to, and fetchCityList runs last so its callback finds the
        // spinners ready for their adapters.
        createToolbar();
        setFiledsReference();
        setEventListeners();
        fetchCityList();
    }

    private void createToolbar()
    {
        // resetData also calls this, so it restores the default headers, the 0.000 Kg label and
        // the hidden results area, besides setting the title.
        mToolbarTitle.setText("RATE CARD");
        mResult_header_from.setText("FROM");
        mResult_header_to.setText("TO");
        mVolMetResult.setText("0.000 Kg");
        mResultsHint.setText("RECORDS");

        // The no-records panel stays visible until a response with a card list arrives.
        mNoRecords.setVisibility(View.VISIBLE);
        mRateCardResultLayout.setVisibility(View.GONE);
    }


    private void setFiledsReference()
    {
        // These three spinners are found by hand rather than through @BindView, so they stay null
        // until this runs.
        fromCitySpinner = (SearchableSpinner) findViewById(R.id.spinner_from_city);
        toCitySpinner = (SearchableSpinner) findViewById(R.id.spinner_to_city);
        source_spinner = (SearchableSpinner) findViewById(R.id.spinner_source);
    }

    private void setEventListeners()
    {
        mBackButton.setOnClickListener(this);
        mfooterLogo.setOnClickListener(this);
        mGmsLogo.setOnClickListener(this);
        mReset.setOnClickListener(this);

        mSrchBy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // City mode clears the pincodes and returns both spinners to the placeholder, so
                // no value left over from either mode is sent with the next request.
                if (checkedId == R.id.srch_by_city)
                {
                    type = "2";
                    mFromPincode.setText("");
                    mToPincode.setText("");
                    fromCitySpinner.setSelection(0);
                    toCitySpinner.setSelection(0);
                    selFromPincode = "";
                    selToPincode = "";
                    selFromCity = "";
                    selToCity = "";
                    mFrom_City_spinner_layout.setVisibility(View.VISIBLE);
                    mTo_City_spinner_layout.setVisibility(View.VISIBLE);
                    mFrom_Pincode_spinner_layout.setVisibility(View.GONE);
                    mTo_Pincode_spinner_layout.setVisibility(View.GONE);
                }
                else
                {
                    // Pincode mode clears the city fields but leaves the hidden spinners where
                    // they were; the request then carries the cleared empty city names.
                    type = "1";
                    mFromPincode.setText("");
                    mToPincode.setText("");
                    selFromPincode = "";
                    selToPincode = "";
                    selFromCity = "";
                    selToCity = "";
                    mFrom_City_spinner_layout.setVisibility(View.GONE);
                    mTo_City_spinner_layout.setVisibility(View.GONE);
                    mFrom_Pincode_spinner_layout.setVisibility(View.VISIBLE);
                    mTo_Pincode_spinner_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        mDocType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                if (checkedId == R.id.document)
                {
                    selDocType = "DX";
                }
                else
                {
                    selDocType = "NX";
                }
            }
        });

        source_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {
                // Defaults are set first, so every position except 2 yields CM/AR. For example,
                // position 2 gives INC/SF and the 2750 divisor.
                selSource = "CM";
                selMode = "AR";
                if (pos == 2)
                {
                    selSource = "INC";
                    selMode = "SF";
                }
                // The label is recomputed because the divisor depends on selSource.
                calculateVolWgt();
            }

            public void onNothingSelected(AdapterView<?> parent)
            {
                // Only the source is reset here; selMode keeps its last value.
                selSource = "CM";
            }
        });

        mLength.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Recomputes on every keystroke in any of the three dimension fields; partial
                // input such as "" or "." shows 0.000 Kg through getVolWgt.
                calculateVolWgt();
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        mWidth.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                calculateVolWgt();
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        mHeight.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                calculateVolWgt();
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });


        fromCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {
                // Position 0 is the "Select City" placeholder added in fetchCityList, so it maps
                // to an empty city name.
                selFromCity = "";
                if (pos != 0)
                {
                    // The adapter holds plain city-name strings, so toString yields the name
                    // itself.
                    selFromCity = parent.getItemAtPosition(pos).toString();
                }
            }

            public void onNothingSelected(AdapterView<?> parent)
            {
                selFromCity = "";
            }
        });

        toCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {
                // Same placeholder rule as the origin spinner.
                selToCity = "";
                if (pos != 0)
                {
                    selToCity = parent.getItemAtPosition(pos).toString();
                }
            }

            public void onNothingSelected(AdapterView<?> parent)
            {
                selToCity = "";
            }
        });

        mCalculateRate.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(final View v, MotionEvent event)
            {
                // The listener returns true for every event, so it consumes the whole touch
                // sequence and sends the rate request on ACTION_UP instead of through a click
                // listener.
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        // A translucent black filter darkens the button while it is pressed.
                        v.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        hideKeyboardByView(v);
                        // With no break here, ACTION_UP continues into the ACTION_CANCEL block, so
                        // the press tint is cleared after submitting.
                        calculateRateCard(v);
                    case MotionEvent.ACTION_CANCEL:
                    {
                        v.getBackground().clearColorFilter();

                        v.invalidate();
                        break;
                    }
                }
                return true;
            }

        });
    }

    public void fetchCityList()
    {
        // With no connection, no request is made; the dialog's OK button leads to the home screen.
        if (!haveNetworkConnection())
        {
            showAlertDialogWithRedirect("Please check your Internet connection and try again.");
            return;
        }
        progressBar = new ProgressDialog(this);
        progressBar.setMessage(getString(R.string.loading));
        // The dialog is not cancelable, so the screen stays blocked until one of the callbacks
        // dismisses it.
        progressBar.setCancelable(false);
        progressBar.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<CityResponse> call = apiService.getCityList("city");
        call.enqueue(new Callback<CityResponse>()
        {
            @Override
            public void onResponse(Call<CityResponse> call, Response<CityResponse> response)
            {
                progressBar.dismiss();
                Log.d("Response", "" + response.message());
                // Only a non-null body and city list replace the spinner contents. On failure the
                // spinners keep whatever adapter they had.
                if (response.body() != null && response.body().getCity() != null)
                {
                    city = response.body().getCity();
                    List<String> cityList = new ArrayList<>();
                    // The placeholder at index 0 shifts every city name one position down in the
                    // spinner.
                    cityList.add("Select City");
                    for (int cityPos = 0; cityPos < city.size(); cityPos++)
                    {
                        cityList.add(city.get(cityPos).getCityName());
                    }
                    // Both spinners share one adapter, so they always list the same cities.
                    cityAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_layout, cityList);
                    cityAdapter.setDropDownViewResource(R.layout.spinner_layout);
                    fromCitySpinner.setAdapter(cityAdapter);
                    toCitySpinner.setAdapter(cityAdapter);
                }
            }

            @Override
            public void onFailure(Call<CityResponse> call, Throwable t)
            {
                // Network errors are only logged; the user sees no message.
                progressBar.dismiss();
                Log.d("Response", "" + t);
            }
        });
    }

    /**
     * Volumetric weight is length × width × height divided by 4500 for source "CM", or by 2750
     * otherwise. For example, 30 × 20 × 15 = 9000 gives 2.000 Kg with "CM" and 3.273 Kg with
     * "INC". If any dimension is empty or not yet a number, the result shows 0.000 Kg.
     */
    public void calculateVolWgt()
    {
        mVolMetResult.setText(getVolWgt(mLength.getText().toString(), mWidth.getText().toString(),
                mHeight.getText().toString(), selSource));
    }

    /**
     * The volumetric weight text for the given dimensions and source, shared with
     * VolmetricWeightCalcActivity.
     */
    public static String getVolWgt(String lengthString, String widthString, String heightString, String selSource)
    {
        if (lengthString == null || lengthString.length() <= 0 ||
                widthString == null || widthString.length() <= 0 ||
                heightString == null || heightString.length() <= 0)
        {
            return "0.000 Kg";
        }
        else
        {
            double length;
            double width;
            double height;
            double volMet;
            // Text that Double.parseDouble rejects, such as a lone "." while a number is being
            // typed, counts as not yet entered.
            try
            {
                length = Double.parseDouble(lengthString);
                width = Double.parseDouble(widthString);
                height = Double.parseDouble(heightString);
            }
            catch (NumberFormatException e)
            {
                return "0.000 Kg";
            }

            if (selSource == "CM")
            {
                volMet = (length * width * height) / 4500;
            }
            else
            {
                volMet = (length * width * height) / 2750;
            }
            // "%.3f" rounds to three decimals and formats with the default locale, so the decimal
            // separator follows the device settings.
            return String.format("%.3f", volMet) + " Kg";
        }
    }

    public void calculateRateCard(View v)
    {
        submitForm();
    }

    public void submitForm()
    {
        // The same connection check as fetchCityList; without a connection no request is sent and
        // the dialog leads home.
        if (!haveNetworkConnection())
        {
            showAlertDialogWithRedirect("Please check your Internet connection and try again.");
            return;
        }
        progressBar = new ProgressDialog(this);
        progressBar.setMessage(getString(R.string.loading));
        progressBar.setCancelable(false);
        progressBar.show();

        // metWgt is the label text, such as "2.000 Kg", unit suffix included, not a bare number.
        String metWgt = mVolMetResult.getText().toString();
        String actWgt = mWeight.getText().toString();
        // Pincodes are read from the fields at submit time, while the city names come from the
        // spinner listeners.
        selFromPincode = mFromPincode.getText().toString();
        selToPincode = mToPincode.getText().toString();

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        // Both the city and the pincode values are sent in every request, whichever search mode is
        // active.
        Call<RateCardResponse> call = apiService.getRateCard(selMode, metWgt, actWgt, selFromCity,
                selToCity, selFromPincode, selToPincode, selDocType, "rateCard");

        // The headers change before the response arrives, so they show the submitted route even if
        // the request fails. City names use 15 sp and pincodes 20 sp, the size resetData restores.
        if (type == "2")
        {
            mResult_header_from.setText(selFromCity);
            mResult_header_from.setTextSize(15);
            mResult_header_to.setText(selToCity);
            mResult_header_to.setTextSize(15);
        }
        else
        {
            mResult_header_from.setText(selFromPincode);
            mResult_header_from.setTextSize(20);
            mResult_header_to.setText(selToPincode);
            mResult_header_to.setTextSize(20);
        }
        // Example: selDocType "DX", selMode "AR" and metWgt "2.000 Kg" give "( DX-AR-2.000 Kg )".
        mResultHeaderSub.setText("( " + selDocType + "-" + selMode + "-" + metWgt + " )");
        call.enqueue(new Callback<RateCardResponse>()
        {
            @Override
            public void onResponse(Call<RateCardResponse> call, Response<RateCardResponse> response)
            {
                progressBar.dismiss();
                Log.d("Response", "" + response.message());
                // A body without a card list leaves the previous results and panels unchanged; an
                // empty list still switches to the results layout, showing no rows.
                if (response.body() != null && response.body().getRatecards() != null)
                {
                    mNoRecords.setVisibility(View.GONE);
                    mRateCardResultLayout.setVisibility(View.VISIBLE);
                    rateCardRecords = response.body().getRatecards();
                    // Each successful response installs a new layout manager and adapter rather
                    // than updating the old adapter.
                    mRateCardList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                    rateCardsAdapter = new RateCardsAdapter(getApplicationContext(), rateCardRecords);
                    mRateCardList.setAdapter(rateCardsAdapter);
                }
            }

            @Override
            public void onFailure(Call<RateCardResponse> call, Throwable t)
            {
                progressBar.dismiss();
                Log.d("Response", "" + t);
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        Intent browserIntent;
        Uri goToURL;
        // Back closes the screen. The two logos open the URLs from getFooterLogoURL and
        // getHeaderLogoURL through an ACTION_VIEW intent.
        switch (v.getId())
        {
            case R.id.back_button:
                finish();
                break;
            case R.id.reset:
                resetData();
                break;
            case R.id.footerLogo:
                goToURL = Uri.parse(getFooterLogoURL());
                browserIntent = new Intent(Intent.ACTION_VIEW, goToURL);
                startActivity(browserIntent);
                break;
            case R.id.gmsLogo:
                goToURL = Uri.parse(getHeaderLogoURL());
                browserIntent = new Intent(Intent.ACTION_VIEW, goToURL);
                startActivity(browserIntent);
                break;
            default:
                break;
        }
    }

    private void resetData()
    {
        // createToolbar restores the default headers, the 0.000 Kg label and the no-records panel.
        createToolbar();
        mWeight.setText("");
        // Clearing a dimension field fires its watcher, which recomputes the label to 0.000 Kg.
        mLength.setText("");
        mWidth.setText("");
        mHeight.setText("");
        // Only the inputs of the current search mode are cleared; the radio groups and the source
        // spinner keep their selections.
        if (type == "2")
        {
            fromCitySpinner.setSelection(0);
            toCitySpinner.setSelection(0);
        }
        else
        {
            mFromPincode.setText("");
            mToPincode.setText("");
        }
        // Undoes the 15 sp size that submitForm sets in city mode.
        mResult_header_from.setTextSize(20);
        mResult_header_to.setTextSize(20);
    }

    private void showAlertDialogWithRedirect(String message)
    {
        // The dialog is not cancelable, so OK is the only way to close it.
        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.app_name))
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        final Context mContext = getApplicationContext();
                        // The intent is started from the application context, which is not an
                        // activity, so FLAG_ACTIVITY_NEW_TASK is needed; this activity is not
                        // finished.
                        Intent intent = new Intent(mContext,HomeScreenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                })
                .show();
    }

    private void showAlertDialog(String message)
    {
        // Same dialog shape without a redirect; OK only closes it.
        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.app_name))
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                    }
                })
                .show();
    }
}

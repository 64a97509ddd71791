/*
 * Recomputes the volumetric weight whenever a dimension field changes or the unit spinner moves.
 * It hands the three raw texts and the unit code to RateCardActivity.getVolWgt and shows what that
 * returns. selSource holds the unit between events and is "CM" until a selection says otherwise.
 * Parsing and the formula both live in getVolWgt, not here.
 */
package com.evlador.worldwide.express.controller.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.adapter.SearchableSpinner;

/**
 * Volumetric weight of a parcel from its dimensions and unit, as the rate card computes it.
 */
public class VolmetricWeightCalcActivity extends BaseActivity {

    TextView mToolbarTitle;
    ImageView mBackButton;
    ImageView mGmsLogo;
    ImageView mfooterLogo;
    EditText mLength;
    EditText mWidth;
    EditText mHeight;
    TextView mVolMetResult;
    SearchableSpinner source_spinner;
    /**
     * Starts as "CM" so the first calculation, made before any spinner event, has a unit.
     */
    String selSource = "CM";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volmetric_weight_calc);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mBackButton = (ImageView) findViewById(R.id.back_button);
        mGmsLogo = (ImageView) findViewById(R.id.gmsLogo);
        mfooterLogo = (ImageView) findViewById(R.id.footerLogo);
        mLength = (EditText) findViewById(R.id.length);
        mWidth = (EditText) findViewById(R.id.width);
        mHeight = (EditText) findViewById(R.id.height);
        mVolMetResult = (TextView) findViewById(R.id.result_vol_wt);
        source_spinner = (SearchableSpinner) findViewById(R.id.spinner_source);

        mToolbarTitle.setText("VOL-WGT");
        mBackButton.setOnClickListener(this);
        mGmsLogo.setOnClickListener(this);
        mfooterLogo.setOnClickListener(this);
        // Runs once before any watcher is attached, so the result area is filled from the start.
        calculateVolWgt();

        TextWatcher dimensionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every keystroke, deletions included, so the result follows the text as
                // it is typed.
                calculateVolWgt();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // One watcher serves all three fields, since each change recomputes from all three.
        mLength.addTextChangedListener(dimensionWatcher);
        mWidth.addTextChangedListener(dimensionWatcher);
        mHeight.addTextChangedListener(dimensionWatcher);

        // The units are RateCardActivity's: position 2 is INC, every other position CM.
        source_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                selSource = pos == 2 ? "INC" : "CM";
                // A unit change recomputes at once with the current dimensions.
                calculateVolWgt();
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Resets the unit only; the shown result stays until the next edit or selection.
                selSource = "CM";
            }
        });
    }

    public void calculateVolWgt() {
        // The raw text goes through unparsed; empty or non-numeric input is left to getVolWgt.
        mVolMetResult.setText(RateCardActivity.getVolWgt(mLength.getText().toString(),
                mWidth.getText().toString(), mHeight.getText().toString(), selSource));
    }
}

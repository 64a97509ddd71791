/*
 * Checks the rate card screen. The origin and destination come either from the two city spinners
 * or from two pincodes. Dimensions give a live volumetric weight in the chosen unit. Calculate
 * shows a header with the charged weight and a list of product, mode and rate rows, and reset
 * clears the whole form. Further tests cover pincode mode, a half-typed number and server errors.
 */
package com.evlador.worldwide.express.controller.activity;

import android.view.View;
import android.widget.TextView;

import com.evlador.worldwide.express.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class RateCardActivityTest extends ScreenTestBase {

    /**
     * The city lists load asynchronously, so the test waits until the destination spinner has its
     * adapter.
     */
    private RateCardActivity open() throws Exception {
        RateCardActivity screen = (RateCardActivity) openFromMenu("RATE CARD");
        waitFor(() -> screen.toCitySpinner.getAdapter() != null);
        return screen;
    }

    /**
     * Joins a row's product, mode and rate texts with single spaces.
     */
    private static String rate(RateCardActivity screen, int row) {
        View view = screen.mRateCardList.getChildAt(row);
        return ((TextView) view.findViewById(R.id.product_value)).getText() + " "
                + ((TextView) view.findViewById(R.id.mode_value)).getText() + " "
                + ((TextView) view.findViewById(R.id.rate_value)).getText();
    }

    @Test
    public void citiesAndWeightsGiveTheRatesAndResetClears() throws Exception {
        RateCardActivity screen = open();
        // Five entries. From position 3 is MUMBAI and to position 2 is DELHI.
        assertEquals(5, screen.fromCitySpinner.getAdapter().getCount());
        screen.fromCitySpinner.setSelection(3, false);
        screen.toCitySpinner.setSelection(2, false);
        idle();
        screen.mLength.setText("30");
        screen.mWidth.setText("20");
        screen.mHeight.setText("15");
        // The volumetric weight is computed as each dimension is typed: 30 × 20 × 15 gives 2.000
        // Kg, as on the volumetric screen.
        assertEquals("2.000 Kg", screen.mVolMetResult.getText().toString());
        screen.mWeight.setText("1.2");
        tap(screen.mCalculateRate);
        waitFor(() -> screen.mRateCardResultLayout.getVisibility() == View.VISIBLE);

        assertEquals("MUMBAI", screen.mResult_header_from.getText().toString());
        assertEquals("DELHI", screen.mResult_header_to.getText().toString());
        // The sub-header pairs two codes with the charged weight, which is the 2.000 Kg volumetric
        // weight rather than the typed 1.2.
        assertEquals("( DX-AR-2.000 Kg )", screen.mResultHeaderSub.getText().toString());
        // 2.000 Kg beats 1.2 Kg: four slabs of 0.5 Kg on the NATIONAL air document rates
        assertEquals(2, screen.mRateCardList.getAdapter().getItemCount());
        assertEquals("DOCUMENT AIR RS 225/-", rate(screen, 0));
        // Air comes first, then priority air.
        assertEquals("DOCUMENT PRIORITY AIR RS 360/-", rate(screen, 1));

        screen.mReset.performClick();
        assertEquals("", screen.mWeight.getText().toString());
        assertEquals("0.000 Kg", screen.mVolMetResult.getText().toString());
        assertEquals("FROM", screen.mResult_header_from.getText().toString());
        // Reset clears the weight, the volumetric result and the header, and hides the results
        // straight away.
        assertEquals(View.GONE, screen.mRateCardResultLayout.getVisibility());
        idle();
        // The spinner returns to the prompt only after the looper runs.
        assertEquals(0, screen.fromCitySpinner.getSelectedItemPosition());
    }

    @Test
    public void pincodesInchesAndParcelsTakeTheirOwnRates() throws Exception {
        RateCardActivity screen = open();
        screen.findViewById(R.id.srch_by_pincode).performClick();
        screen.findViewById(R.id.non_document).performClick();
        // Pincode mode, a parcel and the unit at position 2, where the same dimensions give 3.273
        // Kg.
        screen.source_spinner.setSelection(2, false);
        idle();
        screen.mFromPincode.setText("400001");
        screen.mToPincode.setText("400053");
        screen.mLength.setText("30");
        screen.mWidth.setText("20");
        screen.mHeight.setText("15");
        assertEquals("3.273 Kg", screen.mVolMetResult.getText().toString());
        tap(screen.mCalculateRate);
        waitFor(() -> screen.mRateCardResultLayout.getVisibility() == View.VISIBLE);

        assertEquals("400001", screen.mResult_header_from.getText().toString());
        assertEquals("( NX-SF-3.273 Kg )", screen.mResultHeaderSub.getText().toString());
        // both pincodes are in MUMBAI: LOCAL surface parcel, seven slabs for 3.273 Kg
        assertEquals(1, screen.mRateCardList.getAdapter().getItemCount());
        assertEquals("PARCEL SURFACE RS 165/-", rate(screen, 0));
    }

    @Test
    public void aDimensionBegunWithADotGivesNoWeightYet() throws Exception {
        RateCardActivity screen = open();
        screen.mWidth.setText("20");
        screen.mHeight.setText("15");
        screen.mLength.setText(".");
        // A lone "." is not a number. The result stays 0.000 Kg, even though the other two
        // dimensions are filled.
        assertEquals("0.000 Kg", screen.mVolMetResult.getText().toString());
    }

    @Test
    public void switchingToCitiesDropsTheTypedPincodes() throws Exception {
        RateCardActivity screen = open();
        screen.findViewById(R.id.srch_by_pincode).performClick();
        screen.mFromPincode.setText("400001");
        screen.mToPincode.setText("400053");
        screen.findViewById(R.id.srch_by_city).performClick();
        screen.fromCitySpinner.setSelection(3, false);
        screen.toCitySpinner.setSelection(2, false);
        idle();
        tap(screen.mCalculateRate);
        waitFor(() -> screen.mRateCardResultLayout.getVisibility() == View.VISIBLE);
        assertEquals("", screen.selFromPincode);
        // Switching back to cities empties the stored pincodes, so the typed pincodes play no part
        // in the search.
        assertEquals("", screen.selToPincode);
    }

    @Test
    public void serverErrorsLeaveTheSpinnersEmptyAndNoResults() throws Exception {
        serverErrors();
        RateCardActivity screen = (RateCardActivity) openFromMenu("RATE CARD");
        waitFor(() -> !screen.progressBar.isShowing());
        // Errors are on before the screen opens, so the city load fails and the spinner gets no
        // adapter.
        assertNull(screen.fromCitySpinner.getAdapter());
        screen.findViewById(R.id.srch_by_pincode).performClick();
        screen.mFromPincode.setText("400001");
        screen.mToPincode.setText("400053");
        tap(screen.mCalculateRate);
        waitFor(() -> !screen.progressBar.isShowing());
        // The pincode search fails as well and ends on the no-records view.
        assertEquals(View.VISIBLE, screen.mNoRecords.getVisibility());
    }
}

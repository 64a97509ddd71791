/*
 * Checks the branch network search. A city chosen from the loaded spinner, or a six-digit pincode,
 * is sent to the server. The result shows a header, a branch count label and a branch list whose
 * phone and fax numbers open the dialer. Invalid input and failed searches switch to a hint line
 * instead.
 */
package com.evlador.worldwide.express.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlador.worldwide.express.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NetworkActivityTest extends ScreenTestBase {

    /**
     * Opens the screen from the menu and waits for the city list to load.
     */
    private NetworkActivity open() throws Exception {
        NetworkActivity screen = (NetworkActivity) openFromMenu("NETWORK");
        waitFor(() -> screen.spinnerCity.getAdapter() != null);
        return screen;
    }

    /**
     * Taps search and waits for the branch count label to show the expected text, since the result
     * arrives asynchronously.
     */
    private static void search(NetworkActivity screen, String expectedBranches) throws Exception {
        tap(screen.mSearch);
        waitFor(() -> screen.mResultBranches.getText().toString().equals(expectedBranches));
    }

    @Test
    public void cityListLoadsAndACityListsItsBranches() throws Exception {
        NetworkActivity screen = open();
        // Five entries: the prompt at 0 and four cities. Position 3 is MUMBAI.
        assertEquals(5, screen.spinnerCity.getAdapter().getCount());
        assertEquals("Select City", screen.spinnerCity.getAdapter().getItem(0));
        screen.spinnerCity.setSelection(3, false);
        idle();
        search(screen, "(2 BRANCHES)");
        assertEquals("MUMBAI", screen.mResultHeader.getText().toString());
        assertEquals(View.VISIBLE, screen.mCityResultLayout.getVisibility());
        assertEquals(2, screen.mBranchesList.getAdapter().getItemCount());
        // After a search the city spinner goes back to the prompt.
        assertEquals(0, screen.spinnerCity.getSelectedItemPosition());

        View row = screen.mBranchesList.getChildAt(0);
        assertEquals("ANDHERI", ((TextView) row.findViewById(R.id.branch_name)).getText().toString());
        row.findViewById(R.id.branch_phone).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Phone and fax each start ACTION_DIAL with a tel: URI built from the number.
        assertEquals("tel:02226300001", dial.getDataString());
        row.findViewById(R.id.branch_fax).performClick();
        assertEquals("tel:02226300002", nextStarted().getDataString());
    }

    @Test
    public void pincodeListsItsBranchAndTheInputRulesHold() throws Exception {
        NetworkActivity screen = open();
        screen.mSrchByPincode.setChecked(true);
        // Choosing search by pincode shows the pincode field.
        assertEquals(View.VISIBLE, screen.mPincode_spinner_layout.getVisibility());

        tap(screen.mSearch);
        // Searching with nothing entered gives the select hint.
        assertEquals("PLEASE SELECT CITY / PINCODE", screen.mResultsHint.getText().toString());

        screen.mSearchPincode.setText("4000");
        tap(screen.mSearch);
        assertEquals("PLEASE ENTER 6 DIGIT PINCODE", screen.mResultsHint.getText().toString());
        // A 4-digit pincode is rejected and the field is cleared.
        assertEquals("", screen.mSearchPincode.getText().toString());

        screen.mSearchPincode.setText("400001");
        search(screen, "(1 BRANCH)");
        assertEquals("FORT", ((TextView) screen.mBranchesList.getChildAt(0).findViewById(R.id.branch_name)).getText().toString());

        screen.mSearchPincode.setText("999999");
        search(screen, "(0 BRANCHES)");
        // An unknown pincode still updates the count label to 0 branches, shows the hint and hides
        // the result list.
        assertEquals("NO RECORDS FOUND", screen.mResultsHint.getText().toString());
        assertEquals(View.GONE, screen.mCityResultLayout.getVisibility());
    }

    @Test
    public void failedSearchSaysSoAndDropsTheOldCount() throws Exception {
        NetworkActivity screen = open();
        screen.spinnerCity.setSelection(3, false);
        idle();
        search(screen, "(2 BRANCHES)");
        // The server goes away after a good search. The next search must drop the old "(2
        // BRANCHES)" count while the header shows the newly chosen city, DELHI at position 2.
        serverGone();
        screen.spinnerCity.setSelection(2, false);
        idle();
        tap(screen.mSearch);
        waitFor(() -> !screen.progressBar.isShowing());
        assertEquals("DELHI", screen.mResultHeader.getText().toString());
        assertEquals("(BRANCHES)", screen.mResultBranches.getText().toString());
        assertEquals("SOMETHING WENT WRONG. PLEASE TRY AGAIN.", screen.mResultsHint.getText().toString());
        assertEquals(View.GONE, screen.mCityResultLayout.getVisibility());
    }

    @Test
    public void searchWithNoCityChosenAsksForOne() throws Exception {
        NetworkActivity screen = open();
        tap(screen.mSearch);
        assertEquals("PLEASE SELECT CITY / PINCODE", screen.mResultsHint.getText().toString());
        // Searching with no city chosen shows the prompt and the no-records view.
        assertEquals(View.VISIBLE, screen.mNoRecords.getVisibility());
    }
}

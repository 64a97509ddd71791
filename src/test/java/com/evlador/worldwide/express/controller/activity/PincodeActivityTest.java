/*
 * Checks the pincode lookup screen. A six-digit pincode is sent to the server and fills a result
 * table, and the branch phone opens the dialer. Other lengths, unknown pincodes and an offline
 * device each stop with their own message. Other tests cover closing the screen mid-request and
 * the logo and back buttons.
 */
package com.evlador.worldwide.express.controller.activity;

import android.content.Intent;
import android.view.View;

import com.evlador.worldwide.express.controller.server.ApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class PincodeActivityTest extends ScreenTestBase {

    /**
     * Opens the screen from the menu, types the pincode and taps search.
     */
    private PincodeActivity search(String pincode) throws Exception {
        PincodeActivity screen = (PincodeActivity) openFromMenu("PINCODE");
        screen.mSearchPincode.setText(pincode);
        tap(screen.mSearch);
        return screen;
    }

    @Test
    public void pincodeFillsTheTableAndThePhoneOpensTheDialer() throws Exception {
        PincodeActivity screen = search("400001");
        // The table becomes visible only after the reply arrives, so the test waits for it.
        waitFor(() -> screen.mPincodeResults.getVisibility() == View.VISIBLE);
        assertEquals("400001", screen.mResultPincode.getText().toString());
        assertEquals("MUMBAI", screen.mCity.getText().toString());
        assertEquals("FORT", screen.mBranch.getText().toString());
        assertEquals("BOM02", screen.mCode.getText().toString());
        assertEquals("DOMESTIC", screen.mServices.getText().toString());
        assertEquals("DOCUMENT / PARCEL", screen.mProduct.getText().toString());
        assertEquals("SERVICEABLE", screen.mStatus.getText().toString());
        assertEquals(View.GONE, screen.mNoRecords.getVisibility());

        screen.mBranchPhone.performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The branch phone starts ACTION_DIAL with the branch number.
        assertEquals("tel:02222700001", dial.getDataString());
    }

    @Test
    public void pincodeOfAnotherLengthGetsAFieldErrorAndNoLookup() throws Exception {
        for (String pincode : new String[]{"40000", "4000011"}) {
            PincodeActivity screen = search(pincode);
            assertEquals("Please enter 6 digit Pincode.", screen.mSearchPincode.getError().toString());
            // Both 5 and 7 digits give the field error. The result label keeps its "PINCODE"
            // placeholder, showing no lookup took place.
            assertEquals("PINCODE", screen.mResultPincode.getText().toString());
        }
    }

    @Test
    public void unknownPincodeShowsNoRecordsFound() throws Exception {
        PincodeActivity screen = search("999999");
        waitFor(() -> screen.mResultsHint.getText().toString().equals("NO RECORDS FOUND"));
        // The table stays hidden and the no-records view is shown.
        assertEquals(View.GONE, screen.mPincodeResults.getVisibility());
        assertEquals(View.VISIBLE, screen.mNoRecords.getVisibility());
    }

    @Test
    public void closingTheScreenWhileALookupIsPendingClosesItsDialog() throws Exception {
        // a server that takes the call and never answers
        try (ServerSocket silent = new ServerSocket(0)) {
            // ApiClient.BASE_URL is static. It is set before the activity is built so the screen's
            // requests go to the silent socket.
            ApiClient.BASE_URL = "http://localhost:" + silent.getLocalPort() + "/";
            ActivityController<PincodeActivity> controller = Robolectric.buildActivity(PincodeActivity.class);
            // Network state is applied to the activity before setup() runs its lifecycle.
            network(controller.get());
            PincodeActivity screen = controller.setup().get();
            screen.mSearchPincode.setText("400001");
            tap(screen.mSearch);
            // Destroying the screen while the lookup is pending must dismiss its progress dialog
            // rather than leave it showing. The try block then closes the socket.
            controller.pause().stop().destroy();
            assertFalse(screen.progressBar.isShowing());
        }
    }

    @Test
    public void offlineScreenShowsTheConnectionAlertAndSendsNothing() throws Exception {
        PincodeActivity screen = (PincodeActivity) openFromMenu("PINCODE");
        offline(screen);
        screen.mSearchPincode.setText("400001");
        tap(screen.mSearch);
        // When offline, the alert is shown, the typed pincode stays and the result label is
        // untouched.
        assertEquals(OFFLINE, dialogMessage());
        assertEquals("400001", screen.mSearchPincode.getText().toString());
        assertEquals("PINCODE", screen.mResultPincode.getText().toString());
    }

    @Test
    public void backButtonAndLogosFinishOrOpenTheirPages() throws Exception {
        PincodeActivity screen = (PincodeActivity) openFromMenu("PINCODE");
        screen.mGmsLogo.performClick();
        // The header logo opens the header URL, and the footer logo opens the footer URL with
        // ACTION_VIEW.
        assertEquals(screen.getHeaderLogoURL(), nextStarted().getDataString());
        screen.mfooterLogo.performClick();
        Intent footer = nextStarted();
        assertEquals(Intent.ACTION_VIEW, footer.getAction());
        assertEquals(screen.getFooterLogoURL(), footer.getDataString());
        screen.mBackButton.performClick();
        assertEquals(true, screen.isFinishing());
        // Back finishes the screen and starts nothing.
        assertNull(nextStarted());
    }
}

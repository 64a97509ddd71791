/*
 * Checks the home menu and the volumetric weight screen. Each menu label must start its own
 * activity. An offline device shows the connection alert instead. Alerts come from the server, and
 * logout needs a yes. The volumetric screen recomputes on every text or unit change and has a
 * footer link and a back button.
 */
package com.evlador.worldwide.express.controller.activity;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.evlador.worldwide.express.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeScreenActivityTest extends ScreenTestBase {

    @Test
    public void launcherShowsTheMenuAndEachItemOpensItsScreen() throws Exception {
        // Pairs of menu label and expected activity simple name. The full class name is built from
        // this test's own package, which is the activities' package.
        String[][] routes = {{"PINCODE", "PincodeActivity"}, {"AWB-TRACK", "AwbTrackActivity"},
                {"VOL-WGT", "VolmetricWeightCalcActivity"}, {"NETWORK", "NetworkActivity"},
                {"RATE CARD", "RateCardActivity"}, {"DRS", "DrsLoginActivity"}};
        HomeScreenActivity home = home();
        // Eight rows: the six routes plus ALERTS and LOG OUT.
        assertEquals(8, home.mMenuList.getChildCount());
        for (String[] route : routes) {
            tapMenu(home, route[0]);
            assertEquals(getClass().getPackage().getName() + "." + route[1], nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void offlineMenuItemShowsTheConnectionAlertInstead() throws Exception {
        HomeScreenActivity home = home();
        // With no connection, the menu item shows the OFFLINE alert and opens nothing.
        offline(home);
        tapMenu(home, "PINCODE");
        assertEquals(OFFLINE, dialogMessage());
        assertNull(nextStarted());
    }

    @Test
    public void alertsShowTheServersAlerts() throws Exception {
        HomeScreenActivity home = home();
        tapMenu(home, "ALERTS");
        // The alerts load first. The message is read only after the progress dialog closes, and
        // the two alerts are joined by a blank line.
        waitFor(() -> !home.progressBar.isShowing());
        assertEquals("Deliveries on 25 December close at 2 PM.\n\nUpdate every DRS before 8 PM.", dialogMessage());
    }

    @Test
    public void logOutClearsTheStoredLoginOnYesOnly() throws Exception {
        loggedIn();
        HomeScreenActivity home = home();
        tapMenu(home, "LOG OUT");
        assertEquals("Are you sure you want to logout?", dialogMessage());
        // The negative answer keeps the stored login. Only the positive answer clears it.
        pressDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("RAVI KUMAR", prefs().getUserName());
        tapMenu(home, "LOG OUT");
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("", prefs().getUserName());
    }

    @Test
    public void volumetricWeightFollowsTheDimensionsAndTheUnit() throws Exception {
        VolmetricWeightCalcActivity screen = (VolmetricWeightCalcActivity) openFromMenu("VOL-WGT");
        TextView result = (TextView) screen.findViewById(R.id.result_vol_wt);
        // The result updates on every text change, with no button. With no dimensions it reads
        // 0.000 Kg.
        assertEquals("0.000 Kg", result.getText().toString());
        ((EditText) screen.findViewById(R.id.length)).setText("30");
        ((EditText) screen.findViewById(R.id.width)).setText("20");
        ((EditText) screen.findViewById(R.id.height)).setText("15");
        // The dimensions give 30 × 20 × 15 = 9000, shown as 2.000 Kg in the default unit.
        assertEquals("2.000 Kg", result.getText().toString());
        screen.source_spinner.setSelection(2, false);
        idle();
        // The same dimensions in the unit at position 2 give 3.273 Kg.
        assertEquals("3.273 Kg", result.getText().toString());
        ((EditText) screen.findViewById(R.id.height)).setText("");
        // Clearing any one dimension drops the result back to 0.000 Kg.
        assertEquals("0.000 Kg", result.getText().toString());
        screen.findViewById(R.id.footerLogo).performClick();
        // The footer logo opens the footer URL. The back button finishes the screen.
        assertEquals(screen.getFooterLogoURL(), nextStarted().getDataString());
        assertTrue(screen.findViewById(R.id.back_button).performClick());
        assertTrue(screen.isFinishing());
    }
}

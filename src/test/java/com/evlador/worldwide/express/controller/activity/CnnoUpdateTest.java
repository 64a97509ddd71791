/*
 * Drives the CNNO update screen through Robolectric. Each test reaches it the way a user does:
 * open the first DRS sheet, check every open CNNO and tap update. The tests then cover status
 * submission, row deletion, a failing server and logout. Results are checked through dialogs, the
 * stored login and the next started activity. One test reopens the sheet to confirm the new status
 * was kept.
 */
package com.evlador.worldwide.express.controller.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlador.worldwide.express.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CnnoUpdateTest extends ScreenTestBase {

    /** CnnoUpdate for the open CNNOs of DRS1001, as DRS details sends them on. */
    private CnnoUpdate cnnoUpdate() throws Exception {
        // Sheet 0 is DRS1001, which has three CNNOs, one already delivered. The all box checks
        // only the two open ones, which is why the update screen starts with two rows.
        DRSDetailsActivity details = drsDetails(drsOperations(), 0);
        details.mAllCnno.performClick();
        idle();
        tap(details.mUpdateDrsList);
        // The update screen is built from the intent the details screen just sent, so it gets the
        // same CNNO extras a real start would.
        return (CnnoUpdate) startNext();
    }

    /**
     * Opens the DRS1001 details directly by intent. It is used to read back statuses after an
     * update has gone through.
     */
    private DRSDetailsActivity drs1001() {
        return start(DRSDetailsActivity.class, new Intent(app, DRSDetailsActivity.class)
                .putExtra("drs_no", "DRS1001").putExtra("drs_date", "15-12-2026"));
    }

    @Test
    public void notDeliveredWithAReasonIsStoredByTheServer() throws Exception {
        CnnoUpdate screen = cnnoUpdate();
        assertEquals(2, screen.cnnoUpdateAdapter.getItemCount());
        // Choosing the status at position 1 loads the reason list, so the test waits for that
        // spinner's adapter before reading it. The submit button must read "Update" in this state.
        screen.spinnerCnnoStatus.setSelection(1, false);
        idle();
        waitFor(() -> screen.spinnerNdl.getAdapter() != null);
        assertEquals("Update", screen.mCnnoSubmitButton.getText().toString());
        assertEquals(4, screen.spinnerNdl.getAdapter().getCount());
        // Reason position 2 is the one that later shows as "Not Delivered - Wrong Address" on the
        // sheet.
        screen.spinnerNdl.setSelection(2, false);
        idle();
        screen.mRemarks.setText("No such flat");
        screen.mCnnoSubmitButton.performClick();
        // The loading dialog must be up straight after the click, while the request is still
        // pending.
        assertTrue(screen.progressBar.isShowing());
        assertEquals("2 CNNO(S) updated successfully.", answerDialog());
        pressOk();
        // A successful update moves on to the DRS login screen.
        assertEquals(DrsLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        DRSDetailsActivity details = drs1001();
        waitFor(() -> details.drsDetailsAdapter != null);
        TextView status = (TextView) details.mDrsDetailsRV.getChildAt(0).findViewById(R.id.cnno_status);
        assertEquals("Not Delivered - Wrong Address", status.getText().toString());
        // Row 1 was updated too, so its checkbox is disabled and it can no longer be selected.
        assertFalse(details.mDrsDetailsRV.getChildAt(1).findViewById(R.id.cnno_checkbox).isEnabled());
    }

    @Test
    public void deleteRemovesARowAndTheLastOneGoesToTheDrsLogin() throws Exception {
        CnnoUpdate screen = cnnoUpdate();
        screen.mCnnoUpdateListView.getChildAt(0).findViewById(R.id.delete_cnno).performClick();
        idle();
        assertEquals("500000002", screen.cnnoUpdateAdapter.getItemsAsString());
        // While rows remain, deleting one starts no activity.
        assertEquals(null, nextStarted());
        screen.mCnnoUpdateListView.getChildAt(0).findViewById(R.id.delete_cnno).performClick();
        // Deleting the last row sends the user to the DRS login screen.
        assertEquals(DrsLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void deleteTappedTwiceBeforeTheListRedrawsRemovesOneRow() throws Exception {
        CnnoUpdate screen = cnnoUpdate();
        // One view reference is kept so that both clicks hit the same row before the list
        // re-binds. The second click must not remove 500000002 as well.
        View delete = screen.mCnnoUpdateListView.getChildAt(0).findViewById(R.id.delete_cnno);
        delete.performClick();
        delete.performClick();
        idle();
        assertEquals("500000002", screen.cnnoUpdateAdapter.getItemsAsString());
    }

    @Test
    public void serverErrorsCloseTheLoadingDialogAndSayTheCnnoDidNotUpdate() throws Exception {
        CnnoUpdate screen = cnnoUpdate();
        // Errors are switched on only after the screen has loaded, so only the requests made from
        // here on fail.
        serverErrors();
        screen.spinnerCnnoStatus.setSelection(1, false);
        idle();
        // The status change sends a request. Its failure must still close the loading dialog
        // before submit is tried.
        waitFor(() -> !screen.progressBar.isShowing());
        screen.mCnnoSubmitButton.performClick();
        assertEquals("Cnno did not update. Please try again.", answerDialog());
    }

    @Test
    public void logoutClearsTheStoredLogin() throws Exception {
        CnnoUpdate screen = cnnoUpdate();
        screen.findViewById(R.id.logout).performClick();
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        // Confirming logout leaves the stored user name empty and returns to the home screen.
        assertEquals("", prefs().getUserName());
        assertEquals(HomeScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}

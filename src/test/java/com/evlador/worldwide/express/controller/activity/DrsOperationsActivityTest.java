/*
 * Checks the three tabs of DRS operations for the logged-in user. The summary tab shows the
 * counts, the CNNO tab searches one number and either opens CnnoUpdate or explains why not, and
 * the DRS list opens a sheet's details. Each tab loads its data asynchronously, so the tests wait
 * on visible text. Further tests cover server errors on every tab and logout.
 */
package com.evlador.worldwide.express.controller.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evlador.worldwide.express.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;

public class DrsOperationsActivityTest extends ScreenTestBase {

    /**
     * Reads the text of a TextView found by id on the screen.
     */
    private static String text(DrsOperationsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void summaryTabCountsTheUsersSheetsAndCnnos() throws Exception {
        DrsOperationsActivity screen = drsOperations();
        assertEquals("RAVI KUMAR", screen.mLoginUser.getText().toString());
        assertEquals("SUMMARY", screen.mViewPager.getAdapter().getPageTitle(0));
        // The counts are filled in after the load, so the test waits for the first one. The
        // figures agree with each other: 1 delivered + 1 not delivered + 3 pending = 5 CNNOs.
        waitFor(() -> !text(screen, R.id.summary_total_drs).isEmpty());
        assertEquals("2", text(screen, R.id.summary_total_drs));
        assertEquals("5", text(screen, R.id.summary_total_cnno));
        assertEquals("1", text(screen, R.id.summary_delivered));
        assertEquals("1", text(screen, R.id.summary_not_delivered));
        assertEquals("3", text(screen, R.id.summary_pending));
    }

    @Test
    public void cnnoTabSendsAnOpenCnnoToCnnoUpdateAndShowsWhyOthersCannot() throws Exception {
        DrsOperationsActivity screen = drsOperations();
        screen.mViewPager.setCurrentItem(1);
        // Idling lets the pager create the CNNO page before its views are looked up.
        idle();
        EditText cnno = (EditText) screen.findViewById(R.id.drs_cnno_value);
        screen.findViewById(R.id.drs_cnno_search).performClick();
        // Searching an empty field gives a field error.
        assertEquals("Required Field.", cnno.getError().toString());

        cnno.setText("500000003");
        screen.findViewById(R.id.drs_cnno_search).performClick();
        waitFor(() -> !text(screen, R.id.drs_cnno_message).isEmpty());
        // A settled CNNO gets a message naming its status, and nothing is started.
        assertEquals("CNNO 500000003 is already updated: Delivered.", text(screen, R.id.drs_cnno_message));

        cnno.setText("500000001");
        screen.findViewById(R.id.drs_cnno_search).performClick();
        // The array carries the intent out of the lambda. The intent from the same call that ended
        // the wait is kept instead of calling nextStarted again.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        assertEquals(CnnoUpdate.class.getName(), started[0].getComponent().getClassName());
        assertEquals("500000001", started[0].getStringExtra("cnn_no"));
    }

    @Test
    public void drsViewTabListsTheUsersSheetsAndARowOpensItsDetails() throws Exception {
        DrsOperationsActivity screen = drsOperations();
        screen.mViewPager.setCurrentItem(2);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.drs_list);
        // The list fills asynchronously, so the test waits for both sheets to be shown.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("DRS - 2", text(screen, R.id.drs_list_hint));
        assertEquals("(16-12-2026)", ((TextView) list.getChildAt(1).findViewById(R.id.drs_date)).getText().toString());
        // Row 1 is DRS1002 with 2 CNNOs. Together with the 3 in DRS1001 this matches the summary's
        // total of 5.
        assertEquals("2 CNNO(S)", ((TextView) list.getChildAt(1).findViewById(R.id.drs_nos)).getText().toString());

        list.getChildAt(1).performClick();
        // A row click passes that sheet's number and date as extras.
        Intent details = nextStarted();
        assertEquals(DRSDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("DRS1002", details.getStringExtra("drs_no"));
        assertEquals("16-12-2026", details.getStringExtra("drs_date"));
    }

    @Test
    public void serverErrorsReachEveryTab() throws Exception {
        loggedIn();
        // Errors are on before the screen starts, so each tab's first request fails.
        serverErrors();
        DrsOperationsActivity screen = start(DrsOperationsActivity.class, new Intent(app, DrsOperationsActivity.class));
        // the summary tab only logs its failure
        waitFor(() -> ShadowLog.getLogsForTag("Response Failure:").stream().anyMatch(log -> log.msg.startsWith("404")));
        screen.mViewPager.setCurrentItem(1);
        idle();
        ((EditText) screen.findViewById(R.id.drs_cnno_value)).setText("500000001");
        screen.findViewById(R.id.drs_cnno_search).performClick();
        // The CNNO tab shows the error in its message line.
        waitFor(() -> text(screen, R.id.drs_cnno_message).equals("Something went wrong. Please try again."));
        screen.mViewPager.setCurrentItem(2);
        // The list tab shows the error in its hint line.
        waitFor(() -> text(screen, R.id.drs_list_hint).equals("Something went wrong. Please try again."));
    }

    @Test
    public void logoutClearsTheLoginAndGoesHome() throws Exception {
        DrsOperationsActivity screen = drsOperations();
        screen.findViewById(R.id.logout).performClick();
        // Confirming logout clears the stored name and goes home.
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("", prefs().getUserName());
        assertEquals(HomeScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}

/*
 * Checks the DRS details screen. It lists a sheet's CNNOs with check boxes, where settled ones are
 * disabled, and an all box that follows the row boxes both ways. Update sends the checked CNNOs on
 * to CnnoUpdate as a comma-joined extra. Further tests cover row recycling, double taps, a server
 * error and updating with nothing checked.
 */
package com.evlador.worldwide.express.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.adapter.DrsDetailsAdapter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DRSDetailsActivityTest extends ScreenTestBase {

    /**
     * Returns the checkbox of a visible row. In DRS1001, rows 0 and 1 are open and row 2 is
     * delivered.
     */
    private static CheckBox box(DRSDetailsActivity screen, int row) {
        return (CheckBox) screen.mDrsDetailsRV.getChildAt(row).findViewById(R.id.cnno_checkbox);
    }

    @Test
    public void detailsListTheCnnosAndUpdateSendsTheCheckedOnes() throws Exception {
        DRSDetailsActivity screen = drsDetails(drsOperations(), 0);
        assertEquals("DRS1001", screen.mDmfcno.getText().toString());
        assertEquals("(15-12-2026)", screen.mDrsDate.getText().toString());
        assertEquals("CNNO(S) - 3", screen.mCnnoCount.getText().toString());
        View settled = screen.mDrsDetailsRV.getChildAt(2);
        assertEquals("Delivered", ((TextView) settled.findViewById(R.id.cnno_status)).getText().toString());
        assertFalse(box(screen, 2).isEnabled());

        box(screen, 1).performClick();
        idle();
        assertTrue(box(screen, 1).isChecked());
        // Only one of the two open rows is checked, so the all box stays clear.
        assertFalse(screen.mAllCnno.isChecked());
        tap(screen.mUpdateDrsList);
        Intent update = nextStarted();
        assertEquals(CnnoUpdate.class.getName(), update.getComponent().getClassName());
        assertEquals("500000002", update.getStringExtra("cnn_no"));
        // Checking one CNNO gives cnn_no with that number alone and cnn_flag "1".
        assertEquals("1", update.getStringExtra("cnn_flag"));
    }

    @Test
    public void allCnnoChecksOnlyTheOpenOnesAndUnchecksThemAll() throws Exception {
        DRSDetailsActivity screen = drsDetails(drsOperations(), 0);
        screen.mAllCnno.performClick();
        idle();
        assertTrue(box(screen, 0).isChecked());
        assertTrue(box(screen, 1).isChecked());
        assertFalse(box(screen, 2).isChecked());
        // The delivered row is skipped. Selected numbers are joined by commas in row order, with
        // no trailing comma.
        assertEquals("500000001,500000002", screen.drsDetailsAdapter.getSelectedCnnosAsString());

        box(screen, 0).performClick();
        idle();
        // Unchecking any row clears the all box. Checking it again, so that every open row is
        // checked, sets the all box once more.
        assertFalse(screen.mAllCnno.isChecked());
        box(screen, 0).performClick();
        idle();
        assertTrue(screen.mAllCnno.isChecked());

        screen.mAllCnno.performClick();
        idle();
        assertFalse(box(screen, 0).isChecked());
        // Clicking the set all box unchecks every row, and the selection string becomes empty.
        assertEquals("", screen.drsDetailsAdapter.getSelectedCnnosAsString());
    }

    @Test
    public void aRowRecycledFromASettledCnnoIsOpenAgain() throws Exception {
        DRSDetailsActivity screen = drsDetails(drsOperations(), 0);
        DrsDetailsAdapter adapter = screen.drsDetailsAdapter;
        // A spare holder is bound first to the delivered item and then to an open one, as
        // RecyclerView does when it reuses a row. The second bind must enable the checkbox again
        // and restore the CNNO text colour of a freshly bound open row.
        DrsDetailsAdapter.DrsDetailsViewHolder holder = adapter.createViewHolder(screen.mDrsDetailsRV, 0);
        adapter.bindViewHolder(holder, 2);
        adapter.bindViewHolder(holder, 0);
        assertTrue(holder.itemView.findViewById(R.id.cnno_checkbox).isEnabled());
        TextView fresh = (TextView) screen.mDrsDetailsRV.getChildAt(0).findViewById(R.id.cnno);
        assertEquals(fresh.getCurrentTextColor(), ((TextView) holder.itemView.findViewById(R.id.cnno)).getCurrentTextColor());
    }

    @Test
    public void aSecondTapBeforeTheListRedrawsIsIgnored() throws Exception {
        DRSDetailsActivity screen = drsDetails(drsOperations(), 0);
        box(screen, 0).performClick();
        // The two clicks come before the list redraws. The second is ignored rather than
        // unchecking, so one CNNO stays selected.
        box(screen, 0).performClick();
        idle();
        assertEquals("500000001", screen.drsDetailsAdapter.getSelectedCnnosAsString());
    }

    @Test
    public void serverErrorSaysSomethingWentWrong() throws Exception {
        loggedIn();
        serverErrors();
        // This intent has no date extra. The load fails and the error dialog is shown.
        start(DRSDetailsActivity.class, new Intent(app, DRSDetailsActivity.class).putExtra("drs_no", "DRS1001"));
        assertEquals("Something went wrong. Please try again.", answerDialog());
    }

    @Test
    public void updateWithNoneCheckedAsksForACnno() throws Exception {
        DRSDetailsActivity screen = drsDetails(drsOperations(), 0);
        tap(screen.mUpdateDrsList);
        // With nothing checked, update shows a prompt and starts no activity.
        assertEquals("Please select CCNO to update.", dialogMessage());
        assertNull(nextStarted());
    }
}

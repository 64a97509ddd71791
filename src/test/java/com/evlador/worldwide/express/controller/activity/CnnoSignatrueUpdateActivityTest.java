/*
 * Robolectric tests walk the delivery flow from DRS details through CnnoUpdate to the signature
 * screen. They mark all open CNNOs as delivered, then sign, take a POD photo and submit. Each test
 * checks the dialog text, and statusOnServer reopens DRS details to read what was actually stored.
 * Other cases cover a failing server and a signature that was reset before submitting.
 */
package com.evlador.worldwide.express.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evlador.worldwide.express.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CnnoSignatrueUpdateActivityTest extends ScreenTestBase {

    /** DRS details, all open CNNOs, CnnoUpdate "Delivered", Next. */
    private CnnoSignatrueUpdateActivity signatureScreen() throws Exception {
        // Opens the first DRS row and selects every open CNNO; idle() lets the selection's work
        // finish before the update list is tapped.
        DRSDetailsActivity details = drsDetails(drsOperations(), 0);
        details.mAllCnno.performClick();
        idle();
        tap(details.mUpdateDrsList);
        CnnoUpdate update = (CnnoUpdate) startNext();
        assertEquals("Next", update.mCnnoSubmitButton.getText().toString());
        update.mRemarks.setText("Received by guard");
        update.mCnnoSubmitButton.performClick();
        // On the "Delivered" path, Next starts the signature screen with delivery_status "D" and
        // the typed remarks as extras; the helper then starts it with that same intent.
        Intent next = nextStarted();
        assertEquals("D", next.getStringExtra("delivery_status"));
        assertEquals("Received by guard", next.getStringExtra("remarks"));
        return start(CnnoSignatrueUpdateActivity.class, next);
    }

    /**
     * Down, move and up at three different points make one stroke, so the pad counts as signed.
     */
    private static void sign(View area) {
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 120, 60, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 200, 30, 0));
    }

    private String statusOnServer(int row) throws Exception {
        // A fresh DRSDetailsActivity for DRS1001 reads each status back from the server,
        // independent of the screen under test.
        DRSDetailsActivity details = start(DRSDetailsActivity.class, new Intent(app, DRSDetailsActivity.class)
                .putExtra("drs_no", "DRS1001").putExtra("drs_date", "15-12-2026"));
        waitFor(() -> details.drsDetailsAdapter != null);
        return ((TextView) details.mDrsDetailsRV.getChildAt(row).findViewById(R.id.cnno_status)).getText().toString();
    }

    @Test
    public void signedDeliveryWithPodPhotoIsStoredAsDelivered() throws Exception {
        CnnoSignatrueUpdateActivity screen = signatureScreen();
        assertEquals("RAVI KUMAR", screen.user.getText().toString());
        // Both open CNNOs from the first sheet reach the signature screen, joined by a comma.
        assertEquals("500000001,500000002", screen.cnnoUpdateAdapter.getItemsAsString());
        sign(screen.mSignature);

        screen.camera.performClick();
        Intent capture = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture result returns a 40×30 bitmap under the "data" extra, which the screen must
        // show in the POD preview.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(View.VISIBLE, screen.mPodLayout.getVisibility());
        assertNotNull(screen.img_preview.getDrawable());

        screen.mUpdateDelivery.performClick();
        // The success dialog comes before the POD upload finishes, so the test waits for the
        // "Response" log of the upload before pressing OK.
        assertEquals("2 CNNO(S) updated successfully.", answerDialog());
        waitFor(() -> ShadowLog.getLogsForTag("Response").stream()
                .anyMatch(log -> log.msg.equals("POD stored for 2 CNNO(S).")));
        pressOk();
        // Pressing OK sends the user to DrsLoginActivity, and both CNNOs then read "Delivered"
        // from the server.
        assertEquals(DrsLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("Delivered", statusOnServer(0));
        assertEquals("Delivered", statusOnServer(1));
    }

    @Test
    public void serverErrorSaysTheCnnoDidNotUpdate() throws Exception {
        CnnoSignatrueUpdateActivity screen = signatureScreen();
        sign(screen.mSignature);
        // Errors are switched on after signing, so only the update call fails.
        serverErrors();
        screen.mUpdateDelivery.performClick();
        assertEquals("Cnno did not update. Please try again.", answerDialog());
    }

    @Test
    public void updateWithNoSignatureSendsNothing() throws Exception {
        CnnoSignatrueUpdateActivity screen = signatureScreen();
        sign(screen.mSignature);
        assertTrue(screen.mSignature.isSigned());
        // isSigned() was true before the reset, so the missing-signature dialog can only come from
        // the reset. The first CNNO keeps "Out for Delivery", which shows that nothing was sent.
        screen.mResetSignature.performClick();
        screen.mUpdateDelivery.performClick();
        assertEquals("Please take the receiver's signature.", dialogMessage());
        assertEquals("Out for Delivery", statusOnServer(0));
    }
}

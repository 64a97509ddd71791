/*
 * Robolectric tests drive the AWB tracking screen opened from the menu, each one typing a CNNO and
 * tapping search. They check the header, origin and destination, the dates, the four status icons
 * and the scan list. Several tests reuse one screen for successive numbers, which shows that each
 * search replaces or resets what the previous one showed. Server answers come from the test base,
 * and serverErrors() switches them to failures.
 */
package com.evlador.worldwide.express.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlador.worldwide.express.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AwbTrackActivityTest extends ScreenTestBase {

    /**
     * Only a 9-character CNNO is waited on, since it starts a request and shows the progress bar.
     * Other lengths get a field error at once, so waiting for the bar there is skipped.
     */
    private AwbTrackActivity track(AwbTrackActivity screen, String cnno) throws Exception {
        screen.mSearchAWB.setText(cnno);
        tap(screen.mSearchAwb);
        if (cnno.length() == 9) {
            waitFor(() -> !screen.progressBar.isShowing());
        }
        return screen;
    }

    /**
     * Writes "G" for each of the four step icons whose drawable was created from status_green_icon
     * and "-" for the rest. For example, "GG--" means the first two steps are lit.
     */
    private static String steps(AwbTrackActivity screen) {
        StringBuilder lit = new StringBuilder();
        for (ImageView step : new ImageView[]{screen.mStatusStep1, screen.mStatusStep2, screen.mStatusStep3, screen.mStatusStep4}) {
            lit.append(shadowOf(step.getDrawable()).getCreatedFromResId() == R.drawable.status_green_icon ? "G" : "-");
        }
        return lit.toString();
    }

    @Test
    public void cnnoShowsOriginDestinationDatesStepsAndTrackList() throws Exception {
        // 100000003 is delivered, so all four steps are green and three scans are listed. The
        // first row joins scan date and time as "10-12-2026 09:30"; getChildAt(0) needs the list
        // to have been laid out.
        AwbTrackActivity screen = track((AwbTrackActivity) openFromMenu("AWB-TRACK"), "100000003");
        assertEquals("100000003", screen.mResultHeader.getText().toString());
        assertEquals("( Delivered )", screen.mResultHeaderSub.getText().toString());
        assertEquals("PUNE", screen.mAwbOrigin.getText().toString());
        assertEquals("MUMBAI", screen.mAwbDestination.getText().toString());
        assertEquals("10 DECEMBER 2026", screen.mAwbOriginDate.getText().toString());
        assertEquals("12 DECEMBER 2026", screen.mAwbDestinationDate.getText().toString());
        assertEquals("GGGG", steps(screen));
        assertEquals(View.VISIBLE, screen.mAwbTrackResultLayout.getVisibility());
        assertEquals(3, screen.mAwbTrackList.getAdapter().getItemCount());
        View first = screen.mAwbTrackList.getChildAt(0);
        assertEquals("10-12-2026 09:30", ((TextView) first.findViewById(R.id.awb_track_date)).getText().toString());
        assertEquals("SHIVAJINAGAR", ((TextView) first.findViewById(R.id.awb_track_branch)).getText().toString());
    }

    @Test
    public void statusStepsFollowTheBookedInTransitAndNotDeliveredRules() throws Exception {
        // One screen is reused, so each search must reset the icons left by the last one.
        // 100000001 gives G---, 100000002 gives GG-- and 100000004 gives GGG-, and the
        // not-delivered 100000004 leaves the destination date as its placeholder.
        AwbTrackActivity screen = (AwbTrackActivity) openFromMenu("AWB-TRACK");
        assertEquals("G---", steps(track(screen, "100000001")));
        assertEquals("GG--", steps(track(screen, "100000002")));
        assertEquals("GGG-", steps(track(screen, "100000004")));
        assertEquals("DD MONTH YYYY", screen.mAwbDestinationDate.getText().toString());
    }

    @Test
    public void cnnoOfAnotherLengthGetsAFieldErrorAndThePlaceholders() throws Exception {
        // A successful search fills the screen first, so the 8-digit search proves that invalid
        // input resets every field to its placeholder, not just leaves it empty.
        AwbTrackActivity screen = track((AwbTrackActivity) openFromMenu("AWB-TRACK"), "100000003");
        track(screen, "10000000");
        assertEquals("Please enter valid CNNO.", screen.mSearchAWB.getError().toString());
        assertEquals("CNNO", screen.mResultHeader.getText().toString());
        assertEquals("Origin", screen.mAwbOrigin.getText().toString());
        assertEquals(View.VISIBLE, screen.mNoRecords.getVisibility());
        assertEquals(View.GONE, screen.mAwbTrackResultLayout.getVisibility());
    }

    @Test
    public void unknownCnnoBringsThePlaceholdersBackWithTheNumberKept() throws Exception {
        AwbTrackActivity screen = track((AwbTrackActivity) openFromMenu("AWB-TRACK"), "100000003");
        // An unknown 9-digit number keeps the number in the header, puts "Status" back in the
        // sub-header and empties the input field.
        track(screen, "999999999");
        assertEquals("999999999", screen.mResultHeader.getText().toString());
        assertEquals("Status", screen.mResultHeaderSub.getText().toString());
        assertEquals("Destination", screen.mAwbDestination.getText().toString());
        assertEquals(View.VISIBLE, screen.mNoRecords.getVisibility());
        assertEquals("", screen.mSearchAWB.getText().toString());
    }

    @Test
    public void eachCnnoShowsOnlyItsOwnDestinationDateAndRecords() throws Exception {
        // Going from 100000003 to 100000002 must drop the destination date and shrink the list
        // from 3 rows to 2, so nothing carries over between searches.
        AwbTrackActivity screen = track((AwbTrackActivity) openFromMenu("AWB-TRACK"), "100000003");
        track(screen, "100000002");
        assertEquals("DD MONTH YYYY", screen.mAwbDestinationDate.getText().toString());
        assertEquals(2, screen.mAwbTrackList.getAdapter().getItemCount());
        // booked with no scans yet: its details carry no track records
        track(screen, "100000005");
        assertEquals("( Booked )", screen.mResultHeaderSub.getText().toString());
        assertEquals(View.VISIBLE, screen.mNoRecords.getVisibility());
        assertEquals(View.GONE, screen.mAwbTrackResultLayout.getVisibility());
    }

    @Test
    public void serverErrorBringsThePlaceholdersBackWithTheNumberKept() throws Exception {
        AwbTrackActivity screen = (AwbTrackActivity) openFromMenu("AWB-TRACK");
        // serverErrors() is called before the search, so the lookup itself fails; the header still
        // keeps the typed number.
        serverErrors();
        track(screen, "100000003");
        assertEquals("100000003", screen.mResultHeader.getText().toString());
        assertEquals("Origin", screen.mAwbOrigin.getText().toString());
        assertEquals(View.VISIBLE, screen.mNoRecords.getVisibility());
    }
}

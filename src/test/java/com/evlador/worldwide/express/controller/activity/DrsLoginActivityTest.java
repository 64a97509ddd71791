/*
 * Checks the DRS login screen reached from the home menu "DRS" item. A valid login stores the
 * user's name and id and opens DRS operations. A wrong password or a server error stores nothing.
 * Empty fields are stopped before any request. An already stored login skips the form.
 */
package com.evlador.worldwide.express.controller.activity;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DrsLoginActivityTest extends ScreenTestBase {

    /**
     * Opens the screen from the menu, types the credentials and taps login. The screen is returned
     * so tests can wait on its progress dialog.
     */
    private DrsLoginActivity login(String userId, String password) throws Exception {
        DrsLoginActivity screen = (DrsLoginActivity) openFromMenu("DRS");
        screen.mUserId.setText(userId);
        screen.mPassword.setText(password);
        tap(screen.mLogin);
        return screen;
    }

    @Test
    public void validLoginIsStoredAndOpensDrsOperations() throws Exception {
        DrsLoginActivity screen = login("DRS001", "drs@123");
        // The progress dialog closing marks the end of the request. Only after that are the toast,
        // the stored login and the next activity checked.
        waitFor(() -> !screen.progressBar.isShowing());
        assertEquals("Login successful.", ShadowToast.getTextOfLatestToast());
        assertEquals("RAVI KUMAR", prefs().getUserName());
        assertEquals("DRS001", prefs().getUserId());
        assertEquals(DrsOperationsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordGetsTheInvalidLoginToast() throws Exception {
        DrsLoginActivity screen = login("DRS001", "wrong");
        waitFor(() -> !screen.progressBar.isShowing());
        assertEquals("Invalid user id or password.", ShadowToast.getTextOfLatestToast());
        // A failed login leaves the stored name empty.
        assertEquals("", prefs().getUserName());
        assertNull(nextStarted());
    }

    @Test
    public void emptyFieldGetsRequiredFieldAndNoLogin() throws Exception {
        DrsLoginActivity screen = login("", "drs@123");
        assertEquals("Required Field.", screen.mUserId.getError().toString());
        screen.mUserId.setText("DRS001");
        screen.mPassword.setText("");
        tap(screen.mLogin);
        // The password is validated as well once the user id is filled.
        assertEquals("Required Field.", screen.mPassword.getError().toString());
        // No progress dialog was ever created, so validation stops both attempts before a request
        // is sent.
        assertNull(screen.progressBar);
    }

    @Test
    public void loggedInUserGoesStraightToDrsOperations() throws Exception {
        loggedIn();
        // With a stored login, the menu item skips the form and opens DRS operations.
        openFromMenu("DRS");
        assertEquals(DrsOperationsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anEmptyStoredNameCountsAsLoggedOut() throws Exception {
        // an empty name as read back from storage: equal to "" but another object
        prefs().SetLogin(new String(""), "");
        // The empty name still counts as logged out. The login form stays open with nothing
        // started, and DRS operations sends the user home.
        openFromMenu("DRS");
        assertNull(nextStarted());
        start(DrsOperationsActivity.class, new Intent(app, DrsOperationsActivity.class));
        assertEquals(HomeScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void serverErrorEndsTheLoginAttempt() throws Exception {
        // Errors are set before login, so the login request itself fails. The button stays visible
        // and nothing is stored.
        serverErrors();
        DrsLoginActivity screen = login("DRS001", "drs@123");
        waitFor(() -> !screen.progressBar.isShowing());
        assertEquals(View.VISIBLE, screen.mLogin.getVisibility());
        assertEquals("", prefs().getUserName());
    }

    @Test
    public void contactAdminShowsTheAdminContact() throws Exception {
        DrsLoginActivity screen = (DrsLoginActivity) openFromMenu("DRS");
        // The contact link shows the admin's contact details in a dialog.
        screen.findViewById(com.evlador.worldwide.express.R.id.contact_admin).performClick();
        assertEquals("Please contact Admin (00000000000 / admin@mail.example)", dialogMessage());
    }
}

/*
 * Shared base for screens. In onCreate it paints the status bar with the primary colour on
 * Lollipop and later, and it offers helpers for subclasses: three ways to hide the soft keyboard,
 * a login check, a connectivity test over Wi-Fi and mobile networks, and a click handler for the
 * back button and two logos. Because onBackPressed does nothing, the hardware back key never
 * closes a screen, and screens close only through finish, such as from the back button in onClick.
 */
package com.evlador.worldwide.express.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.utils.PrefManager;

/**
 * Base Activity
 * Mainly Status Toolbar color, Hide KeyBoard functions...etc
 */

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Subclasses must call super.onCreate to get the status-bar colour, as AwbTrackActivity does.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        statusBarColor();
    }

    private void statusBarColor(){
        //===========Code to color the StatusBar in Android Devices===========
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //this will set the colour of status bar at the top (Near BatteryIndicator)
            Window window = getWindow();
            // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added for
            // setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    /**
     * Uses the window token of whichever view has focus. When nothing has focus, it passes a newly
     * created View that is not attached to any window, so its window token is null.
     */
    public static void hideKeyboard(Activity activity){
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();

        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Takes the context explicitly, so it can be called without an activity instance; the view
     * must be attached to a window to have a token.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The instance form of the same call; AwbTrackActivity passes the search button.
     */
    public void hideKeyboardByView(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * If User not logged in, redirect to Home screen
     */
    public void checkIfUserLoggedIn() {
        // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required to
        // start HomeScreenActivity from it. Only an empty stored user name triggers the redirect.
        Context mContext = getApplicationContext();
        PrefManager mPrefManager = new PrefManager(mContext);

        if (mPrefManager.getUserName().equals("")) {
            Intent intent = new Intent(mContext, HomeScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Block back button
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Check for the Network Connection
     */
    public boolean haveNetworkConnection() {
        // Returns true if any listed network entry named WIFI or MOBILE, compared ignoring case,
        // reports connected. Entries of other types never count. For example, a device with only
        // Ethernet connected returns false.
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] netInfo = cm.getAllNetworkInfo();

        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * The back button finishes the screen; the header and footer logos open their web pages.
     * Screens with more to click override this.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.footerLogo:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getFooterLogoURL())));
                break;
            case R.id.gmsLogo:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getHeaderLogoURL())));
                break;
        }
    }

    /**
     * Returns a fixed web address that the footer logo opens; a subclass may override it to send
     * the logo elsewhere.
     */
    public String getFooterLogoURL() {
        return "http://www.footer-site.example/";
    }

    /**
     * Returns the fixed web address for the header logo, which has the id gmsLogo.
     */
    public String getHeaderLogoURL() {
        return "http://www.header-site.example/";
    }
}

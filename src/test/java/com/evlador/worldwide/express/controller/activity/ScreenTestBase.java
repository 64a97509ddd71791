package com.evlador.worldwide.express.controller.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.server.ApiClient;
import com.evlador.worldwide.express.controller.utils.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import standin.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens against a fresh API stand-in, joined as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public abstract class ScreenTestBase {
    static final String OFFLINE = "Please check your Internet connection and try again.";
    ApiServer api;
    boolean online = true;
    Application app;

    @Before
    public void startApi() throws Exception {
        api = ApiServer.start(0);
        ApiClient.BASE_URL = api.baseUrl();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** Runs the main looper until the condition holds, as the server's answers arrive. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no answer in time");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's press and lift on the view. */
    static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
        network(controller.get());
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /**
     * The device's Wi-Fi and mobile radios, named as a device names them (Robolectric's default
     * network has no name): Wi-Fi connected while online, neither once offline.
     */
    void network(Activity activity) {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.clearAllNetworks();
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, networkInfo(ConnectivityManager.TYPE_WIFI, "WIFI", online));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, networkInfo(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
    }

    private static NetworkInfo networkInfo(int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the activity the app asked for last, as the device would. */
    Activity startNext() throws ClassNotFoundException {
        Intent intent = nextStarted();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    HomeScreenActivity home() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        return start(HomeScreenActivity.class, launcher.setClassName(app, name));
    }

    static void tapMenu(HomeScreenActivity home, String name) {
        RecyclerView menu = home.mMenuList;
        for (int i = 0; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            if (((TextView) item.findViewById(R.id.menu_name)).getText().toString().equals(name)) {
                item.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + name);
    }

    /** The screen a home menu item opens. */
    Activity openFromMenu(String name) throws ClassNotFoundException {
        tapMenu(home(), name);
        return startNext();
    }

    /** Waits for the answer's dialog, shown after the progress dialog. */
    static String answerDialog() throws InterruptedException {
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return dialogMessage();
    }

    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void pressDialog(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    static void pressOk() {
        pressDialog(AlertDialog.BUTTON_POSITIVE);
    }

    /** The network goes away, for this activity and those started after it. */
    void offline(Activity activity) {
        online = false;
        network(activity);
    }

    PrefManager prefs() {
        return new PrefManager(app);
    }

    /** DRS from the home menu, logged in as a delivery user: the DRS operations screen. */
    DrsOperationsActivity drsOperations() throws Exception {
        DrsLoginActivity login = (DrsLoginActivity) openFromMenu("DRS");
        login.mUserId.setText("DRS001");
        login.mPassword.setText("drs@123");
        tap(login.mLogin);
        waitFor(() -> !login.progressBar.isShowing());
        return (DrsOperationsActivity) startNext();
    }

    /** The DRS VIEW tab's row, opened. */
    DRSDetailsActivity drsDetails(DrsOperationsActivity operations, int row) throws Exception {
        operations.mViewPager.setCurrentItem(2);
        RecyclerView list = (RecyclerView) operations.findViewById(R.id.drs_list);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(row).performClick();
        DRSDetailsActivity details = (DRSDetailsActivity) startNext();
        waitFor(() -> details.drsDetailsAdapter != null);
        return details;
    }

    /** The API answers every call with an error status and no body: the stand-in serves no such path. */
    void serverErrors() {
        ApiClient.BASE_URL = api.baseUrl() + "down/";
    }

    /** Nothing answers at the API's address any more, so every call fails. */
    void serverGone() {
        api.stop();
    }

    void loggedIn() {
        prefs().SetLogin("RAVI KUMAR", "DRS001");
    }
}

/*
 * Builds the launcher grid from two parallel arrays, one GmsMenu per name and icon, and gives the
 * list and this activity to MenuAdapter. alert fetches the server's updates through Retrofit and
 * shows their alert texts in one dialog. logout only clears the stored login. showAlertDialog is
 * the dialog every path of alert ends in.
 */
package com.evlador.worldwide.express.controller.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.adapter.MenuAdapter;
import com.evlador.worldwide.express.controller.pojo.GmsMenu;
import com.evlador.worldwide.express.controller.pojo.UpdatesResponse;
import com.evlador.worldwide.express.controller.server.ApiClient;
import com.evlador.worldwide.express.controller.server.ApiInterface;
import com.evlador.worldwide.express.controller.utils.PrefManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: a menu of every screen, routed by MenuAdapter through the item names.
 */
public class HomeScreenActivity extends BaseActivity {

    /**
     * Must keep the same length and order as MENU_ICONS. The loop indexes both by position up to
     * MENU_NAMES.length, so a shorter icon array throws and a reordered one pairs a name with the
     * wrong icon.
     */
    private static final String[] MENU_NAMES = {"PINCODE", "AWB-TRACK", "VOL-WGT", "NETWORK",
            "RATE CARD", "DRS", "ALERTS", "LOG OUT"};
    private static final int[] MENU_ICONS = {R.drawable.menu_pincode, R.drawable.menu_awb_track,
            R.drawable.menu_vol_wgt, R.drawable.menu_network, R.drawable.menu_rate_card,
            R.drawable.menu_drs, R.drawable.menu_alerts, R.drawable.menu_logout};

    TextView mToolbarTitle;
    ImageView mBackButton;
    ImageView mGmsLogo;
    ImageView mfooterLogo;
    RecyclerView mMenuList;
    PrefManager mPrefManager;
    /**
     * Made anew in each alert call and dismissed in whichever Retrofit callback answers.
     */
    ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mBackButton = (ImageView) findViewById(R.id.back_button);
        mGmsLogo = (ImageView) findViewById(R.id.gmsLogo);
        mfooterLogo = (ImageView) findViewById(R.id.footerLogo);
        mMenuList = (RecyclerView) findViewById(R.id.menu_list);
        mPrefManager = new PrefManager(getApplicationContext());

        // The title comes from PrefManager rather than a fixed string.
        mToolbarTitle.setText(mPrefManager.getAppName());
        mBackButton.setOnClickListener(this);
        mGmsLogo.setOnClickListener(this);
        mfooterLogo.setOnClickListener(this);

        List<GmsMenu> gmsMenuList = new ArrayList<>();
        for (int i = 0; i < MENU_NAMES.length; i++) {
            GmsMenu gmsMenu = new GmsMenu();
            gmsMenu.name = MENU_NAMES[i];
            gmsMenu.icon = MENU_ICONS[i];
            gmsMenuList.add(gmsMenu);
        }
        // Two columns, so the eight items fill four rows.
        mMenuList.setLayoutManager(new GridLayoutManager(this, 2));
        mMenuList.setAdapter(new MenuAdapter(getApplicationContext(), gmsMenuList, this));
    }

    /**
     * Shows the alerts the server has for the app.
     */
    public void alert() {
        // Checked before the progress dialog exists, so this early return leaves nothing to
        // dismiss.
        if (!haveNetworkConnection()) {
            showAlertDialog("Please check your Internet connection and try again.");
            return;
        }
        progressBar = new ProgressDialog(HomeScreenActivity.this);
        progressBar.setMessage(getString(R.string.loading));
        progressBar.setCancelable(false);
        progressBar.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // "updates" is passed to getUpdates as its argument. The client here is
        // ApiClient.getClient, not the Drs client LoginDAO uses.
        Call<UpdatesResponse> call = apiService.getUpdates("updates");
        call.enqueue(new Callback<UpdatesResponse>() {
            @Override
            public void onResponse(Call<UpdatesResponse> call, Response<UpdatesResponse> response) {
                // Dismissed first in both callbacks, so the progress dialog never outlives the
                // call.
                progressBar.dismiss();
                // Any step of the chain may be null; any null or an empty alert list ends in the
                // same "No alerts" message.
                if (response.body() != null && response.body().getUpdates() != null
                        && response.body().getUpdates().getAlerts() != null
                        && !response.body().getUpdates().getAlerts().isEmpty()) {
                    // Alerts are joined with a blank line between them: ["A", "B"] becomes
                    // "A\n\nB".
                    showAlertDialog(TextUtils.join("\n\n", response.body().getUpdates().getAlerts()));
                } else {
                    showAlertDialog("No alerts at the moment.");
                }
            }

            @Override
            public void onFailure(Call<UpdatesResponse> call, Throwable t) {
                // Network and parse errors land here; the detail goes only to the log.
                progressBar.dismiss();
                Log.d("Response", "" + t);
                showAlertDialog("Something went wrong. Please try again.");
            }
        });
    }

    /**
     * "Yes" clears the stored login. "No" only closes the dialog.
     */
    public void logout() {
        new AlertDialog.Builder(HomeScreenActivity.this)
                .setMessage("Are you sure you want to logout?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Unlike DrsOperationsActivity.logout, nothing is started or finished
                        // here, so the user stays on the home screen.
                        mPrefManager.UnsetLogin();
                    }
                }).setNegativeButton("No", null).show();
    }

    /**
     * OK only closes the dialog.
     */
    public void showAlertDialog(String message) {
        new AlertDialog.Builder(HomeScreenActivity.this)
                .setTitle(getResources().getString(R.string.app_name))
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }
}

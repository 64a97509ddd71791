/*
 * Screen for updating the status of one or more CNNO entries that arrive as a comma-separated list
 * in the launching intent. onCreate binds the views, shows the stored user name, splits the list
 * into an adapter and attaches the listeners. Choosing the second status entry switches to
 * non-delivery, reveals the reason spinner and loads the reasons from the server, keeping them for
 * later choices. updateDelivery then either sends a non-delivery update straight to the server, or
 * passes the entries, remarks and flag to the signature screen. Result and error dialogs lead on
 * to the login or home screen.
 */
package com.evlador.worldwide.express.controller.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.adapter.CnnoUpdateAdapter;
import com.evlador.worldwide.express.controller.adapter.SearchableSpinner;
import com.evlador.worldwide.express.controller.dao.CnnoUpdateDAO;
import com.evlador.worldwide.express.controller.dao.NdlDAO;
import com.evlador.worldwide.express.controller.pojo.CnnoUpdateRequest;
import com.evlador.worldwide.express.controller.pojo.CnnoUpdateResponse;
import com.evlador.worldwide.express.controller.pojo.NdlRecords;
import com.evlador.worldwide.express.controller.pojo.NdlRequest;
import com.evlador.worldwide.express.controller.pojo.NdlResponse;
import com.evlador.worldwide.express.controller.server.callbacks.CnnoUpdateCallback;
import com.evlador.worldwide.express.controller.server.callbacks.NdlCallback;
import com.evlador.worldwide.express.controller.utils.PrefManager;

import java.util.ArrayList;
import java.util.List;

public class CnnoUpdate extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the application context, not the activity, which is why every startActivity on it sets
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext;
    PrefManager mPrefManager;
    Intent myIntent;

    @BindView(R.id.ndl_spinner_layout)
    LinearLayout ndlLayout;

    @BindView(R.id.cnno_update_list)
    RecyclerView mCnnoUpdateListView;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.back_button)
    ImageView mBackButton;

    @BindView(R.id.footerLogo)
    ImageView mfooterLogo;

    @BindView(R.id.gmsLogo)
    ImageView mGmsLogo;

    @BindView(R.id.login_user_id)
    TextView user;

    @BindView(R.id.remarks)
    EditText mRemarks;

    @BindView(R.id.cnno_submit)
    Button mCnnoSubmitButton;

    /**
     * Static, so the value from the latest intent is shared by all instances. It is overwritten in
     * setFiledsReference and forwarded on both update paths.
     */
    private static String cnn_flag = "1";
    /**
     * Status code sent with the update: "N" for not delivered and "D" for delivered. It starts as
     * "N" and is reset by the status spinner listener.
     */
    String selCnnoStatus = "N";
    SearchableSpinner spinnerCnnoStatus;
    SearchableSpinner spinnerNdl;

    ProgressDialog progressBar;

    /**
     * Parallel lists: ndlOptions holds the descriptions shown in the spinner, and ndlValues holds
     * the codes at the same index, so a spinner position picks its code directly. Both lists also
     * act as the cache checked by fetchNonDeliveryReasons.
     */
    List<String> ndlOptions = new ArrayList<String>();
    List<String> ndlValues = new ArrayList<String>();
    ArrayAdapter ndlAdapter;
    private String[] NdlItems = {};
    private String[] NdlValues = {};
    /**
     * Code of the chosen non-delivery reason. It stays empty when nothing is chosen or no reasons
     * are loaded.
     */
    String selNdlValue="";

    List<String> cnnoRecords = new ArrayList<String>();
    CnnoUpdateAdapter cnnoUpdateAdapter;
    /**
     * Static like cnn_flag, and replaced from each new intent.
     */
    private static String cnn_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnno_update);
        // Must follow setContentView, because binding searches the window's decor view.
        ButterKnife.bind(this);
        mContext = getApplicationContext();
        mPrefManager = new PrefManager(mContext);
        createToolbar();
        setFiledsReference();
        setEventListeners();
    }

    private void createToolbar() {
        mToolbarTitle.setText("DRS UPDATE");
        ndlLayout.setVisibility(View.GONE);
        // When no user name is stored, the user label keeps its layout text.
        if(!mPrefManager.getUserName().equals(""))
            user.setText(mPrefManager.getUserName());
    }

    private void setFiledsReference() {
        spinnerCnnoStatus = (SearchableSpinner) findViewById(R.id.spinner_cnno_status);
        spinnerNdl = (SearchableSpinner) findViewById(R.id.spinnerNdl);
        myIntent = getIntent();
        // cnn_no is a comma-separated list. For example, "A1,B2" becomes the two entries A1 and B2
        // in cnnoRecords, and split drops any trailing empty pieces.
        cnn_no = myIntent.getStringExtra("cnn_no");
        cnn_flag = myIntent.getStringExtra("cnn_flag");
        String[] cnnoString = cnn_no.split(",");
        for (int i = 0; i < cnnoString.length; i++)
            cnnoRecords.add(cnnoString[i]);

        mCnnoUpdateListView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter wraps cnnoRecords, and updateDelivery later reads the entries back from it
        // as one string.
        cnnoUpdateAdapter = new CnnoUpdateAdapter(getApplicationContext(), cnnoRecords);
        mCnnoUpdateListView.setAdapter(cnnoUpdateAdapter);
    }

    private void setEventListeners() {
        mBackButton.setOnClickListener(this);
        mfooterLogo.setOnClickListener(this);
        mGmsLogo.setOnClickListener(this);

        spinnerCnnoStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Defaults to delivered and hides the reasons, because only position 1 means not
                // delivered. Delivered labels the button Next since it leads to the signature
                // screen, while not delivered labels it Update since it submits directly.
                selCnnoStatus = "D";
                ndlLayout.setVisibility(View.GONE);
                if (position == 1) {
                    selCnnoStatus = "N";
                    ndlLayout.setVisibility(View.VISIBLE);
                    fetchNonDeliveryReasons();
                    mCnnoSubmitButton.setText("Update");
                }
                else {
                    mCnnoSubmitButton.setText("Next");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no selection, the status falls back to not delivered.
                selCnnoStatus = "N";
            }
        });

        spinnerNdl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The empty check covers a selection reported before any reasons are loaded.
                // Otherwise position indexes ndlValues in step with ndlOptions.
                selNdlValue = ndlValues.isEmpty()? "":ndlValues.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selNdlValue = "";
            }
        });
    }

    public void fetchNonDeliveryReasons(){
        // Without a network, the alert sends the user to the home screen and nothing is fetched.
        if (!haveNetworkConnection()) {
            showAlertDialogWithRedirect("Please check your Internet connection and try again.");
            return;
        }

        //Initialize progress bar
        progressBar = new ProgressDialog(this);
        progressBar.setMessage(getString(R.string.loading));
        progressBar.setCancelable(false);
        progressBar.show();

        // When the reasons are already loaded, they are reused and the dialog closes at once, so
        // the server is asked only until a successful fetch fills both lists.
        if( !ndlOptions.isEmpty() && !ndlValues.isEmpty() ) {
            progressBar.dismiss();
            ndlAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_layout, ndlOptions);
            ndlAdapter.setDropDownViewResource(R.layout.spinner_layout);
            spinnerNdl.setAdapter(ndlAdapter);
        }
        else {
            NdlRequest ndlRequest = new NdlRequest("get_ndl_reason");

            NdlDAO.getInstance().getNdlList(ndlRequest, new NdlCallback() {
                @Override
                public void onSuccessResponse(NdlResponse ndlResponse) {
                    progressBar.dismiss();
                    // On a false status or a failure the lists stay empty, so the next choice of
                    // position 1 fetches again.
                    if (ndlResponse.getStatus()) {
                        List<NdlRecords> ndlRecords;
                        ndlRecords = ndlResponse.getNdlRecords();
                        for (int i = 0; i < ndlRecords.size(); i++) {
                            ndlOptions.add(ndlRecords.get(i).getNdelDesc());
                            ndlValues.add(ndlRecords.get(i).getNdelCode());
                        }
                        ndlAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_layout, ndlOptions);
                        ndlAdapter.setDropDownViewResource(R.layout.spinner_layout);
                        spinnerNdl.setAdapter(ndlAdapter);
                    }
                }

                @Override
                public void onFailure(String error) {
                    progressBar.dismiss();
                }
            });
        }
    }

    private static String[] push(String[] array, String push) {
        String[] longer = new String[array.length + 1];
        System.arraycopy(array, 0, longer, 0, array.length);
        longer[array.length] = push;
        return longer;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.footerLogo:
                // Both logos open an address from getFooterLogoURL or getHeaderLogoURL in whatever
                // app handles ACTION_VIEW.
                Uri uri = Uri.parse(getFooterLogoURL());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;

            case R.id.gmsLogo:
                uri = Uri.parse(getHeaderLogoURL());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;

            case R.id.back_button:
                // Closes this screen and returns to the previous one in the back stack.
                finish();
                break;

        }
    }
 /**
  * Submits the current status for every entry in the adapter. The progress dialog is shown first
  * and closed on every branch: the non-delivery branch leaves that to the server callbacks, while
  * the others close it before moving on.
  */
 public void updateDelivery(View v) {

     if (!haveNetworkConnection()) {
         showAlertDialogWithRedirect("Please check your Internet connection and try again.");
         return;
     }
     //Initialize progress bar
     progressBar = new ProgressDialog(this);
     progressBar.setMessage(getString(R.string.loading));
     progressBar.setCancelable(false);
     progressBar.show();

     // An empty list ends with an error dialog and no request.
     if(cnnoUpdateAdapter.getItemCount() != 0) {

         // Non-delivery goes straight to the server with the chosen reason code and empty strings
         // for the last two fields. Any other status continues on the signature screen.
         if(selCnnoStatus == "N") {
             // Remarks are trimmed before sending, and the adapter supplies all entries as one
             // string.
             CnnoUpdateRequest cnnoUpdateRequest = new CnnoUpdateRequest(mPrefManager.getUserName(), mPrefManager.getUserId(),
                     cnnoUpdateAdapter.getItemsAsString(), "UpdateDelivery", mRemarks.getText().toString().trim(),
                     selCnnoStatus, selNdlValue, cnn_flag, "", "");
             CnnoUpdateDAO.getInstance().updateCnno(cnnoUpdateRequest, new CnnoUpdateCallback() {
                 @Override
                 public void onSuccessResponse(CnnoUpdateResponse cnnoUpdateResponse) {
                     progressBar.dismiss();
                     if (cnnoUpdateResponse.getStatus()) {
                         // Success, a false status and a failure all end in showAlertDialog, whose
                         // OK button leads to the login screen.
                         showAlertDialog(cnnoUpdateResponse.getMessage());
                     } else {
                         showAlertDialog("Cnno did not update. Please try again.");
                     }
                 }

                 @Override
                 public void onFailure(String error) {
                     progressBar.dismiss();
                     showAlertDialog("Cnno did not update. Please try again.");
                 }
             });
         }
         else{
             progressBar.dismiss();
             // Passes what the signature screen needs to complete the update, then finishes this
             // screen so that Back does not return to it.
             Intent signatureIntent = new Intent(mContext, CnnoSignatrueUpdateActivity.class);
             signatureIntent.putExtra("remarks", mRemarks.getText().toString().trim());
             signatureIntent.putExtra("delivery_status", selCnnoStatus);
             signatureIntent.putExtra("ndl", selNdlValue);
             signatureIntent.putExtra("cnn_no", cnnoUpdateAdapter.getItemsAsString());
             signatureIntent.putExtra("cnn_flag", cnn_flag);
             // Required because mContext is the application context rather than an activity.
             signatureIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
             mContext.startActivity(signatureIntent);
             finish();
         }
     }
     else {
         progressBar.dismiss();
         showAlertDialog("No CNNO to update. Please try again.");
     }

     // The "N" request is still pending here; its callbacks close the dialog.
     if(progressBar.isShowing() && !selCnnoStatus.equals("N"))
         progressBar.dismiss();
 }

    /**
     * Shows msg in a dialog that cannot be cancelled. OK always opens DrsLoginActivity and does
     * not finish this screen.
     */
    private void showAlertDialog(String msg) {
        new AlertDialog.Builder(CnnoUpdate.this)
                .setTitle(getResources().getString(R.string.app_name))
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent signInIntent = new Intent(mContext, DrsLoginActivity.class);
                        signInIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(signInIntent);
                    } })
                .show();
    }

    /**
     * Works like showAlertDialog, except that OK leads to HomeScreenActivity. It is used when
     * there is no network connection.
     */
    private void showAlertDialogWithRedirect(String msg) {
        new AlertDialog.Builder(CnnoUpdate.this)
                .setTitle(getResources().getString(R.string.app_name))
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent homeIntent = new Intent(mContext, HomeScreenActivity.class);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(homeIntent);
                    } })
                .show();
    }

    /**
     * Asks for confirmation. Yes clears the stored login, opens the home screen and finishes this
     * screen. No only closes the dialog.
     */
    public void logout(View v) {
        new AlertDialog.Builder(CnnoUpdate.this)
                .setMessage("Are you sure you want to logout?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mPrefManager.UnsetLogin();
                        Intent loginIntent = new Intent(mContext, HomeScreenActivity.class);
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(loginIntent);
                        finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }
}

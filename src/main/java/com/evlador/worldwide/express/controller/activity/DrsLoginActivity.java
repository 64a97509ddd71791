/*
 * Signs a user in for the DRS screens and forwards anyone already signed in to
 * DrsOperationsActivity. onCreate checks PrefManager for a stored user name before building the
 * form. Releasing the login button runs doLogin, which checks the network and the fields and then
 * sends the credentials through LoginDAO. On success it stores the returned name and id and
 * repeats the signed-in check to move on.
 */
package com.evlador.worldwide.express.controller.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.dao.LoginDAO;
import com.evlador.worldwide.express.controller.pojo.LoginRequest;
import com.evlador.worldwide.express.controller.pojo.LoginResponse;
import com.evlador.worldwide.express.controller.server.callbacks.LoginCallback;
import com.evlador.worldwide.express.controller.utils.PrefManager;

public class DrsLoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back_button)
    ImageView mBackButton;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.footerLogo)
    ImageView mfooterLogo;
    @BindView(R.id.gmsLogo)
    ImageView mGmsLogo;
    @BindView(R.id.user_id)
    EditText mUserId;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.login)
    Button mLogin;
    private Context mContext;
    ProgressDialog progressBar;
    PrefManager mPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext and mPrefManager are set before checkIfUserLoggedIn because it reads both. The
        // check does not finish this activity, so the layout is still built behind the screen it
        // starts.
        mContext = getApplicationContext();
        mPrefManager = new PrefManager(mContext);
        checkIfUserLoggedIn();
        setContentView(R.layout.activity_drs_login);
        ButterKnife.bind(this);
        createToolbar();
        setEventListeners();
    }

    private void createToolbar() {
        mToolbarTitle.setText("DRS");
    }

    private void setEventListeners() {
        mBackButton.setOnClickListener(this);
        mfooterLogo.setOnClickListener(this);
        mGmsLogo.setOnClickListener(this);
        // Returns true for every event, so the button's own click handling never runs. Login
        // starts on ACTION_UP, and ACTION_DOWN only tints the background.
        mLogin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        view.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        doLogin(view);
                        // falls through to clear the pressed tint
                    case MotionEvent.ACTION_CANCEL:
                        view.getBackground().clearColorFilter();
                        view.invalidate();
                        break;
                }
                return true;
            }
        });
    }

    public void doLogin(View view) {
        if (!haveNetworkConnection()) {
            showAlertDialog("Please check your Internet connection and try again.");
            return;
        }
        if (validateFields()) {
            // The button is hidden until a callback shows it again, so it cannot start a second
            // request while one is pending.
            mLogin.setVisibility(View.GONE);
            progressBar = new ProgressDialog(DrsLoginActivity.this);
            progressBar.setMessage(getString(R.string.loading));
            progressBar.setCancelable(false);
            progressBar.show();
            String userId = mUserId.getText().toString().trim();
            String password = mPassword.getText().toString().trim();
            // Both inputs are trimmed, so " a " is sent as "a". The arguments go in the
            // constructor's order: password, user id, then the action "LoginCheck".
            LoginRequest drsLoginRequest = new LoginRequest(password, userId, "LoginCheck");
            LoginDAO.getInstance().getLogin(drsLoginRequest, new LoginCallback() {
                @Override
                public void onSuccessResponse(LoginResponse loginResponse) {
                    mLogin.setVisibility(View.VISIBLE);
                    if (loginResponse.getStatus()) {
                        // The login must be stored first, because checkIfUserLoggedIn reads the
                        // stored user name to decide whether to redirect.
                        mPrefManager.SetLogin(loginResponse.getUsername(), loginResponse.getUserId());
                        Toast.makeText(DrsLoginActivity.this, getString(R.string.msg_successfull_login), Toast.LENGTH_SHORT).show();
                        checkIfUserLoggedIn();
                    } else {
                        Toast.makeText(DrsLoginActivity.this, getString(R.string.msg_invaid_login), Toast.LENGTH_SHORT).show();
                    }
                    // The dialog is dismissed on both outcomes, after the toast.
                    progressBar.dismiss();
                }

                @Override
                public void onFailure(String errorMessage) {
                    // The failure path restores the button, closes the progress dialog and says
                    // why.
                    mLogin.setVisibility(View.VISIBLE);
                    progressBar.dismiss();
                    Toast.makeText(DrsLoginActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Checks the user id first, so only the first empty field gets an error. Returns true only
     * when both fields hold more than spaces.
     */
    public boolean validateFields() {
        if (TextUtils.isEmpty(mUserId.getText().toString().trim())) {
            mUserId.setError("Required Field.");
            return false;
        }
        if (TextUtils.isEmpty(mPassword.getText().toString().trim())) {
            mPassword.setError("Required Field.");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.footerLogo:
                Uri footerLogo = Uri.parse(getFooterLogoURL());
                startActivity(new Intent(Intent.ACTION_VIEW, footerLogo));
                break;
            case R.id.gmsLogo:
                Uri headerLogo = Uri.parse(getHeaderLogoURL());
                startActivity(new Intent(Intent.ACTION_VIEW, headerLogo));
                break;
        }
    }

    public void comingsoon(View view) {
        // Shows a fixed contact message in the same dialog used for errors.
        showAlertDialog("Please contact Admin (00000000000 / admin@mail.example)");
    }

    @Override
    public void checkIfUserLoggedIn() {
        if (!mPrefManager.getUserName().equals("")) {
            Intent i = new Intent(mContext, DrsOperationsActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
    }

    private void showAlertDialog(String message) {
        // Informational only: OK just closes the dialog, and back cannot dismiss it.
        new AlertDialog.Builder(DrsLoginActivity.this)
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

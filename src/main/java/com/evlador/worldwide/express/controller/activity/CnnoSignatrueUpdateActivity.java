/*
 * Takes the comma-separated CNNOs from the "cnn_no" extra, lists them through CnnoUpdateAdapter
 * and places the Signature pad inside signatureLayout. updateDelivery checks the network and that
 * the pad was drawn on. It then sends the signature as Base64 PNG through CnnoUpdateDAO, along
 * with the starting intent's remarks, status, ndl and flag extras. The camera result arrives in
 * onActivityResult and is kept in mPodPhoto, and updatePod sends that photo only after the
 * delivery update reports success. Whatever the server answers, the final dialog's OK leads to
 * DrsLoginActivity.
 */
package com.evlador.worldwide.express.controller.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.adapter.CnnoUpdateAdapter;
import com.evlador.worldwide.express.controller.dao.CnnoUpdateDAO;
import com.evlador.worldwide.express.controller.pojo.CnnoUpdateRequest;
import com.evlador.worldwide.express.controller.pojo.CnnoUpdateResponse;
import com.evlador.worldwide.express.controller.pojo.PodUpdateRequest;
import com.evlador.worldwide.express.controller.pojo.PodUpdateResponse;
import com.evlador.worldwide.express.controller.server.callbacks.CnnoUpdateCallback;
import com.evlador.worldwide.express.controller.server.callbacks.PodUpdateCallback;
import com.evlador.worldwide.express.controller.utils.PrefManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Delivered update for the CNNOs CnnoUpdate passes on: the receiver signs on the screen, and a POD
 * photo from the camera may go with it.
 */
public class CnnoSignatrueUpdateActivity extends BaseActivity {
    /**
     * Tags the camera request so onActivityResult can tell its result from any other.
     */
    static final int REQUEST_POD_PHOTO = 1;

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
    @BindView(R.id.signatureLayout)
    LinearLayout mSignatureLayout;
    @BindView(R.id.pod_layout)
    LinearLayout mPodLayout;
    @BindView(R.id.update_delivery)
    Button mUpdateDelivery;
    @BindView(R.id.reset_signature)
    TextView mResetSignature;
    @BindView(R.id.image_button)
    ImageView camera;
    @BindView(R.id.img_preview)
    ImageView img_preview;
    @BindView(R.id.login_user_id)
    TextView user;

    /**
     * Application context, used for PrefManager, the adapter and the intent that opens
     * DrsLoginActivity.
     */
    private Context mContext;
    PrefManager mPrefManager;
    /**
     * Made anew on each send and dismissed in whichever callback answers.
     */
    ProgressDialog progressBar;
    Signature mSignature;
    /**
     * Stays null until a photo comes back, and a later photo replaces the earlier one. The null
     * check in the success callback decides whether updatePod runs.
     */
    Bitmap mPodPhoto;
    /**
     * Kept so updateDelivery can read the remarks, delivery_status, ndl and cnn_flag extras long
     * after onCreate; a missing extra reads as null.
     */
    Intent myIntent;
    List<String> cnnoRecords = new ArrayList<>();
    CnnoUpdateAdapter cnnoUpdateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnno_signature_update);
        ButterKnife.bind(this);
        mContext = getApplicationContext();
        mPrefManager = new PrefManager(mContext);
        mToolbarTitle.setText("DRS UPDATE");
        user.setText(mPrefManager.getUserName());

        myIntent = getIntent();
        // String.split drops trailing empty pieces: "A1,B2," gives ["A1", "B2"], and a value with
        // no comma gives a one-item list.
        cnnoRecords.addAll(Arrays.asList(myIntent.getStringExtra("cnn_no").split(",")));
        mCnnoUpdateListView.setLayoutManager(new LinearLayoutManager(mContext));
        cnnoUpdateAdapter = new CnnoUpdateAdapter(mContext, cnnoRecords);
        mCnnoUpdateListView.setAdapter(cnnoUpdateAdapter);

        mSignature = new Signature(this);
        // The pad fills the layout, and its laid-out size becomes the size of the signature
        // bitmap.
        mSignatureLayout.addView(mSignature, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Ids not handled in onClick fall through to BaseActivity's onClick.
        mBackButton.setOnClickListener(this);
        mfooterLogo.setOnClickListener(this);
        mGmsLogo.setOnClickListener(this);
        mResetSignature.setOnClickListener(this);
        camera.setOnClickListener(this);
        mUpdateDelivery.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_signature:
                mSignature.clear();
                break;
            case R.id.image_button:
                // The device's camera takes the photo and hands it back to onActivityResult.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_POD_PHOTO);
                break;
            case R.id.update_delivery:
                updateDelivery();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns a result other than RESULT_OK and leaves any earlier photo
        // in place. With no output file given, the camera returns only a small thumbnail Bitmap
        // under the "data" extra.
        if (requestCode == REQUEST_POD_PHOTO && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            mPodPhoto = (Bitmap) data.getExtras().get("data");
            img_preview.setImageBitmap(mPodPhoto);
            // The preview area is shown only once a photo exists.
            mPodLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Network and signature are checked before the progress dialog opens, so an early return never
     * leaves a dialog that nothing would dismiss.
     */
    public void updateDelivery() {
        if (!haveNetworkConnection()) {
            showMessage("Please check your Internet connection and try again.");
            return;
        }
        if (!mSignature.isSigned()) {
            showMessage("Please take the receiver's signature.");
            return;
        }
        progressBar = new ProgressDialog(this);
        progressBar.setMessage(getString(R.string.loading));
        // Not cancelable, so the screen stays blocked until a callback dismisses it and a second
        // send can't start meanwhile.
        progressBar.setCancelable(false);
        progressBar.show();

        // Final because the success callback passes this same string to updatePod, so the POD goes
        // with the CNNOs just updated.
        final String cnnNo = cnnoUpdateAdapter.getItemsAsString();
        // The file name carries the send time in milliseconds, so each send gets its own name. The
        // signature bitmap is taken now, as the pad looks at this moment.
        CnnoUpdateRequest cnnoUpdateRequest = new CnnoUpdateRequest(mPrefManager.getUserName(), mPrefManager.getUserId(),
                cnnNo, "UpdateDelivery", myIntent.getStringExtra("remarks"), myIntent.getStringExtra("delivery_status"),
                myIntent.getStringExtra("ndl"), myIntent.getStringExtra("cnn_flag"),
                "SIGN_" + System.currentTimeMillis() + ".png", toBase64(mSignature.getBitmap()));
        CnnoUpdateDAO.getInstance().updateCnnoWithSignature(cnnoUpdateRequest, new CnnoUpdateCallback() {
            @Override
            public void onSuccessResponse(CnnoUpdateResponse cnnoUpdateResponse) {
                progressBar.dismiss();
                // A false status ends in the same retry message as a transport failure, and every
                // dialog here leads to the login screen on OK.
                if (cnnoUpdateResponse.getStatus()) {
                    // The POD upload starts without being waited for and the dialog shows at once,
                    // so the message reflects only the delivery update.
                    if (mPodPhoto != null) {
                        updatePod(cnnNo);
                    }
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

    /**
     * Its result is only logged; the user never sees whether the POD upload worked.
     */
    private void updatePod(String cnnNo) {
        PodUpdateRequest podUpdateRequest = new PodUpdateRequest(mPrefManager.getUserName(), cnnNo, "UpdatePod", toBase64(mPodPhoto));
        CnnoUpdateDAO.getInstance().updatePod(podUpdateRequest, new PodUpdateCallback() {
            @Override
            public void onSuccessResponse(PodUpdateResponse podUpdateResponse) {
                Log.d("Response", "" + podUpdateResponse.getMessage());
            }

            @Override
            public void onFailure(String error) {
                Log.d("Response Failure:", error);
            }
        });
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect; NO_WRAP keeps the Base64 text free
     * of line breaks.
     */
    private static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * OK only closes the dialog, leaving the user on this screen to correct the input.
     */
    private void showMessage(String msg) {
        new AlertDialog.Builder(CnnoSignatrueUpdateActivity.this)
                .setTitle(getResources().getString(R.string.app_name))
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Whatever the message, OK opens the DRS login screen, as in CnnoUpdate.
     */
    private void showAlertDialog(String msg) {
        new AlertDialog.Builder(CnnoSignatrueUpdateActivity.this)
                .setTitle(getResources().getString(R.string.app_name))
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // NEW_TASK is required because mContext is the application context, not
                        // this activity.
                        Intent signInIntent = new Intent(mContext, DrsLoginActivity.class);
                        signInIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(signInIntent);
                    }
                })
                .show();
    }

    /**
     * The signature area: the receiver's finger draws its strokes.
     */
    static class Signature extends View {
        private final Paint paint = new Paint();
        /**
         * Holds every stroke since the last clear; each ACTION_DOWN starts a new subpath in it.
         */
        private final Path path = new Path();
        /**
         * Read by isSigned and set by the first MOVE or UP after a touch.
         */
        private boolean signed = false;

        Signature(Context context) {
            super(context);
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(5f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Any other action, such as a second finger's pointer events, falls to default and
            // returns false.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(event.getX(), event.getY());
                    // Returning true on DOWN is what makes the view receive the MOVE and UP events
                    // of that gesture.
                    return true;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    // UP also draws to its point, so a bare tap, down and up at (10, 10), adds a
                    // zero-length line and counts as signed.
                    path.lineTo(event.getX(), event.getY());
                    signed = true;
                    // Asks for a redraw so onDraw shows the new segment.
                    invalidate();
                    return true;
                default:
                    return false;
            }
        }

        boolean isSigned() {
            return signed;
        }

        void clear() {
            // Empties the path and the flag together, so isSigned is false until the next stroke.
            path.reset();
            signed = false;
            invalidate();
        }

        /**
         * The strokes on white, the size of the signature area.
         */
        Bitmap getBitmap() {
            // createBitmap throws on a zero width or height, so this works only after the view has
            // been laid out.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A new ARGB_8888 bitmap is transparent, so white is painted first and the PNG shows
            // black strokes on white.
            canvas.drawColor(Color.WHITE);
            // draw runs onDraw, which lays the path onto the bitmap.
            draw(canvas);
            return bitmap;
        }
    }
}

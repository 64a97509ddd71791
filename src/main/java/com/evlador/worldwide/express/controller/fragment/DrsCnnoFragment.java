/*
 * Reads one CNNO and asks DrsCnnoDAO for its status, using the user name from PrefManager. On a
 * true status it opens CnnoUpdate with the CNNO and a flag. On a false status or a failure it
 * writes a message under the field instead. It relies on its host being DrsOperationsActivity for
 * the network check and the dialog.
 */
package com.evlador.worldwide.express.controller.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.activity.CnnoUpdate;
import com.evlador.worldwide.express.controller.activity.DrsOperationsActivity;
import com.evlador.worldwide.express.controller.dao.DrsCnnoDAO;
import com.evlador.worldwide.express.controller.pojo.DrsCnnoRequest;
import com.evlador.worldwide.express.controller.pojo.DrsCnnoResponse;
import com.evlador.worldwide.express.controller.server.callbacks.DrsCnnoCallback;
import com.evlador.worldwide.express.controller.utils.PrefManager;

/**
 * CNNO tab: checks one CNNO of the user's DRS sheets; one that can still be updated goes on to
 * CnnoUpdate.
 */
public class DrsCnnoFragment extends Fragment implements View.OnClickListener {
    /**
     * Bound in onCreateView and used by onClick, which can only fire once the view exists.
     */
    EditText mCnno;
    Button mCheck;
    TextView mMessage;

    /**
     * page is the tab's 1-based position; the tab needs nothing else to start.
     */
    public static DrsCnnoFragment newInstance(int page) {
        return new DrsCnnoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drs_cnno, container, false);
        mCnno = (EditText) view.findViewById(R.id.drs_cnno_value);
        mCheck = (Button) view.findViewById(R.id.drs_cnno_search);
        mMessage = (TextView) view.findViewById(R.id.drs_cnno_message);
        mCheck.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The cast holds only while the tab lives in DrsOperationsActivity; any other host would
        // throw ClassCastException.
        DrsOperationsActivity activity = (DrsOperationsActivity) getActivity();
        if (!activity.haveNetworkConnection()) {
            activity.showAlertDialog("Please check your Internet connection and try again.");
            return;
        }
        // Trimmed first, so "  A1 " is sent as "A1" and all-blank input counts as empty.
        final String cnno = mCnno.getText().toString().trim();
        if (TextUtils.isEmpty(cnno)) {
            // Marks the field and sends nothing.
            mCnno.setError("Required Field.");
            return;
        }
        // Application context; starting CnnoUpdate from it needs the FLAG_ACTIVITY_NEW_TASK set
        // below.
        final Context context = activity.getApplicationContext();
        // Clears the previous answer so an old message doesn't stand beside a new request.
        mMessage.setText("");
        // "GetCnnStatus" names the server action for this request.
        DrsCnnoRequest drsCnnoRequest = new DrsCnnoRequest(new PrefManager(context).getUserName(), cnno, "GetCnnStatus");
        DrsCnnoDAO.getInstance().getDrsCnnoStatus(drsCnnoRequest, new DrsCnnoCallback() {
            @Override
            public void onSuccessResponse(DrsCnnoResponse drsCnnoResponse) {
                if (drsCnnoResponse.getStatus()) {
                    // cnn_flag "2": a CNNO entered by hand, where DRSDetailsActivity sends "1" for
                    // CNNOs picked from a DRS sheet.
                    Intent intent = new Intent(context, CnnoUpdate.class);
                    intent.putExtra("cnn_no", cnno);
                    intent.putExtra("cnn_flag", "2");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    // A false status shows the server's own message.
                    mMessage.setText(drsCnnoResponse.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                // The error text is dropped, and the user sees a fixed message.
                mMessage.setText("Something went wrong. Please try again.");
            }
        });
    }
}

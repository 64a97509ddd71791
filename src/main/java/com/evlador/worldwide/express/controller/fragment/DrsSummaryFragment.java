/*
 * Asks DrsSummaryDAO for the logged-in user's DRS totals each time the tab's view is created. It
 * writes the five counts into the summary fields. It relies on DrsOperationsActivity as host for
 * the network check and the dialog. Failures of any kind are only logged, leaving the fields as
 * they were.
 */
package com.evlador.worldwide.express.controller.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.activity.DrsOperationsActivity;
import com.evlador.worldwide.express.controller.dao.DrsSummaryDAO;
import com.evlador.worldwide.express.controller.pojo.DrsSummaryRequest;
import com.evlador.worldwide.express.controller.pojo.DrsSummaryResponse;
import com.evlador.worldwide.express.controller.server.callbacks.DrsSummaryCallBack;
import com.evlador.worldwide.express.controller.utils.PrefManager;

/**
 * SUMMARY tab: the user's DRS sheets and CNNOs counted by delivery status.
 */
public class DrsSummaryFragment extends Fragment {
    TextView mTotalDrs;
    TextView mTotalCnno;
    TextView mDelivered;
    TextView mNotDelivered;
    TextView mPending;

    /**
     * page is the tab's 1-based position; the tab needs nothing else to start.
     */
    public static DrsSummaryFragment newInstance(int page) {
        return new DrsSummaryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drs_summary, container, false);
        mTotalDrs = (TextView) view.findViewById(R.id.summary_total_drs);
        mTotalCnno = (TextView) view.findViewById(R.id.summary_total_cnno);
        mDelivered = (TextView) view.findViewById(R.id.summary_delivered);
        mNotDelivered = (TextView) view.findViewById(R.id.summary_not_delivered);
        mPending = (TextView) view.findViewById(R.id.summary_pending);
        // Called after the fields are bound, since the callback writes into them.
        getDrsSummary();
        return view;
    }

    public void getDrsSummary() {
        // The same host cast as the CNNO tab; any other host throws ClassCastException.
        DrsOperationsActivity activity = (DrsOperationsActivity) getActivity();
        if (!activity.haveNetworkConnection()) {
            activity.showAlertDialog("Please check your Internet connection and try again.");
            return;
        }
        PrefManager prefManager = new PrefManager(activity.getApplicationContext());
        DrsSummaryRequest drsSummaryRequest = new DrsSummaryRequest(prefManager.getUserName(), "GetDrsSummary");
        // The try covers exceptions thrown while the request is being started; errors after that
        // arrive through onFailure.
        try {
            DrsSummaryDAO.getInstance().getDrsSummaryDetails(activity.getApplicationContext(), drsSummaryRequest,
                    new DrsSummaryCallBack() {
                        @Override
                        public void onSuccessResponse(DrsSummaryResponse drsSummaryResponse) {
                            // A false status leaves every field unchanged, with no message shown.
                            if (drsSummaryResponse.getStatus()) {
                                // String.valueOf turns each count into text whatever the getter's
                                // type.
                                mTotalDrs.setText(String.valueOf(drsSummaryResponse.getTotalDrs()));
                                mTotalCnno.setText(String.valueOf(drsSummaryResponse.getTotalCnno()));
                                mDelivered.setText(String.valueOf(drsSummaryResponse.getDelivered()));
                                mNotDelivered.setText(String.valueOf(drsSummaryResponse.getNotDelivered()));
                                mPending.setText(String.valueOf(drsSummaryResponse.getPending()));
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            // Only logged; the user is not told the fetch failed.
                            Log.d("Response Failure:", error);
                        }
                    });
        } catch (Exception e) {
            Log.d("Response Failure:", "" + e);
        }
    }
}

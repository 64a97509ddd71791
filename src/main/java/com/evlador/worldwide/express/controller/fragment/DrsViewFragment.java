/*
 * The DRS view tab fetches the logged-in user's DRS sheets when its view is built, and lists them.
 * onCreateView inflates the layout, binds the hint text and the RecyclerView, then calls
 * getDrsList. getDrsList checks the connection through the hosting DrsOperationsActivity, builds a
 * request from the stored user name and sends it through DrsListDAO. The asynchronous callback
 * either writes the sheet count into the hint and attaches a DrsListAdapter, or puts the server's
 * message or a fixed error text in the hint instead.
 */
package com.evlador.worldwide.express.controller.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.activity.DrsOperationsActivity;
import com.evlador.worldwide.express.controller.adapter.DrsListAdapter;
import com.evlador.worldwide.express.controller.dao.DrsListDAO;
import com.evlador.worldwide.express.controller.pojo.DrsListRequest;
import com.evlador.worldwide.express.controller.pojo.DrsListResponse;
import com.evlador.worldwide.express.controller.server.callbacks.DrsListCallback;
import com.evlador.worldwide.express.controller.utils.PrefManager;

/**
 * DRS VIEW tab: all the user's DRS sheets; a row opens DRSDetailsActivity.
 */
public class DrsViewFragment extends Fragment {
    /**
     * Holds the sheet count, the server's message or the failure text; only the callback in
     * getDrsList writes to it.
     */
    TextView mHint;
    RecyclerView mDrsList;

    /**
     * page is the tab's 1-based position; the tab needs nothing else to start.
     */
    public static DrsViewFragment newInstance(int page) {
        return new DrsViewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drs_view, container, false);
        mHint = (TextView) view.findViewById(R.id.drs_list_hint);
        mDrsList = (RecyclerView) view.findViewById(R.id.drs_list);
        // The fetch starts only after both views are bound, because the callback writes into mHint
        // and mDrsList.
        getDrsList();
        return view;
    }

    public void getDrsList() {
        // The cast requires the host to be a DrsOperationsActivity; any other host throws
        // ClassCastException here.
        DrsOperationsActivity activity = (DrsOperationsActivity) getActivity();
        if (!activity.haveNetworkConnection()) {
            activity.showAlertDialog("Please check your Internet connection and try again.");
            return;
        }
        // The callback hands this application context to the layout manager and the adapter.
        final Context context = activity.getApplicationContext();
        // "1" in All asks for every sheet of the user, so no drs_no is given.
        DrsListRequest drsListRequest = new DrsListRequest(new PrefManager(context).getUserName(), "", "1", "GetDrsList");
        DrsListDAO.getInstance().getDrsList(drsListRequest, new DrsListCallback() {
            @Override
            public void onSuccessResponse(DrsListResponse drsListResponse) {
                // Both a true status and a non-null body are needed to list; a true status with no
                // "body" falls to the message branch. For example, three records give the hint
                // "DRS - 3".
                if (drsListResponse.getStatus() && drsListResponse.getDrsListRecords() != null) {
                    mHint.setText("DRS - " + drsListResponse.getDrsListRecords().size());
                    mDrsList.setLayoutManager(new LinearLayoutManager(context));
                    mDrsList.setAdapter(new DrsListAdapter(context, drsListResponse.getDrsListRecords()));
                } else {
                    mHint.setText(drsListResponse.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                // The error text from the DAO is not shown; the hint always gets this fixed
                // sentence.
                mHint.setText("Something went wrong. Please try again.");
            }
        });
    }
}

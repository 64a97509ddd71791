/*
 * Shows tracking scan records in a RecyclerView, one row per record. The list passed to the
 * constructor is stored as the same object, so it is what getItemCount counts and onBindViewHolder
 * reads, and changes the caller makes to it appear once the adapter is notified.
 * onCreateViewHolder inflates a row and the holder's constructor binds its three text views, which
 * onBindViewHolder then fills with the branch, the joined date and time, and the status.
 */
package com.evlador.worldwide.express.controller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.pojo.AwbTrackRecords;

import java.util.ArrayList;
import java.util.List;

public class AwbTrackAdapter
        extends RecyclerView.Adapter<AwbTrackAdapter.AwbTrackViewHolder> {

    private Context mContext;
    /**
     * The empty starting list is replaced by the constructor argument; a null argument makes
     * getItemCount throw.
     */
    private List<AwbTrackRecords> mAwbTrackList = new ArrayList<>();

    // ###################################################################################################################################################################################
    // CONSTRUCTOR
    // ###################################################################################################################################################################################

    public AwbTrackAdapter(Context mContext, List<AwbTrackRecords> awbTrackList){
        this.mContext = mContext;
        this.mAwbTrackList = awbTrackList;
    }

    // ###################################################################################################################################################################################
    // BASE ADAPTER IMPLEMENTATIONS
    // ###################################################################################################################################################################################

    public AwbTrackAdapter.AwbTrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_awb_track_records, parent, false);
        return new AwbTrackAdapter.AwbTrackViewHolder(view);
    }

    public void onBindViewHolder(AwbTrackAdapter.AwbTrackViewHolder holder, final int position) {
        AwbTrackRecords currentAwbTrackRecord = mAwbTrackList.get(position);

        holder.mAwbTrackBranch.setText(currentAwbTrackRecord.getScan());

        // Date and time are joined by one space, so a date "D" and a time "T" show as "D T"; a
        // null part appears as the text "null" through string concatenation.
        String dateString = currentAwbTrackRecord.getScanDate() +" " +currentAwbTrackRecord.getScanTime();
        holder.mAwbTrackDate.setText(dateString);

        holder.mAwbTrackStatus.setText(currentAwbTrackRecord.getStatus());
    }

    public int getItemCount() {
        return mAwbTrackList.size();
    }


    // ###################################################################################################################################################################################
    // VIEW_HOLDER
    // ###################################################################################################################################################################################

    public class AwbTrackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.awb_track_date)
        TextView mAwbTrackDate;

        @BindView(R.id.awb_track_branch)
        TextView mAwbTrackBranch;

        @BindView(R.id.awb_track_status)
        TextView mAwbTrackStatus;

        View view;

        public AwbTrackViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            // Binding has to happen here, before the holder first reaches onBindViewHolder, which
            // writes to all three text views.
            ButterKnife.bind(this, itemView);
        }

        public void onClick(View view) {
        }
    }

}

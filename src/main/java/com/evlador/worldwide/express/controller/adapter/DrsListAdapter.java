/*
 * Lists sheets in a RecyclerView and opens DRSDetailsActivity for the one tapped. Each row shows
 * the sheet number, its date in parentheses and a count, all read from the list passed to the
 * constructor, which is stored as the same object. A tap on the row layout looks up the record at
 * the holder's current adapter position and passes its number and date as intent extras.
 */
package com.evlador.worldwide.express.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.activity.DRSDetailsActivity;
import com.evlador.worldwide.express.controller.pojo.DrsListRecords;

import java.util.ArrayList;
import java.util.List;

public class DrsListAdapter
        extends RecyclerView.Adapter<DrsListAdapter.DrsListViewHolder> {

    private Context mContext;
    /**
     * Replaced by the constructor argument; both drawing and the tap handler read it.
     */
    private List<DrsListRecords> mDrsList = new ArrayList<>();

    // ###################################################################################################################################################################################
    // CONSTRUCTOR
    // ###################################################################################################################################################################################

    public DrsListAdapter(Context mContext, List<DrsListRecords> drsList){
        this.mContext = mContext;
        this.mDrsList = drsList;
    }

    // ###################################################################################################################################################################################
    // BASE ADAPTER IMPLEMENTATIONS
    // ###################################################################################################################################################################################

    public DrsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_drs_list, parent, false);
        return new DrsListViewHolder(view);
    }

    public void onBindViewHolder(DrsListViewHolder holder, final int position) {
        DrsListRecords currentDrsListRecord = mDrsList.get(position);

        holder.mDrsDmfno.setText(currentDrsListRecord.getDmfMfno());

        // A date "X" is shown as "(X)".
        String dateString = "("+currentDrsListRecord.getDate()+")";
        holder.mDrsDate.setText(dateString);

        holder.mDrsNos.setText(currentDrsListRecord.getNos());
    }

    public int getItemCount() {
        return mDrsList.size();
    }


    // ###################################################################################################################################################################################
    // VIEW_HOLDER
    // ###################################################################################################################################################################################

    public class DrsListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.drs_layout)
        LinearLayout mDrsLayout;

        @BindView(R.id.drs_dmfno)
        TextView mDrsDmfno;

        @BindView(R.id.drs_date)
        TextView mDrsDate;

        @BindView(R.id.drs_nos)
        TextView mDrsNos;

        View view;

        public DrsListViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
            // The listener sits on the whole layout, so a tap anywhere inside it opens the
            // details.
            mDrsLayout.setOnClickListener(this);
        }

        public void onClick(View view) {
            // The position is read at tap time, so it follows the row's current place in the list
            // rather than the place it had when bound.
            DrsListRecords currentDrsListRecords = mDrsList.get(getAdapterPosition());
            if(view.getId() == R.id.drs_layout){
                Intent intent = new Intent(mContext, DRSDetailsActivity.class);
                // The receiving screen has to look up these extras by the same keys, "drs_no" and
                // "drs_date".
                intent.putExtra("drs_no", currentDrsListRecords.getDmfMfno());
                intent.putExtra("drs_date", currentDrsListRecords.getDate());
                // mContext can be any Context, and starting an activity from a non-Activity
                // context requires this flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    }

}

/*
 * Shows the entries of one sheet with a checkbox per row. Only records whose DmfCnStatus is the
 * empty string are open and can be selected. The selection is stored in the records through
 * getChecked and setChecked, so drawing, getSelectedCnnosAsString, checkIsAllChecked and
 * setAllChecked all read the same shared list. A checkbox tap flips the record's flag, then
 * checkIsAllChecked reports the all-selected state to the DRSDetailsActivity passed to the
 * constructor, and notifyDataSetChanged redraws the rows from the records. setAllChecked sets
 * every open record at once and redraws.
 */
package com.evlador.worldwide.express.controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.activity.DRSDetailsActivity;
import com.evlador.worldwide.express.controller.pojo.DrsDetailsRecords;

import java.util.ArrayList;
import java.util.List;

public class DrsDetailsAdapter
        extends RecyclerView.Adapter<DrsDetailsAdapter.DrsDetailsViewHolder> {

    private Context mContext;
    private List<DrsDetailsRecords> mDrsDetailsList = new ArrayList<>();
    /**
     * Receives the all-selected state from checkIsAllChecked, so it has to be non-null before any
     * checkbox tap.
     */
    DRSDetailsActivity drsDetailsActivity;


    // ###################################################################################################################################################################################
    // CONSTRUCTOR
    // ###################################################################################################################################################################################

    public DrsDetailsAdapter(Context mContext, List<DrsDetailsRecords> drsDetailsList, DRSDetailsActivity drsDetailsActivity){
        this.mContext = mContext;
        this.mDrsDetailsList = drsDetailsList;
        this.drsDetailsActivity = drsDetailsActivity;
    }

    // ###################################################################################################################################################################################
    // BASE ADAPTER IMPLEMENTATIONS
    // ###################################################################################################################################################################################

    public DrsDetailsAdapter.DrsDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_drs_details_records, parent, false);
        return new DrsDetailsAdapter.DrsDetailsViewHolder(view);
    }

    public void onBindViewHolder(DrsDetailsAdapter.DrsDetailsViewHolder holder, final int position) {
        DrsDetailsRecords currentDrsDetailsRecord = mDrsDetailsList.get(position);

        // getDmfCnStatus must not be null here because equals is called on it. An empty status
        // marks an open row, which is drawn bold and enabled, with its box checked as the record
        // says.
        if(currentDrsDetailsRecord.getDmfCnStatus().equals("")) {
            holder.mCnno.setTypeface(null, Typeface.BOLD);
            holder.mCnnoStatus.setTypeface(null, Typeface.BOLD);
            // A holder recycled from a settled row gets its checkbox and colours back.
            holder.mCnnoCheckbox.setEnabled(true);
            holder.mCnno.setTextColor(mContext.getResources().getColor(R.color.textDark));
            holder.mCnnoStatus.setTextColor(mContext.getResources().getColor(R.color.textDark));
            if(currentDrsDetailsRecord.getChecked()){
                holder.mCnnoCheckbox.setChecked(true);
            }else{
                holder.mCnnoCheckbox.setChecked(false);
            }
        }else{
            // Settled rows get plain type, the grey number colour and a disabled box. Status "D"
            // gets one status colour and any other non-empty status gets the other.
            holder.mCnno.setTypeface(null);
            holder.mCnnoStatus.setTypeface(null);
            holder.mCnnoCheckbox.setEnabled(false);
            holder.mCnno.setTextColor(Color.parseColor("#707570"));
            // Stays unchecked even if the record's flag is set; getSelectedCnnosAsString and
            // setAllChecked also ignore or clear the flag on settled records.
            holder.mCnnoCheckbox.setChecked(false);
            if(currentDrsDetailsRecord.getDmfCnStatus().equals("D")){
                holder.mCnnoStatus.setTextColor(Color.parseColor("#176819"));
            } else{
                holder.mCnnoStatus.setTextColor(Color.parseColor("#e51010"));
            }
        }

        holder.mCnno.setText(currentDrsDetailsRecord.getDmfCnno());

        holder.mCnnoStatus.setText(currentDrsDetailsRecord.getStatus());
    }

    public int getItemCount() {
        return mDrsDetailsList.size();
    }

    /**
     * Collects the numbers of open, checked records in list order, joined by commas. Records A
     * (open, checked), B ("D", checked) and C (open, unchecked) give "A". An empty list returns ""
     * early, the same result as nothing selected.
     */
    public String getSelectedCnnosAsString(){
        if(!mDrsDetailsList.isEmpty()){
            List<String> cnnos = new ArrayList<>();
            for(int i=0; i<mDrsDetailsList.size(); i++){
                DrsDetailsRecords currentDrsDetailsRecords = mDrsDetailsList.get(i);
                // Writing "".equals this way round skips a null status instead of throwing.
                if("".equals(currentDrsDetailsRecords.getDmfCnStatus()) && currentDrsDetailsRecords.getChecked()){
                    cnnos.add(mDrsDetailsList.get(i).getDmfCnno());
                }
            }
            return TextUtils.join(",", cnnos);
        }
        return "";
    }

    /**
     * cnnos gathers every open record and onlyCheckedCnnos the checked ones among them, so the
     * second list is never larger than the first.
     */
    public void checkIsAllChecked(){
        if(!mDrsDetailsList.isEmpty()){
            List<DrsDetailsRecords> cnnos = new ArrayList<>();
            List<DrsDetailsRecords> onlyCheckedCnnos = new ArrayList<>();

            for(int i=0; i<mDrsDetailsList.size(); i++){
                DrsDetailsRecords currentDrsDetailsRecords = mDrsDetailsList.get(i);
                if("".equals(currentDrsDetailsRecords.getDmfCnStatus())){
                    cnnos.add(mDrsDetailsList.get(i));
                    if (currentDrsDetailsRecords.getChecked()){
                        onlyCheckedCnnos.add(mDrsDetailsList.get(i));
                    }
                }
            }

            // Because onlyCheckedCnnos is a subset of cnnos, this holds exactly when at least one
            // open record exists; with none open the activity is not told anything. With 3 open
            // and 3 checked it sends true; with 3 open and 2 checked it sends false.
            if(!cnnos.isEmpty() || !onlyCheckedCnnos.isEmpty()){
                if(cnnos.size() == onlyCheckedCnnos.size()){
                    drsDetailsActivity.setAllCheckBOx(true);
                }else{
                    drsDetailsActivity.setAllCheckBOx(false);
                }
            }
        }
    }

    /**
     * Open records take isChecked and settled ones are forced to false, then the rows redraw; an
     * empty list skips the redraw.
     */
    public void setAllChecked(Boolean isChecked){
        if(!mDrsDetailsList.isEmpty()){
            for(int i=0; i<mDrsDetailsList.size(); i++){
                if("".equals(mDrsDetailsList.get(i).getDmfCnStatus())){
                    mDrsDetailsList.get(i).setChecked(isChecked);
                }else{
                    mDrsDetailsList.get(i).setChecked(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    // ###################################################################################################################################################################################
    // VIEW_HOLDER
    // ###################################################################################################################################################################################

    public class DrsDetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cnno_checkbox)
        CheckBox mCnnoCheckbox;

        @BindView(R.id.cnno)
        TextView mCnno;

        @BindView(R.id.cnno_status)
        TextView mCnnoStatus;

        View view;

        public DrsDetailsViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
            // Only the checkbox gets this listener, so taps on the row's text do not toggle the
            // selection.
            mCnnoCheckbox.setOnClickListener(this);
        }

        public void onClick(View view) {
            if (view.getId() == R.id.cnno_checkbox) {
                // Taps on rows that are not open, or before the list is redrawn, change nothing.
                if(getAdapterPosition() != RecyclerView.NO_POSITION && "".equals(mDrsDetailsList.get(getAdapterPosition()).getDmfCnStatus())){

                    // The record's flag, not the box's own state, decides the new value, and the
                    // redraw below then sets the box from the record.
                    if(mDrsDetailsList.get(getAdapterPosition()).getChecked()){
                        mDrsDetailsList.get(getAdapterPosition()).setChecked(false);
                    }else{
                        mDrsDetailsList.get(getAdapterPosition()).setChecked(true);
                    }
                    // Runs after the flip so the activity gets the updated all-selected state.
                    checkIsAllChecked();
                    notifyDataSetChanged();
                }
            }
        }
    }

}

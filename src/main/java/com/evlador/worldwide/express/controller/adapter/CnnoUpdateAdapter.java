/*
 * Lists strings in a RecyclerView with a delete image on each row and can return the remaining
 * entries as one comma-separated string. The list from the constructor is the caller's own object,
 * and the holder's click handler removes entries from it directly, so the caller's list shrinks as
 * well. Each delete either redraws the list or, when the last entry is gone, starts
 * DrsLoginActivity. getItemsAsString reads the same list, so it reflects every delete made so far.
 */
package com.evlador.worldwide.express.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.activity.DrsLoginActivity;

import java.util.ArrayList;
import java.util.List;

public class CnnoUpdateAdapter
        extends RecyclerView.Adapter<CnnoUpdateAdapter.CnnoUpdateViewHolder> {

    private Context mContext;
    /**
     * Replaced by the constructor argument; delete taps in the holder remove from it in place.
     */
    private List<String> cnnoList = new ArrayList<>();

    // ###################################################################################################################################################################################
    // CONSTRUCTOR
    // ###################################################################################################################################################################################

    public CnnoUpdateAdapter(Context mContext, List<String> cnnoList){
        this.mContext = mContext;
        this.cnnoList = cnnoList;
    }

    // ###################################################################################################################################################################################
    // BASE ADAPTER IMPLEMENTATIONS
    // ###################################################################################################################################################################################

    public CnnoUpdateAdapter.CnnoUpdateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_cnno_update_records, parent, false);
        return new CnnoUpdateAdapter.CnnoUpdateViewHolder(view);
    }

    public void onBindViewHolder(CnnoUpdateAdapter.CnnoUpdateViewHolder holder, final int position) {
        String currentString = cnnoList.get(position);

        holder.mCnno.setText(currentString);
    }

    public int getItemCount() {
        return cnnoList.size();
    }

    public String getItemsAsString(){
        // Joins with commas and no spaces: ["A1","B2"] gives "A1,B2", and an empty list gives an
        // empty string.
        return TextUtils.join(",", cnnoList);
    }


    // ###################################################################################################################################################################################
    // VIEW_HOLDER
    // ###################################################################################################################################################################################

    public class CnnoUpdateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cnno)
        TextView mCnno;

        @BindView(R.id.delete_cnno)
        ImageView mDeleteCnno;

        View view;

        public CnnoUpdateViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
            // Only the delete image gets this listener, so taps elsewhere on the row do not reach
            // onClick.
            mDeleteCnno.setOnClickListener(this);
        }

        public void onClick(View view) {
            // A tap before the list is redrawn, or on a row already gone, has no position in it.
            if(view.getId() == R.id.delete_cnno && getAdapterPosition() >= 0 && getAdapterPosition() < cnnoList.size()){
                // The position checked above is removed; with three entries and a tap on the
                // second row, index 1 goes and two entries remain.
                cnnoList.remove(getAdapterPosition());
                if(cnnoList.isEmpty()){
                    // If there are no more cnno left on list, go back to the DRS login screen.
                    Intent intent = new Intent(mContext, DrsLoginActivity.class);
                    // mContext can be any Context, and starting an activity from a non-Activity
                    // context requires this flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }else{
                    // Else notify to refresh the data on list.
                    notifyDataSetChanged();
                }
            }
        }
    }
}

/*
 * Lists branch records in a RecyclerView, one row per NetworkRecords with name, code, address,
 * contact person, phone, email and fax. ButterKnife binds the row's text views in the view holder,
 * and binding copies the record's values into them. Tapping the phone or fax text opens the dialer
 * with that number filled in.
 */
package com.evlador.worldwide.express.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.pojo.NetworkRecords;

import java.util.ArrayList;
import java.util.List;

public class NetworkBranchesAdapter extends RecyclerView.Adapter<NetworkBranchesAdapter.NetworkBranchesViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this list, and it is read in place. It must not be null, since
     * getItemCount calls size() on it.
     */
    private List<NetworkRecords> mBranchesList = new ArrayList<>();

    public NetworkBranchesAdapter(Context context, List<NetworkRecords> branchesList) {
        this.mContext = context;
        this.mBranchesList = branchesList;
    }

    @Override
    public NetworkBranchesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View _view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_network_branches, parent, false);
        return new NetworkBranchesViewHolder(_view);
    }

    @Override
    public void onBindViewHolder(NetworkBranchesViewHolder holder, int position) {
        NetworkRecords networkRecords = mBranchesList.get(position);
        holder.mBranchName.setText(networkRecords.getBranchName());
        holder.mBranchCode.setText(networkRecords.getBranchCode());
        holder.mBranchAddress.setText(networkRecords.getBranchAdd());
        holder.mBranchContactPerson.setText(networkRecords.getBranchContactPerson());
        holder.mBranchPhone.setText(networkRecords.getBranchPhone());
        holder.mBranchEmail.setText(networkRecords.getBranchEmail());
        holder.mBranchFax.setText(networkRecords.getBranchFax());
    }

    @Override
    public int getItemCount() {
        return mBranchesList.size();
    }

    public class NetworkBranchesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        View view;
        @BindView(R.id.branch_name)
        TextView mBranchName;
        @BindView(R.id.branch_code)
        TextView mBranchCode;
        @BindView(R.id.branch_address)
        TextView mBranchAddress;
        @BindView(R.id.branch_cont_person)
        TextView mBranchContactPerson;
        @BindView(R.id.branch_phone)
        TextView mBranchPhone;
        @BindView(R.id.branch_email)
        TextView mBranchEmail;
        @BindView(R.id.branch_fax)
        TextView mBranchFax;

        public NetworkBranchesViewHolder(View view) {
            super(view);
            this.view = view;
            // Binding must come before the listener calls below, because mBranchPhone and
            // mBranchFax are null until it runs.
            ButterKnife.bind(this, view);
            // Only these two views get the listener, so onClick sees just their ids.
            mBranchPhone.setOnClickListener(this);
            mBranchFax.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            int _position = getAdapterPosition();

            // The record is looked up at tap time, so the number dialed belongs to the row at its
            // current position.
            NetworkRecords networkRecords = mBranchesList.get(_position);

            switch (view.getId()) {
                case R.id.branch_phone:
                    // ACTION_DIAL opens the dialer with the number prefilled and places no call. A
                    // phone value of "0221234" becomes the URI "tel:0221234".
                    Intent _intent = new Intent(Intent.ACTION_DIAL);
                    _intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    _intent.setData(Uri.parse("tel:" + networkRecords.getBranchPhone()));
                    mContext.startActivity(_intent);
                    break;
                case R.id.branch_fax:
                    // The fax number is dialed the same way, as a tel: URI.
                    Intent _intentFax = new Intent(Intent.ACTION_DIAL);
                    _intentFax.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    _intentFax.setData(Uri.parse("tel:" + networkRecords.getBranchFax()));
                    mContext.startActivity(_intentFax);
                    break;
            }
        }
    }
}

/*
 * Lists rate-card records in a RecyclerView, one row per RateCardRecords showing product type,
 * mode type and a formatted rate. The view holder gets its three text views through ButterKnife,
 * and binding fills them for each position.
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
import com.evlador.worldwide.express.controller.pojo.RateCardRecords;

import java.util.ArrayList;
import java.util.List;

public class RateCardsAdapter extends RecyclerView.Adapter<RateCardsAdapter.RateCardViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this list. It must be non-null because getItemCount reads its size.
     */
    private List<RateCardRecords> mRateCardList = new ArrayList<>();

    public RateCardsAdapter(Context context,List<RateCardRecords> rateList) {
        this.mContext = context;
        this.mRateCardList = rateList;
    }

    @Override
    public RateCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View _view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_rate_cards, parent, false);
        return new RateCardViewHolder(_view);
    }

    @Override
    public void onBindViewHolder(RateCardViewHolder holder, int position) {
        RateCardRecords cardRecords = mRateCardList.get(position);
        holder.mProductValue.setText(cardRecords.getProducttype());
        holder.mModeValue.setText(cardRecords.getModetype());
        // String concatenation places the rate between "RS " and "/-", so any rate type works. A
        // rate of 250 shows as "RS 250/-".
        holder.mRateValue.setText("RS " + cardRecords.getRate() + "/-");
    }

    @Override
    public int getItemCount() {
        return mRateCardList.size();
    }

    public class RateCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        View view;
        @BindView(R.id.product_value)
        TextView mProductValue;
        @BindView(R.id.mode_value)
        TextView mModeValue;
        @BindView(R.id.rate_value)
        TextView mRateValue;

        public RateCardViewHolder(View view) {
            super(view);
            this.view = view;
            // This fills the three @BindView fields before onBindViewHolder first sets their text.
            ButterKnife.bind(this,view);
        }

        @Override
        public void onClick(View view) {

        }
    }
}

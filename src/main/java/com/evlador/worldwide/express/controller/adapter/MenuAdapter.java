/*
 * Shows the home-screen menu as a RecyclerView list and turns a tap on an entry into an action.
 * The adapter fills each row, inflated from menu_view, with a GmsMenu's name and icon. Its view
 * holder listens for clicks on the whole row, looks up the tapped entry by adapter position and
 * acts on the entry's name. Six entries open a screen only when HomeScreenActivity reports a
 * network connection, and otherwise ask that activity to show an alert. Two entries call back into
 * the activity directly.
 */
package com.evlador.worldwide.express.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlador.worldwide.express.R;
import com.evlador.worldwide.express.controller.activity.AwbTrackActivity;
import com.evlador.worldwide.express.controller.activity.DrsLoginActivity;
import com.evlador.worldwide.express.controller.activity.HomeScreenActivity;
import com.evlador.worldwide.express.controller.activity.NetworkActivity;
import com.evlador.worldwide.express.controller.activity.PincodeActivity;
import com.evlador.worldwide.express.controller.activity.RateCardActivity;
import com.evlador.worldwide.express.controller.activity.VolmetricWeightCalcActivity;
import com.evlador.worldwide.express.controller.pojo.GmsMenu;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    /**
     * The constructor replaces this list, and binding, counting and clicks read it in place. It
     * must not be null, because getItemCount calls size() on it.
     */
    private List<GmsMenu> mGmsMenuList = new ArrayList<>();
    /**
     * This is a plain Context, so each intent started from it carries FLAG_ACTIVITY_NEW_TASK.
     * Android requires that flag when the context is not an Activity.
     */
    private Context mContext;
    /**
     * The host screen supplies the connectivity check, the alert dialog, logout and the alerts
     * action.
     */
    private HomeScreenActivity mHomeScreenActivity;

    public MenuAdapter(Context context, List<GmsMenu> gmsMenuList, HomeScreenActivity homeScreenActivity) {
        this.mContext = context;
        this.mGmsMenuList = gmsMenuList;
        this.mHomeScreenActivity = homeScreenActivity;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // lets the layout's parameters apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_view, parent, false);
        return new MenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        // The position lies in 0..getItemCount()-1, so it indexes the list directly. The icon
        // field is used as a drawable resource id.
        GmsMenu gmsMenu = mGmsMenuList.get(position);
        holder.mMenuName.setText(gmsMenu.name);
        holder.mMenuImage.setImageResource(gmsMenu.icon);
    }

    @Override
    public int getItemCount() {
        return mGmsMenuList.size();
    }


    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        TextView mMenuName;
        ImageView mMenuImage;

        public MenuViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            mMenuName = (TextView) itemView.findViewById(R.id.menu_name);
            mMenuImage = (ImageView) itemView.findViewById(R.id.menu_image);

            // The whole row is the click target, so a tap anywhere on it reaches onClick.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time rather than stored at bind time, so it follows
            // the row after items move.
            int position = getAdapterPosition();
            GmsMenu gmsMenu = mGmsMenuList.get(position);

            // Names are matched case-insensitively, so "Pincode" also matches. The checks are
            // separate ifs, but the names all differ, so at most one branch runs, and a name that
            // matches none does nothing.
            if (gmsMenu.name.equalsIgnoreCase("PINCODE")) {

                // Each screen entry repeats this gate. With no connection the screen is not
                // opened, and the host shows the message instead.
                if(mHomeScreenActivity.haveNetworkConnection()) {
                    Intent _intent = new Intent(mContext, PincodeActivity.class);
                    _intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(_intent);
                } else {
                    mHomeScreenActivity.showAlertDialog("Please check your Internet connection and try again.");
                }
            }

            if (gmsMenu.name.equalsIgnoreCase("AWB-TRACK")) {
                if(mHomeScreenActivity.haveNetworkConnection()) {
                    Intent _intent = new Intent(mContext, AwbTrackActivity.class);
                    _intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(_intent);
                } else {
                    mHomeScreenActivity.showAlertDialog("Please check your Internet connection and try again.");
                }
            }

            if (gmsMenu.name.equalsIgnoreCase("VOL-WGT")) {
                if(mHomeScreenActivity.haveNetworkConnection()) {
                    Intent _intent = new Intent(mContext, VolmetricWeightCalcActivity.class);
                    _intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(_intent);
                } else {
                    mHomeScreenActivity.showAlertDialog("Please check your Internet connection and try again.");
                }
            }

            if (gmsMenu.name.equalsIgnoreCase("NETWORK")) {
                if(mHomeScreenActivity.haveNetworkConnection()) {
                    Intent _intent = new Intent(mContext, NetworkActivity.class);
                    _intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(_intent);
                } else {
                    mHomeScreenActivity.showAlertDialog("Please check your Internet connection and try again.");
                }
            }

            if (gmsMenu.name.equalsIgnoreCase("RATE CARD")) {
                if(mHomeScreenActivity.haveNetworkConnection()) {
                    Intent _intent = new Intent(mContext, RateCardActivity.class);
                    _intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(_intent);
                } else {
                    mHomeScreenActivity.showAlertDialog("Please check your Internet connection and try again.");
                }
            }

            if (gmsMenu.name.equalsIgnoreCase("DRS")) {
                if(mHomeScreenActivity.haveNetworkConnection()) {
                    Intent _intent = new Intent(mContext, DrsLoginActivity.class);
                    _intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(_intent);
                } else {
                    mHomeScreenActivity.showAlertDialog("Please check your Internet connection and try again.");
                }
            }

            // Log out and alerts skip the connectivity check and hand control to the host
            // activity.
            if (gmsMenu.name.equalsIgnoreCase("LOG OUT")) {
                mHomeScreenActivity.logout();
            }

            if (gmsMenu.name.equalsIgnoreCase("ALERTS")) {
                mHomeScreenActivity.alert();
            }
        }
    }
}

/*
 * Supplies three fixed pages for a tabbed pager: summary, CNNO and DRS view fragments, each with a
 * matching tab title.
 */
package com.evlador.worldwide.express.controller.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evlador.worldwide.express.controller.fragment.DrsCnnoFragment;
import com.evlador.worldwide.express.controller.fragment.DrsSummaryFragment;
import com.evlador.worldwide.express.controller.fragment.DrsViewFragment;

public class TabsFragementPagerAdapter extends FragmentPagerAdapter {

    /**
     * This must equal the length of tabTitles, since getPageTitle indexes that array by position.
     */
    final int PAGE_COUNT = 3;
    private String tabTitles[] = new String[] { "SUMMARY", "CNNO", "DRS VIEW" };
    private Context context;

    public TabsFragementPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment gets its one-based page number, so position 1 creates
        // DrsCnnoFragment.newInstance(2). Any position other than 0, 1 or 2 falls back to a
        // summary page.
        switch(position){
            case 0:
                return DrsSummaryFragment.newInstance(position + 1);
            case 1:
                return DrsCnnoFragment.newInstance(position + 1);
            case 2:
                return DrsViewFragment.newInstance(position + 1);
            default:
                return DrsSummaryFragment.newInstance(position + 1);
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}

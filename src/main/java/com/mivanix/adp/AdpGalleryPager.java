/*
 * Serves a list of fragments to a ViewPager by position, in the order they were added.
 */
package com.mivanix.adp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over the fragments added with addFragment, in the order they were added.
 */
public class AdpGalleryPager extends FragmentPagerAdapter {
    private List<Fragment> lst = new ArrayList<>();

    public AdpGalleryPager(FragmentManager fm) {
        super(fm);
    }

    /**
     * Add every fragment before the adapter is attached, because ViewPager expects getCount to
     * change only after notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment) {
        lst.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions that have no fragment attached yet.
        return lst.get(position);
    }

    @Override
    public int getCount() {
        return lst.size();
    }
}

/*
 * Feeds a list of the app's Fragment subclass to a ViewPager through FragmentPagerAdapter, with
 * optional page titles. The list is held by reference, and the titles can be replaced later, which
 * triggers a refresh.
 */
package com.privetix.common.common.widget.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.privetix.common.common.app.Fragment;

import java.util.List;

/**
 * 切换fragment的adapter
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;
    private List<String> titles;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager requests no items.
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles need at least as many entries as the fragment list, or get throws for the missing
        // positions.
        return titles == null ? null : titles.get(position);
    }

    public List<Fragment> getFragments() {
        return list;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        // Notifies observers so they read the page titles again.
        notifyDataSetChanged();
    }

}

/*
 * Serves a fixed list of fragments to a ViewPager by position, with optional tab titles that can
 * be replaced later.
 */
package school.lg.overseas.school.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter2 extends FragmentPagerAdapter {

    private List<Fragment> list;
    private List<String> titles;

    public TabPagerAdapter2(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    public TabPagerAdapter2(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles every page title is null. A titles list shorter than the fragment list
        // throws for the extra positions.
        return titles == null ? null : titles.get(position);
    }

    public List<Fragment> getFragments() {
        return list;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        // The notify call makes the pager, and anything listening to this adapter, read
        // getPageTitle again.
        notifyDataSetChanged();
    }
}

package school.lg.overseas.school.base;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Pager with one page per title; subclasses supply the fragment of each page in getItem.
 */
public abstract class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    public TabPagerAdapter(FragmentManager fm, String[] titles) {
        this(fm, Arrays.asList(titles));
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

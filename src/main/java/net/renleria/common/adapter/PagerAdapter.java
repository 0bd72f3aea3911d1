/*
 * Serves a replaceable list of fragments to a ViewPager. Each set of pages gets its own ids, so a
 * swapped-in list creates new fragments instead of reusing the old ones.
 */
package net.renleria.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public long refreshId = 0;

    public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public List<Fragment> getFragment() {
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter finds fragments by this id. With 3 pages the ids are 0 to 2; after
        // setFragment, refreshId is 4, so the new pages use 4, 5 and up.
        return refreshId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages.
        return POSITION_NONE;
    }

    public void setFragment(List<Fragment> fragments) {
        // refreshId moves past every id used for the previous pages.
        refreshId += this.fragments.size() + 1;
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}

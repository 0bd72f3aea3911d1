/*
 * Supplies a pager with a fixed list of fragments and their titles. The count, each item and each
 * title are read by position from the two lists given to the constructor.
 */
package net.renleria.usermainpage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * This index starts at 0, and no method in this class assigns it.
     */
    private int currentPageIndex = 0;
    public FragmentManager fragmentManager;
    private Boolean enabled;

    /**
     * The titles list must hold at least as many entries as the fragments list; otherwise
     * getPageTitle throws IndexOutOfBoundsException.
     */
    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

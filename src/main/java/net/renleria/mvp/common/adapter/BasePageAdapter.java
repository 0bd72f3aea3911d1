/*
 * Serves a caller-supplied list of fragments to a pager through FragmentStatePagerAdapter, so page
 * count and page content both come straight from that list.
 */
package net.renleria.mvp.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class BasePageAdapter extends FragmentStatePagerAdapter {


    /**
     * Held by reference, not copied, so the caller's later edits to the list change what getCount
     * and getItem return.
     */
    public List<Fragment> fragments;
    public BasePageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments= fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie in 0..size-1, or List.get throws IndexOutOfBoundsException.
        return fragments.get(position);
    }
}

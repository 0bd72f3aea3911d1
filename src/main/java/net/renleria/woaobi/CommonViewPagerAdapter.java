/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, with each list
 * index used as the page position.
 */
package net.renleria.woaobi;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommonViewPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    public CommonViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * behavior is passed unchanged to the superclass, for example to limit lifecycle resumes to
     * the current page.
     */
    public CommonViewPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Does not call super, so a page leaving the pager is neither removed nor saved here.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}

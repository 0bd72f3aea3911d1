/*
 * Supplies a ViewPager with pages from a fixed list of fragments, with titles from a parallel
 * list. instantiateItem adds a fragment to the FragmentManager only if it is not yet added, then
 * attaches its root view to the pager. destroyItem only detaches that view, so fragments are not
 * removed by this adapter. Each page's key is that view, matched by identity.
 */
package net.renleria.simulation;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class SimPagerAdapter extends PagerAdapter {

    public FragmentManager fragmentManager;

    private List<Fragment> fragments;

    /**
     * Must be at least as long as fragments, since getPageTitle indexes it by page position.
     */
    private List<String> titles;    //页卡头标题

    //当前滑动的位置信息
    private int currentPageIndex = 0;

    public SimPagerAdapter(FragmentManager fragmentManager,
                           List<Fragment> fragments, List<String> titles) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        // instantiateItem returns the fragment's view, so identity comparison ties each page to
        // its view.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // The fragment stays added, so a later instantiateItem skips the transaction and
        // reattaches the same view.
        container.removeView(fragments.get(position).getView());

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {  //动态的加载一个View
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) {                                              // 如果fragment还没有added
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // No container id is given; the tag is the simple class name, so two fragments of one
            // class share a tag.
            fragmentTransaction.add(fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
            // 立即执行事务，使fragment的View在下面可用
            fragmentManager.executePendingTransactions();
        }
        // Skips a view that already has a parent, since addView throws IllegalStateException for a
        // child attached elsewhere.
        if (fragment.getView().getParent() == null) {
            container.addView(fragment.getView());                              // 为viewpager增加布局
        }
        return fragment.getView();
    }


    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

}

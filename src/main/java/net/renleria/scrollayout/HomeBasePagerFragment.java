/*
 * Sets up a two-page tabbed pager: an action page and a manage page, with tab titles taken from
 * string resources, shown in a ViewPager that a PagerSlidingTabStrip drives. Subclasses call
 * initFragmentPager with their pager and tab strip. The page-change listener stores the chosen
 * page in selectPageNo. That field outlives each call, so the tab strip starts on that page when
 * it is attached.
 */
package net.renleria.scrollayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.fragment.HomeActionFragment;
import net.renleria.fragment.HomeManageFragment;
import net.renleria.usermainpage.MyFragmentPagerAdapter;
import net.renleria.view.PagerSlidingTabStrip;

public abstract class HomeBasePagerFragment extends Fragment{

    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    public ArrayList<Fragment> fragmentList;
    public HomeActionFragment homeactionFrag;
    public HomeManageFragment homemanageFrag;
    public int selectPageNo = 0;

    public void initFragmentPager(ViewPager mViewPager, PagerSlidingTabStrip mTabs) {
        // The fragment list and the title list are filled in the same order, so index 0 is the
        // action page and index 1 the manage page. selectPageNo uses these same indices.
        fragmentList = new ArrayList<Fragment>();
        homeactionFrag = new HomeActionFragment();
        homemanageFrag = new HomeManageFragment();
        fragmentList.add(homeactionFrag);
        fragmentList.add(homemanageFrag);
        List<String> titleList = new ArrayList<String>();
        titleList.add(getString(R.string.label_myaction));
        titleList.add(getString(R.string.menu_manage));
        // The child fragment manager is used because the pages are nested inside this fragment.
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(
                getChildFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(myFragmentPagerAdapter);
        // Only onPageSelected does anything: it records the current index.
        mTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPageNo = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // On the first call selectPageNo is 0. If the user had moved to page 1 and
        // initFragmentPager runs again, the tabs open on page 1.
        mTabs.setViewPager(mViewPager, selectPageNo);

    }
}

/*
 * Shows six RankDetailFragment pages in a ViewPager under a PagerSlidingTabStrip, one page per
 * statistic. Each page is matched by position to one tab title and one type code. onViewCreated
 * builds the titles, the pages and the adapter, then loads the first page directly. After that,
 * the tab strip's page listener sets rType to the code for the selected position and calls that
 * page's getDay. Each page's isFirstIn flag serves as the loaded marker that this class and the
 * page share, so the call happens only once per page.
 */
package net.renleria.ranklist;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gxz.PagerSlidingTabStrip;

import java.util.ArrayList;

import net.renleria.R;

public class DayRankFragment extends Fragment {
    /**
     * Type code of the most recently selected tab. It starts as score so that the direct load of
     * the first page at creation uses it. Only setrType changes it, and getrType exposes it.
     */
    private String rType = "score";
    /**
     * One field per page lets the listener reach the page object for each position. Field number n
     * holds the page at fragList index n minus one, which is also its tab position.
     */
    private RankDetailFragment dayRankFragment1;
    private RankDetailFragment dayRankFragment2;
    private RankDetailFragment dayRankFragment3;
    private RankDetailFragment dayRankFragment4;
    private RankDetailFragment dayRankFragment5;
    private RankDetailFragment dayRankFragment6;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // MonthRankFragment inflates the same layout, so the layout must provide both the mode_tab
        // strip and the pager view.
        return inflater.inflate(R.layout.rank_list_fragment, null, false);
    }

    public String getrType() {
        return rType;
    }

    private void setrType(String rType) {
        this.rType = rType;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) view.findViewById(R.id.mode_tab);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        // Six titles. Their order must match fragList and the switch cases below, so entry i
        // labels the page that loads with the code from case i.
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.aver_score));
        list.add(getString(R.string.text_rebound));
        list.add(getString(R.string.text_assist));
        list.add(getString(R.string.text_steal));
        list.add(getString(R.string.text_blockshot));
        list.add(getString(R.string.label_threepoint));

        ArrayList<Fragment> fragList = new ArrayList<>();

        dayRankFragment1 = new RankDetailFragment();
        dayRankFragment2 = new RankDetailFragment();
        dayRankFragment3 = new RankDetailFragment();
        dayRankFragment4 = new RankDetailFragment();
        dayRankFragment5 = new RankDetailFragment();
        dayRankFragment6 = new RankDetailFragment();
        fragList.add(dayRankFragment1);
        fragList.add(dayRankFragment2);
        fragList.add(dayRankFragment3);
        fragList.add(dayRankFragment4);
        fragList.add(dayRankFragment5);
        fragList.add(dayRankFragment6);

        // The child fragment manager holds the six pages inside this fragment rather than inside
        // the activity.
        RankPagerAdapter rankPagerAdapter = new RankPagerAdapter(getChildFragmentManager(), fragList, list);
        // Load each tab's data only the first time it is selected
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: tapping the third tab gives position 2, so rType becomes a and
                // dayRankFragment3 calls getDay with a. Tapping that tab again finds isFirstIn
                // true and skips the call. A position outside 0 to 5 matches no case and leaves
                // rType unchanged.
                switch (position) {
                    case 0:
                        setrType("score");
                        if (!dayRankFragment1.isFirstIn) {
                            dayRankFragment1.getDay(rType);
                        }
                        // The flag is set after the call, so later selections of this tab do not
                        // repeat the request.
                        dayRankFragment1.isFirstIn = true;
                        break;
                    case 1:
                        setrType("rs");
                        if (!dayRankFragment2.isFirstIn) {
                            dayRankFragment2.getDay(rType);
                        }
                        dayRankFragment2.isFirstIn = true;
                        break;
                    case 2:
                        setrType("a");
                        if (!dayRankFragment3.isFirstIn) {
                            dayRankFragment3.getDay(rType);
                        }
                        dayRankFragment3.isFirstIn = true;
                        break;
                    case 3:
                        setrType("s");
                        if (!dayRankFragment4.isFirstIn) {
                            dayRankFragment4.getDay(rType);
                        }
                        dayRankFragment4.isFirstIn = true;
                        break;
                    case 4:
                        setrType("b");
                        if (!dayRankFragment5.isFirstIn) {
                            dayRankFragment5.getDay(rType);
                        }
                        dayRankFragment5.isFirstIn = true;
                        break;
                    case 5:
                        setrType("y3");
                        if (!dayRankFragment6.isFirstIn) {
                            dayRankFragment6.getDay(rType);
                        }
                        dayRankFragment6.isFirstIn = true;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // setViewPager reads its titles from the pager's adapter, so the adapter has to be set
        // first.
        pager.setAdapter(rankPagerAdapter);
        // A limit of 5 keeps all six pages attached around the current one. A page that has loaded
        // once therefore keeps its list when the user swipes away and back.
        pager.setOffscreenPageLimit(fragList.size() - 1);
        tabs.setViewPager(pager);
        pager.setCurrentItem(0);
        // The first page loads here directly. Marking it loaded means a later selection of
        // position 0 does not request it a second time.
        dayRankFragment1.getDay(rType);
        dayRankFragment1.isFirstIn = true;

        tabs.setFadeEnabled(false);
        tabs.setZoomMax(0);
        tabs.setSmoothScrollWhenClickTab(true);

    }
}

/*
 * Builds a six-page monthly ranking pager in which each MonthDetailFragment page is matched by
 * position to one tab title and one type code. The first page loads directly in onViewCreated.
 * Later pages load when the tab strip reports them selected. Each page's isFirstIn flag, which
 * only this class reads and writes, prevents a second request for the same page. rType tracks the
 * code of the selected tab and is exposed through getrType.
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

public class MonthRankFragment extends Fragment {
    /**
     * Starts as score because the direct load of the first page at creation sends this value
     * before any tab has been selected.
     */
    private String rType = "score";
    /**
     * Despite the day prefix, all six fields hold MonthDetailFragment pages. The field with suffix
     * n is the page at tab position n minus one.
     */
    private MonthDetailFragment dayRankFragment1;
    private MonthDetailFragment dayRankFragment2;
    private MonthDetailFragment dayRankFragment3;
    private MonthDetailFragment dayRankFragment4;
    private MonthDetailFragment dayRankFragment5;
    private MonthDetailFragment dayRankFragment6;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This is the same layout as in DayRankFragment; it must contain mode_tab and pager.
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
        // The title at index i must sit at the same index as its page in fragList and as the
        // switch case that supplies its type code.
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.aver_score));
        list.add(getString(R.string.text_rebound));
        list.add(getString(R.string.text_assist));
        list.add(getString(R.string.text_steal));
        list.add(getString(R.string.text_blockshot));
        list.add(getString(R.string.label_threepoint));

        ArrayList<Fragment> fragList = new ArrayList<>();

        dayRankFragment1 = new MonthDetailFragment();
        dayRankFragment2 = new MonthDetailFragment();
        dayRankFragment3 = new MonthDetailFragment();
        dayRankFragment4 = new MonthDetailFragment();
        dayRankFragment5 = new MonthDetailFragment();
        dayRankFragment6 = new MonthDetailFragment();

        fragList.add(dayRankFragment1);
        fragList.add(dayRankFragment2);
        fragList.add(dayRankFragment3);
        fragList.add(dayRankFragment4);
        fragList.add(dayRankFragment5);
        fragList.add(dayRankFragment6);

        // The pages live in this fragment's child fragment manager, separate from the activity's
        // pager, which holds this fragment.
        RankPagerAdapter rankPagerAdapter = new RankPagerAdapter(getChildFragmentManager(), fragList, list);
        // Load each tab's data only the first time it is selected
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: selecting position 5 sets rType to y3 and calls getDay on the sixth
                // page, once only. Positions 0 to 5 map in order to score, rs, a, s, b and y3.
                switch (position) {
                    case 0:
                        setrType("score");
                        if (!dayRankFragment1.isFirstIn) {
                            dayRankFragment1.getDay(rType);
                        }
                        // The flag is set whether or not the call ran, so it only ever moves from
                        // false to true.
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
        pager.setAdapter(rankPagerAdapter);
        // Keep every page's view alive so isFirstIn never skips a load for a rebuilt, empty view.
        pager.setOffscreenPageLimit(fragList.size() - 1);
        // setViewPager takes its titles from the adapter set just above.
        tabs.setViewPager(pager);

        // The first page loads directly with the initial score code, and its flag is set so that a
        // later selection of position 0 skips the call.
        dayRankFragment1.getDay(rType);
        dayRankFragment1.isFirstIn = true;

        tabs.setFadeEnabled(false);
        tabs.setZoomMax(0);
        tabs.setSmoothScrollWhenClickTab(true);

    }

}

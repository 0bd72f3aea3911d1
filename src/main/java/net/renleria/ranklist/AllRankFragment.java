/*
 * Hosts six AllDetailFragment pages in a ViewPager under a PagerSlidingTabStrip, one for each
 * statistic: average score, rebounds, assists, steals, blocks and three-pointers. Pages load
 * lazily. The listener on the tab strip maps each selected position to a statistic code, stores it
 * in rType, and calls that page's getDay only while its isFirstIn is false, then sets isFirstIn so
 * later visits keep the list already shown. The first page is loaded directly at the end of
 * onViewCreated rather than through the listener.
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

public class AllRankFragment extends Fragment {

    /**
     * Field n is the page at position n-1, and the switch below relies on this order.
     */
    private AllDetailFragment dayRankFragment1;
    private AllDetailFragment dayRankFragment2;
    private AllDetailFragment dayRankFragment3;
    private AllDetailFragment dayRankFragment4;
    private AllDetailFragment dayRankFragment5;
    private AllDetailFragment dayRankFragment6;

    /**
     * Statistic code of the most recently selected tab. It starts as "score" to match page 0.
     */
    private String rType = "score";

    public String getrType() {
        return rType;
    }
    private void setrType(String rType) {
        this.rType = rType;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.rank_list_fragment,null,false);

        return   view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PagerSlidingTabStrip tabs= (PagerSlidingTabStrip) view.findViewById(R.id.mode_tab);
        ViewPager pager=(ViewPager) view.findViewById(R.id.pager);

        // The title order must match fragList and the position-to-code switch in onPageSelected.
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.aver_score));//平均得分
        list.add(getString(R.string.text_rebound));//篮板
        list.add(getString(R.string.text_assist));//助攻
        list.add(getString(R.string.text_steal));//抢断
        list.add(getString(R.string.text_blockshot));//盖帽
        list.add(getString(R.string.label_threepoint));//三分球

        ArrayList<Fragment> fragList = new ArrayList<>();
        dayRankFragment1 = new AllDetailFragment();
        dayRankFragment2 = new AllDetailFragment();
        dayRankFragment3 = new AllDetailFragment();
        dayRankFragment4 = new AllDetailFragment();
        dayRankFragment5 = new AllDetailFragment();
        dayRankFragment6 = new AllDetailFragment();

        fragList.add(dayRankFragment1);
        fragList.add(dayRankFragment2);
        fragList.add(dayRankFragment3);
        fragList.add(dayRankFragment4);
        fragList.add(dayRankFragment5);
        fragList.add(dayRankFragment6);
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Positions map to codes as 0 score, 1 rs, 2 a, 3 s, 4 b, 5 y3, and the code
                    // is sent as statisticsType. For example, the first selection of the third tab
                    // sets "a" and calls dayRankFragment3.getDay("a"); selecting it again only
                    // re-sets rType.
                    switch (position) {
                        case 0:
                            setrType("score");
                            if(!dayRankFragment1.isFirstIn){
                                dayRankFragment1.getDay(rType);
                            }
                            dayRankFragment1.isFirstIn = true;
                            break;
                        case 1:
                            setrType("rs");
                            if(!dayRankFragment2.isFirstIn){
                                dayRankFragment2.getDay(rType);
                            }
                            dayRankFragment2.isFirstIn = true;
                            break;
                        case 2:
                            setrType("a");
                            if(!dayRankFragment3.isFirstIn){
                                dayRankFragment3.getDay(rType);
                            }
                            dayRankFragment3.isFirstIn = true;
                            break;
                        case 3:
                            setrType("s");
                            if(!dayRankFragment4.isFirstIn){
                                dayRankFragment4.getDay(rType);
                            }
                            dayRankFragment4.isFirstIn = true;
                            break;
                        case 4:
                            setrType("b");
                            if(!dayRankFragment5.isFirstIn){
                                dayRankFragment5.getDay(rType);
                            }
                            dayRankFragment5.isFirstIn = true;
                            break;
                        case 5:
                            setrType("y3");
                            if(!dayRankFragment6.isFirstIn){
                                dayRankFragment6.getDay(rType);
                            }
                            dayRankFragment6.isFirstIn = true;
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        pager.setAdapter(new RankPagerAdapter(getChildFragmentManager(), fragList, list));
        // A limit of size - 1 = 5 keeps all six pages attached, so each loaded list survives tab
        // switches.
        pager.setOffscreenPageLimit(fragList.size() - 1);
        tabs.setViewPager(pager);
        pager.setCurrentItem(0);
        // Page 0 is loaded here with "score" and marked, so selecting its tab later does not fetch
        // it again.
        dayRankFragment1.getDay(rType);
        dayRankFragment1.isFirstIn = true;
        tabs.setFadeEnabled(false);//取消字体与背景色过渡
        tabs.setZoomMax(0);
        tabs.setSmoothScrollWhenClickTab(true);
    }

}

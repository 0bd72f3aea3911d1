/*
 * Screen with three ranking pages, DayRankFragment, AllRankFragment and MonthRankFragment, in a
 * ViewPager under a MagicIndicator title bar. onCreate builds one title list and one fragment
 * list. The CommonNavigator adapter draws its titles from the first and RankPagerAdapter gets
 * both, so the two lists must keep the same order. Clicking a title moves the pager, and the
 * pager's listener forwards every scroll and selection back to the indicator, so the two stay in
 * step whichever one the user touches. The back button finishes the activity, and onDestroy
 * cancels the HTTP calls that are still running.
 */
package net.renleria.ranklist;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.renleria.AppCompatBaseActivity;
import net.renleria.R;

public class RankActivity extends AppCompatBaseActivity {


    @BindView(R.id.radio_lay)
    RelativeLayout radioLay;

    /**
     * Found by id rather than through ButterKnife. It is assigned before any title click listener
     * can use it.
     */
    private ViewPager pager;

    @BindView(R.id.magic_indicator2)
    MagicIndicator magicIndicator2;

    private CommonNavigator commonNavigator2;
    private ArrayList<String> list;
    private ArrayList<Fragment> fragList;
    @BindView(R.id.rank_back)
    LinearLayout rankBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        ButterKnife.bind(this);
        pager = (ViewPager) findViewById(R.id.pager);
        list = new ArrayList<>();
        fragList = new ArrayList<>();

        // Three titles. Index i labels fragList entry i, and getCount returns this size, so adding
        // a page means adding to both lists.
        list.add("日榜");
        list.add("周榜");
        list.add("月榜");

        DayRankFragment dayRankFragment = new DayRankFragment();
        AllRankFragment allRankFragment = new AllRankFragment();
        MonthRankFragment monthRankFragment = new MonthRankFragment();

        fragList.add(dayRankFragment);
        fragList.add(allRankFragment);
        fragList.add(monthRankFragment);
        commonNavigator2 = new CommonNavigator(this);
        commonNavigator2.setAdjustMode(true);
        commonNavigator2.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(list.get(index));
                // 18sp text, gray when not selected and the app blue when selected. The title view
                // blends between the two colours as the pager moves.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_gray));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.cl_renleria_blue));


                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps straight to the page without the scroll animation.
                        // The indicator then updates through the pager listener set further down.
                        pager.setCurrentItem(index, false);
                    }
                });

                // The plain title is wrapped in a badge container, and that container is what the
                // navigator receives.
                badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView);


                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line width follows the title text. A single colour in the list gives every
                // tab the same line colour.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                List<String> colorList = new ArrayList<>();
                colorList.add("#40adb4");
                indicator.setColorList(colorList);
                return indicator;
            }
        });

        magicIndicator2.setNavigator(commonNavigator2);

        // The three pages are children of the activity's fragment manager. Each page builds its
        // own inner pager on its child manager.
        pager.setAdapter(new RankPagerAdapter(getSupportFragmentManager(), fragList, list));
        // A limit of 3 covers more than the two neighbours of any page. All three pages therefore
        // stay attached, and their inner pagers keep the lists they have loaded.
        pager.setOffscreenPageLimit(3);

        // Keep the indicator in sync with the pager
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // All three callbacks are forwarded, so the indicator follows a drag as it happens
                // and not only after the page settles.
                magicIndicator2.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator2.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator2.onPageScrollStateChanged(state);

            }
        });


    }

    @OnClick(R.id.rank_back)
    public void onClick(View view) {
        // rank_back is the only id bound to this handler, so the switch has a single case.
        switch (view.getId()) {

            case R.id.rank_back:
               finish();
                break;

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancelAll stops every queued and running call on the OkHttpUtils client. That includes
        // calls started by the ranking pages and also any started elsewhere in the app.
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
    }
}

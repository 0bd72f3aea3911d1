/*
 * Shows a two-page popularity ranking screen for one league. The screen has a toolbar with a back
 * arrow, a MagicIndicator tab strip, and a ViewPager holding two PlayerPopularFragment instances,
 * built with the same league id and modes 0 and 1. Other screens open it through
 * startPopularityActivity, which passes the league id as the "leagueIdToPopular" extra. initData
 * reads the id back and only then builds the tabs and pages, so both fragments are created with
 * it. Pager scroll callbacks are forwarded to the indicator, and tapping a tab moves the pager, so
 * the two stay in step.
 */
package cn.alsafen.liveplus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.alsafen.liveplus.fragment.PlayerPopularFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.woaobi.CommonViewPagerAdapter;

public class PopularityActivity extends BaseActivity {

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    /**
     * Order matters: index 0 labels the mode 0 fragment and index 1 the mode 1 fragment. getCount
     * returns titles.length, so the two titles must line up with the two entries added to
     * fragments.
     */
    public String[] titles = {"人气球员","人气球队"};
    /**
     * Filled by checkSsoAuth, which appends both fragments every time it runs; initData calls it
     * once.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public PlayerPopularFragment playerFragment;
    public PlayerPopularFragment teamFragment;
    public String leagueId;

    private void initToolbar() {
        baseToolbarTitle.setText("人气榜");
        // Clears the toolbar's own title so the text appears only in baseToolbarTitle, which is
        // set just above.
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        // The navigation arrow closes this screen instead of going up through the action bar.
        baseToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    public static void startPopularityActivity(Context context, String leagueIdToPopular){
        Intent intent = new Intent(context,PopularityActivity.class);
        // The extra key must match the one read in initData; otherwise leagueId comes back null.
        intent.putExtra("leagueIdToPopular",leagueIdToPopular);
        context.startActivity(intent);
    }

    private void checkSsoAuth(){
        CommonNavigator cNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two tabs evenly across the indicator's width instead of letting
        // them scroll.
        cNavigator.setAdjustMode(true);
        cNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a 3dp-thick line in the accent colour under the selected title, sized in
                // wrap-content mode with a 20dp x offset.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(AppUtils.getColor(R.color.color_FD6B3C));
                indicator.setLineHeight(UIUtil.dip2px(context,3));
                indicator.setXOffset(UIUtil.dip2px(context,20));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                simplePagerTitleView.setNormalColor(AppUtils.getColor(R.color.color_999999));
                simplePagerTitleView.setSelectedColor(AppUtils.getColor(R.color.color_FD6B3C));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so each tab jumps to its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });

        magicIndicator.setNavigator(cNavigator);

        // Creates each fragment only if it does not exist yet, passing the leagueId read in
        // initData.
        if(playerFragment==null){
            playerFragment = PlayerPopularFragment.newInstance(leagueId,0);
        }
        if(teamFragment==null){
            teamFragment = PlayerPopularFragment.newInstance(leagueId,1);
        }
        fragments.add(playerFragment);
        fragments.add(teamFragment);

        // The adapter gets the same list, so page i shows fragments.get(i) under titles[i].
        mViewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(),fragments));
        // ViewPager does not drive MagicIndicator by itself; without these three forwards the tab
        // line would not follow swipes.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });
        // Opens on the first page, the mode 0 ranking.
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // Colours the status bar white to match the toolbar background set in initToolbar.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_popularity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The toolbar is set up before the intent check, so the back arrow works even when no
        // pages are built.
        initToolbar();
        // With no intent, leagueId stays null and neither the tabs nor the pages are created.
        if(getIntent()!=null){
            leagueId = getIntent().getStringExtra("leagueIdToPopular");
            checkSsoAuth();
        }
    }

    @Override
    public Handler createHandler() {
        // This screen posts no messages, so it supplies no Handler.
        return null;
    }
}

/*
 * The bill screen, with three tabs for spending, recharge and withdrawal records. initData sets up
 * the toolbar, then checkSsoAuth builds the MagicIndicator tab strip and a ViewPager of the three
 * fragments. Tabs and pages are linked by index: titles[i] labels the fragment added i-th, and
 * tapping a title moves the pager to i. The pager's scroll and selection callbacks are passed on
 * to the indicator so it follows swipes.
 */
package net.renleria.woaobi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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

public class BillActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife; they must be bound before initData runs, since initToolbar and
     * checkSsoAuth use them.
     */
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    public ConsumeFragment consumeFragment;
    public RechargeFragment rechargeFragment;
    public WithdrawRecordFragment withdrawRecordFragment;

    /**
     * This order must match the fragments added in checkSsoAuth: spending, then recharge, then
     * withdrawal.
     */
    public String[] titles = new String[]{"消费记录", "充值记录", "提现记录"};
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Opens this screen from the given context, with no extras.
     */
    public static void startBillActivity(Context context) {
        context.startActivity(new Intent(context, BillActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill;
    }
    /**
     * The toolbar's own title is blanked so only the custom title view shows, and the navigation
     * arrow finishes the activity.
     */
    public void initToolbar() {
        baseToolbarTitle.setText("账单");
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(v -> finish());
    }
    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets up the toolbar first, then the tabs and pager.
        initToolbar();
        checkSsoAuth();
    }

    @Override
    public Handler createHandler() {
        // No Handler is given to the base class.
        return null;
    }

    /**
     * Builds the tab navigation and pager. It is called once, from initData, because each call
     * adds three more entries to fragments.
     */
    private void checkSsoAuth() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed rounded line, 16dp by 3dp, under the selected title; MODE_EXACTLY keeps
                // its width from following the title text.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(AppUtils.getColor(R.color.text_black));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Titles fade between grey when unselected and dark when selected as the pager
                // scrolls.
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                simplePagerTitleView.setNormalColor(AppUtils.getColor(R.color.color_999999));
                simplePagerTitleView.setSelectedColor(AppUtils.getColor(R.color.color_222222));
                simplePagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }
        });
        // Adjust mode spreads the three titles across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);

        // Each fragment is created only if not already set, and they are added in title order.
        if (consumeFragment == null) {
            consumeFragment = new ConsumeFragment();
        }
        fragments.add(consumeFragment);

        if(rechargeFragment == null){
            rechargeFragment = new RechargeFragment();
        }
        fragments.add(rechargeFragment);

        if(withdrawRecordFragment == null){
            withdrawRecordFragment = new WithdrawRecordFragment();
        }
        fragments.add(withdrawRecordFragment);

        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(),fragments);
        mViewPager.setAdapter(adapter);

        // Passing on each pager callback keeps the tab line and title colours in step with swipes.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Opens on the spending tab.
        mViewPager.setCurrentItem(0);
    }
}

package app.common.util;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * The tab bar of the schedule and team homes: grey titles turning black when selected, a short
 * black line under the selected one; a tap selects the page. The caller forwards the pager's
 * scroll events to the indicator.
 */
public class MagicIndicatorHelper {

    public static void initMagicIndicatorBlackExactly(Context context, List<String> titles, ViewPager viewPager,
                                                      MagicIndicator magicIndicator, boolean adjustMode) {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(adjustMode);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(16);
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#111111"));
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#111111"));
                indicator.setLineWidth(UIUtil.dip2px(context, 18));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
    }
}

/*
 * Shows three web-page tabs of one user's data, titled 生涯, 联赛 and 约战. newInstance packs three H5
 * URLs for one user id and an optional starting tab into an Intent. initData hands off to
 * checkSsoAuth, which builds the title indicator, creates one StaticWebViewFragment per URL and
 * selects the starting page. A pager listener forwards scroll and selection events to the
 * MagicIndicator and records the selected page in currentPage. Umeng page and session tracking is
 * started in onResume and ended in onPause.
 */
package net.renleria.usermainpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.common.Constants;
import net.renleria.mvp.common.adapter.BasePageAdapter;
import net.renleria.mvp.userInfo.myData.StaticWebViewFragment;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.view.StopMobileViewPager;

public class MyDataActivity extends BaseActivity {
    /**
     * Key for the WebUrlData extra on the Intent. It is also reused as the argument key for the
     * URL handed to each fragment.
     */
    public static String webViewUrlKey = "web_view_url";
    /**
     * Key for the starting-tab extra. checkSsoAuth recognises "career" and "league", and any other
     * non-empty value opens the third tab.
     */
    public static String selectedTypeKey = "web_view_selected_type";
    @BindView(R.id.my_data_indicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.my_data_vp)
    public StopMobileViewPager mViewPager;
    @BindView(R.id.my_data_back)
    public ImageView myDataBack;
    private int currentPage;

    /**
     * Builds each URL as H5_BASE_URL plus a page path and the raw user id; for example, user id 42
     * gives …user/data/league.html?userId=42. selectedType may be null or empty to open the first
     * tab. WebUrlData must be Serializable, because checkSsoAuth reads it back with
     * getSerializableExtra.
     */
    public static Intent newInstance(Context context, String userId, String selectedType) {
        Intent intent = new Intent(context, MyDataActivity.class);
        WebUrlData data = new WebUrlData();
        data.setCareer(Constants.H5_BASE_URL + "user/data/career.html?userId=" + userId);
        data.setLeague(Constants.H5_BASE_URL + "user/data/league.html?userId=" + userId);
        data.setBattle(Constants.H5_BASE_URL + "user/data/battle.html?userId=" + userId);
        intent.putExtra(webViewUrlKey, data);
        intent.putExtra(selectedTypeKey, selectedType);
        return intent;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        //黑字 沉浸式
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public Handler createHandler() {
        return null;
    }


    /**
     * Sets up the whole page: the title indicator, three fragments in title order, the pager
     * listener, then the initial page. It requires the WebUrlData extra that newInstance adds,
     * because urlData is used directly.
     */
    private void checkSsoAuth() {
        final List<String> titles = new ArrayList<>();
        titles.add("生涯");
        titles.add("联赛");
        titles.add("约战");

        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) mMagicIndicator.getLayoutParams();
        int margin = 70;
        // The left margin is 70 pixels; the right margin is 48dp converted to pixels plus the same
        // 70, leaving more room on the right.
        layout.setMargins(margin, 0, DisplayUtil.dip2px(this,48f)+ margin, 0);
        mMagicIndicator.setLayoutParams(layout);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.renleria_common_color_black));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.text_gray));
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                // Tapping a title jumps straight to its page without a smooth-scroll animation.
                // The pager listener then updates the indicator.
                colorTransitionPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index, false));

                return colorTransitionPagerTitleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);

        List<Fragment> fragments = new ArrayList<>();
        WebUrlData urlData = (WebUrlData) getIntent().getSerializableExtra(webViewUrlKey);
        // Fragment index i matches title index i: 0 holds the career URL, 1 the league URL and 2
        // the battle URL.
        for (int i = 0; i < 3; i++) {
            Fragment fragment = new StaticWebViewFragment();
            Bundle bundle = new Bundle();
            if (i == 0) {
                bundle.putString(webViewUrlKey, urlData.getCareer());
            } else if (i == 1) {
                bundle.putString(webViewUrlKey, urlData.getLeague());
            } else {
                bundle.putString(webViewUrlKey, urlData.getBattle());
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        mViewPager.setAdapter(new BasePageAdapter(getSupportFragmentManager(), fragments));
        // The indicator is not attached to the pager, so all three pager callbacks are forwarded
        // to keep the underline and title colours in step with swipes.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                mMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
        String selectedType = getIntent().getStringExtra(selectedTypeKey);
        if (TextUtils.isEmpty(selectedType)) {
            mViewPager.setCurrentItem(0);
        } else {
            // Maps "career" to 0 and "league" to 1; every other non-empty value gives 2, for
            // example both "battle" and "other".
            int position = "career".equals(selectedType)
                    ? 0 : "league".equals(selectedType)
                    ? 1 : 2;
            mViewPager.setCurrentItem(position);
        }
        // setCurrentItem on the page already shown, such as 0 on a fresh pager, fires no
        // onPageSelected. The indicator is therefore told explicitly, using the last selection
        // recorded in currentPage.
        mMagicIndicator.onPageSelected(currentPage);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the named Umeng page view before the session pause, the reverse of onResume's
        // start-then-resume order.
        MobclickAgent.onPageEnd("用户数据");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("用户数据");
        MobclickAgent.onResume(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_data;
    }

    @Override
    public void initData(Bundle bundle) {
        checkSsoAuth();
    }
    /**
     * The back image closes the activity; clicks reach this method through the view binding.
     */
    @OnClick(R.id.my_data_back)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows two swipeable tabs of camera lists for one user: the self cameras (list type 1) on page 0
 * and the bought cameras (list type 2) on page 1. initData reads the user id from the launching
 * intent, creates both CameraListFragment pages, attaches them to the ViewPager through
 * checkSsoAuth, and draws the tab titles with zero counts. Totals arrive later as
 * NotifyTotalCountEvent on the main thread; each event updates one stored count and rebuilds the
 * whole indicator. pageChangeListener forwards pager motion to the MagicIndicator so the tabs
 * follow swipes; it and the EventBus registration are both undone in onDestroy.
 */
package net.renleria;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.renleria.account.event.NotifyTotalCountEvent;
import net.renleria.common.BaseActivity;
import net.renleria.fragment.CameraListFragment;
import net.renleria.fragment.adapter.CommonViewPagerAdapter;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PremiumCameraActivity extends BaseActivity {

    /**
     * The id is stored as a String, not a long, so readers must use getStringExtra, as initData
     * does.
     */
    public static final String EXTRA_UID_KEY = "EXTRA_UID";
    /**
     * Number of tabs the navigator reports; it has to match the two fragments added in initData,
     * because getTitleView gives position 0 the self text and every other position the bought
     * text.
     */
    public static final int PAGE_COUNT = 2;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.fragment_premium_camera_indicator)
    public MagicIndicator mPremiumIndicator;
    @BindView(R.id.fragment_premium_camera_view_pager)
    public ViewPager mPremiumViewPager;

    @BindColor(R.color.renleria_common_color_black)
    public int mCommonBlackColor;
    @BindColor(R.color.renleria_common_color_orange)
    public int mCommonOrangeColor;

    @BindString(R.string.label_premium_camera)
    public String mPremiumCameraTitle;

    @BindString(R.string.renleria_premium_has_buy_camera_count_format_text)
    public String mBuyCountFormatString;
    @BindString(R.string.renleria_premium_self_camera_count_format_text)
    public String mSelfCountFormatString;

    /**
     * Both fragments are created with a numeric list type (2 for bought, 1 for self);
     * onUpdateTotalCount matches those same numbers against the event type.
     */
    public CameraListFragment buyCameraFragment;
    public CameraListFragment selfCameraFragment;
    public List<Fragment> fragments;
    public String userId;
    /**
     * Last totals received from events, kept so that an event for one tab doesn't reset the other
     * tab's count when the indicator is rebuilt.
     */
    public int selfCameraCount;
    public int buyCameraCount;

    /**
     * Clears the toolbar's own title so only the bound title TextView shows the label; the back
     * arrow closes the activity.
     */
    private void initTitleView() {
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> finish());
        mToolbarTitle.setText(mPremiumCameraTitle);
    }

    /**
     * The uid is passed as its decimal string, e.g. 42 becomes "42".
     */
    public static void startPremiumCameraActivity(Context context, long uid) {
        Intent intent = new Intent(context, PremiumCameraActivity.class);
        intent.putExtra(EXTRA_UID_KEY, String.valueOf(uid));
        context.startActivity(intent);
    }


    /**
     * Needs fragments to already hold both pages, since the adapter and the off-screen limit are
     * built from that list; a limit equal to the list size (2) keeps the fragment of the page not
     * shown alive instead of destroying it.
     */
    private void checkSsoAuth() {
        CommonViewPagerAdapter mPremiumCommonViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(),
                fragments);
        mPremiumViewPager.setAdapter(mPremiumCommonViewPagerAdapter);
        mPremiumViewPager.setOffscreenPageLimit(fragments.size());
        mPremiumViewPager.setCurrentItem(0);
        mPremiumViewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Passes each ViewPager callback to the indicator unchanged; held in a field so onDestroy can
     * remove this same instance.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mPremiumIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            mPremiumIndicator.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mPremiumIndicator.onPageScrollStateChanged(state);
        }
    };

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Keeps the screen on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Paired with unregister in onDestroy; onUpdateTotalCount receives nothing before this
        // call.
        EventBus.getDefault().register(this);
        initTitleView();
        userId = getIntent().getStringExtra(EXTRA_UID_KEY);

        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // Shows both tabs with a count of zero until the first count events arrive.
        setupIndicator(0, 0);

        // Existing fragments are reused, but both are appended to the list on every call.
        if (selfCameraFragment == null) {
            selfCameraFragment = CameraListFragment.newInstance(1, userId);
        }
        if (buyCameraFragment == null) {
            buyCameraFragment = CameraListFragment.newInstance(2, userId);
        }
        fragments.add(selfCameraFragment);
        fragments.add(buyCameraFragment);
        checkSsoAuth();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mPremiumViewPager.removeOnPageChangeListener(pageChangeListener);
    }

    /**
     * Runs on the main thread because it rebuilds views. An event of any other type changes
     * neither count but still rebuilds. Example: self count already 3, an event of type 2 with
     * total 5 gives setupIndicator(3, 5).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTotalCount(NotifyTotalCountEvent event) {
        if (event.getType() == 2) {
            buyCameraCount = event.getTotalCount();
        }
        if (event.getType() == 1) {
            selfCameraCount = event.getTotalCount();
        }
        setupIndicator(selfCameraCount, buyCameraCount);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // White status bar, then StatusBarUtil's dark mode is applied on top of it.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Titles are fixed text made when the navigator builds them, so a count change needs a new
     * navigator; the parameters shadow the fields of the same names.
     */
    private void setupIndicator(int selfCameraCount, int buyCameraCount) {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return PAGE_COUNT;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // Each count is inserted into its format string with String.format.
                if (position == 0) {
                    simplePagerTitleView.setText(String.format(mSelfCountFormatString, selfCameraCount));
                } else {
                    simplePagerTitleView.setText(String.format(mBuyCountFormatString, buyCameraCount));
                }
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                simplePagerTitleView.setNormalColor(mCommonBlackColor);
                simplePagerTitleView.setSelectedColor(mCommonOrangeColor);
                // A tap moves the pager with a smooth scroll; pageChangeListener then moves the
                // tab highlight.
                simplePagerTitleView.setOnClickListener(v -> mPremiumViewPager.setCurrentItem(position, true));
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator shape is drawn; the selected tab is shown only by its orange text
                // color.
                return null;
            }
        });
        mPremiumIndicator.setNavigator(navigator);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the four ids bound to this activity's view fields.
        return R.layout.renleria_activity_premium_camera;
    }

    @Override
    public Handler createHandler() {
        return null;
    }
}

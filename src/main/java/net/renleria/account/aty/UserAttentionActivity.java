/*
 * Shows, for one user id, a paged list of what that user follows, with four tabs, each backed by a
 * UserAttentionFragment created with its tab index and that id. initViews reads the id from the
 * launch intent and sets the toolbar title by comparing it with the signed-in account. It then
 * builds the pager, and a page-change listener keeps the MagicIndicator in step with it. The
 * search box sends keywords only to the fragment on the current page, and emptying the box runs an
 * empty search. After a return from pause, the current page's fragment is refreshed. The static
 * fields searchKeyword, ownerUserId and tabPosition hold the latest keyword, owner id and tab
 * where code outside the instance can read them.
 */
package net.renleria.account.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnTextChanged;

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
import net.renleria.account.fragment.UserAttentionFragment;
import net.renleria.common.BaseActivity;
import net.renleria.util.AppUtils;
import net.renleria.view.StopMobileViewPager;
import net.renleria.woaobi.CommonViewPagerAdapter;

import cn.alsafen.liveplus.util.LogUtil;
import app.common.language.LanguageUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.network.Account;

/**
 * Implements BaseActivity's getLayoutId, initViews, initListeners and createHandler hooks. The
 * public view fields below are assigned by UserAttentionActivity_ViewBinding, which also wires the
 * search box to onAfterChange.
 */
public class UserAttentionActivity extends BaseActivity {

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.search_keyword_et)
    public EditText searchET;
    @BindView(R.id.iv_delete_icon)
    public ImageView mDelete;
    @BindView(R.id.mMagicIndicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.mViewPager)
    public StopMobileViewPager mViewPager;

    /**
     * Tab titles in page order. An array index is also the type code passed to newInstance and
     * getAttentionData, and the array length sets both the tab count and the offscreen page limit.
     */
    private String[] TITLES = new String[]{"赛事", "球队", "用户", "机构"};

    private UserAttentionFragment eventFragment;

    private UserAttentionFragment teamFragment;

    private UserAttentionFragment userFragment;

    private UserAttentionFragment organizationFragment;

    /**
     * Pager pages in tab order. initViewPager clears and refills the list, so calling it again
     * does not add duplicate pages.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Id whose follows are listed. It is 0 when the launch intent carries no "userId" extra.
     */
    private long userId;

    /**
     * Static, so it outlives the activity and other classes can read it. onAfterChange keeps it
     * equal to the search box text, or empty when the box is empty.
     */
    public static String searchKeyword = "";

    /**
     * 主人的id
     */
    public static long ownerUserId;

    /**
     * Static copy of the selected tab. It is reset to 0 during pager setup and re-read from the
     * pager on resume.
     */
    public static int tabPosition;

    /**
     * Index of the selected page, changed only by onPageSelected. Both search and
     * refreshCurrentFragment dispatch on it.
     */
    private int currentPosition = 0;

    /**
     * Set in onPause, so onResume refreshes only after the activity was actually left, not on its
     * first show.
     */
    private boolean paused = false;//标记是否切出去过

    /**
     * Calls onRefresh on the current page's fragment only. The null checks cover calls made before
     * initViewPager has created the fragments, and positions outside 0..3 do nothing.
     */
    private void refreshCurrentFragment() {
        LogUtil.e("zzz", "mTabPosition=" + tabPosition);
        LogUtil.e("zzz", "mCurrentPosition=" + currentPosition);
        switch (currentPosition) {
            case 0:
                if (eventFragment != null) {
                    eventFragment.onRefresh();
                }
                break;
            case 1:
                if (teamFragment != null) {
                    teamFragment.onRefresh();
                }
                break;
            case 2:
                if (userFragment != null) {
                    userFragment.onRefresh();
                }
                break;
            case 3:
                if (organizationFragment != null) {
                    organizationFragment.onRefresh();
                }
                break;
            default:
                break;
        }

    }

    private void initToolbar() {
        // ownerUserId must already hold the listed id; initViews sets it before calling here. The
        // first text is shown when it equals Account.uid(), the second otherwise.
        baseToolbarTitle.setText(LanguageUtils.handleLanguageText(ownerUserId == Account.uid() ? "我的关注" : "TA的关注"));
        // Empty action-bar title, so only baseToolbarTitle shows text.
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    /**
     * Reloads only the visible tab with the keyword, and the other tabs keep their old results.
     * For example, on position 2 it calls userFragment.getAttentionData(2, userId, key).
     */
    private void search(String key) {
        switch (currentPosition) {
            case 0:
                if (eventFragment != null) {
                    eventFragment.getAttentionData(0, userId, key);
                }
                break;
            case 1:
                if (teamFragment != null) {
                    teamFragment.getAttentionData(1, userId, key);
                }
                break;
            case 2:
                if (userFragment != null) {
                    userFragment.getAttentionData(2, userId, key);
                }
                break;
            case 3:
                if (organizationFragment != null) {
                    organizationFragment.getAttentionData(3, userId, key);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Other screens open this one here, passing the id under the same "userId" key that initViews
     * reads.
     */
    public static void startUserAttentionActivity(Context context, long userId) {
        Intent in = new Intent(context, UserAttentionActivity.class);
        in.putExtra("userId", userId);
        context.startActivity(in);
    }

    private void initViewPager() {
        fragments.clear();
        eventFragment = UserAttentionFragment.newInstance(0, userId);
        fragments.add(eventFragment);
        teamFragment = UserAttentionFragment.newInstance(1, userId);
        fragments.add(teamFragment);
        userFragment = UserAttentionFragment.newInstance(2, userId);
        fragments.add(userFragment);
        organizationFragment = UserAttentionFragment.newInstance(3, userId);
        fragments.add(organizationFragment);
        // Adjust mode spreads the titles evenly across the indicator width.
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 16dp width set below, not at the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(AppUtils.getColor(R.color.color_222222));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(TITLES[index]);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_6D7380));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                // Tapping a title jumps to its page without animation. The pager's onPageSelected
                // then updates currentPosition and tabPosition.
                colorTransitionPagerTitleView.setOnClickListener(view -> selectPage(index, view));
                return colorTransitionPagerTitleView;
            }

            private void selectPage(int index, View view) {
                mViewPager.setCurrentItem(index, false);
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Keeps the three non-visible pages alive, so each fragment's loaded list survives tab
        // switches.
        mViewPager.setOffscreenPageLimit(TITLES.length - 1);
        mViewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), fragments));
        // Forwards all three pager callbacks to the indicator. onPageSelected also records the new
        // position for search and refresh.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                mMagicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
                tabPosition = i;
                mMagicIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                mMagicIndicator.onPageScrollStateChanged(i);
            }
        });
        tabPosition = 0;
        // Opens on the first tab, which matches currentPosition's initial 0.
        mViewPager.setCurrentItem(0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_attention;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Read before initToolbar, because the title depends on ownerUserId.
        this.userId = getIntent().getLongExtra("userId", 0);
        ownerUserId = userId;

        initToolbar();
        initViewPager();
        searchET.setHint("搜索关注");
        // clearSearch empties the box. That fires onAfterChange, which hides the icon and reruns
        // an empty search on the current tab.
        mDelete.setOnClickListener(this::clearSearch);
        searchET.setOnEditorActionListener(this::onSearchEditorAction);
    }

    private void clearSearch(View view) {
        mDelete.setVisibility(View.GONE);
        searchET.setText("");
    }

    /**
     * Only the IME search action with non-empty text runs a search and consumes the event.
     * Returning false in every other case leaves the key to default handling.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(searchET.getText().toString())) {
            search(searchET.getText().toString());
            return true;
        }
        return false;
    }

    private void onNavigationClick(View view) {
        finish();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @OnTextChanged(value = R.id.search_keyword_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onAfterChange(Editable editable) {
        if (!TextUtils.isEmpty(searchET.getText().toString())) {
            searchKeyword = searchET.getText().toString();
            mDelete.setVisibility(View.VISIBLE);
        } else {
            searchKeyword = "";
            mDelete.setVisibility(View.GONE);
            search("");
        }
    }

    @Override
    public Handler createHandler() {
        // No Handler is supplied to BaseActivity.
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
            if (mViewPager != null) {
                tabPosition = mViewPager.getCurrentItem();
                ownerUserId = userId;
                refreshCurrentFragment();
            }
        }
    }
}

/*
 * Shows a user's schedule in two tabs, unfinished games (status 1) and uploaded games (status 3),
 * with each count in its tab title. initData reads the intent extras, sets up the toolbar and page
 * title, registers with UserOrPlayerInfoManager, and builds the tabs and two MyGameFragments.
 * checkSsoAuth then fetches both statuses together to choose which tab opens. Later counts arrive
 * through callBackInfo and rebuild the titles via updateTabTitles. onDestroy drops the shared
 * registration only if it still points at this activity.
 */
package net.renleria.usermainpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.common.BaseActivity;
import net.renleria.common.adapter.PagerAdapter;
import net.renleria.manager.UserOrPlayerInfoManager;
import net.renleria.network.service.UserService;
import net.renleria.search.SearchScheduleActivity;
import net.renleria.util.AppUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.TabUtils;
import net.renleria.util.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的赛程
 */
public class MyGameActivity extends BaseActivity implements UserOrPlayerInfoManager.InfoValueInterface {
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.schedule_search)
    public LinearLayout mSearch;
    @BindView(R.id.pager)
    public ViewPager mViewPager;
    @BindView(R.id.magic_indicator2)
    public MagicIndicator mMagicIndicator;
    /**
     * Tab labels rebuilt by updateTabTitles: a string resource followed by the count in the
     * parentheses format.
     */
    private String uploadedTitle;
    private String unfinishedTitle;
    private String userId;
    private List<String> tabTitles;
    /**
     * Last page reported by onPageSelected. updateTabTitles selects it again after rebuilding the
     * tabs.
     */
    private int currentPage;

    /**
     * start and end become the initial unfinished and uploaded counts. userSex is the label used
     * in the page title when the user is not the signed-in one.
     */
    public static Intent newInstance(Context context, String userId, String userSex, int start, int end) {
        Intent intent = new Intent(context, MyGameActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("current_user_sex", userSex);
        intent.putExtra("start", start);
        intent.putExtra("end", end);
        return intent;
    }

    /**
     * Requests both statuses in parallel and pairs the results. Does nothing when userId is empty,
     * leaving the pager on its first page.
     */
    private void checkSsoAuth() {
        if (!TextUtils.isEmpty(userId)) {
            Observable.zip(UserService.getInstance().getUserScheduleWithScheduleStatus(1, userId, 0, 1),
                    UserService.getInstance().getUserScheduleWithScheduleStatus(3, userId, 0, 1), Pair::create
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        // Tab 1 (uploaded) opens only when the unfinished list is empty and the
                        // uploaded list is not, e.g. sizes 0 and 2. Every other combination, and
                        // any error, opens tab 0.
                        if (o.first.size() == 0 && o.second.size() == 0) {
                            mViewPager.setCurrentItem(0);
                        } else if (o.first.size() > 0) {
                            mViewPager.setCurrentItem(0);
                        } else {
                            mViewPager.setCurrentItem(1);
                        }
                    }, throwable -> mViewPager.setCurrentItem(0));
        }
    }

    @Override
    public void callBackInfo(UserOrPlayerInfoManager.Type type, Object value) {
        // Only SCHEDULE_COUNT events carrying a UserScheduleCount change the UI: the before count
        // goes to the unfinished tab and the after count to the uploaded tab. All other events are
        // ignored.
        if (type == UserOrPlayerInfoManager.Type.SCHEDULE_COUNT) {
            if (value instanceof UserScheduleCount) {
                UserScheduleCount count = (UserScheduleCount) value;
                updateTabTitles(count.getBeforeScheduleCount(), count.getAfterScheduleCount());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dark_list;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        //黑字 沉浸式
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Opens the schedule search for the same user id.
     */
    @OnClick(R.id.schedule_search)
    public void search(View view) {
        startActivity(new Intent(this, SearchScheduleActivity.class).
                putExtra("userId", userId)
        );
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (!NetWorkAvaliable.isNetworkAvailable(this)) {
            ToastUtil.badNetWork(this);
            this.finish();
        }
        // The toolbar's own title is blanked because toolbarTitle shows the page title.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        mSearch.setVisibility(View.VISIBLE);
        toolbar.setNavigationOnClickListener(v -> finish());

        //注册接口回调
        UserOrPlayerInfoManager.getInstance().setInfoValueInterface(this);

        // Missing extras give counts of 0 until callBackInfo supplies real ones.
        int start = getIntent().getIntExtra("start", 0);
        int end = getIntent().getIntExtra("end", 0);
        userId = getIntent().getStringExtra("userId");
        String currentUserSex = getIntent().getStringExtra("current_user_sex");
        // The signed-in user's own page always uses the me_data string. For other users the passed
        // label is kept, falling back to ta_data when it is empty.
        if (TextUtils.equals(userId, AccountBiz.queryCurrentUserId())) {
            currentUserSex = StringUtil.getStringId(R.string.me_data);
        } else {
            if (TextUtils.isEmpty(currentUserSex)) {
                currentUserSex = StringUtil.getStringId(R.string.ta_data);
            }
        }
        toolbarTitle.setText(StringUtil.getStringId(R.string.who_game, currentUserSex));

        // The list is created only here, so callBackInfo events that arrive before this point hit
        // the null guard in updateTabTitles and are dropped.
        tabTitles = new ArrayList<>();

        updateTabTitles(start, end);

        List<Fragment> fragmentList = new ArrayList<>();

        // Counting down puts the status-1 fragment at index 0 and the status-3 fragment at index
        // 1, matching the order of tabTitles.
        for (int i = 1; i >= 0; i--) {
            if (i == 1) {
                //过滤全部、未上传数据
                Fragment allFragment = MyGameFragment.newInstance(1, userId, currentUserSex);
                fragmentList.add(allFragment);
            } else {
                //过滤已上传数据
                Fragment uploadedFragment = MyGameFragment.newInstance(3, userId, currentUserSex);
                fragmentList.add(uploadedFragment);
            }
        }

        mViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), fragmentList));
        // Forwards pager events to the indicator and records currentPage for later re-selection.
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
        checkSsoAuth();

    }

    @Override
    public void onDestroy() {
        // Another instance may have registered since, so the shared callback is cleared only when
        // it is still this one.
        if (UserOrPlayerInfoManager.getInstance().infoCallback == this) {
            UserOrPlayerInfoManager.getInstance().setInfoValueInterface(null);
        }
        super.onDestroy();
    }

    private void updateTabTitles(int start, int end) {
        if (tabTitles != null) {
            if (tabTitles.size() > 0) {
                tabTitles.clear();
            }
            // For example, start 3 gives the un_finish_schedule text followed by 3 in the
            // parentheses format.
            unfinishedTitle = getString(R.string.un_finish_schedule) + StringUtil.getStringId(R.string.parentheses, start);
            uploadedTitle = getString(R.string.ic_uploaded) + StringUtil.getStringId(R.string.parentheses, end);

            tabTitles.add(unfinishedTitle);
            tabTitles.add(uploadedTitle);
            TabUtils.initTab(this, tabTitles, mViewPager, mMagicIndicator);
            // After the tabs are rebuilt, the indicator is selected again on currentPage so its
            // highlight matches the page shown.
            mMagicIndicator.onPageSelected(currentPage);
        }
    }
}

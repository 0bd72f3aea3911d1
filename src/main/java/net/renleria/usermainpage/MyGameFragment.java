/*
 * Shows a user's match schedules in a list fetched from UserService in pages of 15, with
 * pull-to-refresh, a load-more footer, an empty or error view, a sticky date header and a
 * scroll-to-top button. onCreateView binds the views, reads the values packed by newInstance, sets
 * up the list and starts the first load. Every load, whether first, refresh, retry or footer, goes
 * through loadSchedules, which hands results to appendSchedules to fill scheduleAdapter and set
 * the footer state. The scroll listener starts footer loads at the bottom and moves the date
 * header. readArguments must run before the adapter is built, since it supplies scheduleType,
 * userId and userSex.
 */
package net.renleria.usermainpage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.cundong.recyclerview.RecyclerViewStateUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.manager.UserOrPlayerInfoManager;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.UserService;
import net.renleria.util.AnimatorUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.VerticalLayoutManager;
import net.renleria.view.WoaoEmptyView;

@SuppressLint("ValidFragment")
public class MyGameFragment extends Fragment implements OnRefreshListener {

    @BindView(R.id.list)
    public RecyclerView mList;
    @BindView(R.id.match_time)
    public TextView mMatchTime;
    @BindView(R.id.title_layout)
    public LinearLayout mTitleLayout;
    @BindView(R.id.refresh)
    public DefaultRefreshLayout mRefresh;
    @BindView(R.id.progressBar1)
    public LinearLayout mProgressBar1;
    @BindView(R.id.empty)
    public WoaoEmptyView mEmpty;
    /**
     * Bundle key for the schedule type; "userId" and "current_user_sex" are written as literals in
     * both newInstance and readArguments, so each pair must be kept identical.
     */
    public static final String scheduleTypeKey = "my_schedule";
    @BindView(R.id.fab)
    public FloatingActionButton mFab;

    /**
     * A value of 1 gives adapter type 1 and the "no before schedule" empty text, and 3 gives the
     * "no after schedule" text; any other value gets adapter type 3 and leaves the empty text as
     * it was.
     */
    public int scheduleType;
    public MyGameScheduleAdapter scheduleAdapter;
    public String userId;
    public HeaderAndFooterRecyclerViewAdapter headerAdapter;
    public String userSex;

    /**
     * Attached to the footer only after a failed footer load; it sets the footer back to Loading
     * and requests the same page again.
     */
    public View.OnClickListener retryClickListener = view -> {
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mList, 15, LoadingFooter.State.Loading, null);
        loadSchedules(true);
    };

    public RecyclerOnScrollListener scrollListener = new RecyclerOnScrollListener() {
        @Override
        public void onBottom() {
            // mList is set to null by unbind, so a late callback does nothing.
            if (null != mList) {
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mList);
                // Skipping while Loading prevents duplicate page requests; TheEnd means an earlier
                // page came back empty.
                if (state == LoadingFooter.State.Loading || state == LoadingFooter.State.TheEnd)
                    return;
                // With no items there is nothing to page from, and the full load handles that
                // case.
                if (scheduleAdapter.getItemCount() == 0)
                    return;
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mList, 15, LoadingFooter.State.Loading, null);
                loadSchedules(true);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Once the list can no longer scroll up, it is at the top, so the scroll-to-top button
            // is hidden.
            if (!recyclerView.canScrollVertically(-1)) {
                hideFab();
            }
            // Sticky date header: show the date of the topmost item and push the header up
            // when the next section's item reaches it.
            mTitleLayout.setVisibility(View.VISIBLE);
            // Probes 5px below the list top at the header's horizontal centre; the item there
            // supplies the date text through its content description.
            final View viewUnder1 = recyclerView.findChildViewUnder(mTitleLayout.getMeasuredWidth() / 2, 5);
            if (viewUnder1 != null && viewUnder1.getContentDescription() != null)
                mMatchTime.setText(String.valueOf(viewUnder1.getContentDescription()));
            // Probes one pixel below the header's bottom edge; that item's integer tag decides
            // whether the header slides.
            final View viewUnder = recyclerView.findChildViewUnder(mTitleLayout.getMeasuredWidth() / 2, mTitleLayout.getMeasuredHeight() + 1);
            if (viewUnder != null && viewUnder.getTag() != null) {
                int tagType = (int) viewUnder.getTag();
                // Example: with a header height of 40 and an item top of 30, dealtY is -10, so the
                // header shifts up 10px as the next section arrives.
                int dealtY = viewUnder.getTop() - mTitleLayout.getMeasuredHeight();
                // Tag 2 items push the header up while their top is still below the list top; tag
                // 3 items keep it pinned at 0.
                if (tagType == 2) {
                    if (viewUnder.getTop() > 0) {
                        mTitleLayout.setTranslationY(dealtY);
                        if (viewUnder1 != null)
                            mMatchTime.setText(String.valueOf(viewUnder1.getContentDescription()));
                    } else {
                        mTitleLayout.setTranslationY(0);
                    }
                } else if (tagType == 3) {
                    mTitleLayout.setTranslationY(0);
                    if (viewUnder1 != null)
                        mMatchTime.setText(String.valueOf(viewUnder1.getContentDescription()));
                }
            }
        }
    };

    private void hideFab() {

        // Waits 200 ms, then scales the button out; it becomes GONE only when the animation ends.
        mFab.postDelayed(() -> AnimatorUtil.scaleHide(mFab, new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {

            }

            @Override
            public void onAnimationEnd(View view) {
                // unbind sets mFab to null, so it can already be gone when the animation ends.
                try {
                    mFab.setVisibility(View.GONE);
                } catch (NullPointerException npr) {
                    npr.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(View view) {

            }
        }), 200);
    }

    /**
     * Runs on both success and failure, so the spinner and the refresh indicator are cleared
     * however a load ends.
     */
    private void hideLoading() {
        if (null != mProgressBar1) {
            mProgressBar1.setVisibility(View.GONE);
        }
        stopRefreshing();
    }

    /**
     * Requires arguments set through newInstance; without them, argument is null.
     */
    private void readArguments() {
        Bundle argument = this.getArguments();
        scheduleType = argument.getInt(scheduleTypeKey);
        userId = argument.getString("userId");
        userSex = argument.getString("current_user_sex");
    }

    private void stopRefreshing() {
        if (null != mRefresh) {
            mRefresh.finishRefresh();
        }
    }

    /**
     * Stores the values in the arguments bundle, which Android restores when it recreates the
     * fragment, unlike constructor fields.
     */
    public static Fragment newInstance(int scheduleType, String userId, String userSex) {
        Fragment fragment = new MyGameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(scheduleTypeKey, scheduleType);
        bundle.putString("userId", userId);
        bundle.putString("current_user_sex", userSex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my_game, container, false);
        ButterKnife.bind(this, inflate);

        readArguments();

        mList.setHasFixedSize(true);
        mList.setItemAnimator(new DefaultItemAnimator());
        VerticalLayoutManager layoutManager = new VerticalLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        mList.setLayoutManager(layoutManager);
        mList.addOnScrollListener(scrollListener);

        mFab.setOnClickListener(v -> {
            hideFab();
            mList.stopScroll();
            layoutManager.scrollToPosition(0);
        });

        mRefresh.setOnRefreshListener(this);
        mProgressBar1.setVisibility(View.VISIBLE);
        // The adapter starts empty and is filled only by loads.
        scheduleAdapter = new MyGameScheduleAdapter(getActivity(), new ArrayList<>(), userSex, userId);
        if (scheduleType == 1) {
            scheduleAdapter.setTypeValue(1);
        } else {
            scheduleAdapter.setTypeValue(3);
        }

        // Wraps the schedule adapter so the load-more footer can be attached; this wrapper is the
        // adapter mList actually holds.
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(scheduleAdapter);
        mList.setAdapter(headerAdapter);
        // When offline at start, the empty view is shown instead of loading; the click handler
        // below retries.
        if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            mProgressBar1.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            mEmpty.reInit(getActivity());
        } else {
            loadSchedules(false);
        }

        mEmpty.setOnClickListener(v -> {
            mProgressBar1.setVisibility(View.VISIBLE);
            loadSchedules(false);
        });

        return inflate;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume.
        MobclickAgent.onPageEnd("用户比赛fragment");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A detached fragment skips the reload; otherwise the user's schedule count is refreshed
        // as well.
        if (!isDetached()) {
            loadSchedules(false);
            //更新用户比赛数
            UserOrPlayerInfoManager.getInstance().getUserScheduleCount(getContext(), userId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("用户比赛fragment");
    }


    /**
     * The date header and the empty view are never visible together.
     */
    private void updateEmptyState(boolean isEmpty) {
        if (isEmpty) {
            mEmpty.setVisibility(View.VISIBLE);
            mTitleLayout.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.GONE);
            mTitleLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadSchedules(boolean isFooterLoad) {
        // Footer loads use scheduleAdapter's item count as the offset, so with 30 items shown the
        // request asks for 15 starting at 30; other loads restart at 0.
        int offset = isFooterLoad ? scheduleAdapter.getItemCount() : 0;
        UserService
                .getInstance()
                .getUserScheduleWithScheduleStatus(scheduleType, userId, offset, 15)
                .subscribe(schedules -> {
                    hideLoading();
                    // A full load replaces the content: it clears first, then shows the empty view
                    // with a type-specific message if nothing came back.
                    if (!isFooterLoad) {
                        scheduleAdapter.clearAll();
                        if (CollectionUtil.isEmpty(schedules)) {
                            mEmpty.reInit(getActivity());
                            if (scheduleType == 1) {
                                mEmpty.setEmptyText(StringUtil.getStringId(R.string.tx_no_before_schedule));
                            } else if (scheduleType == 3) {
                                mEmpty.setEmptyText(StringUtil.getStringId(R.string.tx_no_after_schedule));
                            }
                            updateEmptyState(true);
                        } else {
                            updateEmptyState(false);
                        }
                    } else {
                        // Footer loads never switch to the empty view, even when a page is empty.
                        updateEmptyState(false);
                    }
                    appendSchedules(schedules);
                }, throwable -> {
                    hideLoading();
                    // A failed footer load keeps the list and offers a retry in the footer; a
                    // failed full load shows the load-fail state in the empty view.
                    if (isFooterLoad) {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mList, 15, LoadingFooter.State.NetWorkError, retryClickListener);
                    } else {
                        if (mEmpty != null) {
                            mEmpty.setLoadFail();
                            updateEmptyState(true);
                        }
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * A non-empty page, even one shorter than 15, resets the footer to Normal; only an empty page
     * marks TheEnd, so one extra request is needed to find the end.
     */
    private void appendSchedules(List<Schedule> schedules) {
        if (!CollectionUtil.isEmpty(schedules)) {
            scheduleAdapter.addAll(schedules);
        }
        if (schedules.size() > 0) {
            RecyclerViewStateUtils.setFooterViewState(mList, LoadingFooter.State.Normal);
        } else {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mList, 15, LoadingFooter.State.TheEnd, null);
        }
        // Notifies the wrapper, since that is the adapter attached to mList.
        headerAdapter.notifyDataSetChanged();
    }
}

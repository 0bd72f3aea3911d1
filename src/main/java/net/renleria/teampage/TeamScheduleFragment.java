/*
 * Lists one team's matches in two tabs, upcoming ("before") and finished ("after"), fetched from
 * ScheduleService in pages of 10 into a TeamScheduleAdapter that is wrapped by a header/footer
 * adapter for the paging footer. initTeamSchedule loads the first page of both tabs together and
 * picks which tab to show. Tab clicks and ScheduleEvent posts reload the current tab through
 * getTeamSchedule(true), and reaching the bottom of the list requests the next page through
 * getTeamSchedule(false). The afterMode and admin flags are shared by all of these paths: they
 * pick the request direction, the paging offset, the click behaviour and the empty-state test. For
 * admins, the upcoming tab starts with a synthetic row whose schedule id is Long.MAX_VALUE;
 * tapping it writes a demo match to the local database on a worker thread and then opens the
 * simulation settings through the handler.
 */
package net.renleria.teampage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.cundong.recyclerview.RecyclerViewStateUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.account.biz.AccountManager;
import net.renleria.biz.AccountBiz;
import net.renleria.framework.utils.KLog;
import net.renleria.leaguepage.OnVerticalScrollListener;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.Engine;
import net.renleria.manager.ScheduleJumpManager;
import net.renleria.model.ScheduleLive;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.ScheduleService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.ScdLiveController;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.schedulelive.event.ScheduleEvent;
import net.renleria.simulation.SimulationSettingActivity;
import net.renleria.teampage.dapter.TeamScheduleAdapter;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.VerticalLayoutManager;
import net.renleria.view.WoaoEmptyView;
import net.renleria.view.dialog.OneMessageDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Listens to its own tab group. A tab's check change sets afterMode before the ButterKnife click
 * handler reloads, because a CompoundButton toggles before its click listener runs.
 */
public class TeamScheduleFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    public static final String ARG_TEAM_ID = "team_schedule_team_id";
    public static final String ARG_IS_ADMIN = "team_schedule_is_admin";
    public static final String ARG_IS_SHOW_BOTTOM = "team_schedule_is_show_bottom";
    public static final String TAG = "TeamScheduleFragment";
    /**
     * Message code the simulation worker thread sends to handler once the demo rows are stored.
     */
    public static final int MSG_SIMULATION_READY = 1002;
    @BindView(R.id.select_in_stage_group)
    TextView selectInStageGroup;
    @BindView(R.id.schedule_radio)
    RadioGroup mScheduleRadio;
    @BindView(R.id.id_tab1)
    RadioButton idTab1;
    @BindView(R.id.id_tab2)
    RadioButton idTab2;
    @BindView(R.id.list)
    RecyclerView teamList;
    @BindView(R.id.match_time)
    TextView mMatchTime;
    @BindView(R.id.empty)
    NestedScrollView mEmpty;
    @BindView(R.id.empty_view)
    WoaoEmptyView mEmptyView;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    private boolean admin;
    private boolean showBottom;
    private String teamId;
    public boolean dataLoaded = false;
    private CustomProgressDialog loadingDialog;
    private CustomProgressDialog downloadDialog;
    /**
     * False for the upcoming tab, true for the finished tab. It picks the "before"/"after" request
     * direction, the offset arithmetic, what a row tap does and which empty text is shown.
     */
    private boolean afterMode = false;
    /**
     * Read from the static field once, when the fragment is constructed, so a later change to that
     * field is not seen here; both bar methods allow it to be null.
     */
    private View bottomBar = TeamHomeFragmentFragment.applyHintView;
    private TeamScheduleAdapter scheduleAdapter;
    private HeaderAndFooterRecyclerViewAdapter footerAdapter;
    /**
     * Retry action for the NetWorkError footer set by a failed page request; it takes the same
     * path as onBottom.
     */
    private View.OnClickListener retryClickListener = v -> {

        RecyclerViewStateUtils.setFooterViewState(getActivity(), teamList, 10, LoadingFooter.State.Loading, null);
        hideBottomBar();
        getTeamSchedule(false);
    };
    /**
     * Holds only the latest page request; onDestroyView unsubscribes it.
     */
    private Subscription scheduleSubscription;
    /**
     * Set by a long press and read again by the password dialog's confirm button, which runs later
     * and has no other way to know the row.
     */
    private Long deleteScheduleId;
    private AccountManager accountManager = null;

    /**
     * Keeps a floating date bar over the list and requests the next page when the list reaches its
     * bottom.
     */
    private RecyclerOnScrollListener scrollListener = new RecyclerOnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            super.onScrolled(rv, dx, dy);

            // The bar is hidden while the list cannot scroll further up, that is, while it is at
            // its top.
            if (!rv.canScrollVertically(-1)) {
                mTitleLayout.setVisibility(View.GONE);
            } else {
                mTitleLayout.setVisibility(View.VISIBLE);
            }
            // The row just under the bar's top edge supplies the date text through its content
            // description; rows without one leave the previous text.
            View viewFirst = rv.findChildViewUnder(mTitleLayout.getMeasuredWidth() / 2, 5);
            if (viewFirst != null) {
                if (viewFirst.getContentDescription() != null) {
                    mMatchTime.setText(String.valueOf(viewFirst.getContentDescription()));
                }
            }
            // Looks at the row just below the bar's bottom edge. A tag of 2 with a positive top
            // pushes the bar up by the overlap, e.g. bar height 40 and row top 30 give a
            // translation of -10. Tag 3, or a tag-2 row at or above the top, puts the bar back at
            // 0.
            View viewSecond = rv.findChildViewUnder(mTitleLayout.getMeasuredWidth() / 2, mTitleLayout.getMeasuredHeight() + 1);
            if (viewSecond != null) {
                if (viewSecond.getTag() != null) {
                    int position = (int) viewSecond.getTag();
                    int dealtY = viewSecond.getTop() - mTitleLayout.getMeasuredHeight();
                    if (position == 2) {
                        if (viewSecond.getTop() > 0) {
                            mTitleLayout.setTranslationY(dealtY);
                        } else {
                            mTitleLayout.setTranslationY(0);
                        }
                    } else if (position == 3) {
                        mTitleLayout.setTranslationY(0);
                    }
                }

            }
        }

        @Override
        public void onBottom() {
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(teamList);
            if (state == LoadingFooter.State.Loading ||
                    state == LoadingFooter.State.TheEnd) {
                return;
            }
            if (scheduleAdapter.getItemCount() != 0) {

                if (admin && !afterMode && scheduleAdapter.getItemCount() == 1) {

                } else {

                    RecyclerViewStateUtils.setFooterViewState(getActivity(), teamList, 10, LoadingFooter.State.Loading, null);

                    hideBottomBar();

                    getTeamSchedule(false);

                }
            }
        }
    };

    /**
     * Shown when a reload fails, so the user sees the fail view rather than an empty list.
     */
    private void failInit() {
        try {
            if (mEmptyView != null) {
                mEmptyView.setLoadFail();
                mEmpty.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on the main thread along with the fragment, so handleMessage runs there and can
     * start the activity the worker thread asks for, while the fragment is still added.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The isAdded check means a message arriving after the fragment was detached neither
            // starts the activity nor touches the dialog.
            if (msg.what == MSG_SIMULATION_READY && isAdded()) {

                Intent intent = new Intent();
                intent.setClass(getActivity(), SimulationSettingActivity.class);
                intent.putExtra("isTeam", true);
                startActivity(intent);

                // The download dialog stays up until the simulation screen has been requested.
                if (downloadDialog != null) downloadDialog.dismiss();
            }
        }
    };

    private int deletePosition;
    private AlertDialog passwordDialog;
    private View passwordView;
    private EditText passwordEditText;
    private boolean passwordDialogReady = false;

    /**
     * Values travel in the Fragment arguments, so a fragment re-created by the system reads the
     * same team and flags in onCreateView.
     */
    public static TeamScheduleFragment newInstance(String teamId, boolean admin, boolean showBottom) {
        TeamScheduleFragment fragment = new TeamScheduleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEAM_ID, teamId);
        args.putBoolean(ARG_IS_ADMIN, admin);
        args.putBoolean(ARG_IS_SHOW_BOTTOM, showBottom);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests one page of 10 for the current tab. The offset is the number of real rows already
     * shown; on an admin's upcoming tab the simulation row is subtracted, e.g. 11 rows there give
     * offset 10. A reload requests from offset 0, clears the adapter and re-attaches it.
     */
    public void getTeamSchedule(boolean reload) {
        // The blocking dialog is shown for reloads only; paging relies on the footer's loading
        // state.
        if (reload && loadingDialog != null) loadingDialog.show();
        int offset = 0;
        if (admin && !afterMode) {
            offset = scheduleAdapter == null ? 0 : scheduleAdapter.getItemCount() - 1;
        } else {
            offset = scheduleAdapter == null ? 0 : scheduleAdapter.getItemCount();
        }
        if (reload) offset = 0;
        // A non-zero offset under 10 means the first page came back short, so the end is marked
        // without a request. For example, 7 rows give offset 7, which leads straight to TheEnd.
        if (offset > 0 && offset < 10) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), teamList, 10, LoadingFooter.State.TheEnd, null);
            return;
        }
        scheduleSubscription = ScheduleService.getInstance().getTeamSchedule(Long.valueOf(teamId), afterMode ? "after" : "before", offset, 10).subscribe(pairs -> {
            List<Pair<Schedule, ScheduleLive>> schedules = pairs;
            // Re-attaching footerAdapter matters because tab clicks and the gameCreate event
            // detach the adapter before reloading.
            if (reload) {
                if (scheduleAdapter != null)
                    scheduleAdapter.clearAll();
                teamList.setAdapter(footerAdapter);
                // 管理员的未开始列表首项为模拟比赛入口
                if (admin && !afterMode) {
                    // The Long.MAX_VALUE id is what onScheduleClicked checks to recognise this row
                    // as the simulation entry.
                    Schedule schedule = new Schedule(Long.MAX_VALUE);
                    Pair<Schedule, ScheduleLive> pair = Pair.create(schedule, null);
                    if (schedules.size() == 0) {
                        schedules = new ArrayList<>();
                    }
                    schedules.add(0, pair);
                }
            }
            showSchedules(schedules, reload);
        }, e -> {
            // Toast choice: a server error shows its own message; otherwise a try-again hint when
            // the network is up, or a bad-network hint when it is not.
            if (loadingDialog != null) loadingDialog.dismiss();
            if (e instanceof BadResponseError) {
                ToastUtil.makeShortText(getActivity(), e.getMessage());
            } else if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                ToastUtil.tryAgainError(getActivity());
            } else {
                ToastUtil.badNetWork(getActivity());
            }
            // A failed page keeps the rows already shown and turns the footer into a retry button.
            // A failed reload shows the fail view instead.
            if (!reload) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), teamList, 10, LoadingFooter.State.NetWorkError, retryClickListener);
            } else {
                failInit();
            }
        });
    }

    /**
     * 有网络时加载首页的未开始和已结束赛程
     */
    public void initTeamSchedule() {
        // When offline, nothing is requested and no dialog is shown.
        if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            loadInitialSchedules();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The footer is reset to Normal because a TheEnd or error state left by the other tab would
     * otherwise make onBottom skip paging on this one.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.id_tab1:
                RecyclerViewStateUtils.setFooterViewState(teamList, LoadingFooter.State.Normal);
                afterMode = false;
                break;
            case R.id.id_tab2:
                RecyclerViewStateUtils.setFooterViewState(teamList, LoadingFooter.State.Normal);
                afterMode = true;
                break;
        }
    }

    /**
     * Detaching the adapter clears the old tab's rows at once; getTeamSchedule(true) attaches it
     * again when the new rows arrive.
     */
    @OnClick({R.id.id_tab1, R.id.id_tab2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tab1:
            case R.id.id_tab2:

                teamList.setAdapter(null);
                mEmpty.setVisibility(View.GONE);
                mTitleLayout.setVisibility(View.GONE);

                getTeamSchedule(true);

                break;
        }
    }

    /**
     * Binding must come first, since every view field used below is filled by ButterKnife. The
     * arguments are read before the click listeners that depend on admin are chosen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.league_schedule, parent, false);
        ButterKnife.bind(this, view);

        // Builds the password dialog now, so it already exists when a long-press delete on the
        // finished tab asks to show it.
        showPasswordDialog();

        teamId = getArguments().getString(ARG_TEAM_ID);
        admin = getArguments().getBoolean(ARG_IS_ADMIN);
        showBottom = getArguments().getBoolean(ARG_IS_SHOW_BOTTOM);
        selectInStageGroup.setVisibility(View.GONE);


        teamList.setHasFixedSize(true);
        //添加便传动画
        teamList.setItemAnimator(new DefaultItemAnimator());
        teamList.setLayoutManager(new VerticalLayoutManager(getActivity()));

        teamList.addOnScrollListener(scrollListener);

        // An empty adapter is attached at once, so onBottom and getTeamSchedule can read its item
        // count before any data arrives.
        scheduleAdapter = new TeamScheduleAdapter(new ArrayList<>());
        footerAdapter = new HeaderAndFooterRecyclerViewAdapter(scheduleAdapter);
        teamList.setAdapter(footerAdapter);

        // Tap listeners are wired only when the network is available while the view is being
        // built.
        if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            if (admin) {
                scheduleAdapter.setOnItemClickListener((itemView, position) -> {
                    // When this check returns true, the tap is dropped.
                    if (AccountBiz.checkIfExistCurrentAccountToLogin(getActivity()))
                        return;
                    if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                        KLog.d("zzz", "约战点击位置: " + position + ", 是否结束=" + afterMode);
                        // On the finished tab a tap opens the match if it has an id. On the
                        // upcoming tab onScheduleClicked also handles the simulation row and
                        // chooses between the live screen and the detail screen.
                        if (afterMode) {
                            if (scheduleAdapter.getItem(position).first.getScheduleId() != null) {
                                jumpToSchedule(scheduleAdapter.getItem(position).first);
                            }
                        } else {
                            onScheduleClicked(scheduleAdapter.getItem(position));
                        }

                    }
                });
            } else {
                scheduleAdapter.setOnItemClickListener((itemView, position) -> {
                    if (AccountBiz.checkIfExistCurrentAccountToLogin(getActivity()))
                        return;
                    if (scheduleAdapter.getItem(position).first.getScheduleId() != null) {
                        jumpToSchedule(scheduleAdapter.getItem(position).first);
                    }
                });
            }

        }


        if (admin) {
            // Admin delete flow: a one-item menu, then a confirmation. On the finished tab a
            // password check follows; on the upcoming tab the delete is sent straight away. The
            // press is ignored when no account exists.
            scheduleAdapter.setOnItemLongClickListener((itemView, position) -> {
                if (!AccountBiz.checkIfExistCurrentAccount())
                    return;
                // A league id of null or 0 counts as a team-only match; league matches cannot be
                // deleted here and get a toast.
                if (scheduleAdapter.getItem(position).first.getLeagueId() != null && scheduleAdapter.getItem(position).first.getLeagueId() != 0l) {
                    ToastUtil.makeShortText(getActivity(), R.string.league_schedule_in_team_delete);
                    return;
                }
                if (scheduleAdapter.getItem(position).first.getScheduleId() != null) {
                    deleteScheduleId = scheduleAdapter.getItem(position).first.getScheduleId();
                    new AlertDialog.Builder(getActivity(),
                            R.style.WHITdialog).setItems(new String[]{"删除"},
                            (dialog, which) -> {
                                final OneMessageDialog oneMessageDialog = new OneMessageDialog(getActivity(), getString(R.string.message_alert_delete_game));
                                oneMessageDialog.show();
                                oneMessageDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                                    @Override
                                    public void sureBtnClick() {
                                        if (afterMode) {
                                            // Stored for the password dialog's confirm button,
                                            // which calls deleteSchedule with deleteScheduleId and
                                            // this position.
                                            deletePosition = position;
                                            if (!passwordDialog.isShowing())
                                                passwordDialog.show();
                                        } else {
                                            if (loadingDialog != null) {
                                                if (!loadingDialog.isShowing())
                                                    loadingDialog.show();
                                            }
                                            deleteSchedule(deleteScheduleId, position);
                                        }
                                    }

                                    @Override
                                    public void negativeClick() {

                                    }
                                });
                            }).show();
                }

            });
        }

        // Set last, after the views and adapter exist, because a check change touches teamList's
        // footer.
        mScheduleRadio.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the latest page request so its result is not handled after the view is gone (a
        // rebuilt view loads its own rows).
        if (scheduleSubscription != null) {
            scheduleSubscription.unsubscribe();
        }
        // The dialogs go with the view (a rebuilt view makes new ones, which its answers close).
        dismissDialogs();
    }

    /**
     * Sticky delivery means an event posted while the fragment was paused arrives when onResume
     * registers. Removing it stops the same event from being handled again on a later register.
     * gameCreate resets the view and reloads the current tab; other signals reload only the
     * upcoming tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onHandleResult(ScheduleEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (EventBugSignal.gameCreate.equals(event.getSignalType())) {
            teamList.setAdapter(null);
            mEmpty.setVisibility(View.GONE);
            mTitleLayout.setVisibility(View.GONE);
            getTeamSchedule(true);
        } else {
            if (!afterMode) {
                getTeamSchedule(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("球队比赛");
        // Registered in onResume and unregistered here, so events reach only a resumed fragment;
        // the sticky flag covers the time in between.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("球队比赛");
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Dialogs need the activity, so they are created once the view exists rather than in the
        // field initialisers.
        loadingDialog = CustomProgressDialog.createDialog(getActivity(), true);
        mEmptyView.setOnClickListener((v) -> {
            mEmpty.setVisibility(View.GONE);
            getTeamSchedule(false);
        });
        // Tapping the empty view reloads the current tab from scratch when online, or shows a
        // network toast otherwise.
        mEmptyView.setOnClickListener((v) -> {
            if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                mEmpty.setVisibility(View.GONE);
                getTeamSchedule(true);

            } else {
                ToastUtil.makeShortText(getContext(), StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });
        // Shown while the simulation data is being written. A touch outside does not close it;
        // handler closes it.
        downloadDialog = CustomProgressDialog.createDialog(getActivity(), false);
        downloadDialog.setMessage(getString(R.string.title_alert_download));
        downloadDialog.setCanceledOnTouchOutside(false);

        try {
            // Scrolling down hides the team page's bottom bar and scrolling up shows it again;
            // both are no-ops when showBottom is false.
            OnVerticalScrollListener onScrollListener = new OnVerticalScrollListener() {
                @Override
                public void onScrolledDown() {
                    super.onScrolledDown();
                    hideBottomBar();
                }

                @Override
                public void onScrolledToBottom() {
                    super.onScrolledToBottom();
                }

                @Override
                public void onScrolledToTop() {
                    super.onScrolledToTop();
                }

                @Override
                public void onScrolledUp() {
                    super.onScrolledUp();
                    showBottomBar();
                }

            };

            teamList.addOnScrollListener(onScrollListener);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void hideBottomBar() {
        // The bar slides down 30 pixels over 200 ms and is set
        // GONE only when the animation ends.
        if (bottomBar != null && bottomBar.getVisibility() == View.VISIBLE && showBottom) {

            // The X values are equal, so only Y moves, from 0 down to 30 pixels.
            Animation showAnim = new TranslateAnimation(bottomBar.getLeft(), bottomBar.getLeft(), 0, 30);
            showAnim.setDuration(200);
            showAnim.setInterpolator(new OvershootInterpolator(0.6f));
            bottomBar.startAnimation(showAnim);
            showAnim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {

                }

                public void onAnimationRepeat(Animation animation) {

                }

                public void onAnimationEnd(Animation animation) {
                    bottomBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Setting INVISIBLE first means a second call made during the animation fails the GONE check,
     * and hideBottomBar fails its VISIBLE check, so the animations do not overlap. The bar becomes
     * VISIBLE when the slide ends.
     */
    public void showBottomBar() {
        if (bottomBar != null && bottomBar.getVisibility() == View.GONE && showBottom) {
            bottomBar.setVisibility(View.INVISIBLE);
            Animation showAnim = new TranslateAnimation(bottomBar.getLeft(), bottomBar.getLeft(), 30, 0);

            showAnim.setDuration(200);
            showAnim.setInterpolator(new OvershootInterpolator(0.6f));
            bottomBar.startAnimation(showAnim);
            showAnim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {

                }

                public void onAnimationRepeat(Animation animation) {

                }

                public void onAnimationEnd(Animation animation) {
                    bottomBar.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Closes both progress dialogs; it is called on every path that ends a load, and from
     * onDestroyView.
     */
    private void dismissDialogs() {
        if (downloadDialog != null) downloadDialog.dismiss();
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * Fetches the first page of both tabs together on an io thread and handles the pair on the
     * main thread. When both are empty, only the dialogs are closed and the list keeps what it
     * had. A failure also only closes the dialogs.
     */
    private void loadInitialSchedules() {
        Observable.zip(
                ScheduleService.getInstance().getTeamSchedule(Long.valueOf(teamId), "before", 0, 10),
                ScheduleService.getInstance().getTeamSchedule(Long.valueOf(teamId), "after", 0, 10), Pair::create
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.first.size() == 0 && data.second.size() == 0) {
                        dismissDialogs();
                        return;
                    }
                    // The upcoming tab is preferred; admins get the simulation row first, as in
                    // getTeamSchedule. The page replaces rows a reload put there meanwhile (a
                    // match's end reloads the tab as the team page comes back).
                    scheduleAdapter.clearAll();
                    if (data.first.size() > 0) {
                        if (admin) {
                            Schedule before = new Schedule(Long.MAX_VALUE);
                            Pair<Schedule, ScheduleLive> pair = Pair.create(before, null);
                            data.first.add(0, pair);
                        }
                        showSchedules(data.first, true);
                    } else {
                        // setChecked fires onCheckedChanged, which sets afterMode to true and
                        // resets the footer. It does not fire the tab's click handler, so no
                        // second request is made.
                        idTab2.setChecked(true);
                        showSchedules(data.second, true);
                    }
                    dismissDialogs();
                }, e -> {
                    dismissDialogs();
                    e.printStackTrace();
                });
    }

    /**
     * The footer is removed so a loading or end footer does not sit under the empty view; the text
     * matches the current tab.
     */
    private void showEmptyState() {
        if (footerAdapter.getFooterView() != null) {
            footerAdapter.removeFooterView(footerAdapter.getFooterView());
        }
        mEmpty.setVisibility(View.VISIBLE);
        updateEmptyText();
    }

    private void onScheduleClicked(Pair<Schedule, ScheduleLive> pair) {
        // 模拟比赛入口：写入本地模拟赛程、球员和记录台后打开模拟设置
        if (pair.first.getScheduleId() == Long.MAX_VALUE) {
            // The database writes run on a new thread while this dialog blocks the screen; handler
            // dismisses it after starting the simulation settings.
            downloadDialog.show();
            new Thread(() -> {
                Schedule schedule = new Schedule(Long.MAX_VALUE, Long.MAX_VALUE, AppUtils.sysTemFormatSchedule(), "常规赛", "simple", Long.MAX_VALUE, "我奥一队", Long.MAX_VALUE - 1, "我奥二队", "未设置", "before", "before");
                MatchBiz.scheduleDao.insertOrReplace(schedule);

                PlayerStatistics ps;
                // Each pass stores one player for each of the two demo teams, five per team in
                // all. The first two passes also store an engine entry, using the fixed ids
                // Long.MAX_VALUE and Long.MAX_VALUE - 1.
                for (int i = 0; i < 5; i++) {
                    switch (i) {
                        case 0:
                            ps = createPlayerStatistics(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, "我奥一队", "伊格达拉", 9, -1L);
                            MatchBiz.playerStatisticsDao.insertOrReplace(ps);
                            // The second team uses team id Long.MAX_VALUE - 1 and the first uses
                            // Long.MAX_VALUE, matching the two team names written into the demo
                            // Schedule. The player ids -1 to -10 keep the ten players distinct.
                            ps = createPlayerStatistics(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE - 1, "我奥二队", "乐福", 0, -6L);
                            MatchBiz.playerStatisticsDao.insertOrReplace(ps);
                            Engine engine = new Engine();
                            engine.setEngineId(Long.MAX_VALUE);
                            engine.setEngineType("记录台");
                            engine.setUserName("我奥工作人员一");
                            engine.setHeadPath("");
                            MatchBiz.engineDao.insertOrReplace(engine);
                            break;
                        case 1:
                            ps = createPlayerStatistics(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, "我奥一队", "汤普森", 11, -2L);
                            MatchBiz.playerStatisticsDao.insertOrReplace(ps);
                            ps = createPlayerStatistics(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE - 1, "我奥二队", "琼斯", 1, -7L);
                            MatchBiz.playerStatisticsDao.insertOrReplace(ps);
                            engine = new Engine();
                            engine.setEngineId(Long.MAX_VALUE - 1);
                            engine.setEngineType("记录台");
                            engine.setUserName("我奥工作人员二");
                            engine.setHeadPath("");
                            MatchBiz.engineDao.insertOrReplace(engine);
                            break;
                        case 2:
                            ps = createPlayerStatistics(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, "我奥一队", "博古特", 12, -3L);
                            MatchBiz.playerStatisticsDao.insertOrReplace(ps);
                            ps = createPlayerStatistics(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE - 1, "我奥二队", "史密斯", 5, -8L);
                            MatchBiz.playerStatisticsDao.insertOrReplace(ps);
                            break;
                        case 3:
                            ps = createPlayerStatistics(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, "我奥一队", "格林", 23, -4L);
                            MatchBiz.playerStatisticsDao.insertOrReplace(ps);
                            ps = createPlayerStatistics(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE - 1, "我奥二队", "欧文", 2, -9L);
                            MatchBiz.playerStatisticsDao.insertOrReplace(ps);
                            break;
                        case 4:
                            ps = createPlayerStatistics(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, "我奥一队", "库里", 30, -5L);
                            MatchBiz.playerStatisticsDao.insertOrReplace(ps);
                            ps = createPlayerStatistics(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE - 1, "我奥二队", "詹姆斯", 23, -10L);
                            MatchBiz.playerStatisticsDao.insertOrReplace(ps);
                            break;
                    }
                }
                // The worker thread cannot start an activity itself, so it posts to handler, which
                // runs on the main thread.
                Message message = Message.obtain();
                message.what = MSG_SIMULATION_READY;
                handler.sendMessage(message);
            }).start();
        } else {
            // League matches open the detail screen. Team-only matches open the live controller
            // when this team is the home side, and the detail screen otherwise.
            Schedule schedule = pair.first;
            if (schedule.getLeagueId() != null && schedule.getLeagueId() != 0l) {
                startActivity(ScheduleDetailActivity.newIntent(getActivity(), schedule.getScheduleId() + ""));
            } else {
                // teamId is parsed with Long.valueOf so the comparison is between two Long values,
                // not a Long and a String.
                if (schedule.getHomeTeamId().equals(Long.valueOf(teamId))) {
                    KLog.d("zzz", "getHomeTeamId == teamId");
                    startActivity(ScdLiveController.newIntent(getActivity(), schedule.getScheduleId()));
                } else {
                    startActivity(ScheduleDetailActivity.newIntent(getActivity(), schedule.getScheduleId() + ""));
                }
            }
        }
    }

    private void jumpToSchedule(Schedule schedule) {
        // The callback passed here does nothing; ScheduleJumpManager picks the screen.
        ScheduleJumpManager.getInstance().jumpSchedule(getActivity(), schedule.getScheduleId(), () -> {

        });
    }

    /**
     * Builds a demo player row from the given ids, names and lane number. Every other counter is
     * 0, and the remaining fields are null or fixed defaults.
     */
    private PlayerStatistics createPlayerStatistics(Long scheduleId, Long homeTeamId, Long leagueId, Long teamId, String teamName, String username, Integer laneNumber, Long playerId) {
        return new PlayerStatistics(null, scheduleId, homeTeamId, null, leagueId, teamId,
                teamName, null, null, playerId, username,
                laneNumber, null, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, null, 0,
                0, null, 0, 0, null,
                0, false, true, "", 0l, "", false);
    }

    private void updateEmptyText() {
        if (afterMode) {
            mEmptyView.setEmptyText(getString(R.string.tx_no_after_schedule));
        } else {
            mEmptyView.setEmptyText(getString(R.string.tx_no_before_schedule));
        }
    }

    /**
     * After the server confirms, the match is also dropped from Cache and the row is removed;
     * removeWithBottom is used when the footer already shows TheEnd. If the request fails, the tab
     * is reloaded from offset 0 so the rows match the server again.
     */
    public void deleteSchedule(Long deleteScheduleId, int position) {
        ScheduleService.getInstance().deleteBattleSchedule(deleteScheduleId).subscribe(data -> {
            dismissDialogs();
            Cache.deleteSchedule(deleteScheduleId);
            if (RecyclerViewStateUtils.getFooterViewState(teamList) == LoadingFooter.State.TheEnd) {
                scheduleAdapter.removeWithBottom(position);
            } else {
                scheduleAdapter.remove(position);
            }
            // On an admin's upcoming tab, one remaining row is the simulation entry alone, so that
            // case counts as empty. Other tabs and non-admins are empty only at zero rows.
            if ((scheduleAdapter.getItemCount() == 1) && admin && !afterMode) {
                showEmptyState();
            } else if (scheduleAdapter.isEmpty() && afterMode) {
                showEmptyState();
            } else if (scheduleAdapter.isEmpty() && !admin) {
                showEmptyState();
            }
        }, e -> {
            dismissDialogs();
            getTeamSchedule(true);
        });
    }

    /**
     * Appends the page and chooses between the list and the empty state. A non-empty page leaves
     * the footer at Normal so paging can continue; an empty page sets TheEnd. For example, a
     * non-admin with 17 rows requests offset 17, gets 0 rows back, and the footer ends.
     */
    private void showSchedules(List<Pair<Schedule, ScheduleLive>> schedules, boolean reload) {
        mEmpty.setVisibility(View.GONE);
        dismissDialogs();
        if (!CollectionUtil.isEmpty(schedules)) {
            scheduleAdapter.addAll(schedules);
            scheduleAdapter.notifyDataSetChanged();
        }
        // On an admin's upcoming tab a count of 1 means only the simulation row was added, so that
        // counts as empty.
        if (admin && !afterMode && scheduleAdapter.getItemCount() == 1) {
            showEmptyState();
        } else if (scheduleAdapter.isEmpty()) {
            mEmptyView.reInit(getActivity());
            showEmptyState();
        } else {
            if (reload) {
                // On a reload, admins also hide the floating date bar; the scroll listener shows
                // it again once the list can scroll up.
                if (admin) mTitleLayout.setVisibility(View.GONE);
            }

            if (schedules.size() > 0) {
                RecyclerViewStateUtils.setFooterViewState(teamList, LoadingFooter.State.Normal);
            } else {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), teamList, 10, LoadingFooter.State.TheEnd, null);
            }
        }
    }

    /**
     * The dialog and its view are built once; the show listener runs on every show, clearing the
     * input and asking for the keyboard. The button listeners are attached after the first show,
     * because AlertDialog buttons exist only then. Attaching our own positive listener keeps the
     * dialog open on a wrong password.
     */
    private void showPasswordDialog() {
        if (passwordView == null) {
            passwordView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.verify_psd_alert, null);
            passwordEditText = passwordView.findViewById(R.id.et_psd);
            TextView hintTextDelete = passwordView.findViewById(R.id.hint_text_delete);
            hintTextDelete.setText(getString(R.string.renleria_delte_team_hint_message));
            passwordDialog = new AlertDialog.Builder(getActivity())
                    .setView(passwordView)
                    .setNegativeButton(R.string.renleria_common_cancel_text, null)
                    .setPositiveButton(R.string.renleria_common_confirm_text, null)
                    .create();
        }
        passwordDialog.setOnShowListener((dialog -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(passwordEditText, InputMethodManager.SHOW_IMPLICIT);
            passwordEditText.setText("");
            if (!passwordDialogReady) {
                passwordDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        passwordDialog.dismiss();
                    }
                });
                Button positiveBtn = passwordDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                // Confirm starts disabled; the text watcher below enables it only while the field
                // holds text.
                positiveBtn.setEnabled(false);
                positiveBtn.setOnClickListener((btn) -> {
                    String input = passwordEditText.getText() == null ? null : passwordEditText.getText().toString();
                    // Empty input is also ignored here, in case the button is enabled with no
                    // text.
                    if (TextUtils.isEmpty(input)) return;
                    if (!loadingDialog.isShowing()) loadingDialog.show();
                    AccountService.getInstance().verifyPsd(input).subscribe(data -> {
                        loadingDialog.dismiss();
                        // A status of 1 counts as a match. The dialog then closes and the stored
                        // id and position are deleted; any other reply clears the field for
                        // another try.
                        if (data != null && data.getStatus() == 1) {
                            passwordDialog.dismiss();
                            deleteSchedule(deleteScheduleId, deletePosition);
                        } else {
                            ToastUtil.makeShortText(getContext(), R.string.tx_psd_err);
                            passwordEditText.setText("");
                        }
                    }, (error) -> {
                        loadingDialog.dismiss();
                        ToastUtil.badNetWork(getContext());
                    });

                });

                passwordEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() > 0) {
                            passwordDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                        } else {
                            passwordDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                        }
                    }
                });
                // Set after the first show so later shows do not add a second text watcher or
                // replace the button listeners.
                passwordDialogReady = true;
            }
        }));
    }
}

/*
 * Shows a league's matches in two tabs, upcoming ("before") and results ("after"), loading them
 * from ScheduleService ten rows at a time into a header-and-footer RecyclerView. The isAfter flag
 * picks the tab, loadedCount is the paging offset, and the season, stage, group and place fields
 * hold the filter chosen in the PopupView. Together they form every getLeagueSchedule request.
 * onCreateView builds the adapter and the verify dialog, and onActivityCreated builds the progress
 * dialogs that later requests show and dismiss. While the fragment is resumed, sticky
 * ScheduleEvents from other screens trigger a refresh or remove a row, and deleting a row first
 * needs a password check against AccountService.
 */
package net.renleria.leaguepage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import net.renleria.account.biz.AccountManager;
import net.renleria.admin.SeasonsActivity;
import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.adapter.LeagueScheduleAdapter;
import net.renleria.leaguepage.schedule.CreateScheduleActivity;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonDao;
import net.renleria.manager.ScheduleJumpManager;
import net.renleria.model.LeagueInfoModel;
import net.renleria.model.ScheduleLive;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.ScheduleService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.ScheduleLiveInfoManager;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.schedulelive.event.ScheduleEvent;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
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
 * Acts as the RadioGroup's listener, so tab changes set isAfter. It also implements PopupView's
 * callbacks, so the filter popup can ask for a reload with its selection or dim the list behind
 * it.
 */
public class LeagueScheduleFragment extends Fragment implements RadioGroup.OnCheckedChangeListener, PopupView.PopupViewInterface {

    /** Scoring rules of the league's matches read by the live screens; null gives 5VS5 points. */
    public static net.renleria.live.model.MatchRules matchrules;

    /**
     * true 为赛果("after")，false 为赛程("before")，
     * 由切换"赛程","赛果"按钮时设置
     */
    public boolean isAfter = false;
    public boolean hasLoaded = false;
    /**
     * Raw league id as passed in; the filter popup and LeagueBiz.reduceSchedule read this string
     * rather than the parsed leagueId.
     */
    public String leagueIdString;
    @BindView(R.id.list)
    public RecyclerView leagueList;
    @BindView(R.id.id_tab1)
    public RadioButton idTab1;
    @BindView(R.id.id_tab2)
    public RadioButton idTab2;
    /**
     * 当前点击的item的位置，用来删除对应位置的赛程
     */
    public int position;
    @BindView(R.id.match_time)
    public TextView mMatchTime;
    @BindView(R.id.title_layout)
    public LinearLayout mTitleLayout;
    @BindView(R.id.gray_layout)
    public View mBackView;
    @BindView(R.id.empty)
    public NestedScrollView mEmpty;
    @BindView(R.id.empty_view)
    public WoaoEmptyView mEmptyView;
    public CustomProgressDialog downloadDialog;
    public boolean isScheduleAdmin;
    /**
     * Parsed from the constructor argument; it stays 0 when the fragment is built with a null id
     * or through the no-argument constructor.
     */
    public Long leagueId = 0L;
    /**
     * Together with position, this names the row that a confirmed password deletes, so both must
     * be set before verifyDialog is shown.
     */
    public Long scheduleId = 0L;
    @BindView(R.id.select_in_stage_group)
    public TextView selectInStageGroup;
    @BindView(R.id.schedule_radio)
    public RadioGroup mScheduleRadio;
    /**
     * Receives 610 when the filter popup opens and 0 when it closes.
     */
    public MoveTopInterface moveTopListener;
    public HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    /**
     * Offset sent with the next page request, taken from the adapter's item count. For example,
     * after two full pages it is 20, and a first load resets it to 0.
     */
    public int loadedCount = 0;
    public LeagueScheduleAdapter adapter;
    public CustomProgressDialog loadingDialog;
    /**
     * Read once when the fragment object is created, so it keeps whatever LeagueHomeFragment held
     * at that moment even if the static field changes later.
     */
    public View bottomBarView = LeagueHomeFragment.bottomCheckingView;
    public String tag = "LeagueScheduleFragment";
    /**
     * Attached to the footer when a paging request fails; a tap puts the footer back into Loading
     * and asks again for the next page at the current offset.
     */
    public View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), leagueList, 10, LoadingFooter.State.Loading, null);
            hideBottomBar();
            getScheduleBy(false);
        }
    };
    /**
     * Loads the next page when the list reaches its bottom, and keeps the floating date header in
     * step with the rows under it.
     */
    public RecyclerOnScrollListener loadMoreListener = new RecyclerOnScrollListener() {
        @Override
        public void onBottom() {
            if (null == leagueList) {
                return;
            }
            // The footer state serves as a lock: Loading means a request is already in flight and
            // TheEnd means the last page was short or empty, so neither starts a new request.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(leagueList);
            if (state == LoadingFooter.State.Loading) {
                return;
            }
            if (state == LoadingFooter.State.TheEnd) {
                return;
            }
            if (adapter.getItemCount() == 0) {
                return;
            }
            //管理员查看赛程且只有一项时不加载更多
            if (!(isScheduleAdmin && !isAfter && adapter.getItemCount() == 1)) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), leagueList, 10, LoadingFooter.State.Loading, null);
                hideBottomBar();
                getScheduleBy(false);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // At the very top the header is hidden, because the first row shows its own date.
            if (!recyclerView.canScrollVertically(-1)) {
                mTitleLayout.setVisibility(View.GONE);
            } else {
                mTitleLayout.setVisibility(View.VISIBLE);
            }
            // The row 5 px below the top edge supplies the date text through its content
            // description.
            View view = recyclerView.findChildViewUnder(mTitleLayout.getMeasuredWidth() / 2, 5);
            if (view != null && view.getContentDescription() != null) {
                mMatchTime.setText(String.valueOf(view.getContentDescription()));
            }
            // The row just below the header's bottom edge decides whether the header is pushed up;
            // only rows carrying an Integer tag take part.
            View child = recyclerView.findChildViewUnder(mTitleLayout.getMeasuredWidth() / 2, mTitleLayout.getMeasuredHeight() + 1);
            if (child != null && child.getTag() != null) {
                int hasChildPosition = (Integer) child.getTag();
                // A negative offset means the row overlaps the header. For example, with a 40 px
                // header and a row whose top is at 25, the offset is -15 and the header slides up
                // 15 px.
                int offset = child.getTop() - mTitleLayout.getMeasuredHeight();
                // Tag 2 pushes the header while the row's top is still below the list's top and
                // snaps it back once the row reaches it; tag 3 always resets the header.
                if (hasChildPosition == 2) {
                    if (child.getTop() > 0) {
                        mTitleLayout.setTranslationY(offset);
                        if (view != null) mMatchTime.setText(String.valueOf(view.getContentDescription()));
                    } else {
                        mTitleLayout.setTranslationY(0);
                    }
                } else if (hasChildPosition == 3) {
                    mTitleLayout.setTranslationY(0);
                    if (view != null) mMatchTime.setText(String.valueOf(view.getContentDescription()));
                }
            }
        }
    };
    /**
     * Unboxed in onViewCreated and initLeagueSchedule, so it must not be null. When false, an
     * admin list starts empty and no bottom-bar scroll listener is added.
     */
    public Boolean autoLoad = true;
    /**
     * Filter values copied from the popup in reLoad; while null, requests go out without that
     * filter.
     */
    public String seasonId;
    public PopupView popupView;
    /**
     * The first tap on the filter button makes the popup fetch its filter lists, and later taps
     * only reshow it.
     */
    public boolean filterInitialized;

    public String stageIds;
    public String leagueGroupIds;
    public String leaguePlaceIds;
    /**
     * Guards the one-time binding of the verify dialog's buttons and text watcher, which can
     * happen only once the dialog exists on screen.
     */
    public boolean listenersBound = false;
    public CustomProgressDialog jumpDialog;
    public AccountManager accountManager = null;


    /**
     * Leaves leagueId at 0, isAfter false and autoLoad true.
     */
    public LeagueScheduleFragment() {
    }

    /**
     * The competition zone's schedule tab: a null id means the zone has no current league.
     */
    @SuppressLint("ValidFragment")
    public LeagueScheduleFragment(String leagueId) {
        this.leagueIdString = leagueId;
        // A null id leaves leagueId at 0 instead of failing the parse.
        if (leagueId != null) {
            this.leagueId = Long.valueOf(leagueId);
        }
    }

    @SuppressLint("ValidFragment")
    public LeagueScheduleFragment(boolean isScheduleAdmin, boolean isHostTab, String leagueId, String seasonId,
                                  String stageIds, String leagueGroupIds, String leaguePlaceIds,
                                  String spanId, Boolean autoLoad, String leagueName) {
        this.leagueIdString = leagueId;
        this.isScheduleAdmin = isScheduleAdmin;
        this.isHostTab = isHostTab;
        this.spanId = spanId;
        this.autoLoad = autoLoad;
        this.leagueName = leagueName;
        // Long.valueOf throws NumberFormatException here for a null or non-numeric id, unlike the
        // one-argument constructor.
        this.leagueId = Long.valueOf(leagueId);
    }

    public boolean isHostTab;
    public String spanId;
    public String leagueName;
    public ScheduleLiveInfoManager scheduleLiveInfoManager;

    /**
     * Static accessor used by the listener classes VerifyCancelClickListener and VerifyPsdTextWatcher.
     */
    public static AlertDialog getVerifyDialog(LeagueScheduleFragment fragment) {
        // Lets the static listener classes reach the dialog through the fragment they hold.
        return fragment.verifyDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here rather than in onCreateView, so getLeagueSchedule with a first load and the
        // password check must not run before this callback, since both call loadingDialog.
        downloadDialog = CustomProgressDialog.createDialog(getActivity(), false);
        downloadDialog.setMessage(getString(R.string.title_alert_download));
        downloadDialog.setCanceledOnTouchOutside(false);
        loadingDialog = CustomProgressDialog.createDialog(getActivity(), true);
    }
    /**
     * Skipped when the activity is gone or destroyed, so callbacks that arrive late don't touch
     * its windows.
     */
    private void dismissLoadingDialogs() {
        if (null != getActivity() && !getActivity().isDestroyed()) {
            if (null != downloadDialog) {
                downloadDialog.dismiss();
            }
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Only sets the tab flag and resets the footer; the request itself starts from onClick,
        // which for a RadioButton runs after the checked state has changed, so isAfter is already
        // current there.
        switch (checkedId) {
            case R.id.id_tab1:
                RecyclerViewStateUtils.setFooterViewState(leagueList, LoadingFooter.State.Normal);
                isAfter = false;
                break;
            case R.id.id_tab2:
                RecyclerViewStateUtils.setFooterViewState(leagueList, LoadingFooter.State.Normal);
                isAfter = true;
                break;
        }
    }
    @OnClick({R.id.id_tab1, R.id.id_tab2, R.id.select_in_stage_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_in_stage_group:
                // The button's Y position lets the popup place itself beside the filter bar.
                float y = view.getY();
                if (popupView == null) {
                    return;
                }
                // Each tap toggles the popup, with 610 and 0 passed as scroll distances when
                // opening and closing.
                popupView.setFollowViewY(y);
                if (popupView.isPopShow()) {
                    if (moveTopListener != null) {
                        moveTopListener.scrollDistance(0);
                    }
                    popupView.popDismiss();
                } else {
                    if (moveTopListener != null) {
                        moveTopListener.scrollDistance(610);
                    }
                    if (!filterInitialized) {
                        filterInitialized = true;
                        popupView.getFilterList(view, null, leagueIdString, null);
                    } else if (!popupView.isPopShow()) {
                        // Posted so the popup shows after the current touch event has finished.
                        view.post(() -> popupView.showPopupWindow(view));
                    }
                }
                break;
            case R.id.id_tab1:
            case R.id.id_tab2:

                // Detaching the adapter clears the old tab's rows from view at once;
                // getLeagueSchedule puts headerFooterAdapter back when the first page arrives.
                leagueList.setAdapter(null);
                mEmpty.setVisibility(View.GONE);
                mTitleLayout.setVisibility(View.GONE);
                getScheduleBy(true);

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.league_schedule, container, false);
        // Binding must precede every use of the bound views below.
        ButterKnife.bind(this, v);
        initVerifyDialog();
        popupView = new PopupView(getActivity(), PopupView.STAGE_MODE);
        popupView.setInterface(this);
        leagueList.setHasFixedSize(true);
        leagueList.setItemAnimator(new DefaultItemAnimator());
        leagueList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The load-more listener is added first; onViewCreated may add a second listener for the
        // bottom bar.
        leagueList.addOnScrollListener(loadMoreListener);
        // A tap on the dimmed backdrop hides only the backdrop, not the popup.
        mBackView.setOnClickListener(v1 -> mBackView.setVisibility(View.GONE));
        // The adapter takes the id parsed by the constructor, which stays 0 when the zone has no
        // current league.
        try {
            adapter = new LeagueScheduleAdapter(getActivity(), leagueId, isAfter, new ArrayList<>());
            headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
            leagueList.setAdapter(headerFooterAdapter);
            // A row tap opens the match screen; fast double taps are ignored, and an absent
            // account goes to login instead.
            adapter.setOnItemClickListener((view, position) -> {
                if (getActivity() != null) {
                    if (AppUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (AccountBiz.checkIfExistCurrentAccountToLogin(getActivity())) {
                        return;
                    }

                    // Created lazily on the first tap and reused; it cannot be cancelled, so it
                    // stays up until jumpSchedule reports back through dismissJumpDialog.
                    if (jumpDialog == null) {
                        jumpDialog = CustomProgressDialog.createDialog(requireActivity(), false);
                    }
                    jumpDialog.setCanceledOnTouchOutside(false);
                    jumpDialog.setCancelable(false);
                    jumpDialog.show();

                    ScheduleJumpManager.getInstance().jumpSchedule(requireActivity(), adapter.getItem(position).first.getScheduleId(), () -> dismissJumpDialog());
                }
            });
            // Set only after the adapter exists, so tab changes can never reach a null adapter
            // through this listener.
            mScheduleRadio.setOnCheckedChangeListener(this);
        } catch (NumberFormatException e) {
            // If building the list fails with NumberFormatException, the host activity closes and
            // an error toast is shown.
            requireActivity().finish();
            ToastUtil.shortText(StringUtil.getStringId(R.string.error_hint));
        }
        // Without a network, the fail state shows at once; initLeagueSchedule also makes no
        // request in that case.
        if (!NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            failInit();
        }
        return v;
    }

    /**
     * Appends a page to the adapter and then chooses among three outcomes: the empty view, a
     * footer ready for more, or TheEnd.
     */
    private void showSchedules(List<Pair<Schedule, ScheduleLive>> data,
                               boolean isRefresh) {
        mEmpty.setVisibility(View.GONE);
        if (!CollectionUtil.isEmpty(data)) {
            // Rows are added, not replaced; a first load clears the adapter before it gets here.
            adapter.addAll(data);
            adapter.setAfter(isAfter);
            adapter.notifyDataSetChanged();
        }
        // The adapter is checked rather than the page, so an empty later page still leaves earlier
        // rows on screen.
        if (adapter.isEmpty()) {
            mEmptyView.reInit(getActivity());
            showEmptyView();
            return;
        }
        if (isRefresh && isScheduleAdmin) {
            mTitleLayout.setVisibility(View.GONE);
        }
        // An empty page after earlier rows ends paging. For example, with 20 rows loaded and 0
        // returned, the footer becomes TheEnd.
        if (data.size() > 0) {
            RecyclerViewStateUtils.setFooterViewState(leagueList, LoadingFooter.State.Normal);
        } else {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), leagueList, 10, LoadingFooter.State.TheEnd, null);
        }
    }

    private void showEmptyView() {
        // The footer is removed so its Loading or TheEnd text doesn't sit under the empty view.
        if (headerFooterAdapter.getFooterView() != null) {
            headerFooterAdapter.removeFooterView(headerFooterAdapter.getFooterView());
        }

        mEmpty.setVisibility(View.VISIBLE);
        updateEmptyText();
    }

    /**
     * The message follows the tab that is currently shown.
     */
    private void updateEmptyText() {
        if (isAfter) {
            mEmptyView.setEmptyText(getString(R.string.tx_no_after_schedule));
        } else {
            mEmptyView.setEmptyText(getString(R.string.tx_no_before_schedule));
        }
    }

    private void dismissJumpDialog() {
        if (null != jumpDialog) jumpDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the latest page request and the combined first load are held here.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (firstLoadSubscription != null) {
            firstLoadSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        // Live data for the matches is dropped together with the views, while subscriptions live
        // until onDestroy.
        super.onDestroyView();
        if (scheduleLiveInfoManager != null) {
            scheduleLiveInfoManager.clearScheduleLiveData();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHandleResult(ScheduleEvent event) {
        // Removed at once, because onResume registers again on every resume and would otherwise
        // receive the same event twice.
        EventBus.getDefault().removeStickyEvent(event);
        // Adding, batch-adding or editing a match resets the season filter to all and reloads the
        // first page of the current tab.
        if (EventBugSignal.ADD_SCHEDULE.equals(event.getSignalType())
                || EventBugSignal.BATCH_ADD_SCHEDULE.equals(event.getSignalType())
                || EventBugSignal.EDIT_SCHEDULE.equals(event.getSignalType())) {
            if (popupView != null) {
                popupView.seasonChoseALl();
            }
            leagueList.setAdapter(null);
            mEmpty.setVisibility(View.GONE);
            mTitleLayout.setVisibility(View.GONE);
            getScheduleBy(true);
        } else if (EventBugSignal.DELETE_SCHEDULE.equals(event.getSignalType())) {
            if (adapter.getPositionByScheduleId(event.getScheduleId()) != null) {
                deleteScheduleAt(adapter.getPositionByScheduleId(event.getScheduleId()).intValue(), event.getScheduleId());
            }
        } else if (EventBugSignal.SCHEDULE_DELETED.equals(event.getSignalType())) {
            //赛程已在别处删除，只移除本地数据
            Integer positionByScheduleId = adapter.getPositionByScheduleId(event.getScheduleId());
            // The match is already gone on the server, so only the cache and the row are removed;
            // once the footer shows TheEnd, the adapter's removeWithBottom variant is used.
            if (positionByScheduleId != null) {
                Cache.deleteSchedule(event.getScheduleId());
                if (RecyclerViewStateUtils.getFooterViewState(leagueList) == LoadingFooter.State.TheEnd) {
                    adapter.removeWithBottom(positionByScheduleId);
                } else {
                    adapter.remove(positionByScheduleId);
                }
                // Unlike deleteSchedule, the empty view here appears only for schedule admins.
                if (adapter.isEmpty() && isScheduleAdmin) {
                    showEmptyView();
                }
            }
        } else if (!isAfter) {
            getScheduleBy(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("联赛比赛");
        // Events posted while paused are not lost if they are sticky; they arrive on the next
        // onResume.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("联赛比赛");
        EventBus.getDefault().register(this);
    }

    /**
     * Shows the load-fail state in the empty view; the null check covers calls made before views
     * are bound.
     */
    public void failInit() {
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
     * 删除赛程时验证密码的dialog
     */
    public AlertDialog verifyDialog;
    /**
     * Password field of verifyDialog, cleared each time the dialog is shown.
     */
    public EditText psdEditText;

    /**
     * Does nothing without a network. An admin list with autoLoad false gets the empty view
     * without any request.
     */
    public void initLeagueSchedule() {
        if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            if (autoLoad || !isScheduleAdmin) {
                loadSchedules();
            } else {
                showSchedules(new ArrayList<>(), true);
            }
            // The bottom bar is shown only when the network is available, and only under a league
            // home (a competition zone's schedule has none).
            if (LeagueHomeFragment.bottomCheckingView != null)
                LeagueHomeFragment.bottomCheckingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Held so onDestroy can cancel the combined first load.
     */
    private Subscription firstLoadSubscription;

    /**
     * Fetches the first page of both tabs together so the fragment can open on whichever tab has
     * matches.
     */
    private void loadSchedules() {
        Observable<List<Pair<Schedule, ScheduleLive>>> observable1 = ScheduleService.getInstance().getLeagueScheduleAndLive(leagueId, "before", loadedCount, 10, null, null, null, null);
        Observable<List<Pair<Schedule, ScheduleLive>>> observable2 = ScheduleService.getInstance().getLeagueScheduleAndLive(leagueId, "after", loadedCount, 10, null, null, null, null);
        // zip emits once, after both requests succeed; if either fails, the error branch only
        // dismisses the dialogs.
        Observable<Pair<List<Pair<Schedule, ScheduleLive>>, List<Pair<Schedule, ScheduleLive>>>> observable = Observable.zip(observable1, observable2, Pair::create);
        firstLoadSubscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(pair -> {
            // Upcoming matches take priority. If none are upcoming but results exist, the results
            // tab is checked, which sets isAfter through onCheckedChanged, and the results are
            // shown.
            if (pair.first.size() == 0 && pair.second.size() == 0) {
                showSchedules(new ArrayList<>(), true);
            } else if (pair.first.size() > 0) {
                showSchedules(pair.first, true);
            } else {
                idTab2.setChecked(true);
                showSchedules(pair.second, true);
            }
            dismissLoadingDialogs();
        }, throwable -> {
            dismissLoadingDialogs();
            throwable.printStackTrace();
        });
    }

    public static final int REQUEST_CODE_FIRST = 1001;
    public static final int REQUEST_CODE_SECOND = 1002;

    /**
     * Uses the current tab and the current filters; a first load restarts at offset 0.
     */
    public void getScheduleBy(boolean isFirstLoad) {
        getLeagueSchedule(isFirstLoad, leagueId, isAfter ? "after" : "before", seasonId, stageIds, leagueGroupIds, leaguePlaceIds);
    }

    /**
     * Only the latest page request is held, so onDestroy cancels just that one.
     */
    public Subscription subscription;

    /**
     * The loading dialog shows only for first loads; later pages show progress through the footer.
     */
    public void getLeagueSchedule(boolean isFirstLoad, Long leagueId, String beforeOrAfter, String seasonId,
                                  String stageIds, String leagueGroupIds, String leaguePlaceIds) {
        if (isFirstLoad) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

        // The offset equals the number of rows already in the adapter.
        if (isScheduleAdmin && (!isAfter)) {
            loadedCount = (null != adapter ? adapter.getItemCount() : 0);
        } else {
            loadedCount = (null != adapter ? adapter.getItemCount() : 0);
        }
        if (isFirstLoad) {
            loadedCount = 0;
        }
        // A short list means the server has no more rows. For example, 7 loaded rows end paging
        // without a request, while 10 rows request offset 10.
        if (loadedCount > 0 && loadedCount < 10) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), leagueList, 10, LoadingFooter.State.TheEnd, null);
            return;
        }
        subscription = ScheduleService.getInstance().getLeagueScheduleAndLive(Long.valueOf(leagueId), beforeOrAfter, loadedCount, 10, seasonId, stageIds, leagueGroupIds, leaguePlaceIds).subscribe(list -> {
            // Old rows are cleared only once the new first page has arrived, and the adapter
            // detached by the tab or filter change is reattached.
            if (isFirstLoad) {
                if (null != adapter) {
                    adapter.clearAll();
                }
                leagueList.setAdapter(headerFooterAdapter);
            }
            showSchedules(list, isFirstLoad);
            dismissLoadingDialogs();
        }, throwable -> {
            dismissLoadingDialogs();
            // A failed later page shows a retry footer; a failed first load shows the full fail
            // view.
            if (!isFirstLoad) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), leagueList, 10, LoadingFooter.State.NetWorkError, retryClickListener);
            } else {
                failInit();
            }
            throwable.printStackTrace();
        });
    }
    private void initVerifyDialog() {
        // The view and dialog are built once per fragment instance, while the show listener is set
        // again on each call.
        if (verifyView == null) {
            verifyView = (LinearLayout) (LayoutInflater.from(getActivity())).inflate(R.layout.verify_psd_alert, null);
            psdEditText = (EditText) verifyView.findViewById(R.id.et_psd);
            TextView hintTv = (TextView) verifyView.findViewById(R.id.hint_text_delete);
            hintTv.setText(getString(R.string.renleria_delte_team_hint_message));
            verifyDialog = new AlertDialog.Builder(getActivity()).setView(verifyView).setNegativeButton(R.string.renleria_common_cancel_text, null).setPositiveButton(R.string.renleria_common_confirm_text, null).create();
        }
        // Buttons of an AlertDialog exist only after it is shown, so they are wired in the show
        // listener.
        verifyDialog.setOnShowListener(dialog -> {
            InputMethodManager inputMethodManager = ((InputMethodManager) (getContext().getSystemService(Context.INPUT_METHOD_SERVICE)));
            inputMethodManager.showSoftInput(psdEditText, InputMethodManager.SHOW_IMPLICIT);
            psdEditText.setText("");
            // On later shows the setText("") above fires the watcher, which disables the confirm
            // button again.
            if (!listenersBound) {
                verifyDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new VerifyCancelClickListener(this));
                Button button = verifyDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                // Stays disabled until VerifyPsdTextWatcher sees text in the password field.
                button.setEnabled(false);
                // A custom listener replaces AlertDialog's default, so a wrong password leaves the
                // dialog open for another try.
                button.setOnClickListener(v -> {
                    String psd = psdEditText.getText() == null ? null : psdEditText.getText().toString();
                    if (TextUtils.isEmpty(psd))
                        return;
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    AccountService.getInstance().verifyPsd(psd).subscribe(data -> {
                        loadingDialog.dismiss();
                        // Status 1 means the password matched; the delete then uses the position
                        // and scheduleId stored before the dialog opened, and the league's
                        // schedule count is reduced.
                        if (data != null && data.getStatus() == 1) {
                            verifyDialog.dismiss();
                            deleteScheduleAt(position, scheduleId);
                            LeagueBiz.reduceSchedule(Long.valueOf(leagueIdString));
                        } else {
                            ToastUtil.shortText(StringUtil.getStringId(R.string.tx_psd_err));
                            psdEditText.setText("");
                        }
                    }, throwable -> {
                        loadingDialog.dismiss();
                        ToastUtil.badNetWork(getActivity());
                    });
                });
                psdEditText.addTextChangedListener(new VerifyPsdTextWatcher(this));
                listenersBound = true;
            }
        });
    }
    public View verifyView;

    /**
     * Only reorders the arguments for deleteSchedule.
     */
    private void deleteScheduleAt(int scheduleIndex, long scheduleId) {

        deleteSchedule(scheduleId, scheduleIndex);
    }

    /**
     * Deletes on the server first; the cache and the row change only after success.
     */
    public void deleteSchedule(Long scheduleId, int scheduleIndex) {
        //删除赛程
        ScheduleService.getInstance().deleteSchedule(scheduleId).subscribe(resultData -> {
            dismissLoadingDialogs();
            Cache.deleteSchedule(scheduleId);
            // When the footer shows TheEnd, the adapter's removeWithBottom variant is used;
            // otherwise a plain remove.
            if (RecyclerViewStateUtils.getFooterViewState(leagueList) == LoadingFooter.State.TheEnd) {
                adapter.removeWithBottom(scheduleIndex);
            } else {
                adapter.remove(scheduleIndex);
            }
            if (adapter.isEmpty()) {
                showEmptyView();
            }
        }, throwable -> {
            // On failure the whole list reloads from page one, so the screen matches the server
            // again.
            dismissLoadingDialogs();
            getScheduleBy(true);
        });
    }

    /**
     * Builds a starting-lineup entry for a player that is not registered, with every counter at
     * zero.
     */
    private PlayerStatistics createPlayerStatistics(Long scheduleId,
                                                    Long playerTeamId, Long statisticsPlayerId, Long statisticsTeamPlayerId,
                                                    String playerName, String realName, Integer playerNumber, Long leagueId) {
        Boolean bRegister = false;
        Boolean bStartingLineup = true;
        Boolean bPlayerIsRegister = false;
        return new PlayerStatistics(null, scheduleId, playerTeamId, null, statisticsPlayerId, statisticsTeamPlayerId,
                playerName, null, null, leagueId, realName, playerNumber, null, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, null, 0, 0, null,
                0, bRegister, bStartingLineup, "", 0L, "", bPlayerIsRegister);
    }

    /**
     * 创建赛程前判断该联赛有没有赛季
     * 没有则先去创建赛季
     *
     * @param leagueId 联赛id
     */
    public void initLeagueBeforeAddSchedule(Long leagueId, LeagueInfoModel leagueInfo) {
        // Finds the "on" season with the highest seasonId for the field leagueId, while the
        // intents below carry the leagueId parameter.
        List<Season> seasonList = MatchBiz.seasonDao.queryBuilder()
                .where(SeasonDao.Properties.LeagueId.eq(this.leagueId))
                .where(SeasonDao.Properties.Status.eq("on"))
                .orderDesc(SeasonDao.Properties.SeasonId)
                .limit(1)
                .list();
        if (seasonList.isEmpty()) {
            //去设置页创建赛季
            OneMessageDialog messageDialog = new OneMessageDialog(getActivity(), getString(R.string.tx_no_active_season), "去设置", "取消");
            messageDialog.show();
            messageDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                @Override
                public void sureBtnClick() {
                    // The season settings page opens only when getIsScheduleAdmin() is 1. Any
                    // other value shows a permission toast.
                    if (leagueInfo.getIsScheduleAdmin() == 1) {
                        Intent intent = new Intent(getActivity(), SeasonsActivity.class);
                        intent.putExtra("leagueId", leagueId);
                        startActivity(intent);
                    } else {
                        ToastUtil.shortText("权限不足");
                    }
                }

                @Override
                public void negativeClick() {

                }
            });

        } else {
            //有赛季,去创建赛程
            long seasonId = seasonList.get(0).getSeasonId();
            // With a season found, match creation opens directly with that season's id.
            getActivity().startActivity(CreateScheduleActivity.newIntent(getActivity(), leagueId, seasonId));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A tap on the empty view retries the first page, or shows a network toast while offline.
        mEmptyView.setOnClickListener(view1 -> {
            if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                ToastUtil.badNetWork(getActivity());
            } else {
                mEmpty.setVisibility(View.GONE);
                getScheduleBy(true);
            }
        });
        // Scrolling down hides the bottom bar and scrolling up shows it again; a list with
        // autoLoad false skips this.
        if (autoLoad) {
            OnVerticalScrollListener scrollListener = new OnVerticalScrollListener() {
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
            leagueList.addOnScrollListener(scrollListener);
        }

    }

    /**
     * 隐藏底部栏
     */
    private void hideBottomBar() {
        // Runs only from VISIBLE, so it does nothing once the bar is GONE.
        if (bottomBarView != null && bottomBarView.getVisibility() == View.VISIBLE) {
            // Slides the bar 30 px down over 200 ms, with a slight overshoot.
            Animation translateAnimation = new TranslateAnimation(bottomBarView.getLeft(), bottomBarView.getLeft(), 0, 30);
            translateAnimation.setDuration(200);
            translateAnimation.setInterpolator(new OvershootInterpolator(0.6f));
            bottomBarView.startAnimation(translateAnimation);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The bar becomes GONE only when the slide finishes, so it stays visible while
                    // it moves.
                    bottomBarView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

    }

    @Override
    public void reLoad() {
        // Copies the popup's chosen season, stages, groups and places into the fields, then
        // reloads the first page with them.
        if (popupView != null) {
            seasonId = popupView.getSelectSeasonId();
            stageIds = popupView.getSelectStageIds();
            leagueGroupIds = popupView.getSelectLeagueGroupIds();
            leaguePlaceIds = popupView.getSelectLeaguePlaceIds();
            leagueList.setAdapter(null);
            getScheduleBy(true);
        }
    }

    @Override
    public void setBackGround(boolean showBackGround) {
        // Dims the list behind the open popup, or clears the dim.
        if (showBackGround) {
            mBackView.setVisibility(View.VISIBLE);
        } else {
            mBackView.setVisibility(View.GONE);
        }
    }

    /**
     * Told how far to scroll when the filter popup opens (610) or closes (0).
     */
    public interface MoveTopInterface {
        void scrollDistance(float distance);
    }

    public void setInterface(MoveTopInterface moveTopListener) {
        this.moveTopListener = moveTopListener;
    }
    /**
     * 显示底部栏
     */
    public void showBottomBar() {
        // Runs only from GONE; setting INVISIBLE at once blocks repeat starts while the slide-in
        // is running.
        if (bottomBarView != null && (bottomBarView.getVisibility() == View.GONE)) {
            bottomBarView.setVisibility(View.INVISIBLE);
            // Slides the bar up from 30 px below its place over 200 ms, and it becomes VISIBLE
            // when the slide ends.
            Animation translateAnimation = new TranslateAnimation(bottomBarView.getLeft(), bottomBarView.getLeft(), 30, 0);
            translateAnimation.setDuration(200);
            translateAnimation.setInterpolator(new OvershootInterpolator(0.6f));
            bottomBarView.startAnimation(translateAnimation);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bottomBarView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Closes the password dialog without deleting anything.
     */
    public static class VerifyCancelClickListener implements View.OnClickListener {
        public final LeagueScheduleFragment fragment;

        public VerifyCancelClickListener(LeagueScheduleFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            LeagueScheduleFragment.getVerifyDialog(fragment).dismiss();
        }
    }

    /**
     * Keeps the confirm button enabled only while the password field holds text.
     */
    public static class VerifyPsdTextWatcher implements TextWatcher {
        public final LeagueScheduleFragment fragment;

        public VerifyPsdTextWatcher(LeagueScheduleFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0)
                LeagueScheduleFragment.getVerifyDialog(fragment).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
            else
                LeagueScheduleFragment.getVerifyDialog(fragment).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}

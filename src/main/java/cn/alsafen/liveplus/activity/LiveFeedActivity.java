/*
 * Shows one league's live and replay records as a paged list, with pull-to-refresh, automatic
 * load-more and a filter popup that slides in from the right. initData reads the league id from
 * the launching intent, builds the first filter and requests page 1. After that, refresh,
 * load-more and the popup's confirm button all call loadRecords through the shared page and
 * filterParam fields, so whichever of them last set page decides which page is fetched. Tapping a
 * row either jumps to a schedule or resolves optional share info and hands the entry to
 * PlayVideoHelper for live or replay playback.
 */
package cn.alsafen.liveplus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.alsafen.liveplus.adapter.LiveRecordsAdapter;
import cn.alsafen.liveplus.bean.LiveMatchContentEntry;
import cn.alsafen.liveplus.bean.param.LiveRecordFilterParam;
import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;
import cn.alsafen.liveplus.view.LiveRecordsPop;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.chinaSportLive.callback.ASportLiveShare;
import net.renleria.chinaSportLive.callback.SportsLiveShareForSchedule;
import net.renleria.chinaSportLive.callback.SportsLiveShareForTeamOrLeague;
import net.renleria.chinaSportLive.play.PlayVideoHelper;
import net.renleria.common.BaseActivity;
import net.renleria.framework.ui.page.view.SpacesItemDecoration;
import net.renleria.manager.ScheduleJumpManager;
import net.renleria.model.LiveFeedLiveEntry;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.LiveService;
import net.renleria.network.service.ScheduleService;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.ToastUtil;

/**
 * Serves as both the swipe layout's refresh listener and the adapter's load-more listener, so
 * initRecyclerView wires this object into both and onRefresh and onLoadMore below are the
 * callbacks.
 */
public class LiveFeedActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;

    @BindView(R.id.live_feed_right_text)
    public TextView liveFeedRightText;

    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created in initRecyclerView over liveMatchEntries, and every later list update in
     * loadRecords goes through it.
     */
    public LiveRecordsAdapter adapter;
    /**
     * One-based number of the page last requested. Refresh and filter confirm reset it to 1,
     * load-more increments it before requesting, and a failed load-more steps it back so the same
     * page is asked for again.
     */
    public int page = 1;
    /**
     * Read from the intent extra in initData, then put into every filter and handed to the popup,
     * so it must be set before initFilterPopup runs.
     */
    public String leagueId;
    /**
     * Only built when initData finds an intent, and shown by the right-hand toolbar text.
     */
    public BasePopupView filterPopup;

    /**
     * The current query. Each filter confirm replaces it, while refresh and load-more reuse it
     * unchanged, so paging continues under the last confirmed filter.
     */
    public LiveRecordFilterParam filterParam;

    public List<LiveMatchContentEntry> liveMatchEntries = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_feed;
    }


    @Override
    public Handler createHandler() {
        return null;
    }

    private void initToolbar() {
        baseToolbarTitle.setText("直播记录");
        // Blanking the toolbar's own title leaves baseToolbarTitle as the only visible heading
        // once the toolbar becomes the action bar.
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    /**
     * The extra key written here must match the one initData reads, or leagueId arrives as null.
     */
    public static void startLiveFeedActivity(Context context, String leagueId) {
        Intent intent = new Intent(context, LiveFeedActivity.class);
        intent.putExtra("leagueIdToLiveFeed", leagueId);
        context.startActivity(intent);
    }

    // Stops the pull-to-refresh indicator if it is showing.
    private void checkSsoAuth() {
        if (mSwipeRefreshLayout != null) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Load-more triggers automatically near the end of the list, but not while the first page is
     * too short to fill the screen.
     */
    private void initRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeColors(AppUtils.getColor(R.color.color_FD6B3C));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Converts 12dp of spacing between rows into pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(this, 12f)));
        adapter = new LiveRecordsAdapter(liveMatchEntries);
        mRecyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // When the account check returns true, the tap only applies the slide-in-from-bottom
            // transition and stops here, before the double-click guard and the loading indicator.
            if (AccountBiz.checkIfExistCurrentAccountToLogin(this)) {
                overridePendingTransition(R.anim.slide_in_from_bottom, -1);
                return;
            }
            if (AppUtils.isFastDoubleClick()) return;
            showLoading();
            // Rows of type 0 are schedules: the schedule string is parsed to a long id, and the
            // jump's callback dismisses the loading indicator. Every other type goes to
            // playLiveEntry.
            if (this.adapter.getData().get(position).getType() == 0) {
                ScheduleJumpManager.getInstance().jumpSchedule(this, Long.parseLong(this.adapter.getData().get(position).getSchedule()), this::dismissLoading);
            } else {
                playLiveEntry(this.adapter.getData().get(position).getLive(), this.adapter.getData().get(position).getLiveStudio());
            }
        });
    }

    private void initFilterPopup() {
        filterPopup = new XPopup.Builder(this)
                .hasNavigationBar(false)
                .popupPosition(PopupPosition.Right)
                .isRequestFocus(false)
                .asCustom(new LiveRecordsPop(this, leagueId) {
                    @Override
                    public void onSureClick(String liveType, String playType, String sDate, String eDate, List<String> teamIdList) {
                        LiveFeedActivity.this.showLoading();
                        // Confirming a filter restarts at page 1 so the new results replace the
                        // list instead of being appended to it.
                        page = 1;
                        filterParam = new LiveRecordFilterParam();
                        filterParam.setLeague(leagueId);

                        // "-1" and empty strings mean no choice was made. With nothing chosen,
                        // only the league is sent.
                        if (liveType.equals("-1") &&
                                playType.equals("-1") &&
                                TextUtils.isEmpty(sDate) &&
                                TextUtils.isEmpty(eDate) &&
                                teamIdList == null) {

                            loadRecords(filterParam);

                        } else {
                            // Each criterion is added only when it was actually chosen, so unset
                            // fields stay unset in the serialized filter.
                            if (!liveType.equals("-1")) {
                                filterParam.setType(liveType);
                            }

                            if (!playType.equals("-1")) {
                                filterParam.setLiveType(playType);
                            }

                            if (!TextUtils.isEmpty(sDate)) {
                                // Dates are widened to whole days: the start date becomes its
                                // 00:00:00 and the end date its 23:59:59, so both boundary days
                                // are fully included.
                                filterParam.setStartTime(sDate + " 00:00:00");
                            }

                            if (!TextUtils.isEmpty(eDate)) {
                                filterParam.setEndTime(eDate + " 23:59:59");
                            }

                            // An empty team list adds nothing here, so it produces the same query
                            // as the no-filter branch above.
                            if (teamIdList != null && teamIdList.size() > 0) {
                                filterParam.setTeamIdList(teamIdList);
                            }

                            loadRecords(filterParam);
                        }
                    }
                });

    }

    /**
     * The list is set up before the first request so the adapter exists when the response arrives.
     */
    @Override
    public void initData(Bundle bundle) {
        initToolbar();
        initRecyclerView();
        if (getIntent() != null) {
            leagueId = getIntent().getStringExtra("leagueIdToLiveFeed");

            showLoading();

            filterParam = new LiveRecordFilterParam();
            filterParam.setLeague(leagueId);

            loadRecords(filterParam);

            initFilterPopup();
        }

        liveFeedRightText.setOnClickListener(v -> {
            filterPopup.show();
        });
    }

    /**
     * Does nothing for a null entry. A sourceId of 0 plays with no share object. Type 1 fetches
     * share details from LiveService first and falls back to no share if that call fails, so
     * playback still starts. Other types build a team or league share from the entry's own fields
     * without a network call.
     */
    private void playLiveEntry(LiveFeedLiveEntry entry,
                               String liveStudio) {
        if (entry == null) return;
        if (entry.getSourceId() != 0) {

            if (entry.getType() == 1) {
                LiveService.getInstance().getLiveShareInfo(String.valueOf(entry.getSourceId())).subscribe(r -> {
                    Schedule schedule = new Schedule();
                    schedule.setLeagueName(r.getLeagueName());
                    // The schedule id comes from the entry's sourceId, not from the response; the
                    // other fields are copied from the response.
                    schedule.setScheduleId((long) entry.getSourceId());
                    schedule.setMatchStatus(r.getStatus());
                    schedule.setHomeTeamName(r.getHomeName());
                    schedule.setAwayTeamName(r.getAwayName());
                    schedule.setHomeTeamScore(r.getHomeScore());
                    schedule.setAwayTeamScore(r.getAwayScore());
                    schedule.setMatchTime(r.getMatchTime());
                    playEntryWithShare(entry, new SportsLiveShareForSchedule(this, schedule), liveStudio);
                }, e -> {
                    playEntryWithShare(entry, null, liveStudio);
                });
            } else {
                SportsLiveShareForTeamOrLeague liveShare = new SportsLiveShareForTeamOrLeague(this, entry.getStatus(), entry.getTitle(), entry.getLiveId());
                playEntryWithShare(entry, liveShare, liveStudio);
            }

        } else {
            playEntryWithShare(entry, null, liveStudio);
        }

    }

    /**
     * Dismisses the loading indicator first for every caller. Status 2 plays a replay and status 1
     * plays live; any other status only dismisses the loading indicator.
     */
    private void playEntryWithShare(LiveFeedLiveEntry entry,
                                    ASportLiveShare share,
                                    String liveStudio) {
        dismissLoading();
        if (entry.getStatus() == 2) {
            // Platform type 1 takes a separate replay path that receives each id as its own
            // argument.
            if (entry.getPlatformType() == 1) {
                PlayVideoHelper.watchPlaybackTransformFromHj(this, entry.getType(), entry.getSourceId(),
                        entry.getLiveId(), entry.getScheduleId(), String.valueOf(entry.getUserId()), share);
            } else {
                // The replay key joins three fields with "*": for example sourceId 15, type 2 and
                // liveUid "abc" give "15*2*abc".
                PlayVideoHelper.watchPlayback(this, entry.getSourceId() + "*" + entry.getType() + "*" + entry.getLiveUid(), share);
            }
        } else if (entry.getStatus() == 1) {
            PlayVideoHelper.watchLiveVideo(this, String.valueOf(entry.getSourceId()), String.valueOf(entry.getUserId()), share, liveStudio);
        }
    }


    /**
     * Requests page `page` with a size of 10, sending the filter as JSON. Page 1 replaces the list
     * and later pages append to it. A page with fewer than 10 records ends paging: 7 records stop
     * load-more, while exactly 10 allow one more request, which may come back empty and end it
     * then.
     */
    private void loadRecords(LiveRecordFilterParam filterParam) {
        ScheduleService.getInstance().getLeagueLiveRecords(GsonUtil.toJson(filterParam), page, 10)
                .subscribe(entry -> {
                    if (entry.getCode() == 200) {
                        if (entry.getData() != null) {
                            if (entry.getData().getRecords() != null &&
                                    entry.getData().getRecords().size() > 0) {

                                if (page == 1) {
                                    adapter.setList(entry.getData().getRecords());
                                } else {
                                    adapter.addData(entry.getData().getRecords());
                                }

                                if (entry.getData().getRecords().size() < 10) {
                                    adapter.getLoadMoreModule().loadMoreEnd(true);
                                } else {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }

                            } else {

                                // An empty first page shows the empty view, while an empty later
                                // page only marks the end of the list.
                                if (page == 1) {
                                    CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(adapter);
                                } else {
                                    adapter.getLoadMoreModule().loadMoreEnd(true);
                                }

                            }

                        } else {
                            // Missing data or a non-200 code shows the empty view whatever the
                            // page number.
                            CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(adapter);
                        }
                    } else {
                        CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(adapter);
                    }
                    // Both the success and error paths dismiss the loading indicator and stop the
                    // refresh spinner, whichever of the two was showing.
                    dismissLoading();
                    checkSsoAuth();
                }, error -> {
                    ToastUtil.shortText("网络不给力");
                    // Only load-more failures roll back the page and report failure to the
                    // load-more footer; a failed first page leaves page at 1.
                    if (page > 1) {
                        page--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    dismissLoading();
                    checkSsoAuth();
                });
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, and loadRecords' error handler undoes this if the
        // request fails.
        page++;
        loadRecords(filterParam);
    }

    @Override
    public void onRefresh() {
        // Reuses the current filterParam, so a refresh keeps the filter last confirmed.
        page = 1;
        loadRecords(filterParam);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // Applied after the base setup so the white color and dark mode are what remain.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }
}

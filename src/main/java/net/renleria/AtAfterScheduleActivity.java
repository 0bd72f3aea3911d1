/*
 * Shows a paged list of a league's schedules, requested with the type "after", and marks as
 * checked those whose id is already in the shared ReleaseActivity.selectedSchedules list.
 * getLeagueSchedule loads the first page of pageSize items into schedules, and showSchedules wraps
 * that list in a fresh adapter. onLoad then calls getLeagueScheduleBottom, which sends the last
 * loaded item's match time, appends the returned page to the same list and lets showSchedules
 * notify the adapter. The loadingMore and refreshing flags carry state between the request
 * callbacks and showSchedules, which also decides whether paging stays enabled. Going back clears
 * the shared selection; the confirm button leaves it as it is.
 */
package net.renleria;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.renleria.common.adapter.AtAfterLeagueScheduleAdapter;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.LeagueService;
import net.renleria.publicalbum.ReleaseActivity;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.WoaoEmptyView;
import net.renleria.view.loadview.RefreshLayout;

public class AtAfterScheduleActivity extends AppCompatBaseActivity implements OnRefreshListener, RefreshLayout.OnLoadListener {

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.save_btn)
    public Button saveBtn;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.empty_view)
    public WoaoEmptyView mEmptyView;

    /**
     * leagueList and refreshLayout are not bound by annotation; initViews looks them up by id.
     */
    public ListView leagueList;

    /**
     * Rebuilt on each first-page load; later pages are appended to the list it wraps and only
     * trigger a notify.
     */
    public AtAfterLeagueScheduleAdapter adapter;
    public RefreshLayout refreshLayout;

    /**
     * leagueId and the three fields below come from intent extras of the same names and are null
     * when an extra is absent; leagueId + "" then sends the text "null".
     */
    public String leagueId;
    public String leagueName;
    public String leaguePurl;
    public String leagueFormat;
    /**
     * Sent with both requests and also used as a threshold: a first page with fewer than 15 items
     * turns paging off.
     */
    public final int pageSize = 15;
    //是否正在读取更多页， true，正在读， false，没有读
    public boolean loadingMore = false;
    //所有初始的和分页后的比赛总数据
    public List<Schedule> schedules;
    /**
     * Holds the latest page from getLeagueScheduleBottom; showSchedules reads its emptiness to
     * tell whether the list has reached its end.
     */
    public List<Schedule> moreSchedules;
    /**
     * Set by onRefresh; the code that stops the refresh spinner also resets it to false.
     */
    public boolean refreshing = false;

    /**
     * A new dialog is created on every getLeagueSchedule call, and dismissProgress closes only the
     * latest one.
     */
    public CustomProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which finds the bound views inside
        // it.
        setContentView(R.layout.activity_after_schedule);
        ButterKnife.bind(this);
        toolbarTitle.setText(getString(R.string.after_schedule_title));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);

        saveBtn.setText("确定");
        saveBtn.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        // Back navigation empties the shared selection before closing; the null check covers a
        // static list that was never created.
        toolbar.setNavigationOnClickListener(view -> {
            if (ReleaseActivity.selectedSchedules != null)
                ReleaseActivity.selectedSchedules.clear();
            finish();
        });
        // Confirm closes without touching the selection, so the checks stay in
        // ReleaseActivity.selectedSchedules.
        saveBtn.setOnClickListener(v -> {
            finish();
        });
        leagueId = getIntent().getStringExtra("leagueId");
        leagueName = getIntent().getStringExtra("leagueName");
        leaguePurl = getIntent().getStringExtra("leaguePurl");
        leagueFormat = getIntent().getStringExtra("leagueFormat");
        initViews();
    }

    private void initViews() {
        // When offline at start, no request is made; the empty view is shown, and tapping it hides
        // it and retries.
        if (NetWorkAvaliable.isNetworkAvailable(AtAfterScheduleActivity.this)) {
            getLeagueSchedule();
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }

        mEmptyView.setOnClickListener(view -> {
            mEmptyView.setVisibility(View.GONE);
            getLeagueSchedule();
        });
        leagueList = findViewById(R.id.league_after_schedule);
        refreshLayout = findViewById(R.id.after_refresh);
        // Pull-to-refresh is routed to onRefresh with a null layout argument, which onRefresh
        // never reads.
        refreshLayout.setOnRefreshListener(() -> onRefresh(null));

        // Paging is enabled up front; showSchedules turns it off when the first page is short.
        refreshLayout.setOnLoadListener(this);
        leagueList.setDivider(null);
    }

    private void showSchedules() {
        // A null list means no first page has been parsed yet, so nothing is shown or changed.
        if (schedules == null) return;
        if (!loadingMore) {
            // An empty first page shows the empty view and returns before any adapter or listener
            // is changed.
            if (schedules.size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyView.reInit(this);
                return;
            }
            adapter = new AtAfterLeagueScheduleAdapter(AtAfterScheduleActivity.this, schedules);
            leagueList.setAdapter(adapter);
            if (refreshing) {
                refreshLayout.setRefreshing(false);
                refreshLayout.removeFoot();
                refreshing = false;
            }
            // Example: a first page of 12 items (12 < 15) removes the load listener, so no further
            // page is requested; a page of 15 keeps it, since more may follow.
            if (schedules.size() < pageSize) {
                refreshLayout.setOnLoadListener(null);
            } else {
                refreshLayout.setOnLoadListener(this);
            }
        }

        // Rows from the new page are already appended to schedules, so notifying the existing
        // adapter is enough; an empty page shows the no-data footer instead.
        if (loadingMore) {
            if (moreSchedules != null && moreSchedules.size() > 0) {
                adapter.notifyDataSetChanged();
                refreshLayout.setLoading(false);
                loadingMore = false;
            } else {
                refreshLayout.setNoData(true);
                refreshLayout.setLoading(false);
                loadingMore = false;
            }
        }
    }


    public void getLeagueSchedule() {
        //根据联赛查退在赛程 start
        progressDialog = CustomProgressDialog.createDialog(this,true);
        progressDialog.show();
        LeagueService.getInstance().getLeagueSchedule(leagueId + "", pageSize + "", "after")
                .subscribe(response -> {
                    if (response != null) {
                        if (response.getStatus() == 1) {
                            if (response.getMessage() != null) {
                                // Replaces schedules as a whole, so a refresh drops any pages
                                // appended by load-more.
                                schedules = new Gson().fromJson(response.getMessage().get("schedules")
                                        , new TypeToken<List<Schedule>>() {
                                        }.getType());
                                if (!CollectionUtil.isEmpty(schedules))
                                    for (Schedule schedule : schedules) {
                                        // Ids are compared as strings. A match sets checked and
                                        // stops the loop; each non-matching entry met before it
                                        // sets unchecked. With an empty selection, the inner loop
                                        // does not run and the parsed flag stays.
                                        for (Schedule schedule1 : ReleaseActivity.selectedSchedules) {
                                            if (schedule1.getScheduleId().toString().equals(schedule.getScheduleId().toString())) {
                                                schedule.setChecked(true);
                                                break;
                                            } else {
                                                schedule.setChecked(false);
                                            }
                                        }
                                    }
                            }
                        }
                    }
                    // This runs even when the status is not 1 or the response is null; if
                    // schedules holds an earlier list, showSchedules rebuilds the adapter over it.
                    showSchedules();
                    // showSchedules stops the refresh only when it builds an adapter; this also
                    // covers the null and empty cases, where it returns early.
                    if (refreshing) {
                        refreshLayout.setRefreshing(false);
                        refreshing = false;
                    }
                    dismissProgress();
                }, throwable -> {
                    // On error, the empty view is shown, and tapping it retries the first-page
                    // load.
                    mEmptyView.setVisibility(View.VISIBLE);
                    if (refreshing) {
                        refreshLayout.setRefreshing(false);
                        refreshing = false;
                    }
                    dismissProgress();
                });
        //根据联赛查退在赛程 end
    }

    @Override
    public void onLoad() {
        // Set before the request so that showSchedules takes the append branch.
        loadingMore = true;
        //获取更多比赛
        getLeagueScheduleBottom();
    }

    private void dismissProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        refreshing = true;
        getLeagueSchedule();
    }

    public void getLeagueScheduleBottom() {
        //根据联赛查退在赛程 start
        String finishedScheduleLength = schedules.get(schedules.size() - 1).getMatchTime();
        LeagueService.getInstance().getMoreEndLeagueSchedule(leagueId + "", pageSize + "", "after", finishedScheduleLength)
                .subscribe(response -> {
                    if (response != null) {
                        if (response.getStatus() == 1) {
                            if (response.getMessage() != null) {
                                moreSchedules = new Gson().fromJson(response.getMessage().get("schedules")
                                        , new TypeToken<List<Schedule>>() {
                                        }.getType());

                                // Applies the same checked marking as the first page.
                                for (Schedule schedule : moreSchedules) {
                                    for (Schedule schedule1 : ReleaseActivity.selectedSchedules) {
                                        if (schedule1.getScheduleId().toString().equals(schedule.getScheduleId().toString())) {
                                            schedule.setChecked(true);
                                            break;
                                        } else {
                                            schedule.setChecked(false);
                                        }
                                    }
                                }
                                // Appended to the list the adapter already wraps, so showSchedules
                                // only needs to notify it.
                                schedules.addAll(moreSchedules);
                            }
                        }
                    }
                    showSchedules();
                }, throwable -> {
                    // On error, the loading footer stops and loadingMore resets, so a later pull
                    // can try again; nothing else is shown.
                    throwable.printStackTrace();
                    refreshLayout.setLoading(false);
                    loadingMore = false;
                });
        //根据联赛查退在赛程 end
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking uses the same page name here and in onResume, so each start is paired with
        // an end.
        MobclickAgent.onPageEnd("已结束比赛");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("已结束比赛");
        MobclickAgent.onResume(this);
    }
}

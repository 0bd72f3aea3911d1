/*
 * Shows a paged list of schedules for a chosen team or league, and starts a live broadcast for a
 * tapped row. onCreate reads the intent extras, picks team or league mode and loads the first
 * page; pull-to-refresh repeats that load. A bottom load asks for the next page after the last
 * row's match time and appends it to the same list. Both paths end in updateScheduleList, which
 * reads the isRefreshing and isLoadingMore flags to choose between rebuilding the adapter and only
 * notifying it. A tapped row goes through LiveForScheduleHelper's verification, and this activity
 * is registered as its start-live listener.
 */
package norvetra.ui.liveSchedule;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import net.renleria.R;
import net.renleria.chinaSportLive.ChinaSportsLiveManager;
import net.renleria.chinaSportLive.live.LiveForScheduleHelper;
import net.renleria.common.adapter.AfterLeagueScheduleAdapter;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.live.LiveSetupForTeamOrLeagueAt;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.TeamService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.WoaoEmptyView;
import net.renleria.view.dialog.OneMessageDialog;
import net.renleria.view.loadview.RefreshLayout;

/**
 * 选择球队或联赛开播时点击后出现的赛程列表页面
 */
public class ScheduleListActivity extends AppCompatActivity implements OnRefreshListener, RefreshLayout.OnLoadListener
        , ChinaSportsLiveManager.IStartLiveResultListener {

    @BindView(R.id.league_after_schedule)
    public ListView agterListView;
    @BindView(R.id.after_refresh)
    public RefreshLayout afterSwip;

    /**
     * Set on each row tap, before verification starts.
     */
    public Schedule selectedSchedule;


    /**
     * Replaced as a whole by a successful first-page load and extended by addAll on bottom loads.
     * The adapter is built over this same list, so notifyDataSetChanged shows appended rows
     * without rebuilding.
     */
    public List<Schedule> schedules;

    /**
     * Keeps the last bottom page so updateScheduleList can tell an empty page, which ends the
     * list, from one with rows.
     */
    public List<Schedule> moreSchedules; //底部加载返回的赛程集合

    public AfterLeagueScheduleAdapter adapter; //赛程适配器

    public String leagueId;
    public String leagueName;
    public String teamName;
    /**
     * Assigned from getBooleanExtra with default false, so it is never null after onCreate.
     */
    public Boolean isTeamMode;//开播是选择球队模式还是联赛模式
    /**
     * Sent to the setup screen as the item name.
     */
    public String itemName;//选择的球队或者联赛名称
    /**
     * The three CHOICE_ITEM keys are the extra names read by LiveSetupForTeamOrLeagueAt.
     */
    public static final String CHOICE_ITEM_TYPE = "choice_item_type";
    public static final String CHOICE_ITEM_ID = "choice_item_id";
    public static final String CHOICE_ITEM_NAME = "choice_item_name";

    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_line)
    public View mToolbarLine;
    @BindView(R.id.empty_view)
    public WoaoEmptyView mWoaoEmptyView;
    @BindView(R.id.not_bind_schedule)
    public TextView mNotBindSchedule;
    /**
     * Page size for every request. A first page shorter than this turns bottom loading off.
     */
    public final int PAGE_SIZE = 10;
    /**
     * The two flags steer updateScheduleList. isLoadingMore is set by onLoad and isRefreshing by
     * onRefresh, and both are cleared when their request ends.
     */
    public boolean isLoadingMore = false;
    public boolean isRefreshing = false;
    /**
     * Created in onCreate. First-page loads show it; success, failure and the start-live callbacks
     * dismiss it.
     */
    public CustomProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_list);
        ButterKnife.bind(this);
        mToolbarTitle.setText(getString(R.string.chose_match_title));
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> finish());
        mNotBindSchedule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mNotBindSchedule.getPaint().setAntiAlias(true);

        // leagueId carries the id in both modes. It goes to the league service, the team service
        // and the setup screen.
        leagueId = getIntent().getStringExtra("leagueId");
        leagueName = getIntent().getStringExtra("leagueName");
        teamName = getIntent().getStringExtra("teamName");
        // Key "teamOrleague" true selects team mode; an absent extra means league mode.
        isTeamMode = getIntent().getBooleanExtra("teamOrleague",false);

        if (isTeamMode){
            itemName = teamName;
        }else {
            itemName = leagueName;
        }


        // Tapping the empty view hides it and retries the first-page load for the current mode.
        mWoaoEmptyView.setOnClickListener(l -> {
            mWoaoEmptyView.setVisibility(View.GONE);
            if (isTeamMode){
                getTeamSchedule();
                itemName = teamName;
            }else {
                itemName = leagueName;
                getLeagueSchedule();
            }
        });

        registerForContextMenu(agterListView);

        afterSwip.setOnRefreshListener(this);
        // Registered here at first. updateScheduleList then removes or restores it after each
        // first-page load, depending on page size.
        afterSwip.setOnLoadListener(this);

        agterListView.setDivider(null);

        // The position is used directly as an index into schedules, the list the adapter shows.
        agterListView.setOnItemClickListener((parent, view, position, id) -> {
            selectedSchedule = schedules.get(position);
            // If canStart is true the helper carries on and nothing happens here. Otherwise the
            // reason appears in a one-button dialog, and both of its callbacks only dismiss it.
            LiveForScheduleHelper.startScheduleLiveWithVerify(ScheduleListActivity.this, selectedSchedule, (canStart, success, reason) -> {
                if (canStart) {
                    return;
                }
                OneMessageDialog dialog = new OneMessageDialog(ScheduleListActivity.this, reason, "知道了", true);
                dialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                    @Override
                    public void negativeClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void sureBtnClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            });

        });

        // Must exist before the first load below, because getTeamSchedule and getLeagueSchedule
        // call show on it.
        progressDialog = CustomProgressDialog.createDialog(this, true);

        if (isTeamMode){
            getTeamSchedule();
        }else {
            getLeagueSchedule();
        }

        // Lets startLiveSuccess and startLiveFail close the progress dialog.
        LiveForScheduleHelper.setStartLiveSuccessListener(this);
    }


    @OnClick(R.id.not_bind_schedule)
    public void onClick(View view) {
        // Team mode sends type 2 and league mode type 3, together with the id and itemName.
        Intent intent = new Intent(this, LiveSetupForTeamOrLeagueAt.class);
        if (isTeamMode){
            intent.putExtra(CHOICE_ITEM_TYPE,2);
        }else {
            intent.putExtra(CHOICE_ITEM_TYPE,3);
        }
        intent.putExtra(CHOICE_ITEM_ID,leagueId);
        intent.putExtra(CHOICE_ITEM_NAME,itemName);
        startActivity(intent);
    }

    /**
     * 将字体缩放比例固定为1,不随系统字体大小变化
     */
    @Override
    public Resources getResources() {
        // Forces fontScale to 1 on every call. updateConfiguration runs only when the scale
        // differs; for example, a user scale of 1.3 is reset to 1 and applied, and later calls
        // skip the update.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 配置变化时若字体缩放比例不为1,重新固定字体大小
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Calling getResources reapplies the fixed scale before the super call handles the new
            // configuration.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    public void getLeagueSchedule() {
        progressDialog.show();
        // The id and page size are sent as strings. The last argument is null here, where the
        // bottom load passes the last match time.
        LeagueService.getInstance().getLeagueSchedule(leagueId + "", PAGE_SIZE + "", null)
                .subscribe(response -> {
                    // Only status 1 with a message replaces schedules. Otherwise the previous list
                    // stays, and if that is null, updateScheduleList just returns with the empty
                    // view hidden.
                    if (response != null && response.getStatus() == 1) {
                        if (response.getMessage() != null) {
                            schedules = new Gson().fromJson(response.getMessage().get("schedules"), new TypeToken<List<Schedule>>() {
                            }.getType());
                        }
                    }
                    updateScheduleList();
                    dismissProgressDialog();
                }, throwable -> {
                    // On failure the refresh state is reset and the empty view shown: reInit when
                    // the network is up, setLoadFail when offline.
                    afterSwip.setRefreshing(false);
                    isRefreshing = false;
                    mWoaoEmptyView.setVisibility(View.VISIBLE);
                    if (NetWorkAvaliable.isNetworkAvailable(this)){
                        mWoaoEmptyView.reInit(this);
                    }else {
                        mWoaoEmptyView.setLoadFail();
                    }
                    dismissProgressDialog();
                });
    }


    /**
     * 关闭进度条
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    private void updateScheduleList() {
        mWoaoEmptyView.setVisibility(View.GONE);
        // With no list at all there is nothing to draw, and the empty view stays hidden.
        if (schedules == null) return;
        if (isLoadingMore == false) {
            // An empty first page shows the empty view and stops the refresh spinner without
            // touching the adapter.
            if (schedules.size() == 0) {
                mWoaoEmptyView.setVisibility(View.VISIBLE);
                mWoaoEmptyView.reInit(this);
                afterSwip.setRefreshing(false);
                isRefreshing = false;
                return;
            }
            adapter = new AfterLeagueScheduleAdapter(this, this.schedules);
            agterListView.setAdapter(adapter);
            // The footer is removed and the spinner stopped only when this load came from
            // pull-to-refresh.
            if (isRefreshing == true) {
                afterSwip.setRefreshing(false);
                afterSwip.removeFoot();
                isRefreshing = false;
            }
            // For example, 7 rows against a page size of 10 means no more pages, so the load
            // listener is removed. 10 rows puts it back, so a refresh that fills a page turns
            // bottom loading on again.
            if (schedules.size() < PAGE_SIZE) {
                afterSwip.setOnLoadListener(null);
            } else {
                afterSwip.setOnLoadListener(this);
            }
        }

        if (isLoadingMore == true) {
            // An empty next page marks the end of the list via setNoData; a next page that brought
            // no list (moreSchedules null) only stops loading.
            if (moreSchedules == null || moreSchedules.size() > 0) {
                // Rows were already appended to schedules by the caller, so only a notify is
                // needed.
                adapter.notifyDataSetChanged();
                afterSwip.setLoading(false);
                isLoadingMore = false;
            } else {
                afterSwip.setNoData(true);
                afterSwip.setLoading(false);
                isLoadingMore = false;
            }
        }
    }

    //底部刷新
    public void getLeagueScheduleBottom() {
        // The cursor comes from the last row, so an empty or null list cannot page.
        if (CollectionUtil.isEmpty(schedules)) return;
        // With 10 rows, the cursor is the match time of the row at index 9.
        String bottomId = schedules.get(schedules.size() - 1).getMatchTime();
        LeagueService.getInstance().getMoreLeagueSchedule(leagueId + "", PAGE_SIZE + "", bottomId)
                .subscribe(response -> {
                    if (response != null && response.getStatus() == 1) {
                        if (response.getMessage() != null) {
                            moreSchedules = new Gson().fromJson(response.getMessage().get("schedules"), new TypeToken<List<Schedule>>() {
                            }.getType());
                            if (moreSchedules != null) schedules.addAll(moreSchedules);
                        }
                    }
                    updateScheduleList();
                }, throwable -> {
                    // A failed league bottom load only stops the footer; it shows no message.
                    afterSwip.setLoading(false);
                    isLoadingMore = false;
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI as well.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void getTeamSchedule() {
        progressDialog.show();
        // The first argument is null for the first page; getTeamScheduleBottom passes the last
        // match time there.
        TeamService.getInstance().getTeamSchedule(null, leagueId, PAGE_SIZE + "").subscribe(response -> {
            if (response != null && response.getStatus() == 1) {
                if (response.getMessage() != null) {
                    schedules = new Gson().fromJson(response.getMessage().get("schedules"), new TypeToken<List<Schedule>>() {
                    }.getType());
                }
            }
            updateScheduleList();
            dismissProgressDialog();
        }, throwable -> {
            afterSwip.setRefreshing(false);
            isRefreshing = false;
            mWoaoEmptyView.setVisibility(View.VISIBLE);
            if (NetWorkAvaliable.isNetworkAvailable(this)){
                mWoaoEmptyView.reInit(this);
            }else {
                mWoaoEmptyView.setLoadFail();
            }
            dismissProgressDialog();
        });
    }

    @Override
    public void onRefresh() {
        // Set before the request so updateScheduleList stops the spinner and removes the footer.
        // setNoData(false) clears any earlier end-of-list mark.
        isRefreshing = true;
        afterSwip.setNoData(false);
        if (isTeamMode){
            getTeamSchedule();
        }else {
            getLeagueSchedule();
        }
    }

    @Override
    public void onLoad() {
        // Set first so updateScheduleList takes the append branch when the page arrives.
        isLoadingMore = true;
        if (isTeamMode){
            getTeamScheduleBottom();
        }else {
            getLeagueScheduleBottom();
        }
    }

    public void getTeamScheduleBottom() {
        if (CollectionUtil.isEmpty(schedules)) return;
        String bottomId = schedules.get(schedules.size() - 1).getMatchTime();
        TeamService.getInstance().getTeamSchedule(bottomId, leagueId, PAGE_SIZE + "").subscribe(response -> {
            if (response != null && response.getStatus() == 1) {
                if (response.getMessage() != null) {
                    moreSchedules = new Gson().fromJson(response.getMessage().get("schedules"), new TypeToken<List<Schedule>>() {
                    }.getType());
                    if (moreSchedules != null) schedules.addAll(moreSchedules);
                }
            }else {
                // A non-success status stops the footer here, and updateScheduleList still runs
                // with isLoadingMore true.
                afterSwip.setLoading(false);
            }
            updateScheduleList();
        }, throwable -> {
            // Unlike the league bottom load, a failure here shows a bad-network toast.
            ToastUtil.badNetWork(this);
            afterSwip.setLoading(false);
            isLoadingMore = false;
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same page name is used in onResume, so the analytics start and end events pair up.
        MobclickAgent.onPageEnd("选择比赛");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("选择比赛");
        MobclickAgent.onResume(this);
    }

    private void startLive(Schedule schedule) {
        // Team mode passes a fixed label; league mode passes the league name.
        LiveForScheduleHelper.startLive(this, schedule, isTeamMode ? "约战" : leagueName);
    }

    @Override
    public void startLiveFail(String errorMsg) {
        // Any failure shows one fixed toast; errorMsg is not displayed.
        progressDialog.dismiss();
        ToastUtil.makeLongText(this, "开播失败");
    }

    @Override
    public void startLiveSuccess() {
        progressDialog.dismiss();
    }
}

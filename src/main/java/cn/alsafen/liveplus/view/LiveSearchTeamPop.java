/*
 * Searches teams by typed text in a side drawer and reports the tapped team to a subclass. Each
 * non-empty edit resets to page 1 and asks TeamService for a page of 10, with a JSON parameter
 * built from teamKeyword and the text. Scrolling to the end asks for the next page. page and
 * searchText are shared by the editor, onLoadMore and the response handlers, and the handlers drop
 * any response whose page or text no longer match. Tapping a row dismisses the drawer and then
 * calls onItemClick.
 */
package cn.alsafen.liveplus.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alsafen.liveplus.adapter.PopSearchTeamAdapter;
import cn.alsafen.liveplus.bean.LeagueTeamEntry;
import cn.alsafen.liveplus.bean.param.LeagueTeamParam;
import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.blankj.utilcode.utils.KeyboardUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.framework.ui.page.view.SpacesItemDecoration;
import net.renleria.framework.utils.KLog;
import net.renleria.network.service.TeamService;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.TextWatcherAdapter;
import net.renleria.util.ToastUtil;

/**
 * desc   :搜索队伍pop
 */
public abstract class LiveSearchTeamPop extends DrawerPopupView implements OnLoadMoreListener {
    public Context context;
    public PopSearchTeamAdapter teamAdapter;
    /**
     * Initial backing list given to the adapter; responses then replace or extend the adapter's
     * data through setList and addData.
     */
    public List<LeagueTeamEntry> teams = new ArrayList<>();
    /**
     * Page of the latest request, starting at 1. It is raised before each load-more and lowered
     * again when that load fails, so the next load-more asks for the same page.
     */
    public int page = 1;
    /**
     * Text of the latest non-empty search; load-more reuses it, and responses for any other text
     * are ignored.
     */
    public String searchText;
    public String teamKeyword;

    public LiveSearchTeamPop(@NonNull Context context, String teamKeyword) {
        super(context);
        this.context = context;
        this.teamKeyword = teamKeyword;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView cancelView = findViewById(R.id.pop_tv_cancel);
        EditText contentEdit = findViewById(R.id.pop_et_search);
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        contentEdit.setFilters(AppUtils.inputFilters);
        contentEdit.postDelayed(() -> KeyboardUtils.showSoftInput(context, contentEdit), 800);
        cancelView.setOnClickListener(v -> dismiss());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(context, 14f)));
        teamAdapter = new PopSearchTeamAdapter(teams, true);
        mRecyclerView.setAdapter(teamAdapter);
        teamAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastDoubleClick()) {
                return;
            }
            // The team is read from the adapter's current data at the tapped position and passed
            // on only after the drawer has closed; fast repeated taps are ignored.
            dismissWith(() -> onItemClick(teamAdapter.getData().get(position)));
        });
        teamAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        teamAdapter.getLoadMoreModule().setEnableLoadMore(true);
        teamAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more starts on its own near the end of the list, but not while the first page does
        // not fill the screen.
        teamAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        contentEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Every non-empty edit starts a new search from page 1. Clearing the field makes
                // no request; it clears the list and sets the empty view.
                if (!TextUtils.isEmpty(s.toString())) {
                    searchText = s.toString();
                    page = 1;
                    loadTeams(searchText);
                } else {
                    teamAdapter.setList(new ArrayList<>());
                    CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(teamAdapter);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Example: after page 1 returned 10 teams, scrolling to the end makes page 2 and requests
        // it with the same text.
        page++;
        loadTeams(searchText);
    }

    public abstract void onItemClick(LeagueTeamEntry teamEntry);

    private void loadTeams(String searchKey) {
        LeagueTeamParam param = new LeagueTeamParam(teamKeyword, searchKey);
        // Captured so the handlers can tell whether this is still the newest request. If the user
        // types while page 2 is loading, page goes back to 1 and searchText changes, so the late
        // page 2 response is dropped.
        final int requestPage = page;
        TeamService.getInstance().getLeagueTeam(page, 10, GsonUtil.toJson(param))
                .subscribe(refreshResponse -> {
                    if (requestPage != page || !TextUtils.equals(searchKey, searchText)) {
                        return;
                    }
                    if (refreshResponse.getCode() == 200 && refreshResponse.getData() != null) {
                        // An empty page 1 clears the list and shows the empty view; an empty later
                        // page ends load-more.
                        if (refreshResponse.getData().getRecords() == null || refreshResponse.getData().getRecords().size() <= 0) {
                            if (page == 1) {
                                teamAdapter.setList(new ArrayList<>());
                                CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(teamAdapter);
                            } else {
                                teamAdapter.getLoadMoreModule().loadMoreEnd(true);
                            }
                        } else {
                            if (page == 1) {
                                teamAdapter.setList(refreshResponse.getData().getRecords());
                            } else {
                                teamAdapter.addData(refreshResponse.getData().getRecords());
                            }
                            // Fewer than 10 records marks the last page. A full page of 10 leaves
                            // load-more on, and if the next page then comes back empty, load-more
                            // ends there.
                            if (refreshResponse.getData().getRecords().size() < 10) {
                                teamAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                teamAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    } else if (page == 1) {
                        CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(teamAdapter);
                    } else {
                        page--;
                        teamAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }, throwable -> {
                    // The toast and the log come before the staleness check, so they appear even
                    // for a dropped request.
                    ToastUtil.shortText("网络不给力");
                    KLog.e("zzz", "getTeamData throwable=" + throwable.getMessage());
                    if (requestPage != page || !TextUtils.equals(searchKey, searchText)) {
                        return;
                    }
                    // A failed first page leaves the list as it was.
                    if (page > 1) {
                        page--;
                        teamAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    public int getImplLayoutId() {
        // Layout inflated as the drawer content; it must contain the ids looked up in onCreate.
        return R.layout.pop_live_search_team;
    }
}

/*
 * A bottom sheet that collects filters for a share image and then opens a web page built from
 * them: a team for the schedule, groups for the ranking, or stages for the knockout bracket. In
 * onCreate, the from value picks which one adapter backs the shared list and which loader runs;
 * the other two adapters are never created. Picking a season stores seasonId, shows a loading pop
 * and reloads the list for the same mode. Both the success and error handlers of each loader
 * dismiss that pop. submit checks that something is selected, then either puts plain ids into the
 * URL query (schedule) or serializes a parameter object to JSON into filterInfo (rank and
 * knockout).
 */
package net.renleria.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alsafen.liveplus.bean.RecordsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import com.annimon.stream.Stream;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.renleria.R;
import net.renleria.browser.ShareImgWebActivity;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.leaguepage.adapter.SelectAgainstAdapter;
import net.renleria.leaguepage.adapter.SelectGroupAdapter;
import net.renleria.leaguepage.adapter.SelectSeasonAdapter;
import net.renleria.leaguepage.adapter.SelectTeamAdapter;
import net.renleria.model.AgainstEntry;
import net.renleria.model.GroupListTitleEntry;
import net.renleria.model.LeagueSeasonEntry;
import net.renleria.model.SeasonTeamParam;
import net.renleria.model.ShareImgAgainstParam;
import net.renleria.model.ShareImgRankParam;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;

import app.core.api.service.HomeApiService;
import support.core.config.UrlConstants;
import app.core.manager.LoadingManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.util.GsonUtil;
import net.renleria.framework.ui.page.view.SpacesItemDecoration;

public class ShareImgFilterPop extends BottomPopupView {
    public static final int FROM_SCHEDULE = 0; //赛程
    public static final int FROM_RANK = 1; //积分排名
    public static final int FROM_AGAINST = 2; //淘汰赛
    private Context context;
    /**
     * Any value other than FROM_SCHEDULE or FROM_RANK falls into the knockout branches of
     * onCreate, onSeasonSelected and submit.
     */
    private int from; //0.赛程 1.积分排名 2.淘汰赛
    private long leagueId; //联赛id
    private long seasonId; //赛季id
    /**
     * With the five-argument constructor, compId and compSeasonId stay 0, and that 0 is still sent
     * in the URL or parameter object.
     */
    private long compId;//赛事id
    private long compSeasonId;//赛事赛季id
    private List<LeagueSeasonEntry> seasonList; //赛季列表
    private SelectTeamAdapter teamAdapter;
    private SelectGroupAdapter groupAdapter;
    private SelectAgainstAdapter againstAdapter;
    /**
     * 0 means no team is chosen, and submit refuses to continue in schedule mode; it is reset to 0
     * whenever a new team list arrives.
     */
    private long teamId = 0; //选择的球队id

    public ShareImgFilterPop(@NonNull Context context, int from, long leagueId, long seasonId,
                             List<LeagueSeasonEntry> leagueSeasonList) {
        super(context);
        this.context = context;
        this.seasonList = leagueSeasonList;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.from = from;
    }

    public ShareImgFilterPop(@NonNull Context context, int from, long leagueId, long seasonId,
                             List<LeagueSeasonEntry> leagueSeasonList, long compId, long compSeasonId) {
        super(context);
        this.context = context;
        this.seasonList = leagueSeasonList;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.from = from;
        this.compId = compId;
        this.compSeasonId = compSeasonId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_share_img_filter;
    }

    private void loadGroupList(long seasonId) {
        // A failed request only closes the loading pop and asks the user to retry; the current
        // list and selection stay as they were.
        HomeApiService.getInstance().getGroupList(leagueId, seasonId)
                .subscribe(this::onGroupListLoaded, throwable -> {
                    LoadingManager.getInstance().dismissLoadingPop();
                    ToastUtils.show("请求失败，请重试");
                });
    }

    private void loadAgainstList(long seasonId) {
        HomeApiService.getInstance().getLeagueAgainstList(seasonId)
                .subscribe(this::onAgainstListLoaded, throwable -> {
                    LoadingManager.getInstance().dismissLoadingPop();
                    ToastUtils.show("请求失败，请重试");
                });
    }

    private void loadTeamList(long seasonId) {
        // The season is wrapped in a SeasonTeamParam and sent as a JSON string, followed by the
        // literal arguments 1 and 100.
        HomeApiService.getInstance().getLeagueSeasonTeam(GsonUtil.toJson(new SeasonTeamParam(seasonId)), 1, 100)
                .subscribe(this::onTeamListLoaded, throwable -> {
                    LoadingManager.getInstance().dismissLoadingPop();
                    ToastUtils.show("请求失败，请重试");
                });
    }

    //提交
    private void submit() {
        //赛程
        if (from == FROM_SCHEDULE) {
            if (teamId == 0) {
                ToastUtils.show("请选择球队");
                return;
            }
            // The query string is appended straight after SCHEDULE_SHARE_URL. For example,
            // leagueId 5, seasonId 9 and teamId 3 on the short constructor give
            // "leagueId=5&seasonId=9&teamId=3&compId=0&compSeasonId=0".
            WebBrowserStaticActivity.startWeb(context, UrlConstants.SCHEDULE_SHARE_URL
                    + "leagueId=" + leagueId + "&seasonId=" + seasonId + "&teamId=" + teamId
                    + "&compId=" + compId + "&compSeasonId=" + compSeasonId);
        }
        //积分排名
        else if (from == FROM_RANK) {
            // groupAdapter keeps its own list of selected ids (no click listener is set here), and
            // an empty list blocks submission.
            if (CollectionUtil.isEmpty(groupAdapter.getIdList())) {
                ToastUtils.show("请选择组别");
                return;
            }
            ShareImgRankParam param = new ShareImgRankParam("groupRank", leagueId, seasonId, groupAdapter.getIdList(), compId, compSeasonId);
            ShareImgWebActivity.start(context, UrlConstants.SHARE_IMG_URL + "filterInfo=" + GsonUtil.toJson(param));
        }
        //淘汰赛
        else {
            // This branch is reached for every from value other than 0 and 1, so againstAdapter is
            // the adapter that onCreate created.
            if (CollectionUtil.isEmpty(againstAdapter.getIdList())) {
                ToastUtils.show("请选择淘汰赛阶段");
                return;
            }
            ShareImgAgainstParam param = new ShareImgAgainstParam("matchDiagram", leagueId, seasonId, againstAdapter.getIdList(), compId, compSeasonId);
            ShareImgWebActivity.start(context, UrlConstants.SHARE_IMG_URL + "filterInfo=" + GsonUtil.toJson(param));
        }
    }

    //小组数据加载
    private void onGroupListLoaded(RestCodeResponse response) {
        // Success needs code 200 and a non-empty list; otherwise a no-data toast is shown and the
        // previous season's rows stay on screen.
        if (response.getCode() == 200 && !CollectionUtil.isEmpty((Collection) response.getData())) {
            // getData flattens the stages into header rows and group rows before display.
            groupAdapter.setList(getData((List) response.getData()));
            // Ids picked for the previous season are dropped, so they cannot be submitted with the
            // new season.
            groupAdapter.getIdList().clear();
        } else {
            ToastUtils.show(R.string.no_data);
        }
        LoadingManager.getInstance().dismissLoadingPop();
    }

    //淘汰赛数据加载
    private void onAgainstListLoaded(RestCodeResponse response) {
        if (response.getCode() == 200 && !CollectionUtil.isEmpty((Collection) response.getData())) {

            // Only stages with a non-empty show name are kept.
            List<AgainstEntry> list = Stream.of((Iterable<AgainstEntry>) response.getData())
                    .filter(value -> value.getSeasonGroupShowName() != null
                            && !TextUtils.isEmpty(value.getSeasonGroupShowName())).toList();
            if (!CollectionUtil.isEmpty(list))
                againstAdapter.setList(list);
            else {
                // When every stage is filtered out, the old rows are cleared and the adapter is
                // notified, so the previous season's stages disappear.
                againstAdapter.getData().clear();
                againstAdapter.notifyDataSetChanged();
            }
            againstAdapter.getIdList().clear();

        } else {
            ToastUtils.show(R.string.no_data);
        }
        LoadingManager.getInstance().dismissLoadingPop();
    }

    //赛程的球队数据加载
    private void onTeamListLoaded(RestCodeResponse response) {
        // Unlike the group and knockout handlers, this one shows no toast on failure or an empty
        // result, and keeps the old team list and teamId.
        if (response.getCode() == 200 && response.getData() != null &&
                !CollectionUtil.isEmpty(((RecordsBean) response.getData()).getRecords())) {
            teamAdapter.setList(((RecordsBean) response.getData()).getRecords());
            // The chosen team is cleared together with the adapter's marked row, so a team from
            // the previous season cannot be submitted.
            teamId = 0;
            teamAdapter.select(-1);
        }

        LoadingManager.getInstance().dismissLoadingPop();
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    private void onSureClick(View view) {
        submit();
    }

    //选择赛季
    private void onSeasonSelected(SelectSeasonAdapter seasonAdapter, BaseQuickAdapter adapter, View view, int position) {
        // Taps within 500 ms of the previous tap are ignored, so one tap does not fire two
        // reloads.
        if (AppUtils.isFastDoubleClick(500)) return;
        seasonAdapter.select(position);
        // The field is overwritten, so submit sends the season picked most recently, not the one
        // given to the constructor.
        seasonId = seasonAdapter.getItem(position).getSeasonId();
        // Whichever loader runs below dismisses this pop, in both its success and its error
        // handler.
        LoadingManager.getInstance().showLoadingPop(context, true, true);
        //切换赛程的话 以及对应的球队数据切换
        if (from == FROM_SCHEDULE) {
            loadTeamList(seasonId);
        }
        //积分排名
        else if (from == FROM_RANK) {
            loadGroupList(seasonId);
        }
        //淘汰赛
        else {
            loadAgainstList(seasonId);
        }
    }

    //赛程-球队点击
    private void onTeamSelected(BaseQuickAdapter adapter, View view, int position) {
        teamAdapter.select(position);
        // The stored id is what submit later checks against 0 and sends as teamId.
        teamId = teamAdapter.getItem(position).getTeamId();
    }

    /**
     * Turns stages into one flat list. For example, stage A with groups g1 and g2 plus stage B
     * with no groups gives [header A, g1, g2, header B]. A stage with no groups still gets its
     * header, and a null or empty input returns an empty list.
     */
    public List<GroupListTitleEntry> getData(List<GroupListTitleEntry> stageList) {
        List<GroupListTitleEntry> data = new ArrayList<>();
        if (!CollectionUtil.isEmpty(stageList)) {
            Stream.of(stageList).forEach(v -> {
                //添加标题 阶段
                data.add(new GroupListTitleEntry(true, v.getStageName()));
                //添加组别
                if (!CollectionUtil.isEmpty(v.getStageGroupList())) {
                    Stream.of(v.getStageGroupList()).forEach(groupBean -> {
                        data.add(new GroupListTitleEntry(false, groupBean));
                    });
                }
            });
        }
        return data;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.relDismiss).setOnClickListener(this::onDismissClick);
        findViewById(R.id.tvSure).setOnClickListener(this::onSureClick);
        // The hint row is shown only in knockout mode.
        findViewById(R.id.popTvHint).setVisibility(from == FROM_AGAINST ? VISIBLE : GONE);
        ((WALanguageTextView) findViewById(R.id.popTvTitle))
                .setLanguageText(from == FROM_SCHEDULE ? "选择球队" : from == FROM_RANK ? "选择组别" : "选择淘汰赛阶段");

        LinearLayout llSelectSeason = findViewById(R.id.llSelectSeason);
        RecyclerView seasonRecyclerView = findViewById(R.id.seasonRecyclerView);

        if (!CollectionUtil.isEmpty(seasonList)) {
            llSelectSeason.setVisibility(VISIBLE);
            // Collections.reverse works in place on the list passed to the constructor, so that
            // list's order changes too, and the seasons are shown in reverse of the given order.
            Collections.reverse(seasonList);
            seasonRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // seasonId is handed to the adapter along with the list, so it knows the starting
            // season.
            SelectSeasonAdapter seasonAdapter = new SelectSeasonAdapter(seasonList, seasonId);
            seasonRecyclerView.setAdapter(seasonAdapter);
            seasonAdapter.setOnItemClickListener((adapter, view, position) ->
                    onSeasonSelected(seasonAdapter, adapter, view, position));
        } else {
            llSelectSeason.setVisibility(GONE);
        }

        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (from == FROM_SCHEDULE) {
            teamAdapter = new SelectTeamAdapter(new ArrayList<>());
            mRecyclerView.setAdapter(teamAdapter);
            teamAdapter.setOnItemClickListener((adapter, view, position) ->
                    onTeamSelected(adapter, view, position));
            // The first load uses the constructor's seasonId and shows no loading pop; the
            // loader's handlers still call dismissLoadingPop.
            loadTeamList(seasonId);
        } else if (from == FROM_RANK) {
            // In rank mode only, rows are separated by 2 dp, converted to pixels.
            mRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(context, 2f)));
            groupAdapter = new SelectGroupAdapter(new ArrayList<>());
            mRecyclerView.setAdapter(groupAdapter);
            loadGroupList(seasonId);
        } else {
            againstAdapter = new SelectAgainstAdapter(new ArrayList<>());
            mRecyclerView.setAdapter(againstAdapter);
            loadAgainstList(seasonId);
        }
    }
}

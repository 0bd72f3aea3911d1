/*
 * Shows a league's records page with three tabs (team rankings, a bracket tree of matchups, and
 * honors), each fetched from LeagueService and flattened into a row list that is handed to the
 * shared mList through a tab-specific adapter. onCreateView reads the arguments, sets up the list
 * and the retry handlers on the empty views, then replays the visibility hint so the first visible
 * showing loads rankings once. Each loader shows the progress dialog and rebuilds its own list
 * field in the subscribe callback, then calls its show method, which dismisses the dialog and sets
 * the adapter or, on an empty result, loads a banner and shows the empty view. currentTab decides
 * which loader a retry tap reruns, and isPass gates tab clicks and the wrapper retry.
 */
package net.renleria.leaguepage;

import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.renleria.R;
import net.renleria.admin.model.Against;
import net.renleria.common.adapter.EncounterTreeAdapter;
import net.renleria.db.SeasonTeamRank;
import net.renleria.leaguepage.adapter.HonorGrideAdapter;
import net.renleria.leaguepage.adapter.RecyclerAdapter;
import net.renleria.leaguepage.adapter.ShowAgainstPlanModel;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.db.LeagueGroup;
import net.renleria.live.db.MyLeagueDao;
import net.renleria.live.db.Season;
import net.renleria.live.db.Stage;
import net.renleria.live.db.StageGroup;
import net.renleria.model.LeagueInfoModel;
import net.renleria.model.PrizeShowModel;
import net.renleria.model.PrizeWinnerSub;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.service.LeagueService;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.EmptyRecyclerView;
import net.renleria.view.VerticalLayoutManager;
import net.renleria.view.WoaoEmptyView;

/**
 * Implements the banner listener so loadBannerAd can pass this fragment as the ad callback; every
 * callback body is empty.
 */
public class LeagueStandingFragment extends Fragment implements UnifiedBannerADListener {

    /**
     * Header above the ranking rows, visible only while the rankings tab has data; the bracket and
     * honor tabs hide it.
     */
    @BindView(R.id.ranking_text)
    public TextView mTvRankingText;

    @BindView(R.id.id_tab1)
    public RadioButton mIdTab1;
    @BindView(R.id.id_tab1_lay)
    public LinearLayout mIdTab1Lay;
    @BindView(R.id.id_tab2)
    public RadioButton mIdTab2;
    @BindView(R.id.id_tab2_lay)
    public LinearLayout mIdTab2Lay;
    @BindView(R.id.id_tab3)
    public RadioButton mIdTab3;
    @BindView(R.id.id_tab3_lay)
    public LinearLayout mIdTab3Lay;
    @BindView(R.id.radio_lay)
    public LinearLayout mRadioLay;
    /**
     * Divider shown for the bracket and honor tabs and hidden for rankings and for empty pages.
     */
    @BindView(R.id.against_team_diver)
    public View mAgainstTeamDiver;
    /**
     * One list shared by all three tabs; each tab installs its own adapter, so switching tabs
     * replaces the adapter rather than the data.
     */
    @BindView(R.id.list)
    public EmptyRecyclerView mList;
    /**
     * Empty/fail view; a tap retries the current tab when the network is up, with no isPass check.
     */
    @BindView(R.id.empty_text)
    public WoaoEmptyView mEmptyText;
    /**
     * Wrapper around the empty view; a tap retries the current tab only when isPass is true.
     */
    @BindView(R.id.empty)
    public RelativeLayout mEmpty;
    /**
     * Flat rows for the ranking adapter, rebuilt on every getTopItem: group labels, plus header
     * and team rows for the current season only.
     */
    public ArrayList<SeasonTeamRank> teamRanks;

    /**
     * Read from the "isAdmin" argument in getArgumentsData.
     */
    public Boolean isAdmin;
    /**
     * Flat rows for the bracket adapter, recreated by testAgainist and filled by addAgainstGroup.
     */
    public ArrayList<ShowAgainstPlanModel> againstPlans;
    /**
     * Selects the loader a retry runs: "" is rankings, "againist" is bracket, and any other value
     * is honors; the strings must match exactly.
     */
    public String currentTab = "";
    /**
     * True until onCreateView runs; setUserVisibleHint returns early while it is set.
     */
    public boolean firstLoad = true;
    /**
     * Created in onCreateView; every loader calls show() on it, so no loader may run before the
     * view exists.
     */
    public CustomProgressDialog progressDialog;
    /**
     * Overwritten from the arguments; when false, tab clicks and wrapper taps only show a "not
     * passed" toast.
     */
    public Boolean isPass = true;
    /**
     * Must carry a league, because showRanking reads its league format when it builds the ranking
     * adapter.
     */
    public LeagueInfoModel leagueInfo;
    /**
     * Sent to each service call as a decimal string; stays 0 until getArgumentsData runs.
     */
    public Long leagueId = 0L;
    /**
     * Set on the first visible hint after view creation, so rankings auto-load at most once per
     * fragment instance.
     */
    public boolean topItemLoaded = false;

    /**
     * 广告条
     */
    public ViewGroup bannerContainer;
    /**
     * The banner currently in bannerContainer; loadBannerAd replaces it and onDestroyView destroys
     * it.
     */
    public UnifiedBannerView bannerView;

    /**
     * Full display width by width/6.4 height; for a 1080 px wide display the height is round(1080
     * / 6.4) = round(168.75) = 169 px.
     */
    private FrameLayout.LayoutParams createBannerLayoutParams() {
        Point point = new Point();
        requireActivity().getWindowManager().getDefaultDisplay().getSize(point);
        return new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
    }

    /**
     * Any previous banner is removed from the container and destroyed first, so repeated empty
     * pages leave one banner rather than stacking views. bannerContainer must already be set by
     * onCreateView. The new view is returned so callers can chain loadAD().
     */
    private UnifiedBannerView loadBannerAd(String placementId) {
        if (bannerView != null) {
            bannerContainer.removeView(bannerView);
            bannerView.destroy();
        }
        // 1、初始化 banner 广告，设置 Activity，广告位 id，广告事件回调。
        bannerView = new UnifiedBannerView(requireActivity(), placementId, this);
        // 2、设置广告自动刷新间隔，单位 s。
        bannerView.setRefresh(30);
        // 3、将 banner 广告加入到父容器中。
        bannerContainer.addView(bannerView, createBannerLayoutParams());
        return bannerView;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View localView = inflater.inflate(R.layout.league_standing_item, container, false);
        // Binding must come first; the list setup and click listeners below use the bound fields.
        ButterKnife.bind(this, localView);
        // Arguments are read before anything uses leagueId, isPass or leagueInfo.
        getArgumentsData();
        mList.setHasFixedSize(true);
        // Short 100 ms add, remove and change animations with 200 ms moves, so tab swaps do not
        // linger.
        mList.getItemAnimator().setAddDuration(100);
        mList.getItemAnimator().setRemoveDuration(100);
        mList.getItemAnimator().setMoveDuration(200);
        mList.getItemAnimator().setChangeDuration(100);
        mList.setLayoutManager(new VerticalLayoutManager(getActivity()));
        // From here on loaders may run, since they all call progressDialog.show().
        progressDialog = CustomProgressDialog.createDialog(getActivity(), true);
        progressDialog.setCanceledOnTouchOutside(false);
        // firstLoad is cleared first so the replayed setUserVisibleHint gets past its early
        // return. Only the page the pager shows has its menu visible; a pager that resumes only
        // its current page leaves every hint true.
        if (firstLoad) {
            firstLoad = false;
            setUserVisibleHint(getUserVisibleHint() && isMenuVisible());
        }
        LeagueBiz.myLeagueDao.queryBuilder()
                .where(MyLeagueDao.Properties.leagueId.eq(leagueId))
                .list();
        // Retries the loader for currentTab after hiding the wrapper, using the same three-way
        // test as updateTabColors.
        mEmpty.setOnClickListener(view -> {
            if (isPass) {
                mEmpty.setVisibility(View.GONE);
                if (currentTab.equals("")) {
                    getTopItem();
                } else if (currentTab.equals("againist")) {
                    testAgainist();
                } else {
                    getHonor();
                }
            } else {
                ToastUtil.makeShortText(getActivity(), getString(R.string.league_not_pass));
            }
        });
        // Gated on connectivity: with no network it only resets the empty view and shows a
        // network-error toast.
        mEmptyText.setOnClickListener(view -> {
            if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                if (currentTab.equals("")) {
                    getTopItem();
                } else if (currentTab.equals("againist")) {
                    testAgainist();
                } else {
                    getHonor();
                }
            } else {
                mEmptyText.reInit(getActivity());
                ToastUtil.makeShortText(getContext(), StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });
        /*
         * 广告条
         * */
        bannerContainer = (ViewGroup) localView.findViewById(R.id.bannerContainer);
        // bannerContainer is looked up from the inflated view, so ads can be loaded only after
        // this method has run.
        return localView;
    }

    /**
     * Each case clears the adapter so old rows vanish during loading, starts the loader, then
     * records the tab and recolors; the bracket tab can also be clicked programmatically from
     * showRanking.
     */
    @OnClick({R.id.id_tab1_lay, R.id.id_tab2_lay, R.id.id_tab3_lay})
    public void onClick(View view) {
        if (isPass) {
            switch (view.getId()) {
            case R.id.id_tab1_lay:
                mList.setAdapter(null);
                getTopItem();
                currentTab = "";
                updateTabColors();
                break;
            case R.id.id_tab2_lay:
                mList.setAdapter(null);
                testAgainist();
                currentTab = "againist";
                updateTabColors();
                break;
            case R.id.id_tab3_lay:
                mList.setAdapter(null);
                getHonor();
                currentTab = "honor";
                updateTabColors();
                break;
            }
        } else {
            ToastUtil.makeShortText(getActivity(), getString(R.string.league_not_pass));
        }

    }

    public ArrayList<PrizeShowModel> honorList;

    /**
     * Hides the ranking header, shows the divider and fetches honors. Groups with a null or empty
     * prize list are dropped; the current group is expanded; within each kept group, winners with
     * a null type are removed. Example: prizes typed [A, null, B] stay as [A, B], while [null]
     * stays as an empty list that hasAnyHonorWinner later treats as no winner.
     */
    public void getHonor() {
        mTvRankingText.setVisibility(View.GONE);
        mAgainstTeamDiver.setVisibility(View.VISIBLE);
        progressDialog.show();
        // Replaced before the request, so a failed request leaves an empty list rather than the
        // previous tab's results.
        honorList = new ArrayList<>();
        LeagueService.getInstance()
                .getHonor(leagueId + "")
                .subscribe(it -> {
                    if (!CollectionUtil.isEmpty(it)) {
                        for (PrizeShowModel m : it) {
                            if (m.getPrizeList() != null && m.getPrizeList().size() > 0) {
                                if (m.getCurrent()) {
                                    m.setExpand(true);
                                }
                                List<PrizeWinnerSub> prizeWinnerSubs = new ArrayList<>();
                                for (PrizeWinnerSub sub : m.getPrizeList()) {
                                    if (sub.getType() != null) {
                                        prizeWinnerSubs.add(sub);
                                    }
                                }
                                m.setPrizeList(prizeWinnerSubs);
                                honorList.add(m);
                            }
                        }
                    }
                    showHonor();
                }, e -> {
                    if (e instanceof BadResponseError) {
                        ToastUtil.makeShortText(this.getActivity(), e.getMessage());
                    } else {
                        if (NetWorkAvaliable.isNetworkAvailable(this.getActivity())) {
                            ToastUtil.tryAgainError(this.getActivity());
                        } else {
                            ToastUtil.badNetWork(this.getActivity());
                        }
                    }
                    if (this.mEmptyText != null) {
                        this.mEmptyText.setLoadFail();
                        this.mEmpty.setVisibility(View.VISIBLE);
                    }
                    if (this.progressDialog != null) {
                        this.progressDialog.dismiss();
                    }
                });
    }

    /**
     * Dismisses the dialog, then either fills the list or switches to the empty state with a
     * banner.
     */
    private void showHonor() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        mEmpty.setVisibility(View.GONE);
        // The page counts as empty when no kept prize has a winner left after the type filter.
        if (honorList == null || honorList.size() == 0 || !hasAnyHonorWinner()) {
            loadBannerAd("YOUR_HONOR_BANNER_POS_ID").loadAD();
            mEmptyText.reInit(getActivity());
            mEmptyText.setEmptyText(StringUtil.getStringId(R.string.no_honor_hint));
            mEmpty.setVisibility(View.VISIBLE);
            mAgainstTeamDiver.setVisibility(View.GONE);
            // Clearing the adapter keeps rows from an earlier tab from showing behind the empty
            // view.
            mList.setAdapter(null);
            return;
        }
        // Groups keep their server order, with the current one already expanded by getHonor.
        HonorGrideAdapter adapter = new HonorGrideAdapter(getActivity(), honorList);
        mList.setAdapter(adapter);
    }

    /**
     * Returns true at the first group that still has a winner; for lists [] and [] it returns
     * false, so showHonor shows the empty page.
     */
    private boolean hasAnyHonorWinner() {
        for (PrizeShowModel m : honorList) {
            if (m.getPrizeList() != null && m.getPrizeList().size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The active tab gets the dark color and the other two gray; any currentTab other than "" or
     * "againist" highlights the honors tab.
     */
    private void updateTabColors() {
        if (currentTab.equals("")) {
            mIdTab1.setTextColor(AppUtils.getColor(R.color.color_222222));
            mIdTab2.setTextColor(AppUtils.getColor(R.color.text_gray));
            mIdTab3.setTextColor(AppUtils.getColor(R.color.text_gray));
        } else if (currentTab.equals("againist")) {
            mIdTab1.setTextColor(AppUtils.getColor(R.color.text_gray));
            mIdTab2.setTextColor(AppUtils.getColor(R.color.color_222222));
            mIdTab3.setTextColor(AppUtils.getColor(R.color.text_gray));
        } else {
            mIdTab1.setTextColor(AppUtils.getColor(R.color.text_gray));
            mIdTab2.setTextColor(AppUtils.getColor(R.color.text_gray));
            mIdTab3.setTextColor(AppUtils.getColor(R.color.color_222222));
        }

    }

    /**
     * Rebuilds teamRanks from nested season, stage, group and team data. Each group with teams
     * yields a title-0 label whose children are a title-1 header row followed by its teams as
     * title-2 rows ranked by list position. The label is always added, while the children are also
     * appended flat only for the current season, so past seasons show as collapsed labels.
     * Example: current group "A" with 3 teams gives 5 rows (label, header, ranks "1", "2", "3"); a
     * past season "S1" group "A" gives one row, "S1 - A".
     */
    public void getTopItem() {
        teamRanks = new ArrayList<>();
        currentTab = "";
        progressDialog.show();
        LeagueService.getInstance()
                .getTopItem(leagueId + "")
                .subscribe(it -> {
                    if (!CollectionUtil.isEmpty(it)) {
                        for (SeasonTeamRank seasonTeamRank : it) {
                            if (seasonTeamRank.getStageList() != null && seasonTeamRank.getStageList().size() > 0) {
                                for (Stage stage : seasonTeamRank.getStageList()) {
                                    if (stage.getStageGroupList() != null && stage.getStageGroupList().size() > 0) {
                                        for (StageGroup stageGroup : stage.getStageGroupList()) {
                                            SeasonTeamRank groupLabel;
                                            if (seasonTeamRank.getCurrent()) {
                                                // Current-season labels use the bare group name and
                                                // start expanded; past ones are prefixed with the
                                                // season name and start collapsed.
                                                groupLabel = new SeasonTeamRank(0, stageGroup.getSeasonGroupName());
                                                // Each label gets a fresh random uuid on every load.
                                                groupLabel.setUuid(UUID.randomUUID().toString());
                                                groupLabel.setExpand(true);
                                            } else {
                                                groupLabel = new SeasonTeamRank(0, seasonTeamRank.getSeasonName() + " - " + stageGroup.getSeasonGroupName());
                                                groupLabel.setUuid(UUID.randomUUID().toString());
                                                groupLabel.setExpand(false);
                                            }
                                            SeasonTeamRank seasonTeamBegin = new SeasonTeamRank(1, "");
                                            // Groups without teams add nothing, not even a label.
                                            if (stageGroup.getTeamList() != null && stageGroup.getTeamList().size() > 0) {
                                                int i = 0;
                                                List<SeasonTeamRank> teamRankList = new ArrayList<>();
                                                teamRankList.add(seasonTeamBegin);
                                                for (SeasonTeamRank team : stageGroup.getTeamList()) {
                                                    // The team objects from the response are changed in
                                                    // place, so the same instances sit in the label's
                                                    // children and, for the current season, in
                                                    // teamRanks.
                                                    team.setTitle(2);
                                                    // Evaluated left to right: int addition first, then
                                                    // concatenation, so i = 0 gives "1", not "01".
                                                    team.setRanking(i + 1 + "");
                                                    i++;
                                                }
                                                teamRankList.addAll(stageGroup.getTeamList());
                                                //设置分组子类
                                                groupLabel.setChildren(teamRankList);
                                                //添加分组标题
                                                teamRanks.add(groupLabel);
                                                if(seasonTeamRank.getCurrent()){
                                                    teamRanks.addAll(teamRankList);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    showRanking();
                }, e -> {
                    // Logs the error and shows the fail state; unlike the other loaders it shows
                    // no toast.
                    CLog.d("devtest", "handle exception:" + e.getMessage());
                    if (this.mEmptyText != null) {
                        this.mEmptyText.setLoadFail();
                        this.mEmpty.setVisibility(View.VISIBLE);
                    }
                    if (this.progressDialog != null) {
                        this.progressDialog.dismiss();
                    }
                });
    }

    /**
     * Returns early when the header is null, before any view is touched.
     */
    private void showRanking() {
        if (mTvRankingText == null) {
            return;
        }
        mTvRankingText.setVisibility(View.VISIBLE);
        mAgainstTeamDiver.setVisibility(View.GONE);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        mEmpty.setVisibility(View.GONE);
        // leagueInfo and its league must be non-null here.
        String leagueFormat = leagueInfo.getLeague().getLeagueFormat();
        RecyclerAdapter adapter = new RecyclerAdapter(getActivity(), teamRanks, leagueFormat);
        // The adapter is set even when teamRanks is empty, which replaces any previous adapter.
        mList.setAdapter(adapter);
        // Lets the adapter ask the list to jump to a row, for example after a label expands.
        adapter.setOnScrollToListener(this::smoothMoveToPosition);

        // With no rankings, the ranking tab is hidden and the bracket tab is clicked, so the page
        // falls through to the bracket view.
        if (teamRanks != null && teamRanks.size() == 0) {
            loadBannerAd("YOUR_STANDING_BANNER_POS_ID").loadAD();
            mEmptyText.reInit(getActivity());
            mEmptyText.setEmptyText(StringUtil.getStringId(R.string.no_ranking_hint));
            mEmpty.setVisibility(View.VISIBLE);
            mTvRankingText.setVisibility(View.GONE);
            mIdTab1Lay.setVisibility(View.GONE);
            // performClick runs the @OnClick handler, so the isPass gate applies, the adapter is
            // replaced and currentTab becomes "againist".
            mIdTab2Lay.performClick();
        }
    }

    /**
     * 移动到指定位置
     */
    private void smoothMoveToPosition(int position) {
        // Jumps straight to the row through scrollToPosition, without a smooth scroll.
        mList.scrollToPosition(position);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so each visit is recorded as one page session.
        MobclickAgent.onPageEnd("联赛战绩");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("联赛战绩");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls that arrive before onCreateView are ignored, because firstLoad is still true and
        // progressDialog does not exist yet. onCreateView clears the flag and replays the hint.
        if (firstLoad) return;
        if (isVisibleToUser) {
            if (!topItemLoaded) {
                if (!topItemLoaded && isPass)
                    getTopItem();
                // Set even when isPass is false, so a later visible hint does not try again;
                // loading then only happens from taps.
                topItemLoaded = true;
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (bannerView != null) {
            bannerView.setLayoutParams(createBannerLayoutParams());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    /**
     * Set per against inside testAgainist and passed to addAgainstGroup; it keeps the last group
     * list after the loop ends.
     */
    public List<ShowAgainstPlanModel> againstGroupList;

    /**
     * Fetches the bracket data and rebuilds againstPlans. The message holds seasons,
     * seasonAgainstMap keyed by season id, againstGroupsMap and leagueGroupMap keyed by against
     * id. For each season in order, each of its againsts gets a type-11 title row and is expanded
     * by addAgainstGroup into bracket rows. Any missing piece only skips that branch, and
     * showAgainst runs on every successful response.
     */
    public void testAgainist() {
        againstPlans = new ArrayList<>();
        progressDialog.show();
        Log.e("leagueId", leagueId + "");
        LeagueService.getInstance()
                .setAgainist(leagueId + "")
                .subscribe(response -> {
                            // Only status 1 is parsed; any other status reaches showAgainst with
                            // an empty list and shows the empty page.
                            if (response != null && response.getStatus() == 1) {
                                // The message object is serialized back to JSON and parsed as a
                                // JsonObject so its keys can be read generically.
                                JsonObject o = new Gson().fromJson(new Gson().toJson(response.getMessage()), JsonObject.class);
                                // A missing key makes o.get return null, and Gson.fromJson returns
                                // null for a null element, so the null checks below also cover
                                // absent keys.
                                JsonObject seasonAgainstMap = new Gson().fromJson(o.get("seasonAgainstMap"), JsonObject.class);
                                JsonObject leagueGroupMap = new Gson().fromJson(o.get("leagueGroupMap"), JsonObject.class);
                                JsonObject againstGroupMap = new Gson().fromJson(o.get("againstGroupsMap"), JsonObject.class);
                                JsonArray seasons = new Gson().fromJson(o.get("seasons"), JsonArray.class);
                                if (seasons != null && seasons.size() > 0) {
                                    List<Season> seasonList = new ArrayList<>();
                                    for (int i = 0; i < seasons.size(); i++) {
                                        JsonElement jsonElement = seasons.get(i);
                                        Season s = new Gson().fromJson(jsonElement, Season.class);
                                        seasonList.add(s);
                                    }
                                    if (!CollectionUtil.isEmpty(seasonList)) {
                                        for (Season s : seasonList) {
                                            if (seasonAgainstMap != null) {
                                                // JSON object keys are strings, so ids are looked up
                                                // through toString().
                                                JsonArray ags = new Gson().fromJson(seasonAgainstMap.get(s.getSeasonId().toString()), JsonArray.class);
                                                if (ags != null && ags.size() > 0) {
                                                    List<Against> agList = new ArrayList<>();
                                                    for (int i = 0; i < ags.size(); i++) {
                                                        JsonElement jsonElement = ags.get(i);
                                                        Against ag = new Gson().fromJson(jsonElement, Against.class);
                                                        agList.add(ag);
                                                    }
                                                    if (!CollectionUtil.isEmpty(agList)) {
                                                        for (Against against : agList) {
                                                            if (againstGroupMap != null) {
                                                                // When the lookup is absent or empty, null reaches
                                                                // addAgainstGroup, which then adds nothing for this
                                                                // against, not even its title row.
                                                                againstGroupList = null;
                                                                JsonArray againsts = new Gson().fromJson(againstGroupMap.get(against.getAgainstId().toString()), JsonArray.class);
                                                                if (againsts != null && againsts.size() > 0) {
                                                                    List<ShowAgainstPlanModel> againstList = new ArrayList<>();
                                                                    for (int i = 0; i < againsts.size(); i++) {
                                                                        JsonElement jsonElement = againsts.get(i);
                                                                        ShowAgainstPlanModel againstPlan = new Gson().fromJson(jsonElement, ShowAgainstPlanModel.class);
                                                                        againstList.add(againstPlan);
                                                                    }
                                                                    // againstGroupList is a field, cleared before each
                                                                    // lookup and set only when the lookup yields groups.
                                                                    againstGroupList = againstList;
                                                                }
                                                                ShowAgainstPlanModel agPlan = new ShowAgainstPlanModel();
                                                                if (leagueGroupMap != null) {
                                                                    LeagueGroup leagueGroup = new Gson().fromJson(leagueGroupMap.get(against.getAgainstId().toString()), LeagueGroup.class);
                                                                    // Same pattern as rankings: a season whose status is
                                                                    // "on" is expanded and shows the bare group name,
                                                                    // others are collapsed and prefixed with the season
                                                                    // name.
                                                                    if (!s.getStatus().equals("on")) {
                                                                        agPlan.setExpand(false);
                                                                        agPlan.setSeasonName(s.getSeasonName() + " - " + leagueGroup.getShowName());
                                                                    } else {
                                                                        agPlan.setExpand(true);
                                                                        agPlan.setSeasonName(leagueGroup.getShowName());
                                                                    }
                                                                }
                                                                // Type 11 marks the title row that heads each
                                                                // against's bracket rows.
                                                                agPlan.setItemType(11);
                                                                agPlan.setUuid(UUID.randomUUID().toString());
                                                                addAgainstGroup(againstGroupList, agPlan, s);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            showAgainst();
                        }
                        , throwable -> {
                            // The dialog is dismissed only while the activity is alive;
                            // connectivity decides which toast appears.
                            if (progressDialog != null && getActivity() != null && !getActivity().isDestroyed()) {
                                progressDialog.dismiss();
                            }
                            if (getActivity() != null) {
                                if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                                    ToastUtil.tryAgainError(getActivity());
                                } else
                                    ToastUtil.badNetWork(getActivity());
                            }
                            if (mEmpty != null) {
                                mEmptyText.setLoadFail();
                                mEmpty.setVisibility(View.VISIBLE);
                            }
                        });
    }

    // 按 1、3、7、15 个对阵分组生成对阵树的各行
    private void addAgainstGroup(List<ShowAgainstPlanModel> againstGroupList, ShowAgainstPlanModel agPlan, Season season) {
        // Only group counts of 1, 3, 7 or 15 produce rows; any other size adds nothing, not even
        // agPlan. The title row is always added, and its child rows are also appended flat only
        // for a current season ("on"), so past seasons show as collapsed titles.
        if (CollectionUtil.isEmpty(againstGroupList)) return;
        boolean isCurrent = season.getStatus().equals("on");
        // One group: a single type-9 row holding the whole list.
        if (againstGroupList.size() == 1) {
            List<ShowAgainstPlanModel> prizes = new ArrayList<>();
            ShowAgainstPlanModel matchPlan = new ShowAgainstPlanModel();
            matchPlan.setItemType(9);
            matchPlan.setAgGroupList(againstGroupList);
            prizes.add(matchPlan);
            agPlan.setAgGroupList(prizes);
            againstPlans.add(agPlan);
            if (isCurrent) againstPlans.addAll(prizes);
        }
        // Three groups, one per row: entries 0, 1 and 2 get types 2, 5 and 8, but are stored in
        // the order 2, 8, 5, that is entries 0, 2, 1.
        if (againstGroupList.size() == 3) {
            List<ShowAgainstPlanModel> prizes = new ArrayList<>();
            ShowAgainstPlanModel matchPlan1 = new ShowAgainstPlanModel();
            matchPlan1.setItemType(2);
            List<ShowAgainstPlanModel> ags1 = new ArrayList<>();
            ags1.add(againstGroupList.get(0));
            matchPlan1.setAgGroupList(ags1);
            ShowAgainstPlanModel matchPlan2 = new ShowAgainstPlanModel();
            matchPlan2.setItemType(5);
            List<ShowAgainstPlanModel> ags2 = new ArrayList<>();
            ags2.add(againstGroupList.get(1));
            matchPlan2.setAgGroupList(ags2);
            ShowAgainstPlanModel matchPlan3 = new ShowAgainstPlanModel();
            matchPlan3.setItemType(8);
            List<ShowAgainstPlanModel> ags3 = new ArrayList<>();
            ags3.add(againstGroupList.get(2));
            matchPlan3.setAgGroupList(ags3);
            prizes.add(0, matchPlan1);
            prizes.add(1, matchPlan3);
            prizes.add(2, matchPlan2);
            agPlan.setAgGroupList(prizes);
            againstPlans.add(agPlan);
            if (isCurrent) againstPlans.addAll(prizes);
        }
        // Seven groups: entries 0–1 type 1, 2–3 type 6, 4 type 2, 5 type 5, 6 type 8. Row order by
        // type is 1, 2, 8, 5, 6, so entries [0,1], [4], [6], [5], [2,3].
        if (againstGroupList.size() == 7) {
            List<ShowAgainstPlanModel> prizes = new ArrayList<>();
            ShowAgainstPlanModel matchPlan1 = new ShowAgainstPlanModel();
            matchPlan1.setItemType(1);
            List<ShowAgainstPlanModel> ags1 = new ArrayList<>();
            ags1.add(againstGroupList.get(0));
            ags1.add(againstGroupList.get(1));
            matchPlan1.setAgGroupList(ags1);
            ShowAgainstPlanModel matchPlan5 = new ShowAgainstPlanModel();
            matchPlan5.setItemType(6);
            List<ShowAgainstPlanModel> ags6 = new ArrayList<>();
            ags6.add(againstGroupList.get(2));
            ags6.add(againstGroupList.get(3));
            matchPlan5.setAgGroupList(ags6);
            ShowAgainstPlanModel matchPlan2 = new ShowAgainstPlanModel();
            matchPlan2.setItemType(2);
            List<ShowAgainstPlanModel> ags2 = new ArrayList<>();
            ags2.add(againstGroupList.get(4));
            matchPlan2.setAgGroupList(ags2);
            ShowAgainstPlanModel matchPlan3 = new ShowAgainstPlanModel();
            matchPlan3.setItemType(5);
            List<ShowAgainstPlanModel> ags3 = new ArrayList<>();
            ags3.add(againstGroupList.get(5));
            matchPlan3.setAgGroupList(ags3);
            ShowAgainstPlanModel matchPlan4 = new ShowAgainstPlanModel();
            matchPlan4.setItemType(8);
            List<ShowAgainstPlanModel> ags4 = new ArrayList<>();
            ags4.add(againstGroupList.get(6));
            matchPlan4.setAgGroupList(ags4);
            prizes.add(0, matchPlan1);
            prizes.add(1, matchPlan2);
            prizes.add(2, matchPlan4);
            prizes.add(3, matchPlan3);
            prizes.add(4, matchPlan5);
            agPlan.setAgGroupList(prizes);
            againstPlans.add(agPlan);
            if (isCurrent) againstPlans.addAll(prizes);
        }
        // Fifteen groups fill seven rows, each entry used once (4+4+2+2+1+1+1 = 15): [0–3] type 0,
        // [4–7] type 7, [8–9] type 1 round 2, [10–11] type 6 round 2, [12] type 2 round 3, [13]
        // type 5 round 3, [14] type 8 round 4.
        if (againstGroupList.size() == 15) {
            List<ShowAgainstPlanModel> prizes = new ArrayList<>();
            ShowAgainstPlanModel matchPlan1 = new ShowAgainstPlanModel();
            matchPlan1.setItemType(0);
            List<ShowAgainstPlanModel> ags1 = new ArrayList<>();
            ags1.add(againstGroupList.get(0));
            ags1.add(againstGroupList.get(1));
            ags1.add(againstGroupList.get(2));
            ags1.add(againstGroupList.get(3));
            matchPlan1.setAgGroupList(ags1);
            ShowAgainstPlanModel matchPlan5 = new ShowAgainstPlanModel();
            matchPlan5.setItemType(7);
            List<ShowAgainstPlanModel> ags5 = new ArrayList<>();
            ags5.add(againstGroupList.get(4));
            ags5.add(againstGroupList.get(5));
            ags5.add(againstGroupList.get(6));
            ags5.add(againstGroupList.get(7));
            matchPlan5.setAgGroupList(ags5);
            ShowAgainstPlanModel matchPlan2 = new ShowAgainstPlanModel();
            matchPlan2.setItemType(1);
            matchPlan2.setMatchRound(2);
            List<ShowAgainstPlanModel> ags2 = new ArrayList<>();
            ags2.add(againstGroupList.get(8));
            ags2.add(againstGroupList.get(9));
            matchPlan2.setAgGroupList(ags2);
            ShowAgainstPlanModel matchPlan3 = new ShowAgainstPlanModel();
            matchPlan3.setItemType(6);
            matchPlan3.setMatchRound(2);
            List<ShowAgainstPlanModel> ags3 = new ArrayList<>();
            ags3.add(againstGroupList.get(10));
            ags3.add(againstGroupList.get(11));
            matchPlan3.setAgGroupList(ags3);
            ShowAgainstPlanModel matchPlan4 = new ShowAgainstPlanModel();
            matchPlan4.setItemType(2);
            matchPlan4.setMatchRound(3);
            List<ShowAgainstPlanModel> ags4 = new ArrayList<>();
            ags4.add(againstGroupList.get(12));
            matchPlan4.setAgGroupList(ags4);
            ShowAgainstPlanModel matchPlan7 = new ShowAgainstPlanModel();
            matchPlan7.setItemType(5);
            matchPlan7.setMatchRound(3);
            List<ShowAgainstPlanModel> ags5_1 = new ArrayList<>();
            ags5_1.add(againstGroupList.get(13));
            matchPlan7.setAgGroupList(ags5_1);
            ShowAgainstPlanModel matchPlan6 = new ShowAgainstPlanModel();
            matchPlan6.setItemType(8);
            matchPlan6.setMatchRound(4);
            List<ShowAgainstPlanModel> ags6 = new ArrayList<>();
            ags6.add(againstGroupList.get(14));
            matchPlan6.setAgGroupList(ags6);

            // Stored by type as 0, 1, 2, 8, 5, 6, 7: rounds 1, 2, 3 of one side, the round-4 row,
            // then rounds 3, 2, 1 of the other side.
            prizes.add(0, matchPlan1);
            prizes.add(1, matchPlan2);
            prizes.add(2, matchPlan4);
            prizes.add(3, matchPlan6);
            prizes.add(4, matchPlan7);
            prizes.add(5, matchPlan3);
            prizes.add(6, matchPlan5);
            agPlan.setAgGroupList(prizes);
            againstPlans.add(agPlan);
            if (isCurrent) againstPlans.addAll(prizes);
        }
    }

    /**
     * The adapter is set and given data even when the list is empty; an empty list then switches
     * to the empty state with a banner.
     */
    private void showAgainst() {
        mTvRankingText.setVisibility(View.GONE);
        mAgainstTeamDiver.setVisibility(View.VISIBLE);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        mEmpty.setVisibility(View.GONE);
        EncounterTreeAdapter adapter = new EncounterTreeAdapter(getActivity());
        mList.setAdapter(adapter);
        // Data is handed over after the adapter is attached, so it goes through the adapter's own
        // setData.
        adapter.setData(againstPlans);
        if (againstPlans != null && againstPlans.size() == 0) {
            loadBannerAd("YOUR_STANDING_BANNER_POS_ID").loadAD();
            mEmptyText.reInit(getActivity());
            mEmptyText.setEmptyText(StringUtil.getStringId(R.string.no_against));
            mEmpty.setVisibility(View.VISIBLE);
            mAgainstTeamDiver.setVisibility(View.GONE);
            mTvRankingText.setVisibility(View.GONE);
        }
    }

    /**
     * Requires an arguments bundle; missing keys fall back to Bundle defaults (false, 0L, null),
     * so a missing "isPass" blocks every tab load.
     */
    public void getArgumentsData() {
        Bundle bundle = getArguments();
        isAdmin = bundle.getBoolean("isAdmin");
        leagueId = bundle.getLong("leagueId");
        isPass = bundle.getBoolean("isPass");
        leagueInfo = (LeagueInfoModel) bundle.getSerializable("leagueInfo");
    }

    @Override
    public void onNoAD(AdError error) {

    }

    @Override
    public void onADReceive() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADClosed() {

    }
}

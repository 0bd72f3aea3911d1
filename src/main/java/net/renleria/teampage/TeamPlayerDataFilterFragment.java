/*
 * Shows a team's player and coach statistics, filtered either by a competition (with an optional
 * season and stage) or by a single mini match. onCreateView binds the views, reads the team id,
 * sets up the three adapters and fires two independent list requests. Each successful list load
 * rebuilds the filter popup, and the competition load then triggers the default player/coach
 * request. Popup confirmations store the chosen ids and mode in fields that the share button later
 * turns into a URL. Tapping a coach or player runs a chain: info popup, authentication status
 * check, athlete list request, then a claim popup that reloads the default data when it finishes.
 */
package net.renleria.teampage;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BasePopupView;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.browser.ShareImgWebActivity;
import net.renleria.fragment.BaseFragment;
import net.renleria.model.SourceParam;
import net.renleria.model.TeamCoachEntry;
import net.renleria.model.TeamPlayerCoachEntry;
import net.renleria.model.TeamPlayerEntry;
import net.renleria.model.UserIdParam;
import net.renleria.network.pojo.authentication.AuthenticationIdentifyStatus;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.teampage.dapter.LeftPlayerAdapter;
import net.renleria.teampage.dapter.StatisticsDataAdapter;
import net.renleria.teampage.dapter.TeamCoachAdapter;
import net.renleria.teampage.entry.TeamFilterParam;
import net.renleria.teampage.entry.TeamFilterSeasonEntry;
import net.renleria.teampage.entry.TeamFilterShareParam;
import net.renleria.teampage.entry.TeamFilterStageEntry;
import net.renleria.teampage.entry.TeamLeagueAndCompEntry;
import net.renleria.teampage.entry.TeamMiniMatchEntry;
import net.renleria.teampage.entry.TeamMiniMatchParam;
import net.renleria.util.AppUtils;
import net.renleria.view.DataClaimPop;
import net.renleria.view.DisableScrollLinearLayoutManager;
import net.renleria.view.StickyScrollView;
import net.renleria.view.SyncHorizontalScrollView;
import net.renleria.view.TeamFilterPop;
import net.renleria.view.UserInfoPop;
import net.renleria.view.WoaoEmptyView;

import net.renleria.biz.AccountBiz;
import support.core.config.UrlConstants;
import net.renleria.network.Account;
import app.core.account.api.AuthenticationService;
import app.common.api.service.TeamService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;

/**
 * 球队-球员数据页面
 */
public class TeamPlayerDataFilterFragment extends BaseFragment {

    /**
     * Team id read from the "teamId" argument in onCreateView; every request and share parameter
     * built here includes it.
     */
    private String teamId;
    /**
     * Competitions from the server; stays null until a 200 response with a non-empty list arrives,
     * and its first entry is the default filter used by reloadDefaultData and freshFragment.
     */
    private List<TeamLeagueAndCompEntry> leagueCompList;
    /**
     * Replaced by showFilterDialog after each list load; while it is still null, tapping the
     * filter bar shows nothing.
     */
    private BasePopupView filterPopup;
    @BindView(R.id.mCoachRecyclerView)
    public RecyclerView mCoachRecyclerView;

    @BindView(R.id.mLlShare)
    public LinearLayout mLlShare;
    @BindView(R.id.mTopDivider)
    public View mTopDivider;
    @BindView(R.id.mLlCoach)
    public LinearLayout mLlCoach;
    @BindView(R.id.mRelFilter)
    public RelativeLayout mRelFilter;
    @BindView(R.id.mIvArrowDown)
    public ImageView mIvArrowDown;
    @BindView(R.id.mPlayerRecyclerView)
    public RecyclerView mPlayerRecyclerView;
    @BindView(R.id.mStickyScrollView)
    public StickyScrollView mStickyScrollView;
    @BindView(R.id.mEmptyNestedScrollView)
    public NestedScrollView mEmptyNestedScrollView;
    @BindView(R.id.mEmptyView)
    public WoaoEmptyView mEmptyView;
    @BindView(R.id.mTvFilterResultName)
    public TextView mTvFilterResultName;
    @BindView(R.id.mContentRecyclerView)
    public RecyclerView mContentRecyclerView;
    @BindView(R.id.mHeaderHorizontalScrollView)
    public SyncHorizontalScrollView mHeaderHorizontalScrollView;
    @BindView(R.id.mContentHorizontalScrollView)
    public SyncHorizontalScrollView mContentHorizontalScrollView;
    @BindView(R.id.llHeader)
    public LinearLayout llHeader;
    @BindView(R.id.llContent)
    public LinearLayout llContent;
    private LeftPlayerAdapter playerAdapter;
    private StatisticsDataAdapter statisticsAdapter;
    private TeamCoachAdapter coachAdapter;
    /**
     * Together with compId, the competition the share button uses; set by onLeagueCompLoaded,
     * freshFragment, confirm and updateCompName.
     */
    private String compType;
    /**
     * Notified on each filter-bar tap, before the popup is shown.
     */
    private OnFilterClickListener filterClickListener;
    //true  赛事，false 约战
    private boolean isCompMode = true;
    private String compId;
    /**
     * seasonIds and stageIds hold at most one id each after confirm and are set to null by
     * freshFragment; empty and null are treated alike when building request and share parameters.
     */
    private List<Long> seasonIds;
    private List<Long> stageIds;
    /**
     * miniMatchId and miniMatchSchedule are written by both confirmMiniMatch and
     * updateMiniMatchName, and read only by the share branch.
     */
    private String miniMatchId;
    private String miniMatchSchedule;
    /**
     * Replaced only by a 200 response with a non-empty list, so a failed or empty reload keeps the
     * previous list.
     */
    private List<TeamMiniMatchEntry> miniMatchList;

    /**
     * Callback for the host, invoked from onClick when the filter bar is tapped.
     */
    public interface OnFilterClickListener {
        void click();
    }

    public void setOnFilterClickListener(OnFilterClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    /**
     * Stores the team id in the arguments bundle under the same "teamId" key that onCreateView
     * reads back.
     */
    public static TeamPlayerDataFilterFragment newInstance(String teamId) {
        TeamPlayerDataFilterFragment fragment = new TeamPlayerDataFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("teamId", teamId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A success of any status code reaches onTeamMiniMatchLoaded and rebuilds the popup; a failure
     * is only printed, so the popup is not rebuilt.
     */
    private void loadTeamMiniMatch() {
        TeamService.getInstance().getTeamMiniMatch(teamId)
                .subscribe(response -> onTeamMiniMatchLoaded(response)
                        , Throwable::printStackTrace);
    }

    /**
     * @param miniMatch schedule：赛程ID
     *                  miniMatchId: 约战ID
     */
    private void loadMiniMatchPlayers(TeamMiniMatchEntry miniMatch) {
        // Offline: hides the content, shows the empty view and dismisses any loading dialog
        // without sending a request.
        if (!NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            mStickyScrollView.setVisibility(View.GONE);
            mEmptyNestedScrollView.setVisibility(View.VISIBLE);
            mEmptyView.reInit(getActivity());
            disDialog();
            return;
        }
        // The loading dialog is closed by whichever callback runs: onMiniMatchPlayersLoaded or
        // onMiniMatchPlayersError.
        showDialog();
        TeamMiniMatchParam teamMiniMatchParam = new TeamMiniMatchParam();
        teamMiniMatchParam.teamId = teamId;
        teamMiniMatchParam.schedule = miniMatch.getSchedule();
        // The request body carries the team id, the schedule id and the mini match id, serialized
        // to JSON.
        teamMiniMatchParam.miniMatch = miniMatch.getId();
        TeamService.getInstance().getMiniMatchPlayer(GsonUtil.toJson(teamMiniMatchParam)).subscribe(restMiniMatchPlayer -> {
                    onMiniMatchPlayersLoaded(restMiniMatchPlayer);
                },
                error -> onMiniMatchPlayersError(error));
    }

    /**
     * With no competitions, queryId and type stay empty, so loadPlayerCoach sends only the team
     * id; season and stage filters are never included here.
     */
    private void reloadDefaultData() {
        if (getActivity() == null) {
            return;
        }
        String queryId = "";
        String type = "";
        if (!CollectionUtil.isEmpty(leagueCompList)) {
            queryId = String.valueOf(leagueCompList.get(0).getId());
            type = String.valueOf(leagueCompList.get(0).getType());
        }
        loadPlayerCoach(queryId, type, null, null);
    }

    /**
     * Builds a TeamFilterParam holding only the non-empty filters and posts it as JSON; the
     * response is rendered by onPlayerCoachLoaded.
     */
    private void loadPlayerCoach(String queryId, String type, List<Long> seasonIds, List<Long> stageIds) {
        if (!NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            mStickyScrollView.setVisibility(View.GONE);
            mEmptyNestedScrollView.setVisibility(View.VISIBLE);
            mEmptyView.reInit(getActivity());
            disDialog();
            return;
        }
        showDialog();

        TeamFilterParam teamFilterParam = new TeamFilterParam();
        teamFilterParam.setTeamId(teamId);
        // Type is set only together with queryId, so an empty queryId drops both fields from the
        // request.
        if (!StringUtil.isEmpty(queryId)) {
            teamFilterParam.setQueryId(queryId);
            teamFilterParam.setType(type);
        }
        // An empty or null list leaves the field unset instead of sending an empty array.
        if (!CollectionUtil.isEmpty(seasonIds)) {
            teamFilterParam.setSeasonIds(seasonIds);
        }
        if (!CollectionUtil.isEmpty(stageIds)) {
            teamFilterParam.setStageIds(stageIds);
        }
        TeamService.getInstance().getPlayerCoach(GsonUtil.toJson(teamFilterParam)).subscribe(this::onPlayerCoachLoaded,
                this::onPlayerCoachError);
    }

    /**
     * Sends the competition request and the mini match request at once with no ordering between
     * them; whichever finishes later builds the popup with both lists known at that time.
     */
    private void loadLeagueAndComps() {
        if (getActivity() == null) {
            return;
        }
        /*获取赛事和年份赛季列表*/
        TeamService.getInstance().getTeamAllLeagueAndCompetition(teamId)
                .subscribe(response -> {
                            onLeagueCompLoaded(response);
                        },
                        error -> {
                            onLeagueCompError(error);
                        });
        //获取约战列表
        loadTeamMiniMatch();
    }

    /**
     * 展示筛选弹窗
     */
    private void showFilterPopup() {
        // Shows the most recently built popup; it reflects the lists that were loaded when
        // showFilterDialog last ran.
        if (filterPopup != null) {
            filterPopup.show();
        }
    }


    /**
     * Builds a new popup anchored at mTopDivider and hands it the current competition and mini
     * match lists, which is why it is rebuilt after each list load. Its show and dismiss callbacks
     * restyle the filter bar between the open state and the closed state.
     */
    private void showFilterDialog() {
        filterPopup = new com.lxj.xpopup.XPopup.Builder(requireActivity())
                .atView(mTopDivider)
                .setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        // Closed state: bold text in the theme colour, themed background and a
                        // down arrow.
                        mTvFilterResultName.setTypeface(Typeface.SERIF, Typeface.BOLD);
                        mTvFilterResultName.setTextColor(AppUtils.getColor(R.color.color_FF6221));
                        mRelFilter.setBackgroundResource(R.drawable.shape_fff2ee_4);
                        mIvArrowDown.setImageResource(R.drawable.icon_arrow_down_theme);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        // Open state: normal grey text, outlined background and an up arrow while
                        // the popup is visible.
                        mTvFilterResultName.setTypeface(Typeface.SERIF, Typeface.NORMAL);
                        mTvFilterResultName.setTextColor(AppUtils.getColor(R.color.color_999999));
                        mRelFilter.setBackgroundResource(R.drawable.shape_f7f7f7_4_ff6221_1);
                        mIvArrowDown.setImageResource(R.drawable.icon_arrow_up_theme);
                    }
                })
                .asCustom(new TeamFilterPop(requireActivity(), teamId, leagueCompList, miniMatchList) {
                    @Override
                    public void confirm(TeamLeagueAndCompEntry mCompItem, TeamFilterSeasonEntry mSeasonItem, TeamFilterStageEntry mStageItem) {
                        isCompMode = true;
                        compId = String.valueOf(mCompItem.getId());
                        compType = String.valueOf(mCompItem.getType());
                        seasonIds = new ArrayList<>();
                        stageIds = new ArrayList<>();
                        // A season or stage id of -1 is not added, so the list stays empty and the
                        // request omits that filter.
                        if (mSeasonItem != null && mSeasonItem.getSeasonId() != -1) {
                            seasonIds.add(mSeasonItem.getSeasonId());
                        }
                        if (mStageItem != null && mStageItem.getStageId() != -1) {
                            stageIds.add(mStageItem.getStageId());
                        }
                        loadPlayerCoach(String.valueOf(mCompItem.getId()), String.valueOf(mCompItem.getType()), seasonIds, stageIds);
                    }

                    @Override
                    public void confirmMiniMatch(TeamMiniMatchEntry item) {
                        isCompMode = false;
                        miniMatchId = item.getId();
                        miniMatchSchedule = item.getSchedule();
                        loadMiniMatchPlayers(item);
                    }

                    @Override
                    public void updateCompName(TeamLeagueAndCompEntry mCompItem) {
                        compId = String.valueOf(mCompItem.getId());
                        compType = String.valueOf(mCompItem.getType());
                        mTvFilterResultName.setText(mCompItem.getName());
                    }

                    @Override
                    public void updateMiniMatchName(TeamMiniMatchEntry item) {
                        // Likewise stores the mini match and shows its topic without reloading.
                        miniMatchId = item.getId();
                        miniMatchSchedule = item.getSchedule();
                        mTvFilterResultName.setText(item.getTopic());
                    }
                });
    }


    /**
     * 初始化recyclerView
     */
    private void initRecyclerViews() {
        if (getActivity() == null) {
            return;
        }
        // Each horizontal scroll view is linked to the other, so the stats header and the stats
        // rows scroll sideways together.
        mHeaderHorizontalScrollView.setScrollView(mContentHorizontalScrollView);
        mContentHorizontalScrollView.setScrollView(mHeaderHorizontalScrollView);
        mCoachRecyclerView.setLayoutManager(new DisableScrollLinearLayoutManager(requireActivity()));
        mPlayerRecyclerView.setLayoutManager(new DisableScrollLinearLayoutManager(requireActivity()));
        mContentRecyclerView.setLayoutManager(new DisableScrollLinearLayoutManager(requireActivity()));

        /*显示教练*/
        coachAdapter = new TeamCoachAdapter(new ArrayList<>());
        mCoachRecyclerView
                .setAdapter(coachAdapter);
        // A tap is ignored if the fragment is detached or within 500 ms of the previous tap;
        // checkIfExistCurrentAccountToLogin returning true also stops it.
        coachAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (getActivity() == null) {
                return;
            }
            if (AppUtils.isFastDoubleClick(500)) {
                return;
            }
            if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
                return;
            }
            TeamCoachEntry item = coachAdapter.getItem(position);
            // Coaches pass isPlayer false, their coaching-staff id as the source id and -1 as the
            // number.
            showUserInfoPop(item.getStatus(), item.isMine(), false, item.getCoachingStaffId(), item.getUserId(), item.getPortrait(), item.getName(), item.getRole(), -1);
        });
        /*显示球员*/
        playerAdapter = new LeftPlayerAdapter(new ArrayList<>());
        mPlayerRecyclerView.setAdapter(playerAdapter);
        playerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (getActivity() == null) {
                return;
            }
            if (AppUtils.isFastDoubleClick(500)) {
                return;
            }
            if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
                return;
            }
            TeamPlayerEntry item = playerAdapter.getItem(position);
            // Players pass their player id as the source id; an empty jersey number becomes -1,
            // otherwise it is parsed as an int.
            showUserInfoPop(item.getStatus(), item.isMine(),true, item.getPlayerId(), item.getUserId(), item.getHeadPath(), item.getPlayerName(), item.getRole(), !TextUtils.isEmpty(item.getJerseyNumber()) ? Integer.parseInt(item.getJerseyNumber()) : -1);
        });

        /*显示右侧数据*/
        statisticsAdapter = new StatisticsDataAdapter(new ArrayList<>());
        mContentRecyclerView.setAdapter(statisticsAdapter);
    }


    /**
     * Both buttons share the same 500 ms double-tap guard.
     */
    @OnClick({R.id.mRelFilter, R.id.mLlShare})
    public void onClick(View view) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }

        switch (view.getId()) {
            case R.id.mRelFilter:
                if (filterClickListener != null) {
                    filterClickListener.click();
                }
                // The host listener runs first and the popup opens 200 ms later on a new
                // main-thread Handler.
                new Handler().postDelayed(() -> showFilterPopup(), 200);
                break;
            case R.id.mLlShare:
                // Competition mode needs a loaded competition list and a compId, otherwise it
                // returns early (with a toast only when compId is missing).
                if (isCompMode) {
                    if (CollectionUtil.isEmpty(leagueCompList)) {
                        return;
                    }
                    if (StringUtil.isEmpty(compId)) {
                        ToastUtils.show("暂无赛事数据");
                        return;
                    }
                    TeamFilterShareParam teamFilterShareParam = new TeamFilterShareParam(teamId, compId, compType);
                    if (!CollectionUtil.isEmpty(seasonIds)) {
                        teamFilterShareParam.setSeasonIds(seasonIds);
                    }
                    if (!CollectionUtil.isEmpty(stageIds)) {
                        teamFilterShareParam.setStageIds(stageIds);
                    }
                    // The URL is BASE_URL followed by "filterInfo=" and the raw JSON of the share
                    // parameter, with no encoding step in between.
                    String url = UrlConstants.BASE_URL + "filterInfo=" + GsonUtil.toJson(teamFilterShareParam);
                    ShareImgWebActivity.start(requireActivity(), url);
                } else {
                    // Mini match mode needs a loaded mini match list and a selected miniMatchId.
                    if (CollectionUtil.isEmpty(miniMatchList)) {
                        return;
                    }
                    if (StringUtil.isEmpty(miniMatchId)) {
                        ToastUtils.show("暂无约战数据");
                        return;
                    }
                    TeamMiniMatchParam teamMiniMatchParam = new TeamMiniMatchParam();
                    teamMiniMatchParam.teamId = teamId;
                    teamMiniMatchParam.miniMatch = miniMatchId;
                    // The schedule is included only when present; the "&type=war" suffix marks
                    // this URL as a mini match share.
                    if (StringUtil.isNotEmpty(miniMatchSchedule)) {
                        teamMiniMatchParam.schedule = miniMatchSchedule;
                    }
                    String url = UrlConstants.BASE_URL
                            + "filterInfo=" +
                            GsonUtil.toJson(teamMiniMatchParam) + "&type=war";
                    ShareImgWebActivity.start(requireActivity(), url);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Resets to the first competition with no season or stage and reloads; the competition and
     * mini match lists are not fetched again.
     */
    @Override
    public void freshFragment() {
        isCompMode = true;
        seasonIds = null;
        stageIds = null;
        if (!CollectionUtil.isEmpty(leagueCompList)) {
            compId = String.valueOf(leagueCompList.get(0).getId());
            compType = String.valueOf(leagueCompList.get(0).getType());
            mTvFilterResultName.setText(leagueCompList.get(0).getName());
        }
        reloadDefaultData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_player_data_fliter, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            teamId = getArguments().getString("teamId");
        }
        // Adapters are created before the requests start, so the load callbacks can always call
        // setList on them.
        initRecyclerViews();
        loadLeagueAndComps();
        return view;
    }

    /**
     * Rebuilds the popup whatever the status code, so a popup can exist even when competitions
     * failed to load.
     */
    private void onTeamMiniMatchLoaded(RestCodeResponse<List<TeamMiniMatchEntry>> response) {
        if (response.getCode() == 200) {
            if (!CollectionUtil.isEmpty(response.getData())) {
                miniMatchList = response.getData();
            }
        }
        showFilterDialog();
    }

    /**
     * In mini match mode the coach section is always hidden. The empty view is shown for a non-200
     * code, null data or no players; otherwise players fill both the name column and the stats
     * table.
     */
    private void onMiniMatchPlayersLoaded(RestCodeResponse<TeamPlayerCoachEntry> restMiniMatchPlayer) {
        if (restMiniMatchPlayer.getCode() == 200) {
            if (restMiniMatchPlayer.getData() == null) {
                mStickyScrollView.setVisibility(View.GONE);
                mEmptyNestedScrollView.setVisibility(View.VISIBLE);
                mEmptyView.reInit(getActivity());
            } else {
                if (CollectionUtil.isEmpty(restMiniMatchPlayer.getData().getPlayers())) {
                    mStickyScrollView.setVisibility(View.GONE);
                    mEmptyNestedScrollView.setVisibility(View.VISIBLE);
                    mEmptyView.reInit(getActivity());
                } else {
                    mStickyScrollView.setVisibility(View.VISIBLE);
                    mEmptyNestedScrollView.setVisibility(View.GONE);
                    mLlCoach.setVisibility(View.GONE);
                    playerAdapter.setList(restMiniMatchPlayer.getData().getPlayers());
                    statisticsAdapter.setList(restMiniMatchPlayer.getData().getPlayers());
                    llHeader.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mStickyScrollView.setVisibility(View.GONE);
            mEmptyNestedScrollView.setVisibility(View.VISIBLE);
            mEmptyView.reInit(getActivity());
        }
        disDialog();
    }

    /**
     * Only closes the loading dialog; the views keep whatever they showed before.
     */
    private void onMiniMatchPlayersError(Throwable error) {
        disDialog();
    }

    /**
     * 处理球员和教练列表
     */
    private void onPlayerCoachLoaded(RestCodeResponse<TeamPlayerCoachEntry> response) {
        // The empty view appears only for a non-200 code, null data, or when coaches and players
        // are both empty. Otherwise each section is shown or hidden on its own, so a result with
        // coaches but no players hides the stats header and rows.
        if (response.getCode() == 200) {
            if (response.getData() == null) {
                mStickyScrollView.setVisibility(View.GONE);
                mEmptyNestedScrollView.setVisibility(View.VISIBLE);
                mEmptyView.reInit(getActivity());
            } else {
                if (CollectionUtil.isEmpty(response.getData().getCoaches()) && CollectionUtil.isEmpty(response.getData().getPlayers())) {
                    mStickyScrollView.setVisibility(View.GONE);
                    mEmptyNestedScrollView.setVisibility(View.VISIBLE);
                    mEmptyView.reInit(getActivity());
                } else {
                    mStickyScrollView.setVisibility(View.VISIBLE);
                    mEmptyNestedScrollView.setVisibility(View.GONE);
                    if (!CollectionUtil.isEmpty(response.getData().getCoaches())) {
                        coachAdapter.setList(response.getData().getCoaches());
                        mLlCoach.setVisibility(View.VISIBLE);
                    } else {
                        mLlCoach.setVisibility(View.GONE);
                    }
                    if (!CollectionUtil.isEmpty(response.getData().getPlayers())) {
                        playerAdapter.setList(response.getData().getPlayers());
                        statisticsAdapter.setList(response.getData().getPlayers());
                        llHeader.setVisibility(View.VISIBLE);
                        llContent.setVisibility(View.VISIBLE);
                    } else {
                        llHeader.setVisibility(View.GONE);
                        llContent.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            mStickyScrollView.setVisibility(View.GONE);
            mEmptyNestedScrollView.setVisibility(View.VISIBLE);
            mEmptyView.reInit(getActivity());
        }
        disDialog();
    }

    /**
     * Only closes the loading dialog; the previous content stays on screen.
     */
    private void onPlayerCoachError(Throwable error) {
        disDialog();
    }

    /**
     * 处理赛事和年份赛季列表
     */
    private void onLeagueCompLoaded(RestCodeResponse<List<TeamLeagueAndCompEntry>> response) {
        // On a 200 response with a non-empty list, the first entry becomes the selected
        // competition and the popup is rebuilt; any other outcome clears the label.
        if (response.getCode() == 200) {
            if (!CollectionUtil.isEmpty(response.getData())) {
                leagueCompList = response.getData();
                compId = String.valueOf(response.getData().get(0).getId());
                compType = String.valueOf(response.getData().get(0).getType());
                String name = response.getData().get(0).getName();
                mTvFilterResultName.setText(name);
                showFilterDialog();
            } else {
                mTvFilterResultName.setText("");
            }
        } else {
            mTvFilterResultName.setText("");
        }

        // Runs after success and failure alike, so the default request goes out even when no
        // competitions are known (with only the team id).
        reloadDefaultData();
    }

    /**
     * A failed competition request still leads to a default player/coach request with an empty
     * query.
     */
    private void onLeagueCompError(Throwable error) {
        reloadDefaultData();
    }

    /**
     * Opens the user's info popup. Its action checks authentication, passing the source id as
     * authId for an appeal and the user id otherwise.
     */
    private void showUserInfoPop(int status, boolean isMine, boolean isPlayer, long sourceId, long userId, String userPic, String name, int role, int number) {

        new com.lxj.xpopup.XPopup.Builder(requireActivity())
                .asCustom(new UserInfoPop(requireActivity(), status, isMine, userId, userPic, name, role, number) {
                    @Override
                    public void action(boolean isAppeal) {
                        checkAuthentication(isAppeal ? sourceId : userId, userId, isPlayer, isAppeal, role, name);
                    }
                })
                .show();
    }

    /**
     * Acts on the card status: 3 updates the stored name and requests the athlete list, 0 and 2
     * offer a route to authentication, 1 shows a toast. Any other status does nothing. With null
     * data, only a 401 code produces a message.
     */
    private void handleAuthStatus(long authId, long userId, boolean isPlayer, boolean isAppeal, int role, String name,
                                  RestCodeResponse<AuthenticationIdentifyStatus> response) {
        if (response.getData() != null) {
            if (response.getData().getCardStatus() == 3) {    //认证通过
                //更新数据中的用户名
                AccountBiz.updateUserName(response.getData().getName());

                requestAthleteList(authId, userId, isPlayer, isAppeal, role, name);
            } else if (response.getData().getCardStatus() == 0) {   //待认证
                showConfirmDialog(StringUtil.getStringId(R.string.renleria_authentication_notify_hint_complete_auth));
            } else if (response.getData().getCardStatus() == 1) {   //认证中
                ToastUtils.show(R.string.renleria_authentication_is_review_hint);
            } else if (response.getData().getCardStatus() == 2) {   //审核拒绝 重新认证
                showConfirmDialog(StringUtil.getStringId(R.string.renleria_authentication_notify_hint_refused_auth));
            }
        } else {
            if (response.getCode() == 401) {
                ToastUtils.show("登录已过期，请重新登录");
            }
        }
    }

    /**
     * Confirming opens the "Authentication" Flutter page with origin "0"; cancelling does nothing.
     */
    private void showConfirmDialog(String msg) {
        new com.lxj.xpopup.XPopup.Builder(requireActivity())
                .asConfirm("", msg,
                        "取消", "去认证",
                        () -> {
                            Map<String, Object> params = new HashMap<>();
                            params.put("origin", "0");
                            RenleriaApplication.getInstance().flutterManager.startFlutterPage("Authentication", params);
                        },
                        () -> {
                        }, false, R.layout.popup_center_impl_confirm).show();
    }

    /**
     * For an appeal the request sends authId and role; otherwise it sends the current account's
     * uid, ignoring authId.
     */
    private void requestAthleteList(long authId, long userId, boolean isPlayer, boolean isAppeal, int role, String name) {
        showDialog();
        String param;
        if (isAppeal) {
            param = GsonUtil.toJson(new SourceParam(authId, role));
        } else {
            param = GsonUtil.toJson(new UserIdParam(Account.uid()));
        }
        AccountService.getInstance().getUserAthleteList(param)
                .subscribe(response -> onAthleteListLoaded(isAppeal, role, authId, userId, isPlayer, name, response),
                        error -> onAthleteListError(error));
    }

    /**
     * The response is untyped and its data is cast to a List. A 200 code with a non-empty list
     * opens the claim popup, whose completion callback reloads the default data; anything else
     * toasts the server message.
     */
    private void onAthleteListLoaded(boolean isAppeal, int role, long authId, long userId, boolean isPlayer, String name,
                                     RestCodeResponse response) {
        if (response.getCode() == 200 && !CollectionUtil.isEmpty((List) response.getData())) {
            new com.lxj.xpopup.XPopup.Builder(requireActivity())
                    .asCustom(new DataClaimPop(requireActivity(), isAppeal, role, authId, userId, isPlayer, name, (List) response.getData(), () -> reloadDefaultData()))
                    .show();
        } else {
            ToastUtils.show(String.valueOf(response.getMessage()));
        }
        disDialog();
    }

    /**
     * Only closes the loading dialog opened in requestAthleteList.
     */
    private void onAthleteListError(Throwable error) {
        disDialog();
    }

    /**
     * No loading dialog is shown for this request, and a failure is only printed, so the user sees
     * nothing.
     */
    private void checkAuthentication(long authId, long userId, boolean isPlayer, boolean isAppeal, int role, String name) {
        AuthenticationService.getInstance().getAuthenticationStatus()
                .subscribe(response -> handleAuthStatus(authId, userId, isPlayer, isAppeal, role, name, response), Throwable::printStackTrace);
    }

}

/*
 * Shows a league's standings in one list, switching between an against (bracket) plan, team group
 * rankings and per-statistic player leaderboards, chosen through a horizontal row of radio
 * buttons. Each choice posts a request with the league id, parses the fastjson response into flat
 * lists of header, sub-header and data rows, and hands them to a fresh RecyclerView adapter. The
 * field types records the current choice so that the failure view's click can repeat it. seasonId
 * is filled in asynchronously from the season list and from the team ranking response, and the
 * player requests send whatever value it holds at that moment. A shared progress dialog is shown
 * before each load and dismissed on completion, and scrolling the list slides a bottom view in or
 * out.
 */
package net.renleria.leaguepage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.renleria.R;
import net.renleria.admin.StagesActivity;
import net.renleria.admin.model.Against;
import net.renleria.db.SeasonTeamRank;
import net.renleria.leaguepage.adapter.OnScrollToListener;
import net.renleria.leaguepage.adapter.PlayerRankAdapter;
import net.renleria.leaguepage.adapter.RecyclerAdapter;
import net.renleria.leaguepage.adapter.ShowAgainstPlanModel;
import net.renleria.leaguepage.adapter.ShowAgainsitListTreeAdapter;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.LeagueGroup;
import net.renleria.live.db.MyLeague;
import net.renleria.live.db.MyLeagueDao;
import net.renleria.live.db.RankPlayerStatistics;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonDao;
import net.renleria.live.db.SeasonGroup;
import net.renleria.live.db.Stage;
import net.renleria.live.db.StageGroup;
import net.renleria.live.model.ResponseData;
import net.renleria.model.LeagueInfoModel;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.EmptyRecyclerView;
import net.renleria.view.NetTextView;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class TopFragment extends Fragment {
    /**
     * Set to the newest instance in onViewCreated, so other code can reach this fragment through a
     * static field.
     */
    public static TopFragment handle;
    private static final String[] TITLE = {"球队"};
    List<Against> teams;
    private Unbinder unbinder;
    /**
     * Tab buttons bound by ButterKnife; the listener and the state checks below work through their
     * ids or through the findViewById copies instead.
     */
    @BindView(R.id.radio_rebound)
    RadioButton radioRebound;
    @BindView(R.id.radio_assist)
    RadioButton radioAssist;
    @BindView(R.id.radio_label_steal)
    RadioButton radioLabelSteal;
    @BindView(R.id.raido_label_blockshot)
    RadioButton raidoLabelBlockshot;
    @BindView(R.id.raido_label_three)
    RadioButton raidoLabelThree;
    @BindView(R.id.raido_label_efficiency)
    RadioButton raidoLabelEfficiency;
    /**
     * Flat team rows for RecyclerAdapter: one title per stage group, plus a header row and team
     * rows under each title of the season whose status is "on".
     */
    private List<SeasonTeamRank> teamRankList;
    /**
     * Picks the empty team-rank text in setData and lets testAgainist set noAgainist after the
     * plan parses.
     */
    private boolean isAdmin;
    /**
     * When false, every tab change only shows a toast and loads nothing.
     */
    private Boolean isPass = true;
    /**
     * 0 means no league, and initSeasonId then skips the season request.
     */
    private Long leagueId = 0l;
    /**
     * Empty until initLeagueSeasons or getTopItem assign it; the player tabs send it as it stands.
     */
    private String seasonId = "";
    /**
     * Set true in testAgainist only for admins once the plan parses; cleared when the plan is
     * empty or fails, and when a team or player tab is chosen.
     */
    public boolean noAgainist = false;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.scrollview)
    HorizontalScrollView scrollView;
    /**
     * Source of the league format, which picks the three-point tab label and is passed to both
     * ranking adapters.
     */
    private LeagueInfoModel leagueInfo;
    /**
     * Copies of the tab buttons found in onViewCreated; setPlayerData, setAgainistData and the
     * against callbacks check and hide tabs through these.
     */
    private RadioButton rankButton;
    private RadioButton pointButton;
    private RadioButton reboundButton;
    private RadioButton assistButton;
    private RadioButton stealButton;
    private RadioButton blockshotButton;
    private RadioButton threetButton;
    private RadioButton againistButton;
    private RadioButton efficiencyButton;
    /**
     * One dialog reused by every loader: shown before posting (in testAgainist only when
     * needshowdialog is true) and dismissed by setData, setAgainistData, setPlayerData and the
     * failure paths.
     */
    private CustomProgressDialog createDialog;

    /**
     * Rows for PlayerRankAdapter, rebuilt on each player request: for each section a "title" row,
     * a "contenttitle" row, the ranked players and a "bottom" row.
     */
    private List<RankPlayerStatistics> playerRankList;

    /**
     * Serves both as the retry button and as the admin link to stage setup; its current text
     * decides which in the click listener.
     */
    @BindView(R.id.loadfail)
    NetTextView loadfail;
    /**
     * The single list that every tab fills, each time with a new adapter.
     */
    @BindView(R.id.team_season_ranklist)
    EmptyRecyclerView rankList;
    /**
     * This league's seasons from the local database, highest season id first; only the first entry
     * is read, to set seasonId.
     */
    private List<Season> seasonsTop;
    /**
     * True after getPlayerRankAvg and false after getPlayerRank; passed to PlayerRankAdapter along
     * with the rows.
     */
    private boolean isavg = false;
    private int touchSlop;
    @BindView(R.id.rank_team)
    RadioButton rankTeam;
    @BindView(R.id.rank_point)
    RadioButton rankPoint;
    @BindView(R.id.text_against)
    RadioButton textAgainst;
    /**
     * Gates the progress dialog in testAgainist only; the other loaders show it unconditionally.
     */
    public boolean needshowdialog = false;
    /**
     * Item types stored with setItemType on ShowAgainstPlanModel rows; setAgainist picks them by
     * bracket size, so the three-match path uses UP_TWO_ONLY, DOWN_TWO_ONLY and CENTER_FINAL, and
     * the fifteen-match path starts at UP_SIXTEEN and DOWN_SIXTEEN.
     */
    public final int UP_SIXTEEN = 0;//胜者组(判断是否是第几轮,和分组标题)
    public final int UP_FOUR= 1;
    public final int UP_TWO = 2;
    public final int UP_ONE = 3;
    public final int DOWN_ONE = 4;
    public final int DOWN_TWO = 5;
    public final int DOWN_FOUR = 6;
    public final int DOWN_SIXTEEN = 7;//败者组
    public final int CENTER_FINAL = 8;//总冠军
    public final int UP_TWO_ONLY = 9;//如果是3支队伍,这是第一轮胜场分组
    public final int DOWN_TWO_ONLY = 10;//如果是3支队伍,这是第一轮败场分组
    public final int AGAINIST_TITLE = 11;//对阵安排列表头
    public final int AGAINIST_NULL = 12;//对阵安排尾item
    public final int TWOTEAM_ONLY = 13;//两支队伍，详细的对阵安排处理一下
    /**
     * Models of the against parsed last in testAgainist; overwritten for each against, so
     * setAgainistData hands the final one to the adapter.
     */
    private List<ShowAgainstPlanModel> list;
    /**
     * Flat display list for the plan: one title row per season group, followed by its bracket rows
     * only when the season's status is "on".
     */
    private List<ShowAgainstPlanModel> againistModelList;
    /**
     * Shown for team ranks and the against plan, hidden for player ranks.
     */
    @BindView(R.id.against_team_diver)
    View against_team_diver;

    /**
     * Used when the framework recreates the fragment; all fields then keep their declared
     * defaults.
     */
    public TopFragment() {
    }

    /**
     * Stores the arguments in fields rather than in fragment arguments, so an instance rebuilt
     * through the no-argument constructor starts with leagueId 0, isAdmin false, isPass true and
     * no leagueInfo.
     */
    @SuppressLint("ValidFragment")
    public TopFragment(Long leagueId, boolean isAdmin, Boolean isPass, LeagueInfoModel leagueInfo) {
        this.leagueId = leagueId;
        this.isAdmin = isAdmin;
        this.leagueInfo = leagueInfo;
        this.isPass = isPass;
    }

    /**
     * Inflates the layout, binds views with ButterKnife and prepares the list with a vertical
     * LinearLayoutManager and short item animations; nothing is loaded here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.top_fragment_item_new, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Declares the RecyclerView's own size independent of its contents, so adapter changes
        // skip a full layout of the list view itself.
        rankList.setHasFixedSize(true);
        rankList.getItemAnimator().setAddDuration(100);
        rankList.getItemAnimator().setRemoveDuration(100);
        rankList.getItemAnimator().setMoveDuration(200);
        rankList.getItemAnimator().setChangeDuration(100);
        rankList.setLayoutManager(new LinearLayoutManager(getActivity()));

        return v;
    }

    /**
     * Wires the fragment once its view exists: starts the season lookup, builds the dialog, reads
     * this league's MyLeague rows, then attaches the failure-view click, scroll and tab listeners.
     * Apart from the seasons, data loads only when a tab is checked or the failure view is
     * clicked.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handle = this;
        // Fires the asynchronous season request; its result arrives later and only updates
        // seasonId.
        initSeasonId();
        createDialog = CustomProgressDialog.createDialog(getActivity(), true);
        createDialog.setCanceledOnTouchOutside(false);
        ViewConfiguration vc = ViewConfiguration.get(getActivity());
        touchSlop = vc.getScaledTouchSlop();
        // Queried once here; the click listener reads the first row's schedule-admin flag from
        // this list when clicked.
        final List<MyLeague> myLeague = LeagueBiz.myLeagueDao.queryBuilder().where(MyLeagueDao.Properties.leagueId.eq(leagueId)).list();
        loadfail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setData shows this text only to admins when no team rank exists; clicking it
                // opens StagesActivity with this league id when getIsScheduleAdmin is false, and
                // shows a toast otherwise.
                if (loadfail.getTextStr().equals(getString(R.string.league_no_teamrank))) {
                    if (myLeague.get(0).getIsScheduleAdmin() == false) {
                        Intent intentg = new Intent(getActivity(), StagesActivity.class);
                        intentg.putExtra("leagueId", leagueId);
                        startActivity(intentg);

                    } else {
                        ToastUtil.makeShortText(getActivity(), "权限不够");
                    }

                } else {
                    // Any other text means a load failed: hide the view and repeat the request
                    // named by types, using the same type codes and kind numbers as the tab
                    // listener.
                    loadfail.setVisibility(View.GONE);
                    if (types.equals("")) {
                        getTopItem();
                    } else if (types.equals("againist")) {
                        testAgainist();
                    } else if (types.equals("score")) {
                        getPlayerRankAvg("score", seasonId, 1);
                    } else if (types.equals("rs")) {
                        getPlayerRankAvg("rs", seasonId, 2);
                    } else if (types.equals("a")) {
                        getPlayerRankAvg("a", seasonId, 3);
                    } else if (types.equals("s")) {
                        getPlayerRankAvg("s", seasonId, 4);
                    } else if (types.equals("b")) {
                        getPlayerRankAvg("b", seasonId, 5);
                    } else if (types.equals("y3")) {
                        getPlayerRankAvg("y3", seasonId, 6);
                    } else if (types.equals("efficiency")) {
                        getPlayerRankAvg("efficiency", seasonId, 7);
                    }
                }
            }
        });
        // Scrolling up slides the bottom view in and scrolling down slides it out; the top and
        // bottom events run only the base class code.
        OnVerticalScrollListener ol = new OnVerticalScrollListener() {
            @Override
            public void onScrolledUp() {
                super.onScrolledUp();
                showBottomBar();

            }

            @Override
            public void onScrolledToTop() {
                super.onScrolledToTop();
            }

            @Override
            public void onScrolledDown() {
                super.onScrolledDown();
                hideBottomBar();
            }

            @Override
            public void onScrolledToBottom() {
                super.onScrolledToBottom();
            }
        };
        rankList.addOnScrollListener(ol);
        final Display d = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        // Half the display width in pixels, used to scroll the tab strip so the checked tab's left
        // edge lands mid-screen.
        final int screenHalf = d.getWidth() / 2;
        // These are the same views as the @Bind fields textAgainst, rankTeam, rankPoint and so on.
        // unbinder.unbind() does not clear these copies, so they still point at the old views
        // after onDestroyView.
        againistButton = (RadioButton) view.findViewById(R.id.text_against);
        rankButton = (RadioButton) view.findViewById(R.id.rank_team);
        pointButton = (RadioButton) view.findViewById(R.id.rank_point);
        reboundButton = (RadioButton) view.findViewById(R.id.radio_rebound);
        assistButton = (RadioButton) view.findViewById(R.id.radio_assist);
        stealButton = (RadioButton) view.findViewById(R.id.radio_label_steal);
        blockshotButton = (RadioButton) view.findViewById(R.id.raido_label_blockshot);
        threetButton = (RadioButton) view.findViewById(R.id.raido_label_three);
        // Formats other than "5VS5" relabel the three-point tab with label_2pt; a
        // NullPointerException from missing league info is caught and the label stays as inflated.
        try {
            if (!leagueInfo.getLeague().getLeagueFormat().equals("5VS5")) {
                threetButton.setText(getString(R.string.label_2pt));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        efficiencyButton = (RadioButton) view.findViewById(R.id.raido_label_efficiency);
        // Every tab change lands here. Unless isPass is false, it first scrolls the tab strip,
        // then starts the load for that tab and records it in types and skind.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!isPass) {
                    ToastUtil.makeShortText(getActivity(), getString(R.string.league_not_pass));
                } else {
                    // Worked example: scrollX 100, button left 600 and display width 1080 give
                    // screenHalf 540 and leftScreen 500, so smoothScrollBy(-40, 0) brings the
                    // button's left edge to x 540.
                    int scrollX = scrollView.getScrollX();
                    RadioButton rb = (RadioButton) view.findViewById(checkedId);
                    int left = rb.getLeft();
                    int leftScreen = left - scrollX;
                    scrollView.smoothScrollBy(leftScreen - screenHalf, 0);
                    switch (checkedId) {
                        case R.id.text_against:
                            // Against and team tabs clear the adapter here; player tabs clear it
                            // inside getPlayerRankAvg.
                            rankList.setAdapter(null);
                            testAgainist();
                            // types is set after the call, but the request is asynchronous, so its
                            // callbacks already read the new value.
                            types = "againist";
                            break;
                        case R.id.rank_team:
                            rankList.setAdapter(null);
                            getTopItem();
                            types = "";
                            noAgainist = false;
                            // Any tab other than the against plan hides the bottom view; the
                            // against case leaves it as it is.
                            hideBottomBar();
                            break;
                        case R.id.rank_point:
                            getPlayerRankAvg("score", seasonId, 1);
                            types = "score";
                            // skind holds the kind number of the last player tab; team and against
                            // tabs leave it unchanged.
                            skind = 1;
                            noAgainist = false;
                            hideBottomBar();
                            break;
                        case R.id.radio_rebound:
                            getPlayerRankAvg("rs", seasonId, 2);
                            types = "rs";
                            skind = 2;
                            noAgainist = false;
                            hideBottomBar();
                            break;
                        case R.id.radio_assist:
                            getPlayerRankAvg("a", seasonId, 3);
                            types = "a";
                            skind = 3;
                            noAgainist = false;
                            hideBottomBar();
                            break;
                        case R.id.radio_label_steal:
                            getPlayerRankAvg("s", seasonId, 4);
                            types = "s";
                            noAgainist = false;
                            skind = 4;
                            hideBottomBar();
                            break;
                        case R.id.raido_label_blockshot:
                            getPlayerRankAvg("b", seasonId, 5);
                            types = "b";
                            noAgainist = false;
                            skind = 5;
                            hideBottomBar();
                            break;
                        case R.id.raido_label_three:
                            getPlayerRankAvg("y3", seasonId, 6);
                            types = "y3";
                            noAgainist = false;
                            skind = 6;
                            hideBottomBar();
                            break;
                        case R.id.raido_label_efficiency:
                            getPlayerRankAvg("efficiency", seasonId, 7);
                            types = "efficiency";
                            skind = 7;
                            noAgainist = false;
                            hideBottomBar();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Current tab code: "" for team ranks, "againist" for the plan, or a player statistic code
     * ("score", "rs", "a", "s", "b", "y3", "efficiency"). Read by setData, setPlayerData and the
     * failure-view click.
     */
    public String types = "againist";
    /**
     * Kind number 1 to 7 in the order of the player tabs; 0 until a player tab is chosen.
     */
    private int skind = 0;

    /**
     * Loads the against plan for all seasons in one request and rebuilds againistModelList from
     * scratch. A usable response ends in setAgainistData. A null message, a status other than 1, a
     * parse error or a request error hides the against tab and checks the team tab when the
     * fragment is still added, and that check drives the radio listener into getTopItem.
     */
    public void testAgainist() {
        // Reset before the request so titles and bracket rows from an earlier call are not kept.
        againistModelList = new ArrayList<>();
        if (needshowdialog) {
            createDialog.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("leagueId", "" + leagueId);
        OkHttpUtils.post("http://league-api.example/m/league/rank/stage/against/queryAll/allSeason").params(params).execute(new StringCallback() {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                if (response.isSuccessful()) {
                    try {
                        ResponseData data = JSON.parseObject(s.toString(), ResponseData.class);
                        if (data.getStatus() == 1) {
                            final String message = data.getMessage();

                            if (message != null) {
                                // The message is itself JSON with four parts: seasons,
                                // seasonAgainstMap keyed by season id, and leagueGroupMap and
                                // againstGroupsMap, both keyed by against id.
                                JSONObject msgObj = JSON.parseObject(message);

                                List<Season> seasons = JSON.parseArray(msgObj.get("seasons").toString(), Season.class);
                                JSONObject seasonAgainstMap = JSON.parseObject(msgObj.get("seasonAgainstMap").toString());
                                JSONObject leagueGroupMap = JSON.parseObject(msgObj.get("leagueGroupMap").toString());
                                JSONObject againstGroupsMap = JSON.parseObject(msgObj.get("againstGroupsMap").toString());

                                for (Season season : seasons) {
                                    // Each season's against entries are found by its id as a
                                    // string; a season without an entry ends in the catch block.
                                    List<Against> againstsList = JSON.parseArray(seasonAgainstMap.get("" + season.getSeasonId()).toString(), Against.class);
                                    for (Against against : againstsList) {
                                        Integer againstId = against.getAgainstId();
                                        JSONArray agaGroupArray = againstGroupsMap.getJSONArray(String.valueOf(againstId));
                                        // Stored in the field list, replacing the rows of the
                                        // previous against.
                                        list = JSON.parseArray(agaGroupArray.toJSONString(), ShowAgainstPlanModel.class);
                                        ShowAgainstPlanModel title = new ShowAgainstPlanModel();
                                        // Without a leagueGroupMap the title gets no name and no
                                        // expand state.
                                        if (leagueGroupMap != null) {
                                            LeagueGroup leagueGroup = JSON.parseObject(leagueGroupMap.get(String.valueOf(againstId)).toString(), LeagueGroup.class);
                                            // A season not "on" gets a collapsed title prefixed
                                            // with its name, the "on" season an expanded title
                                            // with the group name only; for example season "S1"
                                            // with group "A" reads "S1 - A" when not on, and "A"
                                            // when on.
                                            if (!season.getStatus().equals("on")) {
                                                title.setExpand(false);
                                                title.setSeasonName(season.getSeasonName() + " - " + leagueGroup.getShowName());
                                            } else {
                                                title.setExpand(true);
                                                title.setSeasonName(leagueGroup.getShowName());
                                            }
                                        }


                                        title.setItemType(AGAINIST_TITLE);
                                        // Each title gets a new random UUID on every load.
                                        title.setUuid(UUID.randomUUID().toString());
                                        setAgainist(list, title,season);

                                    }
                                }

                                // Admins get noAgainist true here even when setAgainistData then
                                // finds the list empty, in which case it clears the flag again.
                                if (isAdmin) {
                                    noAgainist = true;
                                }
                                setAgainistData();

                            } else {
                                // When added, checking the team tab hands off to getTopItem
                                // through the radio listener, which shows and dismisses the dialog
                                // itself; when detached, only the dialog is dismissed.
                                if (isAdded()) {
                                    againistButton.setVisibility(View.GONE);
                                    noAgainist = false;
                                    rankButton.setChecked(true);
                                } else {
                                    if (createDialog != null) {
                                        createDialog.dismiss();
                                    }
                                }
                            }
                        } else {
                            if (isAdded()) {
                                againistButton.setVisibility(View.GONE);
                                noAgainist = false;
                                rankButton.setChecked(true);
                            } else {
                                if (createDialog != null) {
                                    createDialog.dismiss();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A parse error or a missing map entry lands here: dismiss the dialog
                        // first, then fall back to the team tab if still added.
                        e.printStackTrace();
                        if (createDialog != null) {
                            createDialog.dismiss();
                        }
                        if (isAdded()) {
                            noAgainist = false;
                            againistButton.setVisibility(View.GONE);
                            rankButton.setChecked(true);
                        }
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                if (createDialog != null) {
                    createDialog.dismiss();
                }
                if (isAdded()) {
                    noAgainist = false;
                    againistButton.setVisibility(View.GONE);
                    rankButton.setChecked(true);
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only a non-zero league id triggers the season request.
     */
    private void initSeasonId(){
        if(leagueId!=0L){
            initLeagueSeasons(leagueId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shows team ranks: divider on, dialog and failure view hidden, then a RecyclerAdapter over
     * teamRankList in the league format, whose scroll callback moves the list to the position it
     * asks for. An empty list shows the failure view; on the team tab its text becomes the admin
     * link text for admins and the no-data text for others, and on other tabs the previous text
     * stays.
     */
    private void setData() {
        against_team_diver.setVisibility(View.VISIBLE);
        if (createDialog != null) {
            createDialog.dismiss();
        }
        loadfail.setVisibility(View.GONE);
        RecyclerAdapter adpter = new RecyclerAdapter(getActivity(), teamRankList, getLeagueFomat());
        rankList.setAdapter(adpter);
        adpter.setOnScrollToListener(new OnScrollToListener() {
            @Override
            public void scrollTo(int position) {
                rankList.scrollToPosition(position);
            }
        });
        if (teamRankList != null && teamRankList.size() == 0) {
            if (types.equals("")) {
                if (isAdmin) {
                    loadfail.setTextViewText(getString(R.string.league_no_teamrank));
                }else {
                    loadfail.setTextViewText(getString(R.string.no_data));
                }
            }
            loadfail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the plan through ShowAgainsitListTreeAdapter over the flat list and the last parsed
     * against's rows. An empty flat list, for example when no against has 1, 3, 7 or 15 matches,
     * hides the against tab and switches to team ranks.
     */
    private void setAgainistData() {
        against_team_diver.setVisibility(View.VISIBLE);
        if (createDialog != null) {
            createDialog.dismiss();
        }
        loadfail.setVisibility(View.GONE);
        ShowAgainsitListTreeAdapter adpter = new ShowAgainsitListTreeAdapter(getActivity(), againistModelList, list);
        rankList.setAdapter(adpter);

        if (againistModelList != null && againistModelList.size() == 0) {
            noAgainist = false;
            againistButton.setVisibility(View.GONE);
            rankButton.setChecked(true);//如果隐藏了对阵安排  就吧排行榜当做 首页
        }
    }

    /**
     * Shows player rankings through a new PlayerRankAdapter, passing the kind number, league,
     * season, the isavg flag, 0 and the league format. An empty list shows the no-data text;
     * otherwise the tab matching types is checked.
     */
    private void setPlayerData(int type) {
        against_team_diver.setVisibility(View.GONE);
        if (createDialog != null) {
            createDialog.dismiss();
        }
        loadfail.setVisibility(View.GONE);
        PlayerRankAdapter adpter = new PlayerRankAdapter(getActivity(), playerRankList, type, leagueId, seasonId, "all", isavg, 0, getLeagueFomat());//默认传入全部分组
        rankList.setAdapter(adpter);

        if (playerRankList != null && playerRankList.size() == 0) {

            loadfail.setTextViewText(getString(R.string.no_data));
            loadfail.setVisibility(View.VISIBLE);
        } else {
            // Keeps the radio group in step with types; checking a button that is already checked
            // does not fire the group listener, so no request is repeated in that case.
            if (types.equals("")) {
                rankButton.setChecked(true);
            } else if (types.equals("againist")) {
                againistButton.setChecked(true);
            } else if (types.equals("score")) {
                pointButton.setChecked(true);
            } else if (types.equals("rs")) {
                reboundButton.setChecked(true);
            } else if (types.equals("a")) {
                assistButton.setChecked(true);
            } else if (types.equals("s")) {
                stealButton.setChecked(true);
            } else if (types.equals("b")) {
                blockshotButton.setChecked(true);
            } else if (types.equals("y3")) {
                threetButton.setChecked(true);
            } else if (types.equals("efficiency")) {
                efficiencyButton.setChecked(true);
            }
        }
    }

    /**
     * Returns the league's format, or "5VS5" when the league or its format is null; a league with
     * no format set yields "5VS5".
     */
    private String getLeagueFomat() {
        return leagueInfo.getLeague() != null ? leagueInfo.getLeague().getLeagueFormat() != null ? leagueInfo.getLeague().getLeagueFormat() : "5VS5" : "5VS5";
    }

    /**
     * Loads team rankings for every season and flattens them: each stage group with teams adds a
     * title row (kind 0) whose children are a header row (kind 1) and the teams (kind 2) numbered
     * from 1. Only a season whose status is "on" gets its title expanded and its children placed
     * in the flat list; other seasons show a collapsed title prefixed with the season name.
     */
    public void getTopItem() {
        // Reset before the request, so rows from an earlier load are not mixed in.
        teamRankList = new ArrayList<SeasonTeamRank>();
        types = "";
        createDialog.show();
        RequestParams params = new RequestParams();
        params.put("leagueId", "" + leagueId);
        AsyncHttpUtil.post("http://league-api.example/m/league/rank/stage/groups/allSeason", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int stattusCode, Header[] headers, String content) {
                try {
                    ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                    int status = data.getStatus();
                    if (status == 1) {
                        String message = data.getMessage();
                        JSONObject messageJosnObj = JSON.parseObject(message);

                        if (message != null) {
                            Map<String, Object> seasonGroupsMap = JSON.parseObject(messageJosnObj.getString("allSeasonGroupsMap"), Map.class);
                            List<Season> seasons = JSON.parseArray(messageJosnObj.getString("seasons"), Season.class);
                            Map<String, Object> seasonStagesMap = JSON.parseObject(messageJosnObj.getString("seasonStagesMap"), Map.class);

                            //遍历赛季
                            for (int seasonNum = 0; seasonNum < seasons.size(); seasonNum++) {
                                Season season = seasons.get(seasonNum);
                                // Stages are found by season id; a season without an entry throws
                                // and ends in the catch, which only dismisses the dialog.
                                List<Stage> stageList = JSON.parseArray(seasonStagesMap.get("" + season.getSeasonId()).toString(), Stage.class);

                                if (stageList.size() > 0) {
                                    //遍历赛季中的阶段
                                    for (int k = 0; k < stageList.size(); k++) {
                                        List<StageGroup> stageGroupList = stageList.get(k).getStageGroups();
                                        //遍历阶段中的分组
                                        for (int i = 0; i < stageGroupList.size(); i++) {
                                            Long leagueGroupId = stageGroupList.get(i).getLeagueGroupId();
                                            // The season's group map is parsed again for each
                                            // stage group; the group's leagueGroupId selects the
                                            // SeasonGroup that supplies the show name and season
                                            // id.
                                            Map<String, Object> leagueGroup = JSON.parseObject(seasonGroupsMap.get(season.getSeasonId().toString()).toString(), Map.class);
                                            SeasonGroup rankTitle = JSON.parseObject(leagueGroup.get(leagueGroupId.toString()).toString(), SeasonGroup.class);
                                            // Overwritten for each group, so after the loop
                                            // seasonId holds the season of the last group
                                            // processed, which the player tabs then send;
                                            // initLeagueSeasons also writes it, and whichever
                                            // response is handled later decides the value.
                                            seasonId = rankTitle.getSeasonId().toString();
                                            List<SeasonTeamRank> sgts = stageGroupList.get(i).getSgts();
                                            SeasonTeamRank title = null;
                                            if (season.getStatus().equals("on")) {
                                                title = new SeasonTeamRank(0, rankTitle.getShowName());
                                                title.setUuid(UUID.randomUUID().toString());
                                                title.setExpand(true);
                                                title.setLeagueGroupId(leagueGroupId.toString());
                                            } else {
                                                title = new SeasonTeamRank(0, season.getSeasonName() + " - " + rankTitle.getShowName());
                                                title.setUuid(UUID.randomUUID().toString());
                                                title.setExpand(false);
                                                title.setLeagueGroupId(leagueGroupId.toString());
                                            }
                                            SeasonTeamRank contentTitle = new SeasonTeamRank(1, "");
                                            // Groups with no teams add nothing, not even a title.
                                            if (sgts != null && !sgts.isEmpty() && sgts.size() > 0) {
                                                List<SeasonTeamRank> teamRankListSon = new ArrayList<SeasonTeamRank>();
                                                teamRankListSon.add(contentTitle);
                                                int j = 0;
                                                // Worked example: sgts of 3 teams become kind-2 rows
                                                // with rankings "1", "2" and "3" in server order,
                                                // and the children list is the header plus those
                                                // rows, 4 entries.
                                                for (SeasonTeamRank seasonTeamRank : sgts) {
                                                    seasonTeamRank.setTitle(2);
                                                    seasonTeamRank.setRanking(++j + "");
                                                }
                                                teamRankListSon.addAll(sgts);
                                                title.setChildren(teamRankListSon);
                                                teamRankList.add(title);
                                                // For an "on" season the children follow the title
                                                // in the flat list, so one group of 3 teams adds 5
                                                // rows, while a group of a season not "on" adds just
                                                // its title.
                                                if (season.getStatus().equals("on")) {
                                                    teamRankList.addAll(teamRankListSon);
                                                }

                                            }

                                        }
                                    }
                                }

                            }
                            // Only this path returns early; a status other than 1 or a null
                            // message falls through to the dismiss and bad-network toast below.
                            setData();
                            return;
                        }

                    }
                    if (createDialog != null) {
                        createDialog.dismiss();
                    }
                    if (isAdded()) {
                        ToastUtil.badNetWork(getActivity());
                    }

                } catch (Exception e) {
                    // Parse failures only dismiss the dialog; no toast and no failure view follow.
                    e.printStackTrace();
                    if (createDialog != null) {
                        createDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Transport failures dismiss the dialog and toast when still added; the failure
                // view is not shown here.
                if (createDialog != null) {
                    createDialog.dismiss();
                }
                if (isAdded()) {
                    ToastUtil.badNetWork(getActivity());
                }
            }
        });
    }


    /**
     * Fetches the first page of 10 players for one statistic type as averages (isavg true),
     * sending the seasonId parameter rather than the field. Type codes map to kinds as score 1, rs
     * 2, a 3, s 4, b 5, y3 6, efficiency 7, and typeKind is handed to setPlayerData for the
     * adapter.
     */
    public void getPlayerRankAvg(final String type, String seasonId, final int typeKind) {
        isavg = true;
        playerRankList = new ArrayList<RankPlayerStatistics>();
        // Cleared at once so the previous tab's rows do not stay on screen while the request runs.
        rankList.setAdapter(null);
        createDialog.show();
        RequestParams params = new RequestParams();
        params.put("leagueId", "" + leagueId);
        params.put("seasonId", seasonId);
        params.put("type", type);
        params.put("page", "1");
        params.put("length", "10");
        AsyncHttpUtil.post("http://league-api.example/m/league/rank/datacenter/player/avg", params, new TextHttpResponseHandler() {
            // Both lists live in this handler, which is created per request, so they start null
            // each time.
            private List<RankPlayerStatistics> aAllData;
            private List<RankPlayerStatistics> thisSeasonData;

            @Override
            public void onSuccess(int statucCode, Header[] headers, String content) {
                try {
                    ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                    int status = data.getStatus();
                    if (status == 1) {
                        String message = data.getMessage();
                        JSONObject parseObject = JSON.parseObject(message);
                        // data holds the current season's rows and data_sum the all-season rows;
                        // either may be absent.
                        if (parseObject.get("data_sum") != null) {
                            aAllData = JSON.parseArray(parseObject.get("data_sum").toString(), RankPlayerStatistics.class);
                        }
                        if (parseObject.get("data") != null) {
                            thisSeasonData = JSON.parseArray(parseObject.get("data").toString(), RankPlayerStatistics.class);
                        }
                        // Sections are built only for non-empty lists, current season first.
                        // Worked example: data with 3 players and data_sum with 2 give 6 + 5 = 11
                        // rows: title, contenttitle, 3 ranked, bottom, then title, contenttitle, 2
                        // ranked, bottom.
                        if (thisSeasonData != null && !thisSeasonData.isEmpty() && thisSeasonData.size() > 0) {
                            RankPlayerStatistics playerTitle = new RankPlayerStatistics("title", getString(R.string.right_season));
                            RankPlayerStatistics playerContentTitle = new RankPlayerStatistics("contenttitle", "");
                            RankPlayerStatistics playerContentBottom = new RankPlayerStatistics("bottom", "");
                            playerRankList.add(playerTitle);
                            playerRankList.add(playerContentTitle);
                            int i = 0;
                            for (RankPlayerStatistics playerStatistics : thisSeasonData) {
                                // Ranking is the 1-based position in the order the server sent.
                                playerStatistics.setRanking(++i + "");
                            }
                            playerRankList.addAll(thisSeasonData);
                            playerRankList.add(playerContentBottom);

                        }

                        if (aAllData != null && !aAllData.isEmpty() && aAllData.size() > 0) {
                            RankPlayerStatistics allTitle = new RankPlayerStatistics("title", getString(R.string.all_season));
                            RankPlayerStatistics allContentTitle = new RankPlayerStatistics("contenttitle", "");
                            RankPlayerStatistics allContentBottom = new RankPlayerStatistics("bottom", "");
                            playerRankList.add(allTitle);
                            playerRankList.add(allContentTitle);
                            int i = 0;
                            for (RankPlayerStatistics playerStatistics : aAllData) {
                                playerStatistics.setRanking(++i + "");
                            }
                            playerRankList.addAll(aAllData);
                            playerRankList.add(allContentBottom);

                        }
                        // Called even when both sections are empty, so that the no-data text
                        // appears.
                        setPlayerData(typeKind);
                    } else {
                        // A status other than 1 dismisses the dialog and toasts only when the
                        // fragment is added; the failure view stays hidden.
                        if (createDialog != null) {
                            createDialog.dismiss();
                            if (isAdded()) {
                                ToastUtil.badNetWork(getActivity());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (createDialog != null) {
                        createDialog.dismiss();
                    }
                    // unbinder.unbind() in onDestroyView sets loadfail to null. A response that
                    // arrives after the view is gone would throw here without this catch.
                    try {

                        loadfail.setVisibility(View.VISIBLE);
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Request failures show the failure view, whose click repeats the request for the
                // current types.
                if (createDialog != null) {
                    createDialog.dismiss();
                }
                if (loadfail != null) {
                    loadfail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();


            }
        });
    }

    /**
     * Same request shape, row building and display as getPlayerRankAvg, but it posts to a
     * different endpoint and sets isavg false, which setPlayerData passes on to the adapter.
     */
    public void getPlayerRank(final String type, String seasonId, final int typeKind) {
        isavg = false;
        playerRankList = new ArrayList<RankPlayerStatistics>();
        rankList.setAdapter(null);
        createDialog.show();
        RequestParams params = new RequestParams();
        params.put("leagueId", "" + leagueId);
        params.put("seasonId", seasonId);
        params.put("type", type);
        params.put("page", "1");
        params.put("length", "10");
        AsyncHttpUtil.post("http://league-api.example/m/league/rank/datacenter/player", params, new TextHttpResponseHandler() {
            private List<RankPlayerStatistics> aAllData;
            private List<RankPlayerStatistics> thisSeasonData;

            @Override
            public void onSuccess(int statucCode, Header[] headers, String content) {
                try {
                    ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                    if (data.getStatus() == 1) {
                        String message = data.getMessage();
                        JSONObject parseObject = JSON.parseObject(message);
                        if (parseObject.get("data_sum") != null) {
                            aAllData = JSON.parseArray(parseObject.get("data_sum").toString(), RankPlayerStatistics.class);
                        }
                        if (parseObject.get("data") != null) {
                            thisSeasonData = JSON.parseArray(parseObject.get("data").toString(), RankPlayerStatistics.class);
                        }
                        if (thisSeasonData != null && !thisSeasonData.isEmpty() && thisSeasonData.size() > 0) {
                            RankPlayerStatistics playerTitle = new RankPlayerStatistics("title", getString(R.string.right_season));
                            RankPlayerStatistics playerContentTitle = new RankPlayerStatistics("contenttitle", "");
                            RankPlayerStatistics playerContentBottom = new RankPlayerStatistics("bottom", "");
                            playerRankList.add(playerTitle);
                            playerRankList.add(playerContentTitle);
                            int i = 0;
                            for (RankPlayerStatistics playerStatistics : thisSeasonData) {
                                playerStatistics.setRanking(++i + "");
                            }
                            playerRankList.addAll(thisSeasonData);
                            playerRankList.add(playerContentBottom);

                        }

                        if (aAllData != null && !aAllData.isEmpty() && aAllData.size() > 0) {
                            RankPlayerStatistics allTitle = new RankPlayerStatistics("title", getString(R.string.all_season));
                            RankPlayerStatistics allContentTitle = new RankPlayerStatistics("contenttitle", "");
                            RankPlayerStatistics allContentBottom = new RankPlayerStatistics("bottom", "");
                            playerRankList.add(allTitle);
                            playerRankList.add(allContentTitle);
                            int i = 0;
                            for (RankPlayerStatistics playerStatistics : aAllData) {
                                playerStatistics.setRanking(++i + "");
                            }
                            playerRankList.addAll(aAllData);
                            playerRankList.add(allContentBottom);

                        }
                        setPlayerData(typeKind);
                    } else {
                        if (createDialog != null) {
                            createDialog.dismiss();
                            if (isAdded()) {
                                ToastUtil.badNetWork(getActivity());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (createDialog != null) {
                        createDialog.dismiss();
                    }
                    loadfail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                if (createDialog != null) {
                    createDialog.dismiss();
                }
                if (loadfail != null) {
                    loadfail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();


            }
        });
    }

    /**
     * Turns one against's flat match list into bracket rows according to its size of 1, 3, 7 or
     * 15; any other size adds nothing, not even the title. Each row groups match models through
     * setAgGroupList and carries an item type and round number; the title keeps the full row list
     * as children, and the rows join the flat list only for an "on" season.
     */
    private void setAgainist(List<ShowAgainstPlanModel> againistList, ShowAgainstPlanModel title, Season season) {
        // A single match becomes a TWOTEAM_ONLY row in round 1 whose group list is the list
        // holding itself.
        if (againistList.size() == 1) {
            againistList.get(0).setItemType(TWOTEAM_ONLY);
            againistList.get(0).setMatchRound(1);
            againistList.get(0).setAgGroupList(againistList);
            title.setAgGroupList(againistList);
            againistModelList.add(title);
            if (season.getStatus().equals("on")){
                againistModelList.addAll(againistList);
            }
        }
        // Three matches: index 0 is upper round 1, index 1 lower round 1, index 2 the final in
        // round 2; display order is upper, final, lower.
        if (againistList.size() == 3) {
            List<ShowAgainstPlanModel> threeGroupList = new ArrayList<>();
            ShowAgainstPlanModel threeUpAgainistFirst = new ShowAgainstPlanModel();
            threeUpAgainistFirst.setItemType(UP_TWO_ONLY);
            threeUpAgainistFirst.setMatchRound(1);
            List<ShowAgainstPlanModel> threeUpAgGroupList = new ArrayList<>();
            threeUpAgGroupList.add(againistList.get(0));
            threeUpAgainistFirst.setAgGroupList(threeUpAgGroupList);

            ShowAgainstPlanModel threeDownAgainistFirst = new ShowAgainstPlanModel();
            threeDownAgainistFirst.setItemType(DOWN_TWO_ONLY);
            threeDownAgainistFirst.setMatchRound(1);
            List<ShowAgainstPlanModel> threeDownAgGroupList = new ArrayList<>();
            threeDownAgGroupList.add(againistList.get(1));
            threeDownAgainistFirst.setAgGroupList(threeDownAgGroupList);

            ShowAgainstPlanModel threeAgainistFinal = new ShowAgainstPlanModel();
            threeAgainistFinal.setItemType(CENTER_FINAL);
            threeAgainistFinal.setMatchRound(2);
            List<ShowAgainstPlanModel> threeAgGroupListFinal = new ArrayList<>();
            threeAgGroupListFinal.add(againistList.get(2));
            threeAgainistFinal.setAgGroupList(threeAgGroupListFinal);

            threeGroupList.add(0, threeUpAgainistFirst);
            threeGroupList.add(1, threeAgainistFinal);
            threeGroupList.add(2, threeDownAgainistFirst);

            title.setAgGroupList(threeGroupList);
            againistModelList.add(title);
            if (season.getStatus().equals("on")) {
                againistModelList.addAll(threeGroupList);
            }
        }
        // Seven matches: 0-1 upper round 1, 2-3 lower round 1, 4 upper round 2, 5 lower round 2, 6
        // final in round 3. Rows are ordered upper 1, upper 2, final, lower 2, lower 1, so the
        // final sits in the middle.
        if (againistList.size() == 7) {
            List<ShowAgainstPlanModel> sevenGroupList = new ArrayList<>();
            ShowAgainstPlanModel seveneUpAgainistFirst = new ShowAgainstPlanModel();
            seveneUpAgainistFirst.setItemType(UP_FOUR);
            seveneUpAgainistFirst.setMatchRound(1);
            List<ShowAgainstPlanModel> sevenUpFirAgGroupList = new ArrayList<>();
            sevenUpFirAgGroupList.add(againistList.get(0));
            sevenUpFirAgGroupList.add(againistList.get(1));
            seveneUpAgainistFirst.setAgGroupList(sevenUpFirAgGroupList);

            ShowAgainstPlanModel seveneDownAgainistFirst = new ShowAgainstPlanModel();
            seveneDownAgainistFirst.setMatchRound(1);
            seveneDownAgainistFirst.setItemType(DOWN_FOUR);
            List<ShowAgainstPlanModel> sevenDownFirAgGroupList = new ArrayList<>();
            sevenDownFirAgGroupList.add(againistList.get(2));
            sevenDownFirAgGroupList.add(againistList.get(3));
            seveneDownAgainistFirst.setAgGroupList(sevenDownFirAgGroupList);

            ShowAgainstPlanModel seveneUpAgainistSecond = new ShowAgainstPlanModel();
            seveneUpAgainistSecond.setItemType(UP_TWO);
            seveneUpAgainistSecond.setMatchRound(2);
            List<ShowAgainstPlanModel> sevenUpSenAgGroupList = new ArrayList<>();
            sevenUpSenAgGroupList.add(againistList.get(4));
            seveneUpAgainistSecond.setAgGroupList(sevenUpSenAgGroupList);

            ShowAgainstPlanModel seveneDownAgainistSecond = new ShowAgainstPlanModel();
            seveneDownAgainistSecond.setItemType(DOWN_TWO);
            seveneDownAgainistSecond.setMatchRound(2);
            List<ShowAgainstPlanModel> sevenDownSenAgGroupList = new ArrayList<>();
            sevenDownSenAgGroupList.add(againistList.get(5));
            seveneDownAgainistSecond.setAgGroupList(sevenDownSenAgGroupList);

            ShowAgainstPlanModel seveneAgainistFinal = new ShowAgainstPlanModel();
            seveneAgainistFinal.setItemType(CENTER_FINAL);
            seveneAgainistFinal.setMatchRound(3);
            List<ShowAgainstPlanModel> sevenFinalAgGroupList = new ArrayList<>();
            sevenFinalAgGroupList.add(againistList.get(6));
            seveneAgainistFinal.setAgGroupList(sevenFinalAgGroupList);

            sevenGroupList.add(0, seveneUpAgainistFirst);
            sevenGroupList.add(1, seveneUpAgainistSecond);
            sevenGroupList.add(2, seveneAgainistFinal);
            sevenGroupList.add(3, seveneDownAgainistSecond);
            sevenGroupList.add(4, seveneDownAgainistFirst);
            title.setAgGroupList(sevenGroupList);
            againistModelList.add(title);
            if (season.getStatus().equals("on")) {
                againistModelList.addAll(sevenGroupList);
            }
        }
        // Fifteen matches by index: 0-3 upper round 1, 4-7 lower round 1, 8-9 upper round 2, 10-11
        // lower round 2, 12 upper round 3, 13 lower round 3, 14 final in round 4; the upper side
        // runs outer to inner, then the final, then the lower side inner to outer.
        if (againistList.size() == 15) {
            List<ShowAgainstPlanModel> sixTeenGroupList = new ArrayList<>();
            ShowAgainstPlanModel fifUpAgainistFirst = new ShowAgainstPlanModel();
            fifUpAgainistFirst.setItemType(UP_SIXTEEN);
            fifUpAgainistFirst.setMatchRound(1);
            List<ShowAgainstPlanModel> fifUpFirAgGroupList = new ArrayList<>();
            fifUpFirAgGroupList.add(againistList.get(0));
            fifUpFirAgGroupList.add(againistList.get(1));
            fifUpFirAgGroupList.add(againistList.get(2));
            fifUpFirAgGroupList.add(againistList.get(3));
            fifUpAgainistFirst.setAgGroupList(fifUpFirAgGroupList);

            ShowAgainstPlanModel fifDownAgainistFirst = new ShowAgainstPlanModel();
            fifDownAgainistFirst.setMatchRound(1);
            fifDownAgainistFirst.setItemType(DOWN_SIXTEEN);
            List<ShowAgainstPlanModel> fifDownFirAgGroupList = new ArrayList<>();
            fifDownFirAgGroupList.add(againistList.get(4));
            fifDownFirAgGroupList.add(againistList.get(5));
            fifDownFirAgGroupList.add(againistList.get(6));
            fifDownFirAgGroupList.add(againistList.get(7));
            fifDownAgainistFirst.setAgGroupList(fifDownFirAgGroupList);

            ShowAgainstPlanModel fifUpAgainistSecond = new ShowAgainstPlanModel();
            fifUpAgainistSecond.setItemType(UP_FOUR);
            fifUpAgainistSecond.setMatchRound(2);
            List<ShowAgainstPlanModel> fifUpSenAgGroupList = new ArrayList<>();
            fifUpSenAgGroupList.add(againistList.get(8));
            fifUpSenAgGroupList.add(againistList.get(9));
            fifUpAgainistSecond.setAgGroupList(fifUpSenAgGroupList);

            ShowAgainstPlanModel fifDownAgainistSecond = new ShowAgainstPlanModel();
            fifDownAgainistSecond.setItemType(DOWN_FOUR);
            fifDownAgainistSecond.setMatchRound(2);
            List<ShowAgainstPlanModel> fifDownSenAgGroupList = new ArrayList<>();
            fifDownSenAgGroupList.add(againistList.get(10));
            fifDownSenAgGroupList.add(againistList.get(11));
            fifDownAgainistSecond.setAgGroupList(fifDownSenAgGroupList);

            ShowAgainstPlanModel fifUpAgainistThird = new ShowAgainstPlanModel();
            fifUpAgainistThird.setItemType(UP_TWO);
            fifUpAgainistThird.setMatchRound(3);
            List<ShowAgainstPlanModel> fifUpThiAgGroupList = new ArrayList<>();
            fifUpThiAgGroupList.add(againistList.get(12));
            fifUpAgainistThird.setAgGroupList(fifUpThiAgGroupList);

            ShowAgainstPlanModel fifDownAgainistThird = new ShowAgainstPlanModel();
            fifDownAgainistThird.setItemType(DOWN_TWO);
            fifDownAgainistThird.setMatchRound(3);
            List<ShowAgainstPlanModel> fifDownThiAgGroupList = new ArrayList<>();
            fifDownThiAgGroupList.add(againistList.get(13));
            fifDownAgainistThird.setAgGroupList(fifDownThiAgGroupList);

            ShowAgainstPlanModel fifAgainistFinal = new ShowAgainstPlanModel();
            fifAgainistFinal.setItemType(CENTER_FINAL);
            fifAgainistFinal.setMatchRound(4);
            List<ShowAgainstPlanModel> fifFinalAgGroupList = new ArrayList<>();
            fifFinalAgGroupList.add(againistList.get(14));
            fifAgainistFinal.setAgGroupList(fifFinalAgGroupList);

            sixTeenGroupList.add(0, fifUpAgainistFirst);
            sixTeenGroupList.add(1, fifUpAgainistSecond);
            sixTeenGroupList.add(2, fifUpAgainistThird);
            sixTeenGroupList.add(3, fifAgainistFinal);
            sixTeenGroupList.add(4, fifDownAgainistThird);
            sixTeenGroupList.add(5, fifDownAgainistSecond);
            sixTeenGroupList.add(6, fifDownAgainistFirst);
            title.setAgGroupList(sixTeenGroupList);
            againistModelList.add(title);
            if (season.getStatus().equals("on")) {
                againistModelList.addAll(sixTeenGroupList);
            }

        }

    }

    /**
     * Read once when the fragment object is created, so a later change to
     * LeagueHomeFragment.bottomCheckingView is not seen here; null turns both bar methods into
     * no-ops.
     */
    private View bottomView = LeagueHomeFragment.bottomCheckingView;

    /**
     * Slides the bottom view up into place over 200 ms from 30 px below, only when it is GONE. It
     * is made INVISIBLE first and VISIBLE when the animation ends, so while it moves neither this
     * method nor hideBottomBar starts another animation.
     */
    public void  showBottomBar(){
            if (bottomView!=null && bottomView.getVisibility()==View.GONE) {
            bottomView.setVisibility(View.INVISIBLE);
            // Both X arguments are equal, so only the Y offset changes.
            Animation translateAnimation = new TranslateAnimation(bottomView.getLeft(), bottomView.getLeft(),
                    30f, 0);
            translateAnimation.setDuration(200);
            // Overshoot tension 0.6 carries the slide slightly past its end point before it
            // settles.
            translateAnimation.setInterpolator(new OvershootInterpolator(.6f));
            bottomView.startAnimation(translateAnimation);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bottomView.setVisibility(View.VISIBLE);

                }
            });
        }
    }

    /**
     * Reverse of showBottomBar: runs only from VISIBLE, slides 30 px down over 200 ms and sets
     * GONE at the end; the view stays VISIBLE while it moves, so a second hide meanwhile restarts
     * the slide and a show does nothing.
     */
    private void hideBottomBar(){
        if (bottomView!=null && bottomView.getVisibility() == View.VISIBLE){
            Animation translateAnimation = new TranslateAnimation(bottomView.getLeft(), bottomView.getLeft(),
                    0, 30f);
            translateAnimation.setDuration(200);
            translateAnimation.setInterpolator(new OvershootInterpolator(.6f));
            bottomView.startAnimation(translateAnimation);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bottomView.setVisibility(View.GONE);

                }
            });
        }
    }


    /**
     * Fetches the league's seasons, saves them with insertOrReplaceInTx, then reads this league's
     * seasons back ordered by descending season id and takes the first one's id as seasonId. For
     * example stored ids 3, 7 and 5 give seasonId "7". Request failures and parse errors leave
     * seasonId unchanged.
     */
    private void initLeagueSeasons(final Long leagueId) {
        RequestParams params = new RequestParams();
        params.put("leagueId",""+leagueId);
        AsyncHttpUtil.post("http://league-api.example/m/league/season/queryAll", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String response) {
                try {
                    ResponseData data = JSON.parseObject(response.toString(), ResponseData.class);
                    if (data.getStatus() == 1) {
                        String message = data.getMessage();
                        if (message != null) {
                            List<Season> seasons = JSON.parseArray(JSON.parseObject(message).get("seasons").toString(), Season.class);
                            LeagueBiz.seasonDao.insertOrReplaceInTx(seasons);
                            seasonsTop = MatchBiz.seasonDao.queryBuilder().where(SeasonDao.Properties.LeagueId.eq(leagueId)).orderDesc(SeasonDao.Properties.SeasonId).list();
                            if(seasonsTop !=null && seasonsTop.size()>0){
                                seasonId = seasonsTop.get(0).getSeasonId().toString();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
    public boolean isFirstin = false;

}

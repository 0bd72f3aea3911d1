/*
 * Lets the user pick the winner, a player or a team, of one league prize and send the choice to
 * the server. For the seven stat prizes onCreate requests a season ranking through OkHttpUtlis and
 * shows it with AwardHonorDefaultAdapter. Otherwise, or when that request fails, cannot be parsed
 * or yields fewer than two rows, getLeagueData lists the season's players and teams from the local
 * database. Typing in the search box swaps in prefix matches, and clearing it restores the full
 * list. A tap calls awards when isPersonOrTeam is null and updateAwards otherwise, and both return
 * the chosen name to the caller with RESULT_OK.
 */
package net.renleria;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import net.renleria.common.App;
import net.renleria.common.adapter.AwardHonorDefaultAdapter;
import net.renleria.common.adapter.AwardsAdapter;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.RankPlayerStatistics;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.SeasonTeamDao;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.live.db.SeasonTeamPlayerDao;
import net.renleria.live.db.Team;
import net.renleria.live.db.TeamDao;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.model.TwoStringModel;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.OkHttpUtlis;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

public class AwardsActivity extends AppCompatBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchuser_input)
    EditText searchuserInput;
    @BindView(R.id.associate_list)
    ListView associateList;
    /**
     * Receives the no-match message when a search finds nothing.
     */
    @BindView(R.id.empty_test)
    TextView emptyTest;
    /**
     * Set as the list's empty view whenever the row list comes out empty.
     */
    @BindView(R.id.empty)
    LinearLayout empty;
    /**
     * Launch extra sent with every request; App.initLeague parses it with Long.valueOf, so it must
     * hold a decimal number.
     */
    private String leagueId;
    /**
     * Sent unchanged by awards as prizeWinnerId; it comes from the launch extras, not from the
     * tapped row.
     */
    private String prizeWinnerId;
    /**
     * Sent by updateAwards under the key prizeWinnerId.
     */
    private String prizeWinnerUnitId;
    /**
     * Current winner id from the launch extras, copied into selectId in edit mode.
     */
    private String ids;
    private String prizeName;
    private String prizeWinnerName;
    private LinearLayout associLayout;
    private TextView groupName;
    /**
     * Mode switch: "person" lists only players, "team" only teams, and null lists both and makes a
     * tap create a new award instead of updating one.
     */
    private String isPersonOrTeam;
    /**
     * Rows behind the current AwardsAdapter; the click listener indexes this same list, so it is
     * replaced whenever a new adapter is built from it.
     */
    private ArrayList<TwoStringModel> twoString;
    private Intent intent;
    private String prizeId;
    /**
     * Set by a tap: 0 for a team row, 1 for a player row; awards uses it to choose the teams or
     * players parameter.
     */
    private int type;
    /**
     * Id and name of the chosen winner, set in edit mode by getIntents and by every tap; awards
     * returns selectName to the caller.
     */
    private String selectId;
    private String selectName;
    /**
     * Replaced by the seasonId extra in getIntents, so it is null if that extra is absent; every
     * local query and the ranking request filter on it.
     */
    private String seasonId = "";
    /**
     * Header row at index 0 followed by the ranked players; stays empty unless the ranking request
     * succeeds with at least two rows.
     */
    private ArrayList<RankPlayerStatistics> playerRankList = new ArrayList<>();
    private List<Season> seasonsTop;
    private CustomProgressDialog createDialog;
    /**
     * Stat key for the ranking request, also passed to AwardHonorDefaultAdapter; stays null for
     * prizes outside the stat list.
     */
    private String prizetype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awards);
        ButterKnife.bind(this);
        // Created before any request so the show and dismiss calls in the callbacks find it.
        createDialog = CustomProgressDialog.createDialog(this, true);
        // Must run first: prizeName, leagueId, seasonId and isPersonOrTeam are read by every step
        // below.
        getIntents();
        toolbarTitle.setText(prizeName);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AwardsActivity.this.finish();
            }
        });
        // A prize counts as a stat prize when its name appears inside this joined list of seven
        // titles.
        String defaultStr = "得分王、篮板王、抢断王、助攻王、盖帽王、三分王、效率王";
        // Substring test on the joined list; the chain below then maps each exact title to the key
        // the ranking request expects.
        if (defaultStr.contains(prizeName)) {
            createDialog.show();
            // OkHttpUtlis keeps the context and the listener in static fields, so both are
            // assigned before getPlayerRank starts the request.
            OkHttpUtlis.context = this;
            if (prizeName.equals("得分王")) {
                prizetype = "score";
            } else if (prizeName.equals("篮板王")) {
                prizetype = "rs";
            } else if (prizeName.equals("抢断王")) {
                prizetype = "s";
            } else if (prizeName.equals("助攻王")) {
                prizetype = "a";
            } else if (prizeName.equals("盖帽王")) {
                prizetype = "b";
            } else if (prizeName.equals("三分王")) {
                prizetype = "y3";
            } else if (prizeName.equals("效率王")) {
                prizetype = "efficiency";
            }
            OkHttpUtlis.requestDealLinstener = new OkHttpUtlis.RequestDealLinstener() {
                @Override
                public void onSuccess(String context) {
                    try {
                        ResponseData data = JSON.parseObject(context.toString(), ResponseData.class);
                        int status = data.getStatus();
                        // Only status 1 fills the list; any other status ends here with no
                        // fallback.
                        if (status == 1) {
                            String message = data.getMessage();
                            // The payload is a JSON string inside message whose data field holds
                            // the ranking array.
                            String tdata = JSON.parseObject(message).get("data").toString();
                            List<RankPlayerStatistics> thisSeasonData = JSON.parseArray(tdata, RankPlayerStatistics.class);
                            // At least two rows are needed. For 5 rows the loop sets rankings "1"
                            // to "5" and the list becomes header plus 5, 6 entries; a single row
                            // leaves playerRankList empty, so setDefaultData falls back to
                            // getLeagueData.
                            if (thisSeasonData != null && !thisSeasonData.isEmpty() && thisSeasonData.size() > 1) {
                                int i = 0;
                                for (RankPlayerStatistics playerStatistics : thisSeasonData) {
                                    i++;
                                    playerStatistics.setRanking("" + i);
                                }
                                // Header row at index 0, which the click listener ignores.
                                RankPlayerStatistics playerContentTitle = new RankPlayerStatistics("contenttitle", "");
                                playerRankList.add(playerContentTitle);
                                playerRankList.addAll(thisSeasonData);
                            }
                            setDefaultData();
                        }
                    } catch (Exception e) {
                        // Any parse failure shows the local season list instead.
                        e.printStackTrace();
                        getLeagueData();
                    }
                }

                @Override
                public void onFail(String context, int status) {
                    getLeagueData();
                }

                @Override
                public void onFail(String context) {
                    getLeagueData();
                }

                @Override
                public void onNetWorkErro() {
                    // A network error shows a toast and still fills the list from local data.
                    ToastUtil.badNetWork(AwardsActivity.this);
                    getLeagueData();
                }

                @Override
                public void onFinish() {
                    // Runs after every outcome, so the dialog shown before the request is always
                    // hidden.
                    if (null != createDialog) {
                        createDialog.dismiss();
                    }
                }
            };
            OkHttpUtlis.getPlayerRank(prizetype, seasonId, leagueId);
        } else {
            getLeagueData();
        }
        // Long.valueOf throws NumberFormatException if leagueId is null or not numeric.
        App.initLeague(Long.valueOf(leagueId));
        initView();
        // The name is filled in before the watcher is attached, so the prefill does not start a
        // search.
        if (prizeWinnerName != null) {
            searchuserInput.setText(prizeWinnerName);
        }
        searchuserInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new row list is built on every change to the text.
                twoString = new ArrayList<>();
                String str = s.toString();
                // An empty box drops back to the full season list from getLeagueData.
                if (str != null && str.length() != 0) {

                    //1.按名字前缀查询本赛季球员

                    List<SeasonTeamPlayer> stps = new ArrayList<SeasonTeamPlayer>(0);
                    // Appending % makes LIKE a prefix match, and any % or _ the user types also
                    // acts as a wildcard; at most 30 players return.
                    stps = MatchBiz.seasonTeamPlayerDao.queryBuilder().
                            where(SeasonTeamPlayerDao.Properties.SeasonId.eq(seasonId), SeasonTeamPlayerDao.Properties.PlayerName.like(str + "%")).limit(30).list();

                    //2.按名字前缀查询球队

                    List<SeasonTeam> sesonTeams = new ArrayList<SeasonTeam>(0);
                    // Team names are prefix-matched within this season and capped at 30 rows.
                    sesonTeams = MatchBiz.seasonTeamDao.queryBuilder().
                            where(SeasonTeamDao.Properties.SeasonId.eq(seasonId), SeasonTeamDao.Properties.SeasonTeamName.like(str + "%")).limit(30).list();

                    // "person" shows players only, "team" teams only, and any other value both
                    // groups, each preceded by a title row.
                    if (isPersonOrTeam != null && isPersonOrTeam.equals("person")) {
                        TwoStringModel tsmt = new TwoStringModel();
                        tsmt.setName("球员");
                        tsmt.setType("title");
                        // The title row is added only when its group has results, so a search with
                        // no hits leaves twoString empty.
                        if (stps != null && stps.size() > 0)
                            twoString.add(tsmt);
                        for (SeasonTeamPlayer p : stps) {
                            // Built afresh for each player, so it holds just that player's team
                            // id; the Team query turns it into the short name shown as the row's
                            // bind name.
                            List<Long> teamIds = new ArrayList<Long>();
                            if (!teamIds.contains(p.getTeamId())) {
                                teamIds.add(p.getTeamId());
                            }
                            if (teamIds.size() > 2)
                                teamIds = teamIds.subList(0, 2);
                            if (teamIds.size() != 0) {
                                List<Team> teams = MatchBiz.teamDao
                                        .queryBuilder()
                                        .where(TeamDao.Properties.TeamId
                                                .in(teamIds)).list();
                                String showstr = "";
                                for (Team t : teams) {
                                    showstr += t.getTeamShortName();
                                }
                                TwoStringModel tsm = new TwoStringModel();
                                // Player rows carry the user id and team rows the team id; a tap
                                // passes this value on as selectId.
                                tsm.setId(String.valueOf(p.getUserId()));
                                tsm.setBindName(showstr);
                                tsm.setName(p.getPlayerName());
                                tsm.setType("player");
                                tsm.setHeadPath(p.getHeadPath());
                                twoString.add(tsm);
                            }
                        }
                    } else if (isPersonOrTeam != null && isPersonOrTeam.equals("team")) {
                        TwoStringModel tsmTitle = new TwoStringModel();
                        tsmTitle.setName("球队");
                        tsmTitle.setType("title");

                        if (sesonTeams != null && sesonTeams.size() > 0)
                            twoString.add(tsmTitle);
                        for (SeasonTeam team : sesonTeams) {
                            TwoStringModel tsm = new TwoStringModel();
                            tsm.setId(String.valueOf(team.getTeamId()));
                            tsm.setName(team.getSeasonTeamName());
                            tsm.setType("team");
                            tsm.setHeadPath(team.getLogoUrl());
                            twoString.add(tsm);
                        }
                    } else {
                        TwoStringModel tsm = new TwoStringModel();
                        tsm.setName("球员");
                        tsm.setType("title");
                        if (stps != null && stps.size() > 0)
                            twoString.add(tsm);
                        for (SeasonTeamPlayer p : stps) {
                            List<Long> teamIds = new ArrayList<Long>();
                            if (!teamIds.contains(p.getTeamId())) {
                                teamIds.add(p.getTeamId());
                            }
                            if (teamIds.size() > 2)
                                teamIds = teamIds.subList(0, 2);
                            if (teamIds.size() != 0) {
                                List<Team> teams = MatchBiz.teamDao
                                        .queryBuilder()
                                        .where(TeamDao.Properties.TeamId
                                                .in(teamIds)).list();
                                String showstr = "";
                                for (Team t : teams) {
                                    showstr += t.getTeamShortName();
                                }
                                TwoStringModel tsmPlayer = new TwoStringModel();
                                tsmPlayer.setId(String.valueOf(p.getUserId()));
                                tsmPlayer.setBindName(showstr);
                                tsmPlayer.setName(p.getPlayerName());
                                tsmPlayer.setType("player");
                                twoString.add(tsmPlayer);
                            }
                        }
                        TwoStringModel tsmTitle = new TwoStringModel();
                        tsmTitle.setName("球队");
                        tsmTitle.setType("title");
                        if (sesonTeams != null && sesonTeams.size() > 0)
                            twoString.add(tsmTitle);
                        for (SeasonTeam team : sesonTeams) {
                            TwoStringModel tsmTeam = new TwoStringModel();
                            tsmTeam.setId(String.valueOf(team.getTeamId()));
                            tsmTeam.setName(team.getSeasonTeamName());
                            tsmTeam.setType("team");
                            twoString.add(tsmTeam);
                        }
                    }
                    // A fresh adapter per change keeps list positions in step with twoString.
                    AwardsAdapter adapter = new AwardsAdapter(AwardsActivity.this, twoString);
                    associateList.setAdapter(adapter);

                    if (isPersonOrTeam != null) {
                        // With no rows the message is set and the empty view shown.
                        if (twoString.size() == 0) {
                            emptyTest.setText(getString(R.string.search_no_match));
                            associateList.setEmptyView(empty);
                        }
                    } else {
                        if (twoString.size() == 0) {
                            emptyTest.setText(getString(R.string.search_no_match));
                            associateList.setEmptyView(empty);
                        }
                    }
                } else {
                    getLeagueData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows the ranking when it loaded; an empty ranking falls back to the local season list.
     */
    private void setDefaultData() {
        if (playerRankList != null && playerRankList.size() > 0) {
            AwardHonorDefaultAdapter adapter = new AwardHonorDefaultAdapter(this, playerRankList, prizetype);
            associateList.setAdapter(adapter);
        } else {
            getLeagueData();
        }
    }

    private void initView() {

        associLayout = (LinearLayout) this.findViewById(R.id.associate_player_team);
        groupName = (TextView) this.findViewById(R.id.group_name);
        // twoString takes precedence: once a search or the local list has filled it, positions
        // index into it, and the ranking is used only while twoString is null or empty.
        associateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                if (twoString != null && twoString.size() > 0) {
                    TwoStringModel twoStringModel = twoString.get(position);
                    // A title row is not a winner, so the tap is ignored.
                    if (!twoStringModel.getType().equals("title")) {
                        // Any type other than "team" counts as a player.
                        if (twoStringModel.getType().equals("team")) {
                            type = 0;
                        } else {
                            type = 1;
                        }
                        selectId = twoStringModel.getId();
                        selectName = twoStringModel.getName();
                    } else {
                        return;
                    }
                } else if (playerRankList != null && playerRankList.size() > 0) {
                    // Index 0 is the header row; position 3 selects the third-ranked player, since
                    // rankings start at index 1.
                    if (position == 0) {
                        return;
                    } else {
                        type = 1;
                        selectName = playerRankList.get(position).getPlayerName();
                        selectId = playerRankList.get(position).getUserId() + "";
                    }
                }
                // A non-null mode means an existing winner is being replaced, so updateAwards
                // runs; otherwise awards creates a new one.
                if (isPersonOrTeam != null) {
                    if (isPersonOrTeam.equals("person")) {
                        updateAwards("player", selectId, selectName);
                    } else {
                        updateAwards("team", selectId, selectName);
                    }
                } else {
                    awards(type, selectId);
                }
            }
        });
    }

    private void getIntents() {
        // Every value is a string extra; getStringExtra returns null for any extra the caller did
        // not supply.
        intent = getIntent();
        leagueId = intent.getStringExtra("leagueId");
        prizeId = intent.getStringExtra("prizeId");
        prizeWinnerId = intent.getStringExtra("prizeWinnerId");
        prizeWinnerUnitId = intent.getStringExtra("prizeWinnerUnitId");
        prizeName = intent.getStringExtra("prizeName");
        prizeWinnerName = intent.getStringExtra("prizeWinnerName");
        isPersonOrTeam = intent.getStringExtra("isPersonOrTeam");
        ids = intent.getStringExtra("ids");
        // In edit mode the current winner starts out selected.
        if (isPersonOrTeam != null) {
            selectId = ids;
            selectName = prizeWinnerName;
        }
        seasonId = intent.getStringExtra("seasonId");
    }

    /**
     * //授奖
     */
    private void awards(int type, String id) {
        // Shown here and hidden by onFinish whatever the outcome.
        createDialog.show();
        RequestParams params = new RequestParams();
        Urls.wrapRequestWithCode(params);
        params.put("leagueId", leagueId);
        params.put("prizeId", prizeId);
        params.put("prizeWinnerId", prizeWinnerId);
        params.put("remark", "");
        // Type 0 sends the id under "teams" and any other type under "players".
        if (type == 0)
            params.put("teams", id);
        else
            params.put("players", id);
        AsyncHttpUtil.post("https://www.league-host.example/m/league/honor/createPrizeWinner", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {

                    ResponseData data = JSON.parseObject(response.toString(), ResponseData.class);
                    // Status 1 means created; the result carries selectName under "awardhonor" and
                    // the activity closes.
                    if (data.getStatus() == 1) {
                        if (createDialog != null) {
                            createDialog.dismiss();
                        }
                        Intent intent = new Intent();
                        intent.putExtra("awardhonor", selectName);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // Another status shows a failure toast and leaves the screen open for
                        // another try.
                        ToastUtil.makeShortText(AwardsActivity.this, getString(R.string.awards_prize_failed));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed is reported with the bad-network toast.
                    ToastUtil.badNetWork(AwardsActivity.this);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Transport failures only print and toast; the dialog is hidden by onFinish.
                throwable.printStackTrace();
                ToastUtil.badNetWork(AwardsActivity.this);
            }

            @Override
            public void onFinish() {
                if (createDialog != null) {
                    createDialog.dismiss();
                }
            }

        });

    }

    /**
     * //修改奖
     */
    private void updateAwards(String type, final String winId, final String winName) {
        // Shown here and hidden by onFinish on every outcome.
        createDialog.show();
        RequestParams params = new RequestParams();
        Urls.wrapRequestWithCode(params);
        params.put("leagueId", leagueId);
        // Either "player" or "team", chosen from isPersonOrTeam by the click listener.
        params.put("type", type);
        // The server's prizeWinnerId field is filled from prizeWinnerUnitId, not from
        // prizeWinnerId.
        params.put("prizeWinnerId", prizeWinnerUnitId);
        params.put("winnerId", winId);
        params.put("winnerName", winName);
        AsyncHttpUtil.post("https://www.league-host.example/m/league/honor/updatePrizeWinner", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {

                    ResponseData data = JSON.parseObject(response.toString(), ResponseData.class);
                    // Status 1 means updated; the result uses the key "winnerName", unlike the
                    // "awardhonor" key in awards, so the caller must read the key that matches the
                    // mode.
                    if (data.getStatus() == 1) {
                        if (createDialog != null) {
                            createDialog.dismiss();
                        }
                        Intent intent = new Intent();
                        intent.putExtra("winnerName", winName);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // Another status shows a failure toast and keeps the screen open.
                        ToastUtil.makeShortText(AwardsActivity.this, getString(R.string.awards_prize_failed));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed is reported with the bad-network toast.
                    ToastUtil.badNetWork(AwardsActivity.this);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                ToastUtil.badNetWork(AwardsActivity.this);
            }

            @Override
            public void onFinish() {
                if (createDialog != null) {
                    createDialog.dismiss();
                }
            }

        });
    }

    /**
     * Builds the full season list with no row limit. As in the search, both players and teams are
     * filtered by seasonId.
     */
    private void getLeagueData() {

        // No row limit here, so the list grows with the season roster.
        List<SeasonTeamPlayer> stps = new ArrayList<SeasonTeamPlayer>(0);
        stps = MatchBiz.seasonTeamPlayerDao.queryBuilder().
                where(SeasonTeamPlayerDao.Properties.SeasonId.eq(seasonId)).list();

        List<SeasonTeam> sesonTeams = new ArrayList<SeasonTeam>(0);
        sesonTeams = MatchBiz.seasonTeamDao.queryBuilder().
                where(SeasonTeamDao.Properties.SeasonId.eq(seasonId)).list();
        // Replacing twoString keeps the click listener's positions in step with the adapter built
        // below.
        twoString = new ArrayList<TwoStringModel>();
        if (isPersonOrTeam != null && isPersonOrTeam.equals("person")) {
            TwoStringModel tsmt = new TwoStringModel();
            tsmt.setName("球员");
            tsmt.setType("title");
            if (stps != null && stps.size() > 0)
                twoString.add(tsmt);
            for (SeasonTeamPlayer p : stps) {
                // Holds only this player's team id, which the Team query turns into the short name
                // shown beside the player.
                List<Long> teamIds = new ArrayList<Long>();
                if (!teamIds.contains(p.getTeamId())) {
                    teamIds.add(p.getTeamId());
                }
                if (teamIds.size() > 2)
                    teamIds = teamIds.subList(0, 2);
                if (teamIds.size() != 0) {
                    List<Team> teams = MatchBiz.teamDao
                            .queryBuilder()
                            .where(TeamDao.Properties.TeamId
                                    .in(teamIds)).list();
                    String showstr = "";
                    for (Team t : teams) {
                        showstr += t.getTeamShortName();
                    }
                    TwoStringModel tsm = new TwoStringModel();
                    tsm.setId(String.valueOf(p.getUserId()));
                    tsm.setBindName(showstr);
                    tsm.setName(p.getPlayerName());
                    tsm.setType("player");
                    tsm.setHeadPath(p.getHeadPath());
                    twoString.add(tsm);
                }
            }
        } else if (isPersonOrTeam != null && isPersonOrTeam.equals("team")) {
            TwoStringModel tsmTitle = new TwoStringModel();
            tsmTitle.setName("球队");
            tsmTitle.setType("title");
            if (sesonTeams != null && sesonTeams.size() > 0)
                twoString.add(tsmTitle);
            for (SeasonTeam team : sesonTeams) {
                TwoStringModel tsm = new TwoStringModel();
                tsm.setId(String.valueOf(team.getTeamId()));
                tsm.setName(team.getSeasonTeamName());
                tsm.setType("team");
                tsm.setHeadPath(team.getLogoUrl());
                twoString.add(tsm);
            }
        } else {
            // With no mode both groups are listed, players first, each under a title row shown
            // only when the group is non-empty.
            TwoStringModel tsm = new TwoStringModel();
            tsm.setName("球员");
            tsm.setType("title");
            if (stps != null && stps.size() > 0)
                twoString.add(tsm);
            for (SeasonTeamPlayer p : stps) {
                List<Long> teamIds = new ArrayList<Long>();
                if (!teamIds.contains(p.getTeamId())) {
                    teamIds.add(p.getTeamId());
                }
                if (teamIds.size() > 2)
                    teamIds = teamIds.subList(0, 2);
                if (teamIds.size() != 0) {
                    List<Team> teams = MatchBiz.teamDao
                            .queryBuilder()
                            .where(TeamDao.Properties.TeamId
                                    .in(teamIds)).list();
                    String showstr = "";
                    for (Team t : teams) {
                        showstr += t.getTeamShortName();
                    }
                    TwoStringModel tsmPlayer = new TwoStringModel();
                    tsmPlayer.setId(String.valueOf(p.getUserId()));
                    tsmPlayer.setBindName(showstr);
                    tsmPlayer.setName(p.getPlayerName());
                    tsmPlayer.setType("player");
                    tsmPlayer.setHeadPath(p.getHeadPath());
                    twoString.add(tsmPlayer);
                }
            }
            TwoStringModel tsmTitle = new TwoStringModel();
            tsmTitle.setName("球队");
            tsmTitle.setType("title");
            if (sesonTeams != null && sesonTeams.size() > 0)
                twoString.add(tsmTitle);
            for (SeasonTeam team : sesonTeams) {
                TwoStringModel tsmTeam = new TwoStringModel();
                tsmTeam.setId(String.valueOf(team.getTeamId()));
                tsmTeam.setName(team.getSeasonTeamName());
                tsmTeam.setType("team");
                tsmTeam.setHeadPath(team.getLogoUrl());
                twoString.add(tsmTeam);
            }
        }
        // The adapter is attached only when rows exist; for an empty list only the empty view is
        // set, and its message is whatever emptyTest already holds.
        AwardsAdapter adapter = new AwardsAdapter(this, twoString);
        if (isPersonOrTeam != null) {
            if (twoString.size() == 0) {
                associateList.setEmptyView(empty);
            } else {
                associateList.setAdapter(adapter);
            }
        } else {
            if (twoString.size() == 0) {
                associateList.setEmptyView(empty);
            } else {
                associateList.setAdapter(adapter);
            }
        }
    }
}

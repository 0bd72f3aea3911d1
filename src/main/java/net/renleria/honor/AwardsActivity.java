/*
 * Lets the user pick a player or team as the winner of a prize, then sends that choice to the
 * server. onCreate reads the prize details from the intent extras. It then shows either a ranked
 * player list, when the prize name matches one of the fixed rank types, or a searchable list that
 * pages through season players first and then teams. Each search-text change resets the paging
 * state and bumps loadGeneration, so callbacks from earlier requests are dropped. A selection
 * comes back through callBack, is submitted through RankService, and on success the activity
 * finishes with RESULT_OK and the chosen name.
 */
package net.renleria.honor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.cundong.recyclerview.RecyclerViewStateUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.common.adapter.AwardHonorDefaultAdapter;
import net.renleria.common.adapter.AwardsAdapter;
import net.renleria.manager.CallManager;
import net.renleria.model.AwardDefaultBean;
import net.renleria.network.service.RankService;
import net.renleria.network.service.StageService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.ToolbarStyle;
import net.renleria.view.VerticalLayoutManager;
import net.renleria.view.WoaoEmptyView;

public class AwardsActivity extends AppCompatBaseActivity implements CallManager.MultipleParamInterface {


    /**
     * Row type tags for AwardBean. getPlayList and buildTeamItems write the literals "play" and
     * "team", which must stay equal to these constants.
     */
    public static final String TYPE_TITLE = "title";
    public static final String TYPE_PLAY = "play";
    public static final String TYPE_TEAM = "team";


    /**
     * Wraps adapter so the list can show a loading footer. refreshAdapter creates it together with
     * adapter the first time there are rows.
     */
    public HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    /**
     * True only while the last player page came back full. The retry and scroll handlers read it
     * to decide whether to fetch more players or move on to teams.
     */
    public boolean hasMorePlayers;
    /**
     * Set once a team page comes back short or empty. From then on, scrolling only shows the end
     * footer.
     */
    public boolean teamEnd;
    public AwardsAdapter adapter;
    public boolean hasMoreTeams;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.search_keyword_et)
    public EditText searchuserInput;
    @BindView(R.id.associate_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.award_empty)
    public WoaoEmptyView mWoaoEmptyView;
    @BindView(R.id.iv_delete_icon)
    public ImageView mDeleteView;

    public String prizeWinnerId;

    public String prizeName;

    public String prizeWinnerName;

    /**
     * Advanced by the page length, and only after a full page. resetState puts it back to zero.
     */
    public int playerOffset = 0;

    public int teamOffset = 0;

    public int pageSize = 15;

    public Intent intent;

    public String ids;

    public String seasonId = "";

    public String rankType;

    public String searchKeyword;

    public String personOrTeam;

    public String prizeWinnerUnitId;

    public CustomProgressDialog progressDialog;

    public String selectedIds;

    public String winnerName;

    /**
     * Rank-list rows: a "contenttitle" header row followed by the ranked entries.
     */
    public ArrayList<AwardDefaultBean> defaultItems = new ArrayList();

    public ArrayList<AwardBean> items = new ArrayList<>();

    /**
     * Incremented by resetState. Each load captures this value and ignores its response if the
     * value has changed, so results for an older keyword are never appended to the new list.
     */
    private int loadGeneration;


    public View.OnClickListener retryClickListener
            = v -> {
        // Puts the footer back to Loading, then repeats whichever paging stage still has more
        // pages.
        RecyclerViewStateUtils.setFooterViewState(AwardsActivity.this,
                mRecyclerView, pageSize,
                LoadingFooter.State.Loading, null);
        if (hasMorePlayers) {
            loadPlayers();
        } else if (hasMoreTeams) {
            loadTeams();
        }
    };

    public RecyclerOnScrollListener scrollListener = new RecyclerOnScrollListener() {

        @Override
        public void onBottom() {
            if (NetWorkAvaliable.isNetworkAvailable(AwardsActivity.this)) {
                // The Loading check below lets only one page request run at a time while the user
                // keeps scrolling.
                if (!teamEnd) {
                    LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);
                    if (state == LoadingFooter.State.Loading) {
                        return;
                    }

                    RecyclerViewStateUtils.setFooterViewState(AwardsActivity.this, mRecyclerView, pageSize, LoadingFooter.State.Loading, null);
                    if (hasMorePlayers) {
                        loadPlayers();
                    } else if (hasMoreTeams) {
                        loadTeams();
                    }
                } else {
                    RecyclerViewStateUtils.setFooterViewState(AwardsActivity.this, mRecyclerView, pageSize, LoadingFooter.State.TheEnd, null);
                    headerFooterAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.badNetWork(AwardsActivity.this);
            }

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awards_layout);
        ButterKnife.bind(this);
        readIntentExtras();
        ToolbarStyle.unify(this.toolbar, prizeName, this);
        initViews();
        // The text is set before the watcher is attached, so prefilling the existing winner's name
        // does not start a search.
        if (null != prizeWinnerName) {
            searchuserInput.setText(prizeWinnerName);
        }
        searchuserInput.setHint(StringUtil.getStringId(R.string.search_team_or_player));
        searchuserInput.setCursorVisible(false);
        // This also stores the current text in searchKeyword, which reload at the end of onCreate
        // sends with the first request.
        updateClearButton();
        searchuserInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit restarts from offset zero. resetState must run before loadPlayers so
                // the new generation is captured.
                if (NetWorkAvaliable.isNetworkAvailable(AwardsActivity.this)) {
                    updateClearButton();
                    resetState();
                    loadPlayers();
                } else {
                    ToastUtil.badNetWork(AwardsActivity.this);
                }
            }
        });
        searchuserInput.setOnClickListener(v -> searchuserInput.setCursorVisible(true));
        // Clearing the text triggers afterTextChanged, which reloads the list without a filter.
        mDeleteView.setOnClickListener(v -> {
            mDeleteView.setVisibility(View.GONE);
            searchuserInput.setCursorVisible(true);
            searchuserInput.setText("");
        });
        reload();

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("派奖");
        MobclickAgent.onPause(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("派奖");
        MobclickAgent.onResume(this);
    }


    /**
     * Checks prizeName against fixed substrings in this order and takes the first match. An empty
     * result means no rank list applies. It also writes rankType as a side effect.
     */
    private String getType() {
        rankType = "";
        if (prizeName.contains("得分王")) {
            rankType = "score";
        } else if (prizeName.contains("篮板王")) {
            rankType = "rs";
        } else if (prizeName.contains("抢断王")) {
            rankType = "s";
        } else if (prizeName.contains("助攻王")) {
            rankType = "a";
        } else if (prizeName.contains("盖帽王")) {
            rankType = "b";
        } else if (prizeName.contains("三分王")) {
            rankType = "y3";
        } else if (prizeName.contains("效率王")) {
            rankType = "efficiency";
        }
        return rankType;
    }


    private void readIntentExtras() {

        intent = getIntent();

        prizeWinnerId = intent.getStringExtra("prizeWinnerId");

        prizeWinnerUnitId = intent.getStringExtra("prizeWinnerUnitId");

        prizeName = intent.getStringExtra("prizeName");

        prizeWinnerName = intent.getStringExtra("prizeWinnerName");

        // A non-null value switches callBack to the updateAwards path. The current ids and winner
        // name are carried over from the extras.
        personOrTeam = intent.getStringExtra("isPersonOrTeam");//奖项是人还是队的开关

        ids = intent.getStringExtra("ids");

        if (personOrTeam != null) {
            selectedIds = ids;
            winnerName = prizeWinnerName;
        }

        seasonId = intent.getStringExtra("seasonId");

    }

    /**
     * Clears the rows and all paging flags. The adapter is told about the change because it holds
     * this same items list.
     */
    private void resetState() {
        loadGeneration++;
        hasMorePlayers = false;
        hasMoreTeams = false;
        teamEnd = false;
        playerOffset = 0;
        teamOffset = 0;
        items.clear();
        if (null != adapter)
            adapter.notifyDataSetChanged();
    }

    /**
     * Caches the input text in searchKeyword, which both paged requests send. The clear icon is
     * shown only when that text is non-empty.
     */
    private void updateClearButton() {
        searchKeyword = searchuserInput.getText().toString();
        if (TextUtils.isEmpty(searchKeyword))
            mDeleteView.setVisibility(View.GONE);
        else
            mDeleteView.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        // Registers this activity with CallManager as its MultipleParamInterface. The adapters are
        // also given this activity directly as a callback.
        CallManager.getInstance().setMultiple(this);
        mRecyclerView.setLayoutManager(new VerticalLayoutManager(this));
        mRecyclerView.addOnScrollListener(scrollListener);
        // Tapping the empty or failure view retries the full reload, but only when a network is
        // available.
        mWoaoEmptyView.setOnClickListener(v -> {
            if (NetWorkAvaliable.isNetworkAvailable(AwardsActivity.this))
                reload();
            else
                ToastUtil.makeShortText(this, StringUtil.getStringId(R.string.pull_to_refresh_network_error));
        });

    }

    private void removeWait() {
        if (null != progressDialog) {
            if (progressDialog.isShowing()) 
                progressDialog.dismiss();
            
        }
    }

    /**
     * Numbers the returned entries in response order: three entries get rankings "1", "2" and "3".
     * It then puts a header row before them. On failure while online, it falls back to the paged
     * search list.
     */
    private void loadRankPlayers() {
        rankType = getType();
        RankService.getInstance().loadPlayerRank(rankType, seasonId)
                .subscribe(list -> {
                    defaultItems.clear();
                    if (!CollectionUtil.isEmpty(list)) {
                        int rankNum = 0;
                        for (AwardDefaultBean defaultBean : list) {
                            rankNum++;
                            defaultBean.setRanking(rankNum + "");
                        }
                        AwardDefaultBean titlebean = new AwardDefaultBean();
                        titlebean.setType("contenttitle");
                        defaultItems.add(titlebean);

                        defaultItems.addAll(list);
                    }

                    showRankList();

                }, throwable -> {
                    if (NetWorkAvaliable.isNetworkAvailable(this)) {
                        loadPlayers();
                    } else {
                        ToastUtil.badNetWork(this);
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Shows the progress dialog, resets paging, then chooses the rank list or the paged search
     * based on getType.
     */
    private void reload() {
        showProgress();
        resetState();
        if (getType().equals("")) {
            loadPlayers();
        } else {
            loadRankPlayers();
        }
    }

    /**
     * With no rows yet, the full-screen view switches to its failure state. Otherwise the rows
     * stay and only the footer shows the error, with a retry handler.
     */
    private void showLoadError() {
        removeWait();
        if (null != mWoaoEmptyView) {
            if (CollectionUtil.isEmpty(items)) {
                mWoaoEmptyView.setVisibility(View.VISIBLE);
                mWoaoEmptyView.setLoadFail();
            } else {
                RecyclerViewStateUtils.setFooterViewState(AwardsActivity.this, mRecyclerView, pageSize, LoadingFooter.State.NetWorkError, retryClickListener);
            }
        }
        if (!NetWorkAvaliable.isNetworkAvailable(AwardsActivity.this)) {
            ToastUtil.badNetWork(this);
        }
    }


    /**
     * The "player" header row is added only for the first non-empty page, while hasMorePlayers is
     * still false. With pageSize 15, a first page of 15 moves playerOffset to 15 and redraws. A
     * next page of 4 ends the players and starts the teams. An empty page goes straight to teams
     * without any player header.
     */
    private void loadPlayers() {
        final int generation = loadGeneration;
        StageService.getInstance().getSeasonPlayList(seasonId, playerOffset, pageSize, searchKeyword)
                .subscribe(list -> {
                    // The player branch does not redraw on a short or empty page; loadTeams
                    // redraws after it appends the teams.
                    if (generation != loadGeneration) return;
                    if (!CollectionUtil.isEmpty(list)) {
                        if (!hasMorePlayers) {
                            AwardBean titleBean = new AwardBean();
                            titleBean.setType(TYPE_TITLE);
                            titleBean.setName(StringUtil.getStringId(R.string.text_player));
                            items.add(titleBean);
                        }
                        items.addAll(getPlayList(list));
                        if (list.size() < pageSize) {
                            hasMorePlayers = false;
                            loadTeams();
                        } else {
                            hasMorePlayers = true;
                            playerOffset += list.size();
                            refreshAdapter();
                        }
                    } else {
                        loadTeams();
                    }

                }, throwable -> {
                    if (generation != loadGeneration) return;
                    showLoadError();
                });

    }

    /**
     * Uses the same paging rules as loadPlayers, with a "team" header row before the first team
     * page. A short or empty page sets teamEnd. Every successful response ends in refreshAdapter,
     * whether or not it added rows.
     */
    private void loadTeams() {
        final int generation = loadGeneration;
        StageService.getInstance().getSeasonTeamList(seasonId, teamOffset, pageSize, searchKeyword)
                .subscribe(list -> {
                    if (generation != loadGeneration) return;
                    if (!CollectionUtil.isEmpty(list)) {
                        if (!hasMoreTeams) {
                            AwardBean titleBean = new AwardBean();
                            titleBean.setType(TYPE_TITLE);
                            titleBean.setName(StringUtil.getStringId(R.string.text_team));
                            items.add(titleBean);
                        }
                        if (list.size() < pageSize) {
                            hasMoreTeams = false;
                            teamEnd = true;
                        } else {
                            hasMoreTeams = true;
                            teamOffset += list.size();
                        }
                        items.addAll(buildTeamItems(list));
                    } else {
                        hasMoreTeams = false;
                        teamEnd = true;
                    }
                    refreshAdapter();
                }, throwable -> {
                    if (generation != loadGeneration) return;
                    showLoadError();
                    throwable.printStackTrace();
                });
    }


    /**
     * Creates the wrapped adapter once, then passes it the shared items list on every call. The
     * footer is set to TheEnd once teamEnd is set, and to Normal otherwise.
     */
    private void refreshAdapter() {
        removeWait();
        // With no rows, the empty view is reset to its plain state, not the failure state.
        if (CollectionUtil.isEmpty(items)) {
            mWoaoEmptyView.setVisibility(View.VISIBLE);
            mWoaoEmptyView.reInit(AwardsActivity.this);
        } else {
            mWoaoEmptyView.setVisibility(View.GONE);
            if (null == adapter) {
                adapter = new AwardsAdapter(this, this);
                headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
                mRecyclerView.setAdapter(headerFooterAdapter);
            }
            adapter.setData(items);
            if (!teamEnd){
                RecyclerViewStateUtils.setFooterViewState(mRecyclerView, LoadingFooter.State.Normal);
                headerFooterAdapter.notifyDataSetChanged();;
            }else {
                RecyclerViewStateUtils.setFooterViewState(AwardsActivity.this, mRecyclerView, pageSize, LoadingFooter.State.TheEnd, null);
                headerFooterAdapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * Replaces the recycler's adapter with an unwrapped rank adapter, so this list has no paging
     * footer. An empty rank result falls back to the paged player search.
     */
    private void showRankList() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }

        if (null != defaultItems && defaultItems.size() > 0) {
            mWoaoEmptyView.setVisibility(View.GONE);
            RecyclerView.Adapter adapter = new AwardHonorDefaultAdapter(this, defaultItems, rankType, this);
            mRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            loadPlayers();
        }

    }

    /**
     * Creates the dialog on first use and reuses it afterwards. The isShowing check keeps repeated
     * reloads from calling show twice.
     */
    private void showProgress() {
        if (progressDialog == null)
            progressDialog = CustomProgressDialog.createDialog(this, true);
        if(progressDialog != null && !progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    /**
     * Position 0 means a player was chosen and any other value means a team, as the submit methods
     * read it. Which endpoint is used depends on whether personOrTeam arrived in the intent.
     */
    @Override
    public void callBack(int position, String winnerId, String winnerName) {

        if (personOrTeam != null) {
            submitPersonOrTeamAward(position, winnerId, winnerName);
        } else {
            this.winnerName = winnerName;
            submitAward(position, winnerId);
        }

    }


    /**
     * Converts server player records into "play" rows. The user id becomes text through string
     * concatenation. The comma-separated team names become the bind name, with commas turned into
     * underscores, so "A,B" becomes "A_B".
     */
    public List<AwardBean> getPlayList(List<SeasonPlayerHonor> list) {

        List<AwardBean> playItems = new ArrayList<>();

        for (SeasonPlayerHonor honor : list) {

            AwardBean playerItem = new AwardBean();

            playerItem.setType("play");

            playerItem.setId(honor.getUserId() + "");

            playerItem.setHeadPath(honor.getHeadPath());

            playerItem.setName(honor.getPlayerName());

            playerItem.setBindName(StringUtil.getString(honor.getTeamNames()).replace(",", "_"));

            playItems.add(playerItem);
        }

        return playItems;
    }

    /**
     * Converts server team records into "team" rows, using the logo URL as the head image. Team
     * rows get no bind name.
     */
    private List<AwardBean> buildTeamItems(List<SeasonTeamHonor> list) {

        List<AwardBean> teamItems = new ArrayList<>();

        for (SeasonTeamHonor honor : list) {

            AwardBean teamItem = new AwardBean();

            teamItem.setType("team");

            teamItem.setId(honor.getId() + "");

            teamItem.setHeadPath(honor.getLogoUrl());

            teamItem.setName(honor.getName());

            teamItems.add(teamItem);
        }

        return teamItems;
    }

    /**
     * Position 0 sends the id as the player id; any other position sends it as the team id, and
     * the other id stays null. A response with state 1 returns winnerName under "awardhonor" and
     * finishes. Any other non-null response shows the server's message and keeps the activity
     * open.
     */
    private void submitAward(int pos, String id) {
        String playId = null;
        String teamId = null;
        if (pos == 0) {
            playId = id + "";
        } else {
            teamId = id + "";
        }
        RankService.getInstance().setAworad(playId, teamId, prizeWinnerId)
                .subscribe(response -> {
                    if (response != null && response.getState() == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("awardhonor", winnerName);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else if (null != response) {
                        ToastUtil.makeShortText(AwardsActivity.this, response.getMessage());
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }, throwable -> {

                    if (NetWorkAvaliable.isNetworkAvailable(AwardsActivity.this)) {
                        ToastUtil.tryAgainError(AwardsActivity.this);

                    } else {
                        ToastUtil.badNetWork(AwardsActivity.this);
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * personOrTeam selects the slot for prizeWinnerUnitId: "person" fills the person element id
     * and "team" fills the team element id. Position 0 or 1 selects whether id is sent as the
     * player or team id. Any other combination leaves all four values null. On success the name is
     * returned under "winnerName".
     */
    private void submitPersonOrTeamAward(int pos, String id, String bindName) {

        progressDialog.show();
        String playId = null;
        String teamId = null;
        String teamElementId = null;
        String personElementId = null;

        if (personOrTeam.equals("person") && pos == 1) {
            teamId = id;
            personElementId = prizeWinnerUnitId;
        } else if (personOrTeam.equals("person") && pos == 0) {
            playId = id;
            personElementId = prizeWinnerUnitId;
        } else if (personOrTeam.equals("team") && pos == 0) {
            playId = id;
            teamElementId = prizeWinnerUnitId;
        } else if (personOrTeam.equals("team") && pos == 1) {
            teamId = id;
            teamElementId = prizeWinnerUnitId;
        }

        RankService.getInstance().updateAwards(playId, teamId, teamElementId, personElementId)
                .subscribe(response -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (null != response && response.getState() == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("winnerName", bindName);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else if (null != response) {
                        ToastUtil.makeShortText(this, response.getMessage());
                    }

                }, throwable -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (NetWorkAvaliable.isNetworkAvailable(AwardsActivity.this)) {
                        ToastUtil.tryAgainError(AwardsActivity.this);
                    } else {
                        ToastUtil.badNetWork(this);
                    }
                });
    }

}

/*
 * Lets the user pick players from one team to enter a league, then submits them. onCreate reads
 * teamId, leagueId and maxCount from the intent. loadTeamPlayers then fetches the roster, puts the
 * team leader first and fills in missing checked and state values, and updatePlayerList hands the
 * list to ChosePlayerAdapter. Check changes come back through onPlayerCheckChanged, which recounts
 * the checked players to enable the submit button. On submit, the checked user ids and jersey
 * numbers go into two parallel lists, which submitLeagueRecruit parses and sends to LeagueService.
 */
package net.renleria.teamjoinleague;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.EnrollSuccessActivity;
import net.renleria.R;
import net.renleria.TeamSettingActivity;
import net.renleria.common.adapter.ChosePlayerAdapter;
import net.renleria.live.db.TeamPlayer;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.pojo.TeamInfo;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.PlayerService;
import net.renleria.util.AppManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.loadview.RefreshLayout;

public class ChoseTeamPlayerActivity extends AppCompatBaseActivity implements ChosePlayerAdapter.OnPlayerCheckChangedListener{
    @BindView(R.id.player_choose_refresh)
    public RefreshLayout playerRefresh;
    @BindView(R.id.player_choose_list)
    public ListView playerList;
    @BindView(R.id.empty)
    public LinearLayout emptyLay;
    @BindView(R.id.emty_text)
    public TextView emtyText;
    @BindView(R.id.btn_login)
    public Button toCreate;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.save_small_btn)
    public Button saveSmallBtn;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public CustomProgressDialog progressDialog;
    /**
     * page and pageSize are sent as strings. With page 1 and size 1000, one request asks for up to
     * 1000 players.
     */
    public int page = 1;
    public String teamId;
    public String leagueId;
    public int pageSize = 1000;
    public ChosePlayerAdapter playerAdapter;
    /**
     * teamPlayers holds the latest parsed page. players is the full list given to the adapter and
     * read on submit and on check changes.
     */
    public List<TeamPlayer> teamPlayers;
    public List<TeamPlayer> players;
    /**
     * loadingMore decides whether a response is appended to players or replaces it. refreshing
     * tells updatePlayerList to stop the refresh spinner.
     */
    public boolean loadingMore = false;
    public boolean refreshing = false;
    /**
     * Read from the intent with a default of 1 and passed to ChosePlayerAdapter.
     */
    public int maxCount;
    /**
     * Parallel lists filled on submit: index i in each list belongs to the same checked player.
     */
    public List<String> selectUserIds = new ArrayList<>();
    public List<String> selectJerseyN = new ArrayList<>();
    public boolean dataLoaded = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_team);
        ButterKnife.bind(this);
        // Registered with AppManager, the same manager whose finishExLastActivity is called after
        // a successful submit.
        AppManager.getAppManager().addActivity(this);
        toolbarTitle.setText(getString(R.string.chose_select_player));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        saveSmallBtn.setText("提交");
        saveSmallBtn.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Rebuilds both selection lists from scratch on each tap, so a repeated submit carries no
        // earlier picks. Nothing is sent when players is null or empty.
        saveSmallBtn.setOnClickListener(v -> {
            if (players != null && players.size() > 0){
                selectUserIds.clear();
                selectJerseyN.clear();
                for (int i = 0; i < players.size(); i++){
                    TeamPlayer player = players.get(i);
                    if (player.getChecked()){
                        selectUserIds.add(player.getUserId());
                        selectJerseyN.add(player.getJerseyNumber() != null ? player.getJerseyNumber() : 0 + "");
                    }
                }
                // The dialog stays up until the success or error handler in submitLeagueRecruit
                // dismisses it.
                progressDialog = CustomProgressDialog.createDialog(this, false);
                progressDialog.setMessage(getString(R.string.commit_in_progress));
                progressDialog.show();
                submitLeagueRecruit();
            }
        });
        teamId = getIntent().getStringExtra("teamId");
        leagueId = getIntent().getStringExtra("leagueId");
        maxCount = getIntent().getIntExtra("maxCount", 1);
        // Passing null leaves pull-to-refresh with no listener.
        playerRefresh.setOnRefreshListener(null);
        emtyText.setText("你的球队还没有队员");
        toCreate.setText("点击邀请球员");
        loadTeamPlayers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
       if (selectUserIds != null)  selectUserIds.clear();
        if (selectJerseyN != null)  selectJerseyN.clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, if a focused EditText exists and the touch lands outside it, the
        // soft keyboard is hidden. The event still goes on to super, so the touched view receives
        // it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev))
                hideKeyboard(v.getWindowToken());
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick(R.id.btn_login)
    public void invitePlayer(){
        Intent intent = new Intent();
        intent.putExtra("teamId",  teamId);
        intent.setClass(this, TeamSettingActivity.class);
        startActivity(intent);
    }

    /**
     * Converts the string ids to numbers one pair at a time. Both adds happen only after both
     * parses succeed, so a pair where either value fails is skipped whole and userIds and jerseys
     * stay aligned. For example, ids ["12","x"] with jerseys ["7","9"] send [12] and [7].
     */
    private void submitLeagueRecruit() {
        List<Long> userIds = new ArrayList<>();
        List<Integer> jerseys = new ArrayList<>();
        for (int i = 0; i < selectUserIds.size(); i++){
            try {
                Long userId = Long.valueOf(selectUserIds.get(i).trim());
                Integer jersey = Integer.valueOf(selectJerseyN.get(i).trim());
                userIds.add(userId);
                jerseys.add(jersey);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // leagueId and teamId come from the intent extras read in onCreate.
        Long lid = Long.valueOf(leagueId.trim());
        Long tid = Long.valueOf(teamId.trim());
        TeamInfo teamInfo = new TeamInfo(userIds, jerseys);

        LeagueService.getInstance().applyLeagueRecruit(lid, tid, teamInfo)
                .subscribe(nothing -> {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    LoadPortraitManager.getInstance().needRefresh = true;
                    AppManager.getAppManager().finishExLastActivity();
                    ToastUtil.makeShortText(this, R.string.commit_success);
                    Intent intent = new Intent(this, EnrollSuccessActivity.class);
                    startActivity(intent);
                }, throwable -> {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    throwable.printStackTrace();
                    if (throwable instanceof BadResponseError){
                        ErrorUtil.toast(throwable);
                    }else ToastUtil.badNetWork(this);

                });
    }

    private void loadTeamPlayers() {

        // In append mode, teamPlayers is reset before the request.
        if (loadingMore) {
            teamPlayers = new ArrayList<>();
        }
        final PlayerService playerService = PlayerService.getInstance();
        playerService.getTeamPlayers(this.teamId, page + "", this.pageSize + "")
                .subscribe(response -> {

                    // A response is parsed only when it is non-null with status 1. Otherwise
                    // players keeps its earlier value, which is null before the first success, and
                    // the list then shows the empty view.
                    if (response != null && response.getStatus() == 1) {
                        Gson gson = new Gson();
                        teamPlayers = gson.fromJson(response.getMessage().get("teamPlayers"), new TypeToken<List<TeamPlayer>>() {
                        }.getType());

                        if(loadingMore) {
                            if (!CollectionUtil.isEmpty(teamPlayers)) {
                                players.addAll(teamPlayers);
                            }
                        } else {
                            // On a fresh load, the parsed page becomes players itself. The leader,
                            // when present, is flagged with setIsLeader(1) and placed at index 0.
                            players = teamPlayers;
                            TeamPlayer teamLeader = gson.fromJson(response.getMessage().get("teamLeader"), TeamPlayer.class);
                            if (teamLeader != null) {
                                teamLeader.setIsLeader(1);
                                players.add(0, teamLeader);
                            }
                        }
                    }
                    // Null checked and state values become false and "active", so the boolean
                    // reads in updateSubmitButton and the submit handler never meet a null.
                    if (this.players != null) {
                        for (TeamPlayer player : players) {
                            if (player.getChecked() == null)
                                player.setChecked(false);
                            if (player.getState() == null)
                                player.setState("active");
                        }
                    }
                    updateSubmitButton(players);
                    updatePlayerList();
                }, e -> {
                    // Any error shows the bad-network toast. The empty text and the invite button
                    // are changed only when the device reports no network.
                    ToastUtil.badNetWork(ChoseTeamPlayerActivity.this);
                    if (!NetWorkAvaliable.isNetworkAvailable(this)) {
                        emtyText.setText(getString(R.string.tx_network1)+"\n"+ getString(R.string.tx_network2));
                        toCreate.setVisibility(View.GONE);
                        playerList.setEmptyView(emptyLay);
                    }
                });
    }

    /**
     * A null or empty players list just shows the empty layout.
     */
    private void updatePlayerList() {
        if (CollectionUtil.isEmpty(players)) {
            playerList.setEmptyView(emptyLay);
            return;
        }
        // Fresh load: the invite footer is added only when no footer is attached yet, a new
        // adapter is built over players, and any pending refresh is ended. Fewer than 15 players
        // removes the load-more listener; for example, 8 players turns load-more off, while 20
        // leave the layout's listener as it was.
        if (!loadingMore) {
            View inflate = View.inflate(this, R.layout.player_enouth_not_item, null);
            LinearLayout invite = (LinearLayout) inflate.findViewById(R.id.enough_player);
            invite.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("teamId",  teamId);
                intent.setClass(this, TeamSettingActivity.class);
                startActivity(intent);
            });
            if (playerList.getFooterViewsCount() == 0)
                playerList.addFooterView(inflate);
            playerAdapter = new ChosePlayerAdapter(this,players, this, maxCount);
            playerList.setAdapter(this.playerAdapter);

            if (refreshing) {
                playerRefresh.setRefreshing(false);
                playerRefresh.removeFoot();
                refreshing = false;
            }
            if (players.size() < 15) {
                playerRefresh.setOnLoadListener(null);
            }

        }
        // Append mode: a non-empty page refreshes the adapter, while an empty page marks the
        // layout as having no more data. Both cases end the loading state.
        if (loadingMore) {
            if (teamPlayers.size() > 0) {
                playerAdapter.notifyDataSetChanged();
                playerRefresh.setLoading(false);
                loadingMore = false;
            } else {
                playerRefresh.setNoData(true);
                playerRefresh.setLoading(false);
                loadingMore = false;
            }
        }
    }

    @Override
    public void onPlayerCheckChanged(TeamPlayer player) {
        updateSubmitButton(players);
    }

    /**
     * Counts the checked players. With one or more, the button is enabled, turns white and shows
     * the count through commit_num_fmt (3 checked fills that format with 3). With none, or a null
     * list, it is disabled, grayed and shows the plain label.
     */
    private void updateSubmitButton(@Nullable List<TeamPlayer> players) {
        int count = 0;
        if (!CollectionUtil.isEmpty(players)) {
            for (TeamPlayer player : players) {
                if (player.getChecked()) {
                    count++;
                }
            }
        }
        if (count > 0) {
            this.saveSmallBtn.setClickable(true);
            this.saveSmallBtn.setEnabled(true);
            this.saveSmallBtn.setTextColor(Color.WHITE);
            saveSmallBtn.setText(getString(R.string.commit_num_fmt, count));
        } else {
            this.saveSmallBtn.setClickable(false);
            this.saveSmallBtn.setEnabled(false);
            this.saveSmallBtn.setText("提交");
            saveSmallBtn.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
        }
    }
    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * rectangle in the window. The bounds are strict, so a touch exactly on an edge counts as
     * outside. For example, an EditText at (100,200) sized 300x50 covers x 100 to 400 and y 200 to
     * 250, so a touch at (50,210) is outside.
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        boolean isOutside = false;
        if (view != null && view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                isOutside = false;
            } else {
                isOutside = true;
            }
        }
        return isOutside;
    }

    /**
     * A null token, from a view with no window, is ignored.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}

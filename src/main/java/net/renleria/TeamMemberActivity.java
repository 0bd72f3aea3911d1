/*
 * Shows a paged list of a team's players. The doType extra sets the mode: "admin" makes the tapped
 * player an admin, "captain" appoints the tapped player captain, and any other value opens the
 * player's detail screen, with long-press state changes only in "member". onResume,
 * pull-to-refresh and scroll-to-load all call loadTeamPlayers, which fetches one page and passes
 * the result to updateList. The page, loadingMore and refreshing fields link these paths: callers
 * set them before a load, and updateList or the error handler clears them afterward.
 */
package net.renleria;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.common.adapter.TeamMemberAdapter;
import net.renleria.live.db.TeamPlayer;
import net.renleria.mvp.common.view.CategoryPopupWindow;
import net.renleria.mvp.common.view.SetOrAddPlayerActivity;
import net.renleria.network.service.AdminService;
import net.renleria.network.service.PlayerService;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.WoaoEmptyView;
import net.renleria.view.dialog.OneMessageDialog;
import net.renleria.view.loadview.RefreshLayout;

/**
 * Implements the load-more callback of the app's RefreshLayout and the SmartRefresh
 * OnRefreshListener. The pull-down listener in bindListeners also calls onRefresh directly.
 */
public class TeamMemberActivity extends net.renleria.common.BaseActivity
        implements net.renleria.view.loadview.RefreshLayout.OnLoadListener, OnRefreshListener {

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.choose_empty)
    public WoaoEmptyView mWoaoEmptyView;
    @BindView(R.id.first_position)
    public View mFirstPosition;
    @BindView(R.id.add_lay)
    public LinearLayout addLay;
    @BindView(R.id.team_refresh)
    public RefreshLayout teamMemberRefresh;
    @BindView(R.id.team_member_list)
    public ListView teamMemberList;
    /**
     * The update, delete, admin and captain actions show this dialog. Every request callback
     * dismisses it through checkSsoAuth.
     */
    public CustomProgressDialog progressDialog;
    public CategoryPopupWindow categoryPopup;
    public TeamMemberAdapter memberAdapter;
    /**
     * Rows behind the adapter. A first-page load replaces the list and a load-more appends to it.
     * The click and context-menu handlers index it directly by list position.
     */
    public List<TeamPlayer> players;
    public String teamId;
    public Intent intent;
    public String doType;
    /**
     * 1-based page number sent to the server with pageSize 15. onLoad advances it, and onRefresh
     * and onResume reset it to 1.
     */
    public int page = 1;
    public int pageSize = 15;
    /**
     * Tells loadTeamPlayers and updateList which kind of load is running. refreshing plays the
     * same role for pull-to-refresh.
     */
    public boolean loadingMore = false;
    /**
     * The rows from the latest response. updateList checks its size to decide whether a load-more
     * found anything.
     */
    public List<TeamPlayer> newPlayers;
    public boolean refreshing = false;

    private void checkSsoAuth() {
        // Only dismisses the progress dialog. Request callbacks call it after both success and
        // failure.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Must run before updateToolbarTitle and bindListeners, because both branch on doType.
     */
    private void initIntentData() {
        intent = getIntent();
        teamId = intent.getStringExtra("teamId");
        doType = intent.getStringExtra("doType");
    }

    private void bindListeners() {
        // The long-press menu exists only in member mode. In admin and captain mode a single tap
        // is the whole action.
        if ("member".equals(doType)) {
            registerForContextMenu(teamMemberList);
        }
        // The position indexes players directly, so row 0 is the team leader whenever
        // loadTeamPlayers has prepended one.
        teamMemberList.setOnItemClickListener((adapterView, view, position, l) -> {
            if ("admin".equals(doType)) {
                setTeamAdmin2(players.get(position).getUserId());
            } else if ("captain".equals(doType)) {
                appointLeader(players.get(position).getUserId(), players.get(position).getPlayerName());
            } else {
                Intent intent = new Intent(TeamMemberActivity.this, SetOrAddPlayerActivity.class);
                intent.putExtra("teamId", players.get(position).getTeamId());
                intent.putExtra("userId", players.get(position).getUserId());
                intent.putExtra("player_path", 2);
                TeamMemberActivity.this.startActivity(intent);
            }
        });
        // onRefresh ignores its argument, so null is passed here.
        teamMemberRefresh.setOnRefreshListener(() -> onRefresh(null));
        teamMemberRefresh.setOnLoadListener(this);
        // Retries with the current page number, not page 1. The placeholder is hidden until
        // updateList decides again.
        mWoaoEmptyView.setOnClickListener(view -> {
            mWoaoEmptyView.setVisibility(View.GONE);
            loadTeamPlayers(false);
        });
    }

    /**
     * After a first or refreshed page, builds a new adapter over the replaced list. After a
     * load-more, only notifies the existing adapter, because players was appended in place. If
     * page 3 returns no rows, newPlayers is empty and setNoData(true) marks the footer as having
     * no more data.
     */
    private void updateList() {

        // An empty list shows the placeholder and returns before the refresh and loading
        // indicators are touched.
        if (CollectionUtil.isEmpty(players)) {
            mWoaoEmptyView.setVisibility(View.VISIBLE);
            mWoaoEmptyView.reInit(TeamMemberActivity.this);
            return;
        }

        if (!loadingMore) {
            memberAdapter = new TeamMemberAdapter(TeamMemberActivity.this, players);
            teamMemberList.setAdapter(memberAdapter);
            if (refreshing) {
                teamMemberRefresh.setRefreshing(false);
                teamMemberRefresh.removeFoot();
                refreshing = false;
            }
        }
        if (loadingMore) {
            if (newPlayers.size() > 0) {
                memberAdapter.notifyDataSetChanged();
                teamMemberRefresh.setLoading(false);
                loadingMore = false;
            } else {
                teamMemberRefresh.setNoData(true);
                teamMemberRefresh.setLoading(false);
                loadingMore = false;
            }
        }


    }

    private void updateToolbarTitle() {
        if (toolbarTitle == null)
            return;
        // The title and header row depend on the mode. Only member mode shows the add bar and
        // gives it a click action.
        if ("admin".equals(doType)) {
            toolbarTitle.setText(R.string.set_admin);
            mFirstPosition.setVisibility(View.GONE);
        } else if ("captain".equals(doType)) {
            toolbarTitle.setText(R.string.appoint_captain);
            mFirstPosition.setVisibility(View.GONE);
        } else {
            toolbarTitle.setText(R.string.tx_team_member);
            mFirstPosition.setVisibility(View.VISIBLE);
            addLay.setVisibility(View.VISIBLE);
            addLay.setOnClickListener(view -> {
                // The popup is created on the first tap and reused. Its type and team id are set
                // again before every show.
                if (categoryPopup == null) {
                    categoryPopup = new CategoryPopupWindow(TeamMemberActivity.this);
                }
                categoryPopup.setType(CategoryPopupWindow.TYPE_TEAM);
                categoryPopup.setTeamId(teamId);
                categoryPopup.show(addLay);
            });
        }
    }

    public String selectedPlayerId;

    public int selectedPosition;

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Menu items carry no ids, so the choice is found by comparing the item's text with the
        // same localized labels that onCreateContextMenu added.
        String selectedStr = item.toString();
        if (getString(R.string.tx_team_player_state_active).equals(selectedStr) ||
                getString(R.string.tx_team_player_state_unsuspended).equals(selectedStr)) {
            updatePlayerState("active");
        } else {
            if (getString(R.string.tx_team_player_state_delete).equals(selectedStr)) {
                confirmDeletePlayer(selectedPlayerId);
            } else {
                // Any label not matched above is the to-retire label.
                updatePlayerState("retired");
            }
        }
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        int position = info.position;
        if (players == null || position >= players.size())
            return;
        // If this row has no team player id, selectedPlayerId is null and no menu is shown.
        selectedPlayerId = players.get(position).getTeamPlayerId();
        if (selectedPlayerId == null)
            return;
        // Saved so the callbacks of updatePlayerState and confirmDeletePlayer can change the row
        // at this position after the request returns.
        selectedPosition = position;

        // Every state offers delete. The second option restores a retired or suspended player, and
        // moves any other state, including "delete", to retired.
        if ("retired".equals(players.get(position).getState())) {
            menu.add(getString(R.string.tx_team_player_state_active));
            menu.add(getString(R.string.tx_team_player_state_delete));
        } else if ("suspended".equals(players.get(position).getState())) {
            menu.add(getString(R.string.tx_team_player_state_unsuspended));
            menu.add(getString(R.string.tx_team_player_state_delete));
        } else if ("delete".equals(players.get(position).getState())) {
            menu.add(getString(R.string.tx_team_player_state_toretire));
            menu.add(getString(R.string.tx_team_player_state_delete));
        } else {
            menu.add(getString(R.string.tx_team_player_state_toretire));
            menu.add(getString(R.string.tx_team_player_state_delete));
        }
    }

    @Override
    public void onLoad() {
        // The page is advanced before the request. The error handler in loadTeamPlayers steps it
        // back so the same page is asked for again.
        loadingMore = true;
        page++;
        loadTeamPlayers(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onResume so the analytics start and end are paired.
        MobclickAgent.onPageEnd("队员");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Starts again from page 1. The refreshing flag makes updateList stop the pull indicator
        // and reset the footer.
        refreshing = true;
        page = 1;
        loadTeamPlayers(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("队员");
        MobclickAgent.onResume(this);
        updateToolbarTitle();
        // Reloads from the first page every time the screen comes back to the front, for example
        // after SetOrAddPlayerActivity closes.
        page = 1;
        loadTeamPlayers(false);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * 更新球员状态
     */
    private void updatePlayerState(String state) {
        progressDialog.setMessage("正在更新...");
        progressDialog.show();
        // On success only the local row's state changes and the adapter is notified. The list is
        // not fetched again.
        PlayerService.getInstance().updatePlayer(teamId, selectedPlayerId, "state", state).subscribe(response -> {
            if (response != null && response.getStatus() == 1) {
                players.get(selectedPosition).setState(state);
                memberAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.shortText("更新失败");
            }
            checkSsoAuth();
        }, throwable -> {
            ToastUtil.badNetWork(TeamMemberActivity.this);
            checkSsoAuth();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_member;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Created before any action that shows it can run.
        progressDialog = CustomProgressDialog.createDialog(this, false);
        initIntentData();
        updateToolbarTitle();
        // An empty title so that only the custom toolbarTitle view shows the heading.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        bindListeners();

    }

    /**
     * 如果确认删除队员
     *
     * @param selectedPlayerId
     */
    private void confirmDeletePlayer(String selectedPlayerId) {
        // The parameter hides the field of the same name, but both hold the id saved in
        // onCreateContextMenu.
        OneMessageDialog oneMessageDialog = new OneMessageDialog(TeamMemberActivity.this, StringUtil.getStringId(R.string.delete_confirm_player_hint));
        oneMessageDialog.show();
        oneMessageDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                // Success removes the row at selectedPosition locally. A non-success status shows
                // the server's message, and a null response does nothing more.
                AdminService.getInstance().deleteTeamPlayerByAdmin(selectedPlayerId, teamId).subscribe(response -> {
                    checkSsoAuth();
                    if (response == null)
                        return;
                    if (response.getStatus() == 1) {
                        players.remove(selectedPosition);
                        memberAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.shortText(response.getMessage());
                    }
                }, throwable -> {
                    ToastUtil.badNetWork(TeamMemberActivity.this);
                    checkSsoAuth();
                });
            }

            @Override
            public void negativeClick() {

            }
        });

    }

    /**
     * 设为管理员
     */
    private void setTeamAdmin2(String selectedUserId) {
        progressDialog.setMessage("添加中...");
        progressDialog.show();
        // On success the screen closes without setting a result.
        AdminService.getInstance().setTeamAdmin(selectedUserId, teamId).subscribe(response -> {
            if (response != null && response.getStatus() == 1) {
                finish();
            } else {
                ToastUtil.shortText("添加失败");
            }
            checkSsoAuth();
        }, throwable -> {
            ToastUtil.badNetWork(TeamMemberActivity.this);
            checkSsoAuth();
        });
    }

    /**
     * 获取球员列表
     */
    private void loadTeamPlayers(boolean IsSmAdmin) {
        // Load-more starts with an empty batch, so if the response is not a success, updateList
        // sees size zero and marks the end of the data.
        if (loadingMore)
            newPlayers = new ArrayList<>();
        PlayerService.getInstance().getTeamPlayers(teamId, page + "", pageSize + "").subscribe(response -> {
            if (response != null && response.getStatus() == 1) {
                Gson gson = new Gson();
                // The response message holds the page of players under teamPlayers and the team
                // leader under teamLeader.
                newPlayers = gson.fromJson(response.getMessage().get("teamPlayers"),
                        new TypeToken<List<TeamPlayer>>() {
                        }.getType());
                if (loadingMore) {
                    if (!CollectionUtil.isEmpty(newPlayers))
                        players.addAll(newPlayers);
                } else {
                    // A first or refreshed page replaces the list. The leader is flagged with
                    // isLeader 1 and placed at index 0.
                    this.players = newPlayers;
                    TeamPlayer leader = gson.fromJson(response.getMessage().get("teamLeader"), TeamPlayer.class);
                    if (leader != null) {
                        leader.setIsLeader(1);
                        players.add(0, leader);
                    }
                }
            }
            // Rows with no state are treated as active, so onCreateContextMenu offers them the
            // retire and delete options.
            if (players != null)
                for (TeamPlayer player : players) {
                    if (player.getState() == null) {
                        player.setState("active");
                    }
                }
            // Also runs for non-success responses, so an empty list still shows the placeholder.
            updateList();
        }, throwable -> {
            // Undoes the page advance from onLoad. For example, a failed page 3 sets page back to
            // 2, so the next scroll asks for page 3 again.
            if (loadingMore) {
                page--;
                teamMemberRefresh.setLoading(false);
                loadingMore = false;
            }
            if (refreshing) {
                teamMemberRefresh.setRefreshing(false);
                refreshing = false;
            }
            // The failure placeholder appears only when nothing is displayed. The network toast
            // shows only if the device is also offline.
            if (CollectionUtil.isEmpty(players)) {
                mWoaoEmptyView.setVisibility(View.VISIBLE);
                mWoaoEmptyView.setLoadFail();
                if (!NetWorkAvaliable.isNetworkAvailable(TeamMemberActivity.this))
                    ToastUtil.badNetWork(TeamMemberActivity.this);
            }
        });
    }

    /**
     * 设为队长
     */
    private void appointLeader(String selectedUserId, String playerName) {
        progressDialog.setMessage("任命中...");
        progressDialog.show();
        AdminService.getInstance().setLeader(selectedUserId, teamId).subscribe(response -> {
            if (response != null && response.getStatus() == 1) {
                // Returns the new captain's id and name to whoever started this screen for a
                // result.
                Intent intent = new Intent();
                intent.putExtra("leaderId", selectedUserId);
                intent.putExtra("leaderName", playerName);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.shortText("添加失败");
            }
            checkSsoAuth();
        }, throwable -> {
            ToastUtil.badNetWork(TeamMemberActivity.this);
            checkSsoAuth();
        });
    }

}

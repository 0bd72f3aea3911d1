/*
 * Edits one season group of a stage, or one knockout pairing set: its name, its parent group and
 * which teams belong to it, and then moves on to schedule generation or pairing. onCreate reads
 * the ids and the group lists from the Intent, builds the parent-group choices and wires the
 * listeners. Each onResume fetches the group by seasonGroupId, and bindGroupName then loads its
 * teams into the shared teams list that the adapter and filter both read. Each team's selection is
 * kept in its playerCount, 1 for in the group and 0 for out, and toggles, the next button and the
 * back key post that selection through LeagueAdminUtil. LeagueAdminUtil's static context and
 * listener are reassigned before every request, so the listener set last decides what happens when
 * a request ends.
 */
package net.renleria.admin;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.GenerationScheduleActivity;
import net.renleria.R;
import net.renleria.SetAgainistActivity;
import net.renleria.admin.model.GroupTeamsModel;
import net.renleria.common.adapter.GroupTeamAdapter;
import net.renleria.filter.ListViewFilter;
import net.renleria.live.JoinLeagueAty;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.db.League;
import net.renleria.live.db.SeasonGroup;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.Stage;
import net.renleria.live.db.StageGroupTeam;
import net.renleria.network.service.StageService;
import net.renleria.util.AppManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LeagueAdminUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

/**
 * 创建或编辑分组
 */
public class GroupDetailActivity extends AppCompatBaseActivity {

    @BindView(R.id.tx_group_name)
    public TextView mTxGroupName;
    @BindView(R.id.lv_stage_group_exist_team)
    public ListView gtlv;
    @BindView(R.id.group_next)
    public TextView groupNext;
    @BindView(R.id.ll_stage_group_parentGroup)
    public LinearLayout llStageGroupParentGroup;
    @BindView(R.id.filter)
    public EditText mFilter;
    @BindView(R.id.header_panel)
    public View mHeaderPanle;
    @BindView(R.id.group_name_line)
    public View mGroupNameLine;
    /**
     * stageId, leagueId and seasonGroupId come from Intent extras and fall back to 0 when the
     * caller omits them.
     */
    public Long stageId;
    public LinearLayout emptyView;
    /**
     * Entries of this list are removed from seasonGroups in onCreate, so a child group is never
     * offered as this group's parent.
     */
    public List<SeasonGroup> childSeasonGroups;
    public String groupName;
    /**
     * Index-aligned with seasonGroups, so the position picked in the parent dialog also indexes
     * seasonGroups; holds the single "无" entry when there are no candidates.
     */
    public String[] groupNames;
    public List<SeasonGroup> seasonGroups;
    @BindView(R.id.tx_group_name_value)
    public EditText txGroupNameValue;
    @BindView(R.id.tx_stage_group_parentGroup_value)
    public TextView txStageGroupParentGroupValue;
    @BindView(R.id.tx_stage_group_team_exist_hint)
    public TextView txStageGroupTeamExistHint;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.save_btn)
    public Button saveBtn;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public CustomProgressDialog progressDialog;
    /**
     * Shared with teamAdapter and teamFilter; refreshTeamList clears and refills this same
     * instance, so both keep seeing the current teams.
     */
    public final List<SeasonTeam> teams = new ArrayList<>();
    public GroupTeamAdapter teamAdapter;
    public GroupTeamsModel groupTeamsModel;
    public Long leagueId;
    public Long seasonGroupId = 0L;
    public String matchType;
    /**
     * Null until the onResume request parses a group; most methods return early while it is null.
     */
    public SeasonGroup seasonGroup;
    public ListViewFilter<SeasonTeam> teamFilter;

    /**
     * Written by the parent dialog before the request is sent and read back in the success
     * callback to pick the label.
     */
    public int selectedIndex = 0;

    //只在 onResume 中调用
    private void bindGroupName() {
        // The focus listener posts setSelection, so the cursor is moved to the end after the focus
        // change has been handled; teams are loaded only after a fresh group has been fetched.
        txGroupNameValue.setText(seasonGroup.getShowName());
        txGroupNameValue.setOnFocusChangeListener((view, b) -> {
            if(b) txGroupNameValue.post(()-> txGroupNameValue.setSelection(txGroupNameValue.length()));
        });
        loadGroupTeams();
    }

    /**
     * matchType must be non-null here, because equals is called on it.
     */
    private boolean isKnockout() {
        //如果是淘汰赛则没有分组
        return matchType.equals("Knockout");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is shown only if it is not already showing. The group is fetched again on
        // every resume, so data changed on other screens is reloaded when the user returns.
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
        StageService.getInstance()
                .getSeasonGroup(seasonGroupId + "")
                .subscribe(responseData -> {
                    // Status 1 with a JSON message means success. A null message or any other
                    // status closes the screen, while a network error only shows a toast and keeps
                    // it open.
                    dismissProgress();
                    if (responseData != null && responseData.getStatus() == 1) {
                        String string = responseData.getMessage();
                        if(string != null) {
                            seasonGroup = new Gson().fromJson(string, SeasonGroup.class);
                            if (seasonGroup == null) return;
                            bindGroupName();
                        }else   {
                            finish();
                        }
                    }else {
                        finish();
                    }
                }, throwable -> {
                    ToastUtil.badNetWork(getApplicationContext());
                    dismissProgress();
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_detail);
        // ButterKnife.bind has to follow setContentView, because it looks up views in the layout
        // that call inflates.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        leagueId = getIntent().getLongExtra("leagueId", 0);
        stageId = getIntent().getLongExtra("stageId", 0);
        seasonGroupId = getIntent().getLongExtra("seasonGroupId", 0);
        matchType = getIntent().getStringExtra("matchType");
        seasonGroups = (List<SeasonGroup>) getIntent().getSerializableExtra("seasonGroups");
        childSeasonGroups = (List<SeasonGroup>) getIntent().getSerializableExtra("childSeasonGroups");
        // The dialog can be cancelled with the back key, but not by touching outside it.
        progressDialog = CustomProgressDialog.createDialog(this, true);
        progressDialog.setCanceledOnTouchOutside(false);

        if (Stage.Contracts.knockout.equals(matchType)) {
            toolbarTitle.setText(R.string.text_against);
            txStageGroupTeamExistHint.setText(getString(R.string.tx_stage_group_team_exist_against_hint));
        } else {
            toolbarTitle.setText(R.string.tx_group);
        }
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        saveBtn.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        saveBtn.setOnClickListener(v -> {
                    // Both outcomes close the screen and a failure also shows a network toast.
                    // With an empty name nothing is sent and a prompt is shown.
                    LeagueAdminUtil.context = this;
                    LeagueAdminUtil.listener = new LeagueAdminUtil.RequestLinstener() {
                        @Override
                        public void onFail() {
                            ToastUtil.badNetWork(GroupDetailActivity.this);
                            GroupDetailActivity.this.finish();
                        }

                        @Override
                        public void onSuccess() {
                            GroupDetailActivity.this.finish();
                        }
                    };

                    if (!txGroupNameValue.getText().toString().isEmpty()) {
                        groupName = txGroupNameValue.getText().toString();
                        League olportLeague = LeagueBiz.queryLeagueById(leagueId);
                        if(seasonGroup == null) return ;
                        LeagueAdminUtil.updateGroup("showName", groupName, olportLeague, seasonGroup.getSeasonId(), seasonGroupId);
                    } else {
                        ToastUtil.makeShortText(this, "请输入分组名称");
                    }
                }
        );

        teamAdapter = new GroupTeamAdapter(teams, this);
        gtlv.setAdapter(teamAdapter);

        // A click flips playerCount between 0 and 1, leaving any other value unchanged. The whole
        // selection is then posted at once, without closing the screen.
        gtlv.setOnItemClickListener((parent, view, position, id) -> {
            int teamSelectedStatus = teams.get(position).getPlayerCount();
            if (teamSelectedStatus == 0) {
                teams.get(position).setPlayerCount(1);
                teamAdapter.notifyDataSetChanged();
            } else if (teams.get(position).getPlayerCount() == 1) {
                teams.get(position).setPlayerCount(0);
                teamAdapter.notifyDataSetChanged();
            }
            saveGroupTeams(false, false);
        });
        teamFilter = new ListViewFilter<>(teams, () -> teamAdapter.notifyDataSetChanged());
        // The match is a case-insensitive substring test on the trimmed query, so a team named
        // "Lions" matches " li ".
        teamFilter.bind(mFilter,(team, s)-> team.getSeasonTeamName().toLowerCase().contains(s.toLowerCase().trim()));
        View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            // Root height minus the visible frame's bottom is the covered height, and more than
            // 100 px counts as an open keyboard. For example, a 1920 root with rect.bottom 1100
            // gives 820, so the header is hidden while only the filter field has focus.
            int rootInvisibleHeight = decorView.getRootView().getHeight() - rect.bottom;
            if(!txGroupNameValue.isFocused() && mFilter.isFocused()) {
                mHeaderPanle.setVisibility(rootInvisibleHeight > 100 ? View.GONE : View.VISIBLE);
            }
        });
        emptyView = (LinearLayout) findViewById(R.id.empty);
        // The empty view opens the join-league screen for this league.
        emptyView.setOnClickListener(v -> {
            Intent i1 = new Intent();
            i1.putExtra("leagueId", leagueId);
            i1.setClass(this, JoinLeagueAty.class);
            startActivity(i1);
        });
        // A knockout has no parent group, so the parent row and its divider are hidden.
        if (isKnockout()) {
            llStageGroupParentGroup.setVisibility(View.GONE);
            mGroupNameLine.setVisibility(View.GONE);
            mTxGroupName.setText(getString(R.string.tx_against_name));
        }
        /** 创建下级分组时,getIntent() 带参数*/
        String parentName = getIntent().getStringExtra("parentName");

        //去掉子分组
        seasonGroups.removeAll(childSeasonGroups);
        //去掉自己
        for (SeasonGroup seasonGroup : seasonGroups) {
            if (seasonGroupId.equals(seasonGroup.getSeasonGroupId())) {
                seasonGroups.remove(seasonGroup);
                break;
            }
        }
        int length = seasonGroups == null ? 0 : seasonGroups.size();
        //初始化父分组
        if (CollectionUtil.isEmpty(seasonGroups)) {
            groupNames = new String[1];
            groupNames[0] = "无";
        } else {
            groupNames = new String[length];
            for (int i = 0; i < seasonGroups.size(); i++) {

                // An entry whose superSeasonGroupId is null or 0 is labelled "无", and any other
                // entry shows its name. For example, [top-level A, B under 5] gives ["无", "B"].
                if (seasonGroups.get(i).getSuperSeasonGroupId() != null && seasonGroups.get(i).getSuperSeasonGroupId() != 0) {
                    groupNames[i] = seasonGroups.get(i).getShowName();
                } else {
                    groupNames[i] = "无";
                }
            }
        }
        // Without a parentName extra, the label shows the first entry of groupNames.
        if (parentName != null) {
            txStageGroupParentGroupValue.setText(parentName);
        } else {
            txStageGroupParentGroupValue.setText(groupNames[0]);
        }


        if (isKnockout()) {
            groupNext.setText(R.string.tx_set_againt);
        } else {
            groupNext.setText(R.string.tx_auto_schedule_stage);
        }
        groupNext.setOnClickListener(v -> {
            // Knockout needs between 2 and 16 selected teams, and its ids are passed on as
            // strings. Group mode posts the selection first, then passes the selected list and the
            // ids as longs, and needs at least 2 teams.
            if (isKnockout()) {
                List<SeasonTeam> teamChoosedList1 = new ArrayList<>();
                for (SeasonTeam team1 : teams) {
                    if (team1.getPlayerCount() == 1) {
                        teamChoosedList1.add(team1);
                    }
                }
                if (teamChoosedList1.size() <= 1) {
                    ToastUtil.cusTomToast(this, getString(R.string.almost_need_twoTeams));
                } else if (teamChoosedList1.size() > 16) {
                    ToastUtil.cusTomToast(this, getString(R.string.most_sixTeenTeams));
                } else {
                    if(seasonGroup == null) return;
                    Intent i = new Intent();
                    i.putExtra("leagueId", leagueId + "");
                    i.putExtra("seasonId", seasonGroup.getSeasonId() + "");
                    i.putExtra("stageId", stageId + "");
                    i.putExtra("leagueGroupId", seasonGroup.getLeagueGroupId() + "");
                    i.setClass(this, SetAgainistActivity.class);
                    startActivity(i);
                }

            } else {

                ArrayList<SeasonTeam> teamChoosedList = new ArrayList<>();

                for (SeasonTeam team1 : teams) {
                    if (team1.getPlayerCount() == 1) {
                        teamChoosedList.add(team1);
                    }
                }
                saveGroupTeams(false, false);
                Intent intent = new Intent(this, GenerationScheduleActivity.class);
                intent.putExtra("teamName", teamChoosedList);
                intent.putExtra("leagueId", leagueId);
                // If seasonGroup is null, the exception is caught and a toast is shown, and the
                // remaining extras are still added.
                try
                {
                    intent.putExtra("seasonId", seasonGroup.getSeasonId());
                }catch(NullPointerException e)
                {
                    e.printStackTrace();
                    ToastUtil.makeShortText(this,"联赛赛季初始化出错，请重试");
                }
                intent.putExtra("stageId", stageId);
                // Zero and one selected team both show the same need-two-teams toast.
                if (teamChoosedList.size() > 1) {
                    startActivity(intent);
                } else if (teamChoosedList.size() == 0) {
                    ToastUtil.cusTomToast(this, getString(R.string.almost_need_twoTeams));
                } else if (teamChoosedList.size() == 1) {
                    ToastUtil.cusTomToast(this, getString(R.string.almost_need_twoTeams));
                }
            }
        });
    }

    private void dismissProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * The request is keyed by the league, season, stage and league-group ids as strings. On
     * success the response is parsed into groupTeamsModel and the list is rebuilt, and on any
     * other status the server's message is shown. On an error the toast depends on whether a
     * network is available.
     */
    private void loadGroupTeams() {
        if(seasonGroup ==  null) return;
        StageService.getInstance()
                .getGroupTeams(leagueId + "", seasonGroup.getSeasonId() + "", stageId + "", seasonGroup.getLeagueGroupId() + "")
                .subscribe(responseData -> {
                    dismissProgress();
                    if (responseData != null && responseData.getStatus() == 1) {
                        groupTeamsModel = new Gson().fromJson(responseData.getMessage(), GroupTeamsModel.class);
                        refreshTeamList();
                    } else if (responseData != null)
                        ToastUtil.makeShortText(this, responseData.getMessage());
                }, throwable -> {
                    if (NetWorkAvaliable.isNetworkAvailable(this)) {
                        ToastUtil.tryAgainError(this);
                    } else {
                        ToastUtil.badNetWork(this);
                    }
                    dismissProgress();
                });
    }

    private void refreshTeamList() {

        if(seasonGroup == null) return;

        teams.clear();
        List<SeasonTeam> allTeams = groupTeamsModel.getAllSeasonTeams();
        List<SeasonTeam> unchoosedTeams = groupTeamsModel.getUnChoosedTeams();
        List<StageGroupTeam> sgts = groupTeamsModel.getSgts();
        Long groupId = seasonGroup.getLeagueGroupId();
        for (int i = 0; i < allTeams.size(); i++) {
            boolean flag = false;
            boolean flag2 = false;
            for (int j = 0; j < sgts.size(); j++) {
                if (allTeams.get(i).getTeamId().equals(sgts.get(j).getTeamId())) {
                    flag = true;
                    if (!sgts.get(j).getLeagueGroupId().equals(groupId)) {
                        flag2 = true;
                    }
                    break;
                }
            }
            if (flag && !flag2) {
                SeasonTeam seasonTeam = allTeams.get(i);
                seasonTeam.setPlayerCount(1);
                teams.add(seasonTeam);
            }
        }

         for(int i =0;i<unchoosedTeams.size();i++){
             SeasonTeam seasonTeam = unchoosedTeams.get(i);
             seasonTeam.setPlayerCount(0);
             teams.add(seasonTeam);
         }
        // With no teams, the list shows emptyView and the adapter is not notified.
        if (teams.size() > 0) {
            findViewById(R.id.tx_stage_group_team_exist_hint).setVisibility(View.VISIBLE);
            teamAdapter.notifyDataSetChanged();
        } else {
            gtlv.setEmptyView(emptyView);
        }
    }

    @Override
    public void onBackPressed() {
        //　返回键表示需要离开此页面
        super.onBackPressed();
        // Passes true for both flags, so the stored selection is posted and the screen is finished
        // once the request ends.
        saveGroupTeams(true, true);
    }

    @OnClick(R.id.ll_stage_group_parentGroup)
    public void onClick() {
        // Picking an entry posts that group's id as the new superSeasonGroupId, and the label
        // changes only on success, while a failure closes the screen. When seasonGroups is empty,
        // the placeholder "无" entry sends nothing.
        new AlertDialog.Builder(this).
                setItems(groupNames, (dialog, which) -> {
                    selectedIndex = which;
                    LeagueAdminUtil.context = GroupDetailActivity.this;
                    LeagueAdminUtil.listener = new LeagueAdminUtil.RequestLinstener() {
                        @Override
                        public void onFail() {
                            ToastUtil.badNetWork(GroupDetailActivity.this);
                            GroupDetailActivity.this.finish();
                        }

                        @Override
                        public void onSuccess() {
                            txStageGroupParentGroupValue.setText(groupNames[selectedIndex]);
                            dialog.dismiss();
                        }
                    };
                    League olportLeague = LeagueBiz.queryLeagueById(leagueId);
                    if (CollectionUtil.isEmpty(seasonGroups)) return;
                    Long superSeasonGroupId = seasonGroups.get(selectedIndex).getSeasonGroupId();
                    if(seasonGroup == null) return ;
                    LeagueAdminUtil.updateGroup("superSeasonGroupId", superSeasonGroupId.toString(), olportLeague, seasonGroup.getSeasonId(), seasonGroupId);
                }).show();
    }

    /**
     * 提交选中与未选中的队伍,finishAfter 为 true 时请求结束后关闭页面
     */
    private void saveGroupTeams(Boolean $saveDB, Boolean finishAfter) {
        // Every team with playerCount 1 goes into the first comma-separated list, and every other
        // team into the second. For example, ids 3(1), 5(0), 8(1) give "3,8" and "5", and an empty
        // list gives two empty strings.
        if(seasonGroup == null) return;
        String playerGroupId1 = "";
        String playerGroupId2 = "";
        for (int i = 0; i < teams.size(); i++) {
            if(teams.get(i).getPlayerCount() == 1) {//选中的队伍
                playerGroupId1 = playerGroupId1 + (playerGroupId1.isEmpty() ? teams.get(i).getTeamId() : ("," + teams.get(i).getTeamId()));
            }else  {//未选中的队伍
                playerGroupId2 = playerGroupId2 + (playerGroupId2.isEmpty() ? teams.get(i).getTeamId() : ("," + teams.get(i).getTeamId()));
            }
        }

        LeagueAdminUtil.context = this;
        // The screen is closed after the request only when finishAfter is true, whether the
        // request succeeds or fails.
        LeagueAdminUtil.listener = new LeagueAdminUtil.RequestLinstener() {
            @Override
            public void onFail() {
                if (finishAfter) {
                    GroupDetailActivity.this.finish();
                }
            }

            @Override
            public void onSuccess() {
                if (finishAfter) {
                    GroupDetailActivity.this.finish();
                }
            }
        };
        LeagueAdminUtil.batchCreateStageGroupTeam(leagueId, seasonGroup.getSeasonId(), stageId, seasonGroup.getLeagueGroupId(), playerGroupId1, playerGroupId2, $saveDB);
    }

    /**
     * These static getters read groupNames and selectedIndex from the given instance.
     */
    public static String[] getGroupNames(GroupDetailActivity detailActivity) {
        return detailActivity.groupNames;
    }

    public static int getSelectedIndex(GroupDetailActivity detailActivity) {
        return detailActivity.selectedIndex;
    }
}

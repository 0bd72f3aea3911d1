/*
 * Lets the user pick a team for joining a league: it loads the user's teams and season teams for a
 * season, flattens them into one row list and hands that list to an adapter. Each row gets a type
 * set here: 0 team title, 1 team, 2 expand/collapse row, 3 season-team title, 4 season team.
 * jointData builds the unfiltered rows, the filter box builds a separate filtered list, and
 * updateList chooses between them by isFiltering and rebuilds the adapter. Tapping a team opens
 * the player picker. The join-league row checks phone status and opens team creation, and an OK
 * result from that reloads the list.
 */
package net.renleria.teamjoinleague;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.TeamCreateActivity;
import net.renleria.account.aty.BindPhoneActivity;
import net.renleria.model.TeamModel;
import net.renleria.network.service.TeamService;
import net.renleria.util.AppManager;
import net.renleria.view.CustomProgressDialog;

public class ChoseSeasonTeamActivity extends AppCompatBaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_filter)
    EditText etFilter;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.no_team_text)
    TextView noTeamText;
    @BindView(R.id.refresh_lay)
    SwipeRefreshLayout refreshLay;
    private String seasonId;
    private String leagueId;
    private CustomProgressDialog progressDialog;
    /**
     * Lists from the last successful load; their TeamModel objects are shared with displayTeams
     * and filteredTeams, whose builders overwrite each object's type in place.
     */
    private List<TeamModel> teams;
    /**
     * Rows shown when not filtering, rebuilt by jointData.
     */
    private List<TeamModel> displayTeams;
    private ChoseSeasonTeamAdapter adapter;
    /**
     * Rows shown while the filter box is non-empty; unlike displayTeams it never contains the type
     * 2 toggle row.
     */
    private List<TeamModel> filteredTeams;
    private List<TeamModel> seasonTeams;
    /**
     * Chooses which list updateList shows and which list item clicks index into.
     */
    private boolean isFiltering = false;
    /**
     * Whether jointData lists all teams or only the first two; each load resets it to collapsed.
     */
    private boolean isExpanded = false;
    private String selectedTeamId;
    private int maxCount;
    public static final int REQUEST_CODE = 456;
    /**
     * Request code for team creation; onActivityResult reloads only for this value.
     */
    private int joinRequestCode = 0;
    @BindView(R.id.team_join_league)
    LinearLayout teamJoinLeague;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_list_nod_layout);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        // seasonId keys the team load, while leagueId and maxCount (default 1) are only passed on
        // to later screens.
        leagueId = getIntent().getStringExtra("leagueId");
        seasonId = getIntent().getStringExtra("seasonId");
        maxCount = getIntent().getIntExtra("maxCount", 1);

        toolbarTitle.setText(getString(R.string.join_league_team));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener((view)->{finish();});

        refreshLay.setOnRefreshListener(this);
        refreshLay.setColorSchemeResources(R.color.cl_renleria_orange);

        teamJoinLeague.setVisibility(View.VISIBLE);
        // The dialog stays up until the first load's success or error callback dismisses it.
        progressDialog = CustomProgressDialog.createDialog(this, true);
        progressDialog.show();
        // A divider footer follows the rows; no header view is added, so row positions still start
        // at 0.
        View view = LayoutInflater.from(this).inflate(R.layout.divier_line, null);
        view.setOnClickListener(null);
        list.addFooterView(view);
        loadTeams();
        etFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Non-empty text rebuilds filteredTeams from case-sensitive substring matches;
                // empty text returns to the unfiltered rows.
                if (!charSequence.toString().isEmpty()) {
                    filteredTeams = new ArrayList<>();
                    boolean hasTeam = false,hasSeasonTeam = false;
                    if (teams != null) {
                        for (TeamModel data : teams) {
                            if (data.getTeamName().contains(charSequence.toString())) {
                                data.setType(1);
                                filteredTeams.add(data);
                                hasTeam = true;
                            }
                        }
                        // The title goes in at index 0 only after at least one match, so a section
                        // with no matches gets no title.
                        if (hasTeam){
                            TeamModel title = new TeamModel();
                            title.setType(0);
                            filteredTeams.add(0, title);
                        }
                    }
                    // The season title is inserted at the end of the team section, title included.
                    // For example, two matching teams and one matching season team give [0, t, t,
                    // s], and the insert at 3 makes [0, t, t, 3, s].
                    int titlePosition = filteredTeams.size();
                    if (seasonTeams != null) {
                        for (TeamModel data : seasonTeams) {
                            if (data.getSeasonTeamName().contains(charSequence.toString())) {
                                data.setType(4);
                                filteredTeams.add(data);
                                hasSeasonTeam = true;
                            }
                        }
                        if (hasSeasonTeam) {
                            TeamModel title = new TeamModel();
                            title.setType(3);
                            filteredTeams.add(titlePosition, title);
                        }
                    }
                    isFiltering = true;
                    // The adapter is cleared first because updateList returns without setting one
                    // when the chosen list is empty, which would leave the old rows showing.
                    list.setAdapter(null);
                    updateList();
                } else {
                    isFiltering = false;
                    list.setAdapter(null);
                    updateList();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Position i indexes straight into whichever list is shown, which lines up because the
        // adapter was built from that same list.
        list.setOnItemClickListener((adapterView, view1, i, l) -> {
            TeamModel selectedData;
            if (isFiltering) {
                selectedData = filteredTeams.get(i);
            } else {
                selectedData = displayTeams.get(i);
            }
            // Type 2 flips isExpanded; both branches rebuild displayTeams and a fresh adapter.
            // Rows of any type other than 1 or 2 do nothing.
            if (selectedData.getType() == 2) {
                if (isExpanded) {
                    isExpanded = false;
                    jointData(isExpanded);
                    list.setAdapter(null);
                    adapter = new ChoseSeasonTeamAdapter(displayTeams, this, isExpanded);
                    list.setAdapter(adapter);
                } else {
                    isExpanded = true;
                    jointData(isExpanded);
                    list.setAdapter(null);
                    adapter = new ChoseSeasonTeamAdapter(displayTeams, this, isExpanded);
                    list.setAdapter(adapter);
                }
            } else if (selectedData.getType() == 1) {
                selectedTeamId =selectedData.getTeamId() + "";
                // Opens the player picker for the tapped team, passing maxCount and leagueId
                // along.
                Intent intent = new Intent(this, ChoseTeamPlayerActivity.class);
                intent.putExtra("teamId", selectedTeamId);
                intent.putExtra("maxCount", maxCount);
                intent.putExtra("leagueId", leagueId);
                startActivity(intent);
            }
        });
    }


    /**
     * Set only by a swipe refresh, so updateList knows to stop the spinner.
     */
    private boolean isRefreshPending = false;

    @Override
    public void onRefresh() {
        isRefreshPending = true;
        loadTeams();
    }

    /**
     * Success dismisses the dialog unless the activity is destroyed, stores both lists, collapses
     * the team section, rebuilds rows and refreshes. A null response keeps the previous lists but
     * still refreshes.
     */
    private void loadTeams() {
        TeamService.getInstance().loadTeam(seasonId + "").subscribe((teamResponseModel) -> {
            if (progressDialog != null && !isDestroyed())
                progressDialog.dismiss();
            if (teamResponseModel != null) {
                this.teams = teamResponseModel.getTeams();
                this.seasonTeams = teamResponseModel.getSeasonTeams();
                isExpanded = false;
                jointData(false);
            }
            updateList();
        }, (t) -> {
            if (progressDialog != null && !isDestroyed())
                progressDialog.dismiss();
            // noTeamText is null once the bindings are cleared, so the failure path touches views
            // only before then.
            if (noTeamText != null) {
                noTeamText.setVisibility(View.VISIBLE);
                updateList();
            }
        });
    }

    /**
     * Stops any pending swipe spinner, then builds a new adapter from the list isFiltering
     * selects. A null or empty list shows a message in noTeamText instead and returns without
     * touching the ListView adapter.
     */
    private void updateList() {
        if (isRefreshPending) {
            refreshLay.setRefreshing(false);
            isRefreshPending = false;
        }
        if (!isFiltering) {
            noTeamText.setVisibility(View.GONE);
            if (displayTeams == null) {
                noTeamText.setVisibility(View.VISIBLE);
                // The unfiltered empty state prompts creating a team; the filtered branch below
                // reports that no team was found.
                noTeamText.setText("暂无球队\n点击下方按钮新建球队");
                return;
            } else if (displayTeams != null && displayTeams.size() == 0) {
                noTeamText.setVisibility(View.VISIBLE);
                noTeamText.setText("暂无球队\n点击下方按钮新建球队");
                return;
            } else
                adapter = new ChoseSeasonTeamAdapter(displayTeams, this, isExpanded);

        } else {
            noTeamText.setVisibility(View.GONE);
            if (filteredTeams == null) {
                noTeamText.setVisibility(View.VISIBLE);
                noTeamText.setText("- 未找到相关球队 -");
                return;
            } else if (filteredTeams != null && filteredTeams.size() == 0) {
                noTeamText.setVisibility(View.VISIBLE);
                noTeamText.setText("- 未找到相关球队 -");
                return;
            } else
                adapter = new ChoseSeasonTeamAdapter(filteredTeams, this, isExpanded);
        }
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * Builds displayTeams as a type 0 title, then up to two teams when collapsed or all teams when
     * expanded, then a type 2 toggle row, followed by a type 3 title and every season team as type
     * 4. Five teams give title, two teams and toggle (4 rows) collapsed, and 7 rows expanded. With
     * two or fewer teams all are listed and the toggle row still appears.
     */
    public void jointData(boolean isExpanded) {
        displayTeams = new ArrayList<>();
        if (teams != null && teams.size() > 0) {
            TeamModel teamTitle = new TeamModel();
            teamTitle.setType(0);
            displayTeams.add(teamTitle);
            if (teams.size() > 2) {
                TeamModel team1 = teams.get(0);
                TeamModel team2 = teams.get(1);
                team1.setType(1);
                team2.setType(1);
                displayTeams.add(team1);
                displayTeams.add(team2);
            } else {
                for (TeamModel data : teams) {
                    data.setType(1);
                }
                displayTeams.addAll(teams);
            }
            if (isExpanded && teams.size() > 2) {
                List<TeamModel> subList = teams.subList(2, teams.size());
                for (TeamModel data : subList) {
                    data.setType(1);
                    displayTeams.add(data);
                }
            }
            TeamModel showAll = new TeamModel();
            showAll.setType(2);
            displayTeams.add(showAll);
        }
        if (seasonTeams != null && seasonTeams.size() > 0) {
            TeamModel teamTitle = new TeamModel();
            teamTitle.setType(3);
            displayTeams.add(teamTitle);
            for (TeamModel data : seasonTeams) {
                data.setType(4);
                displayTeams.add(data);
            }
        }
    }


    @OnClick({R.id.no_team_text,
            R.id.team_join_league})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_team_text:
                noTeamText.setVisibility(View.GONE);
                // Tapping the no-teams text retries the load unless the filter is active.
                if(!isFiltering) {
                    list.setAdapter(null);
                    loadTeams();
                }
                break;
            case R.id.team_join_league:
                //加入联赛
                CustomProgressDialog dialog = CustomProgressDialog.createDialog(this, true);
                dialog.show();
                // A status of 1 leads to team creation for a result. Any other status, or a null
                // response, opens phone binding with the league details. An error only closes the
                // dialog.
                TeamService.getInstance().requestPhone().subscribe(aBoolean -> {
                    if (dialog != null)
                        dialog.dismiss();
                    if (aBoolean != null && aBoolean.getStatus() == 1) {
                        Intent intent = new Intent(ChoseSeasonTeamActivity.this, TeamCreateActivity.class);
                        intent.putExtra("isTeamJoin", true);
                        startActivityForResult(intent, joinRequestCode);
                    } else {
                        Intent intent = new Intent(ChoseSeasonTeamActivity.this, BindPhoneActivity.class);
                        intent.putExtra("leaguesCreate", true);
                        intent.putExtra("createItem", "joinleague");
                        intent.putExtra("maxCount", maxCount);
                        intent.putExtra("leagueId", leagueId);
                        startActivity(intent);
                    }
                }, throwable -> {
                    if (dialog != null)
                        dialog.dismiss();
                });
                break;
        }
    }

    /**
     * Reloads after team creation returns OK, reusing the first progress dialog, which the load
     * callback then dismisses.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == joinRequestCode) {
            if (progressDialog != null)
                progressDialog.show();
            loadTeams();
        }
    }
}

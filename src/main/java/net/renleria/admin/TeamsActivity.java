/*
 * Shows the teams of one league season in a searchable list and lets the user open a team's detail
 * screen or delete a team from a long-press menu. onCreate builds the views and reads leagueId and
 * seasonId from the intent. onResume then calls loadTeams, and both its success and error handlers
 * end in showTeams, which rebuilds the adapter, the search filter and the click listeners from the
 * seasonTeams field. Search works through the ListViewFilter made in showTeams. A delete sends the
 * remembered seasonTeamId through LeagueAdminUtil's static listener and removes the row at
 * clickedPosition once it succeeds.
 */
package net.renleria.admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.common.adapter.TeamAdapter;
import net.renleria.filter.ListViewFilter;
import net.renleria.live.JoinLeagueAty;
import net.renleria.live.db.SeasonTeam;
import net.renleria.mvp.common.view.CategoryPopupWindow;
import net.renleria.network.service.TeamService;
import net.renleria.util.LeagueAdminUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.TextWatcherAdapter;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;

public class TeamsActivity extends AppCompatBaseActivity {


    /**
     * ButterKnife.bind in initViews fills these view fields, so they stay null until
     * setContentView and bind have run.
     */
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.add_lay)
    public LinearLayout addLay;

    @BindView(R.id.to_open_btn)
    public TextView mToOpenBtn;

    @BindView(R.id.team_count)
    public TextView mTeamCount;
    @BindView(R.id.search_keyword_et)
    public EditText mFilter;
    @BindView(R.id.iv_delete_icon)
    public ImageView mDelete;


    /**
     * Both ids default to 0 when the intent lacks them, and showTeams later overwrites seasonId
     * with the first team's season.
     */
    public Long leagueId = 0L;
    public Long seasonId = 0L;
    /**
     * Stays null until a load returns a non-empty message. The adapter, the filter, the item click
     * handler and the context menu all index this same list, so a position means the same row in
     * each.
     */
    public List<SeasonTeam> seasonTeams;
    public TeamAdapter teamAdapter;
    /**
     * seasonTeamId and clickedPosition are set when the context menu opens and read later, when
     * the delete item is picked and when the delete succeeds.
     */
    public Long seasonTeamId = 0L;
    public int clickedPosition;
    /**
     * Created on the first tap of the add button and reused for every later tap.
     */
    public CategoryPopupWindow categoryPopupWindow;
    public NetTextView failTextView;
    public LinearLayout emptyLayout;
    public CustomProgressDialog progressDialog;
    /**
     * Only showTeams creates this, and only when teams exist, so the focus and text listeners
     * check it for null.
     */
    public ListViewFilter<SeasonTeam> teamFilter;
    public ListView teamListView;
    public LinearLayout teamsLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // The dialog must exist before onResume calls loadTeams, which shows it; it cannot be
        // dismissed by tapping outside.
        progressDialog = CustomProgressDialog.createDialog(this, true);
        progressDialog.setCanceledOnTouchOutside(false);
        leagueId = getIntent().getLongExtra("leagueId", 0);
        seasonId = getIntent().getLongExtra("seasonId", 0);
    }

    /**
     * setContentView has to come before ButterKnife.bind and every findViewById below, or the
     * lookups find nothing.
     */
    private void initViews() {
        setContentView(R.layout.teams);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.tx_team_manage);
        // The toolbar's own title is blanked so only the centred toolbarTitle text shows.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        addLay.setVisibility(View.VISIBLE);
        toolbar.setNavigationOnClickListener(view -> finish());
        // Each tap passes the current leagueId and seasonId, so a seasonId updated by showTeams
        // reaches the popup.
        addLay.setOnClickListener(view -> {
            if (categoryPopupWindow == null) {
                categoryPopupWindow = new CategoryPopupWindow(TeamsActivity.this);
            }
            categoryPopupWindow.setType(CategoryPopupWindow.TYPE_LEAGUE);
            categoryPopupWindow.setLeagueId(leagueId);
            categoryPopupWindow.setSeasonId(seasonId);
            categoryPopupWindow.show(addLay);
        });
        emptyLayout = (LinearLayout) findViewById(R.id.empty);
        // The empty-list prompt opens JoinLeagueAty with only the league id.
        emptyLayout.setOnClickListener(view -> {
            final Intent intent = new Intent();
            intent.putExtra("leagueId", leagueId);
            intent.setClass(TeamsActivity.this, JoinLeagueAty.class);
            startActivity(intent);
        });
        teamListView = findViewById(R.id.lv_team_list);
        teamsLayout = findViewById(R.id.ll_teams);
        failTextView = findViewById(R.id.fail_txt);
        // Tapping the failure text hides it and starts a fresh load.
        failTextView.setOnClickListener(view -> {
            failTextView.setVisibility(View.GONE);
            loadTeams();
        });

        // initSearch uses mFilter and mDelete, so it must run after ButterKnife.bind.
        initSearch();
    }

    /**
     * Puts the same extra keys that onCreate reads; renaming a key on one side alone leaves the id
     * at 0.
     */
    public static Intent newIntent(Context context, long leagueID, long seasonID) {
        return new Intent(context, TeamsActivity.class)
          .putExtra("leagueId", leagueID)
          .putExtra("seasonId", seasonID);
    }

    /**
     * Called after every load, success or failure. The dialog is dismissed only while the activity
     * is alive, then the list is rebuilt from whatever seasonTeams holds.
     */
    private void showTeams() {
        if (progressDialog != null && !isDestroyed()) {
            progressDialog.dismiss();
        }
        // Without a network the whole teams layout is hidden, whatever the list holds; it is shown
        // again once the network is back.
        if (!NetWorkAvaliable.isNetworkAvailable(this)) {
            teamsLayout.setVisibility(View.GONE);
        } else {
            teamsLayout.setVisibility(View.VISIBLE);
        }
        if (seasonTeams != null && seasonTeams.size() > 0)
        {
            failTextView.setVisibility(View.GONE);
            findViewById(R.id.lv_team_list).setVisibility(View.VISIBLE);
            // Takes the season from the first team. For example, an activity started with seasonId
            // 0 then uses the server's season for detail screens, the add popup and deletes.
            seasonId = seasonTeams.get(0).getSeasonId();
            teamAdapter = new TeamAdapter(seasonTeams, this);
            teamListView.setAdapter(teamAdapter);
            // The filter works over the same list object as the adapter, and its callback redraws
            // the adapter after each filtering.
            teamFilter = new ListViewFilter<>(seasonTeams, () -> teamAdapter.notifyDataSetChanged());
            teamListView.setOnItemClickListener((adapterView, view, i, l) -> {
                final Intent intent = new Intent(TeamsActivity.this, TeamDetailActivity.class);
                intent.putExtra("leagueId", leagueId);
                intent.putExtra("seasonId", seasonId);
                // Position i indexes seasonTeams directly to pick the team id for the detail
                // screen.
                intent.putExtra("teamId", seasonTeams.get(i).getTeamId());
                startActivity(intent);
            });
            // Registering the list makes a long press call onCreateContextMenu.
            registerForContextMenu(teamListView);
        } else
        {
            // With no teams, the adapter is cleared and emptyLayout becomes the list's empty view,
            // so the join-league prompt shows.
            teamListView.setAdapter(null);
            teamListView.setEmptyView(emptyLayout);
        }
    }


    /**
     * The ids are sent as decimal strings; for example, leagueId 12 and seasonId 0 become "12" and
     * "0".
     */
    private void loadTeams() {
        progressDialog.show();
        TeamService.getInstance().getLeagueTeams(leagueId + "", seasonId + "")
          .subscribe(data -> {
              if (progressDialog != null) {
                  progressDialog.dismiss();
              }
              String message = data.getMessage();
              if (!TextUtils.isEmpty(message)) {
                  Gson gson = new Gson();
                  // The message is JSON array text, and each element is mapped to a SeasonTeam.
                  JsonArray jsonArray = gson.fromJson(message, JsonArray.class);
                  // An empty message leaves seasonTeams unchanged, so the earlier list is shown
                  // again; an empty array empties it.
                  if (jsonArray != null) {
                      // A new list replaces the old reference, and showTeams right after builds a
                      // new adapter and filter over it.
                      seasonTeams = new ArrayList<>();
                      for (int j = 0; j < jsonArray.size(); ++j) {
                          seasonTeams.add(gson.fromJson(jsonArray.get(j), SeasonTeam.class));
                      }
                  }
              }
              showTeams();
          }, error -> {
              // On error the failure text is made visible, but showTeams hides it again if an
              // earlier list is still non-empty. It therefore stays up only when there are no
              // teams to show.
              if (progressDialog != null && !isDestroyed()) {
                  progressDialog.dismiss();
              }
              failTextView.setVisibility(View.VISIBLE);
              showTeams();
          });
    }

    //搜索
    private void initSearch() {
        mFilter.setHint(R.string.search_team);
        // Clearing the text fires afterTextChanged with an empty string, which resets the filter.
        mDelete.setOnClickListener(view -> {
            mDelete.setVisibility(View.GONE);
            mFilter.setText("");
        });
        mFilter.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the box holds text.
                if (!TextUtils.isEmpty(mFilter.getText().toString())) {
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    mDelete.setVisibility(View.GONE);
                }

                try {
                    // The query and each team name are both lowercased for a case-insensitive
                    // substring match; for example, typing "Li" keeps a team named "Lions". Before
                    // the first load teamFilter is null, and the exception this raises is caught
                    // and only printed.
                    teamFilter.filter(editable.toString().toLowerCase(),
                      (seasonTeam, filterTxt) -> seasonTeam
                        .getSeasonTeamName().toLowerCase()
                        .contains(filterTxt));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is true when characters are inserted at position 0 without replacing any,
                // as when the first character goes into an empty box.
                if (start == 0 && before == 0 && count > 0) {
                    //通知过滤器用户已经开始输入相关信息
                    if (teamFilter != null) {
                        teamFilter.enterFilterMode();
                    }
                }
            }
        });

        // Filter mode ends only when the box loses focus while empty; losing focus with text still
        // in it keeps the filtered view.
        mFilter.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                //如果没有获取焦点
                if (TextUtils.isEmpty(((EditText) v).getText()) && teamFilter != null) {
                    //通知过滤器用户已经结束输入相关信息
                    teamFilter.exitFilterMode();
                }
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The long-pressed row position is checked against the list size before the team is
        // remembered.
        int position = (((AdapterView.AdapterContextMenuInfo) menuInfo).position);
        if (seasonTeams != null && position < seasonTeams.size()) {
            seasonTeamId =  seasonTeams.get(position).getSeasonTeamId();
            clickedPosition = position;
            // This title is the same string that onContextItemSelected matches against.
            menu.add(getString(R.string.text_delete));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The chosen item is recognised by its title text, not by an item id.
        String title = item.toString();
        if (getString(R.string.text_delete).equals(title)) {
            progressDialog.show();
            // LeagueAdminUtil reads a static context and listener, so both must be set before
            // deleteTeam, and each delete replaces them.
            LeagueAdminUtil.context = TeamsActivity.this;
            LeagueAdminUtil.listener =
              new LeagueAdminUtil.RequestLinstener() {
                  @Override
                  public void onFail() {
                      if(progressDialog != null){
                          progressDialog.dismiss();
                      }
                      ToastUtil.badNetWork(TeamsActivity.this);
                  }

                  @Override
                  public void onSuccess() {
                      if(progressDialog != null){
                          progressDialog.dismiss();
                      }
                      // Removes the row remembered when the menu opened and redraws the list.
                      seasonTeams.remove(clickedPosition);
                      teamAdapter.notifyDataSetChanged();
                  }
              };
            LeagueAdminUtil.deleteTeam(leagueId, seasonId,
              seasonTeamId);
        }
        // Returns true for every item, so the selection is always treated as handled.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page label is used in onPageStart and onPageEnd. Loading here refreshes the
        // list each time the screen returns, for example after coming back from a detail or join
        // screen.
        MobclickAgent.onPageStart("球队管理");
        MobclickAgent.onResume(this);
        loadTeams();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("球队管理");
        MobclickAgent.onPause(this);
    }
}

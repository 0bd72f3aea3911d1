/*
 * Shows a paged list of teams and offers two ways forward: pick an existing team to open
 * ChoseTeamPlayerActivity with the team, league and maxCount, or type a new team name to create
 * that team and enter it into the league. onCreate binds the views, reads the intent extras and
 * loads page 1. onRefresh and onLoad reset or advance pageIndex and then call getTeamLists, whose
 * result goes through updateTeamList, or through stopPaging on failure. The refreshing and
 * loadingMore flags are shared by these methods: they decide whether the list is replaced or
 * appended to, and which spinner to stop. Saving runs requestLocation10, then createTeam2, then
 * requestJoinLeague, and the progress dialog stays open until that chain ends.
 */
package net.renleria.teamjoinleague;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.account.biz.AccountManager;
import net.renleria.common.adapter.TeamJoinLeagueAdapter;
import net.renleria.db.TeamModel;
import net.renleria.live.db.Team;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.manager.LocationClientManager;
import net.renleria.manager.LoginManager;
import net.renleria.network.service.TeamService;
import net.renleria.util.AppManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.PermissionHelper;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.loadview.RefreshLayout;

public class TeamJoinLeagueActivity extends AppCompatBaseActivity implements  OnRefreshListener, RefreshLayout.OnLoadListener, AccountManager.PhoneNumReqListener {

    @BindView(R.id.teams_choose_refresh)
    public RefreshLayout chosseRefresh;
    @BindView(R.id.teams_choose_list)
    public ListView teamsList;
    @BindView(R.id.empty)
    public LinearLayout emptyLay;
    @BindView(R.id.chose_text_hint)
    public TextView hintText;
    @BindView(R.id.emty_text)
    public TextView emtyText;
    @BindView(R.id.btn_login)
    public Button toCreate;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.save_btn_wrap)
    public Button saveBtn;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Read from the "leagueId" intent extra; it is forwarded to the player-choice screen and sent
     * with the join request.
     */
    public String leagueId;


    @BindView(R.id.add_team_edit)
    public EditText addTeamEdit;

    public LinearLayout contentLayout;
    public CustomProgressDialog progressDialog;
    public TeamJoinLeagueAdapter adapter;
    /**
     * Backs the adapter: a first load or refresh replaces it, while load-more appends to it in
     * place and only notifies the adapter instead of rebuilding it.
     */
    public List<TeamModel> teams;
    /**
     * Holds the most recently parsed page; its size tells the load-more branch of updateTeamList
     * whether that page brought any teams.
     */
    public List<TeamModel> fetchedTeams;
    public boolean refreshing = false;
    public boolean loadingMore = false;
    /**
     * Counts one-second timer ticks while a plain load is pending; pollHandler uses it to give up
     * on the dialog.
     */
    public int pollCount = 0;
    public Timer pollTimer;
    public String selectedTeamId;
    public int maxCount;
    public int requestCode;
    public String phoneNum = null;
    public AccountManager accountManager = null;
    /**
     * One-based page number, sent to the service as a string together with pageSize.
     */
    public int pageIndex = 1;
    public int pageSize = 15;

    /**
     * Kept as strings starting at "0"; a successful location fix overwrites them, so later saves
     * without a fix reuse the last known coordinates.
     */
    public String longitude = "0";
    public String latitude = "0";

    /**
     * The button is usable only while the name field is non-empty; the text is not trimmed, so a
     * single space still enables it.
     */
    private void updateSaveButton() {
        if (!this.addTeamEdit.getText().toString().isEmpty()) {
            this.saveBtn.setClickable(true);
            this.saveBtn.setEnabled(true);
            this.saveBtn.setTextColor(ContextCompat.getColor(this, R.color.home_normal_tx));
        }
        else {
            this.saveBtn.setClickable(false);
            this.saveBtn.setEnabled(false);
            this.saveBtn.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_join_league);
        getPhone();
        // Must run before any use of the @BindView fields below, which are null until bound.
        ButterKnife.bind(this);

        toolbarTitle.setText(getString(R.string.text_create_team));
        toolbar.setTitle("");

        toolbar.setNavigationIcon(R.drawable.ic_back);

        saveBtn.setText("下一步");
        saveBtn.setVisibility(View.VISIBLE);
        // Applies the disabled state at start, since the name field begins empty.
        updateSaveButton();
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A tap starts the location → create team → join league chain.
        saveBtn.setOnClickListener(view -> {
            requestLocation10();
        });


        AppManager.getAppManager().addActivity(this);
        addTeamEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checks on every text change, so the button follows the field as the user
                // types or clears it.
                updateSaveButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Defaults to 1 when the caller sends no "maxCount" extra.
        this.maxCount = getIntent().getIntExtra("maxCount", 1);
        this.leagueId = getIntent().getStringExtra("leagueId");
        // One dialog is created here and reused by both list loading and saving.
        this.progressDialog = CustomProgressDialog.createDialog(this, true);
        this.chosseRefresh.setOnRefreshListener(this);
        this.chosseRefresh.setOnLoadListener(this);

        // The position i indexes teams directly, and the id is turned into a string by appending
        // "".
        this.teamsList.setOnItemClickListener((adapterView, view, i, l) -> {
            selectedTeamId = teams.get(i).getTeamId() + "";
            Intent intent = new Intent(TeamJoinLeagueActivity.this, ChoseTeamPlayerActivity.class);
            intent.putExtra("teamId", selectedTeamId);
            intent.putExtra("maxCount", maxCount);
            intent.putExtra("leagueId", leagueId);
            startActivity(intent);
        });
        // Initial plain load of page 1, with the dialog shown.
        getTeamLists();
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Returns true for every item without acting on it; the back arrow is handled by the
        // navigation listener instead.
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    // Closes the progress dialog after more than five ticks of the poll timer
    public Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only the timer in getTeamLists sends this message.
                case 1:
                    pollCount++;
                    // Ticks arrive at 1 s, 2 s, and so on; on the sixth tick pollCount is 6 > 5,
                    // so the dialog is closed after about six seconds if no response came first.
                    if (pollCount > 5) {
                        pollTimer.cancel();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            pollCount = 0;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Loads the page given by pageIndex and merges it into teams according to the refreshing and
     * loadingMore flags.
     */
    public void getTeamLists() {
        // Only a plain load (the initial one or one after an activity result) starts the timer,
        // shows the dialog and resets fetchedTeams; refresh and load-more rely on the layout's own
        // spinners.
        if (!loadingMore && !refreshing) {

            TimerTask task = new TimerTask() {
                public void run() {
                    Message message = pollHandler.obtainMessage();
                    message.what = 1;
                    pollHandler.sendMessage(message);
                }
            };
            this.pollTimer = new Timer(true);
            // Daemon timer that fires first after one second and then every second.
            this.pollTimer.schedule(task, 1000, 1000);
            progressDialog.show();
            this.fetchedTeams = new ArrayList<>();
        }
        TeamService.getInstance().getTeamLists(pageIndex+"",pageSize+"").subscribe(response -> {
            if (response != null && response.getStatus() == 1) {
                // A successful response stops the timer and resets the count, so the next plain
                // load starts from zero.
                if (this.pollTimer != null) {
                    this.pollCount = 0;
                    this.pollTimer.cancel();
                }
                // Parses the "teams" element of the message; the TypeToken supplies the generic
                // List<TeamModel> type to Gson.
                fetchedTeams = new Gson().fromJson(response.getMessage().get("teams"),new TypeToken<List<TeamModel>>(){}.getType());
                // A plain load or refresh replaces the list; load-more appends only when the page
                // is non-empty.
                if (!this.loadingMore) {
                    this.teams = this.fetchedTeams;
                } else if (!CollectionUtil.isEmpty(this.fetchedTeams)) {
                    this.teams.addAll(this.fetchedTeams);
                }
                if (!CollectionUtil.isEmpty(this.teams)) {
                    for (TeamModel tm : this.teams) {
                        // Null checked flags become false, so every item carries a definite
                        // Boolean.
                        if (tm.isChecked() == null) {
                            tm.setChecked(false);
                        }
                    }
                }
                updateTeamList();
            } else {
                // On a failed status the paging flags are rolled back; status 401 also shows the
                // server text and logs the user out.
                stopPaging();
                if (response.getStatus() == 401) {
                    ToastUtil.makeLongText(this, response.getStrMessage());
                    LoginManager.getInstance().loginOut(this);
                }
            }
            // Reached on both the success and failed-status branches of this callback.
            dismissProgressDialog();
        }, throwable -> {
            // When the network reports as available, the empty view shows the two network strings
            // and hides the create button.
            if (NetWorkAvaliable.isNetworkAvailable(this)) {
                this.emtyText.setText(getString(R.string.tx_network1) + "\n" + getString(R.string.tx_network2));
                toCreate.setVisibility(View.GONE);
                this.teamsList.setEmptyView(emptyLay);
            }
            stopPaging();
            dismissProgressDialog();
        });
    }






    /**
     * Chooses among three outcomes: an empty view for a null or empty list, a fresh adapter for a
     * plain load or refresh, or an adapter notification for load-more.
     */
    private void updateTeamList() {
        if (this.teams == null) {
            showEmptyTeamList();
        } else if (this.teams != null && this.teams.size() == 0) {
            showEmptyTeamList();
        } else if (!this.loadingMore) {
            this.hintText.setVisibility(View.VISIBLE);
            this.adapter = new TeamJoinLeagueAdapter(TeamJoinLeagueActivity.this, this.teams);
            this.teamsList.setAdapter(this.adapter);
            if (this.refreshing) {
                this.chosseRefresh.setRefreshing(false);
                this.refreshing = false;
            }
            // A replaced list with fewer than 15 items, for example 12, means there is no further
            // page, so load-more is switched off; the limit is the literal 15 and not pageSize.
            if (this.teams.size() < 15) {
                this.chosseRefresh.setOnLoadListener(null);
            }
        } else {
            // In the load-more case, an empty page marks the layout as having no more data instead
            // of refreshing the adapter.
            if (this.fetchedTeams.size() > 0) {
                this.adapter.notifyDataSetChanged();
                this.chosseRefresh.setLoading(false);
                this.loadingMore = false;
            } else {
                this.chosseRefresh.setNoData(true);
                this.chosseRefresh.setLoading(false);
                this.loadingMore = false;
            }
        }
    }
    @Override
    public void onLoad() {
        // The flag is set before getTeamLists runs, so that call skips the dialog and appends; if
        // it fails, stopPaging moves pageIndex back, for example from 2 to 1.
        this.loadingMore = true;
        pageIndex++;
        getTeamLists();
    }

    @Override
    public void onRefresh() {
        this.refreshing = true;
        // Refresh always restarts from the first page, and the result replaces the list.
        pageIndex = 1;
        getTeamLists();
    }
    private void dismissProgressDialog() {
        if (TeamJoinLeagueActivity.this.progressDialog != null) {
            TeamJoinLeagueActivity.this.progressDialog.dismiss();
        }
    }

    /**
     * Only load-more rolls pageIndex back, so a retry asks for the same page again; a refresh has
     * its spinner stopped.
     */
    private void stopPaging() {
        if (this.loadingMore) {
            pageIndex--;
            this.chosseRefresh.setLoading(false);
            this.loadingMore = false;
        }
        if (this.refreshing) {
            this.chosseRefresh.setRefreshing(false);
            this.refreshing = false;
        }
    }

    private void showEmptyTeamList() {
        // Creates an empty list when none exists, so the adapter never receives null and the empty
        // view can show.
        if (this.teams == null) {
            this.teams = new ArrayList<>();
        }
        this.adapter = new TeamJoinLeagueAdapter(TeamJoinLeagueActivity.this, this.teams);
        this.teamsList.setAdapter(this.adapter);
        this.teamsList.setEmptyView(emptyLay);
        if (this.refreshing) {
            this.chosseRefresh.setRefreshing(false);
            this.refreshing = false;
        }
    }

    /**
     * Last step of saving: the dialog is dismissed on every outcome; on success, isCached is set
     * and AppManager.finishExLastActivity is called before the toast.
     */
    private void requestJoinLeague(String teamId) {
        TeamService.getInstance().joinLeague(teamId,this.leagueId)
                .subscribe(response -> {
                    dismissProgressDialog();
                    if (response != null && response.getStatus() == 1) {
                            LoadPortraitManager.getInstance().isCached=true;
                            AppManager.getAppManager().finishExLastActivity();
                            ToastUtil.makeShortText(this, "申请成功");

                    } else {
                        ToastUtil.makeShortText(this, "申请失败");
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    ToastUtil.badNetWork(this);
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the list only when the result is RESULT_OK and the request code matches the
        // stored requestCode.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            getTeamLists();
        }
    }

    private void requestLocation10() {
        // Without fine-location permission or with GPS off, this creates the team at once with the
        // stored longitude and latitude.
        boolean gpsPermission = PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) this.getSystemService(this.LOCATION_SERVICE);
        // Requires both the fine-location permission and an enabled GPS provider; the && means the
        // provider is not queried without the permission.
        boolean locationOpen = gpsPermission && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Shown before branching, so it covers both the direct create and the create that waits
        // for location.
        progressDialog.show();
        if (!locationOpen) {
            createTeam2(addTeamEdit.getText().toString(), longitude, latitude);
            return;
        }
        // A null location or OnFailed falls back to the stored coordinates, while a real fix
        // overwrites them first.
        LocationClientManager.getInstance().requestLocation(new LocationClientManager.LocationListener() {
            @Override
            public void OnReceive(BDLocation location) {
                if (location == null) {
                    TeamJoinLeagueActivity.this.createTeam2(addTeamEdit.getText().toString(), longitude, latitude);
                } else {
                    try {
                        longitude = String.valueOf(location.getLongitude());
                        latitude = String.valueOf(location.getLatitude());
                        TeamJoinLeagueActivity.this.createTeam2(addTeamEdit.getText().toString(), longitude, latitude);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void OnFailed() {
                TeamJoinLeagueActivity.this.createTeam2(addTeamEdit.getText().toString(), longitude, latitude);
            }
        });
    }
    /**
     * Passes teamName as both the first and second arguments, with l and a as longitude and
     * latitude; success parses "team" and joins the league with its id, and otherwise the dialog
     * closes and any server message is shown.
     */
    private void createTeam2(String teamName,String l,String a){
        TeamService.getInstance().createTeam(teamName, teamName, l,a)
                .subscribe(response -> {
                    if (response != null && response.getStatus() == 1) {
                        Team createdTeam = new Gson().fromJson(response.getMessage().get("team"),Team.class);
                        requestJoinLeague(createdTeam.getTeamId()+"");
                    }else{
                        dismissProgressDialog();
                        if (response != null)
                            ToastUtil.makeShortText(this, response.getStrMessage());
                    }

                }, throwable -> {
                    dismissProgressDialog();
                    ToastUtil.badNetWork(this);
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared location client when this screen is destroyed.
        LocationClientManager.getInstance().stopLocationClient();
    }


    @Override
    public void onRequestingPhoneNum() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    @Override
    public void onPhoneNumReqSuccess(String phoneNum) {
        // Stores whatever AccountManager delivers; a null number leaves phoneNum null.
        if (phoneNum != null) {
            this.phoneNum = phoneNum;
        } else {
            this.phoneNum = null;
        }
    }
    /**
     * Registers this activity as the listener before requesting, so the result reaches
     * onPhoneNumReqSuccess or onPhoneNumReqFail.
     */
    public void getPhone(){
        accountManager = AccountManager.newInstance(this);
        accountManager.setPhoneNumReqListener(this);
        accountManager.requestPhoneNum();
    }

    @Override
    public void onPhoneNumReqFail() {
    }
}

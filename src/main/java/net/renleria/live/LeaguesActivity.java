/*
 * Shows the list of managed leagues, fetched from the server when a network is available and read
 * from the local league table otherwise, with a text filter and pull-to-refresh. loadLeagues posts
 * the request and rewrites the stored leagues through updateLeagues. initPaintLeagues then
 * repaints from the database via paintLeagues, which owns the adapter and the clickLeagues list
 * that the filter and item clicks read. initAllLeagues and downloadInitLeague chain one init
 * request per uninitialised league. They share the counters allUnInitCount and finishCount and a
 * LiveProgressDialog whose back press stops the chain. The isRefresh flag tells each path whether
 * to stop the swipe spinner.
 */
package net.renleria.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.renleria.BaseActivity;
import net.renleria.MyLeagueActivity;
import net.renleria.R;
import net.renleria.common.App;
import net.renleria.common.adapter.LeaguesAdapter;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.League;
import net.renleria.live.db.LeagueDao;
import net.renleria.live.model.AppLeagueInit;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

public class LeaguesActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public static final int CREATELEAGUES = 0x1;
    private LeaguesAdapter adapter;
    private NetTextView failReminder;
    private EditText filter;
    private ListView leaguesList;
    private RefreshLayout leaguesSwip;
    private boolean networkAvailable;
    private CustomProgressDialog createDialog;
    private List<LinearLayout> group = new ArrayList<LinearLayout>();
    /**
     * Number of leagues still flagged uninitialised when initAllLeagues started; the init chain
     * stops once finishCount reaches it.
     */
    private long allUnInitCount = 0;
    private LiveProgressDialog liveProgressDialog;
    /**
     * Incremented in each init request's onFinish, whether it succeeded or failed.
     */
    private long finishCount = 0;
    /**
     * Full list last painted by paintLeagues; the filter and item clicks index into it.
     */
    List<League> clickLeagues = new ArrayList<>();
    /**
     * Subset of clickLeagues matching the filter text; when it is non-empty, list positions refer
     * to it instead of clickLeagues.
     */
    List<League> filtedLeagues = new ArrayList<>();

    MenuItem messageItem;
    /**
     * True while a pull-to-refresh is running, so loadLeagues skips its blocking dialog and the
     * paint paths stop the swipe spinner and reset the flag.
     */
    private boolean isRefresh = false;
    private String regreshTime = "";

    /**
     * Maps message codes 1, 2 and 3 to short toasts; any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.hint_invalid_sdcard), Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.hint_invalid_network), Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.hint_full_sdcard), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.title_activity_schedules));
        setContentView(R.layout.leagues);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getOverflowMenu();
        initView();
        // Offline, the stored leagues are painted at once instead of waiting for a request that
        // cannot succeed.
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            loadLeagues();
        } else {
            initPaintLeagues();
        }

        filter.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke rebuilds the match list from scratch against the full
                // clickLeagues list.
                filtedLeagues.clear();
                String filterStr = s.toString().toLowerCase(Locale.ENGLISH);
                if (filterStr.length() > 0) {
                    for (League msg : clickLeagues) {
                        // The personal URL is only lowercased, while both names also have their
                        // spaces removed, so typing "fc" matches a short name "F C". The typed
                        // text keeps its own spaces, so typing "f c" does not match it.
                        if (msg.getPersonalUrl().toLowerCase(Locale.ENGLISH).contains(filterStr) ||
                                msg.getLeagueShortName().toLowerCase(Locale.ENGLISH).replaceAll(" ", "").contains(filterStr) ||
                                msg.getLeagueName().replaceAll(" ", "").toLowerCase(Locale.ENGLISH).contains(filterStr))
                            filtedLeagues.add(msg);
                    }
                    if (adapter != null)
                        adapter.setList(filtedLeagues);
                } else if (filterStr.length() == 0 && adapter != null) {
                    adapter.setList(clickLeagues);
                }
                // Re-setting the adapter makes the list refresh with whichever list was just
                // handed to it.
                leaguesList.setAdapter(adapter);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns true when at least one whole hour has passed since the first stored league's update
     * time. Integer division floors the elapsed time, e.g. 5,400,000 ms / 3,600,000 = 1, so true,
     * and 3,000,000 ms gives 0, so false. Expects the league table to hold at least one row.
     */
    private Boolean isNeedUpdate() {
        List<League> allLeagues = LeagueBiz.leagueDao.loadAll();
        long lastTime = (allLeagues.get(0)).getUpdateTime();
        long now = System.currentTimeMillis();
        return ((now - lastTime) / (60 * 60 * 1000) >= 1) ? true : false;
    }


    private void initView() {

        failReminder = (NetTextView) findViewById(R.id.leagues_fail);
        filter = (EditText) findViewById(R.id.searchLeague_input);
        leaguesList = (ListView) findViewById(R.id.ll_leagues_all_list);
        leaguesSwip = (RefreshLayout) findViewById(R.id.leagues_refresh);
        leaguesSwip.setOnRefreshListener(this);
        leaguesSwip.setColorSchemeResources(R.color.renleria_orange);
        leaguesList.setDivider(null);
        // Item clicks open the tapped league; the reminder view retries the full load after hiding
        // itself.
        leaguesList.setOnItemClickListener(new ListItemClickListener());
        failReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failReminder.setVisibility(View.GONE);
                loadLeagues();
            }
        });
    }


    // Forces the overflow menu to show even on devices with a hardware menu key
    private void getOverflowMenu() {
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            // Reflection on a private framework field; any exception, such as the field being
            // absent, is caught and printed so the screen still opens.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String itemTitle = item.getTitle().toString();


        // The Up button closes this screen; the method returns true for every item, so the
        // superclass never handles a selection.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (getString(R.string.message_center).equals(itemTitle)) {
            Toast.makeText(this.getApplicationContext(), "showMessage", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    private void initAllLeagues() {
        // Counts leagues whose IsInit flag is false; zero means there is nothing to initialise and
        // only a toast is shown.
        allUnInitCount = MatchBiz.leagueDao.queryBuilder().where(
                LeagueDao.Properties.IsInit.eq(false)).count();
        if (allUnInitCount == 0) {
            Toast.makeText(this,
                    getString(R.string.hint_cannot_find_leagues), Toast.LENGTH_SHORT).show();
        } else {
            liveProgressDialog = new LiveProgressDialog(this);
            liveProgressDialog.setTitle(getString(R.string.title_alert_init_allLeagues));
            liveProgressDialog.setMessage(getString(R.string.message_alert_init_allLeagues));
            liveProgressDialog.setCancelable(true);
            // Indeterminate because the dialog shows only the current league's name, not a
            // fraction done.
            liveProgressDialog.setIndeterminate(true);
            liveProgressDialog.show();
            downloadInitLeague();
        }
    }

    /**
     * Sends exactly one request per call: the query is limited to one row and the loop breaks
     * after its first pass. The next call comes from onFinish, so requests run one after another.
     * With 3 uninitialised leagues, the dialog is dismissed after the third onFinish brings
     * finishCount to 3.
     */
    private void downloadInitLeague() {
        // Once the user backs out of the dialog, the chain stops here without sending more
        // requests.
        if (!liveProgressDialog.isProgressCanceled()) {
            RequestParams param = new RequestParams();
            List<League> leagues = MatchBiz.leagueDao.queryBuilder().where(
                    LeagueDao.Properties.IsInit.eq(false)).limit(1).list();

            for (final League league : leagues) {
                param.put("leagueId", league.getLeagueId() + "");
                Urls.wrapRequestWithCode(param);
                AsyncHttpUtil.post("https://www.app.example/m/league/init",
                        param, new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                // A response arriving after cancellation is dropped without
                                // parsing.
                                if (!liveProgressDialog.isProgressCanceled()) {
                                    try {
                                        ResponseData rd = JSON.parseObject(responseString.toString(),
                                                ResponseData.class);
                                        // Only a status of 1 with a non-null message is treated as
                                        // init data; anything else finishes silently and the chain
                                        // moves on.
                                        if (rd.getStatus() == 1) {
                                            String json = rd.getMessage();
                                            if (json != null) {
                                                AppLeagueInit ali = JSON.parseObject(json,
                                                        AppLeagueInit.class);
                                                liveProgressDialog
                                                        .setMessage(getString(R.string.message_alert_download_league)
                                                                + league.getPersonalUrl());
                                                LeagueBiz.initLeague(ali);
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Any parse or storage exception is reported as a bad
                                        // network toast rather than aborting the chain.
                                        ToastUtil.badNetWork(LeaguesActivity.this);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                if (isRefresh) leaguesSwip.setRefreshing(false);
                                ToastUtil.badNetWork(LeaguesActivity.this);
                            }

                            @Override
                            public void onFinish() {
                                // Runs after both success and failure, so a failed league still
                                // counts toward ending the chain.
                                finishCount++;
                                if (finishCount >= allUnInitCount) {
                                    liveProgressDialog.dismiss();
                                } else {
                                    downloadInitLeague();
                                }
                            }
                        });
                break;
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // App.memoryCache is consumed once here: cleared and turned into a single adapter refresh.
        if (App.memoryCache) {
            App.memoryCache = false;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        networkAvailable = NetWorkAvaliable.isNetworkAvailable(this);

        // When offline on resume, the list is repainted from the database.
        if (!networkAvailable) {
            initPaintLeagues();
        }
    }


    /**
     * Repaints from the stored managed leagues. When there are none, it shows the retry reminder
     * instead and still stops a running refresh spinner.
     */
    private void initPaintLeagues() {

        List<League> list = LeagueBiz.queryAllManageLeagues();
        if (list != null && list.size() > 0) {
            failReminder.setVisibility(View.GONE);
            paintLeagues(list);
        } else {
            failReminder.setVisibility(View.VISIBLE);
            if (isRefresh) {
                leaguesSwip.setRefreshing(false);
                isRefresh = false;
            }
        }

    }

    private void paintLeagues(List<League> list) {
        // The new list replaces the old one and any filter matches are dropped, so item clicks
        // index the fresh list.
        clickLeagues = list;
        filtedLeagues.clear();
        adapter = new LeaguesAdapter(LeaguesActivity.this, clickLeagues);
        leaguesList.setAdapter(adapter);
        if (isRefresh) {
            leaguesSwip.setRefreshing(false);
            isRefresh = false;
        }
    }

    /**
     * Keeps each league's stored IsInit flag across a full reload. For example, league 7 stored
     * with IsInit true keeps true in its new copy, and a league not yet stored gets false. The
     * flags must be read before deleteAll, which wipes the rows they come from.
     */
    private void updateLeagues(List<League> leagues) {

        for (League league : leagues) {
            League leagueInsqlite = LeagueBiz.queryLeagueById(league.getLeagueId());
            if (leagueInsqlite != null && leagueInsqlite.getIsInit()) {
                league.setIsInit(true);
            } else {
                league.setIsInit(false);
            }
        }
        LeagueBiz.deleteAll();
        for (League league : leagues) {
            LeagueBiz.insertOrReplace(league);
        }
    }

    /**
     * Always returns false; the result arrives asynchronously through the response handler, which
     * ends every path by repainting from the database.
     */
    private boolean loadLeagues() {


        createDialog = CustomProgressDialog.createDialog(this, true);
        // During pull-to-refresh the swipe spinner already shows progress, so the blocking dialog
        // is not shown.
        if (!isRefresh) {
            createDialog.setCanceledOnTouchOutside(false);
            createDialog.show();
        }

        RequestParams param = new RequestParams();
        Urls.wrapRequestWithCode(param);
        AsyncHttpUtil.post("https://www.app.example/m/leagues",
                param, new TextHttpResponseHandler() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {

                        try {
                            ResponseData rd = JSON.parseObject(responseString
                                    .toString(), ResponseData.class);
                            String json = rd.getMessage();
                            // With a null message nothing is stored; the local list is repainted.
                            if (json != null) {
                                List<League> leagues = JSON.parseArray(json,
                                        League.class);
                                // An empty server list only changes the reminder text; storing and
                                // repainting still run, so the reminder becomes visible with that
                                // text.
                                if (leagues.size() == 0) {
                                    failReminder
                                            .setTextViewText(getString(R.string.tx_nonecontent));
                                }
                                // Every stored league is first marked unmanaged, and the server's
                                // leagues are then marked managed and stamped with the current
                                // time. Only leagues the server returned stay in the managed
                                // query.
                                LeagueBiz.updateAllLeaguesToNotManage();
                                for (League league : leagues) {
                                    league.setIsManage(true);
                                    league.setUpdateTime(System
                                            .currentTimeMillis());
                                }
                                updateLeagues(leagues);
                                initPaintLeagues();
                            } else {
                                initPaintLeagues();
                            }
                        } catch (Exception e) {
                            // A malformed response falls back to whatever is already stored.
                            initPaintLeagues();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        initPaintLeagues();
                    }

                    @Override
                    public void onFinish() {
                        // The dialog is dismissed after success and failure alike.
                        if (createDialog != null)
                            createDialog.dismiss();
                    }

                });
        return false;
    }


    @Override
    public void onClick(View v) {
        // The clicked view's id is used as the league id; a league whose application has not
        // passed gets a toast.
        League l = LeagueBiz.queryLeagueById((long) v.getId());
        if (!l.getIsPass())
            Toast.makeText(getApplicationContext(), getString(R.string.league_create_applying), Toast.LENGTH_SHORT).show();
    }

    class ListItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            Long leagueId;
            // An empty match list means no filter is active, so the position refers to the full
            // list.
            if (filtedLeagues != null && filtedLeagues.size() > 0) {
                leagueId = filtedLeagues.get(position).getLeagueId();
            } else {
                leagueId = clickLeagues.get(position).getLeagueId();
            }

            LeagueBiz.queryLeagueById(leagueId);
            Intent intent = new Intent(LeaguesActivity.this, MyLeagueActivity.class);
            // Passed as a primitive long under the key "leagueId" for the opened screen to read.
            intent.putExtra("leagueId", leagueId.longValue());
            startActivity(intent);
        }

    }


    @Override
    public void onRefresh() {
        // Clearing the text fires onTextChanged, which restores the full list before the reload
        // starts.
        filter.setText("");
        isRefresh = true;
        loadLeagues();
    }
}

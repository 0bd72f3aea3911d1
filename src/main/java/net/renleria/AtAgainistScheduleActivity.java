/*
 * Lets the user choose which stage schedules belong to one against group and saves that choice to
 * the server. onCreate reads the league, season, stage and group ids and any earlier selection
 * from the intent, copies that selection into the static selectedSchedules, and fetches the
 * stage's schedules, checking those whose id matches the earlier selection. A ListViewFilter over
 * schedules narrows the rows by home or away team name as text is typed into mFilter. The confirm
 * button posts the ids of selectedSchedules as JSON keyed by againstGroupId; on success it returns
 * the group, the position and the selection to the caller.
 */
package net.renleria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.common.adapter.AtAgainistScheduleAdapter;
import net.renleria.filter.ListViewFilter;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.StageService;
import net.renleria.util.ToastUtil;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

public class AtAgainistScheduleActivity extends AppCompatBaseActivity implements OnRefreshListener {

    public Intent intent;
    @BindView(R.id.home_name_title)
    public TextView homeNameTitle;
    @BindView(R.id.score_title)
    public TextView scoreTitle;
    @BindView(R.id.away_team_title)
    public TextView awayTeamTitle;
    @BindView(R.id.schedule_title_lay)
    public LinearLayout scheduleTitleLay;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.comfir_btn)
    public Button comfirBtn;
    @BindView(R.id.save_btn)
    public Button saveBtn;
    @BindView(R.id.share_lay)
    public LinearLayout shareLay;
    @BindView(R.id.print_lay)
    public LinearLayout printLay;
    @BindView(R.id.add_lay)
    public LinearLayout addLay;

    @BindView(R.id.sort_lay)
    public LinearLayout sortLay;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Final and refilled in place, so the adapter and filter built on this list stay attached
     * across reloads.
     */
    public final List<Schedule> schedules = new ArrayList<>();
    @BindView(R.id.league_after_schedule)
    public ListView leagueList;
    @BindView(R.id.after_refresh)
    public RefreshLayout atAaginistRefresh;
    @BindView(R.id.loadfail)
    public NetTextView loadfail;
    public boolean refreshing = false;

    /**
     * Static, so it outlives the activity instance; each onCreate replaces it with a fresh list
     * seeded from initialSchedules.
     */
    public static ArrayList<Schedule> selectedSchedules;

    public String leagueId;
    public String seasonId;
    public String stageId;
    public String againstGroupId;
    public String position;
    /**
     * The selection passed in under the "selectSchedules" extra; it is null when that extra is
     * absent.
     */
    public ArrayList<Schedule> initialSchedules;

    public ListViewFilter<Schedule> filter;

    @BindView(R.id.filter)
    public EditText mFilter;

    public AtAgainistScheduleAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_at_againist_schedule);
        ButterKnife.bind(this);
        // Intent extras are read before anything uses the ids, and listeners are set after
        // ButterKnife.bind because they use bound views.
        readIntentExtras();
        setupListeners();
        toolbarTitle.setText(R.string.bins_schedule_againist);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        saveBtn.setText(getString(R.string.tx_league_certain));
        saveBtn.setVisibility(View.VISIBLE);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setSupportActionBar(toolbar);
        // Back closes without calling setResult, so the caller gets RESULT_CANCELED and no binding
        // is sent.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Replaces the listener set above, so tapping the button submits the selection instead of
        // only closing.
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSchedules();
            }
        });
        // Example: an intent carrying 3 schedules starts the selection with those same 3.
        selectedSchedules = new ArrayList<>();
        if (initialSchedules != null && initialSchedules.size() > 0) {
            selectedSchedules.addAll(initialSchedules);
        }
        fetchStageSchedules();
        // After filtering, the adapter is notified only if one exists; there is none before the
        // first successful load.
        filter = new ListViewFilter<>(schedules, () -> {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
        // Matching is a case-insensitive substring test on either team name, and the typed text is
        // trimmed; for example, "  Lions " matches "City Lions".
        filter.bind(mFilter, (schedule, text) -> (schedule.getHomeTeamName().toLowerCase().contains(text.toLowerCase().trim()) || schedule.getAwayTeamName().toLowerCase().contains(text.toLowerCase().trim())));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void submitSchedules() {
        // The map holds a single entry. Example: ids 7 and 9 under group "g1" become
        // {"g1":["7","9"]}, and an empty selection sends {"g1":[]}.
        Map<String, List<String>> map = new HashMap<>();
        List<String> scheduleIds = new ArrayList<>();
        for (Schedule s : selectedSchedules) {
            scheduleIds.add(s.getScheduleId() + "");
        }
        map.put(againstGroupId, scheduleIds);
        Gson gson = new GsonBuilder().create();
        String bindMap = gson.toJson(map);

        StageService.getInstance()
                .bindOutSchedule(leagueId, seasonId, bindMap)
                .subscribe(responseData -> {
                    // Only status 1 counts as success; any other status shows the failure toast
                    // and keeps the screen open.
                    if (responseData != null && responseData.getStatus() == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("againstGroupId", againstGroupId);
                        intent.putExtra("position", position);
                        // Returned under the same "selectSchedules" key it was read from, so the
                        // caller can pass it back in on the next visit.
                        intent.putExtra("selectSchedules", selectedSchedules);
                        setResult(Activity.RESULT_OK, intent);
                        finish();

                    } else {
                        ToastUtil.makeShortText(AtAgainistScheduleActivity.this, R.string.bins_schedule_againist_fail);
                    }
                }, throwable -> {
                    ToastUtil.makeShortText(AtAgainistScheduleActivity.this, R.string.bins_schedule_againist_fail);
                });
    }

    private void readIntentExtras() {
        intent = getIntent();
        leagueId = intent.getStringExtra("leagueId");
        seasonId = intent.getStringExtra("seasonId");
        stageId = intent.getStringExtra("stageId");
        againstGroupId = intent.getStringExtra("againstGroupId");
        position = intent.getStringExtra("position");
        // Unchecked cast of the serializable extra; the result is null when the extra is missing.
        initialSchedules = (ArrayList<Schedule>) intent.getSerializableExtra("selectSchedules");
    }

    private void fetchStageSchedules() {
        StageService.getInstance().getStageSchedule(leagueId, seasonId, stageId)
                .subscribe(response -> {
                    if (response != null) {
                        if (response.getStatus() == 1) {
                            if (response.getMessage() != null) {
                                List<Schedule> s = new Gson().fromJson(response.getMessage().get("schedules"), new TypeToken<List<Schedule>>() {
                                }.getType());
                                // Clearing and refilling keeps the same list instance, which the
                                // adapter and filter already hold.
                                schedules.clear();
                                schedules.addAll(s);
                                // After the refill, the filter is told its source changed and its
                                // text is reset.
                                filter.expireDataSource();
                                mFilter.setText("");
                                // Checks are taken from initialSchedules, not from the current
                                // selectedSchedules; with no initial selection, the parsed flags
                                // stay as they are.
                                if (initialSchedules != null && initialSchedules.size() > 0) {
                                    for (Schedule s1 : schedules) {
                                        s1.setChecked(false);
                                        for (Schedule s2 : initialSchedules) {
                                            if (s2.getScheduleId().equals(s1.getScheduleId())) {
                                                s1.setChecked(true);
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A status-1 response with no message shows the failure text; a
                                // response with another status falls through to updateList with
                                // the old rows.
                                loadfail.setVisibility(View.VISIBLE);
                                ToastUtil.badNetWork(AtAgainistScheduleActivity.this);
                            }
                        }
                    }
                    // Runs for any non-error response, so the refresh spinner always stops here.
                    updateList();
                }, throwable -> {
                    // The error path stops the refresh itself, because updateList is not reached.
                    atAaginistRefresh.setRefreshing(false);
                    refreshing = false;
                    loadfail.setVisibility(View.VISIBLE);
                    ToastUtil.badNetWork(AtAgainistScheduleActivity.this);
                });

    }

    private void setupListeners() {
        // Pull-to-refresh is routed to onRefresh with a null layout argument, which onRefresh does
        // not read.
        atAaginistRefresh.setOnRefreshListener(() -> onRefresh(null));
        loadfail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadfail.setVisibility(View.GONE);
                // Tapping the failure text hides it and fetches again.
                fetchStageSchedules();
            }
        });
    }

    private void updateList() {
        // The flag is captured before the reset below, because the adapter choice depends on it.
        boolean wasRefreshing = refreshing;
        if (refreshing) {
            atAaginistRefresh.setRefreshing(false);
            refreshing = false;
        }
        if (schedules == null) {
            loadfail.setVisibility(View.VISIBLE);
            loadfail.setTextViewText("暂无淘汰赛赛程");
            return;
        }
        // An empty result shows the no-schedule message and returns before the adapter is touched.
        if (schedules != null && schedules.size() == 0) {
            loadfail.setVisibility(View.VISIBLE);
            loadfail.setTextViewText("暂无淘汰赛赛程");
            return;
        }
        // The refresh path reuses an adapter from an earlier load and only calls
        // notifyDataSetChanged; without one, a new adapter is set.
        if (wasRefreshing && adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new AtAgainistScheduleAdapter(AtAgainistScheduleActivity.this, schedules);
            leagueList.setAdapter(adapter);
        }
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        refreshing = true;
        // reload the schedules; updateList() ends the refresh state
        fetchStageSchedules();
    }
}

package net.renleria.live;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.SimpleLivingActivity;
import net.renleria.common.adapter.ScheduleTeamPSSAdapter;
import net.renleria.fragment.EngineFragment;
import net.renleria.fragment.GameSettingFragment;
import net.renleria.fragment.ScheduleTeamFragment;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.League;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.live.db.SeasonTeamPlayerDao;
import net.renleria.live.model.MatchRules;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.ChangePortraitUtil;

/**
 * Set-up of a league match before live scoring, opened from the league's schedule list with the
 * local "scheduleId": the two teams' players (who plays, who starts, jersey numbers), the match
 * settings and the match's engines (staff). Its button starts the detailed (LivingActivity) or the
 * simple (SimpleLivingActivity) scoring panel, by the schedule's statistics type. The scoring
 * screens, adapters and uploaders reach it through its static fields.
 */
public class ScheduleSettingActivity extends Activity implements AddPlayersActivity.AddPlayerCallback {

    public static ScheduleSettingActivity handle;
    public static MatchRules matchrules = new MatchRules();
    public static boolean isScheduleDirty = false;
    /** Players added on the live screens during this match; their rows can be deleted. */
    public static List<Long> userIdsOfAppAddedPlayer = new ArrayList<>();
    public static Long clickedPlayerStatisticId;
    public static Long clickedEngineId;
    public static int homeTeam_TextColor = Color.BLACK;
    public static int awayTeam_TextColor = Color.BLACK;

    public Long selectedScheduleId;
    private Schedule schedule;
    private ScheduleTeamPSSAdapter homeAdapter, awayAdapter;
    private Fragment[] fragments;
    private int currentTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_setting);
        handle = this;
        selectedScheduleId = getIntent().getLongExtra("scheduleId", 0);
        schedule = MatchBiz.scheduleDao.load(selectedScheduleId);
        if (schedule == null) {
            finish();
            return;
        }
        userIdsOfAppAddedPlayer.clear();
        isScheduleDirty = false;
        // The scoring panels parse the team colours, so a match without them gets blue and red.
        if (android.text.TextUtils.isEmpty(schedule.getHomeTeamColor())) {
            schedule.setHomeTeamColor("blue");
            MatchBiz.scheduleDao.update(schedule);
        }
        if (android.text.TextUtils.isEmpty(schedule.getAwayTeamColor())) {
            schedule.setAwayTeamColor("red");
            MatchBiz.scheduleDao.update(schedule);
        }
        homeTeam_TextColor = Color.parseColor(schedule.getHomeTeamColor());
        awayTeam_TextColor = Color.parseColor(schedule.getAwayTeamColor());
        // The points of a basket follow the league's format (3VS3 or 5VS5).
        League league = MatchBiz.leagueDao.load(schedule.getLeagueId());
        matchrules = league == null ? new MatchRules() : new MatchRules(league.getLeagueFormat());
        ((TextView) findViewById(R.id.title)).setText(schedule.getHomeTeamName() + " VS " + schedule.getAwayTeamName());
        ((TextView) findViewById(R.id.tab_home)).setText(schedule.getHomeTeamName());
        ((TextView) findViewById(R.id.tab_away)).setText(schedule.getAwayTeamName());

        homeAdapter = new ScheduleTeamPSSAdapter(teamPlayerStatistics(schedule.getHomeTeamId(), schedule.getHomeTeamName(), schedule.getAwayTeamId(), schedule.getAwayTeamName()), this);
        awayAdapter = new ScheduleTeamPSSAdapter(teamPlayerStatistics(schedule.getAwayTeamId(), schedule.getAwayTeamName(), schedule.getHomeTeamId(), schedule.getHomeTeamName()), this);
        ScheduleTeamFragment homeFragment = ScheduleTeamFragment.newFragment(selectedScheduleId, schedule.getHomeTeamId());
        homeFragment.setAdapter(homeAdapter);
        ScheduleTeamFragment awayFragment = ScheduleTeamFragment.newFragment(selectedScheduleId, schedule.getAwayTeamId());
        awayFragment.setAdapter(awayAdapter);
        fragments = new Fragment[]{homeFragment, awayFragment,
                new GameSettingFragment(this, selectedScheduleId), new EngineFragment(this, selectedScheduleId)};
        showTab(0);

        ((RadioGroup) findViewById(R.id.tabs)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.tab_home) showTab(0);
                else if (checkedId == R.id.tab_away) showTab(1);
                else if (checkedId == R.id.tab_setting) showTab(2);
                else if (checkedId == R.id.tab_engine) showTab(3);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.start_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLive();
            }
        });
    }

    private void showTab(int tab) {
        currentTab = tab;
        getFragmentManager().beginTransaction().replace(R.id.container, fragments[tab]).commit();
    }

    /**
     * The team's rows of this match; on the first visit they are made from the team's active
     * season players (all playing, none starting).
     */
    private List<PlayerStatistics> teamPlayerStatistics(Long teamId, String teamName, Long opponentId, String opponentName) {
        List<PlayerStatistics> pss = new java.util.ArrayList<>(MatchBiz.playerStatisticsDao.queryBuilder().where(
                PlayerStatisticsDao.Properties.ScheduleId.eq(selectedScheduleId),
                PlayerStatisticsDao.Properties.TeamId.eq(teamId),
                PlayerStatisticsDao.Properties.UserId.isNotNull()).list());
        if (pss.isEmpty()) {
            List<SeasonTeamPlayer> stps = MatchBiz.seasonTeamPlayerDao.queryBuilder().where(
                    SeasonTeamPlayerDao.Properties.SeasonId.eq(schedule.getSeasonId()),
                    SeasonTeamPlayerDao.Properties.TeamId.eq(teamId),
                    SeasonTeamPlayerDao.Properties.State.eq("active")).list();
            for (SeasonTeamPlayer stp : stps) {
                PlayerStatistics ps = new PlayerStatistics(null, schedule.getLeagueId(), schedule.getSeasonId(), schedule.getStageId(), selectedScheduleId, teamId, teamName,
                        opponentId, opponentName, stp.getUserId(), stp.getPlayerName(), stp.getJerseyNumber(), stp.getLocation(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, null, 0, 0, null, 0, false, true, "", 0L, stp.getHeadPath());
                MatchBiz.playerStatisticsDao.insert(ps);
                pss.add(ps);
            }
        }
        return pss;
    }

    private void startLive() {
        schedule = MatchBiz.scheduleDao.load(selectedScheduleId);
        Intent intent = new Intent(this, "simple".equals(schedule.getStatisticsType()) ? SimpleLivingActivity.class : LivingActivity.class);
        intent.putExtra("scheduleId", selectedScheduleId);
        startActivity(intent);
    }

    /**
     * A player added on a live screen: it is marked as added here, and shows in its team's list
     * the next time this screen comes back.
     */
    public void onAddNewPlayer(Long userId, Long teamId) {
        if (!userIdsOfAppAddedPlayer.contains(userId)) {
            userIdsOfAppAddedPlayer.add(userId);
        }
        isScheduleDirty = true;
    }

    /**
     * Reloads the league's engines of the match into the engines tab.
     */
    public void downloadEngines(Long leagueId, Long scheduleId, boolean showToast) {
        EngineFragment engineFragment = (EngineFragment) fragments[3];
        if (engineFragment.getView() != null) {
            engineFragment.onRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (homeAdapter != null) {
            homeAdapter.setPSS(teamPlayerStatistics(schedule.getHomeTeamId(), schedule.getHomeTeamName(), schedule.getAwayTeamId(), schedule.getAwayTeamName()));
            homeAdapter.notifyDataSetChanged();
            awayAdapter.setPSS(teamPlayerStatistics(schedule.getAwayTeamId(), schedule.getAwayTeamName(), schedule.getHomeTeamId(), schedule.getHomeTeamName()));
            awayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Portrait pictures: of an engine on the engines tab, else of a player.
        ChangePortraitUtil.onResult(requestCode, resultCode, data, currentTab == 3 ? 2 : 1);
    }

    @Override
    protected void onDestroy() {
        if (handle == this) {
            handle = null;
        }
        super.onDestroy();
    }
}

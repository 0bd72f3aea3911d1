/*
 * Downloads everything needed to run a live schedule, then hands off to ScheduleSettingActivity.
 * onCreate reads the schedule ID, shows a progress dialog that cannot be dismissed by touching
 * outside it, and fetches the schedule to learn whether it belongs to a league. The league path
 * fetches the season's stages first, while the other path zeroes the league fields. Both paths
 * reject an ended match, cache the schedule, fetch workers, players, stats and live records
 * together, cache them and open the settings screen. Any failure finishes the activity, and a
 * failed first fetch may also post a sticky ScheduleEvent.
 */
package net.renleria.schedulelive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;

import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.Throw;
import net.renleria.live.db.Stage;
import net.renleria.mvp.dataStatistics.scheduleSetting.ScheduleSettingActivity;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.Obs;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.ScheduleService;
import net.renleria.network.service.TeamService;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.schedulelive.event.ScheduleEvent;
import net.renleria.util.LogoUrls;
import net.renleria.view.CustomProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.javatuples.Septet;
import org.javatuples.Sextet;

import rx.Observable;

/**
 * 该 Activity 根据 ScheduleId 拉取比赛，区分非联赛和联赛，
 * 拉取数据并载入到数据库；
 */
public class ScdLiveController extends AppCompatBaseActivity {

    public static final String TAG = ScdLiveController.class.getSimpleName();

    public static final String EXTRA_SCHEDULE_ID = "scheduleId";

    public CustomProgressDialog progressDialog;

    public long scheduleId;

    public static Intent newIntent(Context current, long scheduleId) {
        return new Intent(current, ScdLiveController.class)
                .putExtra(EXTRA_SCHEDULE_ID, scheduleId);
    }

    /**
     * getLongExtra returns -1 when the extra is missing, so -1 cannot serve as a real schedule ID;
     * in that case Throw.intentMissingArgs is called with the intent.
     */
    private void readScheduleIdArg() {
        scheduleId = getIntent().getLongExtra(EXTRA_SCHEDULE_ID, -1);
        if (scheduleId == -1) Throw.intentMissingArgs(getIntent());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readScheduleIdArg();
        // On success the dialog stays up until finish leads to onDestroy, so it covers the whole
        // download.
        progressDialog = CustomProgressDialog.createDialog(this, false);
        progressDialog.setMessage(getString(R.string.title_alert_download));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The same Observable is handed on to loadLeagueSchedule or loadLiveSchedule, which
        // subscribe to it again rather than reusing the schedule received here.
        final Observable<Schedule> liveSchedule = ScheduleService.getInstance().liveSchedule(scheduleId);

        liveSchedule.subscribe(schedule -> {
            if (schedule.isLeagueSchedule()) loadLeagueSchedule(liveSchedule, LeagueService.getInstance());
            else loadLiveSchedule(liveSchedule);
        }, error -> {
            error.printStackTrace();
            if (progressDialog != null)
                progressDialog.dismiss();
            // resolveErrorCode maps the status to 1 or 2, and only those post a sticky event with
            // the schedule ID, so a subscriber registered later still gets it; any other error
            // only finishes.
            if (error instanceof BadResponseError) {
                if (resolveErrorCode(((BadResponseError) error)) == 1) {
                    EventBus.getDefault().postSticky(new ScheduleEvent(EventBugSignal.gameDelete, scheduleId));
                } else if (resolveErrorCode(((BadResponseError) error)) == 2) {
                    EventBus.getDefault().postSticky(new ScheduleEvent(EventBugSignal.gameError, scheduleId));
                }
            }
            finish();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * Left empty so the Back key cannot leave this screen; it closes only through finish.
     */
    @Override
    public void onBackPressed() {
    }

    private void loadLiveSchedule(Observable<Schedule> observable) {
        Obs.io(observable).subscribe(schedule -> {
            loadNonLeagueSchedule(schedule);
        }, this::handleLoadError);
    }

    /**
     * switchMap pairs the stages for the schedule's season with the schedule itself, so
     * cacheAndShowLive receives both; a newer schedule emission would drop a stage request still
     * pending for the previous one.
     */
    private void loadLeagueSchedule(Observable<Schedule> observable, LeagueService leagueService) {
        Obs.io(observable)
                .switchMap(schedule -> Observable.zip(
                        leagueService.getStage(schedule.getSeasonId())
                        , Observable.just(schedule), Pair::create))
                .subscribe(pair -> cacheAndShowLive(pair.first, pair.second),
                        this::handleLoadError);
    }

    private void cacheAndShowLive(List<Stage> stages, Schedule schedule) {
        long seasonId = schedule.getSeasonId();
        Long scdId = schedule.getScheduleId();
        Long homeId = schedule.getHomeTeamId();
        Long awayId = schedule.getAwayTeamId();

        ScheduleService scheduleService = ScheduleService.getInstance();
        LeagueService leagueService = LeagueService.getInstance();

        // Thrown inside the subscriber's onNext, so RxJava 1 routes it to handleLoadError and the
        // activity finishes with nothing cached.
        if ("after".equals(schedule.getMatchStatus()))
            throw new IllegalStateException("ScheduleStatus ended.");
        // Stages and the schedule are cached before the other requests start, so they stay cached
        // even if the zip below fails.
        Cache.cacheStages(stages);
        Cache.cacheSchedule(schedule);
        // zip emits a Septet only when each of the seven requests has produced a value, and an
        // error in any of them skips all caching; index 0 holds workers, 1 the home and away
        // players, 2 their player stats, 3 team stats, 4 live records, 5 league info and 6 the
        // sport center.
        Obs.io(Observable.zip(
                scheduleService.scheduleWorkers(scdId),
                Observable.zip(scheduleService.teamPlayers(seasonId, homeId),
                        scheduleService.teamPlayers(seasonId, awayId), Pair::create),
                Observable.zip(scheduleService.playerStats(scdId, homeId),
                        scheduleService.playerStats(scdId, awayId), Pair::create),
                scheduleService.teamsStat(scdId), scheduleService.liveRecords(scdId),
                leagueService.leagueInfo(schedule.getLeagueId()),
                LeagueService.getInstance().getLeagueSportCenter(schedule.getLeagueId())
                , Septet::with)).subscribe(data -> {
            Cache.cacheWorkers(data.getValue0(), scdId);
            Cache.cacheLiveRecords(data.getValue4(), scdId);
            // Players are cached against the schedule reloaded by ID through Daos.scd, and
            // cachePatch reloads it again after the other caches have run.
            Cache.cachePlayers(data.getValue1(), Daos.scd.load(scdId));
            Cache.cachePlayerStats(data.getValue2(), scdId);
            Cache.cacheTeamStats(data.getValue3(), scdId);
            Cache.cacheLeague(data.getValue5());
            Cache.cacheSportCenter(data.getValue6());
            Cache.cachePatch(Daos.scd.load(scdId));
            Stream.of(data.getValue0()).forEach(worker -> Glide.with(this).load(LogoUrls.userOrDef(worker.getHeadPath())));
            Stream.of(data.getValue1().first).forEach(player -> Glide.with(this).load(LogoUrls.userOrDef(player.getHeadPath())));
            Stream.of(data.getValue1().second).forEach(player -> Glide.with(this).load(LogoUrls.userOrDef(player.getHeadPath())));
            navigateToScheduleSettings();
        }, this::handleLoadError);
    }

    private void loadNonLeagueSchedule(Schedule schedule) {
        // A schedule outside a league carries zero for season, league and stage, so teamPlayers
        // below is asked for season 0.
        schedule.setSeasonId(0L);
        schedule.setLeagueId(0L);
        schedule.setStageId(0L);

        Long scdId = schedule.getScheduleId();
        Long homeId = schedule.getHomeTeamId();
        Long awayId = schedule.getAwayTeamId();
        ScheduleService scheduleService = ScheduleService.getInstance();

        if ("after".equals(schedule.getMatchStatus()))
            throw new IllegalStateException("ScheduleStatus ended.");
        Cache.cacheSchedule(schedule);
        // Like the league path, but index 5 of the Sextet is the home team's info in place of
        // league and sport-center data.
        Obs.io(Observable.zip(
                scheduleService.scheduleWorkers(scdId),
                Observable.zip(scheduleService.teamPlayers(0, homeId),
                        scheduleService.teamPlayers(0, awayId), Pair::create),
                Observable.zip(scheduleService.playerStats(scdId, homeId),
                        scheduleService.playerStats(scdId, awayId), Pair::create),
                scheduleService.teamsStat(scdId), scheduleService.liveRecords(scdId),
                TeamService.getInstance().getTeamInfo(schedule.getHomeTeamId())
                , Sextet::with)).subscribe(data -> {
            Cache.cacheWorkers(data.getValue0(), scdId);
            Cache.cacheLiveRecords(data.getValue4(), scdId);
            // Here players and the patch use this in-memory schedule with its zeroed league
            // fields.
            Cache.cachePlayers(data.getValue1(), schedule);
            Cache.cachePlayerStats(data.getValue2(), scdId);
            Cache.cacheTeamStats(data.getValue3(), scdId);
            Cache.cachePatch(schedule);
            Cache.cacheTeam(data.getValue5());
            Stream.of(data.getValue0()).forEach(worker -> Glide.with(this).load(LogoUrls.userOrDef(worker.getHeadPath())));
            Stream.of(data.getValue1().first).forEach(player -> Glide.with(this).load(LogoUrls.userOrDef(player.getHeadPath())));
            Stream.of(data.getValue1().second).forEach(player -> Glide.with(this).load(LogoUrls.userOrDef(player.getHeadPath())));
            navigateToScheduleSettings();
        }, this::handleLoadError);
    }

    /**
     * Shared by both load paths; unlike the first fetch it posts no event, and finishing lets
     * onDestroy dismiss the progress dialog.
     */
    private void handleLoadError(Throwable error) {
        error.printStackTrace();
        finish();
    }

    private void navigateToScheduleSettings() {
        // runOnUiThread runs this at once on the main thread and posts it otherwise, so it works
        // whichever thread delivered the data.
        runOnUiThread(() -> {
            startActivity(ScheduleSettingActivity.newIntent(this, scheduleId));
            finish();
        });
    }

    /**
     * Example: status 40121 gives 1 (gameDelete), 40122 or 40123 give 2 (gameError), and any other
     * status, such as 500, gives 0 and no event.
     */
    private int resolveErrorCode(BadResponseError error) {
        if (error.getStatus() == 40121) {
            return 1;
        } else if (error.getStatus() == 40122 || error.getStatus() == 40123) {
            return 2;
        } else {
            return 0;
        }
    }

}

/*
 * Builds a screen for adding one match schedule to a league: the user picks a season, stage, date,
 * time, home team and away team, and the confirm action bar item passes all current choices to
 * ScheduleBiz.scheduleCreate. onCreate reads the league id from the intent and, if the locally
 * stored league is not yet initialised, downloads its data and stores it through
 * LeagueBiz.initLeague, then rebuilds the selectors from that stored data. The season selector
 * must be set up first because the stage and team selectors read selectSeasonId and
 * selectSeasonPosition, and picking a new season rebuilds both of them. Each list selector keeps a
 * position into a list and a parallel string array, plus the chosen id, and its dialog opens with
 * the current position checked.
 */
package net.renleria.live;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Calendar;
import java.util.List;

import net.renleria.BaseActivity;
import net.renleria.R;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.biz.ScheduleBiz;
import net.renleria.live.biz.SeasonTeamBiz;
import net.renleria.live.biz.StageBiz;
import net.renleria.live.db.League;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.Stage;
import net.renleria.live.model.AppLeagueInit;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;

/**
 * Keeps the current choice for every schedule field in instance fields that the dialogs update and
 * the confirm menu item reads.
 */
public class ScheduleAddActivity extends BaseActivity {

    /**
     * Read from the "leagueId" intent extra with a default of 0, so 0 means the extra was missing.
     */
    private Long leagueId;

    private TextView seasonTextView;
    private TextView seasonShowTextView;
    //select season
    private List<Season> seasons;
    /**
     * Active season of the league, used only to seed selectSeasonId and to find the starting
     * position in seasons.
     */
    private Season season;
    /**
     * Abbreviations kept parallel to seasons, so a dialog index i maps back to seasons.get(i).
     */
    private String[] seasonItems;
    private Long selectSeasonId;
    private int selectSeasonPositionTemp = -1;
    /**
     * -1 means no season position has been found; the stage and team setup methods treat -1 as "no
     * season" and install an error toast instead of a selector.
     */
    private int selectSeasonPosition = -1;

    private TextView stageTextView;
    private TextView stageShowTextView;
    //select stage;
    private List<Stage> stages;
    /**
     * Stage names parallel to stages, indexed the same way as the selector dialog.
     */
    private String[] stageItems;
    /**
     * Set to null when the chosen season has no stages, and passed to scheduleCreate as it is.
     */
    private Long selectStageId;
    private int selectStagePositionTemp = -1;
    private int selectStagePosition = -1;

    private TextView dateTextView;
    private TextView dateShowTextView;
    //select date
    private int selectYear;
    private int selectMonth;
    private int selectDay;
    /**
     * Formatted as year-MM-dd with zero-padded month and day; selectMonth itself stays zero-based
     * as Calendar gives it.
     */
    private String selectDate;

    private TextView timeTextView;
    private TextView timeShowTextView;
    //select time
    private int selectHour;
    private int selectMinute;
    /**
     * Formatted as HH:mm with seconds fixed at ":00.0".
     */
    private String selectTime;

    private TextView homeTeamTextView;
    private TextView homeTeamShowTextView;
    //select homeTeam
    private List<SeasonTeam> seasonTeams;
    /**
     * One name array shared by both the home and the away dialogs, since both choose from the same
     * season teams.
     */
    private String[] seasonTeamItems;
    /**
     * Holds SeasonTeam.getTeamId of the chosen entry; null when the season has no teams.
     */
    private Long selectHomeTeamId;
    private int selectHomeTeamPositionTemp = -1;
    private int selectHomeTeamPosition = -1;


    private TextView awayTeamTextView;
    private TextView awayTeamShowTextView;
    //select awayTeam
    private Long selectAwayTeamId;
    private int selectAwayTeamPositionTemp = -1;
    private int selectAwayTeamPosition = -1;

    //select Venue
    //THE VENUE IS NULL.
    private Long selectSportsCenterId;

    /**
     * Created only in initLeague; onSuccess checks its cancelled state before storing anything.
     */
    private LiveProgressDialog liveProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored value is boxed into a Long, and the comparison below unboxes it.
        leagueId = getIntent().getLongExtra("leagueId", 0);

        if (0 != leagueId) {
            // Looks the league up in local storage; a null result means the id is unknown here, so
            // the screen shows a toast and finishes.
            League league = LeagueBiz.queryLeagueById(leagueId);
            if (league != null) {
                setTitle(league.getPersonalUrl() + getString(R.string.title_activity_schedule_add));
                // An uninitialised league is fetched in the background; the selectors are still
                // built once below from whatever is stored, and built again when the download
                // succeeds.
                if (!league.getIsInit()) {
                    initLeague(leagueId);
                } else {
                    paintInfoForScheduleAdd(league);
                }
            } else {
                Toast.makeText(ScheduleAddActivity.this, getString(R.string.hint_invalid_league), Toast.LENGTH_SHORT).show();
                ScheduleAddActivity.this.finish();
            }
        } else {
            Toast.makeText(ScheduleAddActivity.this, getString(R.string.hint_error_parameter), Toast.LENGTH_SHORT).show();
            ScheduleAddActivity.this.finish();
        }

        // Must run before initForScheduleAdd, because every init method looks up its views with
        // findViewById.
        setContentView(R.layout.schedule_add);
        setProgressBarIndeterminateVisibility(false);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        initForScheduleAdd();
    }

    private void initForScheduleAdd() {

        // Season must come first: stage and team setup read selectSeasonPosition and
        // selectSeasonId, which only this call fills in.
        initSeasonForScheduleAdd();

        initStageForScheduleAdd();

        initDateForScheduleAdd();

        initTimeForScheduleAdd();

        initTeamsForScheduleAdd();

    }

    private void initDateForScheduleAdd() {
        // Today's date is the default until the user picks another one.
        final Calendar calendar = Calendar.getInstance();
        dateTextView = (TextView) findViewById(R.id.schedule_add_dateTextView);
        dateShowTextView = (TextView) findViewById(R.id.schedule_add_dateShowTextView);
        selectYear = calendar.get(Calendar.YEAR);
        selectMonth = calendar.get(Calendar.MONTH);
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, so one is added before padding; month index 2 and day 5
        // become "-03-05" after the year.
        selectDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1 < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : calendar.get(Calendar.MONTH) + 1) + "-" + (calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + (calendar.get(Calendar.DAY_OF_MONTH)) : calendar.get(Calendar.DAY_OF_MONTH));
        dateShowTextView.setText("(" + selectDate + ") ");


        this.findViewById(R.id.schedule_add_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the last chosen date because selectYear, selectMonth and
                // selectDay are updated on each pick.
                DatePickerDialog dateDialog = new DatePickerDialog(ScheduleAddActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        selectYear = year;
                        selectMonth = monthOfYear;
                        selectDay = dayOfMonth;

                        // Same padding as the default: monthOfYear 8 and dayOfMonth 9 give
                        // "-09-09" after the year.
                        selectDate = year + "-" + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : monthOfYear + 1)
                                + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);

                        dateShowTextView.setText("(" + selectDate + ") ");
                    }
                }, selectYear, selectMonth, selectDay);
                dateDialog.show();
            }
        });
    }

    private void initTimeForScheduleAdd() {
        final Calendar calendar = Calendar.getInstance();
        timeTextView = (TextView) findViewById(R.id.schedule_add_timeTextView);
        timeShowTextView = (TextView) findViewById(R.id.schedule_add_timeShowTextView);
        // HOUR_OF_DAY gives 0 to 23, matching the 24-hour picker below.
        selectHour = calendar.get(Calendar.HOUR_OF_DAY);
        selectMinute = calendar.get(Calendar.MINUTE);
        // For 9:05 this builds "09:05:00.0"; the seconds part is always zero.
        selectTime = (calendar.get(Calendar.HOUR_OF_DAY) < 10 ? ("0" + calendar.get(Calendar.HOUR_OF_DAY)) : calendar.get(Calendar.HOUR_OF_DAY)) + ":" + (calendar.get(Calendar.MINUTE) < 10 ? "0" + calendar.get(Calendar.MINUTE) : calendar.get(Calendar.MINUTE)) + ":00.0";
        timeShowTextView.setText("(" + selectTime + ") ");


        this.findViewById(R.id.schedule_add_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final true argument puts the picker in 24-hour mode, so hourOfDay matches
                // the HH padding below.
                TimePickerDialog timeDialog = new TimePickerDialog(ScheduleAddActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        selectHour = hourOfDay;
                        selectMinute = minute;

                        selectTime = (hourOfDay < 10 ? "0" + hourOfDay : hourOfDay) + ":" + (minute < 10 ? "0" + minute : minute) + ":00.0";

                        timeShowTextView.setText("(" + selectTime + ") ");
                    }
                }, selectHour, selectMinute, true);
                timeDialog.show();
            }
        });

    }

    /**
     * Builds the home and away selectors from the teams of selectSeasonId; it is called again
     * whenever the season changes.
     */
    private void initTeamsForScheduleAdd() {
        homeTeamTextView = (TextView) findViewById(R.id.schedule_add_homeTeamTextView);
        awayTeamTextView = (TextView) findViewById(R.id.schedule_add_awayTeamTextView);
        homeTeamShowTextView = (TextView) findViewById(R.id.schedule_add_homeTeamShowTextView);
        awayTeamShowTextView = (TextView) findViewById(R.id.schedule_add_awayTeamShowTextView);

        // With no season there is no team list, so tapping either team label only shows a toast.
        if (selectSeasonPosition == -1) {
            showErrorWhenClick(homeTeamTextView, getString(R.string.text_lack_season));
            showErrorWhenClick(awayTeamTextView, getString(R.string.text_lack_season));
        } else {
            seasonTeams = SeasonTeamBiz.querySeasonTeamsBySeasonId(selectSeasonId);
            seasonTeamItems = new String[seasonTeams.size()];
            for (int i = 0; i < seasonTeams.size(); i++) {
                seasonTeamItems[i] = seasonTeams.get(i).getSeasonTeamName();
            }
            // With no teams the ids are cleared and the row listeners removed, so a dialog built
            // for an earlier season cannot stay reachable after a season change.
            if (seasonTeams.isEmpty()) {
                showErrorWhenClick(homeTeamTextView, getString(R.string.text_lack_team));
                showErrorWhenClick(awayTeamTextView, getString(R.string.text_lack_team));
                selectHomeTeamId = null;
                selectAwayTeamId = null;
                homeTeamShowTextView.setText("");
                awayTeamShowTextView.setText("");
                this.findViewById(R.id.schedule_add_homeTeam).setOnClickListener(null);
                this.findViewById(R.id.schedule_add_awayTeam).setOnClickListener(null);
            } else {
                // Both selectors start at index 0, so home and away show the same first team until
                // the user changes one of them.
                selectHomeTeamPosition = 0;
                selectHomeTeamPositionTemp = 0;

                selectAwayTeamPosition = 0;
                selectAwayTeamPositionTemp = 0;

                selectHomeTeamId = seasonTeams.get(0).getTeamId();
                selectAwayTeamId = seasonTeams.get(0).getTeamId();
                homeTeamShowTextView.setText("(" + seasonTeams.get(selectHomeTeamPosition).getSeasonTeamName() + ") ");
                /**HOME TEM SELECT*/
                this.findViewById(R.id.schedule_add_homeTeam).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the current position so the dialog opens with the present choice
                        // checked.
                        final int finalSelectHomeTeamPosition = selectHomeTeamPosition;
                        AlertDialog.Builder homeTeamBuilder = new AlertDialog.Builder(ScheduleAddActivity.this);
                        homeTeamBuilder.setTitle(getString(R.string.title_hometeam_selector))
                                .setIcon(android.R.drawable.ic_dialog_info)
                                .setSingleChoiceItems(seasonTeamItems, finalSelectHomeTeamPosition, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Tapping an item commits the choice right away and closes
                                        // the dialog; there is no separate confirm button.
                                        selectHomeTeamPositionTemp = which;
                                        selectHomeTeamPosition = selectHomeTeamPositionTemp;
                                        selectHomeTeamId = seasonTeams.get(selectHomeTeamPosition).getTeamId();
                                        homeTeamShowTextView.setText("(" + seasonTeams.get(selectHomeTeamPosition).getSeasonTeamName() + ") ");
                                        dialog.cancel();
                                    }
                                })
                                .show();
                    }
                });

                // Shows the default away team, which starts as the first entry like the home team.
                awayTeamShowTextView.setText("(" + seasonTeams.get(selectAwayTeamPosition).getSeasonTeamName() + ") ");
                /**AWAY TEAM SELECT*/
                this.findViewById(R.id.schedule_add_awayTeam).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int finalSelectAwayTeamPosition = selectAwayTeamPosition;
                        AlertDialog.Builder awayTeamBuilder = new AlertDialog.Builder(ScheduleAddActivity.this);
                        awayTeamBuilder.setTitle(getString(R.string.title_awayteam_selector))
                                .setIcon(android.R.drawable.ic_dialog_info)
                                .setSingleChoiceItems(seasonTeamItems, finalSelectAwayTeamPosition, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Same commit-on-tap flow as the home dialog, writing only
                                        // the away fields.
                                        selectAwayTeamPositionTemp = which;
                                        selectAwayTeamPosition = selectAwayTeamPositionTemp;
                                        selectAwayTeamId = seasonTeams.get(selectAwayTeamPosition).getTeamId();
                                        awayTeamShowTextView.setText("(" + seasonTeams.get(selectAwayTeamPosition).getSeasonTeamName() + ") ");
                                        dialog.cancel();
                                    }
                                })
                                .show();
                    }
                });
            }
        }

    }

    /**
     * Builds the stage selector for selectSeasonId; rerun after each season change, which resets
     * the stage to the first entry.
     */
    private void initStageForScheduleAdd() {
        stageTextView = (TextView) findViewById(R.id.schedule_add_stageTextView);
        stageShowTextView = (TextView) findViewById(R.id.schedule_add_stageShowTextView);

        // Without a season, tapping the stage label only shows a toast.
        if (selectSeasonPosition == -1) {
            showErrorWhenClick(stageTextView, getString(R.string.text_lack_season));
        } else {
            stages = StageBiz.queryStagesBySeasonId(selectSeasonId);

            stageItems = new String[stages.size()];
            for (int i = 0; i < stages.size(); i++) {
                stageItems[i] = stages.get(i).getStageName();
            }
            // An empty stage list clears the id and text and detaches the row listener, as the
            // team setup does.
            if (stages.isEmpty()) {
                showErrorWhenClick(stageTextView, getString(R.string.text_lack_stage));
                selectStageId = null;
                stageShowTextView.setText("");
                this.findViewById(R.id.schedule_add_stage).setOnClickListener(null);
            } else {
                // The first stage is the default choice.
                selectStagePosition = 0;
                selectStagePositionTemp = 0;
                selectStageId = stages.get(selectStagePosition).getStageId();
                stageShowTextView.setText("(" + stages.get(selectStagePosition).getStageName() + ") ");

                this.findViewById(R.id.schedule_add_stage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Snapshot of the current position used as the checked item in the dialog.
                        final int finalSelectStagePosition = selectStagePosition;
                        AlertDialog.Builder stageBuilder = new AlertDialog.Builder(ScheduleAddActivity.this);
                        stageBuilder.setTitle(getString(R.string.title_stage_selector))
                                .setIcon(android.R.drawable.ic_dialog_info)
                                .setSingleChoiceItems(stageItems, finalSelectStagePosition, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Committing a stage updates the id that scheduleCreate
                                        // receives and the text shown next to the label.
                                        selectStagePositionTemp = which;
                                        selectStagePosition = selectStagePositionTemp;
                                        selectStageId = stages.get(selectStagePosition).getStageId();
                                        stageShowTextView.setText("(" + stages.get(selectStagePosition).getStageName() + ") ");
                                        dialog.cancel();
                                    }
                                })
                                .show();
                    }
                });
            }

        }
    }

    /**
     * Starts from the league's active season and builds a selector over every season of the
     * league.
     */
    private void initSeasonForScheduleAdd() {
        seasonTextView = (TextView) findViewById(R.id.schedule_add_seasonTextView);
        seasonShowTextView = (TextView) findViewById(R.id.schedule_add_seasonShowTextView);

        season = LeagueBiz.getActiveSeason(leagueId);
        // Without an active season the position stays -1, which makes the stage and team setup
        // install error toasts.
        if (season == null) {
            showErrorWhenClick(seasonTextView, getString(R.string.text_lack_season));
        } else {
            selectSeasonId = season.getSeasonId();

            // All seasons of the league; the loop finds where the active season sits in this list.
            seasons = LeagueBiz.querySeasonsByLeagueId(leagueId);
            seasonItems = new String[seasons.size()];
            for (int i = 0; i < seasons.size(); i++) {
                seasonItems[i] = seasons.get(i).getAbbreviation();
                Long seasonId = seasons.get(i).getSeasonId();
                // Null-safe id comparison, so two null ids also count as a match.
                if (selectSeasonId == null ? seasonId == null : selectSeasonId.equals(seasonId)) {
                    selectSeasonPosition = i;
                    selectSeasonPositionTemp = i;
                }
            }
            // Uses the position found by the loop to show the active season's abbreviation.
            seasonShowTextView.setText("(" + seasons.get(selectSeasonPosition).getAbbreviation() + ") ");

            this.findViewById(R.id.schedule_add_season).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int finalSelectSeasonPosition = selectSeasonPosition;
                    AlertDialog.Builder seasonBuilder = new AlertDialog.Builder(ScheduleAddActivity.this);
                    seasonBuilder.setTitle(getString(R.string.title_season_selector))
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .setSingleChoiceItems(seasonItems, finalSelectSeasonPosition, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    selectSeasonPositionTemp = which;
                                    selectSeasonPosition = selectSeasonPositionTemp;
                                    // The new id must be stored before the two rebuild calls
                                    // below, because they query stages and teams by
                                    // selectSeasonId.
                                    selectSeasonId = seasons.get(selectSeasonPosition).getSeasonId();
                                    seasonShowTextView.setText("(" + seasons.get(selectSeasonPosition).getAbbreviation() + ") ");
                                    // Rebuilding both selectors makes their lists, defaults and
                                    // listeners match the new season, resetting any earlier stage
                                    // and team choice to the first entry.
                                    initStageForScheduleAdd();
                                    initTeamsForScheduleAdd();
                                    dialog.cancel();
                                }
                            })
                            .show();
                }
            });
        }

    }

    private void paintInfoForScheduleAdd(League league) {

    }

    /**
     * Shows a progress dialog, posts the league id, and on a good response stores the league data
     * locally and rebuilds the selectors.
     */
    private void initLeague(Long leagueId) {
        liveProgressDialog = new LiveProgressDialog(ScheduleAddActivity.this);
        liveProgressDialog.setTitle(getString(R.string.title_alert_init_allLeagues));
        liveProgressDialog.setMessage(getString(R.string.message_alert_downloading));
        // The dialog can be cancelled; onSuccess then skips parsing and storing by checking
        // isProgressCanceled.
        liveProgressDialog.setCancelable(true);
        liveProgressDialog.setIndeterminate(true);
        liveProgressDialog.show();

        RequestParams params = new RequestParams();
        // The id is sent as a string, and the params pass through Urls.wrapRequestWithCode before
        // the post.
        params.put("leagueId", "" + leagueId);
        Urls.wrapRequestWithCode(params);
        AsyncHttpUtil.post("https://www.league-server.example/m/league/init", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String response) {
                if (!liveProgressDialog.isProgressCanceled()) {
                    try {
                        ResponseData data = JSON.parseObject(response.toString(), ResponseData.class);
                        // Status 1 marks success; the message field then carries the league data
                        // as JSON, which is parsed into AppLeagueInit.
                        if (data.getStatus() == 1) {
                            String message = data.getMessage();
                            if (message != null) {
                                AppLeagueInit appLeague = JSON.parseObject(message, AppLeagueInit.class);
                                liveProgressDialog.setMessage(getString(R.string.message_storing));
                                // Stores the downloaded league, then rebuilds every selector so
                                // they read the newly stored seasons, stages and teams.
                                LeagueBiz.initLeague(appLeague);
                                initForScheduleAdd();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or storing is reported with the same toast
                        // as a network failure.
                        ToastUtil.badNetWork(ScheduleAddActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                // HTTP failures only show a toast; the selectors keep whatever was built from
                // local data.
                ToastUtil.badNetWork(ScheduleAddActivity.this);
            }

            @Override
            public void onFinish() {
                // Runs after either success or failure, so the progress dialog is always
                // dismissed.
                liveProgressDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one confirm entry as a submenu and shows it in the action bar with a done icon.
        SubMenu sm = menu.addSubMenu(getString(R.string.text_positive));
        MenuItem m = sm.getItem();
        m.setIcon(R.drawable.abs__ic_cab_done_holo_dark);
        m.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String itemTitle = item.getTitle().toString();
        // The confirm entry is recognised by comparing its title with the same string resource
        // used to create it.
        if (getString(R.string.text_positive).equals(itemTitle)) {

            // save the schedule.
            int responseMessage = ScheduleBiz.scheduleCreate(leagueId, selectSeasonId, selectStageId, selectDate, selectTime, selectHomeTeamId, selectAwayTeamId, selectSportsCenterId);

            // The activity stays open after saving, so another schedule can be added with the same
            // settings.
            Toast.makeText(getApplicationContext(), getString(responseMessage), Toast.LENGTH_SHORT).show();
        } else if (item.getItemId() == android.R.id.home) {
            // The up button set in onCreate closes the screen.
            finish();
        }
        // Every item is reported as handled, including unmatched ones.
        return true;

    }

    /**
     * Replaces the label's click listener with one that shows the given message as a short toast.
     */
    private void showErrorWhenClick(TextView textView, final String message) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Shows the result of one game or simulation, picked by the "scheduleId" intent extra. onCreate
 * resolves the scoring rules, loads the schedule, tallies its live records part by part into
 * static lists and loads both teams' player statistics. It then fills the header row, a three-page
 * pager and two player lists. The static lists are shared with the nested static fragment class,
 * so they must be filled before the pager builds its pages. The upload menu item sends the data
 * through one of two uploaders, or for a simulation offers to close the simulation screens.
 */
package net.renleria;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindColor;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.bugtags.library.Bugtags;

import java.util.ArrayList;
import java.util.List;

import net.renleria.leaguepage.LeagueScheduleFragment;
import net.renleria.live.ScheduleSettingActivity;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.model.MatchRules;
import net.renleria.live.util.GameStatisticUploader;
import net.renleria.live.util.TeamGameStatisticUploader;
import net.renleria.simulation.SimulationSettingActivity;
import net.renleria.util.AppUtils;
import net.renleria.util.ToastUtil;
import net.renleria.view.ListViewForScrollView;
import net.renleria.view.dialog.OneMessageDialog;

public class SimpleGameResultAty extends FragmentActivity
{

	/**
	 * Outer scroll view that holds the pager and both player lists.
	 */
	@BindView(R.id.scroll_view)
	ScrollView scrollView;

	@BindView(R.id.pager)
	ViewPager resultOverviewPager;

	@BindView(R.id.playerStatisticList)
	ListViewForScrollView playerStatisticList;
	@BindView(R.id.away_static_list)
	ListViewForScrollView awayPlayerStatisticList;

	@BindView(R.id.tv_homeTeamName)
	TextView tvHomeTeamName;
	@BindView(R.id.tv_awayTeamName)
	TextView tvAwayTeamName;
	/**
	 * Header row of part titles. Children 0-3 are parts 1-4, children 4 and 5 are parts 5 and 6,
	 * and child 7 is the total.
	 */
	@BindView(R.id.partAndSum)
	LinearLayout titleBar_partAndSum;


	@BindView(R.id.home_two)
	TextView twoPointTitle;
	@BindView(R.id.home_three)
	TextView threePointTitle;
	@BindView(R.id.away_two)
	TextView awayTwoPoint;
	@BindView(R.id.away_three)
	TextView awayThreePoint;
	/**
	 * Jersey-number colour for players whose getIsFirst() is true.
	 */
	@BindColor(R.color.renleria_orange)
	int orange;
	@BindString(R.string.tx_part5)
	String part5;
	@BindString(R.string.tx_part6)
	String part6;
	/**
	 * Text for the total column in the header row.
	 */
	@BindString(R.string.label_total)
	String labelSum;
	/**
	 * Appended after each jersey number in the player rows.
	 */
	@BindString(R.string.text_player_number)
	String HAO;
	/**
	 * Home points per part, filled by initTeamDataOfParts. Index i holds part i+1 and the last
	 * index holds the sum. The field is static so GameResultOverviewFragment can read it without a
	 * reference to the activity. It keeps the last game built until the next build replaces it.
	 */
	private static List<Integer> homeTeamScoreOfParts;

	private static List<Integer> awayTeamScoreOfParts;

	/**
	 * Home count of p, jp, wp and dp actions per part, in the same layout as the score lists.
	 */
	private static List<Integer> homeTeamFaulOfParts;

	private static List<Integer> awayTeamFaulOfParts;

	/**
	 * Home "pause" actions per part, in the same layout as the score lists.
	 */
	private static List<Integer> homeTeamPauseOfParts;

	private static List<Integer> awayTeamPauseOfParts;


	private  GameResultOverviewAdapter overviewAdapter;
	private PlayerStatisticAdapter statisticAdapter;
	private PlayerStatisticAdapter awayStatisticAdapter;

	/**
	 * Read from the intent in onCreate and defaults to 0 when the extra is missing. Every query in
	 * this screen filters on it.
	 */
	private Long scheduleId = 0l;

	private Schedule schedule = null;

	/**
	 * Point values for free throws, field goals and three-pointers, used to turn y1, y and y3
	 * records into scores.
	 */
	private MatchRules gameResultMatchrules;

	/**
	 * Chooses what the upload item does: upload real data, or offer to end the simulation.
	 */
	private boolean isSim = false;


	private OneMessageDialog onSuccessDialogBuilder;



	/**
	 * Statistics of the players marked IsPlay on each team, filled by initStatistics.
	 */
	private List<PlayerStatistics> awayPss;
	private List<PlayerStatistics> homePss;


	/**
	 * Only one of the two uploaders is created, chosen by whether the schedule has a league id.
	 * The other stays null.
	 */
	private GameStatisticUploader gameStatisticUploader;

	private TeamGameStatisticUploader teamGameStatisticUploader;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setTitle(getString(R.string.match_data));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_game_result_aty);
		ButterKnife.bind(this);
		// Starts the outer scroll view at its top.
		scrollView.smoothScrollTo(0, 0);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// A missing extra gives 0, which is then used as an id in every query.
		scheduleId = getIntent().getLongExtra("scheduleId", 0l);
		isSim      = getIntent().getBooleanExtra("isSim", false);

		// Uses the first non-null static rules, checked in a fixed order: ScheduleSettingActivity,
		// then LeagueScheduleFragment, then TeamScheduleSettingActivity. Only when all three are
		// null does it fall back to a new MatchRules().
		if (ScheduleSettingActivity.matchrules!=null)
		{
			gameResultMatchrules = ScheduleSettingActivity.matchrules;
		}else if(LeagueScheduleFragment.matchrules!=null)
		{
			gameResultMatchrules = LeagueScheduleFragment.matchrules;
		}else if(TeamScheduleSettingActivity.matchrules!=null)
		{
			gameResultMatchrules = TeamScheduleSettingActivity.matchrules;
		}else{
			gameResultMatchrules = new MatchRules();
		}
		// Labels the "y" columns by comparing label text. When the text for the "y" button
		// contains the one-point label, the heading reads 1pt; otherwise it reads 2pt. The "y3"
		// check below picks 2pt or three-point the same way.
		if (getString(gameResultMatchrules.getBtnLabelStr("y")).contains(getString(R.string.label_1pt)))
		{
			twoPointTitle.setText(getString(R.string.label_1pt));
			awayTwoPoint.setText(getString(R.string.label_1pt));
		}else
		{
			twoPointTitle.setText(getString(R.string.label_2pt));
			awayTwoPoint.setText(getString(R.string.label_2pt));
		}
		if (getString(gameResultMatchrules.getBtnLabelStr("y3")).contains(getString(R.string.label_2pt)))
		{
			threePointTitle.setText(getString(R.string.label_2pt));
			awayThreePoint.setText(getString(R.string.label_2pt));
		}else
		{
			threePointTitle.setText(getString(R.string.label_threepoint));
			awayThreePoint.setText(getString(R.string.label_threepoint));
		}
		// initData must run first, because the calls after it read schedule, the static part lists
		// and the player lists that it fills.
		initData();
		initTeamName();
		initTitlePart();
		initOverAllResult();
		paintPlayerStatisticList(homePss);
		paintAwayPlayerStatisticList(awayPss);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Id 1001 is the value onOptionsItemSelected tests to start an upload.
		MenuItem item = menu.add(0, 1001, 0, getString(R.string.text_upload));
		item.setTitleCondensed(getString(R.string.text_upload_data));
		item.setIcon(R.drawable.ic_statistics_upload_white);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		item.getTitle().toString();

		// The up arrow enabled in onCreate arrives here as android.R.id.home and simply closes the
		// screen.
		if (item.getItemId() == android.R.id.home)
		{
			finish();
		} else if (item.getItemId() == 1001)
		{
			// Swallows a rapid second tap so one upload is not started twice.
			if (AppUtils.isFastDoubleClick())
			{
				return true;
			}
			// When MatchBiz.isContainsPlayerBy returns true for this schedule, only a toast is
			// shown and nothing is uploaded.
			if (MatchBiz.isContainsPlayerBy(scheduleId))
			{
				ToastUtil.makeLongText(SimpleGameResultAty.this, getString(R.string.check_player_name_living));

			}else
			{
				if (!isSim)
				{
					// Repeats the league-id test from initData, so the uploader called here is the
					// one that was created.
					if (schedule.getLeagueId() != null)
					{
						gameStatisticUploader.upload();
					} else
					{
						teamGameStatisticUploader.upload();
					}
				} else
				{
					// Simulation mode uploads nothing. Confirming the dialog finishes the
					// activities held in the static handle fields of SimulationSettingActivity and
					// SimpleLivingActivity, then this one. The negative button leaves everything
					// open.
					onSuccessDialogBuilder = new OneMessageDialog(this, getString(R.string.message_alert_finish_game),
							getString(R.string.text_finish_game), getString(R.string.text_go_on_living));
					onSuccessDialogBuilder.show();
					onSuccessDialogBuilder.setOnDialogClckListener(new OneMessageDialog.dialogClickListener()
					{
						@Override
						public void sureBtnClick()
						{
							SimulationSettingActivity.handle.finish();
							net.renleria.simulation.SimpleLivingActivity.handle.finish();
							SimpleGameResultAty.this.finish();
						}

						@Override
						public void negativeClick()
						{

						}
					});
				}
			}
		}

		return true;
	}

	/**
	 * Loads the schedule before anything else, because initTeamDataOfParts, initStatistics and the
	 * uploader choice all dereference it.
	 */
	void initData()
	{
		schedule = MatchBiz.queryScheduleById(scheduleId);
		initTeamDataOfParts();
		initStatistics();
		if (schedule.getLeagueId() != null)
		{
			gameStatisticUploader = new GameStatisticUploader(this, scheduleId, false, false, true);

		} else
		{
			teamGameStatisticUploader = new TeamGameStatisticUploader(this, scheduleId, false, false, true);
		}

	}
	/**
	 * Rebuilds the six static lists from the live records of parts 1 to getNowPart(). Records with
	 * the actions retired, fuchu, delete or join are left out of the counts. Each part adds one
	 * entry per list when its query returns a list. A final entry then holds the sum of the parts.
	 * With nowPart 0, each list ends up holding only a total of 0.
	 */
	void initTeamDataOfParts()
	{
		int parts = schedule.getNowPart();
		// Capacity is one slot per part plus the total slot.
		homeTeamScoreOfParts = new ArrayList<>(parts + 1);
		awayTeamScoreOfParts = new ArrayList<>(parts + 1);
		homeTeamFaulOfParts = new ArrayList<>(parts + 1);
		awayTeamFaulOfParts = new ArrayList<>(parts + 1);
		homeTeamPauseOfParts = new ArrayList<>(parts + 1);
		awayTeamPauseOfParts = new ArrayList<>(parts + 1);
		for (long i = 1; i <= parts; i++)
		{
			// Counters restart for every part, so each entry holds that part alone.
			int homeScore = 0, awayScore = 0, homeP = 0, awayP = 0, homePause = 0, awayPause = 0;
			List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder()
					.where(LiveRecordDao.Properties.ScheduleId.eq(scheduleId),
							LiveRecordDao.Properties.Part.eq(i),
							LiveRecordDao.Properties.Action.notIn("retired", "fuchu", "delete", "join"))
					.list();
			if (records != null)
			{
				// Fills ScheduleSettingActivity.matchrules from LeagueScheduleFragment.matchrules
				// when absent for a league game that has league rules. Scores below still use
				// gameResultMatchrules.
				if (ScheduleSettingActivity.matchrules==null && LeagueScheduleFragment.matchrules!=null
						&& schedule.getLeagueId() != null){
					ScheduleSettingActivity.matchrules = new MatchRules(LeagueScheduleFragment.matchrules);
				}
				for (LiveRecord record : records)
				{
					String action = record.getAction();
					// Any record whose team id does not equal the home team id is counted for the
					// away side. This holds for every branch below.
					if (("p".equals(action) || "jp".equals(action) || "wp".equals(action) || "dp".equals(action)))
					{
						if (schedule.getHomeTeamId().equals(record.getTeamId()))
						{
							homeP++;
						} else
						{
							awayP++;
						}
					} else if ("pause".equals(action))
					{
						if (schedule.getHomeTeamId().equals(record.getTeamId()))
						{
							homePause++;
						} else
						{
							awayPause++;
						}
					} else if ("y1".equals(action))
					{
						if (schedule.getHomeTeamId().equals(record.getTeamId()))
						{
							// Points come from gameResultMatchrules, so changing the rules changes
							// every recomputed score.
							homeScore += gameResultMatchrules.freethrow;
						} else
						{
							awayScore += gameResultMatchrules.freethrow;
						}
					} else if ("y".equals(action))
					{
						if (schedule.getHomeTeamId().equals(record.getTeamId()))
						{
							homeScore += gameResultMatchrules.fieldgoal;
						} else
						{
							awayScore += gameResultMatchrules.fieldgoal;
						}
					} else if ("y3".equals(action))
					{
						if (schedule.getHomeTeamId().equals(record.getTeamId()))
						{
							homeScore += gameResultMatchrules.threepoint;
						} else
						{
							awayScore += gameResultMatchrules.threepoint;
						}
					}
				}
				homeTeamScoreOfParts.add(homeScore);
				awayTeamScoreOfParts.add(awayScore);
				homeTeamFaulOfParts.add(homeP);
				awayTeamFaulOfParts.add(awayP);
				homeTeamPauseOfParts.add(homePause);
				awayTeamPauseOfParts.add(awayPause);
			}
		}
		// the last slot holds the totals over all parts
		homeTeamScoreOfParts.add(0);
		awayTeamScoreOfParts.add(0);
		homeTeamFaulOfParts.add(0);
		awayTeamFaulOfParts.add(0);
		homeTeamPauseOfParts.add(0);
		awayTeamPauseOfParts.add(0);
		// The part entries sit at indices 0 to parts-1, and their sum goes into index parts. For
		// example, with two parts where home scored 10 and 8, the list becomes [10, 8, 18].
		for (int i = 0; i < parts; i++)
		{
			Integer sum = homeTeamScoreOfParts.get(parts) + homeTeamScoreOfParts.get(i);
			homeTeamScoreOfParts.set(parts, sum);
			sum = awayTeamScoreOfParts.get(parts) + awayTeamScoreOfParts.get(i);
			awayTeamScoreOfParts.set(parts, sum);

			sum = homeTeamFaulOfParts.get(parts) + homeTeamFaulOfParts.get(i);
			homeTeamFaulOfParts.set(parts, sum);
			sum = awayTeamFaulOfParts.get(parts) + awayTeamFaulOfParts.get(i);
			awayTeamFaulOfParts.set(parts, sum);

			sum = homeTeamPauseOfParts.get(parts) + homeTeamPauseOfParts.get(i);
			homeTeamPauseOfParts.set(parts, sum);
			sum = awayTeamPauseOfParts.get(parts) + awayTeamPauseOfParts.get(i);
			awayTeamPauseOfParts.set(parts, sum);
		}
	}

	/**
	 * Keeps only players of this schedule with IsPlay true, split into one list per team by team
	 * id.
	 */
	void initStatistics()
	{
		homePss = MatchBiz.playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.ScheduleId.eq
				(scheduleId), PlayerStatisticsDao.Properties.TeamId
				.eq(schedule.getHomeTeamId()), PlayerStatisticsDao.Properties.IsPlay
				.eq(true)).list();
		awayPss = MatchBiz.playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
				PlayerStatisticsDao.Properties.TeamId.eq(schedule.getAwayTeamId()),
				PlayerStatisticsDao.Properties.IsPlay.eq(true)).list();
	}

	void initTeamName()
	{
		tvHomeTeamName.setText(schedule.getHomeTeamName());
		tvAwayTeamName.setText(schedule.getAwayTeamName());
	}

	/**
	 * Shows header children for the parts played, capped at six, and always shows child 7 as the
	 * total. This method only makes titles visible. For example, nowPart 8 is capped to 6, so
	 * children 0-5 and 7 are shown. With nowPart 0, only the total is shown.
	 */
	void initTitlePart()
	{
		TextView tvPart5, tvSum, tvPart6;
		int part = schedule.getNowPart();
		if (part > 6)
		{
			part = 6;
		}
		if (part <= 4)
		{
			for (int i = 0; i < part; i++)
			{
				titleBar_partAndSum.getChildAt(i).setVisibility(View.VISIBLE);
			}

		} else if (part == 5)
		{
			for (int i = 0; i < 4; i++)
			{
				titleBar_partAndSum.getChildAt(i).setVisibility(View.VISIBLE);
			}
			tvPart5 = (TextView) titleBar_partAndSum.getChildAt(4);
			tvPart5.setVisibility(View.VISIBLE);

		} else if (part == 6)
		{
			for (int i = 0; i < 4; i++)
			{
				titleBar_partAndSum.getChildAt(i).setVisibility(View.VISIBLE);
			}
			tvPart5 = (TextView) titleBar_partAndSum.getChildAt(4);
			tvPart5.setVisibility(View.VISIBLE);
			tvPart6 = (TextView) titleBar_partAndSum.getChildAt(5);
			tvPart6.setVisibility(View.VISIBLE);
		}
		tvSum = (TextView) titleBar_partAndSum.getChildAt(7);
		tvSum.setVisibility(View.VISIBLE);
		tvSum.setText(labelSum);
	}

	/**
	 * The pager has three pages: scores, the p/jp/wp/dp counts and pauses.
	 */
	void initOverAllResult()
	{
		overviewAdapter = new GameResultOverviewAdapter(getSupportFragmentManager());
		resultOverviewPager.setAdapter(overviewAdapter);
	}

	void paintPlayerStatisticList(List<PlayerStatistics> pss)
	{
		statisticAdapter = new PlayerStatisticAdapter(pss);
		playerStatisticList.setAdapter(statisticAdapter);
	}

	void paintAwayPlayerStatisticList(List<PlayerStatistics> pss)
	{
		awayStatisticAdapter = new PlayerStatisticAdapter(pss);
		awayPlayerStatisticList.setAdapter(awayStatisticAdapter);
	}

	/**
	 * Each call to getItem builds a new fragment and passes its page index under "pos". initView
	 * uses that index to choose which data to show.
	 */
	class GameResultOverviewAdapter extends FragmentPagerAdapter
	{
		int pageCount = 3;

		public GameResultOverviewAdapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override
		public Fragment getItem(int pos)
		{
			Fragment fragment = new GameResultOverviewFragment();
			Bundle bn = new Bundle();
			bn.putInt("pos", pos);
			fragment.setArguments(bn);
			return fragment;
		}

		@Override
		public int getCount()
		{
			return pageCount;
		}

	}

	/**
	 * Static, so it cannot reach the activity's fields. It reads the outer class's static lists
	 * instead, and those must be filled before the pager creates it.
	 */
	public static class GameResultOverviewFragment extends Fragment
	{


		@BindView(R.id.ll_homeData)
		LinearLayout homeDataContainner;

		@BindView(R.id.ll_awayData)
		LinearLayout awayDataContainner;

		@BindString(R.string.tx_score)
		String tx_score;
		@BindString(R.string.tx_faul)
		String tx_faul;
		@BindString(R.string.tx_pause)
		String tx_pause;
		View view;
		int pos = -1;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState)
		{
			// When the "pos" argument is outside 0-2, initView shows nothing.
			pos = this.getArguments().getInt("pos");
			view = inflater.inflate(R.layout.simple_game_result_overview, container,
					false);
			ButterKnife.bind(this,view);
			initView();

			return view;
		}

		void initView()
		{
			switch (pos)
			{
				case 0:
					initScore();
					break;
				case 1:
					initFaul();
					break;
				case 2:
					initPause();
					break;
				default:
					break;
			}

		}

		/**
		 * partCount includes the total slot. Up to 7 entries (six parts plus the total) map
		 * straight onto children 0-6. With more entries, parts 1-6 fill children 0-5 and the total
		 * goes into child 6, so later parts are not shown. For example, with nowPart 8 there are 9
		 * entries: indices 0-5 show, index 8 shows in child 6, and indices 6 and 7 are skipped.
		 */
		void initScore()
		{
			int partCount = homeTeamScoreOfParts.size();
			for (int i = 0; i < partCount; i++)
			{
				if (partCount <= 7)
				{
					homeDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
					((TextView) homeDataContainner.getChildAt(i)).setText(String.valueOf(homeTeamScoreOfParts.get(i)) + tx_score);

					awayDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
					((TextView) awayDataContainner.getChildAt(i)).setText(String.valueOf(awayTeamScoreOfParts.get(i)) + tx_score);
				} else
				{
					if (i<6)
					{
						homeDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
						((TextView) homeDataContainner.getChildAt(i)).setText(String.valueOf(homeTeamScoreOfParts.get(i)) + tx_score);

						awayDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
						((TextView) awayDataContainner.getChildAt(i)).setText(String.valueOf(awayTeamScoreOfParts.get(i)) + tx_score);

					}else if (i==partCount-1){
						homeDataContainner.getChildAt(6).setVisibility(View.VISIBLE);
						((TextView) homeDataContainner.getChildAt(6)).setText(String.valueOf(homeTeamScoreOfParts.get(i)) + tx_score);

						awayDataContainner.getChildAt(6).setVisibility(View.VISIBLE);
						((TextView) awayDataContainner.getChildAt(6)).setText(String.valueOf(awayTeamScoreOfParts.get(i)) + tx_score);
					}

				}

			}

		}

		/**
		 * Same mapping as initScore, applied to the p/jp/wp/dp counts.
		 */
		void initFaul()
		{
			int partCount = homeTeamFaulOfParts.size();
			for (int i = 0; i < partCount; i++)
			{
				if (partCount <= 7)
				{
					homeDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
					((TextView) homeDataContainner.getChildAt(i)).setText(String.valueOf(homeTeamFaulOfParts.get(i))
							+ tx_faul);

					awayDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
					((TextView) awayDataContainner.getChildAt(i)).setText(String.valueOf(awayTeamFaulOfParts.get(i))
							+ tx_faul);
				} else
				{
					if (i<6)
					{
						homeDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
						((TextView) homeDataContainner.getChildAt(i)).setText(String.valueOf(homeTeamFaulOfParts.get(i))
								+ tx_faul);

						awayDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
						((TextView) awayDataContainner.getChildAt(i)).setText(String.valueOf(awayTeamFaulOfParts.get(i))
								+ tx_faul);
					}else if (i==partCount-1){
						homeDataContainner.getChildAt(6).setVisibility(View.VISIBLE);
						((TextView) homeDataContainner.getChildAt(6)).setText(String.valueOf(homeTeamFaulOfParts.get(i))
								+ tx_faul);

						awayDataContainner.getChildAt(6).setVisibility(View.VISIBLE);
						((TextView) awayDataContainner.getChildAt(6)).setText(String.valueOf(awayTeamFaulOfParts.get(i))
								+ tx_faul);


					}

				}

			}

		}

		/**
		 * Takes its length from the Faul list. This works because initTeamDataOfParts gives all
		 * six lists the same number of entries.
		 */
		void initPause()
		{
			int partCount = homeTeamFaulOfParts.size();
			for (int i = 0; i < partCount; i++)
			{
				if (partCount <= 7)
				{
					homeDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
					((TextView) homeDataContainner.getChildAt(i)).setText(String.valueOf(homeTeamPauseOfParts.get(i))
							+ tx_pause);

					awayDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
					((TextView) awayDataContainner.getChildAt(i)).setText(String.valueOf(awayTeamPauseOfParts.get(i))
							+ tx_pause);
				} else
				{
					if (i<6)
					{
						homeDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
						((TextView) homeDataContainner.getChildAt(i)).setText(String.valueOf(homeTeamPauseOfParts.get(i))
								+ tx_pause);

						awayDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
						((TextView) awayDataContainner.getChildAt(i)).setText(String.valueOf(awayTeamPauseOfParts.get(i))
								+ tx_pause);
					}else if (i==partCount-1){

						homeDataContainner.getChildAt(6).setVisibility(View.VISIBLE);
						((TextView) homeDataContainner.getChildAt(6)).setText(String.valueOf(homeTeamPauseOfParts.get(i))
								+ tx_pause);

						awayDataContainner.getChildAt(6).setVisibility(View.VISIBLE);
						((TextView) awayDataContainner.getChildAt(6)).setText(String.valueOf(awayTeamPauseOfParts.get(i))
								+ tx_pause);


					}
				}

			}
		}

	}


	/**
	 * Inner class, so rows use the activity's inflater, HAO and orange. A null list shows as an
	 * empty list, but getItem and initViewItem are still called only for positions below getCount.
	 */
	class PlayerStatisticAdapter extends BaseAdapter
	{

		private List<PlayerStatistics> pss = new ArrayList<>();

		public PlayerStatisticAdapter(List<PlayerStatistics> pss)
		{
			this.pss = pss;
		}

		@Override
		public int getCount()
		{
			return pss == null ? 0 : pss.size();
		}

		@Override
		public PlayerStatistics getItem(int position)
		{

			return pss.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Inflates a row and builds its ViewHolder only when no row is recycled. Recycled rows
			// reuse the holder stored in their tag.
			if (convertView == null)
			{
				convertView = getLayoutInflater().inflate(R.layout.simple_player_statistic_item, null);
				ViewHolder holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			initViewItem(holder, position);
			return convertView;
		}

		void initViewItem(ViewHolder holder, int pos)
		{
			PlayerStatistics p = pss.get(pos);
			holder.tvJerseyNum.setText(p.getJerseyNumber() + HAO);
			// The colour is set in both branches because a recycled row may still hold orange from
			// a previous player.
			if (p.getIsFirst())
			{
				holder.tvJerseyNum.setTextColor(orange);
			} else
			{
				holder.tvJerseyNum.setTextColor(0xff000000);
			}
			holder.tvPlayerName.setText(p.getPlayerName());
			// Children 0-5 receive score, Rs, Y, Y3, Y1 and T in that order. This order must match
			// the column order in the row layout.
			LinearLayout container = holder.sttContainer;
			((TextView) container.getChildAt(0)).setText("" + p.getScore());
			((TextView) container.getChildAt(1)).setText("" + p.getRs());
			((TextView) container.getChildAt(2)).setText("" + p.getY());
			((TextView) container.getChildAt(3)).setText("" + p.getY3());
			((TextView) container.getChildAt(4)).setText("" + p.getY1());
			((TextView) container.getChildAt(5)).setText("" + p.getT());

		}

		class ViewHolder
		{

			@BindView(R.id.tvJerseyNum)
			TextView tvJerseyNum;

			@BindView(R.id.tvPlayerName)
			TextView tvPlayerName;

			@BindView(R.id.ll_statisticContainer)
			LinearLayout sttContainer;

			public ViewHolder(View v)
			{
				ButterKnife.bind(this,v);
			}
		}
	}
	/**
	 * Returns null until onCreate has run initData.
	 */
	public Schedule getSchedule()
	{
		return schedule;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Reports the pause to Bugtags after the normal lifecycle call.
		Bugtags.onPause(this);
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// Forwards every touch to Bugtags first, then returns the normal dispatch result
		// unchanged.
		Bugtags.onDispatchTouchEvent(this, ev);
		return super.dispatchTouchEvent(ev);
	}
}

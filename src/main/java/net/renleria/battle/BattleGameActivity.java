/*
 * Shows the per-player statistics of one finished game, which arrives as an AppBattleGameData in
 * the intent extra "abgd". onCreate reads that object and titles the screen with its battle id.
 * Each onResume fills the win and lose score views and posts the game id to the server. A success
 * with status 0 is parsed into AppPlayerBattleStatistic entries, and initView rebuilds the detail
 * container as a team A section followed by a team B section, split by each entry's wins value.
 * Player nicknames are filled in later through App.getUserData callbacks. The constructor stores
 * each new instance in the static mhandle.
 */
package net.renleria.battle;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import com.loopj.android.http.RequestParams;

import java.util.List;

import net.renleria.R;
import net.renleria.common.App;
import net.renleria.db.UserData;
import net.renleria.live.model.ResponseData;
import net.renleria.model.AppBattleGameData;
import net.renleria.model.AppPlayerBattleStatistic;

public class BattleGameActivity extends Activity {

	private AppBattleGameData abgd;
	private List<AppPlayerBattleStatistic> battleGamePlayerStatisticsList;
	/**
	 * Assigned in the constructor, so it refers to the most recently constructed instance of this
	 * activity.
	 */
	public static BattleGameActivity mhandle;

	public BattleGameActivity() {
		mhandle = this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// android.R.id.home is the up arrow enabled in onCreate. Every item returns true, so all
		// selections are reported as handled.
		if (item.getItemId() == android.R.id.home)
			finish();
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.battle_game_layout);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// The caller must put an AppBattleGameData under the key "abgd", because the title, init
		// and the server request all read it.
		abgd = (AppBattleGameData) getIntent().getSerializableExtra("abgd");
		setTitle("第" + abgd.getBattleId() + "局数据");

	}

	@Override
	public void onResume() {
		super.onResume();
		// init runs on every resume, not only once in onCreate, so coming back to the screen
		// refetches and redraws the statistics.
		init();
	}

	private void init() {
		TextView txWinScore = (TextView) findViewById(R.id.battle_game_win);
		txWinScore.setText(abgd.getWinScore().toString());
		TextView txLoseScore = (TextView) findViewById(R.id.battle_game_lose);
		txLoseScore.setText(abgd.getLoseScore().toString());
		// The request is asynchronous, so the player rows appear only once its onSuccess callback
		// runs.
		loadBattleGamePlayerStatisticsFromServer();
	}

	private void loadBattleGamePlayerStatisticsFromServer() {
		RequestParams params = new RequestParams();
		params.put("battleGameId", this.abgd.getBattleGameId().toString());

		AsyncHttpResponseHandler handler = new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				ResponseData data = JSON.parseObject(response.toString(),
						ResponseData.class);
				int status = data.getStatus();
				// Only status 0 means the message field holds the JSON array of player statistics.
				// Any other status leaves the view as it was.
				if (status == 0) {
					// A failure while parsing or building the views is logged here instead of
					// escaping from the HTTP callback.
					try {
						battleGamePlayerStatisticsList = JSON.parseArray(
								data.getMessage(),
								AppPlayerBattleStatistic.class);
						initView();
					} catch (Exception e) {
						Log.e("BattleGameActivity", "Failed to show battle statistics", e);
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

			}

		};
		App.sendRequest("http://www.battleapp.example/m/getbattlestatistics", params,
				handler);
	}

	private void initView() {

		LinearLayout llParent = (LinearLayout) findViewById(R.id.battle_game_detial);
		// Clearing first keeps rows from piling up, since every resume reloads the data and calls
		// initView again.
		llParent.removeAllViews();
		// The header uses the same row layout as the player rows, so its six text children line up
		// with the six statistic columns filled below.
		LinearLayout llWinTeam = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.battle_game_player_statistic_list, null);
		((TextView) llWinTeam.getChildAt(0)).setText("A队");
		((TextView) llWinTeam.getChildAt(1)).setText("得分");
		((TextView) llWinTeam.getChildAt(2)).setText("进球");
		((TextView) llWinTeam.getChildAt(3)).setText("一分");
		((TextView) llWinTeam.getChildAt(4)).setText("两分");
		((TextView) llWinTeam.getChildAt(5)).setText("三分");
		llParent.addView(llWinTeam);

		// The first pass puts entries whose wins equals 1 under the team A header, and the second
		// pass puts entries whose wins equals 0 under team B. An entry with any other wins value
		// appears in neither section.
		for (int i = 0; i < battleGamePlayerStatisticsList.size(); i++) {
			final AppPlayerBattleStatistic apbs = battleGamePlayerStatisticsList
					.get(i);
			if (apbs.getWins().intValue() == 1) {
				LinearLayout llWinTeam1 = (LinearLayout) LayoutInflater.from(
						this).inflate(
						R.layout.battle_game_player_statistic_list, null);
				// Final so the listener can set it later. The nickname can arrive after the row
				// has already been added to the container.
				final TextView tvn = (TextView) llWinTeam1.getChildAt(0);
				App.getUserData(apbs.getUserId().longValue(),
						new App.UserDataListener() {
							@Override
							public void OnReceive(UserData userData) {
								tvn.setText(userData.getUserNick());
							}
						});
				TextView tv = (TextView) llWinTeam1.getChildAt(1);
				tv.setText(apbs.getScore().toString());
				TextView tv1 = (TextView) llWinTeam1.getChildAt(2);
				tv1.setText(apbs.getBc().toString());
				TextView tv2 = (TextView) llWinTeam1.getChildAt(3);
				tv2.setText(apbs.getY1().toString());
				TextView tv3 = (TextView) llWinTeam1.getChildAt(4);
				tv3.setText(apbs.getY().toString());
				TextView tv4 = (TextView) llWinTeam1.getChildAt(5);
				tv4.setText(apbs.getY3().toString());
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// A 1-pixel top margin leaves a thin gap between consecutive player rows.
				lp.setMargins(0, 1, 0, 0);
				llParent.addView(llWinTeam1, lp);
			}

		}

		LinearLayout llLoseTeam = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.battle_game_player_statistic_list, null);
		((TextView) llLoseTeam.getChildAt(0)).setText("B队");
		((TextView) llLoseTeam.getChildAt(1)).setText("得分");
		((TextView) llLoseTeam.getChildAt(2)).setText("进球");
		((TextView) llLoseTeam.getChildAt(3)).setText("一分");
		((TextView) llLoseTeam.getChildAt(4)).setText("两分");
		((TextView) llLoseTeam.getChildAt(5)).setText("三分");
		LinearLayout.LayoutParams lpMax = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The larger top margin of 5 sets the team B header apart from the last team A row.
		lpMax.setMargins(0, 5, 0, 0);
		llParent.addView(llLoseTeam, lpMax);
		for (int i = 0; i < battleGamePlayerStatisticsList.size(); i++) {
			AppPlayerBattleStatistic apbs = battleGamePlayerStatisticsList
					.get(i);
			if (apbs.getWins().intValue() == 0) {
				LinearLayout llLoseTeam1 = (LinearLayout) LayoutInflater.from(
						this).inflate(
						R.layout.battle_game_player_statistic_list, null);
				final TextView tvn = (TextView) llLoseTeam1.getChildAt(0);
				App.getUserData(apbs.getUserId().longValue(),
						new App.UserDataListener() {
							@Override
							public void OnReceive(UserData userData) {
								tvn.setText(userData.getUserNick());
							}
						});
				TextView tv = (TextView) llLoseTeam1.getChildAt(1);
				tv.setText(apbs.getScore().toString());
				TextView tv1 = (TextView) llLoseTeam1.getChildAt(2);
				tv1.setText(apbs.getBc().toString());
				TextView tv2 = (TextView) llLoseTeam1.getChildAt(3);
				tv2.setText(apbs.getY1().toString());
				TextView tv3 = (TextView) llLoseTeam1.getChildAt(4);
				tv3.setText(apbs.getY().toString());
				TextView tv4 = (TextView) llLoseTeam1.getChildAt(5);
				tv4.setText(apbs.getY3().toString());
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins(0, 1, 0, 0);
				llParent.addView(llLoseTeam1, lp);
			}

		}

	}

}

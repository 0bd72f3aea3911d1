/*
 * Shows a paged list of finished ("after") schedules for either a team or a league, chosen by
 * whether the "teamOrleague" extra is present. onCreate reads the intent extras, wires up the list
 * and refresh layout, then fetches the first page. Pull-down refresh reloads that page, and
 * pull-up load appends the next page using the last item's match time as a cursor. Successful
 * fetches store results in leagueListSchedule and call setData, which reads the isrefresh and
 * isloadmore flags to decide whether to rebuild the adapter or only notify it. Admins can
 * long-press a row to delete it: the row is removed locally at once and the delete is posted to
 * the server, with a full reload if that post fails.
 */
package net.renleria;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import net.renleria.common.adapter.AfterLeagueScheduleAdapter;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;
import net.renleria.view.dialog.OneMessageDialog;
import net.renleria.view.loadview.RefreshLayout;

public class AfterScheduleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

	/**
	 * Holds the league id, or the team id when afterType is set; the team requests send this same
	 * value as "teamId".
	 */
	private String leagueId;
	private String leagueName;
	private String leaguePurl;
	private String leagueFormat;
	/**
	 * Only when true does a long-press offer the delete item and does onContextItemSelected act on
	 * it.
	 */
	private boolean isAdmin;

	/**
	 * Backing list for the adapter, and list-view positions index straight into it. A full load
	 * replaces it and load-more appends to it.
	 */
	private List<Schedule> leagueListSchedule;
	/**
	 * The page most recently returned by load-more; setData checks its size to tell whether the
	 * server had anything left.
	 */
	private List<Schedule> loadLeagueScheduleBottom;

	private ListView agterListView;
	/** ListView的适配器 **/
	private AfterLeagueScheduleAdapter adapter;
	private CustomProgressDialog afterScheduleDialo;// 数据刷新条
	private NetTextView loadfail;

	/** 刷新设置 **/
	private RefreshLayout afterSwip;

	/**
	 * A first page shorter than this is taken to mean there is nothing more, so load-more is
	 * switched off; the requests send their own "15".
	 */
	private final int PAGELENGTH = 15;

	/** 是否上拉加载 **/
	private boolean isloadmore = false;

	/** 是否下拉刷新 **/
	private boolean isrefresh = false;

	/**
	 * This and deletePosition are captured when the context menu opens and read later when the
	 * delete item is chosen.
	 */
	private Long selectedScheduleId = 0L;// 被选中的赛程Id
	private int deletePosition;// 删除位置

	private String afterType;// 用于区分球队还是球联赛程，球队不等于null


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.after_schedule_title);
		setContentView(R.layout.activity_after_schedule);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		Intent intent = getIntent();
		leagueId = intent.getStringExtra("leagueId");
		leagueName = intent.getStringExtra("leagueName");
		leaguePurl = intent.getStringExtra("leaguePurl");
		leagueFormat = intent.getStringExtra("leagueFormat");
		isAdmin = intent.getBooleanExtra("isAdmin", false);
		afterType = intent.getStringExtra("teamOrleague");

		// Must run before either fetch, because the fetch callbacks touch loadfail and afterSwip.
		initView();
		if (afterType!= null){
			getTeamSchedule();

		}else {
			getLeagueSchedule();
		}




	}


	private void initView(){

		loadfail = (NetTextView) findViewById(R.id.loadfail);

		// Tapping the failure text hides it and retries the full first-page load for the current
		// mode.
		loadfail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadfail.setVisibility(View.GONE);
				if (afterType!= null){
                    getTeamSchedule();

				}else {
                    getLeagueSchedule();
				}

			}
		});


		agterListView = (ListView) findViewById(R.id.league_after_schedule);
		// Enables the long-press menu built in onCreateContextMenu.
		registerForContextMenu(agterListView);


		afterSwip = (RefreshLayout) findViewById(R.id.after_refresh);

		afterSwip.setOnRefreshListener(this);
		afterSwip.setOnLoadListener(this);
		afterSwip.setColorSchemeResources(R.color.renleria_orange);
		// 设置分割线透明
		agterListView.setDivider(null);

		agterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// 单击事件
				Schedule schedule = leagueListSchedule.get(position);
				Long dataId = leagueListSchedule.get(position).getScheduleId();
				Intent intent = new Intent();
				intent.putExtra("schedule", schedule);
				// A match that is "on" or "before" with video live status "on" leaves the intent
				// without a target, so the check below starts nothing. Every other case opens
				// ScheduleDetailActivity; for example, status "after" always does.
				if (schedule.getMatchStatus().equals("on")) {

					if (schedule.getVideoLiveStatus() != null) {

						if (schedule.getVideoLiveStatus().equals("on")) {
						} else {
							intent.setClass(AfterScheduleActivity.this,
									ScheduleDetailActivity.class);
						}
					} else {
						intent.setClass(AfterScheduleActivity.this,
								ScheduleDetailActivity.class);
					}
				} else if (schedule.getMatchStatus().equals("before")) {
					if (schedule.getVideoLiveStatus() != null) {
						if (schedule.getVideoLiveStatus().equals("on")) {
						} else {
							intent.setClass(AfterScheduleActivity.this,
									ScheduleDetailActivity.class);
						}
					} else {
						intent.setClass(AfterScheduleActivity.this,
								ScheduleDetailActivity.class);
					}
				} else {
					intent.setClass(AfterScheduleActivity.this,
							ScheduleDetailActivity.class);

				}
				// The component stays null only when none of the branches above set a class.
				if (intent.getComponent() != null) {
					startActivity(intent);
				}
			}
		});
	}




	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		int position = info.position;
		ListView listview = (ListView) v;
		// No menu appears before the list has loaded or for a position beyond the loaded items.
		if (leagueListSchedule == null || position >= leagueListSchedule.size()) {
			return;
		}
		Long scheduleId = null;
		if (leagueListSchedule.get(position).getScheduleId() != null) {
			scheduleId = leagueListSchedule.get(position).getScheduleId();
		}
		// 如果是管理员就允许长按 进行删除操作
		if (scheduleId != null && isAdmin) {
			// Saved because onContextItemSelected receives only the chosen item, not the row it
			// came from.
			deletePosition = position;
			selectedScheduleId = scheduleId;
			menu.add(getString(R.string.text_delete));
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu SYnewGame) {
		return true;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The delete item was added without an id, so it is recognised by its title text.
		String parm = item.toString();
		if (isAdmin && getString(R.string.text_delete).equals(parm)) {

			// In team mode, a schedule that carries a league id is refused with a toast instead of
			// being deleted.
			if (afterType!=null && leagueListSchedule.get(deletePosition).getLeagueId() != null){

				ToastUtil.makeShortText(this, R.string.league_schedule_in_team_delete);

			}else {
				OneMessageDialog deleteDialog = new OneMessageDialog(this,
						getString(R.string.message_alert_delete_game));
				deleteDialog.show();
				deleteDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener()
				{
					@Override
					public void sureBtnClick() {

						// The server call is asynchronous, and the row is removed right away
						// without waiting for it. If the call fails, the delete helper reloads the
						// list, which brings the row back.
						if (afterType!=null){
							deleteTeamLocalMistaknAddedScheduleOnServer(selectedScheduleId);
						}else {
							deleteLocalMistaknAddedScheduleOnServer(selectedScheduleId);
						}
						leagueListSchedule.remove(deletePosition);
						adapter.notifyDataSetChanged();
						if (afterType == null) {
							// Only league mode decrements the league's schedule count through
							// LeagueBiz.
							LeagueBiz.reduceSchedule(Long.valueOf(leagueId));
						}

					}

					@Override
					public void negativeClick() {
						// cancel.
					}
				});
			}

		}
		return true;
	}



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// This case is the only one in the switch, so the missing break has no effect.
			finish();
		}
		return true;
	}


	/**
	 * Shows a progress dialog and posts the first page of finished league schedules. When the
	 * status is 1, the message string is parsed as JSON and its "schedules" array becomes
	 * leagueListSchedule. setData runs even when the status is not 1, so the previous list is
	 * shown again.
	 */
	public void getLeagueSchedule() {

		afterScheduleDialo = CustomProgressDialog.createDialog(this, true);
		afterScheduleDialo.show();
		RequestParams params = new RequestParams();

		params.put("leagueId", "" + leagueId);
		params.put("length", "15");
		params.put("status", "after");

		AsyncHttpUtil.post(
				"http://www.league-app.example/m/league/schedule/loadLatest", params,
				new TextHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String responseString) {
						try {

							ResponseData responseData = JSON.parseObject(
									responseString, ResponseData.class);

							if (responseData.getStatus() == 1) {

								String message = responseData.getMessage();

								JSONObject messageJosnObj = JSON
										.parseObject(message);

								if (message != null) {
									JSONArray leagueScheduleArr = messageJosnObj
											.getJSONArray("schedules");

									leagueListSchedule = JSON.parseArray(
											leagueScheduleArr.toJSONString(),
											Schedule.class);
								}

							}
							setData();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {

						// On a network failure the retry text appears and any refresh spinner
						// stops. onFinish then closes the dialog in both the success and failure
						// cases.
						loadfail.setVisibility(View.VISIBLE);
						afterSwip.setRefreshing(false);
						isrefresh = false;
					}

					@Override
					public void onFinish() {

						afterScheduleDialo.dismiss();
					}
				});

	}

	/**
	 * Team counterpart of getLeagueSchedule. It posts teamId and wraps the request with
	 * Urls.wrapRequestWithCode, which the league first-page load does not do.
	 */
	public void getTeamSchedule() {

		afterScheduleDialo = CustomProgressDialog.createDialog(this, true);
		afterScheduleDialo.show();
		RequestParams params = new RequestParams();

		params.put("teamId", leagueId);
		params.put("length", "15");
		params.put("status", "after");

		Urls.wrapRequestWithCode(params);
		AsyncHttpUtil.post("https://www.league-app.example/m/team/schedule/loadLatest", params,
				new TextHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String responseString) {
						try {

							ResponseData responseData = JSON.parseObject(
									responseString.toString(), ResponseData.class);

							if (responseData.getStatus() == 1) {
								String message = responseData.getMessage();
								JSONObject messageJosnObj = JSON
										.parseObject(message);
								if (message != null) {
									// Reads "schedules" through get().toString() rather than
									// getJSONArray, producing the same Schedule list.
									leagueListSchedule = JSON.parseArray(
											messageJosnObj.get("schedules")
													.toString(), Schedule.class);

								}
							}
							setData();

						} catch (Exception e) {
							e.printStackTrace();
						}
					}



					@Override
					public void onFailure(int statusCode, Header[] headers,
										  String responseString, Throwable throwable) {

						loadfail.setVisibility(View.VISIBLE);
						afterSwip.setRefreshing(false);
						isrefresh = false;
					}

					@Override
					public void onFinish() {
						afterScheduleDialo.dismiss();
					}
				});

	}

	/**
	 * Load-more for a league: it sends the match time of the last loaded item as the "time"
	 * cursor, so the server returns the page that follows it.
	 */
	public void getLeagueScheduleBottom() {

		RequestParams params = new RequestParams();

		params.put("leagueId", "" + leagueId);
		params.put("length", "15");
		params.put("status", "after");

		// With nothing loaded there is no cursor, so no request is made.
		if(leagueListSchedule==null || leagueListSchedule.size()==0){

			return;
		}
		params.put("time",
				leagueListSchedule.get(leagueListSchedule.size() - 1)
						.getMatchTime());

		AsyncHttpUtil.post(
				"http://www.league-app.example/m/league/schedule/loadBottom", params,
				new TextHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String responseString) {
						try {

							ResponseData responseData = JSON.parseObject(
									responseString, ResponseData.class);

							if (responseData.getStatus() == 1) {

								String message = responseData.getMessage();

								JSONObject messageJosnObj = JSON
										.parseObject(message);

								if (message != null) {
									JSONArray leagueScheduleArr = messageJosnObj
											.getJSONArray("schedules");
									loadLeagueScheduleBottom = JSON.parseArray(
											leagueScheduleArr.toJSONString(),
											Schedule.class);
									// Appends the new page in place, and setData then only
									// notifies the existing adapter.
									leagueListSchedule
											.addAll(loadLeagueScheduleBottom);

								}

							}
							setData();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						// A league load-more failure only stops the footer spinner, with no
						// message.
						afterSwip.setLoading(false);
						isloadmore = false;
					}

					@Override
					public void onFinish() {

					}
				});

	}

	/**
	 * Team load-more. Unlike the league version, it calls setData only when the status is 1; any
	 * other status stops the spinner directly.
	 */
	public void getTemaScheduleBottom() {

		RequestParams params = new RequestParams();

		params.put("teamId", "" + leagueId);
		params.put("length", "15");
		params.put("status", "after");

		if(leagueListSchedule==null || leagueListSchedule.size()==0){

			return;
		}
		params.put("time",
				leagueListSchedule.get(leagueListSchedule.size() - 1)
						.getMatchTime());

		AsyncHttpUtil.post(
				"http://www.league-app.example/m/team/schedule/loadBottom", params,
				new TextHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String responseString) {
						try {

							ResponseData responseData = JSON.parseObject(
									responseString, ResponseData.class);

							if (responseData.getStatus() == 1) {

								String message = responseData.getMessage();

								JSONObject messageJosnObj = JSON
										.parseObject(message);

								if (message != null) {
									JSONArray leagueScheduleArr = messageJosnObj
											.getJSONArray("schedules");
									loadLeagueScheduleBottom = JSON.parseArray(
											leagueScheduleArr.toJSONString(),
											Schedule.class);
									leagueListSchedule
											.addAll(loadLeagueScheduleBottom);
								}

								setData();
							} else {

								afterSwip.setLoading(false);
								isloadmore = false;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						// Team load-more failures also show a bad-network toast.
						ToastUtil.badNetWork(AfterScheduleActivity.this);
						afterSwip.setLoading(false);
						isloadmore = false;
					}

					@Override
					public void onFinish() {

					}
				});

	}
	/**
	 * Handles both a full load and a load-more, told apart by isloadmore. For example, a first
	 * page of 9 items builds a new adapter and, since 9 < 15, removes the load listener so pulling
	 * up does nothing; a page of 15 keeps the listener.
	 */
	private void setData() {

		if (leagueListSchedule != null) {
			if (isloadmore != true) {

				// An empty first page shows the no-schedule message in the loadfail view and skips
				// building an adapter.
				if (leagueListSchedule.size() == 0) {
					loadfail.setVisibility(View.VISIBLE);
					loadfail.setTextViewText(getResources().getString(R.string.no_after_schedule));
					if (isrefresh) {
						afterSwip.setRefreshing(false);
						isrefresh = false;
					}
					return;
				}

				adapter = new AfterLeagueScheduleAdapter(this, leagueListSchedule);
				agterListView.setAdapter(adapter);

				if (isrefresh) {
					afterSwip.setRefreshing(false);
					// After a refresh the footer is removed so a list rebuilt from the first page
					// starts clean.
					afterSwip.removeFoot();
					isrefresh = false;
				}

				if(leagueListSchedule.size()<PAGELENGTH){

					afterSwip.setOnLoadListener(null);
				} else {
					afterSwip.setOnLoadListener(this);
				}

			}
			if (isloadmore == true) {
				// An empty extra page marks the end with setNoData(true); otherwise the adapter is
				// told the shared list grew.
				if (loadLeagueScheduleBottom.size() > 0) {
					adapter.notifyDataSetChanged();
					afterSwip.setLoading(false);
					isloadmore = false;
				} else {
					afterSwip.setNoData(true);
					afterSwip.setLoading(false);
					isloadmore = false;
				}

			}

		}
	}

	@Override
	public void onLoad() {

		// Set before the request so that setData takes the append path when the response arrives.
		isloadmore = true;
		if (afterType!= null){
			getTemaScheduleBottom();
		}else {
			getLeagueScheduleBottom();
		}

	}

	@Override
	public void onRefresh() {
		isrefresh = true;
		// Clears any earlier end-of-data mark so that load-more can run again after the list
		// reloads.
		afterSwip.setNoData(false);
		if (afterType!= null){
			getTeamSchedule();
		}else {
			getLeagueSchedule();
		}


	}

	/**
	 * Posts the league-side delete. The id sent is the selectedScheduleId field, which is the same
	 * value the call site passes in. Success needs no action because the row is already gone;
	 * failure shows a toast and reloads the league list.
	 */
	protected void deleteLocalMistaknAddedScheduleOnServer(Long scheduleId) {
		RequestParams params = new RequestParams();
		Urls.wrapRequestWithCode(params);
		params.put("scheduleId", selectedScheduleId + "");
		AsyncHttpUtil.post("https://www.league-app.example/m/deleteRedundantSchedule", params,
				new TextHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String responseString) {

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						throwable.printStackTrace();
						ToastUtil.badNetWork(AfterScheduleActivity.this);
						getLeagueSchedule();
					}
				});

	}
	/**
	 * Team version of the delete: it posts to the team schedule endpoint and, on failure, reloads
	 * the team list instead.
	 */
	protected void deleteTeamLocalMistaknAddedScheduleOnServer(Long scheduleId) {
		RequestParams params = new RequestParams();
		Urls.wrapRequestWithCode(params);
		params.put("scheduleId", selectedScheduleId + "");
		AsyncHttpUtil.post("https://www.league-app.example/m/team/schedule/delete", params,
				new TextHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
										  String responseString) {

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
										  String responseString, Throwable throwable) {
						throwable.printStackTrace();
						ToastUtil.badNetWork(AfterScheduleActivity.this);
						getTeamSchedule();
					}
				});

	}
}

/*
 * Shows one league's rankings in a single ListView whose first row is a horizontally scrolling
 * radio header: a knockout bracket, team standings per stage group, or player leaderboards for six
 * statistics. Each tab posts the league id to a server endpoint, parses the fastjson response into
 * a flat list that mixes marker rows (titles, column headers, bottoms) with data rows, and
 * installs a matching adapter. The `types` string records the active tab; it drives retry from the
 * load-failure view, the admin bottom bar and which radio button is rechecked. A one-second Timer
 * feeding a Handler shows the failure view unless a bracket or team response cancels it first. A
 * separate season query stores the league's seasons locally and picks the newest one as `seasonId`
 * for player requests.
 */
package net.renleria.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import net.renleria.common.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.renleria.MyLeagueActivity;
import net.renleria.R;
import net.renleria.admin.StagesActivity;
import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.admin.model.Against;
import net.renleria.admin.model.AgainstGroup;
import net.renleria.common.adapter.PlayerRankAdapter;
import net.renleria.common.adapter.RankAdapter;
import net.renleria.common.adapter.ShowAaginistListAdapter;
import net.renleria.db.SeasonTeamRank;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.LeagueGroup;
import net.renleria.live.db.RankPlayerStatistics;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonDao;
import net.renleria.live.db.SeasonGroup;
import net.renleria.live.db.Stage;
import net.renleria.live.db.StageGroup;
import net.renleria.live.model.ResponseData;
import net.renleria.pullview.ScrollTabHolderFragment;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;

public class TopFragment extends ScrollTabHolderFragment {
	/**
	 * The only list on screen; position 0 is always the radio header added in onCreateView, so
	 * data rows start at position 1.
	 */
	private ListView rankList;
	private List<SeasonTeamRank> teamRankList;
	/**
	 * Zero means no league was given; initSeasonId then skips the season query.
	 */
	private Long leagueId = 0L;
	/**
	 * These three are written by OnScroll on every scroll event and read by the admin touch
	 * listener to tell whether the list is near its top.
	 */
	private int mfirstVisibleItem;
	private int mvisibleItemCount;
	private int mtotalItemCount;
	private View radioHead;
	private Button paBtn;
	private List<Season> seasonsTop;
	private RadioButton rankButton;
	private CustomProgressDialog createDialog;
	private NetTextView loadfail;
	/**
	 * Empty until initLeagueSeasons or getTopItem sets it; it is sent as the seasonId parameter of
	 * every player-rank request.
	 */
	private String seasonId = "";
	private View bottomView;
	/**
	 * Minimum drag distance in pixels, from the device's ViewConfiguration, before a downward move
	 * counts as a pull that shows the bottom bar.
	 */
	private int touchSlop;
	private RadioButton assistButton;
	private RadioButton stealButton;
	private RadioButton blockshotButton;
	private List<RankPlayerStatistics> playerRankList;
	private RadioButton pointButton;
	private RadioButton reboundButton;
	private RadioButton efficiencyButton;
	private RadioButton againistButton;
	private List<AgainistPlanModel> againistModelList;
	private static final String[] TITLE = new String[] { "球队" };
	private boolean isAdmin;
	/**
	 * True while the fragment is visible to the user. createDialog is only created on that path,
	 * so load methods check this flag before showing the dialog.
	 */
	private boolean userVisble = false;
	/**
	 * Set when the team-ranking response has no stages; setData then shows the "stage not set"
	 * text rather than the plain no-data text.
	 */
	private boolean notSetStage = false;
	List<Against> teams;
	/**
	 * Row type codes stored on AgainistPlanModel entries by testAgainist and setAgainist. UP_* and
	 * DOWN_* rows hold the two halves of a bracket round, CENTER_FINAL holds the last match, and
	 * AGAINIST_TITLE heads each bracket.
	 */
	public final int UP_SIXTEEN = 0;
	public final int UP_FOUR = 1;
	public final int UP_TWO = 2;
	public final int UP_ONE = 3;
	public final int DOWN_ONE = 4;
	public final int DOWN_TWO = 5;
	public final int DOWN_FOUR = 6;
	public final int DOWN_SIXTEEN = 7;
	public final int CENTER_FINAL = 8;
	public final int UP_TWO_ONLY = 9;
	public final int DOWN_TWO_ONLY = 10;
	public final int AGAINIST_TITLE = 11;
	public final int AGAINIST_NULL = 12;
	public final int TWOTEAM_ONLY = 13;
	/**
	 * Watchdog for the bracket request; a fresh Timer is built for each testAgainist call because
	 * a cancelled Timer cannot be scheduled again.
	 */
	private Timer timer;
	/**
	 * Number of watchdog ticks counted so far; reset to 0 whenever the timer is cancelled.
	 */
	private int recLen = 0;
	// Counts timer ticks; after more than 6 without a response the load-failure view is shown
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// Handler() binds to the looper of the thread that builds the fragment, so the
				// tick count and view change run there and not on the Timer thread.
				recLen++;
				if (recLen > 6) {
					timer.cancel();
					loadfail.setVisibility(View.VISIBLE);
					// Reset so the next timer started by testAgainist counts from zero again.
					recLen = 0;
				}
				break;
			}
		}
	};

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			createDialog = CustomProgressDialog.createDialog(getActivity(), true);
			createDialog.setCanceledOnTouchOutside(false);
			userVisble = true;
		} else {
			initSeasonId();
			userVisble = false;
		}
	}

	/**
	 * Leaves leagueId at 0 and isAdmin false, so no season query runs and the admin bar and its
	 * touch listener stay off.
	 */
	public TopFragment() {
	}

	public TopFragment(Long leagueId, boolean isAdmin) {
		this.leagueId = leagueId;
		this.isAdmin = isAdmin;
	}

	/**
	 * Active tab code: "" for team ranks, "againist" for the bracket, and "score", "rs", "a", "s",
	 * "b", "efficiency" for the player statistics. It starts as "againist" to match the first load
	 * in onViewCreated.
	 */
	public String types = "againist";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.top_fragment_item, container, false);
		rankList = (ListView) v.findViewById(R.id.team_season_ranklist);
		// The header is inflated with rankList as parent (not attached) so it gets list layout
		// params, and it is added before any adapter is set.
		radioHead = inflater.inflate(R.layout.view_header_placeholder_rank, rankList, false);
		rankList.addHeaderView(radioHead);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bottomView = (View) view.findViewById(R.id.bottombar);
		ViewConfiguration vc = ViewConfiguration.get(getActivity());
		touchSlop = vc.getScaledTouchSlop();
		// The bottom-bar button opens StagesActivity for this league; the bar is only made visible
		// for admins.
		paBtn = (Button) bottomView.findViewById(R.id.publish_apply_btn);
		paBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("leagueId", leagueId);
				intent.setClass(getActivity(), StagesActivity.class);
				startActivity(intent);
			}
		});
		// First load is the bracket. It must come after bottomView and paBtn are found, because
		// testAgainist sets their text and visibility right away.
		testAgainist();
		loadfail = (NetTextView) view.findViewById(R.id.loadfail);
		loadfail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Retry hides the failure view and reloads whatever `types` names, using the same
				// request and type number that the radio group uses for that tab.
				loadfail.setVisibility(View.GONE);
				if (types.equals("")) {
					getTopItem();
				} else if (types.equals("againist")) {
					testAgainist();
				} else if (types.equals("score")) {
					getPlayerRank("score", seasonId, 1);
				} else if (types.equals("rs")) {
					getPlayerRank("rs", seasonId, 2);
				} else if (types.equals("a")) {
					getPlayerRank("a", seasonId, 3);
				} else if (types.equals("s")) {
					getPlayerRank("s", seasonId, 4);
				} else if (types.equals("b")) {
					getPlayerRank("b", seasonId, 5);
				} else if (types.equals("efficiency")) {
					getPlayerRank("efficiency", seasonId, 6);
				}
			}
		});
		rankList.setOnScrollListener(new OnScroll());
		// For admins, a downward drag near the top of the list shows the bottom bar and any other
		// move hides it, only while the bracket tab is active. Returning false leaves the event to
		// the list, so scrolling still works.
		if (isAdmin) {
			rankList.setOnTouchListener(new View.OnTouchListener() {
				private int mMotionY;

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int y = (int) event.getY();
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						mMotionY = y;
						break;
					}
					case MotionEvent.ACTION_MOVE: {
						// "Near the top" means the first visible position is no greater than the
						// number of visible rows. For example, first 2 with 5 visible counts;
						// first 8 with 5 visible does not, and the bar is hidden.
						if (mfirstVisibleItem <= mvisibleItemCount) {
							// Compares with the previous move, not the down point. For example,
							// mMotionY 100, y 112 and slop 8 give a 12-pixel downward step, so the
							// bar is shown; a 5-pixel step hides it.
							if (y - mMotionY > 0 && y - mMotionY >= touchSlop) {
								if (types.equals("againist")) {
									showBottomBar();
								}
							} else {
								if (types.equals("againist")) {
									hideBottomBar();
								}
							}
						} else {
							if (types.equals("againist")) {
								hideBottomBar();
							}
						}
						// Storing y makes the next ACTION_MOVE measure only the step since this
						// one.
						mMotionY = y;
						break;
					}
					default:
						break;
					}
					return false;
				}
			});
		}

		if (MyLeagueActivity.NEEDS_PROXY) {
			// Any touch on the list is forwarded to the scroll-tab holder with zero scroll values
			// and page position 2; false keeps normal list handling.
			rankList.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (mScrollTabHolder != null) {
						mScrollTabHolder.onScroll(rankList, 0, 0, 0, 2);
					}
					return false;
				}
			});
		}

		scrollView = (HorizontalScrollView) radioHead.findViewById(R.id.scrollview);
		radio_group = (RadioGroup) radioHead.findViewById(R.id.radio_group);
		Display d = getActivity().getWindowManager().getDefaultDisplay();// 获取屏幕宽、高用
		DisplayMetrics dm = new DisplayMetrics();
		d.getMetrics(dm);
		// Half the display width in pixels, used below to centre the checked tab in the header's
		// scroll view.
		final int screenHalf = d.getWidth() / 2;

		againistButton = (RadioButton) view.findViewById(R.id.text_against);
		rankButton = (RadioButton) view.findViewById(R.id.rank_team);
		pointButton = (RadioButton) view.findViewById(R.id.rank_point);
		reboundButton = (RadioButton) view.findViewById(R.id.radio_rebound);
		assistButton = (RadioButton) view.findViewById(R.id.radio_assist);
		stealButton = (RadioButton) view.findViewById(R.id.radio_label_steal);
		blockshotButton = (RadioButton) view.findViewById(R.id.raido_label_blockshot);
		efficiencyButton = (RadioButton) view.findViewById(R.id.raido_label_efficiency);
		radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int scrollX = scrollView.getScrollX();
				RadioButton rb = (RadioButton) radioHead.findViewById(checkedId);
				int left = rb.getLeft();
				int leftScreen = left - scrollX;
				scrollView.smoothScrollBy(leftScreen - screenHalf, 0);
				switch (checkedId) {
				case R.id.text_against:
					// Clearing the adapter first removes old rows while the new request is in
					// flight.
					rankList.setAdapter(null);
					testAgainist();
					types = "againist";

					if (isAdmin) {
						paBtn.setText(R.string.title_activity_againist_set);
						bottomView.setVisibility(View.VISIBLE);
					}
					break;
				// getTopItem also sets types to "", so the value is already right when its
				// response arrives.
				case R.id.rank_team:
					rankList.setAdapter(null);
					getTopItem();
					types = "";
					bottomView.setVisibility(View.GONE);

					break;
				// The player tabs pass the server type code with a number 1–6 that setPlayerData
				// hands to PlayerRankAdapter; skind mirrors that number.
				case R.id.rank_point:
					getPlayerRank("score", seasonId, 1);
					types = "score";
					bottomView.setVisibility(View.GONE);
					skind = 1;
					break;
				case R.id.radio_rebound:
					getPlayerRank("rs", seasonId, 2);
					types = "rs";
					bottomView.setVisibility(View.GONE);
					skind = 2;
					break;
				case R.id.radio_assist:
					getPlayerRank("a", seasonId, 3);
					types = "a";
					bottomView.setVisibility(View.GONE);
					skind = 3;
					break;
				case R.id.radio_label_steal:
					getPlayerRank("s", seasonId, 4);
					types = "s";
					bottomView.setVisibility(View.GONE);
					skind = 4;
					break;
				case R.id.raido_label_blockshot:
					getPlayerRank("b", seasonId, 5);
					types = "b";
					bottomView.setVisibility(View.GONE);
					skind = 5;
					break;
				case R.id.raido_label_efficiency:
					getPlayerRank("efficiency", seasonId, 6);
					types = "efficiency";
					bottomView.setVisibility(View.GONE);
					skind = 6;
					break;
				default:
					break;
				}
			}

		});
	}

	RadioGroup radio_group;
	HorizontalScrollView scrollView;
	/**
	 * Last player-statistic number chosen in the radio group, 1–6 in the same order as the
	 * typeKind arguments; 0 until a player tab is picked.
	 */
	private int skind = 0;

	/**
	 * Loads the bracket. Resets the row list, restarts the watchdog, posts the league id, and on a
	 * status-1 response adds one title row plus bracket rows per Against. Any other outcome hides
	 * the bracket tab and checks the team-rank button, which fires onCheckedChanged and loads team
	 * standings, unless that button is already checked.
	 */
	public void testAgainist() {
		againistModelList = new ArrayList<AgainistPlanModel>();
		TimerTask task = new TimerTask() {
			public void run() {
				Message message = handler.obtainMessage();
				message.what = 1;
				handler.sendMessage(message);
			}
		};

		// The old timer is cancelled and its count reset before being replaced, so two timers
		// never tick into the same recLen.
		if (timer != null) {
			recLen = 0;
			timer.cancel();
		}
		// A daemon Timer; its first tick fires after one second and then every second, so with the
		// handler's limit the failure view appears on the seventh tick, about seven seconds after
		// the request starts.
		timer = new Timer(true);
		timer.schedule(task, 1000, 1000);

		if (isAdmin) {
			paBtn.setText(R.string.title_activity_againist_set);
		} else {
			bottomView.setVisibility(View.GONE);
		}

		if (userVisble) {
			createDialog.show();
		}
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("leagueId", leagueId + "");
		client.post("http://www.league.example/m/league/rank/stage/against/queryAll", params,
				new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String response) {
				// Any response, good or not, stops the watchdog so the failure view can't appear
				// after data arrives.
				if (timer != null) {
					recLen = 0;
					timer.cancel();
				}
				try {
					ResponseData data = JSON.parseObject(response.toString(), ResponseData.class);
					if (data.getStatus() == 1) {
						String message = data.getMessage();
						if (message != null) {
							JSONObject msgObj = (JSONObject) JSON.parseObject(message);
							List<Against> againstsList = JSON.parseArray(msgObj.get("againsts").toString(),
									Against.class);
							JSONObject againstGroupsMap = JSON.parseObject(msgObj.get("againstGroupsMap").toString());
							JSONObject leagueGroupMap = JSON.parseObject(msgObj.get("leagueGroupMap").toString());
							JSONObject stageMap = JSON.parseObject(msgObj.get("stageMap").toString());
							// againstGroupsMap, leagueGroupMap and stageMap are keyed by the
							// against id as a string. A missing againstGroupsMap entry or group
							// entry throws and lands in the catch below, which falls back to team
							// ranks.
							for (Against against : againstsList) {
								Integer againstId = against.getAgainstId();
								JSONArray agaGroupArray = (JSONArray) againstGroupsMap.getJSONArray(againstId + "");
								List<AgainstGroup> list = JSON.parseArray(agaGroupArray.toJSONString(),
										AgainstGroup.class);
								AgainistPlanModel title = new AgainistPlanModel();
								if (leagueGroupMap != null) {
									LeagueGroup leagueGroup = JSON.parseObject(leagueGroupMap.get(
											against.getAgainstId() + "").toString(), LeagueGroup.class);
									title.setSeasonName(leagueGroup.getShowName());
								}
								// The stage name is optional; without a stageMap entry the title
								// row only carries the season name.
								if (stageMap != null && stageMap.get(against.getAgainstId() + "") != null) {
									Stage stage = JSON.parseObject(stageMap.get(against.getAgainstId() + "")
											.toString(), Stage.class);
									title.setStageName(stage.getStageName());
								}
								// The title row is appended before setAgainist adds that bracket's
								// rows, so each bracket appears as its title followed by its
								// rounds.
								title.setItemType(AGAINIST_TITLE);
								againistModelList.add(title);
								setAgainist(list);
							}
							// Admins get the bar only after a bracket loads successfully; failures
							// hide it.
							if (isAdmin) {
								bottomView.setVisibility(View.VISIBLE);
							}
							setAgainistData();
						} else {
							// Views are only touched while the fragment is attached; when it is
							// detached only the dialog is closed.
							if (isAdded()) {
								againistButton.setVisibility(View.GONE);
								bottomView.setVisibility(View.GONE);
								// Checking this button triggers onCheckedChanged, which clears the
								// list and requests team standings.
								rankButton.setChecked(true);
							} else {
								if (createDialog != null)
									createDialog.dismiss();
							}

						}
					} else {
						if (isAdded()) {
							againistButton.setVisibility(View.GONE);
							bottomView.setVisibility(View.GONE);
							rankButton.setChecked(true);
						} else {
							if (createDialog != null)
								createDialog.dismiss();
						}
					}
				} catch (Exception e) {
					// Parse errors and missing keys end here and take the same fallback to team
					// ranks as a non-1 status.
					e.printStackTrace();
					if (createDialog != null) {
						createDialog.dismiss();
					}
					if (isAdded()) {
						bottomView.setVisibility(View.GONE);
						againistButton.setVisibility(View.GONE);
						rankButton.setChecked(true);
					}
				}
			}

			@Override
			public void onFailure(Throwable throwable) {
				throwable.printStackTrace();
				if (createDialog != null) {
					createDialog.dismiss();
				}

				if (isAdded()) {
					bottomView.setVisibility(View.GONE);
					againistButton.setVisibility(View.GONE);
					rankButton.setChecked(true);
				}
			}

		});
	}

	private void initSeasonId() {
		// The season query only runs for a real league id; with the default 0, seasonId stays as
		// it was.
		if (leagueId != 0) {
			initLeagueSeasons(leagueId);
		}
	}

	/**
	 * Closes the dialog and installs a RankAdapter even for an empty list, so the old rows always
	 * disappear. An empty list shows the failure view as a message, which says "stage not set"
	 * only on the team tab after a response with no stages.
	 */
	private void setData() {
		if (createDialog != null)
			createDialog.dismiss();

		this.loadfail.setVisibility(View.GONE);
		RankAdapter adpter = new RankAdapter(getActivity(), teamRankList);
		rankList.setAdapter(adpter);
		if (teamRankList != null && teamRankList.size() == 0) {
			if (notSetStage && types.equals("")) {
				loadfail.setTextViewText("- 未设置阶段 -");
			} else {
				loadfail.setTextViewText("- 暂无数据 -");
			}
			this.loadfail.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Installs the bracket adapter. An empty bracket list (no Against entries) hides the bracket
	 * tab and bar and switches to team ranks through the radio listener.
	 */
	private void setAgainistData() {
		if (createDialog != null)
			createDialog.dismiss();

		this.loadfail.setVisibility(View.GONE);
		ShowAaginistListAdapter adpter = new ShowAaginistListAdapter(getActivity(), againistModelList);
		rankList.setAdapter(adpter);
		if (againistModelList != null && againistModelList.size() == 0) {
			bottomView.setVisibility(View.GONE);
			againistButton.setVisibility(View.GONE);
			rankButton.setChecked(true);
		}

	}

	/**
	 * Installs the player adapter with the statistic number, league and season. An empty list
	 * shows the no-data message; otherwise the radio button matching `types` is set checked so the
	 * header reflects the loaded tab.
	 */
	private void setPlayerData(int type) {
		if (createDialog != null)
			createDialog.dismiss();

		this.loadfail.setVisibility(View.GONE);
		PlayerRankAdapter adpter = new PlayerRankAdapter(getActivity(), playerRankList, type, leagueId, seasonId);
		rankList.setAdapter(adpter);
		if (playerRankList != null && playerRankList.size() == 0) {
			loadfail.setTextViewText("- 暂无数据 -");
			this.loadfail.setVisibility(View.VISIBLE);
		} else {
			if (types.equals("")) {
				rankButton.setChecked(true);
			} else if (types.equals("againist")) {
				againistButton.setChecked(true);
			} else if (types.equals("score")) {
				pointButton.setChecked(true);
			} else if (types.equals("rs")) {
				reboundButton.setChecked(true);
			} else if (types.equals("a")) {
				assistButton.setChecked(true);
			} else if (types.equals("s")) {
				stealButton.setChecked(true);
			} else if (types.equals("b")) {
				blockshotButton.setChecked(true);
			} else if (types.equals("efficiency")) {
				efficiencyButton.setChecked(true);
			}

		}
	}

	/**
	 * Loads team standings per stage group. For each stage and each of its groups with teams, it
	 * appends a title row (kind 0, group show name), a column-header row (kind 1) and the teams
	 * marked kind 2 with rankings restarting at 1. Example: groups of 3 and 2 teams give 5 + 4 = 9
	 * rows ranked 1,2,3 and 1,2.
	 */
	public void getTopItem() {
		teamRankList = new ArrayList<SeasonTeamRank>();
		types = "";
		if (userVisble) {
			createDialog.show();
		}
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("leagueId", leagueId + "");
		client.post("http://www.league.example/m/league/rank/stage/groups", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				// Cancels the bracket watchdog if it is still running, because this request
				// replaces the bracket view when a fallback starts it.
				if (timer != null) {
					recLen = 0;
					timer.cancel();
				}

				try {
					ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
					int status = data.getStatus();
					if (status == 1) {
						String message = data.getMessage();
						JSONObject messageJosnObj = JSONObject.parseObject(message);
						if (message != null) {
							// seasonGroupsMap maps a league group id, as a string, to a
							// SeasonGroup; a group id missing from it throws and ends in the
							// catch, which shows the network toast.
							Map<String, Object> seasonGroupsMap = JSONObject.parseObject(
									messageJosnObj.getString("seasonGroupsMap"), Map.class);
							String stageString = messageJosnObj.get("stages").toString();
							List<Stage> stageList = JSON.parseArray(stageString, Stage.class);
							SeasonTeamRank title = null;
							SeasonTeamRank contentTitle = null;
							SeasonGroup rankTitle = null;
							if (stageList.size() > 0) {
								for (int k = 0; k < stageList.size(); k++) {
									List<StageGroup> stageGroupList = stageList.get(k).getStageGroups();
									for (int i = 0; i < stageGroupList.size(); i++) {
										Long leagueGroupId = stageGroupList.get(i).getLeagueGroupId();
										rankTitle = JSONObject.parseObject(seasonGroupsMap.get(
												leagueGroupId.toString()).toString(), SeasonGroup.class);
										// Overwritten for every group, so seasonId ends as the
										// season of the last group in the response.
										seasonId = rankTitle.getSeasonId().toString();
										List<SeasonTeamRank> sgts = stageGroupList.get(i).getSgts();
										title = new SeasonTeamRank(0, rankTitle.getShowName());
										contentTitle = new SeasonTeamRank(1, "");
										if (sgts != null) {
											if (!sgts.isEmpty()) {
												if (sgts.size() > 0) {
													teamRankList.add(title);
													teamRankList.add(contentTitle);
													int j = 0;
													for (SeasonTeamRank seasonTeamRank : sgts) {
														seasonTeamRank.setTitle(2);
														// j counts within this group only, so rankings
														// follow the server's order and restart for each
														// group.
														seasonTeamRank.setRanking(new StringBuilder(String.valueOf(++j))
																.toString());
													}
													teamRankList.addAll(sgts);
												}
											}
										}

									}
								}
							} else {
								// No stages at all: the list stays empty and setData shows the
								// "stage not set" message.
								notSetStage = true;
							}
							setData();
						} else {
							showTopLoadFailure();
						}
					} else {
						showTopLoadFailure();
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (createDialog != null) {
						createDialog.dismiss();
					}
					if (isAdded()) {
						ToastUtil.badNetWork(getActivity());
					}
				}
			}

			@Override
			public void onFailure(Throwable throwable) {
				if (createDialog != null) {
					createDialog.dismiss();
				}

				if (isAdded()) {
					ToastUtil.badNetWork(getActivity());
				}
			}

		});
	}

	/**
	 * Shared path for a non-1 status or null message: close the dialog and, if attached, show the
	 * bad-network toast; the current rows are left as they were.
	 */
	private void showTopLoadFailure() {
		if (createDialog != null) {
			createDialog.dismiss();
		}
		if (isAdded()) {
			ToastUtil.badNetWork(getActivity());
		}
	}

	/**
	 * Loads one player statistic for page 1 with length 10. The list holds up to two sections,
	 * current season first and then all seasons, each built as title, column header, ranked
	 * players and a bottom row, and only when its data is non-empty. Example: 3 current and 0
	 * all-season players give 6 rows.
	 */
	private void getPlayerRank(final String type, String seasonId, final int typeKind) {
		playerRankList = new ArrayList<RankPlayerStatistics>();
		rankList.setAdapter(null);
		createDialog.show();
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("leagueId", leagueId + "");
		// Uses the parameter, which callers pass from the field; an empty seasonId is sent as an
		// empty value.
		params.put("seasonId", seasonId);
		params.put("type", type);
		params.put("page", "1");
		params.put("length", "10");
		client.post("http://www.league.example/m/league/rank/datacenter/player", params, new AsyncHttpResponseHandler() {
			// Fields of this handler instance, so each request starts with both lists null and a
			// missing key leaves its section out.
			private List<RankPlayerStatistics> aAllData;
			private List<RankPlayerStatistics> thisSeasonData;

			@Override
			public void onSuccess(String content) {
				try {
					ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
					if (data.getStatus() == 1) {
						String message = data.getMessage();
						JSONObject parseObject = JSONObject.parseObject(message);
						if (parseObject.get("data_sum") != null) {
							aAllData = JSON.parseArray(parseObject.get("data_sum").toString(),
									RankPlayerStatistics.class);
						}
						if (parseObject.get("data") != null) {
							thisSeasonData = JSON.parseArray(parseObject.get("data").toString(),
									RankPlayerStatistics.class);
						}
						RankPlayerStatistics playerTitle = null;
						RankPlayerStatistics playerContentTitle = null;
						RankPlayerStatistics playerContentBottom = null;
						if (thisSeasonData != null) {
							if (!thisSeasonData.isEmpty()) {
								if (thisSeasonData.size() > 0) {
									playerTitle = new RankPlayerStatistics("title", "当前赛季");
									playerContentTitle = new RankPlayerStatistics("contenttitle", "");
									playerContentBottom = new RankPlayerStatistics("bottom", "");
									playerRankList.add(playerTitle);
									playerRankList.add(playerContentTitle);
									int i = 0;
									for (RankPlayerStatistics playerStatistics : thisSeasonData) {
										playerStatistics.setRanking(new StringBuilder(String.valueOf(++i)).toString());
									}
									playerRankList.addAll(thisSeasonData);
									playerRankList.add(playerContentBottom);
								}
							}
						}
						if (aAllData != null) {
							if (!aAllData.isEmpty()) {
								if (aAllData.size() > 0) {
									playerTitle = new RankPlayerStatistics("title", "所有赛季");
									playerContentTitle = new RankPlayerStatistics("contenttitle", "");
									playerContentBottom = new RankPlayerStatistics("bottom", "");
									playerRankList.add(playerTitle);
									playerRankList.add(playerContentTitle);
									int i = 0;
									for (RankPlayerStatistics playerStatistics : aAllData) {
										playerStatistics.setRanking(new StringBuilder(String.valueOf(++i)).toString());
									}
									playerRankList.addAll(aAllData);
									playerRankList.add(playerContentBottom);
								}
							}
						}
						// Called even when both sections are empty; setPlayerData then shows the
						// no-data message.
						setPlayerData(typeKind);
					} else {
						if (createDialog != null) {
							createDialog.dismiss();
							if (isAdded()) {
								ToastUtil.badNetWork(getActivity());
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (createDialog != null) {
						createDialog.dismiss();
					}
					// Shows the failure view so the user can retry; the retry handler reissues
					// this request from `types`.
					loadfail.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onFailure(Throwable throwable) {
				if (createDialog != null) {
					createDialog.dismiss();
				}
				loadfail.setVisibility(View.VISIBLE);
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}
		});
	}

	@Override
	public void adjustScroll(int scrollHeight) {
		if (scrollHeight == 0 && rankList.getFirstVisiblePosition() >= 1) {
			return;
		}
		rankList.setSelectionFromTop(1, scrollHeight);
	}

	/**
	 * Forwards each scroll to the scroll-tab holder with page position 2 and keeps the latest
	 * values for the admin touch listener.
	 */
	public class OnScroll implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			if (TopFragment.this.mScrollTabHolder != null) {
				TopFragment.this.mScrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, 2);
			}
			mfirstVisibleItem = firstVisibleItem;
			mvisibleItemCount = visibleItemCount;
			mtotalItemCount = totalItemCount;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount,
			int pagePosition) {

	}

	/**
	 * Turns one bracket's groups into bracket rows by count: 1, 3, 7 or 15 groups (2, 4, 8 or 16
	 * teams); any other count adds no rows. Groups are taken by index as first-round upper half,
	 * first-round lower half, then later rounds, with the last group as the final.
	 */
	private void setAgainist(List<AgainstGroup> againistList) {
		if (againistList.size() == 1) {
			// Two teams only: an AGAINIST_NULL row followed by a TWOTEAM_ONLY row, both holding
			// the whole one-group list with round 1.
			AgainistPlanModel oneAgainist = new AgainistPlanModel(TWOTEAM_ONLY, againistList, 1);
			AgainistPlanModel oneNull = new AgainistPlanModel(AGAINIST_NULL, againistList, 1);
			againistModelList.add(oneNull);
			againistModelList.add(oneAgainist);
		}
		// Four teams: group 0 is the upper semi, group 1 the lower semi and group 2 the final in
		// round 2. Rows are added upper, final, lower.
		if (againistList.size() == 3) {
			AgainistPlanModel threeUpAgainistFirst = new AgainistPlanModel();
			threeUpAgainistFirst.setItemType(UP_TWO_ONLY);
			threeUpAgainistFirst.setMatchRound(1);
			List<AgainstGroup> threeUpAgGroupList = new ArrayList<AgainstGroup>();
			threeUpAgGroupList.add(againistList.get(0));
			threeUpAgainistFirst.setAgGroupList(threeUpAgGroupList);
			AgainistPlanModel threeDownAgainistFirst = new AgainistPlanModel();
			threeDownAgainistFirst.setItemType(DOWN_TWO_ONLY);
			threeDownAgainistFirst.setMatchRound(1);
			List<AgainstGroup> threeDownAgGroupList = new ArrayList<AgainstGroup>();
			threeDownAgGroupList.add(againistList.get(1));
			threeDownAgainistFirst.setAgGroupList(threeDownAgGroupList);
			AgainistPlanModel threeAgainistFinal = new AgainistPlanModel();
			threeAgainistFinal.setItemType(CENTER_FINAL);
			threeAgainistFinal.setMatchRound(2);
			List<AgainstGroup> threeAgGroupListFinal = new ArrayList<AgainstGroup>();
			threeAgGroupListFinal.add(againistList.get(2));
			threeAgainistFinal.setAgGroupList(threeAgGroupListFinal);

			againistModelList.add(threeUpAgainistFirst);
			againistModelList.add(threeAgainistFinal);
			againistModelList.add(threeDownAgainistFirst);
		}

		// Eight teams: groups 0–1 upper round 1, 2–3 lower round 1, 4 upper round 2, 5 lower round
		// 2, 6 final in round 3. Rows run from the upper first round inward to the final, then
		// outward through the lower half.
		if (againistList.size() == 7) {
			AgainistPlanModel seveneUpAgainistFirst = new AgainistPlanModel();
			seveneUpAgainistFirst.setItemType(UP_FOUR);
			seveneUpAgainistFirst.setMatchRound(1);
			List<AgainstGroup> sevenUpFirAgGroupList = new ArrayList<AgainstGroup>();
			sevenUpFirAgGroupList.add(againistList.get(0));
			sevenUpFirAgGroupList.add(againistList.get(1));
			seveneUpAgainistFirst.setAgGroupList(sevenUpFirAgGroupList);

			AgainistPlanModel seveneDownAgainistFirst = new AgainistPlanModel();
			seveneDownAgainistFirst.setMatchRound(1);
			seveneDownAgainistFirst.setItemType(DOWN_FOUR);
			List<AgainstGroup> sevenDownFirAgGroupList = new ArrayList<AgainstGroup>();
			sevenDownFirAgGroupList.add(againistList.get(2));
			sevenDownFirAgGroupList.add(againistList.get(3));
			seveneDownAgainistFirst.setAgGroupList(sevenDownFirAgGroupList);

			AgainistPlanModel seveneUpAgainistSecond = new AgainistPlanModel();
			seveneUpAgainistSecond.setItemType(UP_TWO);
			seveneUpAgainistSecond.setMatchRound(2);
			List<AgainstGroup> sevenUpSenAgGroupList = new ArrayList<AgainstGroup>();
			sevenUpSenAgGroupList.add(againistList.get(4));
			seveneUpAgainistSecond.setAgGroupList(sevenUpSenAgGroupList);

			AgainistPlanModel seveneDownAgainistSecond = new AgainistPlanModel();
			seveneDownAgainistSecond.setItemType(DOWN_TWO);
			seveneDownAgainistSecond.setMatchRound(2);
			List<AgainstGroup> sevenDownSenAgGroupList = new ArrayList<AgainstGroup>();
			sevenDownSenAgGroupList.add(againistList.get(5));
			seveneDownAgainistSecond.setAgGroupList(sevenDownSenAgGroupList);

			AgainistPlanModel seveneAgainistFinal = new AgainistPlanModel();
			seveneAgainistFinal.setItemType(CENTER_FINAL);
			seveneAgainistFinal.setMatchRound(3);
			List<AgainstGroup> sevenFinalAgGroupList = new ArrayList<AgainstGroup>();
			sevenFinalAgGroupList.add(againistList.get(6));
			seveneAgainistFinal.setAgGroupList(sevenFinalAgGroupList);
			againistModelList.add(seveneUpAgainistFirst);
			againistModelList.add(seveneUpAgainistSecond);
			againistModelList.add(seveneAgainistFinal);
			againistModelList.add(seveneDownAgainistSecond);
			againistModelList.add(seveneDownAgainistFirst);

		}

		// Sixteen teams: groups 0–3 and 4–7 form the first-round halves, 8–9 and 10–11 the second,
		// 12 and 13 the third, and 14 the final in round 4. Rows go upper rounds 1–3, final, then
		// lower rounds 3–1.
		if (againistList.size() == 15) {
			AgainistPlanModel fifUpAgainistFirst = new AgainistPlanModel();
			fifUpAgainistFirst.setItemType(UP_SIXTEEN);
			fifUpAgainistFirst.setMatchRound(1);
			List<AgainstGroup> fifUpFirAgGroupList = new ArrayList<AgainstGroup>();
			fifUpFirAgGroupList.add(againistList.get(0));
			fifUpFirAgGroupList.add(againistList.get(1));
			fifUpFirAgGroupList.add(againistList.get(2));
			fifUpFirAgGroupList.add(againistList.get(3));
			fifUpAgainistFirst.setAgGroupList(fifUpFirAgGroupList);

			AgainistPlanModel fifDownAgainistFirst = new AgainistPlanModel();
			fifDownAgainistFirst.setMatchRound(1);
			fifDownAgainistFirst.setItemType(DOWN_SIXTEEN);
			List<AgainstGroup> fifDownFirAgGroupList = new ArrayList<AgainstGroup>();
			fifDownFirAgGroupList.add(againistList.get(4));
			fifDownFirAgGroupList.add(againistList.get(5));
			fifDownFirAgGroupList.add(againistList.get(6));
			fifDownFirAgGroupList.add(againistList.get(7));
			fifDownAgainistFirst.setAgGroupList(fifDownFirAgGroupList);

			AgainistPlanModel fifUpAgainistSecond = new AgainistPlanModel();
			fifUpAgainistSecond.setItemType(UP_FOUR);
			fifUpAgainistSecond.setMatchRound(2);
			List<AgainstGroup> fifUpSenAgGroupList = new ArrayList<AgainstGroup>();
			fifUpSenAgGroupList.add(againistList.get(8));
			fifUpSenAgGroupList.add(againistList.get(9));
			fifUpAgainistSecond.setAgGroupList(fifUpSenAgGroupList);

			AgainistPlanModel fifDownAgainistSecond = new AgainistPlanModel();
			fifDownAgainistSecond.setItemType(DOWN_FOUR);
			fifDownAgainistSecond.setMatchRound(2);
			List<AgainstGroup> fifDownSenAgGroupList = new ArrayList<AgainstGroup>();
			fifDownSenAgGroupList.add(againistList.get(10));
			fifDownSenAgGroupList.add(againistList.get(11));
			fifDownAgainistSecond.setAgGroupList(fifDownSenAgGroupList);

			AgainistPlanModel fifUpAgainistThird = new AgainistPlanModel();
			fifUpAgainistThird.setItemType(UP_TWO);
			fifUpAgainistThird.setMatchRound(3);
			List<AgainstGroup> fifUpThiAgGroupList = new ArrayList<AgainstGroup>();
			fifUpThiAgGroupList.add(againistList.get(12));
			fifUpAgainistThird.setAgGroupList(fifUpThiAgGroupList);

			AgainistPlanModel fifDownAgainistThird = new AgainistPlanModel();
			fifDownAgainistThird.setItemType(DOWN_TWO);
			fifDownAgainistThird.setMatchRound(3);
			List<AgainstGroup> fifDownThiAgGroupList = new ArrayList<AgainstGroup>();
			fifDownThiAgGroupList.add(againistList.get(13));
			fifDownAgainistThird.setAgGroupList(fifDownThiAgGroupList);

			AgainistPlanModel fifAgainistFinal = new AgainistPlanModel();
			fifAgainistFinal.setItemType(CENTER_FINAL);
			fifAgainistFinal.setMatchRound(4);
			List<AgainstGroup> fifFinalAgGroupList = new ArrayList<AgainstGroup>();
			fifFinalAgGroupList.add(againistList.get(14));
			fifAgainistFinal.setAgGroupList(fifFinalAgGroupList);
			againistModelList.add(fifUpAgainistFirst);
			againistModelList.add(fifUpAgainistSecond);
			againistModelList.add(fifUpAgainistThird);
			againistModelList.add(fifAgainistFinal);
			againistModelList.add(fifDownAgainistThird);
			againistModelList.add(fifDownAgainistSecond);
			againistModelList.add(fifDownAgainistFirst);
		}
	}

	/**
	 * Only acts when the bar is GONE. It becomes INVISIBLE so it takes layout space while it
	 * slides up 30 pixels over 200 ms with a slight overshoot, and becomes VISIBLE when the
	 * animation ends.
	 */
	public void showBottomBar() {
		if (bottomView != null) {
			if (bottomView.getVisibility() == View.GONE) {
				bottomView.setVisibility(View.INVISIBLE);
				TranslateAnimation translateAnimation = new TranslateAnimation(bottomView.getLeft(), bottomView.getLeft(),
						30.0f, 0.0f);
				translateAnimation.setDuration(200);
				translateAnimation.setInterpolator(new OvershootInterpolator(0.6F));
				bottomView.startAnimation(translateAnimation);
				translateAnimation.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						bottomView.setVisibility(View.VISIBLE);
					}
				});
			}
		}
	}

	/**
	 * Only acts when the bar is VISIBLE, so a bar still mid-show (INVISIBLE) is left alone. It
	 * slides down 30 pixels over 200 ms and is set GONE when the animation ends.
	 */
	private void hideBottomBar() {
		if (bottomView != null) {
			if (bottomView.getVisibility() == View.VISIBLE) {
				TranslateAnimation translateAnimation = new TranslateAnimation(bottomView.getLeft(), bottomView.getLeft(),
						0.0f, 30.0f);
				translateAnimation.setDuration(200);
				translateAnimation.setInterpolator(new OvershootInterpolator(0.6F));
				bottomView.startAnimation(translateAnimation);
				translateAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						bottomView.setVisibility(View.GONE);
					}
				});

			}
		}
	}

	/**
	 * Fetches the league's seasons, writes them to the local season table (replacing existing
	 * rows), then reads this league's seasons back ordered by season id descending and takes the
	 * first, the highest id, as seasonId. Failures and parse errors are only printed, leaving
	 * seasonId as it was.
	 */
	private void initLeagueSeasons(final Long leagueId) {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("leagueId", leagueId + "");
		client.post("http://www.league.example/m/league/season/queryAll", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String response) {
				try {
					ResponseData data = JSON.parseObject(response.toString(), ResponseData.class);
					if (data.getStatus() == 1) {
						String message = data.getMessage();
						if (message != null) {
							JSONObject msgObj = (JSONObject) JSON.parseObject(message);
							List<Season> seasons = JSON.parseArray(msgObj.get("seasons").toString(), Season.class);
							LeagueBiz.seasonDao.insertOrReplaceInTx(seasons);
							seasonsTop = (List<Season>) MatchBiz.seasonDao.queryBuilder()
									.where(SeasonDao.Properties.LeagueId.eq(leagueId))
									.orderDesc(SeasonDao.Properties.SeasonId).list();
							if (seasonsTop != null && seasonsTop.size() > 0) {
								seasonId = seasonsTop.get(0).getSeasonId().toString();
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable throwable) {
				throwable.printStackTrace();
			}

			@Override
			public void onFinish() {
			}
		});
	}
}

/*
 * Shows a league's honors as one tab of a scroll-tab pager. getHonor posts leagueId to the honor
 * endpoint, flattens the returned seasons and prizes into PrizeShowModel rows, and setData hands
 * them to HonorAdapter. While the request runs, a one-second Timer posts to handler; after more
 * than five ticks it shows the retry view, and the response callbacks cancel it earlier. For
 * admins, a bottom bar with an add-honor button slides in and out as the list is dragged; others
 * never see it. Scroll positions go to mScrollTabHolder with page index 3, and adjustScroll lines
 * the list up under the shared header.
 */
package net.renleria.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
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
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import net.renleria.common.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.renleria.MyLeagueActivity;
import net.renleria.R;
import net.renleria.SetHonorActivity;
import net.renleria.common.adapter.HonorAdapter;
import net.renleria.live.db.Season;
import net.renleria.live.model.ResponseData;
import net.renleria.model.Prize;
import net.renleria.model.PrizeShowModel;
import net.renleria.model.PrizeWinnerTeams;
import net.renleria.model.PrizeWinnerUsers;
import net.renleria.network.service.HttpHelper;
import net.renleria.pullview.PullToRefreshListView;
import net.renleria.pullview.ScrollTabHolderFragment;
import net.renleria.view.NetTextView;

public class HonorFragment extends ScrollTabHolderFragment {

	/**
	 * Its inner ListView is feedList; pull refresh and pull load are disabled below.
	 */
	private PullToRefreshListView mBottomFloatListView;
	private ListView feedList;
	/**
	 * The admin-only bar holding paBtn; its visibility is animated between GONE and VISIBLE.
	 */
	private View bottomView;
	/**
	 * Doubles as the retry button and as the empty-list message.
	 */
	private NetTextView loadfail;
	/**
	 * 第一个可见的item的位置
	 */
	private int mfirstVisibleItem;
	/**
	 * 可见的item的数量
	 */
	private int mvisibleItemCount;
	/**
	 * 触发底部布局显示的最低滑动像素值
	 */
	private int touchSlop;
	/**
	 * 总共的item数量
	 */
	private int mtotalItemCount;
	private Button paBtn ;
	private String leagueId;
	private HonorAdapter adapter;
	private boolean isAdmin;
	/**
	 * Replaced on each getHonor call; cancelled by the response callbacks or by handler after five
	 * ticks.
	 */
	private Timer timer;
	/**
	 * Timeout tick count, reset to 0 whenever the timer is cancelled.
	 */
	private int recLen = 0;
	/**
	 * Replaced with an empty list on each getHonor call, so a retry never appends to earlier rows.
	 */
	private ArrayList<PrizeShowModel> prizeShowList;
	
	/**
	 * With this constructor, leagueId stays null and isAdmin false until onCreate reads any
	 * arguments.
	 */
	public HonorFragment() {

	}
	
	/**
	 * The values are also kept in the arguments, so a fragment the system rebuilds through the
	 * empty constructor reads them back in onCreate.
	 */
	public HonorFragment(String leagueId,boolean isAdmin) {
		this.leagueId = leagueId;
		this.isAdmin = isAdmin;
		Bundle args = new Bundle();
		args.putString("leagueId", leagueId);
		args.putBoolean("isAdmin", isAdmin);
		setArguments(args);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, the fields keep their constructor values.
		if (getArguments() != null) {
			leagueId = getArguments().getString("leagueId");
			isAdmin = getArguments().getBoolean("isAdmin");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.league_feed_item, container, false);
		mBottomFloatListView = (PullToRefreshListView) v
				.findViewById(R.id.league_feed_list);
		// With both pull modes off, only getHonor and the retry view load data.
		mBottomFloatListView.setPullRefreshEnabled(false);
		mBottomFloatListView.setPullLoadEnabled(false);
		feedList = mBottomFloatListView.getRefreshableView();
		feedList.setDivider(null);

		View placeHolderView = inflater.inflate(
				R.layout.view_header_placeholder_league, feedList, false);
		// The placeholder sits at list position 0 under the shared header, so real rows start at
		// position 1, which adjustScroll relies on.
		feedList.addHeaderView(placeHolderView);
		return v;

	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewConfiguration vc = ViewConfiguration.get(getActivity());
		this.touchSlop = vc.getScaledTouchSlop();// 获得能够进行手势滑动的距离
		bottomView = view.findViewById(R.id.bottombar);
		paBtn = (Button) bottomView.findViewById(R.id.publish_apply_btn);
		// Only admins get the add-honor action; for other users the bar is removed from layout.
		if (isAdmin) {
			paBtn.setText(R.string.title_activity_honor_add);
			paBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("leagueId", leagueId);
					intent.setClass(getActivity(), SetHonorActivity.class);
					getActivity().startActivity(intent);
				}
			});
		} else {
			bottomView.setVisibility(View.GONE);
		}
		// The reply and the timer ticks are delivered later on the main looper, after loadfail is
		// bound below.
		getHonor();
		if (isAdmin) {
			feedList.setOnTouchListener(new View.OnTouchListener() {
				private int mMotionY;

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// mMotionY is updated on every move event, so each comparison uses the step
					// since the previous event, not the whole drag.
					int y = (int) event.getY();// 获取相对于ListView的坐标
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						mMotionY = y;
						break;
					case MotionEvent.ACTION_MOVE:
						// 列表滚出第一屏后隐藏底部布局
						if (mfirstVisibleItem > mvisibleItemCount) {
							hideBottomBar();
						} else {
							// Example with touchSlop 8: a move from y 100 to 110 (+10) shows the
							// bar, while a move to 105 (+5) or any upward move hides it.
							if (y - mMotionY > 0 && y - mMotionY >= touchSlop) { // 向下移动
								showBottomBar();
							} else {
								hideBottomBar();
							}
						}
						mMotionY = y;

						break;
					}
					// Returning false leaves the event to the ListView, so scrolling still works.
					return false;
				}
			});
		}
		
		loadfail = (NetTextView) view.findViewById(R.id.loadfail);
		loadfail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadfail.setVisibility(View.GONE);
				getHonor();
			}

		});
		feedList.setOnScrollListener(new OnScroll());
		if(MyLeagueActivity.NEEDS_PROXY){
			// A view holds one touch listener, so when NEEDS_PROXY is set this replaces the admin
			// listener above. Every touch is then reported to the holder as a scroll with zero
			// positions on page 3.
			feedList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                	if (mScrollTabHolder != null) {
                		mScrollTabHolder.onScroll(feedList, 0, 0, 0, 3);
                	}
                    return false;
                }
            });
		}
		
	}

	/**
	 * Stores the latest positions for the admin touch listener and forwards them to the tab holder
	 * with page index 3.
	 */
	public class OnScroll implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			if (mScrollTabHolder != null) {
				mScrollTabHolder.onScroll(view, firstVisibleItem,
						visibleItemCount, totalItemCount, 3);
			}
			mfirstVisibleItem = firstVisibleItem;
			mvisibleItemCount = visibleItemCount;
			mtotalItemCount = totalItemCount;

		}
	}
	
	public void getHonor() {
		prizeShowList = new ArrayList<PrizeShowModel>();

		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				Message msg = handler.obtainMessage();
				msg.what = 1;
				handler.sendMessage(msg);
			}
		};

		// The daemon timer first fires after 1 s and then every 1 s; each tick only posts what 1
		// to handler.
		timer = new Timer(true);
		timer.schedule(task, 1000, 1000);

		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		// Appending "" turns a null leagueId into the text "null".
		params.put("leagueId", leagueId + "");
		client.post(HttpHelper.toLocal("http://www.league-site.example/m/league/honor"), params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String response) {
						// 1.解析OK数据
						if (timer != null) {
							recLen = 0;
							timer.cancel();
						}
						try {
							ResponseData data = JSON.parseObject(
									response.toString(), ResponseData.class);
							if (data.getStatus() == 1) {
								String message = data.getMessage();
								JSONObject messageJosnObj = JSON
										.parseObject(message);
								if (message != null) {
									List<Season> seasonList = JSON.parseArray(
											messageJosnObj
													.getString("seasons"),
											Season.class);
									JSONObject seasonMapObj = JSON
											.parseObject(messageJosnObj
													.getString("seasonPrizeMap"));
									// Orders seasons by seasonId with larger ids first, e.g. ids
									// 3, 7, 5 become 7, 5, 3.
									Comparator comp = new Comparator() {
										@Override
										public int compare(Object o1, Object o2) {
											Season p1 = (Season) o1;
											Season p2 = (Season) o2;
											if (p1.getSeasonId() > p2
													.getSeasonId()) {
												return -1;
											}
											if (p1.getSeasonId() == p2
													.getSeasonId()) {
												return 0;
											}
											if (p1.getSeasonId() < p2
													.getSeasonId()) {
												return 1;
											}
											return 0;
										}
									};
									Collections.sort(seasonList, comp);
									for (Season season : seasonList) {
										// A season marked "on" gets the fixed current-season
										// heading; every other season is headed by its own name.
										if (season.getStatus().equals("on")) {
											PrizeShowModel psm = new PrizeShowModel(
													true, false, "当前赛季");
											PrizeShowModel psmPrize = new PrizeShowModel(
													false, true, "");
											List<PrizeShowModel> addUnit = addUnit(
													seasonMapObj, season);
											// A season adds its heading row and prize-title row
											// only when it has at least one winner. Example: two
											// prizes, each with one user and one team, give 2 + 4
											// = 6 rows.
											if (addUnit.size() > 0) {
												prizeShowList.add(psm);
												prizeShowList.add(psmPrize);
												prizeShowList.addAll(addUnit);
											}
										} else {
											PrizeShowModel psm = new PrizeShowModel(
													true, false,
													season.getSeasonName());
											PrizeShowModel psmPrize = new PrizeShowModel(
													false, true, "");
											List<PrizeShowModel> addUnit = addUnit(
													seasonMapObj, season);
											if (addUnit.size() > 0) {
												prizeShowList.add(psm);
												prizeShowList.add(psmPrize);
												prizeShowList.addAll(addUnit);
											}
										}
									}

								}
							}
							// Also runs when status is not 1, leaving the list empty so the
							// no-data message shows.
							setData();
						} catch (Exception e) {
							// A parse error skips setData, so the previous adapter stays and no
							// retry view appears.
							e.printStackTrace();
						}
					}

					// Looks up the season's prizes under its id as a string key. For each prize it
					// emits user winners first, then team winners, and skips empty or null lists.
					// The local list shadows the field.
					private List<PrizeShowModel> addUnit(
							JSONObject seasonMapObj, Season season) {
						List<PrizeShowModel> prizeShowList = new ArrayList<PrizeShowModel>();
						Long seasonId = season.getSeasonId();
						List<Prize> prizes = JSON.parseArray(
								seasonMapObj.getString(seasonId.toString()),
								Prize.class);
						for (Prize prize : prizes) {
							List<PrizeWinnerTeams> prizeWinnerTeams = prize
									.getPrizeWinnerTeams();
							List<PrizeWinnerUsers> prizeWinnerUsers = prize
									.getPrizeWinnerUsers();
							if (prizeWinnerUsers != null
									&& prizeWinnerUsers.size() > 0) {
								for (PrizeWinnerUsers prizeWinnerUsersData : prizeWinnerUsers) {
									PrizeShowModel psmPrize = new PrizeShowModel();
									psmPrize.setTitle(false);
									psmPrize.setPrizeTitle(false);
									psmPrize.setType("person");
									psmPrize.setpWinUser(prizeWinnerUsersData);
									prizeShowList.add(psmPrize);
								}
							}
							if (prizeWinnerTeams != null
									&& prizeWinnerTeams.size() > 0) {
								for (PrizeWinnerTeams prizeWinnerTeamData : prizeWinnerTeams) {
									PrizeShowModel psmPrize = new PrizeShowModel();
									psmPrize.setTitle(false);
									psmPrize.setPrizeTitle(false);
									psmPrize.setType("team");
									psmPrize.setpWinTeam(prizeWinnerTeamData);
									prizeShowList.add(psmPrize);
								}
							}
						}
						return prizeShowList;
					}

					@Override
					public void onFailure(Throwable throwable) {
						// The timer is cancelled in onFinish, so only this retry view reports the
						// failure.
						loadfail.setVisibility(View.VISIBLE);
					}

					@Override
					public void onFinish() {
						if (timer != null) {
							recLen = 0;
							timer.cancel();
						}
					}

				});
	}
	
	/**
	 * A null list and an empty list are handled the same way. Admins get the bar shown so they can
	 * add the first honor.
	 */
	private void setData() {
		loadfail.setVisibility(View.GONE);
		if (prizeShowList == null) {
			loadfail.setTextViewText("- 暂无数据 -");
			loadfail.setVisibility(View.VISIBLE);
			feedList.setAdapter(null);
			if (isAdmin) {
				showBottomBar();
			}
		} else if (prizeShowList.size() == 0) {
			loadfail.setTextViewText("- 暂无数据 -");
			loadfail.setVisibility(View.VISIBLE);
			feedList.setAdapter(null);
			if (isAdmin) {
				showBottomBar();
			}
		} else {
		    // A new adapter is built on each load rather than updating the old one.
		    adapter = new HonorAdapter(getActivity(), prizeShowList);
			feedList.setAdapter(adapter);
		}
	}
	
	/**
	 * 显示底部布局
	 */
	public void showBottomBar() {
		if (bottomView != null) {
			// Starts only from GONE, so repeated calls while the bar is still INVISIBLE mid-slide
			// are ignored. INVISIBLE reserves its space during the 30 px upward slide, and VISIBLE
			// is set when it ends.
			if (bottomView.getVisibility() == View.GONE) {
				bottomView.setVisibility(View.INVISIBLE);
				Animation translateAnimation = new TranslateAnimation(
						bottomView.getLeft(), bottomView.getLeft(), 30, 0);
				translateAnimation.setDuration(200);
				translateAnimation.setInterpolator(new OvershootInterpolator(
						0.6f));
				bottomView.startAnimation(translateAnimation);
				translateAnimation
						.setAnimationListener(new Animation.AnimationListener() {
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
	 * 隐藏底部布局
	 */
	private void hideBottomBar() {
		if (bottomView != null) {
			// The bar stays VISIBLE during the 200 ms downward slide and becomes GONE only when
			// the animation ends.
			if (bottomView.getVisibility() == View.VISIBLE) {
				Animation translateAnimation = new TranslateAnimation(
						bottomView.getLeft(), bottomView.getLeft(), 0, 30);
				translateAnimation.setDuration(200);
				translateAnimation.setInterpolator(new OvershootInterpolator(
						0.6f));
				bottomView.startAnimation(translateAnimation);
				translateAnimation
						.setAnimationListener(new Animation.AnimationListener() {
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
	 * Left empty; this fragment reports its own scrolling through OnScroll instead.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount, int pagePosition) {
	}

	@Override
	public void adjustScroll(int scrollHeight) {
		// Skips when the header is fully expanded and the list already shows real rows. Otherwise
		// it places row 1 at scrollHeight px from the top, e.g. 120 puts the first real row 120 px
		// down.
		if (scrollHeight == 0 && feedList.getFirstVisiblePosition() >= 1) {
			return;
		}
		feedList.setSelectionFromTop(1, scrollHeight);
	}

	/**
	 * Runs on the looper of the thread that built the fragment. Each tick adds one, and the sixth
	 * tick, about 6 s after the request, stops the timer and shows the retry view.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				recLen++;
				if (recLen > 5) {
					timer.cancel();
					loadfail.setVisibility(View.VISIBLE);
					recLen = 0;
				}
				break;
			default:
				break;
			}
		}
	};
	
}

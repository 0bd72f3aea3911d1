/*
 * Backs a list of per-match player statistics rows, each a SwipeLayout whose surface holds a play
 * checkbox, a portrait, an editable name and jersey number, and a starter checkbox, and whose
 * lower layer holds a delete-or-retire button. getView inflates or reuses a row and hands it to
 * initItemView, which binds the PlayerStatistics at that position and wires listeners that write
 * each edit back through MatchBiz.playerStatisticsDao, reloading the record by the id kept in a
 * view tag. A background AsyncTask inspects the schedule's LiveRecord entries to pick the button's
 * label and whether it is enabled. Pressing the button records a delete or retire LiveRecord,
 * updates related season-team-player, player and live records on worker threads, and drops the row
 * from the shared list at once.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import net.renleria.R;
import net.renleria.TeamScheduleSettingActivity;
import net.renleria.common.App;
import net.renleria.live.ScheduleSettingActivity;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.live.db.Player;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.live.db.SeasonTeamPlayerDao;
import net.renleria.util.ChangePortraitUtil;
import net.renleria.view.CircleImageView;

public class ScheduleTeamPSSAdapter extends BaseAdapter {
	/**
	 * Backing list, kept by reference, so removeItem, addItem, removeAll and the delete/retire
	 * click also change the caller's list; getCount calls size on it, so it must be non-null
	 * before the list view asks for rows.
	 */
	List<PlayerStatistics> pss = null;
	/**
	 * Used to inflate rows, read strings, colors and resources, and to build ChangePortraitUtil.
	 */
	Context context = null;

	public ScheduleTeamPSSAdapter(List<PlayerStatistics> pssList,
			Context context) {
		this.pss = pssList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return pss.size();
	}

	@Override
	public Object getItem(int position) {
		return pss.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids shift whenever an earlier item is removed.
		return position;
	}

	public void removeItem(int position) {
		// Out-of-range positions, negatives included, are ignored rather than throwing: removing
		// position 3 from a two-item list leaves it unchanged.
		if (position < pss.size() && position >= 0)
			pss.remove(position);
	}

	/**
	 * addItem, setPSS and removeAll only change the data; the caller has to call
	 * notifyDataSetChanged for the list to redraw.
	 */
	public void addItem(PlayerStatistics ps) {
		pss.add(ps);
	}

	public void setPSS(List<PlayerStatistics> pss) {
		this.pss = pss;
	}

	public void removeAll() {
		this.pss.clear();
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A holder is built only for a fresh inflation; a recycled convertView already carries its
		// holder in its tag, along with the watchers and listeners its previous row left on its
		// views.
		if (convertView == null) {
			// Inflated without a parent; the cast needs the layout's root to be a SwipeLayout,
			// since initItemView receives the row as one.
			convertView = (SwipeLayout) LayoutInflater.from(context).inflate(
					R.layout.schedule_team_adapter_item, null);
			ViewHolder holder = new ViewHolder();
			holder.surface = (LinearLayout) convertView
					.findViewById(R.id.surface);
			holder.cb_isPlay = (CheckBox) convertView
					.findViewById(R.id.is_play);
			holder.portrait = (CircleImageView) convertView
					.findViewById(R.id.portrait);
			holder.et_playerName = (EditText) convertView
					.findViewById(R.id.et_player_name);
			holder.et_jerseyNum = (EditText) convertView
					.findViewById(R.id.et_jersey_num);
			holder.cb_isFirst = (CheckBox) convertView
					.findViewById(R.id.cb_is_first);
			holder.iv_grabber = (ImageView) convertView
					.findViewById(R.id.iv_grabber);
			holder.deleteOrRetire = (TextView) convertView
					.findViewById(R.id.delete_or_retire);
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		// Binding runs on every call, new or recycled, so initItemView has to reset every piece of
		// view state a previous row could have left behind.
		initItemView(position, holder, (SwipeLayout) convertView);

		return convertView;
	}
	
	/**
	 * Caches the row's child views so binding skips findViewById; it stays attached as the row's
	 * tag for as long as the view is recycled.
	 */
	class ViewHolder {
		LinearLayout surface;
		CheckBox cb_isPlay, cb_isFirst;
		CircleImageView portrait;
		EditText et_jerseyNum,et_playerName;
		ImageView iv_grabber;
		TextView deleteOrRetire;
		// watchers of the currently bound row, removed again when the view is recycled
		TextWatcher nameWatcher, jerseyWatcher;
		/**
		 * Kept so initItemView attaches the empty swipe listener only once per row view, since
		 * addSwipeListener adds another listener on each call.
		 */
		SwipeLayout.SwipeListener swipeListener;
	}
	
	/**
	 * Binds a row like initItemView but without color or background changes or portrait loading,
	 * and it adds its text watchers without removing ones from earlier calls. Name edits are
	 * written on a new thread here, and the delete/retire lookup result is applied without
	 * checking that the row still shows the same record.
	 */
	private void initSwipeLayout(final int position, final ViewHolder holder, final SwipeLayout swipe) {
		final PlayerStatistics ps = pss.get(position);
		// A missing jersey number is stored as 0, so the text field and later loads by id always
		// have a value.
		if (ps.getJerseyNumber() == null) {
			ps.setJerseyNumber(0);
			MatchBiz.playerStatisticsDao.update(ps);
		}

		final Long psId = ps.getPlayerStatisticsId();
		holder.surface.setActivated(ps.getIsPlay());
		holder.portrait.setEnabled(ps.getIsPlay());
		holder.portrait.setTag(psId);
		holder.portrait.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The record id travels through a static field of ScheduleSettingActivity rather
				// than as an argument to ChangePortraitUtil.
				ScheduleSettingActivity.clickedPlayerStatisticId = (Long)v.getTag();
				new ChangePortraitUtil(
						context)
						.changePortrait(98);

			}
		});
		holder.et_playerName.setEnabled(ps.getIsPlay());
		holder.et_playerName.setText(ps.getPlayerName());
		holder.et_playerName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(final Editable s) {
				// Each edit starts a new thread that reloads the record before saving; empty text
				// is skipped, so clearing the field keeps the stored name.
				new Thread(new Runnable() {

					@Override
					public void run() {
						String name = s.toString();
						if (name != null && name.length() > 0) {
							PlayerStatistics ps = MatchBiz.playerStatisticsDao
									.load(psId);
							ps.setPlayerName(name);
							MatchBiz.playerStatisticsDao.update(ps);
						}
					}
				}).start();

			}
		});
		holder.et_jerseyNum.setEnabled(ps.getIsPlay());
		holder.et_jerseyNum
				.setText(ps.getJerseyNumber() == null ? "" : ""
						+ ps.getJerseyNumber());
		holder.et_jerseyNum.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empty or non-numeric text falls back to 0: "" and "12a" both store 0, while "7"
				// stores 7.
				Integer number = 0;
				try {
					number = Integer.parseInt(s.toString());
				} catch (Exception e) {
				}
				PlayerStatistics ps = MatchBiz.playerStatisticsDao.load(psId);
				ps.setJerseyNumber(number);
				MatchBiz.playerStatisticsDao.update(ps);
			}
		});
		holder.cb_isFirst.setTag(psId);
		holder.cb_isFirst.setChecked(ps.getIsFirst());
		holder.cb_isFirst
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						PlayerStatistics ps = MatchBiz.playerStatisticsDao
								.load((Long) buttonView.getTag());
						// Marking a player as a starter also forces them in play and closes the
						// swipe so the button layer is hidden.
						if (isChecked) {
							ps.setIsFirst(true);
							ps.setIsPlay(isChecked);// 设置为首发，则必然在场
							swipe.close();
							holder.cb_isPlay.setChecked(true);
							holder.portrait.setEnabled(isChecked);
							holder.et_playerName.setEnabled(isChecked);
							holder.et_jerseyNum.setEnabled(isChecked);
							
							holder.surface.setActivated(true);
						} else {
							ps.setIsFirst(false);
							swipe.close();
						}
						MatchBiz.playerStatisticsDao.update(ps);
					}
				});

		swipe.setShowMode(SwipeLayout.ShowMode.LayDown);
		swipe.addSwipeListener(new SwipeLayout.SwipeListener() {
	        @Override
	        public void onClose(SwipeLayout layout) {
	            //when the SurfaceView completely closes call.
	        }
	        @Override
	        public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
	            //you are swiping.
	        }
	        @Override
	        public void onStartOpen(SwipeLayout layout) {
	        }
	        @Override
	        public void onStartClose(SwipeLayout layout) {
	        }
	        @Override
	        public void onOpen(SwipeLayout layout) {
	            //when the BottonView totally show.
	        }
	        @Override
	        public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
	            //when user's hand released.
	        }

	    });
		
		holder.cb_isPlay.setTag(psId);
		holder.cb_isPlay.setChecked(ps.getIsPlay());
		holder.cb_isPlay
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						PlayerStatistics ps = MatchBiz.playerStatisticsDao
								.load((Long) buttonView.getTag());
						ps.setIsPlay(isChecked);
						// Taking a player out of play also unchecks the starter box, so a starter
						// is never stored as not in play.
						if (!isChecked) {
							holder.cb_isFirst.setChecked(isChecked);
							ps.setIsFirst(isChecked);
						}
						holder.portrait.setEnabled(isChecked);
						holder.et_playerName.setEnabled(isChecked);
						holder.et_jerseyNum.setEnabled(isChecked);
						holder.surface.setActivated(isChecked);
						
						MatchBiz.playerStatisticsDao.update(ps);
					}
				});

		holder.deleteOrRetire.setTag(psId);
		new AsyncTask<Long, Void, String[]>() {

			@Override
			protected String[] doInBackground(Long... params) {
				Long psId = params[0];
				PlayerStatistics ps = MatchBiz.playerStatisticsDao.load(psId);
				String[] ss;
				// A record deleted since binding yields null, and the button keeps whatever label
				// and state it had.
				if (ps == null) {
					ss = null;
				} else {
					List<LiveRecord> joinRecords = MatchBiz.liveRecordDao
							.queryBuilder()
							.where(LiveRecordDao.Properties.ScheduleId.eq(ps
									.getScheduleId()), LiveRecordDao.Properties.Action
									.eq("join"), LiveRecordDao.Properties.UserId
									.eq(ps.getUserId())).limit(1).list();
					List<LiveRecord> technichRecords = MatchBiz.liveRecordDao
							.queryBuilder()
							.where(LiveRecordDao.Properties.ScheduleId.eq(ps
									.getScheduleId()),
									LiveRecordDao.Properties.Action.notIn(
											"join", "delete", "retire",
											"fuchu"),
									LiveRecordDao.Properties.UserId.eq(ps.getUserId())).limit(1).list();
					String deleteOrRetire = joinRecords.isEmpty() ? "retire"
							: "delete";
					String enabled = technichRecords.isEmpty() ? "true"
							: "false";
					ss = new String[] { deleteOrRetire, enabled };
				}
				return ss;
			}

			@Override
			protected void onPostExecute(String[] result) {
				super.onPostExecute(result);
				if (result != null) {
					// The result is ordered as {label, enabled}, as built in doInBackground.
					if (result[0].equals("delete")) {
						holder.deleteOrRetire.setText(context
								.getString(R.string.delete));
					} else if (result[0].equals("retire")) {
						holder.deleteOrRetire.setText(context
								.getString(R.string.retire));
					}

					if (result[1].equals("true")) {
						holder.deleteOrRetire.setEnabled(true);
					} else {
						holder.deleteOrRetire.setEnabled(false);
					}
				}
			}

		}.execute(psId);
		holder.deleteOrRetire.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final TextView tv_deleteOrRetire = (TextView) v;
				final String label = tv_deleteOrRetire
						.getText().toString();
				final PlayerStatistics ps = MatchBiz.playerStatisticsDao.load((Long) v
						.getTag());
				final Schedule schedule = MatchBiz.scheduleDao.load(ps
						.getScheduleId());
				// Part 0 is recorded as 1: with nowPart 0 the record gets part 1, with nowPart 3
				// it gets part 3.
				final Integer part = schedule.getNowPart().intValue() == 0 ? 1
						: schedule.getNowPart();
				
				// The action is chosen from the button's displayed text, so it depends on
				// onPostExecute having already set the label.
				if (label.equals(context.getString(R.string.delete))) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							LiveRecord rec_playerDeleted = new LiveRecord(null,
									schedule.getScheduleId(), part,
									schedule.getNowTime(), ps.getUserId(),
									ps.getPlayerName(), ps.getJerseyNumber(),
									ps.getTeamId(), ps.getTeamName(),
									"delete");
							MatchBiz.liveRecordDao.insert(rec_playerDeleted);

							List<LiveRecord> joinRecords = MatchBiz.liveRecordDao
									.queryBuilder()
									.where(LiveRecordDao.Properties.ScheduleId
											.eq(ps.getScheduleId()),
											LiveRecordDao.Properties.Action
													.eq("join"),
											LiveRecordDao.Properties.UserId
													.eq(ps.getUserId()))
									.limit(1).list();
							if (!joinRecords.isEmpty())
								MatchBiz.liveRecordDao
										.delete(joinRecords.get(0));// 只删除一条

							List<SeasonTeamPlayer> stps = MatchBiz.seasonTeamPlayerDao
									.queryBuilder()
									.where(SeasonTeamPlayerDao.Properties.SeasonId
											.eq(ps.getSeasonId()),
											SeasonTeamPlayerDao.Properties.TeamId
													.eq(ps.getTeamId()),
											SeasonTeamPlayerDao.Properties.UserId
													.eq(ps.getUserId()))
									.list();

							if (!stps.isEmpty())
								MatchBiz.seasonTeamPlayerDao
										.delete(stps.get(0));

							// Only negative user ids also get their Player row deleted;
							// non-negative ids keep theirs.
							if (ps.getUserId() < 0) {
								Player player = MatchBiz.playerDao.load(ps
										.getUserId());
								if (player != null)
									MatchBiz.playerDao.delete(player);
							}
							MatchBiz.playerStatisticsDao.delete(ps);
						}
					}).start();
				} else if (label.equals(context.getString(R.string.retire))) {
					new Thread(new Runnable() {

						@Override
						public void run() {
							LiveRecord rec_playerRetired = new LiveRecord(null,
									schedule.getScheduleId(), part,
									schedule.getNowTime(), ps.getUserId(),
									ps.getPlayerName(), ps.getJerseyNumber(),
									ps.getTeamId(), ps.getTeamName(),
									"retire");
							MatchBiz.liveRecordDao.insert(rec_playerRetired);

							List<SeasonTeamPlayer> stps = MatchBiz.seasonTeamPlayerDao
									.queryBuilder()
									.where(SeasonTeamPlayerDao.Properties.SeasonId
											.eq(ps.getSeasonId()),
											SeasonTeamPlayerDao.Properties.TeamId
													.eq(ps.getTeamId()),
											SeasonTeamPlayerDao.Properties.UserId
													.eq(ps.getUserId()))
									.list();
							if (!stps.isEmpty()) {
								SeasonTeamPlayer stp = stps.get(0);
								stp.setState("retire");
								MatchBiz.seasonTeamPlayerDao.update(stp);
							}

							// Clearing the "fuchu" records runs on yet another thread, so it may
							// finish after the statistics row has been deleted.
							new Thread(new Runnable() {

								@Override
								public void run() {
									List<LiveRecord> retire_records = MatchBiz.liveRecordDao
											.queryBuilder()
											.where(LiveRecordDao.Properties.ScheduleId
													.eq(schedule.getScheduleId()),
													LiveRecordDao.Properties.UserId
															.eq(ps.getUserId()),
													LiveRecordDao.Properties.Action
															.eq("fuchu"))
											.list();
									MatchBiz.liveRecordDao
											.deleteInTx(retire_records);
								}
							}).start();

							MatchBiz.playerStatisticsDao.delete(ps);

						}
					}).start();
				}
				// The row leaves the list immediately, before the worker threads finish, using the
				// position captured when the row was bound.
				removeItem(position);
				notifyDataSetChanged();
			}
		});
	}

	
	/**
	 * Binds the record at position into a fresh or recycled row: resets enabled state, text,
	 * colors and backgrounds from the record, swaps in new text watchers, rewires the checkbox and
	 * button listeners, and starts the lookup that labels the delete/retire button. Every listener
	 * loads the record from the DAO by id before saving it, so the id in each view's tag, not the
	 * captured position, decides which record is written.
	 */
	private void initItemView(final int position, final ViewHolder holder, final SwipeLayout swipe) {
		final PlayerStatistics ps = pss.get(position);
		// Persisted at once so later loads by id in the watchers and listeners see 0 rather than
		// null.
		if (ps.getJerseyNumber() == null) {
			ps.setJerseyNumber(0);
			MatchBiz.playerStatisticsDao.update(ps);
		}

		final Long psId = ps.getPlayerStatisticsId();
		
		holder.surface.setActivated(ps.getIsPlay());
		holder.portrait.setEnabled(ps.getIsPlay());
		// Loaded on each bind, so a recycled portrait view shows this record's image rather than
		// the previous row's.
		App.LoadRenleriaPortrait(holder.portrait, ps, 1);
		
		holder.portrait.setTag(psId);
		holder.portrait.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both screens' static fields receive the same id before the portrait change
				// starts.
				ScheduleSettingActivity.clickedPlayerStatisticId = TeamScheduleSettingActivity.clickedPlayerStatisticId = (Long)v.getTag();
				new ChangePortraitUtil(
						context)
						.changePortrait(98);

			}
		});
		// The previous row's watcher has to go before setText, or setting this row's name would
		// fire it and save the text into the record that watcher was built for.
		if (holder.nameWatcher != null) {
			holder.et_playerName.removeTextChangedListener(holder.nameWatcher);
		}
		holder.et_playerName.setEnabled(ps.getIsPlay());
		holder.et_playerName.setText(ps.getPlayerName());
		// Styling is reset to the enabled look first and then overridden for rows not in play,
		// because a recycled view may still carry the gray look.
		holder.et_playerName.setTextColor(Color.parseColor("#000000"));
		holder.et_playerName.setBackgroundResource(R.drawable.ic_playname_inputbox_enabled);
		
		if(!ps.getIsPlay()){
			holder.et_playerName.setTextColor(context.getResources().getColor(R.color.text_gray));
			holder.et_playerName.setBackgroundResource(R.drawable.ic_playname_inputbox_disabled);
		} else if (ScheduleSettingActivity.userIdsOfAppAddedPlayer.contains(ps.getUserId())) {
			holder.et_playerName.setEnabled(true);
		} 
		
		holder.nameWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			    String name = s.toString();
			    // Empty text is skipped, so clearing the name leaves the last non-empty name
			    // stored; unlike initSwipeLayout, this save runs on the UI thread.
			    if (name != null && name.length() > 0) {
			        PlayerStatistics ps = MatchBiz.playerStatisticsDao
			                .load(psId);
			        ps.setPlayerName(name);
			        MatchBiz.playerStatisticsDao.update(ps);
			    }
			}
		};
		// Attached only after setText, so binding the row causes no write.
		holder.et_playerName.addTextChangedListener(holder.nameWatcher);
		if (ScheduleSettingActivity.userIdsOfAppAddedPlayer.contains(ps.getUserId())) {
			holder.et_playerName.setEnabled(true);
		}  
		
		
		holder.et_jerseyNum.setEnabled(ps.getIsPlay());
		// Removed before setText for the same reason as the name watcher, and re-added only
		// afterwards.
		if (holder.jerseyWatcher != null) {
			holder.et_jerseyNum.removeTextChangedListener(holder.jerseyWatcher);
		}
		holder.et_jerseyNum
				.setText(ps.getJerseyNumber() == null ? "" : ""
						+ ps.getJerseyNumber());
		holder.jerseyWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Unparsable text saves 0: "" or "9x" store 0, "23" stores 23, and a value beyond
				// int range also stores 0 because parseInt throws.
				Integer number = 0;
				try {
					number = Integer.parseInt(s.toString());
				} catch (Exception e) {
				}
				PlayerStatistics ps = MatchBiz.playerStatisticsDao.load(psId);
				ps.setJerseyNumber(number);
				MatchBiz.playerStatisticsDao.update(ps);
			}
		};
		holder.et_jerseyNum.addTextChangedListener(holder.jerseyWatcher);
		holder.et_jerseyNum.setTextColor(Color.parseColor("#000000"));
		holder.et_jerseyNum.setBackgroundResource(R.drawable.ic_jerseynumber_inputbox_enabled);
		
		if(!ps.getIsPlay()){
			holder.et_jerseyNum.setTextColor(context.getResources().getColor(R.color.text_gray));
			holder.et_jerseyNum.setBackgroundResource(R.drawable.ic_jerseynumber_inputbox_disabled);
		}
		
		// The tag is set before setChecked; each listener reads the id from the tag, so any
		// listener that runs, even one left from an earlier binding, acts on the record now bound.
		holder.cb_isFirst.setTag(psId);
		holder.cb_isFirst.setChecked(ps.getIsFirst());
		holder.cb_isFirst
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						PlayerStatistics ps = MatchBiz.playerStatisticsDao
								.load((Long) buttonView.getTag());
						// Making a player a starter also marks them in play;
						// cb_isPlay.setChecked(true) runs that box's listener when the state
						// changes, which saves isPlay and restyles the fields before this record
						// is saved.
						if (isChecked) {
							ps.setIsFirst(true);
							ps.setIsPlay(isChecked);// 设置为首发，则必然在场
							swipe.close();
							holder.cb_isPlay.setChecked(true);
							holder.portrait.setEnabled(isChecked);
							
							holder.et_jerseyNum.setEnabled(isChecked);
							holder.surface.setActivated(true);
						} else {
							// Clearing the starter flag leaves the in-play state untouched and
							// only closes the swipe.
							ps.setIsFirst(false);
							swipe.close();
						}
						MatchBiz.playerStatisticsDao.update(ps);
					}
				});

		swipe.setShowMode(SwipeLayout.ShowMode.LayDown);
		// The listener is attached once per row view and then kept, since it holds no row-specific
		// state.
		if (holder.swipeListener == null) {
		swipe.addSwipeListener(holder.swipeListener = new SwipeLayout.SwipeListener() {
	        @Override
	        public void onClose(SwipeLayout layout) {
	            //when the SurfaceView completely closes call.
	        }
	        @Override
	        public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
	            //you are swiping.
	        }
	        @Override
	        public void onStartOpen(SwipeLayout layout) {
	        }
	        @Override
	        public void onStartClose(SwipeLayout layout) {
	        }
	        @Override
	        public void onOpen(SwipeLayout layout) {
	            //when the BottonView totally show.
	        }
	        @Override
	        public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
	            //when user's hand released.
	        }

	    });
		}
		
		holder.cb_isPlay.setTag(psId);
		holder.cb_isPlay.setChecked(ps.getIsPlay());
		holder.cb_isPlay
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						PlayerStatistics ps = MatchBiz.playerStatisticsDao
								.load((Long) buttonView.getTag());
						ps.setIsPlay(isChecked);
						
						// Taking a player out of play unchecks the starter box; that setChecked
						// runs cb_isFirst's listener, which saves isFirst as false on its own, and
						// this record then saves isFirst false as well.
						if (!isChecked) {
							holder.cb_isFirst.setChecked(isChecked);
							
							holder.et_playerName.setEnabled(isChecked);
							holder.et_playerName.setTextColor(context.getResources().getColor(R.color.text_gray));
							holder.et_playerName.setBackgroundResource(R.drawable.ic_playname_inputbox_disabled);
							
							ps.setIsFirst(isChecked);
							
							holder.et_jerseyNum.setTextColor(context.getResources().getColor(R.color.text_gray));
							holder.et_jerseyNum.setBackgroundResource(R.drawable.ic_jerseynumber_inputbox_disabled);
							
							holder.et_jerseyNum.setEnabled(isChecked);
						} else {
							// Back in play, both fields return to the enabled look and become
							// editable again.
							holder.et_playerName.setTextColor(Color.parseColor("#000000"));
							holder.et_playerName.setBackgroundResource(R.drawable.ic_playname_inputbox_enabled);
							holder.et_playerName.setEnabled(isChecked);
							
							holder.et_jerseyNum.setTextColor(Color.parseColor("#000000"));
							holder.et_jerseyNum.setBackgroundResource(R.drawable.ic_jerseynumber_inputbox_enabled);
							
							holder.et_jerseyNum.setEnabled(isChecked);
						}
						
						// App-added players keep an editable name even when taken out of play,
						// matching the rule applied during binding.
						if (ScheduleSettingActivity.userIdsOfAppAddedPlayer.contains(ps.getUserId())) {
							if(!isChecked){
								holder.et_playerName.setEnabled(true);
							}
						} 
						
						holder.portrait.setEnabled(isChecked);
						holder.surface.setActivated(isChecked);
						
						MatchBiz.playerStatisticsDao.update(ps);
					}
				});

		holder.deleteOrRetire.setTag(psId);
		// Both LiveRecord queries run off the UI thread with limit 1, since only whether a
		// matching record exists matters.
		new AsyncTask<Long, Void, String[]>() {

			@Override
			protected String[] doInBackground(Long... params) {
				Long psId = params[0];
				PlayerStatistics ps = MatchBiz.playerStatisticsDao.load(psId);
				String[] ss;
				if (ps == null) {
					ss = null;
				} else {
					// A "join" record for this schedule, user and team makes the button read
					// delete; none makes it read retire.
					List<LiveRecord> joinRecords = MatchBiz.liveRecordDao
							.queryBuilder()
							.where(LiveRecordDao.Properties.ScheduleId.eq(ps
									.getScheduleId()), LiveRecordDao.Properties.Action
									.eq("join"), LiveRecordDao.Properties.UserId
									.eq(ps.getUserId()),LiveRecordDao.Properties.TeamId.eq(ps.getTeamId())).limit(1).list();
					// Any record for this user in the schedule with an action other than join,
					// delete, retire or "fuchu" disables the button: a player with a join record
					// and one other recorded action gets a disabled delete.
					List<LiveRecord> technichRecords = MatchBiz.liveRecordDao
							.queryBuilder()
							.where(LiveRecordDao.Properties.ScheduleId.eq(ps
									.getScheduleId()),
									LiveRecordDao.Properties.Action.notIn(
											"join", "delete", "retire",
											"fuchu"),
									LiveRecordDao.Properties.UserId.eq(ps.getUserId())).limit(1).list();
					String deleteOrRetire = joinRecords.isEmpty() ? "retire"
							: "delete";
					String enabled = technichRecords.isEmpty() ? "true"
							: "false";
					ss = new String[] { deleteOrRetire, enabled };
				}
				return ss;
			}

			@Override
			protected void onPostExecute(String[] result) {
				super.onPostExecute(result);
				// The result is dropped if the row has since been rebound to another record,
				// because the tag then holds a different id.
				if (result != null && psId.equals(holder.deleteOrRetire.getTag())) {
					if (result[0].equals("delete")) {
						holder.deleteOrRetire.setText(context
								.getString(R.string.delete));
					} else if (result[0].equals("retire")) {
						holder.deleteOrRetire.setText(context
								.getString(R.string.retire));
					}

					if (result[1].equals("true")) {
						holder.deleteOrRetire.setEnabled(true);
					} else {
						holder.deleteOrRetire.setEnabled(false);
					}
				}
			}

		}.execute(psId);
		holder.deleteOrRetire.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final TextView tv_deleteOrRetire = (TextView) v;
				final String label = tv_deleteOrRetire
						.getText().toString();
				final PlayerStatistics ps = MatchBiz.playerStatisticsDao.load((Long) v
						.getTag());
				final Schedule schedule = MatchBiz.scheduleDao.load(ps
						.getScheduleId());
				// A schedule still at part 0 logs the action in part 1; any other part is used as
				// it is.
				final Integer part = schedule.getNowPart().intValue() == 0 ? 1
						: schedule.getNowPart();
				
				// Which branch runs depends on the label text set by the background lookup; until
				// that finishes the button shows the text left from its layout or previous row.
				if (label.equals(context.getString(R.string.delete))) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							LiveRecord rec_playerDeleted = new LiveRecord(null,
									schedule.getScheduleId(), part,
									schedule.getNowTime(), ps.getUserId(),
									ps.getPlayerName(), ps.getJerseyNumber(),
									ps.getTeamId(), ps.getTeamName(),
									"delete");
							MatchBiz.liveRecordDao.insert(rec_playerDeleted);

							// This lookup matches on schedule, action and user, and removes at
							// most the first join record found.
							List<LiveRecord> joinRecords = MatchBiz.liveRecordDao
									.queryBuilder()
									.where(LiveRecordDao.Properties.ScheduleId
											.eq(ps.getScheduleId()),
											LiveRecordDao.Properties.Action
													.eq("join"),
											LiveRecordDao.Properties.UserId
													.eq(ps.getUserId()))
									.limit(1).list();
							if (!joinRecords.isEmpty())
								MatchBiz.liveRecordDao
										.delete(joinRecords.get(0));// 只删除一条

							List<SeasonTeamPlayer> stps = MatchBiz.seasonTeamPlayerDao
									.queryBuilder()
									.where(SeasonTeamPlayerDao.Properties.SeasonId
											.eq(ps.getSeasonId()),
											SeasonTeamPlayerDao.Properties.TeamId
													.eq(ps.getTeamId()),
											SeasonTeamPlayerDao.Properties.UserId
													.eq(ps.getUserId()))
									.list();

							// The season-team-player link is deleted outright here, whereas
							// retiring keeps it and marks its state.
							if (!stps.isEmpty())
								MatchBiz.seasonTeamPlayerDao
										.delete(stps.get(0));

							// Only negative user ids also lose their Player row; non-negative ids
							// keep it.
							if (ps.getUserId() < 0) {
								Player player = MatchBiz.playerDao.load(ps
										.getUserId());
								if (player != null)
									MatchBiz.playerDao.delete(player);
							}
							MatchBiz.playerStatisticsDao.delete(ps);
						}
					}).start();
				} else if (label.equals(context.getString(R.string.retire))) {
					new Thread(new Runnable() {

						@Override
						public void run() {
							LiveRecord rec_playerRetired = new LiveRecord(null,
									schedule.getScheduleId(), part,
									schedule.getNowTime(), ps.getUserId(),
									ps.getPlayerName(), ps.getJerseyNumber(),
									ps.getTeamId(), ps.getTeamName(),
									"retire");
							MatchBiz.liveRecordDao.insert(rec_playerRetired);

							// Retiring keeps the season-team-player row and only sets its state to
							// "retire", and only for the first match.
							List<SeasonTeamPlayer> stps = MatchBiz.seasonTeamPlayerDao
									.queryBuilder()
									.where(SeasonTeamPlayerDao.Properties.SeasonId
											.eq(ps.getSeasonId()),
											SeasonTeamPlayerDao.Properties.TeamId
													.eq(ps.getTeamId()),
											SeasonTeamPlayerDao.Properties.UserId
													.eq(ps.getUserId()))
									.list();
							if (!stps.isEmpty()) {
								SeasonTeamPlayer stp = stps.get(0);
								stp.setState("retire");
								MatchBiz.seasonTeamPlayerDao.update(stp);
							}

							// Clearing every "fuchu" record for this user in the schedule runs on
							// a separate thread, which may finish after the statistics row is
							// deleted.
							new Thread(new Runnable() {

								@Override
								public void run() {
									List<LiveRecord> retire_records = MatchBiz.liveRecordDao
											.queryBuilder()
											.where(LiveRecordDao.Properties.ScheduleId
													.eq(schedule.getScheduleId()),
													LiveRecordDao.Properties.UserId
															.eq(ps.getUserId()),
													LiveRecordDao.Properties.Action
															.eq("fuchu"))
											.list();
									MatchBiz.liveRecordDao
											.deleteInTx(retire_records);
								}
							}).start();

							// The statistics row is deleted last in both branches, after the
							// related records have been handled.
							MatchBiz.playerStatisticsDao.delete(ps);

						}
					}).start();
				}
				// Removes by the index captured at bind time without removeItem's bounds check,
				// and the row disappears before the worker threads finish their database work.
				pss.remove(position);
				notifyDataSetChanged();
			}
		});
	}
	
}

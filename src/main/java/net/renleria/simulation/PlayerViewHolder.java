/*
 * Binds one player row of a team roster list: portrait, name and jersey number fields, starter and
 * playing check boxes, and a swipe menu with a delete button. setPlayerInfo runs on each bind and
 * rewires every listener for the given position. It loads the portrait from disk and saves check
 * box changes through MatchBiz.playerStatisticsDao, refusing changes and removal when
 * getLiveRecords finds a recorded action for the player. For the row at position 1 it also drives
 * a guide whose step is kept in SharedPreferencesUtil: step 2 points at the starter box, 3 at the
 * portrait and 4 at the jersey number. Each matching action moves the step on, reaching 6 when the
 * swipe menu opens.
 */
package net.renleria.simulation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.customInteface.OpenOrCloseListener;
import net.renleria.mvp.dataStatistics.customCamera.CameraActivity;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.util.DirUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.SwipeMenu;

public class PlayerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvDelet)
    public TextView mTvDelet;
    @BindView(R.id.is_play)
    public CheckBox mIsPlay;
    @BindView(R.id.cb_is_first)
    public CheckBox mCbIsFirst;
    @BindView(R.id.portrait)
    public CircleImageView mPortrait;
    @BindView(R.id.et_player_name)
    public EditText mEtPlayerName;
    @BindView(R.id.et_jersey_num)
    public EditText mEtJerseyNum;
    @BindView(R.id.iv_grabber_left)
    public ImageView mIvGrabberLeft;
    @BindView(R.id.iv_grabber_right)
    public ImageView mIvGrabberRight;
    @BindView(R.id.swipe)
    public SwipeMenu mSwipe;
    @BindView(R.id.diver_line)
    public TextView mDiverLine;
    public boolean isSelected = false;
    /**
     * Static, so it holds the id from the most recent portrait click on any row; it is set before
     * the camera is opened.
     */
    public static Long clickedPlayerStatisticsId;

    /**
     * Both watchers are attached once in the constructor; each bind calls updatePosition on them,
     * so a recycled row's edits go to the list entry it now shows.
     */
    public TeamPlayerAdapter.MyCustomEditTextListener jerseyNumListener;
    public TeamPlayerAdapter.MyCustomEditTextListener2 playerNameListener;

    public PlayerViewHolder(View view, TeamPlayerAdapter.MyCustomEditTextListener jerseyNumListener, TeamPlayerAdapter.MyCustomEditTextListener2 playerNameListener) {
        super(view);
        ButterKnife.bind(this, view);
        this.jerseyNumListener = jerseyNumListener;
        this.playerNameListener = playerNameListener;
        mEtJerseyNum.addTextChangedListener(jerseyNumListener);
        mEtPlayerName.addTextChangedListener(playerNameListener);
    }

    /**
     * Finds at most one LiveRecord whose ScheduleId equals Long.MAX_VALUE, whose action is none of
     * the four listed strings and whose userId matches the player. A non-empty result means the
     * player has data; callers catch exceptions thrown by the query.
     */
    public List<LiveRecord> getLiveRecords(PlayerStatistics playerStatistics) {
        return MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(Long.MAX_VALUE), LiveRecordDao.Properties.Action.notIn("join", "delete", "retired", "fuchu"), LiveRecordDao.Properties.UserId.eq(playerStatistics.getUserId())).limit(1).list();
    }

    public void setPlayerInfo(int listPosition, PlayerStatistics playerStatistics, AddPopWindow addPopWindow1, AddPopWindow addPopWindow2, Context mContext, boolean isShowInfoPop, List<PlayerStatistics> playerStatisticsList, TeamPlayerAdapter teamPlayerAdapter) {


        // Local copies start as the adapter's popups; a popup created below replaces only the
        // local copy, which the listeners in this bind then use.
        AddPopWindow addPopWindow3 = addPopWindow1;
        AddPopWindow jerseyNumPopWindow = addPopWindow2;
        if (listPosition == 1) {
            if (SharedPreferencesUtil.getStep(mContext) == 2) {
                // When the guide is off nothing is shown. When it is on, a missing popup is
                // created; an existing one is dismissed first, because showPopupWindow would
                // otherwise toggle it closed, then given new text and shown again.
                if (addPopWindow1 == null || !isShowInfoPop) {
                    if (isShowInfoPop) {
                        addPopWindow3 = new AddPopWindow((Activity) mContext, "点击选择首发      ", 0, false);
                        addPopWindow3.showPopupWindow(mCbIsFirst);
                    }
                } else {
                    addPopWindow1.dismiss();
                    addPopWindow1.setLeft("点击选择首发      ");
                    addPopWindow1.showPopupWindow(mCbIsFirst);
                }
            } else if (SharedPreferencesUtil.getStep(mContext) == 3) {
                if (addPopWindow1 == null || !isShowInfoPop) {
                    if (isShowInfoPop) {
                        addPopWindow3 = new AddPopWindow((Activity) mContext, "点击拍摄球员头像", 0, false);
                        addPopWindow3.showPopupWindow(mPortrait);
                    }
                } else {
                    addPopWindow1.dismiss();
                    addPopWindow1.setLeft("点击拍摄球员头像");
                    addPopWindow1.showPopupWindow(mPortrait);
                }
            } else if (SharedPreferencesUtil.getStep(mContext) == 4) {
                // Step 4 closes both adapter popups and, with the guide on, opens a right-hand
                // bubble over the jersey number field.
                if (addPopWindow1 != null) {
                    addPopWindow1.dismiss();
                }
                if (addPopWindow2 != null) {
                    addPopWindow2.dismiss();
                }
                if (isShowInfoPop) {
                    jerseyNumPopWindow = new AddPopWindow((Activity) mContext, "点击编辑球员号码", 1, false);
                    jerseyNumPopWindow.showPopupWindow(mEtJerseyNum);
                }
            }
        }
        String sTPPortraitDir = DirUtil.getSTPPortraitDir(playerStatistics);
        // The portrait path is directory + userId + ".png"; memory and disk caching are skipped,
        // so a new photo saved at the same path is shown instead of a cached image.
        Glide.with(mContext)
                .load("file://" + sTPPortraitDir + playerStatistics.getUserId() + ".png")
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mPortrait);
        // Only a player whose ranking is "join" gets an editable name shown in black; others get a
        // disabled field in gray.
        if (isJoined(playerStatistics)) {
            mEtPlayerName.setEnabled(true);
            mEtPlayerName.setTextColor(mContext.getResources().getColor(R.color.text_black));

        } else {
            mEtPlayerName.setEnabled(false);
            mEtPlayerName.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        }
        AddPopWindow finalAddPopWindow = addPopWindow3;
        mPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is looked up by the bound position at click time and then reloaded
                // from the DAO, rather than taken from the captured object.
                clickedPlayerStatisticsId = playerStatisticsList.get(listPosition).getPlayerStatisticsId();
                if (isShowInfoPop) {
                    if (listPosition == 1) {
                        // On row 1 with the guide on, taking a portrait at step 3 moves the guide
                        // to 4 and closes the info bubble.
                        if (SharedPreferencesUtil.getStep(mContext) == 3) {
                            SharedPreferencesUtil.setStep(mContext, 4);
                            if (finalAddPopWindow != null) {
                                finalAddPopWindow.dismiss();
                            }
                        }
                    }
                }
                PlayerStatistics playerStatistics1 = MatchBiz.playerStatisticsDao.load(clickedPlayerStatisticsId);
                String sTPPortraitDir = DirUtil.getSTPPortraitDir(playerStatistics1);
                String sTPPortraitPath = sTPPortraitDir + playerStatistics1.getUserId() + ".png";
                // When IsCameraUseable returns false, the click only records the id and may
                // advance the guide.
                if (NetWorkAvaliable.IsCameraUseable()) {
                    Intent intent = CameraActivity.instance(mContext, -1, sTPPortraitPath, 0L, 0L);
                    mContext.startActivity(intent);
                }
            }
        });
        mEtPlayerName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Posted so the caret moves to the end after the focus change has been
                    // handled.
                    mEtPlayerName.post(new Runnable() {
                        @Override
                        public void run() {
                            mEtPlayerName.setSelection(mEtPlayerName.length());
                        }
                    });
                }
            }
        });
        mEtJerseyNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mEtJerseyNum.post(new Runnable() {
                        @Override
                        public void run() {
                            mEtJerseyNum.setSelection(mEtJerseyNum.length());
                        }
                    });
                }
            }
        });
        mTvDelet.setOnClickListener(v -> removePlayer(playerStatistics, playerStatisticsList, listPosition, teamPlayerAdapter, mContext, v));
        mCbIsFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starter and game flags are flipped together from the saved flag, not from the
                // box state: a non-starter becomes starter with game true, and a starter loses
                // both.
                if (!playerStatistics.getIsFirst()) {
                    playerStatistics.setGame(true);
                    playerStatistics.setIsFirst(true);
                } else {
                    playerStatistics.setIsFirst(false);
                    playerStatistics.setGame(false);
                }
                MatchBiz.playerStatisticsDao.update(playerStatistics);
                if (isShowInfoPop) {
                    if (listPosition == 1) {
                        // On row 1 with the guide on, ticking the starter box at step 2 moves the
                        // guide to 3 and asks the adapter to show the next bubble.
                        if (SharedPreferencesUtil.getStep(mContext) == 2) {
                            SharedPreferencesUtil.setStep(mContext, 3);
                            teamPlayerAdapter.guideSetp(1, 1);
                        }
                    }
                }
            }
        });
        // The position is updated before setText, because setText fires the watcher, which must
        // then write to this row's entry.
        playerNameListener.updatePosition(listPosition);
        mEtPlayerName.setText(playerStatistics.getPlayerName());
        jerseyNumListener.updatePosition(listPosition);
        mEtJerseyNum.setText(playerStatistics.getJerseyNumber() + "");
        AddPopWindow addPopWindow = jerseyNumPopWindow;
        // This replaces the caret listener set above, because a View holds one focus listener,
        // so it also moves the caret to the end.
        // Focusing the number at step 4 moves the guide to 5 and closes both popups.
        mEtJerseyNum.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                mEtJerseyNum.post(() -> mEtJerseyNum.setSelection(mEtJerseyNum.length()));
                if (SharedPreferencesUtil.getStep(mContext) == 4) {
                    if (isShowInfoPop) {
                        SharedPreferencesUtil.setStep(mContext, 5);
                        if (finalAddPopWindow != null) {
                            finalAddPopWindow.dismiss();
                        }
                        if (addPopWindow != null) {
                            addPopWindow.dismiss();
                        }
                        teamPlayerAdapter.showSwip();
                    }
                }
            }
        });

        // setChecked does not fire the click listener above, so restoring the saved state writes
        // nothing.
        mCbIsFirst.setChecked(playerStatistics.getIsFirst());
        // Removed first so that restoring the state of a recycled row does not run the previous
        // bind's listener, which would update another player.
        mIsPlay.setOnCheckedChangeListener(null);
        mIsPlay.setChecked(playerStatistics.getIsPlay());
        mIsPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<LiveRecord> liveRecords1 = null;
                try {
                    liveRecords1 = getLiveRecords(playerStatistics);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                // A player with records keeps the old state: the box is flipped back and a toast
                // says the player has data; nothing is saved.
                if (liveRecords1 != null && !liveRecords1.isEmpty()) {
                    mIsPlay.setChecked(!isChecked);
                    ToastUtil.makeShortText(mContext, "该球员有数据");
                } else {
                    playerStatistics.setIsPlay(isChecked);
                    // Unchecking "playing" also clears the starter flag and disables and grays
                    // both text fields.
                    if (!isChecked) {

                        mCbIsFirst.setChecked(isChecked);
                        mEtPlayerName.setEnabled(isChecked);
                        mEtPlayerName.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
                        playerStatistics.setIsFirst(isChecked);
                        mEtJerseyNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
                        mEtJerseyNum.setEnabled(isChecked);
                    } else {
                        // Checking enables the number in orange; the name becomes editable again
                        // only for a joined player.
                        if (isJoined(playerStatistics)) {
                            mEtPlayerName.setEnabled(isChecked);
                            mEtPlayerName.setTextColor(Color.parseColor("#000000"));
                            mEtJerseyNum.setTextColor(Color.parseColor("#FF6633"));
                        } else {
                            mEtPlayerName.setEnabled(false);
                            mEtPlayerName.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
                        }
                        mEtJerseyNum.setTextColor(Color.parseColor("#FF6633"));
                        mEtJerseyNum.setEnabled(isChecked);
                    }
                    // The portrait click follows the playing state, and the change is saved only
                    // on this no-records path.
                    mPortrait.setEnabled(isChecked);
                    MatchBiz.playerStatisticsDao.update(playerStatistics);
                }
            }
        });
        List<LiveRecord> liveRecords = null;
        try {
            liveRecords = getLiveRecords(playerStatistics);
        } catch (Exception ignored) {
            liveRecords = null;
        }
        // The delete button is only colored disabled here; removePlayer repeats the records check
        // on its own.
        if (liveRecords != null && !liveRecords.isEmpty()) {
            mTvDelet.setBackgroundColor(ContextCompat.getColor(mContext, R.color.disable));
        } else {
            mTvDelet.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red));
        }
        mSwipe.setOpenOrCloseListener(new OpenOrCloseListener() {
            @Override
            public void close() {
                mIvGrabberRight.setVisibility(View.GONE);
                mIvGrabberLeft.setVisibility(View.VISIBLE);
            }

            // Opening the menu on row 1 at step 5 finishes the adapter guide: the step goes to 6,
            // all adapter popups close and the current settings activity starts its next guide.
            @Override
            public void open() {
                mIvGrabberRight.setVisibility(View.VISIBLE);
                mIvGrabberLeft.setVisibility(View.GONE);
                if (isShowInfoPop) {
                    if (listPosition == 1) {
                        if (SharedPreferencesUtil.getStep(mContext) == 5) {
                            SharedPreferencesUtil.setStep(mContext, 6);
                            teamPlayerAdapter.dismissAll();
                            SimulationSettingActivity.currentInstance.guideSis();
                        }
                    }
                }
            }
        });
        // The row at size - 2 hides its divider; with 5 items, row 3 hides it.
        if (listPosition == playerStatisticsList.size() - 2) {
            mDiverLine.setVisibility(View.GONE);
        } else {
            mDiverLine.setVisibility(View.VISIBLE);
        }
    }


    @NonNull
    private Boolean isJoined(PlayerStatistics playerStatistics) {
        return playerStatistics.getRanking() != null && playerStatistics.getRanking().equals("join");
    }


    /**
     * Deletes only when the player has no records: the DAO row, the list entry at the bound
     * position, then the whole adapter refreshes so every row rebinds with new positions. Any
     * exception, including from the query, is printed and nothing changes.
     */
    public void removePlayer(PlayerStatistics playerStatistics, List<PlayerStatistics> playerStatisticsList, int listPosition, TeamPlayerAdapter teamPlayerAdapter, Context mContext, View v) {
        try {
            if (getLiveRecords(playerStatistics).isEmpty()) {
                MatchBiz.playerStatisticsDao.delete(playerStatistics);
                mSwipe.closeMenus();
                playerStatisticsList.remove(listPosition);
                teamPlayerAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.makeShortText(mContext, "该球员有数据，不可移除");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

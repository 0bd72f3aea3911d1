/*
 * Drives the list that sets up one side, home or away, of a schedule: a colour header row, one row
 * per player and a forfeit footer, with each position's layout chosen from LivePlayer.getType().
 * Player rows read a SchedulePlayer and PlayerStatistics pair. Check box toggles, name and jersey
 * edits, removals and colour picks change those objects in place and pass them to the presenter to
 * be saved. Local database lookups for portraits and join state are wrapped in Obs.uiWorker, and
 * their results update the row inside the subscribe callback. setData must be called before any
 * rows appear, and setPresenter before the user picks a colour, edits or removes a player.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting.teamPlayerSetting;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.List;

import net.renleria.R;
import net.renleria.mvp.customInteface.OpenOrCloseListener;
import net.renleria.mvp.dataStatistics.customCamera.CameraActivity;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.Obs;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.LivePortrait;
import net.renleria.schedulelive.db.LivePortraitDao;
import net.renleria.schedulelive.db.PlayerStatisticsDao;
import net.renleria.schedulelive.db.SchedulePlayer;
import net.renleria.schedulelive.model.LivePlayer;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DirUtil;
import net.renleria.util.LogoUrls;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.PatternUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.SwipeMenu;

import rx.Observable;

public class ScheduleTeamAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list, shared by reference through setData. removePlayer removes entries
     * from it directly, and getItemCount treats a null or empty list as zero rows.
     */
    public List<LivePlayer> players;
    public Activity activity;
    public boolean isHome;
    /**
     * These flags belong to the whole adapter, not to one row. A touch on a name or jersey field
     * sets one flag and clears the other, and every player bind resets both. As a result the text
     * watchers save only edits made after a user touch, not the text that onBindViewHolder puts
     * into the fields.
     */
    public boolean nameEditing;
    public boolean jerseyEditing;
    public ScheduleTeamPresenter presenter;
    /**
     * Loaded once in the constructor and changed in place when a colour is chosen; the presenter
     * receives this same object to save.
     */
    public Schedule schedule;

    /**
     * The schedule is loaded right away through Daos.scd, while players stays null until setData,
     * so the list starts with no rows.
     */
    public ScheduleTeamAdapter(Activity activity, long scheduleId, boolean isHome) {
        this.isHome = isHome;
        this.schedule = Daos.scd.load(scheduleId);
        this.activity = activity;
    }


    @Override
    public int getItemCount() {
        if (!CollectionUtil.isEmpty(players)) {
            return players.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry, including the header and the footer, is a LivePlayer, and its type picks
        // the layout in onCreateViewHolder (1, 2 or 3).
        return players.get(position).getType();
    }

    /**
     * Dispatches on the holder class. Listeners are attached again on every bind because holders
     * are recycled across positions, and each lambda captures the current position and player.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ColorViewHolder) {
            ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
            colorViewHolder.mBlack.setOnClickListener(this::onViewClicked);
            colorViewHolder.mWhite.setOnClickListener(this::onViewClicked);
            colorViewHolder.mBlue.setOnClickListener(this::onViewClicked);
            colorViewHolder.mYellow.setOnClickListener(this::onViewClicked);
            colorViewHolder.mRed.setOnClickListener(this::onViewClicked);
            colorViewHolder.mGreen.setOnClickListener(this::onViewClicked);
            colorViewHolder.mPurple.setOnClickListener(this::onViewClicked);
            // Checks the radio button for this side's stored colour; selectColor falls back to red
            // for home or blue for away when nothing matches.
            selectColor(isHome ? schedule.getHomeTeamColor() : schedule.getAwayTeamColor(), colorViewHolder, isHome);
        } else if (holder instanceof TeamPlayerViewHolder) {
            TeamPlayerViewHolder teamPlayerViewHolder = (TeamPlayerViewHolder) holder;
            LivePlayer livePlayer = players.get(position);
            if (livePlayer == null) return;
            // Reset on each bind so that the setText calls below do not count as user edits.
            nameEditing = false;
            jerseyEditing = false;
            SchedulePlayer schedulePlayer = livePlayer.getLivePlayer().first;
            PlayerStatistics playerStatistics = livePlayer.getLivePlayer().second;

            // Recorded so the portrait query, which reports back later, can tell whether this
            // holder still shows the same player before it loads an image.
            teamPlayerViewHolder.boundPlayer = livePlayer;
            bindPortrait(teamPlayerViewHolder, livePlayer);

            // Both listeners are replaced before the setChecked calls below, so a recycled
            // holder's previous player never receives these changes. The restored state does reach
            // onFirstChanged and onPlayChanged, but both return early because the value already
            // matches the statistics.
            teamPlayerViewHolder.mCbIsFirst.setOnCheckedChangeListener((buttonView, isChecked) -> onFirstChanged(teamPlayerViewHolder,isChecked,position));

            teamPlayerViewHolder.mIsPlay.setOnCheckedChangeListener((buttonView, isChecked) -> onPlayChanged(teamPlayerViewHolder,buttonView,isChecked,position));

            teamPlayerViewHolder.mIsPlay.setChecked(playerStatistics.getIsPlay());
            teamPlayerViewHolder.mCbIsFirst.setChecked(playerStatistics.getIsFirst());

            teamPlayerViewHolder.mEtJerseyNum.setText(schedulePlayer.getLuckyNumber() + "");
            teamPlayerViewHolder.mEtPlayerName.setText(schedulePlayer.getPlayerName());
            // A player who is not marked as playing gets a disabled portrait and jersey field with
            // gray text; a playing player gets orange jersey text.
            teamPlayerViewHolder.mPortrait.setEnabled(playerStatistics.getIsPlay());
            teamPlayerViewHolder.mEtJerseyNum.setEnabled(playerStatistics.getIsPlay());
            teamPlayerViewHolder.mEtJerseyNum.setTextColor(ContextCompat.getColor(playerStatistics.getIsPlay()?activity:activity, playerStatistics.getIsPlay() ? R.color.cl_renleria_orange : R.color.text_gray));
            // The delete label shows the player's state label and is red only when isEditable
            // allows removal (state 0 or 1); otherwise it uses the disabled colour.
            teamPlayerViewHolder.mTvDelet.setText(livePlayer.getStateLabel());
            teamPlayerViewHolder.mTvDelet.setBackgroundColor(ContextCompat.getColor(isEditable(livePlayer) ? activity : activity, isEditable(livePlayer) ? R.color.red : R.color.disable));

            // For a playing player, whether the name can be edited depends on a local join-state
            // lookup whose result arrives later; for a player who is not playing, the name is
            // disabled at once.
            if (playerStatistics.getIsPlay()) {
                updateNameState(teamPlayerViewHolder,livePlayer);
            } else {
                teamPlayerViewHolder.mEtPlayerName.setEnabled(false);
                teamPlayerViewHolder.mEtPlayerName.setTextColor(ContextCompat.getColor(activity, R.color.text_gray));
            }

            // The tag marks which player's row the user is actually editing.
            teamPlayerViewHolder.mEtJerseyNum.setOnTouchListener((v, event) -> {
                jerseyEditing = true;
                nameEditing = false;
                teamPlayerViewHolder.mEtJerseyNum.setTag(livePlayer.getLivePlayer().first.getId());
                // Returning false leaves the touch to the EditText itself, so it still takes focus
                // and places the cursor.
                return false;
            });
            teamPlayerViewHolder.mEtPlayerName.setOnTouchListener((v, event) -> {
                nameEditing = true;
                jerseyEditing = false;
                teamPlayerViewHolder.mEtPlayerName.setTag(livePlayer.getLivePlayer().first.getId());
                return false;
            });

            // A disabled view does not deliver clicks, so the camera opens only while the portrait
            // is enabled, that is, while the player is playing.
            teamPlayerViewHolder.mPortrait.setOnClickListener(v -> openPortraitCamera(livePlayer));

            // removePlayer refuses players whose state is not 0 or 1 and shows a toast instead.
            teamPlayerViewHolder.mTvDelet.setOnClickListener(v -> removePlayer(livePlayer,schedulePlayer,playerStatistics));

            // Holders are reused, so the watcher added for the previous player has to be removed.
            // Otherwise its captured schedulePlayer would also receive this row's text changes.
            if (teamPlayerViewHolder.jerseyWatcher != null)
                teamPlayerViewHolder.mEtJerseyNum.removeTextChangedListener(teamPlayerViewHolder.jerseyWatcher);
            teamPlayerViewHolder.jerseyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is ignored, so clearing the jersey field never saves anything.
                    if (TextUtils.isEmpty(s)) return;
                    // Text that PatternUtil.isNumeric rejects leaves k at 0, and 0 is then
                    // compared and saved as the number.
                    Integer k = 0;
                    if (PatternUtil.isNumeric(s.toString())) {
                        k = Integer.parseInt(s.toString());
                    }
                    // Saves only when three things hold: the number differs, the user last touched
                    // a jersey field, and that field's tag matches this player's id. This keeps
                    // the setText during bind from writing to the database.
                    if (k != schedulePlayer.getLuckyNumber()&&jerseyEditing&&(teamPlayerViewHolder.mEtJerseyNum.getTag()==schedulePlayer.getId())) {
                        // The schedule player and its statistics both carry the number, so they
                        // are updated together and saved through savePlayer.
                        schedulePlayer.setLuckyNumber(k);
                        playerStatistics.setJerseyNumber(k);
                        savePlayer(schedulePlayer, playerStatistics);
                    }
                }
            };
            teamPlayerViewHolder.mEtJerseyNum.addTextChangedListener(teamPlayerViewHolder.jerseyWatcher);

            if (teamPlayerViewHolder.nameWatcher != null)
                teamPlayerViewHolder.mEtPlayerName.removeTextChangedListener(teamPlayerViewHolder.nameWatcher);
            teamPlayerViewHolder.nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty names are never saved.
                    if (TextUtils.isEmpty(s)) return;
                    // Uses the same guard as the jersey watcher: the name has changed, a name
                    // field was the last one touched, and its tag matches this player's id.
                    if ((!TextUtils.equals(s, schedulePlayer.getPlayerName())&& nameEditing&&(teamPlayerViewHolder.mEtPlayerName.getTag()==schedulePlayer.getId()))) {
                        schedulePlayer.setPlayerName(s.toString());
                        playerStatistics.setPlayerName(s.toString());
                        savePlayer(schedulePlayer, playerStatistics);
                    }
                }
            };
            teamPlayerViewHolder.mEtPlayerName.addTextChangedListener(teamPlayerViewHolder.nameWatcher);

            // The selection is posted so it runs after the focus change has finished, which leaves
            // the cursor at the end of the jersey text.
            teamPlayerViewHolder.mEtJerseyNum.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    teamPlayerViewHolder.mEtJerseyNum.post(() -> teamPlayerViewHolder.mEtJerseyNum.setSelection(teamPlayerViewHolder.mEtJerseyNum.length()));
                }
            });

            // The swipe state decides which grabber icon is visible: the right one while the menu
            // is open, the left one while it is closed.
            teamPlayerViewHolder.mSwipe.setOpenOrCloseListener(new OpenOrCloseListener() {
                @Override
                public void close() {
                    teamPlayerViewHolder.mIvGrabberRight.setVisibility(View.GONE);
                    teamPlayerViewHolder.mIvGrabberLeft.setVisibility(View.VISIBLE);

                }

                @Override
                public void open() {
                    teamPlayerViewHolder.mIvGrabberRight.setVisibility(View.VISIBLE);
                    teamPlayerViewHolder.mIvGrabberLeft.setVisibility(View.GONE);

                }
            });
        } else if (holder instanceof WaiverHolder) {

            WaiverHolder footViewHolder = (WaiverHolder) holder;
            // In the 3VS3 format the footer note is hidden but still keeps its space, because it
            // is set to INVISIBLE.
            if (TextUtils.equals(schedule.getMatchFormat(), ("3VS3")))
                footViewHolder.mTextView.setVisibility(View.INVISIBLE);
            else footViewHolder.mTextView.setVisibility(View.VISIBLE);
            // Without a presenter, the button label, the default colour and the click handler are
            // all left unset.
            if (presenter == null) return;
            if (isHome) {
                footViewHolder.mBtnWaiver.setText("主队弃权");
                // If this side has no colour yet, the footer stores the same default that
                // selectColor shows (red for home, blue for away), so the saved schedule matches
                // the header.
                if (TextUtils.isEmpty(schedule.getHomeTeamColor())){
                    schedule.setHomeTeamColor("red");
                    presenter.updateSchedule(schedule);
                }
            } else {
                footViewHolder.mBtnWaiver.setText("客队弃权");
                if (TextUtils.isEmpty(schedule.getAwayTeamColor())){
                    schedule.setAwayTeamColor("blue");
                    presenter.updateSchedule(schedule);
                }
            }

            // The forfeit request goes through the presenter only if one is set when the button is
            // clicked.
            footViewHolder.mBtnWaiver.setOnClickListener(v -> {
                if (presenter != null)
                    presenter.waiverSchedule();
            });


        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1: team colour header, 2: player row, 3: waiver footer
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scd_player_head, parent, false);
                return new ColorViewHolder(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scd_setting_player, parent, false);
                return new TeamPlayerViewHolder(view);
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scd_player_foot, parent, false);
                return new WaiverHolder(view);
            default:
                // Any other type returns null, so getType must only produce 1, 2 or 3.
                return null;
        }
    }

    /**
     * Only the seven colour buttons are wired to this method. The text of the clicked button's tag
     * becomes this side's colour, and selectColor recognises the values white, blue, yellow, red,
     * green, purple and black.
     */
    public void onViewClicked(View view) {
        String myColor = null;
        switch (view.getId()) {
            case R.id.bt_schedule_setting_black:
            case R.id.bt_schedule_setting_blue:
            case R.id.bt_schedule_setting_green:
            case R.id.bt_schedule_setting_purple:
            case R.id.bt_schedule_setting_red:
            case R.id.bt_schedule_setting_white:
            case R.id.bt_schedule_setting_yellow:
                myColor = view.getTag().toString();
                break;
            default:
                break;
        }
        if (isHome)
            schedule.setHomeTeamColor(myColor);
        else schedule.setAwayTeamColor(myColor);
        // setPresenter must have been called before a colour is picked.
        presenter.updateSchedule(schedule);
    }

    /**
     * Keeps the caller's list by reference and redraws every row. Later removals in removePlayer
     * change this same list.
     */
    public void setData(List<LivePlayer> players) {
        this.players = players;
        notifyDataSetChanged();
    }

    public void setPresenter(ScheduleTeamPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * ButterKnife.bind fills the annotated fields through the matching _ViewBinding class while
     * the constructor runs.
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bt_schedule_setting_black)
        public RadioButton mBlack;
        @BindView(R.id.bt_schedule_setting_white)
        public RadioButton mWhite;
        @BindView(R.id.bt_schedule_setting_blue)
        public RadioButton mBlue;
        @BindView(R.id.bt_schedule_setting_yellow)
        public RadioButton mYellow;
        @BindView(R.id.bt_schedule_setting_red)
        public RadioButton mRed;
        @BindView(R.id.bt_schedule_setting_green)
        public RadioButton mGreen;
        @BindView(R.id.bt_schedule_setting_purple)
        public RadioButton mPurple;

        public ColorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class TeamPlayerViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.iv_grabber_right)
        public ImageView mIvGrabberRight;
        @BindView(R.id.iv_grabber_left)
        public ImageView mIvGrabberLeft;
        @BindView(R.id.swipe)
        public SwipeMenu mSwipe;
        @BindView(R.id.diver_line)
        public TextView mDiverLine;
        /**
         * Kept on the holder so the next bind can remove the watcher that was added for the
         * previous player.
         */
        public TextWatcher jerseyWatcher;
        public TextWatcher nameWatcher;
        /**
         * Compared by identity in bindPortrait so that a portrait result arriving after the holder
         * was rebound is dropped.
         */
        public LivePlayer boundPlayer;

        public TeamPlayerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class WaiverHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_waiver)
        public Button mBtnWaiver;
        @BindView(R.id.waiver_text)
        public TextView mTextView;

        public WaiverHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * States 0 and 1 allow deleting the player and toggling the play box; any other state leads to
     * a toast instead.
     */
    private boolean isEditable(LivePlayer player) {
        return player.getState() == 0 || player.getState() == 1;
    }

    /**
     * League schedules save the photo under a league, season and team directory and use camera
     * type 1. Other schedules use a team directory and type 3. The file name is the user id
     * followed by "uri.png", so user 42 gives "42uri.png". Nothing opens unless
     * NetWorkAvaliable.IsCameraUseable() returns true.
     */
    private void openPortraitCamera(LivePlayer player) {
        String dirPath, fileName;
        int cameraTyoe;
        // Loads the schedule again by the player's own schedule id instead of using the schedule
        // field.
        boolean isLeagueSchedule = Daos.scd.load(player.getLivePlayer().first.getScheduleId()).isLeagueSchedule();
        if (isLeagueSchedule) {
            dirPath = DirUtil.getSeasonTeamPlayerPortraitDir(player.getLivePlayer().second.getLeagueId(),
                    player.getLivePlayer().second.getSeasonId(), player.getLivePlayer().second.getTeamId());
            fileName = player.getLivePlayer().first.getUserId() + "uri.png";
            cameraTyoe = 1;
        } else {
            dirPath = DirUtil.getTeamPlayerPortraitDir(player.getLivePlayer().second.getTeamId());
            fileName = player.getLivePlayer().first.getUserId() + "uri.png";
            cameraTyoe = 3;
        }
        if (NetWorkAvaliable.IsCameraUseable()) {
            activity.startActivity(CameraActivity.instance(activity,
                    cameraTyoe, dirPath + fileName,
                    player.getLivePlayer().first.getUserId().longValue(),
                    player.getLivePlayer().first.getScheduleId().longValue()));

        }
    }

    /**
     * Resets the join time to 0 before saving both records. Each path in this adapter that calls
     * updatePlayerStatistics also does this first.
     */
    private void savePlayer(SchedulePlayer player, PlayerStatistics statistics) {
        statistics.setJoinTime(0L);
        presenter.updatePlayerStatistics(statistics);
        presenter.updateSchedulePlayer(player);
    }

    /**
     * A player in state 0 is marked as deleted, and a player in state 1 gets state 3 instead. In
     * both cases the entry leaves the shared list before the presenter deletes the records.
     */
    private void removePlayer(LivePlayer player,SchedulePlayer schedulePlayer,PlayerStatistics statistics) {
        if (isEditable(player)) {
            if (player.getState() == 0) {
                players.remove(player);
                schedulePlayer.setIsDelete(true);
            } else {
                players.remove(player);
                schedulePlayer.setState(3);
            }
            presenter.deletePlayer(schedulePlayer, statistics);
        } else {
            // Players outside states 0 and 1 are kept, and the user only sees a short toast.
            ToastUtil.makeShortText(activity, "该球员有数据");
        }
    }

    /**
     * Queries the locally stored portraits of type 1 for this player and schedule. If one is
     * found, the first match is loaded from its file with memory and disk caching turned off,
     * because a retaken photo is written to the same fixed file name. With no match, it loads the
     * head image URL through LogoUrls.workerOrDef. In both cases portrait_bg serves as the
     * placeholder and the error image.
     */
    private void bindPortrait(TeamPlayerViewHolder teamPlayerViewHolder, LivePlayer player) {
        Obs.uiWorker(
                Observable.<List<LivePortrait>>create(subscriber1 -> {
                    subscriber1.onNext(Daos.livePortraitDao.queryBuilder()
                            .where(LivePortraitDao.Properties.scheduleId.eq(player.getScheduleId()),
                                    LivePortraitDao.Properties.userId.eq(player.getLivePlayer().first.getUserId()),
                                    LivePortraitDao.Properties.portraitType.eq(1))
                            .list());
                    subscriber1.onCompleted();
                })).subscribe(livePortraits -> {
                    // Skips the result if the holder was rebound to another player while the query
                    // ran; otherwise the row would show the wrong portrait.
                    if (teamPlayerViewHolder.boundPlayer != player) return;
                    if (CollectionUtil.isEmpty(livePortraits)) {
                        Glide.with(teamPlayerViewHolder.itemView.getContext())
                                .load(LogoUrls.workerOrDef(player.getLivePlayer().first.getHeadPath()))
                                .dontAnimate()
                                .placeholder(R.drawable.portrait_bg)
                                .error(R.drawable.portrait_bg)
                                .into(teamPlayerViewHolder.mPortrait);
                    } else {
                        String path = livePortraits.get(0).getFilePath();
                        Glide.with(teamPlayerViewHolder.itemView.getContext())
                                .load(new File(path))
                                .dontAnimate()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.portrait_bg)
                                .error(R.drawable.portrait_bg)
                                .into(teamPlayerViewHolder.mPortrait);
                    }
                });
    }

    /**
     * Looks the player up again by the captured position and ignores a position past the end of
     * the list, which can happen after a removal. Marking a starter also marks the player as
     * playing and enables the row. Unmarking only clears the starter and playing status and leaves
     * isPlay unchanged.
     */
    private void onFirstChanged(TeamPlayerViewHolder teamPlayerViewHolder, boolean isChecked, int position) {
        if (position >= players.size()) return;
        LivePlayer livePlayer = players.get(position);
        if (livePlayer == null) return;
        PlayerStatistics statistics = livePlayer.getLivePlayer().second;
        // Returns when the statistics already agree, which is how the setChecked calls during bind
        // avoid a save.
        if (statistics.getIsFirst() == isChecked) return;
        if (isChecked) {
            statistics.setIsFirst(true);
            statistics.setPlayingStatus(true);
            statistics.setIsPlay(true);
            // This setChecked fires onPlayChanged, which returns early because isPlay was already
            // set to true just above; that order matters.
            teamPlayerViewHolder.mIsPlay.setChecked(true);
            teamPlayerViewHolder.mPortrait.setEnabled(true);
            bindPortrait(teamPlayerViewHolder, livePlayer);
            teamPlayerViewHolder.mEtJerseyNum.setEnabled(true);
            updateNameState(teamPlayerViewHolder, livePlayer);
            teamPlayerViewHolder.mEtJerseyNum.setTextColor(ContextCompat.getColor(activity, R.color.cl_renleria_orange));
        } else {
            statistics.setIsFirst(false);
            statistics.setPlayingStatus(false);
        }
        statistics.setJoinTime(0L);
        if (presenter == null) return;
        presenter.updatePlayerStatistics(statistics);
    }

    /**
     * Only an editable player (state 0 or 1) may change. For any other player the box is flipped
     * back and a toast is shown.
     */
    private void onPlayChanged(TeamPlayerViewHolder teamPlayerViewHolder, CompoundButton buttonView, boolean isChecked, int position) {
        if (position >= players.size()) return;
        LivePlayer livePlayer = players.get(position);
        PlayerStatistics statistics = livePlayer.getLivePlayer().second;
        if (statistics.getIsPlay() == isChecked) return;
        if (isEditable(livePlayer)) {
            statistics.setIsPlay(isChecked);
            if (!isChecked) {
                statistics.setIsFirst(false);
                statistics.setPlayingStatus(false);
                // Clearing the starter box fires onFirstChanged, which returns early because
                // isFirst was already cleared just above.
                teamPlayerViewHolder.mCbIsFirst.setChecked(false);
                teamPlayerViewHolder.mPortrait.setEnabled(false);
                bindPortrait(teamPlayerViewHolder, livePlayer);
                teamPlayerViewHolder.mEtPlayerName.setEnabled(false);
                teamPlayerViewHolder.mEtPlayerName.setTextColor(ContextCompat.getColor(activity, R.color.text_gray));
                teamPlayerViewHolder.mEtJerseyNum.setEnabled(false);
                teamPlayerViewHolder.mEtJerseyNum.setTextColor(ContextCompat.getColor(activity, R.color.text_gray));
            } else {
                updateNameState(teamPlayerViewHolder, livePlayer);
                teamPlayerViewHolder.mEtJerseyNum.setEnabled(true);
                teamPlayerViewHolder.mPortrait.setEnabled(true);
                bindPortrait(teamPlayerViewHolder, livePlayer);
                teamPlayerViewHolder.mEtJerseyNum.setTextColor(ContextCompat.getColor(activity, R.color.cl_renleria_orange));
            }
            // The statistics object has already changed even when no presenter is set; only the
            // save is skipped.
            if (presenter == null) return;
            statistics.setJoinTime(0L);
            presenter.updatePlayerStatistics(statistics);
        } else {
            // Flipping the box back calls this method again with the original value. That value
            // now equals statistics.getIsPlay(), so the second call returns at once.
            buttonView.setChecked(!isChecked);
            ToastUtil.makeShortText(activity, "该球员有数据");
        }
    }

    /**
     * Enables the name field with dark text only when the player has a local join record;
     * otherwise the field stays disabled and gray.
     */
    private void updateNameState(TeamPlayerViewHolder teamPlayerViewHolder, LivePlayer livePlayer) {
        isJoinedLocally(livePlayer)
                .subscribe(aBoolean -> {
                    teamPlayerViewHolder.mEtPlayerName.setEnabled(aBoolean);
                    teamPlayerViewHolder.mEtPlayerName.setTextColor(ContextCompat.getColor(aBoolean?activity:activity, aBoolean ? R.color.plugin_camera_black : R.color.text_gray));
                });
    }

    /**
     * Emits true when at least one PlayerStatistics row exists for this user and schedule whose
     * join state is LOCAL in lower case, and then completes.
     */
    private Observable<Boolean> isJoinedLocally(LivePlayer livePlayer) {
        return Obs.uiWorker(
                Observable.create(subscriber -> {
                    subscriber.onNext(!CollectionUtil.isEmpty(Daos.pssDao.queryBuilder()
                            .where(PlayerStatisticsDao.Properties.JoinState.eq(PlayerStatistics.JoinState.LOCAL.toString().toLowerCase()),
                                    PlayerStatisticsDao.Properties.UserId.eq(livePlayer.getLivePlayer().first.getUserId()),
                                    PlayerStatisticsDao.Properties.ScheduleId.eq(Long.valueOf(livePlayer.getScheduleId()))).list()));
                    subscriber.onCompleted();
                }));
    }

    /**
     * Compares against exact lower-case colour names. Any other value, including null or empty,
     * falls back to red for home and blue for away.
     */
    private void selectColor(String myColor,ColorViewHolder colorViewHolder,boolean isHome){
        if ("white".equals(myColor)) {
            colorViewHolder.mWhite.setChecked(true);
        } else if ("blue".equals(myColor)) {
            colorViewHolder.mBlue.setChecked(true);
        } else if ("yellow".equals(myColor)) {
            colorViewHolder.mYellow.setChecked(true);
        } else if ("red".equals(myColor)) {
            colorViewHolder.mRed.setChecked(true);
        } else if ("green".equals(myColor)) {
            colorViewHolder.mGreen.setChecked(true);
        } else if ("purple".equals(myColor)) {
            colorViewHolder.mPurple.setChecked(true);
        } else if ("black".equals(myColor)) {
            colorViewHolder.mBlack.setChecked(true);
        } else if (isHome){
            // No colour set yet: home defaults to red, away to blue
            colorViewHolder.mRed.setChecked(true);
        }
        else {
            colorViewHolder.mBlue.setChecked(true);
        }
    }

}

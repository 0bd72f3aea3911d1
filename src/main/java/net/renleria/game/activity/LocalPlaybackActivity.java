/*
 * Plays back a recorded match video full screen while the user tags moments in it with an action
 * and a player, storing each tag locally and queuing it for upload. On start it reads the match id
 * and video path from the intent, starts the player, builds the tagging panels, starts a
 * trim-and-publish task and tells the server the match has started. Player, statistics and action
 * lists come from the server, are cached through playbackStore and the DAOs, and the panels
 * refresh by re-reading those local tables. The player's progress events keep positionSeconds
 * current, and choosing an action and then a player turns that position into a stored record.
 * Leaving goes through a confirm dialog that either defers or ends the match before the processing
 * detail screen opens.
 */
package net.renleria.game.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStdLocalPlayback;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

import cn.jzvd.JZEvent;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.XPopupUtils;
import com.annimon.stream.Stream;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.common.BaseActivity;
import net.renleria.db.GameLiveRecord;
import net.renleria.db.GameNoSignUpPlayer;
import net.renleria.db.GamePlayer;
import net.renleria.db.GameStatisticsItem;
import net.renleria.game.adapter.EditPlayerRemarkAdapter;
import net.renleria.game.adapter.EnterPlayerAdapter;
import net.renleria.game.adapter.GameRecordListAdapter;
import net.renleria.game.adapter.RecordActionAdapter;
import net.renleria.game.adapter.RecordPlayerAdapter;
import net.renleria.game.adapter.UnSignPlayerAdapter;
import net.renleria.game.model.AddPasserParam;
import net.renleria.game.model.BallGamePlayerEntry;
import net.renleria.game.model.GameBatchEnterPlayerParam;
import net.renleria.game.model.GameStartParam;
import net.renleria.game.model.PlayerRemarkParam;
import net.renleria.game.model.TxAccount;
import net.renleria.game.pop.AddGamePlayerPop;
import net.renleria.game.pop.GameDataPop;
import net.renleria.game.pop.MarkSuccessPop;
import net.renleria.game.pop.PlayerRemarkPop;
import net.renleria.game.pop.SearchNoSignPlayerPop;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;
import net.renleria.view.DisableScrollGridLayoutManager;
import net.renleria.view.GridSpaceItemDecoration;

import org.javatuples.Triplet;

import app.common.api.service.PopUpApiService;
import app.common.live.PlaybackRecordManager;
import shared.core.record.ActionUtils;
import app.common.media.FileUtils;
import app.core.media.publish.PublishTypes;
import app.common.live.task.LiveRecordUploader;
import app.core.manager.VideoPublishManager;
import cn.alsafen.liveplus.util.LogUtil;
import support.common.dao.PlayerDao;
import support.common.dao.GameLiveRecordDao;
import support.common.dao.StatisticsDao;
import support.common.dao.NoSignUpPlayerDao;
import support.common.dao.ActionItemDao;
import net.renleria.util.CollectionUtil;
import shared.core.util.DateUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;

import rx.Observable;

/**
 * 比赛视频回放界面
 */
public class LocalPlaybackActivity extends BaseActivity implements JZEvent {
    @BindView(R.id.mIvBack)
    public ImageView mIvBack;
    @BindView(R.id.mTvFinish)
    public TextView mTvFinish;
    @BindView(R.id.mPlayer)
    public JzvdStdLocalPlayback mPlayer;
    @BindView(R.id.mTvRecordTime)
    public TextView mTvRecordTime;
    @BindView(R.id.mTvRecordPlayerName)
    public TextView mTvRecordPlayerName;
    @BindView(R.id.mTvRecordActionName)
    public TextView mTvRecordActionName;
    @BindView(R.id.mRelRecord)
    public RelativeLayout mRelRecord;
    @BindView(R.id.mIvData)
    public ImageView mIvData;
    @BindView(R.id.mIvDelete)
    public ImageView mIvDelete;
    @BindView(R.id.mIvPlayer)
    public ImageView mIvPlayer;
    @BindView(R.id.mRootRelAction)
    public RelativeLayout mRootRelAction;
    @BindView(R.id.mRecordListRecyclerView)
    public RecyclerView mRecordListRecyclerView;
    @BindView(R.id.mRootLlRecordList)
    public LinearLayout mRootLlRecordList;
    @BindView(R.id.mIvRecordListClose)
    public ImageView mIvRecordListClose;
    @BindView(R.id.mActionsRecyclerView)
    public RecyclerView mActionsRecyclerView;
    @BindView(R.id.mPlayersRecyclerView)
    public RecyclerView mPlayersRecyclerView;
    @BindView(R.id.mTvPlayerActionName)
    public TextView mTvPlayerActionName;
    @BindView(R.id.mIvPlayerClose)
    public ImageView mIvPlayerClose;
    @BindView(R.id.mRootLlPlayer)
    public LinearLayout mRootLlPlayer;
    @BindView(R.id.mEnterPlayerRecyclerView)
    public RecyclerView mEnterPlayerRecyclerView;
    @BindView(R.id.mLlEnterPlayerTip)
    public LinearLayout mLlEnterPlayerTip;
    @BindView(R.id.mTvRemarkPlayerTip)
    public TextView mTvRemarkPlayerTip;
    @BindView(R.id.mPlayerRemarkRecyclerView)
    public RecyclerView mPlayerRemarkRecyclerView;
    @BindView(R.id.mTvEnterPlayer)
    public TextView mTvEnterPlayer;
    @BindView(R.id.mTvRemarkPlayer)
    public TextView mTvRemarkPlayer;
    @BindView(R.id.mRootLlPlayerEnterRemark)
    public LinearLayout mRootLlPlayerEnterRemark;
    @BindView(R.id.mLlAddPlayer)
    public LinearLayout mLlAddPlayer;
    @BindView(R.id.mTvSearchPlayer)
    public TextView mTvSearchPlayer;
    @BindView(R.id.mUnSignPlayerRecyclerView)
    public RecyclerView mUnSignPlayerRecyclerView;
    @BindView(R.id.mTvConfirm)
    public TextView mTvConfirm;
    @BindView(R.id.mRootLlPlayerUnSign)
    public LinearLayout mRootLlPlayerUnSign;
    @BindView(R.id.mLlActionHigh)
    public LinearLayout mLlActionHigh;
    @BindView(R.id.mLlActionJ)
    public LinearLayout mLlActionJ;
    @BindView(R.id.mLlActions)
    public LinearLayout mLlActions;
    /**
     * Grid of regular actions; tapping one records its code and label and opens the player panel.
     */
    private RecordActionAdapter actionAdapter;
    /**
     * Filled by loadHighlightItems from ActionItemDao; while these are still null the two bottom
     * action buttons fall back to the codes "h" and "e".
     */
    private GameStatisticsItem highlightItem;
    private GameStatisticsItem jActionItem;
    /**
     * Players offered after an action is chosen; it is only ever filled from
     * PlayerDao.queryEnterPlayer, so it holds the entered players of this match.
     */
    private RecordPlayerAdapter playerAdapter;
    /**
     * Remark and enter adapters both show every cached player of the match; the enter one toggles
     * each player's enter flag in the database.
     */
    private EditPlayerRemarkAdapter remarkAdapter;
    private EnterPlayerAdapter enterAdapter;
    /**
     * Unsigned players; their enter flags are flipped in memory only, and are sent to the server
     * and saved when the panel is confirmed or closed.
     */
    private UnSignPlayerAdapter unSignAdapter;

    /**
     * When empty, initViews skips playback and all panel setup, and applyPlaybackState does
     * nothing.
     */
    private String videoPath;
    /**
     * Stays -1 when the intent carries no match id.
     */
    private long matchId;
    private String miniPath;
    private String miniScene;

    /**
     * Set asynchronously by onTxAccountResult; publishVideo receives whatever these hold at the
     * moment a trim succeeds, possibly null.
     */
    private String highlightUploadClass;
    private TxAccount txAccount;
    /**
     * Written from publishVideo's return value after a trim succeeds, then used by the upload
     * completion callback to find the record whose local file is deleted and flagged uploaded.
     */
    private long liveRecordId;

    /**
     * Whole seconds taken from the player's progress events in onEvent; positionSeconds is never
     * below 1 once an event has arrived.
     */
    private int durationSeconds;
    private int positionSeconds;

    /**
     * Frozen from positionSeconds when the player panel opens, so time spent choosing a player
     * does not move the tag; a position of 65 seconds gives 65000 here.
     */
    private int actionTimeMs;
    /**
     * Code passed to doAction for the next record and label shown in the player panel title; both
     * are set before showPlayerPanel runs.
     */
    private String selectedAction = "";
    private String selectedLabel;
    /**
     * Null means the user picked the "unknown" header, and the record is stored without a player.
     */
    private GamePlayer selectedPlayer;
    private PlaybackRecordManager playbackStore;          //本地的回放表
    /**
     * Returned by insertLocalPlayback in initRecordViews and passed to every doAction so each tag
     * points at this playback session.
     */
    private long localPlaybackId = -1;                    //本地回放表id

    /**
     * A value of -1 from doAction means nothing is queued for upload.
     */
    private long actionRecordId = -1;                    //记录每次操作行为本地表的id
    /**
     * Reloaded by refreshLastRecord after each add or delete; the bottom bar's delete button
     * removes this one, and deleteRecord ignores it while null.
     */
    private GameLiveRecord lastRecord;                    //最后一次操作行为
    /**
     * Built in initRecordViews from the match id and the video file name, and stored with every
     * record.
     */
    private String fileKey;
    private GameRecordListAdapter recordListAdapter;

    /**
     * Every bound view lands here. mRootRelAction is the main tagging bar; each case swaps which
     * overlay is visible, pausing the video while an overlay covers it and resuming when the
     * overlay closes.
     */
    @OnClick({R.id.mIvBack, R.id.mTvFinish, R.id.mRelRecord, R.id.mIvData, R.id.mIvDelete, R.id.mIvPlayer, R.id.mIvRecordListClose, R.id.mRootLlPlayerEnterRemark, R.id.mIvPlayerClose, R.id.mRootLlPlayer, R.id.mTvEnterPlayer, R.id.mTvRemarkPlayer, R.id.mLlAddPlayer, R.id.mTvSearchPlayer, R.id.mTvConfirm, R.id.mRootLlPlayerUnSign, R.id.mLlActionHigh, R.id.mLlActionJ})
    public void onClick(View view) {
        // A second tap on any of these views within 500 ms is dropped, which keeps panels and
        // popups from opening twice.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mTvFinish:
            case R.id.mRootLlPlayerEnterRemark:     //隐藏球员选择面板
                // Closing the enter/remark panel resumes the video and reloads the tagging grid
                // from the entered players, so enter toggles made in the panel show up there.
                applyPlaybackState(true);
                mRootRelAction.setVisibility(View.VISIBLE);
                mRootLlPlayerEnterRemark.setVisibility(View.GONE);
                if (!CollectionUtil.isEmpty(PlayerDao.queryEnterPlayer(matchId))) {
                    playerAdapter.setList(PlayerDao.queryEnterPlayer(matchId));
                } else {
                    // setList is only called with a non-empty list, so an empty result needs an
                    // explicit clear or the grid would keep players no longer entered.
                    playerAdapter.getData().clear();
                    playerAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.mRootLlPlayerUnSign:     //隐藏未报名球员选择面板
            case R.id.mTvConfirm:
                // Only players whose enter flag was switched on are sent; the panel closes at once
                // while batchEnterPlayers finishes asynchronously.
                if (!CollectionUtil.isEmpty(unSignAdapter.getData())) {
                    List<GameNoSignUpPlayer> enterPlayers = Stream.of(unSignAdapter.getData()).filter(GameNoSignUpPlayer::getEnter).toList();
                    if (!CollectionUtil.isEmpty(enterPlayers)) {
                        batchEnterPlayers(enterPlayers);
                    }
                }
                mRootLlPlayerUnSign.setVisibility(View.GONE);
                mRootLlPlayerEnterRemark.setVisibility(View.VISIBLE);
                break;
            case R.id.mRelRecord://显示记录列表
                mRootRelAction.setVisibility(View.GONE);
                mRootLlRecordList.setVisibility(View.VISIBLE);
                loadRecordList();
                break;
            case R.id.mIvRecordListClose://隐藏记录列表
                mRootLlRecordList.setVisibility(View.GONE);
                mRootRelAction.setVisibility(View.VISIBLE);
                break;
            case R.id.mIvData://显示数据详情
                // The data popup opens only when onLoadGameData has cached statistics for this
                // match; otherwise a toast is shown and nothing is paused.
                if (CollectionUtil.isEmpty(StatisticsDao.queryAll(Long.valueOf(matchId)))) {
                    ToastUtils.show("暂无本场数据");
                    return;
                }
                applyPlaybackState(false);
                mRootRelAction.setVisibility(View.GONE);
                // The popup covers the video, so playback pauses here and the dismiss callback
                // resumes it and brings back the tagging bar.
                new XPopup.Builder(this)
                        .hasShadowBg(false)
                        .isViewMode(true)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                super.onDismiss(popupView);
                                applyPlaybackState(true);
                                mRootRelAction.setVisibility(View.VISIBLE);
                            }
                        })
                        .asCustom(new GameDataPop(this, StatisticsDao.queryAll(matchId))).show();
                break;
            case R.id.mIvDelete://删除动作
                // Passing false tells deleteRecord the record did not come from the list adapter,
                // so only the bottom bar is refreshed.
                confirmDeleteRecord(false, lastRecord);
                break;
            case R.id.mIvPlayer://显示登场球员和球员备注面板
                // Players are re-fetched from the server each time the panel opens; the response
                // arrives later and refreshes the adapters while the panel is already visible.
                loadGamePlayers();
                applyPlaybackState(false);
                mRootRelAction.setVisibility(View.GONE);
                mRootLlPlayerEnterRemark.setVisibility(View.VISIBLE);
                break;
            case R.id.mIvPlayerClose://隐藏球员选择面板
            case R.id.mRootLlPlayer:
                applyPlaybackState(true);
                mRootLlPlayer.setVisibility(View.GONE);
                mRootRelAction.setVisibility(View.VISIBLE);
                break;
            case R.id.mTvEnterPlayer://点击登场球员按钮
                // Tab switch: the selected tab gets the blue text and white background, and only
                // its tip and grid are shown.
                mTvEnterPlayer.setTextColor(AppUtils.getColor(R.color.color_346BF6));
                mTvEnterPlayer.setBackgroundResource(R.drawable.shape_white_54);
                mTvRemarkPlayer.setTextColor(AppUtils.getColor(R.color.colorWhite));
                mTvRemarkPlayer.setBackgroundResource(0);
                mLlEnterPlayerTip.setVisibility(View.VISIBLE);
                mTvRemarkPlayerTip.setVisibility(View.GONE);
                mEnterPlayerRecyclerView.setVisibility(View.VISIBLE);
                mPlayerRemarkRecyclerView.setVisibility(View.GONE);
                // The enter grid is reloaded from PlayerDao so it reflects toggles saved earlier.
                refreshEnterPlayers();
                break;
            case R.id.mTvRemarkPlayer://点击球员备注
                mTvEnterPlayer.setTextColor(AppUtils.getColor(R.color.colorWhite));
                mTvEnterPlayer.setBackgroundResource(0);
                mTvRemarkPlayer.setTextColor(AppUtils.getColor(R.color.color_346BF6));
                mTvRemarkPlayer.setBackgroundResource(R.drawable.shape_white_54);
                mLlEnterPlayerTip.setVisibility(View.GONE);
                mTvRemarkPlayerTip.setVisibility(View.VISIBLE);
                mEnterPlayerRecyclerView.setVisibility(View.GONE);
                mPlayerRemarkRecyclerView.setVisibility(View.VISIBLE);
                // When no players are cached the remark grid keeps whatever it showed before.
                if (!CollectionUtil.isEmpty(PlayerDao.queryAll(matchId))) {
                    remarkAdapter.setList(PlayerDao.queryAll(matchId));
                }
                break;
            case R.id.mLlAddPlayer://显示球员添加面板
                showAddPlayerPop();
                break;
            case R.id.mTvSearchPlayer://隐藏未报名球员面板，显示搜索球员
                // The unsigned panel is hidden while the search popup is open; the popup's dismiss
                // callback shows it again.
                mRootLlPlayerUnSign.setVisibility(View.GONE);
                showSearchNoSignPop();
                break;
            case R.id.mLlActionHigh://选择高光动作
                // Falls back to the code "h" and its label when the highlight item has not loaded
                // yet.
                selectedAction = highlightItem != null ? highlightItem.getAction() : "h";
                selectedLabel = highlightItem != null ? highlightItem.getLabel() : ActionUtils.getActionStr("h");
                showPlayerPanel();
                break;
            case R.id.mLlActionJ://选择J动作
                // Same fallback for the J action, using the code "e".
                selectedAction = jActionItem != null ? jActionItem.getAction() : "e";
                selectedLabel = jActionItem != null ? jActionItem.getLabel() : ActionUtils.getActionStr("e");
                showPlayerPanel();
                break;
            default:
                break;
        }
    }


    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        // Full-screen and keep-screen-on flags are set before the content view is inflated, so the
        // video never dims during long tagging sessions.
        StatusBarUtil.setFullScreenState(this, true);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 启动回放界面
     */
    public static void start(Context context, Long matchId, String path, String miniPath, String miniScene) {
        // The four extras written here are read back by initViews under the same keys; matchId
        // defaults to -1 there when absent.
        Intent intent = new Intent(context, LocalPlaybackActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("path", path);
        intent.putExtra("miniPath", miniPath);
        intent.putExtra("miniScene", miniScene);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lp_activity_local_playback;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // All setup below runs only with a non-null intent and a non-empty video path; without a
        // path the screen stays with no player started and no panels wired.
        hideSystemUI(this); //隐藏底部状态栏
        if (getIntent() != null) {
            matchId = getIntent().getLongExtra("matchId", -1);
            videoPath = getIntent().getStringExtra("path");
            miniPath = getIntent().getStringExtra("miniPath");
            miniScene = getIntent().getStringExtra("miniScene");

            // Fetched before playback starts, but asynchronously, so its values may still be
            // missing when the first trim completes.
            loadTxAccount();

            if (!StringUtil.isEmpty(videoPath)) {
                LogUtil.e("zzz", "videoBitrate=" + FileUtils.getVideoBitrate(videoPath));
                // Registering the event listener before setUp lets the progress events reach
                // onEvent from the first frame.
                mPlayer.setJZEvent(this);
                mPlayer.setUp(videoPath, "", 1);
                // Clicking the start button is how playback begins; applyPlaybackState uses the
                // same button to toggle.
                mPlayer.startButton.performClick();
                initRecordViews();
                startPublishTask();
                startGame();
            }
        }

    }

    /**
     * Wires the record list and the five grids, then loads players, statistics and action items
     * together. Everything here, including playbackStore and all adapters other methods rely on,
     * is created only when a network is reachable.
     */
    private void initRecordViews() {
        if (!NetWorkAvaliable.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.network_error_try);
            return;
        }
        mRootRelAction.setVisibility(View.VISIBLE);
        playbackStore = new PlaybackRecordManager(matchId);
        // Creates the local playback row with the current time in seconds; its id ties each later
        // tag to this session.
        localPlaybackId = playbackStore.insertLocalPlayback(videoPath, 0, matchId, System.currentTimeMillis() / 1000, true);
        // Takes the name between the last '/' and the last '.'; for match 42 and a path ending
        // "/match_01.mp4" the key becomes "filePath42_match_01".
        String fileName = videoPath.substring(videoPath.lastIndexOf('/') + 1, videoPath.lastIndexOf('.'));
        fileKey = "filePath" + matchId + "_" + fileName;
        mRecordListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordListAdapter = new GameRecordListAdapter(new ArrayList<>());
        mRecordListRecyclerView.setAdapter(recordListAdapter);
        // Three child views are clickable, but only the delete icon has an action.
        recordListAdapter.addChildClickViewIds(R.id.mRelRecordListDelete,R.id.mRelRecordListPlayerName,R.id.mRelRecordListActionName);
        recordListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (AppUtils.isFastDoubleClick(500)) {
                return;
            }
            GameLiveRecord record = recordListAdapter.getItem(position);
            if (view.getId() == R.id.mRelRecordListDelete) {
                confirmDeleteRecord(true, record);
            }
        });

        // Seven columns with 8 dp spacing; the same layout is used by every grid below.
        mActionsRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        mActionsRecyclerView.addItemDecoration(new GridSpaceItemDecoration(7, XPopupUtils.dp2px(this, 8), XPopupUtils.dp2px(this, 8)));
        actionAdapter = new RecordActionAdapter(new ArrayList<>());
        mActionsRecyclerView.setAdapter(actionAdapter);
        actionAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedAction = actionAdapter.getItem(position).getAction();
            selectedLabel = actionAdapter.getItem(position).getLabel();
            showPlayerPanel();
        });

        mPlayersRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        mPlayersRecyclerView.addItemDecoration(new GridSpaceItemDecoration(7, XPopupUtils.dp2px(this, 8), XPopupUtils.dp2px(this, 8)));
        playerAdapter = new RecordPlayerAdapter(new ArrayList<>());
        mPlayersRecyclerView.setAdapter(playerAdapter);
        playerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastDoubleClick(500)) {
                return;
            }
            selectedPlayer = playerAdapter.getItem(position);
            onPlayerSelected();
        });
        View headerView = View.inflate(this, R.layout.layout_item_record_header, null);
        // The header is added only once; it becomes the "unknown player" tile that records with a
        // null player.
        if (!playerAdapter.hasHeaderLayout()) {
            playerAdapter.setHeaderViewAsFlow(true);
            playerAdapter.addHeaderView(headerView);
            headerView.findViewById(R.id.item_record_header_unknown).setOnClickListener(v -> {
                if (AppUtils.isFastDoubleClick(500)) {
                    return;
                }
                selectedPlayer = null;
                onPlayerSelected();
            });
        }

        mPlayerRemarkRecyclerView.setLayoutManager(new DisableScrollGridLayoutManager(this, 7));
        mPlayerRemarkRecyclerView.addItemDecoration(new GridSpaceItemDecoration(7, XPopupUtils.dp2px(this, 8), XPopupUtils.dp2px(this, 8)));
        remarkAdapter = new EditPlayerRemarkAdapter(new ArrayList<>());
        mPlayerRemarkRecyclerView.setAdapter(remarkAdapter);
        remarkAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastDoubleClick(500)) {
                return;
            }
            mRootLlPlayerEnterRemark.setVisibility(View.GONE);
            //这里需要弹框处理备注信息
            GamePlayer player = remarkAdapter.getItem(position);
            showPlayerRemarkPop(player);
        });

        mEnterPlayerRecyclerView.setLayoutManager(new DisableScrollGridLayoutManager(this, 7));
        mEnterPlayerRecyclerView.addItemDecoration(new GridSpaceItemDecoration(7, XPopupUtils.dp2px(this, 8), XPopupUtils.dp2px(this, 8)));
        enterAdapter = new EnterPlayerAdapter(new ArrayList<>());
        mEnterPlayerRecyclerView.setAdapter(enterAdapter);
        enterAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastDoubleClick(500)) {
                return;
            }
            //更新球员登场状态
            GamePlayer player = enterAdapter.getItem(position);
            // A null enter flag counts as not entered, so the first tap on such a player marks it
            // entered; the change is saved and the grid re-read.
            boolean enter = player.getEnter() != null && player.getEnter();
            player.setEnter(!enter);
            PlayerDao.update(player);
            refreshEnterPlayers();
        });
        View HeaderView = View.inflate(this, R.layout.layout_item_header_add_un_sign, null);
        if (!enterAdapter.hasHeaderLayout()) {
            enterAdapter.setHeaderViewAsFlow(true);
            enterAdapter.addHeaderView(HeaderView);
            HeaderView.findViewById(R.id.item_header_add_unSign).setOnClickListener(v -> {
                if (AppUtils.isFastDoubleClick(500)) {
                    return;
                }
                //加载未报名球员
                if (!CollectionUtil.isEmpty(NoSignUpPlayerDao.queryNoSignUpPlayer(matchId))) {
                    unSignAdapter.setList(NoSignUpPlayerDao.queryNoSignUpPlayer(matchId));
                    mRootLlPlayerEnterRemark.setVisibility(View.GONE);
                    mRootLlPlayerUnSign.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.show("暂无未报名球员");
                }
            });
        }

        mUnSignPlayerRecyclerView.setLayoutManager(new DisableScrollGridLayoutManager(this, 7));
        mUnSignPlayerRecyclerView.addItemDecoration(new GridSpaceItemDecoration(7, XPopupUtils.dp2px(this, 8), XPopupUtils.dp2px(this, 8)));
        unSignAdapter = new UnSignPlayerAdapter(new ArrayList<>());
        mUnSignPlayerRecyclerView.setAdapter(unSignAdapter);
        unSignAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastDoubleClick(500)) {
                return;
            }
            GameNoSignUpPlayer player = unSignAdapter.getItem(position);
            // Only the in-memory flag changes here; confirmation sends the entered ones to the
            // server.
            player.setEnter(!player.getEnter());
            unSignAdapter.notifyDataSetChanged();
        });


        //加载球员、本场数据和动作
        Observable.zip(
                PopUpApiService.getInstance().getBallGamePlayer(matchId),
                PopUpApiService.getInstance().getBallGameStatisticsData(matchId),
                PopUpApiService.getInstance().getBallGameStatisticsItem(),
                Triplet::with)
                .subscribe(this::onLoadGameData, throwable -> {
                    throwable.printStackTrace();
                    ToastUtils.show(R.string.network_error_try);
                });
    }

    /**
     * Refreshes the player caches from the server; failures are only logged.
     */
    private void loadGamePlayers() {
        PopUpApiService.getInstance().getBallGamePlayer(matchId)
                .subscribe(response -> onBallGamePlayerResult(response), Throwable::printStackTrace);
    }

    /**
     * Saves the match for later processing, releases the player, opens the detail screen and
     * closes this one; on failure the user stays here with a toast.
     */
    private void saveLaterAndOpenDetail() {
        showLoading();
        //保存比赛并等待处理
        PopUpApiService.getInstance().gameLater(matchId).subscribe(response -> {
            dismissLoading();
            Jzvd.releaseAllVideos();
            VideoProcessDetailActivity.start(LocalPlaybackActivity.this, matchId, true, videoPath,false);
            finish();
        }, throwable -> {
            throwable.printStackTrace();
            dismissLoading();
            ToastUtils.show("操作失败，请重试");
        });
    }

    /**
     * 启动裁剪与上传任务
     */
    private void startPublishTask() {
        // Static flag on the manager, set before the listeners are registered.
        VideoPublishManager.taskActive = true;
        VideoPublishManager.getInstance().initTXPublishListener(this, new VideoPublishManager.PublishListener() {
            @Override
            public void onComplete(PublishTypes.PublishResult result) {
                // 上传结束，更改 GameLiveRecord 表的 uploaded 字段
                if (result.uploadedFile != null) {
                    // Looks up the record by the id stored after trimming, deletes its local file
                    // and marks it uploaded, only when the result carries an uploaded file.
                    GameLiveRecord liveRecord = GameLiveRecordDao.queryByLiveRecordId(liveRecordId);
                    if (liveRecord != null) {
                        FileUtils.delete(liveRecord.getPath());
                        liveRecord.setUploaded(true);
                        GameLiveRecordDao.update(liveRecord);
                    }
                    RenleriaApplication.debugFlag = false;
                }
            }

            @Override
            public void onProgress(int progress) {
            }
        });

        // Each trim outcome clears enableFlag; only success goes on to publish the trimmed file.
        VideoPublishManager.getInstance().startTrimmedTask(matchId, new VideoPublishManager.TrimListener() {
            @Override
            public void onCancel() {
                RenleriaApplication.enableFlag = false;
            }

            @Override
            public void onFailed(String message) {
                RenleriaApplication.enableFlag = false;
            }

            @Override
            public void onSuccess(String path, long liveRecordId, long matchId, String liveRecordIdemFactor) {
                RenleriaApplication.enableFlag = false;
                // 裁剪完成，则上传
                LocalPlaybackActivity.this.liveRecordId = VideoPublishManager.getInstance().publishVideo(path,
                        liveRecordId, matchId, liveRecordIdemFactor, highlightUploadClass, txAccount);
            }
        });
    }

    /**
     * 结束比赛事件
     */
    private void endGame() {
        // Ends the match on the server; onGameEndResult decides whether to leave the screen.
        showLoading();
        PopUpApiService.getInstance().gameEnd(matchId)
                .subscribe(RestCodeResponse -> {
                    onGameEndResult(RestCodeResponse);
                }, Throwable -> {
                    onGameEndError(Throwable);
                });
    }

    private void onGameEndError(Throwable throwable) {
        dismissLoading();
        ToastUtils.show("结束比赛失败，请重试");
        throwable.printStackTrace();
    }

    private void onGameEndResult(RestCodeResponse<String> response) {
        // Only code 200 releases the player and opens the detail screen; any other code shows the
        // server message and keeps the user here.
        if (response.getCode() == 200) {
            dismissLoading();
            Jzvd.releaseAllVideos();
            VideoProcessDetailActivity.start(LocalPlaybackActivity.this, matchId, true, videoPath,true);
            finish();
        } else {
            dismissLoading();
            ToastUtils.show(response.getMessage());
        }
    }

    /**
     * 批量添加登场球员
     */
    private void batchEnterPlayers(List<GameNoSignUpPlayer> clickEnterPlayers) {
        showLoading();
        // Collects the ids of the chosen unsigned players for a single batch request; the list
        // itself is kept so the result handler can save the flags.
        List<Long> ids = new ArrayList<>();
        Stream.of(clickEnterPlayers).forEach(player -> ids.add(player.getId()));
        GameBatchEnterPlayerParam param = new GameBatchEnterPlayerParam(matchId, ids);
        PopUpApiService.getInstance().gameBatchEnterPlayer(GsonUtil.toJson(param))
                .subscribe(restCodeResponse -> {
                    onBatchEnterResult(clickEnterPlayers, restCodeResponse);
                }, throwable -> {
                    onBatchEnterError(throwable);
                });
    }

    /**
     * 搜索未报名球员
     */
    private void showSearchNoSignPop() {
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .hasShadowBg(false)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .enableDrag(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        mRootLlPlayerUnSign.setVisibility(View.VISIBLE);
                    }
                })
                .asCustom(new SearchNoSignPlayerPop(this, matchId) {
                    @Override
                    public void selectPlayer(GameNoSignUpPlayer player) {
                        // Finds any existing row with the same id: with [A, B, C] and B chosen, B
                        // is removed and re-added at the top marked entered, giving [B, A, C] with
                        // no duplicate.
                        List<Integer> selectIndexes = Stream.range(0, unSignAdapter.getData().size())
                                .filter(index -> isSamePlayer(player, index))
                                .toList();
                        if (!CollectionUtil.isEmpty(selectIndexes)) {
                            unSignAdapter.removeAt(selectIndexes.get(0));
                        }
                        player.setEnter(true);
                        unSignAdapter.addData(0, player);
                    }

                    private boolean isSamePlayer(GameNoSignUpPlayer player, Integer integer) {
                        return unSignAdapter.getData().get(integer).getId().equals(player.getId());
                    }
                })
                .show();
    }

    private void showPlayerRemarkPop(GamePlayer gamePlayer) {
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .hasShadowBg(false)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .enableDrag(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        mRootLlPlayerEnterRemark.setVisibility(View.VISIBLE);
                    }
                }).asCustom(new PlayerRemarkPop(this, gamePlayer) {
            @Override
            public void updateRemark(String remark) {
                // The remark is saved locally first, with null turned into an empty string, and
                // sent to the server only when the player has an id.
                gamePlayer.setRemark(!TextUtils.isEmpty(remark) ? remark : "");
                PlayerDao.update(gamePlayer);
                if (gamePlayer.getId() != null) {
                    editRemark(gamePlayer.getId(), remark);
                } else {
                    ToastUtils.show("球员信息有误，备注更新失败");
                }
            }
        }).show();
    }

    private void showAddPlayerPop() {
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .isViewMode(true)
                .popupPosition(PopupPosition.Right)
                .asCustom(new AddGamePlayerPop(this, matchId, miniPath, miniScene) {
                    @Override
                    public void add(String trikot, String remark) {
                        // The popup hands back the entered jersey text and remark, which addPasser
                        // sends to the server.
                        addPasser(trikot, remark);
                    }
                }).show();
    }

    /**
     * Cancel does nothing; confirm deletes the record, passing through whether it came from the
     * record list.
     */
    private void confirmDeleteRecord(boolean delete, GameLiveRecord record) {
        new XPopup.Builder(this)
                .isViewMode(true)
                .maxWidth((int) (XPopupUtils.getScreenWidth(this) * 0.5))
                .asConfirm("", "确定删除吗？",
                        "取消", "确认",
                        () -> {
                            deleteRecord(record, delete);
                        }, () -> {
                        }, false, R.layout.popup_center_impl_confirm)
                .show();
    }

    /**
     * 显示标记成功弹窗
     */
    private void showMarkSuccessPop() {
        // Flashes a confirmation for 200 ms; touch and back are ignored so the popup always closes
        // on its own timer.
        new XPopup.Builder(this)
                .isViewMode(true)
                .animationDuration(200)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        popupView.delayDismiss(200);
                    }
                }).asCustom(new MarkSuccessPop(
                LocalPlaybackActivity.this
        )).show();
    }

    /**
     * The start button toggles playback, so it is clicked only when the state matches: resuming
     * from pause, or pausing while playing. Repeated calls with the same argument do not flip
     * playback back, and double-tap is enabled only while playing.
     */
    private void applyPlaybackState(boolean play) {
        //只在有视频路径时切换播放/暂停
        if (!StringUtil.isEmpty(videoPath)) {
            mPlayer.enableDoubleTap(play);
            if (play) {           //恢复播放
                if (mPlayer.state == Jzvd.STATE_PAUSE) {  //暂停状态
                    mPlayer.startButton.performClick();
                }
            } else {             //暂停播放
                if (mPlayer.state == Jzvd.STATE_PLAYING) {   //播放状态
                    mPlayer.startButton.performClick();
                }
            }
        }
    }

    private void startGame() {
        //开始比赛
        GameStartParam param = new GameStartParam(matchId, 2, 0, 0);
        PopUpApiService.getInstance().gameStartNew(GsonUtil.toJson(param)).subscribe(RestCodeResponse -> {
        }, Throwable::printStackTrace);
    }

    private void loadTxAccount() {
        //加载 TxAccount 账户信息
        PopUpApiService.getInstance().getTxAccount().subscribe(response -> onTxAccountResult(response), Throwable::printStackTrace);
    }

    private void onTxAccountResult(RestCodeResponse<TxAccount> response) {
        // Both fields are set only on code 200 with data; otherwise they keep their previous
        // values.
        if (response.getCode() == 200 && response.getData() != null) {
            highlightUploadClass = response.getData().getBallGameHighlightUploadClass();
            txAccount = response.getData();
        }
    }

    private void onBallGamePlayerResult(RestCodeResponse<BallGamePlayerEntry> response) {
        if (response.getCode() == 200 && response.getData() != null) {
            BallGamePlayerEntry entry = response.getData();
            //保存缓存
            if (!CollectionUtil.isEmpty(entry.getPlayers())) {
                playbackStore.insertPlayersData(entry.getPlayers());
                refreshPlayerList();
                refreshEnterPlayers();
            }
            if (!CollectionUtil.isEmpty(entry.getNoSignUpMembers())) {
                playbackStore.insertNoSignUpPlayersData(entry.getNoSignUpMembers(), matchId);
                refreshUnSignList();
            }
        }
    }

    private void loadAllPlayers() {
        //加载球队所有球员
        PopUpApiService.getInstance().gameGetAllPlayer(matchId)
                .subscribe(RestCodeResponse -> {
                    onGetAllPlayers(RestCodeResponse);
                }, Throwable::printStackTrace);
    }

    private void editRemark(long memberId, String remark) {
        showLoading();
        // Null or empty remarks are sent as an empty string; the result handler reloads the remark
        // grid.
        PlayerRemarkParam param = new PlayerRemarkParam(memberId, TextUtils.isEmpty(remark) ? "" : remark);
        PopUpApiService.getInstance().gameEditPlayerRemark(GsonUtil.toJson(param))
                .subscribe(response -> {
                    onEditRemarkResult(response);
                }, Throwable -> {
                    onEditRemarkError(Throwable);
                });
    }

    private void showPlayerPanel() {
        // Captures the tag time before pausing, so it reflects the position when the action was
        // chosen.
        actionTimeMs = positionSeconds * 1000;
        applyPlaybackState(false);
        mRootRelAction.setVisibility(View.GONE);
        mRootLlPlayer.setVisibility(View.VISIBLE);
        mTvPlayerActionName.setText("选择球员（" + selectedLabel + "）");
    }

    /**
     * The zipped responses come back untyped and are cast by position: players first, statistics
     * second, action items third. Each is cached only on code 200 with usable data, independently
     * of the others.
     */
    private void onLoadGameData(Triplet params) {
        RestCodeResponse playerResponse = (RestCodeResponse) params.getValue0();
        if (playerResponse.getCode() == 200 && playerResponse.getData() != null) {
            BallGamePlayerEntry entry = (BallGamePlayerEntry) playerResponse.getData();
            if (!CollectionUtil.isEmpty(entry.getPlayers())) {
                playbackStore.insertPlayersData(entry.getPlayers());
                refreshPlayerList();
                refreshEnterPlayers();
            }
            if (!CollectionUtil.isEmpty(entry.getNoSignUpMembers())) {
                playbackStore.insertNoSignUpPlayersData(entry.getNoSignUpMembers(), matchId);
                refreshUnSignList();
            }
        }

        RestCodeResponse statisticsResponse = (RestCodeResponse) params.getValue1();
        if (statisticsResponse.getCode() == 200 && !CollectionUtil.isEmpty((List) statisticsResponse.getData())) {
            // These cached statistics are what the data popup checks and shows.
            playbackStore.insertStatisticsData((List) statisticsResponse.getData());
        }

        RestCodeResponse itemResponse = (RestCodeResponse) params.getValue2();
        if (itemResponse.getCode() == 200 && !CollectionUtil.isEmpty((List) itemResponse.getData())) {
            // Items are stored before loadHighlightItems so it reads the fresh rows.
            ActionItemDao.insertOrReplaceInTx((List) itemResponse.getData());
            loadHighlightItems();
        }

    }

    private void deleteRecord(GameLiveRecord liveRecord, boolean delete) {
        if (liveRecord != null) {
            // The local delete returns a sort key; when it is non-null the same record is also
            // removed from the upload side.
            String sortKey = playbackStore.deleteRecord(liveRecord);
            // Refreshing after the delete makes the bottom bar show the new latest record, or hide
            // when none remain.
            refreshLastRecord();
            if (delete) {
                // Only deletes started from the list remove the row here; an empty list then shows
                // the no-data view.
                recordListAdapter.remove(liveRecord);
                if (CollectionUtil.isEmpty(recordListAdapter.getData())) {
                    CommonAdapterEmptyViewUtil.setNoDataEmptyView(recordListAdapter);
                }
            }

            if (sortKey != null) {
                LiveRecordUploader.getInstance().deleteLiveRecord(matchId, sortKey);
            }
        }
    }

    private void onPlayerSelected() {
        // The panel closes and playback resumes before the record is stored; the time used is
        // actionTimeMs captured when the panel opened.
        applyPlaybackState(true);
        mRootLlPlayer.setVisibility(View.GONE);
        mRootRelAction.setVisibility(View.VISIBLE);
        showMarkSuccessPop();
        recordAction();
    }

    private void recordAction() {
        // Stores the tag with the chosen action, player (null for unknown), tag time and file key,
        // then refreshes the bar.
        actionRecordId = playbackStore.doAction(selectedAction, matchId, localPlaybackId, selectedPlayer, actionTimeMs, fileKey);
        refreshLastRecord();
        if (actionRecordId != -1) {
            LiveRecordUploader.getInstance().singleUpload(actionRecordId);
        }
    }

    /**
     * 刷新最后一次操作记录
     */
    private void refreshLastRecord() {
        // Shows the newest record of the match, or hides the bar when there is none.
        lastRecord = playbackStore.queryLastRecord(matchId);
        if (lastRecord != null) {
            String recordText = "00:00";
            if (lastRecord.getActionTime() != null) {
                // When invalidTimestamp reports true the value is treated as milliseconds into the
                // video, so 65000 becomes 65 seconds in hour-minute-second form; otherwise it is
                // formatted as a clock time.
                recordText = DateUtils.invalidTimestamp(lastRecord.getActionTime()) ? DateUtils.convertSecondsToHMS(lastRecord.getActionTime() / 1000) : DateUtils.timestampToHM(lastRecord.getActionTime());
            }
            mTvRecordTime.setText(recordText);
            // Records without a player name show "?".
            mTvRecordPlayerName.setText(!TextUtils.isEmpty(lastRecord.getPlayerName()) ? lastRecord.getPlayerName() : "?");
            mTvRecordActionName.setText(ActionUtils.getActionStr(lastRecord.getAction()));
            mRelRecord.setVisibility(View.VISIBLE);
        } else {
            mRelRecord.setVisibility(View.GONE);
        }
    }

    private void loadRecordList() {
        // The list is rebuilt from the database each time it opens; with no records the adapter
        // shows its empty view.
        List<GameLiveRecord> liveRecords = GameLiveRecordDao.queryLiveRecord(matchId);
        if (!CollectionUtil.isEmpty(liveRecords)) {
            recordListAdapter.setList(liveRecords);
        } else {
            CommonAdapterEmptyViewUtil.setNoDataEmptyView(recordListAdapter);
        }
    }

    private void loadHighlightItems() {
        //刷新动作列表
        List<GameStatisticsItem> normalItems = ActionItemDao.queryNormalItem();
        // The regular action grid is replaced only when normal items exist; the highlight and J
        // items are kept unchanged when their queries return null.
        if (!CollectionUtil.isEmpty(normalItems)) {
            actionAdapter.setList(ActionItemDao.queryNormalItem());
        }
        //刷新底部两个动作数据
        if (ActionItemDao.queryHighlightItem() != null) {
            highlightItem = ActionItemDao.queryHighlightItem(); //刷新高光动作
        }
        if (ActionItemDao.queryJItem() != null) {
            jActionItem = ActionItemDao.queryJItem();    //刷新j动作
        }
    }

    private void refreshPlayerList() {
        // Keeps the previous grid when no players are entered; the finish handler is the path that
        // clears it.
        if (!CollectionUtil.isEmpty(PlayerDao.queryEnterPlayer(matchId))) {
            playerAdapter.setList(PlayerDao.queryEnterPlayer(matchId));
        }
    }

    private void refreshUnSignList() {
        // Same rule: an empty query leaves the unsigned list untouched.
        if (!CollectionUtil.isEmpty(NoSignUpPlayerDao.queryNoSignUpPlayer(matchId))) {
            unSignAdapter.setList(NoSignUpPlayerDao.queryNoSignUpPlayer(matchId));
        }
    }

    private void refreshEnterPlayers() {
        // All players of the match, entered or not, so each can be toggled.
        if (!CollectionUtil.isEmpty(PlayerDao.queryAll(matchId))) {
            enterAdapter.setList(PlayerDao.queryAll(matchId));
        }
    }

    @Override
    public void onEvent(int type, int screen, Object... objects) {
        // Player events can arrive after the screen starts finishing; they are ignored then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        LogUtil.d("zzz", "JZEvent, type=" + type);
        // Events of type 14 carry position and duration as longs in milliseconds; both are stored
        // in whole seconds, with positions under 1000 raised to 1000, so 450 ms gives 1 second and
        // 65400 ms gives 65.
        if (type == 14) {
            long position = (long) objects[0];
            long duration = (long) objects[1];
            LogUtil.d("zzz", "JZEvent, position=" + position + ", duration=" + duration);
            this.durationSeconds = (int) (duration / 1000);
            if (position < 1000) position = 1000;
            this.positionSeconds = (int) (position / 1000);
        } else if (type == 6 || type == 2) {
            // Types 6 and 2 re-enable double-tap even if a pause had disabled it.
            mPlayer.enableDoubleTap(true);
            LogUtil.e("zzz", "自然播放结束或者重播");
        }
    }

    /**
     * 添加球员
     */
    private void addPasser(String trikot, String remark) {
        showLoading();
        AddPasserParam param = new AddPasserParam();
        param.setBallGameMatch(matchId);
        param.setName(trikot);
        // The remark is included only when non-empty.
        if (!TextUtils.isEmpty(remark)) {
            param.setRemark(remark);
        }

        PopUpApiService.getInstance().gameAddPasser(GsonUtil.toJson(param)).subscribe(RestCodeResponse -> {
            onAddPasserResult(trikot, remark, RestCodeResponse);
        }, Throwable -> {
            onAddPasserError(Throwable);
        });

    }

    private void onAddPasserError(Throwable throwable) {
        dismissLoading();
        ToastUtils.show("添加失败，请重试");
    }

    private void onAddPasserResult(String trikot, String remark, RestCodeResponse<Long> restCodeResponse) {
        dismissLoading();
        if (restCodeResponse.getCode() == 200 && restCodeResponse.getData() != null) {
            // The server's data is passed as the new player's id; the enter grid refreshes only
            // when the local insert returns a value other than null or -1.
            Long errorCode = playbackStore.insertOnePlayer(restCodeResponse.getData(), matchId, trikot, remark);
            if (errorCode != null && errorCode != -1) {
                refreshEnterPlayers();
            }
        } else {
            ToastUtils.show(restCodeResponse.getMessage());
        }
    }

    private void onGetAllPlayers(RestCodeResponse<List<GamePlayer>> response) {
        if (response.getCode() == 200 && !CollectionUtil.isEmpty(response.getData())) {
            // This overload takes the match id along with the list returned by gameGetAllPlayer.
            playbackStore.insertPlayersData(matchId, response.getData());
            refreshEnterPlayers();
        }
    }

    private void onEditRemarkError(Throwable throwable) {
        dismissLoading();
        ToastUtils.show("操作失败，请重试");
    }

    private void onEditRemarkResult(RestCodeResponse<String> response) {
        dismissLoading();
        if (response.getCode() == 200) {
            // On success the remark grid is rebuilt from the database, which already holds the
            // remark saved before the request.
            if (!CollectionUtil.isEmpty(PlayerDao.queryAll(matchId))) {
                remarkAdapter.setList(PlayerDao.queryAll(matchId));
            }
        } else {
            ToastUtils.show(response.getMessage());
        }
    }

    private void onBatchEnterResult(List<GameNoSignUpPlayer> enterPlayers, RestCodeResponse<String> response) {
        dismissLoading();
        if (response.getCode() == 200) {
            // The enter flags set in the panel are saved only after the server accepts them, then
            // the unsigned list is re-read and cleared when empty.
            NoSignUpPlayerDao.updateInTx(enterPlayers);
            if (!CollectionUtil.isEmpty(NoSignUpPlayerDao.queryNoSignUpPlayer(matchId))) {
                unSignAdapter.setList(NoSignUpPlayerDao.queryNoSignUpPlayer(matchId));
            } else {
                unSignAdapter.getData().clear();
                unSignAdapter.notifyDataSetChanged();
            }
            // Refreshes the full player list so the new entries appear in the enter grid.
            loadAllPlayers();
        } else {
            ToastUtils.show(response.getMessage());
        }
    }

    private void onBatchEnterError(Throwable throwable) {
        dismissLoading();
        ToastUtils.show("操作失败，请重试");
    }

    @Override
    public void onBackPressed() {

        // Back never closes the screen directly. The "暂不结束" confirm button defers the match
        // through saveLaterAndOpenDetail, and the "结束比赛" cancel button ends it through endGame;
        // both leave only on success.
        new XPopup.Builder(this)
                .isViewMode(true)
                .maxWidth((int) (XPopupUtils.getScreenWidth(this) * 0.5))
                .asConfirm("", "是否结束比赛？比赛结束前请确认比赛已完成录制或导入标记",
                        "结束比赛", "暂不结束",
                        () -> {
                            saveLaterAndOpenDetail();
                        }, () -> {
                            endGame();
                        }, false, R.layout.popup_center_impl_confirm)
                .show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //退出界面即停止任务
        VideoPublishManager.getInstance().stopTask();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Delegates pausing and resuming playback across background and foreground to the player
        // library.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

}

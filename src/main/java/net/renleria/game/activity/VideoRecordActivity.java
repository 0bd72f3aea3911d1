/*
 * Runs a match-recording screen: CameraX shows the back camera and records it into MediaStore in
 * segments, while the user tags actions to players and each tag is stored locally and uploaded.
 * initViews reads the match id, starts battery and network monitoring, binds the camera and loads
 * players, statistics and action items into local DAOs. The start button checks storage, action
 * items and camera, then startGame calls the server, and showRecordingLayout starts recording plus
 * handler loops for heartbeat and storage checks. A preference decides whether an action or a
 * player is picked first. Ending, pausing, low battery and low storage each call
 * stopRecordingAndTimer.
 */
package net.renleria.game.activity;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.MediaStoreOutputOptions;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.alsafen.liveplus.util.SafeHandler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.XPopupUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.db.GameLiveRecord;
import net.renleria.db.GameNoSignUpPlayer;
import net.renleria.db.GamePlayer;
import net.renleria.db.GameStatisticsItem;
import net.renleria.db.GameVideoRecord;
import net.renleria.game.adapter.EditPlayerRemarkAdapter;
import net.renleria.game.adapter.EnterPlayerAdapter;
import net.renleria.game.adapter.RecordActionAdapter;
import net.renleria.game.adapter.RecordPlayerAdapter;
import net.renleria.game.adapter.UnSignPlayerAdapter;
import net.renleria.game.model.AddPasserParam;
import net.renleria.game.model.BallGamePlayerEntry;
import net.renleria.game.model.GameLogoutEvent;
import net.renleria.game.model.PlayerRemarkParam;
import net.renleria.game.model.TxAccount;
import net.renleria.game.pop.AddPasserPop;
import net.renleria.game.pop.AddScanPop;
import net.renleria.game.pop.EndRecordPop;
import net.renleria.game.pop.GameDataPop;
import net.renleria.game.pop.GameMorePop;
import net.renleria.game.pop.MarkSuccessPop;
import net.renleria.game.pop.PlayerRemarkPop;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;
import net.renleria.view.BatteryView;
import net.renleria.view.CommonCenterPop;
import net.renleria.view.DisableScrollGridLayoutManager;
import net.renleria.view.GridSpaceItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.javatuples.Triplet;

import app.common.api.service.PopUpApiService;
import app.common.live.PlaybackRecordManager;
import app.common.media.FileUtils;
import support.common.record.FormatUtils;
import shared.core.record.ActionUtils;
import support.common.record.StorageUtils;
import app.common.live.task.LiveRecordUploader;
import app.core.manager.VideoPublishManager;
import net.renleria.util.AppManager;
import net.renleria.util.GsonUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import shared.core.util.DateUtils;
import app.core.util.PreferenceUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.NetWorkAvaliable;
import support.common.device.DeviceMonitor;
import net.renleria.manager.LoginManager;
import support.common.dao.ActionItemDao;
import support.common.dao.NoSignUpPlayerDao;
import support.common.dao.PlayerDao;
import support.common.dao.StatisticsDao;
import support.common.dao.VideoRecordDao;

import cn.alsafen.liveplus.util.LogUtil;

import rx.Observable;

public class VideoRecordActivity extends BaseActivity implements Handler.Callback {
    /**
     * Read from the "matchId" extra with -1 as the default. initViews finishes the screen when it
     * is -1, and every server call and DAO query below is scoped to it.
     */
    private Long matchId;
    /**
     * Set from the server player list: true when it has more than 26 entries, so 27 players gives
     * true and 26 gives false. When true, showRecordingLayout opens the player-entry panel over
     * the recording content. It is only updated when the player list is non-empty.
     */
    private boolean hasManyPlayers;
    /**
     * Created in initRecyclerViews for this match and used to store server data, record actions
     * and query or delete the latest action record. It stays null until initRecyclerViews has run.
     */
    private PlaybackRecordManager dataRepository;
    /**
     * Latest stored action record, refreshed by refreshLastRecordItem; the bottom item's delete
     * button removes exactly this record.
     */
    private GameLiveRecord lastRecord;
    /**
     * Set true by a recording Start event and false by Finalize, by a failed game start, on pause
     * and when storage runs low. onBackPressed uses it to choose between the end-record dialog and
     * leaving directly.
     */
    private boolean isRecording = false;
    /**
     * Created lazily by startTimer and set back to null by stopRecordingAndTimer, so at most one
     * executor with one rotation task exists at a time.
     */
    private ScheduledExecutorService timerExecutor;
    /**
     * Counts onRecordTick runs so the first run, which fires at once with zero initial delay, does
     * not rotate the segment. It is never reset in this class.
     */
    private int tickCount = 0;

    private RecordPlayerAdapter playersAdapter;
    private RecordActionAdapter actionsAdapter;
    private EnterPlayerAdapter enterAdapter;
    private UnSignPlayerAdapter unSignAdapter;
    private EditPlayerRemarkAdapter remarkAdapter;
    /**
     * Player the next action is attributed to; null stands for the unknown-player cell and is
     * passed to doAction as is.
     */
    private GamePlayer selectedPlayer;
    /**
     * Loaded in showRecordingLayout only when the action-item DAO has a highlight item; the
     * highlight button uses its action and falls back to "h" when it is null.
     */
    private GameStatisticsItem highlightItem;
    //分段录制周期（秒）
    private int segmentSeconds = 10 * 60;
    /**
     * Row id of the video segment currently recording, taken from VideoRecordDao on each Start
     * event. It stays -1 until the first segment starts, and recordAction links each action to
     * whatever value it holds then.
     */
    private long recordId = -1;
    /**
     * Id returned by doAction for the latest action; -1 means nothing was stored, so no upload is
     * queued.
     */
    private long actionId = -1;
    /**
     * Passed unchanged from the launching intent to AddScanPop, together with miniScene.
     */
    private String miniPath;
    private String miniScene;
    private String highlightUploadClass = "0";
    private TxAccount txAccount;

    /**
     * Action code used by the next recordAction; set by an action-grid click or the highlight
     * button.
     */
    private String currentAction = "";

    private long recordStartTime;

    /**
     * Kept so showLoginConflictPopup can return early while this popup is already showing, instead
     * of stacking a second one.
     */
    private BasePopupView loginConflictPopup;
    /**
     * Kept so the low-storage check, which repeats every minute, does not open a second dialog
     * while one is showing.
     */
    private BasePopupView availableSpacePopup;
    /**
     * Kept so a newer battery warning can dismiss the previous one before showing itself.
     */
    private BasePopupView batteryPopup;

    /**
     * Only the first Start event starts the on-screen clock and shows the start toast; later
     * segments created by rotation skip this, so the clock keeps counting across segments.
     */
    private boolean hasShownStartToast = false;
    private AudioManager audioManager;
    /**
     * Mirrors the mute state chosen in the more menu. AudioManager microphone mute is a
     * device-wide setting, so onDestroy turns it back off when this is true.
     */
    private boolean microphoneMuted = false;

    /**
     * Free external storage threshold in MB, default 2, replaced from the "game_external_size"
     * preference. Recording is refused or stopped when the available space is at or below it: with
     * 2, 2 MB is refused and 3 MB is allowed.
     */
    private int minFreeSpaceMb = 2;

    /**
     * Maps a segment's start time in seconds to its video record row id. The Finalize callback of
     * a segment looks up its own start time here, so it updates the right row even after recordId
     * has moved on to a newer segment.
     */
    private Map<Long, Long> recordIdByUri = new HashMap<>();

    @BindView(R.id.mPreView)
    public PreviewView mPreView;

    @BindView(R.id.mPlayersRecyclerView)
    public RecyclerView mPlayersRecyclerView;

    @BindView(R.id.lp_record_ll_scoreboard)
    public LinearLayout lpRecordLlScoreboard;

    @BindView(R.id.lp_record_iv_more)
    public ImageView lpRecordIvMore;

    @BindView(R.id.mBatteryView)
    public BatteryView mBatteryView;

    @BindView(R.id.lp_record_tv_battery)
    public TextView lpRecordTvBattery;

    @BindView(R.id.lp_record_tv_time)
    public TextView lpRecordTvTime;

    @BindView(R.id.lp_record_tv_network)
    public TextView lpRecordTvNetwork;

    @BindView(R.id.lp_record_rel_bottomItem_delete)
    public RelativeLayout lpRecordRelBottomItemDelete;

    @BindView(R.id.lp_record_ll_bottomItem)
    public LinearLayout lpRecordLlBottomItem;

    @BindView(R.id.lp_record_tv_bottomItem_name)
    public TextView lpRecordTvBottomItemName;

    @BindView(R.id.lp_record_tv_bottomItem_content)
    public TextView lpRecordTvBottomItemContent;

    @BindView(R.id.lp_record_iv_stop)
    public ImageView lpRecordIvStop;

    @BindView(R.id.lp_record_tv_recordTime)
    public TextView lpRecordTvRecordTime;
    @BindView(R.id.lp_record_tv_recordTimeText)
    public TextView lpRecordTvRecordTimeText;

    @BindView(R.id.mUnSignPlayerRecyclerView)
    public RecyclerView mUnSignPlayerRecyclerView;

    @BindView(R.id.mEnterPlayerRecyclerView)
    public RecyclerView mEnterPlayerRecyclerView;
    @BindView(R.id.mActionsRecyclerView)
    public RecyclerView mActionsRecyclerView;

    @BindView(R.id.lp_record_tv_startRecord)
    public TextView lpRecordTvStartRecord;
    @BindView(R.id.lp_record_rel_content)
    public RelativeLayout lpRecordRelContent;
    @BindView(R.id.lp_record_ll_prepare)
    public LinearLayout lpRecordLlPrepare;

    @BindView(R.id.lp_record_tv_addPasser)
    public TextView lpRecordTvAddPasser;
    @BindView(R.id.lp_record_tv_addScan)
    public TextView lpRecordTvAddScan;
    @BindView(R.id.lp_record_tv_addPlayerRemark)
    public TextView lpRecordTvAddPlayerRemark;

    @BindView(R.id.layout_rel_player_enter)
    public RelativeLayout layoutRelPlayerEnter;

    @BindView(R.id.layout_rel_player_remark_edit)
    public RelativeLayout layoutRelPlayerRemarkEdit;

    @BindView(R.id.mPlayerRemarkRecyclerView)
    public RecyclerView mPlayerRemarkRecyclerView;

    @BindView(R.id.lp_remark_tv_editFinish)
    public TextView lpRemarkTvEditFinish;

    @BindView(R.id.lp_remark_rel_remark_title)
    public RelativeLayout lpRemarkRelRemarkTitle;
    @BindView(R.id.lp_record_tv_unSignTitle)
    public TextView lpRecordTvUnSignTitle;
    @BindView(R.id.lp_record_iv_back)
    public ImageView lpRecordIvBack;
    @BindView(R.id.lp_record_iv_data)
    public ImageView lpRecordIvData;
    @BindView(R.id.lp_record_iv_keepPlaying)
    public ImageView lpRecordIvKeepPlaying;

    @BindView(R.id.lp_record_rel_center_player)
    public RelativeLayout lpRecordRelCenterPlayer;

    @BindView(R.id.lp_record_tv_center_playerName)
    public TextView lpRecordTvCenterPlayerName;
    @BindView(R.id.lp_record_tv_center_playerRemark)
    public TextView lpRecordTvCenterPlayerRemark;

    @BindView(R.id.lp_record_action_rel_high)
    public RelativeLayout lpRecordRelHigh;
    @BindView(R.id.lp_record_action_iv_high)
    public ImageView lpRecordIvHigh;
    @BindView(R.id.lp_record_action_iv_high_tip)
    public ImageView lpRecordIvHighTip;
    @BindView(R.id.lp_record_center_divider)
    public View lpRecordCenterDivider;

    /**
     * Seconds shown by the recording clock; the handler's one-second loop increments it before
     * formatting.
     */
    private int elapsedSeconds = 0;

    /**
     * Time in milliseconds when the current tagging step began, passed to doAction as the action's
     * start time.
     */
    private long actionStartTime = 0;

    private boolean finished = false;

    private boolean exiting = false;

    /**
     * Obtained in initCamera and read by bindCamera once it completes.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * Stays null until bindCamera succeeds and is reset to null on a bind failure; the start
     * button and startRecording both check it.
     */
    private VideoCapture<Recorder> videoCapture;
    /**
     * The segment currently being recorded. While it is non-null, startRecording closes it and
     * returns instead of starting a new one.
     */
    private Recording recording;


    /**
     * 移动端电量和时间更改回调
     **/
    private DeviceMonitor.BatteryCallback mBatteryCallback = new DeviceMonitor.BatteryCallback() {

        @Override
        public void onBatteryChanged(int batteryPower, int power) {
            // batteryPower drives the battery icon, while power fills the percentage label and the
            // warning check below.
            if (mBatteryView != null) {
                mBatteryView.setPower(batteryPower);
            }
            if (lpRecordTvBattery != null) {
                lpRecordTvBattery.setText(StringUtil.getStringId(R.string.battery_power_count, power));
            }
            // Called on every battery update, but showBatteryWarning reacts only when power equals
            // 20, 10 or 5 exactly.
            showBatteryWarning(power);
        }

        @Override
        public void onTimeChanged(String time) {
            if (lpRecordTvTime != null) {
                // The clock label is first set in initViews and then kept current by this
                // callback.
                lpRecordTvTime.setText(time);
            }
        }
    };

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The activity is registered with AppManager so that finishAllActivity on logout also
        // closes it.
        AppManager.getAppManager().addActivity(this);
        hideSystemUI(this);
        // On the first ever use both flags are stored, which makes action-first tagging the
        // default; later launches leave the stored mode as it is.
        if (!PreferenceUtils.getBoolean("game_is_used")) {
            PreferenceUtils.put("game_is_used", true);
            PreferenceUtils.put("game_action_type", true);
        }
        // Read before the intent so that both the start button and the periodic check use the
        // stored threshold.
        minFreeSpaceMb = PreferenceUtils.getInt("game_external_size", 2);

        if (getIntent() != null) {
            // getLongExtra returns -1 when the extra is missing, which leads to the toast and
            // finish below. When getIntent() is null nothing is set up at all.
            matchId = getIntent().getLongExtra("matchId", -1);
            miniPath = getIntent().getStringExtra("miniPath");
            miniScene = getIntent().getStringExtra("miniScene");
            if (matchId != -1) {
                lpRecordTvTime.setText(DateUtils.getCurrentTimeHM());
                // Setup order matters: initCamera starts binding asynchronously, and
                // initRecyclerViews creates dataRepository, which every tagging callback needs.
                registerBatteryAndNetwork();
                loadTxAccount();
                initCamera();
                initRecyclerViews();
            } else {
                ToastUtils.show("数据异常，请重试");
                finish();
            }
        }
    }

    /**
     * The touch listener on the highlight button returns false, so the tap still reaches
     * onViewClicked; the lint warning about performClick is suppressed for it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerViews() {
        // Being offline only shows a toast; setup continues and the data request below reports its
        // own failure.
        if (!NetWorkAvaliable.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.network_error_try);
        }
        dataRepository = new PlaybackRecordManager(matchId);
        // All five grids use seven columns; only the item spacing and whether the grid can scroll
        // differ.
        mPlayersRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        mPlayersRecyclerView.addItemDecoration(new GridSpaceItemDecoration(7, XPopupUtils.dp2px(this, 6f), XPopupUtils.dp2px(this, 14f)));
        playersAdapter = new RecordPlayerAdapter(new ArrayList<>());
        mPlayersRecyclerView.setAdapter(playersAdapter);
        playersAdapter.setOnItemClickListener(this::onPlayerItemClick);

        // The header holds the unknown-player cell and the footer the all-players cell; with "as
        // flow" set each takes one grid cell beside the players instead of a full row.
        View mPlayerHeaderView = View.inflate(this, R.layout.layout_item_record_header, null);
        // The has-layout checks keep a header or footer from being added twice to the same
        // adapter.
        if (!playersAdapter.hasHeaderLayout()) {
            playersAdapter.setHeaderViewAsFlow(true);
            playersAdapter.addHeaderView(mPlayerHeaderView);
            mPlayerHeaderView.findViewById(R.id.item_record_header_unknown).setOnClickListener(this::onUnknownPlayerClick);
        }
        View mPlayerFooterView = View.inflate(this, R.layout.layout_item_record_footer, null);
        if (!playersAdapter.hasFooterLayout()) {
            playersAdapter.setFooterViewAsFlow(true);
            playersAdapter.addFooterView(mPlayerFooterView);
            mPlayerFooterView.findViewById(R.id.item_record_footer_allPlayers).setOnClickListener(this::onAllPlayersClick);
        }

        mActionsRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        mActionsRecyclerView.addItemDecoration(new GridSpaceItemDecoration(7, XPopupUtils.dp2px(this, 4f), XPopupUtils.dp2px(this, 10f)));
        actionsAdapter = new RecordActionAdapter(new ArrayList<>());
        mActionsRecyclerView.setAdapter(actionsAdapter);
        actionsAdapter.setOnItemClickListener(this::onActionItemClick);

        // The entry, unsigned and remark grids use DisableScrollGridLayoutManager, while the
        // player and action grids use a plain GridLayoutManager.
        mEnterPlayerRecyclerView.setLayoutManager(new DisableScrollGridLayoutManager(this, 7));
        mEnterPlayerRecyclerView.addItemDecoration(new GridSpaceItemDecoration(7, XPopupUtils.dp2px(this, 6f), XPopupUtils.dp2px(this, 14f)));
        enterAdapter = new EnterPlayerAdapter(new ArrayList<>());
        mEnterPlayerRecyclerView.setAdapter(enterAdapter);
        enterAdapter.setOnItemClickListener(this::onEnterPlayerClick);

        mUnSignPlayerRecyclerView.setLayoutManager(new DisableScrollGridLayoutManager(this, 7));
        mUnSignPlayerRecyclerView.addItemDecoration(new GridSpaceItemDecoration(7, XPopupUtils.dp2px(this, 10f), XPopupUtils.dp2px(this, 14f)));
        unSignAdapter = new UnSignPlayerAdapter(new ArrayList<>());
        mUnSignPlayerRecyclerView.setAdapter(unSignAdapter);
        unSignAdapter.setOnItemClickListener(this::onUnSignPlayerClick);

        mPlayerRemarkRecyclerView.setLayoutManager(new DisableScrollGridLayoutManager(this, 7));
        mPlayerRemarkRecyclerView.addItemDecoration(new GridSpaceItemDecoration(7, XPopupUtils.dp2px(this, 6f), XPopupUtils.dp2px(this, 14f)));
        remarkAdapter = new EditPlayerRemarkAdapter(new ArrayList<>());
        mPlayerRemarkRecyclerView.setAdapter(remarkAdapter);
        remarkAdapter.setOnItemClickListener(this::onRemarkPlayerClick);

        // The tip stays visible until the user taps either the highlight button or the tip, both
        // of which store "hide_high_action_tip".
        lpRecordIvHighTip.setVisibility(PreferenceUtils.getBoolean("hide_high_action_tip") ? View.GONE : View.VISIBLE);
        lpRecordIvHigh.setOnTouchListener(this::onHighTouch);

        // zip waits for players, statistics and action items and hands them to onInitDataLoaded as
        // one Triplet. If any of the three requests fails, the error handler runs and none of the
        // data is stored.
        Observable.zip(PopUpApiService.getInstance().getBallGamePlayer(matchId),
                PopUpApiService.getInstance().getBallGameStatisticsData(matchId),
                PopUpApiService.getInstance().getBallGameStatisticsItem(),
                Triplet::with)
                .subscribe(this::onInitDataLoaded, throwable -> {
                    throwable.printStackTrace();
                    ToastUtils.show(R.string.network_error_try);
                });
    }

    /**
     * Dims the highlight button to 0.4 alpha while it is pressed or dragged and restores it on
     * release or cancel. Returning false leaves the event unconsumed, so normal click handling
     * still runs.
     */
    private boolean onHighTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                lpRecordIvHigh.setAlpha(0.4f);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lpRecordIvHigh.setAlpha(1f);
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * Each of the three responses is checked on its own, needing code 200 and non-empty data, so
     * one bad response does not stop the others from being stored. The Triplet is untyped, hence
     * the casts.
     */
    private void onInitDataLoaded(Triplet triplet) {
        if (triplet.getValue0() != null && ((RestCodeResponse) triplet.getValue0()).getCode() == 200 && ((RestCodeResponse) triplet.getValue0()).getData() != null) {
            BallGamePlayerEntry mBallGamePlayerEntry = (BallGamePlayerEntry) ((RestCodeResponse) triplet.getValue0()).getData();
            if (!CollectionUtil.isEmpty(mBallGamePlayerEntry.getPlayers())) {
                // For example, a list of 30 players sets hasManyPlayers to true before the players
                // are written to the repository.
                hasManyPlayers = mBallGamePlayerEntry.getPlayers().size() > 26;
                dataRepository.insertPlayersData(mBallGamePlayerEntry.getPlayers());
            }
            if (!CollectionUtil.isEmpty(mBallGamePlayerEntry.getNoSignUpMembers())) {
                dataRepository.insertNoSignUpPlayersData(mBallGamePlayerEntry.getNoSignUpMembers(), matchId);
            }
        }

        // Match statistics go to the repository; the data button later reads them back through
        // StatisticsDao.
        if (triplet.getValue1() != null && ((RestCodeResponse) triplet.getValue1()).getCode() == 200 && !CollectionUtil.isEmpty((Collection) ((RestCodeResponse) triplet.getValue1()).getData())) {
            dataRepository.insertStatisticsData((List) ((RestCodeResponse) triplet.getValue1()).getData());
        }
        if (triplet.getValue2() != null && ((RestCodeResponse) triplet.getValue2()).getCode() == 200 && !CollectionUtil.isEmpty((Collection) ((RestCodeResponse) triplet.getValue2()).getData())) {
            // Action items are written with insert-or-replace in one transaction; the start button
            // refuses to start when ActionItemDao has no data.
            ActionItemDao.insertOrReplaceInTx((List) ((RestCodeResponse) triplet.getValue2()).getData());
        }
    }

    private void initCamera() {
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // 打开麦克风
        audioManager.setMicrophoneMute(false);
        microphoneMuted = false;

        // FILL_CENTER scales the preview to fill the view, cropping what does not fit.
        mPreView.setScaleType(PreviewView.ScaleType.FILL_CENTER);

        cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        // bindCamera runs on the main thread once the provider is ready, which is after initCamera
        // has returned.
        cameraProviderFuture.addListener(
                this::bindCamera,
                ContextCompat.getMainExecutor(this));

        // Runs right away, while the camera is still binding.
        VideoRecordDao.deleteInvalidRecord(matchId);
    }

    /**
     * The result is only stored by onTxAccountResult; failures are just printed.
     */
    private void loadTxAccount() {
        PopUpApiService.getInstance()
                .getTxAccount()
                .subscribe(this::onTxAccountResult, Throwable::printStackTrace);
    }

    @Override
    public Handler createHandler() {
        // handleMessage on this activity receives the messages of this handler.
        return new SafeHandler<>(this);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Four message codes drive the loops below; every case except the network one reposts
        // itself, so those loops run until onDestroy removes all messages.
        switch (msg.what) {
            case 8007:
                // Clock tick: started by the first Start event, it increments, shows and reposts
                // every second; 59 becomes 60 and is shown through getHmsTime.
                int seconds = ++elapsedSeconds;
                lpRecordTvRecordTime.setText(DateUtils.getHmsTime(seconds));
                handler.sendEmptyMessageDelayed(8007, 1000);
                break;
            case 50:
                // One-shot update posted by postNetworkState with the network text in msg.obj.
                if (lpRecordTvNetwork != null) {
                    lpRecordTvNetwork.setText(String.valueOf(msg.obj));
                }
                break;
            case 51:
                //定时检查外部可用空间
                long sizeByMb = StorageUtils.formatSize(StorageUtils.getAvailableExternalMemorySize());
                LogUtil.e("zzz", "外部可用空间：" + sizeByMb);
                if (sizeByMb <= minFreeSpaceMb) {
                    ToastUtils.show(StringUtil.getStringId(R.string.available_not_enough, minFreeSpaceMb));
                    stopRecordingAndTimer();
                    isRecording = false;
                    showAvailableExternalPop();
                }
                handler.sendEmptyMessageDelayed(51, 60 * 1000);
                break;
            case 53:
                //心跳
                sendHeartbeat();
                handler.sendEmptyMessageDelayed(53, 5000);
                break;
        }
        // Returning false is used for every message.
        return false;
    }

    public void showAvailableExternalPop() {
        // Guard: the minute-long check loop may call this again while the dialog is still showing.
        if (availableSpacePopup != null && availableSpacePopup.isShow()) {
            return;
        }
        // The dialog cannot be dismissed by touching outside or by back, and its confirm button
        // finishes the activity; the cancel action does nothing.
        availableSpacePopup = new XPopup.Builder(this)
                .hasShadowBg(Boolean.FALSE)
                .isViewMode(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .maxWidth((int) (XPopupUtils.getScreenWidth(this) * 0.6))
                .asConfirm("温馨提示", StringUtil.getStringId(R.string.less_than_stop_record), "", StringUtil.getStringId(R.string.got_it), this::finish, () -> {
                }, true, R.layout.popup_center_impl_confirm)
                .show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lp_activity_video_record;
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        // Full screen, and the screen is kept on while this window is showing, so the device does
        // not sleep during a long recording.
        StatusBarUtil.setFullScreenState(this, true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void initData() {
        super.initData();

        // Guarded so a second register call cannot fail; releaseResources does the matching
        // unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // While recording, back opens the end-record choice instead of leaving; the stop and back
        // icons also land here.
        if (isRecording) {
            showEndRecordPopup();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Turns the device microphone back on only when this screen muted it.
        if (audioManager != null && microphoneMuted) {
            audioManager.setMicrophoneMute(false);
        }
        DeviceMonitor.getInstance().cancelNetworkListener();
        DeviceMonitor.getInstance().unregisterReceiver(this);
        super.onDestroy();
        LogUtil.e("zzz", "onDestroy");
        // Clears every handler loop (clock, storage check, heartbeat) and any pending delayed
        // exit.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        // Closes the active segment and stops segment rotation; when already stopped this does
        // nothing.
        stopRecordingAndTimer();
        VideoPublishManager.getInstance().stopTask();
    }

    /**
     * Delivered on the main thread, so the popup can be shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameLogoutEvent(GameLogoutEvent event) {
        //账户在其他设备上登录
        showLoginConflictPopup();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e("zzz", "onPause");
        // Any loss of the foreground ends the session: the segment is closed and the activity
        // finishes, so recording does not go on in the background.
        isRecording = false;
        stopRecordingAndTimer();
        finish();
    }

    @OnClick({R.id.lp_record_ll_scoreboard,
            R.id.lp_record_iv_more,
            R.id.lp_record_rel_bottomItem_delete,
            R.id.lp_record_iv_stop,
            R.id.lp_record_tv_startRecord,
            R.id.lp_record_tv_addPasser,
            R.id.lp_record_tv_addScan,
            R.id.lp_record_tv_addPlayerRemark,
            R.id.lp_remark_tv_editFinish, R.id.lp_record_iv_back, R.id.lp_record_iv_data, R.id.lp_record_iv_keepPlaying,
            R.id.lp_record_action_iv_high,
            R.id.lp_record_action_iv_high_tip,
            R.id.lp_record_rel_content,
            R.id.layout_rel_player_remark_edit})
    public void onViewClicked(View view) {
        // A 500 ms double-click guard covers every view bound to this handler.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.lp_record_iv_stop:
            case R.id.lp_record_iv_back:
                onBackPressed();
                break;
            case R.id.lp_record_ll_scoreboard:
                ToastUtils.show("开发中");
                break;
            case R.id.lp_record_iv_more:
                // The central panels are hidden while the side menu is open.
                lpRecordRelContent.setVisibility(View.GONE);
                new XPopup.Builder(this)
                        .isViewMode(true)
                        .hasShadowBg(Boolean.FALSE)
                        .popupPosition(PopupPosition.Right)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                super.onDismiss(popupView);
                                lpRecordRelContent.setVisibility(View.VISIBLE);
                                lpRecordRelCenterPlayer.setVisibility(View.GONE);
                                // The mode preference is read again on dismiss, so the panels
                                // match whatever mode is stored when the menu closes: action-first
                                // shows the action grid with a 74 dp bottom item, player-first the
                                // player grid with 20 dp.
                                if (PreferenceUtils.getBoolean("game_action_type")) {
                                    setBottomItemMargin(74f);
                                    mActionsRecyclerView.setVisibility(View.VISIBLE);
                                    lpRecordRelHigh.setVisibility(View.VISIBLE);
                                    mPlayersRecyclerView.setVisibility(View.GONE);
                                } else {
                                    setBottomItemMargin(20f);
                                    mActionsRecyclerView.setVisibility(View.GONE);
                                    lpRecordRelHigh.setVisibility(View.GONE);
                                    mPlayersRecyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                        })
                        .asCustom(new GameMorePop(this, microphoneMuted) {
                            @Override
                            public void microphoneMute(boolean mute) {
                                // Both the field and the device mute are changed together, and
                                // only when audioManager exists.
                                if (audioManager != null) {
                                    microphoneMuted = mute;
                                    audioManager.setMicrophoneMute(mute);
                                }
                            }
                        }).show();
                break;
            case R.id.lp_record_rel_bottomItem_delete:
                if (lastRecord != null) {
                    // The repository removes the record and returns a path; when the path is
                    // non-null the uploader is also told to delete it for this match. The bottom
                    // item then shows the new latest record.
                    String path = dataRepository.deleteRecord(lastRecord);
                    refreshLastRecordItem(true);
                    if (path != null) {
                        LiveRecordUploader.getInstance().deleteLiveRecord(matchId, path);
                    }
                }
                break;
            case R.id.lp_record_tv_startRecord:
                // Checks run in order: size unknown (-1), size at or below the threshold, no
                // action items, camera not bound. Only when all pass is the confirm dialog shown,
                // and its confirm button calls startGame.
                long available = StorageUtils.formatSize(StorageUtils.getAvailableExternalMemorySize());
                LogUtil.e("zzz", "外部可用空间：" + available);
                if (available == -1) {
                    ToastUtils.show(R.string.not_available_space);
                    return;
                }
                if (available <= minFreeSpaceMb) {
                    ToastUtils.show(StringUtil.getStringId(R.string.available_not_enough, minFreeSpaceMb));
                    return;
                }
                if (!ActionItemDao.hasData()) {
                    ToastUtils.show(R.string.action_item_sync_failed);
                    return;
                }
                // Without a bound camera nothing would be recorded, so the match is not started.
                if (videoCapture == null) {
                    ToastUtils.show(R.string.open_camera_failed);
                    return;
                }
                new XPopup.Builder(this)
                        .hasShadowBg(Boolean.FALSE)
                        .isViewMode(true)
                        .maxWidth((int) (XPopupUtils.getScreenWidth(this) * 0.6))
                        .asConfirm("温馨提示", StringUtil.getStringId(R.string.record_before_tip), "", StringUtil.getStringId(R.string.start_record), this::startGame, () -> {
                        }, true, R.layout.popup_center_impl_confirm)
                        .show();
                break;
            case R.id.lp_record_tv_addPasser:
                // The entry panel is hidden while the popup is open; the popup's dismiss callback
                // shows it again.
                layoutRelPlayerEnter.setVisibility(View.GONE);
                showAddPasserPopup();
                break;
            case R.id.lp_record_tv_addScan:
                layoutRelPlayerEnter.setVisibility(View.GONE);
                // Same hide-and-restore pattern for the scan popup, which receives the match id
                // and both intent extras.
                new XPopup.Builder(this)
                        .isViewMode(true)
                        .hasShadowBg(Boolean.FALSE)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                super.onDismiss(popupView);
                                layoutRelPlayerEnter.setVisibility(View.VISIBLE);
                            }
                        })
                        .asCustom(new AddScanPop(this, matchId, miniPath, miniScene))
                        .show();
                break;
            case R.id.lp_record_tv_addPlayerRemark:
                layoutRelPlayerEnter.setVisibility(View.GONE);
                layoutRelPlayerRemarkEdit.setVisibility(View.VISIBLE);
                // The remark list is only replaced when the query returns players; otherwise the
                // previous contents stay.
                if (!CollectionUtil.isEmpty(PlayerDao.queryAll(matchId))) {
                    remarkAdapter.setList(PlayerDao.queryAll(matchId));
                }
                break;
            case R.id.lp_remark_tv_editFinish:
                layoutRelPlayerRemarkEdit.setVisibility(View.GONE);
                layoutRelPlayerEnter.setVisibility(View.VISIBLE);
                // Reloaded so that remark changes made in the editor appear in the entry grid.
                if (!CollectionUtil.isEmpty(PlayerDao.queryAll(matchId))) {
                    enterAdapter.setList(PlayerDao.queryAll(matchId));
                }
                break;
            case R.id.lp_record_iv_data:
                // The popup needs local statistics, so nothing opens when there are none; the
                // central content is hidden while it is open.
                if (CollectionUtil.isEmpty(StatisticsDao.queryAll(matchId))) {
                    ToastUtils.show("暂无本场数据");
                    return;
                }
                setContentVisible(false);
                new XPopup.Builder(this)
                        .hasShadowBg(Boolean.FALSE)
                        .isViewMode(true)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                super.onDismiss(popupView);
                                setContentVisible(true);
                            }
                        })
                        .asCustom(new GameDataPop(this, StatisticsDao.queryAll(matchId)))
                        .show();
                break;
            case R.id.lp_record_iv_keepPlaying:
                layoutRelPlayerEnter.setVisibility(View.GONE);
                lpRecordRelContent.setVisibility(View.VISIBLE);
                // Shows only the players marked as entered; when none are, the grid is emptied
                // rather than left with old data.
                if (!CollectionUtil.isEmpty(PlayerDao.queryEnterPlayer(matchId))) {
                    playersAdapter.setList(PlayerDao.queryEnterPlayer(matchId));
                } else {
                    playersAdapter.getData().clear();
                    playersAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.layout_rel_player_remark_edit:
                // Re-shows the remark list and title that onRemarkPlayerClick hides while a remark
                // popup is open.
                if (mPlayerRemarkRecyclerView.getVisibility() == View.GONE) {
                    lpRemarkRelRemarkTitle.setVisibility(View.VISIBLE);
                    mPlayerRemarkRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lp_record_action_iv_high:
                // The highlight button acts as one more action: it uses the loaded highlight
                // item's action, or "h" when none was loaded, and hides the tip for good.
                currentAction = highlightItem != null ? highlightItem.getAction() : "h";
                lpRecordIvHighTip.setVisibility(View.GONE);
                PreferenceUtils.put("hide_high_action_tip", true);
                // Action-first: the highlight becomes the chosen action and the player grid opens
                // for the player. Player-first: a player is already selected, so the action is
                // recorded at once.
                if (PreferenceUtils.getBoolean("game_action_type")) {
                    //先选动作
                    actionStartTime = System.currentTimeMillis();
                    mPlayersRecyclerView.setVisibility(View.VISIBLE);
                    lpRecordLlBottomItem.setVisibility(View.GONE);
                    mActionsRecyclerView.setVisibility(View.GONE);
                    lpRecordRelHigh.setVisibility(View.GONE);
                } else {
                    //先选球员
                    if (lpRecordRelCenterPlayer.getVisibility() == View.VISIBLE) {
                        lpRecordRelCenterPlayer.setVisibility(View.GONE);
                        lpRecordRelHigh.setVisibility(View.GONE);
                        mActionsRecyclerView.setVisibility(View.GONE);
                    }
                    showMarkSuccessPopup();
                    if (mPlayersRecyclerView.getVisibility() == View.GONE) {
                        mPlayersRecyclerView.setVisibility(View.VISIBLE);
                    }
                    recordAction();
                }
                break;
            case R.id.lp_record_action_iv_high_tip:
                lpRecordIvHighTip.setVisibility(View.GONE);
                PreferenceUtils.put("hide_high_action_tip", true);
                break;
            case R.id.lp_record_rel_content:
                //点击中间面板
                if (PreferenceUtils.getBoolean("game_action_type")) {
                    //先选动作
                    showActionPanel();
                } else {
                    //先选球员
                    hideCenterPlayer();
                }
                break;
            default:
        }
    }

    private void setContentVisible(boolean visible) {
        // Only the central content is toggled; other overlays are left as they are.
        lpRecordRelContent.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void hideCenterPlayer() {
        // Closes the selected-player card and the action grid, then makes sure the player grid is
        // visible again.
        if (lpRecordRelCenterPlayer.getVisibility() == View.VISIBLE) {
            lpRecordRelCenterPlayer.setVisibility(View.GONE);
            lpRecordRelHigh.setVisibility(View.GONE);
            mActionsRecyclerView.setVisibility(View.GONE);
        }
        if (mPlayersRecyclerView.getVisibility() == View.GONE) {
            mPlayersRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void showActionPanel() {
        // Opens the action grid with the highlight button and hides the player grid, which is the
        // resting layout in action-first mode.
        if (mActionsRecyclerView.getVisibility() == View.GONE) {
            lpRecordRelHigh.setVisibility(View.VISIBLE);
            mActionsRecyclerView.setVisibility(View.VISIBLE);
        }
        if (mPlayersRecyclerView.getVisibility() == View.VISIBLE) {
            mPlayersRecyclerView.setVisibility(View.GONE);
        }
    }

    private void setBottomItemMargin(float marginDp) {
        // The bottom margin is given in dp and converted to pixels; 74 dp leaves room for the
        // action grid below in action-first mode, 20 dp is used otherwise.
        RelativeLayout.LayoutParams rel1 = (RelativeLayout.LayoutParams) lpRecordLlBottomItem.getLayoutParams();
        rel1.setMargins(0, 0, 0, DisplayUtil.dip2px(this, marginDp));
        rel1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rel1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lpRecordLlBottomItem.setLayoutParams(rel1);
    }

    private void recordAction() {
        // Stores the action with the current video segment's recordId, the selected player (null
        // for unknown) and the step's start time. refreshLastRecordItem(false) updates the bottom
        // item but keeps it hidden; the mark-success popup's dismiss shows it.
        actionId = dataRepository.doAction(currentAction, matchId, recordId, selectedPlayer, actionStartTime, "");
        refreshLastRecordItem(false);
        if (actionId != -1) {
            // Only stored actions are uploaded; -1 skips the upload.
            LiveRecordUploader.getInstance().singleUpload(actionId);
        }
    }

    private void sendHeartbeat() {
        PopUpApiService.getInstance()
                .gameHeart(matchId)
                .subscribe(this::onHeartbeatResult, Throwable::printStackTrace);
    }

    private void refreshLastRecordItem(boolean showAnim) {
        // Re-queried from the repository each time, so it reflects adds and deletes.
        lastRecord = dataRepository.queryLastRecord(matchId);
        if (lastRecord != null) {
            // A record without a player name shows "?", matching the unknown-player cell.
            lpRecordTvBottomItemName.setText(!TextUtils.isEmpty(lastRecord.getPlayerName()) ? lastRecord.getPlayerName() : "?");
            lpRecordTvBottomItemContent.setText(ActionUtils.getActionStr(lastRecord.getAction()));
            // The flag decides visibility: true shows the bottom item, false keeps it hidden until
            // the mark-success popup dismisses.
            lpRecordLlBottomItem.setVisibility( showAnim ? View.VISIBLE : View.GONE);
        } else {
            lpRecordLlBottomItem.setVisibility(View.GONE);
        }
    }

    private void showMarkSuccessPopup() {
        // A 200 ms confirmation flash: it hides the bottom item before showing, schedules its own
        // dismissal once shown, and shows the bottom item again on dismiss. Touch outside and back
        // cannot close it early.
        new XPopup.Builder(this)
                .isViewMode(true)
                .animationDuration(200)
                .hasShadowBg(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeShow(BasePopupView popupView) {
                        super.beforeShow(popupView);
                        lpRecordLlBottomItem.setVisibility(View.GONE);
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        lpRecordLlBottomItem.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        popupView.delayDismiss(200);
                    }
                })
                .asCustom(new MarkSuccessPop(this))
                .show();
    }

    private void showPlayerRemarkPopup(GamePlayer bean) {
        // When the popup closes, the remark list and title hidden by onRemarkPlayerClick come
        // back.
        new XPopup.Builder(this)
                .autoOpenSoftInput(Boolean.TRUE)
                .hasShadowBg(Boolean.FALSE)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .enableDrag(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        if (mPlayerRemarkRecyclerView.getVisibility() == View.GONE) {
                            lpRemarkRelRemarkTitle.setVisibility(View.VISIBLE);
                            mPlayerRemarkRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .asCustom(new PlayerRemarkPop(this, bean) {
                    @Override
                    public void updateRemark(String remark) {
                        // The remark is saved locally first, with an empty string for null or
                        // empty input, so the local value changes even if the server call then
                        // fails.
                        bean.setRemark(!TextUtils.isEmpty(remark) ? remark : "");
                        PlayerDao.update(bean);
                        // A player without an id cannot be sent to the server, so only the local
                        // change is kept and a toast is shown.
                        if (bean.getId() != null) {
                            editPlayerRemark(bean.getId(), remark);
                        } else {
                            ToastUtils.show("球员信息有误，备注更新失败");
                        }
                    }
                }).show();
    }

    private void showAddPasserPopup() {
        new XPopup.Builder(this)
                .autoOpenSoftInput(Boolean.TRUE)
                .hasShadowBg(Boolean.FALSE)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .enableDrag(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        layoutRelPlayerEnter.setVisibility(View.VISIBLE);
                    }
                })
                .asCustom(new AddPasserPop(this, matchId) {
                    @Override
                    public void add(String userName, String nickName) {
                        // The popup only collects the names; addPasser sends them.
                        addPasser(userName, nickName);
                    }
                })
                .show();
    }

    private void addPasser(String userName, String nickName) {
        showLoading();
        // The remark is set only when a nickname was typed; the parameter object is sent as JSON.
        AddPasserParam addPasserParam = new AddPasserParam();
        addPasserParam.setBallGameMatch(matchId);
        addPasserParam.setName(userName);
        if (!TextUtils.isEmpty(nickName)) {
            addPasserParam.setRemark(nickName);
        }
        PopUpApiService.getInstance().gameAddPasser(GsonUtil.toJson(addPasserParam))
                .subscribe(response -> onAddPasserResult(userName, nickName, response),
                        this::onAddPasserError);
    }

    private void editPlayerRemark(long playerId, String remark) {
        showLoading();
        // A null or empty remark is sent as an empty string, matching what was stored locally.
        PlayerRemarkParam param = new PlayerRemarkParam(playerId, TextUtils.isEmpty(remark) ? "" : remark);
        PopUpApiService.getInstance()
                .gameEditPlayerRemark(GsonUtil.toJson(param))
                .subscribe(this::onEditRemarkResult, this::onEditRemarkError);
    }

    private void onActionItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Action grid click: the chosen item's action becomes the current action, then the same
        // two-mode logic as the highlight button runs.
        currentAction = actionsAdapter.getData().get(position).getAction();
        if (PreferenceUtils.getBoolean("game_action_type")) {
            //先选动作
            actionStartTime = System.currentTimeMillis();
            mActionsRecyclerView.setVisibility(View.GONE);
            lpRecordRelHigh.setVisibility(View.GONE);
            lpRecordLlBottomItem.setVisibility(View.GONE);
            mPlayersRecyclerView.setVisibility(View.VISIBLE);
        } else {
            //先选球员
            if (lpRecordRelCenterPlayer.getVisibility() == View.VISIBLE) {
                lpRecordRelCenterPlayer.setVisibility(View.GONE);
                lpRecordRelHigh.setVisibility(View.GONE);
                mActionsRecyclerView.setVisibility(View.GONE);
            }
            // Player-first: the player is already chosen, so the mark is confirmed and stored at
            // once and the player grid is shown for the next tag.
            showMarkSuccessPopup();
            if (mPlayersRecyclerView.getVisibility() == View.GONE) {
                mPlayersRecyclerView.setVisibility(View.VISIBLE);
            }
            recordAction();
        }
    }

    private void onTxAccountResult(RestCodeResponse response) {
        // Stored only for code 200 with data; any other response leaves the defaults.
        if (response.getCode() == 200 && response.getData() != null) {
            TxAccount account = (TxAccount) response.getData();
            highlightUploadClass = account.getBallGameHighlightUploadClass();
            txAccount = (TxAccount) response.getData();
        }
    }


    private void startGame() {
        // Guards the boxed id against both null and the missing-extra value before any server
        // call.
        if (matchId == null || matchId == -1) {
            ToastUtils.show(R.string.data_error_try);
            return;
        }
        // The loading state lasts until onGameStartResult or onGameStartError.
        showLoading();
        PopUpApiService.getInstance()
                .gameStart(matchId)
                .subscribe(this::onGameStartResult, this::onGameStartError);
    }

    private void registerBatteryAndNetwork() {
        // Battery and clock updates go to mBatteryCallback; network changes go through the handler
        // so the label update runs in handleMessage with its null check.
        DeviceMonitor.getInstance().registerReceiver(this, mBatteryCallback);
        DeviceMonitor.getInstance().networkChanged(this, this::postNetworkState);
    }

    private void postNetworkState(String network) {
        Message message = handler.obtainMessage();
        message.what = 50;
        message.obj = network;
        handler.sendMessage(message);
    }

    private void onGameStartResult(RestCodeResponse response) {
        dismissLoading();
        if (response.getCode() == 200) {
            // Only a code 200 reply shows the recording layout and starts the heartbeat loop; any
            // other code leaves the preparation screen with the server's message.
            showRecordingLayout();
            handler.sendEmptyMessage(53);
        } else {
            isRecording = false;
            ToastUtils.show(response.getMessage());
        }
    }

    private void showRecordingLayout() {
        // The preparation panel and the back icon are hidden, so from now on leaving goes through
        // the stop icon and the end-record dialog.
        lpRecordLlPrepare.setVisibility(View.GONE);
        lpRecordIvBack.setVisibility(View.GONE);
        lpRecordRelContent.setVisibility(View.VISIBLE);
        if (PreferenceUtils.getBoolean("game_action_type")) {
            setBottomItemMargin(74f);
            showActionPanel();
        } else {
            setBottomItemMargin(20f);
            mPlayersRecyclerView.setVisibility(View.VISIBLE);
            mActionsRecyclerView.setVisibility(View.GONE);
            lpRecordRelHigh.setVisibility(View.GONE);
        }
        // With more than 26 players the entry panel opens over the content, so the user can choose
        // who is entered first.
        if (hasManyPlayers) {
            resetToPlayerSelection();
        }
        refreshLastRecordItem(true);
        // The tagging grid shows only players marked as entered; with none it keeps its current
        // contents.
        if (!CollectionUtil.isEmpty(PlayerDao.queryEnterPlayer(matchId))) {
            playersAdapter.setList(PlayerDao.queryEnterPlayer(matchId));
        }
        if (ActionItemDao.hasData()) {
            if (!CollectionUtil.isEmpty(ActionItemDao.queryNormalItem())) {
                actionsAdapter.setList(ActionItemDao.queryNormalItem());
            }
            if (ActionItemDao.queryHighlightItem() != null) {
                highlightItem = ActionItemDao.queryHighlightItem();
            }
        }
        // Recording starts even if no players are entered, and the storage check loop begins one
        // minute later.
        startRecording();
        handler.sendEmptyMessageDelayed(51, 60 * 1000);
    }

    private void resetToPlayerSelection() {
        // Hides the recording content and shows the entry panel filled with every player; the
        // unsigned section and its title appear only when unsigned players exist.
        lpRecordRelContent.setVisibility(View.GONE);
        if (!CollectionUtil.isEmpty(PlayerDao.queryAll(matchId))) {
            enterAdapter.setList(PlayerDao.queryAll(matchId));
        }
        if (!CollectionUtil.isEmpty(NoSignUpPlayerDao.queryNoSignUpPlayer(matchId))) {
            unSignAdapter.setList(NoSignUpPlayerDao.queryNoSignUpPlayer(matchId));
            lpRecordTvUnSignTitle.setVisibility(View.VISIBLE);
        } else {
            lpRecordTvUnSignTitle.setVisibility(View.GONE);
        }
        layoutRelPlayerEnter.setVisibility(View.VISIBLE);
    }

    private void onGameStartError(Throwable throwable) {
        // Resets isRecording so back leaves directly instead of asking to end.
        dismissLoading();
        isRecording = false;
        ToastUtils.show("开始录制失败，请重试");
    }

    private void showLoginConflictPopup() {
        if (loginConflictPopup != null && loginConflictPopup.isShow()) {
            return;
        }
        // The dialog cannot be closed by touch or back; its button calls onLaterClick, which logs
        // out.
        loginConflictPopup = new XPopup.Builder(this)
                .isViewMode(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .maxWidth((int) (XPopupUtils.getScreenWidth(this) * 0.4))
                .asCustom(new CommonCenterPop(this, "您的账户已在其他设备上登录。", this::onLaterClick))
                .show();
    }

    private void gameLaterAndExit(boolean isClick) {
        showLoading();
        // Recording stops at once, and gameLater is sent without waiting for its reply.
        exiting = true;
        stopRecordingAndTimer();
        PopUpApiService.getInstance()
                .gameLater(matchId)
                .subscribe(code -> {
                }, Throwable::printStackTrace);
        // After a fixed 1.5 second delay the exit continues, whether gameLater has succeeded or
        // not.
        handler.postDelayed(() -> onStopResult(isClick), 1500);
    }

    private void onStopResult(boolean isClick) {
        dismissLoading();
        // false comes from the login-conflict path and closes every activity and logs out; true
        // comes from the end-record dialog's later choice and opens the detail screen for this
        // match.
        if (!isClick) {
            AppManager.getAppManager().finishAllActivity();
            LoginManager.getInstance().loginOut(this);
        } else {
            VideoProcessDetailActivity.start(this, matchId);
            finish();
        }
    }

    private void onLaterClick() {
        // Login conflict always takes the logout branch.
        gameLaterAndExit(false);
    }

    private void showBatteryWarning(int power) {
        // Matches exact levels only: a drop from 21 to 20 warns, while a level such as 15 or 4
        // does not. Each warning replaces any warning still showing.
        if (power == 20 || power == 10 || power == 5) {
            if (batteryPopup != null && batteryPopup.isShow()) {
                batteryPopup.dismiss();
            }
            // At 5 the recording stops before the dialog appears, and the dialog's button reads
            // exit instead of got it.
            if (power == 5) {
                //电量过低，停止录制
                stopRecordingAndTimer();
            }
            batteryPopup = new XPopup.Builder(this)
                    .hasShadowBg(Boolean.TRUE)
                    .isViewMode(true)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .dismissOnBackPressed(Boolean.FALSE)
                    .maxWidth((int) (XPopupUtils.getScreenWidth(this) * 0.6))
                    .asConfirm("",
                            power == 5 ? "电量仅剩" + power + "%，为避免视频丢失，已为您结束录制，请连接充电器后重试！" : "电量仅剩" + power + "%，为避免视频丢失，请及时连接充电器！",
                            "",
                            StringUtil.getStringId(power == 5 ? R.string.text_exit : R.string.got_it),
                            () -> onBatteryExit(power), () -> {
                    }, true, R.layout.popup_center_impl_confirm)
                    .show();
        }
    }

    private void onBatteryExit(int power) {
        // Only the 5 percent dialog finishes the screen; the other levels just close.
        if (power == 5) {
            finish();
        }
    }

    private void showEndRecordPopup() {
        new XPopup.Builder(this)
                .isViewMode(true)
                .maxWidth((int) (XPopupUtils.getScreenWidth(this) * 0.6))
                .asCustom(new EndRecordPop(this) {
                    @Override
                    public void endClick() {
                        // End now: gameEnd is called, and on success the detail screen follows.
                        endGame();
                    }

                    @Override
                    public void momentClick() {
                        //稍后结束
                        gameLaterAndExit(true);
                    }
                })
                .show();
    }

    private void endGame() {
        showLoading();
        PopUpApiService.getInstance()
                .gameEnd(matchId)
                .subscribe(this::onGameEndResult, this::onGameEndError);
    }

    private void gotoDetailAndFinish() {
        dismissLoading();
        VideoProcessDetailActivity.start(this, matchId);
        finish();
    }

    @SuppressLint("MissingPermission")
    private void startRecording() {
        // Closing an active recording and returning makes this call a toggle; onRecordTick closes
        // the old segment first, so its call always starts a new one.
        if (recording != null) {
            recording.close();
            recording = null;
            return;
        }

        //以当前时间命名视频文件
        long startTime = System.currentTimeMillis() / 1000;
        String name = FormatUtils.systemFormat() + "-" + startTime;

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        // RELATIVE_PATH exists from Android 10 (API 29), so only there do files go under
        // DCIM/record; older versions use the collection's default location.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/record");
        }

        MediaStoreOutputOptions options = new MediaStoreOutputOptions.Builder(
                getContentResolver(),
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                .setContentValues(contentValues)
                .build();

        // When the camera never bound this does nothing, so no segment is recorded.
        if (videoCapture != null) {
            // withAudioEnabled needs the microphone permission, which this screen does not check;
            // the lint warning is suppressed above.
            recording = videoCapture.getOutput()
                    .prepareRecording(this, options)
                    .withAudioEnabled()
                    .start(ContextCompat.getMainExecutor(this), videoRecordEvent -> {

                        if (videoRecordEvent instanceof VideoRecordEvent.Start) {
                            // On Start a video record row is created with the display name plus
                            // ".mp4" and the start second, and recordId is moved to it so new
                            // actions link to this segment.
                            isRecording = true;
                            GameVideoRecord record = new GameVideoRecord();
                            record.setPath(name + ".mp4");
                            record.setStartTime(System.currentTimeMillis() / 1000);
                            record.setMatch(matchId);
                            recordId = VideoRecordDao.insertOrReplace(record);
                            recordIdByUri.put(startTime, recordId);
                            if (!hasShownStartToast) {
                                lpRecordTvRecordTimeText.setText("已开始：");
                                lpRecordTvRecordTimeText.setTextColor(AppUtils.getColor(R.color.color_FD6B3C));
                                handler.sendEmptyMessage(8007);
                                ToastUtils.show("已开始录制");
                                hasShownStartToast = true;
                            }
                            LogUtil.e("zzz", "开始录制");
                            // startTimer only creates the rotation timer when none exists, so
                            // Start events from later segments do not add more timers.
                            startTimer();
                        } else if (videoRecordEvent instanceof VideoRecordEvent.Finalize) {
                            isRecording = false;
                            VideoRecordEvent.Finalize finalize = (VideoRecordEvent.Finalize) videoRecordEvent;
                            if (!finalize.hasError()) {
                                // On success the real file path is resolved from the output URI
                                // and saved with the end second into this segment's row.
                                String filePath = FileUtils.getFilePathByUri(this, finalize.getOutputResults().getOutputUri());

                                if (!CollectionUtil.isEmpty(recordIdByUri)) {
                                    Long recordId = recordIdByUri.get(startTime);
                                    if (recordId != null) {
                                        VideoRecordDao.updateVideoRecord(recordId, filePath, System.currentTimeMillis() / 1000);
                                    }
                                }

                            } else {
                                // On error the recording is closed and the error is logged; the
                                // segment's row keeps its start data without a path update.
                                if (recording != null) {
                                    recording.close();
                                    recording = null;
                                }
                                String msg = "录制出错, code=" + finalize.getError() + ", message=" +
                                        (finalize.getCause() != null ? finalize.getCause().getMessage() : "null");
                                LogUtil.e("zzz", msg);
                            }
                        }
                    });
        }
    }

    private void onGameEndResult(RestCodeResponse response) {
        if (response.getCode() == 200) {
            finished = true;
            stopRecordingAndTimer();
            // On success recording stops and the detail screen opens after 1.5 seconds, with the
            // loading state kept up until then.
            handler.postDelayed(this::gotoDetailAndFinish, 1500);
        } else {
            // On failure the user stays on the recording screen with the server's message.
            dismissLoading();
            ToastUtils.show(response.getMessage());
        }
    }

    private void onGameEndError(Throwable throwable) {
        dismissLoading();
        ToastUtils.show("停止录制失败，请重试");
    }

    /**
     * Runs on the main executor once the provider future completes. unbindAll comes before binding
     * so a repeated bind does not conflict with earlier use cases. Preview is 16:9 and the
     * recorder asks for HD quality. Any failure is printed and leaves videoCapture null, so
     * recording cannot be started.
     */
    private void bindCamera() {
        try {
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();

            Preview preview = new Preview.Builder()
                    .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                    .build();

            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

            preview.setSurfaceProvider(mPreView.getSurfaceProvider());

            videoCapture = VideoCapture.withOutput(new Recorder.Builder()
                .setQualitySelector(QualitySelector.from(Quality.HD))
                .build());

            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, videoCapture);
        } catch (Exception exception) {
            exception.printStackTrace();
            videoCapture = null;
        }
    }

    private void startTimer() {
        // Creates the executor once and schedules one rotation task with no initial delay and a
        // fixed delay of segmentSeconds, 600 seconds, between the end of one run and the start of
        // the next.
        if (timerExecutor == null) {
            timerExecutor = Executors.newScheduledThreadPool(4);
            timerExecutor.scheduleWithFixedDelay(this::onRecordTick, 0, segmentSeconds, TimeUnit.SECONDS);
        }
    }

    private void stopRecordingAndTimer() {
        if (timerExecutor != null) {
            // shutdownNow cancels pending rotation runs; closing the recording then produces its
            // Finalize event. Calling this again finds both null and does nothing.
            timerExecutor.shutdownNow();
            timerExecutor = null;
        }
        if (recording != null) {
            recording.close();
            recording = null;
        }
    }

    //首次执行跳过，之后每个周期结束当前分段并重新开始录制
    private void onRecordTick() {
        // At a tick count of 0 (the immediate first run) nothing happens; at 1, about 600 seconds
        // later, the segment is closed and a new one started, and so on every period. This runs on
        // the executor thread.
        if (tickCount > 0) {
            LogUtil.d("zzz", segmentSeconds + "秒一周期");
            if (recording != null) {
                recording.close();
                recording = null;
            }
            startRecording();
        }
        tickCount++;
    }

    private void onHeartbeatResult(RestCodeResponse response) {
        // Any other heartbeat code is ignored.
        if (response.getCode() == 625) {
            //在其他设备上登陆；
            showLoginConflictPopup();
        }
    }

    private void onSignUpResult(GameNoSignUpPlayer bean, RestCodeResponse response) {
        dismissLoading();
        if (response.getCode() == 200 && response.getData() != null) {
            // The unsigned player is marked entered locally, then the unsigned list is reloaded;
            // when it comes back empty the list and its title are hidden.
            bean.setEnter(true);
            NoSignUpPlayerDao.update(bean);
            if (!CollectionUtil.isEmpty(NoSignUpPlayerDao.queryNoSignUpPlayer(matchId))) {
                unSignAdapter.setList(NoSignUpPlayerDao.queryNoSignUpPlayer(matchId));
                lpRecordTvUnSignTitle.setVisibility(View.VISIBLE);
                mUnSignPlayerRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mUnSignPlayerRecyclerView.setVisibility(View.GONE);
                lpRecordTvUnSignTitle.setVisibility(View.GONE);
            }

            // The server returns the new player id, which is stored as an entered player; the
            // entry grid is reloaded only if the insert returned a real id.
            Long mPlayerId = dataRepository.insertEnterPlayer((Long) response.getData(), matchId, bean);
            if (mPlayerId != null && mPlayerId != -1) {
                //插入成功
                if (!CollectionUtil.isEmpty(PlayerDao.queryAll(matchId))) {
                    enterAdapter.setList(PlayerDao.queryAll(matchId));
                }
            }
        } else {
            ToastUtils.show(response.getMessage());
        }
    }

    private void onSignUpError(Throwable throwable) {
        dismissLoading();
        ToastUtils.show("操作失败，请重试");
    }

    private void onAddPasserResult(String userName, String remark, RestCodeResponse response) {
        dismissLoading();
        if (response.getCode() != 200 || response.getData() == null) {
            ToastUtils.show(response.getMessage());
            return;
        }
        // Stores the passer under the id returned by the server, then reloads the entry grid when
        // the insert succeeded.
        Long res = dataRepository.insertOnePlayer((Long) response.getData(), matchId, userName, remark);
        if (res != null && res != -1) {
            //插入成功
            if (!CollectionUtil.isEmpty(PlayerDao.queryAll(matchId))) {
                enterAdapter.setList(PlayerDao.queryAll(matchId));
            }
        }
    }

    private void onAddPasserError(Throwable throwable) {
        dismissLoading();
        ToastUtils.show("添加失败，请重试");
    }

    private void onEditRemarkResult(RestCodeResponse response) {
        dismissLoading();
        if (response.getCode() == 200) {
            // The list is reloaded from the DAO, which already holds the new remark from
            // updateRemark.
            if (!CollectionUtil.isEmpty(PlayerDao.queryAll(matchId))) {
                remarkAdapter.setList(PlayerDao.queryAll(matchId));
            }
        } else {
            ToastUtils.show(response.getMessage());
        }
    }

    private void onEditRemarkError(Throwable throwable) {
        dismissLoading();
        ToastUtils.show("操作失败，请重试");
    }

    private void onPlayerItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) return;
        // Action-first: choosing the player finishes the tag, so the action is recorded and the
        // action grid returns for the next tag.
        selectedPlayer = playersAdapter.getData().get(position);
        mPlayersRecyclerView.setVisibility(View.GONE);
        if (PreferenceUtils.getBoolean("game_action_type")) {
            //先选动作
            showMarkSuccessPopup();
            lpRecordRelHigh.setVisibility(View.VISIBLE);
            mActionsRecyclerView.setVisibility(View.VISIBLE);
            recordAction();
        } else {
            //先选球员
            actionStartTime = System.currentTimeMillis();
            lpRecordRelHigh.setVisibility(View.VISIBLE);
            mActionsRecyclerView.setVisibility(View.VISIBLE);
            lpRecordLlBottomItem.setVisibility(View.GONE);
            lpRecordTvCenterPlayerName.setText(selectedPlayer.getName());
            if (!TextUtils.isEmpty(selectedPlayer.getRemark())) {
                lpRecordTvCenterPlayerRemark.setText(selectedPlayer.getRemark());
                lpRecordTvCenterPlayerRemark.setVisibility(View.VISIBLE);
                lpRecordCenterDivider.setVisibility(View.VISIBLE);
            } else {
                lpRecordTvCenterPlayerRemark.setVisibility(View.GONE);
                lpRecordCenterDivider.setVisibility(View.GONE);
            }
            lpRecordRelCenterPlayer.setVisibility(View.VISIBLE);
        }
    }

    private void onAllPlayersClick(View view) {
        if (AppUtils.isFastDoubleClick(500)) return;
        // The footer cell reopens the full player-entry panel during recording.
        resetToPlayerSelection();
    }

    private void onUnknownPlayerClick(View view) {
        if (AppUtils.isFastDoubleClick(500)) return;
        mPlayersRecyclerView.setVisibility(View.GONE);
        // Same flow as a player click, but with a null player and "?" on the card.
        selectedPlayer = null;
        if (PreferenceUtils.getBoolean("game_action_type")) {
            //先选动作
            showMarkSuccessPopup();
            lpRecordRelHigh.setVisibility(View.VISIBLE);
            mActionsRecyclerView.setVisibility(View.VISIBLE);
            recordAction();
        } else {
            //先选球员
            actionStartTime = System.currentTimeMillis();
            lpRecordRelHigh.setVisibility(View.VISIBLE);
            mActionsRecyclerView.setVisibility(View.VISIBLE);
            lpRecordLlBottomItem.setVisibility(View.GONE);
            lpRecordTvCenterPlayerName.setText("?");
            lpRecordTvCenterPlayerRemark.setVisibility(View.GONE);
            lpRecordCenterDivider.setVisibility(View.GONE);
            lpRecordRelCenterPlayer.setVisibility(View.VISIBLE);
        }
    }

    private void onUnSignPlayerClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) return;
        // Signs the tapped unsigned player up through the server; onSignUpResult updates both
        // lists.
        signUpPlayer(unSignAdapter.getData().get(position));
    }

    private void signUpPlayer(GameNoSignUpPlayer bean) {
        showLoading();
        PopUpApiService.getInstance()
                .gameSignUp(matchId, bean.getId())
                .subscribe(response -> onSignUpResult(bean, response), this::onSignUpError);
    }

    private void onEnterPlayerClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) return;
        GamePlayer bean = enterAdapter.getData().get(position);
        // A null enter flag counts as false, so the first tap marks the player entered and the
        // next tap unmarks them. The change is saved and the grid reloaded from the DAO.
        if (bean.getEnter() != null && bean.getEnter()) {
            bean.setEnter(false);
        } else {
            bean.setEnter(true);
        }
        PlayerDao.update(bean);
        enterAdapter.setList(PlayerDao.queryAll(matchId));
    }

    private void onRemarkPlayerClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) return;
        // The remark list and title are hidden while the remark popup is open; the popup's dismiss
        // shows them again.
        mPlayerRemarkRecyclerView.setVisibility(View.GONE);
        lpRemarkRelRemarkTitle.setVisibility(View.GONE);
        showPlayerRemarkPopup(remarkAdapter.getData().get(position));
    }

    public static void start(Context context, Long matchId, String miniPath, String miniScene) {
        // The extra keys must match those read in initViews; a missing matchId makes the screen
        // show a toast and finish.
        Intent intent = new Intent(context, VideoRecordActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("miniPath", miniPath);
        intent.putExtra("miniScene", miniScene);
        context.startActivity(intent);
    }
}

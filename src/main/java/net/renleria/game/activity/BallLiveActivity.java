package net.renleria.game.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import net.renleria.R;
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
import net.renleria.game.model.BallGamePlayerEntry;
import net.renleria.game.model.AddPasserParam;
import net.renleria.game.model.GameBatchEnterPlayerParam;
import net.renleria.game.model.PlayerRemarkParam;
import net.renleria.game.pop.AddGamePlayerPop;
import net.renleria.game.pop.GameDataPop;
import net.renleria.game.pop.PlayerRemarkPop;
import net.renleria.game.pop.SearchNoSignPlayerPop;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.view.BatteryView;
import net.renleria.view.WALanguageTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.common.api.service.DeviceManager;
import app.common.api.service.PopUpApiService;
import app.common.live.PlaybackRecordManager;
import app.common.live.task.LiveRecordUploader;
import butterknife.OnClick;
import shared.core.record.ActionUtils;
import support.common.dao.ActionItemDao;
import support.common.dao.GameLiveRecordDao;
import support.common.dao.NoSignUpPlayerDao;
import support.common.dao.PlayerDao;
import support.common.dao.StatisticsDao;
import support.common.device.DeviceMonitor;

/**
 * 开球直播：摄像头画面推流直播一场比赛，同时像本地录制一样记录球员的动作（先选动作再选球员，
 * 或在动作面板上先选球员再选动作），动作存入本地并上传。
 */
public class BallLiveActivity extends BaseActivity {

    public TXCloudVideoView mTXCloudVideoView;
    public ImageView mIvWaterMark;
    public PreviewView mPreView;
    public TextView mTvNetwork;
    public TextView mTvSystemTime;
    public TextView mTvLiveTimeText;
    public TextView mTvLiveTime;
    public TextView mTvBattery;
    public BatteryView mBatteryView;
    public RelativeLayout mRootRelPrepare;
    public ImageView mIvPrepareBack;
    public LinearLayout mLlPrepareLocalRecordTip;
    public LinearLayout mLlPrepareLiveTip;
    public WALanguageTextView mTvStartRecord;
    public WALanguageTextView mTvStartLive;
    public TextView mTvBallGameMatchName;
    public RelativeLayout mRootRelAction;
    public ImageView mIvBack;
    public LinearLayout mLlMenu;
    public ImageView mIvData;
    public ImageView mIvPlayer;
    public ImageView mIvMore;
    public RelativeLayout mRelRecord;
    public TextView mTvRecordTime;
    public View mDivider;
    public TextView mTvRecordPlayerName;
    public ImageView mIvDelete;
    public TextView mTvRecordActionName;
    public LinearLayout mLlActions;
    public LinearLayout mLlActionHigh;
    public LinearLayout mLlActionJ;
    public RecyclerView mActionsRecyclerView;
    public RecyclerView mPlayersRecyclerViewActionView;
    public LinearLayout mRootLlPlayer;
    public TextView mTvPlayerActionName;
    public ImageView mIvPlayerClose;
    public RecyclerView mPlayersRecyclerView;
    public LinearLayout mRootLlChooseAction;
    public TextView mTvChooseActionPlayerName;
    public ImageView mIvChooseActionClose;
    public RecyclerView mChooseActionRecyclerView;
    public LinearLayout mLlChooseActionHigh;
    public LinearLayout mLlChooseActionJ;
    public LinearLayout mRootLlRecordList;
    public ImageView mIvRecordListClose;
    public RecyclerView mRecordListRecyclerView;
    public LinearLayout mRootLlPlayerEnterRemark;
    public TextView mTvEnterPlayer;
    public TextView mTvRemarkPlayer;
    public LinearLayout mLlAddPlayer;
    public TextView mTvFinish;
    public LinearLayout mLlEnterPlayerTip;
    public TextView mTvRemarkPlayerTip;
    public RecyclerView mEnterPlayerRecyclerView;
    public RecyclerView mPlayerRemarkRecyclerView;
    public LinearLayout mRootLlPlayerUnSign;
    public TextView mTvSearchPlayer;
    public TextView mTvConfirm;
    public RecyclerView mUnSignPlayerRecyclerView;

    private long matchId;
    private String miniPath;
    private String miniScene;
    private int recordModel;
    private String matchName;

    private PlaybackRecordManager recordStore;
    private TXLivePusher livePusher;
    private boolean living;
    private long liveStartTime;
    private final Handler timeHandler = new Handler(Looper.getMainLooper());

    private RecordActionAdapter actionAdapter;
    private RecordActionAdapter chooseActionAdapter;
    private RecordPlayerAdapter playerAdapter;
    private RecordPlayerAdapter actionViewPlayerAdapter;
    private EnterPlayerAdapter enterAdapter;
    private EditPlayerRemarkAdapter remarkAdapter;
    private UnSignPlayerAdapter unSignAdapter;
    private GameRecordListAdapter recordListAdapter;

    private GameStatisticsItem highlightItem;
    private GameStatisticsItem jActionItem;
    private String selectedAction;
    private GamePlayer selectedPlayer;
    private long actionTime;
    private GameLiveRecord lastRecord;

    private final Runnable liveTimer = new Runnable() {
        @Override
        public void run() {
            long seconds = (System.currentTimeMillis() - liveStartTime) / 1000;
            mTvLiveTime.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            timeHandler.postDelayed(this, 1000);
        }
    };

    public static void start(Context context, long matchId, String miniPath, String miniScene, int recordModel) {
        context.startActivity(intent(context, matchId, miniPath, miniScene, recordModel));
    }

    public static void start(Context context, long matchId, String miniPath, String miniScene, int recordModel,
                             int matchState, String matchName, String time, String locale) {
        Intent intent = intent(context, matchId, miniPath, miniScene, recordModel);
        intent.putExtra("matchState", matchState);
        intent.putExtra("matchName", matchName);
        intent.putExtra("time", time);
        intent.putExtra("locale", locale);
        context.startActivity(intent);
    }

    private static Intent intent(Context context, long matchId, String miniPath, String miniScene, int recordModel) {
        Intent intent = new Intent(context, BallLiveActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("miniPath", miniPath);
        intent.putExtra("miniScene", miniScene);
        intent.putExtra("recordModel", recordModel);
        return intent;
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lp_activity_ball_live;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        matchId = getIntent().getLongExtra("matchId", -1);
        miniPath = getIntent().getStringExtra("miniPath");
        miniScene = getIntent().getStringExtra("miniScene");
        recordModel = getIntent().getIntExtra("recordModel", 0);
        matchName = getIntent().getStringExtra("matchName");
        mTvBallGameMatchName.setText(matchName != null ? matchName : "");

        mRootRelPrepare.setVisibility(View.VISIBLE);
        mRootRelAction.setVisibility(View.GONE);
        mPreView.setVisibility(View.GONE);
        livePusher = new TXLivePusher(this);
        livePusher.startCameraPreview(mTXCloudVideoView);

        recordStore = new PlaybackRecordManager(matchId);
        initRecordViews();
        DeviceMonitor.getInstance().registerReceiver(this, new DeviceMonitor.BatteryCallback() {
            @Override
            public void onBatteryChanged(int batteryPower, int power) {
                mBatteryView.setPower(batteryPower);
                mTvBattery.setText(getString(R.string.battery_power_count, power));
            }

            @Override
            public void onTimeChanged(String time) {
                mTvSystemTime.setText(time);
            }
        });
        DeviceMonitor.getInstance().networkChanged(this, network -> mTvNetwork.setText(network));

        PopUpApiService.getInstance().getBallGamePlayer(matchId).subscribe(this::onPlayersLoaded, throwable -> {
            throwable.printStackTrace();
            refreshPlayers();
        });
        PopUpApiService.getInstance().getBallGameStatisticsData(matchId).subscribe(response -> {
            if (response.getCode() == 200 && !CollectionUtil.isEmpty(response.getData())) {
                recordStore.insertStatisticsData(response.getData());
            }
        }, Throwable::printStackTrace);
        PopUpApiService.getInstance().getBallGameStatisticsItem().subscribe(response -> {
            if (response.getCode() == 200 && !CollectionUtil.isEmpty(response.getData())) {
                ActionItemDao.insertOrReplaceInTx(response.getData());
            }
            refreshActions();
        }, throwable -> {
            throwable.printStackTrace();
            refreshActions();
        });
    }

    private void initRecordViews() {
        actionAdapter = new RecordActionAdapter(new ArrayList<>());
        mActionsRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        mActionsRecyclerView.setAdapter(actionAdapter);
        actionAdapter.setOnItemClickListener((adapter, view, position) -> onActionChosen(actionAdapter.getItem(position).getAction()));

        chooseActionAdapter = new RecordActionAdapter(new ArrayList<>());
        mChooseActionRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        mChooseActionRecyclerView.setAdapter(chooseActionAdapter);
        chooseActionAdapter.setOnItemClickListener((adapter, view, position) -> recordAction(chooseActionAdapter.getItem(position).getAction()));

        playerAdapter = new RecordPlayerAdapter(new ArrayList<>());
        mPlayersRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        mPlayersRecyclerView.setAdapter(playerAdapter);
        playerAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPlayer = playerAdapter.getItem(position);
            mRootLlPlayer.setVisibility(View.GONE);
            mRootRelAction.setVisibility(View.VISIBLE);
            recordAction(selectedAction);
        });

        actionViewPlayerAdapter = new RecordPlayerAdapter(new ArrayList<>());
        mPlayersRecyclerViewActionView.setLayoutManager(new GridLayoutManager(this, 7));
        mPlayersRecyclerViewActionView.setAdapter(actionViewPlayerAdapter);
        actionViewPlayerAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPlayer = actionViewPlayerAdapter.getItem(position);
            actionTime = System.currentTimeMillis();
            mTvChooseActionPlayerName.setText(selectedPlayer.getName());
            mRootRelAction.setVisibility(View.GONE);
            mRootLlChooseAction.setVisibility(View.VISIBLE);
        });

        enterAdapter = new EnterPlayerAdapter(new ArrayList<>());
        mEnterPlayerRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        mEnterPlayerRecyclerView.setAdapter(enterAdapter);
        enterAdapter.setOnItemClickListener((adapter, view, position) -> {
            GamePlayer player = enterAdapter.getItem(position);
            player.setEnter(!Boolean.TRUE.equals(player.getEnter()));
            PlayerDao.update(player);
            refreshPlayers();
        });

        remarkAdapter = new EditPlayerRemarkAdapter(new ArrayList<>());
        mPlayerRemarkRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        mPlayerRemarkRecyclerView.setAdapter(remarkAdapter);
        remarkAdapter.setOnItemClickListener((adapter, view, position) -> showPlayerRemarkPop(remarkAdapter.getItem(position)));

        unSignAdapter = new UnSignPlayerAdapter(new ArrayList<>());
        mUnSignPlayerRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        mUnSignPlayerRecyclerView.setAdapter(unSignAdapter);
        unSignAdapter.setOnItemClickListener((adapter, view, position) -> {
            GameNoSignUpPlayer player = unSignAdapter.getItem(position);
            player.setEnter(!Boolean.TRUE.equals(player.getEnter()));
            unSignAdapter.notifyDataSetChanged();
        });

        recordListAdapter = new GameRecordListAdapter(new ArrayList<>());
        mRecordListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecordListRecyclerView.setAdapter(recordListAdapter);
        recordListAdapter.addChildClickViewIds(R.id.mRelRecordListDelete);
        recordListAdapter.setOnItemChildClickListener((adapter, view, position) -> deleteRecord(recordListAdapter.getItem(position)));
    }

    private void onPlayersLoaded(RestCodeResponse<BallGamePlayerEntry> response) {
        if (response.getCode() == 200 && response.getData() != null) {
            if (!CollectionUtil.isEmpty(response.getData().getPlayers())) {
                recordStore.insertPlayersData(response.getData().getPlayers());
            }
            if (!CollectionUtil.isEmpty(response.getData().getNoSignUpMembers())) {
                recordStore.insertNoSignUpPlayersData(response.getData().getNoSignUpMembers(), matchId);
            }
        }
        refreshPlayers();
    }

    private void refreshActions() {
        actionAdapter.setList(ActionItemDao.queryNormalItem());
        chooseActionAdapter.setList(ActionItemDao.queryNormalItem());
        highlightItem = ActionItemDao.queryHighlightItem();
        jActionItem = ActionItemDao.queryJItem();
    }

    private void refreshPlayers() {
        playerAdapter.setList(PlayerDao.queryEnterPlayer(matchId));
        actionViewPlayerAdapter.setList(PlayerDao.queryEnterPlayer(matchId));
        enterAdapter.setList(PlayerDao.queryAll(matchId));
        remarkAdapter.setList(PlayerDao.queryAll(matchId));
    }

    private void refreshLastRecord() {
        lastRecord = recordStore.queryLastRecord(matchId);
        mRelRecord.setVisibility(lastRecord != null ? View.VISIBLE : View.GONE);
        if (lastRecord != null) {
            mTvRecordPlayerName.setText(!TextUtils.isEmpty(lastRecord.getPlayerName()) ? lastRecord.getPlayerName() : "?");
            mTvRecordActionName.setText(ActionUtils.getActionStr(lastRecord.getAction()));
            long seconds = (lastRecord.getActionTime() - liveStartTime) / 1000;
            mTvRecordTime.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }

    /** Action first: the player is chosen next. */
    private void onActionChosen(String action) {
        selectedAction = action;
        actionTime = System.currentTimeMillis();
        mTvPlayerActionName.setText(ActionUtils.getActionStr(action));
        mRootRelAction.setVisibility(View.GONE);
        mRootLlPlayer.setVisibility(View.VISIBLE);
    }

    private void recordAction(String action) {
        mRootLlChooseAction.setVisibility(View.GONE);
        mRootRelAction.setVisibility(View.VISIBLE);
        long id = recordStore.doAction(action, matchId, -1, selectedPlayer, actionTime, "");
        refreshLastRecord();
        if (id != -1) {
            ToastUtils.show("标记成功");
            LiveRecordUploader.getInstance().singleUpload(id);
        }
    }

    private void deleteRecord(GameLiveRecord record) {
        if (record == null) {
            return;
        }
        new XPopup.Builder(this)
                .isViewMode(true)
                .asConfirm("", "确定删除吗？", "取消", "确认", () -> {
                    String idemFactor = recordStore.deleteRecord(record);
                    if (idemFactor != null) {
                        LiveRecordUploader.getInstance().deleteLiveRecord(matchId, idemFactor);
                    }
                    refreshLastRecord();
                    recordListAdapter.setList(GameLiveRecordDao.queryLiveRecord(matchId));
                }, () -> {
                }, false, R.layout.popup_center_impl_confirm)
                .show();
    }

    @OnClick({R.id.mIvPrepareBack, R.id.mTvStartRecord, R.id.mTvStartLive, R.id.mIvBack, R.id.mIvData, R.id.mIvPlayer, R.id.mIvMore,
            R.id.mRelRecord, R.id.mIvDelete, R.id.mLlActionHigh, R.id.mLlActionJ, R.id.mRootLlPlayer, R.id.mIvPlayerClose,
            R.id.mRootLlChooseAction, R.id.mIvChooseActionClose, R.id.mLlChooseActionHigh, R.id.mLlChooseActionJ,
            R.id.mIvRecordListClose, R.id.mRootLlPlayerEnterRemark, R.id.mTvEnterPlayer, R.id.mTvRemarkPlayer,
            R.id.mLlAddPlayer, R.id.mTvFinish, R.id.mRootLlPlayerUnSign, R.id.mTvSearchPlayer, R.id.mTvConfirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mIvPrepareBack) {
            finish();
        } else if (id == R.id.mTvStartRecord) {
            // 本地录制：交给本地录制页面
            VideoRecordActivity.start(this, matchId, miniPath, miniScene);
            finish();
        } else if (id == R.id.mTvStartLive) {
            startLive();
        } else if (id == R.id.mIvBack || id == R.id.mIvMore) {
            confirmEndLive();
        } else if (id == R.id.mIvData) {
            if (CollectionUtil.isEmpty(StatisticsDao.queryAll(matchId))) {
                ToastUtils.show("暂无本场数据");
                return;
            }
            new XPopup.Builder(this).hasShadowBg(false).isViewMode(true)
                    .asCustom(new GameDataPop(this, StatisticsDao.queryAll(matchId))).show();
        } else if (id == R.id.mIvPlayer) {
            refreshPlayers();
            mRootRelAction.setVisibility(View.GONE);
            mRootLlPlayerEnterRemark.setVisibility(View.VISIBLE);
        } else if (id == R.id.mRelRecord) {
            recordListAdapter.setList(GameLiveRecordDao.queryLiveRecord(matchId));
            mRootRelAction.setVisibility(View.GONE);
            mRootLlRecordList.setVisibility(View.VISIBLE);
        } else if (id == R.id.mIvDelete) {
            deleteRecord(lastRecord);
        } else if (id == R.id.mLlActionHigh) {
            onActionChosen(highlightItem != null ? highlightItem.getAction() : ActionItemDao.HIGHLIGHT);
        } else if (id == R.id.mLlActionJ) {
            onActionChosen(jActionItem != null ? jActionItem.getAction() : ActionItemDao.J);
        } else if (id == R.id.mLlChooseActionHigh) {
            recordAction(highlightItem != null ? highlightItem.getAction() : ActionItemDao.HIGHLIGHT);
        } else if (id == R.id.mLlChooseActionJ) {
            recordAction(jActionItem != null ? jActionItem.getAction() : ActionItemDao.J);
        } else if (id == R.id.mRootLlPlayer || id == R.id.mIvPlayerClose) {
            mRootLlPlayer.setVisibility(View.GONE);
            mRootRelAction.setVisibility(View.VISIBLE);
        } else if (id == R.id.mRootLlChooseAction || id == R.id.mIvChooseActionClose) {
            mRootLlChooseAction.setVisibility(View.GONE);
            mRootRelAction.setVisibility(View.VISIBLE);
        } else if (id == R.id.mIvRecordListClose) {
            mRootLlRecordList.setVisibility(View.GONE);
            mRootRelAction.setVisibility(View.VISIBLE);
        } else if (id == R.id.mRootLlPlayerEnterRemark || id == R.id.mTvFinish) {
            refreshPlayers();
            mRootLlPlayerEnterRemark.setVisibility(View.GONE);
            mRootRelAction.setVisibility(View.VISIBLE);
        } else if (id == R.id.mTvEnterPlayer) {
            mLlEnterPlayerTip.setVisibility(View.VISIBLE);
            mTvRemarkPlayerTip.setVisibility(View.GONE);
            mEnterPlayerRecyclerView.setVisibility(View.VISIBLE);
            mPlayerRemarkRecyclerView.setVisibility(View.GONE);
        } else if (id == R.id.mTvRemarkPlayer) {
            mLlEnterPlayerTip.setVisibility(View.GONE);
            mTvRemarkPlayerTip.setVisibility(View.VISIBLE);
            mEnterPlayerRecyclerView.setVisibility(View.GONE);
            mPlayerRemarkRecyclerView.setVisibility(View.VISIBLE);
        } else if (id == R.id.mLlAddPlayer) {
            showUnSignPlayers();
        } else if (id == R.id.mRootLlPlayerUnSign || id == R.id.mTvConfirm) {
            List<GameNoSignUpPlayer> enterPlayers = Stream.of(unSignAdapter.getData()).filter(p -> Boolean.TRUE.equals(p.getEnter())).toList();
            if (!CollectionUtil.isEmpty(enterPlayers)) {
                batchEnterPlayers(enterPlayers);
            }
            mRootLlPlayerUnSign.setVisibility(View.GONE);
            mRootLlPlayerEnterRemark.setVisibility(View.VISIBLE);
        } else if (id == R.id.mTvSearchPlayer) {
            mRootLlPlayerUnSign.setVisibility(View.GONE);
            showSearchNoSignPop();
        }
    }

    private void startLive() {
        showLoading();
        DeviceManager.getInstance().getBallGamePushStreamInfo(String.valueOf(matchId)).subscribe(response -> {
            dismissLoading();
            if (response.getCode() != 200 || TextUtils.isEmpty(response.getData())) {
                ToastUtils.show(response.getMessage());
                return;
            }
            if (livePusher.startPusher(response.getData()) != 0) {
                ToastUtils.show("直播开启失败，请重试");
                return;
            }
            living = true;
            liveStartTime = System.currentTimeMillis();
            PopUpApiService.getInstance().gameStart(matchId).subscribe(r -> {
            }, Throwable::printStackTrace);
            mRootRelPrepare.setVisibility(View.GONE);
            mRootRelAction.setVisibility(View.VISIBLE);
            mTvLiveTimeText.setText("直播中：");
            timeHandler.post(liveTimer);
            refreshLastRecord();
        }, throwable -> {
            dismissLoading();
            ToastUtils.show("直播开启失败，请重试");
        });
    }

    private void confirmEndLive() {
        new XPopup.Builder(this)
                .isViewMode(true)
                .asConfirm("", "确定结束直播吗？", "取消", "确认", this::endLive, () -> {
                }, false, R.layout.popup_center_impl_confirm)
                .show();
    }

    private void endLive() {
        stopLive();
        PopUpApiService.getInstance().gameEnd(matchId).subscribe(response -> {
            if (response.getCode() != 200) {
                ToastUtils.show(response.getMessage());
            }
            finish();
        }, throwable -> finish());
    }

    private void stopLive() {
        if (living) {
            living = false;
            livePusher.stopPusher();
            timeHandler.removeCallbacks(liveTimer);
        }
    }

    private void showUnSignPlayers() {
        if (CollectionUtil.isEmpty(NoSignUpPlayerDao.queryNoSignUpPlayer(matchId))) {
            showAddPlayerPop();
            return;
        }
        unSignAdapter.setList(NoSignUpPlayerDao.queryNoSignUpPlayer(matchId));
        mRootLlPlayerEnterRemark.setVisibility(View.GONE);
        mRootLlPlayerUnSign.setVisibility(View.VISIBLE);
    }

    private void batchEnterPlayers(List<GameNoSignUpPlayer> players) {
        List<Long> ids = new ArrayList<>();
        for (GameNoSignUpPlayer player : players) {
            ids.add(player.getId());
        }
        PopUpApiService.getInstance().gameBatchEnterPlayer(GsonUtil.toJson(new GameBatchEnterPlayerParam(matchId, ids)))
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        NoSignUpPlayerDao.updateInTx(players);
                        PopUpApiService.getInstance().getBallGamePlayer(matchId).subscribe(this::onPlayersLoaded, Throwable::printStackTrace);
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }, throwable -> ToastUtils.show("操作失败，请重试"));
    }

    private void showSearchNoSignPop() {
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .hasShadowBg(false)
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
                        player.setEnter(true);
                        unSignAdapter.getData().remove(player);
                        unSignAdapter.addData(0, player);
                    }
                })
                .show();
    }

    private void showAddPlayerPop() {
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .isViewMode(true)
                .popupPosition(PopupPosition.Right)
                .asCustom(new AddGamePlayerPop(this, matchId, miniPath, miniScene) {
                    @Override
                    public void add(String name, String remark) {
                        addPasser(name, remark);
                    }
                }).show();
    }

    private void addPasser(String name, String remark) {
        AddPasserParam param = new AddPasserParam();
        param.setBallGameMatch(matchId);
        param.setName(name);
        if (!TextUtils.isEmpty(remark)) {
            param.setRemark(remark);
        }
        PopUpApiService.getInstance().gameAddPasser(GsonUtil.toJson(param))
                .subscribe(response -> {
                    if (response.getCode() == 200 && response.getData() != null) {
                        recordStore.insertOnePlayer(response.getData(), matchId, name, remark);
                        refreshPlayers();
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }, throwable -> ToastUtils.show("添加失败，请重试"));
    }

    private void showPlayerRemarkPop(GamePlayer player) {
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .hasShadowBg(false)
                .asCustom(new PlayerRemarkPop(this, player) {
                    @Override
                    public void updateRemark(String remark) {
                        player.setRemark(!TextUtils.isEmpty(remark) ? remark : "");
                        PlayerDao.update(player);
                        refreshPlayers();
                        if (player.getId() != null) {
                            PopUpApiService.getInstance().gameEditPlayerRemark(GsonUtil.toJson(new PlayerRemarkParam(player.getId(), player.getRemark())))
                                    .subscribe(response -> {
                                    }, Throwable::printStackTrace);
                        }
                    }
                }).show();
    }

    @Override
    public void onDestroy() {
        stopLive();
        livePusher.stopCameraPreview(true);
        DeviceMonitor.getInstance().cancelNetworkListener();
        DeviceMonitor.getInstance().unregisterReceiver(this);
        super.onDestroy();
    }
}

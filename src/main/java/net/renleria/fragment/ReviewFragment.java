/*
 * Shows a match's review tab: a row of full-game playback parts, a whole-match highlight card, a
 * ranked player-highlight list, a two-column camera-highlight grid and a horizontal player picker.
 * It tells the player screen what to play by posting NotifyPlayVideoEvent on EventBus. Loading is
 * a chain of ScheduleService requests: playback and the whole highlight first, then ranked player
 * highlights, then the first camera highlights. After that, updatePlayingState picks a default
 * video by priority. Downloads go through TasksManager and FileDownloader with one shared
 * downloadListener. The listener updates a list row's view holder when it still matches the task,
 * and otherwise updates the whole-highlight progress circle.
 */
package net.renleria.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alsafen.liveplus.view.PlayerPop;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.account.event.NotifyPlayVideoEvent;
import net.renleria.biz.DownloadBiz;
import net.renleria.db.MyDownload;
import net.renleria.download.CompletedEvent;
import net.renleria.download.DownloadEntity;
import net.renleria.download.DownloadManager;
import net.renleria.download.DownloadNotifyEvent;
import net.renleria.download.TasksManager;
import net.renleria.download.WifiTipPop;
import net.renleria.fragment.adapter.PlaybackPlayerHorizontalAdapter;
import net.renleria.fragment.adapter.PremiumCameraHorizontalItemAdapter;
import net.renleria.fragment.entry.PersonalHighlightsEntry;
import net.renleria.fragment.entry.VideoLikeActionParam;
import net.renleria.framework.ui.page.view.SpacesItemDecoration;
import net.renleria.framework.utils.KLog;
import net.renleria.model.CheckUserDownloadEntry;
import net.renleria.model.ScheduleIdLongParam;
import net.renleria.model.TeamPlayersEntry;
import net.renleria.model.VipActionParam;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.ScheduleService;
import net.renleria.pojo.HighlightItem;
import net.renleria.pojo.PlaybackVideoUrlListItem;
import net.renleria.pojo.PremiumCameraItem;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DirUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.MMKVUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.TimeUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleProgress;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.DownloadVideoPop;
import net.renleria.view.GridSpaceItemDecoration;
import net.renleria.view.HorizontalItemDecoration;
import net.renleria.view.round.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class ReviewFragment extends RefreshFragment {
    /**
     * Set by downloadAllPlayback for each playback part. After the loop it holds the last part's
     * result, which picks the toast shown.
     */
    public boolean downloadQueued = false;
    public static final String EXTRA_KEY_SCHEDULE = "extra_key_schedule";
    public static final String EXTRA_KEY_PAID_PLAYBACK = "extra_key_paid_playback";
    public static final String EXTRA_PAID_PLAYBACK_DOWNLOAD_PRICE = "extra_paid_playback_download_price";
    /**
     * Resolved once when the class loads. buildDownloadEntities puts each entity's file path
     * directly under this directory.
     */
    public static final String DCIM_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    @BindView(R.id.high_light_none)
    public LinearLayout mHighLightNoneLayout;
    @BindView(R.id.review_fragment_video_highlights_container)
    public LinearLayout mHighlightsContainer;
    @BindView(R.id.review_fragment_play_back_recycler_view)
    public RecyclerView mPlayBackRecyclerView;
    @BindView(R.id.review_fragment_player_highlight_recyclerView)
    public RecyclerView mPlayerHighlightRecyclerView;
    @BindView(R.id.review_fragment_video_highlights_recycler_view)
    public RecyclerView mVideoHighlightRecyclerView;
    /**
     * Orange marks the whole-highlight caption while it plays. The black color below restores it
     * in updatePlayingState and playItemByType.
     */
    @BindColor(R.color.color_FD6B3C)
    public int mCommonColorOrange;
    @BindColor(R.color.black_all)
    public int mCommonColorBlack;
    /**
     * Read from the arguments in onCreateView. A null schedule or a zero schedule id stops
     * loadPlaybackIfValid, and every request here reads its id.
     */
    public Schedule schedule;
    /**
     * ORed with waVip to tell playbackAdapter whether playback counts as paid.
     */
    public boolean paidPlayback;
    /**
     * Only stored by setWAVip. It reaches playbackAdapter on the next setupAdapters or
     * setPlaybackStatus call.
     */
    public boolean waVip;

    public PlaybackPlayerHorizontalAdapter playerAdapter;
    @BindView(R.id.review_fragment_highlights_player_horizontal_recyclerView)
    public RecyclerView reviewFragmentHighlightsPlayerRecyclerView;
    @BindView(R.id.review_fragment_highlights_iv_more_player)
    public ImageView reviewFragmentHighlightsIvMore;
    @BindView(R.id.review_fragment_play_back_delete_view)
    public TextView reviewFragmentPlayBackDeleteView;
    @BindView(R.id.review_fragment_play_back_has_buy_label_view)
    public TextView reviewFragmentPlayBackHasBuyLabelView;
    /**
     * Type of the last picked player entry. setCameraStatus uses the camera item's user id for
     * type 1 and its team id for any other value.
     */
    public int selectedPlayerType;
    /**
     * Shared list instance: playerAdapter is built over it, and fillPlayerList clears and refills
     * it in place instead of replacing it.
     */
    public List<TeamPlayersEntry> teamPlayers = new ArrayList<>();
    /**
     * Index of the last match in selectPlayerByUserId. It keeps its old value when no player
     * matches.
     */
    public int selectedPlayerIndex;

    /**
     * Ranked player highlights from loadRankPlayerHighlight. updatePlayingState plays the first
     * one when there is no whole highlight.
     */
    public List<HighlightItem> highlightItems;
    /**
     * Camera highlights of the first loaded user. fillPlayerList also uses them to light up
     * matching players in the picker.
     */
    public List<PremiumCameraItem> premiumCameraItems;
    /**
     * Full-game playback parts. They feed the playback row, buildDownloadEntities and
     * downloadAllPlayback.
     */
    public List<PlaybackVideoUrlListItem> playbackVideoList;
    /**
     * Whole-match highlight card data. When set, it wins the default-play choice in
     * updatePlayingState and is the target of the progress circle tap.
     */
    public HighlightItem wholeHighlight;
    /**
     * The three list adapters share one class and are told apart by the type passed at
     * construction: 1 for playback, 2 for the camera grid, 3 for player highlights. playItemByType
     * uses the same numbers.
     */
    public PremiumCameraHorizontalItemAdapter playbackAdapter;
    public PremiumCameraHorizontalItemAdapter videoHighlightAdapter;
    public PremiumCameraHorizontalItemAdapter playerHighlightAdapter;
    @BindView(R.id.review_fragment_rel_player_highlight_layout)
    public RelativeLayout reviewFragmentRelPlayerHighlightLayout;
    @BindView(R.id.review_fragment_play_back_constraintLayout_all_highlight)
    public ConstraintLayout reviewFragmentPlayBackConstraintLayoutAllHighlight;
    @BindView(R.id.review_fragment_play_back_ll_all_highlight)
    public LinearLayout reviewFragmentPlayBackLlAllHighlight;
    @BindView(R.id.review_fragment_play_back_iv_cover)
    public RoundedImageView reviewFragmentPlayBackIvCover;
    @BindView(R.id.review_fragment_play_back_time_view)
    public TextView reviewFragmentPlayBackTimeView;
    @BindView(R.id.review_fragment_play_back_tv_desc)
    public TextView reviewFragmentPlayBackTvDesc;
    @BindView(R.id.review_fragment_play_back_playing_ll_view)
    public LinearLayout reviewFragmentPlayBackPlayingLlView;
    @BindView(R.id.review_fragment_tv_downloaded)
    public TextView reviewFragmentTvDownloaded;
    /**
     * Receives the popup choice 0 or 1 from showDownloadPopup.
     */
    public OnPayPlaybackCallback payPlaybackCallback;
    /**
     * Built from playbackVideoList. In this class it only gates the full playback download by
     * being non-empty.
     */
    public List<DownloadEntity> downloadEntities;
    /**
     * Checked in onDestroy so the temp file of an unfinished download can be removed.
     */
    public DownloadEntity downloadEntity;
    /**
     * Created lazily by showDialog and reused. dismissProgress hides it once the permission check
     * answers.
     */
    public CustomProgressDialog progressDialog;
    /**
     * Flags from the download permission check. They are passed into each playback task record,
     * and completed() reports them back to the server.
     */
    public boolean downloadOwnVideo;
    public boolean costDownloadOwnCount;
    @BindView(R.id.review_fragment_circleProgress)
    public CircleProgress reviewFragmentCircleProgress;

    /**
     * Stores the schedule, the paid flag and the price in the arguments. onCreateView reads back
     * only the first two.
     */
    public static ReviewFragment newInstance(Schedule schedule, boolean paidPlayback, String price) {
        ReviewFragment fragment = new ReviewFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_KEY_SCHEDULE, schedule);
        args.putBoolean(EXTRA_KEY_PAID_PLAYBACK, paidPlayback);
        args.putString(EXTRA_PAID_PLAYBACK_DOWNLOAD_PRICE,price);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments before inflating so setupAdapters can pass paidPlayback to the playback
     * adapter. ButterKnife must bind before setupAdapters and the load chain, because both touch
     * the bound views and adapters.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            schedule = (Schedule) bundle.getSerializable(EXTRA_KEY_SCHEDULE);
            paidPlayback = bundle.getBoolean(EXTRA_KEY_PAID_PLAYBACK);
        }
        View retView = inflater.inflate(R.layout.renleria_fragment_schedule_review_layout, container, false);
        ButterKnife.bind(this, retView);
        setupAdapters();
        // Starts the load chain; onRefresh repeats it from the same entry point.
        loadPlaybackIfValid();
        return retView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and removes the partial file of an unfinished
        // download tracked in downloadEntity.
        deleteUnfinishedDownload();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Analytics page tracking: this end call pairs with the start call in onResume and must
        // use the same page name.
        MobclickAgent.onPageEnd("比赛回顾TabFragment");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the whole load chain from the playback request.
        loadPlaybackIfValid();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("比赛回顾TabFragment");
    }

    /**
     * One handler for four views. The fast double-click guard drops a repeated tap before any
     * branch runs.
     */
    @OnClick({R.id.review_fragment_play_back_constraintLayout_all_highlight, R.id.review_fragment_highlights_iv_more_player, R.id.tv_download_playback, R.id.review_fragment_circleProgress})
    public void onViewClicked(View view) {
        if (AppUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.review_fragment_play_back_constraintLayout_all_highlight:
                // Nothing to play before the whole highlight has loaded.
                if (wholeHighlight == null) return;
                // Clears the selection in the playback and camera lists, gives the card an orange
                // border and caption, and posts the whole highlight to the player.
                playbackAdapter.setSelectedItemUrl(null);
                playbackAdapter.notifyDataSetChanged();
                videoHighlightAdapter.setSelectedItemUrl(null);
                videoHighlightAdapter.notifyDataSetChanged();
                reviewFragmentPlayBackTvDesc.setTextColor(mCommonColorOrange);
                reviewFragmentPlayBackPlayingLlView.setVisibility(View.VISIBLE);
                reviewFragmentPlayBackIvCover.setBorderColor(AppUtils.getColor(R.color.color_FF6221));
                reviewFragmentPlayBackIvCover.setBorderWidth(4);
                EventBus.getDefault().post(NotifyPlayVideoEvent.getInstance(wholeHighlight));
                break;
            case R.id.tv_download_playback:
                // Shows the blocking wait dialog before the request. checkDownloadPermission
                // dismisses it in both its success and error paths.
                showDialog();
                checkDownloadPermission();
                break;
            case R.id.review_fragment_highlights_iv_more_player:
                // The popup needs players to list and a schedule to query with; without them the
                // tap does nothing.
                if (schedule == null || teamPlayers == null || teamPlayers.size() == 0) return;
                // The popup lists the players. A pick stores its type and loads that entry's
                // camera highlights.
                new XPopup.Builder(requireActivity()).asCustom(new PlayerPop(requireActivity(), teamPlayers, schedule) {
                    @Override
                    public void onItemClick(int type, int userId) {
                        // Remembered so later refreshes through setCameraStatus pick the same kind
                        // of id.
                        selectedPlayerType = type;
                        loadUserHighlights(type, userId);
                    }
                }).show();
                break;
            case R.id.review_fragment_circleProgress:
                KLog.e("zzz", "ReviewFragment, 全场集锦进度条");
                // Pauses or resumes the whole-highlight download. This only acts when its url is
                // non-empty and TasksManager already holds a record for it.
                if (wholeHighlight != null && !TextUtils.isEmpty(wholeHighlight.getUrl())) {
                    // Lookups wait until TasksManager reports its data ready; before that the tap
                    // is ignored.
                    if (TasksManager.getImpl().isReady()) {
                        MyDownload myDownload = TasksManager.getImpl().getByUrl(wholeHighlight.getUrl());
                        if (myDownload != null) {
                            int status = TasksManager.getImpl().getStatus(myDownload.getDownloadId().intValue(), myDownload.getDownloadPath());
                            KLog.e("zzz", "ReviewFragment, 全场集锦 status=" + status);
                            // Any active state pauses by the record's download id. Paused or error
                            // resumes, and other states, such as completed, are ignored.
                            if (status == FileDownloadStatus.pending || status == FileDownloadStatus.started || status == FileDownloadStatus.connected || status == FileDownloadStatus.progress) {
                                FileDownloader.getImpl().pause(myDownload.getDownloadId().intValue());
                            } else if (status == FileDownloadStatus.paused || status == FileDownloadStatus.error) {
                                // Resumes through the Wi-Fi check with the stored record and no
                                // row holder, so the listener falls back to updating the circle.
                                startDownloadWithWifiCheck(true, myDownload, null);
                            }
                        }
                    }
                }


                break;
            default:
                break;
        }
    }

    /**
     * Queues every playback part as its own FileDownloader task. Each part is renamed from the
     * schedule id and its 1-based index. For schedule 42 with two parts, the names are 42_1 and
     * 42_2, and the first file is playback_42_1.mp4 in the download directory. A null from addTask
     * counts as already queued.
     */
    private void downloadAllPlayback() {
        // 下载全场回放
        for (int i = 0; i < playbackVideoList.size(); i++) {
            playbackVideoList.get(i).setName(schedule.getScheduleId() + "_" + (i + 1));
            String tempFilePath = DirUtil.getDownloadFileDir() + "playback_" + playbackVideoList.get(i).getName() + ".mp4";
            // Passes the part's url, path, title and cover, the schedule id, and the two flags
            // from the permission check into the stored record.
            final MyDownload task = TasksManager.getImpl().addTask(playbackVideoList.get(i).getVideoUrl(), tempFilePath,
                    "全场比赛回放_" + playbackVideoList.get(i).getName(), playbackVideoList.get(i).getCoverUrl(), schedule.getScheduleId(), 0l, 0, downloadOwnVideo, costDownloadOwnCount, true);
            if (task == null) {
                downloadQueued = false;
            } else {
                // Without the mobile-data consent stored under download_config_flow, the task is
                // created Wi-Fi only. Progress callbacks are capped at 500 per task, and
                // downloadListener receives them.
                downloadQueued = true;
                // add task
                BaseDownloadTask downloadTask = FileDownloader.getImpl().create(task.getDownloadUrl())
                        .addHeader("Referer", "http://api.example/")
                        .setPath(task.getDownloadPath())
                        .setWifiRequired(!MMKVUtil.getBoolean("download_config_flow"))
                        .setCallbackProgressTimes(500)
                        .setListener(downloadListener);

                // Registered with TasksManager before start. The listener removes it again on
                // error, pause or completion.
                TasksManager.getImpl().addTaskForViewHolder(downloadTask);

                // Redraws the playback row so its items pick up the new task state.
                notifyPlaybackChanged();

                downloadTask.start();
            }
        }

        // Example: with two parts where the first is new and the second is already queued, the
        // last result is false and the already-downloading toast is shown.
        ToastUtil.shortText(downloadQueued ? "成功加入下载队列，请在我的下载中查看" : "已在下载任务中");
    }

    /**
     * Asks the server whether the user may download this schedule's playback. The schedule id
     * fills both id arguments, and the fixed code 2015 is sent as the third.
     */
    private void checkDownloadPermission() {
        ScheduleService.getInstance().checkUserDownload(schedule.getScheduleId(), schedule.getScheduleId(), 2015).subscribe(response -> {
            dismissProgress();
            // The two flags are saved before branching, so both the popup path and the direct path
            // hand them to downloadAllPlayback.
            if (response.getCode() == 200 && response.getData() != null) {
                downloadOwnVideo = response.getData().isDownloadOwnVideo();
                costDownloadOwnCount = response.getData().isCostDownloadOwnCount();
                // A refusal or a required confirmation goes to the popup. Otherwise the download
                // starts at once when there are playback parts.
                if (!response.getData().isCanDownload() || response.getData().isNeedConfirm()) {
                    showDownloadPopup(response.getData());
                } else if (downloadEntities != null && downloadEntities.size() > 0) {
                    startDownloadWithWifiCheck(false, null, null);
                }
            } else {
                // A failed code shows the server message, or a generic message when it is null.
                ToastUtil.shortText(response.getMessage() != null ? String.valueOf(response.getMessage()) : "数据错误，请稍后重试");
            }
        }, throwable -> {
            dismissProgress();
            ToastUtil.shortText("暂无法下载，请稍后重试");
        });
    }

    /**
     * Guards against a dialog never created and against a detached fragment.
     */
    private void dismissProgress() {
        if (progressDialog != null && getActivity() != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Last step of the load chain. It fetches the first user's camera highlights plus both team
     * rosters, fills the grid and the player picker, and sets section visibility before picking
     * the default video. On a request error it still picks a default from whatever earlier steps
     * loaded.
     */
    private void loadFirstHighlight() {
        ScheduleService.getInstance().getFirstHighlight(schedule.getScheduleId()).subscribe(response -> {
            if (response.getCode() == 200 && response.getData() != null) {
                PersonalHighlightsEntry entity = response.getData();
                /**
                 * Bind premium camera list
                 */
                if (premiumCameraItems == null) {
                    premiumCameraItems = new ArrayList<>();
                } else {
                    // Cleared first, so a response without camera items leaves an empty list for
                    // fillPlayerList and updatePlayingState.
                    premiumCameraItems.clear();
                }
                if (entity.getFirstUserHighlights() != null && entity.getFirstUserHighlights().size() > 0) {
                    // The field is replaced by the response list itself before it is handed to the
                    // grid adapter.
                    premiumCameraItems = entity.getFirstUserHighlights();
                    videoHighlightAdapter.setPremiumCameraVideoUrlList(premiumCameraItems);
                    videoHighlightAdapter.notifyDataSetChanged();
                }

                /**
                 * Fill selectable players list
                 */
                fillPlayerList(entity);
                // Order matters: fillPlayerList has already read premiumCameraItems to light up
                // players, and updatePlayingState needs the final camera list for its fallback.
                updateHighlightVisibility(entity.getHighlightStatus());
                updatePlayingState();
            } else {
                ToastUtil.shortText("暂无精彩集锦数据");
            }
        }, throwable -> {
            updatePlayingState();
            ToastUtil.shortText("精彩集锦数据获取失败");
        });
    }

    /**
     * Middle step of the chain. It loads ranked player highlights and shows their section only for
     * a non-empty list. It then continues to loadFirstHighlight on success, on an empty result and
     * on error, so the default video is chosen once all lists are known.
     */
    private void loadRankPlayerHighlight() {
        ScheduleService.getInstance().getRankPlayerHighlight(GsonUtil.toJson(new ScheduleIdLongParam(schedule.getScheduleId()))).subscribe(response -> {
            if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                reviewFragmentRelPlayerHighlightLayout.setVisibility(View.VISIBLE);
                // Kept in the field so updatePlayingState can play the first entry.
                highlightItems = response.getData();
                playerHighlightAdapter.setHighlightVideoUrlList(response.getData());
            } else {
                reviewFragmentRelPlayerHighlightLayout.setVisibility(View.GONE);

            }
            loadFirstHighlight();

        }, throwable ->

        {
            reviewFragmentRelPlayerHighlightLayout.setVisibility(View.GONE);
            ToastUtil.shortText("球星集锦获取失败");
            loadFirstHighlight();
        });


    }

    /**
     * Wires the four recycler views on each view creation. The three list adapters send plays to
     * playItemByType with their own type number, like taps to toggleLike and download taps to
     * toggleDownloadFromView. The player picker reloads camera highlights for the tapped entry.
     */
    private void setupAdapters() {
        // Horizontal layout with scrolling turned off, so the playback parts sit in a fixed row.
        LinearLayoutManager playbackLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mPlayBackRecyclerView.setLayoutManager(playbackLayoutManager);
        mPlayBackRecyclerView.addItemDecoration(new HorizontalItemDecoration(requireActivity(), 6));

        playbackAdapter = new PremiumCameraHorizontalItemAdapter(requireActivity(), 1, new PremiumCameraHorizontalItemAdapter.IPremiumCameraCallback() {
            @Override
            public void onPremiumCallback(String videoUrl, PremiumCameraItem item, HighlightItem highlightItem) {
                playItemByType(1, videoUrl, item, highlightItem);
            }

            // Like taps on playback rows are ignored.
            @Override
            public void onLikeCallback(int itemType, PremiumCameraItem item, HighlightItem highlightItem, boolean like) {

            }

            @Override
            public void onDownloadCallback(View view) {
                // The download view carries its row holder as tag. Without one there is no record
                // position to act on.
                if (view.getTag() == null) {
                    return;
                }
                toggleDownloadFromView(view);
            }
        });
        // Either paid playback or VIP status marks playback as paid in the adapter.
        playbackAdapter.setPlaybackPaidStatus(paidPlayback || waVip);
        mPlayBackRecyclerView.setAdapter(playbackAdapter);


        // Vertical list with 12 dp gaps converted to pixels.
        mPlayerHighlightRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mPlayerHighlightRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(requireActivity(), 12)));
        playerHighlightAdapter = new PremiumCameraHorizontalItemAdapter(requireActivity(), 3, new PremiumCameraHorizontalItemAdapter.IPremiumCameraCallback() {
            @Override
            public void onPremiumCallback(String videoUrl, PremiumCameraItem item, HighlightItem highlightItem) {
                playItemByType(3, videoUrl, item, highlightItem);
            }

            @Override
            public void onLikeCallback(int itemType, PremiumCameraItem item, HighlightItem highlightItem, boolean like) {
                toggleLike(itemType, item, highlightItem, like);
            }

            @Override
            public void onDownloadCallback(View view) {
                if (view.getTag() == null) {
                    return;
                }
                toggleDownloadFromView(view);
            }
        });
        mPlayerHighlightRecyclerView.setAdapter(playerHighlightAdapter);

        // Two-column grid; the decoration gets the column count and two spacing values.
        mVideoHighlightRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        mVideoHighlightRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 26, 12));
        videoHighlightAdapter = new PremiumCameraHorizontalItemAdapter(requireActivity(), 2, new PremiumCameraHorizontalItemAdapter.IPremiumCameraCallback() {
            @Override
            public void onPremiumCallback(String videoUrl, PremiumCameraItem premiumCameraItem, HighlightItem highlightItem) {
                playItemByType(2, videoUrl, premiumCameraItem, highlightItem);
            }

            @Override
            public void onLikeCallback(int itemType, PremiumCameraItem item, HighlightItem highlightItem, boolean like) {
                toggleLike(itemType, item, highlightItem, like);
            }

            @Override
            public void onDownloadCallback(View view) {
                if (view.getTag() == null) {
                    return;
                }

                toggleDownloadFromView(view);

            }
        });
        mVideoHighlightRecyclerView.setAdapter(videoHighlightAdapter);


        reviewFragmentHighlightsPlayerRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        reviewFragmentHighlightsPlayerRecyclerView.addItemDecoration(new HorizontalItemDecoration(requireActivity(), 24));
        // Built over the shared teamPlayers list.
        playerAdapter = new PlaybackPlayerHorizontalAdapter(teamPlayers);
        reviewFragmentHighlightsPlayerRecyclerView.setAdapter(playerAdapter);
        playerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastDoubleClick()) return;
            // Stores the tapped entry's type before loading, so setCameraStatus later reuses it.
            selectedPlayerType = playerAdapter.getData().get(position).getType();
            loadUserHighlights(selectedPlayerType, playerAdapter.getData().get(position).getUserId());
        });
    }

    private void loadPlaybackIfValid() {
        // A missing schedule or a zero id means there is nothing to load.
        if (schedule == null || schedule.getScheduleId() == 0) {
            return;
        }

        loadPlaybackAndHighlight();
    }

    /**
     * Public hook to redraw the camera grid without reloading.
     */
    public void notifyCameraDataChanged() {
        if (videoHighlightAdapter != null) {
            videoHighlightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hands the current list to the adapter; called right after each successful playback load.
     */
    private void bindPlaybackVideos() {
        playbackAdapter.setPlaybackVideoList(playbackVideoList);
    }

    /**
     * Rebuilds one DownloadEntity per playback part. Each one is keyed by the FileDownloader id
     * generated from url and path, so the same url maps to the same id and file name on each
     * rebuild. A missing or empty list returns early and leaves any earlier entities in place.
     */
    private void buildDownloadEntities() {
        if (playbackVideoList == null || playbackVideoList.size() == 0) {
            return;
        }

        downloadEntities = new ArrayList<>();
        for (PlaybackVideoUrlListItem playback : playbackVideoList) {
            String url = playback.getVideoUrl();
            String name = FileDownloadUtils.generateFileName(url);
            // Example: a generated name abc gives the path DCIM_DIR/abc.mp4.
            String path = DCIM_DIR + "/" + name + ".mp4";
            int id = FileDownloadUtils.generateId(url, path);

            DownloadEntity entity = new DownloadEntity();
            entity.setUrl(url);
            entity.setId(id);
            entity.setName(name);
            entity.setPath(path);
            downloadEntities.add(entity);
        }
    }

    private void notifyPlaybackChanged() {
        if (playbackAdapter != null) {
            playbackAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets the whole-highlight card to its idle look, then picks one video by priority: the
     * whole highlight, the first ranked player highlight, the first camera highlight, then the
     * first playback part. The chosen list keeps a selected url and the other two are cleared. If
     * all four are empty, nothing is posted.
     */
    private void updatePlayingState() {
        reviewFragmentPlayBackPlayingLlView.setVisibility(View.GONE);
        reviewFragmentPlayBackIvCover.setBorderColor(AppUtils.getColor(R.color.transparent));
        reviewFragmentPlayBackIvCover.setBorderWidth(0);
        reviewFragmentPlayBackTvDesc.setTextColor(mCommonColorBlack);
        if (wholeHighlight == null) {
            //全场集锦没有 则判断阵容集锦
            if (CollectionUtil.isEmpty(highlightItems)) {
                //阵容集锦也没有 则判断摄像头
                if (CollectionUtil.isEmpty(premiumCameraItems)) {
                    // Example: no whole highlight, no player or camera highlights and two playback
                    // parts selects and plays the first part's url.
                    if (!CollectionUtil.isEmpty(playbackVideoList)) {
                        //摄像头也阵容也没有 则播放回放
                        playbackAdapter.setSelectedItemUrl(playbackVideoList.get(0).getVideoUrl());
                        playbackAdapter.notifyDataSetChanged();
                        videoHighlightAdapter.setSelectedItemUrl(null);
                        videoHighlightAdapter.notifyDataSetChanged();
                        playerHighlightAdapter.setSelectedItemUrl(null);
                        playerHighlightAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(NotifyPlayVideoEvent.getInstance(playbackVideoList.get(0).getVideoUrl()));
                    }
                } else {
                    //阵容集锦也没有 播放摄像头集锦
                    playbackAdapter.setSelectedItemUrl(null);
                    playbackAdapter.notifyDataSetChanged();
                    playerHighlightAdapter.setSelectedItemUrl(null);
                    playerHighlightAdapter.notifyDataSetChanged();
                    videoHighlightAdapter.setSelectedItemUrl(premiumCameraItems.get(0).getUrl());
                    videoHighlightAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(NotifyPlayVideoEvent.getInstance(premiumCameraItems.get(0)));
                }
            } else {
                playbackAdapter.setSelectedItemUrl(null);
                playbackAdapter.notifyDataSetChanged();
                videoHighlightAdapter.setSelectedItemUrl(null);
                videoHighlightAdapter.notifyDataSetChanged();
                playerHighlightAdapter.setSelectedItemUrl(highlightItems.get(0).getUrl());
                playerHighlightAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(NotifyPlayVideoEvent.getInstance(highlightItems.get(0)));
            }
        } else {
            // The whole highlight wins: no list row is selected and the card gets the orange
            // playing style.
            playbackAdapter.setSelectedItemUrl(null);
            playbackAdapter.notifyDataSetChanged();
            videoHighlightAdapter.setSelectedItemUrl(null);
            videoHighlightAdapter.notifyDataSetChanged();
            playerHighlightAdapter.setSelectedItemUrl(null);
            playerHighlightAdapter.notifyDataSetChanged();
            reviewFragmentPlayBackTvDesc.setTextColor(mCommonColorOrange);
            reviewFragmentPlayBackPlayingLlView.setVisibility(View.VISIBLE);
            reviewFragmentPlayBackIvCover.setBorderColor(AppUtils.getColor(R.color.color_FF6221));
            reviewFragmentPlayBackIvCover.setBorderWidth(4);
            EventBus.getDefault().post(NotifyPlayVideoEvent.getInstance(wholeHighlight));
        }
    }

    /**
     * First step of the load chain. On a 200 response it binds the playback parts, rebuilds the
     * download entities and fills the whole-highlight card according to its status. It then
     * continues to loadRankPlayerHighlight unless a purchase asked for the whole highlight to
     * play. A request error continues the chain regardless.
     */
    private void loadPlaybackAndHighlight() {
        ScheduleService.getInstance().getPlaybackAndHighlight(schedule.getScheduleId()).subscribe(response -> {
            if (response.getCode() == 200 && response.getData() != null) {
                /**
                 * Bind playback video list
                 */
                playbackVideoList = response.getData().getPlaybacks();
                // Both calls read the playbackVideoList just assigned, so they must follow the
                // assignment.
                bindPlaybackVideos();
                buildDownloadEntities();

                /**
                 * Bind highlight video list
                 */
                if (response.getData().getWholeHighlightCollection() != null) {
                    wholeHighlight = response.getData().getWholeHighlightCollection();
                    if (!TextUtils.isEmpty(wholeHighlight.getUrl())) {
                        // The downloaded label shows only when a completed download record exists
                        // for this url and product type.
                        MyDownload myDownload = DownloadBiz.queryCompletedModelByUrlAndProductType(wholeHighlight.getUrl(), wholeHighlight.getProductType());
                        reviewFragmentTvDownloaded.setVisibility(myDownload != null ? View.VISIBLE : View.GONE);
                    }
                    reviewFragmentPlayBackTvDesc.setText(wholeHighlight.getName());
                    reviewFragmentPlayBackLlAllHighlight.setVisibility(View.VISIBLE);
                    // Status 0 shows the cover, paid label and duration. Status 1 shows a
                    // placeholder image with a generating message, and status 2 shows the cover
                    // only. Only statuses 0 and 1 may autoplay after a purchase.
                    if (wholeHighlight.getStatus() == 0) {
                        LogoGlide.loadBase(wholeHighlight.getCoverUrl(), R.drawable.renleria_bg_beauty_camera_back_image)
                                .into(reviewFragmentPlayBackIvCover);
                        reviewFragmentPlayBackHasBuyLabelView.setVisibility(wholeHighlight.getIsPaid() ? View.VISIBLE : View.GONE);
                        // Multiplied by 1000 before formatting, so a duration of 12.5 becomes
                        // 12500.
                        long tempDuration = (long) (wholeHighlight.getDuration() * 1000.0);
                        reviewFragmentPlayBackTimeView.setText(TimeUtil.getVideoFormatTime(tempDuration));
                        reviewFragmentPlayBackDeleteView.setVisibility(View.GONE);
                        // Autoplays only when a purchase set highlightPurchased.
                        playPurchasedHighlight(response.getData().getWholeHighlightCollection());
                    } else if (wholeHighlight.getStatus() == 1) {
                        LogoGlide.load(R.drawable.icon_review_building)
                                .into(reviewFragmentPlayBackIvCover);
                        reviewFragmentPlayBackDeleteView.setText("视频生成中...");
                        reviewFragmentPlayBackDeleteView.setVisibility(View.VISIBLE);
                        playPurchasedHighlight(response.getData().getWholeHighlightCollection());
                    } else if (wholeHighlight.getStatus() == 2) {
                        LogoGlide.loadBase(wholeHighlight.getCoverUrl(), R.drawable.renleria_bg_beauty_camera_back_image)
                                .into(reviewFragmentPlayBackIvCover);
                        reviewFragmentPlayBackDeleteView.setVisibility(View.GONE);
                    }
                } else {
                    reviewFragmentPlayBackLlAllHighlight.setVisibility(View.GONE);
                }
            }
            // After a purchase, the ranked and camera lists are not reloaded. updatePlayingState
            // therefore does not replace the highlight posted by playPurchasedHighlight.
            if (!highlightPurchased) loadRankPlayerHighlight();
        }, throwable -> {
            ToastUtil.shortText("全场数据获取失败");
            // The chain continues on error, so ranked and camera highlights still load.
            loadRankPlayerHighlight();
        });
    }

    /**
     * Called when the whole highlight finishes downloading: the circle gives way to the downloaded
     * label.
     */
    private void showDownloadedUi() {
        reviewFragmentCircleProgress.setVisibility(View.GONE);
        reviewFragmentTvDownloaded.setVisibility(View.VISIBLE);
    }

    /**
     * Created once while attached and reused. Each call reapplies the non-cancelable settings and
     * the wait message.
     */
    private void showDialog() {
        if (progressDialog == null && getActivity() != null) {
            progressDialog = CustomProgressDialog.createDialog(requireActivity(), false);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("请稍候");
        progressDialog.show();
    }

    private void deleteUnfinishedDownload() {
        // An unfinished entity has a partial file at its path plus .temp, which is deleted here.
        if (downloadEntity != null && !downloadEntity.hasDownloaded()) {
            DownloadManager.getInstance().delete(downloadEntity.getPath() + ".temp");
        }
    }

    /**
     * Reloads camera highlights for the current picker type. Type 1 uses the item's user id and
     * any other type its team id, both cast to int.
     */
    public void setCameraStatus(PremiumCameraItem premiumCameraItem) {
        if (schedule == null || premiumCameraItem == null) return;
        loadUserHighlights(selectedPlayerType, (int) (selectedPlayerType == 1 ? premiumCameraItem.getUser() : premiumCameraItem.getTeam()));
    }

    /**
     * 购买集锦之后刷新对应的集锦数据
     *
     * @param item     已购买的集锦
     * @param aboveAll 刷新全场数据后是否直接播放全场集锦
     */
    public void setHighlightStatus(HighlightItem item, boolean aboveAll) {
        KLog.e("zzz", "回放页面购买集锦之后");
        // Stored before any reload, so loadPlaybackAndHighlight and playPurchasedHighlight see it.
        highlightPurchased = aboveAll;
        // The item is marked paid even when the schedule is missing and no reload follows.
        item.setIsPaid(true);
        if (schedule == null) return;
        // Product type 2012 reloads the whole playback and highlight data. Any other type reloads
        // camera highlights of the item's user with type 1.
        if (item.getProductType() == 2012) {
            loadPlaybackAndHighlight();
        } else {
            loadUserHighlights(1, (int) item.getUser());
        }
    }

    public void setOnPayPlaybackCallback(OnPayPlaybackCallback callback) {
        payPlaybackCallback = callback;
    }

    /**
     * Updates the flag and redraws the playback row. This needs playbackAdapter, which
     * setupAdapters creates in onCreateView.
     */
    public void setPlaybackStatus(boolean paidPlayback) {
        this.paidPlayback = paidPlayback;
        playbackAdapter.setPlaybackPaidStatus(paidPlayback || waVip);
        playbackAdapter.notifyDataSetChanged();
    }

    /**
     * Takes effect on the playback adapter only at the next setupAdapters or setPlaybackStatus
     * call.
     */
    public void setWAVip(boolean waVip) {
        this.waVip = waVip;
    }

    /**
     * Assigned only by setHighlightStatus. While true, loadPlaybackAndHighlight autoplays the
     * whole highlight and skips the rest of the load chain.
     */
    public boolean highlightPurchased = false;

    /**
     * Implemented by the host to handle the download popup's choices 0 and 1.
     */
    public interface OnPayPlaybackCallback {
        void onClick(int position);
    }

    /**
     * Sends the cancel. On 200 it sets the row's count one lower with like flag 0, clamped at
     * zero: 5 becomes 4, and 0 stays 0. isHighlight picks the player-highlight adapter over the
     * camera grid, and request errors are only printed.
     */
    private void cancelLikeRequest(int itemType, boolean isHighlight, String param, int praiseCount) {
        ScheduleService.getInstance().cancelLike(param).subscribe(response -> {
            if (response.getCode() == 200) {
                if (praiseCount == 0) {
                    if (isHighlight) {
                        playerHighlightAdapter.updateHighlightLikeStatus(itemType, 0, 0);
                    } else {
                        videoHighlightAdapter.updateCameraLikeStatus(itemType, 0, 0);
                    }
                } else {
                    if (isHighlight) {
                        playerHighlightAdapter.updateHighlightLikeStatus(itemType, (praiseCount - 1), 0);
                    } else {
                        videoHighlightAdapter.updateCameraLikeStatus(itemType, (praiseCount - 1), 0);
                    }
                }
            } else {
                ToastUtil.shortText(String.valueOf(response.getMessage()));
            }
        }, throwable -> throwable.printStackTrace());
    }

    /**
     * On 200 it raises the count by one with like flag 1, so 5 becomes 6. The new count is
     * computed here from the value read before the request, not taken from the server.
     */
    private void addLikeRequest(int itemType, boolean isHighlight, String param, int praiseCount) {
        ScheduleService.getInstance().addLike(param).subscribe(response -> {
            if (response.getCode() == 200) {
                if (isHighlight) {
                    playerHighlightAdapter.updateHighlightLikeStatus(itemType, (praiseCount + 1), 1);
                } else {
                    videoHighlightAdapter.updateCameraLikeStatus(itemType, (praiseCount + 1), 1);
                }
            } else {
                ToastUtil.shortText(String.valueOf(response.getMessage()));
            }
        }, throwable -> throwable.printStackTrace());
    }

    // 点赞或取消点赞，集锦与摄像头视频分别处理
    private void toggleLike(int itemType, PremiumCameraItem item, HighlightItem highlightItem, boolean like) {
        // Player highlights send their highlight id with 0 as the second field.
        if (highlightItem != null) {
            String param = GsonUtil.toJson(new VideoLikeActionParam(String.valueOf(highlightItem.getHighlightId()), 0));
            if (like) {
                addLikeRequest(itemType, true, param, highlightItem.getPraiseCount());
            } else {
                cancelLikeRequest(itemType, true, param, highlightItem.getPraiseCount());
            }
        } else {
            // Camera items send their own id, with 1 as the second field for product type 2013 and
            // 0 otherwise.
            String param = GsonUtil.toJson(new VideoLikeActionParam(String.valueOf(item.getId()),
                    item.getProductType() == 2013 ? 1 : 0));
            if (like) {
                addLikeRequest(itemType, false, param, item.getPraiseCount());
            } else {
                cancelLikeRequest(itemType, false, param, item.getPraiseCount());
            }
        }
    }


    /**
     * 通过id选定球员
     *
     * @param id
     */
    private void selectPlayerByUserId(int id) {
        // Clears every player's selected flag and sets it on each player whose user id equals id.
        // It then rebinds and scrolls to the last match.
        if (!CollectionUtil.isEmpty(teamPlayers)) {
            for (int i = 0; i < teamPlayers.size(); i++) {
                teamPlayers.get(i).setClick(false);
                if (teamPlayers.get(i).getUserId() == id) {
                    selectedPlayerIndex = i;
                    teamPlayers.get(i).setClick(true);
                }
            }
            playerAdapter.setList(teamPlayers);
            AppUtils.moveToPosition(reviewFragmentHighlightsPlayerRecyclerView, selectedPlayerIndex);
        }
    }

    /**
     * Skipped when detached, since the popup needs the activity.
     */
    private void showDownloadPopup(CheckUserDownloadEntry entry) {
        if (getActivity() == null) return;
        new XPopup.Builder(requireActivity()).asCustom(new DownloadVideoPop(requireActivity(), entry) {
            @Override
            public void onClick(int type) {
                // Choices 0 and 1 go to the host callback, and 2 starts the full playback download
                // when there are parts. Other values do nothing.
                if (type == 0 || type == 1) {
                    if (payPlaybackCallback != null) {
                        payPlaybackCallback.onClick(type);
                    }
                } else if (type == 2 && downloadEntities != null && downloadEntities.size() > 0) {
                    startDownloadWithWifiCheck(false, null, null);
                }
            }
        }).show();
    }

    /**
     * 1.判断是否为WiFi，不是的话弹出提示Dialog是否继续下载
     * 2.Dialog点击确定后，以后的下载默认允许数据流量下载
     */
    private void startDownloadWithWifiCheck(boolean dlPlayer, MyDownload myDownload, PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder holder) {
        // A detached fragment skips the download entirely.
        if(getActivity()==null) return;
        // Wi-Fi or a stored consent downloads at once. dlPlayer picks the single given record over
        // all playback parts.
        if (NetWorkAvaliable.isWifi(requireActivity()) || MMKVUtil.getBoolean("download_config_flow")) {
            if (dlPlayer) {
                startDownloadTask(myDownload, holder);
            } else {
                downloadAllPlayback();
            }

            return;
        }

        new XPopup.Builder(requireActivity()).asCustom(new WifiTipPop(requireActivity()) {
            @Override
            public void download() {
                // Confirming stores the consent, so later downloads skip this popup and new tasks
                // are no longer created Wi-Fi only.
                MMKVUtil.put("download_config_flow", true);
                if (dlPlayer) {
                    startDownloadTask(myDownload, holder);
                } else {
                    downloadAllPlayback();
                }
            }
        }).show();
    }


    /**
     * Rebuilds a FileDownloader task from a stored download record with the same settings as
     * downloadAllPlayback and starts it. When a row holder is given, it is handed to TasksManager
     * under its download id before the start.
     */
    private void startDownloadTask(MyDownload myDownload, PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder holder) {
        BaseDownloadTask downloadTask = FileDownloader.getImpl().create(myDownload.getDownloadUrl())
                .addHeader("Referer", "http://api.example/")
                .setPath(myDownload.getDownloadPath())
                .setWifiRequired(!MMKVUtil.getBoolean("download_config_flow"))
                .setCallbackProgressTimes(500)
                .setListener(downloadListener);

        // Registered with TasksManager before start, like the playback parts.
        TasksManager.getImpl().addTaskForViewHolder(downloadTask);
        if (holder != null) {
            TasksManager.getImpl().updateViewHolder((int) holder.downloadId, holder);
        }
        downloadTask.start();
    }

    /**
     * Shared by every task this fragment starts. Each callback first looks for the task's row
     * holder: with one it updates that row, and without one it drives the whole-highlight circle
     * unless the record is a playback part. Error, pause and completion also unregister the task
     * from TasksManager.
     */
    public FileDownloadListener downloadListener = new FileDownloadSampleListener() {

        // Reads the holder stored as the task's tag.
        private PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder checkCurrentHolder(final BaseDownloadTask task) {
            PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder tag = (PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder) task.getTag();
            // The task's holder may have been recycled for another row. A null tag or a holder
            // whose downloadId differs means no row, so callers update the whole-highlight circle
            // instead, unless the task is a full-game playback part.
            if (tag == null || tag.downloadId != task.getId()) {
                return null;
            }
            return tag;
        }

        // A playback part is recognised by its stored record; a task without a record counts as
        // not a part.
        private boolean isPlaybackPart(final BaseDownloadTask task) {
            MyDownload myDownload = TasksManager.getImpl().getById(task.getId());
            return myDownload != null && myDownload.getIsPlayback();
        }

        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                KLog.e("zzz", "ReviewFragment, pending111");
                if (!isPlaybackPart(task)) updateProgress(soFarBytes, totalBytes);
                return;
            }
            KLog.e("zzz", "ReviewFragment, pending222");
            tag.updateDownloading(FileDownloadStatus.pending, soFarBytes, totalBytes);
        }

        @Override
        public void started(BaseDownloadTask task) {
            super.started(task);
            // 检查当前task的tag对应的holder是否是该task，有可能已经回收了
            PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder tag = checkCurrentHolder(task);

            if (tag == null) {
                KLog.e("zzz", "ReviewFragment, started111");
                // Started carries no byte counts, so the circle is reset to 0 percent and shown.
                if (!isPlaybackPart(task)) updateProgress(0, 0);
                return;
            }
            KLog.e("zzz", "ReviewFragment, started222");
            tag.updateDownloading(FileDownloadStatus.started, 0, 0);
        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                KLog.e("zzz", "ReviewFragment, 全场集锦 progress=" + soFarBytes + ", totalBytes=" + totalBytes);
                if (!isPlaybackPart(task)) updateProgress(soFarBytes, totalBytes);
                return;
            }
            KLog.e("zzz", "ReviewFragment, progress, soFarBytes=" + soFarBytes + ", totalBytes=" + totalBytes);
            tag.updateDownloading(FileDownloadStatus.progress, soFarBytes, totalBytes);

        }


        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            e.printStackTrace();
            PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                KLog.e("zzz", "ReviewFragment, 全场集锦 error, e=" + e.getMessage());
                // Shows the circle with the last known percent, so a tap on it can resume.
                if (!isPlaybackPart(task)) updateProgressStatus(FileDownloadStatus.error, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
                // Unregistered on error; the next resume registers the new task it creates.
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
                return;
            }
            KLog.e("zzz", "ReviewFragment, error, e=" + e.getMessage());
            tag.updateNotDownloaded(FileDownloadStatus.error, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        }

        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                KLog.e("zzz", "ReviewFragment, paused111");
                if (!isPlaybackPart(task)) updateProgressStatus(FileDownloadStatus.paused, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
                return;
            }

            KLog.e("zzz", "ReviewFragment, paused222");
            tag.updateNotDownloaded(FileDownloadStatus.paused, soFarBytes, totalBytes);
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        }

        @Override
        public void completed(BaseDownloadTask task) {
            super.completed(task);
            KLog.e("zzz", "ReviewFragment, completed");
            // Posted before any lookup, so subscribers hear of the completion even when there is
            // no row.
            EventBus.getDefault().post(new CompletedEvent());
            MyDownload myDownload = TasksManager.getImpl().getById(task.getId());
            // Reports the finished download to the server. Playback parts are reported by schedule
            // id and other records by video id, with a consume type from AppUtils and the two
            // permission flags. The response is ignored and errors are printed.
            ScheduleService.getInstance().vipAction(GsonUtil.toJson(new VipActionParam(AppUtils.getConsumeType(myDownload.getIsPlayback(), myDownload.getProductType()), myDownload.getIsPlayback() ? myDownload.getScheduleId() : myDownload.getVideoId(), myDownload.getDownloadOwnVideo(), myDownload.getCostDownloadOwnCount()))).subscribe(response -> {

            }, Throwable::printStackTrace);

            PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                KLog.e("zzz", "ReviewFragment, 全场集锦 completed, task.id=" + task.getId() + "task.url=" + task.getUrl());
                // Only a non-playback download without a row swaps the circle for the downloaded
                // label.
                if (!myDownload.getIsPlayback()) showDownloadedUi();
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
                // Scans the saved file, marks the record completed by task id, reloads
                // TasksManager data and notifies subscribers.
                TasksManager.getImpl().mediaScan(task.getPath());
                DownloadBiz.updateStatus(task.getId(), "completed");
                TasksManager.getImpl().refreshData();
                EventBus.getDefault().post(new DownloadNotifyEvent());
                return;
            }
            KLog.e("zzz", "ReviewFragment completed, tag.id=" + tag.downloadId + ", tag.position=" + tag.position);
            // Row path: the same follow-up steps, with the status keyed by the holder's download
            // id, which equals the task id here.
            tag.updateDownloaded();
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
            TasksManager.getImpl().mediaScan(task.getPath());
            DownloadBiz.updateStatus(tag.downloadId, "completed");
            TasksManager.getImpl().refreshData();
            EventBus.getDefault().post(new DownloadNotifyEvent());
        }
    };

    /**
     * 根据下载状态暂停或继续列表项的下载
     *
     * @param view
     */
    private void toggleDownloadFromView(View view) {
        // The download view's tag holds the row holder, and its position indexes the TasksManager
        // record.
        PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder holder = (PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder) view.getTag();
        final MyDownload myDownload = TasksManager.getImpl().get(holder.position);

        // Same state rules as the circle tap: active states pause by the holder's download id,
        // paused or error resumes with this holder, and other states are ignored.
        final int status = TasksManager.getImpl().getStatus(myDownload.getDownloadId().intValue(), myDownload.getDownloadPath());
        KLog.e("zzz", "ReviewFragment, holder.position=" + holder.position + ", status=" + status);
        if (status == FileDownloadStatus.pending || status == FileDownloadStatus.started
                || status == FileDownloadStatus.connected || status == FileDownloadStatus.progress) {
            FileDownloader.getImpl().pause((int) holder.downloadId);
        } else if (status == FileDownloadStatus.paused
                || status == FileDownloadStatus.error) {
            startDownloadWithWifiCheck(true, myDownload, holder);
        }
    }

    /**
     * 检查是否已经付款
     *
     * @param highlightItem
     */
    private void playPurchasedHighlight(HighlightItem highlightItem) {
        // Does nothing unless setHighlightStatus asked for the whole highlight. Otherwise it
        // clears the playback and camera selections and posts the given highlight.
        if (!highlightPurchased) return;
        playbackAdapter.setSelectedItemUrl(null);
        playbackAdapter.notifyDataSetChanged();
        videoHighlightAdapter.setSelectedItemUrl(null);
        videoHighlightAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(NotifyPlayVideoEvent.getInstance(highlightItem));
    }

    /**
     * 填充选人列表
     *
     * @param entity
     */
    private void fillPlayerList(PersonalHighlightsEntry entity) {
        // Rebuilt from the response each time: home players first, then away players.
        teamPlayers.clear();
        if (entity.getHomeTeamPlayers() != null && entity.getHomeTeamPlayers().size() > 0) {
            for (TeamPlayersEntry buffEntity : entity.getHomeTeamPlayers()) {
                TeamPlayersEntry tempPlayer = new TeamPlayersEntry();
                tempPlayer.setHome(true);
                tempPlayer.setType(buffEntity.getType());
                // Entries whose type is not 1 get a fixed label instead of a user name, and an
                // empty jersey number becomes "0".
                tempPlayer.setUserName(buffEntity.getType() == 1 ? buffEntity.getUserName() : "球队数据");
                tempPlayer.setJerseyNumber(!TextUtils.isEmpty(buffEntity.getJerseyNumber()) ? buffEntity.getJerseyNumber() : "0");
                tempPlayer.setUserId(buffEntity.getUserId());
                teamPlayers.add(tempPlayer);
            }
        }

        if (entity.getAwayTeamPlayers() != null && entity.getAwayTeamPlayers().size() > 0) {
            for (TeamPlayersEntry buffEntity : entity.getAwayTeamPlayers()) {
                TeamPlayersEntry tempPlayer = new TeamPlayersEntry();
                tempPlayer.setHome(false);
                tempPlayer.setType(buffEntity.getType());
                tempPlayer.setUserName(buffEntity.getType() == 1 ? buffEntity.getUserName() : "球队数据");
                tempPlayer.setJerseyNumber(!TextUtils.isEmpty(buffEntity.getJerseyNumber()) ? buffEntity.getJerseyNumber() : "0");
                tempPlayer.setUserId(buffEntity.getUserId());
                teamPlayers.add(tempPlayer);
            }
        }

        // Defaults to the first player when nothing matches.
        int position = 0;
        // 点亮选中的球员
        if (!CollectionUtil.isEmpty(teamPlayers) && !CollectionUtil.isEmpty(premiumCameraItems)) {
            // Marks every player whose user id matches any camera item's user, and position ends
            // on the last match. Example: matches at indexes 1 and 3 scroll to index 3.
            for (int i = 0; i < teamPlayers.size(); i++) {
                for (int j = 0; j < premiumCameraItems.size(); j++) {
                    if (premiumCameraItems.get(j).getUser() == teamPlayers.get(i).getUserId()) {
                        teamPlayers.get(i).setClick(true);
                        position = i;
                    }
                }
            }
            playerAdapter.setList(teamPlayers);
            // The more button appears only with five or more players.
            if (teamPlayers.size() < 5) reviewFragmentHighlightsIvMore.setVisibility(View.GONE);
            else reviewFragmentHighlightsIvMore.setVisibility(View.VISIBLE);
            int finalPosition = position;
            // The scroll waits 500 ms, giving the list time to lay out the new data.
            new Handler().postDelayed(() -> AppUtils.moveToPosition(reviewFragmentHighlightsPlayerRecyclerView, finalPosition), 500);

        } else {
            // Without camera items no player is lit, and the more button keeps its previous
            // visibility.
            playerAdapter.setList(teamPlayers);
        }
    }

    /**
     * Status 1 shows the grid and 2 hides the whole section. Any other value shows the empty
     * placeholder instead of the grid.
     */
    private void updateHighlightVisibility(int status) {
        if (status == 1) {
            mHighLightNoneLayout.setVisibility(View.GONE);
            mVideoHighlightRecyclerView.setVisibility(View.VISIBLE);
            mHighlightsContainer.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            mHighlightsContainer.setVisibility(View.GONE);
        } else {
            mHighLightNoneLayout.setVisibility(View.VISIBLE);
            mVideoHighlightRecyclerView.setVisibility(View.GONE);
            mHighlightsContainer.setVisibility(View.VISIBLE);
        }
    }

    private void updateProgress(long soFarBytes, long totalBytes) {
        // Example: 25 of 100 bytes gives 25. 0 of 0 gives 0, because 0/0 as float is NaN and NaN
        // cast to int is 0.
        int percent = (int) ((float) soFarBytes / totalBytes * 100.0F);
        KLog.e("zzz", "全场集锦，percent=" + percent);
        reviewFragmentCircleProgress.setProgress(percent);
        reviewFragmentCircleProgress.setVisibility(View.VISIBLE);
    }

    // 暂停或出错时显示进度，其余状态隐藏
    private void updateProgressStatus(int status, long soFarBytes, long totalBytes) {
        // The percent is refreshed only when both counts are positive. The status check below then
        // sets the final visibility: visible for paused and error, hidden otherwise.
        if (soFarBytes > 0L && totalBytes > 0L) {
            reviewFragmentCircleProgress.setProgress((int) ((float) soFarBytes / totalBytes * 100.0F));
            reviewFragmentCircleProgress.setVisibility(View.VISIBLE);
        } else {
            reviewFragmentCircleProgress.setVisibility(View.GONE);
        }
        if (status == FileDownloadStatus.paused || status == FileDownloadStatus.error) {
            reviewFragmentCircleProgress.setVisibility(View.VISIBLE);
        } else {
            reviewFragmentCircleProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the whole-highlight card to idle, selects the tapped url in one list and clears it in
     * the other two. It then posts what to play: the url for type 1, the camera item for type 2,
     * and the highlight item for any other type.
     */
    private void playItemByType(int adapterType, String videoUrl, PremiumCameraItem item, HighlightItem highlightItem) {
        reviewFragmentPlayBackPlayingLlView.setVisibility(View.GONE);
        reviewFragmentPlayBackIvCover.setBorderColor(AppUtils.getColor(R.color.transparent));
        reviewFragmentPlayBackIvCover.setBorderWidth(0);
        reviewFragmentPlayBackTvDesc.setTextColor(mCommonColorBlack);
        if (adapterType == 1) {
            playbackAdapter.setSelectedItemUrl(videoUrl);
            playbackAdapter.notifyDataSetChanged();
            playerHighlightAdapter.setSelectedItemUrl(null);
            playerHighlightAdapter.notifyDataSetChanged();
            videoHighlightAdapter.setSelectedItemUrl(null);
            videoHighlightAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(NotifyPlayVideoEvent.getInstance(videoUrl));
        } else if (adapterType == 2) {
            playbackAdapter.setSelectedItemUrl(null);
            playbackAdapter.notifyDataSetChanged();
            playerHighlightAdapter.setSelectedItemUrl(null);
            playerHighlightAdapter.notifyDataSetChanged();
            videoHighlightAdapter.setSelectedItemUrl(item.getUrl());
            videoHighlightAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(NotifyPlayVideoEvent.getInstance(item));
        } else {
            playbackAdapter.setSelectedItemUrl(null);
            playbackAdapter.notifyDataSetChanged();
            videoHighlightAdapter.setSelectedItemUrl(null);
            videoHighlightAdapter.notifyDataSetChanged();
            playerHighlightAdapter.setSelectedItemUrl(highlightItem.getUrl());
            playerHighlightAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(NotifyPlayVideoEvent.getInstance(highlightItem));
        }
    }

    /**
     * Loads camera highlights for the picked entry, sending userId in both id arguments. A
     * non-empty result replaces the grid, lights the entry in the picker and plays the first clip.
     * An empty result shows a toast chosen by type 1 or any other type.
     */
    private void loadUserHighlights(int type, int userId) {

        ScheduleService.getInstance().getUserPersonalHighlightsByType(schedule.getScheduleId(), type, userId, userId).subscribe(response -> {
            // A 200 with no items counts as empty and only shows the toast.
            if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                videoHighlightAdapter.setPremiumCameraVideoUrlList(response.getData());
                selectPlayerByUserId(userId);
                // Type 2 selects the first item by its own url, so the empty url argument is
                // unused on that path.
                playItemByType(2, "", response.getData().get(0), null);
            } else {
                ToastUtil.shortText(type == 1 ? "该球员暂无精彩集锦" : "该球队暂无精彩集锦");
            }
        }, throwable -> ToastUtil.shortText("视频数据获取失败，请稍后重试"));
    }

}

/*
 * Builds a match replay page that shows full-game playback videos, a whole-game highlight reel,
 * ranked player highlights and per-player or per-team clips, and lets the user play, like and
 * download them. Loading runs as a chain. The playback request moves on to ranked highlights after
 * an error, and after a success unless a purchase refresh is under way. Ranked highlights then
 * move on to the first personal highlights, whether they succeed or fail, and that last step picks
 * what plays. Playing an item clears the selection in the other adapters, marks its own, and posts
 * a SelectedItemEvent on EventBus. Downloads go through TasksManager and FileDownloader, and one
 * shared listener routes progress either to a clip's view holder or to the whole-highlight
 * progress circle.
 */
package net.renleria.fragment;

import android.Manifest;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alsafen.liveplus.view.PlayerPop;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.lxj.xpopup.XPopup;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.db.MyDownload;
import net.renleria.download.CompletedEvent;
import net.renleria.download.DownloadEntity;
import net.renleria.download.DownloadNotifyEvent;
import net.renleria.download.MyDownloadActivity;
import net.renleria.download.WifiTipPop;
import net.renleria.fragment.adapter.PlaybackPlayerHorizontalAdapter;
import net.renleria.fragment.adapter.PremiumCameraHorizontalItemAdapter;
import net.renleria.fragment.entry.PersonalHighlightsEntry;
import net.renleria.fragment.entry.PlaybackAndHighlightEntry;
import net.renleria.fragment.entry.VideoLikeActionParam;
import net.renleria.framework.ui.page.view.SpacesItemDecoration;
import net.renleria.model.CheckUserDownloadEntry;
import net.renleria.model.ScheduleIdLongParam;
import net.renleria.model.TeamPlayersEntry;
import net.renleria.model.VipActionParam;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.pojo.HighlightItem;
import net.renleria.pojo.PlaybackVideoUrlListItem;
import net.renleria.pojo.PremiumCameraItem;
import net.renleria.util.AppUtils;
import net.renleria.view.CircleProgress;
import net.renleria.view.DownloadVideoPop;
import net.renleria.view.GridSpaceItemDecoration;
import net.renleria.view.HorizontalItemDecoration;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

import app.common.api.service.PopUpApiService;
import net.renleria.biz.DownloadBiz;
import net.renleria.download.TasksManager;
import app.common.language.LanguageUtils;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.util.PermissionHelper;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.NetWorkAvaliable;
import app.common.util.PathUtils;
import app.core.util.PreferenceUtils;
import net.renleria.util.StringUtil;
import app.common.video.event.SelectedItemEvent;

/**
 * The view fields below are set only once ButterKnife binds them in onCreateView, so any method
 * that touches them needs the view to exist.
 */
public class LiveReviewFragment extends BaseFragment {
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.review_fragment_tv_downloaded)
    public TextView reviewFragmentTvDownloaded;

    @BindView(R.id.ll_highlight_none)
    public LinearLayout mLlHighLightNone;

    @BindView(R.id.review_fragment_video_highlights_container)
    public LinearLayout mHighlightsContainer;

    @BindView(R.id.review_fragment_play_back_recycler_view)
    public RecyclerView mPlayBackRecyclerView;

    @BindView(R.id.review_fragment_player_highlight_recyclerView)
    public RecyclerView mPlayerHighlightRecyclerView;

    @BindView(R.id.review_fragment_video_highlights_recycler_view)
    public RecyclerView mVideoHighlightRecyclerView;

    @BindView(R.id.review_fragment_highlights_player_horizontal_recyclerView)
    public RecyclerView reviewFragmentHighlightsPlayerRecyclerView;

    @BindView(R.id.review_fragment_highlights_iv_more_player)
    public ImageView reviewFragmentHighlightsIvMore;

    @BindView(R.id.review_fragment_circleProgress)
    public CircleProgress reviewFragmentCircleProgress;

    @BindView(R.id.review_fragment_iv_live_gif)
    public GifImageView reviewFragmentIvLiveGif;

    @BindView(R.id.completed_iv_dismiss)
    public ImageView ivDismiss;

    @BindView(R.id.completed_tv_go)
    public TextView tvGo;

    @BindView(R.id.rel_download_complete)
    public RelativeLayout relDownloadComplete;

    @BindView(R.id.review_fragment_rel_player_highlight_layout)
    public RelativeLayout reviewFragmentRelPlayerHighlightLayout;

    @BindView(R.id.review_fragment_rel_all_highlight)
    public RelativeLayout reviewFragmentRelAllHighlight;

    @BindView(R.id.llDownload)
    public LinearLayout llDownload;

    /**
     * Index in teamPlayers last matched by selectPlayerByUserId; it survives between calls, so a
     * lookup that matches nobody scrolls back to the previous index.
     */
    private int selectedPlayerIndex;
    private Schedule schedule;
    /**
     * Ranked highlights from the last successful rank response; refreshPlayerSelection picks its
     * first item when there is no whole-game highlight, and it keeps its old value when a later
     * rank request fails or comes back empty.
     */
    private List<HighlightItem> highlightList;
    /**
     * Personal or team clips from the first-highlight response; fillTeamPlayers also uses it to
     * mark which roster entries have clips.
     */
    private List<PremiumCameraItem> premiumCameraList;
    /**
     * Full-game playbacks in server order; a playback's index in this list becomes part of its
     * download file name.
     */
    private List<PlaybackVideoUrlListItem> playbackVideoList;
    /**
     * Created once and handed by reference to playerAdapter; fillTeamPlayers clears and refills
     * this same list instead of replacing it.
     */
    private List<TeamPlayersEntry> teamPlayers = new ArrayList<>();
    /**
     * Rebuilt by buildDownloadEntities; the download paths only check whether it is empty before
     * starting a playback download.
     */
    private List<DownloadEntity> downloadEntities;

    /**
     * The mode passed to each adapter is 1 for playbacks, 3 for ranked highlights and 2 for the
     * clip grid, and playSelectedItem uses the same numbers for its type.
     */
    private PremiumCameraHorizontalItemAdapter playbackAdapter;
    private PremiumCameraHorizontalItemAdapter highlightAdapter;
    private PremiumCameraHorizontalItemAdapter cameraAdapter;
    private PlaybackPlayerHorizontalAdapter playerAdapter;

    /**
     * Flags from the last download-rule check; they are stored in the task record so that the
     * completion handler can report them back.
     */
    private boolean downloadOwnVideo;
    private boolean costDownloadOwnCount;
    /**
     * Whole-game highlight from the playback response; whenever it is non-null,
     * refreshPlayerSelection chooses it over every other item.
     */
    private HighlightItem wholeHighlight;
    /**
     * Playback chosen for download; checkDuplicate sets it, and it is cleared after a duplicate is
     * found, a task is inserted or the insert fails, while downloadSelectedPlayback does nothing
     * while it is null.
     */
    private PlaybackVideoUrlListItem selectedPlayback;

    private ReviewFragment.OnDownloadClickListener downloadCallback;
    private PayCallback payCallback;

    private static final String scheduleExtraKey = "extra_key_schedule";

    /**
     * Resolved once when the class loads, and used only for the entity paths built in
     * buildDownloadEntities.
     */
    private final static String dcimPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();

    /**
     * Set by setHighlightStatus; while true, the playback response skips the ranked-highlight
     * request and notifyHighlightPurchased replays the whole highlight.
     */
    private boolean highlightBoughtAfter = false;

    /**
     * Kind of the last chosen roster entry, 1 for a player and anything else for a team;
     * setCameraStatus and the popup use it to decide between user id and team id.
     */
    private int playerType;

    /**
     * Static, so it is shared by every instance; onCreateView sets it to true.
     */
    public static boolean fragmentActive = false;

    public interface DownloadClickListener {
        void onClickDownload();
    }

    /**
     * Receives the DownloadVideoPop choices 0 and 1, which are the purchase options.
     */
    public interface PayCallback {
        void onClick(int type);
    }

    /**
     * The schedule travels as a Serializable argument and onCreateView reads it back, so creating
     * the fragment any other way leaves schedule null and no data loads.
     */
    public static LiveReviewFragment newInstance(Schedule schedule) {
        LiveReviewFragment liveReviewFragment = new LiveReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(scheduleExtraKey, schedule);
        liveReviewFragment.setArguments(bundle);
        return liveReviewFragment;
    }

    /**
     * A schedule id of 0 counts as absent, so nothing is requested.
     */
    public void initData() {
        if (null != schedule && schedule.getScheduleId() != 0) {
            // 获取比赛回放和集锦
            loadPlaybackAndHighlight();
        }
    }

    /**
     * A refresh reruns the whole loading chain from the playback request.
     */
    @Override
    public void freshFragment() {
        initData();
    }

    @OnClick({R.id.review_fragment_highlights_iv_more_player,
            R.id.review_fragment_tv_downloaded, R.id.review_fragment_rel_all_highlight,
            R.id.completed_tv_go, R.id.completed_iv_dismiss, R.id.llDownload, R.id.review_fragment_circleProgress})
    public void onViewClicked(View view) {
        // Taps that come too close together are dropped before any branch runs.
        if (AppUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.review_fragment_tv_downloaded:
                if (null != getActivity()) {
                    MyDownloadActivity.startMyDownloadActivity(getActivity(), 1);
                }
                break;
            case R.id.review_fragment_highlights_iv_more_player:
                {
                    // The player popup needs both a schedule and a non-empty roster; otherwise the
                    // tap does nothing.
                    if (null == schedule) return;
                    if (null == teamPlayers || teamPlayers.size() == 0) return;
                    // The popup's callback stores the chosen type before loading, so a later
                    // setCameraStatus uses the same kind of id, a user id or a team id.
                    new XPopup.Builder(requireActivity()).asCustom(new PlayerPop(requireActivity(), teamPlayers, schedule) {
                        @Override
                        public void onItemClick(int type, int userId) {
                            // 1: 球员, 其他: 球队
                            playerType = type;
                            // 请求个人精彩集锦接口
                            loadPersonalHighlights(type, userId);
                        }
                    }).show();
                    break;
                }
            case R.id.review_fragment_rel_all_highlight:
                // With no whole-game highlight loaded, the tap is ignored.
                if (wholeHighlight == null) return;
                // 取消其他item的选中
                // 点亮全场集锦
                playbackAdapter.setSelectedItemUrl(null);
                playbackAdapter.notifyDataSetChanged();
                cameraAdapter.setSelectedItemUrl(null);
                cameraAdapter.notifyDataSetChanged();

                // The GIF and the orange background mark the whole highlight as playing;
                // playSelectedItem and refreshPlayerSelection switch them back.
                reviewFragmentIvLiveGif.setVisibility(View.VISIBLE);
                reviewFragmentRelAllHighlight.setBackground(AppUtils.getDrawable(R.drawable.shape_06ff6221_2_ff6221_1));

                // 播放全场集锦
                EventBus.getDefault().post(SelectedItemEvent.getInstance(wholeHighlight));
                break;

            case R.id.completed_iv_dismiss:
                    // Only hides the download-complete banner.
                    relDownloadComplete.setVisibility(View.GONE);
                break;
            case R.id.completed_tv_go:
                    // 前往下载
                if (null != getActivity()) {
                    // Hides the banner before opening the download list so it isn't still showing
                    // when the user returns.
                    relDownloadComplete.setVisibility(View.GONE);
                    MyDownloadActivity.startMyDownloadActivity(getActivity(), 1);
                }
                break;

            // 下载视频
            case R.id.llDownload:
                // The host decides what a download tap does; without a registered callback the tap
                // has no effect.
                if (null != downloadCallback) {
                    downloadCallback.onClickDownload();
                }
                break;
            case R.id.review_fragment_circleProgress: {
                // 全场集锦 视频下载
                LogUtil.e("zzz", "ReviewFragment, 全场集锦进度条");
                // Without a URL there is no download record to look up.
                if (null == wholeHighlight || TextUtils.isEmpty(wholeHighlight.getUrl())) return;

                // Taps are ignored until TasksManager reports it is ready, so early taps do
                // nothing.
                if (TasksManager.getImpl().isReady()) {
                    // Acts only on a task already recorded for this URL, and the status numbers
                    // are FileDownloader's: an active task gets paused, while paused (-2) or
                    // failed (-1) restarts with no holder so the listener reports to the progress
                    // circle.
                    MyDownload download = TasksManager.getImpl().getByUrl(wholeHighlight.getUrl());
                    if (null != download) {
                        int status = TasksManager.getImpl().getStatus(download.getDownloadId().intValue(), download.getDownloadPath());
                        LogUtil.e("zzz", "ReviewFragment, 全场集锦 status=" + status);
                        // 1: pending, 6: started, 2: connected, 3: progress
                        if (status == 1 || status == 3 ||
                                status == 2 || status == 6) {
                            // 正在下载, 则暂停下载
                            FileDownloader.getImpl().pause(download.getDownloadId());
                        } else if (status == -2 || status == -1) {
                            // 如果下载出错或者暂停了, 则开始下载
                            requestDownloadPermission(true, download, null);
                        }
                    }
                } else {
                    return;
                }
                break;
            }
            default: {
                break;
            }
        }

    }

    /**
     * Picks the clip's user id when playerType is 1 and its team id otherwise, then reloads that
     * entry's clips; for example, playerType 1 with user 57 requests the clips of user 57.
     */
    public void setCameraStatus(PremiumCameraItem data) {
        if (null == schedule || null == data) return;
        // 请求个人精彩集锦接口
        loadPersonalHighlights(playerType, playerType == 1 ?
                (int) data.getUser() : (int) data.getTeam());
    }

    // 刷新集锦列表状态
    public void setHighlightStatus(HighlightItem highlightItem, boolean isBuyHighlightAfter) {
        LogUtil.e("zzz", "回放页面购买集锦之后");
        highlightBoughtAfter = isBuyHighlightAfter;
        highlightItem.setIsPaid(true);
        if (null == schedule) return;

        // Product type 2012 reloads the playback chain, where highlightBoughtAfter decides whether
        // ranked highlights are skipped; any other type reloads the item user's clips as a player,
        // type 1.
        if (highlightItem.getProductType() == 2012) {
            // 全场回放
            loadPlaybackAndHighlight();
        } else {
            loadPersonalHighlights(1, (int)highlightItem.getUser());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtil.e("zzz", "LiveReviewFragment ===> onCreateView");
        // Binding has to happen before the schedule is read and the lists are set up, because
        // setupRecyclerViews uses the bound RecyclerViews.
        View view = inflater.inflate(R.layout.renleria_fragment_schedule_review_layout, container, false);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            schedule = (Schedule) getArguments().getSerializable(scheduleExtraKey);
        }

        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_FF6221);
        // The refresh layout only gets its colour; pulling is turned off, so refreshing goes
        // through freshFragment.
        mSwipeRefreshLayout.setEnabled(false);
        setupRecyclerViews();

        fragmentActive = true;
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e("zzz", "LiveReviewFragment ===> onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("zzz", "LiveReviewFragment ===> onResume");
    }

    private void loadPlaybackAndHighlight() {
        // No scheduler is chosen here; any error goes to onPlaybackError, which continues the
        // chain with ranked highlights.
        PopUpApiService.getInstance()
                .getPlaybackAndHighlight(schedule.getScheduleId())
                .subscribe(playbackHighlight -> onPlaybackAndHighlightResponse(playbackHighlight),
                        throwable -> onPlaybackError(throwable));
    }

    private void loadRankHighlight() {
        // The request body is the schedule id serialised to JSON with Gson.
        PopUpApiService.getInstance()
                .getRankPlayerHighlight(GsonUtil.toJson(new ScheduleIdLongParam(schedule.getScheduleId())))
                .subscribe(rankHighlight -> onRankHighlightResponse(rankHighlight),
                        throwable -> onRankHighlightError(throwable));
    }

    private void setupRecyclerViews() {
        // This layout manager refuses horizontal scrolling, so the playback row stays fixed while
        // its items are still laid out horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(),
                RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        // 比赛回放
        mPlayBackRecyclerView.setLayoutManager(linearLayoutManager);
        mPlayBackRecyclerView.addItemDecoration(new HorizontalItemDecoration(requireActivity(), 6));
        // Mode 1; the like callback is empty, so liking does nothing in the playback row.
        playbackAdapter = new PremiumCameraHorizontalItemAdapter(requireActivity(), 1, new PremiumCameraHorizontalItemAdapter.PremiumCameraCallback() {
            @Override
            public void onDownloadCallback(View view) {
                // Download taps are handled only when the view carries a tag, which
                // downloadFromView expects to be the row's view holder.
                if (view.getTag() == null) return;
                downloadFromView(view);
            }

            @Override
            public void onLikeCallback(int pos, PremiumCameraItem data, HighlightItem highlightItem, boolean isCheck) {

            }

            @Override
            public void onPremiumCallback(PlaybackVideoUrlListItem playbackVideoUrlListItem,
                                          PremiumCameraItem premiumCameraItem,
                                          HighlightItem highlightItem) {
                // Type 1 makes playSelectedItem select a playback.
                playSelectedItem(1, playbackVideoUrlListItem, premiumCameraItem, highlightItem);
            }
        });
        mPlayBackRecyclerView.setAdapter(playbackAdapter);

        // 精彩集锦
        mPlayerHighlightRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mPlayerHighlightRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(requireActivity(), 12)));
        // Mode 3 backs the vertical list of ranked highlights, with 12 dp spacing between rows.
        highlightAdapter =  new PremiumCameraHorizontalItemAdapter(requireActivity(), 3, new PremiumCameraHorizontalItemAdapter.PremiumCameraCallback() {
            @Override
            public void onDownloadCallback(View view) {
                if (view.getTag() == null) return;
                downloadFromView(view);
            }

            @Override
            public void onLikeCallback(int pos, PremiumCameraItem data, HighlightItem highlightItem, boolean isCheck) {
                // Likes in this list carry a HighlightItem, so toggleLike takes its highlight
                // branch.
                toggleLike(pos, data, highlightItem, isCheck);
            }

            @Override
            public void onPremiumCallback(PlaybackVideoUrlListItem playbackVideoUrlListItem,
                                          PremiumCameraItem premiumCameraItem, HighlightItem highlightItem) {
                playSelectedItem(3, playbackVideoUrlListItem, premiumCameraItem, highlightItem);
            }
        });
        mPlayerHighlightRecyclerView.setAdapter(highlightAdapter);

        // 全队集锦/个人精彩集锦
        mVideoHighlightRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        mVideoHighlightRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 26, 12));
        cameraAdapter =  new PremiumCameraHorizontalItemAdapter(requireActivity(), 2, new PremiumCameraHorizontalItemAdapter.PremiumCameraCallback() {
            @Override
            public void onDownloadCallback(View view) {
                if (view.getTag() == null) return;
                downloadFromView(view);
            }

            @Override
            public void onLikeCallback(int pos, PremiumCameraItem data, HighlightItem highlightItem, boolean isCheck) {
                // Clip likes come with a PremiumCameraItem, so toggleLike takes its non-highlight
                // branch unless the adapter passes a highlight.
                toggleLike(pos, data, highlightItem, isCheck);
            }

            @Override
            public void onPremiumCallback(PlaybackVideoUrlListItem playbackVideoUrlListItem,
                                          PremiumCameraItem premiumCameraItem, HighlightItem highlightItem) {
                playSelectedItem(2, playbackVideoUrlListItem, premiumCameraItem, highlightItem);
            }
        });
        mVideoHighlightRecyclerView.setAdapter(cameraAdapter);

        // 球员
        reviewFragmentHighlightsPlayerRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        reviewFragmentHighlightsPlayerRecyclerView.addItemDecoration(new HorizontalItemDecoration(requireActivity(), 24));
        // The adapter gets the same list object that fillTeamPlayers refills, and then setList is
        // called with it again.
        playerAdapter = new PlaybackPlayerHorizontalAdapter(teamPlayers);
        reviewFragmentHighlightsPlayerRecyclerView.setAdapter(playerAdapter);
        playerAdapter.setOnItemClickListener((adapter, view, position) -> onPlayerItemClick(adapter, view, position));
    }

    /**
     * Public entry point for downloading a playback: it stores the item, works out the same file
     * path that downloadSelectedPlayback will use, and asks TasksManager whether a task already
     * exists before the download-rule check.
     */
    public void checkDuplicate(PlaybackVideoUrlListItem data) {
        selectedPlayback = data;
        if (null == selectedPlayback) return;
        int index = 0;
        // Keeps the last index whose URL matches, and 0 when none matches; with URLs [a, b, a] and
        // a selected, index becomes 2.
        for (int i = 0; i < playbackVideoList.size(); i++) {
            if (playbackVideoList.get(i).getVideoUrl().equals(selectedPlayback.getVideoUrl())) {
                index = i;
            }
        }
        // 若有多个, 则取最后一个共用
        LogUtil.e("zzz", "index=" + index);
        // With schedule 812 and index 2, the name is "812_2" and the file is
        // video_playback_812_2.mp4 in the PathUtils download folder.
        selectedPlayback.setName(schedule.getScheduleId() + "_" + index);
        String path = PathUtils.getDownloadFileDir("video_playback_" + selectedPlayback.getName() + ".mp4");

        // 下载前，先查询有无重复任务
        TasksManager.getImpl().checkDuplicate(selectedPlayback.getVideoUrl(), path, new TasksManager.DuplicateCallback() {  //NOSONAR
            @Override
            public void onConfirm() {
                // 检查用户下载规则
                checkUserDownload5();
            }

            @Override
            public void onDownloadedDuplicate() {
                //complete
                showDuplicateDialog();
                selectedPlayback = null;
            }

            @Override
            public void onDownloadingDuplicate() {
                //downloading
                showDuplicateDialog();
                selectedPlayback = null;
            }
        });
    }

    private void buildDownloadEntities() {
        // An empty or missing playback list returns early and keeps the entities built before.
        if (null == playbackVideoList || playbackVideoList.size() == 0) return;
        downloadEntities = new ArrayList<>();
        for (PlaybackVideoUrlListItem item : playbackVideoList) {
            if (!TextUtils.isEmpty(item.getVideoUrl())) {
                String url = item.getVideoUrl();
                // The name and id come from FileDownloadUtils using the URL, and for the id the
                // DCIM path too, so the same URL always gives the same entity id; entries with an
                // empty URL are skipped.
                String name = FileDownloadUtils.generateFileName(url);
                String path = dcimPath + "/" + name + ".mp4";
                int id = FileDownloadUtils.generateId(url, path);
                DownloadEntity downloadEntity = new DownloadEntity();
                downloadEntity.setUrl(url);
                downloadEntity.setId(id);
                downloadEntity.setName(name);
                downloadEntity.setPath(path);
                downloadEntities.add(downloadEntity);
            }
        }
    }

    /**
     * Copies each home and away entry into a new object with its home flag set; team entries,
     * whose type is not 1, get the localised team label, and a missing jersey number becomes "0".
     */
    private void fillTeamPlayers(PersonalHighlightsEntry data) {
        // 重新赋值
        teamPlayers.clear();
        if (null != data.getHomeTeamPlayers() && data.getHomeTeamPlayers().size() > 0) {
            for (TeamPlayersEntry entry : data.getHomeTeamPlayers()) {
                TeamPlayersEntry entry1 = new TeamPlayersEntry();
                entry1.setHome(true);
                entry1.setType(entry.getType());
                entry1.setUserName(entry.getType() == 1 ? entry.getUserName()
                        : LanguageUtils.handleLanguageText(R.string.team_stats));
                entry1.setJerseyNumber(!TextUtils.isEmpty(entry.getJerseyNumber()) ?
                        entry.getJerseyNumber() : "0");
                entry1.setUserId(entry.getUserId());
                teamPlayers.add(entry1);
            }
        }
        if (null != data.getAwayTeamPlayers() && data.getAwayTeamPlayers().size() > 0) {
            for (TeamPlayersEntry entry : data.getAwayTeamPlayers()) {
                TeamPlayersEntry entry2 = new TeamPlayersEntry();
                entry2.setHome(false);
                entry2.setType(entry.getType());
                entry2.setUserName(entry.getType() == 1 ? entry.getUserName()
                        : LanguageUtils.handleLanguageText(R.string.team_stats));
                entry2.setJerseyNumber(!TextUtils.isEmpty(entry.getJerseyNumber()) ?
                        entry.getJerseyNumber() : "0");
                entry2.setUserId(entry.getUserId());
                teamPlayers.add(entry2);
            }
        }
        // 设置选中效果
        if (!CollectionUtil.isEmpty(teamPlayers) && !CollectionUtil.isEmpty(premiumCameraList)) {
            int index = 0;
            for (int i = 0; i < teamPlayers.size(); i++) {
                for (int j = 0; j < premiumCameraList.size(); j++) {
                    if (premiumCameraList.get(j).getUser() == teamPlayers.get(i).getUserId()) {
                        teamPlayers.get(i).setClick(true);
                        index = i;
                    }
                }
            }
            playerAdapter.setList(teamPlayers);

            // 能显示几个球员
            if (teamPlayers.size() < 5) {
                reviewFragmentHighlightsIvMore.setVisibility(View.GONE);
            } else {
                reviewFragmentHighlightsIvMore.setVisibility(View.VISIBLE);
            }

            final int position = index;
            // Scrolls half a second later through a Handler on the calling thread's looper, rather
            // than straight away.
            new Handler().postDelayed(() -> scrollPlayerTo(position), 500L);
        }
    }

    private void scrollPlayerTo(int position) {
        AppUtils.moveToPosition(reviewFragmentHighlightsPlayerRecyclerView, position);
    }

    private void checkUserDownload5() {
        // The progress dialog opened here is closed by both handlers.
        showDialog();
        // Sends the schedule id twice along with product type 2015; the answer decides between a
        // direct download and the purchase dialog.
        PopUpApiService.getInstance()
                .checkUserDownload(schedule.getScheduleId(), schedule.getScheduleId(), 2015)
                .subscribe(checkUserDownloadEntryRestResponse ->
                        onCheckDownloadResponse(checkUserDownloadEntryRestResponse), ee -> onCheckDownloadError(ee));
    }

    private void loadPersonalHighlights(int type, int userId) {
        PopUpApiService.getInstance()
                .getUserPersonalHighlightsByType(schedule.getScheduleId(), type, userId, userId)
                .subscribe(personalHighlights -> onPersonalHighlightsResponse(userId, type, personalHighlights),
                        throwable -> {
                            ToastUtils.show("视频数据获取失败，请稍后重试");
                        });
    }

    private void onPlaybackError(Throwable throwable) {
        // Failure does not stop the page, because ranked highlights are requested next.
        LogUtil.e("zzz", "全场数据获取失败, throwable===" + throwable.getMessage());
        // 如果全场回放获取失败, 则请求精彩球员
        loadRankHighlight();
    }

    private void onPlaybackAndHighlightResponse(RestCodeResponse playbackHighlight) {
        // Lists change only on code 200 with data; otherwise the chain still continues below.
        if (playbackHighlight.getCode() == 200 && playbackHighlight.getData() != null) {
            // 回放页面数据
            playbackVideoList = ((PlaybackAndHighlightEntry) playbackHighlight.getData()).getPlaybacks();

            // 设置比赛回放
            updatePlaybackAdapter();

            // 拼装下载数据
            buildDownloadEntities();

            // 完成状态
            if (null != ((PlaybackAndHighlightEntry) playbackHighlight.getData()).getWholeHighlightCollection()) {
                // wholeHighlight is only replaced when the response has one; otherwise it keeps
                // its earlier value while its tile is hidden.
                wholeHighlight = ((PlaybackAndHighlightEntry) playbackHighlight.getData()).getWholeHighlightCollection();
                if (!TextUtils.isEmpty(wholeHighlight.getUrl())) {
                    // The downloaded label appears only when a completed download record matches
                    // both the URL and the product type.
                    MyDownload query = DownloadBiz.queryCompletedModelByUrlAndProductType(wholeHighlight.getUrl(),
                            wholeHighlight.getProductType());
                    reviewFragmentTvDownloaded.setVisibility(null != query ? View.VISIBLE : View.GONE);
                }
                reviewFragmentRelAllHighlight.setVisibility(View.VISIBLE);

                // 刷新
                if (wholeHighlight.getStatus() != 2) {
                    // 点亮全场集锦
                    notifyHighlightPurchased(((PlaybackAndHighlightEntry) playbackHighlight.getData()).getWholeHighlightCollection());
                }

            } else {
                reviewFragmentRelAllHighlight.setVisibility(View.GONE);
            }
        }

        // After a purchase, only the playback data is refreshed and the rest of the chain is not
        // run again.
        if (!highlightBoughtAfter) {
            // 非支付后刷新请求
            loadRankHighlight();
        }
    }

    private void onRankHighlightResponse(RestCodeResponse rankHighlight) {
        // 精彩球员
        if (rankHighlight.getCode() == 200 && rankHighlight.getData() != null &&
                ((List<HighlightItem>) rankHighlight.getData()).size() > 0) {
            reviewFragmentRelPlayerHighlightLayout.setVisibility(View.VISIBLE);
            // 精彩球员
            highlightList = ((List<HighlightItem>) rankHighlight.getData());
            highlightAdapter.setHighlightVideoUrlList(((List<HighlightItem>) rankHighlight.getData()));
        } else {
            reviewFragmentRelPlayerHighlightLayout.setVisibility(View.GONE);
        }

        // Runs whatever the result, so the clip section and the selection always get their turn.
        loadFirstHighlight();
    }

    private void onRankHighlightError(Throwable throwable) {
        // A rank failure hides the section and continues the chain in the same way.
        reviewFragmentRelPlayerHighlightLayout.setVisibility(View.GONE);
        loadFirstHighlight();
    }

    private void loadFirstHighlight() {
        PopUpApiService.getInstance()
                .getFirstHighlight(schedule.getScheduleId())
                .subscribe(personalHighlights -> onFirstHighlightResponse(personalHighlights),
                        throwable -> onFirstHighlightError(throwable));
    }

    private void onFirstHighlightResponse(RestCodeResponse firstHighlight) {
        // 球队集锦, 个人精彩集锦, 球员
        if (firstHighlight.getCode() == 200 && firstHighlight.getData() != null) {
            // 球员相关
            PersonalHighlightsEntry highlights = (PersonalHighlightsEntry) firstHighlight.getData();
            // The list is reset first, and then swapped for the response's list when it has clips;
            // when it has none the list stays empty and the grid is not updated.
            if (null == premiumCameraList) {
                premiumCameraList = new ArrayList<>();
            } else {
                premiumCameraList.clear();
            }
            if (!CollectionUtil.isEmpty(((PersonalHighlightsEntry) firstHighlight.getData()).getFirstUserHighlights())) {
                // 个人精彩集锦
                premiumCameraList = ((PersonalHighlightsEntry) firstHighlight.getData()).getFirstUserHighlights();
                cameraAdapter.setPremiumCameraVideoUrlList(premiumCameraList);
                cameraAdapter.notifyDataSetChanged();
            }

            // 球员相关
            fillTeamPlayers(highlights);

            updateHighlightVisibility(highlights.getHighlightStatus());
            // Runs last so that the item it picks plays against the lists that were just loaded.
            refreshPlayerSelection();
        } else {
            // A non-200 answer leaves the selection as it was.
            ToastUtils.show("暂无精彩集锦数据");
        }
    }

    private void onFirstHighlightError(Throwable throwable) {
        // Even when the clip request fails, a default item is still chosen from what is already
        // loaded.
        refreshPlayerSelection();
    }

    private void onCheckDownloadResponse(RestCodeResponse res) {
        disDialog();
        if (res.getCode() == 200 && null != res.getData()) {
            // Both flags are stored before branching, so the direct download and the dialog's
            // download option both record them.
            downloadOwnVideo = ((CheckUserDownloadEntry) res.getData()).isDownloadOwnVideo();
            costDownloadOwnCount = ((CheckUserDownloadEntry) res.getData()).isCostDownloadOwnCount();
            // Downloads straight away only when downloading is allowed, no confirmation is needed
            // and entities exist; any other case opens the dialog.
            if (((CheckUserDownloadEntry) res.getData()).isCanDownload() && !((CheckUserDownloadEntry) res.getData()).isNeedConfirm()) {
                if (!CollectionUtil.isEmpty(downloadEntities)) {
                    requestDownloadPermission(false, null, null);
                }
            } else {
                showDownloadDialog((CheckUserDownloadEntry) res.getData());
            }
        } else {
            ToastUtils.show(res.getMessage());
        }
    }

    private void onCheckDownloadError(Throwable ee) {
        disDialog();
        // Failing to check closes the progress dialog and shows a fixed message.
        ToastUtils.show("暂无法下载，请稍后重试");
    }

    private void onPersonalHighlightsResponse(int userId, int type, RestCodeResponse highlightsResponse) {
       // Only a non-empty clip list counts as a result; it replaces the grid, moves the roster
       // selection, and plays the first clip.
       if (highlightsResponse.getCode() == 200 && null != highlightsResponse.getData() &&
                ((List<PremiumCameraItem>) highlightsResponse.getData()).size() > 0) {
            cameraAdapter.setPremiumCameraVideoUrlList((List<PremiumCameraItem>) highlightsResponse.getData());
            selectPlayerByUserId(userId);
           playSelectedItem(2, null, ((List<PremiumCameraItem>) highlightsResponse.getData()).get(0), null);
        } else {
            // The empty-result message depends on the type: type 1 gets the player wording, and
            // anything else gets the team wording.
            ToastUtils.show(type == 1 ? "该球员暂无精彩集锦" : "该球队暂无精彩集锦");
        }
    }

    private void showDownloadDialog(CheckUserDownloadEntry entity) {
        // Without an attached activity no popup can be built.
        if (null == getActivity()) return;
        new XPopup.Builder(requireActivity()).asCustom(new DownloadVideoPop(requireActivity(), entity) {
            @Override
            public void onClick(int type) {

                // Choices 0 and 1 go to the host's payCallback, 2 starts the full-game download
                // when entities exist, and any other value does nothing.
                if (type == 0 || type == 1) {
                    // 去购买
                    if (null != payCallback) {
                        payCallback.onClick(type);
                    }
                } else if (type == 2) {
                    if (null != downloadEntities && downloadEntities.size() > 0) {
                        // 下载全场
                        requestDownloadPermission(false, null, null);
                    }
                }
            }
        }).show();
    }

    /**
     * isFromAdapter picks the action once permission is granted: startDownloadTask with the given
     * record and holder, or downloadSelectedPlayback for a full-game playback.
     */
    private void requestDownloadPermission(boolean isFromAdapter, MyDownload download, PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder holder) {
        if(null == getActivity()) return;
        PermissionHelper.getInstance()
                .requestPermission(requireActivity(), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(boolean all) {
                        if (all) {
                            // On a non-Wi-Fi network a prompt appears unless the stored flag is
                            // already true; after the user agrees, the flag is saved as true and
                            // later tasks no longer require Wi-Fi.
                            if (!NetWorkAvaliable.isWifi(requireActivity()) && !PreferenceUtils.getBoolean("download_config_flow")) {
                                // 提示流量
                                new XPopup.Builder(requireActivity()).asCustom(new WifiTipPop(requireActivity()) {
                                    @Override
                                    public void download() {
                                        PreferenceUtils.put("download_config_flow", true);
                                        if (isFromAdapter) {
                                            startDownloadTask(download, holder);
                                        } else {
                                            downloadSelectedPlayback();
                                        }
                                    }
                                }).show();
                            } else {
                                if (isFromAdapter) {
                                    startDownloadTask(download, holder);
                                } else {
                                    downloadSelectedPlayback();
                                }
                            }
                        } else {
                            // A partial grant shows the storage hint; the denied callback below is
                            // empty.
                            ToastUtils.show(R.string.renleria_permission_granted_storage_hint);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean always) {
                    }
                }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private void showDownloadedState() {
        // Replaces the progress circle with the downloaded label once the whole highlight has
        // finished.
        reviewFragmentCircleProgress.setVisibility(View.GONE);
        reviewFragmentTvDownloaded.setVisibility(View.VISIBLE);
    }

    public void setOnPayPlaybackCallback(PayCallback callback) {
        payCallback = callback;
    }

    public void setOnDownloadCallback(ReviewFragment.OnDownloadClickListener callback) {
        downloadCallback = callback;
    }

    public void showDownloadCompleteView() {
        // The host may call this before the view is bound, so a null banner is skipped.
        if (null != relDownloadComplete) {
            relDownloadComplete.setVisibility(View.VISIBLE);
        }
    }

    private void downloadSelectedPlayback() {
        if (null == selectedPlayback) return;
        // Recomputes the name the same way checkDuplicate does, so the path matches the one that
        // was checked for duplicates.
        int index = 0;
        for (int i = 0; i < playbackVideoList.size(); i++) {
            if (playbackVideoList.get(i).getVideoUrl().equals(selectedPlayback.getVideoUrl())) {
                index = i;
            }
        }
        // 若有多个, 则取最后一个共用
        LogUtil.e("zzz", "index=" + index);
        selectedPlayback.setName(schedule.getScheduleId() + "_" + index);
        String path = PathUtils.getDownloadFileDir("video_playback_" + selectedPlayback.getName() + ".mp4");

        // Records the task with the full-game title prefix, the cover URL, the schedule id, zero
        // for the video id and the stored rule flags; the task is created and started only after
        // the insert succeeds.
        TasksManager.getImpl().addTask(requireActivity(), selectedPlayback.getVideoUrl(), path,
                "全场比赛回放" + "_" + selectedPlayback.getName(), selectedPlayback.getCoverUrl(), schedule.getScheduleId(), 0L, 0, downloadOwnVideo, costDownloadOwnCount, true, new TasksManager.InsertCallback() {  //NOSONAR
            @Override
            public void onDownload(MyDownload insertDownload) {

                // The Referer header, the Wi-Fi rule from the stored flag, 500 progress callbacks
                // and the shared listener are the same as in startDownloadTask; no tag is set
                // here.
                BaseDownloadTask task = FileDownloader.getImpl().create(insertDownload.getDownloadUrl()).
                        addHeader("Referer", "http://api.videoapp.example/")
                        .setPath(insertDownload.getDownloadPath())
                        .setWifiRequired(!PreferenceUtils.getBoolean("download_config_flow"))
                        .setCallbackProgressTimes(500)
                        .setListener(downloadListener);

                // Registers the task with TasksManager before starting it, and the listener later
                // removes it by id.
                TasksManager.getImpl().addTaskForViewHolder(task);
                task.start();
                selectedPlayback = null;
            }

            @Override
            public void onInsertFailed() {
                // insert db failed
                ToastUtils.show(R.string.data_error_try);
                selectedPlayback = null;
            }
        });
    }

    /**
     * Shared by every task this fragment starts; each callback first works out whether the task
     * belongs to a list row or to the whole highlight.
     */
    public FileDownloadListener downloadListener = new FileDownloadSampleListener() {


        // Returns the tagged holder only when its downloadId still equals this task's id, so a
        // holder now showing another download isn't updated; any exception ends in null.
        private PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder findHolder(BaseDownloadTask task) {
            try {
                if (task.getTag() instanceof PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder) {
                    LogUtil.e("zzz", "强制转换");
                    PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder holder = (PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder) task.getTag();
                    if (null != holder && holder.downloadId == task.getId()) {
                        LogUtil.e("zzz", "强制转换，有tag");
                        return holder;
                    }
                } else {
                    LogUtil.e("zzz", "无法强制转换");
                }
            } catch (Exception ignored) {

            }
            return null;
        }

        // 下载完成
        @Override
        public void completed(final BaseDownloadTask task) {
            super.completed(task);
            LogUtil.e("zzz", "ReviewFragment, completed");
            //  更新下载状态
            // 统计接口
            MyDownload myDownload = TasksManager.getImpl().getById(task.getId());
            // The consumption report is sent once, when the record isn't already marked
            // downloaded; its result is ignored and errors are only printed.
            if (null != myDownload && !TextUtils.equals(myDownload.getDownloadStatus(), "downloaded")) {
                PopUpApiService.getInstance()
                        .vipAction(GsonUtil.toJson(new VipActionParam(
                                AppUtils.getConsumeType(myDownload.getIsPlayback(), myDownload.getProductType()),
                                myDownload.getIsPlayback() ? myDownload.getScheduleId() : myDownload.getVideoId(),
                                myDownload.getDownloadOwnVideo(), myDownload.getCostDownloadOwnCount())))
                        .subscribe(response -> {}, Throwable::printStackTrace);
            }
            // Both branches remove the task, scan the file into media, mark the record completed,
            // refresh TasksManager and post the two events; only the row update or the downloaded
            // label differs.
            final PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder cameraItemViewHolder = findHolder(task);
            if (null != cameraItemViewHolder) {
                LogUtil.e("zzz", "ReviewFragment completed, tag.id=" + cameraItemViewHolder.downloadId +
                        ", tag.position=" + cameraItemViewHolder.position);
                cameraItemViewHolder.updateDownloaded();
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
                TasksManager.getImpl().mediaScan(task.getPath());
                DownloadBiz.updateStatus(cameraItemViewHolder.downloadId, "completed");


                TasksManager.getImpl().refreshData();
                EventBus.getDefault().post(new CompletedEvent());
                EventBus.getDefault().post(new DownloadNotifyEvent());
            } else {
                LogUtil.e("zzz", "ReviewFragment, 全场集锦 completed, task.id=" +
                        task.getId() + "task.url=" + task.getUrl());
                // 这是全场集锦下载
                showDownloadedState();
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
                TasksManager.getImpl().mediaScan(task.getPath());
                DownloadBiz.updateStatus(task.getId(), "completed");
                TasksManager.getImpl().refreshData();
                EventBus.getDefault().post(new CompletedEvent());
                EventBus.getDefault().post(new DownloadNotifyEvent());
            }
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);

            e.printStackTrace();

            final PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder cameraItemViewHolder = findHolder(task);
            if (null == cameraItemViewHolder) {
                LogUtil.e("zzz", "ReviewFragment, 全场集锦 error, e=" + e.getMessage());
                // Status -1 keeps the circle visible; the byte counts come from the task's
                // large-file counters.
                updateCircleProgress(-1, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
                return;
            }

            LogUtil.e("zzz", "ReviewFragment, error, e=" + e.getMessage());

            // The row is told -1 with the bytes transferred so far, so it can show partial
            // progress.
            cameraItemViewHolder.updateNotDownloaded(-1, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        }

        // 暂停
        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);

            final PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder cameraItemViewHolder = findHolder(task);
            if (null == cameraItemViewHolder) {
                LogUtil.e("zzz", "ReviewFragment, paused111");
                // Status -2 keeps the circle visible; like error, the task is removed from
                // TasksManager.
                updateCircleProgress(-2, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
                return;
            }
            LogUtil.e("zzz", "ReviewFragment, paused222");

            // This uses the int byte counts from the callback, whereas the branch above reads the
            // task's long counters.
            cameraItemViewHolder.updateNotDownloaded(-2, soFarBytes, totalBytes);
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        }

        // 等待下载
        @Override
        public void pending(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            final PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder cameraItemViewHolder = findHolder(task);
            if (null == cameraItemViewHolder) {
                LogUtil.e("zzz", "ReviewFragment, pending111");
                // A pending whole-highlight task shows the current percentage.
                updateDownloadPercent(soFarBytes, totalBytes);
                return;
            }

            LogUtil.e("zzz", "ReviewFragment, pending222");
            // Status 1 is pending in FileDownloader's numbering.
            cameraItemViewHolder.updateDownloading(1, soFarBytes, totalBytes);
        }

        // 下载进度
        @Override
        public void progress(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);

            final PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder cameraItemViewHolder = findHolder(task);
            if (null == cameraItemViewHolder) {
                LogUtil.e("zzz", "ReviewFragment, 全场集锦 progress=" + soFarBytes + ", totalBytes=" + totalBytes);
                // Each progress callback, up to 500 per task, redraws the circle.
                updateDownloadPercent(soFarBytes, totalBytes);
                return;
            }
            LogUtil.e("zzz", "ReviewFragment, progress, soFarBytes=" + soFarBytes +
                    ", totalBytes=" + totalBytes);
            // Status 3 is progress.
            cameraItemViewHolder.updateDownloading(3, soFarBytes, totalBytes);
        }

        // 开始下载
        @Override
        public void started(final BaseDownloadTask task) {
            super.started(task);



            final PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder cameraItemViewHolder = findHolder(task);
            if (null == cameraItemViewHolder) {
                LogUtil.e("zzz", "ReviewFragment, started111");
                // 0 divided by 0f is NaN, and casting NaN to long gives 0, so the circle shows 0%.
                updateDownloadPercent(0L, 0L);
                return;
            }
            LogUtil.e("zzz", "ReviewFragment, started222");
            // Status 6 is started, with no bytes known yet.
            cameraItemViewHolder.updateDownloading(6, 0L, 0L);
        }
    };

    private void downloadFromView(View v) {
        // Only views tagged with a clip view holder can start or pause a download.
        if (null == v || null == v.getTag() || !(v.getTag() instanceof PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder)) {
            return;
        }
        PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder holder = (PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder)
                v.getTag();


        // 未下载 | 已暂停 | 下载出错
        MyDownload download = TasksManager.getImpl().getPlayback(holder.position);
        if (null == download) return;
        int status = TasksManager.getImpl().getStatus(download.getDownloadId().intValue(), download.getDownloadPath());
        LogUtil.e("zzz", "ReviewFragment, holder.position=" + holder.position + ", status=" + status);
        // 1: pending, 2: connected, 6: started, 3: progress
        if ((status == 1 || status == 2 ||
                status == 6 || status == 3)) {
            // 正在下载, 则暂停下载
            FileDownloader.getImpl().pause((int) holder.downloadId);
        } else if (status == -2 || status == -1) {
            // 如果下载出错或者暂停了, 则开始下载
            requestDownloadPermission(true, download, holder);
        }
    }

    private void startDownloadTask(MyDownload model,
                                   PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder holder) {

        // The listener is shared, so progress reaches the holder through findHolder or, when there
        // is no holder, the progress circle.
        BaseDownloadTask task = FileDownloader.getImpl().create(model.getDownloadUrl()).
                addHeader("Referer", "http://api.videoapp.example/")
                .setPath(model.getDownloadPath())
                .setWifiRequired(!PreferenceUtils.getBoolean("download_config_flow"))
                .setCallbackProgressTimes(500)
                .setListener(downloadListener);

        TasksManager.getImpl().addTaskForViewHolder(task);
        if (null != holder) {
            // The holder is registered under its downloadId only when one was given; taps on the
            // whole-highlight circle pass null.
            TasksManager.getImpl().updateViewHolder((int) holder.downloadId, holder);
        }
        task.start();
    }

    private void updateDownloadPercent(long percent, long total) {
        // The argument is overwritten with a whole percentage: 25 of 100 bytes gives 25, and 1 of
        // 3 gives 33 because the cast truncates.
        percent = (long) ((percent / (float) total) * 100);
        LogUtil.e("zzz", "全场集锦，percent=" + percent);
        reviewFragmentCircleProgress.setProgress((int) percent);
        reviewFragmentCircleProgress.setVisibility(View.VISIBLE);
    }

    private void updateCircleProgress(int status, long secondProgress, long totalProgress) {
        // Sets the percentage only when both counts are positive; 30 of 120 gives 25.
        if (secondProgress > 0 && totalProgress > 0) {
            int progress = (int) ((secondProgress / (float) totalProgress) * 100);
            reviewFragmentCircleProgress.setProgress(progress);
            reviewFragmentCircleProgress.setVisibility(View.VISIBLE);
        } else {
            reviewFragmentCircleProgress.setVisibility(View.GONE);
        }

        // The final visibility depends on status alone: -1 or -2 leave the circle visible, and any
        // other value hides it, whatever the block above did.
        if (status == -2 || status  == -1) {
            reviewFragmentCircleProgress.setVisibility(View.VISIBLE);
        } else {
            reviewFragmentCircleProgress.setVisibility(View.GONE);
        }
    }

    // 精彩集锦和球队集锦
    private void playSelectedItem(int type, PlaybackVideoUrlListItem playbackVideoUrlListItem, PremiumCameraItem premiumCameraItem, HighlightItem highlightItem) {
        // Every selection first clears the whole-highlight marker set by the all-highlight tap.
        reviewFragmentIvLiveGif.setVisibility(View.GONE);
        reviewFragmentRelAllHighlight.setBackground(AppUtils.getDrawable(R.drawable.shape_f8f9fc_2));
        // 取消其他item的选中
        if (type == 1) {
            // 比赛回放
            highlightAdapter.setSelectedItemUrl(null);
            highlightAdapter.notifyDataSetChanged();
            cameraAdapter.setSelectedItemUrl(null);
            cameraAdapter.notifyDataSetChanged();

            // Type 1 needs a non-null playback item, and an empty URL selects the empty string.
            playbackAdapter.setSelectedItemUrl(!TextUtils.isEmpty(playbackVideoUrlListItem.getVideoUrl()) ?
                    playbackVideoUrlListItem.getVideoUrl() : "");
            playbackAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(SelectedItemEvent.getInstance(playbackVideoUrlListItem));
        } else if (type == 2) {
            // 个人精彩集锦
            playbackAdapter.setSelectedItemUrl(null);
            playbackAdapter.notifyDataSetChanged();
            highlightAdapter.setSelectedItemUrl(null);
            highlightAdapter.notifyDataSetChanged();

            // Type 2 needs a non-null clip.
            cameraAdapter.setSelectedItemUrl(premiumCameraItem.getUrl());
            cameraAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(SelectedItemEvent.getInstance(premiumCameraItem));

        } else {
            playbackAdapter.setSelectedItemUrl(null);
            playbackAdapter.notifyDataSetChanged();
            cameraAdapter.setSelectedItemUrl(null);
            cameraAdapter.notifyDataSetChanged();

            // Any other type is treated as a ranked highlight and needs a non-null highlightItem.
            highlightAdapter.setSelectedItemUrl(highlightItem.getUrl());
            highlightAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(SelectedItemEvent.getInstance(highlightItem));
        }
    }

    // 比赛回放和球队集锦, 刷新选中状态
    private void refreshPlayerSelection() {
        // 更新比赛回放和精彩球员选中效果
        reviewFragmentIvLiveGif.setVisibility(View.GONE);
        reviewFragmentRelAllHighlight.setBackground(AppUtils.getDrawable(R.drawable.shape_f8f9fc_2));
        // Without a whole highlight, the first non-empty source wins in this order: ranked
        // highlights, then clips, then playbacks; if all three are empty, nothing is posted and
        // the adapters keep their selection.
        if (null == wholeHighlight) {
            // 没有全场集锦时, 依次选中精彩视频、球队集锦、比赛回放中第一个有数据的item
            if (!CollectionUtil.isEmpty(highlightList)) {
                // 1. 精彩视频
                playbackAdapter.setSelectedItemUrl(null);
                playbackAdapter.notifyDataSetChanged();
                cameraAdapter.setSelectedItemUrl(null);
                cameraAdapter.notifyDataSetChanged();

                // Only the first item of the chosen source is selected and posted for playback.
                highlightAdapter.setSelectedItemUrl(highlightList.get(0).getUrl());
                highlightAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(SelectedItemEvent.getInstance(highlightList.get(0)));

            } else if(!CollectionUtil.isEmpty(premiumCameraList)){
                // 2. 球队集锦
                playbackAdapter.setSelectedItemUrl(null);
                playbackAdapter.notifyDataSetChanged();
                highlightAdapter.setSelectedItemUrl(null);
                highlightAdapter.notifyDataSetChanged();

                cameraAdapter.setSelectedItemUrl(premiumCameraList.get(0).getUrl());
                cameraAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(SelectedItemEvent.getInstance(premiumCameraList.get(0)));

            } else if (!CollectionUtil.isEmpty(playbackVideoList)) {
                //3. 比赛回放
                playbackAdapter.setSelectedItemUrl(playbackVideoList.get(0).getVideoUrl());
                playbackAdapter.notifyDataSetChanged();

                cameraAdapter.setSelectedItemUrl(null);
                cameraAdapter.notifyDataSetChanged();

                highlightAdapter.setSelectedItemUrl(null);
                highlightAdapter.notifyDataSetChanged();

                EventBus.getDefault().post(SelectedItemEvent.getInstance(playbackVideoList.get(0)));
            }

        } else {
            // 全场集锦, 刷新
            playbackAdapter.setSelectedItemUrl(null);
            playbackAdapter.notifyDataSetChanged();
            cameraAdapter.setSelectedItemUrl(null);
            cameraAdapter.notifyDataSetChanged();
            highlightAdapter.setSelectedItemUrl(null);
            highlightAdapter.notifyDataSetChanged();

            reviewFragmentIvLiveGif.setVisibility(View.VISIBLE);
            reviewFragmentRelAllHighlight.setBackground(AppUtils.getDrawable(R.drawable.shape_06ff6221_2_ff6221_1));

            // 播放全场集锦
            EventBus.getDefault().post(SelectedItemEvent.getInstance(wholeHighlight));
        }
    }

    // 集锦状态 1: 显示精彩集锦, 2: 隐藏集锦区域, 其他: 显示占位图
    private void updateHighlightVisibility(int highlightStatus) {
        // Status 1 shows the grid and hides the placeholder.
        if (highlightStatus == 1) {
            mLlHighLightNone.setVisibility(View.GONE);
            mVideoHighlightRecyclerView.setVisibility(View.VISIBLE);
            mHighlightsContainer.setVisibility(View.VISIBLE);
        } else if (highlightStatus == 2) {
            // Status 2 hides only the container and leaves the visibility of its children as it
            // was.
            mHighlightsContainer.setVisibility(View.GONE);
        } else {
            // Any other status shows the placeholder in place of the grid.
            mLlHighLightNone.setVisibility(View.VISIBLE);
            mVideoHighlightRecyclerView.setVisibility(View.GONE);
            mHighlightsContainer.setVisibility(View.VISIBLE);
        }
    }

    private void toggleLike(int pos, PremiumCameraItem data, HighlightItem highlightItem, boolean isCheck) {
        if (null != highlightItem) {
            // Highlights send their highlight id with kind 0; clips send their own id with kind 1
            // for product type 2013 and 0 otherwise.
            String json = GsonUtil.toJson(new VideoLikeActionParam(String.valueOf(highlightItem.getHighlightId()), 0));
            if (isCheck) {
                // A null praise count counts as 0 before the request, and that captured value is
                // what the response handler adjusts.
                addLike2(pos, true, json, highlightItem.getPraiseCount() != null ? highlightItem.getPraiseCount().intValue() : 0);
            } else {
                cancelLike2(pos, true, json, highlightItem.getPraiseCount() != null ? highlightItem.getPraiseCount().intValue() : 0);
            }
        } else {
            String json = GsonUtil.toJson(new VideoLikeActionParam(String.valueOf(data.getId()),
                    data.getProductType() == 2013 ? 1 : 0));
            if (isCheck) {
                addLike2(pos, false, json, data.getPraiseCount() != null ? data.getPraiseCount().intValue() : 0);
            } else {
                cancelLike2(pos, false, json, data.getPraiseCount() != null ? data.getPraiseCount().intValue() : 0);
            }
        }
    }

    /**
     * Errors are only printed, so the adapter keeps whatever state it showed before the request.
     */
    private void addLike2(int pos, boolean high, String json, int praiseCount) {
        PopUpApiService.getInstance()
                .addLike(json)
                .subscribe(res -> onLikeResponse(praiseCount, high, pos, res), Throwable::printStackTrace);
    }

    private void onLikeResponse(int praiseCount, boolean high, int pos, RestCodeResponse res) {
        if (res.getCode() == 200) {
            // The new count is one more than the captured value, so 7 becomes 8; the final
            // argument 1 marks the item as liked.
            int likeCount = praiseCount + 1;
            if (high) {
                highlightAdapter.updateHighlightLikeStatus(pos, likeCount, 1);
            } else {
                cameraAdapter.updateCameraLikeStatus(pos, likeCount, 1);
            }
        } else {
            ToastUtils.show(String.valueOf(res.getMessage()));
        }
    }

    private void cancelLike2(int pos, boolean high, String json, int praiseCount) {
        PopUpApiService.getInstance()
                .cancelLike(json)
                .subscribe(res -> onCancelLikeResponse(praiseCount, high, pos, res),
                        Throwable::printStackTrace);
    }

    private void onCancelLikeResponse(int praiseCount, boolean high, int pos, RestCodeResponse res) {
        if (res.getCode() == 200) {
            // Cancelling never goes below zero: 0 stays 0 and 5 becomes 4, and the final argument
            // 0 marks the item as not liked.
            if (praiseCount == 0) {
                if (high) {
                    highlightAdapter.updateHighlightLikeStatus(pos, 0, 0);
                } else {
                    cameraAdapter.updateCameraLikeStatus(pos, 0, 0);
                }
            } else {
                int likeCount = praiseCount - 1;
                if (high) {
                    highlightAdapter.updateHighlightLikeStatus(pos, likeCount, 0);
                } else {
                    cameraAdapter.updateCameraLikeStatus(pos, likeCount, 0);
                }
            }
        } else {
            ToastUtils.show(String.valueOf(res.getMessage()));
        }
    }

    private void updatePlaybackAdapter() {
        // The adapter gets the list just received, and the refresh follows straight after.
        playbackAdapter.setPlaybackVideoList(playbackVideoList);
        playbackAdapter.notifyDataSetChanged();
    }

    private void selectPlayerByUserId(int userId) {
        if (!CollectionUtil.isEmpty(teamPlayers)) {
            // Clears every flag and marks the matching entry; if several entries share the id, the
            // last one wins and is scrolled to.
            for (int i = 0; i < teamPlayers.size(); i++) {
                teamPlayers.get(i).setClick(false);
                if (teamPlayers.get(i).getUserId() == userId) {
                    // 切换item, 滑动到下一个居中
                    selectedPlayerIndex = i;
                    teamPlayers.get(i).setClick(true);
                }
            }
            playerAdapter.setList(teamPlayers);
            AppUtils.moveToPosition(reviewFragmentHighlightsPlayerRecyclerView, selectedPlayerIndex);
        }
    }

    private void onPlayerItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        // 切换选中状态
        playerType = ((TeamPlayersEntry) playerAdapter.getData().get(position)).getType();
        loadPersonalHighlights(playerType,
                ((TeamPlayersEntry) playerAdapter.getData().get(position)).getUserId());
    }

    private void showDuplicateDialog() {
        // The confirm action opens the download list, the cancel action does nothing, and the
        // popup uses the given confirm layout.
        new XPopup.Builder(requireActivity()).asConfirm("", "该视频文件已存在，请到“我的下载”中查看",
                StringUtil.getStringId(R.string.got_it), StringUtil.getStringId(R.string.renleria_authentication_look_up), () -> openMyDownloads(), () -> {}, false, R.layout.popup_center_impl_confirm).show();
    }

    private void openMyDownloads() {
        // Opens the download list at the same page index, 1, that the other download-list entries
        // use.
        MyDownloadActivity.startMyDownloadActivity(requireActivity(), 1);
    }


    private void notifyHighlightPurchased(HighlightItem highlightItem) {
        // Acts only after a purchase refresh, and leaves the flag as it is, so later playback
        // reloads keep skipping ranked highlights until setHighlightStatus sets it false.
        if (highlightBoughtAfter) {
            // 刷新选中状态
            playbackAdapter.setSelectedItemUrl(null);
            playbackAdapter.notifyDataSetChanged();
            cameraAdapter.setSelectedItemUrl(null);
            cameraAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(SelectedItemEvent.getInstance(highlightItem));
        }
    }
}

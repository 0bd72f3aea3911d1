/*
 * Shows text live commentary for one schedule as a row of part tabs over a frame that holds one
 * detail fragment per part. Creating the view reads the arguments and then fetches playback videos
 * and live messages together. When both arrive, the messages are grouped by part, one tab and one
 * detail fragment are built for each number from 1 to the highest part, and the first tab is
 * shown. Live message events from the event bus are matched to a message on a background pool.
 * While linkage is on, a match switches the tab and selects that message. Tab clicks and detail
 * scrolls turn linkage off, and a playback click in a detail fragment turns it back on.
 */
package net.renleria.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.renleria.R;
import net.renleria.db.WatchSchedule;
import net.renleria.fragment.entry.HandleLiveMessageEvent;
import net.renleria.fragment.entry.PartEntry;
import net.renleria.fragment.entry.PlaybackAndHighlightEntry;
import net.renleria.fragment.entry.PlaybackVideoEvent;
import net.renleria.model.ScheduleIdParam;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.pojo.PlaybackVideoUrlListItem;
import net.renleria.util.AppUtils;
import net.renleria.view.WoaoEmptyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.api.service.PopUpApiService;
import support.common.live.LiveMessageManager;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.StringUtil;

import rx.Observable;
import rx.Subscription;

/**
 * 文字直播
 */
public class LiveMessageFragment extends BaseFragment {

    @BindView(R.id.mLlRoot)
    public LinearLayout mLlRoot;
    @BindView(R.id.mEmptyView)
    public WoaoEmptyView mEmptyView;
    @BindView(R.id.mMagicIndicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.mFrameLayout)
    public FrameLayout mFrameLayout;
    /**
     * Drives the tab indicator's selected state. It is attached to mMagicIndicator in
     * setupIndicator and moved on every tab switch.
     */
    private FragmentContainerHelper pageHelper = new FragmentContainerHelper();
    /**
     * Live messages keyed by part number, rebuilt on each successful load. A part with no messages
     * has no key here.
     */
    private Map<Integer, List<WatchSchedule>> partSchedules;
    private String matchFormat;
    /**
     * Tabs in display order. Index i here matches index i in detailFragments and the tab at
     * position i, which after the reversal in onDataLoaded is part i+1.
     */
    private List<PartEntry> partEntries = new ArrayList<>();
    private List<Fragment> detailFragments = new ArrayList<>();
    private String scheduleId;
    private long homeTeamId;
    private boolean landscape = false;
    /**
     * While true, incoming live message events may switch tabs and select a message. Tab clicks
     * and detail scrolls set it false, and a detail click sets it to whether that click was a
     * playback.
     */
    private boolean linkageEnabled = true;
    private List<PlaybackVideoUrlListItem> playbacks;
    private List<WatchSchedule> schedules;
    /**
     * Carries background match results back to the main thread, where views and fragment
     * transactions are touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Two-thread pool for matching live messages. It is created with the view and shut down in
     * onDestroy.
     */
    private ExecutorService executor;
    private Subscription loadSubscription;
    /**
     * Follows onResume and onPause. Detail clicks are ignored while it is false.
     */
    private boolean resumed = false;
    public static String playingVideoUrl; // 正在播放的集锦

    public void landscapeCurrentPlaybackVideo(String videoUrl) {
        // Writes the static field, which is shared by every instance of this fragment.
        this.playingVideoUrl = videoUrl;
    }

    /**
     * The arguments are read back in onCreateView. scheduleId must parse as a long, because
     * loadData hands it to Long.parseLong.
     */
    public static LiveMessageFragment newInstance(String scheduleId, String matchFormat, long homeTeamId, boolean landscape) {
        LiveMessageFragment fragment = new LiveMessageFragment();
        Bundle args = new Bundle();
        args.putString("scheduleId", scheduleId);
        args.putString("matchFormat", matchFormat);
        args.putLong("homeTeamId", homeTeamId);
        args.putBoolean("landscape", landscape);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life rather than the view's, and unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_message, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            scheduleId = getArguments().getString("scheduleId");
            matchFormat = getArguments().getString("matchFormat");
            homeTeamId = getArguments().getLong("homeTeamId");
            landscape = getArguments().getBoolean("landscape");
            // Needs the views bound above and the landscape flag read just before.
            applyTheme();
            // The view can be recreated while the fragment lives on, so an existing pool is reused
            // rather than replaced.
            if (executor == null) {
                executor = Executors.newFixedThreadPool(2);
            }
            // Runs only when arguments are present. Without them, playbacks and schedules are
            // never set, so popHandleLiveMessage never reaches the executor.
            loadData();
        }
        return view;
    }

    private void loadData() {
        Observable<RestCodeResponse<PlaybackAndHighlightEntry>> playbackAndHighlight =
                PopUpApiService.getInstance().getPlaybackAndHighlight(Long.parseLong(scheduleId));
        Observable<List<WatchSchedule>> liveMessage =
                PopUpApiService.getInstance().getLiveMessage(GsonUtil.toJson(new ScheduleIdParam(scheduleId)), 1, 1000);
        // zip emits once, after both requests have produced a value, and pairs the playback
        // response with the messages. An error from either request goes to onLoadError. The
        // subscription is kept so onDestroyView can cancel it.
        loadSubscription = Observable.zip(playbackAndHighlight, liveMessage, Pair::create).subscribe(this::onDataLoaded, this::onLoadError);
    }

    private void addDetailFragments() {
        String playbackJson = "";
        // Each detail fragment receives an empty string when there are no playbacks.
        if (!CollectionUtil.isEmpty(playbacks)) {
            playbackJson = GsonUtil.toJson(playbacks);
        }
        String finalPlaybackJson = playbackJson;
        // Builds one detail fragment per tab in partEntries order, so the two lists stay
        // index-aligned.
        Stream.of(partEntries).forEach(partEntry -> addDetailFragment(finalPlaybackJson, partEntry));
    }

    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Read on each call, so the tab count follows partEntries as rebuilt in
                // onDataLoaded.
                return partEntries.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setTextSize(UIUtil.dip2px(context, 14));
                titleView.setText(partEntries.get(index).getPartStr());
                titleView.setTextColor(AppUtils.getColor(R.color.color_999999));
                titleView.setClipColor(AppUtils.getColor(R.color.color_111111));
                // 点击
                titleView.setOnClickListener(view -> onTitleClick(index, view));
                return titleView;
            }

            /**
             * 关闭联动，选中Tab，点击Tab
             */
            private void onTitleClick(int index, View v) {
                // A manual tab pick stops live events from moving the tabs away from it.
                linkageEnabled = false;
                pageHelper.handlePageSelected(index);
                // Null singles out no message, so showDetail clears the selection in the shown
                // fragment.
                showDetail(index, null);
            }

            /**
             * 具体样式
             */
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 34));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setColors(AppUtils.getColor(R.color.colorWhite));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // From here on, pageHelper.handlePageSelected moves this indicator.
        pageHelper.attachMagicIndicator(mMagicIndicator);
    }

    private void addPartEntry(Integer part) {
        // The label is derived from the part number together with matchFormat.
        String partStr = StringUtil.getEnNum(part, matchFormat);
        partEntries.add(new PartEntry(part, partStr));
    }

    private void onDataLoaded(Pair<RestCodeResponse<PlaybackAndHighlightEntry>, List<WatchSchedule>> pair) {
        // Playbacks are replaced only by a 200 response with a non-empty list. Otherwise the
        // earlier value stays, which is null on the first load.
        if (pair.first.getCode() == 200 && pair.first.getData() != null
                && !CollectionUtil.isEmpty(pair.first.getData().getPlaybacks())) {
            playbacks = pair.first.getData().getPlaybacks();
        }
        // With no messages, only the empty view shows. Tabs and fragments from an earlier load are
        // left untouched.
        if (CollectionUtil.isEmpty(pair.second)) {
            mEmptyView.setVisibility(View.VISIBLE);
            mMagicIndicator.setVisibility(View.GONE);
            mFrameLayout.setVisibility(View.GONE);
            return;
        }
        this.schedules = pair.second;
        // Cleared together so that a reload does not append to the tabs and fragments of an
        // earlier load.
        partEntries.clear();
        detailFragments.clear();
        // 按节次分组
        this.partSchedules = Stream.of(pair.second).collect(Collectors.groupingBy(WatchSchedule::getPart));
        // The highest part present. For example, messages in parts 1, 2 and 4 give 4.
        Integer totalPart = Collections.max(Stream.of(pair.second).map(WatchSchedule::getPart).toList());
        // 倒序展示
        List<Integer> parts = Stream.iterate(totalPart, integer -> --integer).limit(totalPart).toList();
        Stream.of(parts).forEach(this::addPartEntry);
        if (CollectionUtil.isEmpty(partEntries) || CollectionUtil.isEmpty(partSchedules)) {
            mEmptyView.setVisibility(View.VISIBLE);
            mMagicIndicator.setVisibility(View.GONE);
            mFrameLayout.setVisibility(View.GONE);
            return;
        }
        // Turns [4, 3, 2, 1] into [1, 2, 3, 4], so the tab index equals the part minus one, which
        // selectSchedule relies on.
        Collections.reverse(partEntries);
        mEmptyView.setVisibility(View.GONE);
        mMagicIndicator.setVisibility(View.VISIBLE);
        mFrameLayout.setVisibility(View.VISIBLE);
        // The fragments must exist before the first showDetail, and the indicator adapter reads
        // partEntries, so both steps come after the reversal.
        addDetailFragments();
        setupIndicator();
        // Selects the first tab without animation and shows its fragment with no message selected.
        pageHelper.handlePageSelected(0, false);
        showDetail(0, null);
    }

    private void onLoadError(Throwable throwable) {
        // A failure in either request lands here and leaves only the empty view visible.
        mEmptyView.setVisibility(View.VISIBLE);
        mMagicIndicator.setVisibility(View.GONE);
        mFrameLayout.setVisibility(View.GONE);
    }

    /**
     * Holds the most recently built detail fragment. showDetail uses its own local variable of the
     * same name.
     */
    private LiveMessageDetailFragment detailFragment;

    private void addDetailFragment(String playbacks, PartEntry partEntry) {
        // Each fragment receives the shared playback JSON plus the JSON of only its own part's
        // messages.
        detailFragment = LiveMessageDetailFragment.newInstance(playbacks,
                GsonUtil.toJson(partSchedules.get(partEntry.getPart())), matchFormat, homeTeamId, landscape);
        detailFragment.setOnPlaybackCallback(new LiveMessageDetailFragment.PlaybackCallback() {
            @Override
            public void onClick(String videoUrl, boolean isPlayback) {
                // Clicks while paused are dropped entirely and leave linkage unchanged.
                if (!resumed) {
                    return;
                }
                // A playback click re-enables linkage, and any other click disables it.
                linkageEnabled = isPlayback;
                // playbackCallback must be set through setOnPlaybackSeekToCallback before a click
                // or a seek reaches here.
                playbackCallback.onClick(videoUrl);
            }

            @Override
            public void onPlay(String videoUrl, long playbackTime) {
                // Broadcasts the URL and start position, and records the URL in the static field
                // that notifyPlaybackVideo also writes.
                EventBus.getDefault().post(new PlaybackVideoEvent(videoUrl, playbackTime));
                playingVideoUrl = videoUrl;
            }

            @Override
            public void onScroll() {
                // Manual scrolling in a detail list stops live events from moving the selection.
                linkageEnabled = false;
            }

            @Override
            public void onSeekTo(long seekToTime) {
                playbackCallback.onSeekTo(seekToTime);
            }
        });
        detailFragments.add(detailFragment);
    }

    @Override
    public void freshFragment() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadSubscription != null) {
            // Cancels the pending requests so that onDataLoaded cannot run against a destroyed
            // view.
            loadSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        if (executor != null) {
            // shutdown lets queued matches finish but accepts no new ones.
            executor.shutdown();
        }
    }

    /**
     * 接入直播消息处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleLiveMessageEvent(HandleLiveMessageEvent messageEvent) {
        LogUtil.e("zzz", "LiveMessageFragment HandleLiveMessageEvent");
        popHandleLiveMessage(messageEvent);
    }

    public void popHandleLiveMessage(HandleLiveMessageEvent messageEvent) {
        LogUtil.e("zzz", "联动开关=" + linkageEnabled);
        // With linkage off, live events are ignored.
        if (!linkageEnabled) {
            return;
        }
        // Matching needs both playbacks and messages. These are set only after loadData succeeds,
        // which is always after the executor exists.
        if (CollectionUtil.isEmpty(playbacks) || CollectionUtil.isEmpty(schedules)) {
            return;
        }
        // The match runs off the main thread, and only its result comes back.
        executor.execute(() -> handleLiveMessageAsync(messageEvent));
    }

    private void handleLiveMessageAsync(HandleLiveMessageEvent messageEvent) {
        // LiveMessageManager picks the message for this event from the playbacks and the full
        // message list. A null result means no match, and selectSchedule then does nothing.
        WatchSchedule data = LiveMessageManager.getInstance().handleLiveMessage(playbacks, messageEvent, schedules);
        // UI changes have to happen on the main thread, so the result is posted through handler.
        handler.post(() -> selectSchedule(data));
    }

    /**
     * 指定直播消息
     */
    private void selectSchedule(WatchSchedule schedule) {
        if (schedule != null) {
            // The tab index is the part minus one, clamped at 0. Part 3 gives tab 2, and part 0
            // gives tab 0.
            int part = Math.max(schedule.getPart() - 1, 0);
            pageHelper.handlePageSelected(part);
            showDetail(part, schedule);
        }
    }

    private void showDetail(int selectIndex, WatchSchedule specify) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Every other fragment already added is hidden and loses its selection. Fragments never
        // added are skipped.
        int size = detailFragments.size();
        for (int index = 0; index < size; index++) {
            if (index == selectIndex) {
                continue;
            }
            LiveMessageDetailFragment f = (LiveMessageDetailFragment) detailFragments.get(index);
            if (f.isAdded()) {
                f.clearSelect();
                transaction.hide(f);
            }
        }
        // The singleton stores the message being pointed at, or null when there is none, before
        // the selected fragment is told what to select.
        LiveMessageManager.getInstance().setData(specify);
        LiveMessageDetailFragment detailFragment = (LiveMessageDetailFragment) detailFragments.get(selectIndex);
        // The first visit adds the fragment into mFrameLayout. Later visits only show it, so its
        // state is kept.
        if (detailFragment.isAdded()) {
            transaction.show(detailFragment);
        } else {
            transaction.add(R.id.mFrameLayout, detailFragment);
        }
        // Even when a message is given, the selection is cleared if linkage is off.
        if (specify == null || !linkageEnabled) {
            detailFragment.selectPosition(null);
        } else {
            detailFragment.selectPosition(specify);
        }
        // Allows the commit after the state has been saved, so a late live event or tab switch
        // does not throw.
        transaction.commitAllowingStateLoss();
    }

    private void applyTheme() {
        // Dark background in landscape and white otherwise, with a matching rounded tab
        // background.
        int backgroundColor = AppUtils.getColor(landscape ? R.color.color_111111 : R.color.colorWhite);
        mLlRoot.setBackgroundColor(backgroundColor);
        mMagicIndicator.setBackground(AppUtils.getDrawable(landscape ? R.drawable.shape_222222_4 : R.drawable.shape_f2f2f2_4));
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    private PlaybackSeekCallback playbackCallback;

    public void setOnPlaybackSeekToCallback(PlaybackSeekCallback callback) {
        this.playbackCallback = callback;
    }

    /**
     * Acts only when playbacks exist and videoUrl is empty or missing from them, and then falls
     * back to the first playback at position 0. Example: with playbacks A and B, passing B does
     * nothing, while passing C or an empty string records A and posts A at position 0.
     */
    public void notifyPlaybackVideo(String videoUrl) {
        // 播放网络集锦，播放第一个视频
        if (CollectionUtil.isEmpty(playbacks)) {
            return;
        }
        if (!StringUtil.isNotEmpty(videoUrl) || CollectionUtil.isEmpty(Stream.of(playbacks).filter(item -> item.getVideoUrl().equals(videoUrl)).toList())) {
            playingVideoUrl = playbacks.get(0).getVideoUrl();
            EventBus.getDefault().post(new PlaybackVideoEvent(playbacks.get(0).getVideoUrl(), 0));
        }
    }

    /**
     * Implemented by the host. onClick receives the URL from a detail click made while the
     * fragment is resumed, and onSeekTo receives a seek position from a detail fragment.
     */
    public interface PlaybackSeekCallback {
        void onClick(String videoUrl);
        void onSeekTo(long seekToTime);
    }
}

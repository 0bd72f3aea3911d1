/*
 * Shows a match's live messages as a list and ties taps on them to playback of the recorded video.
 * newInstance stores JSON strings and match details as arguments. onCreateView parses them,
 * reverses the message list, builds the adapter, and then either re-selects the message
 * LiveMessageManager last stored or starts from the first row. A tap hands the playback URLs, the
 * row's message and timestamp, and the host's PlaybackCallback to LiveMessageManager, and a
 * finger-driven scroll is reported through that callback.
 */
package net.renleria.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;

import java.util.Collections;
import java.util.List;

import net.renleria.R;
import net.renleria.db.WatchSchedule;
import net.renleria.fragment.adapter.LiveMessageAdapter;
import net.renleria.pojo.PlaybackVideoUrlListItem;
import net.renleria.util.AppUtils;

import cn.alsafen.liveplus.util.LogUtil;
import support.common.live.LiveMessageManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.StringUtil;

/**
 * Lists the live messages of a match. Tapping one asks LiveMessageManager to play the
 * recording from that message's timestamp.
 */
public class LiveMessageDetailFragment extends BaseFragment
{
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mLlEmpty)
    public LinearLayout mLlEmpty;
    /** 播放地址 */
    private List<PlaybackVideoUrlListItem> playbackItems;
    private LiveMessageAdapter messageAdapter;
    /** 播放事件回调 */
    private PlaybackCallback playbackCallback;
    /**
     * Set on the first touch-down on the list and never cleared, so scroll reports start only
     * after the user has touched the list.
     */
    private boolean userTouching = false;

    /**
     * Everything travels as arguments so a recreated fragment can parse it again; fullScreen is
     * stored under the key "landscape".
     */
    public static LiveMessageDetailFragment newInstance(String playback, String json, String matchFormat, long homeTeamId, boolean fullScreen)
    {
        LiveMessageDetailFragment fragment = new LiveMessageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("playback", playback);
        bundle.putString("json", json);
        bundle.putString("matchFormat", matchFormat);
        bundle.putLong("homeTeamId", homeTeamId);
        bundle.putBoolean("landscape", fullScreen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_live_message_detail, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null)
        {
            String playback = getArguments().getString("playback");
            String json = getArguments().getString("json");
            String matchFormat = getArguments().getString("matchFormat");
            long homeTeamId = getArguments().getLong("homeTeamId");
            boolean landscape = getArguments().getBoolean("landscape");
            // An empty format falls back to "5VS5" before it reaches the adapter.
            if (StringUtil.isEmpty(matchFormat)) matchFormat = "5VS5";
            if (StringUtil.isNotEmpty(playback))
            {
                // Stays null when no playback JSON was given; taps then show a toast instead of
                // playing.
                playbackItems = GsonUtil.toList(playback, new TypeToken<List<PlaybackVideoUrlListItem>>()
                {
                }.getType());
            }
            if (StringUtil.isNotEmpty(json))
            {
                mLlEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                List<WatchSchedule> scheduleList = GsonUtil.toList(json, new TypeToken<List<WatchSchedule>>()
                {
                }.getType());
                // The parsed order is reversed before display, so the last entry in the JSON
                // becomes the first row.
                Collections.reverse(scheduleList);

                //初始化Adapter
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                messageAdapter = new LiveMessageAdapter(getActivity(), scheduleList, matchFormat, homeTeamId, landscape);
                mRecyclerView.setAdapter(messageAdapter);
                // After the listener is set, the row LiveMessageManager last stored is highlighted
                // without playing. With none stored, row 0 is clicked with userClick false.
                messageAdapter.setOnItemClickListener(this::onItemClick);
                // 选中指定位置，否则默认第一个位置
                if (LiveMessageManager.getInstance().getData() != null) selectPosition(LiveMessageManager.getInstance().getData());
                else clickItem(0, false);

                mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
                {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
                    {
                        super.onScrollStateChanged(recyclerView, newState);
                        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, which only a finger drag
                        // produces, so scrolls started by AppUtils.moveToCenterPosition are not
                        // reported.
                        if (newState == 1 && LiveMessageDetailFragment.this.userTouching) {
                            LogUtil.e("zzz","RecyclerView 被手动滑动了");
                            LiveMessageDetailFragment.this.playbackCallback.onScroll();
                        }
                    }
                });



                mRecyclerView.setOnTouchListener(this::onListTouch);
            } else
            {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public void freshFragment()
    {

    }

    /**
     * The callback set here is passed on to LiveMessageManager on each item click.
     */
    public void setOnPlaybackCallback(PlaybackCallback callback)
    {
        playbackCallback = callback;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // Rapid repeated taps are ignored before anything else is checked.
        if (AppUtils.isFastDoubleClick()) return;
        if (CollectionUtil.isEmpty(playbackItems))
        {
            ToastUtils.show("暂无回放视频");
            return;
        }
        clickItem(position, true);
    }

    /**
     * Does nothing when there are no playback URLs or no row at position.
     */
    private void clickItem(int position, boolean userClick)
    {
        // The bounds check keeps clickItem(0, ...) harmless on an empty list. Example: with 3
        // rows, position 3 fails the check and nothing happens.
        if (!CollectionUtil.isEmpty(playbackItems) && position < messageAdapter.getData().size())
        {
            //设置选择颜色
            messageAdapter.selected(position);
            // 回调播放事件
            long startTime = messageAdapter.getItem(position).getTimestamp();
            // userClick is forwarded unchanged: it is false for the initial selection from
            // onCreateView and true for taps.
            LiveMessageManager.getInstance().clickLiveMessage(playbackItems, LiveMessageFragment.playingVideoUrl, messageAdapter.getItem(position).getMessage(), startTime, playbackCallback, userClick);
            // 居中显示item
            AppUtils.moveToCenterPosition(mRecyclerView, position);
        }
    }

    /**
     * 选中指定位置，不发起播放；未指定时点击第一个位置
     */
    public void selectPosition(WatchSchedule schedule)
    {
        // Returns early when the list was never built, which happens when the json argument was
        // empty.
        if (messageAdapter == null) return;
        if (schedule != null)
        {
            int index = -1;
            for (int i = 0; i < messageAdapter.getData().size(); i++)
            {
                // Matches by live message id rather than by position, so the right row is found
                // even though the list was reversed. If no row matches, index stays -1 and the
                // highlight is left as it was.
                if (messageAdapter.getData().get(i).getLiveMessageId().equals(schedule.getLiveMessageId()))
                {
                    index = i;
                    break;
                }
            }
            LogUtil.e("zzz","找到了下标="+index);
            if (index != -1)
            {
                messageAdapter.selected(index);
                // 居中显示item
                AppUtils.moveToCenterPosition(mRecyclerView, index);
            }
        } else clickItem(0, true);
    }

    public void clearSelect()
    {
        // -1 is an index no row has, which clears the highlight.
        if (messageAdapter != null) messageAdapter.selected(-1);
    }

    /**
     * Returns false so the event still reaches the RecyclerView and scrolling works as usual.
     */
    private boolean onListTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN) userTouching = true;
        return false;
    }

    /**
     * Implemented by the host. This fragment calls only onScroll itself and hands the callback to
     * LiveMessageManager for the others.
     */
    public interface PlaybackCallback
    {

        void onPlay(String url, long startTime);

        void onSeekTo(long startTime);


        /** 点击事件 */
        void onClick(String message, boolean userClick);

        //列表手动滑动了
        void onScroll();
    }
}

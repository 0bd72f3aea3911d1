/*
 * A centered popup that pages horizontally through live schedule recommendations, playing each
 * card's stream only while that card is snapped into view. The music stream is muted on create and
 * unmuted on close, on an item click and on dismiss. The position-to-player map is shared with the
 * adapter; the scroll listener and a delayed first-card start read it, and releasePlayers stops
 * every player and clears it. A dot indicator row is built only for two or more entries and
 * follows the snapped position. Tapping a card's go button dismisses the popup, then shows a
 * blocking progress dialog while jumping to that schedule.
 */
package net.renleria.view;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.ScheduleJumpManager;
import net.renleria.model.PopUpsLiveEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.adapter.ScheduleRecommendAdapter;

import tv.danmaku.ijk.media.player.widget.IjkVideoView;

public class ScheduleRecommendPop extends CenterPopupView implements OnItemChildClickListener {
    public List<PopUpsLiveEntry> entries;
    public ScheduleRecommendAdapter adapter;
    public Context context;
    public ImageView[] indicators;
    public LinearLayout indicatorLayout;
    /**
     * Keyed by adapter position, the same index used for entries and indicators.
     */
    public ArrayMap<Integer, IjkVideoView> videoViews = new ArrayMap<>();
    public CustomProgressDialog progressDialog;
    public AudioManager audioManager;

    public ScheduleRecommendPop(@NonNull Context context, List<PopUpsLiveEntry> entries) {
        super(context);
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_schedule_recommend;
    }

    /**
     * Builds one dot per entry, with the first dot solid and the rest faint; margins are raw
     * pixels. The scroll handler later swaps dot backgrounds by position, so the array length
     * matches entries.size().
     */
    private void setIndicator(int size) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 0, 10, 0);
        indicators = new ImageView[size];
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(layoutParams);
            imageView.setBackground(AppUtils.getDrawable(R.drawable.shape_circle_indicator_32white));
            if (i == 0) {
                imageView.setBackground(AppUtils.getDrawable(R.drawable.shape_circle_indicator_white));
            } else {
                imageView.setBackground(AppUtils.getDrawable(R.drawable.shape_circle_indicator_32white));
            }
            indicators[i] = imageView;
            indicators[0].setBackground(AppUtils.getDrawable(R.drawable.shape_circle_indicator_white));
            indicatorLayout.addView(indicators[i]);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // The mute is lifted by the close button, by an item click and when the popup is dismissed.
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        indicatorLayout = findViewById(R.id.mLlIndicatorImg);
        findViewById(R.id.mIvClose).setOnClickListener(v -> {
            if (audioManager != null) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
            // Stops every player and clears the position-to-player map before closing.
            releasePlayers();
            dismiss();
        });
        // Emptied before the adapter receives it, so lookups start with no players.
        videoViews.clear();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HorizontalItemDecoration(context, 20));
        adapter = new ScheduleRecommendAdapter(context, entries, videoViews);
        recyclerView.setAdapter(adapter);
        //平移
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // The snap helper makes each fling settle with a single card in place, which findSnapView
        // reports in the listener.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling stops and the list has children, so findSnapView has a
                // view to return.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getChildCount() > 0) {
                    // Any exception here, for example from a null snap view or a missing room
                    // info, is caught and logged, and the popup stays open.
                    try {
                        int currentPosition = ((RecyclerView.LayoutParams) snapHelper.findSnapView(layoutManager)
                                .getLayoutParams()).getViewAdapterPosition();
                        // Walks every position. The snapped one gets the solid dot, and its stream
                        // starts if it is not playing and its URL is non-empty. Every other
                        // position gets the faint dot, and its player is stopped.
                        for (int i = 0; i < entries.size(); i++) {
                            if (i == currentPosition) {
                                if (indicators != null) {
                                    indicators[i].setBackground(AppUtils.getDrawable(R.drawable.shape_circle_indicator_white));
                                }
                                if(videoViews != null && videoViews.size() > 0 ) {
                                    IjkVideoView videoView = videoViews.get(i);
                                    if (videoView != null && !videoView.isPlaying() && !TextUtils.isEmpty(adapter.getData().get(i).getZhiboTvRoomInfo().getRtmpDefaultSourceUrl())) {
                                        videoView.setVideoPath(adapter.getData().get(i).getZhiboTvRoomInfo().getRtmpDefaultSourceUrl());
                                        videoView.requestFocus();
                                        videoView.start();
                                    }
                                }
                            } else {
                                if (indicators != null) {
                                    indicators[i].setBackground(AppUtils.getDrawable(R.drawable.shape_circle_indicator_32white));
                                }
                                if(videoViews != null && videoViews.size() > 0 ) {
                                    IjkVideoView videoView = videoViews.get(i);
                                    if (videoView != null) {
                                        videoView.stopPlayback();
                                    }
                                }
                            }
                        }
                        KLog.e("zzz", "currentPosition=" + currentPosition);
                    } catch (Exception e) {
                        KLog.e("zzz", "Exception=" + e);
                    }
                }
            }
        });
        // Runs 500 ms after create and starts the first card's stream only if a player for
        // position 0 is in the map by then.
        new Handler().postDelayed(() -> {
            if(videoViews != null && videoViews.size() > 0 ) {
                IjkVideoView videoView = videoViews.get(0);
                if (videoView != null && !videoView.isPlaying() && !TextUtils.isEmpty(adapter.getData().get(0).getZhiboTvRoomInfo().getRtmpDefaultSourceUrl())) {
                    videoView.setVideoPath(adapter.getData().get(0).getZhiboTvRoomInfo().getRtmpDefaultSourceUrl());
                    videoView.requestFocus();
                    videoView.start();
                }
            }
        }, 500);


        // A single entry gets no indicator row and indicators stays null, which the scroll handler
        // checks.
        if (entries.size() > 1) {
            setIndicator(entries.size());
        }
        // Only clicks on the go button inside each card reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.item_recommend_go);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (audioManager != null) {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
        releasePlayers();
    }

    /**
     * Both the close button and onDismiss call this; a second call finds an empty map and does
     * nothing.
     */
    private void releasePlayers() {
        for (IjkVideoView videoView : videoViews.values()) {
            if (videoView != null) {
                videoView.stopPlayback();
            }
        }
        videoViews.clear();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
        if (AppUtils.isFastDoubleClick()) return;
        // When the account check returns true, the click is ignored and the popup stays open with
        // sound still muted.
        if (AccountBiz.checkIfExistCurrentAccountToLogin(context)) {
            return;
        }
        if (audioManager != null) {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
        // The jump runs only after the dismiss completes. The progress dialog is created once,
        // made non-cancelable, and closed by the jump callback.
        dismissWith(() -> {
            if (progressDialog == null) {
                progressDialog = CustomProgressDialog.createDialog(context, false);
            }
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // i is the clicked adapter position, so the schedule id comes from the tapped card.
            ScheduleJumpManager.getInstance().jumpSchedule(context, adapter.getData().get(i).getScheduleId(), ()->{
                if(progressDialog != null)progressDialog.dismiss();
            });
        });

    }
}

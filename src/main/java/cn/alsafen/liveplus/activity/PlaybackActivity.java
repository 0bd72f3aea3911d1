/*
 * Plays recorded videos full screen, taking the video list either from URLs passed in the
 * launching intent or from a server looked up by live id, and lets the user switch videos, hide
 * controls, share and cast to another screen. loadPlayback picks the source: a URL array goes
 * straight to playUrls, otherwise getServerType feeds fetchPlaybackInfo, which hands the list to
 * playVideoList. Both paths end in playVideo, which restarts the one JCVideoPlayerStandard. The
 * player reports back through onEvent, which updates the start icon, seek bar, remaining time and
 * the stored position and duration. Casting uses two stacks: the Lelink SDK through a
 * ConnectDeviceActivity result and startScreenProjection, and ControlManager for play, pause, seek
 * and stop commands; onDestroy cancels the pending request and detaches both.
 */
package cn.alsafen.liveplus.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.alsafen.liveplus.LiveSDK;
import cn.alsafen.liveplus.adapter.VideoListAdapter;
import cn.alsafen.liveplus.base.BaseFragmentActivity;
import cn.alsafen.liveplus.http.service.ChinaSportsService;
import cn.alsafen.liveplus.interfaces.IShareListener;
import cn.alsafen.liveplus.util.CommonUtil;

import com.bumptech.glide.Glide;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.loopj.android.http.RequestParams;
import com.yanbo.lib_screen.callback.ControlCallback;
import com.yanbo.lib_screen.entity.RemoteItem;
import com.yanbo.lib_screen.manager.ClingManager;
import com.yanbo.lib_screen.manager.ControlManager;
import com.yanbo.lib_screen.manager.DeviceManager;
import com.yanbo.lib_screen.utils.VMDate;

import fm.jiecao.jcvideoplayer_lib.JCUserAction;
import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.framework.utils.KLog;
import net.renleria.network.service.ScheduleService;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.DisplayUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.ToastUtil;

import rx.Subscription;

public class PlaybackActivity extends BaseFragmentActivity implements View.OnClickListener, JCUserAction, SeekBar.OnSeekBarChangeListener {
    public static final String TAG = "PlayBackActivity";
    /**
     * Extra keys written by startPlaybackTranslateFromHj and read back in loadPlayback; the URL
     * key holds a String array, and whether that array is present and non-empty decides between
     * intent URLs and the server fetch.
     */
    public static final String KEY_TRANS_TITLE = "key_trans_from_hj_title_ke";
    public static final String KEY_TRANS_NAME = "key_trans_from_hj_name_ke";
    public static final String KEY_TRANS_HEAD_IMAGE = "key_trans_from_hj_head_image_key";
    public static final String KEY_TRANS_URL = "key_trans_from_hj_url_key";
    /**
     * Lelink casting bar: made visible by the projection listener's onStart and hidden again by
     * the disconnect button in onClick.
     */
    public LinearLayout scheduleConnectContainer;
    public TextView scheduleChangeDeviceBtn;
    public TextView scheduleDisconnectBtn;
    public ImageView avatarImageView;
    public TextView nameTextView;
    public TextView titleTextView;
    public ImageView closeImageView;
    public SeekBar bottomSeekBar;
    public TextView totalTextView;
    public ImageView startImageView;
    public ImageView showHideImageView;
    public ImageView shareImageView;
    public ImageView projectionImageView;
    public ImageView videoListImageView;
    /**
     * One player instance serves every video in the list; playVideo sets a new URL on it rather
     * than creating a new view.
     */
    public JCVideoPlayerStandard player;
    /**
     * The URL most recently given to playVideo; startScreenProjection casts this value, so the
     * cast sends whichever list entry was last started locally, and it is still null if nothing
     * has played yet.
     */
    public String currentUrl;
    /**
     * Copied from the player's progress event (case 14 in onEvent), so it holds the local playback
     * position at the last report.
     */
    public int position;
    public int duration;
    /**
     * Entries shown in the video list popup; playUrls fills it with a fresh copy of the intent
     * array, playVideoList stores the server's list as it is.
     */
    public List<String> videoUrls;
    /**
     * Built on the first toggleVideoListPopup call and reused after that, together with its
     * adapter.
     */
    public PopupWindow videoListPopup;
    /**
     * Screen position of the list button, measured on the first popup toggle and reused for every
     * later popup placement.
     */
    public int[] screenLocation;
    public IShareListener shareListener;
    /**
     * Created on the first share tap and passed to the share listener each time; being weak, it
     * does not keep this activity alive through that listener.
     */
    public WeakReference<Context> contextRef;
    /**
     * Controls for the ControlManager cast: hidden by stopCast2 on success, and playView toggles
     * play and pause of the remote stream.
     */
    public View connectDeviceBtnContainer;
    public View changeDeviceBtn;
    public View disconnectDeviceBtn;
    public ImageView playView;

    /**
     * Request code for ConnectDeviceActivity; onActivityResult reacts only to results carrying
     * this code.
     */
    public static final int REQUEST_CODE_CONNECT_DEVICE = 9005;
    /**
     * Used only by the Lelink play listener to post its UI work; it is created in onCreate on the
     * main thread.
     */
    public UIHandler uiHandler;
    /** The running server-type or playback-info request; it is cancelled at destroy. */
    private Subscription playbackSubscription;

    /**
     * Binds every view and registers this activity as its click or seek listener; loadPlayback
     * writes into these views and may start the player, so this must run first.
     */
    private void initViews() {
        scheduleConnectContainer = findViewById(R.id.schedule_playback_fragment_connect_device_btn_container);
        scheduleChangeDeviceBtn = findViewById(R.id.schedule_playback_fragment_connect_device_change_device_btn);
        scheduleDisconnectBtn = findViewById(R.id.scheudle_playback_fragment_connect_device_disconnect_device_btn);
        scheduleChangeDeviceBtn.setOnClickListener(this);
        scheduleDisconnectBtn.setOnClickListener(this);
        avatarImageView = findViewById(R.id.avatar_imageView);
        nameTextView = findViewById(R.id.name_textView);
        titleTextView = findViewById(R.id.title_textView);
        closeImageView = findViewById(R.id.close_imageView);
        projectionImageView = findViewById(R.id.play_back_screen_projection_image_view);
        bottomSeekBar = findViewById(R.id.bottom_seekBar);
        totalTextView = findViewById(R.id.total_textView);
        startImageView = findViewById(R.id.start_imageView);
        showHideImageView = findViewById(R.id.showHide_imageView);
        shareImageView = findViewById(R.id.share_imageView);
        videoListImageView = findViewById(R.id.videoList_imageView);
        videoListImageView.setOnClickListener(this);
        // Starts with the hide selector because all controls begin visible; setControlsVisible
        // swaps it to the show selector and back.
        showHideImageView.setImageDrawable(CommonUtil
                .createSelector(R.drawable.lp_playback_other_hide_n, R.drawable.lp_playback_other_hide_p));

        closeImageView.setOnClickListener(this);
        startImageView.setOnClickListener(this);
        shareImageView.setOnClickListener(this);
        showHideImageView.setOnClickListener(this);
        // Seek bar drags are forwarded to the player in onStartTrackingTouch and
        // onStopTrackingTouch instead of being handled here.
        bottomSeekBar.setOnSeekBarChangeListener(this);
        projectionImageView.setOnClickListener(this);
        player = findViewById(R.id.playBack_player);
        connectDeviceBtnContainer = findViewById(R.id.play_back_connect_device_btn_container);
        changeDeviceBtn = findViewById(R.id.play_back_connect_device_change_device_btn);
        disconnectDeviceBtn = findViewById(R.id.play_back_connect_device_disconnect_device_btn);
        playView = findViewById(R.id.play_back_connect_device_play_view);
        changeDeviceBtn.setOnClickListener(this);
        disconnectDeviceBtn.setOnClickListener(this);
        playView.setOnClickListener(this);
    }

    /**
     * Chooses where the video list comes from and opens the loading dialog; each path closes it
     * itself: the no-network branch at once, the intent path before playing, the server path in
     * getServerType's id check or in fetchPlaybackInfo.
     */
    private void loadPlayback() {

        // Read once per load; a null listener makes the share button do nothing.
        shareListener = LiveSDK.getInstance().getShareListener();

        openLoadingDialog("");
        // With no network, neither the intent URLs nor the server fetch are used, and the loading
        // dialog closes again.
        if (!LiveSDK.getNetworkState()) {
            closeLoadingDialog();
            showToast("请检查网络连接!");
            return;
        }
        // Null when the activity was started by start or startPlaybackFromChinaSports, which set
        // no URL array.
        String[] urls = getIntent().getStringArrayExtra(KEY_TRANS_URL);
        // 数组为空，说明需要获取后台地址播放
        if (urls == null || urls.length == 0) {
            getServerType();
            return;
        }
        closeLoadingDialog();
        // Header fields come straight from the intent in this path; the server path fills the same
        // views from the response instead.
        titleTextView.setText(getIntent().getStringExtra(KEY_TRANS_TITLE));
        nameTextView.setText(getIntent().getStringExtra(KEY_TRANS_NAME));
        String headImage = getIntent().getStringExtra(KEY_TRANS_HEAD_IMAGE);
        // dontAnimate turns off Glide's default fade, and the default avatar stays shown until the
        // image loads or if it fails.
        Glide.with(this).load(headImage).dontAnimate().placeholder(R.drawable.lp_defult_avatar).into(avatarImageView);
        playUrls(urls);
    }

    /**
     * Opens the server path: with no URL array, loadPlayback calls getServerType, and
     * fetchPlaybackInfo later sends this sign and appId along; the live id must contain "*" or
     * nothing is fetched.
     */
    public static void startPlaybackFromChinaSports(Context context, String successRecordReplayLiveId, String sign, String appId) {
        Intent intent = new Intent(context, PlaybackActivity.class);
        intent.putExtra("playback_liveid", successRecordReplayLiveId);
        intent.putExtra("playback_sign", sign);
        intent.putExtra("playback_appid", appId);
        context.startActivity(intent);
    }

    /**
     * Opens the server-fetched playback of a league home entry by its live id.
     */
    public static void start(Context context, String liveId) {
        Intent intent = new Intent(context, PlaybackActivity.class);
        // No sign or appId is added, so fetchPlaybackInfo reads both as null and passes them on;
        // the id still needs a "*" to pass getServerType.
        intent.putExtra("playback_liveid", liveId);
        context.startActivity(intent);
    }

    /**
     * Opens the intent path; a null or empty videoUrls array instead falls to the server path,
     * which then finds no live id and just closes the loading dialog.
     */
    public static void startPlaybackTranslateFromHj(Context context, String title, String name, String headImage, String[] videoUrls) {
        Intent intent = new Intent(context, PlaybackActivity.class);
        intent.putExtra(KEY_TRANS_TITLE, title);
        intent.putExtra(KEY_TRANS_NAME, name);
        intent.putExtra(KEY_TRANS_HEAD_IMAGE, headImage);
        intent.putExtra(KEY_TRANS_URL, videoUrls);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CLog.error("TEST", "PlaybackActivity >>>>>>>>>>>> ");
        setContentView(R.layout.lp_activity_playback_layout);
        //  背景颜色
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.black_all));

        //状态栏的字体颜色
        StatusBarUtil.setLightMode(this);

        // initViews has to precede loadPlayback, since loading sets the header views and can start
        // the player synchronously.
        initViews();
        loadPlayback();
        // 启动投屏Service
        ClingManager.getInstance().startClingService();
        uiHandler = new UIHandler(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result for REQUEST_CODE_CONNECT_DEVICE that carries extras starts a
        // projection; every other result is ignored without feedback.
        super.onActivityResult(requestCode, resultCode, data);
        // 判断结果码是否为-1，为-1为操作成功，非-1为失败
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CONNECT_DEVICE) {
            //手机投屏
            if (data != null && data.getExtras() != null) {
                // The device picked in ConnectDeviceActivity under the "SelectInfo" key;
                // getParcelable yields null when the key is absent, and that null is handed to
                // startScreenProjection.
                LelinkServiceInfo mCurrentSelectService = (LelinkServiceInfo) data.getExtras().getParcelable("SelectInfo");
                startScreenProjection(mCurrentSelectService);
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The schedule_* buttons drive the Lelink cast, the play_back_connect_device_* buttons
        // drive the ControlManager cast.
        switch (v.getId()) {
            case R.id.schedule_playback_fragment_connect_device_change_device_btn:
                ConnectDeviceActivity.startConnectDeviceActivityForResult(this, REQUEST_CODE_CONNECT_DEVICE);
                break;
            case R.id.scheudle_playback_fragment_connect_device_disconnect_device_btn:
                // Stops the Lelink playback and hides its bar right away, without waiting for a
                // stop callback.
                LelinkSourceSDK.getInstance().stopPlay();
                scheduleConnectContainer.setVisibility(View.GONE);
                break;
            case R.id.close_imageView:
                finish();
                break;
            case R.id.share_imageView:
                if (shareListener != null) {
                    if (contextRef == null) {
                        contextRef = new WeakReference<>(this);
                    }
                    shareListener.share(contextRef, "");
                }
                break;
            case R.id.showHide_imageView:
                // The seek bar's visibility stands for the state of the whole control group, since
                // setControlsVisible always shows or hides it with the rest.
                if (bottomSeekBar.getVisibility() == View.VISIBLE) {
                    setControlsVisible(false);
                } else {
                    setControlsVisible(true);
                }
                break;
            case R.id.start_imageView:
                // Delegates to the player's own start button, so play and pause logic stays in the
                // player and the icon here is updated back through onEvent.
                player.startButton.performClick();
                break;
            case R.id.videoList_imageView:
                toggleVideoListPopup();
                break;
            case R.id.play_back_screen_projection_image_view:

                //已经建立起连接，这里直接对接该设备
                if (LelinkSourceSDK.getInstance().getConnectInfos() != null
                        && LelinkSourceSDK.getInstance().getConnectInfos().size() > 0) {

                    ToastUtil.makeLongText(this, "设备已连接，即将开始投屏播放");
                    startScreenProjection(LelinkSourceSDK.getInstance().getConnectInfos().get(0));

                } else {
                    //未建立起连接，这里跳转到乐播连接界面
                    ConnectDeviceActivity.startConnectDeviceActivityForResult(this, REQUEST_CODE_CONNECT_DEVICE);
                }
                break;
            case R.id.play_back_connect_device_change_device_btn:
                ConnectDeviceActivity.startConnectDeviceActivityForResult(this, REQUEST_CODE_CONNECT_DEVICE);
                break;
            case R.id.play_back_connect_device_disconnect_device_btn:
                stopCast2();
                break;
            case R.id.play_back_connect_device_play_view:
                // The recorded state is set only in the success callbacks of playCast2 and
                // pauseCast2, so the tap sends whichever command reverses the last confirmed one.
                if (ControlManager.getInstance().getState() == ControlManager.CastState.PLAYING) {
                    pauseCast2();
                } else {
                    playCast2();
                }
                break;

        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Lets the player treat the drag as its own; while it marks mTouchingProgressBar, onEvent
        // stops moving the thumb.
        if (player != null) {
            player.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (player != null) {
            player.onStopTrackingTouch(seekBar);
        }
    }

    @Override
    public void onEvent(int type, JCVideoPlayer player, String url, int screen, Object... objects) {
        switch (type) {
            case 0:
            case 1:
                startImageView.setImageResource(R.drawable.lp_playback_pause_n);
                break;
            case 3:
                startImageView.setImageDrawable(CommonUtil
                        .createSelector(R.drawable.lp_playback_play_n, R.drawable.lp_playback_play_p));
                break;
            case 4:
                startImageView.setImageResource(R.drawable.lp_playback_pause_n);
                break;
            case 2:
                startImageView.setImageResource(R.drawable.lp_playback_pause_n);
                break;
            case 6:
                startImageView.setImageDrawable(CommonUtil
                        .createSelector(R.drawable.lp_playback_play_n, R.drawable.lp_playback_play_p));
                break;
            case 14:
                // Case 14 expects three ints in objects: bar progress, current position and total
                // length, in that order.
                int progress = (int) objects[0];
                int pos = (int) objects[1];
                int total = (int) objects[2];
                position = pos;
                duration = total;
                // The player here is the method parameter, not the field, so the touch flag read
                // is the one of the reporting player.
                if (!player.mTouchingProgressBar) {
                    // A zero progress is skipped, so the thumb never jumps back to the start on a
                    // zero report while playing.
                    if (progress != 0) bottomSeekBar.setProgress(progress);
                }
                // Shows the time left, not the total: total 90000 with pos 30000 displays
                // stringForTime(60000).
                totalTextView.setText(JCUtils.stringForTime(total - pos));
                break;
            case 15:
                int top = (int) objects[0];
                // The first argument becomes the bar's secondary progress.
                bottomSeekBar.setSecondaryProgress(top);
                break;
            case 13:
                startImageView.setImageDrawable(CommonUtil
                        .createSelector(R.drawable.lp_playback_play_n, R.drawable.lp_playback_play_p));
                break;
            case 16:
                // Clears both progress layers and the time text together, leaving the bar as it is
                // before any video plays.
                bottomSeekBar.setProgress(0);
                bottomSeekBar.setSecondaryProgress(0);
                totalTextView.setText("00:00");
                break;
        }
    }

    /**
     * Shows or hides header, seek bar, start icon, time and list button as one group; the share
     * button is left alone, and the toggle button stays visible and swaps its selector to offer
     * the opposite action.
     */
    private void setControlsVisible(boolean isVisible) {
        if (isVisible) {
            avatarImageView.setVisibility(View.VISIBLE);
            nameTextView.setVisibility(View.VISIBLE);
            titleTextView.setVisibility(View.VISIBLE);
            bottomSeekBar.setVisibility(View.VISIBLE);
            startImageView.setVisibility(View.VISIBLE);
            totalTextView.setVisibility(View.VISIBLE);
            videoListImageView.setVisibility(View.VISIBLE);
            showHideImageView.setImageDrawable(CommonUtil
                    .createSelector(R.drawable.lp_playback_other_hide_n, R.drawable.lp_playback_other_hide_p));
        } else {
            avatarImageView.setVisibility(View.GONE);
            nameTextView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.GONE);
            bottomSeekBar.setVisibility(View.GONE);
            startImageView.setVisibility(View.GONE);
            totalTextView.setVisibility(View.GONE);
            videoListImageView.setVisibility(View.GONE);
            showHideImageView.setImageDrawable(CommonUtil
                    .createSelector(R.drawable.lp_playback_other_show_n, R.drawable.lp_playback_other_show_p));
        }
    }

    private void playUrls(String[] urls) {
        videoListImageView.setVisibility(View.VISIBLE);
        player.setVisibility(View.VISIBLE);
        // The array is copied into a new list, so the popup adapter works on this list and not on
        // the intent array.
        videoUrls = new ArrayList<>();
        for (String u : urls) {
            videoUrls.add(u);
        }
        // Hides all of the player's built-in bars so only this activity's controls show, and
        // registers this activity so its events reach onEvent.
        player.setTopContainerHidden(true);
        player.setBottomContainerHidden(true);
        player.setJcUserAction(this);
        player.setBottomProgressBarHidden(true);
        // loadPlayback only calls this with a non-empty array, so index 0 exists; an empty first
        // URL leaves the player idle while the list popup still offers the others.
        String url = videoUrls.get(0);
        if (!TextUtils.isEmpty(url)) {
            playVideo(url);
        }
    }

    private void playVideo(String url) {
        Log.d(TAG, "playVideo: " + url);
        currentUrl = url;
        // Releases any player that is still running before the new URL is set, so switching videos
        // never leaves two streams playing.
        JCVideoPlayer.releaseAllVideos();
        player.setUp(url, 0, "");
        // The URL doubles as the video id, which the list click compares to avoid restarting the
        // video already playing.
        player.setVideoId(url);
        player.startButton.performClick();
    }

    private void toggleVideoListPopup() {
        // Measured once, on the first toggle, and reused for every later popup placement.
        if (screenLocation == null) {
            screenLocation = new int[2];
            videoListImageView.getLocationOnScreen(screenLocation);
        }

        if (videoListPopup == null) {
            ListView videoListView = (ListView) LayoutInflater.from(this).inflate(R.layout.lp_video_list_layout, null);
            VideoListAdapter adapter = new VideoListAdapter(this, videoUrls);
            videoListView.setAdapter(adapter);
            // Picking the entry already playing only closes the popup; any other entry restarts
            // playback with that URL.
            adapter.setClickListener(url -> {
                videoListPopup.dismiss();
                if (!url.equals(player.getVideoId())) {
                    playVideo(url);
                }
            });
            // 200 dp wide and as tall as its content; a focusable popup takes the Back key and
            // closes on it.
            videoListPopup = new PopupWindow(videoListView, DisplayUtil.dip2px(this, 200), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            videoListPopup.setFocusable(true);
            videoListPopup.setOutsideTouchable(true);
            // A background drawable is set, which older Android versions need before outside
            // touches can dismiss the popup.
            videoListPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#333333")));
            // Every dismissal, by tap, outside touch or Back, restores full window brightness
            // after the 0.5 dimming applied on show.
            videoListPopup.setOnDismissListener(() -> {
                CommonUtil.setBackgroundAlpha(this, 1.0f);
            });
        }
        if (videoListPopup.isShowing()) {
            videoListPopup.dismiss();
        } else {
            CommonUtil.setBackgroundAlpha(this, 0.5f);
            // With Gravity.BOTTOM the y offset lifts the popup above the bottom edge: screen 1920
            // px, button top 1800 and height 80 give 1920 - 1800 + 40 = 160, so the popup ends 40
            // px above the button.
            videoListPopup.showAtLocation(videoListImageView, Gravity.BOTTOM, 0,
                    DisplayUtil.getHeightInPx(this) - screenLocation[1] + videoListImageView.getMeasuredHeight() / 2);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While the player manager holds a second-floor player, Back is passed to
        // JCVideoPlayer.backPress and consumed, so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && JCVideoPlayerManager.getSecondFloor() != null) {
            JCVideoPlayer.backPress();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public void getServerType() {
        String playback_liveid = getIntent().getStringExtra("playback_liveid");
        // Only a live id containing "*" can be fetched. An empty id or one without "*" closes the
        // loading dialog and returns here, so no request is made and nothing is played.
        if (TextUtils.isEmpty(playback_liveid) || !playback_liveid.contains("*")) {
            closeLoadingDialog();
            return;
        }
        // The lookup uses the part before the first "*": "123*abc" queries server type for "123",
        // while fetchPlaybackInfo still receives the full "123*abc".
        String liveId = playback_liveid.substring(0, playback_liveid.indexOf("*"));
        // Holds the lookup so onDestroy can cancel it; the fetch started from its callback
        // replaces it in the same field.
        playbackSubscription = ScheduleService.getInstance().getServerType(liveId)
                .subscribe(baseResponse -> {
                    // Any non-200 code, and any failure below, falls back to server type "1". The
                    // playback fetch is therefore always attempted once the id passes the check,
                    // unless the screen was destroyed first.
                    if (baseResponse.getCode() == 200) {
                        fetchPlaybackInfo(playback_liveid, baseResponse.getData());
                    } else {
                        fetchPlaybackInfo(playback_liveid, "1");
                    }
                }, throwable -> fetchPlaybackInfo(playback_liveid, "1"));
    }

    private void fetchPlaybackInfo(String playback_liveid, String serverType) {
        // Sign and appId come from the intent and may be null when start launched the screen; they
        // go to the playback request with the full live id and the server type.
        String sign = getIntent().getStringExtra("playback_sign");
        String appId = getIntent().getStringExtra("playback_appid");
        RequestParams params = new RequestParams();
        params.put("liveId", getIntent().getStringExtra("playback_liveid"));
        params.put("sign", getIntent().getStringExtra("playback_sign"));
        params.put("appId", getIntent().getStringExtra("playback_appid"));
        // Replaces the finished lookup subscription, so onDestroy cancels whichever request is in
        // flight.
        playbackSubscription = ChinaSportsService.getInstance().fetchPlayBackInfo(playback_liveid, serverType, sign, appId)
                .subscribe(playbackInfoResponse -> {
                    // Closed first so every outcome of the response, including the two early
                    // returns, dismisses the loading dialog.
                    closeLoadingDialog();
                    if (playbackInfoResponse.getStatus() != 200) {
                        // A non-200 status shows the server's own description and leaves the
                        // screen without a video.
                        showToast(playbackInfoResponse.getDesc());
                        return;
                    }
                    if (playbackInfoResponse.getData() == null) {
                        showToast("暂无数据");
                        return;
                    }
                    nameTextView.setText(playbackInfoResponse.getData().getUserName());
                    titleTextView.setText(playbackInfoResponse.getData().getTitle());
                    Glide.with(this).load(playbackInfoResponse.getData().getUserHeadImg()).dontAnimate().placeholder(R.drawable.lp_defult_avatar).into(avatarImageView);
                    // The player and list button are set up in playVideoList, which also handles a
                    // missing or empty list.
                    playVideoList(playbackInfoResponse.getData().getVideoUrl());
                }, throwable -> {
                    showToast("回放获取失败");
                    closeLoadingDialog();
                    KLog.e("zzz", "获取回放信息失败" + throwable.getMessage());
                    throwable.printStackTrace();
                });
    }

    private void playVideoList(List<String> baseVideoUrl) {
        // With no URLs the player is hidden and the list button is left as it was; nothing is
        // started.
        if (baseVideoUrl == null || baseVideoUrl.size() == 0) {
            player.setVisibility(View.GONE);
            return;
        }
        videoListImageView.setVisibility(View.VISIBLE);
        player.setVisibility(View.VISIBLE);
        // Stored as the response's own list, not copied, so the popup adapter built later works on
        // that list.
        videoUrls = baseVideoUrl;
        player.setTopContainerHidden(true);
        player.setBottomContainerHidden(true);
        player.setJcUserAction(this);
        player.setBottomProgressBarHidden(true);
        playVideo(videoUrls.get(0));
    }

    /**
     * Casts currentUrl to the given Lelink device; the listener is installed before startPlayMedia
     * so its first callbacks already reach this screen. Only onStart, onLoading and onCompletion
     * act, each posting through uiHandler so views and toasts are touched on the main thread.
     */
    private void startScreenProjection(LelinkServiceInfo mCurrentSelectService) {
        LelinkPlayerInfo info = new LelinkPlayerInfo();
        info.setUrl(currentUrl);
        info.setType(102);
        info.setLelinkServiceInfo(mCurrentSelectService);
        // setPlayListener replaces any listener from an earlier projection; onDestroy clears it
        // again, since this anonymous class holds the activity.
        LelinkSourceSDK.getInstance().setPlayListener(new ILelinkPlayerListener() {
            @Override
            public void onCompletion() {
                uiHandler.post(() -> {
                    ToastUtil.makeShortText(PlaybackActivity.this, "投屏播放完成");
                });
            }

            @Override
            public void onStart() {
                uiHandler.post(() -> {
                    // The casting bar appears only once playback has actually started on the
                    // device, not when the request is sent.
                    scheduleConnectContainer.setVisibility(View.VISIBLE);
                    ToastUtil.makeShortText(PlaybackActivity.this, "开始投屏播放");
                });
            }

            @Override
            public void onLoading() {
                uiHandler.post(() -> {
                    ToastUtil.makeShortText(PlaybackActivity.this, "投屏加载中...");
                });
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onInfo(int arg0, int arg1) {
            }

            @Override
            public void onError(int arg0, int arg1) {
            }

            @Override
            public void onSeekComplete(int arg0) {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onVolumeChanged(float arg0) {
            }

            @Override
            public void onInfo(int i, String s) {

            }

            @Override
            public void onPositionUpdate(long l, long l1) {

            }
        }).startPlayMedia(info);
    }

    /**
     * Static, so the handler itself holds no hidden reference to the activity; the activity is
     * kept only through a weak reference.
     */
    public static class UIHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public UIHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    private void startRemoteCast(final RemoteItem remoteItem) {

        openLoadingDialog("");

        //update status
        ControlManager.getInstance().setState(ControlManager.CastState.TRANSITIONING);

        ControlManager.getInstance().newPlayCast(remoteItem, new ControlCallback() {
            @Override
            public void onSuccess() {
                //update status
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);

                ControlManager.getInstance().initScreenCastCallback();

                runOnUiThread(() -> {
                    connectDeviceBtnContainer.setVisibility(View.VISIBLE);
                    playView.setVisibility(View.VISIBLE);
                    playView.setImageResource(R.drawable.lp_playback_pause_n);
                    bottomSeekBar.setVisibility(View.GONE);
                    totalTextView.setVisibility(View.GONE);
                    shareImageView.setVisibility(View.GONE);
                    startImageView.setVisibility(View.GONE);
                    totalTextView.setVisibility(View.GONE);
                    videoListImageView.setVisibility(View.GONE);
                    showHideImageView.setVisibility(View.GONE);
                    player.setVisibility(View.GONE);
                    player.startButton.performClick();
                    closeLoadingDialog();
                    // 远端从本地当前播放位置继续
                    seekRemoteTo(PlaybackActivity.this, position);
                });
            }

            @Override
            public void onError(int errCode, String errMsg) {
                //update status
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);

                showToast(String.format("New play cast remote content failed %s", errMsg));
            }
        });
    }

    /**
     * Asks ControlManager to stop the remote stream; on success it marks the state stopped,
     * forgets the current device and restores the local player and controls on the UI thread. On
     * failure only a toast appears and the cast controls stay.
     */
    private void stopCast2() {
        ControlManager.getInstance().stopCast(new ControlCallback() {
            @Override
            public void onSuccess() {

                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                // Clearing the device means a later cast has to pick a device again instead of
                // reusing this one.
                DeviceManager.getInstance().setCurrClingDevice(null);

                runOnUiThread(() -> {
                    connectDeviceBtnContainer.setVisibility(View.GONE);
                    playView.setVisibility(View.GONE);
                    bottomSeekBar.setVisibility(View.VISIBLE);
                    totalTextView.setVisibility(View.VISIBLE);
                    shareImageView.setVisibility(View.VISIBLE);
                    startImageView.setVisibility(View.VISIBLE);
                    totalTextView.setVisibility(View.VISIBLE);
                    videoListImageView.setVisibility(View.VISIBLE);
                    showHideImageView.setVisibility(View.VISIBLE);
                    player.setVisibility(View.VISIBLE);
                });

            }

            @Override
            public void onError(int errCode, String errMsg) {
                showToast(String.format("Stop cast failed %s", errMsg));
            }
        });
    }

    /**
     * Static entry that lets callers seek the remote stream of a given screen; the position is
     * passed through unchanged to seekCast2.
     */
    public static void seekRemoteTo(PlaybackActivity playbackActivity, long position) {
        playbackActivity.seekCast2(position);
    }

    private void seekCast2(long progress) {
        // ControlManager takes the target as a time string, so the numeric position is formatted
        // with VMDate.toTimeString first; only a failure gives feedback.
        String positionTimeValue = VMDate.toTimeString(progress);
        ControlManager.getInstance().seekCast(positionTimeValue, new ControlCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errCode, String errMsg) {
                showToast(String.format("Seek cast failed %s", errMsg));
            }
        });
    }
    /**
     * Resumes the remote stream; the state is recorded as playing before the icon changes, so the
     * next playView tap sends pause.
     */
    private void playCast2() {
        ControlManager.getInstance().playCast(new ControlCallback() {
            @Override
            public void onSuccess() {

                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);

                // The icon shows the next action: pause while playing.
                runOnUiThread(() -> playView.setImageResource(R.drawable.lp_playback_pause_n));
            }

            @Override
            public void onError(int errCode, String errMsg) {
                showToast(String.format("Play cast failed %s", errMsg));
            }
        });
    }

    /**
     * Pauses the remote stream and records PAUSED, which makes the next playView tap call
     * playCast2.
     */
    private void pauseCast2() {
        ControlManager.getInstance().pauseCast(new ControlCallback() {
            @Override
            public void onSuccess() {

                ControlManager.getInstance().setState(ControlManager.CastState.PAUSED);

                // The play image is shown while paused, the reverse of playCast2.
                runOnUiThread(() -> playView.setImageResource(R.drawable.lp_playback_play_n));
            }

            @Override
            public void onError(int errCode, String errMsg) {
                showToast(String.format("Pause cast failed %s", errMsg));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen releases every JC player, so local playback does not go on in the
        // background.
        JCVideoPlayer.releaseAllVideos();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the server request still in flight, so its callbacks do not touch this destroyed
        // screen.
        if (playbackSubscription != null) {
            playbackSubscription.unsubscribe();
        }
        // Ends the Cling service started in onCreate, and clearing the Lelink listener drops the
        // last reference the SDK holds to this activity.
        ClingManager.getInstance().destroy();
        LelinkSourceSDK.getInstance().setPlayListener(null);
    }
}

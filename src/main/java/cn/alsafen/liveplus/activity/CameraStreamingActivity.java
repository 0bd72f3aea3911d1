/*
 * Runs an anchor's camera live stream and its chat room, first in a portrait preview and then in a
 * landscape live layout. After runtime permissions are granted, onCreate builds the pusher with
 * its camera preview and adds a portrait overlay with a start button. The start button runs a
 * chain of network requests: server type, live info, room info, then a title update. A successful
 * title update switches to landscape, connects the socket and starts pushing. Push, socket and
 * heartbeat events come back through onPushEvent, newMessage and handleMessage, which update chat
 * and viewer views. The isRequesting, isLiveBound and contentView fields guard the request chain,
 * the one-time live binding and the back-key behaviour.
 */
package cn.alsafen.liveplus.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.alsafen.liveplus.LiveSDK;
import cn.alsafen.liveplus.adapter.PhoneChatAdapter;
import cn.alsafen.liveplus.base.BasePermissionActivity;
import cn.alsafen.liveplus.base.BaseStreamingActivity;
import cn.alsafen.liveplus.bean.ThirdLoginUserinfo;
import cn.alsafen.liveplus.bean.TokenBean;
import cn.alsafen.liveplus.bean.playroom.CurrAnchorData;
import cn.alsafen.liveplus.bean.playroom.IMGetViewers;
import cn.alsafen.liveplus.bean.playroom.IMLineCount;
import cn.alsafen.liveplus.bean.playroom.IMMessageBean;
import cn.alsafen.liveplus.bean.playroom.IMOnlineUsersParcel;
import cn.alsafen.liveplus.bean.playroom.User;
import cn.alsafen.liveplus.http.RequestRoomType;
import cn.alsafen.liveplus.http.service.ChinaSportsService;
import cn.alsafen.liveplus.util.AnimationHelper;
import cn.alsafen.liveplus.util.ChatFormatUtil;
import cn.alsafen.liveplus.util.ClickFilter;
import cn.alsafen.liveplus.util.CommonUtil;
import cn.alsafen.liveplus.util.DensityUtil;
import cn.alsafen.liveplus.util.MsgHelper;
import cn.alsafen.liveplus.util.SafeHandler;
import cn.alsafen.liveplus.util.SensitiveWordUtil;
import cn.alsafen.liveplus.view.OnLineUsersManage;
import cn.alsafen.liveplus.view.dialog.HintDialog;
import cn.alsafen.liveplus.view.dialog.LPBaseDialog;
import cn.alsafen.liveplus.view.dialog.LPGravity;
import cn.alsafen.liveplus.view.dialog.OnCommonListener;
import cn.alsafen.liveplus.view.dialog.RuleDialog;
import cn.alsafen.liveplus.view.input.ChatBottom;
import cn.alsafen.liveplus.view.input.InputLayoutParent;

import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.chinaSportLive.ChinaSportsLiveManager;
import net.renleria.chinaSportLive.live.LiveForScheduleHelper;
import net.renleria.framework.utils.KLog;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.ScheduleService;
import net.renleria.service.LiveHeartBeatService;
import net.renleria.util.CLog;

public class CameraStreamingActivity extends BaseStreamingActivity implements Handler.Callback, ITXLivePushListener {
    public static final String TAG = "CameraStreamingActivity";
    public ImageView watermarkView;
    /**
     * Server type chosen by fetchRoomInfo; stopPushing and the idle timer pass it back to
     * notifyLiveStatus.
     */
    public String roomServerType;
    /**
     * Anchor record from fetchRoomInfo; non-null only when it came with a socket URL, and its
     * presence makes ensureRoomInfo skip straight to the title update.
     */
    public CurrAnchorData anchorData;
    public TextView startLiveButton;
    public ImageView torchButton;
    /**
     * Set in onResume and cleared in onPause; showHintDialog shows nothing while this is false.
     */
    public boolean isResumed;
    /**
     * Built in initLandscapeLayout as the app push URL followed by the stream name; the landscape
     * camera switch restarts the pusher with it.
     */
    public String pushUrl;
    /**
     * Stays null until initLandscapeLayout runs, so it doubles as the marker that the landscape
     * live layout is up; onKeyDown and initLandscapeLayout test it.
     */
    public View contentView;
    /**
     * Portrait layer holding the start button; removeOverlayView detaches it and sets it to null
     * when the landscape layout replaces it.
     */
    public ViewGroup overlayView;
    public TextView titleTextView;
    public String liveTitle;
    /**
     * Guard so only one request step of the start chain runs at a time; each response or error
     * handler resets it.
     */
    public boolean isRequesting;
    public HintDialog hintDialog;
    public OnLineUsersManage onlineUsersManager;
    public InputLayoutParent inputLayout;
    public ListView chatListView;
    public View unreadView;
    /**
     * Chat backing list shared with chatAdapter; handleMessage caps it by dropping older entries
     * before adding.
     */
    public ArrayList<IMMessageBean> messages;
    public PhoneChatAdapter chatAdapter;
    /**
     * Set when a chat message is added and cleared only when the list is scrolled back to its end;
     * it decides whether the unread marker appears.
     */
    public boolean hasUnreadMessages;
    public ImageView exitButton;
    public ImageView cameraSwitchButton;
    public RelativeLayout topMenuLayout;
    public ConstraintLayout menuLayout;
    public TextView liveCountTextView;
    public AudioManager audioManager;
    /**
     * Created lazily by the share button and reused for later shares.
     */
    public WeakReference<Context> contextRef;
    /**
     * Fifteen-minute countdown created in onPause and cancelled in onResume and onDestroy.
     */
    public CountDownTimer idleTimer;
    public ChatBottom chatBottom;
    public ImageView inputButton;
    public ImageView voiceButton;
    public ImageView showHideButton;
    public TXLivePushConfig pushConfig;
    public ImageView shareButton;
    public TXLivePusher livePusher;
    public View topInfoView;
    public TXCloudVideoView cloudVideoView;
    public Schedule mSchedule;
    /**
     * Set only by the permission callback; startLive refuses to run while it is false.
     */
    public boolean permissionGranted = false;
    /**
     * Reset by each startLive and set once the push-begin branch of onPushEvent binds the live
     * session; onDestroy uses it to choose between full and partial teardown.
     */
    public boolean isLiveBound = false;
    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // One listener serves both layouts, so the branches below cover portrait and landscape
            // controls alike.
            int id = view.getId();
            if (id == R.id.tv_start_live) {//竖屏时开始直播按钮
                startLive();

            } else if (id == R.id.room_shut) {//竖屏时 退出按钮
                finish();

            } else if (id == R.id.room_camera) {//竖屏时 摄像头切换按钮
                // In portrait only the preview is showing, so switching the camera and recording
                // the side in the config is enough.
                livePusher.switchCamera();
                isFrontCamera = !isFrontCamera;
                pushConfig.setFrontCamera(isFrontCamera);

            } else if (id == R.id.exc_btn) {//横屏时 退出按钮
                showExitHint(getResources().getString(R.string.live_tv_live_room_quit_prompt));

            } else if (id == R.id.torch_btn) {//横屏时 闪光灯按钮
                boolean selected = view.isSelected();
                // The selected state tracks the flashlight; it flips only when the pusher reports
                // success, so a failed request leaves the button as it was.
                boolean turn = livePusher.turnOnFlashLight(!selected);
                if (!turn) {
                    Toast.makeText(CameraStreamingActivity.this, "打开闪光灯失败:绝大部分手机不支持前置闪光灯!", Toast.LENGTH_SHORT).show();
                } else {
                    view.setSelected(!selected);
                }
            } else if (id == R.id.camera_switch_btn) {//横屏时 摄像头切换按钮
                livePusher.switchCamera();
                isFrontCamera = !isFrontCamera;
                pushConfig.setFrontCamera(isFrontCamera);
                // In landscape the stream is live, so the pusher is stopped and restarted on the
                // same pushUrl after the switch.
                livePusher.stopPusher();
                livePusher.startPusher(pushUrl);

            } else if (id == R.id.btn_input) {//显示输入框
                inputLayout.showSoftKeyboard();

            } else if (id == R.id.btn_voice) {//切换麦克风
                // Toggles the system microphone mute and swaps the icon to match; onDestroy
                // unmutes the microphone if it is still muted.
                if (audioManager.isMicrophoneMute()) {
                    audioManager.setMicrophoneMute(false);
                    voiceButton.setImageDrawable(
                            CommonUtil.createSelector(R.drawable.lp_live_voice_open_n, R.drawable.lp_live_voice_open_p));
                } else {
                    audioManager.setMicrophoneMute(true);
                    voiceButton.setImageDrawable(
                            CommonUtil.createSelector(R.drawable.lp_live_voice_shut_n, R.drawable.lp_live_voice_shut_p));
                }
            } else if (id == R.id.btn_showHide) {//显示或隐藏其他控件
                // The voice button's visibility serves as the current menu state, so one button
                // toggles the menus both ways.
                if (voiceButton.getVisibility() == View.VISIBLE) {
                    applyTopMenuVisibility(false);
                } else {
                    applyTopMenuVisibility(true);
                }
            } else if (id == R.id.btn_share) {//分享按钮
                // Sharing happens only when LiveSDK has a share listener; it gets a weak reference
                // to this activity and an empty string.
                if (LiveSDK.getInstance().getShareListener() != null){
                    if (contextRef == null){
                        contextRef = new WeakReference<Context>(CameraStreamingActivity.this);
                    }
                    LiveSDK.getInstance().getShareListener().share(contextRef,"");
                }
            }
        }
    };
    /**
     * Starts false, so the first preview uses the rear camera; every switch flips it and copies it
     * into pushConfig.
     */
    public boolean isFrontCamera = false;

    /**
     * Shows the video view, sets this activity as push listener, sets up the pause image, then
     * applies the config before starting the pusher so the settings hold for this push; it returns
     * true on every path.
     */
    private boolean startPushing(String pushUrl) {
        cloudVideoView.setVisibility(View.VISIBLE);
        pushConfig.setCustomModeType(0);
        livePusher.setPushListener(this);
        pushConfig.setPauseImg(300, 5);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.live_pause_image);
        pushConfig.setPauseImg(bitmap);
        pushConfig.setPauseFlag(3);
        livePusher.setConfig(pushConfig);
        livePusher.startPusher(pushUrl.trim());
        return true;
    }
    static {
        // Lets AppCompat load vector drawable resources in places such as the selectors built for
        // the buttons.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Stores the user info and a token built from the user's token in the LiveSDK singleton before
     * launching, since the request chain later reads them from there; this class reads the
     * live_title extra in startLive and the schedule extra in onCreate.
     */
    public static void enterAnchorLiveRoom(Context context, Schedule schedule, ThirdLoginUserinfo userinfo, String liveTitle,
            String liveId, String anchorId, String liveCover) {
        LiveSDK.getInstance().setUserInfo(userinfo);
        TokenBean tokenBean = new TokenBean();
        tokenBean.setToken(userinfo.getUserToken());
        LiveSDK.getInstance().setToken(tokenBean);
        Intent intent = new Intent(context, CameraStreamingActivity.class);
        intent.putExtra("live_title", liveTitle);
        intent.putExtra("live_Id", liveId);
        intent.putExtra("schedule", schedule);
        intent.putExtra("anchor_id", anchorId);
        intent.putExtra("live_cover", liveCover);
        context.startActivity(intent);
    }

    private void startLive() {
        // A click the ClickFilter rejects is dropped.
        if (ClickFilter.filter()) {
            return;
        }
        if (!permissionGranted) {
            showToast(R.string.live_tv_camera_open_fail);
            return;
        }
        // Clearing isLiveBound lets the next push-begin event bind the live session again.
        isLiveBound = false;
        liveTitle = getIntent().getStringExtra("live_title");
        titleTextView.setText(liveTitle);
        ensureRoomInfo();
    }

    /**
     * Step chain: fetchStreamType -> fetchLiveInfo -> fetchRoomId -> fetchRoomInfo ->
     * updateRoomTitle -> initLandscapeLayout -> startPushing. Each step runs only when the one
     * before it succeeds. If assLiveLogin and anchorData are both already set, the title update
     * is tried again.
     */
    private void ensureRoomInfo() {
        // The three branches pick up the chain at the first step whose result is still missing, so
        // a retry after a failure does not repeat finished steps.
        if (assLiveLogin == null) {
            fetchStreamType();
        } else if (anchorData == null) {
            fetchRoomId();
        } else {
            updateRoomTitle(liveTitle);
        }
    }

    @Override
    public Handler createHandler(){
        // Passes this activity, which implements Handler.Callback, so posted messages reach
        // handleMessage.
        return new SafeHandler<>(this);
    }
    @Override
    public boolean handleMessage(Message msg) {
        // This case only logs the payload and returns before the switch.
        if (msg.what == 100){
            CLog.d("raytest", "wifi speed:" + msg.obj.toString());
            return true;
        }
        CLog.d("raytest", "CameraStreaming Handle Message:" + msg.what);
        switch (msg.what){
            // Starts the viewer list manager created in initLandscapeLayout.
            case 22:
                onlineUsersManager.start();
                break;
            case 23:
                // Messages arrive here from newMessage; they are dropped until initLandscapeLayout
                // has created the list and adapter.
                if (msg.obj != null && messages!=null && chatAdapter!=null){
                    // Keeps the list bounded: at 150 entries the oldest 20 are removed before the
                    // new one is added, so 150 becomes 130 and then 131.
                    if (messages.size() >= 150) {
                        messages.subList(0, 20).clear();
                    }
                    messages.add((IMMessageBean)msg.obj);
                    hasUnreadMessages = true;
                    chatAdapter.notifyDataSetChanged();
                }
                break;
            case 54:
                // The payload is handed to the viewer manager, which refreshes the avatar list.
                IMOnlineUsersParcel p = (IMOnlineUsersParcel) msg.obj;
                onlineUsersManager.changeDateAndNotify(p);
                break;
            case 8:
                IMLineCount lineCount = (IMLineCount) msg.obj;
                String format = getResources().getString(R.string.renleria_live_wacher_number_format_text);
                // The viewer count goes into the format string from resources, as a string.
                liveCountTextView.setText(String.format(format, String.valueOf(lineCount.getCount())));
                break;
            case 36:
                // Logs in to the chat socket; see quesConn.
                quesConn();
                break;
        }
        return true;
    }



    @Override
    public void newMessage(IMMessageBean msgBean) {
        // The base class handles the message first; this override only builds the chat line and
        // posts it.
        super.newMessage(msgBean);
        SpannableStringBuilder spannableStringBuilder = null;
        try {
            // Builds the styled chat text; the click callback is debounced by ClickFilter and its
            // UI work is moved to the UI thread.
            spannableStringBuilder = ChatFormatUtil.chatPhoneMessageFormat(CameraStreamingActivity.this,msgBean,ChatFormatUtil.getChatTextHeight(), bean -> {
                if (ClickFilter.filter()){
                    return;
                }
                CameraStreamingActivity.this.runOnUiThread(() -> {
                    switch (bean.getType()){
                        // One clickable item type loads the room type for the message's room
                        // number; another opens a full-screen rule dialog with the message URL.
                        case 11:
                            RequestRoomType.loadRoomType(CameraStreamingActivity.this,msgBean.getRoom_num(),"",null);
                            break;
                        case 7:
                            RuleDialog dialog = (RuleDialog) new RuleDialog.RuleBuilder(CameraStreamingActivity.this)
                                    .setUrl(msgBean.getUrl())
                                    .setGravity(LPGravity.CENTER)
                                    .setFullscreen(true)
                                    .create();
                            dialog.show();
                            break;
                    }
                });
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A formatting exception leaves the builder null, and the message is then dropped instead
        // of shown as plain text.
        if (spannableStringBuilder == null) {
            return;
        }
        msgBean.setIsUpdate(false);
        msgBean.setSpan(spannableStringBuilder);
        // The message goes through the handler instead of touching the list here, so all list
        // changes happen in handleMessage.
        Message msg = handler.obtainMessage();
        msg.what = 23;
        msg.obj = msgBean;
        handler.sendMessage(msg);
    }

    @Override
    public Resources getResources() {
        // Forces fontScale back to 1.0 whenever it differs, so layouts and text keep their
        // designed size whatever the system font setting is.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1.0f) {//非默认值
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-applies the fixed font scale before the base class handles the new configuration.
        if (newConfig.fontScale != 1.0f)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        KLog.e("zzz","CameraStreamingActivity >>>>>>>>>>>> ");
        // Black background behind the preview while permissions are requested and layouts load.
        findViewById(android.R.id.content).setBackgroundResource(R.color.black);
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.CAMERA);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        list.add(Manifest.permission.RECORD_AUDIO);
        // Nothing is shown until the permission result: the grant branch builds the whole screen
        // and the deny branch finishes the activity.
        requestRuntimePermission(this, list, new BasePermissionActivity.PermissionListener() {
            @Override
            public void onGranted() {
                permissionGranted = true;
                View view = View.inflate(getApplicationContext(), R.layout.activity_camera_base_streaming, null);
                setContentView(view);
                // The pusher and config are created here and shared by every later push, switch,
                // watermark and teardown step.
                livePusher = new TXLivePusher(CameraStreamingActivity.this);

                pushConfig = new TXLivePushConfig();
                pushConfig.setTouchFocus( true );
                pushConfig.setVideoEncodeGop( 5 );
                pushConfig.setHomeOrientation(0);
                pushConfig.setFrontCamera(isFrontCamera);
                livePusher.setConfig(pushConfig);
                cloudVideoView = (TXCloudVideoView) findViewById(R.id.video_view);
                // The preview starts in the portrait stage, before any push URL exists; pushing
                // starts later in startPushing.
                livePusher.startCameraPreview(cloudVideoView);
                cloudVideoView.setLogMargin(12, 12, 110, 60);
                livePusher.setVideoQuality(3,false,false);
                watermarkView = (ImageView) findViewById(R.id.ivWaterMark);
                // When LiveSDK delivers a watermark bitmap, it goes into the push config, which is
                // re-applied to the pusher, and also into the on-screen watermark view.
                LiveSDK.getInstance().setiAddWaterMarkListener(bitmap -> {
                    pushConfig.setWatermark(bitmap,0,0,1);
                    livePusher.setConfig(pushConfig);
                    watermarkView.setImageBitmap(bitmap);
                });
                ChatFormatUtil.initPhoneChatTextHeight(CameraStreamingActivity.this);
                // The schedule passed by enterAnchorLiveRoom; it may be null, and the server-type
                // requests then send an empty schedule id.
                mSchedule = (Schedule)getIntent().getSerializableExtra("schedule");
                KLog.e("zzz","mSchedule="+((mSchedule != null)? String.valueOf(CameraStreamingActivity.this.mSchedule.getScheduleId()):" is null"));
                initPortraitViews();
            }

            @Override
            public void onDenied(String permission) {
                super.onDenied(permission);
                // Denial finishes the activity, since nothing can be shown without the camera and
                // microphone.
                permissionGranted = false;
                showToast("相关权限未开启无法正常直播!");
                finish();
            }
        });

    }

    private void removeOverlayView(){
        // The overlay is removed only while it is attached; the field is cleared in the same
        // branch.
        if (overlayView != null && overlayView.getParent()!=null){
            ((ViewGroup)overlayView.getParent()).removeView(overlayView);
            overlayView = null;
        }
    }

    private void initLandscapeLayout() {
        // Both guards make this run at most once and only after live info has been loaded, because
        // assLiveLogin supplies the push URL below.
        if (contentView != null){
            return;
        }
        if (assLiveLogin==null){
            return;
        }
        // The portrait start button loses its listener so it cannot restart the chain once live.
        findViewById(R.id.tv_start_live).setOnClickListener(null);
        removeOverlayView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        contentView = View.inflate(getApplicationContext(), R.layout.lp_activity_camera_streaming_l, null);
        // The landscape view is added on top of the base layout, which still holds the video view.
        addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        menuLayout = (ConstraintLayout) findViewById(R.id.rl_menu);
        topMenuLayout = (RelativeLayout) findViewById(R.id.top_menu_layout);
        topInfoView = findViewById(R.id.top_info);
        final RecyclerView viewersView = (RecyclerView) contentView.findViewById(R.id.viewers_list);
        liveCountTextView = (TextView) contentView.findViewById(R.id.live_count_textView);
        // The manager calls back with a range, and the viewer range is requested over the socket
        // only when one exists.
        onlineUsersManager = new OnLineUsersManage(this, viewersView, new OnLineUsersManage.ExecuteCallback() {
            @Override
            public void onRun(int min, int count) {
                if (socketManager != null) {
                    socketManager.getViewersUser(new IMGetViewers(min, count));
                }
            }
        });
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        contentView.requestFocus();
        chatListView = (ListView) findViewById(R.id.chat_list);
        unreadView=findViewById(R.id.unread);
        // New chat rows fade and slide in with the animation built by createChatListAnimation.
        chatListView.setLayoutAnimation(createChatListAnimation());
        View parent = (View) chatListView.getParent();
        // The right padding keeps chat rows clear of the side controls.
        parent.setPadding(0,0,DensityUtil.dip2px(60),0);
        // The chat list is one third of DensityUtil.screenHeight tall and pinned to the bottom;
        // for a value of 1080 that is 360 px.
        int height = (int) (DensityUtil.screenHeight / 3f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        chatListView.setLayoutParams(layoutParams);
        // A fresh list and adapter for this layout; handleMessage only starts adding messages once
        // they exist.
        messages = new ArrayList<>();
        chatAdapter = new PhoneChatAdapter(this,messages);
        chatListView.setAdapter(chatAdapter);
        chatListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // True while the list sits at its last row, so new messages scroll into view
            // automatically.
            public boolean followTail = true;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // At the end, for example first row 20 with 10 visible out of 30, auto-scroll is
                // turned back on and the unread marker hidden.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    if (!followTail) {
                        chatListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                        followTail = true;
                        hasUnreadMessages = false;
                        if (unreadView!=null){
                            unreadView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Scrolled away from the end: auto-scroll is turned off so reading is not
                    // interrupted, and the unread marker appears if messages came in.
                    if (followTail) {
                        chatListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
                        followTail = false;
                    }
                    if (hasUnreadMessages && unreadView!=null) {
                        unreadView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // contentView now points to the content view found inside the landscape layout; it stays
        // non-null either way, which the guard above and onKeyDown depend on.
        contentView = findViewById(R.id.live_content);
        exitButton = (ImageView) findViewById(R.id.exc_btn);
        torchButton = (ImageView) findViewById(R.id.torch_btn);
        cameraSwitchButton = (ImageView) findViewById(R.id.camera_switch_btn);

        exitButton.setImageDrawable(
                CommonUtil.createSelector(R.drawable.lp_live_cancel_n, R.drawable.lp_live_cancel_p));
        torchButton.setImageDrawable(
                CommonUtil.createSelector(R.drawable.lp_live_flashlight_open, R.drawable.lp_live_flashlight_shut));
        cameraSwitchButton.setImageDrawable(
                CommonUtil.createSelector(R.drawable.lp_live_camera_n, R.drawable.lp_live_camera_p));

        exitButton.setOnClickListener(clickListener);
        torchButton.setOnClickListener(clickListener);
        cameraSwitchButton.setOnClickListener(clickListener);
        initInputViews();
        // Tapping the unread marker jumps to the last chat row.
        unreadView.setOnClickListener(v -> {
            if (CameraStreamingActivity.this.chatListView!=null && CameraStreamingActivity.this.chatAdapter!=null){
                CameraStreamingActivity.this.chatListView.setSelection(CameraStreamingActivity.this.chatAdapter.getCount()-1);
            }
        });
        // The socket is connected only here, once the landscape layout and chat list exist to
        // receive its messages.
        connSocket();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // The push URL is the app push URL with the stream name appended directly.
        pushUrl = assLiveLogin.getApp_push_url() + assLiveLogin.getOur_stream_name();
        startPushing(pushUrl);
    }

    private LayoutAnimationController createChatListAnimation() {
        // Rows fade in over 300 ms while sliding up 500 px over 150 ms; the 0.5 factor delays each
        // row by half the animation duration after the one before.
        AnimationSet set = new AnimationSet(true);

        Animation alp = new AlphaAnimation(0.0f, 1.0f);
        alp.setDuration(300);
        set.addAnimation(alp);
        Animation trans = new TranslateAnimation(0, 0, 500, 0);
        trans.setDuration(150);
        trans.setInterpolator(new AccelerateInterpolator());
        set.addAnimation(trans);
        return new LayoutAnimationController(set, 0.5f);

    }

    private void initInputViews() {
        inputLayout = (InputLayoutParent) findViewById(R.id.input_layout);
        chatBottom = (ChatBottom)inputLayout.getBottomView();
        inputButton = (ImageView) findViewById(R.id.btn_input);
        inputButton.setImageDrawable(CommonUtil.createSelector(R.drawable.lp_live_chat_n, R.drawable.lp_live_chat_p));
        inputButton.setOnClickListener(clickListener);
        voiceButton = (ImageView) findViewById(R.id.btn_voice);
        voiceButton.setImageDrawable(CommonUtil.createSelector(R.drawable.lp_live_voice_open_n, R.drawable.lp_live_voice_open_p));
        voiceButton.setOnClickListener(clickListener);
        showHideButton = (ImageView) findViewById(R.id.btn_showHide);
        showHideButton.setImageDrawable(CommonUtil.createSelector(R.drawable.lp_live_other_show_n, R.drawable.lp_live_other_show_p));
        showHideButton.setOnClickListener(clickListener);
        shareButton = (ImageView) findViewById(R.id.btn_share);
        shareButton.setImageDrawable(CommonUtil.createSelector(R.drawable.lp_live_share_n, R.drawable.lp_live_share_p));
        shareButton.setOnClickListener(clickListener);
        chatBottom.setChatBottomClickListener(v -> {
            int id1 = v.getId();
            if (id1 == R.id.tv_send) {
                // Sending requires a network connection and trimmed text of 1 to 80 characters.
                if (!isConnectedNet()) {
                    return;
                }
                String text = chatBottom.getInputText().trim();
                if (text.length() <= 0) {
                    showToast("请输入正确的字符");
                    return;
                } else if (text.length() > 80) {
                    showToast("您输入的文字过长，不能>80字符");
                    return;
                }
                // The manager level defaults to 0 when it is missing or not numeric, so sensitive
                // words are filtered for those users too; only levels of 5 and up skip the filter.
                int level = 0;
                if (loginBean != null) {
                    try {
                        level = Integer.valueOf(loginBean.getManager_level());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    if (level < 5) {
                        text = SensitiveWordUtil.replaceSensitiveWord(text);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A missing socket or a send error is swallowed, yet the input is still cleared
                // and the keyboard hidden.
                try {
                    if (socketManager != null) {
                        socketManager.sendMessage(text);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                chatBottom.clearInputText();
                inputLayout.hideKeyboard();
            }
        });
        // The menus hide while the keyboard or the input panel is up and come back once neither is
        // shown.
        inputLayout.addKeyboardListener(new InputLayoutParent.KeyboardListener() {
            @Override
            public void onSoftKeyboardShown() {
                hideTopMenu();
            }

            @Override
            public void onPannelShown() {
                hideTopMenu();
            }

            @Override
            public void onNoneKeyboardShown() {
                showTopMenu();
            }
        });

    }

    private void initPortraitViews() {
        int resId;
        // The portrait overlay is added above the base layout so the start button and title sit
        // over the camera preview.
        overlayView = (ViewGroup) View.inflate(getApplicationContext(), R.layout.lp_activity_camera_streaming, null);
        addContentView(overlayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        startLiveButton = (TextView) findViewById(R.id.tv_start_live);
        RelativeLayout.LayoutParams layoutParams;
        layoutParams = (RelativeLayout.LayoutParams) startLiveButton.getLayoutParams();
        // The bottom margin is half the screen height in pixels, which lifts the start button to
        // about mid-screen.
        layoutParams.bottomMargin = (int) (DensityUtil.getHeightInPx(this) / 2f);
        startLiveButton.setOnClickListener(clickListener);
        View shutView = findViewById(R.id.room_shut);
        resId = R.drawable.lp_live_cancel_p;
        shutView.setBackgroundDrawable(CommonUtil.createSelector(resId, R.drawable.lp_live_cancel_n));
        shutView.setOnClickListener(clickListener);
        View cameraView = findViewById(R.id.room_camera);
        cameraView.setBackgroundDrawable(CommonUtil.createSelector(R.drawable.lp_live_camera_p, R.drawable.lp_live_camera_n));
        cameraView.setOnClickListener(clickListener);
        titleTextView = (TextView) findViewById(R.id.live_title_textView);
    }

    private void exitRoom(){
        // Disconnects chat, tears down the stream and leaves; onDestroy will then clean up by
        // isLiveBound.
        if (socketManager != null) {
            socketManager.disconnect();
        }
        stopPushing();
        finish();
    }
    private void stopPushing(){
        // Stops background music, preview, screen capture and the stream, detaches the listener
        // first so no late push events arrive, and reports the live as stopped with empty
        // callbacks.
        livePusher.stopBGM();
        livePusher.stopCameraPreview(true);
        livePusher.stopScreenCapture();
        livePusher.setPushListener(null);
        livePusher.stopPusher();
        cloudVideoView.setVisibility(View.GONE);
        if (pushConfig != null) {
            pushConfig.setPauseImg(null);
        }
        notifyLiveStatus(false, roomServerType, () -> {

        }, () -> {

        });

    }
    private void showExitHint(String hint) {
        // Confirming exits the room; the cancel lambda is empty, but because it is non-null the
        // dialog gets a cancel handler that dismisses it.
        showHintDialog(hint, v -> {
            exitRoom();
        }, v -> {

        });
    }
    /**
     * Shows or hides the voice and input buttons, the input top bar, the top menu and the info
     * bar, swapping the show/hide icon and sliding the info bar over 400 ms.
     */
    private void applyTopMenuVisibility(boolean show) {
        if (show) {
            voiceButton.setVisibility(View.VISIBLE);
            inputButton.setVisibility(View.VISIBLE);
            showHideButton.setImageDrawable(
                    CommonUtil.createSelector(R.drawable.lp_live_other_show_n, R.drawable.lp_live_other_show_p));
            inputLayout.getTopView().setVisibility(View.VISIBLE);
            topMenuLayout.setVisibility(View.VISIBLE);
            AnimationHelper.translateView(topInfoView, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, 400, false, null);
            topInfoView.setVisibility(View.VISIBLE);
        } else {
            voiceButton.setVisibility(View.GONE);
            inputButton.setVisibility(View.GONE);
            showHideButton.setImageDrawable(
                    CommonUtil.createSelector(R.drawable.lp_live_other_hide_n, R.drawable.lp_live_other_hide_p));
            inputLayout.getTopView().setVisibility(View.GONE);
            topMenuLayout.setVisibility(View.GONE);
            AnimationHelper.translateView(topInfoView, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, 400, false, null);
            topInfoView.setVisibility(View.GONE);
        }
    }
    private void showTopMenu() {
        // Each view changes only when its state differs, so the info bar's slide animation is not
        // replayed when it is already visible.
        if (menuLayout.getVisibility() == View.GONE) {
            menuLayout.setVisibility(View.VISIBLE);
        }
        if (topMenuLayout.getVisibility() == View.GONE) {
            topMenuLayout.setVisibility(View.VISIBLE);
        }
        if (topInfoView.getVisibility() == View.GONE) {
            AnimationHelper.translateView(topInfoView, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, 400, false, null);
            topInfoView.setVisibility(View.VISIBLE);
        }
    }

    private void hideTopMenu() {
        // Mirror of showTopMenu: only visible views are hidden and only a visible info bar slides
        // out.
        if (menuLayout.getVisibility() == View.VISIBLE) {
            menuLayout.setVisibility(View.GONE);
        }
        if (topMenuLayout.getVisibility() == View.VISIBLE) {
            topMenuLayout.setVisibility(View.GONE);
        }
        if (topInfoView.getVisibility() == View.VISIBLE) {
            AnimationHelper.translateView(topInfoView, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, 400, false, null);
            topInfoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed=true;
        // Coming back before the countdown ends cancels it, so the live-stopped report never
        // fires.
        if (idleTimer != null){
            idleTimer.cancel();
        }
        idleTimer = null;
    }
    @Override
    public void onPause() {
        super.onPause();
        isResumed=false;
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }
        // 15 × 60 × 1000 = 900,000 ms with a tick each second; if the activity stays paused that
        // long and is not finishing, the live is reported as stopped.
        idleTimer = new CountDownTimer(15*60*1000L, 1000) {
            @Override
            public void onFinish() {
                if (isFinishing()){
                    return;
                }
                if (LiveSDK.getInstance().getiEndAddWaterMark()!=null){
                    LiveSDK.getInstance().getiEndAddWaterMark().endedAdd();
                }
                notifyLiveStatus(false, roomServerType, () -> {

                }, () -> {

                });
            }

            @Override
            public void onTick(long millisUntilFinished) {
                CLog.d("raytest","CountDown Tick");
            }
        };
        idleTimer.start();
        // The watermark listener is told watermarking has ended each time the activity pauses;
        // onStart tells it again when pushing resumes.
        if (LiveSDK.getInstance().getiEndAddWaterMark()!=null){
            LiveSDK.getInstance().getiEndAddWaterMark().endedAdd();
        }
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        if (onlineUsersManager != null) {
            onlineUsersManager.recycle();
            onlineUsersManager = null;
        }
        if (idleTimer != null){
            idleTimer.cancel();
            idleTimer = null;
        }
        if (LiveSDK.getInstance().getiEndAddWaterMark()!=null){
            LiveSDK.getInstance().getiEndAddWaterMark().endedAdd();
        }
        // Restores the microphone if the voice button left it muted, since the mute is
        // system-wide.
        if (audioManager != null && audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
        }
        // Stream, socket and heartbeat are torn down fully only if a live session was bound.
        // Leaving before going live stops only the socket, preview and pusher.
        if (isLiveBound){
            // A bound live also stops the schedule-linked live and the heartbeat service started
            // in onPushEvent.
            if (socketManager != null){
                socketManager.disconnect();
            }
            stopPushing();
            LiveForScheduleHelper.renleriaStopLiveIfLiving(CameraStreamingActivity.this);
            LiveHeartBeatService.stopHeartBeatService(CameraStreamingActivity.this);
        } else {
            if (socketManager != null){
                socketManager.disconnect();
            }
            // livePusher exists only if permissions were granted, hence this null check.
            if (livePusher != null){
                livePusher.stopCameraPreview(true);
                livePusher.setPushListener(null);
                livePusher.stopPusher();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The input layout gets the back key first, for example to close the keyboard or
            // panel.
            View inputLayoutView = findViewById(R.id.input_layout);
            if (inputLayoutView != null && inputLayoutView.onKeyDown(keyCode, event)) {
                return true;
            }
            // Once the landscape layout is up, back asks for confirmation instead of leaving at
            // once.
            if (contentView != null) {
                showExitHint(getString(R.string.live_tv_live_room_quit_prompt));
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        // The event message from the bundle is logged with the code for every event, handled or
        // not.
        String msg = "receive event: " + event + ", " + param.getString("EVT_MSG");
        CLog.d(TAG, msg);

        switch (event) {
            case -1302:
                showToast("开启麦克风失败!");
                break;
            case -1301:
                showToast("开启摄像头失败!");
                break;

            // 硬编码失败切换到软编码的消息通知
            case 1103:
                Toast.makeText(getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
                // Hardware acceleration is turned off in the config and the config re-applied to
                // the pusher.
                pushConfig.setHardwareAcceleration(0);
                livePusher.setConfig(pushConfig);
                break;

            case 1002:
                // Reports the live as started; success hides the portrait controls and binds the
                // session, failure shows a toast and finishes.
                notifyLiveStatus(true,roomServerType,() -> {
                    startLiveButton.setVisibility(View.GONE);
                    titleTextView.setVisibility(View.GONE);
                    LiveSDK.getInstance().setMagicCameraView(null);
                    // The bind runs once per startLive; later events of this kind only re-report
                    // the status.
                    if (!isLiveBound){
                        isLiveBound = true;
                        // The schedule id comes from liveId; an empty result aborts the broadcast.
                        String scheduleId = ChinaSportsLiveManager.getScheduleIdFromLiveId(liveId);
                        if (TextUtils.isEmpty(scheduleId)){
                            showToast("直播 ID 不存在，开播失败!");
                            finish();
                            return;
                        }

                        LiveForScheduleHelper.renleriaBindLiveInfo(CameraStreamingActivity.this,
                                scheduleId,
                                liveTitle, (success, id) -> {
                                    // The heartbeat service starts only when binding succeeds,
                                    // using the id the bind returns.
                                    if (success){
                                        LiveHeartBeatService.startHeartBeatService(CameraStreamingActivity.this,id);
                                    }
                                });
                    }
                },() -> {
                    showToast("开播失败!");
                    finish();

                });

                break;

            default:
                CLog.error("raytest", msg);
                break;
        }


    }

    @Override
    public void onNetStatus(Bundle status) {
        // here show cpu, resolution, playrate, cache
        CLog.d(TAG, "Current status, CPU:" + status.getString("CPU_USAGE") +
                ", RES:" + status.getInt("VIDEO_WIDTH") + "*" + status.getInt("VIDEO_HEIGHT") +
                ", SPD:" + status.getInt("NET_SPEED") + "Kbps" +
                ", FPS:" + status.getInt("VIDEO_FPS") +
                ", ARA:" + status.getInt("AUDIO_BITRATE") + "Kbps" +
                ", VRA:" + status.getInt("VIDEO_BITRATE") + "Kbps");
    }

    @Override
    public void onStart() {
        super.onStart();
        // When a watermark listener is set and the pusher is still pushing, it is told a watermark
        // can be added again.
        if (LiveSDK.getInstance().getiCanAddWaterMark()==null){
            return;
        }
        if (livePusher != null && livePusher.isPushing()) {
            LiveSDK.getInstance().getiCanAddWaterMark().canAddWaterMark();
        }
    }

    private void showHintDialog(String hint,
                               final View.OnClickListener listener,
                               final View.OnClickListener cancelListener) {
        // The dialog is built only when none exists; while one exists, a new call's hint and
        // listeners are ignored, and dismissal clears the field so the next call builds a fresh
        // one.
        if (hintDialog == null) {

            // A null cancel listener leaves the dialog without a cancel handler.
            OnCommonListener cancelBtnListener = (cancelListener != null) ? new OnCommonListener() {
                @Override
                public void onClick(LPBaseDialog dialog, View view) {
                    dialog.dismiss();
                    if (cancelListener != null) {
                        cancelListener.onClick(view);
                    }
                }
            } : null;
            hintDialog = (HintDialog) new HintDialog.HintBuilder(this).setHint(hint).setCommonListener(new OnCommonListener() {
                @Override
                public void onClick(LPBaseDialog dialog, View view) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            }, cancelBtnListener).setGravity(LPGravity.CENTER).setFullscreen(true).create();
            hintDialog.setOnDismissListener(dialog -> hintDialog = null);
        }
        // The dialog shows only while the activity is resumed and it is not already on screen.
        if (isResumed && !hintDialog.isShowing()) {
            hintDialog.show();
        }
    }

    public void quesConn() {
        // Logs in to the socket with a JSON user built from the token, the room number of the
        // loaded live info and the value "6"; a missing socket or a failed login shows a toast and
        // finishes.
        String token = LiveSDK.getInstance().getToken().getToken();
        if (TextUtils.isEmpty(token)){
            showToast("登录异常,请退出重新登录!");
            return;
        }
        User user = new User(token, CameraStreamingActivity.this.assLiveLogin.getRoom_num(), "6");
        String entity = gson.toJson(user);
        if (socketManager != null) {
            boolean loggedIn = socketManager.login(entity);
            if (!loggedIn) {
                showToast("进入房间失败!");
                CameraStreamingActivity.this.finish();
            }
        } else {
            showToast("进入房间失败!");
            CameraStreamingActivity.this.finish();
        }
    }

    private void fetchRoomId(){
        // Requires roomId to be set; it is later replaced by the socket URL in fetchRoomInfo.
        if (TextUtils.isEmpty(roomId)){
            showToast("获取房间信息失败");
            return;
        }
        if (isRequesting){
            showToast(R.string.live_tv_please_wait);
            return;
        }
        isRequesting = true;
        openLoadingDialog(getString(R.string.live_tv_l_hint_default));
        // The server type is requested with the schedule id, or an empty id with no schedule; a
        // non-200 reply or an error falls back to "2", so the chain always continues.
        ScheduleService.getInstance().getServerType(mSchedule != null ? String.valueOf(mSchedule.getScheduleId()) : "").subscribe(response -> {
            if (response.getCode() == 200) {
                fetchRoomInfo(response.getData());
            } else {
                fetchRoomInfo("2");
            }
        }, throwable -> {
            fetchRoomInfo("2");
            throwable.printStackTrace();
        });
    }

    private void fetchStreamType() {
        // Without a network connection nothing is requested and no message is shown here.
        if (!isConnectedNet()) {
            return;
        }
        if (isRequesting) {
            showToast(R.string.live_tv_please_wait);
            return;
        }
        isRequesting = true;
        openLoadingDialog(getString(R.string.live_tv_l_hint_default));
        // Same server-type request as fetchRoomId, but its result feeds fetchLiveInfo, the first
        // step of the chain.
        ScheduleService.getInstance().getServerType(mSchedule != null ? String.valueOf(mSchedule.getScheduleId()) : "").subscribe(response -> {
            if (response.getCode() == 200) {
                fetchLiveInfo(response.getData());
            } else {
                fetchLiveInfo("2");
            }
        }, throwable -> {
            fetchLiveInfo("2");
            throwable.printStackTrace();
        });
    }

    private void updateRoomTitle(String title) {
        // An empty token stops the step without a message.
        String token = LiveSDK.getInstance().getToken().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        if (isRequesting) {
            showToast(R.string.live_tv_please_wait);
            return;
        }
        isRequesting = true;
        openLoadingDialog(getString(R.string.live_tv_l_hint_default));
        // Sends the title with the token and cover; only a ret of 200 moves on to the landscape
        // layout.
        ChinaSportsService.getInstance().editRoomTitle(token, title, cover).subscribe(response -> {
            isRequesting = false;
            closeLoadingDialog();
            if (response.getRet() != 200) {
                return;
            }
            // The landscape layout must come before the notice below, since the chat list and
            // adapter that handleMessage needs are created there.
            initLandscapeLayout();
            if (anchorData != null) {
                newMessage(MsgHelper.processNoticeMsg(anchorData.getRoomNotice()));
            }
        }, throwable -> {
            CLog.error(TAG, "edit room info exception:" + throwable.getMessage());
            isRequesting = false;
            closeLoadingDialog();
        });
    }

    /**
     * serverType is kept in roomServerType, which is later sent with every live-status report.
     */
    private void fetchRoomInfo(String serverType) {
        roomServerType = serverType;
        // isRequesting stays true from fetchRoomId until this reply or error arrives.
        ChinaSportsService.getInstance().fetchUserInfoByRoomId(roomId, serverType).subscribe(response -> {
            isRequesting = false;
            closeLoadingDialog();
            if (response.getStatus() == 200 && response.getData() != null) {
                anchorData = response.getData().getAnchor();
                // An anchor without a socket URL is discarded, so ensureRoomInfo will retry this
                // step next time.
                if (TextUtils.isEmpty(anchorData.getSocketUrl())) {
                    anchorData = null;
                    showToast("socket地址不存在!");
                    return;
                }
                // roomId is replaced by the socket URL before moving on to the title update.
                roomId = anchorData.getSocketUrl();
                updateRoomTitle(liveTitle);
                return;
            }
            showToast("获取房间信息失败");
        }, throwable -> {
            showToast("获取房间信息失败");
            isRequesting = false;
            closeLoadingDialog();
            CLog.error(TAG, "获取房间信息失败:" + throwable.getMessage());
        });
    }

    private void fetchLiveInfo(String serverType) {
        // The user token is sent only when both the token bean and user info are set; otherwise
        // null goes to the request.
        String userToken = LiveSDK.getInstance().getToken() != null && LiveSDK.getInstance().getUserInfo() != null
                ? LiveSDK.getInstance().getUserInfo().getUserToken() : null;
        String roomNum = LiveSDK.getInstance().getUserInfo() != null
                ? LiveSDK.getInstance().getUserInfo().getRoomNum() : null;
        ChinaSportsService.getInstance().fetchLiveInfo(userToken, roomNum, "1", liveId, serverType).subscribe(response -> {
            CLog.d("renleria", response.toString());
            isRequesting = false;
            closeLoadingDialog();
            if (response.getStatus() != 200) {
                showToast("网络错误，获取直播信息失败,请检查网络后重试");
                return;
            }
            // Live info counts only with a non-empty stream key; it becomes assLiveLogin, which
            // supplies the push URL and room number later.
            if (response.getData() != null && !TextUtils.isEmpty(response.getData().getStream_key())) {
                assLiveLogin = response.getData();
                fetchRoomId();
                return;
            }
            showToast("您的账号没有直播权限");
        }, throwable -> {
            CLog.error(TAG, throwable.getMessage());
            showToast("获取直播信息失败,请重试");
            isRequesting = false;
            closeLoadingDialog();
        });
    }




}

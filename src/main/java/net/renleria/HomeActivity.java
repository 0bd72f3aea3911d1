/*
 * Runs the app's main screen: a bottom bar of four tabs whose fragments are created lazily and
 * swapped by hiding every existing one and then adding or showing the chosen one in a single
 * transaction. onCreate wires the layout, a broadcast receiver for message updates, a server
 * version check, the phone-number lookup, the feedback account setup, and a 10-second loop that
 * polls unread feedback replies and posts a notification when the count rises. The unread badge on
 * the message tab shows the unread-message count plus the stored feedback count: setDot styles and
 * fills it on the first successful count, and changeDot updates it afterwards. The selected tab is
 * kept in position across saved instance state, and in App.messageIndex, which onResume uses to
 * reselect it.
 */
package net.renleria;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.app.NotificationCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.util.IWxCallback;
import com.bugtags.library.Bugtags;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.readystatesoftware.viewbadger.BadgeView;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import cz.msebera.android.httpclient.Header;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.renleria.account.biz.AccountManager;
import net.renleria.account.biz.AccountUtil;
import net.renleria.biz.AccountBiz;
import net.renleria.biz.MessageBiz;
import net.renleria.common.App;
import net.renleria.db.UserInfo;
import net.renleria.fragment.ConversationFragment;
import net.renleria.fragment.FindFragmentNew;
import net.renleria.fragment.HomeFragment;
import net.renleria.live.biz.UserBiz;
import net.renleria.live.model.AppVersion;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.receiver.NotificationClickReceiver;
import net.renleria.usermainpage.UserInfoFragment;
import net.renleria.util.AdminMessageUtil;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ChangePortraitUtil;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.MoreWindow;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HomeActivity extends AppCompatBaseActivity implements
        View.OnClickListener, AccountManager.PhoneNumReqListener {
    /**
     * Static pointer to the live instance, assigned in onCreate before initView, because initView
     * passes it as the context for both BadgeViews.
     */
    public static HomeActivity handle;
    /**
     * Null means the number is not known yet; onCreate and every onResume then call getPhone, and
     * it is filled from preferences, the AccountManager callback or the create-button request.
     */
    public String phoneNum = null;
    /**
     * The four tab fragments stay null until setChioceItem first adds them, and hideFragments
     * skips the null ones.
     */
    private HomeFragment homefFrag;
    private FindFragmentNew findFrag;
    private ConversationFragment conveFrag;
    private UserInfoFragment userFrag;
    private FragmentManager fManager;
    private FragmentTransaction ft;
    /**
     * Unread badge drawn over im2 on the message tab, filled by setDot and changeDot.
     */
    private BadgeView badgeView;
    /**
     * Red dot over im4, shown by setUpdate when the version check reports an update.
     */
    private BadgeView updateBadgeView;
    /**
     * Last computed badge total, shared statically and recomputed by each setDot or changeDot
     * call.
     */
    public static int DOTMESSAGE = 0;
    private LinearLayout homepage;// 主页
    private LinearLayout message;// 消息
    private LinearLayout mepage;// 我的
    private LinearLayout find;
    private LinearLayout bottomLayout;
    private LinearLayout createAll;

    private ImageView hImage;
    private ImageView mImage;
    private ImageView fImage;
    private ImageView meImage;

    private TextView hText;
    private TextView mText;
    private TextView meText;
    private TextView fText;
    private MoreWindow mMoreWindow;
    private Drawable drawable;
    private Animation animScale;
    private ImageView im1;
    private ImageView im2;
    private ImageView im3;
    private ImageView im4;
    private TextView homeHint;
    private int upInt;
    /**
     * Index (0 to 3) of the tab last chosen by a tap, written to the saved instance state under
     * "position".
     */
    private int position = 0;
    UserInfo user;
    /**
     * Stays false until the first successful message-sum callback, so that callback runs the full
     * setDot styling once and later callbacks only run changeDot.
     */
    private boolean initDotFinish = false;
    private AccountManager am = null;
    /**
     * Main-thread handler that drives the polling loop; onDestroy removes the runnable, otherwise
     * the loop would keep polling and keep this activity referenced after it is gone.
     */
    final Handler handler = new Handler();
    /**
     * Runs sync, then re-posts itself with a 10000 ms delay, so it keeps firing every 10 seconds
     * once onCreate posts it the first time.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            sync();
            handler.postDelayed(this, 10000);// 设置循环时间，此处是10秒
        }
    };
    /**
     * Static so the static cancel() can reach it; it stays null until showNotification has run
     * once in this process.
     */
    private static NotificationManager mNotifyMgr;

    /**
     * Posts the "new feedback reply" notification, whose tap sends a broadcast to
     * NotificationClickReceiver, auto-cancels and plays the default sound; the fixed id means a
     * newer one replaces an older one.
     */
    private void showNotification() {

        // Builds your notification
        Intent clickIntent = new Intent(this, NotificationClickReceiver.class);

        // The request code is the current time in whole seconds, so calls in different seconds get
        // different PendingIntents, e.g. 12,345,678 ms gives 12,345; within one second
        // FLAG_UPDATE_CURRENT reuses and updates the same one.
        int primId = (int) (System.currentTimeMillis() / 1000);

        PendingIntent contentIntent = PendingIntent.getBroadcast(getApplicationContext(), primId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                this).setSmallIcon(R.drawable.avoscloud_feedback_notification)
                .setContentTitle("您的反馈有新回复").setContentText("点击查看");

        mBuilder.setAutoCancel(true);

        mBuilder.setDefaults(Notification.DEFAULT_SOUND);

        mBuilder.setContentIntent(contentIntent);

        // The same id, 996, is used by cancel(), which removes this notification.
        short mNotificationId = 996;
        mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.notify(mNotificationId, mBuilder.build());
    }

    /**
     * Does nothing until a notification has been shown, because the manager is only fetched inside
     * showNotification.
     */
    public static void cancel() {
        if (mNotifyMgr != null)
            mNotifyMgr.cancel(996);
    }

    /**
     * Asks the feedback SDK for the current user's unread reply count and compares it with the
     * count kept in preferences. The first branch handles a stored count of 0 and a positive
     * reply; the second handles any rise. Both store the new count and the reply text, bump the
     * message sum and post the notification. For example, stored 2 and reported 3 goes through the
     * second branch, while reported 2 does nothing. Errors and thrown exceptions are dropped, and
     * the next attempt comes 10 seconds later from the runnable.
     */
    private void sync() {
        try {
            FeedbackAPI.getFeedbackUnreadCount(this,
                    AccountBiz.queryCurrentUserId(), new IWxCallback() {
                @Override
                public void onSuccess(Object... objects) {

                    if ((int) objects[0] > 0 && SharedPreferencesUtil.getFeedCount(HomeActivity.this) == 0) {
                        SharedPreferencesUtil.setFeedCount(getApplicationContext(), (int) objects[0]);
                        MessageBiz.addMessageSum(getApplicationContext());
                        showNotification();
                        SharedPreferencesUtil.setFeedMessage(HomeActivity.this, "您的反馈有新回复,点击查看");
                    } else if ((int) objects[0] > SharedPreferencesUtil.getFeedCount(HomeActivity.this)) {
                        SharedPreferencesUtil.setFeedCount(getApplicationContext(), (int) objects[0]);
                        SharedPreferencesUtil.setFeedMessage(HomeActivity.this, "您的反馈有新回复,点击查看");
                        MessageBiz.addMessageSum(getApplicationContext());
                        showNotification();
                    }

                }

                @Override
                public void onProgress(int i) {
                }

                @Override
                public void onError(int i, String s) {
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * The order matters here: handle must be set before initView builds the badges, and initView
     * must run before initDot, whose callback draws on badgeView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and later the status bar is made translucent, so the layout can draw beneath
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_start_old);
        registerBoradcastReceiver();
        fManager = getSupportFragmentManager();
        UmengUpdate();
        handle = this;
        initView();
        initDot();
        checkVersionUpdate(false);

        // A stored value equal to the text "null" is treated as no number; in that case phoneNum
        // stays null and getPhone asks the AccountManager.
        if (!SharedPreferencesUtil.getUserphone(HomeActivity.this).equals("null"))
            phoneNum = SharedPreferencesUtil.getUserphone(HomeActivity.this);
        if (phoneNum == null)
            getPhone();
        InitAliFeedBack();
        handler.postDelayed(runnable, 10000);// 打开定时器，每隔10秒执行一次
        // When the activity is recreated, the saved tab index is restored and selected again.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
            setChioceItem(position);
        }

    }

    /**
     * Posts a request wrapped with Urls.wrapRequestWithCode, and only when the server answers
     * successfully logs the current user into the feedback SDK; a failure just prints the stack
     * trace, so sync may see no account until this has succeeded.
     */
    private void InitAliFeedBack() {
        RequestParams params = new RequestParams();
        Urls.wrapRequestWithCode(params);
        AsyncHttpUtil.post("http://www.sports.example/m/message/basketballMessages/tbFeed", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                FeedbackAPI.initOpenImAccount(App.getInstance(), "YOUR_FEEDBACK_APP_KEY",
                        AccountBiz.queryCurrentUserId(), "YOUR_FEEDBACK_PASSWORD");
            }
        });
    }

    /**
     * Builds a new AccountManager on each call and registers this activity as its listener, so the
     * result arrives in onPhoneNumReqSuccess or onPhoneNumReqFail.
     */
    public void getPhone() {
        am = AccountManager.newInstance(this);
        am.setPhoneNumReqListener(this);
        am.requestPhoneNum();
    }

    /**
     * When the "lanuage" extra is true, this instance finishes and a new HomeActivity,
     * SettingActivity and LanguageSettingAty are started in that order. The language screen ends
     * on top, and going back leads through settings to the new home screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        boolean lanuage = intent.getBooleanExtra("lanuage", false);
        if (lanuage) {
            HomeActivity.this.finish();
            Intent intent1 = new Intent(HomeActivity.this, HomeActivity.class);
            startActivity(intent1);
            Intent intent2 = new Intent(HomeActivity.this, SettingActivity.class);
            startActivity(intent2);
            Intent intent3 = new Intent(HomeActivity.this, LanguageSettingAty.class);
            startActivity(intent3);

        }
    }

    /**
     * For each "net.renleria.message" broadcast, the unread badge is fetched again and the
     * conversation list is asked to refresh; an exception from that refresh is only printed.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("net.renleria.message")) {
                initDot();
                try {
                    ConversationFragment.tryToRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * The registration here is undone by unregisterReceiver in onDestroy, so each onCreate must be
     * matched by exactly one onDestroy.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("net.renleria.message");
        // 注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Stops both the receiver and the 10-second loop started in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded unchanged to ChangePortraitUtil together with the
        // constant 0x39.
        ChangePortraitUtil.onResult(requestCode, resultCode, data, 0x39);
    }

    public void onLowMemory() {
        super.onLowMemory();
    }

    // 更新
    private void UmengUpdate() {
        // Starts an update check through the update agent; both listeners below only have a
        // default branch, so no status or button choice triggers any action here.
        UmengUpdateAgent.forceUpdate(this);
        UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {

            @Override
            public void onClick(int status) {
                switch (status) {
                    default:
                        break;
                }
            }

        });
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus,
                                         UpdateResponse updateInfo) {
                switch (updateStatus) {
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Builds an intent for this screen that carries a tab index under the "index" extra.
     */
    public static Intent newIntent(Context packageContext, int index) {
        Intent intent = new Intent(packageContext, HomeActivity.class);
        intent.putExtra("index", index);
        return intent;
    }

    /**
     * Must run after setContentView, because every view is looked up by id, and after handle is
     * set, because the badges use it as their context.
     */
    private void initView() {

        // 获取布局对象
        homeHint = (TextView) this.findViewById(R.id.home_hint_text);
        homepage = (LinearLayout) this.findViewById(R.id.home_lay);
        message = (LinearLayout) this.findViewById(R.id.message_lay);
        find = (LinearLayout) this.findViewById(R.id.find_lay);

        mepage = (LinearLayout) this.findViewById(R.id.me_lay);
        createAll = (LinearLayout) this.findViewById(R.id.create_button);
        bottomLayout = (LinearLayout) this.findViewById(R.id.linearlayout);
        // 设置点击监听
        homepage.setOnClickListener(this);
        message.setOnClickListener(this);
        find.setOnClickListener(this);
        mepage.setOnClickListener(this);
        createAll.setOnClickListener(this);
        hImage = (ImageView) this.findViewById(R.id.homepage_image);
        mImage = (ImageView) this.findViewById(R.id.message_image);
        fImage = (ImageView) this.findViewById(R.id.find_image);
        meImage = (ImageView) this.findViewById(R.id.me_image);
        // Default tab icons; the first setStyle call replaces them with the selected and
        // unselected variants.
        hImage.setImageResource(R.drawable.ic_home);
        mImage.setImageResource(R.drawable.ic_message);
        fImage.setImageResource(R.drawable.ic_find);
        meImage.setImageResource(R.drawable.ic_me);
        hText = (TextView) this.findViewById(R.id.home_text);
        mText = (TextView) this.findViewById(R.id.message_text);
        fText = (TextView) this.findViewById(R.id.find_text);
        meText = (TextView) this.findViewById(R.id.me_text);

        im1 = (ImageView) this.findViewById(R.id.imageView1);
        im2 = (ImageView) this.findViewById(R.id.imageView2);
        im3 = (ImageView) this.findViewById(R.id.imageView3);
        im4 = (ImageView) this.findViewById(R.id.imageView4);

        // The unread badge hangs on im2 and the update dot on im4.
        badgeView = new BadgeView(handle, im2);
        updateBadgeView = new BadgeView(handle, im4);
    }

    /**
     * Shows the red update dot in position 3 over im4 and fills no text.
     */
    public void setUpdate() {
        updateBadgeView.setBackgroundResource(R.drawable.red_dot);
        updateBadgeView.setBadgePosition(3);
        updateBadgeView.show();
    }

    /**
     * Does nothing if the dot was never created or is already hidden.
     */
    public void hideUpdateBadge() {
        if (updateBadgeView != null && updateBadgeView.isShown())
            updateBadgeView.hide();
    }

    /**
     * Sends the installed versionCode to the server. A response with status 1 carries an
     * AppVersion in JSON inside its message. If the update flag is set, the update is recorded in
     * preferences and the dot is shown when getUpdateDot allows it; otherwise the record is
     * cleared. Request failures and parse errors leave the stored state unchanged.
     */
    private void checkVersionUpdate(final Boolean isAuto) {

        RequestParams params = new RequestParams();
        final int localVersion = getLocalVersionCode();
        Urls.wrapRequestWithCode(params);
        // If the package lookup failed, the value sent is -1.
        params.put("localVersion", localVersion + "");
        AsyncHttpUtil.post("http://www.sports.example/m/checkVersion", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String s,
                                          Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        try {
                            ResponseData data = JSON.parseObject(
                                    s.toString(), ResponseData.class);
                            if (data.getStatus() == 1) {
                                AppVersion appVersion = JSON.parseObject(
                                        data.getMessage(), AppVersion.class);
                                if (appVersion != null) {

                                    if (appVersion.isAndroidIsUpdate()) {
                                        SharedPreferencesUtil.showUpdate(HomeActivity.this);
                                        boolean updateDot = SharedPreferencesUtil.getUpdateDot(HomeActivity.this);
                                        if (updateDot) {
                                            setUpdate();
                                        }
                                    } else {
                                        SharedPreferencesUtil.dismissUpdate(HomeActivity.this);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Returns the versionCode from this app's own package info, or -1 if the lookup throws
     * NameNotFoundException.
     */
    private int getLocalVersionCode() {
        int versionCode = -1;
        try {
            PackageInfo packInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * Points AdminMessageUtil's static context and listener at this instance, then requests the
     * message sum. Each call replaces the previous listener, so only the latest registration gets
     * the result. The first success runs setDot and later ones run changeDot, and failures are
     * ignored.
     */
    public void initDot() {

        AdminMessageUtil.context = HomeActivity.this;
        AdminMessageUtil.requestLinstener = new AdminMessageUtil.RequestLinstener() {
            @Override
            public void onSuccess() {
                if (!initDotFinish) {
                    setDot();
                    initDotFinish = true;
                } else {
                    changeDot();
                }
            }

            @Override
            public void onFail() {
            }
        };
        AdminMessageUtil.getMessageSum();
    }

    /**
     * The total is UserBiz.getDotNum() plus the stored feedback count, e.g. 45 + 3 = 48 shows "48"
     * and 98 + 5 = 103 shows "···". A total of 0 hides the badge; otherwise both branches set the
     * text, and the first also shows the badge if it was hidden.
     */
    public void changeDot() {
        DOTMESSAGE = UserBiz.getDotNum() + SharedPreferencesUtil.getFeedCount(this);
        if (DOTMESSAGE == 0)
            badgeView.hide();
        if (DOTMESSAGE != 0 && !badgeView.isShown()) {
            if (DOTMESSAGE >= 100)
                badgeView.setText("···");
            else
                badgeView.setText(DOTMESSAGE + "");
            badgeView.show();
        } else {
            if (DOTMESSAGE >= 100)
                badgeView.setText("···");
            else
                badgeView.setText(DOTMESSAGE + "");
        }
    }

    /**
     * Sets the badge colour, margin, text size and position, then the text, using the same total
     * and 100 cap as changeDot; it shows the badge for a non-zero total but never hides it, which
     * the later changeDot in onResume does once initDotFinish is true.
     */
    public void setDot() {

        DOTMESSAGE = UserBiz.getDotNum() + SharedPreferencesUtil.getFeedCount(this);
        // 设置显示红点的View
        badgeView.setBadgeBackgroundColor(getResources().getColor(R.color.red));
        badgeView.setBadgeMargin(10, 10);
        badgeView.setTextSize(12);
        badgeView.setBadgePosition(3);
        if (DOTMESSAGE >= 100)
            badgeView.setText("···");
        else
            badgeView.setText(DOTMESSAGE + "");
        if (DOTMESSAGE != 0)
            badgeView.show();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reselects the tab stored in App.messageIndex, so a tab changed elsewhere is shown when
        // returning here.
        setChioceItem(App.messageIndex);
        setDot();

        //进入后如果显示的是主页 判断是否显示刷新
        try {
            if (App.messageIndex == 0 && SharedPreferencesUtil.getFirstFind(this)) {
                if (HomeFragment.handle.homemanageFrag != null) {

                    //判断滑动列表是否已经初始化

                    if (HomeFragment.handle.homemanageFrag.ltsList != null) {
                        if (HomeFragment.handle.homemanageFrag.ltsSwip != null) {

                            try {
                                SharedPreferencesUtil.findClicked(this);
                                if (homefFrag != null) {
                                    if (!HomeFragment.handle.homemanageFrag.isFirst) {
                                        HomeFragment.handle.homemanageFrag.isFirst = true;
                                    }

                                    HomeFragment.handle.mViewPager.setCurrentItem(1);

                                    HomeFragment.handle.homemanageFrag.ltsList.setSelection(0);

                                    HomeFragment.handle.homemanageFrag.ltsSwip.setRefreshing(true);
                                    HomeFragment.handle.homemanageFrag.onRefresh();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    }

                }

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Same refresh as the block above, driven by the "first team find" flag and cleared
        // through findTeamClicked.
        try {
            if (App.messageIndex == 0 && SharedPreferencesUtil.getFirstTeamFind(this)) {
                if (HomeFragment.handle.homemanageFrag != null) {

                    //判断滑动列表是否已经初始化

                    if (HomeFragment.handle.homemanageFrag.ltsList != null) {
                        if (HomeFragment.handle.homemanageFrag.ltsSwip != null) {

                            SharedPreferencesUtil.findTeamClicked(this);
                            if (homefFrag != null) {
                                if (!HomeFragment.handle.homemanageFrag.isFirst) {
                                    HomeFragment.handle.homemanageFrag.isFirst = true;
                                }

                                HomeFragment.handle.mViewPager.setCurrentItem(1);

                                HomeFragment.handle.homemanageFrag.ltsList.setSelection(0);

                                HomeFragment.handle.homemanageFrag.ltsSwip.setRefreshing(true);
                                HomeFragment.handle.homemanageFrag.onRefresh();
                            }


                        }
                    }

                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Same refresh after a team deletion; this block has no NullPointerException catch, so it
        // relies on HomeFragment.handle being set whenever deleteTeam is true on tab 0.
        if (App.messageIndex == 0 && App.deleteTeam) {
            if (HomeFragment.handle.homemanageFrag != null) {

                //判断滑动列表是否已经初始化

                if (HomeFragment.handle.homemanageFrag.ltsList != null) {
                    if (HomeFragment.handle.homemanageFrag.ltsSwip != null) {

                        if (homefFrag != null) {
                            if (!HomeFragment.handle.homemanageFrag.isFirst) {
                                HomeFragment.handle.homemanageFrag.isFirst = true;
                            }


                            HomeFragment.handle.mViewPager.setCurrentItem(1);

                            HomeFragment.handle.homemanageFrag.ltsList.setSelection(0);

                            HomeFragment.handle.homemanageFrag.ltsSwip.setRefreshing(true);
                            HomeFragment.handle.homemanageFrag.onRefresh();
                        }

                    }
                }

            }
            // Cleared even when the refresh could not run, so a deletion triggers at most one
            // refresh attempt.
            App.deleteTeam = false;
        }
        if (phoneNum == null)
            getPhone();

        // Account verification runs on every resume, not only the first.
        AccountUtil accUtil = new AccountUtil(this);
        accUtil.doVerifyAccount();

        // After the first badge setup, the count is recomputed here so a total of 0 hides the
        // badge.
        if (initDotFinish)
            changeDot();

        Bugtags.onResume(this);
    }

    @Override
    public void onRequestingPhoneNum() {
    }

    /**
     * A null result resets phoneNum to null, so the next onResume asks again; a non-null number is
     * saved to preferences and passed to an already created MoreWindow.
     */
    @Override
    public void onPhoneNumReqSuccess(String phoneNum) {
        if (phoneNum != null) {
            this.phoneNum = phoneNum;

            SharedPreferencesUtil.setUserphone(HomeActivity.this, phoneNum);
            if (mMoreWindow != null) {
                mMoreWindow.setPhoneNum(phoneNum);
            }
        } else {
            this.phoneNum = null;
        }
    }

    @Override
    public void onPhoneNumReqFail() {
    }


    /**
     * Selects the saved tab before the superclass restores view state.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        position = savedInstanceState.getInt("position");
        setChioceItem(position);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Only the tab index is written here; it is read back in onCreate and
        // onRestoreInstanceState.
        outState.putInt("position", position);

    }


    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);
    }

    /**
     * Each touch is passed to Bugtags before the normal dispatch, whose result is returned
     * unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Bugtags.onDispatchTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Back opens the launcher's home screen instead of finishing, so this activity stays in its
     * task.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    // 该示例提供了Fragment的常用切换方式
    // index 是要显示的fragment索引 (0 - HomeFragment 1 - FindFragmentNew
    // 2 - ConversationFragment 3 - UserInfoFragment)
    public void setChioceItem(int index) {

        FragmentTransaction transaction = fManager.beginTransaction();
        // hideFragments 是自定义的一个方法，传入 fragment对象
        hideFragments(transaction);

        switch (index) {
            case 0:
                setStyle(index);
                if (homefFrag == null) {
                    homefFrag = new HomeFragment();
                    transaction.add(R.id.fragment_layout, homefFrag);// 创建并且添加到fragment里面
                } else {
                    transaction.show(homefFrag);
                    if (homefFrag.isAdded()) {
                    }
                }

                break;
            case 1:
                setStyle(index);
                if (findFrag == null) {
                    findFrag = new FindFragmentNew();
                    transaction.add(R.id.fragment_layout, findFrag);
                } else {
                    transaction.show(findFrag);
                    if (findFrag.isAdded()) {
                        findFrag.freshFragment();
                    }
                }

                break;
            case 2:
                setStyle(index);
                if (conveFrag == null) {
                    conveFrag = new ConversationFragment();
                    transaction.add(R.id.fragment_layout, conveFrag);
                } else {
                    transaction.show(conveFrag);
                    if (conveFrag.isAdded()) {
                        conveFrag.freshFragment();

                    }
                }

                break;
            case 3:
                setStyle(index);
                if (userFrag == null) {
                    userFrag = new UserInfoFragment();
                    transaction.add(R.id.fragment_layout, userFrag);
                } else {
                    transaction.show(userFrag);
                    if (userFrag.isAdded()) {
                    }
                }

                break;

        }
        transaction.commitAllowingStateLoss(); // 提交事务

    }

    /**
     * Only fragments already created are hidden, so the chosen one can be shown alone in the same
     * transaction.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homefFrag != null) {
            transaction.hide(homefFrag);
        }
        if (conveFrag != null) {
            transaction.hide(conveFrag);
        }
        if (findFrag != null) {
            transaction.hide(findFrag);
        }
        if (userFrag != null) {
            transaction.hide(userFrag);
        }

    }

    /**
     * Maps tab index 0 to home, 1 to find, 2 to message and 3 to me styling; any other value is
     * ignored.
     */
    public void setStyle(int i) {
        if (i == 0) {
            homeStyle();
        } else if (i == 1) {
            findStyle();
        } else if (i == 2) {
            messageStyle();
        } else if (i == 3) {
            meStyle();
        }

    }

    /**
     * Home stays clickable while selected, unlike the message and find tabs, so onClick can catch
     * a second tap for refresh.
     */
    public void homeStyle() {
        homepage.setClickable(true);
        message.setClickable(true);
        find.setClickable(true);
        mepage.setClickable(true);

        hImage.setImageResource(R.drawable.btn_home_s);
        hText.setTextColor(getResources().getColor(R.color.cl_renleria_blue));

        mImage.setImageResource(R.drawable.btn_news_n);
        mText.setTextColor(getResources().getColor(R.color.text_gray_main));
        fImage.setImageResource(R.drawable.btn_find_n);
        fText.setTextColor(getResources().getColor(R.color.text_gray_main));

        meImage.setImageResource(R.drawable.btn_me_n);
        meText.setTextColor(getResources().getColor(R.color.text_gray_main));
    }

    /**
     * The message tab is made unclickable while it is selected, so repeated taps do nothing.
     */
    public void messageStyle() {
        homepage.setClickable(true);
        message.setClickable(false);
        find.setClickable(true);
        mepage.setClickable(true);
        mImage.setImageResource(R.drawable.btn_news_s);
        mText.setTextColor(getResources().getColor(R.color.cl_renleria_blue));

        hImage.setImageResource(R.drawable.btn_home_h);
        fImage.setImageResource(R.drawable.btn_find_n);
        meImage.setImageResource(R.drawable.btn_me_n);
        hText.setTextColor(getResources().getColor(R.color.text_gray_main));
        fText.setTextColor(getResources().getColor(R.color.text_gray_main));
        meText.setTextColor(getResources().getColor(R.color.text_gray_main));

    }

    /**
     * The find tab is made unclickable while it is selected.
     */
    public void findStyle() {
        homepage.setClickable(true);
        message.setClickable(true);
        find.setClickable(false);
        mepage.setClickable(true);

        fImage.setImageResource(R.drawable.btn_find_s);
        fText.setTextColor(getResources().getColor(R.color.cl_renleria_blue));

        hImage.setImageResource(R.drawable.btn_home_h);
        hText.setTextColor(getResources().getColor(R.color.text_gray_main));

        mImage.setImageResource(R.drawable.btn_news_n);
        mText.setTextColor(getResources().getColor(R.color.text_gray_main));

        meImage.setImageResource(R.drawable.btn_me_n);
        meText.setTextColor(getResources().getColor(R.color.text_gray_main));

    }

    /**
     * The me tab stays clickable while selected, so a second tap within one second can refresh the
     * user page in onClick.
     */
    public void meStyle() {
        homepage.setClickable(true);
        message.setClickable(true);
        find.setClickable(true);
        mepage.setClickable(true);

        meImage.setImageResource(R.drawable.btn_me_s);
        meText.setTextColor(getResources().getColor(R.color.cl_renleria_blue));

        hImage.setImageResource(R.drawable.btn_home_h);
        hText.setTextColor(getResources().getColor(R.color.text_gray_main));

        mImage.setImageResource(R.drawable.btn_news_n);
        mText.setTextColor(getResources().getColor(R.color.text_gray_main));

        fImage.setImageResource(R.drawable.btn_find_n);
        fText.setTextColor(getResources().getColor(R.color.text_gray_main));

    }

    /**
     * Times of the last taps on the home and me tabs, in milliseconds; 0 means no tap yet.
     */
    long prelongTim = 0;
    long meprelongTim = 0;

    @Override
    // 底部导航按钮的点击事件
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.home_lay:
                initDot();
                setChioceItem(0);
                App.messageIndex = 0;
                position = 0;
                // The first home tap only records its time, with no refresh check.
                if (prelongTim == 0) {
                    prelongTim = new Date().getTime();
                    break;
                }
                long curTime = new Date().getTime();

                // 一秒内再次点击则回到顶部并刷新
                if ((curTime - prelongTim) < 1000) {

                    switch (HomeFragment.handle.selepostion) {
                        case 0:

                            HomeFragment.handle.homeactionFrag.homeListView.setSelection(0);
                            HomeFragment.handle.homeactionFrag.homeSwip.setRefreshing(true);
                            HomeFragment.handle.homeactionFrag.onRefresh();

                            break;
                        case 1:
                            // The second sub-page is not refreshed again while a refresh is
                            // already running.
                            if (!HomeFragment.handle.homemanageFrag.ltsSwip.isRefreshing()) {
                                HomeFragment.handle.homemanageFrag.ltsList.setSelection(0);
                                HomeFragment.handle.homemanageFrag.ltsSwip.setRefreshing(true);
                                HomeFragment.handle.homemanageFrag.onRefresh();
                            }
                            break;
                    }

                }
                // The stored time is updated on every tap, so each tap within a second of the
                // previous one triggers a refresh.
                prelongTim = curTime;

                break;
            case R.id.message_lay:
                App.messageIndex = 2;
                initDot();
                setChioceItem(2);
                position = 2;
                break;
            case R.id.find_lay:
                App.messageIndex = 1;
                initDot();
                setChioceItem(1);
                position = 1;
                break;
            case R.id.me_lay:

                App.messageIndex = 3;
                initDot();
                setChioceItem(3);
                position = 3;
                if (meprelongTim == 0) {
                    meprelongTim = new Date().getTime();
                    break;
                }
                long curme = new Date().getTime();

                // Same one-second double-tap rule as home: the user page refreshes if its swipe
                // layout exists and is not already refreshing.
                if ((curme - meprelongTim) < 1000) {
                    try {
                        if (UserInfoFragment.handle != null) {
                            if (UserInfoFragment.handle.swipeLayout != null) {
                                if (!UserInfoFragment.handle.swipeLayout.isRefreshing()) {
                                    UserInfoFragment.handle.swipeLayout.setRefreshing(true);
                                    UserInfoFragment.handle.onRefresh();
                                }
                            }
                        }

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                }
                meprelongTim = curme;

                break;
            case R.id.create_button:
                // Shows a progress dialog and fetches the phone number; a response with status 1
                // saves it to phoneNum and to preferences.
                final CustomProgressDialog dialog = CustomProgressDialog.createDialog(this, true);
                dialog.show();
                Map<String, String> params = new HashMap<>();
                Urls.wrapRequestWithCodeOkhttp(params);
                OkHttpUtils.post("http://www.sports.example/m/phoneNum").params(params)
                        .execute(new StringCallback() {
                            @Override
                            public void onResponse(boolean isFromCache,
                                                   String s, Request request,
                                                   @Nullable Response response) {
                                try {
                                    ResponseData data = JSON.parseObject(
                                            s,
                                            ResponseData.class);
                                    if (data.getStatus() == 1) {
                                        phoneNum = data.getMessage();
                                        SharedPreferencesUtil.setUserphone(HomeActivity.this, phoneNum);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            }

                            @Override
                            public void onAfter(boolean isFromCache, @Nullable String s, Call call, @Nullable Response response, @Nullable Exception e) {
                                super.onAfter(isFromCache, s, call, response, e);
                                if (dialog != null) {
                                    dialog.dismiss();
                                }

                                if (mMoreWindow == null) {
                                    mMoreWindow = new MoreWindow(HomeActivity.this, phoneNum);
                                    mMoreWindow.init();
                                }
                                mMoreWindow.showMoreWindow(createAll, 100);
                                homeHint.setAnimation(null);
                                homeHint.setVisibility(View.GONE);
                            }
                        });

                break;

        }
    }

    /**
     * Every call applies a default Configuration to the resources before returning them. For
     * example, setToDefaults sets fontScale to 1, so text sizes on this screen do not follow the
     * system font-size setting.
     */
    @Override
    public android.content.res.Resources getResources() {
        android.content.res.Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Static helper for any activity: on KitKat and later it makes the status bar translucent and
     * sets the first child of the content frame to fit system windows, so content is padded below
     * the bar; the content view must already be set with a ViewGroup root, or the cast or the
     * getChildAt call fails.
     */
    public static void setTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //统一状态栏颜色
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup mContentView = (ViewGroup) activity
                    .findViewById(Window.ID_ANDROID_CONTENT);
            ViewGroup mChildView = (ViewGroup) mContentView.getChildAt(0);
            mChildView.setFitsSystemWindows(true);
            mChildView.setClipToPadding(true);
        }
    }
}

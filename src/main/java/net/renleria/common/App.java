package net.renleria.common;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tencent.mmkv.MMKV;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cz.msebera.android.httpclient.Header;

import net.renleria.biz.AccountBiz;
import net.renleria.chinaSportLive.ChinaSportsLiveManager;
import net.renleria.biz.Biz;
import net.renleria.db.DaoSession;
import net.renleria.R;
import net.renleria.db.UserData;
import net.renleria.live.model.ResponseData;
import net.renleria.live.db.Engine;
import net.renleria.manager.DaoManager;
import net.renleria.manager.LocationClientManager;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.network.service.QiniuPicUploadService;
import net.renleria.network.service.UserService;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.view.ConversationView;
import net.renleria.util.ContextUtils;
import net.renleria.util.DirUtil;

/**
 * App-wide state and set-up: the local database ("live.db"), the business classes' DAOs, the
 * location client, the portrait cache, the legacy m/ requests and the flags that screens share.
 * RenleriaApplication extends it, so it runs from the program's start.
 */
public class App extends Application {

    private static App instance;

    public static Gson gson = new Gson();

    /** Which list a live record screen shows: the index of its tab (all, fouls, scores). */
    public static int LIVE_RECORE_LIST_MODE = 0;

    /** Scroll positions of the live record lists, one per tab. */
    public static int LIVE_RECORD_LIST_ALL_POS = 0;

    public static int LIVE_RECORD_LIST_FAUL_POS = 0;

    public static int LIVE_RECORD_LIST_SCORE_POS = 0;

    /** The home tab to show when the home screen comes back. */
    public static int messageIndex = 0;

    /** Set when a finished schedule has been uploaded, so the schedule lists reload. */
    public static boolean uploadScheduleFinish = false;

    public static boolean startscheduleneedrefresh = false;

    public static boolean scheduleFragmentNeedRefresh = false;

    /** Set when a team was deleted, so the team list reloads. */
    public static boolean deleteTeam = false;

    /** Server ids of the schedules finished lately (league and team schedules). */
    public static List<Long> finishScheduleId = new ArrayList<>();

    public static List<Long> teamFinishScheduleId = new ArrayList<>();

    /** The rounds of the game time screen, kept while the league is being set up. */
    public static List<HashMap<String, Object>> appgtaRonda = new ArrayList<>();

    /** The recommended league rows shown (1 or 2) and the one the user dismissed (0 for none). */
    public static int RECOMEND = 2;

    public static int IGNORE = 0;

    public static boolean NEEDSHOWRECOMEND = true;

    /** Set when a cached portrait changed, so lists showing portraits redraw once. */
    public static boolean memoryCache = false;

    /** Portraits taken on this device, by file name (id + ".png"). */
    public static LruCache<String, Bitmap> STPPortraitLruCache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 16)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    public interface OnSucceedListener {
        void OnSucceed();
    }

    public interface UserDataListener {
        void OnReceive(UserData userData);
    }

    public interface LocationListener {
        void OnReceive(BDLocation location);

        void OnFailed();
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        ContextUtils.init(this);
        Biz.initBiz(this);
        FileDownloader.setup(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        LocationClientManager.getInstance().initLocationClient(this);
        ChinaSportsLiveManager.getInstance().init(this);
    }

    /** The Xiaomi push alias of this device: the user id, so messages reach the signed-in user. */
    public static void setXMPAlias(String alias) {
        MiPushClient.setAlias(instance, alias, null);
    }

    public static void pushNotify() {
        pushNotify(instance.getString(R.string.app_name));
    }

    /** A notification that a new message came in. */
    public static void pushNotify(String text) {
        NotificationManager manager = (NotificationManager) instance.getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("message", instance.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(1, new NotificationCompat.Builder(instance, "message")
                .setSmallIcon(R.drawable.icon_logo_circle)
                .setContentTitle(instance.getString(R.string.app_name))
                .setContentText(text)
                .setAutoCancel(true)
                .build());
    }

    /** The circles are kept in the local database: a refresh shows them again. */
    public static void refreshCircle() {
        ConversationView.tryToRefresh();
    }

    /** Sends a message to a circle through the legacy m/ API; the listener hears of success only. */
    public static void sendMessage(int circleId, String message, OnSucceedListener listener) {
        RequestParams params = new RequestParams();
        params.put("circleId", String.valueOf(circleId));
        params.put("message", message);
        params.put("code", AccountBiz.queryCurrentCode());
        sendRequest("https://www.hoops.example/m/circle/sendMessage", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResponseData data = JSON.parseObject(responseString, ResponseData.class);
                if (data != null && data.getStatus() == 1) {
                    listener.OnSucceed();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    public static DaoSession getDaoSession(Context context) {
        return DaoManager.getInstance().getDaoSession(context);
    }

    /** A form post to the legacy m/ API; the reply is not read. */
    public static void sendRequest(String url, RequestParams params) {
        sendRequest(url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    public static void sendRequest(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        AsyncHttpUtil.post(url, params, handler);
    }

    /** Loads the league's data (seasons, teams, players) into the local database. */
    public static void initLeague(Long leagueId) {
        AsyncHttpUtil.initLeague(leagueId);
    }

    public static void initLeague(String leagueId) {
        initLeague(Long.valueOf(leagueId));
    }

    /**
     * The user's name and portrait: from the local table when known, else from the server (and
     * then kept locally).
     */
    public static void getUserData(final Long userId, final UserDataListener listener) {
        UserData local = getDaoSession(instance).getUserDataDao().load(userId);
        if (local != null) {
            listener.OnReceive(local);
            return;
        }
        UserService.getInstance().getUserInfo(String.valueOf(userId)).subscribe(info -> {
            UserData userData = new UserData(userId, info.getUserNickName(), info.getHeadPath(), null, info.getSex());
            getDaoSession(instance).getUserDataDao().insertOrReplace(userData);
            listener.OnReceive(userData);
        }, throwable -> {
        });
    }

    public void RequestLocation(final LocationListener listener) {
        LocationClientManager.getInstance().requestLocation(new LocationClientManager.LocationListener() {
            @Override
            public void OnReceive(BDLocation location) {
                listener.OnReceive(location);
            }

            @Override
            public void OnFailed() {
                listener.OnFailed();
            }
        });
    }

    public void stopLocationClient() {
        LocationClientManager.getInstance().stopLocationClient();
    }

    /** Shows a user's portrait: the one taken on this device if cached, else the one at headPath. */
    public static void LoadRenleriaPortrait(ImageView imageView, String userId, String headPath, int type) {
        Bitmap cached = STPPortraitLruCache.get(userId + ".png");
        if (cached != null) {
            imageView.setImageBitmap(cached);
        } else {
            Glide.with(imageView).load(headPath).into(imageView);
        }
    }

    /** Shows the portrait of an engine (a referee or staff member of a schedule). */
    public static void LoadRenleriaPortrait(ImageView imageView, Engine engine) {
        LoadRenleriaPortrait(imageView, String.valueOf(engine.getEngineId()), engine.getHeadPath(), 2);
    }

    /** Shows the portrait of a player of a schedule (type 1) or of a team (type 3). */
    public static void LoadRenleriaPortrait(ImageView imageView, PlayerStatistics ps, int type) {
        LoadRenleriaPortrait(imageView, String.valueOf(ps.getUserId()), ps.getHeadPath(), type);
    }

    /** Shows a league's logo: its own picture if it has one, else its emblem. */
    public static void LoadRenleriaLogo(ImageView imageView, String personalUrl, String emblemUrl) {
        Glide.with(imageView).load(TextUtils.isEmpty(personalUrl) ? emblemUrl : personalUrl).into(imageView);
    }

    /** Keeps a new portrait of the current user (type 0) in its file and in the cache. */
    public static void refreshRenleriaPortraitCacheAndBitmap(Bitmap photo, String userId, int type) {
        savePortrait(photo, DirUtil.getUserPortraitDir(), userId);
    }

    /** Keeps a new portrait of a player of a schedule (type 1) or of a team (type 3). */
    public static void refreshRenleriaPortraitCacheAndBitmap(Bitmap photo, PlayerStatistics ps, int type) {
        savePortrait(photo, type == 3 ? DirUtil.getTPortraitDir(ps) : DirUtil.getSTPPortraitDir(ps), String.valueOf(ps.getUserId()));
    }

    public static void refreshRenleriaPortraitCacheAndBitmap(Bitmap photo, Engine engine) {
        savePortrait(photo, DirUtil.getEnginePortraitDir(engine), String.valueOf(engine.getEngineId()));
    }

    private static void savePortrait(Bitmap photo, String dir, String id) {
        if (photo == null || TextUtils.isEmpty(dir)) {
            return;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, id + ".png"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        STPPortraitLruCache.put(id + ".png", photo);
        memoryCache = true;
    }

    /**
     * Uploads the portrait file dir + id + ".png". The current user's portrait (category 0)
     * becomes the account's head picture once uploaded.
     */
    public static void uploadPortrait(String dir, String id, final int category, Object owner) {
        File file = new File(dir, id + ".png");
        if (!file.exists()) {
            return;
        }
        QiniuPicUploadService.getInstance().doUploadImage(file.getPath(), (code, key, info) -> {
            if (category == 0 && !TextUtils.isEmpty(key)) {
                AccountBiz.updateUserPhoto(key);
            }
        });
    }
}

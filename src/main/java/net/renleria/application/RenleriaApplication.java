package net.renleria.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.idlefish.flutterboost.FlutterBoost;
import com.media.cast.upnp.UpnpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;

import net.renleria.db.Account;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.woaobi.entry.AoBiProductEntry;
import net.renleria.woaomember.WAFlutterBoostDelegate;
import net.renleria.woaomember.WAMemberFlutterManager;

import shared.common.language.LanguageUtils;
import shared.common.language.OnLanguageChangeListener;
import shared.common.lifecycle.ActivityLifecycleAdapter;
import shared.common.location.LocationManager2;
import shared.common.account.AccountHelper;

/**
 * Global state lives in static fields. instance is set only in onCreate, so context() and
 * getInstance() are unusable before that.
 */
public class RenleriaApplication extends Application {

    public static List<GiftInfoResponse> giftInfoList = new ArrayList<>();

    public static boolean enableFlag = false;

    public static boolean debugFlag = false;

    public static boolean sharedFlag = false;

    public static String alias;

    public static AoBiProductEntry aoBiProduct = null;

    public static Map<String, String> paramMap = new HashMap<>();

    private static RenleriaApplication instance;

    public WAMemberFlutterManager flutterManager;

    //上个activity
    public static Activity currentActivity;

    private void initFlutterBoost() {
        // flutterManager stays null until the engine callback runs, which is why onTerminate
        // checks it.
        FlutterBoost.instance().setup(this, new WAFlutterBoostDelegate(),
                this::initMemberFlutter);
    }

    private void initMemberFlutter(FlutterEngine flutterEngine) {
        flutterManager = new WAMemberFlutterManager(flutterEngine);
        flutterManager.setMethodChannelNew();
    }


    /**
     * Throws NullPointerException if called before onCreate has run.
     */
    public static Context context() {
        return instance.getApplicationContext();
    }

    public static RenleriaApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        // The base context is wrapped with the chosen language before super, so resources resolve
        // in that locale from the start.
        super.attachBaseContext(LanguageUtils.attach(base));
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so anything started below can already use context().
        instance = this;

        initFlutterBoost();

        // 初始化多语言
        LanguageUtils.init(this);
        LanguageUtils.setOnLanguageListener(new OnLanguageChangeListener() {
            @Override
            public void onAppLocaleChange(Locale oldLocale, Locale newLocale) {
                Log.d("zzz", "监听到应用切换了语种，旧语种：" + oldLocale + "，新语种：" + newLocale);
            }

            @Override
            public void onSystemLocaleChange(Locale oldLocale, Locale newLocale) {
                Log.d("zzz", "监听到系统切换了语种，旧语种：" + oldLocale + "，新语种：" + newLocale + "，是否跟随系统：" + LanguageUtils.isSystemLanguage(RenleriaApplication.this));
            }
        });

        // Only resumes are tracked, so currentActivity is never cleared and can still point at a
        // paused or finished activity.
        registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                currentActivity = activity;
            }
        });
    }

    /**
     * Android never calls this on production devices, so this cleanup cannot be relied on there.
     */
    @Override
    public void onTerminate() {
        if (flutterManager != null) {
            flutterManager.removeListener();
        }
        UpnpManager.newInstance().closeUpnpService(this);
        super.onTerminate();
        LocationManager2.getInstance().stopLocationClient();
    }


    /**
     * A null alias falls back to the current user's id. With no current user, nothing is set.
     */
    public void setJUPSHAlias(String alias) {
        //唯一标识
        if (alias == null) {
            Account currentAccount = AccountHelper.queryCurrentUser();
            if (currentAccount == null) {
                return;
            }
            alias = "" + currentAccount.getUserId();
        }

        JPushInterface.setAlias(context(), 65536, alias);
    }

}

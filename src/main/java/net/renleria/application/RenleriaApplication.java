/*
 * Application entry point that sets up app services and keeps app-wide state in static fields.
 * attachBaseContext wraps the base context for language support. onCreate then records the
 * singleton, starts FlutterBoost, logs language changes and tracks the last resumed activity;
 * FlutterBoost's callback creates the member Flutter manager once an engine exists. The static
 * context() and getInstance() rely on onCreate having run. onTerminate releases the Flutter
 * listener and the UPnP and location services, and setJUPSHAlias registers the push alias.
 */
package net.renleria.application;

import android.app.Activity;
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

import app.common.language.LanguageUtils;
import shared.common.language.OnLanguageChangeListener;
import shared.common.lifecycle.ActivityLifecycleAdapter;
import s.c.tb.LocationManager2;
import net.renleria.biz.AccountBiz;
import net.renleria.common.App;

public class RenleriaApplication extends App {

    /**
     * The static collections and flags below live as long as the process and are shared app-wide;
     * nothing in this class fills them.
     */
    public static List<GiftInfoResponse> mGiftList = new ArrayList<>();

    public static Map<Integer, Integer> giftMap = new HashMap<>();

    public static boolean enableFlag = false;

    public static boolean debugFlag = false;

    public static boolean sharedFlag = false;

    public static String alias;

    public static AoBiProductEntry mCoinProductData = null;

    /** The user's coin balance and count as last shown, formatted. */
    public static String userBalance;

    public static Map<String, String> paramMap = new HashMap<>();

    private static RenleriaApplication instance;

    /**
     * Null until FlutterBoost calls back with its engine, so readers must check it, as onTerminate
     * does.
     */
    public WAMemberFlutterManager flutterManager;

    //上个activity
    public static Activity currentActivity;

    private void initFlutterBoost() {
        // initMemberFlutter is the engine callback, so flutterManager is set only when
        // FlutterBoost invokes it.
        FlutterBoost.instance().setup(this, new WAFlutterBoostDelegate(),
                this::initMemberFlutter);
    }

    private void initMemberFlutter(FlutterEngine flutterEngine) {
        flutterManager = new WAMemberFlutterManager(flutterEngine);
        flutterManager.setMethodChannelNew();
    }


    /**
     * Throws NullPointerException if called before onCreate has set instance.
     */
    public static Context context() {
        return instance.getApplicationContext();
    }

    public static RenleriaApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        // The language wrapper is passed to super so the app's resources follow the chosen locale;
        // MultiDex is installed on the unwrapped base.
        super.attachBaseContext(LanguageUtils.attach(base));
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup so that code reached from the calls below can use context()
        // and getInstance().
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

        registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                // Keeps the most recently resumed activity; nothing here clears it when that
                // activity pauses or is destroyed.
                currentActivity = activity;
            }
        });
    }

    @Override
    public void onTerminate() {
        if (flutterManager != null) {
            flutterManager.removeListener();
        }
        UpnpManager.newInstance().closeUpnpService(this);
        super.onTerminate();
        LocationManager2.getInstance().stopLocationClient();
    }


    public void setJUPSHAlias(String alias) {
        //唯一标识
        if (alias == null) {
            // A null alias falls back to the current user's id as a string; with no current
            // account, no alias is set.
            Account currentAccount = AccountBiz.queryCurrentUser();
            if (currentAccount == null) {
                return;
            }
            alias = "" + currentAccount.getUserId();
        }

        // Goes through context(), so it must only be called after onCreate has run.
        JPushInterface.setAlias(context(), 65536, alias);
    }

}

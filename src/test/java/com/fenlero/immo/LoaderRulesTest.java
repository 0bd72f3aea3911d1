package com.fenlero.immo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.norrinix.loader.adspace.ReaperAdSpace;
import com.norrinix.loader.adspace.ReaperExpressAdSpace;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;
import com.norrinix.loader.listener.InteractionExpressAdListener;
import com.norrinix.loader.listener.NativeAdCallBack;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.StreamAdCallBack;
import com.norrinix.loader.listener.StreamAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The ad loader's rules: loads without the SDK, event dispatch and its config database. */
@RunWith(RobolectricTestRunner.class)
public class LoaderRulesTest {

    @Test
    public void everyAdKindFailsWithNotInitWhenTheSdkIsMissing() {
        final List<String> failures = Collections.synchronizedList(new ArrayList<String>());
        LoadManager loadManager = new LoadManager(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        loadManager.loadInteractionAd(new ReaperAdSpace("4497"), activity, new InteractionExpressAdListener() {
            @Override public void onFailed(String requestId, String errMsg) { failures.add("interaction " + errMsg); }
            @Override public void onInteractionExpressAdLoaded(List<InteractionExpressAdCallBack> list) { }
            @Override public void onAdShow(InteractionExpressAdCallBack adCallBack) { }
            @Override public void onAdClicked(InteractionExpressAdCallBack adCallBack) { }
            @Override public void onAdClosed(InteractionExpressAdCallBack adCallBack) { }
            @Override public void onRenderSuccess(InteractionExpressAdCallBack adCallBack) { }
            @Override public void onRenderFail(InteractionExpressAdCallBack adCallBack, String msg, int code) { }
        });
        loadManager.loadStreamAd(new ReaperExpressAdSpace("4499"), activity, new StreamAdListener() {
            @Override public void onFailed(String requestId, String errMsg) { failures.add("stream " + errMsg); }
            @Override public void onStreamAdLoaded(List<StreamAdCallBack> list) { }
            @Override public void onAdShow(StreamAdCallBack adCallBack) { }
            @Override public void onAdClicked(StreamAdCallBack adCallBack) { }
            @Override public void onRenderSuccess(StreamAdCallBack adCallBack) { }
            @Override public void onRenderFail(StreamAdCallBack adCallBack, String msg, int code) { }
        });
        loadManager.loadNativeAd(new ReaperAdSpace("4498"), new NativeAdListener() {
            @Override public void onFailed(String requestId, String errMsg) { failures.add("native " + errMsg); }
            @Override public void onAdLoadedNative(List<NativeAdCallBack> list) { }
            @Override public void onNativeAdShow(NativeAdCallBack adCallBack) { }
            @Override public void onNativeAdClick(NativeAdCallBack adCallBack) { }
            @Override public void onNativeAdDismiss(NativeAdCallBack adCallBack) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, failures.size());
        assertTrue(failures.contains("interaction " + LoadManager.NOT_INIT));
        assertTrue(failures.contains("stream " + LoadManager.NOT_INIT));
        assertTrue(failures.contains("native " + LoadManager.NOT_INIT));
    }

    @Test
    public void dispatchStampsTheEventAtOnceAndReportsItOnTheSdkThread() throws Exception {
        final CountDownLatch reported = new CountDownLatch(1);
        final Thread[] reportThread = new Thread[1];
        AdClickEvent event = new AdClickEvent() {
            @Override
            public void report() {
                reportThread[0] = Thread.currentThread();
                reported.countDown();
            }
        };

        EventDispatcher.getInstance().dispatch(RuntimeEnvironment.getApplication(), event);
        assertNotEquals(0, event.time);
        assertTrue(reported.await(5, TimeUnit.SECONDS));
        assertNotEquals(Thread.currentThread(), reportThread[0]);

        // A missing event is dropped without an error.
        EventDispatcher.getInstance().dispatch(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void configDbDowngradeRebuildsEmptyTablesAndSameVersionChangesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        AdConfigDbHelper helper = new AdConfigDbHelper(app);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put(AdConfigDbHelper.ADV_POS_ID, "4497");
        row.put(AdConfigDbHelper.ADV_TYPE, "interaction");
        db.insertOrThrow(AdConfigDbHelper.ADV_POS_TABLE, null, row);

        // The same version leaves the stored rows and the sync date alone.
        SpHelper.putString(app, "last_success_time", "2026-12-01");
        helper.onUpgrade(db, AdConfigDbHelper.DATABASE_VERSION, AdConfigDbHelper.DATABASE_VERSION);
        assertEquals(1, countRows(db));
        assertEquals("2026-12-01", SpHelper.getString(app, "last_success_time", null));

        // A downgrade drops every table, creates them again empty and forgets the sync date.
        helper.onDowngrade(db, AdConfigDbHelper.DATABASE_VERSION + 1, AdConfigDbHelper.DATABASE_VERSION);
        assertEquals(0, countRows(db));
        assertNull(SpHelper.getString(app, "last_success_time", null));
        db.close();
    }

    @Test
    public void aDownloadOffWifiIsConfirmedWhenThePolicySaysSo() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Map<String, Object> config = Collections.<String, Object>singletonMap(NetworkConfig.KEY_DOWNLOAD_APP_POLICY, "NOWIFI_ON");

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertFalse(NetworkConfig.isAllowed(app, config));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkConfig.isAllowed(app, config));
    }

    private static int countRows(SQLiteDatabase db) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + AdConfigDbHelper.ADV_POS_TABLE, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}

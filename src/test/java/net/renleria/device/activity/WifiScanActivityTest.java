package net.renleria.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import net.renleria.network.service.HttpHelper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Adding a court camera: the scan screen lists only the cameras' own Wi-Fi networks
 * ("woaoai_" + serial), marks the online ones, and a tap opens the camera's configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiScanActivityTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        HttpHelper.localServer = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    private static ScanResult network(String ssid, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = "00:11:22:33:44:" + Math.abs(ssid.hashCode() % 90 + 10);
        result.capabilities = "[WPA2-PSK-CCMP]";
        result.frequency = 2412;
        result.level = level;
        return result;
    }

    @Test
    public void listsTheCamerasFoundAndOpensTheTappedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setScanResults(Arrays.asList(network("HomeNet", -40), network("woaoai_A1B2", -55)));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"online\":1}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));

        WifiScanActivity activity = Robolectric.buildActivity(WifiScanActivity.class,
                new Intent(app, WifiScanActivity.class)).setup().get();
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ((net.renleria.device.adapter.WifiAdapter) activity.mRecyclerView.getAdapter()).getData().size());
        assertEquals("woaoai_A1B2", ((net.renleria.device.adapter.WifiAdapter) activity.mRecyclerView.getAdapter()).getData().get(0).mSsid);
        activity.mRecyclerView.measure(0, 0);
        activity.mRecyclerView.layout(0, 0, 720, 1000);
        RecordedRequest info = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(info.getPath(), info.getPath().contains("A1B2"));

        activity.mRecyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiConfigActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A1B2", next.getStringExtra("serialNumber"));
    }
}

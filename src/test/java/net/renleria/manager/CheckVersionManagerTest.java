package net.renleria.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.network.service.HttpHelper;
import net.renleria.util.SharedPreferencesUtil;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job: the home screen's daily version check. A newer server version sets the update dot and
 * prompts under the new version's title; the same version clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckVersionManagerTest {

    private MockWebServer server;
    private final List<String> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        HttpHelper.localServer = server.url("/").toString();
        CheckVersionManager.getInstance().setVersionInterface(new CheckVersionManager.CheckVersionInterface() {
            @Override
            public void refreshShow(int index) {
                shown.add("show " + index);
            }

            @Override
            public void refreshHide(int index) {
                shown.add("hide " + index);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        CheckVersionManager.getInstance().setVersionInterface(null);
        HttpHelper.localServer = null;
        server.shutdown();
    }

    private void check(FragmentActivity activity, String version) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"serverVersion\":\"" + version
                + "\",\"serverVersionName\":\"9.9\",\"androidMinBuildVersion\":\"0\",\"androidIsUpdate\":true,"
                + "\"androidForceUpdate\":false,\"newVersionDesc\":\"fixes\"}}"));
        int before = shown.size();
        CheckVersionManager.getInstance().checkVersionUpdate(activity, CheckVersionManager.CHECK_AUTO);
        for (int i = 0; i < 500 && shown.size() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aNewerVersionShowsTheUpdateAndTheSameVersionClearsIt() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        check(activity, "999999");
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().contains("localVersion="));
        assertEquals(List.of("show 3"), shown);
        assertTrue(SharedPreferencesUtil.getUpdateDot(activity));
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.umeng_update_title);
        assertEquals("新版本v9.9已更新", title.getText().toString());

        check(activity, "0");
        assertEquals(List.of("show 3", "hide 3"), shown);
        assertFalse(SharedPreferencesUtil.getUpdateDot(activity));
    }
}

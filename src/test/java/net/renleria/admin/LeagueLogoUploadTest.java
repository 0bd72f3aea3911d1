package net.renleria.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.network.service.HttpHelper;

import okhttp3.mockwebserver.Dispatcher;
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
import org.robolectric.annotation.GraphicsMode;

/**
 * The league logo: the photo that the picker and cropper hand back is decoded on a worker thread and
 * uploaded, in Qiniu's form, with the upload token that the API gives. Graphics are drawn natively,
 * as the start command's host draws them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeagueLogoUploadTest {

    private static final String TOKEN = "ak:sign:" + Base64.getUrlEncoder().encodeToString(
            ("{\"scope\":\"uploads\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}").getBytes(StandardCharsets.UTF_8));

    private final MockWebServer server = new MockWebServer();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                if (request.getPath().startsWith("/webapi/qiniu/fetchUpToken")) {
                    return new MockResponse().setBody("{\"state\":1,\"object\":\"" + TOKEN + "\"}");
                }
                if (request.getPath().equals("/")) {
                    return new MockResponse().setHeader("Content-Type", "application/json")
                            .setBody("{\"key\":\"upload/k1\",\"hash\":\"h1\",\"fsize\":9,\"furl\":\"http%3A%2F%2Fcdn.example%2Fupload%2Fk1.png\"}");
                }
                return new MockResponse().setResponseCode(500);
            }
        });
        server.start();
        HttpHelper.localServer = server.url("/").toString();
    }

    @After
    public void tearDown() throws IOException {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    private RecordedRequest request(String path) {
        return requests.stream().filter(r -> r.getPath().equals(path) || path.length() > 1 && r.getPath().startsWith(path)).findFirst().get();
    }

    @Test
    public void theCroppedLogoIsUploadedWithTheGivenToken() throws Exception {
        LeagueTestServer.signIn("tok-l");
        LeagueCreateActivity activity = Robolectric.buildActivity(LeagueCreateActivity.class).setup().get();
        File logo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2F6BFF);
        try (FileOutputStream out = new FileOutputStream(logo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.cropHandler.handleCropResult(60, logo.getPath(), null, Activity.RESULT_OK);
        LeagueTestServer.await(() -> activity.logoUrl != null);

        assertEquals("upload/__qiniu_transfer__/k1.png", activity.logoUrl);
        assertTrue(request("/webapi/qiniu/fetchUpToken").getPath().contains("token=tok-l"));
        String upload = request("/").getBody().readString(StandardCharsets.ISO_8859_1);
        assertTrue(upload.contains(TOKEN) && upload.contains("\u0089PNG"));
    }
}

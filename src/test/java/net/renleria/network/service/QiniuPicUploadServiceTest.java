package net.renleria.network.service;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import net.renleria.leaguepage.LeagueTestServer;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A picture upload that the upload host answers without its address, or refuses, is reported back as a missing file is: with the local path. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QiniuPicUploadServiceTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void anAnswerWithoutFurlAndARefusedUploadAreReportedWithTheLocalPath() throws Exception {
        String photo = photo().getPath();
        api.answerUploads("http://cdn.example/upload/k1.png").answer("/", "{\"key\":\"upload/k1\",\"hash\":\"h1\",\"fsize\":9}");
        assertEquals(photo + "|" + photo, upload(photo));

        refuseUploads(api);
        assertEquals(photo + "|" + photo, upload(photo));
        assertEquals(2, api.count("/webapi/qiniu/fetchUpToken"));
    }

    private static String upload(String path) {
        AtomicReference<String> reported = new AtomicReference<>();
        QiniuPicUploadService.getInstance().doUploadImage(path, (position, tempUrl, webUrl) -> reported.set(tempUrl + "|" + webUrl));
        LeagueTestServer.await(() -> reported.get() != null);
        return reported.get();
    }

    /** Gives upload tokens, but the upload host refuses the form upload at "/" (an expired token). */
    public static void refuseUploads(LeagueTestServer api) {
        api.answerUploads("http://cdn.example/upload/k1.png");
        Dispatcher answers = api.server.getDispatcher();
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getPath().equals("/") ? new MockResponse().setResponseCode(401)
                        .setHeader("Content-Type", "application/json").setBody("{\"error\":\"expired token\"}") : answers.dispatch(request);
            }
        });
    }

    /** A small picture as the cropper leaves it. */
    public static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2F6BFF);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

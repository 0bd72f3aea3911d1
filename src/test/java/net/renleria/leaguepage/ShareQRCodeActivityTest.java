package net.renleria.leaguepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import net.renleria.R;
import net.renleria.common.Constants;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * A league's QR poster, opened from the share window as ShareManager opens it: the code leads to
 * the league's page and the poster names the league and its schedule span; 保存 saves the poster.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareQRCodeActivityTest {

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

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void theLeaguePosterCarriesTheLeaguesLink() throws Exception {
        api.answer("/official/m/league/info", "{\"status\":1,\"message\":{\"league\":{\"leagueId\":5,"
                + "\"leagueName\":\"城市篮球联赛\",\"scheduleStartTime\":\"2025-03-01\",\"scheduleEndTime\":\"2025-06-30\"}}}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShareQRCodeActivity.startShareQRCodeActivity(caller, 1, 5L, 0, "");
        ShareQRCodeActivity activity = Robolectric.buildActivity(ShareQRCodeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        Bitmap code = ((BitmapDrawable) activity.qrIvQrCode.getDrawable()).getBitmap();
        assertEquals(Constants.LEAGUE_URL_PREFIX + 5, decode(code));
        LeagueTestServer.await(() -> "城市篮球联赛".equals(activity.qrTvName.getText().toString()));
        String body = api.request("/official/m/league/info").getBody().readUtf8();
        assertTrue(body, body.contains("leagueId=5"));
        assertTrue(activity.qrTvTime.getText().toString(), activity.qrTvTime.getText().toString().contains(" - "));
        assertSaved(activity);
    }

    @Test
    public void theMatchPosterSaves() throws Exception {
        api.answer("/official/m/schedule/get/28001", "{\"status\":1,\"message\":{\"schedule\":{\"scheduleId\":28001,"
                + "\"homeTeamName\":\"江畔飞鹰\",\"awayTeamName\":\"城南猛虎\",\"matchTime\":\"2026-12-17 09:00:00\"}}}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShareQRCodeActivity.startShareQRCodeActivity(caller, ShareQRCodeActivity.SHARE_TYPE_SCHEDULE, 0, 0, "28001");
        ShareQRCodeActivity activity = Robolectric.buildActivity(ShareQRCodeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        LeagueTestServer.await(() -> "城南猛虎".equals(activity.qrTvAwayName.getText().toString()));
        assertSaved(activity);
    }

    /** Taps 保存: the shown poster panel, with its code, is written to the pictures folder. */
    private static void assertSaved(ShareQRCodeActivity activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Woao");
        activity.qrLlSave.performClick();
        String saved = activity.getString(R.string.save_success_hint);
        LeagueTestServer.await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        Bitmap poster = BitmapFactory.decodeFile(files[0].getPath());
        assertTrue(poster.getHeight() > activity.qrBitmap.getHeight());
    }
}

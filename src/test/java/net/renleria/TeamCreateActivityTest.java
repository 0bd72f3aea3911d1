package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.renleria.chosecity.ChoseCityActivity;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.network.service.HttpHelper;

import net.renleria.util.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * Creating a team checks its fields in order (logo, then name, then location) and sends nothing
 * until all three are there; a team placed in 浙江省 杭州市 through the city picker sends that province
 * and city with their codes.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamCreateActivityTest {

    @Test
    public void aMissingLogoIsReportedBeforeTheNameAndNothingIsSent() {
        TeamCreateActivity activity = Robolectric.buildActivity(TeamCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamCreateActivity.class)
                        .putExtra("isFromMyTeam", true)).setup().get();
        ((EditText) activity.findViewById(R.id.tx_team_name_value)).setText("");

        activity.findViewById(R.id.create_button).performClick();

        assertEquals(StringUtil.getStringId(R.string.renleria_hint_upload_team_logo), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aTeamCreatedInHangzhouSendsZhejiangAndHangzhou() throws Exception {
        String policy = Base64.getUrlEncoder().encodeToString("{\"scope\":\"uploads\",\"deadline\":4102444800}".getBytes(StandardCharsets.UTF_8));
        List<RecordedRequest> sent = new CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                sent.add(request);
                String path = request.getPath();
                if (path.startsWith("/webapi/qiniu/fetchUpToken")) {
                    return new MockResponse().setBody("{\"state\":1,\"object\":\"ak:sign:" + policy + "\"}");
                }
                if (path.equals("/")) {
                    return new MockResponse().addHeader("Content-Type", "application/json").setBody("{\"key\":\"upload/t1\",\"hash\":\"h\",\"fsize\":1,\"furl\":\"http%3A%2F%2Fcdn%2Fupload%2Ft1\"}");
                }
                return new MockResponse().setBody("{\"code\":200,\"data\":9}");
            }
        });
        server.start();
        HttpHelper.localServer = server.url("/").toString();
        LeagueTestServer.signIn("token-7");
        SettingActivityTest.enableButterKnifeTaps();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            TeamCreateActivity activity = Robolectric.buildActivity(TeamCreateActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), TeamCreateActivity.class).putExtra("isFromMyTeam", true)).setup().get();
            // The logo: the album, and a picture handed back from it.
            tap(activity.findViewById(R.id.ll_team_logo));
            ViewGroup choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_identify_select_content_layout);
            choices.getChildAt(0).performClick();
            File picture = File.createTempFile("logo", ".png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            LeagueTestServer.await(() -> sent.stream().anyMatch(r -> r.getPath().equals("/")));

            // The place: the city picker's three levels, each handing its pick back to the one
            // that opened it.
            tap(activity.findViewById(R.id.ll_team_location));
            Activity opener = activity;
            List<ChoseCityActivity> levels = new ArrayList<>();
            List<Integer> requestCodes = new ArrayList<>();
            for (String place : new String[] {"中华人民共和国", "浙江省", "杭州市"}) {
                ShadowActivity.IntentForResult started = shadowOf(opener).getNextStartedActivityForResult();
                ChoseCityActivity level = Robolectric.buildActivity(ChoseCityActivity.class, started.intent).setup().get();
                LeagueTestServer.await(() -> level.cityList.getAdapter() != null);
                ListAdapter rows = level.cityList.getAdapter();
                int row = 0;
                while (!place.equals(rows.getItem(row))) {
                    row++;
                }
                level.cityList.performItemClick(null, row, row);
                levels.add(level);
                requestCodes.add(started.requestCode);
                opener = level;
            }
            for (int i = levels.size() - 1; i > 0; i--) {
                ShadowActivity picked = shadowOf(levels.get(i));
                levels.get(i - 1).onActivityResult(requestCodes.get(i), picked.getResultCode(), picked.getResultIntent());
            }
            activity.onActivityResult(requestCodes.get(0), shadowOf(levels.get(0)).getResultCode(), shadowOf(levels.get(0)).getResultIntent());
            assertEquals("浙江省杭州市", ((TextView) activity.findViewById(R.id.team_location_value)).getText().toString());

            ((EditText) activity.findViewById(R.id.tx_team_name_value)).setText("西湖队");
            tap(activity.findViewById(R.id.create_button));
            ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.cancel_id_ok).performClick();
            LeagueTestServer.await(() -> sent.stream().anyMatch(r -> r.getPath().startsWith("/competition-service/team/addForApp")));
            RecordedRequest create = sent.stream().filter(r -> r.getPath().startsWith("/competition-service/team/addForApp")).findFirst().get();
            String body = create.getBody().readUtf8();
            assertTrue(body, body.contains("\"province\":\"浙江省\"") && body.contains("\"provinceId\":\"330000\"")
                    && body.contains("\"city\":\"杭州市\"") && body.contains("\"cityId\":\"330100\""));
        } finally {
            HttpHelper.localServer = null;
            server.shutdown();
        }
    }

    /** The screen drops a tap that comes within a second of the one before. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(1100);
        view.performClick();
    }
}

package net.renleria.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;

import net.renleria.file.ShareFileHelper;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ball game screens: a game's share page shows the game, a match's its topic and QR code, and the playback upload first reads the upload account. */
@RunWith(RobolectricTestRunner.class)
public class BallGameScreensTest {

    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void aGamesSharePageShowsTheGame() {
        api.answer("/appapi/ballGame/detail", "{\"code\":200,\"data\":{\"name\":\"周末野球局\",\"logo\":\"\",\"playerCount\":5,\"logos\":[\"a.png\",\"b.png\"]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareGameActivity.class).putExtra("gameId", "5");
        ShareGameActivity screen = Robolectric.buildActivity(ShareGameActivity.class, intent).setup().get();

        LeagueTestServer.await(() -> "周末野球局".contentEquals(screen.leftPageTvGameName.getText()));
        assertEquals("/appapi/ballGame/detail?gameId=5", api.request("/appapi/ballGame/detail").getPath());
        assertEquals("5人制及以上", screen.leftPageTvPlayerCount.getText().toString());
    }

    @Test
    public void aMatchsShareCardShowsTheMatchAndItsQrCode() {
        api.answer("/appapi/ballGame/matchDetail", "{\"code\":200,\"data\":{\"topic\":\"周六友谊赛\",\"gameName\":\"周末野球局\",\"locale\":\"城南体育馆\",\"matchTime\":\"12-20 19:00\"}}")
                .answer("/appapi/ballGame/qrCode", "{\"code\":200,\"data\":\"data:image/png;base64," + PNG + "\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareGameActivity.class).putExtra("matchId", "28004")
                .putExtra("path", "pages/match/detail").putExtra("scene", "28004");
        ShareGameActivity screen = Robolectric.buildActivity(ShareGameActivity.class, intent).setup().get();

        LeagueTestServer.await(() -> "周六友谊赛".contentEquals(screen.leftPageTvMatchTopic.getText()));
        assertEquals("周末野球局", screen.leftPageTvMatchGameName.getText().toString());
        assertEquals("/appapi/ballGame/matchDetail?matchId=28004", api.request("/appapi/ballGame/matchDetail").getPath());
        String qr = api.request("/appapi/ballGame/qrCode").getBody().readUtf8();
        assertTrue(qr, qr.contains("\"path\":\"pages/match/detail\"") && qr.contains("\"scene\":\"28004\""));
        LeagueTestServer.await(() -> new File(ShareFileHelper.getGameShareQrCodeFilePath("share", "qr_code")).length() > 0);
    }

    @Test
    public void thePlaybackUploadReadsTheUploadAccountFirst() {
        api.answer("/appapi/ballGame/getTxAccount", "{\"code\":200,\"data\":{\"secretId\":\"id\",\"secretKey\":\"key\",\"userUploadPlaybackClass\":\"1001\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalPlaybackProgressActivity.class).putExtra("matchId", 9L).putExtra("stop", 0);
        LocalPlaybackProgressActivity screen = Robolectric.buildActivity(LocalPlaybackProgressActivity.class, intent).setup().get();

        LeagueTestServer.await(() -> "回放视频处理中".contentEquals(screen.mTvPlaybackTips.getText()));
        assertEquals("/appapi/ballGame/getTxAccount", api.request("/appapi/ballGame/getTxAccount").getPath());
    }
}

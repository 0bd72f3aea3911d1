package net.renleria.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.renleria.application.Constants;
import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web mini-game (from Mine): the user's game link is asked for and the game page it names is loaded. */
@RunWith(RobolectricTestRunner.class)
public class WebGameActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theGamePageTheServerNamesIsLoaded() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-g");
        api.start().answer("/game", "{\"code\":10,\"data\":{\"gameUrl\":\"https://game.example/play?u=7\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebGameActivity.class)
                .putExtra("gameUrl", Constants.getParams());
        WebGameActivity activity = Robolectric.buildActivity(WebGameActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> shadowOf(activity.webView).getLastLoadedUrl() != null);

        assertTrue(api.request("/game").getPath().endsWith("/game?userId=7"));
        assertEquals("https://game.example/play?u=7", shadowOf(activity.webView).getLastLoadedUrl());
    }
}

package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.renleria.browser.WebBrowserActivity;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An mLink deep link to a news page (extras as startMyLinkIntentActivity puts them): the decoded page opens in the web browser and the link screen closes. */
@RunWith(RobolectricTestRunner.class)
public class MLinkIntentActivityTest {

    @Test
    public void aNewsLinkOpensTheDecodedPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MLinkIntentActivity.class)
                .putExtra("type", "news").putExtra("url", "https%3A%2F%2Fm.app.example%2Fnews%3Fid%3D9");
        MLinkIntentActivity activity = Robolectric.buildActivity(MLinkIntentActivity.class, intent).setup().get();

        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.app.example/news?id=9", web.getStringExtra(WebBrowserActivity.EXTRA_URL));
        assertEquals(2, web.getIntExtra(WebBrowserActivity.EXTRA_TYPE, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLiveLinkWhoseLiveCannotBeLoadedClosesTheLinkScreen() throws Exception {
        LeagueTestServer api = new LeagueTestServer().start();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MLinkIntentActivity.class)
                    .putExtra("type", "live").putExtra("url", "https%3A%2F%2Fm.app.example%2Flive%3FliveId%3D9");
            MLinkIntentActivity activity = Robolectric.buildActivity(MLinkIntentActivity.class, intent).setup().get();

            LeagueTestServer.await(activity::isFinishing);
        } finally {
            api.stop();
        }
    }
}

package net.renleria.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import net.renleria.mvp.homePage.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: a page named in a WeChat share's extra info opens when the user comes back from WeChat. */
@RunWith(RobolectricTestRunner.class)
public class NavigateManagerTest {

    @Test
    public void aPageNameWithoutQueryOpensThatPage() {
        Activity entry = Robolectric.buildActivity(Activity.class).setup().get();

        NavigateManager.fromWeChatNavActivity(entry, "me");

        Intent next = shadowOf(entry).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aLinkNamingAnActivityWithoutPageParamsOpensIt() {
        Activity entry = Robolectric.buildActivity(Activity.class).setup().get();

        NavigateManager.navigate(entry, "https://www.hoops.example/a?jumpType=1&androidActivity=net.renleria.playVideo.TutorialsActivity", "", "");

        Intent next = shadowOf(entry).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("net.renleria.playVideo.TutorialsActivity", next.getAction());
    }
}

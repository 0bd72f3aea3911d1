package net.renleria.mvp.scheduleIntro.dynamicWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The schedule's data web page hands its app:// links to the app's own screens and lets the web
 * view load every other link.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleDataWebFragmentTest {

    @Test
    public void appLinksOpenTheTeamOrScheduleScreenAndOthersStayInThePage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScheduleDataWebFragment page = ScheduleDataWebFragment.newInstance(7L, 1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        WebViewClient client = shadowOf(page.mWebView).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(page.mWebView, "app://open?pageStyle=team&sourceId=5&teamId=6"));
        Intent team = shadowOf(host).getNextStartedActivity();
        assertEquals(MyTeamActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("5", team.getStringExtra("teamId"));

        assertTrue(client.shouldOverrideUrlLoading(page.mWebView, "app://open?pageStyle=schedule&scheduleId=88"));
        Intent schedule = shadowOf(host).getNextStartedActivity();
        assertEquals(ScheduleDetailActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals("88", schedule.getStringExtra("scheduleId"));

        assertFalse(client.shouldOverrideUrlLoading(page.mWebView, "https://m.sports.example/data?id=7"));
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void anOpenTrainingIsPromptedOnASecondPageAfterTheFirstClosed() {
        // a team admin taps a training that this device holds no data for
        SharedPreferencesUtil.setSpBooleanInfo(StringUtil.getStringId(R.string.team_train_permissions), true);
        String link = "app://open?pageStyle=teamTrain&teamTrainId=9&status=1&teamId=5";
        ActivityController<FragmentActivity> first = Robolectric.buildActivity(FragmentActivity.class).setup();
        tapLink(first.get(), link);
        ShadowDialog.getLatestDialog().dismiss();
        first.pause().stop().destroy();

        FragmentActivity second = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tapLink(second, link);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertSame(second, ((ContextWrapper) prompt.getContext()).getBaseContext());
    }

    private static void tapLink(FragmentActivity host, String link) {
        ScheduleDataWebFragment page = ScheduleDataWebFragment.newInstance(7L, 1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(page.mWebView).getWebViewClient().shouldOverrideUrlLoading(page.mWebView, link));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTeamTrainPageLoadsTheGivenId() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScheduleDataWebFragment page = ScheduleDataWebFragment.newInstance(9L, ScheduleDataWebFragment.TYPE_TEAM_TRAIN);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertTrue(shadowOf(page.mWebView).getLastLoadedUrl(), shadowOf(page.mWebView).getLastLoadedUrl().endsWith("scheduleId=9"));
    }
}

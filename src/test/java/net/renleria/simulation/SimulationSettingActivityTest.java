package net.renleria.simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.teampage.TeamScheduleFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A team admin's upcoming games start with the simulation row; it opens the simulation set-up on its settings page. */
@RunWith(RobolectricTestRunner.class)
public class SimulationSettingActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theSimulationRowOpensTheSetUpOnItsSettingsPage() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-m");
        api.start().answer("/webapi/schedule/team/get/list.json", "{\"state\":1,\"object\":[]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme_NoActionBar);
        TeamScheduleFragment page = TeamScheduleFragment.newInstance("11", true, false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        host.findViewById(R.id.id_tab1).performClick();
        RecyclerView games = host.findViewById(R.id.list);
        LeagueTestServer.await(() -> {
            StartProgram.layout(host, host.getWindow().getDecorView());
            return games.getChildCount() > 0;
        });
        assertTrue(api.request("/webapi/schedule/team/get/list.json").getBody().readUtf8().contains("teamId=11"));

        assertTrue("the simulation row is in sight", games.getChildAt(0).getHeight() > 0);
        View row = games.getChildAt(0).findViewById(R.id.schedule_layout);
        (row.getVisibility() == View.VISIBLE ? row : games.getChildAt(0).findViewById(R.id.after_schedule_ll)).performClick();
        LeagueTestServer.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SimulationSettingActivity.class.getName(), next.getComponent().getClassName());
        SimulationSettingActivity setUp = Robolectric.buildActivity(SimulationSettingActivity.class, next).setup().get();
        LeagueTestServer.await(() -> setUp.settingFragment.getView() != null && setUp.settingFragment.setRecyclerview.getChildCount() > 0);
        assertEquals(setUp.getString(R.string.tx_add_stuff), setUp.settingFragment.textView.getText().toString());
    }
}

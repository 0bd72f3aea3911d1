package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.renleria.common.adapter.LivingListAdapter;
import net.renleria.db.WatchSchedule;
import net.renleria.mvp.dataStatistics.bigScreen.LocalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Both former ButterKnife generations bind through their _ViewBinding classes (ButterKnife 10). */
@RunWith(RobolectricTestRunner.class)
public class ButterKnifeBindingTest {

    @Test
    public void convertedBinderFillsTheLiveListRow() {
        Application app = RuntimeEnvironment.getApplication();
        WatchSchedule message = new WatchSchedule();
        message.setTime("2026-12-17 10:30:00");
        message.setTeamName("主队");
        message.setMessage("进球<br/>3分");
        LivingListAdapter adapter = new LivingListAdapter(app, Collections.singletonList(message));

        View row = adapter.getView(0, null, new FrameLayout(app));

        assertEquals("10:30", ((TextView) row.findViewById(R.id.living_time)).getText().toString());
        assertEquals("主队", ((TextView) row.findViewById(R.id.action_team)).getText().toString());
        assertEquals("进球\n3分", ((TextView) row.findViewById(R.id.action_message)).getText().toString());
    }

    @Test
    public void activityBinderBindsViewsAndClicks() {
        LocalActivity activity = Robolectric.buildActivity(LocalActivity.class).create().get();

        assertSame(activity.findViewById(R.id.tv_id_name), activity.tvName);
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

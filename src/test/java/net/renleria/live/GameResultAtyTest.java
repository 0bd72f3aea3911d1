package net.renleria.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.manager.DaoManager;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.Schedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job: the result of a league match: each part's points from its live records, and the total.
 */
@RunWith(RobolectricTestRunner.class)
public class GameResultAtyTest {

    private static void record(int part, long teamId, String action) {
        MatchBiz.liveRecordDao.insert(new LiveRecord(null, 2L, part, 60, null, null, null, teamId, teamId == 10L ? "Home" : "Away", action));
    }

    @Test
    public void eachPartShowsItsPointsAndTheLastColumnTheirSum() {
        // A fresh database for each test: the DAO holder is static.
        DaoManager.instance = null;
        MatchBiz.init(RuntimeEnvironment.getApplication());
        ScheduleSettingActivity.matchrules = new net.renleria.live.model.MatchRules("5VS5");
        Schedule schedule = new Schedule();
        schedule.setScheduleId(2L);
        schedule.setLeagueId(3L);
        schedule.setHomeTeamId(10L);
        schedule.setAwayTeamId(20L);
        schedule.setHomeTeamName("Home");
        schedule.setAwayTeamName("Away");
        schedule.setNowPart(2);
        schedule.setLiveStatus("on");
        MatchBiz.scheduleDao.insert(schedule);
        record(1, 10L, "y");
        record(1, 10L, "y3");
        record(1, 20L, "y1");
        record(1, 10L, "p");
        record(2, 20L, "y");
        record(2, 10L, "delete");

        GameResultAty activity = Robolectric.buildActivity(GameResultAty.class,
                new Intent(RuntimeEnvironment.getApplication(), GameResultAty.class).putExtra("scheduleId", 2L))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View scores = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("pos") == 0) {
                scores = fragment.getView();
            }
        }
        String point = activity.getString(R.string.tx_score);
        LinearLayout home = scores.findViewById(R.id.ll_homeData);
        LinearLayout away = scores.findViewById(R.id.ll_awayData);
        assertEquals("5" + point, ((TextView) home.getChildAt(0)).getText().toString());
        assertEquals("0" + point, ((TextView) home.getChildAt(1)).getText().toString());
        assertEquals("5" + point, ((TextView) home.getChildAt(2)).getText().toString());
        assertEquals("1" + point, ((TextView) away.getChildAt(0)).getText().toString());
        assertEquals("2" + point, ((TextView) away.getChildAt(1)).getText().toString());
        assertEquals("3" + point, ((TextView) away.getChildAt(2)).getText().toString());
        assertEquals(View.GONE, home.getChildAt(3).getVisibility());
    }
}

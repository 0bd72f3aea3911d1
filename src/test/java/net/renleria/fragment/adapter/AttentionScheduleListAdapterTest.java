package net.renleria.fragment.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.model.ScheduleLive;
import net.renleria.mvp.db.Schedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The followed schedules list: a row recycled from a match to a row without a schedule. */
@RunWith(RobolectricTestRunner.class)
public class AttentionScheduleListAdapterTest {

    @Test
    public void aRowWithoutScheduleKeepsNothingOfTheMatchItShowedBefore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Schedule match = new Schedule();
        match.setScheduleId(7L);
        match.setMatchTime("2026-05-01 19:30:00");
        match.setMatchStatus("end");
        match.setHomeTeamName("猛龙");
        match.setAwayTeamName("飞鹰");
        match.setHomeTeamScore(60);
        match.setAwayTeamScore(55);
        List<Pair<Schedule, ScheduleLive>> rows = new ArrayList<>();
        rows.add(new Pair<>(match, null));
        rows.add(new Pair<>(null, null));
        AttentionScheduleListAdapter adapter = new AttentionScheduleListAdapter(activity, rows, position -> { }, position -> { });

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        TextView home = holder.itemView.findViewById(R.id.league_schedule_item_home_team_name);
        assertEquals("猛龙", home.getText().toString());

        adapter.onBindViewHolder(holder, 1);
        assertEquals("", home.getText().toString());
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.league_schedule_item_home_team_score)).getText().toString());
        assertFalse(holder.itemView.hasOnClickListeners());
    }
}

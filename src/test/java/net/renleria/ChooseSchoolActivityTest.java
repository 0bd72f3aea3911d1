package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The school of a new league (as league creation opens it): the schools found are listed and the one picked is handed back. */
@RunWith(RobolectricTestRunner.class)
public class ChooseSchoolActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void aFoundSchoolIsPickedForTheLeague() throws Exception {
        api.start().answer("/official/m/league/schools", "{\"status\":1,\"message\":{\"schools\":[\"第一中学\",\"第二中学\"]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseSchoolActivity.class).putExtra("act", "leagueCreate");
        ChooseSchoolActivity activity = Robolectric.buildActivity(ChooseSchoolActivity.class, intent).setup().get();
        ListView schools = activity.findViewById(R.id.school_list);
        LeagueTestServer.await(() -> schools.getAdapter() != null && schools.getAdapter().getCount() == 4);

        String body = api.bodies("/official/m/league/schools").get(0);
        assertTrue(body, body.contains("maxLength=1000"));
        assertEquals(activity.getString(R.string.league_school_search), activity.mToolbarTitle.getText().toString());
        assertEquals("第二中学", schools.getAdapter().getItem(1));
        schools.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("第二中学", shadowOf(activity).getResultIntent().getStringExtra("school"));
    }

    @Test
    public void aSchoolListedIsPickedWhileANewSearchIsUnderWay() throws Exception {
        api.start().answer("/official/m/league/schools", "{\"status\":1,\"message\":{\"schools\":[\"第一中学\",\"第二中学\"]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseSchoolActivity.class).putExtra("act", "leagueCreate");
        ChooseSchoolActivity activity = Robolectric.buildActivity(ChooseSchoolActivity.class, intent).setup().get();
        ListView schools = activity.findViewById(R.id.school_list);
        LeagueTestServer.await(() -> schools.getAdapter() != null && schools.getAdapter().getCount() == 4);

        ((EditText) activity.findViewById(R.id.searchLeague_input)).setText("第");
        schools.performItemClick(null, 1, 1);

        assertEquals("第二中学", shadowOf(activity).getResultIntent().getStringExtra("school"));
    }
}

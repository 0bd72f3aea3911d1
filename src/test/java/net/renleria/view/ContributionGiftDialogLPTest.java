package net.renleria.view;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;
import java.util.List;

import net.renleria.StartProgram;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.mvp.db.Schedule;
import net.renleria.pojo.GiftInfoResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gift dialog of a match: the free gift shows the free supports left for the team shown. */
@RunWith(RobolectricTestRunner.class)
public class ContributionGiftDialogLPTest {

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
    public void theAwayTabDoesNotShowTheHomeFreeCount() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GiftInfoResponse free = new GiftInfoResponse();
        free.setCode(ContributionGiftDialogLP.freeGiftCode);
        free.setEnabled(true);
        Schedule schedule = new Schedule();
        schedule.setScheduleId(9L);
        schedule.setHomeTeamId(1L);
        schedule.setAwayTeamId(2L);
        ContributionGiftDialogLP dialog = new ContributionGiftDialogLP(host, schedule, Collections.singletonList(free), false, null);
        dialog.show();

        dialog.setHomeFreeCount(3);

        View root = dialog.getWindow().getDecorView();
        StartProgram.layout(host, root);
        List<String> shown = StartProgram.visibleTexts(dialog.giftRecyclerView);
        assertTrue(shown.toString(), shown.contains("免费0次"));
    }
}

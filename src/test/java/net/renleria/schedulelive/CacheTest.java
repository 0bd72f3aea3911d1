package net.renleria.schedulelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.LiveAction;
import net.renleria.schedulelive.db.SchedulePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The match's local statistics follow its roster, queried through the statistics DAO's other
 * column names once the session exists.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    @Test
    public void statsOfPlayersOffTheRosterArePruned() {
        Daos.init(RuntimeEnvironment.getApplication());
        Daos.scdPlayer.insert(new SchedulePlayer(null, 1L, 10L, 5L, 1L, "Li", null, 8, 0, false));
        for (long user : new long[]{1L, 2L}) {
            PlayerStatistics ps = new PlayerStatistics();
            ps.setScheduleId(5L);
            ps.setTeamId(10L);
            ps.setUserId(user);
            Daos.pssDao.insert(ps);
        }

        Cache.deleteUnmatchedPss(5L, 10L);

        assertEquals(1, Daos.pssDao.loadAll().size());
        assertEquals(Long.valueOf(1L), Daos.pssDao.loadAll().get(0).getUserId());
    }

    @Test
    public void aSecondEditsUploadMarksItsOwnActionSynced() {
        Daos.init(RuntimeEnvironment.getApplication());
        Daos.liveAction.insert(new LiveAction(null, 5L, true, 1, 1, 0, "live_record", 9L, "update", 0, null, 0, 0, 0));
        long pending = Daos.liveAction.insert(new LiveAction(null, 5L, false, 0, 1, 0, "live_record", 9L, "update", 0, null, 0, 0, 0));

        Cache.syncFinishLiveActions(9L, "live_record");

        assertTrue(Daos.liveAction.load(pending).getSync());
    }
}

package net.renleria.schedulelive;

import static org.junit.Assert.assertEquals;

import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.schedulelive.db.Daos;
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
}

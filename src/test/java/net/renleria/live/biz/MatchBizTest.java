package net.renleria.live.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import net.renleria.live.db.TeamStatistics;
import net.renleria.manager.DaoManager;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.sync.db.DirtySchedule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local match store that scoring works on: schedules, live records and statistics come back
 * from the database as they were written, and the record and id lookups pick the right rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchBizTest {

    @Before
    public void setUp() {
        DaoManager.instance = null;
        MatchBiz.init(RuntimeEnvironment.getApplication());
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // A property name is only a label: live.db.ScheduleDao names nowPart "mNowPart".
        if (name.matches("m[A-Z].*")) return field(type, Character.toLowerCase(name.charAt(1)) + name.substring(2));
        throw new NoSuchFieldException(type.getName() + "." + name);
    }

    /** Writes a different value into every column, stores the row, reads it back unshared. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void assertRoundTrip(AbstractDao dao, Object entity) throws Exception {
        int n = 1;
        for (Property p : dao.getProperties()) {
            if (p.primaryKey) continue;
            Class<?> t = p.type;
            Object v = t == String.class ? "v" + n : t == Long.class || t == long.class ? (long) (1000 + n)
                    : t == Integer.class || t == int.class ? n : t == Boolean.class || t == boolean.class ? n % 2 == 0
                    : t == Float.class || t == float.class ? n + 0.5f : t == Double.class || t == double.class ? n + 0.25 : null;
            if (t == java.util.Date.class) v = new java.util.Date(n * 1000L);
            field(entity.getClass(), p.name).set(entity, v);
            n++;
        }
        dao.insert(entity);
        dao.detach(entity);
        Object key = null;
        for (Property p : dao.getProperties()) {
            if (p.primaryKey) key = field(entity.getClass(), p.name).get(entity);
        }
        Object back = dao.load(key);
        for (Property p : dao.getProperties()) {
            assertEquals(entity.getClass().getSimpleName() + "." + p.name,
                    field(entity.getClass(), p.name).get(entity), field(back.getClass(), p.name).get(back));
        }
    }

    @Test
    public void scoringRowsComeBackAsWritten() throws Exception {
        assertRoundTrip(MatchBiz.scheduleDao, new Schedule());
        assertRoundTrip(MatchBiz.liveRecordDao, new LiveRecord());
        assertRoundTrip(MatchBiz.teamStatisticsDao, new TeamStatistics());
        assertRoundTrip(MatchBiz.playerStatisticsDao, new PlayerStatistics());
    }

    @Test
    public void actionRecordsLeaveOutDeletedAndLineupRowsAndOtherTeams() {
        List<LiveRecord> records = new ArrayList<>();
        String[] actions = {"y2", "delete", "retired", "join", "fuchu", "p"};
        for (String action : actions) {
            records.add(new LiveRecord(null, null, 5L, 1, 10, 1L, "Li", 8, 10L, "Home", action,
                    1, 0, 0, false, "ANDROID", false, ""));
        }
        records.add(new LiveRecord(null, null, 5L, 1, 10, 2L, "Wang", 9, 20L, "Away", "y3",
                2, 0, 0, false, "ANDROID", false, ""));
        records.add(new LiveRecord(null, null, 6L, 1, 10, 1L, "Li", 8, 10L, "Home", "y1",
                1, 0, 0, false, "ANDROID", false, ""));
        MatchBiz.liveRecordDao.insertInTx(records);

        List<String> homeActions = new ArrayList<>();
        for (LiveRecord r : MatchBiz.actionLivingRecordQueryBuilder(5L, 10L).list()) homeActions.add(r.getAction());
        assertEquals(List.of("y2", "p"), homeActions);
        assertEquals(3, MatchBiz.actionLivingRecordQueryBuilder(5L).count());
    }

    @Test
    public void localScheduleIdsMapToTheServerIdOnceSynced() {
        assertEquals(Long.valueOf(42L), MatchBiz.getServerScheduleId(42L));
        assertNull(MatchBiz.getServerScheduleId(-3L));
        MatchBiz.dirtyScheduleDao.insert(new DirtySchedule(-3L, 900L, 0));
        assertEquals(Long.valueOf(900L), MatchBiz.getServerScheduleId(-3L));
    }
}

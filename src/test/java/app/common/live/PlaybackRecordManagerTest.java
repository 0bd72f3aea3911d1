package app.common.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import app.common.player.MatchPlayerUtils;
import app.common.player.SignUpPlayerUtils;
import net.renleria.db.GameLiveRecord;
import net.renleria.db.GameNoSignUpPlayer;
import net.renleria.db.GamePlayer;
import net.renleria.db.GameStatisticsItem;
import net.renleria.db.GameVideoRecord;
import net.renleria.manager.DaoManager;
import net.renleria.util.ContextUtils;
import support.common.dao.ActionItemDao;
import support.common.dao.GameLiveRecordDao;
import support.common.dao.NoSignUpPlayerDao;
import support.common.dao.PlayerDao;
import support.common.dao.VideoRecordDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The offline store of the ball-game recorder: actions, players, action items and video segments
 * of a match as the recorder screens write and read them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackRecordManagerTest {

    private static final long MATCH = 7;

    @Before
    public void setUp() {
        DaoManager.instance = null;
        ContextUtils.init(RuntimeEnvironment.getApplication());
    }

    private static GamePlayer player(long id, String name, boolean enter) {
        GamePlayer player = new GamePlayer();
        player.setId(id);
        player.setName(name);
        player.setEnter(enter);
        return player;
    }

    @Test
    public void recordedActionsAreKeptUntilDeleted() {
        PlaybackRecordManager store = new PlaybackRecordManager(MATCH);
        GamePlayer player = player(11, "7号", true);
        store.insertPlayersData(Collections.singletonList(player));
        long video = store.insertLocalPlayback("/sdcard/game1.mp4", 0, MATCH, 100, true);

        long first = store.doAction("y2", MATCH, video, player, 3000, "key");
        long second = store.doAction("h", MATCH, video, null, 5000, "key");

        GameLiveRecord last = store.queryLastRecord(MATCH);
        assertEquals(second, (long) last.getLiveRecordId());
        assertNull(last.getPlayerName());
        GameLiveRecord stored = GameLiveRecordDao.queryByLiveRecordId(first);
        assertEquals("7号", stored.getPlayerName());
        assertEquals(11L, (long) stored.getMatchPlayer());
        assertEquals(video, (long) stored.getVideoRecordId());
        assertEquals(2, GameLiveRecordDao.queryUnSyncLiveRecord(MATCH).size());
        assertEquals(2, GameLiveRecordDao.queryPendingLiveRecord(MATCH).size());
        assertEquals(-1, store.doAction("", MATCH, video, player, 1, "key"));

        // An action the server does not have yet is only deleted here.
        assertNull(store.deleteRecord(last));
        stored.setSync(true);
        GameLiveRecordDao.update(stored);
        assertEquals(stored.getIdemFactor(), store.deleteRecord(stored));
        assertNull(store.queryLastRecord(MATCH));
    }

    @Test
    public void enteredPlayersAndUnsignedMembers() {
        PlaybackRecordManager store = new PlaybackRecordManager(MATCH);
        store.insertPlayersData(Arrays.asList(player(1, "张三", true), player(2, "李四", false)));
        GameNoSignUpPlayer member = new GameNoSignUpPlayer(21L);
        member.setName("王五");
        member.setEnter(false);
        store.insertNoSignUpPlayersData(Collections.singletonList(member), MATCH);

        assertEquals(2, PlayerDao.queryAll(MATCH).size());
        assertEquals(1, PlayerDao.queryEnterPlayer(MATCH).size());
        assertTrue(SignUpPlayerUtils.containsPlayer(MATCH, "李四"));
        assertTrue(MatchPlayerUtils.containsNoSignUpPlayer(MATCH, "王五"));
        assertEquals(1, NoSignUpPlayerDao.queryNoSignUpPlayerByKeyword(MATCH, "五").size());
        assertEquals(0, NoSignUpPlayerDao.queryNoSignUpPlayerByKeyword(MATCH, "六").size());

        // Signing up moves the member over to the entered players.
        member.setEnter(true);
        NoSignUpPlayerDao.update(member);
        store.insertEnterPlayer(31L, MATCH, member);
        assertFalse(MatchPlayerUtils.containsNoSignUpPlayer(MATCH, "王五"));
        assertEquals(2, PlayerDao.queryEnterPlayer(MATCH).size());
        assertTrue(PlayerDao.queryAll(MATCH + 1).isEmpty());
    }

    @Test
    public void highlightAndJActionsHaveTheirOwnButtons() {
        assertFalse(ActionItemDao.hasData());
        GameStatisticsItem h = new GameStatisticsItem();
        h.setAction("h");
        h.setLabel("高光");
        GameStatisticsItem e = new GameStatisticsItem();
        e.setAction("e");
        GameStatisticsItem y2 = new GameStatisticsItem();
        y2.setAction("y2");
        ActionItemDao.insertOrReplaceInTx(Arrays.asList(h, e, y2));

        assertTrue(ActionItemDao.hasData());
        assertEquals("高光", ActionItemDao.queryHighlightItem().getLabel());
        assertEquals("e", ActionItemDao.queryJItem().getAction());
        assertEquals(1, ActionItemDao.queryNormalItem().size());
        assertEquals("y2", ActionItemDao.queryNormalItem().get(0).getAction());
    }

    @Test
    public void unfinishedSegmentsAreDropped() {
        GameVideoRecord segment = new GameVideoRecord();
        segment.setMatch(MATCH);
        segment.setPath("20240101_120000-1.mp4");
        segment.setStartTime(1L);
        long broken = VideoRecordDao.insertOrReplace(segment);
        GameVideoRecord second = new GameVideoRecord();
        second.setMatch(MATCH);
        second.setPath("20240101_121000-2.mp4");
        second.setStartTime(2L);
        long done = VideoRecordDao.insertOrReplace(second);
        VideoRecordDao.updateVideoRecord(done, "/sdcard/DCIM/record/2.mp4", 600);

        VideoRecordDao.deleteInvalidRecord(MATCH);

        assertEquals(1, VideoRecordDao.queryVideoByMatchId(MATCH).size());
        assertNull(VideoRecordDao.queryById(broken));
        GameVideoRecord kept = VideoRecordDao.queryVideoByMatchIdAndPath(MATCH, "/sdcard/DCIM/record/2.mp4");
        assertEquals(600L, (long) kept.getEndTime());
        assertTrue(kept.getFinished());
    }
}

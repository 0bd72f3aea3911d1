package net.renleria.mvp.dataStatistics.upload.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.live.db.SportsCenter;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_LiveMessage;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_LiveRecord;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_Player;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_ScdWorker;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_ScheduleCompleteRecord;
import net.renleria.mvp.dataStatistics.upload.action.actions.D_LiveMessage;
import net.renleria.mvp.dataStatistics.upload.action.actions.D_LiveRecord;
import net.renleria.mvp.dataStatistics.upload.action.actions.D_R_Player;
import net.renleria.mvp.dataStatistics.upload.action.actions.D_ScdWorker;
import net.renleria.mvp.dataStatistics.upload.action.actions.U_Player;
import net.renleria.mvp.dataStatistics.upload.action.actions.U_Portrait;
import net.renleria.mvp.dataStatistics.upload.action.actions.U_Pss;
import net.renleria.mvp.dataStatistics.upload.action.actions.U_Scd;
import net.renleria.mvp.dataStatistics.upload.action.actions.U_ScdSportCenter;
import net.renleria.mvp.dataStatistics.upload.action.actions.U_ScdWorker;
import net.renleria.mvp.dataStatistics.upload.action.decoder.Decoders;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.LiveAction;
import net.renleria.schedulelive.db.LiveMessage;
import net.renleria.schedulelive.db.LivePortrait;
import net.renleria.schedulelive.db.SchedulePlayer;
import net.renleria.schedulelive.db.ScheduleWorker;
import net.renleria.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The data-statistics upload queue: ActionManager encodes each action into a stored LiveAction,
 * and Decoders picks the decoder by target and operation that rebuilds the same action from it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionCodecTest {

    @Test
    public void everyStoredActionDecodesToTheSameActionAndPayload() {
        LiveRecord record = new LiveRecord(5L, null, 7L, 2, 300, 11L, "张三", 23, 3L, "主队", "y3", 1, 3, 0, true, "ANDROID", false, "key5");
        SchedulePlayer player = new SchedulePlayer(6L, 1L, 3L, 7L, 11L, "张三", "", 23, 1, false);
        ScheduleWorker worker = new ScheduleWorker(8L, 12L, 7L, 2, "记录员", "李四", "", false);
        LiveMessage message = new LiveMessage(9L, "暂停", 7L, "10:00", 3, 0, "living", "主队", null, null, "key9", 2);
        Schedule schedule = new Schedule(7L, 1L, "2026-12-17", "常规赛", "detail", 3L, "主队", 4L, "客队", "体育馆", "living", "playing");
        PlayerStatistics stats = new PlayerStatistics(15L);
        List<IAction> actions = Arrays.asList(
                new C_LiveRecord(record), new D_LiveRecord(record),
                new C_Player(player), new U_Player(player), new D_R_Player(player),
                new C_ScdWorker(worker), new U_ScdWorker(worker), new D_ScdWorker(worker),
                new C_LiveMessage(message), new D_LiveMessage(message),
                new U_Scd(schedule), new U_Pss(stats),
                new U_ScdSportCenter(new SportsCenter(21L, "体育馆", 1L)),
                new U_Portrait(new LivePortrait(13L, 7L, 11L, 1, "/sdcard/head.jpg")),
                new C_ScheduleCompleteRecord(Arrays.asList(record)));

        ActionManager.getInstance().setScId(7L);
        Daos.liveAction.deleteAll();
        for (IAction action : actions) {
            ActionManager.getInstance().saveLiveAction(action);
        }

        List<LiveAction> stored = Daos.liveAction.loadAll();
        assertEquals(actions.size(), stored.size());
        for (int i = 0; i < actions.size(); i++) {
            IAction original = actions.get(i);
            LiveAction liveAction = stored.get(i);
            IAction decoded = Decoders.of(liveAction).decode(liveAction.getPayload());
            assertEquals(original.getClass(), decoded.getClass());
            assertEquals(original.target(), decoded.target());
            assertEquals(original.operation(), decoded.operation());
            assertEquals(original.targetId(), decoded.targetId());
            assertArrayEquals(original.encodePayload(), decoded.encodePayload());
        }
    }

    @Test
    public void anOperationTheTargetDoesNotTakeIsRefused() {
        LiveAction updateRecord = new LiveAction(null, 7L, false, 0, 1, 1, IAction.LIVE_RECORD, 5L,
                IAction.UPDATE_SPORTS_CENTER, 2, "{}".getBytes(), 0, 0, 2);
        try {
            Decoders.of(updateRecord);
            fail("live_record has no update decoder");
        } catch (RuntimeException expected) {
            assertEquals(true, expected.getMessage().startsWith("unknown liveAction"));
        }
    }

    @Test
    public void aMessageUploadWithNothingPendingFreesTheUploadFlag() throws InterruptedException {
        Daos.liveMessage.deleteAll();
        new C_LiveMessage(new LiveMessage(9L, "暂停", 7L, "10:00", 3, 0, "living", "主队", null, null, "key9", 2)).process(1L);
        assertEquals("finish", awaitUploadEnd(C_LiveMessage.uploadStateKey));
    }

    @Test
    public void aRecordUploadWithNothingPendingFreesTheUploadFlag() throws InterruptedException {
        Daos.liveRecord.deleteAll();
        new C_LiveRecord(new LiveRecord(5L, null, 7L, 2, 300, 11L, "张三", 23, 3L, "主队", "y3", 1, 3, 0, true, "ANDROID", false, "key5")).process(1L);
        assertEquals("finish", awaitUploadEnd(C_LiveRecord.uploadStateKey));
    }

    @Test
    public void aWorkerRoleTheServerRefusesIsRemovedByTheWorkersId() throws Exception {
        LeagueTestServer api = new LeagueTestServer();
        api.start().answer("/webapi/worker/schedulerole/update.json", "{\"state\":40127,\"message\":\"不可修改\"}");
        try {
            LeagueTestServer.signIn("token-7");
            Daos.scdWorker.deleteAll();
            Daos.liveAction.deleteAll();
            ScheduleWorker refused = new ScheduleWorker(80L, 12L, 7L, 2, "记录员", "李四", "", false);
            Daos.scdWorker.insert(refused);
            ActionManager.getInstance().setScId(7L);
            ActionManager.getInstance().saveLiveAction(new U_ScdWorker(refused));
            long actionId = Daos.liveAction.loadAll().get(0).getId();
            Daos.scdWorker.insert(new ScheduleWorker(actionId, 13L, 7L, 3, "摄像", "王五", "", false));

            new U_ScdWorker(refused).process(actionId);
            LeagueTestServer.await(() -> Daos.liveAction.load(actionId).getSync());
            assertNull(Daos.scdWorker.load(80L));
            assertNotNull(Daos.scdWorker.load(actionId));
        } finally {
            api.stop();
        }
    }

    private static String awaitUploadEnd(String key) throws InterruptedException {
        for (int i = 0; i < 50 && "upload".equals(SharedPreferencesUtil.getString(key)); i++) {
            Thread.sleep(100);
        }
        return SharedPreferencesUtil.getString(key);
    }
}

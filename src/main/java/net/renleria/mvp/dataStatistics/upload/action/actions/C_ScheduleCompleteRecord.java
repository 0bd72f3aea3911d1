/*
 * Wraps a list of live records as a create action on live_schedulecomplete; process does only what
 * JsonEncodeAction does and makes no request of its own.
 */
package net.renleria.mvp.dataStatistics.upload.action.actions;

import java.util.List;

import net.renleria.mvp.dataStatistics.upload.action.JsonEncodeAction;
import net.renleria.mvp.db.LiveRecord;

/**
 * 比赛结束
 * <p>
 */
public class C_ScheduleCompleteRecord extends JsonEncodeAction<List<LiveRecord>> {

    public final List<LiveRecord> payload;

    public C_ScheduleCompleteRecord(List<LiveRecord> payload) {
        super();
        this.payload = payload;
    }

    @Override
    public void process(long actionId) {
        super.process(actionId);
    }

    @Override
    public List<LiveRecord> getPayload() {
        return payload;
    }

    @Override
    public String operation() {
        return "create";
    }

    @Override
    public String target() {
        return "live_schedulecomplete";
    }

    @Override
    public long targetId() {
        // No single row backs this action, so a fixed Integer.MAX_VALUE, 2147483647, is returned
        // as the id.
        return Integer.MAX_VALUE;
    }
}

/*
 * Records game actions for a schedule and publishes the latest live record to observers, through a
 * BaseDataInterface set by setDataInterface. init must run with a non-null data interface before
 * doAction, because doAction reads mSchedule and queryLastRecord calls the interface without a
 * null check. doAction sends the action to the interface, re-queries the last record so observers
 * can redraw, then refreshes the statistics header. calculatePlayerStatistic is separate from that
 * flow: it derives percentages, efficiency and rs for one PlayerStatistics.
 */
package net.renleria.mvp.dataStatistics.bottom;

import java.text.DecimalFormat;

import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.dataStatistics.DataInterface.BaseDataInterface;
import net.renleria.mvp.dataStatistics.DataStatisticsActivity;
import net.renleria.mvp.dataStatistics.upload.action.ActionManager;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;


public class PlayerActionModel extends BaseModel {

    /**
     * Observers compare against this key, so notifications from other models can be told apart
     * from this one.
     */
    public static final String MODEL_KEY = "Player_Action_model";
    public BaseDataInterface dataInterface;
    /**
     * Renders at most two decimals with no padding: 62.5 prints as "62.5", 50.0 as "50".
     */
    public static DecimalFormat percentFormat = new DecimalFormat("##.##");
    public String actionName;
    public boolean actionFlag;
    public int actionPart;
    public long scheduleId;
    public Schedule mSchedule;

    public void doAction(String name, boolean flag, int part) {
        actionName = name;
        actionFlag = flag;
        actionPart = part;
        long choosedPsId = mSchedule.getChoosedPsId();
        int nowPart = mSchedule.getNowPart();
        int currentPart = mSchedule.getCurrentPart();
        // In both branches this yields the schedule's current part, so the incoming part argument
        // only reaches dispatchAction as actionPart.
        part = currentPart != nowPart ? currentPart : nowPart;
        dispatchAction(actionName, choosedPsId, part, actionPart, actionFlag);

        // Re-reading the last record makes observers show the action just recorded, or the empty
        // state if there is none.
        queryLastRecord(part);
        // Without a known schedule id (0), the header refresh is skipped, but the action has
        // already been dispatched.
        if (0 == scheduleId) {
            return;
        }
        ModelFactory.getInstance().getStatisticsModel().renderPanelHeadView();
    }


    private void dispatchAction(String actionName, Long choosedPsId, Integer part, Integer nowPart, boolean actionFlag) {
        // When no interface is set, the action is dropped without any error.
        if (dataInterface == null) {
            return;
        }
        dataInterface.switchAction(actionName, choosedPsId, part, nowPart, actionFlag);
    }

    public void getActionName(LiveRecord record, String actionStr) {
        setChange();
        // Observers receive a String here, unlike queryLastRecord, which sends a LiveRecord or no
        // data.
        notifyObserver(dataInterface.getAction(record, actionStr));
    }

    public void queryLastRecord(int part) {
        part = resolvePart(part);
        LiveRecord lastRecord = dataInterface.queryLastRecord(part);
        if (lastRecord != null) {
            setChange();
            notifyObserver(lastRecord);
        } else {
            setChange();
            // A notification with no data tells observers the part has no record yet.
            notifyObserver();
        }

    }

    public void deleteCurrentAction(int part) {
        part = resolvePart(part);
        dataInterface.deleteCurrentAction(part);
    }

    // The schedule's current part, when known, takes precedence over the requested one.
    private int resolvePart(int part) {
        if (mSchedule != null) {
            int currentPart = mSchedule.getCurrentPart();
            part = part == currentPart ? part : currentPart;
        }
        return part;
    }


    public void setDataInterface(BaseDataInterface dataInterface) {
        this.dataInterface = dataInterface;
    }

    public void init() {
        if (dataInterface != null) {
            scheduleId = dataInterface.getScheduleId();
            // Type 1 also registers the schedule id with ActionManager; other types only cache it.
            if (DataStatisticsActivity.dataInterfaceType == 1){
                ActionManager.getInstance().setScId(scheduleId);
            }
            mSchedule = dataInterface.getSchedule();
        }

    }

    public void calculatePlayerStatistic(PlayerStatistics player) {
        try {
            // "-" stays in place for any pair whose two counts are both zero, so there is no
            // division by zero.
            String pct1 = "-";
            String pct2 = "-";
            String pct3 = "-";
            int efficiency = 0;

            int x1 = player.getX1();
            int y1 = player.getY1();
            efficiency -= x1;
            if (x1 + y1 != 0) {
                // The share of y in the pair, as a percentage: x1=3, y1=5 gives 500.0/8 = 62.5,
                // stored as "62.5".
                pct1 = "" + percentFormat.format((y1 * 100.0) / (x1 + y1));
            }
            player.setPct1(pct1);

            int x = player.getX();
            int y = player.getY();
            efficiency -= x;
            if (x + y != 0) {
                pct2 = "" + percentFormat.format((y * 100.0) / (x + y));
            }
            player.setPct2(pct2);

            int x3 = player.getX3();
            int y3 = player.getY3();
            efficiency -= x3;
            if (x3 + y3 != 0) {
                pct3 = "" + percentFormat.format((y3 * 100.0) / (x3 + y3));
            }
            player.setPct3(pct3);

            int score = player.getScore();
            int r = player.getR();
            int r0 = player.getR0();
            int a = player.getA();
            int s = player.getS();
            int b = player.getB();
            int t = player.getT();
            // Efficiency = score + r + r0 + a + s + b − x1 − x − x3 − t; the three x values were
            // subtracted above.
            efficiency = score + r + r0 + a + s + b + efficiency - t;
            player.setEfficiency(efficiency);

            int rs = r + r0;
            player.setRs(rs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getModelKey() {
        return MODEL_KEY;
    }

}

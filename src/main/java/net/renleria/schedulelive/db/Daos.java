/*
 * Keeps process-wide static handles to the greenDAO master, one shared session and each DAO.
 * getDaoMaster opens the database on first use, getDaoSession creates the single session from it,
 * and init copies every DAO into a static field. Those DAO fields stay null until init has run.
 */
package net.renleria.schedulelive.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.Serializable;

import net.renleria.mvp.db.ScheduleDao;

public class Daos implements Serializable{

    public static DaoMaster sDaoMaster;
    public static DaoSession sDaoSession;
    public static SchedulePlayerDao scdPlayer;
    public static ScheduleWorkerDao scdWorker;
    public static LiveRecordDao liveRecord;
    public static LiveActionDao liveAction;
    public static ScheduleDao scd;
    public static LeagueInfoDao leagueInfoDao;
    public static SportsCenterDao sportsCenterDao;
    public static LivePortraitDao livePortraitDao;
    public static PlayerStatisticsDao pssDao;
    public static LiveMessageDao liveMessage;
    public static TeamInfoDao sTeamInfoDao;
    public static ActionErrorLogDao sActionErrorLogDao;
    public static TrainDao trainDao;
    public static SquadStatisticsDao squadDao;
    public static SquadPlayerStatisticsDao squadPlayerDao;

    public static DaoMaster getDaoMaster(Context context) {
        if (sDaoMaster == null) {

            /**
             * 获取并打开数据库
             */
            SQLiteOpenHelper helper = new DaoMaster.DevOpenHelper(context, DBName.DB_NAME, null);
            // getWritableDatabase runs onCreate for a new file, or onUpgrade (which drops all
            // tables) when the stored version is lower than SCHEMA_VERSION.
            sDaoMaster = new DaoMaster(helper.getWritableDatabase());
        } else {
            // Later calls reuse the first master, whatever context they pass, and only print the
            // schema version.
            System.out.println("SCHEMA_VERSION : " + DaoMaster.SCHEMA_VERSION);
        }
        return sDaoMaster;
    }

    public static DaoSession getDaoSession(Context context) {
        if (sDaoSession == null) {
            // getDaoMaster already assigns sDaoMaster, so this assignment stores the same object
            // again.
            if (sDaoMaster == null) {
                sDaoMaster = getDaoMaster(context);
            }
            // Created once; every later call, and so every DAO field set by init, uses this same
            // session and its caches.
            sDaoSession = sDaoMaster.newSession();
        }
        return sDaoSession;
    }

    public static void init(Context context){
        // Each line calls getDaoSession, which returns the existing session after the first call,
        // so all fields come from one session.
        scdPlayer = Daos.getDaoSession(context).getSchedulePlayerDao();
        scdWorker = Daos.getDaoSession(context).getScheduleWorkerDao();
        liveRecord = Daos.getDaoSession(context).getLiveRecordDao();
        liveAction = Daos.getDaoSession(context).getLiveActionDao();
        scd = Daos.getDaoSession(context).getScheduleDao();
        leagueInfoDao = Daos.getDaoSession(context).getLeagueInfoDao();
        sportsCenterDao = Daos.getDaoSession(context).getSportsCenterDAO();
        livePortraitDao = Daos.getDaoSession(context).getLivePortraitDao();
        pssDao=Daos.getDaoSession(context).getPlayerStatisticsDao();
        liveMessage=Daos.getDaoSession(context).getLiveMessageDao();
        sTeamInfoDao=Daos.getDaoSession(context).getTeamInfoDao();
        sActionErrorLogDao=Daos.getDaoSession(context).getActionErrorLogDao();
        trainDao=Daos.getDaoSession(context).getTrainDao();
        squadDao = Daos.getDaoSession(context).getSquadStatisticsDao();
        squadPlayerDao = Daos.getDaoSession(context).getSquadPlayerStatisticsDao();
    }

}

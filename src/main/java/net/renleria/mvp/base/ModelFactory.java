/*
 * Hands out one shared instance per model type from a single process-wide factory, creating each
 * model lazily and caching it only weakly. Every getter follows the same steps: look up its fixed
 * string key in modelCache, reuse the referent if the reference exists and has not been cleared,
 * otherwise construct a new model, store a fresh WeakReference under the key and return the new
 * object. Because the cache never holds a model strongly, a caller that needs the same instance
 * across calls must keep its own reference; once none remains, the garbage collector may clear the
 * entry and the next call builds a new model.
 */
package net.renleria.mvp.base;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import net.renleria.mvp.common.model.AccountModel;
import net.renleria.mvp.common.model.FollowerModel;
import net.renleria.mvp.common.model.PlayerDataModel;
import net.renleria.mvp.dataStatistics.StatisticsModel;
import net.renleria.mvp.dataStatistics.bottom.PlayerActionModel;
import net.renleria.mvp.dataStatistics.gameResult.GameResultModel;
import net.renleria.mvp.dataStatistics.liveRecord.LiveRecordModel;
import net.renleria.mvp.dataStatistics.scheduleSetting.ScheduleSetModel;
import net.renleria.mvp.dataStatistics.scheduleSetting.teamPlayerSetting.ScheduleTeamSetModel;
import net.renleria.mvp.homePage.HotDotModel;
import net.renleria.mvp.homePage.MineManageModel;
import net.renleria.mvp.leagueSet.LeagueAttendanceModel;
import net.renleria.mvp.login.LoginModel;
import net.renleria.mvp.scheduleIntro.ScheduleModel;
import net.renleria.mvp.screeningLeague.LeagueModel;
import net.renleria.mvp.train.team.TeamTrainModel;
import net.renleria.mvp.userInfo.UserInfoModel;
import net.renleria.mvp.userInfo.myData.unused.aboutWar.UserScheduleModel;
import net.renleria.mvp.userInfo.myData.unused.career.GridDataModel;
import net.renleria.mvp.userInfo.myData.unused.career.HonorDataModel;
import net.renleria.mvp.userInfo.myData.unused.league.EnergyModel;
import net.renleria.mvp.userInfo.myData.unused.league.ScreenLeagueSeasonModel;

public class ModelFactory {
    /**
     * Maps a per-model string key to a weak reference to that model. A key can be present while
     * its referent is null after collection, and the getters treat that the same as a missing key.
     * Keys are case-sensitive literals, so each getter must keep its exact spelling, such as
     * "Player_Action_model". The map is public, so anything stored under a getter's key must be of
     * that getter's model type or the cast on return throws ClassCastException.
     */
    public Map<String, WeakReference<BaseModel>> modelCache = new HashMap<>();

    /**
     * Delegates to the holder's static field, which the JVM creates once, when
     * ModelFactoryViewHolder is first initialized on the first call here.
     */
    public static ModelFactory getInstance(){
        return ModelFactoryViewHolder.getInstance6();
    }
    /**
     * Keeping the instance in this nested class delays building the factory until getInstance
     * first touches the holder.
     */
    public static class ModelFactoryViewHolder{
        public final static ModelFactory instance = new ModelFactory();
        public static ModelFactory getInstance6(){
            return instance;
        }
    }
    /**
     * Private, so the holder's instance is the only factory and all callers share one cache.
     */
    private ModelFactory(){
    }

    /**
     * Returns the AccountModel cached under "account", or a new one when none was stored or the
     * old one was collected.
     */
    public AccountModel getAccountBiz() {

        WeakReference<BaseModel> weakReference = modelCache.get("account");
        // The null check covers a key that was never stored; the get() check covers a reference
        // whose model has already been collected, and the put below replaces that stale entry.
        if (weakReference == null || weakReference.get() == null){
            AccountModel accountModel = new AccountModel();
            // Only a weak reference is stored, so the model returned here stays alive only through
            // the caller's reference.
            modelCache.put("account",new WeakReference<BaseModel>(accountModel));
            return accountModel;
        }
        // The cast back from BaseModel holds only while "account" maps to an AccountModel.
        return (AccountModel) weakReference.get();
    }

    /**
     * Same lookup-or-create steps, keyed by "player_data_model".
     */
    public PlayerDataModel getPlayerDataModel() {
        WeakReference<BaseModel> weakReference = modelCache.get("player_data_model");
        if (weakReference == null || weakReference.get() == null){
            PlayerDataModel playerDataModel = new PlayerDataModel();
            modelCache.put("player_data_model",new WeakReference<BaseModel>(playerDataModel));
            return playerDataModel;
        }
        return (PlayerDataModel) weakReference.get();
    }

    /**
     * Keyed by "game_result_model"; a cleared entry is overwritten with a new GameResultModel.
     */
    public GameResultModel getGameResultModel() {
        WeakReference<BaseModel> weakReference = modelCache.get("game_result_model");
        if (weakReference == null || weakReference.get() == null){
            GameResultModel gameResultModel = new GameResultModel();
            modelCache.put("game_result_model",new WeakReference<BaseModel>(gameResultModel));
            return gameResultModel;
        }
        return (GameResultModel) weakReference.get();
    }

    /**
     * Keyed by "live_record_model".
     */
    public LiveRecordModel getLiveRecordModel() {
        WeakReference<BaseModel> weakReference = modelCache.get("live_record_model");
        if (weakReference == null || weakReference.get() == null){
            LiveRecordModel liveRecordModel = new LiveRecordModel();
            modelCache.put("live_record_model",new WeakReference<BaseModel>(liveRecordModel));
            return liveRecordModel;
        }
        return (LiveRecordModel) weakReference.get();
    }

    /**
     * The key starts with a capital P; a lookup spelled "player_action_model" would miss this
     * entry and create a second model.
     */
    public PlayerActionModel getPlayerAction() {
        WeakReference<BaseModel> weakReference = modelCache.get("Player_Action_model");
        if (weakReference == null || weakReference.get() == null){
            PlayerActionModel playerActionModel = new PlayerActionModel();
            modelCache.put("Player_Action_model",new WeakReference<BaseModel>(playerActionModel));
            return playerActionModel;
        }
        return (PlayerActionModel) weakReference.get();
    }

    /**
     * Keyed by "Schedule_team_set", mixed case like the getter above.
     */
    public ScheduleTeamSetModel getScheduleTeam() {
        WeakReference<BaseModel> weakReference = modelCache.get("Schedule_team_set");
        if (weakReference == null || weakReference.get() == null){
            ScheduleTeamSetModel scheduleTeamSetModel = new ScheduleTeamSetModel();
            modelCache.put("Schedule_team_set",new WeakReference<BaseModel>(scheduleTeamSetModel));
            return scheduleTeamSetModel;
        }
        return (ScheduleTeamSetModel) weakReference.get();
    }

    /**
     * Keyed by "Schedule_Set_Model", which differs from "Schedule_team_set" so the two schedule
     * models never share an entry.
     */
    public ScheduleSetModel getScheduleSetModel() {
        WeakReference<BaseModel> weakReference = modelCache.get("Schedule_Set_Model");
        if (weakReference == null || weakReference.get() == null){
            ScheduleSetModel scheduleSetModel = new ScheduleSetModel();
            modelCache.put("Schedule_Set_Model",new WeakReference<BaseModel>(scheduleSetModel));
            return scheduleSetModel;
        }
        return (ScheduleSetModel) weakReference.get();
    }

    /**
     * Keyed by "user_info".
     */
    public UserInfoModel getUserInfoModel() {
        WeakReference<BaseModel> weakReference = modelCache.get("user_info");
        if (weakReference == null || weakReference.get() == null){
            UserInfoModel userInfoModel = new UserInfoModel();
            modelCache.put("user_info",new WeakReference<BaseModel>(userInfoModel));
            return userInfoModel;
        }
        return (UserInfoModel) weakReference.get();
    }

    /**
     * Returns a LeagueAttendanceModel under the key "league_attendance".
     */
    public LeagueAttendanceModel getAttendanceModel() {
        WeakReference<BaseModel> weakReference = modelCache.get("league_attendance");
        if (weakReference == null || weakReference.get() == null){
            LeagueAttendanceModel model= new LeagueAttendanceModel();
            modelCache.put("league_attendance",new WeakReference<BaseModel>(model));
            return model;
        }
        return (LeagueAttendanceModel) weakReference.get();
    }

    /**
     * Keyed by "energy_key".
     */
    public EnergyModel getEnergyModel() {
        WeakReference<BaseModel> weakReference = modelCache.get("energy_key");
        if (weakReference == null || weakReference.get() == null) {
            EnergyModel energyModel = new EnergyModel();
            modelCache.put("energy_key", new WeakReference<BaseModel>(energyModel));
            return energyModel;
        }
        return (EnergyModel) weakReference.get();
    }


    /**
     * Keyed by "follower_key".
     */
    public FollowerModel getFollowerModel() {
        WeakReference<BaseModel> weakReference = modelCache.get("follower_key");
        if (weakReference == null || weakReference.get() == null) {
            FollowerModel followerModel = new FollowerModel();
            modelCache.put("follower_key", new WeakReference<BaseModel>(followerModel));
            return followerModel;
        }
        return (FollowerModel) weakReference.get();
    }

    /**
     * Keyed by "grid_data".
     */
    public GridDataModel getGridDataModel() {
        WeakReference<BaseModel> weakReference = modelCache.get("grid_data");
        if (weakReference == null || weakReference.get() == null){
            GridDataModel gridDataModel = new GridDataModel();
            modelCache.put("grid_data",new WeakReference<BaseModel>(gridDataModel));
            return gridDataModel;
        }
        return (GridDataModel) weakReference.get();
    }

    /**
     * Keyed by "honor_data".
     */
    public HonorDataModel getHonorDataModel() {
        WeakReference<BaseModel> weakReference = modelCache.get("honor_data");
        if (weakReference == null || weakReference.get() == null){
            HonorDataModel model = new HonorDataModel();
            modelCache.put("honor_data",new WeakReference<BaseModel>(model));
            return model;
        }
        return (HonorDataModel) weakReference.get();
    }

    /**
     * Keyed by "hot_dot_manage".
     */
    public HotDotModel getHotDotModel() {
        WeakReference<BaseModel> weakReference = modelCache.get("hot_dot_manage");
        if (weakReference == null || weakReference.get() == null){
            HotDotModel model = new HotDotModel();
            modelCache.put("hot_dot_manage",new WeakReference<BaseModel>(model));
            return model;
        }
        return (HotDotModel) weakReference.get();
    }

    /**
     * For example, two calls made while the first LoginModel is still referenced return the same
     * object; if that reference is dropped and a collection runs in between, the second call
     * stores and returns a new LoginModel.
     */
    public LoginModel getLoginModel() {
        WeakReference<BaseModel> weakReference = modelCache.get("login_model");
        if (weakReference == null || weakReference.get() == null){
            LoginModel model = new LoginModel();
            modelCache.put("login_model",new WeakReference<BaseModel>(model));
            return model;
        }
        return (LoginModel) weakReference.get();
    }

    /**
     * Returns a MineManageModel under the key "mine_manage".
     */
    public MineManageModel getMineManage() {
        WeakReference<BaseModel> weakReference = modelCache.get("mine_manage");
        if (weakReference == null || weakReference.get() == null){
            MineManageModel model = new MineManageModel();
            modelCache.put("mine_manage",new WeakReference<BaseModel>(model));
            return model;
        }
        return (MineManageModel) weakReference.get();
    }

    /**
     * Returns a StatisticsModel under the key "data_statistics".
     */
    public StatisticsModel getStatisticsModel() {
        WeakReference<BaseModel> weakReference = modelCache.get("data_statistics");
        if (weakReference == null || weakReference.get() == null){
            StatisticsModel model = new StatisticsModel();
            modelCache.put("data_statistics",new WeakReference<BaseModel>(model));
            return model;
        }
        return (StatisticsModel) weakReference.get();
    }

    /**
     * Keyed by "user_schedule".
     */
    public UserScheduleModel getUserScheduleModel() {
        WeakReference<BaseModel> weakReference = modelCache.get("user_schedule");
        if (weakReference == null || weakReference.get() == null){
            UserScheduleModel model = new UserScheduleModel();
            modelCache.put("user_schedule",new WeakReference<BaseModel>(model));
            return model;
        }
        return (UserScheduleModel) weakReference.get();
    }

    /**
     * Keyed by "team_trainModel_key".
     */
    public TeamTrainModel getTeamTrainModel() {
        WeakReference<BaseModel> weakReference = modelCache.get("team_trainModel_key");
        if (weakReference == null || weakReference.get() == null) {
            TeamTrainModel model = new TeamTrainModel();
            modelCache.put("team_trainModel_key", new WeakReference<BaseModel>(model));
            return model;
        }
        return (TeamTrainModel) weakReference.get();
    }

    /**
     * Keyed by "schedule_model_key".
     */
    public ScheduleModel getScheduleModel() {
        WeakReference<BaseModel> weakReference = modelCache.get("schedule_model_key");
        if (weakReference == null || weakReference.get() == null){
            ScheduleModel model = new ScheduleModel();
            modelCache.put("schedule_model_key",new WeakReference<BaseModel>(model));
            return model;
        }
        return (ScheduleModel) weakReference.get();
    }

    /**
     * Keyed by "key_league".
     */
    public LeagueModel getLeagueModel() {
        WeakReference<BaseModel> weakReference = modelCache.get("key_league");
        if (weakReference == null || weakReference.get() == null){
            LeagueModel model = new LeagueModel();
            modelCache.put("key_league",new WeakReference<BaseModel>(model));
            return model;
        }
        return (LeagueModel) weakReference.get();
    }

    /**
     * Returns a ScreenLeagueSeasonModel under the key "screen_league_season".
     */
    public ScreenLeagueSeasonModel getScreenModel() {
        WeakReference<BaseModel> weakReference = modelCache.get("screen_league_season");
        if (weakReference == null || weakReference.get() == null){
            ScreenLeagueSeasonModel model = new ScreenLeagueSeasonModel();
            modelCache.put("screen_league_season",new WeakReference<BaseModel>(model));
            return model;
        }
        return (ScreenLeagueSeasonModel) weakReference.get();
    }
}

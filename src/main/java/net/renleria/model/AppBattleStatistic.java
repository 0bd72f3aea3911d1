/*
 * A holder for battle statistics, made of a list of per-game data and a list of per-player
 * statistics, with plain getters and setters.
 */
package net.renleria.model;

import java.util.List;

public class AppBattleStatistic {

    private List<AppBattleGameData> appBattleGameDatas;
    private List<AppPlayerBattleStatistic> appPlayerBattleStatistics;

    public List<AppBattleGameData> getAppBattleGameDatas() {
        return appBattleGameDatas;
    }

    public void setAppBattleGameDatas(List<AppBattleGameData> appBattleGameDatas) {
        this.appBattleGameDatas = appBattleGameDatas;
    }

    public List<AppPlayerBattleStatistic> getAppPlayerBattleStatistics() {
        return appPlayerBattleStatistics;
    }

    public void setAppPlayerBattleStatistics(List<AppPlayerBattleStatistic> appPlayerBattleStatistics) {
        this.appPlayerBattleStatistics = appPlayerBattleStatistics;
    }

}

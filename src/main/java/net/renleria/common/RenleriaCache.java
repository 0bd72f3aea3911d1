package net.renleria.common;

import net.renleria.model.AppPlayerBattleStatistic;

/**
 * In-memory cache of the battle statistic last loaded; it holds one player's statistic at a time,
 * and a save replaces it.
 */
public class RenleriaCache {

	private static AppPlayerBattleStatistic appPlayerBattleStatistic;

	public static AppPlayerBattleStatistic getAppPlayerBattleStatistic() {
		return appPlayerBattleStatistic;
	}

	public static void save(AppPlayerBattleStatistic statistic) {
		appPlayerBattleStatistic = statistic;
	}
}

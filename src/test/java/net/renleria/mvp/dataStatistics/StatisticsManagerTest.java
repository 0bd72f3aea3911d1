package net.renleria.mvp.dataStatistics;

import static org.junit.Assert.assertEquals;

import net.renleria.live.db.TeamStatistics;

import org.junit.Test;

/**
 * The team's score per part: each part keeps what the team scored in it, worked out from the
 * running total after each action.
 */
public class StatisticsManagerTest {

    @Test
    public void eachPartKeepsItsOwnPointsFromTheRunningTotal() {
        TeamStatistics team = new TeamStatistics(1L);
        team.setPart1(0);
        team.setPart2(0);
        team.setPart3(0);
        StatisticsManager manager = StatisticsManager.getInstance();

        manager.calculateTeamStatisticPartScore(team, 1, 10);
        manager.calculateTeamStatisticPartScore(team, 2, 25);
        manager.calculateTeamStatisticPartScore(team, 2, 27);
        manager.calculateTeamStatisticPartScore(team, 3, 30);

        assertEquals(10, (int) team.getPart1());
        assertEquals(17, (int) team.getPart2());
        assertEquals(3, (int) team.getPart3());
        assertEquals(Integer.valueOf(17), manager.getCurrentSectionScore(team, 2));
    }

    @Test
    public void threeAgainstThreeFieldsThreePlayersAndOtherFormatsFive() {
        StatisticsManager manager = new StatisticsManager();
        manager.setMaxNum("3VS3");
        assertEquals(3, manager.getMaxNum());
        manager.setMaxNum("4VS4");
        assertEquals(3, manager.getMaxNum());
        manager.setMaxNum(null);
        assertEquals(5, manager.getMaxNum());
    }
}

package net.renleria.live.model;

import static org.junit.Assert.assertEquals;

import net.renleria.R;

import org.junit.Test;

/**
 * The points of the live scoring panels: a league's format sets what a basket, a long shot and a
 * free throw are worth, and the buttons and records are labelled to match.
 */
public class MatchRulesTest {

    @Test
    public void threeOnThreeCountsOneAndTwoAndLabelsItsShotsSo() {
        MatchRules rules = new MatchRules("3VS3");
        assertEquals(1, rules.fieldgoal);
        assertEquals(2, rules.threepoint);
        assertEquals(1, rules.freethrow);
        assertEquals(R.string.btn_goal_2pt, rules.getSimpleBtnLabelStr("y3"));
        assertEquals(R.string.text_threepoint_beat_3V3, rules.getActionStr("y3", true));
        assertEquals(R.string.btn_fieldgoal_missed_3V3, rules.getBtnLabelStr("x"));
    }

    @Test
    public void anyOtherFormatAndACopyOfNoRulesCountTwoAndThree() {
        for (MatchRules rules : new MatchRules[]{new MatchRules("5VS5"), new MatchRules((String) null), new MatchRules((MatchRules) null)}) {
            assertEquals(2, rules.fieldgoal);
            assertEquals(3, rules.threepoint);
            assertEquals(1, rules.freethrow);
            assertEquals(R.string.btn_goal_3pt, rules.getSimpleBtnLabelStr("y3"));
        }
        assertEquals(1, new MatchRules(new MatchRules("3VS3")).fieldgoal);
    }

    @Test
    public void rosterChangesAndUnknownActionsHaveTheirOwnLabels() {
        MatchRules rules = new MatchRules("5VS5");
        assertEquals(R.string.join_game, rules.getActionStr("join", true));
        assertEquals(R.string.retire, rules.getActionStr("retired", false));
        assertEquals(R.string.text_null, rules.getBtnLabelStr("pause"));
    }
}

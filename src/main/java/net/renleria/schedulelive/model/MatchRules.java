/*
 * Holds the rules for one match format and turns MatchAction codes into Android string resource
 * ids for log lines, buttons and hints. Every format test compares rules with the exact string
 * "3VS3". That format gets its own point values, limits and label variants; any other value, null
 * included, takes the 5VS5 path. getActionStr handles shots and substitution codes before
 * delegating to getActionString, while getSwitchAction and switchOff decide which code a folded
 * button slot shows. Unmatched codes give the shared empty-text resource, except in getHintStr,
 * which throws.
 */
package net.renleria.schedulelive.model;

import androidx.annotation.StringRes;

import net.renleria.R;

public class MatchRules {


    /**
     * Only the ordinals are used here: SIMPLE is 0 and DETAIL is 1. They are compared with plain
     * int keys in getBtnLabelStr and getSwitchAction, so reordering the constants changes those
     * results.
     */
    public enum StatisticsType {
        SIMPLE,
        DETAIL
    }

    /**
     * The comparison is case sensitive, so "3vs3" is handled like 5VS5.
     */
    public String rules = "5VS5";

    /**
     * 1 in 3VS3, 2 otherwise.
     */
    public int pauseLimit = 2;

    /**
     * 2 in 3VS3, 3 otherwise.
     */
    public int foulLimit = 3;

    /**
     * Set to 1 for every format the constructors handle.
     */
    public int overtimeCount = 1;

    /**
     * No constructor here changes periodCount or timeoutLimit, so both stay 3 unless a caller
     * assigns them.
     */
    public int periodCount = 3;

    public int timeoutLimit = 3;

    /** Points of a field goal and of a three-pointer: 1 and 2 in 3VS3, else 2 and 3. */
    public int twoPointValue = 2;

    public int threePointValue = 3;

    /**
     * Re-assigns the field defaults and leaves the point values at their initializers, 2 and 3.
     * The result matches new MatchRules("5VS5").
     */
    public MatchRules() {
        this.rules = "5VS5";
        this.foulLimit = 3;
        this.pauseLimit = 2;
        this.overtimeCount = 1;
    }

    /**
     * Example: "3VS3" gives points 1 and 2, foulLimit 2 and pauseLimit 1. "5VS5", any other string
     * or null gives 2 and 3, 3 and 2. rules is stored exactly as passed, so it can end up null.
     */
    public MatchRules(String rules) {
        this.rules = rules;
        if ("3VS3".equals(rules)) {
            this.twoPointValue = 1;
            this.threePointValue = 2;
            this.foulLimit = 2;
            this.pauseLimit = 1;
            this.overtimeCount = 1;
        } else {
            this.foulLimit = 3;
            this.pauseLimit = 2;
            this.overtimeCount = 1;
        }
    }

    /**
     * Copies the format, both limits, the overtime count and both point values. A null source
     * leaves every field at its initializer, which is a 5VS5 rule set.
     */
    public MatchRules(MatchRules rules) {
        if (rules != null) {
            this.rules = rules.rules;
            this.foulLimit = rules.foulLimit;
            this.pauseLimit = rules.pauseLimit;
            this.overtimeCount = rules.overtimeCount;
            this.twoPointValue = rules.twoPointValue;
            this.threePointValue = rules.threePointValue;
        }
    }

    /**
     * Static because no short label depends on the format. Each test calls equals on the constant,
     * so a null action reaches the end and returns the empty-text resource. So does any code not
     * listed here, such as the missed shots, the timed pauses or BACK.
     */
    @StringRes
    public static int getActionStringInShort(String action) {
        if (MatchAction.FOUL.equals(action)) {
            return R.string.text_foul_short;
        }
        if (MatchAction.TECHNICAL_FOUL.equals(action)) {
            return R.string.text_foul_technical_short;
        }
        if (MatchAction.FLAGRANT_FOUL.equals(action)) {
            // Flagrant foul and ejection have no short resource and reuse the full labels that
            // getActionString also returns.
            return R.string.text_foul_flagrant;
        }
        if (MatchAction.EJECTION.equals(action)) {
            return R.string.text_foul_ejection;
        }
        if (MatchAction.OFFENSIVE_REBOUND.equals(action)) {
            return R.string.text_rebound_offensive_short;
        }
        if (MatchAction.DEFENSIVE_REBOUND.equals(action)) {
            return R.string.text_rebound_defensive_short;
        }
        if (MatchAction.STEAL.equals(action)) {
            return R.string.text_steal;
        }
        if (MatchAction.BLOCK.equals(action)) {
            return R.string.text_blockshot;
        }
        if (MatchAction.ASSIST.equals(action)) {
            return R.string.text_assist;
        }
        if (MatchAction.PAUSE.equals(action)) {
            return R.string.text_pause;
        }
        if (MatchAction.START.equals(action)) {
            return R.string.text_start;
        }
        if (MatchAction.END.equals(action)) {
            return R.string.text_end;
        }
        if (MatchAction.TURNOVER.equals(action)) {
            return R.string.text_turnover;
        }
        // The three made-shot codes map to label_* ids here, not to the text_* ids the other
        // lookups use.
        if (MatchAction.FREE_THROW.equals(action)) {
            return R.string.label_freethrow;
        }
        if (MatchAction.FIELD_GOAL.equals(action)) {
            return R.string.label_fieldgoal;
        }
        if (MatchAction.THREE_POINT.equals(action)) {
            return R.string.label_threepoint;
        }

        return R.string.renleria_common_text_empty;
    }

    /**
     * 详情动作描述
     *
     * @param action 详情动作
     * @return 动作描述
     */

    @StringRes
    public int getActionString(String action, boolean isRimDisplay) {
        // Only the rebound branches read the format, and isRimDisplay matters only for a defensive
        // rebound. Made field goals, made three-pointers and missed field goals or three-pointers
        // are not matched here and give the empty text; getActionStr resolves them before calling
        // this method.
        if (MatchAction.FOUL.equals(action)) {
            return R.string.text_foul;
        } else if (MatchAction.TECHNICAL_FOUL.equals(action)) {
            return R.string.text_foul_technical;
        } else if (MatchAction.FLAGRANT_FOUL.equals(action)) {
            return R.string.text_foul_flagrant;
        } else if (MatchAction.EJECTION.equals(action)) {
            return R.string.text_foul_ejection;
        } else if (MatchAction.OFFENSIVE_REBOUND.equals(action)) {
            // Offensive rebound text depends on the format but not on isRimDisplay.
            if ("3VS3".equals(rules))
                return R.string.text_rebound_offensive_3v3;
            else
                return R.string.text_rebound_offensive;
        } else if (MatchAction.DEFENSIVE_REBOUND.equals(action)) {
            // With isRimDisplay false, the plain rebound label is used in both formats. With true,
            // the format picks the 3VS3 or the 5VS5 defensive text.
            if (isRimDisplay) {
                if ("3VS3".equals(rules))
                    return R.string.text_rebound_defensive_3v3;
                else
                    return R.string.text_rebound_defensive;
            } else
                return R.string.label_rebound;
        } else if (MatchAction.STEAL.equals(action)) {
            return R.string.text_steal;
        } else if (MatchAction.BLOCK.equals(action)) {
            return R.string.text_blockshot;
        } else if (MatchAction.FREE_THROW_MISSED.equals(action)) {
            return R.string.text_freethrow_missed;
        } else if (MatchAction.ASSIST.equals(action)) {
            return R.string.text_assist;
        } else if (MatchAction.PAUSE.equals(action)) {
            return R.string.text_pause;
        } else if (MatchAction.PAUSE_30.equals(action)) {
            // The three timed pauses share the plain pause text, so the log text does not show the
            // length.
            return R.string.text_pause;
        } else if (MatchAction.PAUSE_60.equals(action)) {
            return R.string.text_pause;
        } else if (MatchAction.PAUSE_90.equals(action)) {
            return R.string.text_pause;
        } else if (MatchAction.START.equals(action)) {
            return R.string.text_start;
        } else if (MatchAction.END.equals(action)) {
            return R.string.text_end;
        } else if (MatchAction.TURNOVER.equals(action)) {
            return R.string.text_turnover;
        } else if (MatchAction.FREE_THROW.equals(action)) {
            // A made free throw has one text in both formats, unlike field goals and
            // three-pointers.
            return R.string.text_freethrow_beat;
        } else if (MatchAction.FINISH.equals(action)) {
            return R.string.finish_game;
        }

        /*
         * 单独特例
         * 上场，下场
         */
        else if (MatchAction.UP.equals(action)) {
            // getActionStr also matches UP and DOWN and returns these same ids before it reaches
            // this method.
            return R.string.play_hint;
        } else if (MatchAction.DOWN.equals(action)) {
            return R.string.one_players_fate;
        }

        return R.string.renleria_common_text_empty;
    }


    /**
     * Entry point for log text. It resolves made and missed field goals and three-pointers with
     * their 3VS3 variants, plus the substitution codes "join", "delete", "retired" and "fuchu".
     * Every other code goes to getActionString together with isRimDisplay. Example: FOUL matches
     * no test here and comes back as text_foul from getActionString.
     */
    @StringRes
    public int getActionStr(String action, boolean isRimDisplay) {
        if (MatchAction.FIELD_GOAL_MISSED.equals(action)) {
            if ("3VS3".equals(rules))
                return R.string.text_fieldgoal_missed_3V3;
            else
                return R.string.text_fieldgoal_missed;
        } else if (MatchAction.THREE_POINT_MISSED.equals(action)) {
            if ("3VS3".equals(rules))
                return R.string.text_threepoint_missed_3V3;
            else
                return R.string.text_threepoint_missed;
        }
        else if (MatchAction.FIELD_GOAL.equals(action)) {
            if ("3VS3".equals(rules)) {
                return R.string.text_fieldgoal_beat_3V3;
            } else {
                return R.string.text_fieldgoal_beat;
            }
        } else if (MatchAction.THREE_POINT.equals(action))
            if ("3VS3".equals(rules)) {
                return R.string.text_threepoint_beat_3V3;
            } else {
                return R.string.text_threepoint_beat;
            }
        /*
         * 单独特例，换人
         */
        else if ("join".equals(action)) {
            // Reached through the chain because the unbraced three-point if/else above is already
            // complete, so this else binds to the three-point test. These string codes are not
            // MatchAction constants.
            return R.string.join_game;
        } else if ("delete".equals(action)) {
            return R.string.delete_from_game;
        } else if ("retired".equals(action)) {
            return R.string.retire;
        } else if ("fuchu".equals(action)) {
            return R.string.come_back;
        } else if (MatchAction.UP.equals(action)) {    //上场
            return R.string.play_hint;
        } else if (MatchAction.DOWN.equals(action)) {  //下场
            return R.string.one_players_fate;
        }
        // Any code not matched above, null included, is resolved by getActionString, which ends in
        // the empty-text resource.
        return getActionString(action, isRimDisplay);
    }


    /**
     * 获取按钮名称
     *
     * @param action 动作
     */
    @StringRes
    public int getBtnLabelStr(String action) {

        // Gives button captions for shot and rebound keys only. In 3VS3 the field-goal,
        // three-point and both rebound captions switch to their own ids, but the free-throw ones
        // do not. Fouls, steals, pauses and every other code fall to the empty-text resource.
        if (MatchAction.FREE_THROW.equals(action))
            return R.string.btn_freethrow_beat;
        else if (MatchAction.FIELD_GOAL.equals(action)) {
            if ("3VS3".equals(rules))
                return R.string.btn_fieldgoal_beat_3V3;
            else
                return R.string.btn_fieldgoal_beat;
        } else if (MatchAction.THREE_POINT.equals(action)) {
            if ("3VS3".equals(rules)) {
                return R.string.btn_threepoint_beat_3V3;
            } else {
                return R.string.btn_threepoint_beat;
            }
        } else if (MatchAction.FREE_THROW_MISSED.equals(action))
            return R.string.btn_freethrow_missed;
        else if (MatchAction.FIELD_GOAL_MISSED.equals(action)) {
            if ("3VS3".equals(rules))
                return R.string.btn_fieldgoal_missed_3V3;
            else
                return R.string.btn_fieldgoal_missed;
        } else if (MatchAction.THREE_POINT_MISSED.equals(action))
            if ("3VS3".equals(rules)) {
                // Each unbraced if/else in this chain ends in a return, so no action falls through
                // into the next test.
                return R.string.btn_threepoint_missed_3V3;
            } else {
                return R.string.btn_threepoint_missed;
            }
        else if (MatchAction.DEFENSIVE_REBOUND.equals(action))
            if ("3VS3".equals(rules))
                return R.string.btn_rebound_defensive_3v3;
            else
                return R.string.btn_rebound_defensive;
        else if (MatchAction.OFFENSIVE_REBOUND.equals(action))
            if ("3VS3".equals(rules))
                return R.string.btn_rebound_offensive_3v3;
            else
                return R.string.btn_rebound_offensive;

        // Reached only for codes that no shot or rebound test matched, null included.
        return R.string.renleria_common_text_empty;
    }

    /**
     * 获取按钮名称
     *
     * @param action 动作
     */
    @StringRes
    public int getBtnLabelStr(String action, int displayScoredWordKey) {

        // A String switch calls hashCode on its value, so a null action throws
        // NullPointerException here, unlike the equals-based lookups. displayScoredWordKey is
        // compared only with SIMPLE.ordinal(), 0. Any other value, DETAIL's 1 included, selects
        // the button-style ids.
        switch (action) {
            case (MatchAction.FOUL):
                return R.string.text_foul;
            case (MatchAction.TECHNICAL_FOUL):
                return R.string.label_foul_technical;
            case (MatchAction.FLAGRANT_FOUL):
                return R.string.text_foul_flagrant;
            case (MatchAction.EJECTION):
                return R.string.text_foul_ejection;
            case (MatchAction.TURNOVER):
                return R.string.text_turnover;
            case (MatchAction.OFFENSIVE_REBOUND):
                // Offensive rebound ignores the display key and depends on the format alone.
                if ("3VS3".equals(rules))
                    return R.string.btn_rebound_offensive_3v3;
                else
                    return R.string.btn_rebound_offensive;
            case (MatchAction.DEFENSIVE_REBOUND):
                // Example: key 0 gives the plain rebound label in both formats. Key 1 with rules
                // "3VS3" gives btn_rebound_defensive_3v3.
                if (displayScoredWordKey == MatchRules.StatisticsType.SIMPLE.ordinal()) {
                    return R.string.label_rebound;
                } else if ("3VS3".equals(rules)) {
                    return R.string.btn_rebound_defensive_3v3;
                } else {
                    return R.string.btn_rebound_defensive;
                }
            case (MatchAction.STEAL):
                return R.string.text_steal;
            case (MatchAction.BLOCK):
                return R.string.text_blockshot;
            case (MatchAction.ASSIST):
                return R.string.text_assist;
            case (MatchAction.PAUSE):
                return R.string.text_pause;
            case (MatchAction.BACK):
                return R.string.renleria_common_back_text;
            case (MatchAction.PAUSE_30):
                return R.string.text_pause30;
            case (MatchAction.PAUSE_60):
                return R.string.text_pause60;
            case (MatchAction.PAUSE_90):
                return R.string.text_pause90;
            // Shot codes are tested with equals in this branch. Only made shots depend on the
            // display key; missed shots always use the button ids. A code matched by neither a
            // case nor these tests leaves the switch and gets the empty-text resource.
            default:
                if (MatchAction.FREE_THROW.equals(action)) {
                    if (displayScoredWordKey == MatchRules.StatisticsType.SIMPLE.ordinal()) {
                        return R.string.text_freethrow_beat;
                    } else {
                        return R.string.btn_freethrow_beat;
                    }
                } else if (MatchAction.FIELD_GOAL.equals(action)) {
                    if (displayScoredWordKey == MatchRules.StatisticsType.SIMPLE.ordinal()) {
                        if ("3VS3".equals(rules))
                            return R.string.text_fieldgoal_beat_3V3;
                        else
                            return R.string.text_fieldgoal_beat;
                    } else {
                        if ("3VS3".equals(rules))
                            return R.string.btn_fieldgoal_beat_3V3;
                        else
                            return R.string.btn_fieldgoal_beat;
                    }
                } else if (MatchAction.THREE_POINT.equals(action)) {
                    if (displayScoredWordKey == MatchRules.StatisticsType.SIMPLE.ordinal()) {
                        if ("3VS3".equals(rules)) {
                            return R.string.text_threepoint_beat_3V3;
                        } else {
                            return R.string.text_threepoint_beat;
                        }
                    } else {
                        if ("3VS3".equals(rules)) {
                            return R.string.btn_threepoint_beat_3V3;
                        } else {
                            return R.string.btn_threepoint_beat;
                        }
                    }
                } else if (MatchAction.FREE_THROW_MISSED.equals(action)) {
                    return R.string.btn_freethrow_missed;
                } else if (MatchAction.FIELD_GOAL_MISSED.equals(action)) {
                    if ("3VS3".equals(rules))
                        return R.string.btn_fieldgoal_missed_3V3;
                    else
                        return R.string.btn_fieldgoal_missed;
                } else if (MatchAction.THREE_POINT_MISSED.equals(action)) {
                    if ("3VS3".equals(rules)) {
                        return R.string.btn_threepoint_missed_3V3;
                    } else {
                        return R.string.btn_threepoint_missed;
                    }
                }
        }

        // Every case label above returns, so only an unmatched code in the default branch reaches
        // this line.
        return R.string.renleria_common_text_empty;
    }

    /**
     * Captions for made shots in the simple layout. In 3VS3 a three-pointer reuses btn_goal_2pt,
     * the id a 5VS5 field goal gets, in line with threePointValue being 2 there, while a 3VS3
     * field goal gets its own text. Missed shots use the same ids as getBtnLabelStr(String).
     */
    @StringRes
    public int getSimpleBtnLabelStr(String action) {

        if (MatchAction.FREE_THROW.equals(action)) {
            return R.string.text_freethrow_beat;
        } else if (MatchAction.FIELD_GOAL.equals(action)) {
            if ("3VS3".equals(rules)) {
                return R.string.text_fieldgoal_beat_3V3;
            } else {
                return R.string.btn_goal_2pt;
            }
        } else if (MatchAction.THREE_POINT.equals(action)) {
            if ("3VS3".equals(rules)) {
                return R.string.btn_goal_2pt;
            } else {
                return R.string.btn_goal_3pt;
            }
        } else if (MatchAction.FREE_THROW_MISSED.equals(action)) {
            return R.string.btn_freethrow_missed;
        } else if (MatchAction.FIELD_GOAL_MISSED.equals(action)) {
            if ("3VS3".equals(rules))
                return R.string.btn_fieldgoal_missed_3V3;
            else
                return R.string.btn_fieldgoal_missed;
        } else if (MatchAction.THREE_POINT_MISSED.equals(action)) {
            if ("3VS3".equals(rules)) {
                return R.string.btn_threepoint_missed_3V3;
            } else {
                return R.string.btn_threepoint_missed;
            }
        }

        return R.string.renleria_common_text_empty;
    }


    /**
     * Only FOUL and PAUSE have long-press hints. Any other code throws IllegalArgumentException,
     * and a null one throws NullPointerException from the String switch, so callers must pass one
     * of the two.
     */
    public int getHintStr(String action) {
        switch (action) {
            case MatchAction.FOUL:
                return R.string.long_chose_p;
            case MatchAction.PAUSE:
                return R.string.long_chose_pause;
            default:
                throw new IllegalArgumentException("unKnow action for hint");
        }
    }

    /**
     * 获取按钮折叠后的 动作
     * 切换显示需要
     *
     * @param oldAction 旧动作
     * @param position  位置
     * @return 折叠后的动作
     */
    public String getSwitchAction(String oldAction, int position, int switchIndex) {
        // The slot keeps oldAction unless its position and mode match a listed pair. A switchIndex
        // equal to DETAIL.ordinal(), 1, picks the detailed table, and any other value picks the
        // simple one. Example: in simple mode, position 2 turns FREE_THROW into TECHNICAL_FOUL,
        // while position 0 or 3 returns FREE_THROW unchanged.
        String newAction = oldAction;
        if (switchIndex != MatchRules.StatisticsType.DETAIL.ordinal()) {
            switch (position) {

                // pos == 1  --- 暂停
                case 1:

                    // 罚球
                    if (oldAction.equals(MatchAction.FREE_THROW)) {
                        newAction = MatchAction.PAUSE_60;

                        // 三分
                    } else if (oldAction.equals(MatchAction.THREE_POINT)) {
                        newAction = MatchAction.PAUSE_90;

                        // 犯规
                    } else if (oldAction.equals(MatchAction.FOUL)) {
                        newAction = MatchAction.PAUSE_30;
                    } else if (oldAction.equals(MatchAction.PAUSE)) {
                        // In simple mode two keys can become BACK: PAUSE at position 1 and FOUL at
                        // position 2.
                        newAction = MatchAction.BACK;
                    } else if (oldAction.equals(MatchAction.FIELD_GOAL)) {
                        newAction = MatchAction.EJECTION;
                    }

                    break;

                // pos == 2  --- 犯规动作
                case 2:

                    // 罚球
                    if (oldAction.equals(MatchAction.FREE_THROW)) {
                        newAction = MatchAction.TECHNICAL_FOUL;

                        // 三分
                    } else if (oldAction.equals(MatchAction.THREE_POINT)) {
                        newAction = MatchAction.FLAGRANT_FOUL;

                        // 投篮
                    } else if (oldAction.equals(MatchAction.FIELD_GOAL)) {
                        newAction = MatchAction.EJECTION;
                    } else if (oldAction.equals(MatchAction.FOUL)) {
                        newAction = MatchAction.BACK;
                    }

                    break;

                // Position 3 and any other position leave the action unchanged in simple mode.
                case 3:
                    break;
                default:
                    break;
            }

            /***************详细数据**************************/
        } else {

            switch (position) {

                // Position 0, and any position above 2, leaves the action unchanged in detailed
                // mode.
                case 0:
                    break;

                // pos == 1  --- 暂停
                case 1:
                    // 失误
                    if (oldAction.equals(MatchAction.TURNOVER)) {
                        // Position 1 in detailed mode maps the same missed-shot and foul codes as
                        // position 2, and adds TURNOVER and PAUSE.
                        newAction = MatchAction.PAUSE_90;

                    } else if (oldAction.equals(MatchAction.PAUSE)) {
                        newAction = MatchAction.BACK;

                        // 投篮不中
                    } else if (oldAction.equals(MatchAction.FIELD_GOAL_MISSED)) {
                        newAction = MatchAction.TECHNICAL_FOUL;

                    } else if (oldAction.equals(MatchAction.THREE_POINT_MISSED)) {
                        newAction = MatchAction.FLAGRANT_FOUL;

                    } else if (oldAction.equals(MatchAction.FREE_THROW_MISSED)) {
                        newAction = MatchAction.EJECTION;

                    } else if (oldAction.equals(MatchAction.FOUL)) {
                        newAction = MatchAction.BACK;
                    }
                    break;

                // pos == 2  --- 犯规动作
                case 2:
                    if (oldAction.equals(MatchAction.FIELD_GOAL_MISSED)) {
                        newAction = MatchAction.TECHNICAL_FOUL;

                    } else if (oldAction.equals(MatchAction.THREE_POINT_MISSED)) {
                        newAction = MatchAction.FLAGRANT_FOUL;

                    } else if (oldAction.equals(MatchAction.FREE_THROW_MISSED)) {
                        newAction = MatchAction.EJECTION;

                    } else if (oldAction.equals(MatchAction.FOUL)) {
                        newAction = MatchAction.BACK;
                    }
                    break;
                default:
                    break;
            }
        }
        // oldAction is dereferenced only for positions 1 and 2. A null there throws
        // NullPointerException, while any other position returns null as passed.
        return newAction;
    }

    /**
     * 判断动作按钮是否存在 "关闭switch"
     *
     * @param action 动作
     * @return boolean
     */
    public boolean switchOff(String action) {
        // True for technical foul, flagrant foul, ejection and the three timed pauses. BACK gives
        // false even though getSwitchAction can return it, and so does any other code. A null
        // action throws NullPointerException because equals is called on it.
        return action.equals(MatchAction.TECHNICAL_FOUL) || action.equals(MatchAction.FLAGRANT_FOUL)
                || action.equals(MatchAction.EJECTION) || action.equals(MatchAction.PAUSE_30)
                || action.equals(MatchAction.PAUSE_60) || action.equals(MatchAction.PAUSE_90);
    }

    public String getRules() {
        return rules;
    }

    /**
     * Changes only the format key that the label lookups compare. The limits and point values keep
     * what the constructor set.
     */
    public void setRules(String rules) {
        this.rules = rules;
    }
}

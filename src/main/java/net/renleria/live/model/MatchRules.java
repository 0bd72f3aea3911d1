/*
 * Holds the point value of each scoring action for a game format and maps short action codes to
 * Android string resource ids for buttons and log text. The format string decides both. "3VS3"
 * gives two-point threes, one-point field goals and the 3V3 label variants, while any other value
 * keeps 3, 2 and 1 points and the standard labels. The instance lookups depend on rules, but the
 * two static lookups do not, and getActionStr falls back to getActionString for codes it does not
 * handle itself.
 */
package net.renleria.live.model;

import net.renleria.R;

public class MatchRules {
	
	/**
	 * Checked with "3VS3".equals(...), which is case-sensitive and false for null, so "3vs3" or a
	 * null format behaves as the standard format.
	 */
	private String rules = "5VS5";
	// 得分button三分,两分,罚球动作的手动定义
	public int fieldgoal = 2;
	public int threepoint = 3;
	public int freethrow = 1;
	public MatchRules() {
		super();
		this.rules = "5VS5";
		this.threepoint =3;
		this.fieldgoal = 2;
		this.freethrow = 1;
	}
	/**
	 * The format is stored as given, while the points follow the else branch for anything other
	 * than "3VS3"; for example, "4VS4" yields threepoint 3, fieldgoal 2 and freethrow 1.
	 */
	public MatchRules(String format) {
		super();
		this.rules = format;
		if("3VS3".equals(format)) {
			threepoint = 2;
			fieldgoal = 1;
			freethrow = 1;
		}
		else {
			threepoint =3;
			fieldgoal = 2;
			freethrow = 1;
		}
	}
	
	/**
	 * With a null argument nothing is copied, so the object keeps its field initializers: "5VS5"
	 * with 3, 2 and 1 points.
	 */
	public MatchRules(MatchRules mr) {
		if( mr != null) {
            this.rules = mr.rules;
            this.threepoint = mr.threepoint;
            this.fieldgoal = mr.fieldgoal;
            this.freethrow = mr.freethrow;
        }
	}
	
	/**
	 * A y code is a make and an x code is a miss, with suffix 1 for a free throw, 3 for a
	 * three-pointer and none for a two-point shot. Any other code, including null, returns
	 * text_null.
	 */
	public int getBtnLabelStr(String action) {
		if("y1".equals(action))
			//罚球命中
			return R.string.btn_freethrow_beat;
		else if("y".equals(action)) 
			//两分球命中
			return "3VS3".equals(rules)? R.string.btn_fieldgoal_beat_3V3 : R.string.btn_fieldgoal_beat;
		else if("y3".equals(action))
			//三分球命中
			return "3VS3".equals(rules)? R.string.btn_threepoint_beat_3V3 : R.string.btn_threepoint_beat;
		else if("x1".equals(action)) 
			//罚球不中
			return R.string.btn_freethrow_missed;
		else if("x".equals(action)) 
			//两分球不中
			return "3VS3".equals(rules)? R.string.btn_fieldgoal_missed_3V3 : R.string.btn_fieldgoal_missed;
		else if("x3".equals(action))
			//三分球不中
			return "3VS3".equals(rules)? R.string.btn_threepoint_missed_3V3 : R.string.btn_threepoint_missed;
		else return R.string.text_null;
	}
	
	/**
	 * In 3VS3 the y3 make gets btn_goal_2pt, which matches threepoint being worth 2 in that
	 * format, and the standard y make uses the same resource.
	 */
	public int getSimpleBtnLabelStr(String action) {
		if("y1".equals(action))
			//罚球命中
			return R.string.text_freethrow_beat;
		else if("y".equals(action)) 
			//两分球命中
			return "3VS3".equals(rules)? R.string.text_fieldgoal_beat_3V3 : R.string.btn_goal_2pt;
		else if("y3".equals(action))
			//三分球命中
			return "3VS3".equals(rules)? R.string.btn_goal_2pt : R.string.btn_goal_3pt;
		else if("x1".equals(action)) 
			//罚球不中
			return R.string.btn_freethrow_missed;
		else if("x".equals(action)) 
			//两分球不中
			return "3VS3".equals(rules)? R.string.btn_fieldgoal_missed_3V3 : R.string.btn_fieldgoal_missed;
		else if("x3".equals(action))
			//三分球不中
			return "3VS3".equals(rules)? R.string.btn_threepoint_missed_3V3 : R.string.btn_threepoint_missed;
		else return R.string.text_null;
	}
	
	/**
	 * Shot codes and the roster codes join, delete, retired and fuchu are resolved here, and every
	 * other code goes to getActionString, the only place simpleOrDetail matters.
	 */
	public int getActionStr(String action, boolean simpleOrDetail) {
		if("x".equals(action)) 
			//两分球不中
			return "3VS3".equals(rules)? R.string.text_fieldgoal_missed_3V3 : R.string.text_fieldgoal_missed;
		else if("x3".equals(action))
			//三分球不中
			return "3VS3".equals(rules)? R.string.text_threepoint_missed_3V3 : R.string.text_threepoint_missed;
		else if("y".equals(action)) 
			//两分球命中
			return "3VS3".equals(rules)? R.string.text_fieldgoal_beat_3V3 : R.string.text_fieldgoal_beat;
		else if("y3".equals(action))
			//三分球命中
			return "3VS3".equals(rules)? R.string.text_threepoint_beat_3V3 : R.string.text_threepoint_beat;
		else if("join".equals(action)) 
			return R.string.join_game;
		else if("delete".equals(action))
			return R.string.delete_from_game;
		else if("retired".equals(action))
			return R.string.retire;
		else if("fuchu".equals(action))
			return R.string.come_back;
		else return getActionString(action, simpleOrDetail);
	}
	/**
	 * Static and independent of format, so x, x3, y and y3 are absent and return text_null. "end"
	 * and "over" share text_end. "r" returns the defensive text when simpleOrDetail is true and
	 * the generic rebound label otherwise.
	 */
	public static int getActionString(String action, boolean simpleOrDetail) {
		   if("p".equals(action))
			//犯规
			return R.string.text_foul;
		   else if("jp".equals(action))
			//技术犯规
			return R.string.text_foul_technical;
		   else if("wp".equals(action))
			//恶意犯规
			return R.string.text_foul_flagrant;
		   else if("dp".equals(action))
			//取消资格犯规
			return R.string.text_foul_ejection;
		   else if("r0".equals(action))
			//前场篮板
			return R.string.text_rebound_offensive;
		   else if("r".equals(action))
			//后场篮板
			return simpleOrDetail ? R.string.text_rebound_defensive : R.string.label_rebound;
		   else if("s".equals(action))
			//抢断
			return R.string.text_steal;
		   else if("b".equals(action))
			//盖帽
			return R.string.text_blockshot;
		   else if("x1".equals(action))
			//罚球不中
			return R.string.text_freethrow_missed;
		   else if("a".equals(action))
			//助攻
			return R.string.text_assist;
		   else if("pause".equals(action))
			//暂停
			return R.string.text_pause;
		   else if("start".equals(action))
			//开赛
			return R.string.text_start;
		   else  if("end".equals(action)||"over".equals(action))
			//结束
			return R.string.text_end;
		   else if("t".equals(action))
			//失误
			return R.string.text_turnover;
		   else if("y1".equals(action))
			//罚球命中
			return R.string.text_freethrow_beat;
		   else return R.string.text_null;
	}
	/**
	 * y, y3 and y1 map to generic shot labels with no format check, while x, x1, x3 and over are
	 * not listed and return text_null.
	 */
	public static int getActionStringInShort(String action) {
		   if("p".equals(action))
			//犯规
			return R.string.text_foul_short;
		   else if("jp".equals(action))
			//技术犯规
			return R.string.text_foul_technical_short;
		   else if("wp".equals(action))
			//恶意犯规
			return R.string.text_foul_flagrant;
		   else if("dp".equals(action))
			//取消资格犯规
			return R.string.text_foul_ejection;
		   else if("r0".equals(action))
			//前场篮板
			return R.string.text_rebound_offensive_short;
		   else if("r".equals(action))
			//后场篮板
			return R.string.text_rebound_defensive_short;
		   else if("s".equals(action))
			//抢断
			return R.string.text_steal;
		   else if("b".equals(action))
			//盖帽
			return R.string.text_blockshot;
		   else if("a".equals(action))
			//助攻
			return R.string.text_assist;
		   else if("pause".equals(action))
			//暂停
			return R.string.text_pause;
		   else if("start".equals(action))
			//开赛
			return R.string.text_start;
		   else  if("end".equals(action))
			//结束
			return R.string.text_end;
		   else if("t".equals(action))
			//失误
			return R.string.text_turnover;
		   else if("y1".equals(action))
			//罚球命中
			return R.string.label_freethrow;
		   else if("y".equals(action)) 
			//两分球命中
			return R.string.label_fieldgoal;
		   else if("y3".equals(action))
			//三分球命中
			return R.string.label_threepoint;
		   else return R.string.text_null;
	}
	
}

/*
 * Keeps one battle's working state in static fields: the battle, its latest match, that match's
 * two rosters and its ordered action records. init must run first to obtain the DAOs.
 * SetCurrentBattle then loads the newest stored match, or marks that there is no local data. The
 * player and action methods edit the in-memory sets and list and flag the change. SaveInstance
 * flattens them back into delimited strings and writes them, while uploadBattle reloads, scores
 * every stored match and posts a JSON summary, and battleStart and endBattle move the status
 * through before, on and after.
 */
package net.renleria.biz;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import com.loopj.android.http.RequestParams;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.renleria.common.App;
import net.renleria.common.Constants;
import net.renleria.db.BattleMatchData;
import net.renleria.db.BattleMatchDataDao;
import net.renleria.db.RecordData;
import net.renleria.db.RecordDataDao;
import net.renleria.model.BattleData;
import net.renleria.model.BattleUpload;
import net.renleria.view.BattleView;

public class BattleMatchBiz {
	private static BattleData battleData = null;
	private static BattleMatchData battleMatchData = null;
	private static RecordData recordData = null;

	private static Set<String> homeTeamPlayers = null;
	private static Set<String> awayTeamPlayers = null;
	/**
	 * True until a match is loaded or created; the player, action and save methods other than
	 * ClearPlayer and GetPlayers do nothing while it is set.
	 */
	private static boolean hasNoLocalData = true;
	/**
	 * Set by edits and by NewBattleMatch; nothing in this class clears it, so once set, every
	 * later SetCurrentBattle call saves first.
	 */
	private static boolean hasChange = false;

	public static Integer getCircleId() {
		return battleData.getCircleId();
	}

	public static boolean HasNoLocalData() {
		return hasNoLocalData;
	}

	private static List<BattleMatchData> battleMatchDatas;
	private static BattleMatchDataDao battleMatchDataDao;
	private static RecordDataDao recordDataDao;

	// Each record is "time_isHome_userId_action"
	private static List<String> records;

	/**
	 * Returns (number of scoring actions, total points) for one side, from records whose second
	 * field is 1 for home and 0 otherwise; e.g. home records with actions y3 and x give (1, 3).
	 * Null when no match is loaded.
	 */
	public static Map.Entry<Integer, Integer> CountCurrentScores(boolean isHome) {
		if (records != null) {
			int point_count = 0;
			int score_count = 0;
			String ishome = "0";
			if (isHome)
				ishome = "1";
			for (String str : records) {
				String[] sr = str.split("_");
				if (ishome.equals(sr[1])) {
					int i = GetActionScore(sr[3]);
					score_count += i;
					if (i != 0)
						point_count++;
				}
			}
			return new AbstractMap.SimpleEntry<Integer, Integer>(point_count, score_count);
		}
		return null;
	}

	/**
	 * Maps an action code to points: y1 is 1, y is 2, y3 is 3; any other code, null included,
	 * scores 0.
	 */
	public static int GetActionScore(String str) {

		if ("y1".equals(str))
			return 1;
		else if ("y".equals(str))
			return 2;
		else if ("y3".equals(str))
			return 3;
		else
			return 0;
	}

	public static String GetLastRecord() {
		if (records == null || records.isEmpty())
			return null;
		else
			return records.get(records.size() - 1);
	}

	/**
	 * Pending edits of the previous battle are saved before the fields are replaced. Matches come
	 * back newest first by MatchNum, so index 0 is the latest, and only that match is loaded for
	 * editing.
	 */
	public static void SetCurrentBattle(BattleData bd) {
		if (hasChange)
			SaveInstance();
		battleData = bd;
		battleMatchDatas = battleMatchDataDao
				.queryBuilder()
				.where(BattleMatchDataDao.Properties.BattleId.eq(bd.getBattleId()))
				.orderDesc(BattleMatchDataDao.Properties.MatchNum).list();
		if (battleMatchDatas.isEmpty()) {
			battleMatchData = null;
			recordData = null;
			records = null;
			homeTeamPlayers = null;
			awayTeamPlayers = null;
			hasNoLocalData = true;
		} else {
			battleMatchData = battleMatchDatas.get(0);
			String str = battleMatchData.getHomeTeam();
			homeTeamPlayers = new TreeSet<String>();
			// A null team string, which SaveInstance stores for an empty roster, loads as an empty
			// set.
			if (str != null) {
				for (String s : str.split("_"))
					homeTeamPlayers.add(s);
			}
			str = battleMatchData.getAwayTeam();
			awayTeamPlayers = new TreeSet<String>();
			if (str != null) {
				for (String s : str.split("_"))
					awayTeamPlayers.add(s);
			}
			// If the match has no record row, get(0) throws and a fresh empty RecordData tied to
			// the match id is used; any other failure here lands in the same fallback.
			try {
				recordData = recordDataDao.queryBuilder()
						.where(RecordDataDao.Properties.BattleMatchId.eq(battleMatchData.getId())).list().get(0);
				str = recordData.getRecordString();
				records = new ArrayList<String>();
				if (str != null) {
					for (String s : str.split("#"))
						records.add(s);
				}
			} catch (Exception e) {
				recordData = new RecordData();
				recordData.setBattleMatchId(battleMatchData.getId());
				records = new ArrayList<String>();
			}
			hasNoLocalData = false;
		}
	}

	/**
	 * Does nothing without a current battle. If a match is loaded, uploadBattle saves and reloads
	 * state through SetCurrentBattle, so the new number is the reloaded latest MatchNum plus one;
	 * otherwise it is 1. Rosters carry over, records start empty, and the new match gets a
	 * database id only when SaveInstance runs.
	 */
	public static void NewBattleMatch() {
		if (battleData != null) {
			battleStart();
			int matchNum = 1;
			if (battleMatchData != null) {
				battleMatchDatas.add(battleMatchData);
				uploadBattle();
				matchNum = battleMatchData.getMatchNum() + 1;
			}
			battleMatchData = new BattleMatchData();
			battleMatchData.setBattleId(battleData.getBattleId().longValue());
			battleMatchData.setCircleId(battleData.getCircleId().longValue());
			battleMatchData.setMatchNum(matchNum);
			recordData = new RecordData();
			if (homeTeamPlayers == null)
				homeTeamPlayers = new TreeSet<String>();
			if (awayTeamPlayers == null)
				awayTeamPlayers = new TreeSet<String>();
			records = new ArrayList<String>();
			hasChange = true;
			hasNoLocalData = false;
		}
	}

	/**
	 * Unlike ResetPlayer, neither checks hasNoLocalData nor sets hasChange.
	 */
	public static void ClearPlayer(boolean isHome) {
		if (isHome)
			homeTeamPlayers.clear();
		else
			awayTeamPlayers.clear();
	}

	public static void ResetPlayer(boolean isHome) {
		if (!hasNoLocalData) {
			if (isHome)
				homeTeamPlayers.clear();
			else
				awayTeamPlayers.clear();
			hasChange = true;
		}
	}

	/**
	 * Replaces one side's roster with players, taking each of them off the other side so no user
	 * is on both teams.
	 */
	public static void ResetPlayer(Set<String> players, boolean isHome) {
		if (!hasNoLocalData) {
			if (isHome) {
				homeTeamPlayers.clear();
				for (String cd : players) {
					if (awayTeamPlayers.contains(cd))
						awayTeamPlayers.remove(cd);
					homeTeamPlayers.add(cd);
				}
			} else {
				awayTeamPlayers.clear();
				for (String cd : players) {
					if (homeTeamPlayers.contains(cd))
						homeTeamPlayers.remove(cd);
					awayTeamPlayers.add(cd);
				}
			}
			hasChange = true;
		}
	}

	/**
	 * Returns false when no match is loaded or the user is already on either side; otherwise adds
	 * them and returns true.
	 */
	public static boolean AddPlayer(String userId, boolean isHome) {
		if (!hasNoLocalData) {
			if (isHome) {
				if (homeTeamPlayers.contains(userId) || awayTeamPlayers.contains(userId))
					return false;
				else {
					homeTeamPlayers.add(userId);
				}
			} else {
				if (homeTeamPlayers.contains(userId) || awayTeamPlayers.contains(userId))
					return false;
				else {
					awayTeamPlayers.add(userId);
				}
			}
			hasChange = true;
			return true;
		} else
			return false;
	}

	public static void DeletePlayer(String cardId) {
		if (!hasNoLocalData) {
			// Because of ||, the away set is tried only when the user was not in the home set.
			if (homeTeamPlayers.remove(cardId) || awayTeamPlayers.remove(cardId))
				hasChange = true;
		}
	}

	/**
	 * Returns the field itself, so changes made through it do not set hasChange.
	 */
	public static Set<String> GetPlayers(boolean isHome) {
		if (isHome)
			return homeTeamPlayers;
		else
			return awayTeamPlayers;
	}

	public interface OnTeamListener {
		public void onTeamGet(boolean isHome);
	};

	/**
	 * A user not in the home roster gets flag 0 whether or not they are in the away roster. The
	 * listener hears the side before the record is appended.
	 */
	public static void PushAction(String time, String userId, String action, OnTeamListener onTeamListener) {
		if (!hasNoLocalData) {
			int ishome = 0;
			if (homeTeamPlayers.contains(userId))
				ishome = 1;
			onTeamListener.onTeamGet(ishome == 1);
			records.add(time + "_" + ishome + "_" + userId + "_" + action);
			hasChange = true;
		}
	}

	/**
	 * Undo step: removes and returns the newest record, or null when no match is loaded or no
	 * record exists.
	 */
	public static String PopAction() {
		if (hasNoLocalData || records.isEmpty())
			return null;
		else {
			hasChange = true;
			return records.remove(records.size() - 1);
		}
	}

	/**
	 * Rosters are joined with _ and records with #, the separators SetCurrentBattle splits on; an
	 * empty set or list is stored as null. The match row is written first because its returned id
	 * links the record row.
	 */
	public static void SaveInstance() {
		if (hasNoLocalData || !hasChange)
			return;
		String str = null;
		for (String s : homeTeamPlayers) {
			if (str == null)
				str = s;
			else
				str = str + "_" + s;
		}
		battleMatchData.setHomeTeam(str);
		str = null;
		for (String s : awayTeamPlayers) {
			if (str == null)
				str = s;
			else
				str = str + "_" + s;
		}

		battleMatchData.setAwayTeam(str);

		Long id = battleMatchDataDao.insertOrReplace(battleMatchData);
		recordData.setBattleMatchId(id);
		str = null;
		for (String s : records) {
			if (str == null)
				str = s;
			else
				str = str + "#" + s;
		}
		recordData.setRecordString(str);

		recordDataDao.insertOrReplace(recordData);
	}

	public static void endBattle() {
		if (battleData != null) {
			battleData.setBattleStatus("after");
			uploadBattle();
		}
	}

	public static void uploadBattle() {

		// Saves pending edits and reloads the matches, so the upload reflects what is stored.
		SetCurrentBattle(battleData);
		if (hasNoLocalData)
			return;
		BattleUpload bu = new BattleUpload();
		bu.setUserId(battleData.getBattleCreateUserId());
		bu.setBattleId(battleData.getBattleId());
		bu.setBattleName(battleData.getBattleName());
		bu.setCircleId(battleData.getCircleId());
		bu.setStartTime(Constants.sdft.format(battleData.getBattleStartTime()));
		bu.setPosition(battleData.getBattleLocation());
		bu.setStatus(battleData.getBattleStatus());
		String str = null;
		Map<Integer, String> matchRecords = new HashMap<Integer, String>();
		for (BattleMatchData bmd : battleMatchDatas) {
			try {
				RecordData recordData = recordDataDao.queryBuilder()
						.where(RecordDataDao.Properties.BattleMatchId.eq(bmd.getId())).list().get(0);
				int home = 0;
				int away = 0;
				String[] ss;
				String tstr;
				boolean homeWin;
				// Here home sums records flagged 0 and away those flagged 1; e.g. flag-0 y and y1
				// make 3 and flag-1 y3 makes 3, a tie, so homeWin is false and flag-1 entries are
				// marked as won.
				for (String s : recordData.getRecordString().split("#")) {
					ss = s.split("_");
					if ("0".equals(ss[1]))
						home += GetActionScore(ss[3]);
					else
						away += GetActionScore(ss[3]);
				}
				if (home > away)
					homeWin = true;
				else
					homeWin = false;
				// Uploaded entries are "userId_won_action", where won is 1 if that player's team won
				str = null;
				for (String s : recordData.getRecordString().split("#")) {
					ss = s.split("_");
					if ("0".equals(ss[1]))
						tstr = String.format("%s_%d_%s", ss[2], homeWin ? 1 : 0, ss[3]);
					else
						tstr = String.format("%s_%d_%s", ss[2], homeWin ? 0 : 1, ss[3]);
					if (str == null)
						str = tstr;
					else
						str = str + "#" + tstr;
				}
				// Keyed by match number; a match whose record row is missing or whose record
				// string fails to parse throws and is left out of the map.
				matchRecords.put(bmd.getMatchNum(), str);
			} catch (Exception e) {

			}
		}
		bu.setRecordMap(matchRecords);
		RequestParams rp = new RequestParams();
		rp.put("battleUpload", App.gson.toJson(bu));
		AsyncHttpResponseHandler handler = new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String content) {
				// Refreshes the battle view; any exception from it is ignored.
				try {
					BattleView.mhandle.init();
				} catch (Exception e) {
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
				// A failed upload after endBattle sets the status back to on, so the battle is not
				// left marked as ended locally.
				if ("after".equals(battleData.getBattleStatus()))
					battleData.setBattleStatus("on");
			}
		};
		App.sendRequest("http://www.sportsapp.example/m/uploadbattledata", rp, handler);
	}

	public static void battleStart() {
		// Only a battle in the before state changes status and notifies the server; for any other
		// status the call does nothing.
		if ("before".equals(battleData.getBattleStatus())) {
			battleData.setBattleStatus("on");
			RequestParams params = new RequestParams();
			params.put("battleId", battleData.getBattleId().toString());
			App.sendRequest("http://www.sportsapp.example/m/battlestart", params);
			try {
				BattleView.mhandle.init();
			} catch (Exception e) {
			}
		}
	}

	public static List<BattleMatchData> getLocalMatchData() {
		return battleMatchDatas;
	}

	/**
	 * Must run before SetCurrentBattle or any save, since those use the two DAOs taken from the
	 * app's DAO session.
	 */
	public static void init(Context context) {
		battleMatchDataDao = App.getDaoSession(context).getBattleMatchDataDao();
		recordDataDao = App.getDaoSession(context).getRecordDataDao();
	}

}

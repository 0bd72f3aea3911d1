/*
 * Maps WatchSchedule objects to rows of the SQLite table WATCH_SCHEDULE through greenDAO's
 * AbstractDao, keyed by the Long watchMessageId. createTable and dropTable manage the schema,
 * bindValues writes an entity's nine fields into an insert or update statement, and readKey and
 * the two readEntity methods read them back from a cursor. Column position is a contract shared by
 * all of these: column n in the CREATE statement, bind index n+1, cursor offset+n and Property
 * ordinal n must name the same field, so a column can only be added or moved by changing all four
 * together.
 */
package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class WatchScheduleDao extends AbstractDao<WatchSchedule , Long>{
	/**
	 * Same name that createTable and dropTable spell out literally in their SQL.
	 */
	public static final String TABLENAME = "WATCH_SCHEDULE";
	public WatchScheduleDao(DaoConfig config) {
		super(config);
	}
	public WatchScheduleDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With the prefix, creating an already existing table does nothing instead of raising an
		// SQLite error.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		// Declaring WATCH_MESSAGE_ID as INTEGER PRIMARY KEY makes it SQLite's rowid, so inserting
		// with a null id lets SQLite pick the key, which updateKeyAfterInsert then copies back;
		// all other columns, scores and time included, hold text.
		db.execSQL("CREATE TABLE " + constraint + "\"WATCH_SCHEDULE\" (" + //
				"\"WATCH_MESSAGE_ID\" INTEGER PRIMARY KEY ," + // 0: watchMessageId
				"\"LIVE_MESSAGE_ID\" TEXT," + // 1: liveMessageId
				"\"SCHEDULE_ID\" TEXT," + // 2: scheduleId
				"\"MESSAGE\" TEXT," + // 3: message
				"\"TIME\" TEXT," +
				"\"HOME_TEAM_SCORE\" TEXT," +
				"\"AWAY_TEAM_SCORE\" TEXT," +
				"\"MATCH_STATUS\" TEXT," +
				"\"TEAM_NAME\" TEXT);"); // 8: teamName
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATCH_SCHEDULE\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, WatchSchedule entity) {
		// AbstractDao reuses its statements, and a null field below skips its bind; clearing first
		// makes that parameter NULL instead of the previous entity's value.
		stmt.clearBindings();
 
		// Bind indices are one-based, so column 0 is bound at 1 and teamName, column 8, at 9.
		Long watchMessageId = entity.getWatchMessageId();
		if (watchMessageId != null) {
			stmt.bindLong(1, watchMessageId);
		}
 
		String liveMessageId = entity.getLiveMessageId();
		if (liveMessageId != null) {
			stmt.bindString(2, liveMessageId);
		}
 
		String scheduleId = entity.getScheduleId();
		if (scheduleId != null) {
			stmt.bindString(3, scheduleId);
		}
 
		String message = entity.getMessage();
		if (message != null) {
			stmt.bindString(4, message);
		}
 
		String time = entity.getTime();
		if (time != null) {
			stmt.bindString(5, time);
		}
		String  homeTeamScore = entity.getHomeTeamScore();
		if(homeTeamScore != null){
		    stmt.bindString(6, homeTeamScore);
		}
 
		String  awayTeamScore = entity.getAwayTeamScore();
		if(awayTeamScore != null){
			stmt.bindString(7, awayTeamScore);
		}
		String  matchStatus = entity.getMatchStatus();
		if(matchStatus != null){
			stmt.bindString(8, matchStatus);
		}
		String  teamName = entity.getTeamName();
		if(teamName != null){
			stmt.bindString(9, teamName);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// offset is where this entity's columns begin in the cursor row; a NULL key comes back as
		// null rather than as whatever getLong yields for NULL.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}    

	/** @inheritdoc */
	@Override
	public WatchSchedule readEntity(Cursor cursor, int offset) {
		// Reads the nine columns from offset+0 to offset+8 in table order, keeping each SQL NULL
		// as a Java null.
		WatchSchedule entity = new WatchSchedule( //
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // watchMessageId
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // liveMessageId
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // scheduleId
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) ,// message
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) ,// time
				cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) ,// homeTeamScore
				cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) ,// awayTeamScore
				cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) ,// matchStatus
				cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // teamName
				0 // part is not stored
				);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, WatchSchedule entity, int offset) {
		// Refills an existing object in place with the same column mapping; the extra constructor
		// value is left as the object already holds it.
		entity.setWatchMessageId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setLiveMessageId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setScheduleId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setMessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setHomeTeamScore(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
	    entity.setAwayTeamScore(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
	    entity.setMatchStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
	    entity.setTeamName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
	}

	/** @inheritdoc */
	@Override
	public Long getKey(WatchSchedule entity) {
		// A null entity gives a null key rather than an exception.
		return entity!=null?entity.getWatchMessageId():null;
	}

	/** @inheritdoc */
	@Override    
	protected Long updateKeyAfterInsert(WatchSchedule entity, long rowId) {
		// Because the key column is the rowid, the returned rowId is the new key; writing it into
		// the entity lets later updates and deletes find the row.
		entity.setWatchMessageId(rowId);
		return rowId;
	}

	/** @inheritdoc */
	@Override
	protected boolean isEntityUpdateable() {
		// True lets AbstractDao write the generated key back into inserted entities through
		// updateKeyAfterInsert.
		return true;
	}

	/**
	 * Each Property holds its column ordinal, Java type, field name, whether it is the primary
	 * key, and column name; query builders use them, as in Properties.TeamName.eq(...).
	 */
	public static class Properties {
		public final static Property WatchMessageId = new Property(0  , Long.class, "watchMessageId", true, "WATCH_MESSAGE_ID");
		public final static Property LiveMessageId = new Property(1, String.class, "liveMessageId", false, "LIVE_MESSAGE_ID");
		public final static Property ScheduleId = new Property(2, String.class, "scheduleId", false, "SCHEDULE_ID");
		public final static Property Message = new Property(3, String.class, "message", false, "MESSAGE");
		public final static Property Time = new Property(4, String.class, "time", false, "TIME");
		public final static Property HomeTeamScore = new Property(5, String.class, "homeTeamScore", false, "HOME_TEAM_SCORE");
		public final static Property AwayTeamScore = new Property(6, String.class, "awayTeamScore", false, "AWAY_TEAM_SCORE");
		public final static Property MatchStatus = new Property(7, String.class, "matchStatus", false, "MATCH_STATUS");
		public final static Property TeamName = new Property(8, String.class, "teamName", false, "TEAM_NAME");
	}

}

package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "GAME_NO_SIGN_UP_PLAYER": members of the game who have not signed up for the match, keyed by the server's id.
 */
public class GameNoSignUpPlayerDao extends AbstractDao<GameNoSignUpPlayer, Long> {

    public static final String TABLENAME = "GAME_NO_SIGN_UP_PLAYER";

    /** Properties of entity GameNoSignUpPlayer; the ordinal is the column's position. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Member = new Property(1, Long.class, "member", false, "MEMBER");
        public final static Property BallGameMatch = new Property(2, Long.class, "ballGameMatch", false, "BALL_GAME_MATCH");
        public final static Property Game = new Property(3, Long.class, "game", false, "GAME");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property AthleteId = new Property(5, Long.class, "athleteId", false, "ATHLETE_ID");
        public final static Property Logo = new Property(6, String.class, "logo", false, "LOGO");
        public final static Property CardNum = new Property(7, String.class, "cardNum", false, "CARD_NUM");
        public final static Property CardType = new Property(8, Integer.class, "cardType", false, "CARD_TYPE");
        public final static Property User = new Property(9, Long.class, "user", false, "USER");
        public final static Property Remark = new Property(10, String.class, "remark", false, "REMARK");
        public final static Property CreateTime = new Property(11, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Deleted = new Property(12, Boolean.class, "deleted", false, "DELETED");
        public final static Property Enter = new Property(13, Boolean.class, "enter", false, "ENTER");
    }

    public GameNoSignUpPlayerDao(DaoConfig config) {
        super(config);
    }

    public GameNoSignUpPlayerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'GAME_NO_SIGN_UP_PLAYER' (" +
                "'ID' INTEGER PRIMARY KEY," + // 0: id
                "'MEMBER' INTEGER," + // 1: member
                "'BALL_GAME_MATCH' INTEGER," + // 2: ballGameMatch
                "'GAME' INTEGER," + // 3: game
                "'NAME' TEXT," + // 4: name
                "'ATHLETE_ID' INTEGER," + // 5: athleteId
                "'LOGO' TEXT," + // 6: logo
                "'CARD_NUM' TEXT," + // 7: cardNum
                "'CARD_TYPE' INTEGER," + // 8: cardType
                "'USER' INTEGER," + // 9: user
                "'REMARK' TEXT," + // 10: remark
                "'CREATE_TIME' TEXT," + // 11: createTime
                "'DELETED' INTEGER," + // 12: deleted
                "'ENTER' INTEGER);"); // 13: enter
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GAME_NO_SIGN_UP_PLAYER'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GameNoSignUpPlayer entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long member = entity.getMember();
        if (member != null) {
            stmt.bindLong(2, member);
        }
        Long ballGameMatch = entity.getBallGameMatch();
        if (ballGameMatch != null) {
            stmt.bindLong(3, ballGameMatch);
        }
        Long game = entity.getGame();
        if (game != null) {
            stmt.bindLong(4, game);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        Long athleteId = entity.getAthleteId();
        if (athleteId != null) {
            stmt.bindLong(6, athleteId);
        }
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(7, logo);
        }
        String cardNum = entity.getCardNum();
        if (cardNum != null) {
            stmt.bindString(8, cardNum);
        }
        Integer cardType = entity.getCardType();
        if (cardType != null) {
            stmt.bindLong(9, cardType);
        }
        Long user = entity.getUser();
        if (user != null) {
            stmt.bindLong(10, user);
        }
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(12, createTime);
        }
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(13, deleted ? 1L : 0L);
        }
        Boolean enter = entity.getEnter();
        if (enter != null) {
            stmt.bindLong(14, enter ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GameNoSignUpPlayer readEntity(Cursor cursor, int offset) {
        GameNoSignUpPlayer entity = new GameNoSignUpPlayer();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GameNoSignUpPlayer entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMember(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setBallGameMatch(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGame(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAthleteId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setLogo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCardNum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCardType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setUser(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreateTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDeleted(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setEnter(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(GameNoSignUpPlayer entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GameNoSignUpPlayer entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}

/*
 * Maps GameData entities to rows of the GAME_DATA SQLite table for the greenDAO base class, which
 * drives inserts, updates and queries through the overrides here. Properties fixes each field's
 * column position. createTable creates the columns in that same order. bindValues writes each
 * field to the statement parameter one position higher, because SQLite parameters are 1-based, and
 * both readEntity forms read cursor columns at offset plus the same position. Adding or reordering
 * a column means changing all four listings, or values land in the wrong fields.
 */
package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import de.greenrobot.dao.internal.DaoConfig;
import net.renleria.db.DaoSession;
import app.data.entity.GameData;

public class GameDataDao extends AbstractDao<GameData, Long> {

    /**
     * Table name for the base class; createTable and dropTable spell out the literal 'GAME_DATA'
     * instead of using this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "GAME_DATA";

    /**
     * Properties of entity GameData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position, the fourth marks the primary key
         * (only Id has true), and the last is the SQL column name; for example ColumnB has
         * position 8, so bindValues binds it at parameter 9 and readEntity reads it at offset + 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property PlayerId = new Property(1, Long.class, "playerId", false, "PLAYER_ID");
        public final static Property MatchId = new Property(2, Long.class, "matchId", false, "MATCH_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Logo = new Property(4, String.class, "logo", false, "LOGO");
        public final static Property Y1 = new Property(5, Integer.class, "y1", false, "Y1");
        public final static Property Y2 = new Property(6, Integer.class, "y2", false, "Y2");
        public final static Property Y3 = new Property(7, Integer.class, "y3", false, "Y3");
        public final static Property ColumnB = new Property(8, Integer.class, "b", false, "B");
        public final static Property ColumnS = new Property(9, Integer.class, "s", false, "S");
        public final static Property ColumnRs = new Property(10, Integer.class, "rs", false, "RS");
        public final static Property ColumnA = new Property(11, Integer.class, "a", false, "A");
        public final static Property ColumnH = new Property(12, Integer.class, "h", false, "H");
        public final static Property Total = new Property(13, Integer.class, "total", false, "TOTAL");
        public final static Property ColumnE = new Property(14, Integer.class, "e", false, "E");
    }


    /**
     * The form below also hands the DaoSession to the base class; this one passes only the config.
     */
    public GameDataDao(DaoConfig config) {
        super(config);
    }

    public GameDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS 'GAME_DATA' (...), so
        // running it against a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because ID is INTEGER PRIMARY KEY AUTOINCREMENT, inserting a NULL id makes SQLite assign
        // a new rowid that is not reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "'GAME_DATA' (" +
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PLAYER_ID' INTEGER," + // 1: playerId
                "'MATCH_ID' INTEGER," + // 2: matchId
                "'NAME' TEXT," + // 3: name
                "'LOGO' TEXT," + // 4: logo
                "'Y1' INTEGER," + // 5: y1
                "'Y2' INTEGER," + // 6: y2
                "'Y3' INTEGER," + // 7: y3
                "'B' INTEGER," + // 8: b
                "'S' INTEGER," + // 9: s
                "'RS' INTEGER," + // 10: rs
                "'A' INTEGER," + // 11: a
                "'H' INTEGER," + // 12: h
                "'TOTAL' INTEGER," + // 13: total
                "'E' INTEGER);"); // 14: e
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw an
        // SQLException; with true it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GAME_DATA'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public void bindValues(SQLiteStatement stmt, GameData entity) {
        // The statement is reused across entities, so clearing comes first: a field skipped below
        // for being null stays unbound, which SQLite reads as NULL instead of the previous
        // entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so an insert lets SQLite choose the key, which
        // updateKeyAfterInsert then copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long playerId = entity.getPlayerId();
        if (playerId != null) {
            stmt.bindLong(2, playerId);
        }

        Long matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindLong(3, matchId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(5, logo);
        }

        Integer y1 = entity.getY1();
        if (y1 != null) {
            stmt.bindLong(6, y1);
        }

        Integer y2 = entity.getY2();
        if (y2 != null) {
            stmt.bindLong(7, y2);
        }

        Integer y3 = entity.getY3();
        if (y3 != null) {
            stmt.bindLong(8, y3);
        }

        Integer b = entity.getB();
        if (b != null) {
            stmt.bindLong(9, b);
        }

        Integer s = entity.getS();
        if (s != null) {
            stmt.bindLong(10, s);
        }

        Integer rs = entity.getRs();
        if (rs != null) {
            stmt.bindLong(11, rs);
        }

        Integer a = entity.getA();
        if (a != null) {
            stmt.bindLong(12, a);
        }

        Integer h = entity.getH();
        if (h != null) {
            stmt.bindLong(13, h);
        }

        Integer total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(14, total);
        }

        Integer e = entity.getE();
        if (e != null) {
            stmt.bindLong(15, e);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the row; offset is non-zero when
        // this table's columns start later in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public GameData readEntity(Cursor cursor, int offset) {
        // The arguments go to the GameData constructor by position, so their order must match its
        // parameters; each NULL column becomes null instead of the zero value the cursor getters
        // can return for NULL.
        GameData entity = new GameData(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // playerId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // matchId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logo
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // y1
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // y2
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // y3
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // b
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // s
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // rs
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // a
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // h
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // total
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // e
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, GameData entity, int offset) {
        // Refills an existing object in place; a NULL column here overwrites any earlier non-null
        // value in the entity with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlayerId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMatchId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setY1(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setY2(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setY3(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setB(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setS(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setRs(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setA(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setH(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setTotal(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setE(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long updateKeyAfterInsert(GameData entity, long rowId) {
        // ID is INTEGER PRIMARY KEY, so SQLite's rowid is the ID value; storing it keeps the
        // entity tied to its row for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(GameData entity) {
        // A null entity yields a null key instead of throwing, and so does an entity whose id was
        // never set.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean isEntityUpdateable() {
        // Returning true declares GameData objects modifiable to the base class, matching the
        // setters used by updateKeyAfterInsert and the in-place readEntity.
        return true;
    }
}

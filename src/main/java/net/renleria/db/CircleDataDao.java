package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CIRCLE_DATA".
*/
public class CircleDataDao extends AbstractDao<CircleData, Void> {

    public static final String TABLENAME = "CIRCLE_DATA";

    /**
     * Properties of entity CircleData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property CircleId = new Property(0, Integer.class, "circleId", false, "CIRCLE_ID");
        public final static Property CircleName = new Property(1, String.class, "circleName", false, "CIRCLE_NAME");
        public final static Property Tips = new Property(2, String.class, "tips", false, "TIPS");
        public final static Property Member = new Property(3, Integer.class, "member", false, "MEMBER");
        public final static Property Level = new Property(4, Integer.class, "level", false, "LEVEL");
        public final static Property IsPinned = new Property(5, Boolean.class, "isPinned", false, "IS_PINNED");
        public final static Property IsBlock = new Property(6, Boolean.class, "isBlock", false, "IS_BLOCK");
    };


    public CircleDataDao(DaoConfig config) {
        super(config);
    }
    
    public CircleDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CIRCLE_DATA' (" + //
                "'CIRCLE_ID' INTEGER," + // 0: circleId
                "'CIRCLE_NAME' TEXT," + // 1: circleName
                "'TIPS' TEXT," + // 2: tips
                "'MEMBER' INTEGER," + // 3: member
                "'LEVEL' INTEGER," + // 4: level
                "'IS_PINNED' INTEGER," + // 5: isPinned
                "'IS_BLOCK' INTEGER);"); // 6: isBlock
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CIRCLE_DATA'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CircleData entity) {
        stmt.clearBindings();
 
        Integer circleId = entity.getCircleId();
        if (circleId != null) {
            stmt.bindLong(1, circleId);
        }
 
        String circleName = entity.getCircleName();
        if (circleName != null) {
            stmt.bindString(2, circleName);
        }
 
        String tips = entity.getTips();
        if (tips != null) {
            stmt.bindString(3, tips);
        }
 
        Integer member = entity.getMember();
        if (member != null) {
            stmt.bindLong(4, member);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(5, level);
        }
 
        Boolean isPinned = entity.getIsPinned();
        if (isPinned != null) {
            stmt.bindLong(6, isPinned ? 1L: 0L);
        }
 
        Boolean isBlock = entity.getIsBlock();
        if (isBlock != null) {
            stmt.bindLong(7, isBlock ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CircleData readEntity(Cursor cursor, int offset) {
        CircleData entity = new CircleData( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // circleId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // circleName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tips
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // member
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // level
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isPinned
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // isBlock
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CircleData entity, int offset) {
        entity.setCircleId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setCircleName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTips(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMember(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLevel(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIsPinned(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIsBlock(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(CircleData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CircleData entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}

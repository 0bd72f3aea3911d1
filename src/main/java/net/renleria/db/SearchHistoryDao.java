/*
 * Maps SearchHistory entities to the SEARCH_HISTORY SQLite table for greenDAO's AbstractDao, using
 * the Long primary key as the DAO key. Column positions are fixed at 0 searchHisId, 1 searchKey
 * and 2 searchType. The Properties ordinals, the column order in createTable, the cursor offsets
 * in readEntity and readKey, and the 1-based bind indexes in bindValues must all stay in step, so
 * changing one means changing the others. An insert goes through bindValues, and
 * updateKeyAfterInsert then writes the new row id back into the entity.
 */
package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY".
 */
public class SearchHistoryDao extends AbstractDao<SearchHistory, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Properties of entity SearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position that readEntity reads back, and true
         * marks this one as the primary key.
         */
        public final static Property SearchHisId = new Property(0, Long.class, "searchHisId", true, "SEARCH_HIS_ID");
        public final static Property SearchKey = new Property(1, String.class, "searchKey", false, "SEARCH_KEY");
        public final static Property SearchType = new Property(2, Integer.class, "searchType", false, "SEARCH_TYPE");
    }


    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite an INTEGER PRIMARY KEY column is an alias for the rowid, so a row inserted
        // with no bound id is given one.
        db.execSQL("CREATE TABLE " + constraint + "'SEARCH_HISTORY' (" + //
                "'SEARCH_HIS_ID' INTEGER PRIMARY KEY ," + // 0: searchHisId
                "'SEARCH_KEY' TEXT," + // 1: searchKey
                "'SEARCH_TYPE' INTEGER);"); // 2: searchType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SEARCH_HISTORY'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        // The statement may be reused across entities, so earlier bindings are cleared first; a
        // null field is then left unbound and stored as NULL.
        stmt.clearBindings();

        Long searchHisId = entity.getSearchHisId();
        if (searchHisId != null) {
            // Each bind index is the ordinal plus one: searchHisId at 1, searchKey at 2 and
            // searchType at 3.
            stmt.bindLong(1, searchHisId);
        }

        String searchKey = entity.getSearchKey();
        if (searchKey != null) {
            stmt.bindString(2, searchKey);
        }

        Integer searchType = entity.getSearchType();
        if (searchType != null) {
            // The Integer is widened to long for binding, and readEntity reads it back with
            // getInt.
            stmt.bindLong(3, searchType);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(SearchHistory entity) {
        if (entity != null) {
            return entity.getSearchHisId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

    /**
     * @inheritdoc
     */
    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // offset is the index of the first of this entity's three columns, so the columns need not
        // start the cursor; with offset 4 the id comes from column 4, the key from 5 and the type
        // from 6. A NULL column becomes a null field, not 0.
        SearchHistory entity = new SearchHistory( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // searchHisId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // searchKey
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // searchType
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        entity.setSearchHisId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearchKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearchType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // Stores the insert's SQLite row id as the entity's id, so an entity inserted with a null
        // id carries its assigned id afterwards.
        entity.setSearchHisId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}

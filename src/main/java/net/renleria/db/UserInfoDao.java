package net.renleria.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property UserId = new Property(0, Long.class, "userId", true, "USER_ID");
        public final static Property AccountName = new Property(1, String.class, "accountName", false, "ACCOUNT_NAME");
        public final static Property Nick = new Property(2, String.class, "nick", false, "NICK");
        public final static Property Domain = new Property(3, String.class, "domain", false, "DOMAIN");
        public final static Property Tips = new Property(4, String.class, "tips", false, "TIPS");
        public final static Property Friend = new Property(5, Integer.class, "friend", false, "FRIEND");
        public final static Property Fans = new Property(6, Integer.class, "fans", false, "FANS");
        public final static Property ProfileImageUrl = new Property(7, String.class, "profileImageUrl", false, "PROFILE_IMAGE_URL");
        public final static Property Gender = new Property(8, String.class, "gender", false, "GENDER");
        public final static Property LeaguesNum = new Property(9, Integer.class, "leaguesNum", false, "LEAGUES_NUM");
        public final static Property DataNum = new Property(10, Integer.class, "dataNum", false, "DATA_NUM");
        public final static Property Relation = new Property(11, Integer.class, "relation", false, "RELATION");
        public final static Property ProvinceId = new Property(12, Long.class, "provinceId", false, "PROVINCE_ID");
        public final static Property Province = new Property(13, String.class, "province", false, "PROVINCE");
        public final static Property CityId = new Property(14, Long.class, "cityId", false, "CITY_ID");
        public final static Property City = new Property(15, String.class, "city", false, "CITY");
        public final static Property DistrictId = new Property(16, Long.class, "districtId", false, "DISTRICT_ID");
        public final static Property District = new Property(17, String.class, "district", false, "DISTRICT");
        public final static Property ScheduleCount = new Property(18, String.class, "scheduleCount", false, "SCHEDULE_COUNT");
        public final static Property Height = new Property(19, String.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(20, String.class, "weight", false, "WEIGHT");
        public final static Property Birthday = new Property(21, String.class, "birthday", false, "BIRTHDAY");
        public final static Property HasPlayer = new Property(22, Boolean.class, "hasPlayer", false, "HAS_PLAYER");
        public final static Property HasCareer = new Property(23, Boolean.class, "hasCareer", false, "HAS_CAREER");
        public final static Property LuckyNumber = new Property(24, String.class, "luckyNumber", false, "LUCKY_NUMBER");
        public final static Property Location = new Property(25, String.class, "location", false, "LOCATION");
    };


    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'USER_INFO' (" + //
                "'USER_ID' INTEGER PRIMARY KEY," + // 0: userId
                "'ACCOUNT_NAME' TEXT," + // 1: accountName
                "'NICK' TEXT," + // 2: nick
                "'DOMAIN' TEXT," + // 3: domain
                "'TIPS' TEXT," + // 4: tips
                "'FRIEND' INTEGER," + // 5: friend
                "'FANS' INTEGER," + // 6: fans
                "'PROFILE_IMAGE_URL' TEXT," + // 7: profileImageUrl
                "'GENDER' TEXT," + // 8: gender
                "'LEAGUES_NUM' INTEGER," + // 9: leaguesNum
                "'DATA_NUM' INTEGER," + // 10: dataNum
                "'RELATION' INTEGER," + // 11: relation
                "'PROVINCE_ID' INTEGER," + // 12: provinceId
                "'PROVINCE' TEXT," + // 13: province
                "'CITY_ID' INTEGER," + // 14: cityId
                "'CITY' TEXT," + // 15: city
                "'DISTRICT_ID' INTEGER," + // 16: districtId
                "'DISTRICT' TEXT," + // 17: district
                "'SCHEDULE_COUNT' TEXT," + // 18: scheduleCount
                "'HEIGHT' TEXT," + // 19: height
                "'WEIGHT' TEXT," + // 20: weight
                "'BIRTHDAY' TEXT," + // 21: birthday
                "'HAS_PLAYER' INTEGER," + // 22: hasPlayer
                "'HAS_CAREER' INTEGER," + // 23: hasCareer
                "'LUCKY_NUMBER' TEXT," + // 24: luckyNumber
                "'LOCATION' TEXT);"); // 25: location
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_INFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
 
        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(2, accountName);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(3, nick);
        }
 
        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(4, domain);
        }
 
        String tips = entity.getTips();
        if (tips != null) {
            stmt.bindString(5, tips);
        }
 
        Integer friend = entity.getFriend();
        if (friend != null) {
            stmt.bindLong(6, friend);
        }
 
        Integer fans = entity.getFans();
        if (fans != null) {
            stmt.bindLong(7, fans);
        }
 
        String profileImageUrl = entity.getProfileImageUrl();
        if (profileImageUrl != null) {
            stmt.bindString(8, profileImageUrl);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(9, gender);
        }
 
        Integer leaguesNum = entity.getLeaguesNum();
        if (leaguesNum != null) {
            stmt.bindLong(10, leaguesNum);
        }
 
        Integer dataNum = entity.getDataNum();
        if (dataNum != null) {
            stmt.bindLong(11, dataNum);
        }
 
        Integer relation = entity.getRelation();
        if (relation != null) {
            stmt.bindLong(12, relation);
        }
 
        Long provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindLong(13, provinceId);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(14, province);
        }
 
        Long cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindLong(15, cityId);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(16, city);
        }
 
        Long districtId = entity.getDistrictId();
        if (districtId != null) {
            stmt.bindLong(17, districtId);
        }
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(18, district);
        }
 
        String scheduleCount = entity.getScheduleCount();
        if (scheduleCount != null) {
            stmt.bindString(19, scheduleCount);
        }
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(20, height);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(21, weight);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(22, birthday);
        }
 
        Boolean hasPlayer = entity.getHasPlayer();
        if (hasPlayer != null) {
            stmt.bindLong(23, hasPlayer ? 1L: 0L);
        }
 
        Boolean hasCareer = entity.getHasCareer();
        if (hasCareer != null) {
            stmt.bindLong(24, hasCareer ? 1L: 0L);
        }
 
        String luckyNumber = entity.getLuckyNumber();
        if (luckyNumber != null) {
            stmt.bindString(25, luckyNumber);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(26, location);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        UserInfo entity = new UserInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNick(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDomain(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTips(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFriend(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setFans(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setProfileImageUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGender(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLeaguesNum(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDataNum(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setRelation(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setProvinceId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setProvince(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCityId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setCity(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDistrictId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setDistrict(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setScheduleCount(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setHeight(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setWeight(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBirthday(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setHasPlayer(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setHasCareer(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        entity.setLuckyNumber(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setLocation(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        entity.setUserId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfo entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}

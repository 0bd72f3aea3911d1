/*
 * Creates and migrates the local SQLite database that holds ad placement and ad source settings,
 * package settings, download progress, deeplink data, named properties and per-placement display
 * counts. Callers get one shared helper from getInstance, then pair every openDatabase with a
 * closeDatabase. A reference count keeps a single writable handle open while any caller holds it.
 * The Android framework calls onCreate for a new file, onUpgrade when the stored version is below
 * DATABASE_VERSION, and onDowngrade when it is above. Upgrades walk a chain of per-version schema
 * steps, while downgrades drop and rebuild every table; both then remove the stored config sync
 * marker.
 */
package com.fenlero.immo;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 数据库管理类
 */
public class AdConfigDbHelper extends SQLiteOpenHelper {
    public static final String TAG = "ReaperConfigDBHelper";

    // 数据库名称
    public static final String DATABASE_NAME = "reaper_adv_config.db";

    // 数据库版本
    public static final int DATABASE_VERSION = 31;

    // 广告位表
    public static final String ADV_POS_TABLE = "reaper_adv_pos";
    /**
     * Primary key of the placement table, so each pos_id appears at most once there. The same
     * column name "pos_id" is reused by the source, package and display frequency tables to tie
     * their rows to a placement.
     */
    public static final String ADV_POS_ID = "pos_id";
    public static final String ADV_TYPE = "adv_type";
    public static final String ADV_CACHE_ENABLE = "adv_cache_enable";
    public static final String ADV_EXPOSURE = "adv_exposure";
    public static final String CMN = "cmn";
    public static final String CM_TO = "cm_to";
    public static final String AD_TO = "ad_to";
    public static final String NEW_PROTECT_DAY = "new_protect_day";
    public static final String POLICY_ID = "policy_id";
    public static final String SKIP_BTN_POS = "skip_btn_pos";
    public static final String SKIP_BTN_SIZE = "skip_btn_size";
    public static final String SHOW_OPEN_CD = "show_open_cd";
    public static final String OST = "ost";
    public static final String POL = "pol";
    public static final String SPLASH_FLOAT_ICON_POS = "splash_float_icon_pos";
    public static final String SPLASH_FLOAT_ICON_SIZE = "splash_float_icon_size";
    public static final String SPLASH_FLOAT_ICON_STYLE = "splash_float_icon_style";
    public static final String ADV_REQ_ORDER = "adv_req_order";
    public static final String SHOW_HOURS = "show_hours";
    public static final String SHOW_DAYS = "show_days";
    public static final String SHOW_INTERVAL = "show_interval";
    public static final String IS_NEW_USER = "is_new_user";

    /**
     * All placement columns are TEXT, including flags and numbers, so readers must parse them.
     * This statement already holds every column that the upgrade steps add, so a fresh install and
     * an upgraded file end with the same columns, though their order may differ.
     */
    public static final String CREATE_ADV_POS_SQL =
            "CREATE TABLE " + ADV_POS_TABLE
                    + " ( "
                    + ADV_POS_ID + " TEXT PRIMARY KEY , "
                    + ADV_TYPE + " TEXT , "
                    + ADV_CACHE_ENABLE + " TEXT , "
                    + ADV_EXPOSURE + " TEXT , "
                    + CMN + " TEXT ,"
                    + CM_TO + " TEXT ,"
                    + AD_TO + " TEXT ,"
                    + NEW_PROTECT_DAY + " TEXT ,"
                    + POLICY_ID + " TEXT ,"
                    + SKIP_BTN_POS + " TEXT ,"
                    + SKIP_BTN_SIZE + " TEXT ,"
                    + SPLASH_FLOAT_ICON_POS + " TEXT ,"
                    + SPLASH_FLOAT_ICON_SIZE + " TEXT ,"
                    + SPLASH_FLOAT_ICON_STYLE + " TEXT ,"
                    + SHOW_OPEN_CD + " TEXT ,"
                    + OST + " TEXT ,"
                    + ADV_REQ_ORDER + " TEXT ,"
                    + SHOW_HOURS + " TEXT ,"
                    + SHOW_DAYS + " TEXT ,"
                    + SHOW_INTERVAL + " TEXT ,"
                    + POL + " TEXT ,"
                    + IS_NEW_USER + " TEXT "
                    + ");";

    // 广告源表
    public static final String ADV_SENSE_TABLE = "reaper_adv_sense";
    /**
     * Same column name as ADV_POS_ID, but the source table has no primary key or unique
     * constraint. One placement can therefore have many source rows, and nothing stops duplicate
     * rows.
     */
    public static final String SENSE_POS_ID = "pos_id";
    public static final String SENSE_UNI_ID = "adsense_uni_id";
    public static final String ADS_NAME = "ads_name";
    public static final String ADS_ADV_TYPE = "ads_adv_type";
    public static final String EXPIRE_TIME = "expire_time";
    public static final String PRIORITY = "priority";
    public static final String WEI = "wei";
    public static final String SENSE_SILENT_INSTALL = "silent_install";
    public static final String SENSE_SILENT_OPEN = "silent_open";
    public static final String ADS_APPID = "ads_appid";
    public static final String ADS_APP_KEY = "ads_app_key";
    public static final String ADS_POSID = "ads_posid";
    public static final String MAX_ADV_NUM = "max_adv_num";
    public static final String ADV_SIZE_TYPE = "adv_size_type";
    public static final String ADV_REAL_SIZE = "adv_real_size";
    public static final String JX_ADV_CATEGORIES = "jx_adv_categories";
    public static final String ADN = "adn";
    public static final String APP_DETAIL_PAGE_OPEN = "app_detail_page_open";
    public static final String APP_DETAIL_PAGE_DOWNLOAD = "app_detail_page_download";
    public static final String IS_GUA = "is_gua";
    public static final String CSJ_SI_INTERVAL = "csj_si_interval";
    public static final String AD_DOWNLOAD = "ad_download";
    public static final String BASE_PRICE = "base_price";
    public static final String ADSENSE_CACHE_ENABLE = "adsense_cache_enable";
    public static final String OPEN_CONFS = "open_confs";
    public static final String INTERACT_TEMPLATE_CONFS = "interact_template_confs";
    public static final String REWARD_VIDEO_CONFS = "reward_video_confs";
    public static final String BANNER_CONF = "banner_conf";
    public static final String OPEN_BTN_CONF = "open_btn_conf";
    public static final String INTERSTITIAL_CONF = "interstitial_conf";

    /**
     * Every column is TEXT and the table has no key; rows are linked to a placement only through
     * pos_id.
     */
    public static final String CREATE_ADV_SENSE_SQL =
            "CREATE TABLE " + ADV_SENSE_TABLE
                    + " ( "
                    + SENSE_POS_ID + " TEXT , "
                    + SENSE_UNI_ID + " TEXT , "
                    + ADS_NAME + " TEXT , "
                    + ADS_ADV_TYPE + " TEXT , "
                    + EXPIRE_TIME + " TEXT , "
                    + PRIORITY + " TEXT , "
                    + WEI + " TEXT , "
                    + SENSE_SILENT_INSTALL + " TEXT , "
                    + SENSE_SILENT_OPEN + " TEXT , "
                    + ADS_APPID + " TEXT , "
                    + ADS_APP_KEY + " TEXT , "
                    + ADS_POSID + " TEXT , "
                    + MAX_ADV_NUM + " TEXT , "
                    + ADV_SIZE_TYPE + " TEXT , "
                    + ADV_REAL_SIZE + " TEXT , "
                    + JX_ADV_CATEGORIES + " TEXT , "
                    + ADN + " TEXT , "
                    + APP_DETAIL_PAGE_OPEN + " TEXT , "
                    + APP_DETAIL_PAGE_DOWNLOAD + " TEXT , "
                    + IS_GUA + " TEXT , "
                    + CSJ_SI_INTERVAL + " TEXT ,"
                    + AD_DOWNLOAD + " TEXT ,"
                    + BASE_PRICE + " TEXT ,"
                    + ADSENSE_CACHE_ENABLE + " TEXT ,"
                    + OPEN_CONFS + " TEXT ,"
                    + INTERACT_TEMPLATE_CONFS + " TEXT ,"
                    + REWARD_VIDEO_CONFS + " TEXT ,"
                    + BANNER_CONF + " TEXT ,"
                    + OPEN_BTN_CONF + " TEXT ,"
                    + INTERSTITIAL_CONF + " TEXT "
                    + ");";

    public static final String PKG_CONFIG_TABLE = "reaper_pkg_config";
    /**
     * Used only as the primary key of the deeplink table below, not as a column of the package
     * table.
     */
    public static final String PACKAGE_NAME = "package_name";
    public static final String PKG_POS_ID = "pos_id";
    public static final String PKG_UNI_ID = "adsense_uni_id";
    public static final String PKG_NAME = "pkg_name";
    public static final String PKG_SILENT_INSTALL = "silent_install";
    public static final String PKG_SILENT_OPEN = "silent_open";

    /**
     * The package table has no key. Its column names pos_id, adsense_uni_id, silent_install and
     * silent_open are the same strings as the matching source table columns.
     */
    public static final String CREATE_PKG_CONFIG_SQL =
            "CREATE TABLE " + PKG_CONFIG_TABLE
                    + " ( "
                    + PKG_POS_ID + " TEXT, "
                    + PKG_UNI_ID + " TEXT , "
                    + PKG_NAME + " TEXT , "
                    + PKG_SILENT_INSTALL + " TEXT , "
                    + PKG_SILENT_OPEN + " TEXT "
                    + ");";

    public static final String DOWNLOAD_INFO_TABLE = "reaper_download_info";
    public static final String UUID = "uuid";
    public static final String DOWNLOAD_PROGRESS = "download_progress";
    public static final String DOWNLOAD_STATE = "download_state";

    /**
     * Unlike the config tables, progress and state are INTEGER columns. uuid has no key or unique
     * constraint, so the same uuid can appear in more than one row.
     */
    public static final String CREATE_DOWNLOAD_INFO_SQL =
            "CREATE TABLE " + DOWNLOAD_INFO_TABLE
                    + " ( "
                    + UUID + " TEXT, "
                    + DOWNLOAD_PROGRESS + " INTEGER, "
                    + DOWNLOAD_STATE + " INTEGER "
                    + ");";

    public static final String DEEPLINK_INFO_TABLE = "reaper_deeplink_info";
    public static final String PUB_ID = "pub_id";
    public static final String TRANS_DATA = "trans_data";
    public static final String PULL_COMM_DEEPLINK = "pull_comm_deeplink";
    public static final String REQUEST_TIME = "request_time";

    /**
     * package_name is the primary key, so there is at most one deeplink row per package. A plain
     * insert for a package that already has a row fails unless the caller replaces or updates it.
     */
    public static final String CREATE_DEEPLINK_INFO_SQL =
            "CREATE TABLE " + DEEPLINK_INFO_TABLE
                    + " ( "
                    + PACKAGE_NAME + " TEXT  PRIMARY KEY , "
                    + PUB_ID + " TEXT, "
                    + TRANS_DATA + " TEXT, "
                    + PULL_COMM_DEEPLINK + " TEXT, "
                    + REQUEST_TIME + " TEXT "
                    + ");";

    public static final String PROPERTY_TABLE = "reaper_property";
    public static final String PROPERTY_NAME = "property_name";
    public static final String PROPERTY_VALUE = "property_value";

    /**
     * Key/value table keyed by property_name, so each name holds exactly one value.
     */
    public static final String CREATE_PROPERTY_SQL =
            "CREATE TABLE " + PROPERTY_TABLE
                    + " ( "
                    + PROPERTY_NAME + " TEXT  PRIMARY KEY ,"
                    + PROPERTY_VALUE + " TEXT "
                    + ");";

    public static final String DISPLAY_FREQUENCY_TABLE = "reaper_display_frequency";
    public static final String FREQ_POS_ID = "pos_id";
    public static final String LAST_REQUEST_TIME = "last_request_time";
    public static final String LAST_DISPLAY_TIME = "last_display_time";
    public static final String DAY_DISPLAY_TIMES = "day_display_times";
    public static final String HOUR_DISPLAY_TIMES = "hour_display_times";

    /**
     * One row per pos_id; the two display counts are INTEGER while the times are TEXT.
     * last_request_time is part of this statement, which matters for the version 30 upgrade step.
     */
    public static final String CREATE_DISPLAY_FREQUENCY_SQL =
            "CREATE TABLE " + DISPLAY_FREQUENCY_TABLE
                    + " ( "
                    + FREQ_POS_ID + " TEXT PRIMARY KEY , "
                    + LAST_REQUEST_TIME + " TEXT , "
                    + LAST_DISPLAY_TIME + " TEXT , "
                    + DAY_DISPLAY_TIMES + " INTEGER , "
                    + HOUR_DISPLAY_TIMES + " INTEGER );";

    /**
     * Shared handle returned by openDatabase. It is non-null only between the first successful
     * open and the close that brings openCount back to zero.
     */
    public SQLiteDatabase database;

    /**
     * Number of callers that have opened the database and not yet closed it; it changes only
     * inside the synchronized open and close methods.
     */
    public AtomicInteger openCount = new AtomicInteger();

    public Context context;

    /**
     * Process-wide helper, created lazily by getInstance.
     */
    public static AdConfigDbHelper instance;

    /**
     * Only registers the file name and version with the framework; the file is not opened or
     * created until getWritableDatabase runs.
     */
    public AdConfigDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls build only one helper. The context is checked
     * only on the first call; later calls return the existing helper and ignore the argument, even
     * when it is null.
     */
    public static synchronized AdConfigDbHelper getInstance(Context context) {
        if (instance == null) {
            if (context == null) {
                throw new IllegalArgumentException("context is null !!!");
            }
            // The application context keeps this long-lived helper from holding on to an Activity
            // or another short-lived context.
            instance = new AdConfigDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Reference-counted open: only the call that raises the count from 0 to 1 opens the file,
     * which may run onCreate, onUpgrade or onDowngrade; later callers share that handle. Every
     * call must be matched by one closeDatabase. If opening throws, the error is only logged and
     * null is returned, so callers must check the result.
     */
    public synchronized SQLiteDatabase openDatabase() {
        if (openCount.incrementAndGet() == 1) {
            // 获取失败时只记录日志，不让app崩溃
            try {
                database = getWritableDatabase();
                // Write-ahead logging exists only from API 11. It lets reads run alongside a write
                // on the same database.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    database.enableWriteAheadLogging();
                }
            } catch (Exception e) {
                Logger.debug(TAG, "openDatabase error. " + e.getMessage());
                e.printStackTrace();
            }
        }
        return database;
    }

    public synchronized void closeDatabase() {
        // Only the close that returns the count to zero closes the handle; earlier closes just
        // decrement, so one caller cannot close the database while another still uses it.
        if (openCount.decrementAndGet() == 0) {
            if (database != null) {
                database.close();
                database = null;
            }
        }
    }

    /**
     * Runs inside the framework's transaction when the file is new, creating all seven tables from
     * the current statements. No table references another, so their order does not matter.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.info(TAG, "onCreate, start create table");
        db.execSQL(CREATE_ADV_POS_SQL);
        db.execSQL(CREATE_ADV_SENSE_SQL);
        db.execSQL(CREATE_PKG_CONFIG_SQL);
        db.execSQL(CREATE_DOWNLOAD_INFO_SQL);
        db.execSQL(CREATE_DEEPLINK_INFO_SQL);
        db.execSQL(CREATE_PROPERTY_SQL);
        db.execSQL(CREATE_DISPLAY_FREQUENCY_SQL);
    }

    // 降版本时删除所有表，再调用onCreate重建，并清除配置拉取标记
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.debug(TAG, "onDowngrade from " + oldVersion + " to " + newVersion);
        // Every table is dropped, so all stored rows are lost. IF EXISTS keeps a table that was
        // never created from failing this step.
        db.execSQL("DROP TABLE IF EXISTS " + ADV_POS_TABLE + ";");
        db.execSQL("DROP TABLE IF EXISTS " + ADV_SENSE_TABLE + ";");
        db.execSQL("DROP TABLE IF EXISTS " + PKG_CONFIG_TABLE + ";");
        db.execSQL("DROP TABLE IF EXISTS " + DOWNLOAD_INFO_TABLE + ";");
        db.execSQL("DROP TABLE IF EXISTS " + DEEPLINK_INFO_TABLE + ";");
        db.execSQL("DROP TABLE IF EXISTS " + PROPERTY_TABLE + ";");
        db.execSQL("DROP TABLE IF EXISTS " + DISPLAY_FREQUENCY_TABLE + ";");
        // Rebuilds every table at the current schema, then removes the sync date marker, just as
        // onUpgrade does.
        onCreate(db);
        clearRequestConfigFlag();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.debug(TAG, "onUpgrade from " + oldVersion + " to " + newVersion);

        // 跨版本升级需要考虑字段变更，新增字段，新增表等等
        if (oldVersion >= newVersion) {
            // Guard for a call that is not a real upgrade; it returns without touching the schema
            // or the sync marker.
            return;
        }

        // 从version1到version2的升级，输入参数oldVersion=1，newVersion=2
        if (oldVersion == 1) {
            // Each step below tests one exact version and then increments oldVersion, so an old
            // file passes through every later step in order: a file at version 26 runs steps 26,
            // 27, 28, 29 and 30. Columns added as varchar(n) get TEXT affinity in SQLite with no
            // length limit, so they match the TEXT columns of a fresh install.
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD silent_install varchar(20);");
            ++oldVersion;
        }

        // 从version2到version3的升级
        if (oldVersion == 2) {
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD adv_cache_enable varchar(20);");
            ++oldVersion;
        }

        // 从version3到version4的升级
        if (oldVersion == 3) {
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD jx_adv_categories varchar(200);");
            ++oldVersion;
        }

        // 从version4到version5的升级
        if (oldVersion == 4) {
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD silent_open varchar(20);");
            ++oldVersion;
        }

        // 从version5到version6的升级
        if (oldVersion == 5) {
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD adsense_uni_id varchar(20);");
            // Dropping and recreating the table discards all package rows. The current CREATE
            // statement brings the pos_id and adsense_uni_id columns in one go.
            db.execSQL("DROP TABLE IF EXISTS " + PKG_CONFIG_TABLE + ";");
            db.execSQL(CREATE_PKG_CONFIG_SQL);
            ++oldVersion;
        }

        // 从version6到version7的升级
        if (oldVersion == 6) {
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD cmn varchar(20);");

            // 广告源增加adn
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD adn varchar(20);");
            ++oldVersion;
        }

        // 从version7到version8的升级
        if (oldVersion == 7) {
            // Download rows are discarded, and the table is rebuilt with the current INTEGER
            // progress and state columns.
            db.execSQL("DROP TABLE IF EXISTS " + DOWNLOAD_INFO_TABLE + ";");
            db.execSQL(CREATE_DOWNLOAD_INFO_SQL);

            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD app_detail_page_open varchar(20);");
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD app_detail_page_download varchar(20);");
            ++oldVersion;
        }

        // 从version8到version9的升级
        if (oldVersion == 8) {
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD new_protect_day varchar(20);");
            ++oldVersion;
        }

        // 从version9到version10的升级
        if (oldVersion == 9) {
            // Deeplink rows are discarded; the rebuilt table has package_name as its primary key.
            db.execSQL("DROP TABLE IF EXISTS " + DEEPLINK_INFO_TABLE + ";");
            db.execSQL(CREATE_DEEPLINK_INFO_SQL);
            ++oldVersion;
        }

        if (oldVersion == 10) {
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD cm_to varchar(20);");
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD ad_to varchar(20);");
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD ads_adv_type varchar(40);");
            ++oldVersion;
        }


        if (oldVersion == 11) {
            // Property rows are discarded, and the table is rebuilt keyed by property_name.
            db.execSQL("DROP TABLE IF EXISTS " + PROPERTY_TABLE + ";");
            db.execSQL(CREATE_PROPERTY_SQL);
            ++oldVersion;
        }

        if (oldVersion == 12) {
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD csj_si_interval varchar(40);");
            ++oldVersion;
        }

        if (oldVersion == 13) {
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD policy_id varchar(40);");
            ++oldVersion;
        }

        if (oldVersion == 14) {
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD skip_btn_pos varchar(20);");
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD skip_btn_size varchar(20);");
            ++oldVersion;
        }

        if (oldVersion == 15) {
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD show_open_cd varchar(20);");
            ++oldVersion;
        }

        if (oldVersion == 16) {
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD open_confs varchar(500);");
            ++oldVersion;
        }

        if (oldVersion == 17) {
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD pol varchar(100);");
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD wei varchar(20);");
            ++oldVersion;
        }

        if (oldVersion == 18) {
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD ost varchar(100);");
            ++oldVersion;
        }

        if (oldVersion == 19) {
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD is_gua varchar(20);");
            ++oldVersion;
        }

        if (oldVersion == 20) {
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD interact_template_confs varchar(500);");
            ++oldVersion;
        }

        if (oldVersion == 21) {
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD reward_video_confs varchar(500);");
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD splash_float_icon_pos varchar(40);");
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD splash_float_icon_size varchar(40);");
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD splash_float_icon_style varchar(40);");
            ++oldVersion;
        }

        if (oldVersion == 22) {
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD adv_req_order varchar(40);");
            ++oldVersion;
        }

        if (oldVersion == 23) {
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD banner_conf varchar(500);");
            ++oldVersion;
        }

        if (oldVersion == 24) {
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD open_btn_conf varchar(500);");
            ++oldVersion;
        }

        if (oldVersion == 25) {
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD interstitial_conf varchar(500);");
            ++oldVersion;
        }

        if (oldVersion == 26) {
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD ad_download varchar(40);");
            ++oldVersion;
        }

        if (oldVersion == 27) {
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD base_price varchar(40);");
            db.execSQL("ALTER TABLE " + ADV_SENSE_TABLE + " ADD adsense_cache_enable varchar(40);");
            ++oldVersion;
        }

        if (oldVersion == 28) {
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD show_hours varchar(40);");
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD show_days varchar(40);");
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD show_interval varchar(40);");
            // Display frequency rows are discarded; the current CREATE statement already includes
            // last_request_time.
            db.execSQL("DROP TABLE IF EXISTS " + DISPLAY_FREQUENCY_TABLE + ";");
            db.execSQL(CREATE_DISPLAY_FREQUENCY_SQL);
            ++oldVersion;
        }

        if (oldVersion == 29) {
            db.execSQL("ALTER TABLE " + ADV_POS_TABLE + " ADD is_new_user varchar(40);");
            ++oldVersion;
        }

        if (oldVersion == 30) {
            try {
                // A file that passed step 28 already got last_request_time from the rebuilt table,
                // so for it this ALTER fails with a duplicate column; the SQLException is caught
                // and only logged. A file whose table lacks the column gains it here. This step
                // leaves oldVersion at 30, so a step keyed on 31 would not be reached by files
                // coming from older versions.
                db.execSQL("ALTER TABLE " + DISPLAY_FREQUENCY_TABLE + " ADD last_request_time varchar(40);");
            } catch (SQLException e) {
                Logger.debug(TAG, "onUpgrade exception: " + e.getMessage());
            }
        }

        // 表结构调整后，清空“配置信息拉取标记”
        clearRequestConfigFlag();

    }

    /**
     * 清除上次“配置信息同步更新”的日期标记
     */
    private void clearRequestConfigFlag() {
        Logger.debug(TAG, "clearRequestConfigFlag");
        // Deletes the stored "last_success_time" entry through SpHelper, using the helper's
        // application context.
        SpHelper.remove(context, "last_success_time");
    }

}

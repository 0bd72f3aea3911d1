/*
 * Static helpers that read and write small values in Android SharedPreferences, each file opened
 * with MODE_PRIVATE through either a passed Context or RenleriaApplication.context(). The generic
 * setters and getters use DEFAULT_PREFS_NAME or a file the caller names. The other methods pair a
 * dedicated file and key for one flag, counter, id or tag. Writers use either apply, which updates
 * memory at once and writes to disk asynchronously, or commit, which writes synchronously on the
 * calling thread. Readers return a fixed default when a key is absent, so each setter and its
 * getter must agree on both file name and key.
 */
package net.renleria.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;

public class SharedPreferencesUtil {
    //key
    private static final String ADMIN_FIRST_IN = "is_admin_first_in";
    /**
     * Holds the same string as TEAM_ADMIN_FIRST_IN_PREFS, so both constants open the same
     * preferences file.
     */
    private static final String TEAM_ADMIN_FIRST_IN = "is_teamadmin_first_in";
    /**
     * A key, not a file name: the boolean stored inside both admin popup files, ADMIN_FIRST_IN and
     * TEAM_ADMIN_FIRST_IN.
     */
    private static final String ANDMIN_FIRST_IN = "andminFirstIn";
    /**
     * Key shared by FIRST_IN_PREFS, WELCOME_FIRST_PREFS, DATA_CLAIM_ADMIN_FIRST_IN_PREFS,
     * SCHEDULE_FIRST_IN_PREFS and ADMIN_FIRST_IN_AUTH_PREFS. Each file keeps its own value, and
     * every reader uses default true.
     */
    private static final String FIRST_IN_KEY ="firstIn";
    /**
     * Boolean key used in both FIRST_FIND_PREFS and FIRST_TEAM_FIND_PREFS; only the file name
     * keeps the two flags apart.
     */
    private static final String FIRST_FIND_KEY = "isfirstFind";
    /**
     * Long key that holds a league id in SETTING_DOT_PREFS and a team id in
     * CREATE_FIRST_TEAM_PREFS; 0 means none is stored.
     */
    private static final String FIRST = "isfirst";
    /**
     * Int key used in both SCHEDULE_GUIDE_PREFS and SCHEDULE_GUIDE_HOME_PREFS, so the two step
     * counters stay separate only by file.
     */
    private static final String SCORE_GUIDE_IN_STEP = "step";
    private static final String ROOM_ID = "roomId";
    /**
     * Key for the int written by setLanguege and read with default 0.
     */
    private static final String CURRENT_LANGUAGE_ID = "langueId";
    //value if null
    private static final String DEFAULT_STRING = "";
    //SharedPreferences
    public static final String FIRST_FIND_PREFS = "is_first_find";
    public static final String FIRST_TEAM_FIND_PREFS = "is_first_team_find";
    public static final String UPDATE_IGNORED_KEY = "is_update_ignored";
    public static final String DETECTED_UPDATE_VERSION_KEY = "detected_update_version";
    public static final String UPDATE_AVAILABILITY_PREFS = "update_availability";
    public static final String APP_NEED_UPDATE_PREFS = "app_needupdate";
    public static final String UPDATE_SHOW_KEY = "is_update_show";
    public static final String CREATE_FIRST_TEAM_PREFS = "create_first_team";
    public static final String FIRST_IN_PREFS = "is_first_in";
    /**
     * Same string as the private ADMIN_FIRST_IN, so getAdminFirst and adminFirstFinish write into
     * this file.
     */
    public static final String ADMIN_FIRST_IN_PREFS = "is_admin_first_in";
    public static final String TEAM_ADMIN_FIRST_IN_PREFS = "is_teamadmin_first_in";
    /**
     * File that holds the first created league id under the key FIRST.
     */
    public static final String SETTING_DOT_PREFS = "is_setting_dot";
    public static final String FEED_COUNT_PREFS = "feed_count";
    public static final String LANGUAGE_CHOICE_PREFS = "language_choice";
    public static final String SCHEDULE_GUIDE_PREFS = "schedule_guide";
    public static final String SCHEDULE_GUIDE_HOME_PREFS = "schedule_guide_home";
    public static final String LIVE_ROOM_ID_PREFS = "live_room_id";
    public static final String DATA_CLAIM_ADMIN_FIRST_IN_PREFS = "is_admin_first_in_data_claim";
    public static final String SCHEDULE_FIRST_IN_PREFS = "is_schedule_first_in";
    public static final String ADMIN_FIRST_IN_AUTH_PREFS = "is_admin_first_in_authaty";
    public static final String WELCOME_FIRST_PREFS = "is_welcome_first";
    public static final String JIGUAN_APP_VERSION_TAG_PREFS = "jiguan_regist_app_version_tag";
    public static final String JIGUAN_LOCATION_TAG_PREFS = "jiguan_regist_location_tag";
    /**
     * Holds both the selected place name, under the literal key "user_province_id", and the city
     * code under CITY_CODE_KEY.
     */
    public static final String USER_SELECTED_PLACE_PREFS = "user_has_selected_place";
    public static final String USER_GUIDE_SLIDING_PREFS = "user_guide_left_sliding";
    public static final String USER_DATA_STATISTICS_PREFS = "user_data_statistics";
    public static final String LAST_STAGE_PREFS = "last_stage";
    public static final String LEAGUES_WAITING_PASS_PREFS = "leagues_waiting_pass";
    public static final String LEAGUE_SETTING_PREFS = "league_setting";
    public static final String WEIXIN_BOUND_PREFS = "weixin_bound";
    public static final String WEIXIN_BOUND_TO_KEY = "weixin_bound_TO";
    /**
     * File used by every one-argument generic setter and getter, by removeValue(String) and by the
     * user phone accessors.
     */
    public static final String DEFAULT_PREFS_NAME = "wo_aoo";
    public static final String USER_PHONE_KEY = "user_phone";
    public static final String USER_PROVINCE_ID_KEY = "user_province_id";
    public static final String CITY_CODE_KEY = "city_code";
    /**
     * Serves as both the file name and the key inside that file.
     */
    public static final String DEVICE_NUMBER_PREFS = "deviceNumber";
    public static final String IS_DEBUG_KEY = "is_debug";
    public static final String PRIVACY_POP_KEY="privacyPop";
    public static final String REQUEST_PERMISSION_KEY="requestPermission";
    public static final String PERSONAL_RECOMMEND_KEY = "personal_recommend";
    public static final String SPLASH_ADV_KEY = "splash_adv";
    /**
     * ignoreDetectedUpdate writes ONE_VALUE to UPDATE_IGNORED_KEY and ignoreNoNeedUpdate writes
     * ZERO_VALUE; ZERO_VALUE is also the default for getInt.
     */
    public static final int ONE_VALUE = 1;
    public static final int ZERO_VALUE = 0;

    //当写入全局属性时使用
    public static void setInt(String key,int value){
        // The write goes through apply, so a read in the same process sees the new value at once,
        // but a crash before the disk write can lose it.
        setIntInfo(DEFAULT_PREFS_NAME,key,value);
    }
    /**
     * Any file name can be passed; getSharedPreferences creates the file on its first write.
     */
    public static void setIntInfo(String prefsFileName,String key,int value) {
        SharedPreferences preferences = RenleriaApplication.context().getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        preferences.edit().putInt(key,value).apply();
    }

    //在使用全局属性存储值时使用
    public static void setString(String key,String value) {
        setStringInfo(DEFAULT_PREFS_NAME,key,value);
    }
    /**
     * Android treats putString with null as removing the key, so the getter then returns its
     * default.
     */
    public static void setStringInfo(String prefsFileName,String key,String value) {
        SharedPreferences preferences = RenleriaApplication.context().getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key,value);
        editor.apply();
    }

    //在使用全局属性存取对应的long值可以使用下面方法
    public static void setLong(String key,long value) {
        setLongInfo(DEFAULT_PREFS_NAME,key,value);
    }
    public static void setLongInfo(String prefsFileName,String key,long value) {
        SharedPreferences preferences = RenleriaApplication.context().getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        preferences.edit().putLong(key,value).apply();
    }

    //在使用全局属性存取对应的boolean值可以使用下面方法
    public static void setSpBooleanInfo(String key,boolean value) {
        // This overload targets DEFAULT_PREFS_NAME; the three-argument form lets the caller choose
        // the file.
        setSpBooleanInfo(DEFAULT_PREFS_NAME,key,value);
    }
    public static void setSpBooleanInfo(String prefsFileName,String key,boolean value) {
        SharedPreferences preferences = RenleriaApplication.context().getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(key,value).apply();
    }


    public static int getInt(String key) {
        return getInt(DEFAULT_PREFS_NAME,key);
    }
    public static int getInt(String prefsFileName,String key) {
        SharedPreferences preferences = RenleriaApplication.context().getSharedPreferences(prefsFileName,Context.MODE_PRIVATE);
        // Returns 0 when the key is absent; a key stored as another type throws
        // ClassCastException.
        return preferences.getInt(key,ZERO_VALUE);
    }

    public static String getString(String key) {
        return getString(DEFAULT_PREFS_NAME,key);
    }
    public static String getString(String prefsFileName,String key) {
        SharedPreferences preferences = RenleriaApplication.context().getSharedPreferences(prefsFileName,Context.MODE_PRIVATE);
        // Returns DEFAULT_STRING, the empty string, when the key is absent.
        return preferences.getString(key,DEFAULT_STRING);
    }
    /*保存第一次创建的赛事id*/
    public static void isFirstCreateLeague(Context context,Long leagueid){
        // Stores the id under FIRST with commit, which blocks until the write is done; a null
        // leagueid throws on unboxing before anything is written.
        SharedPreferences sharepre = context.getSharedPreferences(SETTING_DOT_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharepre.edit();
        ed.putLong(FIRST,leagueid);
        ed.commit();
    }
    /*当赛事申请过  重置first*/
    public static void leagueApplyYet(Context context,Long leagueid){
        SharedPreferences sharepre = context.getSharedPreferences(SETTING_DOT_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharepre.edit();
        // Resets FIRST to 0, the same value getFirstLeagueId returns when nothing is stored.
        ed.putLong(FIRST,0);
        ed.commit();
    }
    /** The phone number of the account last signed in on this device; "null" when none is stored. */
    public static String getUserphone(Context context){
        return context.getSharedPreferences(DEFAULT_PREFS_NAME, Context.MODE_PRIVATE).getString(USER_PHONE_KEY, "null");
    }

    public static void setUserphone(Context context, String phone){
        // commit writes synchronously. A null phone removes the key, so getUserphone then falls
        // back to its default.
        context.getSharedPreferences(DEFAULT_PREFS_NAME, Context.MODE_PRIVATE).edit().putString(USER_PHONE_KEY, phone).commit();
    }

    public static Long getFirstLeagueId(Context context){
        Long leagueId = 0L;
        // A null context returns 0 instead of throwing.
        if(context != null){
            SharedPreferences sharepre3 = context.getSharedPreferences(SETTING_DOT_PREFS,Context.MODE_PRIVATE);
            leagueId = sharepre3.getLong(FIRST,0);
        }
        return leagueId;
    }
    //保存第一次创建的球队id
    public static void isFirstCreateTeam(Context context,Long teamId){
        SharedPreferences sharepre = context.getSharedPreferences(CREATE_FIRST_TEAM_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharepre.edit();
        // A null teamId throws on unboxing before anything is written.
        ed.putLong(FIRST,teamId);
        ed.commit();
    }
    //当球队申请过  重置first
    public static void teamApplyYet(Context context){
        SharedPreferences sharepre = context.getSharedPreferences(CREATE_FIRST_TEAM_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharepre.edit();
        ed.putLong(FIRST,0);
        ed.commit();
    }
    public static String getFirstTeamId(Context context) {
        long teamId = 0L;
        // Only a NullPointerException, for example from a null context, is caught; the id then
        // stays 0.
        try {
            SharedPreferences sharepre3 = context.getSharedPreferences(CREATE_FIRST_TEAM_PREFS, Context.MODE_PRIVATE);
            teamId = sharepre3.getLong(FIRST, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Returns the id as text, for example 42L becomes "42"; when nothing is stored the result
        // is "0".
        return String.valueOf(teamId);
    }

    public static void ignoreNoNeedUpdate(Context context) {
        // Writes 0 to the same key that ignoreDetectedUpdate sets to 1, using commit.
        SharedPreferences.Editor sp = context.getSharedPreferences(UPDATE_AVAILABILITY_PREFS, Context.MODE_PRIVATE).edit();
        sp.putInt(UPDATE_IGNORED_KEY,ZERO_VALUE);
        sp.commit();
    }

    public static void ignoreDetectedUpdate(Context context) {
        SharedPreferences.Editor sp = context.getSharedPreferences(UPDATE_AVAILABILITY_PREFS, Context.MODE_PRIVATE).edit();
        sp.putInt(UPDATE_IGNORED_KEY,ONE_VALUE);
        sp.commit();
    }

    public static void showUpdate(Context context) {
        SharedPreferences sp = context.getSharedPreferences(APP_NEED_UPDATE_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Sets the flag that getUpdateDot reads. This method writes with apply, while
        // dismissUpdate clears the flag with commit.
        editor.putBoolean(UPDATE_SHOW_KEY,true);
        editor.apply();
    }

    public static boolean getUpdateDot(Context context) {
        SharedPreferences setting = context.getSharedPreferences(APP_NEED_UPDATE_PREFS, Context.MODE_PRIVATE);
        // Returns false until showUpdate has run, and again after dismissUpdate.
        return setting.getBoolean(UPDATE_SHOW_KEY,false);
    }

    public static void dismissUpdate(Context context) {
        SharedPreferences sp = context.getSharedPreferences(APP_NEED_UPDATE_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(UPDATE_SHOW_KEY,false);
        editor.commit();
    }

    /**
     * 是否通过发现
     * @param context
     * @return true 显示，false不显示
     */
    public static boolean getFirstFind(Context context){
        SharedPreferences setting = context.getSharedPreferences(FIRST_FIND_PREFS, Context.MODE_PRIVATE);
        // The flag is true only after isFirstFind and returns to false through findClicked; when
        // absent it reads as false.
        return setting.getBoolean(FIRST_FIND_KEY,false);
    }

    /**
     * 标示第一次点击发现
     * @param context
     */
    public static void isFirstFind(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_FIND_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(FIRST_FIND_KEY, true);
        editor.commit();
    }

    /**
     * 团队是否通过发现
     * @param context
     * @return true 显示，false不显示
     */
    public static boolean getFirstTeamFind(Context context){
        SharedPreferences setting = context.getSharedPreferences(FIRST_TEAM_FIND_PREFS, Context.MODE_PRIVATE);
        // Team version kept in its own file: set by isFirstTeamFind and cleared by
        // findTeamClicked.
        return setting.getBoolean(FIRST_FIND_KEY,false);
    }

    /**
     * 标示第一次点击发现
     * @param context
     */
    public static void isFirstTeamFind(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FIRST_TEAM_FIND_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(FIRST_FIND_KEY, true);
        editor.commit();
    }

    /**
     * Same file and key as isFirstFind, but writes false.
     */
    public static void findClicked(Context context){
        SharedPreferences sp = context.getSharedPreferences(FIRST_FIND_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(FIRST_FIND_KEY,false);
        editor.commit();
    }
    public static void findTeamClicked(Context context){
        SharedPreferences sp = context.getSharedPreferences(FIRST_TEAM_FIND_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(FIRST_FIND_KEY,false);
        editor.commit();
    }

    /**
     * 判断是否第一次进入首页 true为第一次进入 false不是第一次进入
     */
    public static Boolean getFirst(Context context){
        SharedPreferences sharepre = context.getSharedPreferences(FIRST_IN_PREFS,Context.MODE_PRIVATE);
        // An absent key reads as true, so a fresh install counts as a first visit until
        // firstFinish writes false.
        return sharepre.getBoolean(FIRST_IN_KEY, true);
    }
    /**
     * 标记已不是第一次进入
     * @param context
     */
    public static void firstFinish(Context context){
        SharedPreferences sharepre = context.getSharedPreferences(FIRST_IN_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharepre.edit();
        editor.putBoolean(FIRST_IN_KEY,false);
        editor.commit();
    }

    /**
     * 判断是否第一次进入赛事管理 true为第一次进入 false不是第一次进入
     */
    public static Boolean getFirstWelcome(Context context){
        SharedPreferences sharepre = context.getSharedPreferences(WELCOME_FIRST_PREFS,Context.MODE_PRIVATE);
        // Uses the same key as getFirst but in its own file, so the two first-visit flags are
        // independent; firstWelcomeConver clears this one.
        return sharepre.getBoolean(FIRST_IN_KEY, true);
    }
    /**
     * 标记已不是第一次进入赛事管理
     * @param context
     */
    public static void firstWelcomeConver(Context context){
        SharedPreferences sharepre = context.getSharedPreferences(WELCOME_FIRST_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharepre.edit();
        editor.putBoolean(FIRST_IN_KEY,false);
        editor.commit();
    }
    /**
     * 判断是否第一次进入管理员弹出 true为第一次弹出 false不是第一次
     */
    public static Boolean getAdminFirst(Context context,boolean set){
        SharedPreferences sharepre = context.getSharedPreferences(ADMIN_FIRST_IN,Context.MODE_PRIVATE);
        Boolean first;
        // When set is true the method only reads the flag, with default true. When set is false it
        // commits false and returns false, which is the same write adminFirstFinish makes.
        if(set){
            first = sharepre.getBoolean(ANDMIN_FIRST_IN, true);
        }else{
            SharedPreferences.Editor editor = sharepre.edit();
            editor.putBoolean(ANDMIN_FIRST_IN,false);
            editor.commit();
            first = false;
        }
        return first;
    }
    /**
     * 标记管理员弹出已不是第一次
     * @param context
     */
    public static void adminFirstFinish(Context context){
        // Makes the same write as getAdminFirst(context, false).
        SharedPreferences sharepre = context.getSharedPreferences(ADMIN_FIRST_IN,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharepre.edit();
        editor.putBoolean(ANDMIN_FIRST_IN,false);
        editor.commit();
    }
    /**
     * 判断是否第一次进入团队管理员弹出 true为第一次弹出 false不是第一次
     */
    public static Boolean getTeamAdminFirst(Context context,boolean set){
        SharedPreferences sharepre = context.getSharedPreferences(TEAM_ADMIN_FIRST_IN,Context.MODE_PRIVATE);
        boolean first;
        // Same contract as getAdminFirst but in the TEAM_ADMIN_FIRST_IN file; the key inside is
        // still ANDMIN_FIRST_IN.
        if(set){
            first = sharepre.getBoolean(ANDMIN_FIRST_IN, true);
        }else {
            SharedPreferences.Editor editor = sharepre.edit();
            editor.putBoolean(ANDMIN_FIRST_IN, false);
            editor.commit();
            first = false;
        }
        return first;
    }

    /**
     * 标记团队管理员弹出已不是第一次
     * @param context
     */
    public static void adminTeamFirstFinish(Context context){
        // Makes the same write as getTeamAdminFirst(context, false).
        SharedPreferences sharepre = context.getSharedPreferences(TEAM_ADMIN_FIRST_IN,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharepre.edit();
        editor.putBoolean(ANDMIN_FIRST_IN,false);
        editor.commit();
    }


    // maybe 返回值 为空？
    public static String getAppVersionTag(Context context) {
        SharedPreferences sp = context.getSharedPreferences(JIGUAN_APP_VERSION_TAG_PREFS, Context.MODE_PRIVATE);
        // Returns null, not an empty string, when no tag has been saved.
        return sp.getString("appVersionTag",null);
    }

    public static void saveAppVersionTag(Context context,String appVersionTag) {
        SharedPreferences sp = context.getSharedPreferences(JIGUAN_APP_VERSION_TAG_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("appVersionTag",appVersionTag);
        ed.apply();//异步提交
    }

    public static void saveLocationTags(Context context,String provinceTags,String cityTags) {
        // Both tags must be non-empty or nothing is written, so both keys are always written
        // together.
        if(TextUtils.isEmpty(provinceTags) || TextUtils.isEmpty(cityTags)) {
            return;
        }
        SharedPreferences sp2 = context.getSharedPreferences(JIGUAN_LOCATION_TAG_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp2.edit();
        if(!TextUtils.isEmpty(provinceTags)){
            ed.putString("locationProvinceTag",provinceTags);
        }

        if(!TextUtils.isEmpty(cityTags)){
            ed.putString("locationCityTag",cityTags);
        }
        ed.apply();
    }

    public static List<String> getLocationTags(Context context) {
        SharedPreferences sp = context.getSharedPreferences(JIGUAN_LOCATION_TAG_PREFS, Context.MODE_PRIVATE);
        String p = sp.getString("locationProvinceTag",null);
        String c = sp.getString("locationCityTag",null);
        // Returns null only when both stored tags are empty or missing. Otherwise it returns a
        // two-element list in the order province, city, and an element can be null if only one tag
        // was stored.
        if(TextUtils.isEmpty(p) && TextUtils.isEmpty(c)){
            return null;
        }else {
            List<String> list = new ArrayList<>();
            list.add(p);
            list.add(c);
            return list;
        }
    }

    /*保存已选择用户选择地区*/
    public static void saveUserSelectedPlaceName(String placeName) {
        // The literal matches the string of USER_PROVINCE_ID_KEY, but this value lives in
        // USER_SELECTED_PLACE_PREFS, not in the default file.
        final String key = "user_province_id";
        SharedPreferences sp = RenleriaApplication.context().getSharedPreferences(USER_SELECTED_PLACE_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key,placeName);
        editor.apply();
    }

    /*获取已选择用户选择地区*/
    public static String getUserSelectedPlaceName() { // 当前已选地区/用户默认地区
        SharedPreferences sp = RenleriaApplication.context().getSharedPreferences(USER_SELECTED_PLACE_PREFS, Context.MODE_PRIVATE);
        // Returns null when no place has been saved.
        return sp.getString("user_province_id",null);
    }

    public static void hideSlidingGuideImage(Context context){
        SharedPreferences sp = context.getSharedPreferences(USER_GUIDE_SLIDING_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("showLeftSlide",false);
        editor.apply();
    }

    public static boolean isSlidingGuideShow(Context context){
        SharedPreferences sp = context.getSharedPreferences(USER_GUIDE_SLIDING_PREFS,Context.MODE_PRIVATE);
        // Defaults to true, so the guide shows until hideSlidingGuideImage writes false.
        return sp.getBoolean("showLeftSlide",true);
    }

    public static boolean isDataStatisticsGuideShow(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USER_DATA_STATISTICS_PREFS,Context.MODE_PRIVATE);
        // Defaults to true until hideDataStatisticsGuide runs.
        return sp.getBoolean("showUserDataStatistics", true);
    }

    public static void hideDataStatisticsGuide(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USER_DATA_STATISTICS_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("showUserDataStatistics",false);
        editor.apply();
    }

    public static void setFeedCount(Context context,int count){
        SharedPreferences sp = context.getSharedPreferences(FEED_COUNT_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("feedCount",count);
        // commit blocks until written; setFeedMessage stores its text in the same file under
        // another key.
        editor.commit();
    }

    /** The text of the feedback reply notice, kept beside its count. */
    public static void setFeedMessage(Context context, String message){
        SharedPreferences sp = context.getSharedPreferences(FEED_COUNT_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("feedMessage",message);
        editor.commit();
    }

    public static int getFeedCount(Context context){
        int o = 0;
        try{
            SharedPreferences sp = context.getSharedPreferences(FEED_COUNT_PREFS,Context.MODE_PRIVATE);
            // Any exception, for example from a null context, is printed and the method returns 0,
            // the same as an absent count.
            o = sp.getInt("feedCount",0);
        }catch (Exception e){
            e.printStackTrace();
        }
        return o;
    }

    public static void setStep(Context context,int step){
        SharedPreferences sp = context.getSharedPreferences(SCHEDULE_GUIDE_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(SCORE_GUIDE_IN_STEP,step);
        editor.commit();
    }

    public static int getStep(Context context){
        int o = 0;
        try {
            SharedPreferences sp = context.getSharedPreferences(SCHEDULE_GUIDE_PREFS,Context.MODE_PRIVATE);
            // Returns 0 when the step is absent or on any exception. setHomeStep and getHomeStep
            // use the same key in SCHEDULE_GUIDE_HOME_PREFS.
            o = sp.getInt(SCORE_GUIDE_IN_STEP,0);
        } catch (Exception e){
            e.printStackTrace();
        }
        return o;
    }

    public static void setHomeStep(Context context,int homeStep){
        SharedPreferences sp = context.getSharedPreferences(SCHEDULE_GUIDE_HOME_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(SCORE_GUIDE_IN_STEP,homeStep);
        editor.commit();
    }

    public static int getHomeStep(Context context){
        int o = 0;
        try {
            SharedPreferences sp = context.getSharedPreferences(SCHEDULE_GUIDE_HOME_PREFS,Context.MODE_PRIVATE);
            // Reads the home guide step from its own file, so it never sees a value written by
            // setStep.
            o = sp.getInt(SCORE_GUIDE_IN_STEP,0);
        } catch (Exception e){
            e.printStackTrace();
        }
        return o;
    }

    public static void setRoomId(Context context,String roomId){
        SharedPreferences sp = context.getSharedPreferences(LIVE_ROOM_ID_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(ROOM_ID,roomId);
        editor.commit();
    }

    public static String getRoomId(Context context){
        // Returns the empty string when the id is absent or when any exception is caught.
        String o = DEFAULT_STRING;
        try {
            SharedPreferences sp = context.getSharedPreferences(LIVE_ROOM_ID_PREFS,Context.MODE_PRIVATE);
            o = sp.getString(ROOM_ID, DEFAULT_STRING);
        } catch (Exception e){
            e.printStackTrace();
        }
        return o;
    }

    /**
     * set last stage id of one league
     *
     * @param context
     * @param leagueId
     * @param stageId
     */
    public static void setLaststageIdToPref(Context context, Long leagueId, Long stageId) {
        SharedPreferences sp = context.getSharedPreferences(LAST_STAGE_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Each league gets its own key, for example leagueId 7 gives "lastStageIdOfLeague7". A
        // null leagueId gives "lastStageIdOfLeaguenull", and a null stageId throws on unboxing.
        editor.putLong("lastStageIdOfLeague" + leagueId,stageId);
        editor.commit();
    }

    /**
     * get last stage id of one league
     *
     * @param context
     * @param leagueId
     * @return
     */
    public static Long getLaststageIdFromPref(Context context, Long leagueId) {
        SharedPreferences sp = context.getSharedPreferences(LAST_STAGE_PREFS, Context.MODE_PRIVATE);
        // Returns 0 when no stage was stored for that league.
        return sp.getLong("lastStageIdOfLeague" + leagueId,0L);
    }

    public static void markLeagueWaitingPass(long leagueId,boolean isWaiting){

        SharedPreferences sp = RenleriaApplication.context().getSharedPreferences(LEAGUES_WAITING_PASS_PREFS, Context.MODE_PRIVATE);
        // 复制一份再修改，直接修改getStringSet返回的集合不会被保存
        Set<String> set = new HashSet<>(sp.getStringSet("leagues",new HashSet<String>()));
        if(isWaiting){
            // Ids are stored as decimal strings, for example 12 as "12". Adding an id already
            // present, or removing one that is absent, leaves the set unchanged.
            set.add(leagueId + "");
        } else{
            set.remove(leagueId + "");
        }
        SharedPreferences.Editor e = sp.edit();
        e.putStringSet("leagues",set);
        e.apply();
    }

    public static boolean isLeagueWaitingPass(long leagueId){
        SharedPreferences sp = RenleriaApplication.context().getSharedPreferences(LEAGUES_WAITING_PASS_PREFS, Context.MODE_PRIVATE);
        Set<String> set = sp.getStringSet("leagues",new HashSet<>());
        // The lookup uses the same decimal-string form that markLeagueWaitingPass stores.
        return set.contains(leagueId + "");
    }

    public static void setLeagueSeting(Context context,boolean isSetting){
        SharedPreferences sp = context.getSharedPreferences(LEAGUE_SETTING_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Stored exactly as given; getLeagueSetting reads false when the flag was never set.
        editor.putBoolean("is_first_setting",isSetting);
        editor.commit();
    }

    public static boolean getLeagueSetting(Context context){
        SharedPreferences sp = context.getSharedPreferences(LEAGUE_SETTING_PREFS,Context.MODE_PRIVATE);
        return sp.getBoolean("is_first_setting",false);
    }

    public static void setLanguege(Context context,int langueId){
        SharedPreferences sp = context.getSharedPreferences(LANGUAGE_CHOICE_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(CURRENT_LANGUAGE_ID,langueId);
        editor.commit();
    }

    public static int getLanguege(Context context){
        SharedPreferences sp = context.getSharedPreferences(LANGUAGE_CHOICE_PREFS,Context.MODE_PRIVATE);
        // Returns 0 when no language has been chosen.
        return sp.getInt(CURRENT_LANGUAGE_ID,0);
    }

    public static void firstInDataClaimConver(Context context){
        SharedPreferences sharepre = context.getSharedPreferences(DATA_CLAIM_ADMIN_FIRST_IN_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharepre.edit();
        editor.putBoolean(FIRST_IN_KEY,false);
        editor.commit();
    }

    public static Boolean getFirstInDataClaim(Context context){
        SharedPreferences sharepre = context.getSharedPreferences(DATA_CLAIM_ADMIN_FIRST_IN_PREFS,Context.MODE_PRIVATE);
        // Reads true until firstInDataClaimConver writes false.
        return sharepre.getBoolean(FIRST_IN_KEY, true);
    }

    public static void firstInScheduleConver(Context context){
        SharedPreferences sharepre = context.getSharedPreferences(SCHEDULE_FIRST_IN_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharepre.edit();
        editor.putBoolean(FIRST_IN_KEY,false);
        editor.commit();
    }

    public static Boolean getFirstInSchedule(Context context){
        SharedPreferences sharepre = context.getSharedPreferences(SCHEDULE_FIRST_IN_PREFS,Context.MODE_PRIVATE);
        // Reads true until firstInScheduleConver writes false.
        return sharepre.getBoolean(FIRST_IN_KEY, true);
    }

    public static void firstInAuthAty(Context context){
        SharedPreferences sharepre = context.getSharedPreferences(ADMIN_FIRST_IN_AUTH_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharepre.edit();
        editor.putBoolean(FIRST_IN_KEY,false);
        editor.commit();
    }

    public static Boolean getFirstInAuthAty(Context context){
        SharedPreferences sharepre = context.getSharedPreferences(ADMIN_FIRST_IN_AUTH_PREFS,Context.MODE_PRIVATE);
        // Reads true until firstInAuthAty writes false.
        return sharepre.getBoolean(FIRST_IN_KEY, true);
    }

    public static boolean isWeixinBound() {
        SharedPreferences sp = RenleriaApplication.context().getSharedPreferences(WEIXIN_BOUND_PREFS,Context.MODE_PRIVATE);
        String p = sp.getString(WEIXIN_BOUND_TO_KEY,null);
        // Reports bound only if the stored code equals AccountBiz.queryCurrentCode() at the time
        // of the call, so after switching accounts it reads as not bound.
        return p != null && p.equals(AccountBiz.queryCurrentCode());
    }

    public static void markWeixinBound(boolean isBound) {
        SharedPreferences sp = RenleriaApplication.context().getSharedPreferences(WEIXIN_BOUND_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if(isBound){
            // Stores the current code, which ties the mark to that account; passing false removes
            // the key.
            editor.putString(WEIXIN_BOUND_TO_KEY,AccountBiz.queryCurrentCode());
        }else{
            editor.remove(WEIXIN_BOUND_TO_KEY);
        }
        editor.apply();
    }

    public static long getLong(String key) {
        return getLongInfo(DEFAULT_PREFS_NAME,key);
    }
    public static long getLongInfo(String prefsFileName,String key) {
        SharedPreferences preferences = RenleriaApplication.context().getSharedPreferences(prefsFileName,Context.MODE_PRIVATE);
        // Returns 0 when the key is absent.
        return preferences.getLong(key,0);
    }

    public static boolean getSpBooleanInfo(String key) {
        return getSpBooleanInfo(DEFAULT_PREFS_NAME,key);
    }
    public static boolean getSpBooleanInfo(String prefsFileName,String key) {
        SharedPreferences preferences = RenleriaApplication.context().getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        // Returns false when the key is absent.
        return preferences.getBoolean(key,false);
    }

    public static void saveCityCode(String code) {
        SharedPreferences sp = RenleriaApplication.context().getSharedPreferences(USER_SELECTED_PLACE_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Shares USER_SELECTED_PLACE_PREFS with the selected place name.
        editor.putString(CITY_CODE_KEY,code);
        editor.apply();
    }

    public static String getCityCode() {
        SharedPreferences sp = RenleriaApplication.context().getSharedPreferences(USER_SELECTED_PLACE_PREFS, Context.MODE_PRIVATE);
        return sp.getString(CITY_CODE_KEY,null);
    }

    public static void setDeviceNumber(String deviceNumber){
        // An empty argument stores a random UUID string instead; a null argument throws
        // NullPointerException from isEmpty.
        if (deviceNumber.isEmpty()){
            setStringInfo(DEVICE_NUMBER_PREFS,DEVICE_NUMBER_PREFS, UUID.randomUUID().toString());
        }else {
            setStringInfo(DEVICE_NUMBER_PREFS,DEVICE_NUMBER_PREFS,deviceNumber);
        }

    }

    public static String getDeviceNumber(){
        // Returns the empty string until setDeviceNumber has run.
        return RenleriaApplication.context().getSharedPreferences(DEVICE_NUMBER_PREFS, Context.MODE_PRIVATE).getString(DEVICE_NUMBER_PREFS,"");
    }

    //删除对应的值
    public static void removeValue(String key) {
        SharedPreferences preferences = RenleriaApplication.context().getSharedPreferences(DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        // Removal goes through apply; values in other files need the two-argument overload.
        preferences.edit().remove(key).apply();
    }
    public static void removeValue(String prefsFileName,String key) {
        SharedPreferences preferences = RenleriaApplication.context().getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        preferences.edit().remove(key).apply();
    }
}

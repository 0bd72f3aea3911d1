/*
 * Builds absolute folder paths for cached images, downloads, update packages and camera pictures
 * by joining a storage root with the relative constants below. Most paths start from
 * Environment.getExternalStorageDirectory(). The gallery and download folders start from the
 * public DCIM folder held in dcimDir, which is computed once when the class loads. The per-object
 * helpers append id segments such as League<id>/Season<id>/Team<id>/, so the returned folder paths
 * end in a slash. Only getRenleriaGalleryDirFile creates a folder; the other methods just return
 * strings.
 */
package net.renleria.util;

import android.os.Environment;

import net.renleria.live.db.Engine;
import net.renleria.live.db.PortraitUnupload;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.live.db.TeamPlayer;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.schedulelive.db.ScheduleWorker;

public class DirUtil {

    /**
     * Unlike the other relative paths this one has no trailing slash, so a file name appended to
     * it needs its own separator.
     */
    public static final String huaJiaoCacheDir ="/renleria/huaJiaoCache";

    public static final String apkDir ="/renleria/apk/";

    /**
     * This path is relative to the DCIM folder, not the external storage root; see
     * getDownloadFileDir.
     */
    public static final String downloadDir ="/woaoDownload/";

    public static final String imgCacheDir = "/renleria/imgcache/";

    public static final String seasonTeamLogoDir = "/renleria/imgcache/seasonTeamLogo/";

    public static final String teamLogoDir = "/renleria/imgcache/teamLogo/";

    public static final String coverDir = "/renleria/imgcache/cover/";

    public static final String portraitDir = "/renleria/imgcache/portrait/";

    public static final String seasonTeamPlayerPortraitDir = "/renleria/imgcache/portrait/seasonTeamPlayerPortrait/";

    public static final String teamPlayerPortraitDir = "/renleria/imgcache/portrait/teamPlayerPortrait/";

    public static final String userPortraitDir = "/renleria/imgcache/portrait/userPortrait/";

    public static final String enginePortraitDir = "/renleria/imgcache/portrait/enginePortrait/";

    public static final String albumDir = "/renleria/imgcache/album/";

    /**
     * A null engine gives null, but engine is otherwise unused and the path depends only on
     * battleId. For example, battleId 12 gives
     * <root>/renleria/imgcache/portrait/enginePortrait/Battle12/.
     */
    public static String geBattleEnginePortraitDir(Engine engine, String battleId){
        if (engine == null)
            return null;

        return Environment.getExternalStorageDirectory().getPath()
                +enginePortraitDir
                +"Battle"//前缀
                +battleId
                +"/";
    }

    public static String getAlbumPhoto(){
        return Environment.getExternalStorageDirectory().getPath()+albumDir;
    }

    /**
     * dcimDir is a static field set during class initialisation, so it is ready here although it
     * is declared further down. The result is <DCIM>/woaoDownload/.
     */
    public static String getDownloadFileDir(){
        return dcimDir+downloadDir;
    }


    /**
     * 獲取engine相片的路徑
     */
    public static String getEnginePortraitDir(Engine engine){
        if (engine == null)
            return null;
        // For leagueId 3 and seasonId 5 this yields
        // <root>/renleria/imgcache/portrait/enginePortrait/League3/Season5/. A null engine gives
        // null rather than an empty string.
        return Environment.getExternalStorageDirectory().getPath()
                +enginePortraitDir
                +"League"//前缀
                +engine.getLeagueId()
                +"/Season"
                +engine.getSeasonId()
                +"/";

    }


    /** The app's pictures taken by the camera: <DCIM>/renleria/. */
    public static String getRenleriaGalleryDir(){
        return dcimDir + "/renleria/";
    }

    /** The same folder, created when missing. */
    public static java.io.File getRenleriaGalleryDirFile(){
        java.io.File dir = new java.io.File(getRenleriaGalleryDir());
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders, such as the renleria level under
            // DCIM.
            dir.mkdirs();
        }
        return dir;
    }

    public static String getImgDirPath(){
        return Environment.getExternalStorageDirectory().getPath()+ imgCacheDir;
    }

    /**
     * Unlike the constants above this field is not final, so getLeagueLogoDir reads whatever value
     * is assigned at the time of the call.
     */
    public static String logoDir = "/renleria/imgcache/logo/";

    public static String leagueBackDir = "/renleria/imgcache/leagueBack/";

    public static String getLeagueBackLogoDir(){
        return  Environment.getExternalStorageDirectory().getPath() +leagueBackDir;
    }

    public static String getLeagueLogoDir(){
        return  Environment.getExternalStorageDirectory().getPath() +logoDir;
    }


    /**
     * A null argument returns an empty string, whereas the engine and schedule-worker helpers
     * return null.
     */
    public static String getSTPPortraitDir(PlayerStatistics statistics){
        if (statistics == null)
            return "";

        return Environment.getExternalStorageDirectory().getPath()
                +seasonTeamPlayerPortraitDir
                +"League"
                +statistics.getLeagueId()
                +"/Season"
                +statistics.getSeasonId()
                +"/Team"
                +statistics.getTeamId()
                +"/";
    }

    /**
     * Uses the same layout as the PlayerStatistics overload, with the ids read from a pending
     * portrait upload record, so both resolve to the same folder for equal ids.
     */
    public static String getSTPPortraitDir(PortraitUnupload unupload){
        if (unupload == null)
            return "";

        return Environment.getExternalStorageDirectory().getPath()
                +seasonTeamPlayerPortraitDir
                +"League"
                +unupload.getLeagueId()
                +"/Season"
                +unupload.getSeasonId()
                +"/Team"
                +unupload.getTeamId()
                +"/";
    }



    /**
     * Takes the league id as an argument and reads only the season and team ids from the player.
     * League 2, season 9 and team 4 give .../seasonTeamPlayerPortrait/League2/Season9/Team4/.
     */
    public static String getSTPPortraitDir(SeasonTeamPlayer player, long leagueId){
        if (player == null)
            return "";

        return Environment.getExternalStorageDirectory().getPath()
                +seasonTeamPlayerPortraitDir
                +"League"
                +leagueId
                +"/Season"
                +player.getSeasonId()
                +"/Team"
                +player.getTeamId()
                +"/";
    }




    /**
     * Groups team-player portraits by schedule. scheduleId 11 and team 6 give
     * <root>/renleria/imgcache/portrait/teamPlayerPortrait/ScheduleStatus11/Team6/.
     */
    public static String getTPPortraitDir(TeamPlayer player,long scheduleId){
        if (player == null)
            return "";

        return Environment.getExternalStorageDirectory().getPath()
                +teamPlayerPortraitDir
                +"ScheduleStatus"
                +scheduleId
                +"/Team"
                +player.getTeamId()
                +"/";
    }

    /**
     * Uses the same team-player portrait root but has no ScheduleStatus level, so it points to a
     * different folder than getTPPortraitDir for the same team.
     */
    public static String getTPortraitDir(PlayerStatistics statistics){
        if (statistics == null)
            return "";

        return Environment.getExternalStorageDirectory().getPath()
                +teamPlayerPortraitDir
                +"Team"
                +statistics.getTeamId()
                +"/";
    }

    //公共DCIM目录的绝对路径
    public static final String dcimDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();


    public static String getSeasonTeamLogoDir(){
        return Environment.getExternalStorageDirectory().getPath()+seasonTeamLogoDir;}

    public static String getTeamLogoDir(){
        return Environment.getExternalStorageDirectory().getPath()+teamLogoDir;}


        /**
         * Builds the getSTPPortraitDir layout from plain ids, for use when no entity object is at
         * hand.
         */
        public static String getSeasonTeamPlayerPortraitDir(long leagueId, long seasonId,long teamId){
        return Environment.getExternalStorageDirectory().getPath()
                +seasonTeamPlayerPortraitDir
                +"League"//前缀
                +leagueId
                +"/Season"
                +seasonId
                +"/Team"
                +teamId
                +"/";

    }

    /**
     * Builds Team<teamId>/ directly under the season-team-player portrait root, with no league or
     * season level. teamId 7 gives .../seasonTeamPlayerPortrait/Team7/.
     */
    public static String getTeamPlayerPortraitDir(long teamId){
        return  Environment.getExternalStorageDirectory().getPath()
                +seasonTeamPlayerPortraitDir
                +"Team"
                +teamId
                +"/";
    }

    public static String getUserPortraitDir(){
        return Environment.getExternalStorageDirectory().getPath()
                +userPortraitDir;}

    /**
     * Schedule-worker folders share the engine portrait root with the League and Battle folders
     * and are told apart by the ScheduleStatus prefix. A null worker returns null.
     */
    public static String getScheduleWorkerDir(ScheduleWorker worker){

        if (worker == null)
            return null;

        return Environment.getExternalStorageDirectory().getPath()
                +enginePortraitDir
                +"ScheduleStatus"//前缀
                +worker.getScheduleId()
                +"/";
    }

    /**
     * Gives the folder for downloaded update packages, built from apkDir under the external
     * storage root.
     */
    public static String getUpdateFileDir(){
        return Environment.getExternalStorageDirectory().getPath()
                +DirUtil.apkDir;
    }

}

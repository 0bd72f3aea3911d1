/*
 * Represents the list of videos stored on a device, with one Games entry per recording. Each entry
 * carries game identifiers, team names, recording start and end times, file location and size, and
 * quality and thumbnail codes. The outer object only holds the list. Entries are plain value
 * holders with no cross-field checks, so nothing makes endTime follow startTime or keeps the codes
 * within the values listed beside their fields.
 */
package net.renleria.device.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 视频列表
 */
public class DeviceVideoListResponse implements Serializable{

    //本地视频列表
    private List<Games> games;

    /**
     * Returns the held list itself, or null if setGames was never called.
     */
    public List<Games> getGames() {
        return games;
    }

    public void setGames(List<Games> games) {
        this.games = games;
    }

    /**
     * One recorded video. Primitive fields read 0 and strings read null until set, so a zero
     * startTime, endTime or fileSize cannot be told apart from an unset one.
     */
    public static class Games implements Serializable{
        // 直播ID
        private String gameCode;

        //比赛场馆Code
        private String courtCode;

        //比赛场馆类型1场地1，如果有第二个场地，则填写固定值为2
        private int courtType;

        //主客场与直播参数也相关，其余与直播无关
        private int gameSide;

        // 比赛类型
        private int gameType;

        // 主队名称
        private String homeTeam;

        // 客队名称
        private String visitingTeam;

        //开始录制时间
        private long startTime;

        //录制结束时间
        private long endTime;

        //文件地址
        private String url;

        //文件大小，字节单位
        private long fileSize;

        //视频最大清晰度 1 480p视频 2 高清视频，720p 3 超清视频，1080p 4 超清视频，原始码流
        private int videoType;
        //连拍的缩略图类型数组 . 0：不生成缩略图 1: 精彩图片 2: 120p缩略图
        //3: 240p缩略图
        //4: 480p缩略图
        private int imageType;

        public String getCourtCode() {
            return courtCode;
        }

        public int getCourtType() {
            return courtType;
        }

        public long getEndTime() {
            return endTime;
        }

        /**
         * fileSize is a long, so byte counts above Integer.MAX_VALUE (2147483647) still fit.
         */
        public long getFileSize() {
            return fileSize;
        }

        public String getGameCode() {
            return gameCode;
        }

        /**
         * gameSide is an int here, whereas DeviceSerialParam keeps it as a String.
         */
        public int getGameSide() {
            return gameSide;
        }

        public int getGameType() {
            return gameType;
        }

        public String getHomeTeam() {
            return homeTeam;
        }

        public int getImageType() {
            return imageType;
        }

        public long getStartTime() {
            return startTime;
        }

        /**
         * Returns the file location string exactly as stored, with no parsing or checking.
         */
        public String getUrl() {
            return url;
        }

        public int getVideoType() {
            return videoType;
        }

        public String getVisitingTeam() {
            return visitingTeam;
        }

        public void setCourtCode(String courtCode) {
            this.courtCode = courtCode;
        }

        public void setCourtType(int courtType) {
            this.courtType = courtType;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setGameCode(String gameCode) {
            this.gameCode = gameCode;
        }

        public void setGameSide(int gameSide) {
            this.gameSide = gameSide;
        }

        public void setGameType(int gameType) {
            this.gameType = gameType;
        }

        public void setHomeTeam(String homeTeam) {
            this.homeTeam = homeTeam;
        }

        public void setImageType(int imageType) {
            this.imageType = imageType;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        public void setVisitingTeam(String visitingTeam) {
            this.visitingTeam = visitingTeam;
        }
    }
}

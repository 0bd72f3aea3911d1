package net.renleria.network.pojo;

import java.util.List;

/**
 * Reply data (bean) of the app's API: one page of leagues with their live or recent games.
 */
public class RecommendListByLive implements java.io.Serializable {

    private List<RecordsBean> records;

    public RecommendListByLive() {
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements java.io.Serializable {
        private String leagueId;
        private String leagueName;
        private String emblemUrl;
        private List<SchedulesBean> schedules;

        public String getLeagueId() { return leagueId; }
        public void setLeagueId(String leagueId) { this.leagueId = leagueId; }
        public String getLeagueName() { return leagueName; }
        public void setLeagueName(String leagueName) { this.leagueName = leagueName; }
        public String getEmblemUrl() { return emblemUrl; }
        public void setEmblemUrl(String emblemUrl) { this.emblemUrl = emblemUrl; }
        public List<SchedulesBean> getSchedules() { return schedules; }
        public void setSchedules(List<SchedulesBean> schedules) { this.schedules = schedules; }

        public static class SchedulesBean implements java.io.Serializable {
            private long scheduleId;
            private String coverUrl;
            /** 1: the game is live now. */
            private int videoLiveStatus;
            private String part;
            private String onlineCount;
            private String homeTeamName;
            private String awayTeamName;
            private int homeTeamScore;
            private int awayTeamScore;

            public long getScheduleId() { return scheduleId; }
            public void setScheduleId(long scheduleId) { this.scheduleId = scheduleId; }
            public String getCoverUrl() { return coverUrl; }
            public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
            public int getVideoLiveStatus() { return videoLiveStatus; }
            public void setVideoLiveStatus(int videoLiveStatus) { this.videoLiveStatus = videoLiveStatus; }
            public String getPart() { return part; }
            public void setPart(String part) { this.part = part; }
            public String getOnlineCount() { return onlineCount; }
            public void setOnlineCount(String onlineCount) { this.onlineCount = onlineCount; }
            public String getHomeTeamName() { return homeTeamName; }
            public void setHomeTeamName(String homeTeamName) { this.homeTeamName = homeTeamName; }
            public String getAwayTeamName() { return awayTeamName; }
            public void setAwayTeamName(String awayTeamName) { this.awayTeamName = awayTeamName; }
            public int getHomeTeamScore() { return homeTeamScore; }
            public void setHomeTeamScore(int homeTeamScore) { this.homeTeamScore = homeTeamScore; }
            public int getAwayTeamScore() { return awayTeamScore; }
            public void setAwayTeamScore(int awayTeamScore) { this.awayTeamScore = awayTeamScore; }
        }
    }
}

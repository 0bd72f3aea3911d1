/*
 * Turns a schedule's match-status string and its live-video information into one
 * DISPLAY_MATCH_STATUS value for display. With no video information, before maps to COMING, on to
 * LIVE, and after or any other value to END. When video information is present, a live video gives
 * VIDEO_LIVE and anything else gives a playback state. One overload reads a list of
 * net.renleria.model.ScheduleLive objects, scanned by pickLiving, and the other reads a single
 * Integer live status.
 */
package net.renleria.model;

import androidx.annotation.Nullable;

import java.util.List;

import net.renleria.mvp.db.Schedule;
import net.renleria.util.CollectionUtil;

public class Constants {

    public static final int SOURCE_TYPE_TWO = 2;
    public static final int SOURCE_TYPE_THREE = 3;

    public static class ScheduleStatus {

        public static final String MATCH_STATUS_BEFORE = "before";
        public static final String MATCH_STATUS_ON = "on";
        public static final String MATCH_STATUS_AFTER = "after";

        /**
         * COMING, LIVE and END come from the match status alone, VIDEO_LIVE from a live video, and
         * PLAYBACK and MULTIPLE_PLAYBACK from video entries that are not live.
         */
        public static enum DISPLAY_MATCH_STATUS {
            COMING, VIDEO_LIVE, LIVE, PLAYBACK, END, MULTIPLE_PLAYBACK
        }

        /**
         * Requires a non-null schedule. When CollectionUtil reports the list empty, the result
         * depends only on the match status. Otherwise the match status is ignored: a live entry
         * gives VIDEO_LIVE, and if none is live, one entry gives PLAYBACK and two or more give
         * MULTIPLE_PLAYBACK. For example, two entries with statuses 2 and 3 give
         * MULTIPLE_PLAYBACK, because entries that are not live still count toward the size.
         */
        public static DISPLAY_MATCH_STATUS getDisplayMatchStatus(Schedule schedule, List<net.renleria.model.ScheduleLive> scheduleLives) {
            String matchStatus = schedule.getMatchStatus();
            if (CollectionUtil.isEmpty(scheduleLives)) {
                // Calling equals on the constant means a null match status does not throw; it
                // falls through to END.
                if (MATCH_STATUS_BEFORE.equals(matchStatus)) {
                    return DISPLAY_MATCH_STATUS.COMING;
                } else if (MATCH_STATUS_ON.equals(matchStatus)) {
                    return DISPLAY_MATCH_STATUS.LIVE;
                } else if (MATCH_STATUS_AFTER.equals(matchStatus)) {
                    return DISPLAY_MATCH_STATUS.END;
                } else {
                    return DISPLAY_MATCH_STATUS.END;
                }
            } else {
                if (hasVideoLiving(scheduleLives)) {
                    return DISPLAY_MATCH_STATUS.VIDEO_LIVE;
                }
                return scheduleLives.size() == 1 ? DISPLAY_MATCH_STATUS.PLAYBACK : DISPLAY_MATCH_STATUS.MULTIPLE_PLAYBACK;
            }


        }

        /**
         * Looks only at the match status and ignores video, so it returns COMING, LIVE or END and
         * never a video or playback state.
         */
        public static DISPLAY_MATCH_STATUS getRealMatchStatus(Schedule schedule) {
            String matchStatus = schedule.getMatchStatus();
            if (MATCH_STATUS_BEFORE.equals(matchStatus)) {
                return DISPLAY_MATCH_STATUS.COMING;
            } else if (MATCH_STATUS_ON.equals(matchStatus)) {
                return DISPLAY_MATCH_STATUS.LIVE;
            } else if (MATCH_STATUS_AFTER.equals(matchStatus)) {
                return DISPLAY_MATCH_STATUS.END;
            } else {
                return DISPLAY_MATCH_STATUS.END;
            }
        }

        /**
         * True when pickLiving finds at least one live entry in the list.
         */
        public static boolean hasVideoLiving(List<net.renleria.model.ScheduleLive> liveList) {
            return pickLiving(liveList) != null;
        }

        /**
         * Returns the first entry, in list order, whose status matches VIDEO_LIVING, or null if
         * there is none; a null list throws NullPointerException from the for-each loop.
         */
        @Nullable
        public static net.renleria.model.ScheduleLive pickLiving(List<net.renleria.model.ScheduleLive> liveList) {
            for (net.renleria.model.ScheduleLive scheduleLive : liveList) {
                // Inside Constants the simple name ScheduleLive refers to the nested class below,
                // which is why the model class is always written with its full name.
                // Integer.equals matches only an Integer equal to 1.
                if (ScheduleLive.VIDEO_LIVING.equals(scheduleLive.getLiveStatus())) {
                    return scheduleLive;
                }
            }
            return null;
        }

        /**
         * Null, 0 and 3 all use the match-status path, 1 gives VIDEO_LIVE, and every other value,
         * such as 2 or 4, gives PLAYBACK. This overload never returns MULTIPLE_PLAYBACK.
         */
        public static DISPLAY_MATCH_STATUS getDisplayMatchStatus(Schedule schedule, Integer liveStatus) {
            String matchStatus = schedule.getMatchStatus();
            if (liveStatus == null || liveStatus.intValue() == 0 || liveStatus.intValue() == 3) {
                if (MATCH_STATUS_BEFORE.equals(matchStatus)) {
                    return DISPLAY_MATCH_STATUS.COMING;
                } else if (MATCH_STATUS_ON.equals(matchStatus)) {
                    return DISPLAY_MATCH_STATUS.LIVE;
                } else if (MATCH_STATUS_AFTER.equals(matchStatus)) {
                    return DISPLAY_MATCH_STATUS.END;
                } else {
                    return DISPLAY_MATCH_STATUS.END;
                }
            } else {
                // liveStatus == 1 表示有视频直播中
                if (liveStatus == 1) {
                    return DISPLAY_MATCH_STATUS.VIDEO_LIVE;
                }
                return DISPLAY_MATCH_STATUS.PLAYBACK;
            }
        }
    }

    //1直播中 2录播 3无（即没有视频直播）
    public static class ScheduleLive {
        public static final Integer VIDEO_LIVING = 1;
        public static final Integer PLAYBACK = 2;
        public static final Integer NOT_LIVE = 3;
    }
}

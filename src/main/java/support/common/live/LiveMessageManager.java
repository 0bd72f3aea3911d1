package support.common.live;

import java.util.List;

import net.renleria.db.WatchSchedule;
import net.renleria.fragment.LiveMessageDetailFragment;
import net.renleria.fragment.entry.HandleLiveMessageEvent;
import net.renleria.pojo.PlaybackVideoUrlListItem;

/**
 * Links a match's live messages with its playback videos. The playback videos, in list order, run
 * one after another; a message's timestamp is its moment on that run in milliseconds, and a video's
 * duration is in seconds. Also holds the message currently chosen for the list.
 */
public class LiveMessageManager {

    private static final LiveMessageManager instance = new LiveMessageManager();

    private volatile WatchSchedule data;

    public static LiveMessageManager getInstance() {
        return instance;
    }

    public WatchSchedule getData() {
        return data;
    }

    public void setData(WatchSchedule data) {
        this.data = data;
    }

    /** Milliseconds of the run before the given video starts, or -1 when it is not in the list. */
    private static long startOf(List<PlaybackVideoUrlListItem> playbacks, String videoUrl) {
        long start = 0;
        for (PlaybackVideoUrlListItem item : playbacks) {
            if (item.getVideoUrl() != null && item.getVideoUrl().equals(videoUrl)) return start;
            start += (long) (item.getDuration() * 1000);
        }
        return -1;
    }

    /**
     * The last message at or before the point the player has reached, or null when the video is
     * not one of the match's playbacks or no message comes that early.
     */
    public WatchSchedule handleLiveMessage(List<PlaybackVideoUrlListItem> playbacks, HandleLiveMessageEvent event,
                                           List<WatchSchedule> schedules) {
        if (playbacks == null || schedules == null || event == null) return null;
        long start = startOf(playbacks, event.getVideoUrl());
        if (start < 0) return null;
        long moment = start + event.getPositionTimestamp();
        WatchSchedule found = null;
        for (WatchSchedule schedule : schedules) {
            if (schedule.getTimestamp() <= moment && (found == null || schedule.getTimestamp() > found.getTimestamp())) {
                found = schedule;
            }
        }
        return found;
    }

    /**
     * Plays the playback at the message's moment: seeks when that video is already playing, else
     * starts it there; then reports the click.
     */
    public void clickLiveMessage(List<PlaybackVideoUrlListItem> playbacks, String playingVideoUrl, String message,
                                 long startTime, LiveMessageDetailFragment.PlaybackCallback callback, boolean userClick) {
        if (playbacks == null || playbacks.isEmpty() || callback == null) return;
        long start = 0;
        PlaybackVideoUrlListItem target = playbacks.get(playbacks.size() - 1);
        long targetStart = 0;
        for (PlaybackVideoUrlListItem item : playbacks) {
            long length = (long) (item.getDuration() * 1000);
            targetStart = start;
            target = item;
            if (startTime < start + length) break;
            start += length;
        }
        long position = Math.max(startTime - targetStart, 0);
        if (target.getVideoUrl() != null && target.getVideoUrl().equals(playingVideoUrl)) {
            callback.onSeekTo(position);
        } else {
            callback.onPlay(target.getVideoUrl(), position);
        }
        callback.onClick(message, userClick);
    }
}

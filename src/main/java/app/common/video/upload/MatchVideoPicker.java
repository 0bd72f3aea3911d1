package app.common.video.upload;

import android.app.Activity;

import app.common.widget.picker.MediaPicker;

/**
 * Picks the video of a ball match from the album for upload. The match arguments are kept in
 * static fields until the picked video comes back (MediaPicker.REQUEST_CODE_VIDEO), where the
 * host checks the size and bitrate limits and opens the playback page of the match.
 */
public class MatchVideoPicker {

    private static final MatchVideoPicker instance = new MatchVideoPicker();

    public static long matchId;
    public static String path;
    public static String scene;
    public static String gameId;
    public static String shareMemberId;
    public static String recordModel;
    /** Largest bitrate, in kbps. */
    public static int bitrateLimit;
    /** Largest file, in GB. */
    public static int fileSizeLimit;

    public static MatchVideoPicker getInstance() {
        return instance;
    }

    public void setBallMatchArgument(long matchId, String path, String scene, String gameId, String shareMemberId,
                                     String recordModel, int bitrateLimit, int fileSizeLimit) {
        MatchVideoPicker.matchId = matchId;
        MatchVideoPicker.path = path;
        MatchVideoPicker.scene = scene;
        MatchVideoPicker.gameId = gameId;
        MatchVideoPicker.shareMemberId = shareMemberId;
        MatchVideoPicker.recordModel = recordModel;
        MatchVideoPicker.bitrateLimit = bitrateLimit;
        MatchVideoPicker.fileSizeLimit = fileSizeLimit;
    }

    public void openMatisse(Activity activity, int maxCount, boolean video) {
        MediaPicker.getInstance().openMatisse(activity, maxCount, video);
    }
}

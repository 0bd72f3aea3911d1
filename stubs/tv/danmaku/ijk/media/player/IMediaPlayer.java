// Working replacement for the ijkplayer video widget (tv.danmaku.ijk.media.player, not served; its native decoder is not included):
// the player callbacks the app implements.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }
}

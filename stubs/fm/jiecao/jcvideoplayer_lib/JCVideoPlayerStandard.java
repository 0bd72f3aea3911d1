// Working replacement for JiaoZiVideoPlayer 5.x as forked by the app (fm.jiecao.jcvideoplayer_lib, not served): the
// standard player with the extra controls the app switches.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    private boolean fullScreenBtnShown = true;
    private boolean fullScreenSpeedShown;
    private boolean fullScreenSupportShown;

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows or hides the bottom control bar (View.VISIBLE / GONE). */
    public void setBottomVisibility(int visibility) {
        bottomContainer.setVisibility(visibility);
    }

    public void setStartButtonVisibility(boolean visible) {
        setViewVisible(startButton, visible);
    }

    public void setFullScreenBtnStatus(boolean shown) {
        fullScreenBtnShown = shown;
    }

    public void showLoadingProgressBar() {
        setViewVisible(loadingProgressBar, true);
    }

    public void showFullScreenSpeedView(boolean show) {
        fullScreenSpeedShown = show;
    }

    public void showFullScreenSupportView(boolean show) {
        fullScreenSupportShown = show;
    }

    /** Starts from the beginning next time. */
    public void seekToStartPosition() {
        seekToInAdvance = 0;
        videoView.seekTo(0);
    }

    public void resetPosition() {
        seekToInAdvance = 0;
        progressBar.setProgress(0);
    }

    /** Resumes a paused video. */
    public void setFullPlayerResume() {
        if (!videoView.isPlaying() && url != null) {
            onClickStart();
        }
    }
}

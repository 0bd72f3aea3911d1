// Working replacement for JiaoZiVideoPlayer 5.x as forked by the app (fm.jiecao.jcvideoplayer_lib, not served): a video
// view (platform VideoView) with a start button, a progress bar and time text; only one player
// plays at a time.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

public class JCVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    public interface IPlayerStatusCallback {
        boolean isIntercept();

        boolean isShowProgressBar();

        void onClickFullScreenSupport();

        void onClickSpeed();
    }

    public interface ITouchCallback {
        boolean onTouch();
    }

    public ImageView startButton;
    public boolean mTouchingProgressBar;
    public int seekToInAdvance;
    public IPlayerStatusCallback playerStatusCallback;
    public JCUserAction jcUserAction;
    public boolean topContainerHidden;
    public boolean bottomContainerHidden;
    public boolean bottomProgressBarHidden;
    protected final VideoView videoView;
    protected final LinearLayout topContainer;
    protected final LinearLayout bottomContainer;
    protected final SeekBar progressBar;
    protected final TextView currentTimeText;
    protected final TextView titleText;
    protected final ProgressBar loadingProgressBar;
    protected String url;
    protected int screen;
    private String videoId;
    private MediaPlayer mediaPlayer;
    private float speed = 1f;
    private ITouchCallback touchCallback;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (videoView.isPlaying()) {
                int position = videoView.getCurrentPosition();
                int duration = videoView.getDuration();
                if (!mTouchingProgressBar && duration > 0) {
                    progressBar.setProgress(position * 100 / duration);
                }
                currentTimeText.setText(JCUtils.stringForTime(position) + " / " + JCUtils.stringForTime(duration));
                onEvent(JCUserAction.PROGRESS_UPDATE, duration > 0 ? position * 100 / duration : 0, position, position);
            }
            postDelayed(this, 300);
        }
    };

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        topContainer = new LinearLayout(context);
        titleText = new TextView(context);
        titleText.setTextColor(0xFFFFFFFF);
        topContainer.addView(titleText);
        addView(topContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        bottomContainer = new LinearLayout(context);
        bottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        progressBar = new SeekBar(context);
        progressBar.setMax(100);
        progressBar.setOnSeekBarChangeListener(this);
        currentTimeText = new TextView(context);
        currentTimeText.setTextColor(0xFFFFFFFF);
        bottomContainer.addView(progressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottomContainer.addView(currentTimeText);
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        loadingProgressBar = new ProgressBar(context);
        loadingProgressBar.setVisibility(GONE);
        addView(loadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> onClickStart());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            loadingProgressBar.setVisibility(GONE);
            applySpeed();
            if (seekToInAdvance > 0) {
                mp.seekTo(seekToInAdvance);
                seekToInAdvance = 0;
            }
        });
        videoView.setOnCompletionListener(mp -> {
            removeCallbacks(progressTask);
            startButton.setImageResource(android.R.drawable.ic_media_play);
            startButton.setVisibility(VISIBLE);
            onEvent(JCUserAction.ON_AUTO_COMPLETE);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            loadingProgressBar.setVisibility(GONE);
            startButton.setVisibility(VISIBLE);
            onEvent(JCUserAction.ON_CLICK_START_ERROR);
            return true;
        });
    }

    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.screen = screen;
        if (objects != null && objects.length > 0 && objects[0] != null) {
            titleText.setText(String.valueOf(objects[0]));
        }
        progressBar.setProgress(0);
        return true;
    }

    protected void onClickStart() {
        if (url == null || url.isEmpty()) {
            return;
        }
        if (videoView.isPlaying()) {
            videoView.pause();
            startButton.setImageResource(android.R.drawable.ic_media_play);
            onEvent(JCUserAction.ON_CLICK_PAUSE);
            return;
        }
        if (JCVideoPlayerManager.firstFloor != null && JCVideoPlayerManager.firstFloor != this) {
            JCVideoPlayerManager.firstFloor.release();
        }
        JCVideoPlayerManager.firstFloor = this;
        if (mediaPlayer == null) {
            loadingProgressBar.setVisibility(VISIBLE);
            videoView.setVideoPath(url);
            onEvent(JCUserAction.ON_CLICK_START_ICON);
        } else {
            onEvent(JCUserAction.ON_CLICK_RESUME);
        }
        videoView.start();
        startButton.setImageResource(android.R.drawable.ic_media_pause);
        removeCallbacks(progressTask);
        post(progressTask);
    }

    protected void release() {
        removeCallbacks(progressTask);
        videoView.stopPlayback();
        mediaPlayer = null;
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setVisibility(VISIBLE);
        if (JCVideoPlayerManager.firstFloor == this) {
            JCVideoPlayerManager.firstFloor = null;
        }
    }

    protected void onEvent(int type, Object... objects) {
        if (jcUserAction != null) {
            jcUserAction.onEvent(type, this, url, screen, objects);
        }
    }

    public static void releaseAllVideos() {
        JCVideoPlayer current = JCVideoPlayerManager.firstFloor;
        if (current != null) {
            current.onEvent(JCUserAction.ON_FORCE_COMPLETE);
            current.release();
        }
    }

    /** Back while a player is in a second window; there is none here, so Back is not used. */
    public static boolean backPress() {
        return false;
    }

    public void setJcUserAction(JCUserAction jcUserAction) {
        this.jcUserAction = jcUserAction;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setTopContainerHidden(boolean hidden) {
        topContainerHidden = hidden;
        topContainer.setVisibility(hidden ? GONE : VISIBLE);
    }

    public void setBottomContainerHidden(boolean hidden) {
        bottomContainerHidden = hidden;
        bottomContainer.setVisibility(hidden ? GONE : VISIBLE);
    }

    public void setBottomProgressBarHidden(boolean hidden) {
        bottomProgressBarHidden = hidden;
        progressBar.setVisibility(hidden ? GONE : VISIBLE);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        applySpeed();
    }

    private void applySpeed() {
        if (mediaPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams params = mediaPlayer.getPlaybackParams().setSpeed(speed);
                mediaPlayer.setPlaybackParams(params);
            } catch (IllegalStateException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnITouchCallback(ITouchCallback callback) {
        touchCallback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        return touchCallback != null && touchCallback.onTouch();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        int duration = videoView.getDuration();
        if (duration > 0) {
            videoView.seekTo(seekBar.getProgress() * duration / 100);
            onEvent(JCUserAction.ON_SEEK_POSITION);
        }
    }

    protected void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? VISIBLE : GONE);
    }
}

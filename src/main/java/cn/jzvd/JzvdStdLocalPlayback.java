/*
 * Plays video through Jzvd with its own control layout. Each state callback maps a playback state
 * to a changeUi method. That method sets the loading spinner and the retry layout through
 * setAllControlsVisiblity, and then updateStartImage adjusts startButton, replayText and
 * bottomContainer. Touches on surface_container go to a GestureDetector: a single tap toggles the
 * controls, and an optional double tap repeats a startButton click. Seek, brightness and volume
 * gestures show lazily built overlay dialogs that cannot be touched, then clear the controls.
 * Progress and completion are reported to an optional JZEvent listener, and the retry button
 * restarts from mCurrentPosition when a URL is available.
 */
package cn.jzvd;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZDataSource;

public class JzvdStdLocalPlayback extends Jzvd {

    /**
     * Filled in init from jz_layout_std_local_playback; any id the layout lacks is replaced by a
     * new detached view, so later visibility and listener calls never run on null.
     */
    public LinearLayout retryLayout;
    public TextView replayText;
    public TextView retryButton;
    public TextView currentTimeText;
    public ProgressBar loadingProgress;

    /**
     * The three overlay dialogs and their child views stay null until the matching show method
     * first runs. After that each dialog is reused, and only its texts, progress bar and icon
     * change.
     */
    public Dialog progressDialog;
    public ProgressBar durationProgress;
    public TextView progressCurrentText;
    public TextView progressDurationText;
    public ImageView progressTipImage;

    public ImageView volumeImage;
    public TextView volumeText;

    public Dialog brightnessDialog;
    public ProgressBar brightnessProgress;
    public TextView brightnessText;

    public Dialog volumeDialog;
    public ProgressBar volumeProgress;

    public TextView videoSpeedText;
    /** Whether a double tap on the picture plays or pauses (enableDoubleTap). */
    public boolean doubleTapEnabled;
    /**
     * A flag of the customised player this class was written against, which the served player
     * lacks; init clears it and nothing here reads it.
     */
    public boolean S1;

    /** The screen told of the playback position (type 14: position, duration in ms) and of its end (type 6). */
    public JZEvent jzEvent;

    /**
     * The listener is optional; without one, onProgress and onStateAutoComplete only update the
     * UI.
     */
    public void setJZEvent(JZEvent jzEvent) {
        this.jzEvent = jzEvent;
    }

    /**
     * Built with the application context when this view is constructed; onTouch passes it only the
     * events that arrive on surface_container.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap does something only when enabled through enableDoubleTap and only when
            // state is 5 or 6. It then replays a click on startButton, so it shares startButton's click path.
            if (doubleTapEnabled) {
                // 播放中或暂停时双击切换
                if (state == 5 || state == 6) {
                    Log.d("JZVD", "onDoubleTap [" + this.hashCode() + "] ");
                    startButton.performClick();
                }
            }
            return super.onDoubleTap(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A single tap toggles the controls only when both mChangePosition and mChangeVolume are false. The tap is
            // confirmed only after the double-tap timeout, so it never fires as part of a double
            // tap.
            if (!mChangePosition && !mChangeVolume) {
                onClickUiToggle();
            }
            return super.onSingleTapConfirmed(e);
        }
    });

    public JzvdStdLocalPlayback(Context context) {
        super(context);
    }

    public JzvdStdLocalPlayback(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Playback starts only if jzDataSource.urlsMap is non-empty and jzDataSource reports a current URL. Otherwise the only
     * effect is a short toast.
     */
    public void startIfUrlAvailable(){
        if(!jzDataSource.urlsMap.isEmpty() && jzDataSource.getCurrentUrl() != null){
            // seekToInAdvance is set to mCurrentPosition before startVideo, so the retry asks for
            // the last known position rather than whatever seekToInAdvance held before.
            seekToInAdvance = mCurrentPosition;
            startVideo();
        }
        else
            Toast.makeText(jzvdContext, getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_std_local_playback;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        loadingProgress = findViewById(R.id.loading);
        currentTimeText = findViewById(R.id.video_current_time);
        videoSpeedText = findViewById(R.id.tv_video_speed);

        replayText = findViewById(R.id.replay_text);
        retryButton = findViewById(R.id.retry_btn);
        retryLayout = findViewById(R.id.retry_layout);

        if (loadingProgress == null) {
            loadingProgress = new ProgressBar(context);
        }
        if (currentTimeText == null) {
            currentTimeText = new TextView(context);
        }
        if (videoSpeedText == null) {
            videoSpeedText = new TextView(context);
        }
        if (replayText == null) {
            replayText = new TextView(context);
        }
        if (retryButton == null) {
            retryButton = new TextView(context);
        }
        if (retryLayout == null) {
            retryLayout = new LinearLayout(context);
        }
        replayText.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        videoSpeedText.setOnClickListener(this);
        S1 = false;
    }

    @Override
    public void setScreenTiny() {
        super.setScreenTiny();
        // With INVISIBLE as the fourth and seventh arguments, the tiny screen hides both the
        // spinner and the retry layout.
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // Normal and fullscreen both pass jz_start_button_w_h_small, so the start button and the
        // spinner keep the same size across the switch.
        changeStartButtonSize((int) getResources().getDimension(R.dimen.jz_start_button_w_h_small));

    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        changeStartButtonSize((int) getResources().getDimension(R.dimen.jz_start_button_w_h_small));
    }

    @Override
    public void resetProgressAndTime() {
        super.resetProgressAndTime();
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        // A setUp within 200 ms of gobakFullscreenTime or of gotoFullscreenTime returns without applying the data source or calling
        // setScreen.
        if (System.currentTimeMillis() - gobakFullscreenTime < 200) {
            return;
        }
        if (System.currentTimeMillis() - gotoFullscreenTime < 200) {
            return;
        }
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        // setScreen runs only after super.setUp has applied the data source, and it gets the same
        // screen value.
        setScreen(screen);
    }

    //显示底部的时长进度dialog
    @Override
    public void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
        // Inflated and wired once; the text views, progress bar and tip image found here are
        // updated on every later call.
        if (progressDialog == null) {
            View localView = LayoutInflater.from(jzvdContext).inflate(R.layout.jz_dialog_progress, null);
            durationProgress = localView.findViewById(R.id.duration_progressbar);
            progressCurrentText = localView.findViewById(R.id.tv_current);
            progressDurationText = localView.findViewById(R.id.tv_duration);
            progressTipImage = localView.findViewById(R.id.duration_image_tip);
            progressDialog = createDialogWithView(localView);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        progressCurrentText.setText(seekTime);
        progressDurationText.setText(" / " + totalTime);
        // The bar shows the seek target as a percentage of the duration, worked out in long
        // arithmetic. For example, 30000 of 120000 ms gives 25. A duration of 0 or less gives 0
        // instead of dividing by zero.
        durationProgress.setProgress(totalTimeDuration <= 0 ? 0 : (int) (seekTimePosition * 100 / totalTimeDuration));

        // A positive deltaX, a rightward drag, picks the forward icon; zero or negative picks the
        // backward icon.
        if (deltaX > 0) {
            progressTipImage.setBackgroundResource(R.drawable.jz_forward_icon);
        } else {
            progressTipImage.setBackgroundResource(R.drawable.jz_backward_icon);
        }
        // Seeking hides the on-screen controls through onCLickUiToggleToClear, which acts only
        // when bottomContainer is visible.
        onCLickUiToggleToClear();
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showBrightnessDialog(int percent) {
        super.showBrightnessDialog(percent);
        if (brightnessDialog == null) {
            View localView = LayoutInflater.from(jzvdContext).inflate(R.layout.jz_dialog_brightness, null);
            brightnessText = localView.findViewById(R.id.tv_brightness);
            brightnessProgress = localView.findViewById(R.id.brightness_progressbar);
            brightnessDialog = createDialogWithView(localView);
        }
        if (!brightnessDialog.isShowing()) {
            brightnessDialog.show();
        }
        // Clamps to 0..100 before display; for example, 130 shows as 100% and -5 as 0%.
        if (percent > 100) {
            percent = 100;
        } else if (percent < 0) {
            percent = 0;
        }
        //变更文案
        brightnessText.setText((percent) + "%");
        brightnessProgress.setProgress(percent);
        onCLickUiToggleToClear();
    }

    @Override
    public void dismissBrightnessDialog() {
        super.dismissBrightnessDialog();
        if (brightnessDialog != null) {
            brightnessDialog.dismiss();
        }
    }

    @Override
    public void showVolumeDialog(float v, int percent) {
        super.showVolumeDialog(v, percent);
        if (volumeDialog == null) {
            View localView = LayoutInflater.from(jzvdContext).inflate(R.layout.jz_dialog_volume, null);
            volumeImage = localView.findViewById(R.id.volume_image_tip);
            volumeText = localView.findViewById(R.id.tv_volume);
            volumeProgress = localView.findViewById(R.id.volume_progressbar);
            volumeDialog = createDialogWithView(localView);
        }
        if (!volumeDialog.isShowing()) {
            volumeDialog.show();
        }
        // The icon is decided before clamping, so a percent of 0 or below shows jz_close_volume.
        if (percent <= 0) {
            volumeImage.setBackgroundResource(R.drawable.jz_close_volume);
        } else {
            volumeImage.setBackgroundResource(R.drawable.jz_add_volume);
        }
        if (percent > 100) {
            percent = 100;
        } else if (percent < 0) {
            percent = 0;
        }
        //变更volume文案
        volumeText.setText(percent + "%");
        volumeProgress.setProgress(percent);
        onCLickUiToggleToClear();
    }

    @Override
    public void dismissVolumeDialog() {
        super.dismissVolumeDialog();
        if (volumeDialog != null) {
            volumeDialog.dismiss();
        }
    }

    public Dialog createDialogWithView(View localView) {
        // The flags keep the dialog from taking focus or touches, so drag events still reach the
        // player underneath while the overlay is shown. The dialog is sized to its content and
        // centred.
        Dialog dialog = new Dialog(jzvdContext, R.style.jz_style_dialog_progress);
        dialog.setContentView(localView);
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        localLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(localLayoutParams);
        return dialog;
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (jzEvent != null) {
            // Sent on every progress tick with the current screen, position and duration, after
            // Jzvd has handled the tick.
            jzEvent.onEvent(14, screen, position, duration);
        }
    }

    @Override
    public void changeUrl(JZDataSource jzDataSource, long seekToInAdvance) {
        super.changeUrl(jzDataSource, seekToInAdvance);
    }

    /**
     * This gives startButton and the loading spinner the same square size.
     */
    public void changeStartButtonSize(int size) {
        ViewGroup.LayoutParams lp = startButton.getLayoutParams();
        // Width and height both get the same size value, so each view becomes square; the spinner
        // is sized in the same way right after.
        lp.height = size;
        lp.width = size;
        lp = loadingProgress.getLayoutParams();
        lp.height = size;
        lp.width = size;
    }

    //开始播放或者暂停
    @Override
    public void onStatePreparingChangeUrl() {
        super.onStatePreparingChangeUrl();
        changeUIToPreparingChangeUrl();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        changeUiToPlayingClear();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        changeUiToPauseShow();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        changeUiToPreparing();
    }

    @Override
    public void onStatePreparingPlaying() {
        super.onStatePreparingPlaying();
        changeUIToPreparingPlaying();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        changeUiToError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (jzEvent != null) {
            // The listener hears about the end before the completion layout is applied.
            jzEvent.onEvent(6, screen);
        }
        changeUiToComplete();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        changeUiToNormal();
    }

    public void changeUIToPreparingChangeUrl() {
        // Every changeUi method acts only when screen is 0 or 1. For any other screen, the UI is left as it
        // was.
        if (screen == 0 || screen == 1) {
        // The fourth argument, VISIBLE, shows the spinner, and the seventh, INVISIBLE, hides the
        // retry layout while the new URL prepares.
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                    VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
            updateStartImage();
        }
    }

    public void changeUIToPreparingPlaying() {
        if (screen == 0 || screen == 1) {
            // The spinner is shown and the retry layout hidden while playback is being prepared.
            setAllControlsVisiblity(VISIBLE, VISIBLE, INVISIBLE,
                    VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updateStartImage();
        }
    }

    /**
     * 正在播放布局 preparing--playing
     */
    public void changeUiToPlayingClear() {
        if (screen == 0 || screen == 1) {
            // The spinner and the retry layout are both hidden; with state 5, updateStartImage
            // then sets the pause image and shows bottomContainer.
            setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                    INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
            updateStartImage();
        }
    }

    public void changeUiToPlayingShow() {
        if (screen == 0 || screen == 1) {
            setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE,
                    INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updateStartImage();
        }
    }

    /**
     * 暂停
     * playing--pause
     */
    public void changeUiToPauseShow() {
        if (screen == 0 || screen == 1) {
            setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE,
                    INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updateStartImage();
        }
    }

    /**
     * Unlike the other changeUi methods, this one does not call updateStartImage, so startButton's image
     * and bottomContainer's visibility stay as they were.
     */
    public void changeUiToPauseClear() {
        if (screen == 0 || screen == 1) {
            setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                    INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
        }
    }

    /**
     * 进入开始缓冲状态
     * normal--prepare playing
     */
    public void changeUiToPreparing() {
        if (screen == 0 || screen == 1) {
            setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                    VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
            updateStartImage();
        }
    }

    /**
     * 异常
     */
    public void changeUiToError() {
        // Both handled screen values hide the spinner and show the retry layout.
        switch (screen) {
            case 0:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, VISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);

                // With state 8, updateStartImage hides replayText and bottomContainer and leaves
                // startButton's image as it was.
                updateStartImage();
                break;
            case 1:
                setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
                updateStartImage();
                break;
            default:
                break;
        }
    }

    /**
     * 播放完成
     * playing--complete
     */
    public void changeUiToComplete() {
        if (screen == 0 || screen == 1) {
            // The spinner and retry layout are hidden; with state 7, updateStartImage then sets
            // the replay image, shows replayText and hides bottomContainer.
            setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE,
                    INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
            updateStartImage();
        }
    }

    /**
     * 回复状态
     * complete--normal
     */
    public void changeUiToNormal() {
        if (screen == 0 || screen == 1) {
            setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE,
                    INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
            updateStartImage();
        }
    }

    /**
     * 显示wifi状态
     */
    @Override
    public void showWifiDialog() {
        super.showWifiDialog();
    }

    @Override
    public void onCompletion() {
        super.onCompletion();

    }

    @Override
    public void reset() {
        super.reset();
    }

    // 状态: 5 播放中, 8 错误, 7 播放完成
    public void updateStartImage() {
        // The checks run in a fixed order. For state == 8, startButton's image is left unchanged, and any state not
        // matched here falls through to the play image.
        if (state == 5) {
            // State 5 gets the pause image, and bottomContainer is made visible.
            startButton.setImageResource(R.drawable.jz_click_pause_selector_small);
            replayText.setVisibility(GONE);
            bottomContainer.setVisibility(VISIBLE);
        } else if (state == 8) {
            replayText.setVisibility(GONE);
            bottomContainer.setVisibility(GONE);
        } else if (state == 7) {
            startButton.setImageResource(R.drawable.jz_click_replay_selector);
            // Only state 7 shows replayText; every other branch hides it.
            replayText.setVisibility(VISIBLE);
            bottomContainer.setVisibility(GONE);
        } else {
            // Reached for any other state, for example 6 or 0, which shows the play image with
            // bottomContainer visible.
            startButton.setImageResource(R.drawable.jz_click_play_selector_small);
            replayText.setVisibility(GONE);
            bottomContainer.setVisibility(VISIBLE);
        }
    }

    //仅更新加载进度和重试布局
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        // The spinner takes the fourth argument and the retry layout the seventh.
        loadingProgress.setVisibility(loadingPro);
        // this. is needed because the parameter named retryLayout hides the field with the same
        // name.
        this.retryLayout.setVisibility(retryLayout);
    }

    public void onClickUiToggle() {
        // bottomContainer's visibility serves as the current shown-or-hidden flag for the toggle.
        boolean visible = bottomContainer.getVisibility() == View.VISIBLE;
        // state == 1 always moves to the preparing layout. For 5 and 6 the layout flips between shown
        // and clear, and other values of state do nothing.
        if (state == 1) {
            changeUiToPreparing();
        } else if (state == 5) {
            if (visible) {
                changeUiToPlayingClear();
            } else {
                changeUiToPlayingShow();
            }
        } else if (state == 6) {
            if (visible) {
                changeUiToPauseClear();
            } else {
                changeUiToPauseShow();
            }
        }
    }

    public void onCLickUiToggleToClear() {

        // This only clears. Nothing changes when bottomContainer is already hidden or state is not 1, 5, 6 or 7.
        if (state == 1) {

            // For example, with state 1 and bottomContainer visible, the preparing layout is
            // applied; with bottomContainer hidden, nothing happens.
            if (bottomContainer.getVisibility() == View.VISIBLE) {
                changeUiToPreparing();
            }
        } else if (state == 5) {
            if (bottomContainer.getVisibility() == View.VISIBLE) {
                changeUiToPlayingClear();
            }
        } else if (state == 6) {
            if (bottomContainer.getVisibility() == View.VISIBLE) {
                changeUiToPauseClear();
            }
        } else if (state == 7) {
            if (bottomContainer.getVisibility() == View.VISIBLE) {
                changeUiToComplete();
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The id lookup runs after Jzvd's own onClick has handled the view.
        int i = v.getId();
        if (i == R.id.surface_container) {
            // onSurfaceContainerClick does nothing in this class, so a subclass can override it to
            // react to taps on the picture area.
            onSurfaceContainerClick();
        } else if (i == R.id.retry_btn) {
            startIfUrlAvailable();
        } else if (i == R.id.replay_text) {
            // Replay delegates to startButton so it goes through the same click path as the start button.
            startButton.performClick();
        }
    }

    public void onSurfaceContainerClick(){}

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
    }


    @Override
    public void startVideo() {
        super.startVideo();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.surface_container) {
            // The detector's return value is ignored and super.onTouch's result is returned, so
            // the detector sees each touch without consuming it and Jzvd's own touch handling
            // still runs.
            gestureDetector.onTouchEvent(event);
        }
        return super.onTouch(v, event);
    }

    public void enableDoubleTap(boolean status) {
        // doubleTapEnabled is the flag checked in onDoubleTap.
        doubleTapEnabled = status;
    }
}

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

/**
 * Local-playback player. Only the loading spinner and retry layout react to state changes, and the
 * landscape overlays are dialogs built on first use.
 */
public class JzvdStdLocalPlayback extends Jzvd {

    public LinearLayout retryLayout;
    public TextView replayText;
    public TextView retryButton;
    public TextView currentTimeText;
    public ProgressBar loadingProgress;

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

    /**
     * This is a field initializer, so it runs after the View constructor has set the context. It
     * uses the application context so the detector does not hold the host's context.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap does something only when enabled through enableDoubleTap and only when
            // P is 5 or 6. It then replays a click on e1, so it shares e1's click path.
            if (T1) {
                // 播放中或暂停时双击切换
                if (P == 5 || P == 6) {
                    Log.d("JZVD", "onDoubleTap [" + this.hashCode() + "] ");
                    e1.performClick();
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
            // A single tap toggles the controls only when both z1 and y1 are false. The tap is
            // confirmed only after the double-tap timeout, so it never fires as part of a double
            // tap.
            if (!z1 && !y1) {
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
     * Playback starts only if R_2.c is non-empty and R_2 reports a current URL. Otherwise the only
     * effect is a short toast.
     */
    public void startIfUrlAvailable(){
        if(!R_2.c.isEmpty() && R_2.getCurrentUrl() != null){
            d1 = G1;
            startVideo();
        }
        else
            Toast.makeText(F1, getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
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
        L1 = findViewById(R.id.tv_video_speed);

        replayText = findViewById(R.id.replay_text);
        retryButton = findViewById(R.id.retry_btn);
        retryLayout = findViewById(R.id.retry_layout);

        // Any view missing from the layout is replaced by a detached instance. Later setVisibility
        // and listener calls then need no null checks.
        if (loadingProgress == null) {
            loadingProgress = new ProgressBar(context);
        }
        if (currentTimeText == null) {
            currentTimeText = new TextView(context);
        }
        if (L1 == null) {
            L1 = new TextView(context);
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
        L1.setOnClickListener(this);
        // This runs after super.init so the value set here is not overwritten by the base
        // initialisation.
        S1 = false;
    }

    @Override
    public void setScreenTiny() {
        super.setScreenTiny();
        // Only the loading spinner and retry layout are actually affected, because
        // setAllControlsVisiblity reads just those two arguments.
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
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
        // A setUp within 200 ms of o1 or of p1 returns without applying the data source or calling
        // setScreen.
        if (System.currentTimeMillis() - o1 < 200) {
            return;
        }
        if (System.currentTimeMillis() - p1 < 200) {
            return;
        }
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        setScreen(screen);
    }

    //显示底部的时长进度dialog
    @Override
    public void showLandscapeProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
        // The landscape variants forward to the base non-landscape dialog methods before showing
        // their own overlay.
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
        if (progressDialog == null) {
            View localView = LayoutInflater.from(F1).inflate(R.layout.jz_dialog_progress, null);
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
        // The value is a percentage of the total. For example, 45000 of 180000 gives 25. The
        // multiply is done in long before the cast, and a total of zero or less yields 0 instead
        // of dividing by zero.
        durationProgress.setProgress(totalTimeDuration <= 0 ? 0 : (int) (seekTimePosition * 100 / totalTimeDuration));

        // A deltaX of zero or below shows the backward icon.
        if (deltaX > 0) {
            progressTipImage.setBackgroundResource(R.drawable.jz_forward_icon);
        } else {
            progressTipImage.setBackgroundResource(R.drawable.jz_backward_icon);
        }
        // Showing an overlay hides the shown controls so the dialog is not drawn over them.
        onCLickUiToggleToClear();
    }

    @Override
    public void dismissLandscapeProgressDialog() {
        super.dismissProgressDialog();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLandscapeBrightnessDialog(int percent) {
        super.showBrightnessDialog(percent);
        if (brightnessDialog == null) {
            View localView = LayoutInflater.from(F1).inflate(R.layout.jz_dialog_brightness, null);
            brightnessText = localView.findViewById(R.id.tv_brightness);
            brightnessProgress = localView.findViewById(R.id.brightness_progressbar);
            brightnessDialog = createDialogWithView(localView);
        }
        if (!brightnessDialog.isShowing()) {
            brightnessDialog.show();
        }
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
    public void dismissLandscapeBrightnessDialog() {
        super.dismissBrightnessDialog();
        if (brightnessDialog != null) {
            brightnessDialog.dismiss();
        }
    }

    @Override
    public void showLandscapeVolumeDialog(float v, int percent) {
        super.showVolumeDialog(v, percent);
        if (volumeDialog == null) {
            View localView = LayoutInflater.from(F1).inflate(R.layout.jz_dialog_volume, null);
            volumeImage = localView.findViewById(R.id.volume_image_tip);
            volumeText = localView.findViewById(R.id.tv_volume);
            volumeProgress = localView.findViewById(R.id.volume_progressbar);
            volumeDialog = createDialogWithView(localView);
        }
        if (!volumeDialog.isShowing()) {
            volumeDialog.show();
        }
        // The icon is chosen from the raw percent before clamping, so negatives also show the
        // muted icon.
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
    public void dismissLandscapeVolumeDialog() {
        super.dismissVolumeDialog();
        if (volumeDialog != null) {
            volumeDialog.dismiss();
        }
    }

    /**
     * The overlay is not focusable or touchable, so touches pass through to the player while it is
     * visible.
     */
    public Dialog createDialogWithView(View localView) {
        Dialog dialog = new Dialog(F1, R.style.jz_style_dialog_progress);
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
    }

    @Override
    public void changeUrl(JZDataSource jzDataSource, long seekToInAdvance) {
        super.changeUrl(jzDataSource, seekToInAdvance);
    }

    /**
     * This gives e1 and the loading spinner the same square size.
     */
    public void changeStartButtonSize(int size) {
        ViewGroup.LayoutParams lp = e1.getLayoutParams();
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
        changeUiToComplete();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        changeUiToNormal();
    }

    public void changeUIToPreparingChangeUrl() {
        // Every changeUi method acts only when Q is 0 or 1. For any other Q, the UI is left as it
        // was.
        if (Q == 0 || Q == 1) {
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                    VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
            updateStartImage();
        }
    }

    public void changeUIToPreparingPlaying() {
        if (Q == 0 || Q == 1) {
            setAllControlsVisiblity(VISIBLE, VISIBLE, INVISIBLE,
                    VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updateStartImage();
        }
    }

    /**
     * 正在播放布局 preparing--playing
     */
    public void changeUiToPlayingClear() {
        if (Q == 0 || Q == 1) {
            setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                    INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
            updateStartImage();
        }
    }

    public void changeUiToPlayingShow() {
        if (Q == 0 || Q == 1) {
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
        if (Q == 0 || Q == 1) {
            setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE,
                    INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updateStartImage();
        }
    }

    /**
     * Unlike the other changeUi methods, this one does not call updateStartImage, so e1's image
     * and l1's visibility stay as they were.
     */
    public void changeUiToPauseClear() {
        if (Q == 0 || Q == 1) {
            setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                    INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
        }
    }

    /**
     * 进入开始缓冲状态
     * normal--prepare playing
     */
    public void changeUiToPreparing() {
        if (Q == 0 || Q == 1) {
            setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                    VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
            updateStartImage();
        }
    }

    /**
     * 异常
     */
    public void changeUiToError() {
        // Both handled Q values hide the spinner and show the retry layout.
        switch (Q) {
            case 0:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, VISIBLE,
                        INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);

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
        if (Q == 0 || Q == 1) {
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
        if (Q == 0 || Q == 1) {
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
        // The checks run in a fixed order. For P == 8, e1's image is left unchanged, and any P not
        // matched here falls through to the play image.
        if (P == 5) {
            e1.setImageResource(R.drawable.jz_click_pause_selector_small);
            replayText.setVisibility(GONE);
            l1.setVisibility(VISIBLE);
        } else if (P == 8) {
            replayText.setVisibility(GONE);
            l1.setVisibility(GONE);
        } else if (P == 7) {
            e1.setImageResource(R.drawable.jz_click_replay_selector);
            replayText.setVisibility(VISIBLE);
            l1.setVisibility(GONE);
        } else {
            e1.setImageResource(R.drawable.jz_click_play_selector_small);
            replayText.setVisibility(GONE);
            l1.setVisibility(VISIBLE);
        }
    }

    //仅更新加载进度和重试布局
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        // Arguments are positional. Only the fourth (spinner) and seventh (retry layout) change
        // anything.
        loadingProgress.setVisibility(loadingPro);
        this.retryLayout.setVisibility(retryLayout);
    }

    public void onClickUiToggle() {
        // l1's visibility serves as the current shown-or-hidden flag for the toggle.
        boolean visible = l1.getVisibility() == View.VISIBLE;
        // P == 1 always moves to the preparing layout. For 5 and 6 the layout flips between shown
        // and clear, and other values of P do nothing.
        if (P == 1) {
            changeUiToPreparing();
        } else if (P == 5) {
            if (visible) {
                changeUiToPlayingClear();
            } else {
                changeUiToPlayingShow();
            }
        } else if (P == 6) {
            if (visible) {
                changeUiToPauseClear();
            } else {
                changeUiToPauseShow();
            }
        }
    }

    public void onCLickUiToggleToClear() {

        // This only clears. Nothing changes when l1 is already hidden or P is not 1, 5, 6 or 7.
        if (P == 1) {

            if (l1.getVisibility() == View.VISIBLE) {
                changeUiToPreparing();
            }
        } else if (P == 5) {
            if (l1.getVisibility() == View.VISIBLE) {
                changeUiToPlayingClear();
            }
        } else if (P == 6) {
            if (l1.getVisibility() == View.VISIBLE) {
                changeUiToPauseClear();
            }
        } else if (P == 7) {
            if (l1.getVisibility() == View.VISIBLE) {
                changeUiToComplete();
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first, so the base handling of shared ids always happens before
        // these.
        int i = v.getId();
        if (i == R.id.surface_container) {
            onSurfaceContainerClick();
        } else if (i == R.id.retry_btn) {
            startIfUrlAvailable();
        } else if (i == R.id.replay_text) {
            // Replay delegates to e1 so it goes through the same click path as the start button.
            e1.performClick();
        }
    }

    /**
     * This is an empty hook, so surface taps do nothing here unless a subclass overrides it.
     */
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
        // Only surface container touches feed the gesture detector. super.onTouch still receives
        // every event, and its result is what gets returned.
        if (id == R.id.surface_container) {
            gestureDetector.onTouchEvent(event);
        }
        return super.onTouch(v, event);
    }

    public void enableDoubleTap(boolean status) {
        // T1 is the flag checked in onDoubleTap.
        T1 = status;
    }
}

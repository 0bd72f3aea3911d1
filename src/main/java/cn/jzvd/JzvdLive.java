/*
 * Shows a live-stream player on top of Jzvd, using jz_layout_live as its layout. Its loading
 * spinner is visible while a source is being prepared. It is hidden in the playing, paused, error,
 * completed and normal states. Brightness and volume gestures show small overlay dialogs, which
 * are built on first use, reused afterwards and closed by the matching dismiss override. The state
 * and dialog overrides call the Jzvd implementation first and then change only the views this
 * class owns.
 */
package cn.jzvd;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jzvd.JZDataSource;

public class JzvdLive extends Jzvd {

    /**
     * Spinner taken from R.id.loading, or a new detached ProgressBar when the layout has none, so
     * every state callback can call setVisibility on it without a null check.
     */
    public ProgressBar loadingProgress;
    public ImageView volumeImage;
    public TextView volumeText;

    /**
     * Created by the first showBrightnessDialog call and reused after that; it stays null until
     * then, which is why dismissBrightnessDialog checks it before dismissing.
     */
    public Dialog brightnessDialog;
    public ProgressBar brightnessProgress;
    public TextView brightnessText;

    /**
     * Created by the first showVolumeDialog call, together with volumeImage, volumeText and
     * volumeProgress, and reused afterwards; null until that first call.
     */
    public Dialog volumeDialog;
    public ProgressBar volumeProgress;

    public JzvdLive(Context context) {
        super(context);
    }

    public JzvdLive(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_live;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        loadingProgress = findViewById(R.id.loading);
        // The fallback view is never attached to this layout, so showing or hiding it has no
        // visible effect; it only keeps later calls from throwing.
        if (loadingProgress == null) {
            loadingProgress = new ProgressBar(context);
        }
    }

    @Override
    public void changeUrl(JZDataSource jzDataSource, long seekToInAdvance) {
        super.changeUrl(jzDataSource, seekToInAdvance);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        // When System.currentTimeMillis() minus o1 is under 200, the method returns before
        // super.setUp or setScreen runs. For example, a difference of 150 skips the whole setup
        // and a difference of 250 moves on to the same test against p1.
        if (System.currentTimeMillis() - o1 < 200) {
            return;
        }
        if (System.currentTimeMillis() - p1 < 200) {
            return;
        }
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        // setScreen runs only after super.setUp has applied the data source, and it gets the same
        // screen value.
        setScreen(screen);
    }

    //开始播放或者暂停
    @Override
    public void onStatePreparingChangeUrl() {
        super.onStatePreparingChangeUrl();
        loadingProgress.setVisibility(VISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        loadingProgress.setVisibility(INVISIBLE);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        loadingProgress.setVisibility(INVISIBLE);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        loadingProgress.setVisibility(VISIBLE);
    }

    @Override
    public void onStatePreparingPlaying() {
        super.onStatePreparingPlaying();
        loadingProgress.setVisibility(VISIBLE);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        loadingProgress.setVisibility(INVISIBLE);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        loadingProgress.setVisibility(INVISIBLE);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        loadingProgress.setVisibility(INVISIBLE);
    }

    @Override
    public void startVideo() {
        super.startVideo();
    }

    /**
     *  添加brightness文案
     */
    @Override
    public void showBrightnessDialog(int percent) {
        super.showBrightnessDialog(percent);
        if (brightnessDialog == null) {
            // The views are inflated with F1 and no parent, and the dialog wraps them; the child
            // views are looked up once here and kept in fields for later updates.
            View localView = LayoutInflater.from(F1).inflate(R.layout.jz_dialog_brightness, null);
            brightnessText = localView.findViewById(R.id.tv_brightness);
            brightnessProgress = localView.findViewById(R.id.brightness_progressbar);
            brightnessDialog = createDialogWithView(localView);
        }
        // The dialog is shown only when it is not already up, so repeated calls during one gesture
        // update the same dialog instead of reopening it.
        if (!brightnessDialog.isShowing()) {
            brightnessDialog.show();
        }
        // Clamps the value to 0..100 before display; for example, 130 shows as 100% and -5 as 0%.
        if (percent > 100) {
            percent = 100;
        } else if (percent < 0) {
            percent = 0;
        }
        //变更文案
        brightnessText.setText((percent) + "%");
        brightnessProgress.setProgress(percent);
        // touchEvent gets the tag "brightness" after the dialog text and progress bar have been
        // updated.
        touchEvent("brightness");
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
            View localView = LayoutInflater.from(F1).inflate(R.layout.jz_dialog_volume, null);
            volumeImage = localView.findViewById(R.id.volume_image_tip);
            volumeText = localView.findViewById(R.id.tv_volume);
            volumeProgress = localView.findViewById(R.id.volume_progressbar);
            volumeDialog = createDialogWithView(localView);
        }
        if (!volumeDialog.isShowing()) {
            volumeDialog.show();
        }
        // The icon is chosen from the unclamped percent, so any value of 0 or below shows
        // jz_close_volume and anything above shows jz_add_volume.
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
        touchEvent("volume");
    }

    @Override
    public void dismissVolumeDialog() {
        super.dismissVolumeDialog();
        if (volumeDialog != null) {
            volumeDialog.dismiss();
        }
    }

    public Dialog createDialogWithView(View localView) {
        // The window flags keep the dialog from taking focus or touches, so touch events go on to
        // the player behind it while a gesture is in progress. The dialog is sized to its content
        // and centred.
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
}

/*
 * Turns vertical drags on an overlay into changes to music volume and to the window's screen
 * brightness, and shows a progress panel for whichever value is changing. setVContentView and
 * setLContentView add the two panels, and both use the same 0 to MAX_PROGRESS scale. onTouchEvent
 * notes which half of the view a gesture starts in, and once the finger has moved far enough it
 * passes each step to handleScroll, which chooses volume or brightness. When the gesture ends the
 * panels are hidden a second later, and a tap that changed nothing is passed to clickListener. The
 * context must be an Activity, because init casts it to reach the window.
 */
package cn.alsafen.liveplus.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.alsafen.liveplus.interfaces.VLClickListener;

public class JVLContraler extends FrameLayout {

	public View brightnessView;
	public ProgressBar brightnessProgress;
	public Context context;
	public int startY;
	public int lastY;
	public int deltaY;
	/**
	 * Taken once in init and reused; each brightness change writes it back with
	 * window.setAttributes.
	 */
	public android.view.WindowManager.LayoutParams layoutParams;
	public Window window;
	public Handler handler;

	public AudioManager audioManager;// 音量
	public int maxVolume;// 设备的最大音量

	public View volumeView;
	public ProgressBar volumeProgress;

	/**
	 * Posted one second after a gesture ends; showPanel removes it, so a new drag keeps the panel
	 * on screen.
	 */
	public Runnable hideRunnable = new Runnable() {
		@Override
		public void run() {
			if (volumeView != null
					&& (volumeView.getVisibility() == View.VISIBLE))
				volumeView.setVisibility(View.GONE);
			if (brightnessView != null
					&& (brightnessView.getVisibility() == View.VISIBLE))
				brightnessView.setVisibility(View.GONE);
		}
	};
	
	/**
	 * Max of both progress bars. The 400 steps are finer than the volume index, and the value is
	 * mapped to volume and brightness on each change.
	 */
	public static final int MAX_PROGRESS = 400;
	/**
	 * Pixels the finger must travel from the down point before moves count as a drag.
	 */
	public static final int ACTION_DEVIDER = 5;
	public boolean leftSide;
	public boolean moved;
	public boolean handled;
	public boolean enabled;
	public boolean lightEnabled;
	public boolean voiceEnabled;
	public boolean resetPending;

	public JVLContraler(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public JVLContraler(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init() {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		// Any context that is not an Activity throws ClassCastException here.
		window = ((Activity) context).getWindow();
		layoutParams = window.getAttributes();
		handler = new Handler();

		enabled = true;
		lightEnabled = true;
		voiceEnabled = true;
	}

	// 获取当屏幕的系统亮度（0-255）
	private int getScreenBrightness() {
		// Stays 0 if the system setting cannot be read.
		int screenBrightness = 0;
		ContentResolver contentResolver = context.getContentResolver();
		try {
			screenBrightness = Settings.System.getInt(contentResolver,
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return screenBrightness;
	}

	private void setBrightness(int delta) {
		showPanel(false);
		int bp = brightnessProgress.getProgress();
		// A downward drag gives a positive delta and lowers the value, and an upward drag raises
		// it; for example progress 200 with delta -10 becomes 210, which is brightness 210 / 400 =
		// 0.525.
		bp = bp - delta;

		if (bp > MAX_PROGRESS)
			bp = MAX_PROGRESS;
		else if (bp < 0)
			bp = 0;

		brightnessProgress.setProgress(bp);
		// This brightness applies only to this window; the system brightness setting is not
		// changed.
		layoutParams.screenBrightness = bp * 1.0F / MAX_PROGRESS;

		window.setAttributes(layoutParams);

	}

	private void setVProgress(int delta) {
		showPanel(true);
		// The progress is synced with the real volume first, since the volume can change outside
		// this view between drags.
		syncVolumeProgress();

		int cv = volumeProgress.getProgress();
		int value = cv - delta;

		if (value > MAX_PROGRESS)
			value = MAX_PROGRESS;
		else if (value < 0)
			value = 0;
		// For example, with maxVolume 15 and value 210 the volume is 15 * 210 / 400 = 7,
		// truncated.
		int v = maxVolume * value / MAX_PROGRESS;

		volumeProgress.setProgress(value);
		// Flags 0 change the volume without showing the system volume UI.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, v, 0);
	}
	
	public int getCurVProgress() {
		return volumeProgress == null ? 0 : volumeProgress.getProgress();
	}
	
	public int getCurLProgress() {
		return brightnessProgress == null ? 0 : brightnessProgress.getProgress();
	}

	public void isEnable(boolean enable) {
		enabled = enable;
	}
	
	public void isLightEnable(boolean enable) {
		lightEnabled = enable;
	}
	
	public void isVoiceEnable(boolean enable) {
		voiceEnabled = enable;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = (int) event.getY();
			lastY = startY;
			// The side is fixed at DOWN and used for the whole gesture.
			leftSide = event.getX() < (float) getWidth() / 2;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!enabled)
				return false;
			// deltaY is the step since the previous event, not since DOWN.
			deltaY = (int) (event.getY() - lastY);
			lastY = (int) event.getY();
			// Once set, moved stays true until UP or CANCEL. Each move after that applies only
			// the step since the last move.
			if (Math.abs(lastY - startY) > ACTION_DEVIDER)
				moved = true;
			// handled reflects only the latest move, and UP reads it to decide between hiding the
			// panel and clicking.
			handled = handleScroll(leftSide, deltaY, moved);
			break;
		case MotionEvent.ACTION_CANCEL:
			moved = false;
			handled = false;
			// A cancelled gesture hides the panels but never fires a click.
			handler.postDelayed(hideRunnable, 1000);
			break;
		case MotionEvent.ACTION_UP:
			moved = false;
			if (handled) {
				handled = false;
				handler.postDelayed(hideRunnable, 1000);
			} else if (shouldHandleClick(handled)) {
				clickListener.onClick(this);
			}
			break;
		}

		return true;
	}
	
	private boolean shouldHandleClick(boolean handled) {
		return ((!handled) && (clickListener != null));
	}
	
	private boolean handleScroll(boolean leftSide, int deltaY,
			boolean doHandle) {
		if (!doHandle)
			return false;

		// When both toggles match and either both panels or neither are set, the side decides: the
		// left half changes volume and the right half brightness. Otherwise the first usable one,
		// volume before brightness, is used whatever the side; for example, with only a volume
		// panel the whole width changes volume.
		if ( (voiceEnabled == lightEnabled)
			&& (volumeView == null == (brightnessView == null)) ) {
			if (leftSide) {
				if (volumeProgress != null && voiceEnabled) {
					setVProgress(deltaY);
				} else {
					return false;
				}
			} else {
				if (brightnessProgress != null && lightEnabled) {
					setBrightness(deltaY);
				} else {
					return false;
				}
			}
		}else{
			if (volumeProgress != null && voiceEnabled) {
				setVProgress(deltaY);
			} else if (brightnessProgress != null && lightEnabled) {
				setBrightness(deltaY);
			} else {
				return false;
			}
		}

		// Returning true marks the move as consumed, so the following UP will not count as a
		// click.
		return true;

	}

	public void setLContentView(int resId, int proId) {
		// Inflated without a parent, then added centred and kept hidden until a drag shows it.
		brightnessView = LayoutInflater.from(context).inflate(resId, null);

		brightnessProgress = (ProgressBar) brightnessView.findViewById(proId);
		brightnessProgress.setMax(MAX_PROGRESS);
		// Brightness starts from the system setting; the volume bar gets no initial value and is
		// synced on its first drag.
		syncBrightnessProgress();
		LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		addView(brightnessView, params);
		brightnessView.setVisibility(View.GONE);
	}

	public void setVContentView(int resId, int proId) {
		volumeView = LayoutInflater.from(context).inflate(resId, null);
		volumeProgress = (ProgressBar) volumeView.findViewById(proId);
		volumeProgress.setMax(MAX_PROGRESS);

		LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		addView(volumeView, params);
		volumeView.setVisibility(View.GONE);
	}
	
	public VLClickListener clickListener;
	
	public void setOnVLClickListener(VLClickListener listener){
		this.clickListener = listener;
	}

	private void log(String txt) {
		Log.i("--jvl--", txt);
	}

	private void syncVolumeProgress() {
		int cp = volumeProgress.getProgress();
		int cv = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

		// The comparison is in volume-index units, so progress that already maps to the current
		// volume is kept; with maxVolume 15, progress 210 maps to 7, and if the volume is 7 the
		// bar stays at 210 instead of snapping to 7 * 400 / 15 = 186.
		int cpi = cp * maxVolume / MAX_PROGRESS;
		if (cpi == cv)
			return;

		cp = cv * MAX_PROGRESS / maxVolume;
		volumeProgress.setProgress(cp);
	}

	private void syncBrightnessProgress() {
		int value = getScreenBrightness();

		// Scales 0 to 255 onto 0 to 400; for example 128 becomes 51200 / 255 = 200.
		value = value * MAX_PROGRESS / 255;

		brightnessProgress.setProgress(value);
	}

	private void showPanel(boolean volume) {
		// The pending hide is cancelled first. The requested panel is shown and the other hidden,
		// and if it is already visible nothing else changes.
		handler.removeCallbacks(hideRunnable);
		if (volume) {
			if (volumeView.getVisibility() != View.VISIBLE) {
				volumeView.setVisibility(View.VISIBLE);
				if (brightnessView != null)
					brightnessView.setVisibility(View.GONE);
			} else
				return;
		} else {
			if (brightnessView.getVisibility() != View.VISIBLE) {
				brightnessView.setVisibility(View.VISIBLE);
				if (volumeView != null)
					volumeView.setVisibility(View.GONE);
			} else
				return;
		}
	}

	public int getMaxProgress() {
		return MAX_PROGRESS;
	}
}

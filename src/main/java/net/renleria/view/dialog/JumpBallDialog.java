/*
 * Shows a full-width dialog with two team buttons, labelled and coloured from the constructor
 * arguments, and reports which one was tapped through jumpClickListener. useFullLayout picks
 * between two layouts, and both must contain the hometeam_jumped and awayteam_jumped views.
 * keyListener intercepts the back key: a first press shows a hint toast, and a second press within
 * two seconds finishes the current activity through AppManager.
 */
package net.renleria.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import net.renleria.R;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.ToastUtil;

public class JumpBallDialog {

	public Dialog dialog;
	public Context context;
	public String awayName, homeName, homeColor, awayColor;
	public int homeColorRes,awayColorRes;

	public boolean useFullLayout;

	public jumpClickListener listener = null;

	/**
	 * homeColorRes and awayColorRes are color resource ids used for the button backgrounds;
	 * homeColor and awayColor are names or hex strings, checked only to choose the text color.
	 */
	public JumpBallDialog(Context context, int homeColorRes,int awayColorRes,
			String homeName, String awayName, String homeColor,
			String awayColor, boolean useFullLayout) {
		this.context = context;
		this.homeColorRes = homeColorRes;
		this.awayColorRes = awayColorRes;
		this.homeName = homeName;
		this.awayName = awayName;
		this.homeColor = homeColor;
		this.awayColor = awayColor;
		this.useFullLayout = useFullLayout;
	}

	public static long getLastBackTime(JumpBallDialog jumpBallDialog) {
		return jumpBallDialog.lastBackTime;
	}

	public static Context getContext(JumpBallDialog jumpBallDialog) {
		return jumpBallDialog.context;
	}

	public static long setLastBackTime(JumpBallDialog jumpBallDialog, long lastBackTime) {
		jumpBallDialog.lastBackTime = lastBackTime;
		return lastBackTime;
	}

	/**
	 * Returns false before showJumpDialog has run.
	 */
	public boolean isShown() {
		if (dialog != null) {
			return dialog.isShowing();
		}
		return false;
	}

	public interface jumpClickListener {
		public abstract void homeOrAway(Boolean isHome);
	}

	public void setOnJumpClckListener(jumpClickListener listener) {
		this.listener = listener;
	}

	@SuppressLint("NewApi")
	public Dialog showJumpDialog() {
		dialog = new Dialog(context);

		// Touching outside does nothing, and keyListener handles the back key instead.
		dialog.setCanceledOnTouchOutside(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 無title
		dialog.setOnKeyListener(keyListener);
		if(!dialog.isShowing()) {
			dialog.show();
		}

		Window window = dialog.getWindow();// 得到对话框窗口
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.alpha = 1.0f; // 透明度
		lp.dimAmount = 0.6f;
		lp.width = AppUtils.getWindowsW(context);
		window.setBackgroundDrawable(new ColorDrawable(0));
		window.setAttributes(lp);

		if (useFullLayout) {
			window.setContentView(R.layout.jump_ball_dialog);
		} else {
			window.setContentView(R.layout.jump_simple_ball_dialog);
		}
		TextView hometeamLayout = (TextView) window
				.findViewById(R.id.hometeam_jumped);
		// A white team color gets dark #333333 text so the label stays readable. "white" must
		// match exactly, while "#ffffff" ignores case; a null color string throws here.
		if (homeColor.equals("white")||homeColor.equalsIgnoreCase("#ffffff")) {
			hometeamLayout.setTextColor(Color.parseColor("#333333"));
		}
		hometeamLayout.setText(homeName);
		((GradientDrawable)hometeamLayout.getBackground()).setColor(ContextCompat.getColor(context,homeColorRes));
		TextView awayteamLayout = (TextView) window
				.findViewById(R.id.awayteam_jumped);
		if (awayColor.equals("white")||awayColor.equalsIgnoreCase("#ffffff")) {
			awayteamLayout.setTextColor(Color.parseColor("#333333"));
		}
		awayteamLayout.setText(awayName);
		// The away button's background is replaced with the red_team drawable before it is
		// recoloured. The home button keeps its layout background, which must be a
		// GradientDrawable for the cast above.
		awayteamLayout.setBackground(context.getResources().getDrawable(R.drawable.red_team));
		((GradientDrawable)awayteamLayout.getBackground()).setColor(context.getResources().getColor(awayColorRes));
		// Each tap closes the dialog and then reports the side, true for home.
		// setOnJumpClckListener must have been called before any tap, because the listener is
		// invoked without a null check.
		hometeamLayout.setOnClickListener(v -> {
            JumpBallDialog.this.dialog.dismiss();
            JumpBallDialog.this.listener.homeOrAway(true);
        });
		awayteamLayout.setOnClickListener(v -> {
            JumpBallDialog.this.dialog.dismiss();
            JumpBallDialog.this.listener.homeOrAway(false);
        });

		return dialog;
	}

	/**
	 * Time in milliseconds of the last back press that showed the hint; 0 means no press yet.
	 */
	public long lastBackTime = 0;

	public DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			// Only the key-down of back is handled. A press at time t shows the toast and returns
			// true to swallow the key. Another press within 2000 ms finishes the activity and
			// returns false, so the dialog's default back handling also runs. A press after 2000
			// ms starts the cycle over.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {// 处理返回键
				long time = System.currentTimeMillis();
				if (time - lastBackTime > 2000) {
					ToastUtil.makeShortText(context,
							context.getString(R.string.hint_press_to_exit_live));
					lastBackTime = time;
					return true;
				} else {
					AppManager.getAppManager().finishActivity();
					return false;
				}
			}
			return false;
		}
	};

}

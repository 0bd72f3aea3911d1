/*
 * Hosts a Flutter page opened under the name "BallParty" in a frame layout, and shows a blocking
 * progress dialog while an upload started from an activity result is running. initViews registers
 * the activity with AppManager, attaches the Flutter fragment with an empty parameter map, and
 * creates the dialog once. onActivityResult passes every result to LoadingDialogHelper, whose show
 * and dismiss callbacks drive that dialog. onResume reapplies the transparent status bar after a
 * short delay, and onDestroy drops pending handler work and closes a dialog that is still showing.
 */
package net.renleria.game.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.alsafen.liveplus.util.SafeHandler;

import java.util.HashMap;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.common.BaseActivity;
import net.renleria.util.AppUtils;

import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.util.AppManager;
import net.renleria.util.StatusBarUtil;
import net.renleria.view.CustomProgressDialog;
import app.common.upload.LoadingDialogHelper;

public class BallPartyActivity extends BaseActivity implements Handler.Callback{

    private CustomProgressDialog progressDialog;

    /**
     * Static accessor that lets the anonymous upload callback reach the dialog; it returns null if
     * initViews has not yet created it.
     */
    public static CustomProgressDialog getProgressDialog(BallPartyActivity ballPartyActivity) {
        return ballPartyActivity.progressDialog;
    }

    /**
     * Uses a plain explicit Intent; a non-Activity context would need FLAG_ACTIVITY_NEW_TASK,
     * which is not added here.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, BallPartyActivity.class));
    }

    /**
     * Makes the window draw under a transparent status bar and switches the status bar icons to
     * dark mode.
     */
    private void initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.transparent));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(this);
        HashMap<String, Object> params = new HashMap<String, Object>();
        showFragment(RenleriaApplication.getInstance().flutterManager.buildFlutterBoostFragment("BallParty", params));
        // The null check creates the dialog only once per activity instance; with cancel and
        // outside-touch cancel both disabled, only the onDismiss callback or onDestroy can close
        // it.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this, false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
    }

    @Override
    public Handler createHandler() {
        return new SafeHandler<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ball_party;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the slide-out-to-bottom exit animation applies to this
        // closing transition.
        overridePendingTransition(-1, R.anim.slide_out_to_bottom);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("zzz", "ball resultCode=" + resultCode + ", requestCode=" + requestCode);
        // Every result, whatever its code, goes to LoadingDialogHelper, which decides when to call
        // onShow and onDismiss; the null checks cover a callback arriving before initViews created
        // the dialog.
        LoadingDialogHelper.getInstance().onActivityResult(
                this,
                requestCode,
                resultCode,
                data,
                new LoadingDialogHelper.LoadingCallback() {
                    @Override
                    public void onShow() {
                        if (getProgressDialog(BallPartyActivity.this) != null) {
                            getProgressDialog(BallPartyActivity.this).setMessage("上传中");

                            getProgressDialog(BallPartyActivity.this).show();
                        }
                    }

                    @Override
                    public void onDismiss() {
                        if (getProgressDialog(BallPartyActivity.this) != null) {
                            getProgressDialog(BallPartyActivity.this).dismiss();
                        }
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, including the delayed
        // initStatusBar posted from onResume.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Dismissing a dialog that is still showing keeps it from outliving its destroyed activity
        // window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted 50 ms later rather than run directly, and repeated on every resume, so the status
        // bar styling is applied again each time the activity returns.
        handler.postDelayed(this::initStatusBar, 50);
    }

    /**
     * 显示fragment
     */
    public <T extends Fragment> void showFragment(Fragment clazz) {
        // If the container already holds a fragment, it is replaced; otherwise the new one is
        // added. commitAllowingStateLoss lets the commit go through after state is saved, but the
        // change can then be lost on restore. Nothing is committed once the fragment manager is
        // destroyed.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mBallPartyFlutterFrameLayout);
        if (!getSupportFragmentManager().isDestroyed()) {
            if (fragment == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.mBallPartyFlutterFrameLayout, clazz).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().replace(R.id.mBallPartyFlutterFrameLayout, clazz).commitAllowingStateLoss();
            }
        }
    }
}

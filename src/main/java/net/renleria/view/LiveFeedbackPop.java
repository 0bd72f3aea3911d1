/*
 * Attach popup that offers three fixed playback-problem reports. Each option closes the popup and
 * then passes its own fixed message string to the abstract click method. Every tap handler ignores
 * the tap when AppUtils.isFastDoubleClick() returns true. It then uses dismissWith, so the report
 * reaches the subclass only after the dismiss has finished.
 */
package net.renleria.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public abstract class LiveFeedbackPop extends AttachPopupView {
    public LiveFeedbackPop(@NonNull Context context) {
        super(context);
    }

    public abstract void click(String message);

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_live_feedback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each of the three views maps to exactly one handler and one message string below. A
        // subclass receives these strings unchanged.
        findViewById(R.id.pop_feedback_tv_ka)
                .setOnClickListener(this::onKaClick);
        findViewById(R.id.pop_feedback_tv_black)
                .setOnClickListener(this::onBlackScreenClick);
        findViewById(R.id.pop_feedback_tv_shake)
                .setOnClickListener(this::onShakeClick);

    }

    private void onShakeClick(View view) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        dismissWith(this::reportShake);
    }

    private void reportShake() {
        click("镜头太晃了");
    }

    private void onBlackScreenClick(View view) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        dismissWith(this::reportBlackScreen);
    }

    private void reportBlackScreen() {
        click("直播画面黑屏");
    }

    private void onKaClick(View view) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        dismissWith(this::reportKa);
    }

    private void reportKa() {
        click("直播卡");
    }


}

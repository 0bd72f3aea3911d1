/*
 * Shows a centered popup with the home and away teams of a next schedule, with a close button and
 * a go button. Subclasses supply gotoNext, which runs only through the go button and only after
 * the popup has dismissed; the close button just dismisses.
 */
package cn.alsafen.liveplus.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;
import net.renleria.java_websocket.param.ExchangeScheduleParam;
import net.renleria.view.CircleImageView;

import net.renleria.util.LogoGlide;

public abstract class NextSchedulePop extends CenterPopupView {
    private ExchangeScheduleParam scheduleInfo;

    public NextSchedulePop(@NonNull Context context,ExchangeScheduleParam scheduleInfo) {
        super(context);
        this.scheduleInfo = scheduleInfo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.pop_rel_dismiss).setOnClickListener(this::onDismissClick);
        CircleImageView pop_iv_homeTeamLogo = findViewById(R.id.pop_iv_homeTeamLogo);
        CircleImageView pop_iv_awayTeamLogo = findViewById(R.id.pop_iv_awayTeamLogo);
        TextView pop_tv_homeTeamName = findViewById(R.id.pop_tv_homeTeamName);
        TextView pop_tv_awayTeamName = findViewById(R.id.pop_tv_awayTeamName);
        // With a null schedule the logos and names keep their layout defaults, but both buttons
        // are still wired.
        if (scheduleInfo != null) {
            LogoGlide.team(scheduleInfo.getHomeTeamLogoUrl()).into(pop_iv_homeTeamLogo);
            LogoGlide.team(scheduleInfo.getAwayTeamLogoUrl()).into(pop_iv_awayTeamLogo);
            pop_tv_homeTeamName.setText(scheduleInfo.getHomeTeamName());
            pop_tv_awayTeamName.setText(scheduleInfo.getAwayTeamName());
        }
        findViewById(R.id.pop_tv_go).setOnClickListener(this::onGotoNextClick);
    }

    private void onGotoNextClick(View v) {
        // dismissWith delays gotoNext until dismissal completes, so the subclass acts only once
        // the popup is gone.
        dismissWith(this::gotoNext);
    }

    /**
     * Called once per tap on the go button, after dismissal; nothing else in this class calls it.
     */
    public abstract void gotoNext();

    private void onDismissClick(View v) {
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_next_schedule;
    }
}

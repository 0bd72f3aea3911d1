package cn.alsafen.liveplus.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;
import net.renleria.model.ScheduleLazyEntry;
import net.renleria.util.LogoGlide;

/**
 * Shown on first entering a match room: the two teams with their support counts. Tapping a team
 * dismisses it and hands the choice on; true is the home team, which the gift popup opens on.
 */
public abstract class FirstEnterSupPop extends CenterPopupView {
    public ScheduleLazyEntry lazyData;

    public FirstEnterSupPop(@NonNull Context context, ScheduleLazyEntry lazyData) {
        super(context);
        this.lazyData = lazyData;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_first_enter_sup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView ivHomeLogo = findViewById(R.id.pop_first_sup_iv_home_logo);
        TextView tvHomeName = findViewById(R.id.pop_first_sup_tv_home_name);
        TextView tvHomeCount = findViewById(R.id.pop_first_sup_tv_home_count);
        ImageView ivAwayLogo = findViewById(R.id.pop_first_sup_iv_away_logo);
        TextView tvAwayName = findViewById(R.id.pop_first_sup_tv_away_name);
        TextView tvAwayCount = findViewById(R.id.pop_first_sup_tv_away_count);
        // Without match data the views keep their layout defaults; the buttons still choose.
        if (lazyData != null) {
            LogoGlide.team(lazyData.getHomeTeamLogo()).into(ivHomeLogo);
            tvHomeName.setText(lazyData.getHomeTeamName());
            tvHomeCount.setText(String.valueOf(lazyData.getHomeTeamSupportCount()));
            LogoGlide.team(lazyData.getAwayTeamLogo()).into(ivAwayLogo);
            tvAwayName.setText(lazyData.getAwayTeamName());
            tvAwayCount.setText(String.valueOf(lazyData.getAwayTeamSupportCount()));
        }
        findViewById(R.id.pop_first_sup_tv_home_sup).setOnClickListener(v -> {
            dismiss();
            onFirstSup(true);
        });
        findViewById(R.id.pop_first_sup_tv_away_sup).setOnClickListener(v -> {
            dismiss();
            onFirstSup(false);
        });
        findViewById(R.id.pop_first_sup_iv_close).setOnClickListener(v -> dismiss());
    }

    public abstract void onFirstSup(boolean isFree);
}

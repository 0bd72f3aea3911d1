/*
 * Abstract centered XPopup dialog with cancel and confirm buttons. Cancel dismisses it, while
 * confirm calls the subclass's sureClick without dismissing, so each subclass decides whether to
 * close.
 */
package net.renleria.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public abstract class LeagueInfoTipPop extends CenterPopupView {
    public LeagueInfoTipPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_league_info_tip;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView sure = findViewById(R.id.pop_tip_tv_sure);
        TextView cancel = findViewById(R.id.pop_tip_tv_cancel);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            // Quick repeat taps reported by AppUtils.isFastDoubleClick are dropped, so one double
            // tap runs sureClick once.
            if (AppUtils.isFastDoubleClick())return;
            sureClick();
        });
    }

    public abstract void sureClick();

}

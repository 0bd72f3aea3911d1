/*
 * Shows a positioned tip popup whose pop_tv_see view closes it and then calls the subclass's
 * onSeeClick.
 */
package net.renleria.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.PositionPopupView;

import net.renleria.R;

public abstract class RecommendDataClaimPop extends PositionPopupView {

    public RecommendDataClaimPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_recommend_data_claim_tip;
    }

    /**
     * dismissWith defers onSeeClick until dismissal completes.
     */
    private void handleSeeClick(View v) {
        dismissWith(this::onSeeClick);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.pop_tv_see).setOnClickListener(this::handleSeeClick);
    }

    public abstract void onSeeClick();
}

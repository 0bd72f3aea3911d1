/*
 * A centred disclaimer popup with two buttons: confirming only dismisses it, while cancelling
 * dismisses it and then calls finishCurrentPage, which each subclass implements to close the page
 * behind it.
 */
package net.renleria.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;

public abstract class CoachJudgeDisclaimerPop extends CenterPopupView {
    public CoachJudgeDisclaimerPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_coach_judge_disclaimer;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.findViewById(R.id.pop_tv_cancel).setOnClickListener(view -> onCancelClick(view));
        this.findViewById(R.id.pop_tv_sure).setOnClickListener(view -> onSureClick(view));
    }

    private void onSureClick(View view) {
        this.dismiss();
    }

    private void onCancelClick(View view) {
        this.dismiss();
        this.finishCurrentPage();
    }

    /**
     * Called only from the cancel button, after the popup has been dismissed.
     */
    public abstract void finishCurrentPage();
}

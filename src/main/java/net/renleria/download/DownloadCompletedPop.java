/*
 * XPopup bottom sheet showing pop_download_completed_tip; each subclass decides, through
 * onSeeClick, where its go view leads.
 */
package net.renleria.download;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import net.renleria.R;

public abstract class DownloadCompletedPop extends BottomPopupView {

    public DownloadCompletedPop(@NonNull Context context) {
        super(context);
    }

    public abstract void onSeeClick();

    @Override
    public void onCreate() {
        super.onCreate();
        // dismissWith runs onSeeClick only after the sheet has finished dismissing, not
        // immediately.
        findViewById(R.id.pop_completed_tv_go).setOnClickListener(view -> dismissWith(this::onSeeClick));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_download_completed_tip;
    }
}

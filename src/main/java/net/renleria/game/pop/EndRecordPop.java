/*
 * Shows a centered popup with two choices. Each choice closes the popup and then invokes its
 * abstract callback, endClick or momentClick.
 */
package net.renleria.game.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;

public abstract class EndRecordPop extends CenterPopupView {
    public EndRecordPop(@NonNull Context context) {
        super(context);
    }

    /**
     * Because the callback is passed to dismissWith, the subclass's code runs only once this popup
     * has finished closing.
     */
    private void onEndClick(View view) {
        dismissWith(()->endClick());
    }

    private void onMomentClick(View view) {
        dismissWith(()->momentClick());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        findViewById(R.id.pop_tv_end).setOnClickListener((view)->onEndClick(view));
        findViewById(R.id.pop_tv_moment).setOnClickListener((view)->onMomentClick(view));
    }

    public abstract void momentClick();

    public abstract void endClick();

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_end_record;
    }
}

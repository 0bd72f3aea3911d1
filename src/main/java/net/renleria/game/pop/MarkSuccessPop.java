/*
 * Centered popup that inflates the mark-success layout and adds no behavior of its own.
 */
package net.renleria.game.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;

public class MarkSuccessPop extends CenterPopupView {
    public MarkSuccessPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_mark_successed;
    }
}

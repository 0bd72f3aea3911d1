/*
 * A bottom sheet whose cancel view only dismisses it and whose confirm view dismisses it and then
 * runs the subclass's open().
 */
package net.renleria.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import net.renleria.R;

public abstract class OpenMemberPop extends BottomPopupView {

    public OpenMemberPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.pop_download_tv_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.pop_download_tv_right).setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // open is passed as the callback that runs after the dismiss finishes, not right away.
        dismissWith(this::open);
    }

    public abstract void open();

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_open_member;
    }
}

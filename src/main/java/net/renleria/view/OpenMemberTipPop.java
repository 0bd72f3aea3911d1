/*
 * A bottom sheet whose cancel view only dismisses it and whose confirm view dismisses it and then
 * calls the subclass's onClick(). A caller can give the confirm view its own label through the
 * two-argument constructor.
 */
package net.renleria.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import net.renleria.R;

import net.renleria.util.StringUtil;

public abstract class OpenMemberTipPop extends BottomPopupView {

    private String btnText;

    public OpenMemberTipPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView textView = findViewById(R.id.pop_download_tv_right);
        findViewById(R.id.pop_download_tv_cancel).setOnClickListener(this::onCancelClick);
        textView.setOnClickListener(this::onConfirmClick);
        // btnText is read only here, so it must come from the constructor before the popup is
        // created; with the one-argument constructor it stays null and the layout's own label is
        // kept.
        if (StringUtil.isNotEmpty(btnText))
            textView.setText(btnText);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        dismissWith(this::onClick);
    }

    public abstract void onClick();

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_open_member_tip;
    }

    public OpenMemberTipPop(@NonNull Context context, String btnText) {
        super(context);
        this.btnText = btnText;
    }
}

/*
 * A centred popup that shows the given text; subclasses supply withdrawClick. In onCreate, the
 * tv_cancel view dismisses the popup and then calls withdrawClick, while tv_confirm only dismisses
 * it.
 */
package net.renleria.privacy;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;

public abstract class WithdrawPrivacyPop extends CenterPopupView {
    public String content;

    public WithdrawPrivacyPop(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_withdraw_privacy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvContent.setText(content);

        // dismissWith holds withdrawClick back until the popup has finished dismissing.
        tvCancel.setOnClickListener(view -> dismissWith(this::withdrawClick));
        tvConfirm.setOnClickListener(view -> dismiss());
    }

    public abstract void withdrawClick();
}

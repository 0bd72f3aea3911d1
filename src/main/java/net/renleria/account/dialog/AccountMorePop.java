/*
 * Attached popup with one item whose text comes from the constructor; tapping it, unless AppUtils
 * reports a fast double click, dismisses the popup and then calls the subclass's
 * cancelAccountClick.
 */
package net.renleria.account.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public abstract class AccountMorePop extends AttachPopupView {

    public String cancelAccountText;

    public AccountMorePop(@NonNull Context context, String cancelAccountText) {
        super(context);
        this.cancelAccountText = cancelAccountText;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_account_more;
    }

    //初始化弹窗视图
    @Override
    public void onCreate() {
        super.onCreate();

        TextView pop_more_tv_cancelAccount = findViewById(R.id.pop_more_tv_cancelAccount);

        pop_more_tv_cancelAccount.setText(cancelAccountText);
        pop_more_tv_cancelAccount.setOnClickListener(v -> {
            if (AppUtils.isFastDoubleClick()) return;
            // Passing the method reference to dismissWith defers cancelAccountClick until the
            // popup has dismissed.
            dismissWith(this::cancelAccountClick);

        });
    }

    public abstract void cancelAccountClick();
}

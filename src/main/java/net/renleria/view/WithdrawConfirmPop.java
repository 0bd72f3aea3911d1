/*
 * A centered confirmation dialog that shows the given content with cancel and confirm buttons.
 * Cancel only dismisses; confirm dismisses and then calls the subclass's onClick once the dialog
 * is closed.
 */
package net.renleria.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;

public abstract class WithdrawConfirmPop extends CenterPopupView {

    public String content;

    /**
     * content is shown as-is in pop_with_tv_content when the popup is created.
     */
    public WithdrawConfirmPop(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    public abstract void onClick();

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_withdraw;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        TextView tvContent = findViewById(R.id.pop_with_tv_content);
        TextView tvCancel = findViewById(R.id.pop_with_tv_cancel);
        TextView tvSure = findViewById(R.id.pop_with_tv_sure);

        tvContent.setText(content);
        tvCancel.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> dismissWith(() -> onClick()));

    }
}

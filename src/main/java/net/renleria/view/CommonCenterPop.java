/*
 * A centred message popup whose confirm button either dismisses it and runs an optional callback
 * or is hidden entirely, depending on which constructor was used.
 */
package net.renleria.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;

public class CommonCenterPop extends CenterPopupView {
    private ConfirmCallback callback;
    private String content;
    private boolean hideConfirmClick;

    public CommonCenterPop(@NonNull Context context,String content,ConfirmCallback callback) {
        super(context);
        this.content = content;
        this.callback = callback;
    }

    /**
     * This constructor sets no callback; the other leaves hideConfirmClick false, so the button is
     * shown.
     */
    public CommonCenterPop(@NonNull Context context,String content,boolean hideConfirmClick) {
        super(context);
        this.content = content;
        this.hideConfirmClick = hideConfirmClick;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_common_center;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvContent = this.findViewById(R.id.pop_common_tv_content);
        TextView tvConfirm = this.findViewById(R.id.pop_common_tv_know);
        tvContent.setText(content);
        // When the button is hidden, this popup offers no button of its own to dismiss it.
        if (hideConfirmClick){
            tvConfirm.setVisibility(GONE);
        }else{
            tvConfirm.setVisibility(VISIBLE);
            tvConfirm.setOnClickListener(v -> onConfirmClick(v));
        }
    }

    private void onConfirmClick(View view) {
        this.dismiss();
        // The popup is dismissed before the callback runs; with a null callback it just closes.
        if (callback != null) {
            callback.callback();
        }
    }

    public interface ConfirmCallback {
        void callback();
    }
}

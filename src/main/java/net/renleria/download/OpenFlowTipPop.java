/*
 * Shows a centred confirm popup from the pop_open_flow_tip layout and reports the choice to the
 * subclass's click method. Both buttons first dismiss the popup. click then runs with false for
 * cancel or true for confirm, once the dismissal has finished.
 */
package net.renleria.download;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;

public abstract class OpenFlowTipPop extends CenterPopupView {

    public OpenFlowTipPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_open_flow_tip;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvCancel = (TextView) findViewById(R.id.pop_tv_cancel);
        TextView tvSure = (TextView) findViewById(R.id.pop_tv_sure);
        tvCancel.setOnClickListener(v -> dismissWith(() -> click(false)));
        tvSure.setOnClickListener(v -> dismissWith(() -> click(true)));
    }

    public abstract void click(boolean open);
}
